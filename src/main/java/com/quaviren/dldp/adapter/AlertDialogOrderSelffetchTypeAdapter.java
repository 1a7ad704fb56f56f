/*
 * ListView adapter for a dialog that lists OrderPaySelffetchListVo entries, each row showing a
 * prefixed name, logo, address and description. Two row controls act on that row's entry. Choose
 * passes the entry to the mListener of the owning AlertDialogOrderSelffetchType. The phone icon
 * opens a confirming MyDialog whose Ok action starts the dialer with the entry's tel value. Rows
 * are reused through a ViewHolder held in the view tag.
 */
package com.quaviren.dldp.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.quaviren.dldp.R;
import com.quaviren.dldp.entity.OrderPaySelffetchListVo;
import com.quaviren.dldp.utils.alert.AlertDialogOrderSelffetchType;
import com.quaviren.dldp.utils.alert.MyDialog;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class AlertDialogOrderSelffetchTypeAdapter extends BaseAdapter {
    private Context context;
    /**
     * Owning dialog; its mListener receives the chosen entry, so that field must be non-null
     * before a choose tap or the click throws.
     */
    private AlertDialogOrderSelffetchType alertDialogOrderSelffetchType;
    private List<OrderPaySelffetchListVo> list;

    public AlertDialogOrderSelffetchTypeAdapter(Context context, List<OrderPaySelffetchListVo> list,
                                                AlertDialogOrderSelffetchType alertDialogOrderSelffetchType) {
        this.context = context;
        this.list = list;
        this.alertDialogOrderSelffetchType = alertDialogOrderSelffetchType;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = new ViewHolder();
        View view;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.alert_dialog_order_selffetch_type_adapter, null);
            viewHolder.alert_dialog_order_selffetch_type_adapter_name = (TextView) view
                    .findViewById(R.id.alert_dialog_order_selffetch_type_adapter_name);
            viewHolder.alert_dialog_order_selffetch_type_adapter_choose = (TextView) view
                    .findViewById(R.id.alert_dialog_order_selffetch_type_adapter_choose);
            viewHolder.alert_dialog_order_selffetch_type_adapter_pic = (ImageView) view
                    .findViewById(R.id.alert_dialog_order_selffetch_type_adapter_pic);
            viewHolder.alert_dialog_order_selffetch_type_adapter_address = (TextView) view
                    .findViewById(R.id.alert_dialog_order_selffetch_type_adapter_address);
            viewHolder.alert_dialog_order_selffetch_type_adapter_details = (TextView) view
                    .findViewById(R.id.alert_dialog_order_selffetch_type_adapter_details);
            viewHolder.alert_dialog_order_selffetch_type_adapter_phone = (ImageView) view
                    .findViewById(R.id.alert_dialog_order_selffetch_type_adapter_phone);
            view.setTag(viewHolder);
        } else {
            view = convertView;
            viewHolder = (ViewHolder) view.getTag();
        }

        // The name is shown after a prefix string read from resources on each bind.
        viewHolder.alert_dialog_order_selffetch_type_adapter_name
                .setText(context.getResources().getString(R.string.order_dianpu) + list.get(position).getName());
        // ImageLoader loads the logo from the entry's URI into the row's image view
        // asynchronously; getView returns without waiting for it.
        ImageLoader.getInstance().displayImage(list.get(position).getLogo(),
                viewHolder.alert_dialog_order_selffetch_type_adapter_pic);
        viewHolder.alert_dialog_order_selffetch_type_adapter_address.setText(list.get(position).getAddress());

        viewHolder.alert_dialog_order_selffetch_type_adapter_details.setText(list.get(position).getDesc());
        // Listeners are set again on every bind, so a recycled row's buttons act on the current
        // position, not the one the row was first built for.
        viewHolder.alert_dialog_order_selffetch_type_adapter_choose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The entry is read from list at click time, so list must still hold this position
                // when the user taps.
                alertDialogOrderSelffetchType.mListener.ChooseItem(list.get(position));
            }
        });
        viewHolder.alert_dialog_order_selffetch_type_adapter_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap builds a fresh confirmation dialog with the entry's number in its text,
                // plus cancel and dial buttons.
                final MyDialog mDialog = new MyDialog(context, R.style.MyDialog);
                mDialog.setTextTitle(context.getResources().getString(R.string.dialog_wenxintishi));
                mDialog.setTextContent(
                        context.getResources().getString(R.string.dialog_shifoubodahaoma) + list.get(position).getTel() + " ？");
                mDialog.setButtonContent(context.getResources().getString(R.string.dialog_quxiao));
                mDialog.setButtonOk(context.getResources().getString(R.string.dialog_boda));
                mDialog.setOnResultListener(new MyDialog.OnResultListener() {
                    @Override
                    public void Ok() {
                        // Ok closes the dialog first, then opens the dialer. ACTION_DIAL only
                        // fills in the number; the user still places the call, so no call
                        // permission is needed.
                        mDialog.cancel();
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        // The tel URI is the stored number appended to the scheme, with no
                        // formatting.
                        intent.setData(Uri.parse("tel:" + list.get(position).getTel()));
                        context.startActivity(intent);
                    }

                    @Override
                    public void Cancel() {
                        // Cancel closes the dialog without dialing.
                        mDialog.dismiss();
                    }
                });
                // With cancelable off, the back key and outside taps do not close the dialog; only
                // its two buttons do.
                mDialog.setCancelable(false);
                mDialog.show();
            }
        });
        return view;
    }

    /**
     * Caches the row's views. They are filled once when a row is inflated and read back from the
     * tag when the row is reused.
     */
    public class ViewHolder {
        private TextView alert_dialog_order_selffetch_type_adapter_name;
        private TextView alert_dialog_order_selffetch_type_adapter_choose;
        private ImageView alert_dialog_order_selffetch_type_adapter_pic;
        private TextView alert_dialog_order_selffetch_type_adapter_address;
        private TextView alert_dialog_order_selffetch_type_adapter_details;
        private ImageView alert_dialog_order_selffetch_type_adapter_phone;

    }
}
