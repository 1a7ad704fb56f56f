/*
 * Adapter that backs a dialog list with plain strings, one text row per entry. Recycled rows are
 * reused through a ViewHolder kept in the view's tag, so inflation only happens for new rows.
 * getItem returns the string itself, and the id is the position.
 */
package com.quaviren.dldp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.quaviren.dldp.R;

import java.util.List;

public class AlertDialogBottomTabAdapter extends BaseAdapter {

    private List<String> strList;
    private Context context;

    public AlertDialogBottomTabAdapter(Context context, List<String> strList) {
        this.context = context;
        this.strList = strList;
    }

    public int getCount() {
        // strList must be non-null; a null list throws here instead of showing an empty list.
        return strList.size();
    }

    public Object getItem(int arg0) {
        return strList.get(arg0);
    }

    public long getItemId(int arg0) {
        return arg0;
    }

    public View getView(int arg0, View arg1, ViewGroup arg2) {
        ViewHolder viewHolder;
        if (arg1 == null) {
            viewHolder = new ViewHolder();
            arg1 = LayoutInflater.from(context).inflate(R.layout.adapter_alert_dialog_bottomtab, null);
            viewHolder.adapter_alert_dialog_text = (TextView) arg1.findViewById(R.id.adapter_alert_dialog_text);
            // The tag holds the ViewHolder, so the else branch gets the TextView back without
            // another lookup.
            arg1.setTag(viewHolder);
        } else
            viewHolder = (ViewHolder) arg1.getTag();

        viewHolder.adapter_alert_dialog_text.setText(strList.get(arg0));

        return arg1;
    }

    class ViewHolder {
        public TextView adapter_alert_dialog_text;
    }
}
