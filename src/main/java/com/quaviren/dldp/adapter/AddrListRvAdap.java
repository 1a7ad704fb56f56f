/*
 * Shows a list of Baidu location Poi results and tracks one selected entry, drawing it in the main
 * colour. select_list holds one flag per Poi, parallel to list, and last_select_position is the
 * index of the flag that is true; select, remove and initSelect keep the two in step. setList
 * resets the selection to the first entry, and getSelect returns the Poi at the tracked index. Row
 * clicks go to an optional ItemClick with the clicked position.
 */
package com.quaviren.dldp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.location.Poi;
import com.quaviren.dldp.R;
import com.quaviren.dldp.constants.Constant;
import com.quaviren.dldp.event.ItemClick;

import java.util.ArrayList;
import java.util.List;

public class AddrListRvAdap extends RecyclerView.Adapter<AddrListRvAdap.ViewHolder> {
    Context context;
    private List<Poi> list;
    private List<Boolean> select_list;
    /**
     * Starts at 0, so getSelect returns the first Poi even before any flag exists.
     */
    private int last_select_position = 0;
    private ItemClick itemClickLitener;

    public AddrListRvAdap(Context context, List<Poi> list) {
        this.context = context;
        this.list = list;
        // The flags stay empty until setList runs, so a list given only here shows no highlight.
        this.select_list = new ArrayList<>();
    }

    public List<Poi> getList() {
        return list;
    }

    /**
     * list must not be null here, because initSelect reads its size.
     */
    public void setList(List<Poi> list) {
        this.list = list;
        initSelect();
        notifyDataSetChanged();
    }

    /**
     * Returns null for a null or empty list.
     */
    public Poi getSelect() {
        if (list != null && list.size() > 0) {
            return list.get(last_select_position);
        }
        return null;
    }

    /**
     * Does nothing while no flags exist or when select_position is at or past their count; a
     * negative value throws. The old flag is cleared before the new one is set, so only one stays
     * true.
     */
    public void select(int select_position) {
        if (select_list != null && select_list.size() > 0) {
            if (select_position < select_list.size()) {
                select_list.set(last_select_position, false);
                last_select_position = select_position;
                select_list.set(select_position, true);
                notifyDataSetChanged();
            }
        }
    }

    /**
     * Marks index 0 selected and every other index unselected; for an empty list no flag is added
     * and last_select_position keeps its old value.
     */
    private void initSelect() {
        select_list.clear();
        for (int i = 0; i < list.size(); i++) {
            if (i == 0) {
                last_select_position = 0;
                select_list.add(0, true);
            } else {
                select_list.add(false);
            }
        }
    }

    /**
     * Keeps the flags and the tracked index aligned with list. With three items and the selection
     * at 2, removing index 1 moves the selection to 1; removing index 2 leaves two flags, so the
     * index drops to 1 and that flag is set. Removing the selected middle item passes the
     * selection to the item that slides into its place, and removing the only item leaves no flag.
     */
    public void remove(int index) {
        list.remove(index);
        if (index < select_list.size()) {
            select_list.remove(index);
            if (index < last_select_position) {
                last_select_position--;
            } else if (index == last_select_position) {
                if (last_select_position >= select_list.size()) {
                    last_select_position = Math.max(select_list.size() - 1, 0);
                }
                if (!select_list.isEmpty()) {
                    select_list.set(last_select_position, true);
                }
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_map_addr, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickLitener != null) {
                    itemClickLitener.itemClick(v, position);
                }
            }
        });
        Poi poi = list.get(position);
        holder.tvAddrName.setText(poi.getName());
        holder.tvAddrAddress.setText(poi.getAddr());
        // The size check covers the period before setList, when no flags exist yet.
        if (select_list != null && select_list.size() > 0 && select_list.get(position)) {
            // The selected row tints the icon and both texts with the main colour; other rows
            // clear the tint and use bind_gray and black.
            holder.iv_addr_icon.setColorFilter(Constant.getMaincolor());
            holder.tvAddrAddress.setTextColor(Constant.getMaincolor());
            holder.tvAddrName.setTextColor(Constant.getMaincolor());
        } else {
            holder.iv_addr_icon.clearColorFilter();
            holder.tvAddrAddress.setTextColor(context.getResources().getColor(R.color.bind_gray));
            holder.tvAddrName.setTextColor(context.getResources().getColor(R.color.black));
        }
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
        @BindView(R.id.tv_addr_name)
        TextView tvAddrName;
        @BindView(R.id.tv_addr_address)
        TextView tvAddrAddress;
        @BindView(R.id.iv_addr_icon)
        ImageView iv_addr_icon;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
