/*
 * Shows a store's topic navigation as a row of tabs over a pager of FragmentForShop pages, one
 * page per subtype returned by the server. initData works out the store and selected subtype ids
 * and posts them to SHOP_MAIN_CLASSIFY. The success callback either redirects (to MainActivity, or
 * back through initData with a store id supplied by the server) or fills tabNameList and
 * specialNavigationSubtypeListVos and calls setData. setData builds the fragments into
 * mCacheFragments, wires the adapter, the indicator and the drop-down classify popup, then jumps
 * to the tab whose sid matched. Picking the first tab, from the strip or from the popup, closes
 * the activity.
 */
package com.quaviren.dldp.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.quaviren.dldp.R;
import com.quaviren.dldp.activity.base.BABaseActivity;
import com.quaviren.dldp.constants.ServiceUrlManager;
import com.quaviren.dldp.entity.SpecialNavigationSubtypeListVo;
import com.quaviren.dldp.entity.SpecialNavigationVo;
import com.quaviren.dldp.fragment.base.BackHandledInterface;
import com.quaviren.dldp.fragment.base.BaseFragment;
import com.quaviren.dldp.utils.service.APPRestClient;
import com.quaviren.dldp.utils.service.ResultManager;
import com.quaviren.dldp.utils.view.FragmentForShop;
import com.quaviren.dldp.utils.view.PopClassfySelect;
import com.quaviren.dldp.utils.view.ScrollIndicatorView;
import com.quaviren.dldp.utils.view.indicator.IndicatorViewPager;
import com.quaviren.dldp.utils.view.indicator.slidebar.ColorBar;
import com.quaviren.dldp.utils.view.indicator.transition.OnTransitionTextListener;
import com.quaviren.dldp.utils.viewpage.MyViewPager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SpecialNavigationActivity extends BABaseActivity implements View.OnClickListener, BackHandledInterface{

	/** 顶部view */
	private View webview_title_topView;
	/** 返回键 */
	private LinearLayout webview_title_leftLin;
	/** 标题title */
	private TextView webview_title_text;
	/** 主内容View */
	private MyViewPager activity_special_navigation_viewPager;
	/** Tab */
	private ScrollIndicatorView activity_special_navigation_indicator;
	/** 上下翻转 */
	private LinearLayout activity_special_navigation_flip_ll;
	/** 图标 */
	private ImageView activity_special_navigation_flip_img;
	/** 分类显示 */
	private TextView activity_special_navigation_flip_tv;
	/** 分类选择显示 */
	private LinearLayout activity_special_navigation_flip_pop;
	/** 全部分类标志 */
	private boolean activity_special_navigation_flip_img_open = false;
	/** 上方Title */
	private List<String> tabNameList;
	/** tab */
	private IndicatorViewPager indicatorViewPager;
	/** 页面适配器 */
    private MypageAdapter activity_special_navigation_adapter;
    /** tab 缓存 */
    private Map<Integer, Fragment> mCacheFragments = new HashMap<Integer, Fragment>();
    /** 下拉选项filter */
	private PopClassfySelect pcfsSelect;
	/** 数据 */
	private List<SpecialNavigationSubtypeListVo> specialNavigationSubtypeListVos;
	/** 页面主体id */
	private String storeId = "";
	/** tab当前位置 */
	private int currItem = 0;
	/** 当前分类id，用于定位tab */
	private String sId = "";
	
	/**
	 * Set only by the response handler when the server answers err_code 30001 with err_dom "1".
	 * While dom is "1", initData takes the store id from otherStoreId (the response's err_msg)
	 * instead of the STORE_ID extra.
	 */
	private String dom;
	private String otherStoreId;
	
	@Override
	protected void initGui() {
		webview_title_topView = findViewById(R.id.webview_title_topView);
		webview_title_leftLin = (LinearLayout) findViewById(R.id.webview_title_leftLin);
		webview_title_text = (TextView) findViewById(R.id.webview_title_text);
		activity_special_navigation_viewPager = (MyViewPager) findViewById(R.id.activity_special_navigation_viewPager);
		activity_special_navigation_indicator = (ScrollIndicatorView) findViewById(R.id.activity_special_navigation_indicator);
		activity_special_navigation_flip_ll = (LinearLayout) findViewById(R.id.activity_special_navigation_flip_ll);
		activity_special_navigation_flip_img = (ImageView) findViewById(R.id.activity_special_navigation_flip_img);
		activity_special_navigation_flip_tv = (TextView) findViewById(R.id.activity_special_navigation_flip_tv);
		activity_special_navigation_flip_pop = (LinearLayout) findViewById(R.id.activity_special_navigation_flip_pop);
	}

	@Override
	protected int getContentLayout() {
		return R.layout.activity_special_navigation;
	}

	@Override
	protected void initAction() {
		webview_title_leftLin.setOnClickListener(this);
	}

	@Override
	protected void initData() {
		webview_title_text.setText(getResString(R.string.title_zhuantidaohang));
		// initData runs a second time when the server redirects with err_dom "1"; that run picks
		// up otherStoreId here and repeats the request.
		if ("1".equals(dom)) {
			storeId = otherStoreId;
		}else {
			storeId = getIntent().getStringExtra("STORE_ID");
		}
		sId = getIntent().getStringExtra("S_ID");
		// The lists are recreated on every run, so a redirected request starts from empty tab data
		// rather than adding to the first attempt's.
		tabNameList = new ArrayList<String>();
		specialNavigationSubtypeListVos = new ArrayList<SpecialNavigationSubtypeListVo>();
		getGroupNameInterface();
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		/** 返回键 */
		case R.id.webview_title_leftLin:
			onBackPressed();
			break;
		default:
			break;
		}
	}
	
	/** 缓存加载 */
	private class MypageAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {
		/**
		 * The adapter reads the activity's lists and fragment map by reference and builds nothing
		 * itself. getFragmentForPage returns null for any index that setData has not put into the
		 * map.
		 */
		private List<String> topNameList;
		private List<SpecialNavigationSubtypeListVo> specialNavigationSubtypeListVos;
		private Map<Integer, Fragment> mCacheAdapterFragments;

		public MypageAdapter(FragmentManager fragmentManager,
				List<String> topNameList,		
				Map<Integer, Fragment> mCacheAdapterFragments,
				List<SpecialNavigationSubtypeListVo> specialNavigationSubtypeListVos) {
			super(fragmentManager);
			this.specialNavigationSubtypeListVos = specialNavigationSubtypeListVos;
			this.topNameList = topNameList;
			this.mCacheAdapterFragments = mCacheAdapterFragments;
		}

		/*
		 * 指示器item数量
		 */
		@Override
		public int getCount() {
			return topNameList.size();
		}

		/*
		 * 指示器item显示内容
		 */
		@Override
		public View getViewForTab(int position, View convertView,
				ViewGroup container) {
			// Reuses a recycled tab view when one is passed. The tab_top view is cast straight to
			// TextView, so its root has to be a TextView; padding is 30 px on each side.
			if (convertView == null) {
				convertView = LayoutInflater.from(getApplicationContext())
						.inflate(R.layout.tab_top, container, false);
			}
			TextView textView = (TextView) convertView;
			textView.setText(topNameList.get(position));
			textView.setPadding(30, 0, 30, 0);
			return textView;
		}

		/*
		 * 指示器item对应页面
		 */
		@Override
		public Fragment getFragmentForPage(int position) {
			// Pages come from the map filled in setData, keyed by tab position, so the same
			// fragment instance is handed back each time a position is asked for.
			return mCacheAdapterFragments.get(position);
		}

	}
	
	/** 获取tab主题名称 */
	public void getGroupNameInterface() {
		// Posts store_id and sid. The onStart, onSuccess and onFailure callbacks show and hide the
		// progress dialog around the call.
		RequestParams params = APPRestClient.getRequestParams();
		params.addBodyParameter("store_id",
				storeId);
		params.addBodyParameter("sid", sId);
		APPRestClient client = new APPRestClient();
		client.getHttpClient().send(HttpRequest.HttpMethod.POST,
				ServiceUrlManager.SHOP_MAIN_CLASSIFY, params,
				new RequestCallBack<String>() {
					@Override
					public void onFailure(HttpException error, String msg) {
						hideProgressDialog();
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
						// Code 30001 is a redirect, not data. With err_dom "2" it opens
						// MainActivity with err_msg as SHOP_ID; with err_dom "1" it stores err_msg
						// as otherStoreId and reruns initData, which sends this request again with
						// that id. Other err_dom values only hide the dialog.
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
							// Any other err_code is handed to ResultManager; a null list leaves
							// the screen with no tabs.
							ResultManager<SpecialNavigationVo> manager = new ResultManager<SpecialNavigationVo>();
							List<SpecialNavigationVo> list = manager
									.resolveEntity(SpecialNavigationVo.class, info.result,
											"导航列表");
							if (list != null) {
								// A fixed "精选" entry with an empty sid goes in at index 0, ahead
								// of the subtypes of the first result only, so tab i always
								// matches subtype entry i. Index 0 is the entry whose selection
								// closes the activity.
								specialNavigationSubtypeListVos.add(new SpecialNavigationSubtypeListVo("","","精选"));
								specialNavigationSubtypeListVos.addAll(list.get(0).getSubtype_list());
								// currItem becomes the index of the last entry whose sid equals
								// sId, and stays 0 when none matches. For example, with subtype
								// sids a, b, c and sId b, the tabs are 精选 plus the three names and
								// currItem is 2.
								for (int i = 0; i < specialNavigationSubtypeListVos.size(); i++) {
									tabNameList.add(specialNavigationSubtypeListVos.get(i).getTypename());
									if (sId.equals(specialNavigationSubtypeListVos.get(i).getSid())) {
										currItem = i;
									}
								}
								setData();
							}
						}
						hideProgressDialog();
					}
				});
	}
	
	/**
	 * 将得到的数据显示
	 */
	private void setData() {
		ViewUtils.inject(this);
		activity_special_navigation_indicator.setScrollBar(new ColorBar(this,
				Color.RED, 5));
		// 设置滚动监听
		float unSelectSize = 14;
		float selectSize = unSelectSize * 1.1f;
		int selectColor = getResources().getColor(R.color.tab_top_text_2);
		int unSelectColor = getResources().getColor(R.color.tab_top_text_1);
		activity_special_navigation_indicator.setOnTransitionListener(
				new OnTransitionTextListener(selectSize, unSelectSize,
						selectColor, unSelectColor));
		
		indicatorViewPager = new IndicatorViewPager(
				activity_special_navigation_indicator, activity_special_navigation_viewPager);
		
		// Creates one FragmentForShop per tab from the store id and that entry's sid (empty for
		// index 0), stored under the same index the adapter will ask for.
		for (int i = 0; i < tabNameList.size(); i++) {
			FragmentForShop f = new FragmentForShop(storeId, specialNavigationSubtypeListVos.get(i).getSid(), activity);
			mCacheFragments.put(i, f);
		}
		activity_special_navigation_adapter = new MypageAdapter(
				getSupportFragmentManager(), tabNameList, mCacheFragments, specialNavigationSubtypeListVos);
		indicatorViewPager.setAdapter(activity_special_navigation_adapter);
		
		indicatorViewPager.setOnIndicatorPageChangeListener(new IndicatorViewPager.OnIndicatorPageChangeListener() {
			
			@Override
			public void onIndicatorPageChange(int preItem, int currentItem) {
				// Landing on tab 0 finishes the activity instead of showing its page.
				if (currentItem == 0) {
					finish();
				}else {
					activity_special_navigation_viewPager.setCurrentItem(currentItem);						
				}
			}
		});	
		
		activity_special_navigation_flip_ll
		.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// The flag tracks whether the classify popup is open. Opening hides the tab strip,
				// shows the label and builds a new PopClassfySelect at the current page, with
				// navigationHandler for its replies. Closing reverses the views and dismisses the
				// popup if one was made.
				if (activity_special_navigation_flip_img_open == false) {
					activity_special_navigation_flip_img_open = true;
					activity_special_navigation_flip_img
					.setImageResource(R.drawable.arrow_down);
					activity_special_navigation_indicator.setVisibility(View.GONE);
					activity_special_navigation_flip_tv.setVisibility(View.VISIBLE);
					pcfsSelect = new PopClassfySelect(
							SpecialNavigationActivity.this,
							activity_special_navigation_flip_pop,
							activity_special_navigation_viewPager.getCurrentItem(),
							navigationHandler, tabNameList);
				} else {
					activity_special_navigation_flip_img_open = false;
					activity_special_navigation_flip_img
					.setImageResource(R.drawable.arrow_up);
					activity_special_navigation_indicator.setVisibility(View.VISIBLE);
					activity_special_navigation_flip_tv.setVisibility(View.GONE);
					if (pcfsSelect != null) {
						pcfsSelect.dismiss();
					}
				}
			}

		});
		
		// Applied to the pager, the strip and the IndicatorViewPager so that all three start on
		// the tab matched in getGroupNameInterface.
		activity_special_navigation_viewPager.setCurrentItem(currItem);
		activity_special_navigation_indicator.setCurrentItem(currItem);
		indicatorViewPager.setCurrentItem(currItem, true);
	}
	
	/**
	 * Handles what 1, with the chosen index in obj as a string. It first resets the flip state
	 * exactly like the closing branch of the toggle.
	 */
	private Handler navigationHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			/** 分类选项 */
			case 1:
				activity_special_navigation_flip_img_open = false;
				activity_special_navigation_flip_img
				.setImageResource(R.drawable.arrow_up);
				activity_special_navigation_indicator.setVisibility(View.VISIBLE);
				activity_special_navigation_flip_tv.setVisibility(View.GONE);
				// Dismisses without a null check, so it relies on the toggle having created the
				// popup before a message arrives.
				pcfsSelect.dismiss();
				// Index 0 finishes the activity, matching the tab strip's listener. For example,
				// obj "3" moves the pager to page 3.
				if (Integer.parseInt(msg.obj.toString()) == 0) {
					finish();
				}else {
					activity_special_navigation_viewPager.setCurrentItem(Integer.parseInt(msg.obj.toString()));					
				}
				break;
			default:
				break;
			}
		}
	};

	@Override
	public void setSelectedFragment(BaseFragment selectedFragment) {
		
	}

}
