/*
 * Adapter for a dialog's string list, one text row per entry. Rows are reused through the
 * ViewHolder stored in each view's tag, so inflation and view lookups happen only for new rows.
 * The position doubles as the item id.
 */
package com.quaviren.dldp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quaviren.dldp.R;

import java.util.List;

public class AlertDialogListAdapter extends BaseAdapter {

    private List<String> strList;
    private Context context;

    public AlertDialogListAdapter(Context context, List<String> strList) {
        this.context = context;
        this.strList = strList;
    }

    public int getCount() {
        // strList must be non-null. Its size and contents are read live, so edits to the caller's
        // list show after notifyDataSetChanged.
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
            arg1 = LayoutInflater.from(context).inflate(R.layout.adapter_alert_dialog_list_item, null);
            viewHolder.adapter_alert_dialog_title = (LinearLayout) arg1.findViewById(R.id.adapter_alert_dialog_title);
            viewHolder.adapter_alert_dialog_list_item_text = (TextView) arg1
                    .findViewById(R.id.adapter_alert_dialog_list_item_text);
            arg1.setTag(viewHolder);
        } else
            viewHolder = (ViewHolder) arg1.getTag();

        // The text is set on every call, new row or reused, so a recycled row never keeps the
        // previous entry's string.
        viewHolder.adapter_alert_dialog_list_item_text.setText(strList.get(arg0));

        return arg1;
    }

    class ViewHolder {
        public TextView adapter_alert_dialog_list_item_text;
        private LinearLayout adapter_alert_dialog_title;
    }
}
