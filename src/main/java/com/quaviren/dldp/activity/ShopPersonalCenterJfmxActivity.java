/*
 * Shows a paged list of a user's points records for one store, plus the remaining points total,
 * both fetched from the server by POST. initData reads the store id from the intent, binds an
 * adapter to a list the activity also holds, and requests page 1. Load-more raises the page
 * counter and requests again, and each page's records are appended to that same list. The server
 * may instead answer with code 30001, which either opens the main screen for a store id or repeats
 * the request for another store id. Two header rows open the main screen or a web task page for
 * the current store.
 */
package com.quaviren.dldp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.quaviren.dldp.R;
import com.quaviren.dldp.activity.base.BABaseActivity;
import com.quaviren.dldp.adapter.DynamicBannersViewFlowAdapter;
import com.quaviren.dldp.constants.ServiceUrlManager;
import com.quaviren.dldp.entity.ShopPersonalCenterUserJfmxVo;
import com.quaviren.dldp.entity.ShopPersonalCenterUserPointsVo;
import com.quaviren.dldp.pulltorefresh.XListView;
import com.quaviren.dldp.utils.ToastTools;
import com.quaviren.dldp.utils.Util;
import com.quaviren.dldp.utils.service.APPRestClient;
import com.quaviren.dldp.utils.service.ResultManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 积分明细
 * 
 * 标题
 * 积分
 * 时间
 */
public class ShopPersonalCenterJfmxActivity extends BABaseActivity implements
		View.OnClickListener, XListView.IXListViewListener, DynamicBannersViewFlowAdapter.JumpWebView{

	private LinearLayout webview_title_leftLin;
	private TextView webview_title_text;
	private View webview_title_topView;
	private TextView activity_shop_center_jfmx_tv_syjf;
	private RelativeLayout activity_shop_center_jfmx_ly_yfqh;
	
	private RelativeLayout activity_shop_center_jfmx_ly_mfqz;
	
	private MyListAdapter myListAdapter;
	/**
	 * The adapter holds this same list object, so records appended here show up after
	 * notifyDataSetChanged.
	 */
	private List<ShopPersonalCenterUserPointsVo> shopPersonalCenterUserPointsVos;
	private XListView activity_shop_center_jfmx_lv;
	/**
	 * Posts the pull-gesture work with a 1000 ms delay on the thread that created the activity.
	 */
	private Handler mHandler = new Handler();
	/**
	 * Page number sent as "page". It starts at 1, rises by one on each load-more and drops back by
	 * one on failure while above 1. Only page 1 sets the total points text.
	 */
	private int currPositonForNearby = 1;
	private String shopId;
	
	@Override
	protected int getContentLayout() {
		return R.layout.activity_shop_personal_center_jfmx;
	}

	@Override
	protected void initGui() {
		webview_title_topView = findViewById(R.id.webview_title_topView);
		webview_title_leftLin = (LinearLayout) findViewById(R.id.webview_title_leftLin);
		webview_title_text = (TextView) findViewById(R.id.webview_title_text);
		activity_shop_center_jfmx_tv_syjf = (TextView) findViewById(R.id.activity_shop_center_jfmx_tv_syjf);
		activity_shop_center_jfmx_ly_yfqh = (RelativeLayout) findViewById(R.id.activity_shop_center_jfmx_ly_yfqh);
		activity_shop_center_jfmx_ly_mfqz = (RelativeLayout) findViewById(R.id.activity_shop_center_jfmx_ly_mfqz);
		activity_shop_center_jfmx_lv = (XListView) findViewById(R.id.activity_shop_center_jfmx_lv);
		
		// Both pull gestures are enabled, and their callbacks go to onRefresh and onLoadMore
		// below.
		activity_shop_center_jfmx_lv.setPullRefreshEnable(true);
		activity_shop_center_jfmx_lv.setPullLoadEnable(true);
		activity_shop_center_jfmx_lv.setXListViewListener(this);
	}

	@Override
	protected void initAction() {
		webview_title_leftLin.setOnClickListener(this);
		activity_shop_center_jfmx_ly_yfqh.setOnClickListener(this);
		activity_shop_center_jfmx_ly_mfqz.setOnClickListener(this);
	}

	@Override
	protected void initData() {
		webview_title_text.setText(getResString(R.string.shop_details_jfmx));
		
		// getStringExtra returns null when the extra is absent, and that value then goes into the
		// request and both links.
		shopId = getIntent().getStringExtra("STORE_ID");
		
		shopPersonalCenterUserPointsVos = new ArrayList<ShopPersonalCenterUserPointsVo>();
		myListAdapter = new MyListAdapter(this, shopPersonalCenterUserPointsVos);
		activity_shop_center_jfmx_lv.setAdapter(myListAdapter);
		
		// First request. The counter is still 1, so this call also fills the total points text.
		getShopPersonalCenterUserPointsVoList(shopId);
	}

	@Override
	public void onClick(View v) {
		if(v.getId() == R.id.webview_title_leftLin){
			onBackPressed();
		}else if(v.getId() == R.id.activity_shop_center_jfmx_ly_yfqh){
			// Opens the main screen, passing the store id under the "SHOP_ID" key.
			Intent intent = new Intent(activity, com.quaviren.dldp.activity.MainActivity.class);
			intent.putExtra("SHOP_ID", shopId);
    		startActivity(intent);
		}else if(v.getId() == R.id.activity_shop_center_jfmx_ly_mfqz){
			// Opens the task-center web page for this store. Both flags are false, so
			// WebViewActivity receives false for both removal extras.
			jump("没分去赚", ServiceUrlManager.getServiceBaseUrl() +"/wap/task_center.php?store_id="+shopId, false, false);
		}
	}
	
	@Override
	public void jump(String title, String url) {
		
	}
	
	@Override
	public void jump(String title, String url, Boolean needRemoveTitle, Boolean needRemoveTail) {
		// Passes the flags, URL and title as extras that WebViewActivity reads.
		Intent intent = new Intent(activity, WebViewActivity.class);
		intent.putExtra("NEED_REMOVE_TITLE", needRemoveTitle);
		intent.putExtra("NEED_REMOVE_TAIL", needRemoveTail);
		intent.putExtra("URL", url);
		intent.putExtra("TITLE", title);
		startActivity(intent);
	}
	
	public void getShopPersonalCenterUserPointsVoList(String shopId){
		// The body carries the store id and the current page, and the request goes to
		// SHOP_PERSONAL_CENTER_JFMX.
		RequestParams requestParams = APPRestClient.getRequestParams();
		requestParams.addBodyParameter("store_id", shopId);
		requestParams.addBodyParameter("page", String.valueOf(currPositonForNearby));
		APPRestClient restClient = new APPRestClient();
		restClient.getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.SHOP_PERSONAL_CENTER_JFMX, requestParams, new RequestCallBack<String>() {

			@Override
			public void onStart() {
				// The dialog shown here is hidden at the end of both onSuccess and onFailure. A
				// retry from the 30001 branch starts its own request and shows it again.
				showProgressDialog();
			}

			@Override
			public void onLoading(long total, long current, boolean isUploading) {
			}

			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				JsonParser parser = new JsonParser();
				JsonObject returnObject = parser.parse(responseInfo.result).getAsJsonObject();
				// Code 30001 does not carry records. If err_dom is "2", the main screen opens for
				// the store id in err_msg. If err_dom is "1", the request repeats with err_msg as
				// the store id for that call only, while the shopId field keeps its value. Any
				// other err_dom does nothing besides hiding the dialog.
				if(returnObject.get("err_code").getAsString().equals("30001")){
					if(returnObject.get("err_dom").getAsString().equals("2")){
						Intent intent = new Intent(activity, com.quaviren.dldp.activity.MainActivity.class);
						intent.putExtra("SHOP_ID", returnObject.get("err_msg").getAsString());
						startActivity(intent);
					}else if(returnObject.get("err_dom").getAsString().equals("1")){
						getShopPersonalCenterUserPointsVoList(returnObject.get("err_msg").getAsString());
					}
				}else{
					ResultManager<ShopPersonalCenterUserJfmxVo> resultManager = new ResultManager<ShopPersonalCenterUserJfmxVo>();
					// Only the first parsed element is read. A null result skips every list and
					// text update.
					List<ShopPersonalCenterUserJfmxVo> list = resultManager.resolveEntity(ShopPersonalCenterUserJfmxVo.class, responseInfo.result,"积分明细");
					if(list !=null ){
						shopPersonalCenterUserPointsVos.addAll(list.get(0).getUser_points_list());
						myListAdapter.notifyDataSetChanged();
						// The total is taken from page 1 only. For example, after a load-more to
						// page 2, the text still shows the page-1 value.
						if(currPositonForNearby == 1){
							activity_shop_center_jfmx_tv_syjf.setText(list.get(0).getUser_point());
						}
						
						/* 加载更多 */
						if("false".equals(list.get(0).getNext_page())){
							// A "false" next_page on page 1 stays silent, so an empty first page
							// shows no toast.
							if(currPositonForNearby != 1){
								ToastTools.showShort("没有更多数据啦！");
							}
						}
					}
				}
				hideProgressDialog();
			}

			@Override
			public void onFailure(HttpException error, String msg) {
				// Rolls the counter back after a failed load-more. If a request for page 2 fails,
				// the counter returns to 1, and the next load-more asks for page 2 again.
				if(currPositonForNearby > 1){
					currPositonForNearby = currPositonForNearby - 1;
				}
				ToastTools.showShort("加载失败，请重试");
				hideProgressDialog();
			}
		});
	}

	@Override
	public void onRefresh() {
		// After one second this only ends the pull animations and updates the time label. It sends
		// no request.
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
				// The page is raised before the request reads it. onLoad then runs right away,
				// without waiting for the response.
				currPositonForNearby = currPositonForNearby + 1;
				getShopPersonalCenterUserPointsVoList(shopId);
				onLoad();
			}
		}, 1000);
	}
	
	private void onLoad() {
		// Both indicators are stopped, because the same helper ends either gesture.
		activity_shop_center_jfmx_lv.stopRefresh();
		activity_shop_center_jfmx_lv.stopLoadMore();
		activity_shop_center_jfmx_lv.setRefreshTime(activity.getResources().getString(R.string.pull_up_down_ganggang));
	}
	
	/**
	 * Reads rows straight from the list passed in, so its size is the row count.
	 */
	public class MyListAdapter extends BaseAdapter {
		private Context context;
		private List<ShopPersonalCenterUserPointsVo> list;

		public MyListAdapter(Context context, List<ShopPersonalCenterUserPointsVo> list) {
			this.context = context;
			this.list = list;
		}

		public int getCount() {
			return list.size();
		}

		public Object getItem(int position) {
			return list.get(position);
		}

		public long getItemId(int position) {
			// The row position doubles as the item id.
			return position;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			// A new row is inflated only when there is no recycled view. A recycled view brings
			// its cached holder through the tag.
			if (convertView == null) {
				holder = new ViewHolder();
				convertView = LayoutInflater.from(context).inflate(R.layout.adapter_shop_personal_center_jfmx, null);
				holder.adapter_shop_personal_center_jfmx_tv_nr = (TextView) convertView.findViewById(R.id.adapter_shop_personal_center_jfmx_tv_nr);
				holder.adapter_shop_personal_center_jfmx_tv_jf = (TextView) convertView.findViewById(R.id.adapter_shop_personal_center_jfmx_tv_jf);
				holder.adapter_shop_personal_center_jfmx_tv_sj = (TextView) convertView.findViewById(R.id.adapter_shop_personal_center_jfmx_tv_sj);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			holder.adapter_shop_personal_center_jfmx_tv_nr.setText(list.get(position).getType_txt());
			holder.adapter_shop_personal_center_jfmx_tv_jf.setText(list.get(position).getPoints());
			// The timestamp string is parsed as a long before formatting, so a non-numeric value
			// throws NumberFormatException here.
			holder.adapter_shop_personal_center_jfmx_tv_sj.setText(Util.convert2(Long.parseLong(list.get(position).getTimestamp())));
			return convertView;
		}
		
		/**
		 * Caches the three text views of a row: type text, points and time.
		 */
		public class ViewHolder {
			private TextView adapter_shop_personal_center_jfmx_tv_nr;
			private TextView adapter_shop_personal_center_jfmx_tv_jf;
			private TextView adapter_shop_personal_center_jfmx_tv_sj;
		}
	}
}
