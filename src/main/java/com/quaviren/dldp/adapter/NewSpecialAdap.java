/*
 * Shows product entries in a RecyclerView, each with an image, name, price and a struck-through
 * original price. show_type picks which of two image views is visible. Both views get the same
 * image on every bind, so changing the mode only needs a visibility change. setList swaps the data
 * and the mode together, and setList and remove both rebind every row.
 */
package com.quaviren.dldp.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.quaviren.dldp.R;
import com.quaviren.dldp.entity.ProductListBean;
import com.quaviren.dldp.event.ItemClick;

import java.util.List;

public class NewSpecialAdap extends RecyclerView.Adapter<NewSpecialAdap.ViewHolder> {
    private List<ProductListBean> list;
    private Context context;
    /**
     * 0 shows ivProductPic; any other value shows ivProductPic2. It starts at 0 and changes only
     * through setList.
     */
    private int show_type;

    public NewSpecialAdap(List<ProductListBean> list, Context context) {
        this.show_type = 0;
        this.list = list;
        this.context = context;
    }

    private ItemClick itemClick;

    public void setItemClick(ItemClick itemClick) {
        this.itemClick = itemClick;
    }

    /**
     * Replaces the list reference and the display mode at once, then rebinds every row so all rows
     * use the new mode.
     */
    public void setList(List<ProductListBean> list, int show_type) {
        this.list = list;
        this.show_type = show_type;
        notifyDataSetChanged();
    }

    /**
     * Removes index i from the shared list and rebinds every row, so the positions captured by
     * click listeners stay current.
     */
    public void remove(int i){
        list.remove(i);
        notifyDataSetChanged();
    }

    @Override
    public NewSpecialAdap.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_new_special, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        // The listener is attached only when itemClick is already set at bind time. Rows bound
        // before setItemClick get a handler only when they are rebound.
        if (itemClick != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemClick.itemClick(holder.itemView, position);
                }
            });
        }
        // Both branches set both views, so a recycled holder never shows the image view of the
        // other mode.
        if(show_type==0){
            holder.ivProductPic.setVisibility(View.VISIBLE);
            holder.ivProductPic2.setVisibility(View.GONE);
        }else {
            holder.ivProductPic.setVisibility(View.GONE);
            holder.ivProductPic2.setVisibility(View.VISIBLE);
        }
        ProductListBean bean = list.get(position);
        Glide.with(context)
                .load(bean.getImage())
                .placeholder(R.drawable.empty_default)//设置占位图
                .error(R.drawable.empty_default)//设置错误图
                .into(holder.ivProductPic);
        Glide.with(context)
                .load(bean.getImage())
                .placeholder(R.drawable.empty_default)//设置占位图
                .error(R.drawable.empty_default)//设置错误图
                .into(holder.ivProductPic2);
        holder.tvProduceName.setText(bean.getName());
        // The price string from the bean is shown as-is, after the currency sign, with no
        // formatting.
        holder.tvSpecialPrice.setText("￥"+bean.getPrice());
        // The original price is hidden when it is null or exactly the string "0.00". A value such
        // as "0" would still show, struck through.
        if(bean.getOriginal_price()!=null){
            if(bean.getOriginal_price().equals("0.00")){
                holder.tvOriginalPrice.setVisibility(View.GONE);
            }else {
                holder.tvOriginalPrice.setVisibility(View.VISIBLE);
                holder.tvOriginalPrice.setText("￥"+bean.getOriginal_price());
                // OR-ing the strike-through flag keeps the paint's existing flags.
                holder.tvOriginalPrice.getPaint().setFlags(holder.tvOriginalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中间横线
            }
        }else {
            holder.tvOriginalPrice.setVisibility(View.GONE);
        }
    }


    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_product_pic)
        ImageView ivProductPic;
        @BindView(R.id.iv_product_pic2)
        ImageView ivProductPic2;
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
