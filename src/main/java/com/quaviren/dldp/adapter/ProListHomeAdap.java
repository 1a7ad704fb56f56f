/*
 * Shows a product list in a RecyclerView as either line rows or grid cards. The mode is chosen for
 * the whole list by showType, not per item. setList replaces the data and the mode together and
 * refreshes, so a mode change goes through it. Taps on the item and on the buy view both go to one
 * RvItemClick with the current adapter position, and they are ignored while no listener is set.
 */
package com.quaviren.dldp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.quaviren.dldp.R;
import com.quaviren.dldp.bean.GetProductListBean;
import com.quaviren.dldp.constants.Constant;
import com.quaviren.dldp.event.RvItemClick;

import java.util.List;

/**
 * 分类 / 分组商品列表。showType 为 1 时按行显示，其他值按两列卡片显示（页面同时换 LayoutManager）。
 * 点整项回调 itemClick，点购买回调 btn1Click。
 */
public class ProListHomeAdap extends RecyclerView.Adapter<ProListHomeAdap.ViewHolder> {
    private static final int TYPE_LINE = 1;
    private static final int TYPE_GRID = 2;

    private List<GetProductListBean.ErrMsgBean.ProductListBean> list;
    private Context context;
    /**
     * Defaults to grid until setList supplies another showType.
     */
    private int showType = TYPE_GRID;
    private RvItemClick itemClick;

    public ProListHomeAdap(List<GetProductListBean.ErrMsgBean.ProductListBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    public void setList(List<GetProductListBean.ErrMsgBean.ProductListBean> list, int showType) {
        this.list = list;
        this.showType = showType;
        notifyDataSetChanged();
    }

    public void setItemClick(RvItemClick itemClick) {
        this.itemClick = itemClick;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position gets the same type. Line and grid holders therefore sit in separate
        // recycled pools, and a mode switch rebinds with the matching layout. Any showType other
        // than 1, such as 0 or 3, maps to grid.
        return showType == TYPE_LINE ? TYPE_LINE : TYPE_GRID;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The layout follows viewType rather than showType, so a new holder always matches the
        // type RecyclerView asked for.
        int layout = viewType == TYPE_LINE ? R.layout.item_pro_list_home_line : R.layout.item_pro_list_home_grid;
        return new ViewHolder(LayoutInflater.from(context).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        GetProductListBean.ErrMsgBean.ProductListBean bean = list.get(position);
        holder.tvName.setText(bean.getName() != null ? bean.getName() : "");
        // A null price shows nothing at all rather than a currency sign with zero.
        holder.tvPrice.setText(bean.getPrice() != null ? "¥" + bean.getPrice() : "");
        Glide.with(context)
                .load(bean.getImage())
                .placeholder(R.drawable.empty_default)
                .error(R.drawable.empty_default)
                .into(holder.ivImage);
        holder.tvBuy.setBackgroundColor(Constant.getMaincolor());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time, so taps after a setList refresh report the
                // current index; NO_POSITION while a refresh is pending is ignored.
                int pos = holder.getAdapterPosition();
                if (itemClick != null && pos != RecyclerView.NO_POSITION) {
                    itemClick.itemClick(v, pos);
                }
            }
        });
        holder.tvBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the same position rule as the item tap but reports through btn1Click, so
                // the page can tell a buy tap from an item tap.
                int pos = holder.getAdapterPosition();
                if (itemClick != null && pos != RecyclerView.NO_POSITION) {
                    itemClick.btn1Click(v, pos);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView tvBuy;
        ImageView ivImage;
        TextView tvPrice;

        /**
         * A single holder reads both layouts, so item_pro_list_home_line and
         * item_pro_list_home_grid must each define all four ids or the missing field stays null.
         */
        ViewHolder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.tv_pro_list_home_name);
            tvBuy = (TextView) itemView.findViewById(R.id.tv_pro_list_home_buy);
            ivImage = (ImageView) itemView.findViewById(R.id.iv_pro_list_home_image);
            tvPrice = (TextView) itemView.findViewById(R.id.tv_pro_list_home_price);
        }
    }
}
