/*
 * Lists financial records (DrawlCashList.FinancialRecordListBean), one item_account_detail row
 * each, showing avatar, title, order number, time and profit. Row clicks go to an optional
 * ItemClick, set through setItemClickLitener, which receives the clicked view and the row
 * position. setList and remove change the backing data and then redraw every row.
 */
package com.quaviren.dldp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.quaviren.dldp.R;
import com.quaviren.dldp.entity.DrawlCashList;
import com.quaviren.dldp.event.ItemClick;
import com.quaviren.dldp.utils.CircularImage;

import java.util.List;

public class AccountDetailRvAdap extends RecyclerView.Adapter<AccountDetailRvAdap.ViewHolder> {
    Context context;
    List<DrawlCashList.FinancialRecordListBean> list;
    /**
     * May stay null, in which case row clicks do nothing.
     */
    private ItemClick itemClickLitener;

    public AccountDetailRvAdap(Context context, List<DrawlCashList.FinancialRecordListBean> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Accepts null; getItemCount then returns zero.
     */
    public void setList(List<DrawlCashList.FinancialRecordListBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Removes from the list passed in, in place; an out-of-range index throws
     * IndexOutOfBoundsException.
     */
    public void remove(int index) {
        list.remove(index);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_account_detail, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // The listener captures the position of this bind. setList and remove call
        // notifyDataSetChanged, so visible rows are bound again and get a listener carrying their
        // new position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickLitener != null) {
                    itemClickLitener.itemClick(v, position);
                }
            }
        });
        DrawlCashList.FinancialRecordListBean bean = list.get(position);
        // The default drawable covers both the loading period and a failed load.
        Glide.with(context).load(bean.getAvatar()).placeholder(R.drawable.empty_default).error(R.drawable.empty_default).into(holder.ivIcon);
        holder.ivTitle.setText(bean.getTitle() != null ? bean.getTitle() : "");
        // Null fields leave the text empty; a present order number gets a fixed label prefix, and
        // a present profit gets a ￥ prefix.
        holder.tvOrderNum.setText(bean.getOrder_no() != null ? "订单编号:" + bean.getOrder_no() : "");
        holder.tvOrderTime.setText(bean.getAdd_time() != null ? bean.getAdd_time() : "");
        holder.tvOrderAmount.setText(bean.getProfit() != null ? "￥" + bean.getProfit() : "");
        // Profit is coloured green unconditionally, whatever its value.
        holder.tvOrderAmount.setTextColor(context.getResources().getColor(R.color.green));
    }

    public void setItemClickLitener(ItemClick ic) {
        this.itemClickLitener = ic;
    }

    @Override
    public int getItemCount() {
        if (list == null) {
            return 0;
        } else {
            return list.size();
        }
    }
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_icon)
        CircularImage ivIcon;
        @BindView(R.id.iv_title)
        TextView ivTitle;
        @BindView(R.id.tv_order_num)
        TextView tvOrderNum;
        @BindView(R.id.tv_order_time)
        TextView tvOrderTime;
        @BindView(R.id.tv_order_status)
        TextView tvOrderStatus;
        @BindView(R.id.tv_order_amount)
        TextView tvOrderAmount;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
