/*
 * Runs the checkout screen for an existing order. It posts order/pay (ORDER_PAY) with the order
 * number, store id and live id, and setDate copies the reply into the shared o_* fields.
 * calculatePostage then rebuilds the price summary whenever the delivery mode, address, coupon or
 * points choice changes. Postage arrives asynchronously from getPostage or localPostage2, and
 * postageSeq lets only the newest request's reply add its fee row. getOrderPaySave posts the
 * chosen shipping, coupons, points and pay type to ORDER_PAY_SAVE, then starts WeChat or Alipay,
 * opens a result page or moves to the order screens.
 */
package com.quaviren.dldp.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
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
import com.quaviren.dldp.adapter.DiscountDetailAdapter;
import com.quaviren.dldp.constants.BRDConstant;
import com.quaviren.dldp.constants.Constant;
import com.quaviren.dldp.constants.ServiceUrlManager;
import com.quaviren.dldp.controller.IServiece;
import com.quaviren.dldp.controller.PublicController;
import com.quaviren.dldp.entity.CouponBean;
import com.quaviren.dldp.entity.CustomDeliveryFeeBean;
import com.quaviren.dldp.entity.DeliverFee;
import com.quaviren.dldp.entity.DiscountBean;
import com.quaviren.dldp.entity.LatlngBean;
import com.quaviren.dldp.entity.OrderBean;
import com.quaviren.dldp.entity.OrderPayCreditSettingVo;
import com.quaviren.dldp.entity.OrderPayLogisticListVo;
import com.quaviren.dldp.entity.OrderPayPayListVo;
import com.quaviren.dldp.entity.OrderPayPointsDataVo;
import com.quaviren.dldp.entity.OrderPayRewardListVo;
import com.quaviren.dldp.entity.OrderPaySelffetchListVo;
import com.quaviren.dldp.entity.PayForWeixinVo;
import com.quaviren.dldp.entity.PhysicalStore;
import com.quaviren.dldp.entity.PointUtils;
import com.quaviren.dldp.entity.PresaleInfoBean;
import com.quaviren.dldp.entity.ProductListBean;
import com.quaviren.dldp.entity.PropertyListBean;
import com.quaviren.dldp.entity.StoreVo;
import com.quaviren.dldp.entity.UserAddressVo;
import com.quaviren.dldp.entity.UserBean;
import com.quaviren.dldp.scrollview.MyListView;
import com.quaviren.dldp.utils.CircularImage;
import com.quaviren.dldp.utils.EventBusUtil;
import com.quaviren.dldp.utils.GsonUtil;
import com.quaviren.dldp.utils.ListviewHelper;
import com.quaviren.dldp.utils.PwdEditText;
import com.quaviren.dldp.utils.SizeUtil;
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

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * Keeps every section of the order/pay reply in o_* fields that calculatePostage and
 * getOrderPaySave read later. setDate must have run with a usable reply before totals can be built
 * or an order saved. All totals live in totalPrice, points and totalCalculate, which several
 * callbacks rewrite, so their order matters: calTotal first, then calculatePostage, then a postage
 * callback.
 */
public class OrderForGoodsActivity extends BABaseActivity implements View.OnClickListener {

    public static final String TAG = "OrderForGoodsActivity";
    /**
     * Last postage from the server, kept as a money string: order/postage's for a payable order,
     * the order's own for one that is not.
     */
    String postageMoney = "0";
    /**
     * Issues the express postage and local delivery fee requests. It is created in initData, so
     * getPostage and localPostage2 depend on initData having run.
     */
    private PublicController controller;
    private boolean isExpressOnly = false;
    /**
     * Goods subtotal before any discount: calTotal sums pro_price × pro_num over every product,
     * gifts included. For example, rows of 12.5 × 2 and 5 × 1 give 30. It is reset to 0 by the
     * reload handler.
     */
    float totalPrice = 0;
    String postaagList = "";
    /**
     * Money value, in currency units, of the points deduction that calculatePostage last worked
     * out. It is not a point count. getOrderPaySave multiplies it by the points rate to get the
     * count it posts.
     */
    float points = 0;
    /**
     * Order number taken from the ORDER_NO extra. It is sent with the order/pay, postage, delivery
     * fee and save requests, and it is stored in Constant.pay_cancel_order_no before WeChat or
     * Alipay opens.
     */
    private String orderNo = "";
    /**
     * Balance password typed in the PwdEditText panel. While it is non-null, it is added to each
     * balance save request.
     */
    private String pwd;
    /**
     * Order status as text. It is first read from the STATUS extra, then replaced by the order
     * section's status in setDate. Only "0" lets the mode, address, pickup point or points choice
     * change, and only "0" makes express postage come from the server instead of from the order.
     */
    private String staus;
    //  配送方式 1 配送 2 自提 3 同城配送
    private int deliver_type = 1;
    /**
     * State of the points checkbox. It decides whether the points row is subtracted in
     * calculatePostage and whether point and point_money are posted on save.
     */
    private boolean checkDpji = false;
    /**
     * ispwd value of the last pay_list entry that carries the key. "1" opens the password panel
     * for balance payment; any other non-null value sends the user to set a pay password; null
     * makes the balance item do nothing.
     */
    private String mIspwd;

    private TextView webview_title_text;
    private TextView tv_change_txt;
    private TextView activity_order_or_goods_money;
    private RelativeLayout activity_order_or_goods_switch_address;        //加号切换地址
    private TextView activity_order_or_goods_change_address;        //判断地址是否为空，是修改，否新增地址
    private TextView activity_order_or_goods_title;    //标题
    private MyListView activity_order_or_goods_list;
    private TextView activity_order_or_goods_totalPrice;
    private TextView activity_order_or_goods_tc;
    private TextView activity_order_or_goods_ps;
    private TextView activity_order_or_goods_zt;
    private TextView activity_order_or_goods_address;
    /**
     * Shows the full-reduction texts from reward_list as HTML.
     */
    private WebView activity_order_or_goods_change_mjWebview;
    private LinearLayout activity_order_or_goods_dpjf_lin;        //点击积分抵扣
    private ImageView activity_order_or_goods_dpjf;        //积分抵扣是否选中
    private LinearLayout activity_order_or_goods_mj;            //满减整体布局
    private View activity_order_or_goods_mj_line_02;
    private View activity_order_or_goods_yhq_line_01;
    /**
     * One row per coupon group; each row holds a nested list of that group's coupons.
     */
    private ListView lv_coupon;

    private View activity_order_or_goods_yhq_line_02;
    private TextView activity_order_or_goods_total_result;
    /**
     * Points deduction row. calculatePostage hides it when the coupons exceed the subtotal, when
     * there are no points data, or when the minimum spend is not met. Its visibility then decides
     * whether the percent and limit rules run.
     */
    private LinearLayout ll_order_pay_dpjf;
    private TextView activity_order_or_goods_dpjf_text;        //您可以使用x积分,抵x钱
    private EditText activity_order_or_goods_msg;
    /**
     * Server-driven pay methods from pay_list. It is hidden together with the Alipay button
     * whenever setEnable(false) runs.
     */
    private ListView activity_order_or_goods_pay_list;
    /**
     * Main pay button. setEnable uses its caption for either the pay label or the reason payment
     * is blocked, and greys it out and disables it when blocked.
     */
    private TextView activity_order_or_goods_pay_weixin;
    private TextView activity_order_or_goods_pay_alipay;

    //自提信息
    @BindView(R.id.ll_ddzt)
    LinearLayout ll_ddzt;

    /**
     * Store logo, loaded by Glide from the reply's store section.
     */
    private CircularImage iv_store_img;

    /**
     * Rows of the price summary. calculatePostage clears and refills it, and the postage callbacks
     * and addFeesAndShowTotal append to it.
     */
    private List<DiscountBean> discountList;
    DiscountDetailAdapter discountAdapter;
    private MyListView lv_total_calculate;

    private String web;



    @BindView(R.id.tv_prise)//总价
            TextView tv_prise;
    @BindView(R.id.tv_yu_e)//余额
            TextView tv_yu_e;
    @BindView(R.id.pwd_edittext)
    PwdEditText pwd_edittext;
    @BindView(R.id.iv_close_pwd)
    ImageView iv_close;
    @BindView(R.id.et_man)//联系人
            EditText et_man;
    @BindView(R.id.tv_time_zt)//自提时间
            TextView tv_time_zt;
    @BindView(R.id.et_phone)//联系电话
            EditText et_phone;
    /**
     * Payable total shown to the user. calculatePostage starts it at totalPrice and subtracts each
     * shown discount. The postage callbacks and addFeesAndShowTotal then add postage and fees, and
     * it is clamped at zero. The balance panel shows it when opened.
     */
    float totalCalculate;
    @BindView(R.id.cl_input_pwd)
    ConstraintLayout cl_input_pwd;


    /**
     * Listens for ORDER_FOR_GOODS_ACTIVITY_BRD so another screen can make this one reload.
     * onDestroy unregisters the same receiver, so this runs once, from initGui.
     */
    public void registerBoradcastReceiver() {
        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction(BRDConstant.ORDER_FOR_GOODS_ACTIVITY_BRD);
        registerReceiver(mBroadcastReceiver, myIntentFilter);
    }

    /**
     * Runs the reload on the main thread's queue. Message 0 clears the products, subtotal,
     * postage, postage list and points, then fetches order/pay again, so values from the old reply
     * don't leak into the new totals.
     */
    private Handler mHandler2 = new Handler() {

        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                o_product_list.clear();
                totalPrice = 0;
                postageMoney = "0";
                postaagList = "";
                points = 0;
                getPayMsg(live_id);
            }
        }
    };
    /**
     * Only posts message 0 instead of reloading inline, so the reset and the fetch happen in a
     * later turn of the message loop.
     */
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(BRDConstant.ORDER_FOR_GOODS_ACTIVITY_BRD)) {
                mHandler2.sendEmptyMessage(0);
            }
        }

    };
    /**
     * Live id from the live_id extra, sent with each order/pay request.
     */
    private String live_id = "";

    /**
     * Finds the views and paints the three delivery buttons: express filled, the others outlined,
     * which matches the default deliver_type 1. It then registers for EventBus and the reload
     * broadcast, and wires up the pickup time picker.
     */
    @Override
    protected void initGui() {
        // Paired with the unregister in onDestroy; recieveMsg needs this to receive close
        // requests.
        EventBusUtil.register(this);

        lv_total_calculate = findViewById(R.id.lv_total_calculate);
        iv_store_img = findViewById(R.id.iv_store_img);
        webview_title_text = findViewById(R.id.webview_title_text);
        tv_change_txt = findViewById(R.id.tv_change_txt);


        activity_order_or_goods_money = findViewById(R.id.activity_order_or_goods_money);
        activity_order_or_goods_money.setBackgroundColor(Constant.getMaincolor());
        activity_order_or_goods_switch_address = findViewById(R.id.activity_order_or_goods_switch_address);
        activity_order_or_goods_change_address = findViewById(R.id.activity_order_or_goods_change_address);
        activity_order_or_goods_change_address.setBackgroundColor(Constant.getMaincolor());
        activity_order_or_goods_title = findViewById(R.id.activity_order_or_goods_title);
        activity_order_or_goods_list = findViewById(R.id.activity_order_or_goods_list);
        activity_order_or_goods_totalPrice = findViewById(R.id.activity_order_or_goods_totalPrice);
        activity_order_or_goods_totalPrice.setTextColor(Constant.getMaincolor());
        activity_order_or_goods_tc = findViewById(R.id.activity_order_or_goods_tc);
        activity_order_or_goods_ps = findViewById(R.id.activity_order_or_goods_ps);
        activity_order_or_goods_zt = findViewById(R.id.activity_order_or_goods_zt);
        activity_order_or_goods_address = findViewById(R.id.activity_order_or_goods_address);
        activity_order_or_goods_change_mjWebview = findViewById(R.id.activity_order_or_goods_change_mjWebview);
        activity_order_or_goods_dpjf_lin = findViewById(R.id.activity_order_or_goods_dpjf_lin);
        activity_order_or_goods_dpjf = findViewById(R.id.activity_order_or_goods_dpjf);
        activity_order_or_goods_mj = findViewById(R.id.activity_order_or_goods_mj);
        activity_order_or_goods_mj_line_02 = findViewById(R.id.activity_order_or_goods_mj_line_02);
        activity_order_or_goods_yhq_line_01 = findViewById(R.id.activity_order_or_goods_yhq_line_01);
        lv_coupon = findViewById(R.id.activity_order_or_goods_yhq_listView);
        activity_order_or_goods_yhq_line_02 = findViewById(R.id.activity_order_or_goods_yhq_line_02);
        activity_order_or_goods_total_result = findViewById(R.id.activity_order_or_goods_total_result);
        activity_order_or_goods_total_result.setTextColor(Constant.getMaincolor());
        ll_order_pay_dpjf = findViewById(R.id.ll_order_pay_dpjf);
        activity_order_or_goods_dpjf_text = findViewById(R.id.activity_order_or_goods_dpjf_text);
        activity_order_or_goods_msg = findViewById(R.id.activity_order_or_goods_msg);
        activity_order_or_goods_pay_list = findViewById(R.id.activity_order_or_goods_pay_list);
        activity_order_or_goods_pay_weixin = findViewById(R.id.activity_order_or_goods_pay_weixin);
        activity_order_or_goods_pay_alipay = findViewById(R.id.activity_order_or_goods_pay_alipay);


        // A filled shape with white text marks the selected mode, and an outlined shape in the
        // main colour marks the others. diliverPostage, selfDilivery and sameCityDelivery repaint
        // the buttons the same way when the mode changes.
        activity_order_or_goods_ps.setBackground(SizeUtil.getRoundDrawable(activity_order_or_goods_ps, 10, new int[]{30, 20, 30, 20}));
        activity_order_or_goods_ps.setTextColor(getResources().getColor(R.color.white));
        activity_order_or_goods_zt.setBackground(SizeUtil.getStrokDrawable(activity_order_or_goods_zt, 10));
        activity_order_or_goods_zt.setTextColor(Constant.getMaincolor());
        activity_order_or_goods_tc.setBackground(SizeUtil.getStrokDrawable(activity_order_or_goods_tc, 10));
        activity_order_or_goods_tc.setTextColor(Constant.getMaincolor());

        //广播
        registerBoradcastReceiver();

        initTCView();



    }

    //自提时间选择
    private void initTCView() {
        // Opens a picker with year, month, day, hour, minute and second enabled, and writes the
        // chosen moment into tv_time_zt as the pickup slot.
        tv_time_zt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //时间选择器
                new TimePickerBuilder(OrderForGoodsActivity.this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        // Locale.US keeps Western digits. The single space between the date and
                        // the time is what getOrderPaySave splits on to fill selffetch_date and
                        // selffetch_time.
                        SimpleDateFormat df = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.US);
                        String format = df.format(date);
                        tv_time_zt.setText(format + "");
                    }
                }).setType(new boolean[]{true, true, true, true, true, true}).build().show();
            }
        });
    }

    @Override
    protected void initAction() {
        findViewById(R.id.webview_title_leftLin).setOnClickListener(this);
        activity_order_or_goods_switch_address.setOnClickListener(this);
        activity_order_or_goods_change_address.setOnClickListener(this);
        activity_order_or_goods_dpjf_lin.setOnClickListener(this);
        activity_order_or_goods_tc.setOnClickListener(this);
        activity_order_or_goods_ps.setOnClickListener(this);
        activity_order_or_goods_zt.setOnClickListener(this);
        activity_order_or_goods_pay_weixin.setOnClickListener(this);
        activity_order_or_goods_pay_alipay.setOnClickListener(this);
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_order_or_goods;
    }


    @Override
    protected void initData() {
        controller = new PublicController();
        webview_title_text.setText(getResString(R.string.title_quanbushangpin));
        orderNo = getIntent().getStringExtra("ORDER_NO");
        staus = getIntent().getStringExtra("STATUS");
        web = getIntent().getStringExtra("WEB");
        live_id = getIntent().getStringExtra("live_id");


        discountList = new ArrayList<>();
        // The adapter is built on discountList. Each later rebuild hands it the same list again
        // through setList.
        discountAdapter = new DiscountDetailAdapter(activity, discountList);
        lv_total_calculate.setAdapter(discountAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        getPayMsg(live_id);
    }

    /**
     * Posts order_no, store_id and live_id to ORDER_PAY behind a progress dialog. err_code is
     * mapped to a small case number: 0 passes err_msg to setDate; 10000 and 20000 send the user to
     * log in; 1009 and 1010 block payment with a caption; 30001 stores a new store id from err_msg
     * and fetches again; any other code is toasted.
     */
    private void getPayMsg(String live_id) {
        Log.e(TAG, ServiceUrlManager.ORDER_PAY + ">>>orderNo:----------- " + orderNo + ">>>live_id: " + live_id + ">>>store_id: " + Constant.StoreId);
        RequestParams params = APPRestClient.getRequestParams();
        params.addBodyParameter("order_no", orderNo);
        params.addBodyParameter("store_id", Constant.StoreId);
        params.addBodyParameter("live_id", live_id);
        new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.ORDER_PAY, params, new RequestCallBack<String>() {
            @Override
            public void onStart() {
                showProgressDialog();
            }

            @Override
            public void onLoading(long total, long current, boolean isUploading) {
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String json = responseInfo.result;
                Log.e("订单支付页", "onSuccess: " + json);
                JsonObject jsonObject = new JsonParser().parse(json).getAsJsonObject();
                // err_code is read with getAsString, so a numeric code and a string code both
                // match these cases.
                String errCode = jsonObject.get("err_code").getAsString();
                int code = -1;
                switch (errCode) {
                    case "0":
                        code = 0;
                        break;
                    case "10000":
                        code = 1;
                        break;
                    case "20000":
                        code = 2;
                        break;
                    case "1009":
                        code = 3;
                        break;
                    case "1010":
                        code = 4;
                        break;
                    case "30001":
                        code = 5;
                        break;
                }
                switch (code) {
                    case 0://success
                        // On success err_msg is an object that holds every section setDate reads.
                        JsonObject err_msg = jsonObject.get("err_msg").getAsJsonObject();
                        setDate(err_msg);
                        break;
                    case 1://goLogin
                    case 2://goLogin
                        display.goLogin();
                        break;
                    case 3://地址变更
                        setEnable(false, "此地区不支持配送,请选择其他地址");
                        break;
                    case 4:
                        setEnable(false, "刷新订单");
                        break;
                    case 5://门店变更
                        // The new store id goes into the global Constant.StoreId, so the retry and
                        // every later request use it. The retry opens its own progress dialog, and
                        // this call still reaches hideProgressDialog below.
                        Constant.StoreId = jsonObject.get("err_msg").getAsString();
                        getPayMsg(live_id);
                        break;
                    default:
                        ToastTools.showShort(jsonObject.get("err_msg").getAsString());
                        break;
                }
                // Runs for every case, including the retry path and the login redirect.
                hideProgressDialog();
            }

            @Override
            public void onFailure(HttpException arg0, String arg1) {
                ToastTools.showShort(arg1);
                hideProgressDialog();
            }
        });
    }

    /**
     * Store section of the reply; only its logo and name are shown.
     */
    private StoreVo o_storeVo;

    /**
     * Recomputes totalPrice from zero over every product, gifts included. The subtotal label is
     * only updated when there is at least one product, so an empty list zeroes totalPrice but
     * leaves the old text. Each price and quantity must parse as a float.
     */
    private void calTotal() {
        totalPrice = 0;
        if (o_product_list != null && o_product_list.size() > 0) {
            for (int i = 0; i < o_product_list.size(); i++) {
                totalPrice += (Float.parseFloat(o_product_list.get(i).getPro_price())) * (Float.parseFloat(o_product_list.get(i).getPro_num()));
            }
            activity_order_or_goods_totalPrice.setText(getResString(R.string.order_qian) + Util.formatMoney(String.valueOf(totalPrice)));
        }
    }

    /**
     * Builds the save request from the current mode, the address or pickup point, the buyer's
     * message, the chosen coupons, the points and the pay type, posts it to ORDER_PAY_SAVE and
     * handles the reply by pay type. Each validation failure returns before any request is sent.
     */
    private void getOrderPaySave(final String payType) {
        String date = tv_time_zt.getText().toString();
        // A picked time splits into the date part at index 0 and the time part at index 1, because
        // the picker writes a one-space format.
        String[] split = date.split(" ");

        String man = et_man.getText().toString();
        String phone = et_phone.getText().toString();

        // These checks follow the pickup panel's visibility, not deliver_type. The panel is shown
        // when a pickup point is chosen and hidden when express or local delivery is clicked.
        if (ll_ddzt.getVisibility() == View.VISIBLE) {
            if (date.isEmpty()) {
                ToastTools.showShort("请选择自提时间~");
                return;
            }
            if (man.isEmpty()) {
                ToastTools.showShort("请填写取货人~");
                return;
            }
            if (phone.isEmpty()) {
                ToastTools.showShort("请填写联系电话~");
                return;
            }
        }


        RequestParams params = APPRestClient.getRequestParams();
        // deliver_type chooses the shipping_method value and its parameters: express and local
        // need a saved address id, and pickup needs the chosen point's id, name and phone.
        if (deliver_type == 1) {
            params.addBodyParameter("shipping_method", "express");
            // Without an address nothing is sent; the add-address screen opens instead.
            if (o_userAddressVo == null) {
                ToastTools.showShort("请先添加收货地址");
                display.addAddress(deliver_type == 3 ? true : false);
                return;
            }
            params.addBodyParameter("address_id", o_userAddressVo.getAddress_id());
            params.addBodyParameter("postage_list", postaagList);
        } else if (deliver_type == 2) {
            params.addBodyParameter("shipping_method", "selffetch");
            // orderPaySelffetchListVo is stored by the same pickup callback that sets deliver_type
            // to 2.
            params.addBodyParameter("selffetch_id", orderPaySelffetchListVo.getQuaviren_id());
            params.addBodyParameter("selffetch_name", orderPaySelffetchListVo.getName());
            params.addBodyParameter("selffetch_phone", orderPaySelffetchListVo.getTel());
            if (split.length > 0) {
                params.addBodyParameter("selffetch_date", split[0] == null ? "" : split[0]);
                params.addBodyParameter("selffetch_time", split.length > 1 ? split[1] : "");
            }
        } else {
            // Local delivery posts the current store's point id when it is known, then the same
            // address fields as express.
            params.addBodyParameter("shipping_method", "local");
            if (o_now_physical != null) {
                if (o_now_physical.getQuaviren_id() != null) {
                    params.addBodyParameter("selffetch_id", o_now_physical.getQuaviren_id());
                }
            }
            if (o_userAddressVo == null) {
                ToastTools.showShort("请先添加收货地址");
                display.addAddress(deliver_type == 3 ? true : false);
                return;
            }
            params.addBodyParameter("address_id", o_userAddressVo.getAddress_id());
            params.addBodyParameter("postage_list", postaagList);
        }
        // The save endpoint receives the number under orderNo, while order/pay receives it under
        // order_no.
        params.addBodyParameter("orderNo", orderNo);
        params.addBodyParameter("msg", activity_order_or_goods_msg.getText().toString());
        // Collects the chosen coupons of every group. Index 0 of each group is the "不使用"
        // placeholder and is skipped, so choosing it sends no coupon for that group. Ids are
        // posted as user_coupon_id[0], user_coupon_id[1] and so on.
        List<String> couponIdList = new ArrayList<>();
        if (o_user_coupon_list != null && o_user_coupon_list.size() > 0) {
            for (int i = 0; i < o_user_coupon_list.size(); i++) {
                for (int j = 0; j < o_user_coupon_list.get(i).size(); j++) {
                    if (j != 0 && o_user_coupon_list.get(i).get(j).isChoose()) {
                        couponIdList.add(o_user_coupon_list.get(i).get(j).getCoupon_id());
                    }
                }
            }
            if (couponIdList != null && couponIdList.size() > 0) {
                for (int i = 0; i < couponIdList.size(); i++) {
                    params.addBodyParameter("user_coupon_id[" + i + "]", couponIdList.get(i));
                }
            }
        }
        // point is the point count and point_money the money value. With points at 3 and a price
        // of 100 points per unit, point is "300.0" and point_money is "3.0".
        if (checkDpji) {
            if (o_points_data != null && o_points_data.getPrice() != null) {
                params.addBodyParameter("point", String.valueOf(points * Float.parseFloat(o_points_data.getPrice())));
                params.addBodyParameter("point_money", String.valueOf(points));
            }
        }
        //支付类型
        params.addBodyParameter("payType", payType);
        // The password is added only after one has been typed, and sending it also closes the
        // password panel.
        if (payType.equals("balance")) {
            if (pwd != null) {
                //余额支付
                params.addBodyParameter("password", pwd);
                cl_input_pwd.setVisibility(View.GONE);
            }

        }
        // Each pay type parses the reply in its own branch; hideProgressDialog at the end runs
        // after all of them.
        new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.ORDER_PAY_SAVE, params, new RequestCallBack<String>() {
            @Override
            public void onStart() {
                showProgressDialog();
            }

            @Override
            public void onLoading(long total, long current, boolean isUploading) {
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Log.e("点击支付", responseInfo.result);
                // WeChat: code 0 either means nothing is owed, when err_dom is not_pay, or carries
                // the WeChat order fields. 30001 only updates Constant.StoreId, with no retry. Any
                // other code is toasted.
                if (payType.equals("weixin")) {
                    JsonObject jsonObject = new JsonParser().parse(responseInfo.result).getAsJsonObject();
                    String errCode = jsonObject.get("err_code").getAsString();
                    int code = -1;
                    switch (errCode) {
                        case "0":
                            code = 0;
                            break;
                        case "30001":
                            code = 1;
                            break;
                    }
                    switch (code) {
                        case 0:
                            //无需支付
                            if (jsonObject.has("err_dom") && jsonObject.get("err_dom").getAsString().equals("not_pay")) {
                                display.goOrder(Constant.Order.all);
                                finish();
                                break;
                            }

                            // resolveEntity turns the reply into a list of PayForWeixinVo, and
                            // only the first element is used.
                            List<PayForWeixinVo> payForWeixinVos = new ResultManager<PayForWeixinVo>()
                                    .resolveEntity(PayForWeixinVo.class, responseInfo.result, "订单支付_微信支付");

                            if (payForWeixinVos != null && payForWeixinVos.get(0) != null) {
                                // The return url, the order number and payFromType 0 are stored in
                                // Constant globals before the WeChat client opens.
                                Constant.payReturnUrl = payForWeixinVos.get(0).getReturn_url();
                                Constant.pay_cancel_order_no = orderNo;
                                WXPay pay = new WXPay(activity);
                                Constant.payFromType = 0;

                                pay.weiXinPay(payForWeixinVos.get(0).getTotal_fee(), payForWeixinVos.get(0).getOut_trade_no(),
                                        payForWeixinVos.get(0).getBody(), payForWeixinVos.get(0).getNotify_url(), "single_weixin_android");
                            }
                            /**相互发广播跳转*/
                            BRDConstant.allOrderActivityBRD(activity);

                            break;
                        case 1:
                            Constant.StoreId = jsonObject.get("err_msg").getAsString();
                            break;
                        default:
                            ToastTools.showShort(jsonObject.get("err_msg").getAsString());
                            break;
                    }

                } else if (payType.equals("alipay")) {
                    // Alipay follows the same code mapping. Its not_pay check also requires
                    // err_dom to be a primitive before reading it as a string.
                    JsonObject jsonObject = new JsonParser().parse(responseInfo.result).getAsJsonObject();
                    String errCode = jsonObject.get("err_code").getAsString();
                    int code = -1;
                    switch (errCode) {
                        case "0":
                            code = 0;
                            break;
                        case "30001":
                            code = 1;
                            break;
                    }
                    switch (code) {
                        case 0:
                            //无需支付
                            if (jsonObject.has("err_dom") && jsonObject.get("err_dom").isJsonPrimitive()
                                    && jsonObject.get("err_dom").getAsString().equals("not_pay")) {
                                display.goOrder(Constant.Order.all);
                                finish();
                                break;
                            }

                            List<PayForWeixinVo> payForWeixinVos = new ResultManager<PayForWeixinVo>().
                                    resolveEntity(PayForWeixinVo.class, responseInfo.result, "订单支付_支付宝支付");

                            if (payForWeixinVos != null && payForWeixinVos.get(0) != null) {
                                Constant.payReturnUrl = payForWeixinVos.get(0).getReturn_url();
                                Constant.pay_cancel_order_no = orderNo;

                                // total_fee is divided by 100 before it reaches Alipay: a
                                // total_fee of 1990 becomes the string "19.9".
                                Log.e(TAG, "传给支付宝的价格：" + (Double.valueOf(payForWeixinVos.get(0).getTotal_fee()) / 100));
                                new AliPay(activity).aliPay("商品", payForWeixinVos.get(0).getAttach(), String.valueOf(Double.valueOf(payForWeixinVos.get(0).getTotal_fee()) / 100),
                                        payForWeixinVos.get(0).getOut_trade_no(), payForWeixinVos.get(0).getNotify_url());
                            }
                            /**相互发广播跳转*/
                            BRDConstant.allOrderActivityBRD(activity);
                            break;
                        case 1:
                            Constant.StoreId = jsonObject.get("err_msg").getAsString();
                            break;
                        default:
                            ToastTools.showShort(jsonObject.get("err_msg").getAsString());
                            break;
                    }

                } else if (payType.equals("test")) {
                    // Test pay: the reply is parsed only when the raw text contains err_code. On
                    // code 0, err_msg is turned into a page address by stripping the quotes from
                    // its JSON form.
                    if (responseInfo.result.contains("err_code")) {
                        JsonObject jsonObject = new JsonParser().parse(responseInfo.result).getAsJsonObject();
                        if (jsonObject.has("err_code")) {
                            JsonElement err_code = jsonObject.get("err_code");
                            if (err_code.getAsString().equals("0")) {
                                String err_msg = jsonObject.get("err_msg").toString().replace("\"", "");
                                // An absolute http or https address opens as it is; anything else
                                // is treated as a path under the service base url's /wap/
                                // directory, so "order/detail?id=5" opens base +
                                // "/wap/order/detail?id=5". In both cases the activity finishes
                                // and a "refresh" event is posted.
                                if (err_msg.contains("http://") || err_msg.contains("https://")) {
                                    jump("支付结果", err_msg);
                                    finish();
                                    EventBusUtil.sendEvent("refresh");
                                } else {
                                    jump("支付结果", ServiceUrlManager.getServiceBaseUrl() + "/wap/" + err_msg);
                                    finish();
                                    EventBusUtil.sendEvent("refresh");
                                }
                            } else {
                                // 30001 with err_dom "2" opens MainActivity with err_msg as
                                // SHOP_ID. err_dom "1", or any other value, does nothing and the
                                // screen stays open.
                                if (err_code.getAsString().equals("30001")) {
                                    String err_dom = jsonObject.get("err_dom").getAsString();
                                    if (err_dom.equals("2")) {
                                        Intent intent = new Intent(activity, MainActivity.class);
                                        intent.putExtra("SHOP_ID", jsonObject.get("err_msg").getAsString());
                                        startActivity(intent);
                                    } else if (err_dom.equals("1")) {
                                    }
                                } else {
                                    if (jsonObject.has("err_msg")) {
                                        JsonElement err_msg = jsonObject.get("err_msg");
                                        ToastTools.showShort(err_msg.getAsString());
                                    }
                                }
                            }
                        }
                    }

                } else if (payType.equals("offline")) {
                    // Offline pay: a code 0 reply opens the detail screen for err_msg.order_no and
                    // finishes. The error branches match the test branch.
                    if (responseInfo.result.contains("err_code")) {
                        JsonObject jsonObject = new JsonParser().parse(responseInfo.result).getAsJsonObject();
                        if (jsonObject.has("err_code")) {
                            JsonElement err_code = jsonObject.get("err_code");
                            if (err_code.getAsString().equals("0")) {
                                if (jsonObject.has("err_msg")) {

                                    JsonObject jsonObject1 = jsonObject.get("err_msg").getAsJsonObject();
                                    if (jsonObject1.has("order_no")) {
                                        String order_no = jsonObject1.get("order_no").getAsString();
                                        display.goOrderDetail(order_no);
                                        finish();
                                    }
                                }
                            } else {
                                if (err_code.getAsString().equals("30001")) {
                                    String err_dom = jsonObject.get("err_dom").getAsString();
                                    if (err_dom.equals("2")) {
                                        Intent intent = new Intent(activity, MainActivity.class);
                                        intent.putExtra("SHOP_ID", jsonObject.get("err_msg").getAsString());
                                        startActivity(intent);
                                    } else if (err_dom.equals("1")) {
                                    }
                                } else {
                                    if (jsonObject.has("err_msg")) {
                                        JsonElement err_msg = jsonObject.get("err_msg");
                                        ToastTools.showShort(err_msg.getAsString());
                                    }
                                }
                            }
                        }
                    }

                } else {
                    // Any other pay type, including "balance", is handled like "test", and on success
                    // tells My Orders to reload, as weixin and alipay do.
                    JsonObject jsonObject = new JsonParser().parse(responseInfo.result).getAsJsonObject();
                    // Unlike test, the reply is parsed without first checking the raw text for
                    // err_code.
                    if (jsonObject.has("err_code")) {
                        JsonElement err_code = jsonObject.get("err_code");
                        if (err_code.getAsString().equals("0")) {
                            String err_msg = jsonObject.get("err_msg").toString().replace("\"", "");
                            BRDConstant.allOrderActivityBRD(activity);
                            if (err_msg.contains("http://") || err_msg.contains("https://")) {
                                jump("支付结果", err_msg);
                                finish();
                                EventBusUtil.sendEvent("refresh");
                            } else {
                                jump("支付结果", ServiceUrlManager.getServiceBaseUrl() + "/wap/" + err_msg);
                                finish();
                                EventBusUtil.sendEvent("refresh");
                            }
                        } else {
                            if (err_code.getAsString().equals("30001")) {
                                String err_dom = jsonObject.get("err_dom").getAsString();
                                if (err_dom.equals("2")) {
                                    Intent intent = new Intent(activity, MainActivity.class);
                                    intent.putExtra("SHOP_ID", jsonObject.get("err_msg").getAsString());
                                    startActivity(intent);
                                } else if (err_dom.equals("1")) {
                                }
                            } else {
                                if (jsonObject.has("err_msg")) {
                                    JsonElement err_msg = jsonObject.get("err_msg");
                                    ToastTools.showShort(err_msg.getAsString());
                                }
                            }
                        }

                    }
                }
                // Also reached on the paths that called finish, so the dialog is closed in every
                // case.
                hideProgressDialog();
            }

            @Override
            public void onFailure(HttpException arg0, String arg1) {
                ToastTools.showShort(arg1);
                hideProgressDialog();
            }
        });
    }

    /**
     * 判断自提点是否能配送
     */
    private boolean getDistanceScope() {
        boolean result = false;
        if (o_now_physical != null) {
            if (o_now_physical.getDelivery_scope_type().equals("1")) {
                String distance = o_now_physical.getDelivery_scope().getAsString();
                if (getDistance() == -1) {
                    setEnable(false, "没有获取到定位");
                    return false;
                }
                if (getDistance() < Double.parseDouble(distance)) {
                    result = true;
                }
            } else {
                List<LatlngBean> scop = GsonUtil.jsonToList(o_now_physical.getDelivery_scope().toString(), LatlngBean[].class);
                LatlngBean lat = new LatlngBean(Double.valueOf(o_userAddressVo.getLng()), Double.valueOf(o_userAddressVo.getLat()));
                result = PointUtils.IsPtInPoly(lat, scop);

            }
        }
        return result;
    }

    private double getDistance() {
        if (o_userAddressVo.getLng() != null && !TextUtils.isEmpty(o_userAddressVo.getLng())
                && o_userAddressVo.getLat() != null && !TextUtils.isEmpty(o_userAddressVo.getLat())) {
            return SizeUtil.getDistance(Double.valueOf(o_userAddressVo.getLng()), Double.valueOf(o_userAddressVo.getLat()), o_now_physical_lon, o_now_physical_lat);
        } else {
            return -1;
        }
    }

    public void jump(String title, String url) {
        display.jump(title, url, true, false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(mBroadcastReceiver);
        EventBusUtil.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void recieveMsg(String msg) {
        if (msg.equals("OrderForGoodsActivity")) {
            finish();
        }
    }

    /**
     * The switch button's action depends on the mode. In pickup it opens the pickup point list and
     * only relabels the address area, since pickup adds no postage. In express and local it opens
     * the saved address list and recomputes the totals for the chosen address. Nothing opens when
     * the relevant list is null or empty, and nothing changes unless staus is "0".
     */
    private void changeAddress() {
        if (staus.equals("0")) {

            if (deliver_type == 2) {//自提
                if (o_selffetch_list != null && o_selffetch_list.size() > 0) {
                    final AlertDialogOrderSelffetchType mDialog = new AlertDialogOrderSelffetchType(OrderForGoodsActivity.this, R.style.MyDialogForBlack,
                            o_selffetch_list);

                    mDialog.setOnResultListener(new AlertDialogOrderSelffetchType.OnResultListener() {

                        @Override
                        public void Cancel() {
                            mDialog.dismiss();
                        }

                        @Override
                        public void ChooseItem(OrderPaySelffetchListVo orderPaySelffetchListVo) {
                            mDialog.dismiss();
                            OrderForGoodsActivity.this.orderPaySelffetchListVo = orderPaySelffetchListVo;

                            activity_order_or_goods_address.setText(orderPaySelffetchListVo.getName() + "  " + orderPaySelffetchListVo.getTel() + "\n" + orderPaySelffetchListVo.getProvince_txt() + "  " + orderPaySelffetchListVo.getCity_txt()
                                    + "  " + orderPaySelffetchListVo.getCounty_txt() + "\n" + orderPaySelffetchListVo.getAddress());

                        }
                    });
                    mDialog.getWindow().setWindowAnimations(
                            R.style.MyDialogEnterOrExitStyle);
                    mDialog.show();
                }

            } else {//配送
                if (o_user_address_list != null && o_user_address_list.size() > 0) {
                    final SwitchAddressDialog mDialog = new SwitchAddressDialog(OrderForGoodsActivity.this, R.style.MyDialogForBlack,
                            o_user_address_list);
                    mDialog.setOnResultListener(new SwitchAddressDialog.OnResultListener() {

                        @Override
                        public void Cancel() {
                            mDialog.dismiss();
                        }

                        @Override
                        public void ChooseItem(UserAddressVo addressBean) {
                            mDialog.dismiss();
                            // The field and label change, then postage is recomputed for the new
                            // address.
                            o_userAddressVo = addressBean;
                            activity_order_or_goods_address.setText(o_userAddressVo.getName() + "  " + o_userAddressVo.getTel() + "\n"
                                    + o_userAddressVo.getProvince_txt() + "  " + o_userAddressVo.getCity_txt() + "  " + o_userAddressVo.getArea_txt() + "\n" + o_userAddressVo.getAddress());
                            calculatePostage();

                        }
                    });
                    mDialog.getWindow().setWindowAnimations(
                            R.style.MyDialogEnterOrExitStyle);
                    mDialog.show();
                }

            }
        } else {
            ToastTools.showShort("待付款订单不允许修改");
        }
    }

    /**
     * Opens the address editor for the current address, passing true only in local delivery mode;
     * it is refused unless staus is "0".
     */
    private void editAddress() {
        if (staus.equals("0")) {
            display.editAddress(o_userAddressVo, deliver_type == 3 ? true : false);
        } else {
            ToastTools.showShort("待付款订单不允许修改");
        }
    }

    /**
     * Flips the points checkbox and its icon, then reruns calculatePostage. The summary adds or
     * drops the points row, and in express mode postage is fetched again.
     */
    private void checkPoint() {
        if (staus.equals("0")) {
            if (checkDpji) {
                checkDpji = false;
                activity_order_or_goods_dpjf.setImageResource(R.drawable.order_zfx_w);
            } else {
                checkDpji = true;
                activity_order_or_goods_dpjf.setImageResource(R.drawable.order_zfx_c);
            }
            calculatePostage();
        } else {
            ToastTools.showShort("待付款订单不允许修改");
        }
    }

    private OrderPaySelffetchListVo orderPaySelffetchListVo;

    /**
     * 送货上门初始状态
     */
    private void diliverPostage() {
        // Payment is re-enabled before the status check, which clears a caption left by an earlier
        // blocked state, even when the order can't be changed.
        setEnable(true, "微信安全支付");
        if (staus.equals("0")) {
            deliver_type = 1;
            activity_order_or_goods_ps.setBackground(SizeUtil.getRoundDrawable(activity_order_or_goods_ps, 10, new int[]{30, 20, 30, 20}));
            activity_order_or_goods_ps.setTextColor(getResources().getColor(R.color.white));

            activity_order_or_goods_zt.setBackground(SizeUtil.getStrokDrawable(activity_order_or_goods_zt, 10));
            activity_order_or_goods_zt.setTextColor(Constant.getMaincolor());

            activity_order_or_goods_tc.setBackground(SizeUtil.getStrokDrawable(activity_order_or_goods_tc, 10));
            activity_order_or_goods_tc.setTextColor(Constant.getMaincolor());

            activity_order_or_goods_change_address.setVisibility(View.VISIBLE);

            // Totals are only recomputed when an address exists. Without one, the button offers to
            // add an address and the old summary stays.
            if (o_userAddressVo != null) {
                activity_order_or_goods_change_address.setText("修改");

                activity_order_or_goods_address.setText(o_userAddressVo.getName() + "  " + o_userAddressVo.getTel() + "\n"
                        + o_userAddressVo.getProvince_txt() + "  " + o_userAddressVo.getCity_txt() + "  " + o_userAddressVo.getArea_txt() + "\n" + o_userAddressVo.getAddress());
                calculatePostage();
            } else {
                activity_order_or_goods_change_address.setText("新增地址");
            }
        } else {
            ToastTools.showShort("待付款订单不允许修改");
        }

    }

    /**
     * 自提
     */
    private void selfDilivery() {
        // The pickup panel is shown only once a point is chosen.
        // deliver_type stays unchanged if the dialog is cancelled or the list is empty.
        setEnable(true, "微信安全支付");
        if (staus.equals("0")) {
            if (o_selffetch_list != null && o_selffetch_list.size() > 0) {
                Log.e(TAG, "selfDilivery: 自提列表不空");
                final AlertDialogOrderSelffetchType mDialog = new AlertDialogOrderSelffetchType(OrderForGoodsActivity.this, R.style.MyDialogForBlack,
                        o_selffetch_list);

                mDialog.setOnResultListener(new AlertDialogOrderSelffetchType.OnResultListener() {

                    @Override
                    public void Cancel() {
                        mDialog.dismiss();
                    }

                    @Override
                    public void ChooseItem(OrderPaySelffetchListVo orderPaySelffetchListVo) {
                        // calculatePostage runs only after the point is stored. In pickup mode it
                        // bumps postageSeq, so a pending express or local fee reply is dropped.
                        deliver_type = 2;
                        ll_ddzt.setVisibility(View.VISIBLE);

                        activity_order_or_goods_zt.setBackground(SizeUtil.getRoundDrawable(activity_order_or_goods_zt, 10, new int[]{30, 20, 30, 20}));
                        activity_order_or_goods_zt.setTextColor(getResources().getColor(R.color.white));

                        activity_order_or_goods_ps.setBackground(SizeUtil.getStrokDrawable(activity_order_or_goods_ps, 10));
                        activity_order_or_goods_ps.setTextColor(Constant.getMaincolor());

                        activity_order_or_goods_tc.setBackground(SizeUtil.getStrokDrawable(activity_order_or_goods_tc, 10));
                        activity_order_or_goods_tc.setTextColor(Constant.getMaincolor());

                        //隐藏修改地址
                        activity_order_or_goods_change_address.setVisibility(View.INVISIBLE);
                        OrderForGoodsActivity.this.orderPaySelffetchListVo = orderPaySelffetchListVo;

                        activity_order_or_goods_address.setText(orderPaySelffetchListVo.getName() + "  " + orderPaySelffetchListVo.getTel() + "\n" + orderPaySelffetchListVo.getProvince_txt() + "  " + orderPaySelffetchListVo.getCity_txt()
                                + "  " + orderPaySelffetchListVo.getCounty_txt() + "\n" + orderPaySelffetchListVo.getAddress());
                        calculatePostage();
                        mDialog.dismiss();
                    }
                });
                mDialog.getWindow().setWindowAnimations(
                        R.style.MyDialogEnterOrExitStyle);
                mDialog.show();
            } else {
                Log.e(TAG, "selfDilivery: 自提列表空");

            }

        } else {
            ToastTools.showShort("待付款订单不允许修改");
        }
    }

    /**
     * Current delivery address, coming from the reply's user_address, the address dialog or the
     * editor's result. Express and local requests read its id, province, coordinates and text
     * fields.
     */
    private UserAddressVo o_userAddressVo;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {

            Log.e(TAG, "onActivityResult: " + data.toString());
            if (resultCode == RESULT_OK) {
                o_userAddressVo = (UserAddressVo) data.getExtras().getSerializable("USER_ADDRESS_VO");
                if (o_userAddressVo != null) {
                    activity_order_or_goods_change_address.setText("修改");
                    activity_order_or_goods_address.setText(o_userAddressVo.getName() + "  " + o_userAddressVo.getTel() + "\n" + o_userAddressVo.getProvince_txt() + "  "
                            + o_userAddressVo.getCity_txt()
                            + "  " + o_userAddressVo.getArea_txt() + "\n" + o_userAddressVo.getAddress());
                } else {
                    activity_order_or_goods_change_address.setText("新增地址");
                }

            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.webview_title_leftLin:
                finish();
                break;
            case R.id.activity_order_or_goods_switch_address:                //切换地址
                changeAddress();
                break;
            case R.id.activity_order_or_goods_change_address:
                editAddress();
                break;
            case R.id.activity_order_or_goods_dpjf_lin:
                checkPoint();
                break;
            case R.id.activity_order_or_goods_ps:        //配送方式
                ll_ddzt.setVisibility(View.GONE);
                tv_change_txt.setText("切换收货地址");
                diliverPostage();
                break;
            case R.id.activity_order_or_goods_tc:        //同城配送
                ll_ddzt.setVisibility(View.GONE);
                tv_change_txt.setText("切换收货地址");
                sameCityDelivery();
                break;
            case R.id.activity_order_or_goods_zt:        //选择自提点
                tv_change_txt.setText("切换自提点");
                selfDilivery();
                break;
            case R.id.activity_order_or_goods_pay_weixin:        //微信支付
                if (canPay)
                    getOrderPaySave("weixin");
                break;
            case R.id.activity_order_or_goods_pay_alipay:        //支付宝支付
                if (canPay)
                    getOrderPaySave("alipay");
                break;
        }
    }

    /**
     * Order section of the reply. Its type, status, postage, install fee and float amount feed
     * calculatePostage.
     */
    private OrderBean o_orderBean;
    private UserBean o_user;
    /**
     * Points rules from points_data: the point balance, the rate, and the minimum spend, percent
     * and limit switches with their values. When it is null the points row is hidden.
     */
    private OrderPayPointsDataVo o_points_data;
    private OrderPayCreditSettingVo o_credit_setting;
    /**
     * presale_info supplies privileged_cash, the tail-payment discount.
     */
    private PresaleInfoBean o_presale_info;
    /**
     * presale_tip's presale_type decides whether that discount applies; it is skipped for
     * presale_first_pay.
     */
    private PresaleInfoBean o_presale_tip;
    /**
     * Pickup points offered by selfDilivery and changeAddress.
     */
    private List<OrderPaySelffetchListVo> o_selffetch_list;
    /**
     * Saved addresses offered by changeAddress in express and local modes.
     */
    private List<UserAddressVo> o_user_address_list;

    /**
     * Store or point used for local delivery. Its id goes into the delivery fee request and the
     * save request.
     */
    private PhysicalStore o_now_physical;
    /**
     * Point coordinates parsed in setDate; they stay 0 when the reply leaves them blank.
     */
    private double o_now_physical_lat = 0;
    private double o_now_physical_lon = 0;

    /**
     * Products of the order, gifts included. calTotal and calculatePostage read the price,
     * quantity and discount of each.
     */
    private List<ProductListBean> o_product_list;


    /**
     * Copies each known section of the order/pay reply into its field, and parses a section only
     * when it has the expected JSON type, so a missing or mistyped section leaves the old value.
     * Everything from reward_list on, including the totals and the password panel, runs only when
     * user_address is an object that parses. Otherwise the user is asked to add an address and the
     * method returns.
     */
    private void setDate(JsonObject date) {
        if (date.has("order")) {
            JsonElement order = date.get("order");
            if (order instanceof JsonObject) {
                JsonObject jsonObject = order.getAsJsonObject();
                Gson gson = new Gson();
                o_orderBean = gson.fromJson(jsonObject, OrderBean.class);
                o_type = o_orderBean.getType();
                // The server status replaces the intent's STATUS. Concatenating with "" turns
                // whatever getStatus returns into text, so a number 0 becomes "0".
                staus = o_orderBean.getStatus()+"";
                if (!staus.equals("0")) {
                    //当订单状态不是待支付，不能修改收货地址和自提点
                    activity_order_or_goods_change_address.setVisibility(View.INVISIBLE);
                }
            }

        }
        if (date.has("user")) {
            JsonElement user = date.get("user");
            if (user instanceof JsonObject) {
                JsonObject jsonObject = user.getAsJsonObject();
                Gson gson = new Gson();
                o_user = gson.fromJson(jsonObject, UserBean.class);


            }
        }
        if (date.has("points_data")) {
            JsonElement points_data = date.get("points_data");
            if (points_data instanceof JsonObject) {
                JsonObject jsonObject = points_data.getAsJsonObject();
                Gson gson = new Gson();
                o_points_data = gson.fromJson(jsonObject, OrderPayPointsDataVo.class);


            }
        }
        if (date.has("presale_info")) {
            JsonElement presale_info = date.get("presale_info");
            if (presale_info instanceof JsonObject) {
                JsonObject jsonObject = presale_info.getAsJsonObject();
                Gson gson = new Gson();
                o_presale_info = gson.fromJson(jsonObject, PresaleInfoBean.class);

            }
        }
        if (date.has("presale_tip")) {
            JsonElement presale_tip = date.get("presale_tip");
            if (presale_tip instanceof JsonObject) {
                JsonObject jsonObject = presale_tip.getAsJsonObject();
                Gson gson = new Gson();
                o_presale_tip = gson.fromJson(jsonObject, PresaleInfoBean.class);

            }
        }
        if (date.has("selffetch_list")) {
            JsonElement selffetch_list = date.get("selffetch_list");
            if (selffetch_list instanceof JsonArray) {
                JsonArray jsonElements = date.getAsJsonArray("selffetch_list");
                o_selffetch_list = GsonUtil.jsonToList(jsonElements.toString(), OrderPaySelffetchListVo[].class);

            }
        }
        if (date.has("user_address_list")) {

            JsonElement user_address_list = date.get("user_address_list");
            if (user_address_list instanceof JsonArray) {
                JsonArray asJsonArray = date.get("user_address_list").getAsJsonArray();
                o_user_address_list = GsonUtil.jsonToList(asJsonArray.toString(), UserAddressVo[].class);

            }
        }
        if (date.has("now_physical")) {
            JsonElement now_physical = date.get("now_physical");
            if (now_physical instanceof JsonObject) {
                JsonObject jsonObject = now_physical.getAsJsonObject();
                Gson gson = new Gson();
                o_now_physical = gson.fromJson(jsonObject, PhysicalStore.class);
                // Coordinates arrive as strings and are parsed only when they are non-empty.
                if (o_now_physical != null) {
                    if (o_now_physical.getLat() != null && !TextUtils.isEmpty(o_now_physical.getLat())) {
                        o_now_physical_lat = Double.valueOf(o_now_physical.getLat());
                    }
                    if (o_now_physical.getLon() != null && !TextUtils.isEmpty(o_now_physical.getLon())) {
                        o_now_physical_lon = Double.valueOf(o_now_physical.getLon());
                    }
                }

            }
        }


        if (date.has("store")) {
            JsonElement store = date.get("store");
            if (store instanceof JsonObject) {
                JsonObject jsonObject = store.getAsJsonObject();
                Gson gson = new Gson();
                o_storeVo = gson.fromJson(jsonObject, StoreVo.class);
                // The placeholder and the error image are the same empty drawable.
                if (o_storeVo.getLogo() != null) {
                    Glide.with(activity).load(o_storeVo.getLogo())
                            .placeholder(R.drawable.empty_default).error(R.drawable.empty_default).into(iv_store_img);
                }
                if (o_storeVo.getName() != null) {
                    activity_order_or_goods_title.setText(getResString(R.string.order_dianpu) + o_storeVo.getName());
                }


            }
        }
        if (date.has("product_list")) {
            JsonElement product_list = date.get("product_list");
            if (product_list instanceof JsonArray) {
                JsonArray asJsonArray = date.get("product_list").getAsJsonArray();
                // A product_list array replaces the list even when it is empty; the adapter is
                // only reset when the array has entries.
                o_product_list = new ArrayList<>();
                if (asJsonArray != null && asJsonArray.size() > 0) {
                    if (o_product_list != null) {
                        o_product_list.clear();
                    }
                    for (JsonElement mJsonElement : asJsonArray) {
                        if (mJsonElement instanceof JsonObject) {
                            Gson gson = new Gson();
                            ProductListBean productListBean = gson.fromJson(mJsonElement, ProductListBean.class);
                            o_product_list.add(productListBean);
                        }
                    }//循环 end
                    // The adapter keeps only the non-gift rows, while o_product_list keeps every
                    // row for the totals.
                    activity_order_or_goods_list.setAdapter(new MyProductAdapter(OrderForGoodsActivity.this, o_product_list));
                    ListviewHelper.getTotalHeightofListView(activity_order_or_goods_list);
                }//list end

            }
        }
        // Each logistic type present makes its mode button visible; this section never hides a
        // button.
        if (date.has("logistic_list")) {
            JsonElement logistic_list = date.get("logistic_list");
            if (logistic_list instanceof JsonArray) {
                JsonArray asJsonArray = date.getAsJsonArray("logistic_list").getAsJsonArray();
                if (asJsonArray != null && asJsonArray.size() > 0) {
                    o_logistic_list = new ArrayList<>();
                    for (JsonElement mJsonElement : asJsonArray) {
                        if (mJsonElement instanceof JsonObject) {
                            Gson gson = new Gson();
                            OrderPayLogisticListVo orderPayLogisticListVo = gson.fromJson(mJsonElement, OrderPayLogisticListVo.class);
                            o_logistic_list.add(orderPayLogisticListVo);
                            if (orderPayLogisticListVo.getType().equals("express")) {//express：送货上门
                                activity_order_or_goods_ps.setVisibility(View.VISIBLE);
                            }
                            if (orderPayLogisticListVo.getType().equals("selffetch")) {//selffetch : 自取
                                activity_order_or_goods_zt.setVisibility(View.VISIBLE);
                            }
                            if (orderPayLogisticListVo.getType().equals("local")) {//local（同城配送）
                                activity_order_or_goods_tc.setVisibility(View.VISIBLE);

                            }
                        }
                    }
                }

            }
        }
        if (date.has("user_address")) {
            JsonElement user_address = date.get("user_address");
            if (user_address instanceof JsonObject) {
                JsonObject jsonObject = user_address.getAsJsonObject();
                Gson gson = new Gson();
                o_userAddressVo = gson.fromJson(jsonObject, UserAddressVo.class);
                if (o_userAddressVo != null) {
                    activity_order_or_goods_change_address.setText("修改");
                    // Without province_txt, only the name and phone are shown.
                    if (o_userAddressVo.getProvince_txt() != null) {
                        activity_order_or_goods_address.setText(o_userAddressVo.getName() + "  " + o_userAddressVo.getTel() + "\n"
                                + o_userAddressVo.getProvince_txt() + "  " + o_userAddressVo.getCity_txt() + "  " + o_userAddressVo.getArea_txt() + "\n"
                                + o_userAddressVo.getAddress());
                    } else {
                        activity_order_or_goods_address.setText(o_userAddressVo.getName() + "  " + o_userAddressVo.getTel());
                    }
                } else {
                    activity_order_or_goods_change_address.setText("新增地址");
                    ToastTools.showShort("请先添加收货地址");
                    display.addAddress(deliver_type == 3 ? true : false);
                    return;
                }
            } else {
                activity_order_or_goods_change_address.setText("新增地址");
                ToastTools.showShort("请先添加收货地址");
                display.addAddress(deliver_type == 3 ? true : false);
                return;
            }

            // Reward texts are joined with newlines and loaded as HTML, where those newlines
            // render as spaces. An absent, mistyped or empty reward_list hides the whole reward
            // block and its divider.
            String mj_content = "";
            if (date.has("reward_list")) {
                JsonElement reward_list = date.get("reward_list");
                if (reward_list instanceof JsonArray) {
                    JsonArray asJsonArray = date.get("reward_list").getAsJsonArray();
                    if (asJsonArray != null && asJsonArray.size() > 0) {
                        o_reward_list = new ArrayList<>();
                        for (JsonElement mJsonElement : asJsonArray) {
                            if (mJsonElement instanceof JsonObject) {
                                Gson gson = new Gson();
                                OrderPayRewardListVo orderPayRewardListVo = gson.fromJson(mJsonElement, OrderPayRewardListVo.class);
                                o_reward_list.add(orderPayRewardListVo);
                                mj_content +=
                                        orderPayRewardListVo.getReward_content() + "\n";

                            }
                        }
                        activity_order_or_goods_change_mjWebview.loadDataWithBaseURL(null, mj_content, "text/html", "utf-8", null);
                    } else {
                        activity_order_or_goods_mj.setVisibility(View.GONE);
                        activity_order_or_goods_mj_line_02.setVisibility(View.GONE);
                    }
                } else {
                    activity_order_or_goods_mj.setVisibility(View.GONE);
                    activity_order_or_goods_mj_line_02.setVisibility(View.GONE);
                }
            } else {
                activity_order_or_goods_mj.setVisibility(View.GONE);
                activity_order_or_goods_mj_line_02.setVisibility(View.GONE);
            }
            // user_coupon_list is an array of groups, and each group is itself an array of
            // coupons. A group that isn't an array still gets an empty list plus the placeholder.
            if (date.has("user_coupon_list")) {
                JsonElement user_coupon_list = date.get("user_coupon_list");
                if (user_coupon_list instanceof JsonArray) {
                    JsonArray asJsonArray = date.get("user_coupon_list").getAsJsonArray();
                    if (asJsonArray != null && asJsonArray.size() > 0) {
                        o_user_coupon_list = new ArrayList<>();
                        for (int i = 0; i < asJsonArray.size(); i++) {
                            List<CouponBean> couponBean = new ArrayList<>();
                            o_user_coupon_list.add(couponBean);
                            if (asJsonArray.get(i) != null) {
                                if (asJsonArray.get(i) instanceof JsonArray) {

                                    JsonArray asJsonArray1 = asJsonArray.get(i).getAsJsonArray();
                                    if (asJsonArray1 != null && asJsonArray1.size() > 0) {
                                        for (int j = 0; j < asJsonArray1.size(); j++) {
                                            if (asJsonArray1.get(j) instanceof JsonObject) {
                                                Gson gson = new Gson();
                                                CouponBean couponBean1 = gson.fromJson(asJsonArray1.get(j), CouponBean.class);
                                                couponBean.add(couponBean1);
                                                // Entry j == 1 of each server group starts chosen
                                                // and the others unchosen. The "不使用" placeholder is
                                                // inserted at index 0 only afterwards, which moves
                                                // every coupon one row down.
                                                if (j == 1) {
                                                    o_user_coupon_list.get(i).get(j).setChoose(true);
                                                } else {
                                                    o_user_coupon_list.get(i).get(j).setChoose(false);
                                                }
                                            }
                                        }
                                    }
                                } else if (asJsonArray.get(i) instanceof JsonObject) {
                                }
                            }
                            // Index 0 of every group is this placeholder, and getOrderPaySave
                            // skips index 0 when it sends coupon ids.
                            o_user_coupon_list.get(i).add(0, new CouponBean("不使用", "0", "false", false));
                        }
                        // MyCouponAdapter holds this same list object, so choices made in the list
                        // are what calculatePostage and getOrderPaySave read.
                        lv_coupon.setAdapter(new MyCouponAdapter(OrderForGoodsActivity.this, o_user_coupon_list));
                        ListviewHelper.getTotalHeightofListView(lv_coupon);
                    } else {
                        activity_order_or_goods_yhq_line_01.setVisibility(View.GONE);
                        lv_coupon.setVisibility(View.GONE);
                        activity_order_or_goods_yhq_line_02.setVisibility(View.GONE);
                    }
                } else {
                    activity_order_or_goods_yhq_line_01.setVisibility(View.GONE);
                    lv_coupon.setVisibility(View.GONE);
                    activity_order_or_goods_yhq_line_02.setVisibility(View.GONE);
                }
            } else {
                activity_order_or_goods_yhq_line_01.setVisibility(View.GONE);
                lv_coupon.setVisibility(View.GONE);
                activity_order_or_goods_yhq_line_02.setVisibility(View.GONE);
            }
            // When pay_list is absent or empty, the pay list adapter isn't replaced.
            if (date.has("pay_list")) {
                JsonElement pay_list = date.get("pay_list");
                if (pay_list instanceof JsonArray) {
                    JsonArray asJsonArray = date.get("pay_list").getAsJsonArray();
                    if (asJsonArray != null && asJsonArray.size() > 0) {
                        o_pay_list = new ArrayList<>();
                        for (JsonElement mJsonElement : asJsonArray) {
                            if (mJsonElement instanceof JsonObject) {
                                JsonObject jsonObject = (JsonObject) mJsonElement;
                                // Each entry that has ispwd overwrites mIspwd, so the last such
                                // entry decides.
                                if (jsonObject.has("ispwd")) {
                                    mIspwd = jsonObject.get("ispwd").getAsString();
                                }
                                Gson gson = new Gson();
                                OrderPayPayListVo orderPayPayListVo = gson.fromJson(mJsonElement, OrderPayPayListVo.class);
                                o_pay_list.add(orderPayPayListVo);
                            }
                        }
                        MyPayListAdapter myPayListAdapter = new MyPayListAdapter(activity, o_pay_list);
                        activity_order_or_goods_pay_list.setAdapter(myPayListAdapter);
                        ListviewHelper.getTotalHeightofListView(activity_order_or_goods_pay_list);
                    }
                }
            }


            if (date.has("alipay")) {
                // "2" hides the Alipay button, and later setEnable(true) calls keep it hidden.
                if (date.get("alipay").getAsString().equals("2")) {
                    alipayAllowed = false;
                    activity_order_or_goods_pay_alipay.setVisibility(View.GONE);
                } else {
                    alipayAllowed = true;
                    activity_order_or_goods_pay_alipay.setVisibility(View.VISIBLE);
                }
            }

            // calTotal runs before calculatePostage, which starts from totalPrice; initPwdDialog
            // then reads the totalCalculate this produced.
            calTotal();
            calculatePostage();

            //初始化密码框
            initPwdDialog(date);
        } else {
            activity_order_or_goods_change_address.setText("新增地址");
            ToastTools.showShort("请先添加收货地址");
            display.addAddress(deliver_type == 3 ? true : false);
        }
    }

    /**
     * Fills the balance panel's balance and amount labels and wires its close icon and password
     * field. It runs at the end of each successful setDate, so the listeners are set again on
     * every reload.
     */
    private void initPwdDialog(JsonObject date) {
        if (date.has("balance_cash")) {
            String money = date.get("balance_cash").getAsString();
            tv_yu_e.setText("当前余额: ¥"+money);
        }

        // In express mode postage is still pending at this point, so this amount can lack it.
        // Opening the panel from the pay list writes the total again.
        tv_prise.setText("¥" + Util.formatMoney(String.valueOf(totalCalculate)));
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cl_input_pwd.setVisibility(View.GONE);
            }
        });
        pwd_edittext.setOnTextChangeListener(new PwdEditText.OnTextChangeListener() {
            @Override
            public void onTextChange(String s) {
                // Submits once the field holds getTextLength characters. The field is cleared
                // first, so each attempt needs the whole password typed again.
                if (s.length() == pwd_edittext.getTextLength()) {
                    pwd = s;
                    pwd_edittext.clearText();
                    getOrderPaySave("balance");
                }
            }

        });
    }

    /**
     * Full-reduction entries; every entry's money is summed into the reduction.
     */
    private List<OrderPayRewardListVo> o_reward_list;
    /**
     * Coupon groups, each with the placeholder at index 0.
     */
    private List<List<CouponBean>> o_user_coupon_list;
    private List<OrderPayPayListVo> o_pay_list;
    /**
     * Order type from the order section. Above 3 the order is treated as presale, and only the
     * tail-payment discount applies.
     */
    private int o_type;

    /**
     * Rebuilds discountList and totalCalculate for the current mode in a fixed order: product
     * discounts, reductions, coupons, then the points deduction, which sees what the others leave.
     * Express mode then fetches postage unless the order isn't payable, local mode asks for a
     * delivery fee when a store is known, and pickup adds no postage. Each path ends in
     * addFeesAndShowTotal, directly or from its callback.
     */
    private void calculatePostage() {
        //折扣
        float discountPrice = 0;
        //手机优惠价
        float phonePrice = 0;

        if (o_product_list != null && o_product_list.size() > 0) {
            for (int i = 0; i < o_product_list.size(); i++) {
                // Only discounts strictly between 0 and 10 count, read as tenths of the price:
                // price 20, quantity 2 and discount 8 give 20 × 2 × (10 − 8) / 10 = 8 off.
                if (o_product_list.get(i).getDiscount() != null &&
                        Float.parseFloat(o_product_list.get(i).getDiscount()) > 0 &&
                        Float.parseFloat(o_product_list.get(i).getDiscount()) < 10) {
                    discountPrice += (Float.parseFloat(o_product_list.get(i).getPro_price())) *
                            (Float.parseFloat(o_product_list.get(i).getPro_num())) * (
                            10 - Float.parseFloat(o_product_list.get(i).getDiscount())) / 10;
                    // phonePrice gets the same amount. It is the value subtracted in remainPrice,
                    // while discountPrice is what the summary shows.
                    phonePrice += (Float.parseFloat(o_product_list.get(i).getPro_price())) *
                            (Float.parseFloat(o_product_list.get(i).getPro_num())) * (
                            10 - Float.parseFloat(o_product_list.get(i).getDiscount())) / 10;


                }
            }
            // Both sums go through Util.formatMoney and are parsed back, so the later arithmetic
            // uses the same formatted figures that the rows display.
            discountPrice = Float.parseFloat(Util.formatMoney(String.valueOf(discountPrice)));
            phonePrice = Float.parseFloat(Util.formatMoney(String.valueOf(phonePrice)));
        }
        float mjNum = 0;
        float mjAllNum = 0;
        if (o_reward_list != null && o_reward_list.size() > 0) {
            //满减金额
            for (int m = 0; m < o_reward_list.size(); m++) {
                // Every reward's money is summed; nothing here compares a reward's threshold with
                // the subtotal.
                mjNum += (Float.parseFloat(o_reward_list.get(m).getMoney()));
                mjAllNum += (Float.parseFloat(o_reward_list.get(m).getMoney()));
            }
            mjNum = Float.parseFloat(Util.formatMoney(String.valueOf(mjNum)));
            mjAllNum = Float.parseFloat(Util.formatMoney(String.valueOf(mjAllNum)));
        }

        //优惠券的价格
        float couponNum = 0;
        float couponAllNum = 0;

        if (o_user_coupon_list != null && o_user_coupon_list.size() > 0) {
            //优惠券的金额
            for (int m = 0; m < o_user_coupon_list.size(); m++) {
                if (o_user_coupon_list.get(m) != null && o_user_coupon_list.get(m).size() > 0) {
                    // Within one group the choice is exclusive (see MyCouponAdapter). Across
                    // groups the chosen face values are added together.
                    for (int j = 0; j < o_user_coupon_list.get(m).size(); j++) {
                        if (o_user_coupon_list.get(m).get(j).isChoose()) {
                            couponNum += Float.parseFloat(o_user_coupon_list.get(m).get(j).getFace_money());
                            couponAllNum += Float.parseFloat(o_user_coupon_list.get(m).get(j).getFace_money());
                        }
                    }
                }
            }
            couponNum = Float.parseFloat(Util.formatMoney(String.valueOf(couponNum)));
            couponAllNum = Float.parseFloat(Util.formatMoney(String.valueOf(couponAllNum)));

        }
        // When the coupon alone exceeds the goods total, the points row is hidden and points is
        // reset to zero.
        if (couponAllNum > totalPrice) {
            points = 0;
            ll_order_pay_dpjf.setVisibility(View.GONE);
        } else {
            //积分抵扣
            points = 0;
            if (o_points_data != null) {
                ll_order_pay_dpjf.setVisibility(View.VISIBLE);
                float activity_order_or_goods_dpjf_text;    //实际使用
                float activity_order_or_goods_dpjf_price;    //抵金额
                // Amount still open to points: the subtotal minus the reductions, product
                // discounts and coupons. A subtotal of 100 with a reduction of 10, a discount of 8
                // and a coupon of 5 leaves 77.
                float remainPrice = totalPrice - mjAllNum - phonePrice - couponAllNum;

                float input_id = Float.parseFloat(o_points_data.getPoint()); //用户积分
                float input_rate = Float.valueOf(o_points_data.getPrice());    //设置1 积分==input_rate
                // Converts the point balance into money at the rate: 500 points at 100 points per
                // unit cover 5.
                float input_need = (input_id) / input_rate;    //全部用掉需要多少钱
                // Points cover at most remainPrice. With 500 points, a rate of 100 and remainPrice
                // 3, the row offers 300 points for 3; with remainPrice 77, it offers all 500 for
                // 5.
                if (input_need > remainPrice) {
                    activity_order_or_goods_dpjf_price = remainPrice;
                    activity_order_or_goods_dpjf_text = (input_rate * activity_order_or_goods_dpjf_price);
                } else {
                    activity_order_or_goods_dpjf_text = input_id;
                    activity_order_or_goods_dpjf_price = input_need;
                }


                //如果开启积分满金额可以使用
                if (o_points_data.getIs_consume_min() == 1) {
                    // Minimum spend: the row is shown only when remainPrice is strictly above
                    // consume_min, and the same cap as above is worked out again.
                    if (remainPrice > Float.valueOf(o_points_data.getConsume_min())) {
                        ll_order_pay_dpjf.setVisibility(View.VISIBLE);
                        if (input_need > remainPrice) {
                            activity_order_or_goods_dpjf_price = remainPrice;
                            activity_order_or_goods_dpjf_text = (input_rate * activity_order_or_goods_dpjf_price);
                        } else {
                            activity_order_or_goods_dpjf_text = input_id;
                            activity_order_or_goods_dpjf_price = input_need;
                        }
                    } else {
                        ll_order_pay_dpjf.setVisibility(View.GONE);
                    }
                }
                // The percent and limit rules run only while the row is visible. The limit rule
                // runs after the percent rule and caps its result.
                if (ll_order_pay_dpjf.getVisibility() == View.VISIBLE) {
                    if (o_points_data.getIs_percent() == 1) {
                        //按百分比来取
                        activity_order_or_goods_dpjf_price = remainPrice * Float.parseFloat(o_points_data.getPercent()) / 100;
                        activity_order_or_goods_dpjf_text = activity_order_or_goods_dpjf_price * (Float.parseFloat(o_points_data.getPrice()));
                        if (input_id < activity_order_or_goods_dpjf_text) {
                            activity_order_or_goods_dpjf_text = input_id;
                            activity_order_or_goods_dpjf_price = input_need;
                        }
                    }
                    // Limit rule: money above offset_limit is cut down to it, and the points are
                    // again capped by the balance. With a limit of 2 and rate 100, a deduction of
                    // 5 becomes 2, that is 200 points.
                    if (o_points_data.getIs_limit() == 1 && activity_order_or_goods_dpjf_price > Float.valueOf(o_points_data.getOffset_limit())) {
                        //按限制的金额来取
                        activity_order_or_goods_dpjf_price = Float.valueOf(o_points_data.getOffset_limit());
                        activity_order_or_goods_dpjf_text = activity_order_or_goods_dpjf_price * (Float.parseFloat(o_points_data.getPrice()));
                        if (input_id < activity_order_or_goods_dpjf_text) {
                            activity_order_or_goods_dpjf_text = input_id;
                            activity_order_or_goods_dpjf_price = input_need;
                        }
                    }
                }
                // The money value is kept in points. It is subtracted below only while checkDpji
                // is set, and getOrderPaySave posts it under the same condition.
                points = activity_order_or_goods_dpjf_price;

                this.activity_order_or_goods_dpjf_text.setText("您可以使用 " + Util.formatMoney(String.valueOf(activity_order_or_goods_dpjf_text))
                        + " 积分，抵 " + Util.formatMoney(String.valueOf(activity_order_or_goods_dpjf_price)) + " 元");
            } else {
                ll_order_pay_dpjf.setVisibility(View.GONE);
            }
        }

        //预售尾款优惠
        double privileged_cash = 0;
        // The presale tail discount, install fee and merchant float amount each default to 0 when
        // their section is missing.
        if (o_presale_info != null) {
            privileged_cash = o_presale_info.getPrivileged_cash();
        }
        double install_service_fee = 0;
        double float_amount = 0;

        if (o_orderBean != null) {
            install_service_fee = o_orderBean.getInstall_service_fee();
            float_amount = o_orderBean.getFloat_amount();
        }


        // Each mode starts from the subtotal with a 原价 row. For o_type above 3, only the
        // tail-payment discount can apply, and only when the presale type isn't presale_first_pay.
        // Other orders get discount, reduction, coupon and, when ticked, points rows. Example: a
        // subtotal of 100 with 8 discount, 10 reduction, 5 coupon and 3 in points leaves 74 before
        // postage.
        if (deliver_type == 1) {//送货
            discountList.clear();
            totalCalculate = totalPrice;
            discountList.add(new DiscountBean("原价", "¥" + Util.formatMoney(String.valueOf(totalPrice))));
            if (o_type > 3) {
                if (o_presale_tip != null && o_presale_tip.getPresale_type() != null && !o_presale_tip.getPresale_type().equals("presale_first_pay") && privileged_cash > 0) {
                    discountList.add(new DiscountBean("尾款优惠", "- ¥" + o_presale_info.getPrivileged_cash()));
                    totalCalculate = (float) (totalCalculate - privileged_cash);
                }
            } else {
                if (discountPrice > 0) {
                    discountList.add(new DiscountBean("折扣", "- ¥" + Util.formatMoney(String.valueOf(discountPrice))));
                    totalCalculate -= discountPrice;
                }
                if (mjAllNum > 0) {
                    discountList.add(new DiscountBean("满减", "- ¥" + Util.formatMoney(String.valueOf(mjAllNum))));
                    totalCalculate -= mjAllNum;
                }
                if (couponAllNum > 0) {
                    discountList.add(new DiscountBean("优惠券", "- ¥" + Util.formatMoney(String.valueOf(couponAllNum))));
                    totalCalculate -= couponAllNum;
                }
                if (checkDpji) {
                    if (points > 0) {
                        //有使用积分折算
                        discountList.add(new DiscountBean("积分抵扣", "- ¥" + Util.formatMoney(String.valueOf(points))));
                        totalCalculate -= points;
                    }
                }
            }
            // Clamped before postage, so postage is added to a total of at least 0.
            if (totalCalculate < 0) {
                totalCalculate = 0;
            }
            // Payable orders fetch postage for the address id and province; getPostage's callback
            // adds the row and calls addFeesAndShowTotal.
            if (staus.equals("0")) {//待支付
                if (o_userAddressVo != null && o_userAddressVo.getAddress_id() != null && o_userAddressVo.getProvince() != null) {
                    //计算运费
                    getPostage(o_userAddressVo.getAddress_id(), o_userAddressVo.getProvince(), install_service_fee, float_amount);
                } else {
                    ToastTools.showShort("请先添加收货地址");
                    display.addAddress(deliver_type == 3 ? true : false);
                }
            } else {//其他
                // Orders that are not payable show the postage that order/pay gives the order.
                postageMoney = o_orderBean.getPostage();
                discountList.add(new DiscountBean("运费", "+ ¥" + Util.formatMoney(postageMoney)));
                totalCalculate += Float.valueOf(postageMoney);
                addFeesAndShowTotal(install_service_fee, float_amount);
            }
        } else if (deliver_type == 2) {//自提
            // Bumping postageSeq makes any express or local fee reply still in flight fail its
            // check, so no 运费 row lands in the pickup summary.
            postageSeq++;
            discountList.clear();
            totalCalculate = totalPrice;
            discountList.add(new DiscountBean("原价", "¥" + Util.formatMoney(String.valueOf(totalPrice))));
            if (o_type > 3) {
                if (o_presale_tip != null && o_presale_tip.getPresale_type() != null && !o_presale_tip.getPresale_type().equals("presale_first_pay") && privileged_cash > 0) {
                    discountList.add(new DiscountBean("尾款优惠", "- ¥" + o_presale_info.getPrivileged_cash()));
                    totalCalculate = (float) (totalCalculate - privileged_cash);
                }
            } else {
                if (discountPrice > 0) {
                    discountList.add(new DiscountBean("折扣", "- ¥" + Util.formatMoney(String.valueOf(discountPrice))));
                    totalCalculate -= discountPrice;
                }
                if (mjAllNum > 0) {
                    discountList.add(new DiscountBean("满减", "- ¥" + Util.formatMoney(String.valueOf(mjAllNum))));
                    totalCalculate -= mjAllNum;
                }
                if (couponAllNum > 0) {
                    discountList.add(new DiscountBean("优惠券", "- ¥" + Util.formatMoney(String.valueOf(couponAllNum))));
                    totalCalculate -= couponAllNum;
                }
                if (checkDpji) {
                    if (points > 0) {
                        //有使用积分折算
                        discountList.add(new DiscountBean("积分抵扣", "- ¥" + Util.formatMoney(String.valueOf(points))));
                        totalCalculate -= points;
                    }
                }
            }
            // Pickup has no postage row; addFeesAndShowTotal adds the fees and clamps the total.
            addFeesAndShowTotal(install_service_fee, float_amount);

        } else {//同城配送
            discountList.clear();
            totalCalculate = totalPrice;
            discountList.add(new DiscountBean("原价", "¥" + Util.formatMoney(String.valueOf(totalPrice))));
            if (o_type > 3) {
                if (o_presale_tip != null && o_presale_tip.getPresale_type() != null && !o_presale_tip.getPresale_type().equals("presale_first_pay") && privileged_cash > 0) {
                    discountList.add(new DiscountBean("尾款优惠", "- ¥" + o_presale_info.getPrivileged_cash()));
                    totalCalculate = (float) (totalCalculate - privileged_cash);
                }
            } else {
                if (discountPrice > 0) {
                    discountList.add(new DiscountBean("折扣", "- ¥" + Util.formatMoney(String.valueOf(discountPrice))));
                    totalCalculate -= discountPrice;
                }
                if (mjAllNum > 0) {
                    discountList.add(new DiscountBean("满减", "- ¥" + Util.formatMoney(String.valueOf(mjAllNum))));
                    totalCalculate -= mjAllNum;
                }
                if (couponAllNum > 0) {
                    discountList.add(new DiscountBean("优惠券", "- ¥" + Util.formatMoney(String.valueOf(couponAllNum))));
                    totalCalculate -= couponAllNum;
                }
                if (checkDpji) {
                    if (points > 0) {
                        //有使用积分折算
                        discountList.add(new DiscountBean("积分抵扣", "- ¥" + Util.formatMoney(String.valueOf(points))));
                        totalCalculate -= points;
                    }
                }
            }
            if (totalCalculate < 0) {
                totalCalculate = 0;
            }
            // With a store, the summary is shown now without postage and localPostage2 adds the
            // fee when it arrives. Without a store, postage is 0.
            if (o_now_physical != null) {
                discountAdapter.setList(discountList);

                // Sends totalCalculate and totalPrice as strings: the discounted total and the
                // original subtotal.
                localPostage2(o_now_physical, String.valueOf(totalCalculate), String.valueOf(totalPrice), install_service_fee, float_amount);
            } else {
                discountList.add(new DiscountBean("运费", "+ ¥ 0"));
                addFeesAndShowTotal(install_service_fee, float_amount);
            }
        }
    }

    /**
     * Local delivery needs an address; without one the address editor opens.
     */
    private void sameCityDelivery() {
        setEnable(true, "微信安全支付");
        if (staus.equals("0")) {
            deliver_type = 3;
            activity_order_or_goods_tc.setBackground(SizeUtil.getRoundDrawable(activity_order_or_goods_tc, 10, new int[]{30, 20, 30, 20}));
            activity_order_or_goods_tc.setTextColor(getResources().getColor(R.color.white));

            activity_order_or_goods_ps.setBackground(SizeUtil.getStrokDrawable(activity_order_or_goods_ps, 10));
            activity_order_or_goods_ps.setTextColor(Constant.getMaincolor());

            activity_order_or_goods_zt.setBackground(SizeUtil.getStrokDrawable(activity_order_or_goods_zt, 10));
            activity_order_or_goods_zt.setTextColor(Constant.getMaincolor());

            activity_order_or_goods_change_address.setVisibility(View.VISIBLE);
            if (o_userAddressVo == null) {
                activity_order_or_goods_change_address.setText("新增地址");
                display.addAddress(deliver_type == 3);
            } else {
                activity_order_or_goods_change_address.setText("修改");
                activity_order_or_goods_address.setText(o_userAddressVo.getName() + "  " + o_userAddressVo.getTel() + "\n"
                        + o_userAddressVo.getProvince_txt() + "  " + o_userAddressVo.getCity_txt() + "  " + o_userAddressVo.getArea_txt() + "\n" + o_userAddressVo.getAddress());
                // Missing coordinates open the editor for this address, but the totals are still
                // recomputed below with the current address.
                if (o_userAddressVo.getLat() == null || o_userAddressVo.getLng() == null || o_userAddressVo.getLat().equals("") || o_userAddressVo.getLng().equals("")) {
                    display.editAddress(o_userAddressVo, deliver_type == 3 ? true : false);
                }
                calculatePostage();
            }
        } else {
            ToastTools.showShort("待付款订单不允许修改");
        }
    }

    /**
     * Asks the controller for express postage. If this request's sequence number is still current,
     * it adds the 运费 row, finishes the total and re-enables payment. When the user changes address
     * twice in a row, only the reply to the second request is applied.
     */
    private void getPostage(String address_id, String province, final double install_service_fee, final double float_amount) {
        final int seq = ++postageSeq;
        controller.getOederPostage(orderNo, address_id, province, new IServiece.IString() {

            @Override
            public void success(String money) {
                if (seq != postageSeq) {
                    return;
                }
                postageMoney = money;
                discountList.add(new DiscountBean("运费", "+ ¥" + Util.formatMoney(postageMoney)));
                // postageMoney must be a number string.
                totalCalculate += Float.valueOf(postageMoney);
                addFeesAndShowTotal(install_service_fee, float_amount);

                setEnable(true, "微信安全支付");
            }


            @Override
            public void faied(String err_msg) {
                // A failure blocks payment and shows err_msg as the button caption; totalCalculate
                // keeps the value without postage.
                setEnable(false, err_msg);
            }

        });
    }

    /**
     * Lists the order's products without gifts: only rows whose is_present is "0" go into the
     * adapter's own copy of the list.
     */
    public class MyProductAdapter extends BaseAdapter {
        private Context context;
        private List<ProductListBean> list;

        public MyProductAdapter(Context context, List<ProductListBean> list) {
            super();
            this.context = context;
            this.list = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getIs_present().equals("0")) {
                    this.list.add(list.get(i));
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
        public View getView(final int position, View view, ViewGroup arg2) {

            if (view == null) {
                ViewHolder holder = new ViewHolder();

                view = LayoutInflater.from(context).inflate(
                        R.layout.activity_order_or_goods_shop_list_adapter, null);
                holder.activity_order_or_goods_list_pic = view
                        .findViewById(R.id.activity_order_or_goods_list_pic);
                holder.activity_order_or_goods_list_name = view
                        .findViewById(R.id.activity_order_or_goods_list_name);
                holder.activity_order_or_goods_list_price = view
                        .findViewById(R.id.activity_order_or_goods_list_price);
                holder.activity_order_or_goods_list_discount = view
                        .findViewById(R.id.activity_order_or_goods_list_discount);
                holder.activity_order_or_goods_list_number = view
                        .findViewById(R.id.activity_order_or_goods_list_number);
                holder.activity_order_or_goods_list_msg = view
                        .findViewById(R.id.activity_order_or_goods_list_msg);
                holder.activity_order_or_goods_list_sku = view
                        .findViewById(R.id.activity_order_or_goods_list_sku);
                view.setTag(holder);
            }
            ViewHolder holder = (ViewHolder) view.getTag();
            holder.activity_order_or_goods_list_discount.setBackground(SizeUtil.getRoundDrawable(holder.activity_order_or_goods_list_discount, 10));
            // The picture is loaded by ImageLoader only when the image url is non-null.
            if (list.get(position).getImage() != null) {
                ImageLoader.getInstance().displayImage(list.get(position).getImage(),
                        holder.activity_order_or_goods_list_pic);
            }
            holder.activity_order_or_goods_list_name.setText(list.get(position).getName());
            holder.activity_order_or_goods_list_price
                    .setText(getResString(R.string.order_qian) + list.get(position).getPro_price());
            // The discount badge is hidden for a missing discount, the literal "null" and "10",
            // which is full price. A value of "8.5" shows as 8.5 followed by the order_zhe text.
            if (list.get(position).getDiscount() == null || list.get(position).getDiscount().equals("null")
                    || list.get(position).getDiscount().equals("10")) {
                holder.activity_order_or_goods_list_discount.setVisibility(View.GONE);
            } else {
                holder.activity_order_or_goods_list_discount.setText(list.get(position).getDiscount() + getResString(R.string.order_zhe));
            }
            holder.activity_order_or_goods_list_number.setText(getResString(R.string.order_cheng) + list.get(position).getPro_num());
            // The message link is shown when the product has comment entries; tapping it opens
            // them in AlertDialogOrderMsg.
            if (list.get(position).getComment_arr() != null && list.get(position).getComment_arr().size() > 0) {
                holder.activity_order_or_goods_list_msg.setVisibility(View.VISIBLE);
            } else {
                holder.activity_order_or_goods_list_msg.setVisibility(View.GONE);
            }
            holder.activity_order_or_goods_list_msg.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    final AlertDialogOrderMsg mDialog = new AlertDialogOrderMsg(OrderForGoodsActivity.this, R.style.MyDialogForBlack,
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
            // Only the first SKU property is shown, as name:value.
            if (list.get(position).getSku_data_arr() != null && list.get(position).getSku_data_arr().size() > 0) {
                PropertyListBean bean = list.get(position).getSku_data_arr().get(0);
                holder.activity_order_or_goods_list_sku.setText(bean.getName() + ":" + bean.getValue());
            }

            return view;
        }

        public class ViewHolder {
            private ImageView activity_order_or_goods_list_pic;
            private TextView activity_order_or_goods_list_name;
            private TextView activity_order_or_goods_list_price;
            private TextView activity_order_or_goods_list_discount;
            private TextView activity_order_or_goods_list_number;
            private TextView activity_order_or_goods_list_msg;
            private TextView activity_order_or_goods_list_sku;
        }

    }


    /**
     * One row per coupon group, each with a nested list. Tapping an entry makes it the only chosen
     * one in its group and reruns calculatePostage.
     */
    public class MyCouponAdapter extends BaseAdapter {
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
        public View getView(int position, View view, ViewGroup arg2) {

            if (view == null) {
                ViewHolder holder = new ViewHolder();

                view = LayoutInflater.from(context).inflate(
                        R.layout.activity_order_or_goods_coupon_list_adapter, null);
                holder.order_or_goods_coupon_list_adapter_listView = view
                        .findViewById(R.id.order_or_goods_coupon_list_adapter_listView);

                view.setTag(holder);
            }
            ViewHolder holder = (ViewHolder) view.getTag();
            // A new inner adapter is made on every getView over the group list itself, so choices
            // are kept in the data rather than in the views.
            MyCouponListAdapter myCouponListAdapter = new MyCouponListAdapter(context, list.get(position));
            holder.order_or_goods_coupon_list_adapter_listView.setAdapter(myCouponListAdapter);
            ListviewHelper.getTotalHeightofListView(holder.order_or_goods_coupon_list_adapter_listView);
            holder.order_or_goods_coupon_list_adapter_listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
                                        long arg3) {
                    // arg2 is the tapped position. Choosing index 0, the placeholder, unchooses
                    // every real coupon in the group.
                    for (int i = 0; i < list.get(position).size(); i++) {
                        if (i == arg2) {
                            list.get(position).get(i).setChoose(true);
                        } else {
                            list.get(position).get(i).setChoose(false);
                        }
                    }
                    myCouponListAdapter.notifyDataSetChanged();
                    calculatePostage();
                }

            });

            return view;
        }

        public class ViewHolder {

            private ListView order_or_goods_coupon_list_adapter_listView;
        }

    }

    /**
     * Shows each coupon's name with a checked or unchecked icon taken from isChoose; the row
     * itself never changes the data.
     */
    public class MyCouponListAdapter extends BaseAdapter {
        private Context context;
        private List<CouponBean> list;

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
        public View getView(int position, View view, ViewGroup arg2) {

            if (view == null) {
                ViewHolder holder = new ViewHolder();

                view = LayoutInflater.from(context).inflate(
                        R.layout.activity_order_or_goods_coupon_list_adapter_list_adapter, null);
                holder.order_or_goods_coupon_list_adapter_list_adapter_check = view
                        .findViewById(R.id.order_or_goods_coupon_list_adapter_list_adapter_check);
                holder.order_or_goods_coupon_list_adapter_list_adapter_text = view
                        .findViewById(R.id.order_or_goods_coupon_list_adapter_list_adapter_text);

                view.setTag(holder);
            }
            ViewHolder holder = (ViewHolder) view.getTag();
            if (list.get(position).isChoose()) {
                holder.order_or_goods_coupon_list_adapter_list_adapter_check.setImageResource(R.drawable.order_yx_c);
            } else {
                holder.order_or_goods_coupon_list_adapter_list_adapter_check.setImageResource(R.drawable.order_yx_w);
            }
            holder.order_or_goods_coupon_list_adapter_list_adapter_text.setText(list.get(position).getCname());

            return view;
        }

        public class ViewHolder {
            private ImageView order_or_goods_coupon_list_adapter_list_adapter_check;
            private TextView order_or_goods_coupon_list_adapter_list_adapter_text;
        }

    }


    /**
     * Renders the server's pay methods. Tapping one while canPay holds either handles the balance
     * path or saves the order with that method's type string.
     */
    public class MyPayListAdapter extends BaseAdapter {
        private Context context;
        private List<OrderPayPayListVo> list;

        public MyPayListAdapter(Context context, List<OrderPayPayListVo> list) {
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
        public View getView(int position, View view, ViewGroup arg2) {

            if (view == null) {
                ViewHolder holder = new ViewHolder();

                view = LayoutInflater.from(context).inflate(
                        R.layout.activity_order_or_goods_pay_list_adapter, null);
                holder.activity_order_or_goods_pay_item = view.findViewById(R.id.activity_order_or_goods_pay_item);

                view.setTag(holder);
            }
            ViewHolder holder = (ViewHolder) view.getTag();
            holder.activity_order_or_goods_pay_item.setText(list.get(position).getName());
            if (position == 0) {
                holder.activity_order_or_goods_pay_item.setBackground(activity.getResources().getDrawable(R.drawable.circle_gray_bg));
                holder.activity_order_or_goods_pay_item.setTextColor(activity.getResources().getColor(R.color.black_333));
            } else {
                holder.activity_order_or_goods_pay_item.setBackground(activity.getResources().getDrawable(R.drawable.circle_gray_bg));
                holder.activity_order_or_goods_pay_item.setTextColor(activity.getResources().getColor(R.color.black_333));
            }
            holder.activity_order_or_goods_pay_item.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (canPay) {
                        String type = list.get(position).getType();
                        // Balance needs a pay password: ispwd "1" opens the password panel with
                        // the current total and the keyboard, any other value opens the
                        // set-password route, and null does nothing.
                        if (type.equals("balance")) {//余额支付
                            if (mIspwd != null && !mIspwd.equals("1")) {//没有支付密码显示设置密码界面
                                ARouter.getInstance()
                                        .build("/app/SettingPayPwdActivity")
                                        .navigation();

                            } else if (mIspwd != null && mIspwd.equals("1")) {//key不为空，且为1显示密码
                                tv_prise.setText("¥" + Util.formatMoney(String.valueOf(totalCalculate)));
                                cl_input_pwd.setVisibility(View.VISIBLE);
                                InputMethodManager inputMethodManager = (InputMethodManager)
                                        getSystemService(INPUT_METHOD_SERVICE);
                                inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                                pwd_edittext.requestFocus();

                            }

                        } else {
                            // Any other type goes straight to getOrderPaySave, whose branches
                            // handle weixin, alipay, test and offline and treat the rest like
                            // test.
                            getOrderPaySave(type);
                        }

                    }
                }

            });

            return view;
        }

        public class ViewHolder {
            private TextView activity_order_or_goods_pay_item;


        }

    }


    private float localPostage(PhysicalStore now_physical, float original_total_price, float pay_amount_total_price) {
        float delivery_fee = 0;
        if (now_physical != null) {
            if (o_now_physical.getLocal_type() == 1) {
                if (getDistanceScope()) {
                    //配送范围内
                    double delivery_min_amount = now_physical.getDelivery_min_amount();
                    double delivery_detault_fee = Double.parseDouble(now_physical.getDelivery_detault_fee());
                    String amount_type = now_physical.getAmount_type();
                    double count = 0;
                    if (amount_type.equals("pay_amount")) {
                        count = pay_amount_total_price;
                        if (count > now_physical.getDelivery_min_amount()) {
                            setEnable(true, "微信安全支付");
                            List<CustomDeliveryFeeBean> customDeliveryFeeBeans = GsonUtil.jsonToList(now_physical.getCustom_delivery_fee().toString(), CustomDeliveryFeeBean[].class);
                            for (CustomDeliveryFeeBean bean : customDeliveryFeeBeans) {
                                double consume_amount = bean.getConsume_amount();
                                double fee = Double.parseDouble(bean.getDelivery_fee());
                                if (count >= consume_amount) {
                                    if (consume_amount > delivery_min_amount) {
                                        delivery_min_amount = consume_amount;
                                        delivery_detault_fee = fee;
                                    } else if (consume_amount == delivery_min_amount){
                                        if (fee > delivery_detault_fee){
                                            delivery_detault_fee = fee;
                                        }
                                    }
                                }
                            }
                        } else {
                            setEnable(false, "满" + "¥" + now_physical.getDelivery_min_amount() + "起送");
                        }
                    } else {
                        count = original_total_price;
                        if (count > now_physical.getDelivery_min_amount()) {
                            setEnable(true, "微信安全支付");
                            List<CustomDeliveryFeeBean> customDeliveryFeeBeans = GsonUtil.jsonToList(now_physical.getCustom_delivery_fee().toString(), CustomDeliveryFeeBean[].class);
                            for (CustomDeliveryFeeBean bean : customDeliveryFeeBeans) {
                                double consume_amount = bean.getConsume_amount();
                                double fee = Double.parseDouble(bean.getDelivery_fee());
                                if (count >= consume_amount) {
                                    if (consume_amount > delivery_min_amount) {
                                        delivery_min_amount = consume_amount;
                                        delivery_detault_fee = fee;
                                    } else if (consume_amount == delivery_min_amount){
                                        if (fee > delivery_detault_fee){
                                            delivery_detault_fee = fee;
                                        }
                                    }
                                }
                            }
                        } else {
                            setEnable(false, "满" + "¥" + now_physical.getDelivery_min_amount() + "起送");
                        }
                    }

                    delivery_fee = (float) delivery_detault_fee;
                } else {
                    setEnable(false, "超出配送范围");
                }

            } else {
                double distance = getDistance();
                if (distance == -1) {
                    setEnable(false, "没有获取到定位");
                } else {
                    setEnable(true, "微信安全支付");
                    double limit_space = Double.parseDouble(o_now_physical.getLimit_space()) * 1000;
                    if (distance <= limit_space) {
                        delivery_fee = Float.valueOf(o_now_physical.getLimit_fee());
                    } else {
                        double spaceUnit = Double.parseDouble(o_now_physical.getDelivery_beyond_space()) * 1000;
                        double AddPrice = Double.parseDouble(o_now_physical.getDelivery_beyond_fee());
                        double extraDistance = distance - limit_space;
                        int extraUnits = (int) (extraDistance / spaceUnit);
                        if (extraDistance % spaceUnit != 0) {
                            extraUnits = extraUnits + 1;
                        }
                        delivery_fee = (float) (limit_space + AddPrice * extraUnits);
                    }
                }
            }
        }
        return delivery_fee;
    }

    /**
     * Asks the controller for the local delivery fee of the current store and address. It sends
     * the coordinates, contact, order number, both totals and the address text as JSON. Like
     * getPostage, it tags the request with postageSeq and drops a reply that is not the latest. On
     * success the fee row and fees are added and payment is re-enabled; on failure payment is
     * blocked with the message.
     */
    private void localPostage2(PhysicalStore now_physical, String totalPrice, String original_total_price, double install_service_fee, double float_amount) {
        // The dialog is closed in both callbacks before the sequence check, so a dropped reply
        // still closes it.
        showProgressDialog();
        final int seq = ++postageSeq;
        // Resets totalCalculate from the passed string, which holds the discounted total
        // calculatePostage built, so onSuccess adds the fee to that value.
        totalCalculate = Float.valueOf(totalPrice);
        // The address text is sent as a JSON object with province, city, area and address keys.
        Map areaMap = new HashMap<>();
        areaMap.put("province", o_userAddressVo.getProvince_txt());
        areaMap.put("city", o_userAddressVo.getCity_txt());
        areaMap.put("area", o_userAddressVo.getArea_txt());
        areaMap.put("address", o_userAddressVo.getAddress());
        JSONObject jsonObject = new JSONObject(areaMap);

        controller.getDeliverFee(now_physical.getQuaviren_id(), o_userAddressVo.getLng(), o_userAddressVo.getLat(), o_userAddressVo.getName(), o_userAddressVo.getTel(), orderNo,
                totalPrice, original_total_price, o_userAddressVo.getAddress_id(), jsonObject.toString(), new IServiece.IDeliverFee() {
                    @Override
                    public void onFailure(String err_msg) {
                        hideProgressDialog();
                        ToastTools.showShort(err_msg);
                        setEnable(false, err_msg);
                    }

                    @Override
                    public void onSuccess(DeliverFee data) {
                        hideProgressDialog();
                        if (seq != postageSeq) {
                            return;
                        }
                        // A null fee adds a 0 row. A null data object skips both the fee row and
                        // addFeesAndShowTotal, so the total label keeps its previous text.
                        if (data != null) {
                            if (data.getDelivery_fee() != null) {
                                discountList.add(new DiscountBean("运费", "+ ¥" + Util.formatMoney(data.getDelivery_fee())));
                                totalCalculate += Float.valueOf(data.getDelivery_fee());
                            } else {
                                discountList.add(new DiscountBean("运费", "+ ¥ 0"));
                            }
                            addFeesAndShowTotal(install_service_fee, float_amount);
                        }
                        // Re-enables payment that an earlier failure may have disabled.
                        setEnable(true, "微信安全支付");
                    }
                });
    }

    /**
     * Delivery types from logistic_list; setDate uses them to show the mode buttons.
     */
    private List<OrderPayLogisticListVo> o_logistic_list;

    /**
     * Adds the install fee and the merchant discount to the summary and totalCalculate, then shows
     * the total, clamped at zero. Only a negative float_amount is shown and applied, as a merchant
     * discount of its absolute value; positive values are ignored. For example -3 shows "- ¥3" and
     * lowers the total by 3.
     */
    private void addFeesAndShowTotal(double install_service_fee, double float_amount) {
        if (install_service_fee > 0) {
            discountList.add(new DiscountBean("安装费", "+ ¥" + Util.formatMoney(install_service_fee + "")));
            totalCalculate += install_service_fee;
        }
        if (float_amount < 0) {
            discountList.add(new DiscountBean("商家额外优惠", "- ¥" + Util.formatMoney(Math.abs(float_amount) + "")));
            totalCalculate += float_amount;
        }
        // The adapter receives the rows added so far, including the fee rows just appended.
        discountAdapter.setList(discountList);
        if (totalCalculate < 0) {
            totalCalculate = 0;
        }
        activity_order_or_goods_total_result.setText(getResString(R.string.order_xufuqian) + Util.formatMoney(String.valueOf(totalCalculate)));
    }

    /**
     * Shows or hides the pay options and sets the main button's caption, colour and enabled state.
     * When disabled, the caption carries the reason. setEnable(true) shows the Alipay button
     * only when the server's alipay flag allows it.
     */
    private void setEnable(boolean canPay, String t) {
        if (canPay) {
            activity_order_or_goods_pay_list.setVisibility(View.VISIBLE);
            activity_order_or_goods_pay_alipay.setVisibility(alipayAllowed ? View.VISIBLE : View.GONE);
            activity_order_or_goods_pay_weixin.setText(t);
            activity_order_or_goods_pay_weixin.setBackgroundColor(getResources().getColor(R.color.green));
            activity_order_or_goods_pay_weixin.setEnabled(true);
        } else {
            // Hiding the pay list also hides the balance method and the other server pay methods
            // while payment is blocked.
            activity_order_or_goods_pay_list.setVisibility(View.GONE);
            activity_order_or_goods_pay_alipay.setVisibility(View.GONE);
            activity_order_or_goods_pay_weixin.setText(t);
            activity_order_or_goods_pay_weixin.setBackgroundColor(getResources().getColor(R.color.gray));
            activity_order_or_goods_pay_weixin.setEnabled(false);
        }

    }

    /**
     * Checked by both pay buttons and by every pay-list item before any payment starts.
     */
    private Boolean canPay = true;
    /**
     * Stays true when the reply has no alipay key.
     */
    private boolean alipayAllowed = true;
    /**
     * Generation number for postage requests, starting at 0. getPostage and localPostage2 each
     * take a new value and pickup mode bumps it. A callback whose value is no longer current
     * returns without touching the summary.
     */
    private int postageSeq = 0;

}
