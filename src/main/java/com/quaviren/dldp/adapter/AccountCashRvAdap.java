/*
 * Lists withdrawal records (DrawlCashList.StoreWithdrawalListBean) in a RecyclerView using one of
 * two row layouts, chosen when the adapter is built. The constructor's viewType is kept in
 * viewTypee and returned by getItemViewType for every position, and onCreateViewHolder reads that
 * field rather than its own argument, so all rows share one layout. onBindViewHolder picks how to
 * fill a row from the holder's class. setList and remove change the backing list and then redraw
 * the whole list.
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
import com.quaviren.dldp.constants.Constant;
import com.quaviren.dldp.entity.DrawlCashList;
import com.quaviren.dldp.utils.CircularImage;
import com.quaviren.dldp.utils.SizeUtil;

import java.util.List;

public class AccountCashRvAdap extends RecyclerView.Adapter {
    private Context context;
    private List<DrawlCashList.StoreWithdrawalListBean> list;
    /**
     * A value of 1 selects the cash-detail row (ViewHolder1); any other value selects the
     * account-detail row (ViewHolder2).
     */
    private int viewTypee = 1;

    public AccountCashRvAdap(Context context, List<DrawlCashList.StoreWithdrawalListBean> list, int viewType) {
        this.context = context;
        this.list = list;
        this.viewTypee = viewType;
    }

    /**
     * Accepts null, in which case getItemCount reports zero rows.
     */
    public void setList(List<DrawlCashList.StoreWithdrawalListBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Removes from the caller's list in place; an index outside 0..size-1 throws
     * IndexOutOfBoundsException.
     */
    public void remove(int index) {
        list.remove(index);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewTypee == 1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cash_detail, parent, false);
            return new ViewHolder1(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_account_detail, parent, false);
            return new ViewHolder2(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        DrawlCashList.StoreWithdrawalListBean bean = list.get(position);
        // The amount colour is decided from the text just displayed. An amount of "12.50" shows
        // "￥12.50", which contains a dot and takes the main colour, while "12" shows "￥12" and
        // gets black_333. A null amount shows "...", which also contains dots, so it gets the main
        // colour too.
        if (holder instanceof ViewHolder1) {
            ((ViewHolder1) holder).tvCashData.setText(bean.getTime() != null ? bean.getTime() : "...");
            ((ViewHolder1) holder).tvCashAmount.setText(bean.getAmount() != null ? "￥" + bean.getAmount() : "...");
            ((ViewHolder1) holder).tvCashAmount.setTextColor(((ViewHolder1) holder).tvCashAmount.getText().toString().contains(".") ? Constant.getMaincolor() : context.getResources().getColor(R.color.black_333));
            ((ViewHolder1) holder).tvCashStatus.setText(bean.getStatus_txt());
        } else if (holder instanceof ViewHolder2) {
            // The default drawable is shown while the avatar loads and also when loading fails;
            // the title is then blanked and missing fields become empty text.
            Glide.with(context).load(bean.getAvatar()).placeholder(R.drawable.empty_default).error(R.drawable.empty_default).into(((ViewHolder2) holder).ivIcon);
            ((ViewHolder2) holder).ivTitle.setText("");
            ((ViewHolder2) holder).tvOrderNum.setText(bean.getTrade_no() != null ? "交易流水号:" + bean.getTrade_no() : "");
            ((ViewHolder2) holder).tvOrderTime.setText(bean.getTime() != null ? bean.getTime() : "");
            ((ViewHolder2) holder).tvOrderAmount.setText(bean.getAmount() != null ? "￥" + bean.getAmount() : "");
            ((ViewHolder2) holder).tvOrderAmount.setTextColor(context.getResources().getColor(R.color.green));

            ((ViewHolder2) holder).tvOrderStatus.setText(bean.getStatus_txt() != null && !bean.getStatus_txt().equals("") ? bean.getStatus_txt() : "");

            ((ViewHolder2) holder).tvOrderStatus.setBackground(SizeUtil.getRoundDrawable(4, ((ViewHolder2) holder).tvOrderStatus, new int[]{2, 0, 2, 0}));

        }

    }

    /**
     * A null list counts as empty.
     */
    @Override
    public int getItemCount() {
        if (list == null) {
            return 0;
        } else {
            return list.size();
        }
    }

    /**
     * The same value is returned for every position, matching the single layout chosen in
     * onCreateViewHolder.
     */
    @Override
    public int getItemViewType(int position) {
        return viewTypee;
    }

    /**
     * Row for viewTypee 1, showing a withdrawal's date, amount and status.
     */
    class ViewHolder1 extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_cash_data)
        TextView tvCashData;
        @BindView(R.id.tv_cash_amount)
        TextView tvCashAmount;
        @BindView(R.id.tv_cash_status)
        TextView tvCashStatus;

        ViewHolder1(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Row for any other viewTypee; it uses item_account_detail, the same layout and ids that
     * AccountDetailRvAdap binds.
     */
    class ViewHolder2 extends RecyclerView.ViewHolder {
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

        ViewHolder2(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
