/*
 * Lists the users tied to a store, fetched by POST one page at a time into a pull-to-refresh list.
 * initData reads the store id from Constant.StoreId, attaches the adapter to user_list and
 * requests page 1. After that, each onLoadMore raises currPositon and sends it, and each reply is
 * appended to user_list. The error code 30001 is handled before the typed parse: it either opens
 * MainActivity or re-requests with the id found in err_msg. A failed request rolls the page back
 * only if no newer page has been asked for since.
 */
package com.quaviren.dldp.activity;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.quaviren.dldp.R;
import com.quaviren.dldp.activity.base.BABaseActivity;
import com.quaviren.dldp.adapter.ShopDetailScwdAdapter;
import com.quaviren.dldp.constants.Constant;
import com.quaviren.dldp.constants.ServiceUrlManager;
import com.quaviren.dldp.entity.ShopDetailScwdUserList;
import com.quaviren.dldp.entity.ShopDetailScwdVo;
import com.quaviren.dldp.pulltorefresh.XListView;
import com.quaviren.dldp.utils.ToastTools;
import com.quaviren.dldp.utils.Util;
import com.quaviren.dldp.utils.service.APPRestClient;
import com.quaviren.dldp.utils.service.ResultManager;

import java.util.ArrayList;
import java.util.List;

/**                 
 * 
 * 店铺详情
 * 我的收藏
 * 文件名：ShopDetailScwdActivity.java  
 */
public class ShopDetailScwdActivity extends BABaseActivity implements View.OnClickListener, XListView.IXListViewListener {
	private View webview_title_topView;
	private LinearLayout webview_title_leftLin;
	private TextView webview_title_text;
	private Handler mHandler = new Handler();
	private XListView lv_shopDetailScwd;
	/**
	 * Current page number, starting at 1; shared by load-more, the request builder and the failure
	 * rollback.
	 */
	private int currPositon = 1;
	private ShopDetailScwdAdapter shopDetailScwdAdapter;
	/**
	 * Adapter data; replies are added onto it, so it holds every page loaded so far.
	 */
	private List<ShopDetailScwdUserList> user_list;
	private String shopId;
	@Override
	protected void initGui() {
		webview_title_topView = findViewById(R.id.webview_title_topView);
		webview_title_leftLin = (LinearLayout) findViewById(R.id.webview_title_leftLin);
		webview_title_text = (TextView) findViewById(R.id.webview_title_text);
		lv_shopDetailScwd = (XListView) findViewById(R.id.lv_shopDetailScwd);
		lv_shopDetailScwd.setPullRefreshEnable(true);
		lv_shopDetailScwd.setPullLoadEnable(true);
		// Pull gestures call back into onRefresh and onLoadMore below.
		lv_shopDetailScwd.setXListViewListener(this);
	}

	@Override
	protected void initData() {
		webview_title_text.setText(getResString(R.string.personal_center_wodeshoucang));
		//获取id
		shopId = Constant.StoreId;
		//集合对象
		user_list = new ArrayList<ShopDetailScwdUserList>();
		//进行适配
		shopDetailScwdAdapter = new ShopDetailScwdAdapter(activity,user_list);
		// Bound before the first request so notifyDataSetChanged in the callback refreshes this
		// list.
		lv_shopDetailScwd.setAdapter(shopDetailScwdAdapter);
		//获取店铺收藏信息
		getScwdMsg(shopId);
	}

	@Override
	protected void initAction() {
		webview_title_leftLin.setOnClickListener(this);
	}

	@Override
	protected int getContentLayout() {
		return R.layout.activity_shop_detail_scwd;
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
	 *  获取店铺详情店-收藏-我的
	 * @param shopId
	 */
	public void getScwdMsg(String shopId) {
		//请求配置
		RequestParams params = APPRestClient.getRequestParams();
		params.addBodyParameter("store_id", shopId);
		params.addBodyParameter("page",String.valueOf(currPositon));
		// Records which page this request asked for, so the failure handler can tell whether
		// currPositon has moved on since.
		final int page = currPositon;
		APPRestClient client = new APPRestClient();
		//请求对象
		HttpUtils http = client.getHttpClient();
		http.send(HttpRequest.HttpMethod.POST, ServiceUrlManager.SHOP_DETAIL_SCWD, params, new RequestCallBack<String>() {
			@Override
			public void onStart() {
				showProgressDialog();
			}
			@Override
			public void onLoading(long total, long current, boolean isUploading) {
			}

			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				Util.logE("获取店铺详情收藏我的接口",responseInfo.result);
				JsonParser parser = new JsonParser();
				JsonElement el = parser.parse(responseInfo.result);
		    	JsonObject jo = el.getAsJsonObject();
		    	// A body that is not a JSON object with err_code throws here, before any entity
		    	// parsing.
		    	String err_code = jo.get("err_code").getAsString();
		    	if(err_code.equals("30001")){
		    		String err_dom = jo.get("err_dom").getAsString();
		    		// With code 30001, err_dom "2" opens MainActivity passing err_msg as SHOP_ID,
		    		// "1" repeats the request with err_msg as the store id, and other values are
		    		// ignored.
		    		if(err_dom.equals("2")){
		    			Intent intent = new Intent(activity,MainActivity.class);
		    			intent.putExtra("SHOP_ID", jo.get("err_msg").getAsString());
		    			startActivity(intent);
		    		}else{
		    			if(err_dom.equals("1")){
		    				// The shopId field is not updated, so later pages are still requested
		    				// for Constant.StoreId.
		    				getScwdMsg(jo.get("err_msg").getAsString());
		    			}
		    		}
		    	}else{
					ResultManager<ShopDetailScwdVo> entityManager = new ResultManager<ShopDetailScwdVo>();
					// Only element 0 of the parsed result is used.
					List<ShopDetailScwdVo> list = entityManager.resolveEntity(ShopDetailScwdVo.class, responseInfo.result,"我的收藏-店铺");
					if(list != null){
						if(list.get(0) != null){
							//将返回的数据添加到集合中
							if(list.get(0).getUser_list().size() > 0){
								user_list.addAll(list.get(0).getUser_list());
							}
							//数据发生改变，则刷新ListView
							shopDetailScwdAdapter.notifyDataSetChanged();
							// Shown only beyond page 1; e.g. next_page "false" on page 2 shows the
							// toast, while on page 1 it stays silent.
							if("false".equals(list.get(0).getNext_page()) && currPositon != 1){
								ToastTools.showShort("没有更多数据啦！");
							}
						}
					}
		    	}
				hideProgressDialog();
			}

			@Override
			public void onFailure(HttpException error, String msg) {
				// Rolls back only when this request's page is still current; e.g. if page 3 fails
				// after a later pull already set currPositon to 4, nothing changes, while a failed
				// page 3 with currPositon 3 drops it to 2.
				if(page > 1 && currPositon == page){
					currPositon--;
				}
				hideProgressDialog();
			}

		});
	}
	/**************************XListView start**************************/
	@Override
	public void onRefresh() {
		// After one second this only hides the refresh header; no data is re-fetched and the page
		// is not reset.
		mHandler.postDelayed(new Runnable() {

			@Override
			public void run() {
				onLoad();
			}
		}, 1000);
	}

	@Override
	public void onLoadMore() {
		mHandler.postDelayed(new Runnable() {

			@Override
			public void run() {
				// Incremented first so getScwdMsg sends, and captures, the new page.
				currPositon++;
				getScwdMsg(shopId);
				// The footer is closed once the request is sent, without waiting for its reply.
				onLoad();
			}
		}, 1000);
	}
	/**
	 * Clears both pull states and sets the refresh-time text from a string resource.
	 */
	private void onLoad() {
		lv_shopDetailScwd.stopRefresh();
		lv_shopDetailScwd.stopLoadMore();
		lv_shopDetailScwd.setRefreshTime(activity.getResources().getString(
				R.string.pull_up_down_ganggang));
	}
	/**************************XListView end**************************/
}
