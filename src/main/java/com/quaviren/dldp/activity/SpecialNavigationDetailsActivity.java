/*
 * Shows one navigation subject: its picture, name and description plus a product list, fetched by
 * posting store_id and subject_id to SHOP_MAIN_LIST_DETAILS. initData works out the ids, loads the
 * bar animations, sends the request and measures the bottom bar held inside the scroll content.
 * The response callback either redirects on err_code 30001, as the navigation screen does, or
 * stores the first result and calls setData. While the user drags, TouchListenerImpl swaps between
 * that in-content bar and a floating copy, depending on whether the in-content bar has scrolled
 * into view.
 */
package com.quaviren.dldp.activity;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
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
import com.quaviren.dldp.adapter.SpecialNavigationDetailsAdapter;
import com.quaviren.dldp.constants.ServiceUrlManager;
import com.quaviren.dldp.entity.SpecialNavigationDetailsVo;
import com.quaviren.dldp.utils.ListviewHelper;
import com.quaviren.dldp.utils.ToastTools;
import com.quaviren.dldp.utils.service.APPRestClient;
import com.quaviren.dldp.utils.service.ResultManager;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class SpecialNavigationDetailsActivity extends BABaseActivity implements View.OnClickListener{

	/** 顶部view */
	private View webview_title_topView;
	/** 返回键 */
	private LinearLayout webview_title_leftLin;
	/** 标题title */
	private TextView webview_title_text;
	/** 主体scrollView */
	private ScrollView special_navigation_details_scrollView;
	/**
	 * Two copies of the bottom bar, one inside the scroll content and one floating; the touch
	 * listener keeps only one of them shown at a time.
	 */
	private LinearLayout special_navigation_details_scrollView_bottomLin;
	private LinearLayout special_navigation_details_bottomLin;
	private ImageView special_navigation_details_pic;
	private TextView special_navigation_details_name;
	private TextView special_navigation_details_introduction;
	private ListView special_navigation_details_listView;
	/**
	 * Loaded in initData and shared by both bars, so each swap plays the show animation on one bar
	 * and the dismiss animation on the other.
	 */
	private Animation animationShow ;
	private Animation animationDismiss;
	/**
	 * Natural height of the in-content bar, measured once in initData. The touch listener uses it
	 * as the distance from the content's end at which that bar comes into view.
	 */
	private int bottomLinHeight;
	
	/** 主页面id */
	private String storeId;
	/** 导航id */
	private String subjectId;
	/** 页面数据 */
	private SpecialNavigationDetailsVo specialNavigationDetailsVo;
	
	/**
	 * Set when the server redirects with err_dom "1"; initData then uses otherStoreId in place of
	 * the STORE_ID extra.
	 */
	private String dom;
	private String otherStoreId;

	@Override
	protected void initGui() {
		webview_title_topView = findViewById(R.id.webview_title_topView);
		webview_title_leftLin = (LinearLayout) findViewById(R.id.webview_title_leftLin);
		webview_title_text = (TextView) findViewById(R.id.webview_title_text);
		special_navigation_details_scrollView = (ScrollView) findViewById(R.id.special_navigation_details_scrollView);
		special_navigation_details_pic = (ImageView) findViewById(R.id.special_navigation_details_pic);
		special_navigation_details_name = (TextView) findViewById(R.id.special_navigation_details_name);
		special_navigation_details_introduction = (TextView) findViewById(R.id.special_navigation_details_introduction);
		special_navigation_details_listView = (ListView) findViewById(R.id.special_navigation_details_listView);	
		special_navigation_details_scrollView_bottomLin = (LinearLayout) findViewById(R.id.special_navigation_details_scrollView_bottomLin);
		special_navigation_details_bottomLin = (LinearLayout) findViewById(R.id.special_navigation_details_bottomLin);
	}

	@Override
	protected int getContentLayout() {
		return R.layout.activity_special_navigation_details;
	}

	@Override
	protected void initAction() {
		webview_title_leftLin.setOnClickListener(this);
		special_navigation_details_scrollView.setOnTouchListener(new TouchListenerImpl());
	}

	@Override
	protected void initData() {
		webview_title_text.setText(getResString(R.string.title_daohangxiangqing));
		if ("1".equals(dom)) {
			storeId = otherStoreId;
		}else {
			storeId = getIntent().getStringExtra("STORE_ID");
		}
		subjectId = getIntent().getStringExtra("SUBJECT_ID");
		animationShow = AnimationUtils.loadAnimation(this, R.anim.dialog_bottom_enter_1000);
		animationDismiss = AnimationUtils.loadAnimation(this, R.anim.dialog_bottom_exit_1000);
		getNavigationDetailsInterface();
		// UNSPECIFIED specs with size 0 let the bar report its natural height before any layout
		// pass, when getHeight would still return 0.
		int w = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
		int h = View.MeasureSpec.makeMeasureSpec(0,
				View.MeasureSpec.UNSPECIFIED);
		special_navigation_details_scrollView_bottomLin.measure(w, h);
		bottomLinHeight = special_navigation_details_scrollView_bottomLin.getMeasuredHeight();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		/** 返回 */
		case R.id.webview_title_leftLin:
			onBackPressed();
			break;
		default:
			break;
		}
	}
	
	public void getNavigationDetailsInterface(){
		RequestParams params = APPRestClient.getRequestParams();
		params.addBodyParameter("store_id",
				storeId);
		// 导航id
		params.addBodyParameter("subject_id",
				subjectId);
		APPRestClient client = new APPRestClient();
		client.getHttpClient().send(HttpRequest.HttpMethod.POST,
				ServiceUrlManager.SHOP_MAIN_LIST_DETAILS,
				params, new RequestCallBack<String>() {
					@Override
					public void onFailure(HttpException error, String msg) {
						hideProgressDialog();
						// Shows the library's failure message to the user as a short toast.
						ToastTools.showShort(msg);
					}

					@Override
					public void onLoading(long total, long current, boolean isUploading) {
					}

					@Override
					public void onStart() {
						showProgressDialog();
					}

					@Override
					public void onSuccess(ResponseInfo<String> info) {
						JsonObject basicJson = new JsonParser()
						.parse(info.result).getAsJsonObject();
						String err_code = basicJson.get("err_code").getAsString();
						// 30001 is a redirect. With err_dom "2" it opens MainActivity with err_msg
						// as SHOP_ID; with err_dom "1" it reruns initData with err_msg as the
						// store id, which reloads the animations, resends the request and measures
						// the bar again.
						if (err_code.equals("30001")) {
							String errDom = basicJson.get("err_dom").getAsString();
							if (errDom.equals("2")) {
								Intent intent = new Intent(activity, MainActivity.class);
								intent.putExtra("SHOP_ID", basicJson.get("err_msg").getAsString());
								startActivity(intent);
							}else if (errDom.equals("1")) {
								dom = "1";
								otherStoreId = basicJson.get("err_msg").getAsString();
								initData();
							}
						}else {
							ResultManager<SpecialNavigationDetailsVo> manager = new ResultManager<SpecialNavigationDetailsVo>();
							List<SpecialNavigationDetailsVo> list = manager
									.resolveEntity(SpecialNavigationDetailsVo.class,
											info.result, "导航详情请求");
							// Only the first result is used; a null list leaves the views
							// unfilled.
							if (list != null&&list.get(0) != null) {
								specialNavigationDetailsVo = list.get(0);
								setData();
							}
						}
						hideProgressDialog();
					}
				});		
	}
	
	private void setData() {
		// Fills the header from the subject and the list from product_list, passing storeId on to
		// the adapter.
		ImageLoader.getInstance().displayImage(specialNavigationDetailsVo.getSubject().getPic(), special_navigation_details_pic);
		special_navigation_details_name.setText(specialNavigationDetailsVo.getSubject().getName());
		special_navigation_details_introduction.setText(specialNavigationDetailsVo.getSubject().getDesc());
    	SpecialNavigationDetailsAdapter adapter = new SpecialNavigationDetailsAdapter(
    			this,
    			specialNavigationDetailsVo.getProduct_list(), storeId);
    	special_navigation_details_listView.setAdapter(adapter);
    	// Called after setAdapter, so the helper works on the list with its items already in
    	// place.
    	ListviewHelper
    	.getTotalHeightofListView(special_navigation_details_listView);
	}
	
	/**
	 * 触摸事件类
	 */
	private class TouchListenerImpl implements View.OnTouchListener {

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			// Only ACTION_MOVE is checked, and false is returned so the ScrollView still scrolls.
			// Movement after the finger lifts does not trigger a swap until the next drag.
			switch (event.getAction()) {
			case MotionEvent.ACTION_MOVE:// 滚动
				// ScrollView自身高度
				int scrollViewMeasuredHeight = v.getHeight();
				// ScrollView滑动距离
				int scrollY = v.getScrollY();
				// ScrollView内容高度
				int contentHeight = special_navigation_details_scrollView.getChildAt(0)
						.getMeasuredHeight();
				// 未滑到底部时显示悬浮底栏，滑到底部时显示内容中的底栏
				if (scrollViewMeasuredHeight + scrollY <= contentHeight
						- bottomLinHeight && scrollViewMeasuredHeight + scrollY != contentHeight) {
					// With a view height of 800, content height 2000 and bar height 100, the
					// threshold is 1900. At scrollY 1000 the sum is 1800, below 1900, so the
					// floating bar shows if it was gone. At scrollY 1150 the sum is 1950 and the
					// in-content bar is restored. Exactly 1900 changes nothing.
					if (scrollViewMeasuredHeight + scrollY < contentHeight
							- bottomLinHeight
							&& special_navigation_details_bottomLin.getVisibility() == View.GONE) {
						special_navigation_details_scrollView_bottomLin.startAnimation(animationDismiss);
						special_navigation_details_bottomLin.startAnimation(animationShow);
						// INVISIBLE keeps the in-content bar's space in the layout, so the content
						// height and the threshold stay the same while it is hidden.
						special_navigation_details_scrollView_bottomLin.setVisibility(View.INVISIBLE);
						special_navigation_details_bottomLin.setVisibility(View.VISIBLE);
					}
				}else if (special_navigation_details_scrollView_bottomLin.getVisibility() == View.INVISIBLE) {
					special_navigation_details_scrollView_bottomLin.startAnimation(animationShow);
					special_navigation_details_bottomLin.startAnimation(animationDismiss);
					special_navigation_details_scrollView_bottomLin.setVisibility(View.VISIBLE);
					special_navigation_details_bottomLin.setVisibility(View.GONE);
				}
				break;
			}
			return false;
		}
	}
}
