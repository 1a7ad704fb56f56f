/*
 * Shows a list of coupons as grid cells and claims a coupon when its name is tapped. getView binds
 * each ContentCouponsVo to a recycled cell showing its face value and title. The name's click
 * listener passes that coupon's id to getShopDetailCouponLqYhq. That method posts the id to the
 * server and reads err_code from the JSON reply. Depending on the code it shows a toast, opens a
 * shop's details page, or sends the user to log in or register.
 */
package com.quaviren.dldp.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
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
import com.quaviren.dldp.activity.LoginActivity;
import com.quaviren.dldp.activity.RegisterActivity;
import com.quaviren.dldp.activity.ShopDetailsActivity;
import com.quaviren.dldp.constants.Constant;
import com.quaviren.dldp.constants.ServiceUrlManager;
import com.quaviren.dldp.entity.ContentCouponsVo;
import com.quaviren.dldp.utils.ToastTools;
import com.quaviren.dldp.utils.service.APPRestClient;

import java.util.List;

public class CouponGridViewAdapter extends BaseAdapter {
	private Context context;

	/**
	 * Backing list kept by reference from the caller; getCount, getItem and getView index straight
	 * into it, so it must not be null.
	 */
	private List<ContentCouponsVo> list;

	public CouponGridViewAdapter(Context context,
			List<ContentCouponsVo> list) {
		this.context = context;
		this.list = list;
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
		// Each cell is inflated once and its two TextViews are cached in a ViewHolder set as the
		// view's tag, so a recycled convertView skips the findViewById lookups.
		ViewHolder holder = null;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.adapter_coupon, null);
			holder.shop_details_coupon_value = (TextView) convertView.findViewById(R.id.shop_details_coupon_value);
			holder.shop_details_coupon_name = (TextView) convertView.findViewById(R.id.shop_details_coupon_name);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// The value gets a yuan sign in front, so a face money of 20 shows as "¥20"; string
		// concatenation turns a null face money into "¥null".
		holder.shop_details_coupon_value.setText("¥" + list.get(position).getFace_money());
		// A null or empty title clears the text, so a recycled cell never keeps the previous
		// coupon's name.
		if (list.get(position).getTitle() != null && !TextUtils.isEmpty(list.get(position).getTitle())) {
			holder.shop_details_coupon_name.setText(list.get(position).getTitle());
		} else {
			holder.shop_details_coupon_name.setText("");
		}
		// A new listener is set on every bind and captures this bind's position, so a recycled
		// cell claims the coupon it now shows.
		holder.shop_details_coupon_name.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				getShopDetailCouponLqYhq(list.get(position).getId());

			}
		});
		return convertView;
	}


	/**
	 * Adds coupon_id to the client's request parameters and POSTs them to the claim endpoint; the
	 * reply is handled asynchronously in onSuccess.
	 */
	public void getShopDetailCouponLqYhq(String coupon_id) {

		RequestParams param  = APPRestClient.getRequestParams();
		param.addBodyParameter("coupon_id", coupon_id);
		new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST,ServiceUrlManager.SHOP_PERSONAL_CENTER_LQ_YHQ,param,new RequestCallBack<String>() {
			@Override
			public void onFailure(HttpException exception, String msg) {
				
			}

			@Override
			public void onLoading(long total, long current, boolean isUploading) {

			}

			@Override
			public void onStart() {

			}

			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {

				Log.e("领取",responseInfo.result);
				// A reply is parsed only when its text contains err_code, otherwise it is just
				// logged; the parse expects a JSON object.
				if (responseInfo.result.contains("err_code")){
					JsonParser jsonParser = new JsonParser();
					JsonObject jsonObject = jsonParser.parse(responseInfo.result).getAsJsonObject();
					if (jsonObject.has("err_code")){
						JsonElement err_code = jsonObject.get("err_code");
						// err_code "0" means the claim succeeded, and the server's err_msg is
						// toasted.
						if (err_code.getAsString().equals("0")){
							// getAsString() gives the message as plain text.
							ToastTools.showShort(jsonObject.get("err_msg").getAsString());
						}else if (err_code.getAsString().equals("30001")){
							// For err_code 30001 the choice rests on err_dom: "2" opens
							// ShopDetailsActivity with err_msg as the SHOP_ID extra, "1" toasts
							// err_msg if present, and any other value does nothing.
							if (jsonObject.get("err_dom").getAsString().equals("2")){
								Intent intent = new Intent(context, ShopDetailsActivity.class);
								intent.putExtra("SHOP_ID", jsonObject.get("err_msg").getAsString());
								context.startActivity(intent);
							}else if (jsonObject.get("err_dom").getAsString().equals("1")){
								if (jsonObject.has("err_msg")){
									ToastTools.showShort(jsonObject.get("err_msg").getAsString());
								}
							}
						}else if (err_code.getAsString().equals("10000")){
							//未登录
							Intent intent = null;
							// For err_code 10000 the register screen opens when Constant.newLogin
							// is set, otherwise the login screen.
							if (Constant.newLogin){
								intent = new Intent(context, RegisterActivity.class);
							}else{
								intent = new Intent(context, LoginActivity.class);
							}
							context.startActivity(intent);
						}else{
							// Any other err_code toasts err_msg when the reply carries one.
							if (jsonObject.has("err_msg")){
								ToastTools.showShort(jsonObject.get("err_msg").getAsString());
							}
						}
					}
				}
			}
		});
	}


	public class ViewHolder {
		private TextView shop_details_coupon_value;
		private TextView shop_details_coupon_name;
	}
}
