/*
 * Shows one row per physical store of an order in a ListView: name with a localized prefix, first
 * image, address, business hours and recommendation text. Rows are reused through convertView,
 * with the looked-up views cached in a ViewHolder stored as the tag. Tapping the row opens a page
 * in WebViewActivity through jump; tapping the phone icon opens a confirmation dialog whose OK
 * action opens the dialer with the store's first number. Click handlers look up
 * store_physical_list by position at tap time.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quaviren.dldp.R;
import com.quaviren.dldp.activity.WebViewActivity;
import com.quaviren.dldp.constants.ServiceUrlManager;
import com.quaviren.dldp.entity.OrderDetailsXxmdSPLVo;
import com.quaviren.dldp.utils.alert.MyDialog;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class OrderDetailsXxmdAdapter extends BaseAdapter implements DynamicBannersViewFlowAdapter.JumpWebView {
	/**
	 * Must be non-null, because getCount and getView use it with no null check.
	 */
	private List<OrderDetailsXxmdSPLVo> store_physical_list;
	private Context context;
	
	public OrderDetailsXxmdAdapter(Context context, List<OrderDetailsXxmdSPLVo> store_physical_list) {
		this.context = context;
        this.store_physical_list = store_physical_list;
    }

	/**
	 * The row count is the list size; getItemId returns the position itself, so ids are not stable
	 * across list changes.
	 */
	public int getCount() {
		return store_physical_list.size();
	}

	public Object getItem(int position) {
		return store_physical_list.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder = new ViewHolder();
		// Views are looked up only for a freshly inflated row and stored with setTag; a reused
		// convertView gets its holder back through getTag.
		if (convertView == null) {
			holder = new ViewHolder();
			// Inflating with a null parent means the layout params of the layout's root are not
			// applied.
			convertView = LayoutInflater.from(context).inflate(R.layout.adapter_order_details_xxmd, null);
			holder.order_details_xxmd_adapter_name = (TextView) convertView.findViewById(R.id.order_details_xxmd_adapter_name);
            holder.order_details_xxmd_adapter_pic = (ImageView) convertView.findViewById(R.id.order_details_xxmd_adapter_pic);
            holder.order_details_xxmd_adapter_address = (TextView) convertView.findViewById(R.id.order_details_xxmd_adapter_address);
            holder.order_details_xxmd_adapter_details = (TextView) convertView.findViewById(R.id.order_details_xxmd_adapter_details);
            holder.order_details_xxmd_adapter_phone = (ImageView) convertView.findViewById(R.id.order_details_xxmd_adapter_phone);
            holder.order_details_xxmd_adapter_tv_sjtj = (TextView) convertView.findViewById(R.id.order_details_xxmd_adapter_tv_sjtj);
            holder.order_details_xxmd_adapter_ly_all = (LinearLayout) convertView.findViewById(R.id.order_details_xxmd_adapter_ly_all);

            convertView.setTag(holder);
		}else{
			holder  = (ViewHolder) convertView.getTag();
		}

		holder.order_details_xxmd_adapter_name.setText(context.getResources().getString(R.string.order_dianpu)+store_physical_list.get(position).getName());
		// Only the first image is displayed, so images_arr must hold at least one entry or get(0)
		// throws.
		ImageLoader.getInstance().displayImage(store_physical_list.get(position).getImages_arr().get(0), holder.order_details_xxmd_adapter_pic);
		holder.order_details_xxmd_adapter_address.setText(store_physical_list.get(position).getAddress());
        // Business hours and description are shown only when they are non-null and non-empty; otherwise the text is cleared.
        if (store_physical_list.get(position).getBusiness_hours()!=null&&store_physical_list.get(position).getBusiness_hours().length()>0){
            holder.order_details_xxmd_adapter_details.setText("营业时间: "+store_physical_list.get(position).getBusiness_hours());
        }else{
            holder.order_details_xxmd_adapter_details.setText("");
        }
        if (store_physical_list.get(position).getDesc()!=null&&store_physical_list.get(position).getDesc().length()>0){
            holder.order_details_xxmd_adapter_tv_sjtj.setText("商家推荐: "+store_physical_list.get(position).getDesc());
        }else{
            holder.order_details_xxmd_adapter_tv_sjtj.setText("");
        }

        // Tapping anywhere on the row opens the web page titled "地址查阅". The URL is
        // PERSONAL_CENTER_XXMD_MAP with the store's quaviren_id appended.
        holder.order_details_xxmd_adapter_ly_all.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                jump("地址查阅", ServiceUrlManager.PERSONAL_CENTER_XXMD_MAP
                        +store_physical_list.get(position).getQuaviren_id());
            }
        });
	    holder.order_details_xxmd_adapter_phone.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Back press and outside taps cannot close the dialog because setCancelable(false)
				// is set below; Cancel dismisses it explicitly.
				final  MyDialog mDialog = new MyDialog(context,R.style.MyDialog);
				mDialog.setTextTitle(context.getResources().getString(R.string.dialog_wenxintishi));
				// The prompt shows phone1 and phone2 joined with no separator, so "0123" and
				// "4567" give "01234567 ？", while the dial intent below uses phone1 alone.
				mDialog.setTextContent(context.getResources().getString(R.string.dialog_shifoubodahaoma)
						+store_physical_list.get(position).getPhone1()+store_physical_list.get(position).getPhone2()+" ？");
				mDialog.setButtonContent(context.getResources().getString(R.string.dialog_quxiao));
				mDialog.setButtonOk(context.getResources().getString(R.string.dialog_boda));
				mDialog.setOnResultListener(new MyDialog.OnResultListener() {
					public void Ok() {
						// ACTION_DIAL only fills the dialer with the number, and the user still
						// has to place the call, so no call permission is needed.
						Intent intent = new Intent(Intent.ACTION_DIAL);
						intent.setData(Uri.parse("tel:"+store_physical_list.get(position).getPhone1()));
						context.startActivity(intent);
					}
					public void Cancel() {mDialog.dismiss();}
				});
				mDialog.setCancelable(false);
				mDialog.show();
			}
		});
		return convertView;
	}

	/**
	 * Starts WebViewActivity with the page address under the extra "URL" and the page title under
	 * the extra "TITLE".
	 */
	public void jump(String title, String URL) {
        Intent it = new Intent(context,WebViewActivity.class);
        it.putExtra("URL", URL);
        it.putExtra("TITLE", title);
        context.startActivity(it);
    }
	@Override
	public void jump(String title, String URL, Boolean needRemoveTitle, Boolean needRemoveTail) {
	}

    /**
     * A plain holder cached as the row's tag; each field is set once per inflated row.
     */
    public class ViewHolder{
        private TextView order_details_xxmd_adapter_name;//店名
        private ImageView order_details_xxmd_adapter_pic;//店铺图片
        private TextView order_details_xxmd_adapter_address;//地址
        private TextView order_details_xxmd_adapter_details;//详细
        private ImageView order_details_xxmd_adapter_phone;//电话
        private TextView order_details_xxmd_adapter_tv_sjtj;//商家简介
        private LinearLayout order_details_xxmd_adapter_ly_all;//所有点击
    }

}
