/*
 * Lists express companies in a RecyclerView, one name per row, and reports row taps to an
 * ItemClick listener. The list can be replaced through setList, which rebinds all rows; a null
 * list shows none.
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
import com.quaviren.dldp.entity.ExpressBean;
import com.quaviren.dldp.event.ItemClick;

import java.util.List;

/**
 * 退货填写物流时可选的快递公司，每行一个公司名。
 */
public class ExpressListRvAdap extends RecyclerView.Adapter<ExpressListRvAdap.ViewHolder> {
    private Context context;
    private List<ExpressBean> list;
    private ItemClick itemClickLitener;

    public ExpressListRvAdap(Context context, List<ExpressBean> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * notifyDataSetChanged is needed because the whole reference is swapped and no finer change
     * events are known.
     */
    public void setList(List<ExpressBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void setItemClickLitener(ItemClick itemClickLitener) {
        this.itemClickLitener = itemClickLitener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_express_company, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        // position is used only for binding; the tap handler below asks the holder again.
        ExpressBean bean = list.get(position);
        holder.tvName.setText(bean.getName() != null ? bean.getName() : "");
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read at tap time rather than captured at bind time, so the index stays correct
                // after rows move. NO_POSITION, returned while the holder is being removed or just
                // after the data has changed, is ignored.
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
            tvName = (TextView) itemView.findViewById(R.id.tv_express_company_name);
        }
    }
}
