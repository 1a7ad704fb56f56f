/*
 * RecyclerView adapter that shows address results, one row each with icon, name and address, and
 * highlights at most one row in the main color. The Boolean list select_list mirrors list by
 * index, and last_select_position points at its true entry. setList rebuilds the flags with row 0
 * selected, select moves the mark, and remove keeps list, flags and index aligned. getSelect reads
 * the row at last_select_position. A row click only reports the position to the ItemClick
 * listener; the adapter itself does not change the selection then.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quaviren.dldp.R;
import com.quaviren.dldp.constants.Constant;
import com.quaviren.dldp.entity.BaiduAddress;
import com.quaviren.dldp.event.ItemClick;

import java.util.ArrayList;
import java.util.List;

public class AddrListRvAdap1 extends RecyclerView.Adapter<AddrListRvAdap1.ViewHolder> {

    Context context;
    private List<BaiduAddress.ResultsBean> list;
    private ItemClick itemClickLitener;
    private List<Boolean> select_list;
    /**
     * Index of the highlighted row; it stays 0 until select or remove moves it, so getSelect
     * returns the first row by default.
     */
    private int last_select_position = 0;

    /**
     * The list given here does not fill select_list, so no row is highlighted until setList is
     * called.
     */
    public AddrListRvAdap1(Context context, List<BaiduAddress.ResultsBean> list) {
        this.context=context;
        this.list = list;
        select_list = new ArrayList<>();
    }

    public List<BaiduAddress.ResultsBean> getList() {
        return list;
    }

    /**
     * Resets the selection to row 0 for the new data; list must be non-null here, since initSelect
     * iterates it.
     */
    public void setList(List<BaiduAddress.ResultsBean> list) {
        this.list = list;
        initSelect();
        notifyDataSetChanged();
    }

    /**
     * Returns null for a null or empty list; otherwise last_select_position must still lie inside
     * list.
     */
    public BaiduAddress.ResultsBean getSelect() {
        if (list != null && list.size() > 0) {
            return list.get(last_select_position);
        } else
            return null;
    }

    /**
     * Indexes at or past the flag count, and any call made before setList filled the flags, are
     * ignored. Example: with three rows and row 0 selected, select(2) clears flag 0, sets flag 2
     * and records 2.
     */
    public void select(int i) {
        if (select_list != null && select_list.size() > 0 && i < select_list.size()) {
            select_list.set(last_select_position, false);
            last_select_position = i;
            select_list.set(i, true);
            notifyDataSetChanged();
        }
    }

    //初始化选择状态
    private void initSelect() {
        select_list.clear();
        for (int i = 0; i < list.size(); i++) {
            if (i == 0) {
                last_select_position = 0;
                // On the just-cleared list, add(0, true) places true at index 0, the same as
                // appending.
                select_list.add(0, true);
            } else
                select_list.add(false);
        }
    }

    /**
     * Removing a row before the selection shifts the index down by one. Removing the selected row
     * moves the mark to the row now at a, or to the new last row. Example: with rows 0 to 3 and 3
     * selected, remove(3) leaves three flags and selects 2.
     */
    public void remove(int a){
        list.remove(a);
        // When select_list was never filled, only the data list shrinks.
        if (a < select_list.size()) {
            select_list.remove(a);
            if (a < last_select_position) {
                last_select_position--;
            } else if (a == last_select_position && !select_list.isEmpty()) {
                last_select_position = Math.min(a, select_list.size() - 1);
                select_list.set(last_select_position, true);
            }
        }
        // A full refresh rebinds every visible row, so positions and colors match the shifted
        // data.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_map_addr, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        // The listener captures the bind-time position; it stays correct because each data change
        // here calls notifyDataSetChanged, which forces a rebind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickLitener != null) {
                    itemClickLitener.itemClick(v, position);
                }
            }
        });

        BaiduAddress.ResultsBean resultsBean = list.get(position);
        holder.tvAddrName.setText(resultsBean.getName());
        holder.tvAddrAddress.setText(resultsBean.getAddress());

        // Rows draw unselected while select_list is empty, such as before the first setList.
        if (select_list != null && select_list.size() > 0 && select_list.get(position)) {
            holder.iv_addr_icon.setColorFilter(Constant.getMaincolor());
            holder.tvAddrAddress.setTextColor(Constant.getMaincolor());
            holder.tvAddrName.setTextColor(Constant.getMaincolor());
        } else {
            holder.iv_addr_icon.clearColorFilter();
            holder.tvAddrAddress.setTextColor(context.getResources().getColor(R.color.bind_gray));
            holder.tvAddrName.setTextColor(context.getResources().getColor(R.color.black));
        }
    }

    public void setItemClickLitener(ItemClick itemClickLitener) {
        this.itemClickLitener = itemClickLitener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return list == null ? 0 : list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_addr_icon)
        ImageView iv_addr_icon;
        @BindView(R.id.tv_addr_name)
        TextView tvAddrName;
        @BindView(R.id.tv_addr_address)
        TextView tvAddrAddress;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
