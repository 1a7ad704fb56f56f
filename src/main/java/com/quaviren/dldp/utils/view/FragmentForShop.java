/*
 * Shows a store's navigation subjects as a pull-to-refresh list, fetched page by page with POST
 * and appended to one list that the adapter, the row click handler and the like callback all
 * share. initView must run before initAction and initData, because both use the list view it looks
 * up, and initData then sets the adapter and requests the first page. Tapping a row opens that
 * subject's details. Tapping its heart posts a like request and then updates both the row views
 * and the shared subject in place. Both requests treat err_code 30001 as a redirect: with err_dom
 * 2 they open the main screen with err_msg as the shop id, and with err_dom 1 they repeat the call
 * with err_msg as the store id.
 */
package com.quaviren.dldp.utils.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.quaviren.dldp.activity.MainActivity;
import com.quaviren.dldp.activity.SpecialNavigationDetailsActivity;
import com.quaviren.dldp.constants.ServiceUrlManager;
import com.quaviren.dldp.entity.ShopNavigationSubjectListVo;
import com.quaviren.dldp.entity.ShopNavigationVo;
import com.quaviren.dldp.fragment.base.BaseFragment;
import com.quaviren.dldp.pulltorefresh.XListView;
import com.quaviren.dldp.utils.ListviewHelper;
import com.quaviren.dldp.utils.Logs;
import com.quaviren.dldp.utils.service.APPRestClient;
import com.quaviren.dldp.utils.service.ResultManager;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class FragmentForShop extends BaseFragment implements XListView.IXListViewListener,AdapterView.OnItemClickListener{
	// 全局变量定义
	private NavigationAdapter navigationAdapter;
	private XListView fragment_for_shop_listView;
	private TextView fragment_for_shop_noData;
	// handler
	private Handler mHandler = new Handler();
	/**
	 * Pages are only ever appended with addAll. Nothing in this class clears the list, so a
	 * redirect retry or a repeated page adds to what is already there.
	 */
	private List<ShopNavigationSubjectListVo> shopNavigationSubjectListVos;	// 数据集合
	/**
	 * The 1-based page sent as "page". onLoadMore raises it before fetching, and a failed request
	 * lowers it again, but never below 1.
	 */
	private int currPositon = 1;
	private String storeId,sId;	// 定义传入参数
	private Activity activity;

	/**
	 * The system recreates the fragment through this one, with the arguments that the other
	 * constructor stored.
	 */
	public FragmentForShop() {
	}

	/**
	 * Stores the ids both in fields and in the arguments bundle under STORE_ID and S_ID. initView
	 * overwrites all three fields from the arguments and getActivity(), so the values set here
	 * only matter until then.
	 */
	public FragmentForShop(String storeId,String sId,Activity activity){
		this.storeId = storeId;
		this.sId = sId;
		this.activity = activity;
		Bundle arguments = new Bundle();
		arguments.putString("STORE_ID", storeId);
		arguments.putString("S_ID", sId);
		setArguments(arguments);
	}

	@Override
	public int getMianLayout() {
		return R.layout.fragment_for_shop;
	}

	@Override
	public void initView() {
		// Requires an arguments bundle, as the three-argument constructor supplies. A missing key
		// gives a null id, which is then sent as is.
		storeId = getArguments().getString("STORE_ID");
		sId = getArguments().getString("S_ID");
		activity = getActivity();
		fragment_for_shop_listView = (XListView) mainView.findViewById(R.id.fragment_for_shop_listView);
		fragment_for_shop_noData = (TextView) mainView.findViewById(R.id.fragment_for_shop_noData);
	}

	@Override
	public void initAction() {
		fragment_for_shop_listView.setOnItemClickListener(this);
		fragment_for_shop_listView.setPullRefreshEnable(true);
		fragment_for_shop_listView.setPullLoadEnable(true);
		fragment_for_shop_listView.setXListViewListener(this);
	}

	@Override
	public void initData() {
		// The adapter gets this same list instance, so data appended by the page callback shows up
		// after notifyDataSetChanged without setting the adapter again.
		shopNavigationSubjectListVos = new ArrayList<>();
		navigationAdapter = new NavigationAdapter(shopNavigationSubjectListVos);
		fragment_for_shop_listView.setAdapter(navigationAdapter);
		// Asks for page currPositon, which is 1 on first load.
		getGroupBuyingInterface(storeId);
	}

	@Override
	public void clear() {

	}

	@Override
	public boolean onBackPressed() {
		return false;
	}

	/**
	 * 列表Adapter
	 */
	public class NavigationAdapter extends BaseAdapter {

		private List<ShopNavigationSubjectListVo> list;

		public NavigationAdapter(List<ShopNavigationSubjectListVo> shopNavigationSubjectListVos) {
			this.list = shopNavigationSubjectListVos;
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
			// 初始化viewholder
			final ViewHolder viewHolder = new ViewHolder();
			convertView = LayoutInflater.from(activity).inflate(R.layout.fragment_for_shop_adapter, null);
			viewHolder.fragment_for_shop_adapter_img = (ImageView) convertView.findViewById(R.id.fragment_for_shop_adapter_img);
			viewHolder.fragment_for_shop_adapter_circle = (LinearLayout) convertView.findViewById(R.id.fragment_for_shop_adapter_circle);
			viewHolder.fragment_for_shop_adapter_heart = (ImageView) convertView.findViewById(R.id.fragment_for_shop_adapter_heart);
			viewHolder.fragment_for_shop_adapter_num = (TextView) convertView.findViewById(R.id.fragment_for_shop_adapter_num);
			viewHolder.fragment_for_shop_adapter_name = (TextView) convertView.findViewById(R.id.fragment_for_shop_adapter_name);
			convertView.setTag(viewHolder);
			// 加载数据
			ImageLoader.getInstance().displayImage(list.get(position).getPic(),viewHolder.fragment_for_shop_adapter_img);
			// getIs_dianzan() must not be null. Only "1" draws the red heart, and any other value
			// draws the white one.
			if (list.get(position).getIs_dianzan().equals("1")) {	// 是否已点过赞,1代表加过
				viewHolder.fragment_for_shop_adapter_heart.setImageResource(R.drawable.icon_heart_red);
			} else {
				viewHolder.fragment_for_shop_adapter_heart.setImageResource(R.drawable.icon_heart_white);
			}
			viewHolder.fragment_for_shop_adapter_num.setText(list.get(position).getDz_count());	// 赞的数量
			viewHolder.fragment_for_shop_adapter_name.setText(list.get(position).getName());
			// 心形点击
			viewHolder.fragment_for_shop_adapter_circle.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Passes the subject's values as they are at tap time. addHeartInterface
					// compares them with what the row shows when the reply arrives to decide which
					// way to change it.
					addHeartInterface(storeId,list.get(position).getIs_dianzan(),list.get(position).getDz_count(),list.get(position).getSubject_id(),viewHolder.fragment_for_shop_adapter_heart,viewHolder.fragment_for_shop_adapter_num);
				}
			});
			return convertView;
		}

		// 列表元素
		public class ViewHolder {
			private ImageView fragment_for_shop_adapter_img;	// 主图片
			private LinearLayout fragment_for_shop_adapter_circle;	// 圆形布局
			private ImageView fragment_for_shop_adapter_heart;	// 心形图片
			private TextView fragment_for_shop_adapter_num;	// 点赞数量
			private TextView fragment_for_shop_adapter_name;	// 名字
		}
	}

	/**
	 * 选项卡条目点击事件
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(activity,SpecialNavigationDetailsActivity.class);
		intent.putExtra("STORE_ID", storeId);	// 店铺id
		// The position also counts a header row ahead of the data, so position 1 maps to index 0
		// of the list.
		intent.putExtra("SUBJECT_ID", shopNavigationSubjectListVos.get(position - 1).getSubject_id());	// 分组id
		startActivity(intent);
	}

	/**
	 * 获取店铺导航接口
	 */
	public void getGroupBuyingInterface(final String storeId) {
		RequestParams requestParams = APPRestClient.getRequestParams();
		requestParams.addBodyParameter("store_id", storeId);	// 店铺id
		requestParams.addBodyParameter("page", String.valueOf(currPositon));	// 页数
		requestParams.addBodyParameter("sid", sId);
		new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.SHOP_MAIN_LIST,requestParams, new RequestCallBack<String>() {
			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				// Expects a JSON object with an err_code member. Other replies fail here, before
				// the dialog is hidden.
				JsonObject asJsonObject = new JsonParser().parse(responseInfo.result).getAsJsonObject();
				if (asJsonObject.get("err_code").getAsString().equals("30001")) {
					if (asJsonObject.get("err_dom").getAsString().equals("2")) {
						Intent intent = new Intent(activity, MainActivity.class);
						intent.putExtra("SHOP_ID", asJsonObject.get("err_msg").getAsString());
						startActivity(intent);
					} else if (asJsonObject.get("err_dom").getAsString().equals("1")) {
						// Repeats the request for the store id in err_msg, on the same page. Only
						// the request's store_id changes, and the storeId field keeps its old
						// value.
						getGroupBuyingInterface(asJsonObject.get("err_msg").getAsString());
					}
				} else {
					ResultManager<ShopNavigationVo> resultManager = new ResultManager<ShopNavigationVo>();
					List<ShopNavigationVo> resolveEntity = resultManager.resolveEntity(ShopNavigationVo.class, responseInfo.result,"导航列表");
					if (resolveEntity != null) {
						// Only the first entity's subject_list is used. An empty page after page 1
						// leaves the list unchanged, while an empty first page swaps the list for
						// the no-data text.
						if ((resolveEntity.get(0).getSubject_list() != null) && (resolveEntity.get(0).getSubject_list().size() > 0)) {
							shopNavigationSubjectListVos.addAll(resolveEntity.get(0).getSubject_list());
							navigationAdapter.notifyDataSetChanged();
							ListviewHelper.getTotalHeightofListView(fragment_for_shop_listView);
						} else {
							if (currPositon == 1) {
								fragment_for_shop_listView.setVisibility(View.GONE);
								fragment_for_shop_noData.setVisibility(View.VISIBLE);
							}
						}
					}
				}
				// Runs after every branch of a parsed reply, redirects included, so the dialog
				// from onStart is closed.
				hideProgressDialog();
			}

			@Override
			public void onStart() {
				showProgressDialog();
			}

			@Override
			public void onFailure(HttpException error, String msg) {
				// Undoes the increment from onLoadMore so the next load-more asks for the same
				// page again. Page 1 stays at 1.
				if (currPositon > 1) {
					currPositon--;
				}
				hideProgressDialog();
			}

			@Override
			public void onLoading(long total, long current, boolean isUploading) {

			}
		});
	}

	/**
	 * 点赞
	 */
	public void addHeartInterface(String storeId,final String isHeart,final String heartNum, final String subjectId, final ImageView imageView, final TextView textView  ) {
		// The request carries no like or unlike flag. On err_code 0 the new state is worked out
		// locally from the row's current text against the values captured at tap time.
		RequestParams requestParams = APPRestClient.getRequestParams();
		requestParams.addBodyParameter("store_id", storeId);	// 店铺id
		requestParams.addBodyParameter("subject_id", subjectId);	// 分组id
		new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.SHOP_MAIN_LIST_HRART,requestParams, new RequestCallBack<String>() {
			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				// A reply that lacks the text err_code is ignored apart from closing the dialog.
				if (responseInfo.result.contains("err_code")) {
					JsonObject asJsonObject = new JsonParser().parse(responseInfo.result).getAsJsonObject();
					if (asJsonObject.has("err_code")) {
						JsonElement jsonElement = asJsonObject.get("err_code");
						if (jsonElement.getAsString().equals("0")) {
							// Flips the row away from isHeart and heartNum, the subject's state
							// when tapped. Example: heartNum "5", isHeart "1": the tap shows 4 with
							// a white heart.
							if (isHeart.equals("1")) {
								// The else branches cover a second reply that carries the same
								// tapped values. With heartNum "5" and isHeart "1", the first
								// reply shows 4 with a white heart, and a second reply finds "4"
								// unequal to "5" and restores 5 with a red heart.
								if (textView.getText().toString().equals(heartNum)) {
									imageView.setImageResource(R.drawable.icon_heart_white);
									textView.setText(String.valueOf(Integer.parseInt(textView.getText().toString()) - 1));
								} else {
									imageView.setImageResource(R.drawable.icon_heart_red);
									textView.setText(String.valueOf(Integer.parseInt(textView.getText().toString()) + 1));
								}
							} else {
								if (textView.getText().toString().equals(heartNum)) {
									imageView.setImageResource(R.drawable.icon_heart_red);
									textView.setText(String.valueOf(Integer.parseInt(textView.getText().toString()) + 1));
								} else {
									imageView.setImageResource(R.drawable.icon_heart_white);
									textView.setText(String.valueOf(Integer.parseInt(textView.getText().toString()) - 1));
								}
							}
							// The subject keeps the new state, so a redrawn row shows it. A count
							// that went up is a like.
							for (ShopNavigationSubjectListVo subject : shopNavigationSubjectListVos) {
								if (subject.getSubject_id().equals(subjectId)) {
									// Compares the shown count with the stored count before
									// overwriting it: 4 against 5 gives "0", and 6 against 5 gives
									// "1". Every subject whose id matches is updated.
									subject.setIs_dianzan(Integer.parseInt(textView.getText().toString()) > Integer.parseInt(subject.getDz_count()) ? "1" : "0");
									subject.setDz_count(textView.getText().toString());
								}
							}
						} else if (jsonElement.getAsString().equals("30001")) {
							if (asJsonObject.get("err_dom").getAsString().equals("2")) {
								Intent intent = new Intent(activity, MainActivity.class);
								intent.putExtra("SHOP_ID", asJsonObject.get("err_msg").getAsString());
								startActivity(intent);
							} else if (asJsonObject.get("err_dom").getAsString().equals("1")) {
								// Retries with the store id from err_msg, keeping the same tapped
								// values and row views.
								addHeartInterface(asJsonObject.get("err_msg").getAsString(),isHeart,heartNum,subjectId,imageView,textView);
							}
						}
					} else if (asJsonObject.has("err_msg") ) {
						// Reached when the text err_code appears somewhere in the reply but not as
						// a top-level key.
						Logs.e("TAG", asJsonObject.get("err_msg").toString());
					}
				}
				hideProgressDialog();
			}

			@Override
			public void onStart() {
				showProgressDialog();
			}

			@Override
			public void onFailure(HttpException error, String msg) {
				hideProgressDialog();
			}

			@Override
			public void onLoading(long total, long current, boolean isUploading) {

			}
		});
	}

	@Override
	public void onRefresh() {
		// Closes the refresh header after 1000 ms. No request is sent, and the list keeps its
		// rows.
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
				// The page is raised before fetching, and onLoad stops the footer right away
				// rather than when the reply arrives.
				currPositon++;
				getGroupBuyingInterface(storeId);
				onLoad();
			}
		}, 1000);
	}
	
	/**
	 * Stops both the header and the footer and shows the refresh time from a string resource.
	 * activity must be set, so initView has to have run first.
	 */
	private void onLoad() {
		fragment_for_shop_listView.stopRefresh();
		fragment_for_shop_listView.stopLoadMore();
		fragment_for_shop_listView.setRefreshTime(activity.getResources().getString(R.string.pull_up_down_ganggang));
	}
}
