/*
 * Lists QQMsg entries by name, one row per list element, reusing each recycled row through a
 * ViewHolder stored as the view's tag.
 */
package com.quaviren.dldp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.quaviren.dldp.R;
import com.quaviren.dldp.entity.QQMsg;

import java.util.List;

public class QQListAdapter extends BaseAdapter {

    /**
     * Held by reference, so changes made to the caller's list show once the adapter is told to
     * refresh; getCount and getView both read it directly.
     */
    private List<QQMsg> qqMsgs;
    private Context context;

    public QQListAdapter(Context context, List<QQMsg> qqMsgs) {
        this.context = context;
        this.qqMsgs = qqMsgs;
    }

    @Override
    public int getCount() {
        return qqMsgs.size();
    }

    @Override
    public Object getItem(int position) {
        return qqMsgs.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they shift when elements are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // Only a new row is inflated and looked up; a recycled convertView already carries its
        // holder in the tag set below.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_qq_list, null);
            holder.tv_qqNikeName = (TextView) convertView.findViewById(R.id.tv_qqNikeName);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.tv_qqNikeName.setText(qqMsgs.get(position).getName());
        return convertView;
    }

    public class ViewHolder {
        TextView tv_qqNikeName;
    }
}
