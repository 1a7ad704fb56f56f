/*
 * ListView adapter that shows one row per AreaVo and displays only its name. getView reuses a
 * recycled row when it gets one and reads the cached ViewHolder from the row's tag. Inflation and
 * the view lookup therefore run only for new rows. Positions double as item ids.
 */
package com.quaviren.dldp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.quaviren.dldp.R;
import com.quaviren.dldp.utils.address.AreaVo;

import java.util.List;

public class AlertDialogAddressAdapter extends BaseAdapter {

    private List<AreaVo> list;
    private Context context;

    public AlertDialogAddressAdapter(Context context, List<AreaVo> list) {
        this.context = context;
        this.list = list;
    }

    public int getCount() {
        // list must be non-null. The reference is kept as given, so changes to the caller's list
        // appear on the next refresh.
        return list.size();
    }

    public Object getItem(int arg0) {
        return list.get(arg0);
    }

    public long getItemId(int arg0) {
        return arg0;
    }

    public View getView(int arg0, View arg1, ViewGroup arg2) {
        ViewHolder viewHolder;
        if (arg1 == null) {
            viewHolder = new ViewHolder();
            arg1 = LayoutInflater.from(context).inflate(R.layout.adapter_aert_dialog_address, null);
            viewHolder.adapter_aert_dialog_address_text = (TextView) arg1.findViewById(R.id.adapter_aert_dialog_address_text);
            arg1.setTag(viewHolder);
        } else
            viewHolder = (ViewHolder) arg1.getTag();

        // The name is set on every call, so a recycled row never keeps the previous area's text.
        viewHolder.adapter_aert_dialog_address_text.setText(list.get(arg0).getName());

        return arg1;
    }

    public class ViewHolder {
        private TextView adapter_aert_dialog_address_text;
    }
}
