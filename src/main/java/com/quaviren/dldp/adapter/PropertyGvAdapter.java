/*
 * Single-choice grid of property values. selectList holds one flag per position, and
 * selectPosition holds the chosen index. initSelect runs at construction and on every setList
 * call, and it selects position 0. Tapping a cell moves the selection, redraws the grid so only
 * the chosen cell gets the highlighted background, and then notifies the optional ItemClick
 * listener.
 */
package com.quaviren.dldp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quaviren.dldp.R;
import com.quaviren.dldp.entity.PropertyModal;
import com.quaviren.dldp.event.ItemClick;
import com.quaviren.dldp.utils.SizeUtil;

import java.util.ArrayList;
import java.util.List;

public class PropertyGvAdapter extends BaseAdapter{
    private Context context;
    private List<PropertyModal> list;
    private ItemClick itemClick;
    private List<Boolean> selectList;
    /**
     * The index whose flag is true. Taps keep it in step with selectList, and it is reset to 0
     * with each new list.
     */
    private int selectPosition = 0;
    public PropertyGvAdapter(Context context,List<PropertyModal> list){
        this.context = context;
        this.list = list;
        initSelect();
    }

    /**
     * For 3 items the loop yields [true, false, false, false]. Index 0 adds both a true and a
     * false, so the list holds one more flag than there are items, but position i still reads
     * index i and only position 0 starts selected.
     */
    private void initSelect() {
        selectPosition = 0;
        selectList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            if (i == 0){
                selectList.add(true);
            }
            selectList.add(false);
        }
    }

    /**
     * Replacing the list resets the selection to position 0 before the grid is redrawn.
     */
    public void setList(List<PropertyModal> list){
        this.list = list;
        initSelect();
        notifyDataSetChanged();
    }
    @Override
    public int getCount() {
        // A null list counts as empty.
        return list!=null?list.size():0;
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view = convertView;
        ViewHolder holder = null;
        if (view == null){
            view = LayoutInflater.from(context).inflate(R.layout.alert_type_details_adapter,null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        }else {
            holder =(ViewHolder) view.getTag();
        }
        holder.alertTypeDetailsAdapterName.setText(list.get(position).getValue());
        holder.alertTypeDetailsAdapterName.setTextColor(context.getResources().getColor(R.color.white));
        // With no flags, the background is left as it was.
        if (selectList != null && selectList.size() > 0){
            if (selectList.get(position)){
                holder.alertTypeDetailsAdapterName.setBackground(SizeUtil.getRoundDrawable(10));
            }else {
                holder.alertTypeDetailsAdapterName.setBackground(context.getDrawable(R.drawable.circle_gray_set_bg));
            }
        }
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the old flag before setting the new one keeps a single true flag.
                // notifyDataSetChanged then redraws every cell's background, and afterwards
                // ItemClick, if set, gets the tapped view and position.
                selectList.set(selectPosition,false);
                selectPosition = position;
                selectList.set(selectPosition,true);
                notifyDataSetChanged();
                if (itemClick!=null){
                    itemClick.itemClick(v,position);
                }

            }
        });
        return view;

    }

    public void setItemClick(ItemClick itemClick){
        this.itemClick = itemClick;
    }
    @Override
    public long getItemId(int position) {
        return position;
    }

    public class ViewHolder{
        /**
         * Filled by PropertyGvAdapter$ViewHolder_ViewBinding, which ButterKnife.bind creates for
         * this holder.
         */
        @BindView(R.id.alert_type_details_adapter_name) TextView alertTypeDetailsAdapterName;
        ViewHolder(View view){
            ButterKnife.bind(this,view);
        }
    }
}
