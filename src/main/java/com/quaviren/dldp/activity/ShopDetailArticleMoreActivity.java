/*
 * Shows a paged list of users for a store in a pull-to-refresh list, with each page fetched by
 * POST from the server. initData takes the store id from Constant.StoreId, binds user_list to the
 * adapter and asks for page 1. After that, each onLoadMore advances currPositon and appends the
 * next page to the same list. Every request reads currPositon as its page number, and a failed
 * request steps it back. A response carrying error code 30001 either opens MainActivity or repeats
 * the request with the store id given in err_msg.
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
import com.quaviren.dldp.adapter.ShopDetailArticleMoreAdapter;
import com.quaviren.dldp.constants.Constant;
import com.quaviren.dldp.constants.ServiceUrlManager;
import com.quaviren.dldp.entity.ShopDetailArticleListVo;
import com.quaviren.dldp.entity.ShopDetailArticleMoreVo;
import com.quaviren.dldp.pulltorefresh.XListView;
import com.quaviren.dldp.utils.ToastTools;
import com.quaviren.dldp.utils.Util;
import com.quaviren.dldp.utils.service.APPRestClient;
import com.quaviren.dldp.utils.service.ResultManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 店铺详情
 * 店铺动态
 *
 */
public class ShopDetailArticleMoreActivity extends BABaseActivity implements View.OnClickListener, XListView.IXListViewListener {
	private View webview_title_topView;
	private LinearLayout webview_title_leftLin;
	private TextView webview_title_text;
	private XListView lv_shopDetailArticleMore;
	/**
	 * Backing list shared with the adapter; pages are only appended to it, so it grows with each
	 * load-more and is never cleared here.
	 */
	private List<ShopDetailArticleListVo> article_list;
	private ShopDetailArticleMoreAdapter shopDetailArticleMoreAdapter;
	private Handler mHandler = new Handler();
	/**
	 * 1-based page number sent as the "page" parameter; onLoadMore raises it and a failed request
	 * lowers it again, never below 1.
	 */
	private int currPositon = 1;
	private String shopId;
	@Override
	protected void initGui() {
		webview_title_topView = findViewById(R.id.webview_title_topView);
		webview_title_leftLin = (LinearLayout) findViewById(R.id.webview_title_leftLin);
		webview_title_text = (TextView) findViewById(R.id.webview_title_text);
		lv_shopDetailArticleMore = (XListView) findViewById(R.id.lv_shopDetailArticleMore);
		lv_shopDetailArticleMore.setPullRefreshEnable(true);
		lv_shopDetailArticleMore.setPullLoadEnable(true);
		// Both pull-down refresh and pull-up load-more are enabled and routed to this activity's
		// onRefresh and onLoadMore.
		lv_shopDetailArticleMore.setXListViewListener(this);
	}

	@Override
	protected void initData() {
		webview_title_text.setText("店铺动态");
		//获取id
		shopId = Constant.StoreId;
		//集合对象
		article_list = new ArrayList<ShopDetailArticleListVo>();
		//进行适配
		shopDetailArticleMoreAdapter = new ShopDetailArticleMoreAdapter(activity,article_list);
		// The adapter is attached before the first request so notifyDataSetChanged in the callback
		// redraws this same list.
		lv_shopDetailArticleMore.setAdapter(shopDetailArticleMoreAdapter);
		//获取店铺动态消息
		getDpdtMsg(shopId);
	}
	/**
	 * 获取店铺动态消息
	 * @param shopId
	 */
	public void getDpdtMsg(String shopId) {
		//请求配置
		RequestParams params = APPRestClient.getRequestParams();
		params.addBodyParameter("store_id", shopId);
		// The page is read once, when the request is built; a later change to currPositon does not
		// alter a request already sent.
		params.addBodyParameter("page",String.valueOf(currPositon));
		APPRestClient client = new APPRestClient();
		//请求对象
		HttpUtils http = client.getHttpClient();
		http.send(HttpRequest.HttpMethod.POST, ServiceUrlManager.SHOP_DETAIL_DPDT, params, new RequestCallBack<String>() {
			@Override
			public void onStart() {
				showProgressDialog();
			}
			@Override
			public void onLoading(long total, long current, boolean isUploading) {
			}

			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				Util.logE("获取店铺详情店铺动态列表接口",responseInfo.result);
				//动态解析json，判断是否有错误码（30001）
				JsonParser parser = new JsonParser();
				// The body is first parsed generically so the error envelope can be checked before
				// the typed parse; a body without an err_code member fails at the next lines.
				JsonElement el = parser.parse(responseInfo.result);
				JsonObject jo = el.getAsJsonObject();
				String err_code = jo.get("err_code").getAsString();
				if(err_code.equals("30001")){
		    		String err_dom = jo.get("err_dom").getAsString();
		    		// err_dom picks the reaction to code 30001: "2" opens MainActivity with
		    		// err_msg passed as SHOP_ID, "1" resends with err_msg as the store id, and any
		    		// other value does nothing more.
		    		if(err_dom.equals("2")){
		    			Intent intent = new Intent(activity,MainActivity.class);
		    			//带门店ID
		    			intent.putExtra("SHOP_ID", jo.get("err_msg").getAsString());
		    			startActivity(intent);
		    		}else{
		    			if(err_dom.equals("1")){
		    				// The alternate id applies to this request only; the shopId field
		    				// keeps Constant.StoreId, so later load-more pages still use the
		    				// original id.
		    				getDpdtMsg(jo.get("err_msg").getAsString());
		    			}
		    		}
		    	}else{
					ResultManager<ShopDetailArticleMoreVo> entityManager = new ResultManager<ShopDetailArticleMoreVo>();
					// Only the first parsed entity is read, and its article_list is appended to
					// the shown items.
					List<ShopDetailArticleMoreVo> list = entityManager.resolveEntity(ShopDetailArticleMoreVo.class, responseInfo.result,"店铺动态列表");
					if(list != null){
						if(list.get(0) != null){
							if(list.get(0).getArticle_list().size() > 0){
								article_list.addAll(list.get(0).getArticle_list());
							}
							shopDetailArticleMoreAdapter.notifyDataSetChanged();
							// The message is skipped on page 1, so a first page with next_page
							// "false" shows nothing; the same value on page 3 shows the toast.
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
				// Undoes the increment from onLoadMore so the next pull asks for the same page
				// again; e.g. a failed page 3 leaves currPositon at 2.
				if (currPositon > 1) {
					currPositon--;
				}
				hideProgressDialog();
			}

		});
	}
	@Override
	protected void initAction() {
		webview_title_leftLin.setOnClickListener(this);
	}

	@Override
	protected int getContentLayout() {
		return R.layout.activity_shop_detail_article_more;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.webview_title_leftLin:
				onBackPressed();
				break;
		}
	}
	
	/**************************XListView start**************************/
	@Override
	public void onRefresh() {
		// Refresh only closes the header after one second; it neither resets currPositon nor
		// fetches again.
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
				// The page is advanced before getDpdtMsg builds its request, so the new number is
				// what gets sent.
				currPositon++;
				getDpdtMsg(shopId);
				// The indicators stop right after the request is queued, not when its response
				// arrives.
				onLoad();
			}
		}, 1000);
	}
	/**
	 * Closes both the header and the footer and stamps the refresh-time label, whichever gesture
	 * started it.
	 */
	private void onLoad() {
		lv_shopDetailArticleMore.stopRefresh();
		lv_shopDetailArticleMore.stopLoadMore();
		lv_shopDetailArticleMore.setRefreshTime(activity.getResources().getString(
				R.string.pull_up_down_ganggang));
	}
	/**************************XListView end**************************/
}
