/*
 * Binds ProductListBean items into product cards showing an image, name, price and a buy button,
 * with the price and button tinted by Constant.getMaincolor(). The list is held by reference:
 * setList swaps it and redraws every row, and getItemCount treats a null list as empty. Both click
 * listeners are built in onBindViewHolder and look up the row's position only when tapped. They
 * then call the single RvItemClick listener: itemClick for the card and btn1Click for the button.
 * The button label depends on btnType and btnText, which are fixed at construction.
 */
package com.quaviren.dldp.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.quaviren.dldp.R;
import com.quaviren.dldp.constants.Constant;
import com.quaviren.dldp.entity.ProductListBean;
import com.quaviren.dldp.event.RvItemClick;

import java.util.List;

/**
 * 推荐商品 / 商品分组的两列卡片：图片、名称、价格和购买按钮。
 * 点整项回调 itemClick，点购买回调 btn1Click。按钮样式 5、6、7 显示 btnText 作为按钮文字，其余显示“购买”。
 */
public class RecommendProListRvAdap extends RecyclerView.Adapter<RecommendProListRvAdap.ViewHolder> {
    private Context context;
    private List<ProductListBean> list;
    private int btnType;
    private String btnText;
    private RvItemClick itemClickLitener;

    public RecommendProListRvAdap(Context context, List<ProductListBean> list) {
        // Passes btnType 0 and a null btnText, so cards built this way always show the default 购买
        // label.
        this(context, list, 0, null);
    }

    public RecommendProListRvAdap(Context context, List<ProductListBean> list, int btnType, String btnText) {
        this.context = context;
        this.list = list;
        this.btnType = btnType;
        this.btnText = btnText;
    }

    /**
     * Returns the same list object the adapter reads, not a copy, so edits made through it appear
     * only after setList or a notify call.
     */
    public List<ProductListBean> getList() {
        return list;
    }

    public void setList(List<ProductListBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void setItemClickLitener(RvItemClick itemClickLitener) {
        this.itemClickLitener = itemClickLitener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_recommend_pro, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        ProductListBean bean = list.get(position);
        // empty_default shows while the image loads and stays if loading fails; loading into a
        // recycled ImageView replaces the previous row's image.
        Glide.with(context).load(bean.getImage()).placeholder(R.drawable.empty_default).error(R.drawable.empty_default).into(holder.ivPic);
        holder.tvName.setText(bean.getName() != null ? bean.getName() : "");
        // A null price shows as "￥0", and a price "19.9" shows as "￥19.9".
        holder.tvPrice.setText("￥" + (bean.getPrice() != null ? bean.getPrice() : "0"));
        holder.tvPrice.setTextColor(Constant.getMaincolor());
        // Both checks must pass: btnType 6 with a null or empty btnText, or btnType 4 with any
        // text, falls back to 购买.
        boolean textButton = btnType >= 5 && btnType <= 7 && !TextUtils.isEmpty(btnText);
        holder.tvBuy.setText(textButton ? btnText : "购买");
        holder.tvBuy.setBackgroundColor(Constant.getMaincolor());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time, not captured at bind, so it stays correct
                // after rows move; NO_POSITION means the row is being removed or is not laid out
                // yet, and that tap is dropped.
                int pos = holder.getAdapterPosition();
                if (itemClickLitener != null && pos != RecyclerView.NO_POSITION) {
                    itemClickLitener.itemClick(v, pos);
                }
            }
        });
        holder.tvBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = holder.getAdapterPosition();
                // Same position rule as the card click, but this reports btn1Click, so the page
                // can tell a buy tap from a card tap.
                if (itemClickLitener != null && pos != RecyclerView.NO_POSITION) {
                    itemClickLitener.btn1Click(v, pos);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so onBindViewHolder is never asked to read from it.
        return list == null ? 0 : list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivPic;
        TextView tvName;
        TextView tvPrice;
        TextView tvBuy;

        ViewHolder(View itemView) {
            super(itemView);
            ivPic = (ImageView) itemView.findViewById(R.id.iv_recommend_pro_pic);
            tvName = (TextView) itemView.findViewById(R.id.tv_recommend_pro_name);
            tvPrice = (TextView) itemView.findViewById(R.id.tv_recommend_pro_price);
            tvBuy = (TextView) itemView.findViewById(R.id.tv_recommend_pro_buy);
        }
    }
}
