/*
 * Lists the user's addresses inside SwitchAddressDialog, marks one row as chosen and lets a tap
 * pick an address. A tap first hands the address to the dialog's mListener through ChooseItem,
 * then posts that address's id to the server as the new default. The reply is parsed only when its
 * text mentions err_code. Code 0 calls BRDConstant.orderForGoodsActivityBRD, code 30001 with
 * err_dom "2" opens the shop page named by err_msg, and other codes are ignored.
 */
package com.quaviren.dldp.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.quaviren.dldp.R;
import com.quaviren.dldp.activity.ShopDetailsActivity;
import com.quaviren.dldp.constants.BRDConstant;
import com.quaviren.dldp.constants.ServiceUrlManager;
import com.quaviren.dldp.entity.UserAddressVo;
import com.quaviren.dldp.utils.ToastTools;
import com.quaviren.dldp.utils.alert.SwitchAddressDialog;
import com.quaviren.dldp.utils.service.APPRestClient;

import java.util.List;

/**
 * 切换地址时显示地址的adapter
 */
public class SwitchAddressListAdapter extends BaseAdapter {
	private Context context;
	private List<UserAddressVo> list;
	private SwitchAddressDialog switchAddressDialog;
	/**
	 * Index of the row drawn with the selected icon; it starts at 0, so the first row shows as
	 * chosen.
	 */
	private int choosePosition = 0;

	public SwitchAddressListAdapter(Context context, List<UserAddressVo> list,
			SwitchAddressDialog switchAddressDialog) {
		super();
		this.context = context;
		this.list = list;
		this.switchAddressDialog = switchAddressDialog;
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

	public class ViewHolder {
		private TextView adapter_switch_address_name,
				adapter_switch_address_tel, adapter_switch_address_address;
		private ImageView adapter_switch_address_default;
		private RelativeLayout switch_address_layout;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder = new ViewHolder();
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.adapter_switch_address_dialog, null);
			viewHolder.adapter_switch_address_name = (TextView) convertView
					.findViewById(R.id.adapter_switch_address_name);
			viewHolder.adapter_switch_address_tel = (TextView) convertView
					.findViewById(R.id.adapter_switch_address_tel);
			viewHolder.adapter_switch_address_address = (TextView) convertView
					.findViewById(R.id.adapter_switch_address_address);
			viewHolder.adapter_switch_address_default = (ImageView) convertView
					.findViewById(R.id.adapter_switch_address_default);
			viewHolder.switch_address_layout = (RelativeLayout) convertView.findViewById(R.id.switch_address_layout);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		
		// Only the row whose position equals choosePosition gets selected_grey; all others get
		// order_yx_w.
		if(choosePosition == position){
			viewHolder.adapter_switch_address_default.setImageResource(R.drawable.selected_grey);
		}else {
			viewHolder.adapter_switch_address_default.setImageResource(R.drawable.order_yx_w);
		}

		viewHolder.adapter_switch_address_name.setText(list.get(position)
				.getName());
		viewHolder.adapter_switch_address_tel.setText(list.get(position)
				.getTel());
		// Address text joins province, city, area and street with two spaces between each, e.g. "P
		// C  A  street".
		viewHolder.adapter_switch_address_address.setText(list.get(position)
				.getProvince_txt()
				+ "  "
				+ list.get(position).getCity_txt()
				+ "  "
				+ list.get(position).getArea_txt()
				+ "  "
				+ list.get(position).getAddress());

		/**
		 * 监听地址 点击切换
		 */
		viewHolder.switch_address_layout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The dialog's listener receives the chosen address before the default-address
				// request is sent, and the request's outcome does not change that choice.
				switchAddressDialog.mListener.ChooseItem(list.get(position));
				setDefualtAddress(position, list.get(position).getAddress_id());
			}
		});
		return convertView;
	}

	/**
	 * 设置为当前默认地址
	 */
	private void setDefualtAddress(int choosePosition, String address_id) {
		// Common request parameters come from APPRestClient, with the address id added as a body
		// field.
		RequestParams params = APPRestClient.getRequestParams();
		params.addBodyParameter("address_id", address_id);

		// The POST runs asynchronously; onStart, onLoading and onFailure do nothing, so a failed
		// request shows no message.
		new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST,
				ServiceUrlManager.SET_DEFUALT_ADDRESS, params,
				new RequestCallBack<String>() {

					@Override
					public void onStart() {
					}

					@Override
					public void onLoading(long total, long current,
							boolean isUploading) {
					}

					@Override
					public void onSuccess(ResponseInfo<String> responseInfo) {
						// The raw text must contain err_code before it is parsed as a JSON object;
						// any other reply is dropped unparsed.
						if (responseInfo.result.contains("err_code")) {
							JsonParser parser = new JsonParser();
							JsonObject json = parser.parse(responseInfo.result.toString()).getAsJsonObject();
							if (json.has("err_code")) {
								JsonElement errCode = json.get("err_code");
								// err_code is compared through getAsString, so a numeric 0 and the
								// string "0" both match.
								if (errCode.getAsString().equals("0")) {
									BRDConstant.orderForGoodsActivityBRD(context);
								}  else if (errCode.getAsString().equals("30001")) {
									// For 30001 a shop page opens only when err_dom is "2", with
									// err_msg used as SHOP_ID; other err_dom values do nothing.
									if (json.get("err_dom")
											.getAsString().equals("2")) {
										Intent it = new Intent(context,	ShopDetailsActivity.class);
										it.putExtra("SHOP_ID", json.get("err_msg").getAsString());
										context.startActivity(it);
									}
								} 
							} else if (json.has("err_msg")) {
								// Reached only when the text contains err_code but the parsed
								// object has no such top-level key; err_msg is shown through
								// toString, which gives its JSON form.
								ToastTools.showShort(json.get("err_msg").toString());
							}

						}
					}

					@Override
					public void onFailure(HttpException error, String msg) {
					}
				});
	}

}
