/*
 * Renders the steps of a logistics trace as a timeline in a ListView, one row per map in the list.
 * Rows are reused through a ViewHolder kept in the view tag. The list is fixed at construction and
 * has no setter, so showing a new trace takes a new adapter.
 */
package com.quaviren.dldp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.quaviren.dldp.R;
import com.quaviren.dldp.constants.Constant;

import java.util.List;
import java.util.Map;

/**
 * 物流轨迹时间线。每条是接口给的一个键值表，显示其中的 "context"（动态描述）和 "time"（时间）。
 * 第一条是最新动态，圆点和文字用主题色，其余灰色。
 */
public class OrderOrGoodsWlcxTimeLineAdapter extends BaseAdapter {
    private Context context;
    private List<Map<String, String>> list;

    public OrderOrGoodsWlcxTimeLineAdapter(Context context, List<Map<String, String>> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the raw map for a step, and position must be below getCount.
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_wlcx_timeline, parent, false);
            holder = new ViewHolder();
            holder.vDot = convertView.findViewById(R.id.v_wlcx_timeline_dot);
            holder.tvContext = (TextView) convertView.findViewById(R.id.tv_wlcx_timeline_context);
            holder.tvTime = (TextView) convertView.findViewById(R.id.tv_wlcx_timeline_time);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        Map<String, String> step = list.get(position);
        // A null map or a missing key gives empty text instead of the word null.
        String text = step != null ? step.get("context") : null;
        String time = step != null ? step.get("time") : null;
        holder.tvContext.setText(text != null ? text : "");
        holder.tvTime.setText(time != null ? time : "");
        // Both branches set the dot and the text color, because a recycled row may have been drawn
        // as row 0 before.
        if (position == 0) {
            holder.vDot.setBackgroundColor(Constant.getMaincolor());
            holder.tvContext.setTextColor(Constant.getMaincolor());
        } else {
            holder.vDot.setBackgroundColor(0xFFCCCCCC);
            holder.tvContext.setTextColor(0xFF666666);
        }
        return convertView;
    }

    class ViewHolder {
        View vDot;
        TextView tvContext;
        TextView tvTime;
    }
}
