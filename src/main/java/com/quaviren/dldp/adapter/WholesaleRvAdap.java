/*
 * Shows wholesale products in a RecyclerView, one item_wholesale_pro row per ProductListBean, with
 * picture, name, current price and original price. The adapter holds the caller's list by
 * reference and redraws every row when that list is replaced or shrunk. Each bind sets a click
 * listener that reports the view and its bound position to the ItemClick set through
 * setItemClickLitener. The original-price line is hidden whenever its text comes out as "￥0.00".
 */
package com.quaviren.dldp.adapter;

import android.content.Context;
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
import com.quaviren.dldp.utils.AutoLineTextView;

import java.util.List;

/**
 * Row views are cached in ViewHolder, so each bind only has to fill values into views that were
 * found once.
 */
public class WholesaleRvAdap extends RecyclerView.Adapter<WholesaleRvAdap.ViewHolder> {
    Context context;
    List<ProductListBean> list;

    public WholesaleRvAdap(Context context, List<ProductListBean> list){
        this.context=context;
        this.list=list;
    }

    /**
     * The adapter keeps this reference rather than copying the list, so later outside changes to
     * it show up on the next redraw.
     */
    public void setList(List<ProductListBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * The list must allow removal, and the position must be in range or List.remove throws. A full
     * redraw rebinds every row, so the positions captured by the click listeners stay correct
     * after the shift.
     */
    public void remove(int position){
        list.remove(position);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_wholesale_pro, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final ProductListBean bean = list.get(position);

        // A new listener replaces the old one on every bind, so a recycled row never reports the
        // position it held before.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, clicks are ignored.
                if (itemClickLitener != null) {
                    itemClickLitener.itemClick(v, position);
                }
            }
        });

        Glide.with(context).load(bean.getImage()).placeholder(R.drawable.empty_default).error(R.drawable.empty_default).into(holder.ivWholeImg);
        holder.tvWholeProName.setText(bean.getName() != null ? bean.getName() : "");

        // A null price still shows a value, "￥0.00", so the price view never keeps text from a
        // recycled row.
        holder.tvWholeProPrice.setText(bean.getPrice() != null ? "￥" + bean.getPrice() : "￥0.00");
        holder.tvWholeProPriceLine.setText(bean.getOriginal_price() != null ? "￥" + bean.getOriginal_price() : "￥0.00");

        AutoLineTextView.addLine(holder.tvWholeProPriceLine);

        holder.tvWholeProPrice.setTextColor(Constant.getMaincolor());
        // Hides the line both when the original price is null and when it is the string "0.00",
        // because both give "￥0.00". For example, original_price "12.50" shows "￥12.50".
        holder.tvWholeProPriceLine.setVisibility(holder.tvWholeProPriceLine.getText().toString().equals("￥0.00") ? View.GONE : View.VISIBLE);
    }

    private ItemClick itemClickLitener;

    public void setItemClickLitener(ItemClick onItemClickLitener) {
        this.itemClickLitener = onItemClickLitener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be built before its data arrives.
        return list == null ? 0 : list.size();
    }
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_whole_img)
        ImageView ivWholeImg;
        @BindView(R.id.tv_whole_pro_name)
        TextView tvWholeProName;
        @BindView(R.id.tv_whole_pro_price)
        TextView tvWholeProPrice;
        @BindView(R.id.tv_whole_pro_price_line)
        TextView tvWholeProPriceLine;
        ViewHolder(View view) {
            super(view);
            // Fills the four @BindView fields from the inflated row; an id missing from the layout
            // fails here, when the holder is created.
            ButterKnife.bind(this, view);
        }
    }
}
