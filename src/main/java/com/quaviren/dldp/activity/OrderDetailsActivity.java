/*
 * Loads one order by the number passed in the launching intent and shows its status, action
 * buttons, delivery address, store, product rows, shipment packages and a verify-code overlay. The
 * base class drives setup: initGui binds the views, initAction creates the controller, adapters
 * and the list instances the adapters share, and initData reads the order number and calls
 * getOrderMsg, which needs that controller already built. The success callback parses each
 * response section on its own, stores orderBean, staus and show_virtual_code, then calls setStatus
 * and setBtn, which read that shared state. Button taps are routed by the button's displayed text
 * through setBtnClick, and the cancel, complete and confirm actions reload the order through
 * getOrderMsg so the screen reflects the new status.
 */
package com.quaviren.dldp.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.quaviren.dldp.R;
import com.quaviren.dldp.activity.base.BABaseActivity;
import com.quaviren.dldp.adapter.OrderDetailsPackageAdapter;
import com.quaviren.dldp.adapter.OrderDetailsProductAdapter;
import com.quaviren.dldp.controller.IServiece;
import com.quaviren.dldp.controller.ProductController;
import com.quaviren.dldp.entity.OrderBean;
import com.quaviren.dldp.entity.OrderDetailsPackageListVo;
import com.quaviren.dldp.entity.ProductListBean;
import com.quaviren.dldp.entity.StoreVo;
import com.quaviren.dldp.entity.UserAddressVo;
import com.quaviren.dldp.event.ItemClick;
import com.quaviren.dldp.utils.DateUtils;
import com.quaviren.dldp.utils.SizeUtil;
import com.quaviren.dldp.utils.ToastTools;
import com.quaviren.dldp.utils.UtilsMethod;
import com.quaviren.dldp.xrecyclerview.MyRecyclerView;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

public class OrderDetailsActivity extends BABaseActivity {
    private static final String TAG = "OrderDetailsActivity";
    private ProductController controller;
    /**
     * Sent with every controller request and every navigation to payment or review; replaced in
     * initData by the "ORDER_NO" intent extra, and getStringExtra yields null when that extra is
     * absent.
     */
    private String orderNo = "";
    /**
     * Server status code copied from orderBean; setStatus and setBtn switch on it, and any code
     * outside the listed cases falls into their default branches.
     */
    private int staus = -1;//订单状态
    @BindView(R.id.webview_title_text)
    TextView webviewTitleText;
    @BindView(R.id.iv_order_details_store_icon)
    ImageView ivOrderDetailsStoreIcon;
    @BindView(R.id.iv_qrcode)
    ImageView ivQrcode;
    @BindView(R.id.tv_order_details_store_name)
    TextView tvOrderDetailsStoreName;
    @BindView(R.id.lv_order_details_product)
    MyRecyclerView lvOrderDetailsProduct;
    @BindView(R.id.btn_order_details_status1)
    TextView btnOrderDetailsStatus1;
    @BindView(R.id.btn_order_details_status2)
    TextView btnOrderDetailsStatus2;
    @BindView(R.id.ll_logistics)
    LinearLayout llLogistics;
    @BindView(R.id.tv_addr_tel)
    TextView tvAddrTel;
    @BindView(R.id.tv_addr_address)
    TextView tvAddrAddress;
    @BindView(R.id.lv_logistics)
    ListView lvLogistics;
    @BindView(R.id.tv_leave_msg)
    TextView tvLeaveMsg;
    @BindView(R.id.tv_order_msg)
    TextView tvOrderMsg;
    @BindView(R.id.tv_order_creat_time)
    TextView tvOrderCreatTime;
    @BindView(R.id.tv_order_pay_time)
    TextView tvOrderPayTime;
    @BindView(R.id.tv_order_no)
    TextView tvOrderNo;
    @BindView(R.id.tv_freight)
    TextView tvFreight;
    @BindView(R.id.tv_total_money)
    TextView tvTotalMoney;
    @BindView(R.id.rl_logistics)
    RelativeLayout rlLogistics;
    @BindView(R.id.ll_addr)
    LinearLayout llAddr;
    @BindView(R.id.btn_look_logistics)
    LinearLayout btnLookLogistics;
    @BindView(R.id.tv_order_staus)
    TextView tvOrderStaus;
    private OrderDetailsProductAdapter proAdapter;
    /**
     * Null until the first load that contains an "order" object; setBtn, setBtnClick, applyReturn
     * and lookReturn read it, and it keeps its old value when a later response has no order.
     */
    private OrderBean orderBean;//订单信息
    /**
     * The same list instance is handed to proAdapter in initAction and refilled in place, so row
     * positions from the adapter index straight into it.
     */
    private List<ProductListBean> proList;
    /**
     * Compared with "1" in setBtn; that value forces the pickup-code button whenever a verify
     * image exists.
     */
    private String show_virtual_code;
    /**
     * Shared with orderDetailsPackageAdapter in the same way as proList; cleared and refilled on
     * each load.
     */
    private List<OrderDetailsPackageListVo> package_list;
    private OrderDetailsPackageAdapter orderDetailsPackageAdapter;
    @BindView(R.id.rl_qr)
    RelativeLayout rlQr;
    @BindView(R.id.iv_close_hx)
    ImageView iv_close_hx;
    @BindView(R.id.tv_copy)
    TextView tv_copy;
    @BindView(R.id.cl_hxcode)
    ConstraintLayout cl_hxcode;
    @BindView(R.id.iv_hxcode)
    ImageView iv_hxcode;
    @BindView(R.id.tv_code)
    TextView tv_code;


    @Override
    protected int getContentLayout() {
        return R.layout.activity_order_details;
    }

    @Override
    protected void initData() {
        orderNo = getIntent().getStringExtra("ORDER_NO");
        getOrderMsg();
    }

    @Override
    protected void initGui() {
        // Must run before any bound view field is touched, including the lines just below.
        ButterKnife.bind(this);
        // Hidden here and again by setStatus for unknown statuses; nothing in this class makes
        // this block visible.
        llLogistics.setVisibility(View.GONE);
        webviewTitleText.setText(getResString(R.string.title_dingdanxiangqing));
        // 设置圆角背景
        btnOrderDetailsStatus1.setBackground(SizeUtil.getRoundDrawable(btnOrderDetailsStatus1, 10));
        btnOrderDetailsStatus2.setBackground(SizeUtil.getRoundDrawable(btnOrderDetailsStatus2, 10));
    }

    /**
     * Builds the two address lines by lengthening strings step by step. Phone and province are
     * required, and without either the block is hidden and the method returns. Example: tel "138",
     * user "Li", province "P", city "C", no area gives "138 Li" and "P C".
     */
    private void setAddr(UserAddressVo userAddressVo) {
        if (userAddressVo != null) {
            llAddr.setVisibility(View.VISIBLE);
            if (userAddressVo.getAddress_tel() != null && !TextUtils.isEmpty(userAddressVo.getAddress_tel())) {
                tvAddrTel.setText(userAddressVo.getAddress_tel());
            } else {
                llAddr.setVisibility(View.GONE);
                return;
            }
            // The recipient name is appended only after the phone check passed, so the phone
            // always comes first.
            if (userAddressVo.getAddress_user() != null && !TextUtils.isEmpty(userAddressVo.getAddress_user())) {
                tvAddrTel.setText(userAddressVo.getAddress_tel() + " " + userAddressVo.getAddress_user());
            }
            if (userAddressVo.getProvince() != null && !TextUtils.isEmpty(userAddressVo.getProvince())) {
                tvAddrAddress.setText(userAddressVo.getProvince());
            } else {
                llAddr.setVisibility(View.GONE);
                return;
            }
            // The checks are nested, so area is used only when city is present and the street
            // address only when area is present; a present street address is dropped if city or
            // area is empty.
            if (userAddressVo.getCity() != null && !TextUtils.isEmpty(userAddressVo.getCity())) {
                tvAddrAddress.setText(userAddressVo.getProvince() + " " + userAddressVo.getCity());
                if (userAddressVo.getArea() != null && !TextUtils.isEmpty(userAddressVo.getArea())) {
                    tvAddrAddress.setText(userAddressVo.getProvince() + " " + userAddressVo.getCity() + " " + userAddressVo.getArea());
                    if (userAddressVo.getAddress() != null && !TextUtils.isEmpty(userAddressVo.getAddress())) {
                        tvAddrAddress.setText(userAddressVo.getProvince() + " " + userAddressVo.getCity() + " " + userAddressVo.getArea() + " " + userAddressVo.getAddress());
                    }
                }
            }
        } else {
            llAddr.setVisibility(View.GONE);
        }
    }

    /**
     * A null store leaves the icon and name as they were; Glide shows empty_default both while
     * loading and when the logo fails to load.
     */
    private void setStore(StoreVo storeVo) {
        if (storeVo != null) {
            Glide.with(activity).load(storeVo.getLogo()).
                    placeholder(R.drawable.empty_default).error(R.drawable.empty_default).into(ivOrderDetailsStoreIcon);
            tvOrderDetailsStoreName.setText(storeVo.getName() != null ? storeVo.getName() : "");
        }
    }

    /**
     * Maps the status code to a label; 0 and 1 both mean unpaid. Any other code, including the
     * initial -1, shows the closed label and hides the logistics block, both buttons and the
     * total. setBtn runs after this and can make button 1 visible again.
     */
    private void setStatus() {
        switch (staus) {
            case 0:
            case 1:
                tvOrderStaus.setText("未支付");
                break;
            case 2:
                tvOrderStaus.setText("未发货");
                break;
            case 3:
                tvOrderStaus.setText("已发货");
                break;
            case 4:
                tvOrderStaus.setText("已完成");
                break;
            case 5:
                tvOrderStaus.setText("已取消");
                break;
            case 6:
                tvOrderStaus.setText("退款中");
                break;
            case 7:
                tvOrderStaus.setText("已收货");
                break;
            default:
                tvOrderStaus.setText("已关闭");
                llLogistics.setVisibility(View.GONE);
                btnOrderDetailsStatus1.setVisibility(View.GONE);
                btnOrderDetailsStatus2.setVisibility(View.GONE);
                tvTotalMoney.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Sets button labels and visibility from staus, orderBean and show_virtual_code. The labels
     * double as action keys, so any text changed here must match a case in setBtnClick or
     * returnGoods. Statuses 4, 5 and unknown codes reach the default branch, and the two blocks
     * after the switch can override any branch.
     */
    private void setBtn() {
        switch (staus) {
            case 0:
            case 1:
                btnOrderDetailsStatus1.setText("取消订单");
                btnOrderDetailsStatus2.setText("去支付");
                btnOrderDetailsStatus1.setVisibility(View.VISIBLE);
                btnOrderDetailsStatus2.setVisibility(View.VISIBLE);
                break;
            case 2:
                btnOrderDetailsStatus1.setVisibility(View.GONE);
                btnOrderDetailsStatus2.setVisibility(View.GONE);
                break;
            case 3:
                btnOrderDetailsStatus1.setText("确认收货");
                btnOrderDetailsStatus1.setVisibility(View.VISIBLE);
                btnOrderDetailsStatus2.setVisibility(View.GONE);
                break;
            case 6:
                btnOrderDetailsStatus1.setVisibility(View.GONE);
                btnOrderDetailsStatus2.setVisibility(View.GONE);
                break;
            case 7:
                btnOrderDetailsStatus1.setText("交易完成");
                btnOrderDetailsStatus1.setVisibility(View.VISIBLE);
                btnOrderDetailsStatus2.setVisibility(View.GONE);
                break;
            default:
                // Type 0 with a non-empty verify image URL gets the pickup-code button, and the
                // image is also loaded into ivQrcode.
                if (orderBean.getType() == 0 && (orderBean.getVerify_image_code() != null && !TextUtils.isEmpty(orderBean.getVerify_image_code()))) {
                    btnOrderDetailsStatus1.setText("自提码");
                    btnOrderDetailsStatus2.setVisibility(View.GONE);
                    btnOrderDetailsStatus1.setVisibility(View.VISIBLE);
                    Glide.with(activity).load(orderBean.getVerify_image_code()).
                            placeholder(R.drawable.empty_default).error(R.drawable.empty_default).into(ivQrcode);
                } else
                    // 10是预约单
                    if (orderBean.getType() == 10 && (orderBean.getVerify_image_code() != null && !TextUtils.isEmpty(orderBean.getVerify_image_code()))) {
                        btnOrderDetailsStatus1.setText("预约码");
                        btnOrderDetailsStatus1.setVisibility(View.VISIBLE);
                        btnOrderDetailsStatus2.setVisibility(View.GONE);
                        Glide.with(activity).load(orderBean.getVerify_image_code()).
                                placeholder(R.drawable.empty_default).error(R.drawable.empty_default).into(ivQrcode);
                    } else {
                        btnOrderDetailsStatus1.setVisibility(View.GONE);
                        btnOrderDetailsStatus2.setVisibility(View.GONE);
                    }
                break;
        }
        // 已完成的订单可以评价
        if (staus == 4) {
            btnOrderDetailsStatus2.setText("评价");
            btnOrderDetailsStatus2.setVisibility(View.VISIBLE);
        }
        // 这里做一个兼容，如果强制展示虚拟码，同时后台图片二维码也存在，则展示自提码
        if ((show_virtual_code != null && show_virtual_code.equals("1")) && (orderBean.getVerify_image_code() != null && !TextUtils.isEmpty(orderBean.getVerify_image_code()))) {
            btnOrderDetailsStatus1.setText("自提码");
            btnOrderDetailsStatus1.setVisibility(View.VISIBLE);
        } else
            // 10是预约单
            if (orderBean.getType() == 10 && (orderBean.getVerify_image_code() != null && !TextUtils.isEmpty(orderBean.getVerify_image_code()))) {
                btnOrderDetailsStatus1.setText("预约码");
                btnOrderDetailsStatus1.setVisibility(View.VISIBLE);
                btnOrderDetailsStatus2.setVisibility(View.GONE);
            }
    }

    @Override
    protected void initAction() {
        // Created here, before initData triggers the first request that uses it.
        controller = new ProductController();
        proList = new ArrayList<>();
        // proList is shared with the adapter, so the clear and add calls in getOrderMsg change
        // what the adapter shows.
        proAdapter = new OrderDetailsProductAdapter(activity, proList);
        lvOrderDetailsProduct.setLayoutManager(new LinearLayoutManager(activity));
        lvOrderDetailsProduct.setAdapter(proAdapter);
        proAdapter.setItemClickLitener(new ItemClick() {
            @Override
            public void itemClick(View view, int position) {
                // The size check keeps a tap from indexing into an empty list.
                if (proList != null && proList.size() > 0) {
                    display.goProDetail(proList.get(position).getProduct_id(), proList.get(position).getName(), "");
                }
            }
        });
        // The adapter reports a row's return-button text and that row's quaviren_id; the text is
        // matched literally, and any other text does nothing.
        proAdapter.setiTuihuo(new OrderDetailsProductAdapter.ITuihuo() {
            @Override
            public void returnGoods(String returnTxt, String quaviren_id) {
                switch (returnTxt) {
                    case "申请退货":
                        applyReturn(quaviren_id);
                        break;
                    case "查看退货":
                        lookReturn(quaviren_id);
                        break;
                }
            }
        });

        package_list = new ArrayList<>();
        orderDetailsPackageAdapter = new OrderDetailsPackageAdapter(activity, package_list);
        lvLogistics.setAdapter(orderDetailsPackageAdapter);
        // Tapping a package opens its tracking page using the package's express code and tracking
        // number.
        lvLogistics.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (package_list != null && package_list.size() > 0) {
                    display.goLogisticMsg(package_list.get(position).getExpress_code(), package_list.get(position).getExpress_no());
                }
            }
        });
    }


    /**
     * Shows the progress dialog and requests the order; both callbacks hide it. Each response
     * section is read only when present with the expected JSON type. "order" is handled first,
     * because it sets orderBean, staus and show_virtual_code, and setBtn runs last because it
     * reads all three. Also called again after cancel, complete and confirm succeed.
     */
    private void getOrderMsg() {
        showProgressDialog();
        controller.getOrderMsg(orderNo, new IServiece.IJson() {
            @Override
            public void success(JsonObject msg) {
                hideProgressDialog();
                if (msg.has("order") && msg.get("order") instanceof JsonObject) {
                    // Visibility set here is provisional; the "user_address" section below decides
                    // it again.
                    llAddr.setVisibility(View.VISIBLE);
                    JsonObject orderobj = msg.get("order").getAsJsonObject();
                    // The raw string is kept as is; setBtn only tests it for "1".
                    show_virtual_code = msg.get("show_virtual_code").getAsString();
                    orderBean = new Gson().fromJson(orderobj, OrderBean.class);
                    staus = orderBean.getStatus();
                    setStatus();
                    tvLeaveMsg.setText("买家留言：" + (orderBean.getComment() != null && !TextUtils.isEmpty(orderBean.getComment()) ? orderBean.getComment() : "无"));
                    // An empty postage shows a bare "0" without the currency sign; the total below
                    // does the same.
                    tvFreight.setText("运费：" + (orderBean.getPostage() != null && !TextUtils.isEmpty(orderBean.getPostage()) ? "￥" + orderBean.getPostage() : "0"));
                    tvTotalMoney.setText("总价：" + (orderBean.getTotal() != null && !TextUtils.isEmpty(orderBean.getTotal()) ? "￥" + orderBean.getTotal() : "0"));
                    tvOrderNo.setText("订单编号：" + (orderBean.getOrder_no_txt() != null && !TextUtils.isEmpty(orderBean.getOrder_no_txt()) ? orderBean.getOrder_no_txt() : "无"));

                    // Appending "000" multiplies the timestamp string by 1000 before DateUtils
                    // formats it, e.g. "123" becomes "123000".
                    tvOrderCreatTime.setText("下单时间：" + (orderBean.getAdd_time() != null && !TextUtils.isEmpty(orderBean.getAdd_time()) ? DateUtils.formatDate(orderBean.getAdd_time() + "000") : "无"));
                    if (orderBean.getPaid_time() != null && !TextUtils.isEmpty(orderBean.getPaid_time())) {
                        String payTime = DateUtils.formatDate(orderBean.getPaid_time() + "000");
                        // A formatted pay time containing "1970" is shown as unpaid, so a zero
                        // timestamp counts as not paid.
                        tvOrderPayTime.setText("支付时间：" + (orderBean.getPaid_time() != null && !TextUtils.isEmpty(orderBean.getPaid_time()) && !payTime.contains("1970") ? payTime : "未支付"));
                    }
                    // The pay-time row is hidden when its text says unpaid. When paid_time is
                    // empty the text is not set above, so the row keeps the text and visibility it
                    // already had.
                    tvOrderPayTime.setVisibility(tvOrderPayTime.getText().toString().contains("未支付") ? View.GONE : View.VISIBLE);
                } else
                    llAddr.setVisibility(View.GONE);
                // Overrides the address visibility set while handling "order"; setAddr can hide
                // the block again when phone or province is empty.
                if (msg.has("user_address") && msg.get("user_address") instanceof JsonObject) {
                    llAddr.setVisibility(View.VISIBLE);
                    JsonObject addrObj = msg.get("user_address").getAsJsonObject();
                    UserAddressVo userAddressVo = new Gson().fromJson(addrObj, UserAddressVo.class);
                    setAddr(userAddressVo);
                } else {
                    llAddr.setVisibility(View.GONE);
                }
                if (msg.has("store") && msg.get("store") instanceof JsonObject) {
                    JsonObject storeOj = msg.get("store").getAsJsonObject();
                    StoreVo storeVo = new Gson().fromJson(storeOj, StoreVo.class);
                    setStore(storeVo);
                }
                if (msg.has("product_list") && msg.get("product_list") instanceof JsonArray) {
                    JsonArray orderListArr = msg.get("product_list").getAsJsonArray();
                    // An empty array keeps the previous products, since the list is only cleared
                    // when new items exist; setProduct_list is still called.
                    if (orderListArr != null && orderListArr.size() > 0) {
                        proList.clear();
                        for (int i = 0; i < orderListArr.size(); i++) {
                            JsonObject oj = orderListArr.get(i).getAsJsonObject();
                            ProductListBean productListBean = new Gson().fromJson(oj, ProductListBean.class);
                            proList.add(productListBean);
                        }
                    }
                    proAdapter.setProduct_list(proList);
                }
                if (msg.has("package_list") && msg.get("package_list") instanceof JsonArray) {
                    JsonArray packageListJsonArray = msg.get("package_list").getAsJsonArray();
                    // Unlike products, packages are always cleared, so an empty array removes old
                    // packages and hides the look-logistics button.
                    package_list.clear();
                    for (int j = 0; j < packageListJsonArray.size(); j++) {
                        JsonObject jb = packageListJsonArray.get(j).getAsJsonObject();
                        OrderDetailsPackageListVo packageListVo = new Gson().fromJson(jb, OrderDetailsPackageListVo.class);
                        package_list.add(packageListVo);
                    }
                    if (package_list.size() > 0) {
                        btnLookLogistics.setVisibility(View.VISIBLE);
                        orderDetailsPackageAdapter.setPackage_list(package_list);
                    } else {
                        btnLookLogistics.setVisibility(View.GONE);
                    }
                }
                // Skipped until some load has produced an order; after that, a response without an
                // order object still runs setBtn using the previous orderBean.
                if (orderBean != null) {
                    setBtn();
                }
            }

            @Override
            public void faied(String msg) {
                hideProgressDialog();
                ToastTools.showShort(msg);
            }
        });
    }

    /**
     * Runs the action named by a button's current text; text with no matching case does nothing.
     * Pay opens the payment screen and finishes this one, so the order is loaded fresh on return.
     */
    private void setBtnClick(String btnTxt) {
        switch (btnTxt) {
            case "自提码":
            case "预约码":
                showHx(orderBean.getVerify_image_code());
                break;
            case "申请退货":
                applyReturn("");
                break;
            case "查看退货":
                lookReturn("");
                break;
            case "取消订单":
                cacelOrder();
                break;
            case "交易完成":
                completeOrder();
                break;
            case "评价":
                display.goOrderComment(orderNo);
                break;
            case "确认收货":
                confirmReceive();
                break;
            case "去支付":
                display.goOrderPay(orderNo);
                finish();
                break;
        }
    }

    /**
     * On a non-null success the order is reloaded so the status label and buttons refresh; a
     * failure only shows the message as a toast.
     */
    private void cacelOrder() {
        controller.cancelOrder(orderNo, new IServiece.IJson() {
            @Override
            public void success(JsonObject msg) {
                if (msg != null) {
                    getOrderMsg();
                }
            }

            @Override
            public void faied(String msg) {
                ToastTools.showShort(msg);
            }
        });
    }

    /**
     * Same reload pattern as cacelOrder, for the transaction-complete button.
     */
    private void completeOrder() {
        controller.completeOrder(orderNo, new IServiece.IJson() {
            @Override
            public void success(JsonObject msg) {
                if (msg != null) {
                    getOrderMsg();
                }
            }

            @Override
            public void faied(String msg) {
                ToastTools.showShort(msg);
            }
        });
    }

    /**
     * Same reload pattern as cacelOrder, for confirming receipt on shipped orders.
     */
    private void confirmReceive() {
        controller.confirmReceive(orderNo, new IServiece.IJson() {
            @Override
            public void success(JsonObject msg) {
                if (msg != null) {
                    getOrderMsg();
                }
            }

            @Override
            public void faied(String msg) {
                ToastTools.showShort(msg);
            }
        });
    }

    /**
     * An empty quaviren_id means the whole order, so the first product's id is sent instead. This
     * expects proList to hold at least one item.
     */
    private void applyReturn(String quaviren_id) {
        if (proList.get(0).getQuaviren_id() != null) {
            display.goApplyReturn(orderBean.getOrder_no_txt(), quaviren_id.equals("") ? proList.get(0).getQuaviren_id() : quaviren_id);
        }
    }

    /**
     * Uses the same empty-id substitution as applyReturn and passes an empty first argument. When
     * the first product has no quaviren_id it only logs, even if a non-empty id was passed.
     */
    private void lookReturn(String quaviren_id) {
        if (proList.get(0).getQuaviren_id() != null) {
            display.lookReturn("", orderBean.getOrder_no_txt(), quaviren_id.equals("") ? proList.get(0).getQuaviren_id() : quaviren_id);
        } else {
            Log.e(TAG, "getReturn_id: 空");
        }
    }

    /**
     * Both status buttons are dispatched by their text; the look-logistics button opens the
     * rlLogistics overlay, tapping that overlay closes it, and tapping rlQr hides it.
     */
    @OnClick({R.id.btn_order_details_status1, R.id.btn_order_details_status2, R.id.btn_look_logistics, R.id.rl_logistics, R.id.rl_qr})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_order_details_status1:
                setBtnClick(btnOrderDetailsStatus1.getText().toString());
                break;
            case R.id.btn_order_details_status2:
                setBtnClick(btnOrderDetailsStatus2.getText().toString());
                break;
            case R.id.btn_look_logistics:
                rlLogistics.setVisibility(View.VISIBLE);
                break;
            case R.id.rl_logistics:
                rlLogistics.setVisibility(View.GONE);
                break;
            case R.id.rl_qr:
                rlQr.setVisibility(View.GONE);
                break;
        }
    }


    // 显示核销码
    private void showHx(String url) {
        // Shows the verify code image full screen with its decoded text, so the code can be
        // copied. The progress dialog is hidden when the image has loaded or failed to load.
        showProgressDialog();
        if (url == null) {
            return;
        }
        // Both listeners are set again on every call and replace the previous ones.
        iv_close_hx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cl_hxcode.setVisibility(View.GONE);
            }
        });
        tv_copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies whatever text the decoder produced; when decoding returned null the view
                // shows no text and an empty string is copied.
                UtilsMethod.CopyToClipboard(OrderDetailsActivity.this, "" + tv_code.getText().toString());
            }
        });
        // asBitmap gives a Bitmap so getText can read its pixels; the overlay is shown only after
        // the decode, so the text and image appear together.
        Glide.with(this).asBitmap().load(url).dontAnimate().into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                tv_code.setText(getText(resource));
                iv_hxcode.setImageBitmap(resource);
                cl_hxcode.setVisibility(View.VISIBLE);
                hideProgressDialog();
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                // Only the dialog is hidden on failure; the overlay stays hidden and tv_code keeps
                // its earlier text.
                super.onLoadFailed(errorDrawable);
                hideProgressDialog();
            }
        });
    }


    /**
     * Decodes a QR code from a bitmap with ZXing and returns its text, or null when no code is
     * found or its checksum or format check fails. The pixels are copied into an int array of
     * width times height, so a 500 by 500 image needs 250000 ints. A UTF-8 character-set hint is
     * passed to the reader.
     */
    public String getText(Bitmap data) {
        Hashtable<DecodeHintType, String> hashtable = new Hashtable<>();
        hashtable.put(DecodeHintType.CHARACTER_SET, "utf-8");
        int width = data.getWidth(), height = data.getHeight();
        int[] pixels = new int[width * height];
        // Stride equals the width, so rows are packed back to back in the array as
        // RGBLuminanceSource expects.
        data.getPixels(pixels, 0, width, 0, 0, width, height);
        RGBLuminanceSource source = new RGBLuminanceSource(width, height, pixels);
        // HybridBinarizer converts luminance to black and white using local thresholds before the
        // QR reader searches for the code.
        BinaryBitmap binaryBitmap = new BinaryBitmap(new HybridBinarizer(source));
        QRCodeReader reader = new QRCodeReader();
        try {
            return reader.decode(binaryBitmap, hashtable).getText();
        } catch (NotFoundException e) {
            e.printStackTrace();
        } catch (ChecksumException e) {
            e.printStackTrace();
        } catch (FormatException e) {
            e.printStackTrace();
        }
        // Reached after any of the three decode exceptions has been printed.
        return null;
    }
}
