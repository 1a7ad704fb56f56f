/*
 * Lists ProductListBean items as product cards with an image, a name, a special price and a
 * struck-through original price. The isLinear flag, fixed at construction, picks which of two
 * image views is shown. remove and setList change the list and redraw all rows, and an optional
 * ItemClick reports row taps with the position.
 */
package com.quaviren.dldp.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.quaviren.dldp.R;
import com.quaviren.dldp.constants.Constant;
import com.quaviren.dldp.entity.ProductListBean;
import com.quaviren.dldp.event.ItemClick;
import com.quaviren.dldp.utils.SizeUtil;

import java.util.List;

public class PowerExpainRvAdap extends RecyclerView.Adapter<PowerExpainRvAdap.ViewHolder> {
    private List<ProductListBean> list;
    private ItemClick itemClick;
    private Context context;
    /**
     * Set only in the constructor and no setter exists, so switching the layout needs a new
     * adapter.
     */
    private boolean isLinear = true;

    public PowerExpainRvAdap(List<ProductListBean> list, Context context, boolean isLinear) {
        this.list = list;
        this.context = context;
        this.isLinear = isLinear;
    }

    public void setItemClick(ItemClick itemClick) {
        this.itemClick = itemClick;
    }

    public void setList(List<ProductListBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }
    /**
     * Removes from the caller's own list object, since list holds that reference; position must be
     * in range or List.remove throws.
     */
    public void remove(int position){
        list.remove(position);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_power_explain, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // The listener is attached only if itemClick is already set when the row binds, so setting
        // it later affects only rows bound afterwards.
        if(itemClick!=null){
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemClick.itemClick(holder.itemView,position);
                }
            });
        }
        ProductListBean bean = list.get(position);
        // isLinear true shows ivProductPicGv and hides ivProductPicLv, and false does the reverse;
        // both views are loaded below whichever one is visible.
        if (isLinear) {
            holder.ivProductPicLv.setVisibility(View.GONE);
            holder.ivProductPicGv.setVisibility(View.VISIBLE);
        } else {
            holder.ivProductPicLv.setVisibility(View.VISIBLE);
            holder.ivProductPicGv.setVisibility(View.GONE);
        }
        // Only ivProductPicLv gets a size: half of Constant.width minus 20, so a width of 1080
        // gives (1080 - 20) / 2 = 530 with integer division.
        SizeUtil.setHeight4((Constant.width - 20) / 2, holder.ivProductPicLv);
        Glide.with(context).load(bean.getImage()).into(holder.ivProductPicLv);
        Glide.with(context).load(bean.getImage()).into(holder.ivProductPicGv);
        holder.tvProduceName.setText(bean.getName() != null ? bean.getName() : "");
        holder.tvSpecialPrice.setText("￥" + (bean.getPrice() != null ? bean.getPrice() : "0"));
        // The original price is hidden only when it is exactly "0.00"; a null value stays visible
        // and reads "￥0".
        holder.tvOriginalPrice.setVisibility("0.00".equals(bean.getOriginal_price()) ? View.GONE : View.VISIBLE);
        holder.tvOriginalPrice.setText("￥" + (bean.getOriginal_price() != null ? bean.getOriginal_price() : "0"));
        // OR keeps the existing paint flags and adds strike-through, so repeating it on a recycled
        // row changes nothing.
        holder.tvOriginalPrice.getPaint().setFlags(holder.tvOriginalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);


    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_product_pic_lv)
        ImageView ivProductPicLv;
        @BindView(R.id.iv_product_pic_gv)
        ImageView ivProductPicGv;
        @BindView(R.id.tv_produce_name)
        TextView tvProduceName;
        @BindView(R.id.tv_special_price)
        TextView tvSpecialPrice;
        @BindView(R.id.tv_original_price)
        TextView tvOriginalPrice;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
