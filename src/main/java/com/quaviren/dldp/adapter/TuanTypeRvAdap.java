/*
 * A grid of TuanModal.TuanConfigBean price tiers, each cell showing only its price on a
 * theme-colored background. A tap passes the cell's current adapter position to the ItemClick
 * listener, and the page maps it back to a tier in the list it supplied. setList swaps the list
 * reference and redraws, and a null list shows no cells.
 */
package com.quaviren.dldp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quaviren.dldp.R;
import com.quaviren.dldp.constants.Constant;
import com.quaviren.dldp.entity.TuanModal;
import com.quaviren.dldp.event.ItemClick;

import java.util.List;

/**
 * 拼团的各个价格档位，每格显示该档的拼团价；点击回调 itemClick（页面据此开团）。
 */
public class TuanTypeRvAdap extends RecyclerView.Adapter<TuanTypeRvAdap.ViewHolder> {
    private Context context;
    private List<TuanModal.TuanConfigBean> list;
    private ItemClick itemClickLitener;

    public TuanTypeRvAdap(Context context, List<TuanModal.TuanConfigBean> list) {
        this.context = context;
        this.list = list;
    }

    public void setList(List<TuanModal.TuanConfigBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void setItemClickLitener(ItemClick itemClickLitener) {
        this.itemClickLitener = itemClickLitener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_tuan_type, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        TuanModal.TuanConfigBean bean = list.get(position);
        // A null price shows as "￥0", and a price "39.9" shows as "￥39.9".
        holder.tvPrice.setText("￥" + (bean.getPrice() != null ? bean.getPrice() : "0"));
        // The theme color is read on every bind, so reused cells pick up the current
        // Constant.getMaincolor().
        holder.tvPrice.setBackgroundColor(Constant.getMaincolor());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read at click time so the index matches the list even after changes; NO_POSITION
                // means the cell is being removed, and the tap is dropped.
                int pos = holder.getAdapterPosition();
                // With no listener set, taps are ignored.
                if (itemClickLitener != null && pos != RecyclerView.NO_POSITION) {
                    itemClickLitener.itemClick(v, pos);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives zero cells.
        return list == null ? 0 : list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvPrice;

        ViewHolder(View itemView) {
            super(itemView);
            tvPrice = (TextView) itemView.findViewById(R.id.tv_tuan_type_price);
        }
    }
}
