/*
 * Shows account detail rows in a RecyclerView, one line of text per entry, and hands a tapped
 * row's position and shown text to a listener set by the screen. A null list counts as empty.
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
import com.quaviren.dldp.entity.Account;

import java.util.List;

/**
 * 账户明细列表。点击一行时把该行的文字交给回调（页面把它复制到剪贴板）。
 * Account.ErrMsgBean.ListBean 目前没有字段，所以行里还没有可显示的内容。
 */
public class AccountAdapter extends RecyclerView.Adapter<AccountAdapter.ViewHolder> {
    private List<Account.ErrMsgBean.ListBean> list;
    private Context context;
    /**
     * Optional; taps are ignored while it is null.
     */
    private onCallBackListener callBackListener;

    public interface onCallBackListener {
        void callBack(int position, String DataString);
    }

    public AccountAdapter(List<Account.ErrMsgBean.ListBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    public void setCallBackListener(onCallBackListener callBackListener) {
        this.callBackListener = callBackListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_account_record, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        // 例如 "打赏主播  -10  2024-11-02 10:00"
        Account.ErrMsgBean.ListBean bean = list.get(position);
        // Each part is skipped when null, and coin and time get a two-space prefix. With no title,
        // a coin of "-10" and no time, the row reads "  -10".
        holder.tvRecord.setText((bean.getTitle() != null ? bean.getTitle() : "")
                + (bean.getCoin() != null ? "  " + bean.getCoin() : "")
                + (bean.getAdd_time() != null ? "  " + bean.getAdd_time() : ""));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time, not captured at bind time, so it stays right
                // after items move. NO_POSITION, which a row being removed reports, is skipped.
                int pos = holder.getAdapterPosition();
                if (callBackListener != null && pos != RecyclerView.NO_POSITION) {
                    // The text handed over is what the row currently shows, not a field of the
                    // bean.
                    callBackListener.callBack(pos, holder.tvRecord.getText().toString());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvRecord;

        ViewHolder(View itemView) {
            super(itemView);
            tvRecord = (TextView) itemView.findViewById(R.id.tv_account_record_no);
        }
    }
}
