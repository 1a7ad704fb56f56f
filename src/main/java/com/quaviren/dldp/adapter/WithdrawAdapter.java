/*
 * Holds a list of WithdrawDetail.ErrMsgBean.ListBean entries for a RecyclerView and gives each one
 * a LiveItem1ViewHolder inflated from item_withdraw. Binding looks up the entry at the position
 * but writes none of its fields into the holder. setList and remove change the list and redraw
 * every row. The click and callback listeners are only stored by the code shown.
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

import com.quaviren.dldp.R;
import com.quaviren.dldp.entity.WithdrawDetail;
import com.quaviren.dldp.event.ItemClick;

import java.util.List;

/**
 * Left without a type argument, so onCreateViewHolder and onBindViewHolder use the base
 * RecyclerView.ViewHolder type.
 */
public class WithdrawAdapter extends RecyclerView.Adapter {
    private List<WithdrawDetail.ErrMsgBean.ListBean> list;
    private ItemClick itemClick;
    private Context context;
    public WithdrawAdapter(List<WithdrawDetail.ErrMsgBean.ListBean> list, Context context){
        this.list=list;
        this.context=context;
    }

    public void setItemClick(ItemClick itemClick) {
        this.itemClick = itemClick;
    }

    /**
     * Carries a numeric code and a message to whoever registers through setCallBackListener.
     */
    public interface onCallBackListener{
        void callBack(int code, String msg);
    }
    private onCallBackListener callBackListener;

    public void setCallBackListener(onCallBackListener callBackListener) {
        this.callBackListener = callBackListener;
    }

    public void setList(List<WithdrawDetail.ErrMsgBean.ListBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * The list must support removal, and an index out of range throws from List.remove.
     */
    public void remove(int position){
        list.remove(position);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_withdraw, parent, false);
        return new LiveItem1ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Throws if the position is past the end of the current list.
        WithdrawDetail.ErrMsgBean.ListBean bean = list.get(position);
    }
    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return list == null ? 0 : list.size();
    }

    /**
     * Being an inner class, each holder keeps a reference to its adapter.
     */
    class LiveItem1ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.state)
        TextView state;
        @BindView(R.id.back_name)
        TextView backName;
        @BindView(R.id.order_number)
        TextView orderNumber;

        public LiveItem1ViewHolder(View view) {
            super(view);
            // Assigns the four TextView fields through
            // WithdrawAdapter$LiveItem1ViewHolder_ViewBinding.
            ButterKnife.bind(this, view);
        }
    }
}
