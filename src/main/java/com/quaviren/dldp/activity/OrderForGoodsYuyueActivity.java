/*
 * Shows a reservation order fetched by its order number and lets the user choose delivery or
 * self-pickup, coupons, store points and platform credit before paying the deposit or completing
 * the reservation. initGui binds the views and registers a refresh receiver, and initData reads
 * the intent extras and calls getGetShopCartList, which parses the response into orderPayVo and
 * hands it to setData. setData fills the views and then either calls calculatePostage directly or
 * first fetches postage with getOederPostage, whose callback ends in calculatePostage. The money
 * fields (totalPrice, postageMoney, supllierPostageMoney, points, credit, useCredit) and the flags
 * psOrZt, checkDpji and checkXzb are shared state that calculatePostage reads and rewrites on
 * every click that changes a choice. getOrderPaySave sends those choices to the server and passes
 * the reply to WXPay, AliPay or a WebViewActivity page.
 */
package com.quaviren.dldp.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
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
import com.quaviren.dldp.activity.base.BABaseActivity;
import com.quaviren.dldp.constants.BRDConstant;
import com.quaviren.dldp.constants.Constant;
import com.quaviren.dldp.constants.ServiceUrlManager;
import com.quaviren.dldp.entity.CouponBean;
import com.quaviren.dldp.entity.OrderPayPayListVo;
import com.quaviren.dldp.entity.OrderPaySelffetchListVo;
import com.quaviren.dldp.entity.OrderPayVo;
import com.quaviren.dldp.entity.OrderPayVo2;
import com.quaviren.dldp.entity.PayForWeixinVo;
import com.quaviren.dldp.entity.ProductListBean;
import com.quaviren.dldp.entity.PropertyListBean;
import com.quaviren.dldp.entity.UserAddressVo;
import com.quaviren.dldp.utils.ListviewHelper;
import com.quaviren.dldp.utils.ToastTools;
import com.quaviren.dldp.utils.Util;
import com.quaviren.dldp.utils.alert.AlertDialogOrderMsg;
import com.quaviren.dldp.utils.alert.AlertDialogOrderSelffetchType;
import com.quaviren.dldp.utils.alert.SwitchAddressDialog;
import com.quaviren.dldp.utils.pay.ali.AliPay;
import com.quaviren.dldp.utils.service.APPRestClient;
import com.quaviren.dldp.utils.service.ResultManager;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.quaviren.dldp.wxapi.WXPay;

import java.util.ArrayList;
import java.util.List;

public class OrderForGoodsYuyueActivity extends BABaseActivity implements
		View.OnClickListener {
	// orderNo:订单号
	private String orderNo = "";
	/**
	 * Value of the STATUS extra. "0" allows address and shipping changes, "1" makes setData use
	 * the order's stored postage, and any other value makes the edit buttons show a toast.
	 * getOederPostage sets it to "1" on an unrecognised error code.
	 */
	private String staus;
	/**
	 * Set only when an address is picked in the switch dialog. It is then preferred over
	 * orderPayVo's address when the edit-address button opens the editor.
	 */
	private UserAddressVo userAddressVo;
	/**
	 * Value of the WEB extra. When it is "1" and the status is "0", setData calculates totals
	 * locally instead of requesting postage.
	 */
	private String web;
	/**
	 * Order model built from the ORDER_PAY response. It stays null until the first successful
	 * load, and setData and calculatePostage dereference it directly, so both run only after that
	 * load.
	 */
	private OrderPayVo orderPayVo;
	/**
	 * Pickup location chosen in a self-fetch dialog, null until the first choice. Its id is sent
	 * by getOrderReservationComplate and, in pickup mode, by getOrderPaySave.
	 */
	private OrderPaySelffetchListVo orderPaySelffetchListVo;
	// 配送方式
	private int psOrZt = 1;
	/**
	 * Whether store points are applied. The store-points row toggles it, and calculatePostage
	 * forces it off when self-store coupons exceed price plus postage.
	 */
	private boolean checkDpji = true;
	/**
	 * Whether platform credit is applied. calculatePostage also forces it off when the user's
	 * balance cannot cover the credit.
	 */
	private boolean checkXzb = true;
	/**
	 * Backing list for the product adapter. setData and the refresh handler clear it before it is
	 * refilled, so items never pile up across reloads.
	 */
	private List<ProductListBean> orderPayProductListVos;
	/**
	 * Gate checked by both pay buttons and by the payment-list rows. It starts true and the code
	 * here only ever assigns true.
	 */
	private Boolean canPay = true;

	private View webview_title_topView;

	private LinearLayout webview_title_leftLin;

	private TextView webview_title_text;

	private TextView activity_order_or_goods_switch_address;

	private TextView activity_order_or_goods_change_address;

	private TextView activity_order_or_goods_title;

	private ListView activity_order_or_goods_list;

	private TextView activity_order_or_goods_totalPrice;

	private TextView activity_order_or_goods_ps;

	private TextView activity_order_or_goods_zt;

	private TextView activity_order_or_goods_address;

	private WebView activity_order_or_goods_change_mjWebview;

	private LinearLayout activity_order_or_goods_dpjf_lin;

	private ImageView activity_order_or_goods_dpjf;

	private LinearLayout activity_order_or_goods_xzb_lin;

	private ImageView activity_order_or_goods_xzb;

	private View activity_order_or_goods_mj_line_01;

	private LinearLayout activity_order_or_goods_mj;

	private View activity_order_or_goods_mj_line_02;

	private View activity_order_or_goods_yhq_line_01;

	private ListView activity_order_or_goods_yhq_listView;

	private View activity_order_or_goods_yhq_line_02;

	private TextView activity_order_or_goods_total_calculate;

	private TextView activity_order_or_goods_total_result;

	private LinearLayout activity_order_or_goods_dpjf_xzb_all;

	private LinearLayout activity_order_or_goods_dpjf_all;

	private TextView activity_order_or_goods_dpjf_text;

	private LinearLayout activity_order_or_goods_xzb_all;

	private TextView activity_order_or_goods_xzb_text;

	private EditText activity_order_or_goods_msg;

	private ListView activity_order_or_goods_pay_list;

	private TextView activity_order_or_goods_pay_weixin;

	private TextView activity_order_or_goods_pay_alipay;

	private TextView activity_order_or_goods_xzb_name;

	/**
	 * Runs the reload on the main thread. Message 0 zeroes every accumulated amount before calling
	 * getGetShopCartList, because setData adds each product to totalPrice instead of assigning it.
	 * Without the reset, a second load would double the order total.
	 */
	private Handler mHandler2 = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:// 收到刷新广播，重置金额后重新加载订单
				orderPayProductListVos.clear();
				totalPrice = 0;
				postageMoney = "0";
				postaagList = "";
				supllierPostageMoney = "0";
				points = 0;
				useCredit = 0;
				credit = 0;
				getGetShopCartList();
				break;
			default:
				break;
			}
		}
	};
	private TextView tv_yuyueOnline;
	private RelativeLayout rl_address;

	/**
	 * Reacts only to the order-refresh action and forwards it to mHandler2 as message 0, so the
	 * reset and reload happen on the handler's thread.
	 */
	private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent.getAction().equals(
					BRDConstant.ORDER_FOR_GOODS_ACTIVITY_BRD)) {
				mHandler2.sendEmptyMessage(0);
			}
		}
	};
	/**
	 * Sum of price times quantity over all products, accumulated in setData. It is the base for
	 * every deduction in calculatePostage.
	 */
	float totalPrice = 0;
	/**
	 * Postage as text, because calculatePostage parses it with Float.valueOf each time. It is
	 * filled from the raw JSON text of err_msg in getOederPostage, or from the order's postage
	 * when the status is "1".
	 */
	String postageMoney = "0";
	/**
	 * Raw JSON text of the postaage_list object from the postage reply. getOrderPaySave sends it
	 * back unchanged as postage_list for delivery orders.
	 */
	String postaagList = "";
	/**
	 * Supplier postage as JSON text. In delivery mode it is added to the base for store points
	 * unless it is null or the literal "null".
	 */
	String supllierPostageMoney = "0";

	/**
	 * Every clickable control routes to this activity's onClick, which tells them apart by view
	 * id.
	 */
	@Override
	protected void initAction() {
		webview_title_leftLin.setOnClickListener(this);
		activity_order_or_goods_switch_address.setOnClickListener(this);
		activity_order_or_goods_change_address.setOnClickListener(this);
		activity_order_or_goods_dpjf_lin.setOnClickListener(this);
		activity_order_or_goods_xzb_lin.setOnClickListener(this);
		activity_order_or_goods_ps.setOnClickListener(this);
		activity_order_or_goods_zt.setOnClickListener(this);
		activity_order_or_goods_pay_weixin.setOnClickListener(this);
		activity_order_or_goods_pay_alipay.setOnClickListener(this);
		tv_yuyueOnline.setOnClickListener(this);
	}

	@Override
	protected void initData() {
		// ORDER_NO is the key posted to both the order query and the postage request. STATUS and
		// WEB are compared as strings later, so they must not be null once setData runs.
		orderNo = getIntent().getStringExtra("ORDER_NO");
		staus = getIntent().getStringExtra("STATUS");
		web = getIntent().getStringExtra("WEB");

		webview_title_text.setText(getResString(R.string.title_quanbushangpin));

		// Created before the request starts because setData and the refresh handler call clear and
		// addAll on it.
		orderPayProductListVos = new ArrayList<ProductListBean>();

		getGetShopCartList();

	}

	@Override
	protected void initGui() {
		// Binds every view this screen uses. The receiver is registered at the end of this method,
		// and onDestroy is the matching unregister.
		webview_title_topView = findViewById(R.id.webview_title_topView);
		webview_title_leftLin = (LinearLayout) findViewById(R.id.webview_title_leftLin);
		webview_title_text = (TextView) findViewById(R.id.webview_title_text);
		activity_order_or_goods_switch_address = (TextView) findViewById(R.id.activity_order_or_goods_switch_address);
		activity_order_or_goods_change_address = (TextView) findViewById(R.id.activity_order_or_goods_change_address);
		activity_order_or_goods_title = (TextView) findViewById(R.id.activity_order_or_goods_title);
		activity_order_or_goods_list = (ListView) findViewById(R.id.activity_order_or_goods_list);
		activity_order_or_goods_totalPrice = (TextView) findViewById(R.id.activity_order_or_goods_totalPrice);
		activity_order_or_goods_ps = (TextView) findViewById(R.id.activity_order_or_goods_ps);
		activity_order_or_goods_zt = (TextView) findViewById(R.id.activity_order_or_goods_zt);
		activity_order_or_goods_address = (TextView) findViewById(R.id.activity_order_or_goods_address);
		activity_order_or_goods_change_mjWebview = (WebView) findViewById(R.id.activity_order_or_goods_change_mjWebview);
		activity_order_or_goods_dpjf_lin = (LinearLayout) findViewById(R.id.activity_order_or_goods_dpjf_lin);
		activity_order_or_goods_dpjf = (ImageView) findViewById(R.id.activity_order_or_goods_dpjf);
		activity_order_or_goods_xzb_lin = (LinearLayout) findViewById(R.id.activity_order_or_goods_xzb_lin);
		activity_order_or_goods_xzb = (ImageView) findViewById(R.id.activity_order_or_goods_xzb);
		activity_order_or_goods_mj_line_01 = findViewById(R.id.activity_order_or_goods_mj_line_01);
		activity_order_or_goods_mj = (LinearLayout) findViewById(R.id.activity_order_or_goods_mj);
		activity_order_or_goods_mj_line_02 = findViewById(R.id.activity_order_or_goods_mj_line_02);
		activity_order_or_goods_yhq_line_01 = findViewById(R.id.activity_order_or_goods_yhq_line_01);
		activity_order_or_goods_yhq_listView = (ListView) findViewById(R.id.activity_order_or_goods_yhq_listView);
		activity_order_or_goods_yhq_line_02 = findViewById(R.id.activity_order_or_goods_yhq_line_02);
		activity_order_or_goods_total_calculate = (TextView) findViewById(R.id.activity_order_or_goods_total_calculate);
		activity_order_or_goods_total_result = (TextView) findViewById(R.id.activity_order_or_goods_total_result);
		activity_order_or_goods_dpjf_xzb_all = (LinearLayout) findViewById(R.id.activity_order_or_goods_dpjf_xzb_all);
		activity_order_or_goods_dpjf_all = (LinearLayout) findViewById(R.id.activity_order_or_goods_dpjf_all);
		activity_order_or_goods_dpjf_text = (TextView) findViewById(R.id.activity_order_or_goods_dpjf_text);
		activity_order_or_goods_xzb_all = (LinearLayout) findViewById(R.id.activity_order_or_goods_xzb_all);
		activity_order_or_goods_xzb_text = (TextView) findViewById(R.id.activity_order_or_goods_xzb_text);
		activity_order_or_goods_xzb_name = (TextView) findViewById(R.id.activity_order_or_goods_xzb_name);
		activity_order_or_goods_msg = (EditText) findViewById(R.id.activity_order_or_goods_msg);
		activity_order_or_goods_pay_list = (ListView) findViewById(R.id.activity_order_or_goods_pay_list);
		activity_order_or_goods_pay_weixin = (TextView) findViewById(R.id.activity_order_or_goods_pay_weixin);
		activity_order_or_goods_pay_alipay = (TextView) findViewById(R.id.activity_order_or_goods_pay_alipay);
		tv_yuyueOnline = (TextView) findViewById(R.id.tv_yuyueOnline);
		rl_address = (RelativeLayout) findViewById(R.id.rl_address);
		lv_orderComment = (ListView) findViewById(R.id.lv_orderComment);
		// 注册订单刷新广播接收器
		registerBoradcastReceiver();
	}

	/**
	 * 完成预约
	 */
	private void getOrderReservationComplate() {
		// Posts the order id and the chosen pickup location's id. onClick only calls this when
		// rl_address is visible, and only a self-fetch choice makes it visible, so
		// orderPaySelffetchListVo is set by then.
		RequestParams params = APPRestClient.getRequestParams();
		params.addBodyParameter("order_id", orderPayVo.getOrder().getOrder_id());
		params.addBodyParameter("physical_id",
				orderPaySelffetchListVo.getQuaviren_id());

		APPRestClient httpClient = new APPRestClient();
		httpClient.getHttpClient().send(HttpRequest.HttpMethod.POST,
				ServiceUrlManager.ORDER_YUYUE_COMPLATE, params,
				new RequestCallBack<String>() {

					@Override
					public void onStart() {
						showProgressDialog();
					}

					@Override
					public void onSuccess(ResponseInfo<String> arg0) {

						Util.LogShitou("在线预约", arg0.result);

						JsonParser jsonParser = new JsonParser();
						JsonObject jsonObject = jsonParser.parse(arg0.result)
								.getAsJsonObject();
						// Code 30001 with err_dom "2" sends the user to MainActivity with err_msg
						// as SHOP_ID. err_dom "1" does nothing.
						if (jsonObject.get("err_code").getAsString()
								.equals("30001")) {
							if (jsonObject.get("err_dom").getAsString()
									.equals("2")) {
								Intent intent = new Intent(activity,
										MainActivity.class);
								intent.putExtra("SHOP_ID", jsonObject.get(
										"err_msg").getAsString());
								startActivity(intent);
							} else if (jsonObject.get("err_dom").getAsString()
									.equals("1")) {

							}
						} else if (jsonObject.get("err_code").getAsString()
								.equals("0")) {
							// toString keeps the JSON quotes around a string value, so they are
							// stripped before the URL check. For example, "\"/wap/ok\"" becomes
							// /wap/ok, which is not absolute, so the service base URL is put in
							// front of it.
							String toJsonString = jsonObject.get("err_msg")
									.toString();
							toJsonString = toJsonString.replace("\"", "");
							Log.e("预约完成url", toJsonString);
							if (toJsonString.contains("http://")
									|| toJsonString.contains("https://")) {
								jump("支付结果", toJsonString);
								// The screen closes right after the result page is opened, and
								// then the order-list refresh broadcast goes out.
								finish();
								BRDConstant
										.allOrderActivityBRD(OrderForGoodsYuyueActivity.this.activity);
							} else {
								jump("支付结果",
										ServiceUrlManager.getServiceBaseUrl()
												+ toJsonString);
								finish();
								BRDConstant
										.allOrderActivityBRD(OrderForGoodsYuyueActivity.this.activity);
							}
						} else {
							// Any other code shows the server's err_msg as a toast and the screen
							// stays open.
							ToastTools.showShort(jsonObject.get("err_msg")
									.getAsString());
						}
						hideProgressDialog();
					}

					@Override
					public void onFailure(HttpException arg0, String arg1) {
						hideProgressDialog();
					}

					@Override
					public void onLoading(long total, long current,
							boolean isUploading) {
					}
				});
	}

	// 地址
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// RESULT_OK (-1) is the add-address result and 1 the edit-address result. Both replace the order's
		// user address and redraw it; other codes are ignored.
		if (resultCode == RESULT_OK) {// 添加地址
			// The result intent must carry a Serializable USER_ADDRESS_VO extra. The new address
			// replaces the order's address and is drawn as name and phone, region, then street.
			UserAddressVo userAddressVo = (UserAddressVo) data.getExtras()
					.getSerializable("USER_ADDRESS_VO");
			orderPayVo.setUser_address(userAddressVo);
			activity_order_or_goods_address.setText(userAddressVo.getName()
					+ "  " + userAddressVo.getTel() + "\n"
					+ userAddressVo.getProvince_txt() + "  "
					+ userAddressVo.getCity_txt() + "  "
					+ userAddressVo.getArea_txt() + "\n"
					+ userAddressVo.getAddress());
		} else if (resultCode == 1) {// 编辑地址
			UserAddressVo userAddressVo = (UserAddressVo) data.getExtras()
					.getSerializable("USER_ADDRESS_VO");
			orderPayVo.setUser_address(userAddressVo);
			activity_order_or_goods_address.setText(userAddressVo.getName()
					+ "  " + userAddressVo.getTel() + "\n"
					+ userAddressVo.getProvince_txt() + "  "
					+ userAddressVo.getCity_txt() + "  "
					+ userAddressVo.getArea_txt() + "\n"
					+ userAddressVo.getAddress());
		}
	}

	/**
	 * 得到订单详情
	 */
	private void getGetShopCartList() {
		// Only order_no is sent. The same reply shape feeds both the first load and every
		// broadcast-triggered reload.
		RequestParams params = APPRestClient.getRequestParams();
		params.addBodyParameter("order_no", orderNo);

		APPRestClient httpClient = new APPRestClient();
		httpClient.getHttpClient().send(HttpRequest.HttpMethod.POST,
				ServiceUrlManager.ORDER_PAY, params,
				new RequestCallBack<String>() {

					@Override
					public void onStart() {
						showProgressDialog();
					}

					@Override
					public void onSuccess(ResponseInfo<String> arg0) {

						Util.LogShitou("订单查询", arg0.result);

						JsonParser jsonParser = new JsonParser();
						JsonObject jsonObject = jsonParser.parse(arg0.result)
								.getAsJsonObject();
						if (jsonObject.get("err_code").getAsString()
								.equals("30001")) {
							if (jsonObject.get("err_dom").getAsString()
									.equals("2")) {
								Intent intent = new Intent(activity,
										MainActivity.class);
								intent.putExtra("SHOP_ID", jsonObject.get(
										"err_msg").getAsString());
								startActivity(intent);
							} else if (jsonObject.get("err_dom").getAsString()
									.equals("1")) {

							}
						} else {

							// The reply is tried first as OrderPayVo, whose coupon list is
							// grouped. If that gives no usable first element, it is parsed again
							// as OrderPayVo2.
							List<OrderPayVo> list = new ResultManager<OrderPayVo>()
									.resolveEntity(OrderPayVo.class,
											arg0.result, "订单查询");

							if (list != null && list.get(0) != null) {
								orderPayVo = list.get(0);
								setData();
							} else {
								List<OrderPayVo2> list2 = new ResultManager<OrderPayVo2>()
										.resolveEntity(OrderPayVo2.class,
												arg0.result, "订单查询");
								OrderPayVo2 orderPayVo2 = list2.get(0);

								// OrderPayVo2 carries a single flat coupon list, so it is wrapped
								// as one group. Later code always walks coupons as a list of
								// groups, and a missing list becomes zero groups.
								List<List<CouponBean>> couponLists = new ArrayList<List<CouponBean>>();
								if (orderPayVo2.getUser_coupon_list() != null) {
									couponLists.add(orderPayVo2
											.getUser_coupon_list());
								}
								// Rebuilds an OrderPayVo from the second shape field by field, so
								// setData and calculatePostage only ever deal with one model.
								orderPayVo = new OrderPayVo(
										orderPayVo2.getProduct_list(),
										orderPayVo2.getLogistic_list(),
										orderPayVo2.getUser_address(),
										orderPayVo2.getUser_address_list(),
										orderPayVo2.getSelffetch_list(),
										orderPayVo2.getPoints_data(),
										orderPayVo2.getCredit_setting(),
										orderPayVo2.getReward_list(),
										couponLists,
										orderPayVo2.getOrder_point(),
										orderPayVo2.getUser(),
										orderPayVo2.getStore(),
										orderPayVo2.getOrder(),
										orderPayVo2.getPay_list());

								setData();
							}
						}
						hideProgressDialog();
					}

					@Override
					public void onFailure(HttpException arg0, String arg1) {
						hideProgressDialog();
					}

					@Override
					public void onLoading(long total, long current,
							boolean isUploading) {
					}
				});
	}

	/**
	 * 获得运费
	 */
	private void getOederPostage() {
		// Asks the server for postage based on the order and the current delivery address. When
		// the order has no address, the user is told to add one and the add-address screen opens,
		// but the request is still sent without address_id and province_id.
		RequestParams params = APPRestClient.getRequestParams();
		params.addBodyParameter("order_no", orderNo);
		if (orderPayVo.getUser_address() != null) {
			params.addBodyParameter("address_id", orderPayVo.getUser_address()
					.getAddress_id());
			params.addBodyParameter("province_id", orderPayVo.getUser_address()
					.getProvince());
		} else {
			ToastTools.showShort("请先添加收货地址");
			display.addAddress(false);
		}
		// The pay type and the send-other fields go out empty because only postage is wanted at
		// this step.
		params.addBodyParameter("pay_type", "");
		params.addBodyParameter("send_other_type", "");
		params.addBodyParameter("send_other_number", "");

		APPRestClient httpClient = new APPRestClient();
		httpClient.getHttpClient().send(HttpRequest.HttpMethod.POST,
				ServiceUrlManager.ORDER_POSTAGE, params,
				new RequestCallBack<String>() {

					@Override
					public void onStart() {
						showProgressDialog();
					}

					@Override
					public void onSuccess(ResponseInfo<String> arg0) {

						// The reply is parsed only when its text mentions err_code. Otherwise no
						// state changes, but calculatePostage still runs below.
						if (arg0.result.contains("err_code")) {
							JsonParser jsonParser = new JsonParser();
							JsonObject jsonObject = jsonParser.parse(
									arg0.result).getAsJsonObject();
							if (jsonObject.has("err_code")) {
								JsonElement err_code = jsonObject
										.get("err_code");
								if (err_code.getAsString().equals("0")) {// 成功
									if (jsonObject.has("err_msg")) {
										// The raw JSON text of err_msg becomes postageMoney, so a
										// numeric 12.5 is stored as "12.5".
										postageMoney = jsonObject.get("err_msg")
										.toString();
									}
									if (jsonObject.has("err_dom")) {
										// err_dom is turned back into text and parsed again as an
										// object, and its two postage entries are kept as JSON
										// text.
										JsonParser jsonParser2 = new JsonParser();
										JsonObject jsonObject2 = jsonParser2
												.parse(jsonObject.get("err_dom")
														.toString())
												.getAsJsonObject();
										if (jsonObject2.has("postaage_list")) {
											postaagList = jsonObject2
													.get("postaage_list")
													.toString();
										}
										if (jsonObject2
												.has("supllier_postage")) {
											supllierPostageMoney = jsonObject2
													.get("supllier_postage")
													.toString();
										}
										canPay = true;
									}
								} else if (err_code.getAsString().equals("1009")) {
									// Codes 1009 and 1000 leave postage and status untouched. The
									// totals are then recalculated with the previous postage.
									if (jsonObject.has("err_msg")) {
									}
								} else if (err_code.getAsString()
										.equals("1000")) {// 地址
									if (jsonObject.has("err_msg")) {
									}
								} else if (err_code.getAsString().equals(
										"30001")) {
									if (jsonObject.get("err_dom").getAsString()
											.equals("2")) {
										Intent intent = new Intent(activity,
												MainActivity.class);
										intent.putExtra(
												"SHOP_ID",
												jsonObject.get("err_msg")
														.getAsString());
										startActivity(intent);
									} else if (jsonObject.get("err_dom")
											.getAsString().equals("1")) {

									}
								} else {
									if (jsonObject.has("err_msg")) {
										// Any other error code marks the order as awaiting
										// payment, which blocks the address and shipping buttons
										// in onClick.
										staus = "1";
										canPay = true;
									}
								}
							} else {
								if (jsonObject.has("err_msg")) {
									ToastTools.showShort(jsonObject.get(
											"err_msg").getAsString());
								}
							}
						}

						// Runs for every successful HTTP reply, whatever its code, so the display
						// always reflects the latest postage fields.
						calculatePostage();

						hideProgressDialog();
					}

					@Override
					public void onFailure(HttpException arg0, String arg1) {
						hideProgressDialog();
					}

					@Override
					public void onLoading(long total, long current,
							boolean isUploading) {
					}
				});
	}

	@Override
	public void onClick(View v) {
		// Each branch matches one view id registered in initAction, and the pay-list rows reach
		// getOrderPaySave directly.
		if (v.getId() == R.id.webview_title_leftLin) {
			onBackPressed();
		} else if (v.getId() == R.id.activity_order_or_goods_switch_address) {// 切换地址
			// Changes are allowed only while the status is "0". In delivery mode this opens the
			// user's saved addresses, and in pickup mode it opens the pickup locations.
			if (staus.equals("0")) {
				if (psOrZt == 1) {// 配送
					if (orderPayVo != null) {
						final SwitchAddressDialog mDialog = new SwitchAddressDialog(
								OrderForGoodsYuyueActivity.this,
								R.style.MyDialogForBlack,
								orderPayVo.getUser_address_list());
						mDialog.setOnResultListener(new SwitchAddressDialog.OnResultListener() {

							@Override
							public void Cancel() {
								mDialog.dismiss();
							}

							@Override
							public void ChooseItem(UserAddressVo userAddressVo) {
								mDialog.dismiss();
								// 更换地址
								OrderForGoodsYuyueActivity.this.userAddressVo = userAddressVo;
								// The choice is written into the order so that getOederPostage and
								// getOrderPaySave send its id, and postage is fetched again
								// because it depends on the address.
								orderPayVo.setUser_address(userAddressVo);
								getOederPostage();
								activity_order_or_goods_address
										.setText(userAddressVo.getName()
												+ "  "
												+ userAddressVo.getTel()
												+ "\n"
												+ userAddressVo
														.getProvince_txt()
												+ "  "
												+ userAddressVo.getCity_txt()
												+ "  "
												+ userAddressVo.getArea_txt()
												+ "\n"
												+ userAddressVo.getAddress());
							}
						});
						mDialog.getWindow().setWindowAnimations(
								R.style.MyDialogEnterOrExitStyle);
						mDialog.show();
					}
				} else if (psOrZt == 2) {// 自提
					// In pickup mode this only swaps the chosen location and the shown text.
					// Totals are not recalculated because pickup totals ignore the address.
					final AlertDialogOrderSelffetchType mDialog = new AlertDialogOrderSelffetchType(
							OrderForGoodsYuyueActivity.this,
							R.style.MyDialogForBlack,
							orderPayVo.getSelffetch_list());
					mDialog.setOnResultListener(new AlertDialogOrderSelffetchType.OnResultListener() {

						@Override
						public void Cancel() {
							mDialog.dismiss();
						}

						@Override
						public void ChooseItem(OrderPaySelffetchListVo orderPaySelffetchListVo) {
							mDialog.dismiss();
							// 更换地址
							OrderForGoodsYuyueActivity.this.orderPaySelffetchListVo = orderPaySelffetchListVo;
							activity_order_or_goods_address
									.setText(orderPaySelffetchListVo.getName()
											+ "  "
											+ orderPaySelffetchListVo.getTel()
											+ "\n"
											+ orderPaySelffetchListVo
													.getProvince_txt()
											+ "  "
											+ orderPaySelffetchListVo
													.getCity_txt()
											+ "  "
											+ orderPaySelffetchListVo
													.getCounty_txt()
											+ "\n"
											+ orderPaySelffetchListVo
													.getAddress());
						}
					});
					mDialog.getWindow().setWindowAnimations(
							R.style.MyDialogEnterOrExitStyle);
					mDialog.show();
				}
			} else {
				ToastTools.showShort("待付款订单不允许修改");
			}
		} else if (v.getId() == R.id.activity_order_or_goods_change_address) {// 修改地址
			if (staus.equals("0")) {
				// An address picked from the switch dialog takes precedence over the order's own
				// address for editing. The switch updates orderPayVo as well.
				if (userAddressVo != null) {
					display.editAddress(userAddressVo, false);
				} else {
					display.editAddress(orderPayVo.getUser_address(), false);
				}
			} else {
				ToastTools.showShort("待付款订单不允许修改");
			}

		} else if (v.getId() == R.id.activity_order_or_goods_dpjf_lin) {// 店铺积分
			// Flips store points and shows the matching icon, order_zfx_c when on and order_zfx_w
			// when off, then recalculates. calculatePostage may make this row unclickable.
			if (checkDpji) {
				checkDpji = false;
				activity_order_or_goods_dpjf
						.setImageResource(R.drawable.order_zfx_w);
			} else {
				checkDpji = true;
				activity_order_or_goods_dpjf
						.setImageResource(R.drawable.order_zfx_c);
			}
			calculatePostage();
		} else if (v.getId() == R.id.activity_order_or_goods_xzb_lin) {// 平台积分
			// Same toggle for platform credit, followed by a recalculation.
			if (checkXzb) {
				checkXzb = false;
				activity_order_or_goods_xzb
						.setImageResource(R.drawable.order_zfx_w);
			} else {
				checkXzb = true;
				activity_order_or_goods_xzb
						.setImageResource(R.drawable.order_zfx_c);
			}
			calculatePostage();
		} else if (v.getId() == R.id.activity_order_or_goods_ps) {// 配送
			// 地址变成下单的地址
			if (staus.equals("0")) {
				// Switching back to delivery restores the order's user address when there is
				// one.
				if (psOrZt == 2) {
					// Restores the delivery styling and the edit-address button, shows the order's
					// address or an empty text, and recalculates so postage is counted again.
					psOrZt = 1;
					activity_order_or_goods_ps
							.setBackground(getResources().getDrawable(
									R.drawable.circle_yellow_hollow_bg));
					activity_order_or_goods_ps.setTextColor(Constant
							.getMaincolor());
					activity_order_or_goods_zt
							.setBackground(getResources().getDrawable(
									R.drawable.circle_gray_hollow_bg));
					activity_order_or_goods_zt.setTextColor(getResources()
							.getColor(R.color.main_buttom_line_color_shop));
					activity_order_or_goods_change_address.setVisibility(View.VISIBLE);
					if (orderPayVo.getUser_address() != null) {
					activity_order_or_goods_address
					.setText(orderPayVo.getUser_address().getName()
							+ "  "
							+ orderPayVo.getUser_address().getTel()
							+ "\n"
							+ orderPayVo.getUser_address()
									.getProvince_txt()
							+ "  "
							+ orderPayVo.getUser_address().getCity_txt()
							+ "  "
							+ orderPayVo.getUser_address().getArea_txt()
							+ "\n"
							+ orderPayVo.getUser_address()
									.getAddress());
					} else {
						activity_order_or_goods_address.setText("");
					}
					calculatePostage();
				}
			} else {
				ToastTools.showShort("待付款订单不允许修改");
			}

		} else if (v.getId() == R.id.activity_order_or_goods_zt) {// 自提
			if (staus.equals("0")) {
				// Only acts when switching from delivery. The first time, the mode changes only
				// after a location is chosen in the dialog, and cancelling keeps delivery.
				if (psOrZt == 1) {
					if (orderPaySelffetchListVo == null) {
						final AlertDialogOrderSelffetchType mDialog = new AlertDialogOrderSelffetchType(
								OrderForGoodsYuyueActivity.this,
								R.style.MyDialogForBlack,
								orderPayVo.getSelffetch_list());
						mDialog.setOnResultListener(new AlertDialogOrderSelffetchType.OnResultListener() {

							@Override
							public void Cancel() {
								mDialog.dismiss();
							}

							@Override
							public void ChooseItem(
									OrderPaySelffetchListVo orderPaySelffetchListVo) {
								mDialog.dismiss();
								// Showing rl_address is what later lets the reserve-online button
								// through its GONE check.
								rl_address.setVisibility(View.VISIBLE);
								psOrZt = 2;
								activity_order_or_goods_ps
										.setBackground(getResources()
												.getDrawable(
														R.drawable.circle_gray_hollow_bg));
								activity_order_or_goods_ps
										.setTextColor(getResources()
												.getColor(
														R.color.main_buttom_line_color_shop));
								activity_order_or_goods_zt
										.setBackground(getResources()
												.getDrawable(
														R.drawable.circle_yellow_hollow_bg));
								activity_order_or_goods_zt.setTextColor(Constant
										.getMaincolor());
								activity_order_or_goods_change_address
										.setVisibility(View.INVISIBLE);
								// 更换地址
								OrderForGoodsYuyueActivity.this.orderPaySelffetchListVo = orderPaySelffetchListVo;
								activity_order_or_goods_address
										.setText(orderPaySelffetchListVo
												.getName()
												+ "  "
												+ orderPaySelffetchListVo
														.getTel()
												+ "\n"
												+ orderPaySelffetchListVo
														.getProvince_txt()
												+ "  "
												+ orderPaySelffetchListVo
														.getCity_txt()
												+ "  "
												+ orderPaySelffetchListVo
														.getCounty_txt()
												+ "\n"
												+ orderPaySelffetchListVo
														.getAddress());
								calculatePostage();
							}
						});
						mDialog.getWindow().setWindowAnimations(
								R.style.MyDialogEnterOrExitStyle);
						mDialog.show();
					} else {
						// A location was chosen before, so the mode switches straight away and
						// that location is shown again without opening the dialog.
						psOrZt = 2;
						activity_order_or_goods_ps
								.setBackground(getResources().getDrawable(
										R.drawable.circle_gray_hollow_bg));
						activity_order_or_goods_ps
								.setTextColor(getResources()
										.getColor(
												R.color.main_buttom_line_color_shop));
						activity_order_or_goods_zt
								.setBackground(getResources().getDrawable(
										R.drawable.circle_yellow_hollow_bg));
						activity_order_or_goods_zt.setTextColor(Constant
								.getMaincolor());
						activity_order_or_goods_change_address
								.setVisibility(View.INVISIBLE);
						// 更换地址
						activity_order_or_goods_address
								.setText(orderPaySelffetchListVo.getName()
										+ "  "
										+ orderPaySelffetchListVo.getTel()
										+ "\n"
										+ orderPaySelffetchListVo
												.getProvince_txt()
										+ "  "
										+ orderPaySelffetchListVo
												.getCity_txt()
										+ "  "
										+ orderPaySelffetchListVo
												.getCounty_txt()
										+ "\n"
										+ orderPaySelffetchListVo.getAddress());
						calculatePostage();
					}
				}
			} else {
				ToastTools.showShort("待付款订单不允许修改");
			}
		} else if (v.getId() == R.id.activity_order_or_goods_pay_weixin) {// 支付
			if (canPay) {
				// The Weixin and Alipay buttons pass fixed types. The payment-list rows pass the
				// server's own type string instead.
				getOrderPaySave("weixin");
			}
		} else if (v.getId() == R.id.activity_order_or_goods_pay_alipay) {// 支付
			if (canPay) {
				getOrderPaySave("alipay");
			}
		} else if (v.getId() == R.id.tv_yuyueOnline) {
			// The reservation needs a pickup location, and rl_address is only shown after one is
			// chosen.
			if (rl_address.getVisibility() == View.GONE) {
				ToastTools.showShort("请选择一个线下门店");
				return;

			}
			getOrderReservationComplate();

		}
	}

	private void setData() {
		// Assumes the product list has at least one entry. Only the first product's remarks are
		// listed in lv_orderComment.
		if (orderPayVo.getProduct_list().get(0).getComment_arr() != null
				&& orderPayVo.getProduct_list().get(0).getComment_arr().size() > 0) {
			lv_orderComment.setAdapter(new MyMsgAdapter(activity, orderPayVo
					.getProduct_list().get(0).getComment_arr()));
			ListviewHelper.getTotalHeightofListView(lv_orderComment);
		}
		// 店铺信息
		activity_order_or_goods_title.setText(getResString(R.string.order_dianpu)
				+ orderPayVo.getStore().getName());
		// 订单中的商品
		if (orderPayProductListVos != null) {
			orderPayProductListVos.clear();
		}
		if (orderPayVo.getProduct_list() != null
				&& orderPayVo.getProduct_list().size() > 0) {
			// Copies the server list into the adapter's backing list. The adapter then keeps only
			// entries whose is_present is "0".
			orderPayProductListVos.addAll(orderPayVo.getProduct_list());
			activity_order_or_goods_list
					.setAdapter(new MyProductAdapter(
							OrderForGoodsYuyueActivity.this,
							orderPayProductListVos));
			ListviewHelper
					.getTotalHeightofListView(activity_order_or_goods_list);
		}
		// 订单总金额
		for (int i = 0; i < orderPayVo.getProduct_list().size(); i++) {
			totalPrice += (Float.parseFloat(orderPayVo.getProduct_list().get(i)
					.getPro_price()) * Float.parseFloat(orderPayVo
					.getProduct_list().get(i).getPro_num()));
		}
		activity_order_or_goods_totalPrice.setText(getResString(R.string.order_qian)
				+ Util.formatMoney(String.valueOf(totalPrice)));
		// 配送方式
		for (int i = 0; i < orderPayVo.getLogistic_list().size(); i++) {
			if (orderPayVo.getLogistic_list().get(i).getType()
					.equals("selffetch")) {
				activity_order_or_goods_zt.setVisibility(View.VISIBLE);
			}
		}
		// 地址
		if (orderPayVo.getUser_address() != null) {
			// Without a province text, only the name and phone are shown.
			if (orderPayVo.getUser_address().getProvince_txt() != null) {
				activity_order_or_goods_address.setText(orderPayVo
						.getUser_address().getName()
						+ "  "
						+ orderPayVo.getUser_address().getTel()
						+ "\n"
						+ orderPayVo.getUser_address().getProvince_txt()
						+ "  "
						+ orderPayVo.getUser_address().getCity_txt()
						+ "  "
						+ orderPayVo.getUser_address().getArea_txt()
						+ "\n"
						+ orderPayVo.getUser_address().getAddress());
			} else {
				activity_order_or_goods_address.setText(orderPayVo
						.getUser_address().getName()
						+ "  "
						+ orderPayVo.getUser_address().getTel());
			}
		}
		// 满减
		if (orderPayVo.getReward_list() != null
				&& orderPayVo.getReward_list().size() > 0) {
			// Joins each reward's content with a newline after every entry but the last, then
			// loads the result into the WebView as HTML. With no rewards, the reward section and
			// its two divider lines are hidden.
			String data = "";
			for (int i = 0; i < orderPayVo.getReward_list().size(); i++) {
				if (i == orderPayVo.getReward_list().size() - 1) {
					data += orderPayVo.getReward_list().get(i)
							.getReward_content();
				} else {
					data += orderPayVo.getReward_list().get(i)
							.getReward_content()
							+ "\n";
				}
			}
			activity_order_or_goods_change_mjWebview.loadDataWithBaseURL(null,
					data, "text/html", "utf-8", null);
		} else {
			activity_order_or_goods_mj_line_01.setVisibility(View.GONE);
			activity_order_or_goods_mj.setVisibility(View.GONE);
			activity_order_or_goods_mj_line_02.setVisibility(View.GONE);
		}
		// 优惠券
		if (orderPayVo.getUser_coupon_list() != null
				&& orderPayVo.getUser_coupon_list().size() > 0) {
			// Each coupon group gets a placeholder entry at index 0. Then only index 1, the
			// server's first coupon, is marked chosen. For example, [A, B] becomes [placeholder,
			// A, B] with A chosen. A group that was empty ends with just the placeholder and
			// nothing chosen.
			for (int i = 0; i < orderPayVo.getUser_coupon_list().size(); i++) {
				orderPayVo.getUser_coupon_list()
						.get(i)
						.add(0,
								new CouponBean(
										"不使用",
										"0", "false", false));
				for (int j = 0; j < orderPayVo.getUser_coupon_list().get(i)
						.size(); j++) {
					if (j == 1) {
						orderPayVo.getUser_coupon_list().get(i).get(j)
								.setChoose(true);
					} else {
						orderPayVo.getUser_coupon_list().get(i).get(j)
								.setChoose(false);
					}
				}
			}
			// Uses the same group lists that calculatePostage and getOrderPaySave read, so a tap
			// in the coupon rows changes what is summed and what is sent.
			activity_order_or_goods_yhq_listView
					.setAdapter(new MyCouponAdapter(
							OrderForGoodsYuyueActivity.this,
							orderPayVo.getUser_coupon_list()));
			ListviewHelper.getTotalHeightofListView(activity_order_or_goods_yhq_listView);
		} else {
			activity_order_or_goods_yhq_line_01.setVisibility(View.GONE);
			activity_order_or_goods_yhq_listView.setVisibility(View.GONE);
			activity_order_or_goods_yhq_line_02.setVisibility(View.GONE);
		}
		// 平台积分
		activity_order_or_goods_xzb_name.setText(orderPayVo.getCredit_setting()
				.getPlatform_credit_name());

		// With status "0", postage is fetched unless WEB is "1". With status "1", the order's
		// stored postage is used and only the local calculation runs. Any other status leaves the
		// totals uncalculated here.
		if (staus.equals("0")) {// 可以编辑订单
			if ("1".equals(web)) {
				calculatePostage();
			} else {
				getOederPostage();
			}
		} else if (staus.equals("1")) {// 待付款订单，使用订单中的运费
			postageMoney = orderPayVo.getOrder().getPostage();
			calculatePostage();
		}

		// A null pay list leaves the payment rows empty, but the two fixed pay buttons still work.
		if (orderPayVo.getPay_list() != null) {
			MyPayListAdapter adapter = new MyPayListAdapter(activity,
					orderPayVo.getPay_list());
			activity_order_or_goods_pay_list.setAdapter(adapter);
			ListviewHelper.getTotalHeightofListView(activity_order_or_goods_pay_list);

		}
	}

	/**
	 * Money-valued results of the last calculatePostage run. getOrderPaySave sends them, and the
	 * refresh handler zeroes them.
	 */
	float credit = 0;
	float points = 0;
	float useCredit = 0;

	// 计算运费及抵扣金额
	private void calculatePostage() {
		// 满减金额
		float allManfai = 0;
		// allManfai sums the money of every reward. selfManfai sums only rewards whose is_self is
		// "true", and it feeds the store-points base. Both are rounded through Util.formatMoney
		// and parsed back to float.
		float selfManfai = 0;
		if (orderPayVo.getReward_list() != null) {
		for (int i = 0; i < orderPayVo.getReward_list().size(); i++) {
			allManfai += Float.parseFloat(orderPayVo.getReward_list().get(i)
					.getMoney());
			if (orderPayVo.getReward_list().get(i).getIs_self() != null
					&& orderPayVo.getReward_list().get(i).getIs_self()
							.equals("true")) {
				selfManfai += Float.parseFloat(orderPayVo.getReward_list()
						.get(i).getMoney());
			}
		}
		}
		allManfai = Float
				.parseFloat(Util.formatMoney(String.valueOf(allManfai)));
		selfManfai = Float
				.parseFloat(Util.formatMoney(String.valueOf(selfManfai)));
		// 优惠券金额
		float allYhq = 0;
		float selfYhq = 0;
		// Only chosen coupons are counted, one per group after a tap. The placeholder from setData
		// is included in the loop, so it must parse as a number and have a non-null is_self.
		if (orderPayVo.getUser_coupon_list() != null) {
		for (int i = 0; i < orderPayVo.getUser_coupon_list().size(); i++) {
			for (int j = 0; j < orderPayVo.getUser_coupon_list().get(i).size(); j++) {
				if (orderPayVo.getUser_coupon_list().get(i).get(j).isChoose()) {
					allYhq += Float.parseFloat(orderPayVo.getUser_coupon_list()
							.get(i).get(j).getFace_money());
					if (orderPayVo.getUser_coupon_list().get(i).get(j)
							.getIs_self().equals("true")) {
						selfYhq += Float.parseFloat(orderPayVo
								.getUser_coupon_list().get(i).get(j)
								.getFace_money());
					}
				}
			}
		}
		}
		allYhq = Float.parseFloat(Util.formatMoney(String.valueOf(allYhq)));
		selfYhq = Float.parseFloat(Util.formatMoney(String.valueOf(selfYhq)));

		// When self-store coupons alone exceed price plus postage, both point options are switched
		// off, their rows become unclickable and points is cleared. Otherwise both rows become
		// clickable again, but they stay unchecked until the user taps them.
		if (selfYhq > (totalPrice + Float.valueOf(postageMoney))) {// 店铺积分和平台积分不能选
			if (checkDpji == true) {
				checkDpji = false;
				activity_order_or_goods_dpjf
						.setImageResource(R.drawable.order_zfx_w);
				activity_order_or_goods_dpjf_lin.setClickable(false);
			}
			if (checkXzb == true) {
				checkXzb = false;
				activity_order_or_goods_xzb
						.setImageResource(R.drawable.order_zfx_w);
				activity_order_or_goods_xzb_lin.setClickable(false);
			}
			points = 0;
		} else {
			activity_order_or_goods_dpjf_lin.setClickable(true);
			activity_order_or_goods_xzb_lin.setClickable(true);
		}
		// 折扣金额
		float allZK = 0;
		float selfZK = 0;
		for (int i = 0; i < orderPayVo.getProduct_list().size(); i++) {
			// A discount counts only when it lies strictly between 0 and 10 and is read in tenths.
			// For example, price 100, quantity 1 and discount "8" give 100 × (10 − 8) / 10 = 20
			// off. A discount of "10" or one that is missing gives nothing.
			if (orderPayVo.getProduct_list().get(i).getDiscount() != null
					&& Float.parseFloat(orderPayVo.getProduct_list().get(i)
							.getDiscount()) > 0
					&& Float.parseFloat(orderPayVo.getProduct_list().get(i)
							.getDiscount()) < 10) {
				allZK += ((Float.parseFloat(orderPayVo.getProduct_list().get(i)
						.getPro_price()) * Float.parseFloat(orderPayVo
						.getProduct_list().get(i).getPro_num()))
						* (10 - Float.parseFloat(orderPayVo.getProduct_list()
								.get(i).getDiscount())) / 10);
				if (orderPayVo.getProduct_list().get(i).getIs_self()
						.equals("true")) {
					selfZK += ((Float.parseFloat(orderPayVo.getProduct_list()
							.get(i).getPro_price()) * Float
							.parseFloat(orderPayVo.getProduct_list().get(i)
									.getPro_num()))
							* (10 - Float.parseFloat(orderPayVo
									.getProduct_list().get(i).getDiscount())) / 10);
				}
			}
		}
		allZK = Float.parseFloat(Util.formatMoney(String.valueOf(allZK)));
		selfZK = Float.parseFloat(Util.formatMoney(String.valueOf(selfZK)));

		if (orderPayVo.getPoints_data() != null) {
			// 积分的逻辑
			// 是否使用百分比 折扣 满减 优惠券 订单金额
			float bfbManjian = 0;
			// Base for store points: price minus self-store rewards, coupons and discounts. In
			// delivery it also includes supplier postage when that is known and the total is
			// positive. In pickup the base stays 0 when the total is 0.
			if (psOrZt == 1) {// 配送
				if (totalPrice > 0
						&& supllierPostageMoney != null
						&& (!supllierPostageMoney
								.equals("null"))) {
					bfbManjian = Float.valueOf(totalPrice)
							+ Float.valueOf(supllierPostageMoney) - selfManfai
							- selfYhq - selfZK;
				} else {
					bfbManjian = Float.valueOf(totalPrice) - selfManfai
							- selfYhq - selfZK;
				}
			} else if (psOrZt == 2) {// 自提
				if (totalPrice > 0) {
					bfbManjian = Float.valueOf(totalPrice) - selfManfai
							- selfYhq - selfZK;
				}
			}

			// Divides the points_data point field by its price field. For example, "500" and "100"
			// give 5.0, which is then compared with the percentage cap and the offset limit below.
			float pointsMoney = (Float.parseFloat(orderPayVo.getPoints_data()
					.getPoint()) / Float.parseFloat(orderPayVo.getPoints_data()
					.getPrice()));
			float percent = 0;
			float offsetLimit = 0;
			// With percentage mode on, the cap is that percent of the base. For example, a base of
			// 80 at "10" gives 8.
			if (orderPayVo.getPoints_data().getIs_percent() == 1) {
				percent = bfbManjian
						* Float.parseFloat(orderPayVo.getPoints_data()
								.getPercent()) / 100;
			}
			if (orderPayVo.getPoints_data().getIs_limit() == 1) {
				offsetLimit = Float.parseFloat(orderPayVo.getPoints_data()
						.getOffset_limit());
			}
			// Caps at 0.01 or below count as off. With only a percentage cap, points becomes the
			// smaller of the two values, for example min(5, 8) = 5.
			if (percent > 0.01) {
				if (pointsMoney < percent) {
					points = pointsMoney;
				} else {
					points = percent;
				}
			}
			// With an offset limit, points starts from the converted value when there is no usable
			// percentage and is then cut to the limit. For example, 5 with a limit of "3" gives 3.
			if (offsetLimit > 0.01) {
				if (percent <= 0.01) {
					points = pointsMoney;
				}
				if (points > offsetLimit) {
					points = offsetLimit;
				}
			}
			points = Float.parseFloat(Util.formatMoney(String
					.valueOf(points)));
			// Without a limit, points may not exceed the percentage. If neither cap applies, the
			// percentage is 0, so any leftover value from an earlier run drops to 0.
			if (offsetLimit <= 0.01 && points > percent) {
				points = percent;
			}
			// Points can never deduct more than price plus postage. The text then shows points
			// times the points_data price as the point count, and points itself as the money
			// offset.
			if (points > (totalPrice + Float.valueOf(postageMoney))) {
				points = totalPrice + Float.valueOf(postageMoney);
			}
			activity_order_or_goods_dpjf_text.setText("您可以使用 "
					+ Util.formatMoney(String.valueOf(points
							* Float.parseFloat(orderPayVo.getPoints_data()
									.getPrice())))
					+ " 积分，抵 "
					+ Util.formatMoney(String.valueOf(points)) + " 元");
		} else {
			// With no points_data, the store-points row is hidden for good because no code here
			// shows it again.
			activity_order_or_goods_dpjf_all.setVisibility(View.GONE);
		}
		// 平台积分
		if (checkDpji) {
			// The platform credit needed is what remains after rewards, coupons and discounts,
			// plus postage in delivery mode. Store points are taken off only when they are
			// checked, and the result is clamped at 0 below.
			if (psOrZt == 1) {// 配送
				credit = Float.valueOf(totalPrice)
						+ Float.valueOf(postageMoney) - allManfai - allYhq
						- allZK - points;
			} else if (psOrZt == 2) {// 自提
				credit = Float.valueOf(totalPrice) - allManfai - allYhq - allZK
						- points;
			}
		} else {
			if (psOrZt == 1) {// 配送
				credit = Float.valueOf(totalPrice)
						+ Float.valueOf(postageMoney) - allManfai - allYhq
						- allZK;
			} else if (psOrZt == 2) {// 自提
				credit = Float.valueOf(totalPrice) - allManfai - allYhq - allZK;
			}
		}

		if (credit < 0) {
			credit = 0;
		}
		if (orderPayVo.getUser().getPoint_balance() != null) {
			// 可以使用的平台积分的个数
			if ("1".equals(orderPayVo.getCredit_setting()
					.getPlatform_credit_open())) {
				// Balance divided by use_value is compared with the credit needed. For example, a
				// balance of 1000 at a use_value of 100 gives 10. If 7 is needed, useCredit
				// becomes 7 × 100 = 700.
				if (Float.parseFloat(orderPayVo.getUser().getPoint_balance())
						/ Float.parseFloat(orderPayVo.getCredit_setting()
								.getPlatform_credit_use_value()) >= credit) {
					useCredit = credit
							* Float.parseFloat(orderPayVo.getCredit_setting()
									.getPlatform_credit_use_value());
					activity_order_or_goods_xzb_text
							.setText("您使用"
									+ Util.formatMoney(String.valueOf(useCredit))
									+ "，抵现¥"
									+ Util.formatMoney(String.valueOf(credit))
									+ "\n（您有"
									+ Util.formatMoney(String.valueOf(orderPayVo
											.getUser().getPoint_balance()))
									+ "，可用"
									+ Util.formatMoney(String.valueOf(useCredit))
									+ "个）");
				} else if (Float.parseFloat(orderPayVo.getUser()
						.getPoint_balance()) > 0) {
					// If the balance is positive but short, the text shows the previous useCredit,
					// credit is set to 0, and platform credit is switched off and made
					// unclickable.
					activity_order_or_goods_xzb_text
							.setText("您使用"
									+ Util.formatMoney(String.valueOf(useCredit))
									+ "，抵现¥"
									+ Util.formatMoney(String.valueOf(useCredit))
									+ "\n（您有"
									+ Util.formatMoney(String.valueOf(orderPayVo
											.getUser().getPoint_balance()))
									+ "，可用"
									+ Util.formatMoney(String.valueOf(useCredit))
									+ "个）");
					credit = 0;
					if (checkXzb) {
						checkXzb = false;
						activity_order_or_goods_xzb
								.setImageResource(R.drawable.order_zfx_w);
						activity_order_or_goods_xzb_lin.setClickable(false);
					}
				} else {
					// A zero balance, a closed platform credit setting or a null balance hides the
					// platform-credit row. The combined section is hidden only when both point
					// rows are hidden.
					activity_order_or_goods_xzb_all.setVisibility(View.GONE);
					credit = 0;
				}
			} else {
				activity_order_or_goods_xzb_all.setVisibility(View.GONE);
			}
		} else {
			activity_order_or_goods_xzb_all.setVisibility(View.GONE);
		}
		if (activity_order_or_goods_dpjf_all.getVisibility() == View.GONE
				&& activity_order_or_goods_xzb_all.getVisibility() == View.GONE) {
			activity_order_or_goods_dpjf_xzb_all.setVisibility(View.GONE);
		}

		// 结算文字
		String data = "";
		// 小计
		float result = 0;
		if (psOrZt == 1) {// 配送
			// The summary starts with the price and postage, then adds each nonzero deduction.
			data += Util.formatMoney(String.valueOf(totalPrice)) + " + ¥"
					+ Util.formatMoney(String.valueOf(postageMoney)) + "运费";
			result = Float.valueOf(totalPrice) + Float.valueOf(postageMoney)
					- allManfai - allYhq - allZK;
			if (allManfai > 0) {
				data += " - ¥" + Util.formatMoney(String.valueOf(allManfai));
			}
			if (allYhq > 0) {
				data += " - ¥" + Util.formatMoney(String.valueOf(allYhq))
						+ "优惠券";
			}
			if (allZK > 0) {
				data += " - ¥" + Util.formatMoney(String.valueOf(allZK)) + "元折扣";
			}
		} else if (psOrZt == 2) {// 自提
			// In pickup mode, postage is still shown in the summary and counted in result. When
			// coupons apply, result is recomputed without postage, and no coupon term is added to
			// the text.
			data += Util.formatMoney(String.valueOf(totalPrice)) + " + ¥"
					+ Util.formatMoney(String.valueOf(postageMoney)) + "运费";
			result = Float.valueOf(totalPrice) + Float.valueOf(postageMoney)
					- allManfai - allYhq - allZK;
			if (allManfai > 0) {
				data += " - ¥" + Util.formatMoney(String.valueOf(allManfai));
			}
			if (allYhq > 0) {
				result = Float.valueOf(totalPrice) + Float.valueOf(0)
						- allManfai - allYhq - allZK;
			}
			if (allZK > 0) {
				data += " - ¥" + Util.formatMoney(String.valueOf(allZK)) + "元折扣";
			}
		}
		// Store points are taken off only when they are checked and positive. Platform credit
		// takes off useCredit and is labelled with the platform credit name.
		if (checkDpji) {// 店铺积分
			if (points > 0) {
				data += " - ¥" + Util.formatMoney(String.valueOf(points)) + "元积分抵扣";
				result -= points;
			}
		}
		if (checkXzb) {// 平台积分
			if (useCredit > 0) {
				data += " - ¥"
						+ Util.formatMoney(String.valueOf(useCredit))
						+ orderPayVo.getCredit_setting()
								.getPlatform_credit_name();
				result -= useCredit;
			}
		}

		int flag;
		if (result < 0) {
			flag = -1;
		} else if (result == 0) {
			flag = 0;
		} else {
			flag = 1;
		}
		activity_order_or_goods_total_calculate.setText(data);
		// The amount shown is the server's order total, labelled as the reservation deposit, not
		// the locally built result.
		activity_order_or_goods_total_result.setText("预约定金：¥"
				+ orderPayVo.getOrder().getTotal());

		// A total of exactly "0.00" as text hides every payment option and shows the
		// reserve-online button instead. Any other text, even "0", leaves them as they are.
		if ("0.00".equals(orderPayVo.getOrder().getTotal())) {
			activity_order_or_goods_pay_list.setVisibility(View.GONE);
			activity_order_or_goods_pay_weixin.setVisibility(View.GONE);
			activity_order_or_goods_pay_alipay.setVisibility(View.GONE);
			tv_yuyueOnline.setVisibility(View.VISIBLE);
		}

	}

	private void getOrderPaySave(final String payType) {
		// Nothing is sent before the order has loaded. In delivery mode a missing address opens
		// the add-address screen and returns without a request.
		if (orderPayVo == null) {
			return;
		}
		RequestParams params = APPRestClient.getRequestParams();
		params.addBodyParameter("orderNo", orderNo);
		// Delivery sends express with the address id and the postage JSON text. Pickup sends
		// selffetch with the chosen location. psOrZt becomes 2 only after a location has been
		// stored, so orderPaySelffetchListVo is set in that branch.
		if (psOrZt == 1) {// 配送
			params.addBodyParameter("shipping_method", "express");
			if (orderPayVo.getUser_address() != null) {
				params.addBodyParameter("address_id", orderPayVo
						.getUser_address().getAddress_id());
			} else {
				ToastTools.showShort("请先添加收货地址");
				display.addAddress(false);
				return;
			}
			params.addBodyParameter("postage_list", postaagList);
		} else if (psOrZt == 2) {// 自提
			params.addBodyParameter("shipping_method", "selffetch");
			params.addBodyParameter("selffetch_id",
					orderPaySelffetchListVo.getQuaviren_id());

			params.addBodyParameter("selffetch_name",
					orderPaySelffetchListVo.getName());

			params.addBodyParameter("selffetch_phone",
					orderPaySelffetchListVo.getTel());

			// The self-fetch date and time are read from the user address when one exists.
			if (orderPayVo.getUser_address() != null) {
				// The pickup date and time are taken from the user address when there is one.
				// Without an address, neither parameter is sent.
				params.addBodyParameter("selffetch_date", orderPayVo
						.getUser_address().getDate());
				params.addBodyParameter("selffetch_time", orderPayVo
						.getUser_address().getTime());
			}
		}
		params.addBodyParameter("msg", activity_order_or_goods_msg.getText()
				.toString());
		// Index 0 of each group is the placeholder from setData, so it is skipped. The chosen ids
		// are numbered in order across groups. For example, A chosen in the first group and C in
		// the second give user_coupon_id[0]=A and user_coupon_id[1]=C.
		List<String> coupon = new ArrayList<String>();
		if (orderPayVo.getUser_coupon_list() != null) {
		for (int i = 0; i < orderPayVo.getUser_coupon_list().size(); i++) {
			for (int j = 0; j < orderPayVo.getUser_coupon_list().get(i).size(); j++) {
				// 第一项为"不使用"
				if (j == 0) {
				} else {
					if (orderPayVo.getUser_coupon_list().get(i).get(j)
							.isChoose()) {
						coupon.add(orderPayVo.getUser_coupon_list().get(i)
								.get(j).getCoupon_id());
					}
				}
			}
		}
		}
		for (int i = 0; i < coupon.size(); i++) {
			params.addBodyParameter("user_coupon_id[" + i + "]",
					coupon.get(i));
		}
		// Only five type strings are forwarded. Any other type from the pay list sends no payType,
		// and no reply branch below handles it.
		if (payType.equals("weixin")) {
			params.addBodyParameter("payType", "weixin");
		} else if (payType.equals("alipay")) {
			params.addBodyParameter("payType", "alipay");
		} else if (payType.equals("offline")) {
			params.addBodyParameter("payType", "offline");
		} else if (payType.equals("ponit")) {
			params.addBodyParameter("payType", "ponit");
		} else if (payType.equals("test")) {
			params.addBodyParameter("payType", "test");
		}
		params.addBodyParameter("send_other_number", orderPayVo.getOrder()
				.getSend_other_number());
		params.addBodyParameter("send_other_per_number", orderPayVo.getOrder()
				.getSend_other_per_number());
		params.addBodyParameter("send_other_hour", orderPayVo.getOrder()
				.getSend_other_hour());
		params.addBodyParameter("send_other_comment", orderPayVo.getOrder()
				.getSend_other_comment());
		params.addBodyParameter("send_other_type", orderPayVo.getOrder()
				.getSend_other_type());

		// 店铺积分
		if (orderPayVo.getPoints_data() != null) {
			// The point count, points times the points_data price, is sent whenever points_data
			// exists. The money value is added only when store points are checked.
			params.addBodyParameter("point", String.valueOf(points
					* Float.parseFloat(orderPayVo.getPoints_data().getPrice())));
		}
		if (checkDpji) {
			params.addBodyParameter("point_money", String.valueOf(points));
		}

		// 平台积分
		if (checkXzb) {
			// The credit count and its money value are sent only when platform credit is checked.
			params.addBodyParameter("platform_point", String.valueOf(useCredit));
			params.addBodyParameter("platform_point_money", String.valueOf(credit));
		}
		params.addBodyParameter("peerpay_content", orderPayVo.getOrder()
				.getPeerpay_content());
		params.addBodyParameter("peerpay_type", orderPayVo.getOrder()
				.getPeerpay_type());

		APPRestClient httpClient = new APPRestClient();
		httpClient.getHttpClient().send(HttpRequest.HttpMethod.POST,
				ServiceUrlManager.ORDER_PAY_SAVE, params,
				new RequestCallBack<String>() {

					@Override
					public void onStart() {
						showProgressDialog();
					}

					@Override
					public void onSuccess(ResponseInfo<String> arg0) {
						
						Log.e("点击支付", arg0.result);
						
						// For Weixin, a good reply is parsed into a PayForWeixinVo. Its return URL
						// and a pay source of 0 are stored in Constant before WXPay starts, and
						// the order list is told to refresh.
						if (payType.equals("weixin")) {
							JsonParser jsonParser = new JsonParser();
							JsonObject jsonObject = jsonParser.parse(
									arg0.result).getAsJsonObject();
							if (jsonObject.get("err_code").getAsString()
									.equals("30001")) {
								if (jsonObject.get("err_dom").getAsString()
										.equals("2")) {
									Intent intent = new Intent(activity,
											MainActivity.class);
									intent.putExtra("SHOP_ID", jsonObject.get(
											"err_msg").getAsString());
									startActivity(intent);
								} else if (jsonObject.get("err_dom")
										.getAsString().equals("1")) {

								}
							} else {
								List<PayForWeixinVo> list = new ResultManager<PayForWeixinVo>()
										.resolveEntity(PayForWeixinVo.class,
												arg0.result,
												"订单支付_微信支付");
								if (list != null && list.get(0) != null) {
									Constant.payReturnUrl = list.get(0)
											.getReturn_url();
									WXPay wPay = new WXPay(activity);
									Constant.payFromType = 0;
									wPay.weiXinPay(list.get(0).getTotal_fee(),
											list.get(0).getOut_trade_no(), list
													.get(0).getBody(), list
													.get(0).getNotify_url(),
											list.get(0).getAttach()// 附加数据
									);
								}
								BRDConstant
										.allOrderActivityBRD(OrderForGoodsYuyueActivity.this.activity);
							}
						} else if (payType.equals("alipay")) {
							JsonParser jsonParser = new JsonParser();
							JsonObject jsonObject = jsonParser.parse(
									arg0.result).getAsJsonObject();
							if (jsonObject.get("err_code").getAsString()
									.equals("30001")) {
								if (jsonObject.get("err_dom").getAsString()
										.equals("2")) {
									Intent intent = new Intent(activity,
											MainActivity.class);
									intent.putExtra("SHOP_ID", jsonObject.get(
											"err_msg").getAsString());
									startActivity(intent);
								} else if (jsonObject.get("err_dom")
										.getAsString().equals("1")) {

								}
							} else {
								List<PayForWeixinVo> list = new ResultManager<PayForWeixinVo>()
										.resolveEntity(PayForWeixinVo.class,
												arg0.result,
												"订单支付_支付宝支付");
								if (list != null && list.get(0) != null) {

									// total_fee arrives in hundredths and is divided by 100 for
									// Alipay. For example, "1250" is passed as "12.5".
									Log.e("OrderForGoodsActivity",
											"传给支付宝的价格："
													+ (Double.valueOf(list.get(0)
															.getTotal_fee()) / 100));

									AliPay aliPay = new AliPay(
											OrderForGoodsYuyueActivity.this.activity);
									aliPay.aliPay(
											"商品",
											list.get(0).getAttach(),
											String.valueOf(Double.valueOf(list
													.get(0).getTotal_fee())
													.doubleValue() / 100), list
													.get(0).getOut_trade_no(),
											list.get(0).getNotify_url());
								}
								BRDConstant
										.allOrderActivityBRD(OrderForGoodsYuyueActivity.this.activity);
							}
						} else if (payType.equals("test")) {// test
							// The test type opens the result page like the reservation flow, but a
							// relative URL is prefixed with the base URL plus /wap/.
							if (arg0.result.contains("err_code")) {
								JsonParser jsonParser = new JsonParser();
								JsonObject jsonObject = jsonParser.parse(
										arg0.result).getAsJsonObject();
								if (jsonObject.has("err_code")) {
									JsonElement err_code = jsonObject
											.get("err_code");
									if (err_code.getAsString().equals("0")) {// 成功
										String toJsonString = jsonObject.get(
												"err_msg").toString();
										toJsonString = toJsonString.replace(
												"\"", "");
										if (toJsonString.contains("http://") || toJsonString.contains("https://")) {
											jump("支付结果", toJsonString);
											finish();
											BRDConstant
													.allOrderActivityBRD(OrderForGoodsYuyueActivity.this.activity);
										} else {
											jump("支付结果",
													ServiceUrlManager
															.getServiceBaseUrl()
															+ "/wap/"
															+ toJsonString);
											finish();
											BRDConstant
													.allOrderActivityBRD(OrderForGoodsYuyueActivity.this.activity);
										}
									} else if (err_code.getAsString().equals(
											"30001")) {
										if (jsonObject.get("err_dom")
												.getAsString().equals("2")) {
											Intent intent = new Intent(
													activity, MainActivity.class);
											intent.putExtra("SHOP_ID",
													jsonObject.get("err_msg")
															.getAsString());
											startActivity(intent);
										} else if (jsonObject.get("err_dom")
												.getAsString().equals("1")) {

										}
									} else {
										if (jsonObject.has("err_msg")) {
											ToastTools.showShort(jsonObject
													.get("err_msg").getAsString());
										}
									}
								}
							}
						} else if (payType.equals("offline")) {// offline
							// The offline type works the same way, except that a relative URL gets
							// only the base URL in front.
							if (arg0.result.contains("err_code")) {
								JsonParser jsonParser = new JsonParser();
								JsonObject jsonObject = jsonParser.parse(
										arg0.result).getAsJsonObject();
								if (jsonObject.has("err_code")) {
									JsonElement err_code = jsonObject
											.get("err_code");
									if (err_code.getAsString().equals("0")) {// 成功
										String toJsonString = jsonObject.get(
												"err_msg").toString();
										toJsonString = toJsonString.replace(
												"\"", "");
										if (toJsonString.contains("http://") || toJsonString.contains("https://")) {
											jump("支付结果", toJsonString);
											finish();
											BRDConstant
													.allOrderActivityBRD(OrderForGoodsYuyueActivity.this.activity);
										} else {
											jump("支付结果",
													ServiceUrlManager
															.getServiceBaseUrl()
															+ toJsonString);
											finish();
											BRDConstant
													.allOrderActivityBRD(OrderForGoodsYuyueActivity.this.activity);
										}
									} else if (err_code.getAsString().equals(
											"30001")) {
										if (jsonObject.get("err_dom")
												.getAsString().equals("2")) {
											Intent intent = new Intent(
													activity, MainActivity.class);
											intent.putExtra("SHOP_ID",
													jsonObject.get("err_msg")
															.getAsString());
											startActivity(intent);
										} else if (jsonObject.get("err_dom")
												.getAsString().equals("1")) {

										}
									} else {
										if (jsonObject.has("err_msg")) {
											ToastTools.showShort(jsonObject
													.get("err_msg").getAsString());
										}
									}
								}
							}
						}
						// The progress dialog closes after every branch, including unknown pay
						// types.
						hideProgressDialog();
					}

					@Override
					public void onFailure(HttpException arg0, String arg1) {
						hideProgressDialog();
					}

					@Override
					public void onLoading(long total, long current,
										  boolean isUploading) {
					}
				});
	}

	// 支付
	public class MyPayListAdapter extends BaseAdapter {

		/**
		 * Lists the server's payment methods. Tapping a row pays with that row's type string,
		 * still behind the canPay gate.
		 */
		private Context context;
		private List<OrderPayPayListVo> pay_list;

		public MyPayListAdapter(Context context, List<OrderPayPayListVo> pay_list) {
			super();
			this.context = context;
			this.pay_list = pay_list;
		}

		@Override
		public int getCount() {
			return pay_list.size();
		}

		@Override
		public Object getItem(int position) {
			return pay_list.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			// Rows are reused through the ViewHolder tag. The click listener is attached again on
			// every bind so it captures the current position.
			ViewHolder holder = null;
			View row = convertView;
			if (row == null) {
				holder = new ViewHolder();
				LayoutInflater inflater = LayoutInflater.from(context);
				row = inflater
						.inflate(
								R.layout.activity_order_or_goods_pay_list_adapter,
								null);
				holder.activity_order_or_goods_pay_item = (TextView) row
						.findViewById(R.id.activity_order_or_goods_pay_item);
				row.setTag(holder);
			} else {
				holder = (ViewHolder) row.getTag();
			}
			holder.activity_order_or_goods_pay_item.setText(pay_list
					.get(position).getName());
			if (position == 0) {
				holder.activity_order_or_goods_pay_item
						.setBackground(activity.getResources().getDrawable(
								R.drawable.circle_gray_bg));
				holder.activity_order_or_goods_pay_item
						.setTextColor(activity.getResources().getColor(
								R.color.black_333));
			} else {
				holder.activity_order_or_goods_pay_item
						.setBackground(activity.getResources().getDrawable(
								R.drawable.circle_gray_bg));
				holder.activity_order_or_goods_pay_item
						.setTextColor(activity.getResources().getColor(
								R.color.black_333));
			}
			holder.activity_order_or_goods_pay_item
					.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							if (canPay) {
								getOrderPaySave(pay_list.get(position)
										.getType());
							}
						}
					});
			return row;
		}

		public class ViewHolder {
			private TextView activity_order_or_goods_pay_item;
		}

	}

	// 商品列表adapter
	public class MyProductAdapter extends BaseAdapter {

		private Context context;
		private List<ProductListBean> list;

		/**
		 * Keeps only products whose is_present is "0" in its own copy. The list can be shorter
		 * than the order's products, while totalPrice still counts every product.
		 */
		public MyProductAdapter(Context context, List<ProductListBean> list) {
			super();
			this.context = context;
			this.list = new ArrayList<ProductListBean>();
			for (int i = 0; i < list.size(); i++) {
				if (list.get(i).getIs_present().equals("0")) {
					MyProductAdapter.this.list.add(list.get(i));
				}
			}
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
			ViewHolder holder = null;
			View row = convertView;
			if (row == null) {
				holder = new ViewHolder();
				LayoutInflater inflater = LayoutInflater.from(context);
				row = inflater.inflate(
						R.layout.activity_order_or_goods_shop_list_adapter,
						null);
				holder.activity_order_or_goods_list_pic = (ImageView) row
						.findViewById(R.id.activity_order_or_goods_list_pic);
				holder.activity_order_or_goods_list_name = (TextView) row
						.findViewById(R.id.activity_order_or_goods_list_name);
				holder.activity_order_or_goods_list_price = (TextView) row
						.findViewById(R.id.activity_order_or_goods_list_price);
				holder.activity_order_or_goods_list_discount = (TextView) row
						.findViewById(R.id.activity_order_or_goods_list_discount);
				holder.activity_order_or_goods_list_number = (TextView) row
						.findViewById(R.id.activity_order_or_goods_list_number);
				holder.activity_order_or_goods_list_msg = (TextView) row
						.findViewById(R.id.activity_order_or_goods_list_msg);
				row.setTag(holder);
			} else {
				holder = (ViewHolder) row.getTag();
			}
			if (list.get(position).getImage() != null) {
				ImageLoader.getInstance().displayImage(
						list.get(position).getImage(),
						holder.activity_order_or_goods_list_pic);
			}
			holder.activity_order_or_goods_list_name.setText(list.get(position)
					.getName());
			holder.activity_order_or_goods_list_price
					.setText(getResString(R.string.order_qian)
							+ list.get(position).getPro_price());
			// The discount label is hidden when the discount is missing, the text "null" or "10".
			// Otherwise it shows the value followed by a localized suffix.
			if (list.get(position).getDiscount() != null
					&& (!list.get(position).getDiscount().equals("null"))
					&& (!list.get(position).getDiscount().equals("10"))) {
				holder.activity_order_or_goods_list_discount.setText(list.get(
						position).getDiscount() + getResString(R.string.order_zhe));
			} else {
				holder.activity_order_or_goods_list_discount
						.setVisibility(View.GONE);
			}
			holder.activity_order_or_goods_list_number
					.setText(getResString(R.string.order_cheng)
							+ list.get(position).getPro_num());

			// The remarks button appears only for products with remarks. It opens
			// AlertDialogOrderMsg with that product's list, and Cancel just dismisses the dialog.
			if (list.get(position).getComment_arr() != null
					&& list.get(position).getComment_arr().size() > 0) {
				holder.activity_order_or_goods_list_msg
						.setVisibility(View.VISIBLE);
			} else {
				holder.activity_order_or_goods_list_msg.setVisibility(View.GONE);
			}

			holder.activity_order_or_goods_list_msg
					.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							final AlertDialogOrderMsg mDialog = new AlertDialogOrderMsg(
									OrderForGoodsYuyueActivity.this,
									R.style.MyDialogForBlack,
									list.get(position).getComment_arr());
							mDialog.setOnResultListener(new AlertDialogOrderMsg.OnResultListener() {

								@Override
								public void Cancel() {
									mDialog.dismiss();
								}

							});
							mDialog.getWindow().setWindowAnimations(
									R.style.MyDialogEnterOrExitStyle);
							mDialog.show();
						}
					});
			return row;
		}

		public class ViewHolder {
			private ImageView activity_order_or_goods_list_pic;
			private TextView activity_order_or_goods_list_name;
			private TextView activity_order_or_goods_list_price;
			private TextView activity_order_or_goods_list_discount;
			private TextView activity_order_or_goods_list_number;
			private TextView activity_order_or_goods_list_msg;
		}

	}

	// 优惠券分组
	public class MyCouponAdapter extends BaseAdapter {

		/**
		 * Each row holds one coupon group in a nested ListView. The group lists are shared with
		 * orderPayVo, so choices made here are what calculatePostage sums and getOrderPaySave
		 * sends.
		 */
		private Context context;
		private List<List<CouponBean>> list;

		public MyCouponAdapter(Context context, List<List<CouponBean>> list) {
			super();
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
			ViewHolder holder = null;
			View row = convertView;
			if (row == null) {
				holder = new ViewHolder();
				LayoutInflater inflater = LayoutInflater.from(context);
				row = inflater
						.inflate(
								R.layout.activity_order_or_goods_coupon_list_adapter,
								null);
				holder.order_or_goods_coupon_list_adapter_listView = (ListView) row
						.findViewById(R.id.order_or_goods_coupon_list_adapter_listView);
				row.setTag(holder);
			} else {
				holder = (ViewHolder) row.getTag();
			}

			// A new inner adapter is built on every bind, and the helper resizes the nested list
			// for the group's size.
			final MyCouponListAdapter myCouponListAdapter = new MyCouponListAdapter(
					context, list.get(position));
			holder.order_or_goods_coupon_list_adapter_listView
					.setAdapter(myCouponListAdapter);
			ListviewHelper
					.getTotalHeightofListView(holder.order_or_goods_coupon_list_adapter_listView);

			holder.order_or_goods_coupon_list_adapter_listView
					.setOnItemClickListener(new AdapterView.OnItemClickListener() {

						@Override
						public void onItemClick(AdapterView<?> parent, View view,
								int selectedPosition, long id) {
							// Makes the choice exclusive within the tapped group, marking only the
							// selected index. Picking index 0, the placeholder, leaves no coupon
							// counted for that group. The list is then redrawn and the totals
							// recalculated.
							for (int i = 0; i < list.get(position).size(); i++) {
								if (i == selectedPosition) {
									list.get(position).get(i)
											.setChoose(true);
								} else {
									list.get(position).get(i)
											.setChoose(false);
								}
							}

							myCouponListAdapter.notifyDataSetChanged();
							calculatePostage();
						}
					});

			return row;
		}

		public class ViewHolder {
			private ListView order_or_goods_coupon_list_adapter_listView;
		}
	}

	public class MyCouponListAdapter extends BaseAdapter {

		private Context context;
		private List<CouponBean> list;

		/**
		 * Draws one coupon per row, using order_yx_c when it is chosen and order_yx_w when it is
		 * not, next to its name.
		 */
		public MyCouponListAdapter(Context context, List<CouponBean> list) {
			super();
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
			ViewHolder holder = null;
			View row = convertView;
			if (row == null) {
				holder = new ViewHolder();
				LayoutInflater inflater = LayoutInflater.from(context);
				row = inflater
						.inflate(
								R.layout.activity_order_or_goods_coupon_list_adapter_list_adapter,
								null);
				holder.order_or_goods_coupon_list_adapter_list_adapter_check = (ImageView) row
						.findViewById(R.id.order_or_goods_coupon_list_adapter_list_adapter_check);
				holder.order_or_goods_coupon_list_adapter_list_adapter_text = (TextView) row
						.findViewById(R.id.order_or_goods_coupon_list_adapter_list_adapter_text);
				row.setTag(holder);
			} else {
				holder = (ViewHolder) row.getTag();
			}
			if (list.get(position).isChoose()) {
				holder.order_or_goods_coupon_list_adapter_list_adapter_check
						.setImageResource(R.drawable.order_yx_c);
			} else {
				holder.order_or_goods_coupon_list_adapter_list_adapter_check
						.setImageResource(R.drawable.order_yx_w);
			}
			holder.order_or_goods_coupon_list_adapter_list_adapter_text
					.setText(list.get(position).getCname());

			return row;
		}

		public class ViewHolder {
			private ImageView order_or_goods_coupon_list_adapter_list_adapter_check;
			private TextView order_or_goods_coupon_list_adapter_list_adapter_text;
		}
	}

	public class MyMsgAdapter extends BaseAdapter {
		private Context context;
		private List<PropertyListBean> list;

		/**
		 * Shows each remark as its name and value joined by a full-width colon.
		 */
		public MyMsgAdapter(Context context, List<PropertyListBean> list) {
			super();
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
			ViewHolder holder = null;
			View row = convertView;
			if (row == null) {
				holder = new ViewHolder();
				LayoutInflater inflater = LayoutInflater.from(context);
				row = inflater.inflate(R.layout.item_order_msg, null);
				holder.alert_dialog_order_msg_adapter_content = (TextView) row
						.findViewById(R.id.alert_dialog_order_msg_adapter_content);
				row.setTag(holder);
			} else {
				holder = (ViewHolder) row.getTag();
			}
			holder.alert_dialog_order_msg_adapter_content.setText(list
					.get(position).getName()
					+ "："
					+ list.get(position).getValue());
			return row;
		}

		public class ViewHolder {
			private TextView alert_dialog_order_msg_adapter_content;
		}
	}

	/**
	 * 跳转
	 */
	public void jump(String name, String url) {
		// Opens the result page in WebViewActivity with the URL and title extras, and with
		// NEED_REMOVE_TAIL set to true.
		Intent intent = new Intent(activity, WebViewActivity.class);
		intent.putExtra("NEED_REMOVE_TAIL", true);
		intent.putExtra("URL", url);
		intent.putExtra("TITLE", name);
		startActivity(intent);
	}

	/**
	 * 注册订单刷新广播
	 */
	public void registerBoradcastReceiver() {
		// Listens only for the order-refresh action. The receiver is registered once from initGui.
		IntentFilter myIntentFilter = new IntentFilter();
		myIntentFilter.addAction(BRDConstant.ORDER_FOR_GOODS_ACTIVITY_BRD);
		// 注册广播
		registerReceiver(mBroadcastReceiver, myIntentFilter);
	}

	@Override
	protected void onDestroy() {
		// Unregisters the receiver registered in initGui so it does not outlive the activity.
		super.onDestroy();
		// 注销广播
		unregisterReceiver(mBroadcastReceiver);
	}

	@Override
	protected int getContentLayout() {
		// The layout resource used for this screen.
		return R.layout.activity_order_for_goods_yuyue;
	}

	/**
	 * Shows the first product's remarks and is bound in initGui together with the other views.
	 */
	private ListView lv_orderComment;
}
