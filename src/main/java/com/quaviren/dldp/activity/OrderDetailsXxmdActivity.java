/*
 * Shows the physical-store entries for one store id. initData reads the id from the launching
 * intent, attaches an adapter over an empty list, and posts the id to the store-details endpoint.
 * Error 30001 redirects, either to MainActivity or to a repeat request with a new id. Any other
 * reply is parsed into entities, and the first entity's list is appended to the adapter's backing
 * list. That list is shared by the adapter and initView, so new rows appear only by changing it
 * and then calling notifyDataSetChanged.
 */
package com.quaviren.dldp.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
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
import com.quaviren.dldp.activity.base.BABaseActivity;
import com.quaviren.dldp.adapter.OrderDetailsXxmdAdapter;
import com.quaviren.dldp.constants.ServiceUrlManager;
import com.quaviren.dldp.entity.OrderDetailsXxmdSPLVo;
import com.quaviren.dldp.entity.OrderDetailsXxmdVo;
import com.quaviren.dldp.utils.service.APPRestClient;
import com.quaviren.dldp.utils.service.ResultManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Description    订单详情 线下门店
 */
public class OrderDetailsXxmdActivity extends BABaseActivity implements View.OnClickListener{

	private View webview_title_topView;
	private LinearLayout webview_title_leftLin;
	private TextView webview_title_text;

	private ListView order_details_listView;
	private OrderDetailsXxmdAdapter orderDetailsXxmdAdapter;

	/**
	 * This is the same instance handed to the adapter in initData. It must be changed in place and
	 * never reassigned, or the adapter would stop seeing updates.
	 */
	private List<OrderDetailsXxmdSPLVo> store_physical_list;
	
	private OrderDetailsXxmdVo orderDetailsXxmdVo;

	private String shopId;	// 门店ID

	@Override
	protected void initGui() {
		webview_title_topView = findViewById(R.id.webview_title_topView);
		webview_title_leftLin = (LinearLayout) findViewById(R.id.webview_title_leftLin);
		webview_title_text = (TextView) findViewById(R.id.webview_title_text);
		order_details_listView = (ListView) findViewById(R.id.order_details_listView);
	}

	@Override
	protected void initData() {
		webview_title_text.setText(getResString(R.string.order_details_xxmd));
		// Relies on initGui having run first, because the line above uses the title view that
		// initGui looks up. getStringExtra returns null when the caller passed no STORE_ID.
		shopId = getIntent().getStringExtra("STORE_ID");
		
		store_physical_list = new ArrayList<>();
		orderDetailsXxmdAdapter = new OrderDetailsXxmdAdapter(activity,store_physical_list);
		order_details_listView.setAdapter(orderDetailsXxmdAdapter);
		
		getOrderXxmdMsg(shopId);
	}

	@Override
	protected void initAction() {
		webview_title_leftLin.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.webview_title_leftLin:
			onBackPressed();
			break;
		}
	}

	/**
	 * 获取线下门店
	 * 
	 */
	public void getOrderXxmdMsg(String storeId){
		RequestParams params = APPRestClient.getRequestParams();
		params.addBodyParameter("store_id",storeId);
		APPRestClient restClient = new APPRestClient();
		restClient.getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.ORDER_DETAILS_XXMD, params, new RequestCallBack<String>() {
			public void onSuccess(ResponseInfo<String> paramResponseInfo) {
				
				JsonObject dataObject = new JsonParser().parse(paramResponseInfo.result).getAsJsonObject();
				String StrCode = dataObject.get("err_code").getAsString();

				// Error 30001 is a redirect. When err_dom is "2", MainActivity opens with err_msg
				// as SHOP_ID. When it is "1", the request repeats with err_msg as the new store
				// id, which runs onStart and shows the progress dialog again. Any other err_dom
				// value does nothing.
				if (StrCode.equals("30001")) {
					JsonElement element = dataObject.get("err_dom");
					if (element.getAsString().equals("2")) {
						Intent intent = new Intent(activity, MainActivity.class);
						intent.putExtra("SHOP_ID",dataObject.get("err_msg").getAsString());
						startActivity(intent);

					} else if (element.getAsString().equals("1")) {
						getOrderXxmdMsg(dataObject.get("err_msg").getAsString());
					}
				} else {
					// Any other err_code goes to ResultManager. Only the first entity is used, and
					// a null or empty result leaves the list as it was.
					List<OrderDetailsXxmdVo> orderXxmdList = new ResultManager<OrderDetailsXxmdVo>().resolveEntity(OrderDetailsXxmdVo.class, paramResponseInfo.result, "线下门店");
					
					if(orderXxmdList != null && !orderXxmdList.isEmpty() && orderXxmdList.get(0) != null){
						orderDetailsXxmdVo = orderXxmdList.get(0);
						initView(orderDetailsXxmdVo);
					}
				}
				// Reached after both branches, so the dialog shown in onStart is also hidden after
				// a redirect.
				hideProgressDialog();
			}

			public void onFailure(HttpException paramHttpException, String paramString) {
				hideProgressDialog();
			}

			public void onStart() {
				showProgressDialog();
			}
			
			@Override
			public void onLoading(long total, long current, boolean isUploading) {
			}
		});
	}
	
	/**
	 *  初始化数据显示
	 * @param vo
	 */
	protected void initView(OrderDetailsXxmdVo vo) {
		if(vo != null){
			// addAll appends without clearing, so each successful response adds its rows after
			// those already in the list.
			store_physical_list.addAll(vo.getStore_physical_list());
			orderDetailsXxmdAdapter.notifyDataSetChanged();
		}
	}

	@Override
	protected int getContentLayout() {
		return R.layout.order_details_xxmd;
	}

}
