/*
 * Lists group-code labels in a RecyclerView, one name per cell, and reports taps through an
 * ItemClick with the tapped position; the page maps that position back to its label. setList swaps
 * the list and redraws every cell. A null list shows no cells, and a null entry or a null name
 * shows empty text.
 */
package com.quaviren.dldp.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quaviren.dldp.R;
import com.quaviren.dldp.entity.GroupCodeLabel;
import com.quaviren.dldp.event.ItemClick;

import java.util.List;

/**
 * 群活码的标签，每格一个标签名，点击进入该标签的二维码。
 */
public class GroupCodeLabelRvAdap extends RecyclerView.Adapter<GroupCodeLabelRvAdap.ViewHolder> {
    private List<GroupCodeLabel.ErrMsgBean.LableListBean> list;
    /**
     * May stay null, and taps are then ignored.
     */
    private ItemClick itemClickLitener;

    public GroupCodeLabelRvAdap(List<GroupCodeLabel.ErrMsgBean.LableListBean> list) {
        this.list = list;
    }

    public void setList(List<GroupCodeLabel.ErrMsgBean.LableListBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void setItemClickLitener(ItemClick itemClickLitener) {
        this.itemClickLitener = itemClickLitener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_group_code_label, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        GroupCodeLabel.ErrMsgBean.LableListBean bean = list.get(position);
        holder.tvName.setText(bean != null && bean.getName() != null ? bean.getName() : "");
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time, so it stays correct after setList replaces the
                // list while the holder is on screen. A tap that lands while a refresh is pending
                // gives NO_POSITION and is dropped.
                int pos = holder.getAdapterPosition();
                if (itemClickLitener != null && pos != RecyclerView.NO_POSITION) {
                    itemClickLitener.itemClick(v, pos);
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

        ViewHolder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.tv_group_code_label_name);
        }
    }
}
