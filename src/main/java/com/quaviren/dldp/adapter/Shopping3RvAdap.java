/*
 * Shows ShoppingCartListVo entries read-only: image, name, a spec line built from sku_data, unit
 * price and quantity, with no click handling. setList replaces the list reference and redraws all
 * rows, and a null list gives zero rows.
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
import com.quaviren.dldp.entity.PropertyListBean;
import com.quaviren.dldp.entity.ShoppingCartListVo;

import java.util.List;

/**
 * 购物车里当前门店买不了的商品（其他门店的、失效的），只展示：图片、名称、规格、单价和数量。
 */
public class Shopping3RvAdap extends RecyclerView.Adapter<Shopping3RvAdap.ViewHolder> {
    private Context context;
    private List<ShoppingCartListVo> list;

    public Shopping3RvAdap(Context context, List<ShoppingCartListVo> list) {
        this.context = context;
        this.list = list;
    }

    public void setList(List<ShoppingCartListVo> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_shopping_other, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Every field is set on every bind, so a recycled holder never keeps text from an earlier
        // item.
        ShoppingCartListVo vo = list.get(position);
        Glide.with(context).load(vo.getImage()).placeholder(R.drawable.empty_default).error(R.drawable.empty_default).into(holder.ivPic);
        holder.tvName.setText(vo.getName() != null ? vo.getName() : "");
        // 规格写成“颜色:红　尺码:M　”，和购物车列表一致
        StringBuilder sb = new StringBuilder();
        // A null sku_data and an empty one both leave the spec line blank.
        if (vo.getSku_data() != null) {
            for (PropertyListBean property : vo.getSku_data()) {
                // StringBuilder writes a null name or value as the text "null", and each pair
                // keeps its trailing full-width space, including the last.
                sb.append(property.getName()).append(":").append(property.getValue()).append("　");
            }
        }
        holder.tvSku.setText(sb.toString());
        // A null pro_price shows as "￥0".
        holder.tvPrice.setText("￥" + (vo.getPro_price() != null ? vo.getPro_price() : "0"));
        // The quantity gets an x prefix, so pro_num 3 shows as "x3".
        holder.tvNum.setText("x" + vo.getPro_num());
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return list == null ? 0 : list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivPic;
        TextView tvName;
        TextView tvSku;
        TextView tvPrice;
        TextView tvNum;

        ViewHolder(View itemView) {
            super(itemView);
            ivPic = (ImageView) itemView.findViewById(R.id.iv_shopping_other_pic);
            tvName = (TextView) itemView.findViewById(R.id.tv_shopping_other_name);
            tvSku = (TextView) itemView.findViewById(R.id.tv_shopping_other_sku);
            tvPrice = (TextView) itemView.findViewById(R.id.tv_shopping_other_price);
            tvNum = (TextView) itemView.findViewById(R.id.tv_shopping_other_num);
        }
    }
}
