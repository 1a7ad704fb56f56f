/*
 * Shows the detail of one product return and lets the user cancel it or submit the shipment that
 * sends the goods back. initData reads the return id, order number and QUAVIREN_ID extra from the
 * launching intent and posts them to the return-detail endpoint. The parsed result goes to
 * initView, which fills the bound views, records the image count, refills the shared
 * express-company list and builds the list of the order's other returns. Tapping one of those
 * other returns stores its id in the return_id field and reloads the page, so cancelReturn and
 * postReturnPostage act on the return last requested. Both actions go through OrderController,
 * which reports back through success or faied on this activity.
 */
package com.quaviren.dldp.activity;

import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.quaviren.dldp.R;
import com.quaviren.dldp.activity.base.BABaseActivity;
import com.quaviren.dldp.adapter.ExpressListRvAdap;
import com.quaviren.dldp.adapter.ReturnListAdapter;
import com.quaviren.dldp.constants.Constant;
import com.quaviren.dldp.constants.ServiceUrlManager;
import com.quaviren.dldp.controller.IServiece;
import com.quaviren.dldp.controller.OrderController;
import com.quaviren.dldp.entity.ExpressBean;
import com.quaviren.dldp.entity.PersonalCenterWdthXqRDVo;
import com.quaviren.dldp.entity.PersonalCenterWdthXqVo;
import com.quaviren.dldp.entity.ShopPersonalCenterFxddxxSkuVo;
import com.quaviren.dldp.entity.UserAddressVo;
import com.quaviren.dldp.event.ItemClick;
import com.quaviren.dldp.utils.ListviewHelper;
import com.quaviren.dldp.utils.ToastTools;
import com.quaviren.dldp.utils.Util;
import com.quaviren.dldp.utils.alert.ShowImageDialog;
import com.quaviren.dldp.utils.service.APPRestClient;
import com.quaviren.dldp.utils.service.ResultManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 查看退货明细
 */
public class LookReturnActivity extends BABaseActivity implements IServiece.IString {

    /**
     * Filled by initView with the product price after a "￥" prefix; the next field gets the
     * discount followed by "折".
     */
    @BindView(R.id.activity_personal_center_thwq_xx_tv_spjg)
    TextView activityPersonalCenterThwqXxTvSpjg;
    @BindView(R.id.activity_personal_center_thwq_xx_tv_yh)
    TextView activityPersonalCenterThwqXxTvYh;
    @BindView(R.id.activity_personal_center_thwq_xx_tv_sqsj)
    TextView activityPersonalCenterThwqXxTvSqsj;
    @BindView(R.id.activity_personal_center_thwq_xx_tv_thlx)
    TextView activityPersonalCenterThwqXxTvThlx;
    @BindView(R.id.activity_personal_center_thwq_xx_tv_sjh)
    TextView activityPersonalCenterThwqXxTvSjh;
    @BindView(R.id.activity_personal_center_thwq_xx_tv_thly)
    TextView activityPersonalCenterThwqXxTvThly;
    @BindView(R.id.activity_personal_center_thwq_xx_tv_tp)
    TextView activityPersonalCenterThwqXxTvTp;
    @BindView(R.id.activity_personal_center_thwq_xx_img_tp_1)
    ImageView activityPersonalCenterThwqXxImgTp1;
    @BindView(R.id.activity_personal_center_thwq_xx_img_tp_2)
    ImageView activityPersonalCenterThwqXxImgTp2;
    @BindView(R.id.activity_personal_center_thwq_xx_img_tp_3)
    ImageView activityPersonalCenterThwqXxImgTp3;
    @BindView(R.id.activity_personal_center_thwq_xx_img_tp_4)
    ImageView activityPersonalCenterThwqXxImgTp4;
    @BindView(R.id.activity_personal_center_thwq_xx_img_tp_5)
    ImageView activityPersonalCenterThwqXxImgTp5;
    @BindView(R.id.activity_personal_center_thwq_xx_img_sptp)
    ImageView activityPersonalCenterThwqXxImgSptp;
    @BindView(R.id.activity_personal_center_thwq_xx_tv_spmc)
    TextView activityPersonalCenterThwqXxTvSpmc;
    @BindView(R.id.activity_personal_center_thwq_xx_tv_cc)
    TextView activityPersonalCenterThwqXxTvCc;
    @BindView(R.id.activity_personal_center_thwq_xx_tv_sl_xx)
    TextView activityPersonalCenterThwqXxTvSlXx;
    /**
     * Container for the order's other returns; initView shows it only when return_list has
     * entries, and the ListView below is its content.
     */
    @BindView(R.id.activity_personal_center_thwq_ly_qtth)
    LinearLayout activityPersonalCenterThwqLyQtth;
    @BindView(R.id.activity_personal_center_thwq_xx_lv_qtth_xx)
    ListView activityPersonalCenterThwqXxLvQtthXx;
    @BindView(R.id.activity_personal_center_thwq_xx_tv_zt)
    TextView activityPersonalCenterThwqXxTvZt;
    @BindView(R.id.thxq_verify_time)
    TextView thxqVerifyTime;
    @BindView(R.id.thxq_verify_reason)
    TextView thxqVerifyReason;
    @BindView(R.id.thxq_return_money)
    TextView thxqReturnMoney;
    @BindView(R.id.thxq_return_addr_name)
    TextView thxqReturnAddrName;
    @BindView(R.id.thxq_return_addr_phone)
    TextView thxqReturnAddrPhone;
    @BindView(R.id.thxq_return_addr)
    TextView thxqReturnAddr;
    @BindView(R.id.thxq_btn_cancel_return)
    TextView thxqBtnCancelReturn;
    /**
     * Shipment entry section; initView shows it, with the submit button, only when the return
     * status is "3".
     */
    @BindView(R.id.thxq_ll_express_msg)
    LinearLayout thxqLlExpressMsg;
    @BindView(R.id.thxq_return_express_company)
    TextView thxqReturnExpressCompany;
    @BindView(R.id.thxq_btn_return_express)
    LinearLayout thxqBtnReturnExpress;
    @BindView(R.id.thxq_et_return_express_number)
    EditText thxqEtReturnExpressNumber;
    @BindView(R.id.thxq_btn_post_express_msg)
    TextView thxqBtnPostExpressMsg;
    @BindView(R.id.webview_title_text)
    TextView webviewTitleText;
    /**
     * Express-company picker list; it sits inside alertRv, which the express button shows and a
     * row tap hides.
     */
    @BindView(R.id.rv_dialog)
    RecyclerView rvDialog;
    @BindView(R.id.alert_rv)
    RelativeLayout alertRv;

    /**
     * Runs the cancel and shipment-submit requests, with this activity as the callback.
     */
    private OrderController controller;
    /**
     * Id of the return on screen; set from the intent, then replaced when another return in the
     * list is tapped.
     */
    private String return_id = "";
    private String order_no = "";
    private String QUAVIREN_ID = "";
    /**
     * Empty string means no express company has been picked yet; only a row tap in the picker sets
     * it, and postReturnPostage refuses to submit while it is still empty.
     */
    private String express_code = "";
    private String express_no = "";
    /**
     * Last loaded detail; the thumbnail click handlers read its image list again to open the
     * viewer.
     */
    private PersonalCenterWdthXqVo personalCenterWdthVo;
    private ReturnListAdapter returnListAdapter;
    /**
     * Count of images in the last loaded detail, 0 before a load or when there are none; click
     * handlers compare it with the tapped slot so slot n opens only when more than n images exist.
     */
    private int image_size = 0;
    private ExpressListRvAdap expressListRvAdap;
    /**
     * One list instance shared with expressListRvAdap and the row-tap listener; initView clears
     * and refills it in place, so the index the adapter reports always points into the same
     * entries.
     */
    private List<ExpressBean> expressList;

    /**
     * Creates the picker adapter over the still-empty list and the controller; initAction and
     * initView both use expressListRvAdap, so this must run before either.
     */
    @Override
    protected void initGui() {
        webviewTitleText.setText(getResString(R.string.shop_details_thxq));
        // Both action buttons take the app's main color from Constant rather than from the layout.
        thxqBtnCancelReturn.setBackgroundColor(Constant.getMaincolor());
        thxqBtnPostExpressMsg.setBackgroundColor(Constant.getMaincolor());
        expressList = new ArrayList<>();
        expressListRvAdap = new ExpressListRvAdap(activity, expressList);
        rvDialog.setLayoutManager(new LinearLayoutManager(activity));
        rvDialog.setAdapter(expressListRvAdap);
        controller = new OrderController();
    }

    /**
     * Hooks row taps in the express-company picker.
     */
    @Override
    protected void initAction() {

        expressListRvAdap.setItemClickLitener(new ItemClick() {
            @Override
            public void itemClick(View view, int position) {
                // position indexes expressList, the list the adapter displays; the size check
                // keeps an empty list from being indexed. Picking a row shows the company name,
                // keeps its code for submission and closes the overlay.
                if (expressList != null && expressList.size() > 0) {
                    thxqReturnExpressCompany.setText(expressList.get(position).getName());
                    express_code = expressList.get(position).getCode();
                    alertRv.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * A missing intent extra leaves the matching field null instead of the empty-string default.
     */
    @Override
    protected void initData() {
        return_id = getIntent().getStringExtra("RETURN_ID");
        order_no = getIntent().getStringExtra("ORDER_NO");
        QUAVIREN_ID = getIntent().getStringExtra("QUAVIREN_ID");
        getShopPersonalCenterThwqXx(return_id);
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_look_return;
    }


    /**
     * 获取个人中心退货详情信息
     *
     * @param return_id 退货id
     */
    public void getShopPersonalCenterThwqXx(String return_id) {
        // Starts from APPRestClient's common parameters and adds the return id, order number and
        // QUAVIREN_ID.
        RequestParams params = APPRestClient.getRequestParams();
        // The parameter shadows the field here. A row tapped in the other-returns list stores that
        // row's id in the field return_id, which cancelReturn and postReturnPostage send, and
        // reloads the page with it.
        params.addBodyParameter("id", return_id);
        params.addBodyParameter("order_no", order_no);
        params.addBodyParameter("quaviren_id", QUAVIREN_ID);
        // POST to the return-detail URL; onStart shows the progress dialog and both onSuccess and
        // onFailure hide it, while onFailure shows no message.
        new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.PERSONAL_CENTER_WDTH_THXQ, params, new RequestCallBack<String>() {
            @Override
            public void onStart() {
                showProgressDialog();
            }

            @Override
            public void onSuccess(ResponseInfo<String> arg0) {
                Log.e("退货详情>>>", "onSuccess: " + arg0.result);
                // The body is read as a JSON object whose err_code string selects the branch: "0"
                // loads the detail, "30001" copies err_msg into Constant.StoreId without any
                // toast, and any other code toasts err_msg.
                JsonObject json = new JsonParser().parse(arg0.result).getAsJsonObject();
                String err_code = json.get("err_code").getAsString();
                if (err_code.equals("0")) {
                    // ResultManager turns the same body into a list of PersonalCenterWdthXqVo;
                    // only the first element is shown, and a null result leaves the page as it
                    // was.
                    List<PersonalCenterWdthXqVo> data = new ResultManager<PersonalCenterWdthXqVo>().resolveEntity(PersonalCenterWdthXqVo.class, arg0.result, "退货详细");
                    if (data != null) {
                        personalCenterWdthVo = data.get(0);
                        initView(personalCenterWdthVo);
                    }
                } else if (err_code.equals("30001")) {
                    Constant.StoreId = json.get("err_msg").getAsString();
                } else {
                    ToastTools.showShort(json.get("err_msg").getAsString());
                }
                hideProgressDialog();
            }

            @Override
            public void onFailure(HttpException arg0, String arg1) {
                hideProgressDialog();
            }

            @Override
            public void onLoading(long total, long current, boolean isUploading) {

            }
        });
    }

    /**
     * Fills the page from a loaded detail and does nothing on null. The return_detail section, the
     * other-returns list and the express list are each checked separately, so any of them can be
     * absent without blocking the others.
     */
    protected void initView(PersonalCenterWdthXqVo personalCenterWdthVo) {//设置页面参数

        if (personalCenterWdthVo != null) {
            if (personalCenterWdthVo.getReturn_detail() != null) {
                PersonalCenterWdthXqRDVo personalCenterWdthRD = personalCenterWdthVo.getReturn_detail();
                // The status line is shown, with its prefix, only for a non-empty status text.
                if (personalCenterWdthRD.getStatus_txt() != null && personalCenterWdthRD.getStatus_txt().length() > 0) {
                    activityPersonalCenterThwqXxTvZt.setText("退货状态：" + personalCenterWdthRD.getStatus_txt());
                    activityPersonalCenterThwqXxTvZt.setVisibility(View.VISIBLE);
                } else {
                    activityPersonalCenterThwqXxTvZt.setVisibility(View.GONE);
                }
                // The money line appears only when a status exists, it is not "1", and product
                // money is non-empty; otherwise the line is hidden. When postage is also present,
                // the plain amount is replaced by a breakdown.
                if (personalCenterWdthRD.getStatus() != null && !personalCenterWdthRD.getStatus().equals("1")
                        && personalCenterWdthRD.getProduct_money() != null && personalCenterWdthRD.getProduct_money().length() > 0) {
                    thxqReturnMoney.setText("退货总费用：￥" + personalCenterWdthRD.getProduct_money());
                    thxqReturnMoney.setVisibility(View.VISIBLE);
                    if (personalCenterWdthRD.getPostage_money() != null && personalCenterWdthRD.getPostage_money().length() > 0) {
                        // Float.valueOf parses both amounts and throws NumberFormatException on
                        // text that is not a number. Example: product "10.5" and postage "2" give
                        // 12.5, shown as "退货总费用：￥12.5 = 产品退款10.5 + 运费2.0"; both "0" give a total
                        // of 0 and the short text "￥0" instead of "0.0".
                        float product_money = Float.valueOf(personalCenterWdthRD.getProduct_money());
                        float postage_money = Float.valueOf(personalCenterWdthRD.getPostage_money());
                        float totalmon = product_money + postage_money;
                        if (totalmon == 0) {
                            thxqReturnMoney.setText("退货总费用：￥" + 0);
                        } else {
                            thxqReturnMoney.setText("退货总费用：￥" + totalmon + " = 产品退款" + product_money + " + 运费" + postage_money);
                        }
                    }
                } else {
                    thxqReturnMoney.setVisibility(View.GONE);
                }
                if (personalCenterWdthRD.getCancel_dateline() != null && personalCenterWdthRD.getCancel_dateline().length() > 0) {
                    thxqVerifyTime.setText("商家审核时间：");
                    thxqVerifyTime.setVisibility(View.GONE);
                }

                // The merchant's review reason line is shown only when the store gave one.
                if (personalCenterWdthRD.getStore_content() != null && personalCenterWdthRD.getStore_content().length() > 0) {
                    thxqVerifyReason.setText("商家审核理由：" + personalCenterWdthRD.getStore_content());
                    thxqVerifyReason.setVisibility(View.VISIBLE);
                } else {
                    thxqVerifyReason.setVisibility(View.GONE);
                }

                // Recipient name and phone each show only when non-empty and hide otherwise.
                if (personalCenterWdthRD.getAddress_user() != null && personalCenterWdthRD.getAddress_user().length() > 0) {
                    thxqReturnAddrName.setText("收货人姓名：" + personalCenterWdthRD.getAddress_user());
                    thxqReturnAddrName.setVisibility(View.VISIBLE);
                } else {
                    thxqReturnAddrName.setVisibility(View.GONE);
                }

                if (personalCenterWdthRD.getAddress_tel() != null && personalCenterWdthRD.getAddress_tel().length() > 0) {
                    thxqReturnAddrPhone.setText("收货人电话：" + personalCenterWdthRD.getAddress_tel());
                    thxqReturnAddrPhone.setVisibility(View.VISIBLE);
                } else {
                    thxqReturnAddrPhone.setVisibility(View.GONE);
                }

                if (personalCenterWdthRD.getAddress_tel() != null && personalCenterWdthRD.getAddress_tel().length() > 0) {
                    thxqReturnAddrPhone.setText("收货人电话：" + personalCenterWdthRD.getAddress_tel());
                } else {
                    thxqReturnAddrPhone.setVisibility(View.GONE);
                }

                // The address grows one level at a time, and a level is added only when every
                // level before it is non-empty. Example: province "A", city "", area "C" shows
                // just "收货人地址：A". With an empty province, this method leaves the address text as
                // it was.
                if (personalCenterWdthRD.getProvince_txt() != null && personalCenterWdthRD.getProvince_txt().length() > 0) {
                    thxqReturnAddr.setText("收货人地址：" + personalCenterWdthRD.getProvince_txt());
                    if (personalCenterWdthRD.getCity_txt() != null && personalCenterWdthRD.getCity_txt().length() > 0) {
                        thxqReturnAddr.setText("收货人地址：" + personalCenterWdthRD.getProvince_txt() +
                                personalCenterWdthRD.getCity_txt());
                        if (personalCenterWdthRD.getArea_txt() != null && personalCenterWdthRD.getArea_txt().length() > 0) {
                            thxqReturnAddr.setText("收货人地址：" + personalCenterWdthRD.getProvince_txt() +
                                    personalCenterWdthRD.getCity_txt() + personalCenterWdthRD.getArea_txt());
                            if (personalCenterWdthRD.getAddress_txt() != null && personalCenterWdthRD.getAddress_txt().length() > 0) {
                                thxqReturnAddr.setText("收货人地址：" + personalCenterWdthRD.getProvince_txt() +
                                        personalCenterWdthRD.getCity_txt() + personalCenterWdthRD.getArea_txt() + personalCenterWdthRD.getAddress_txt());
                            }
                        }
                    }
                }

                // Price and discount are written without checks; a null value appears as the text
                // "null" through string concatenation.
                activityPersonalCenterThwqXxTvSpjg.setText("￥" + personalCenterWdthRD.getPro_price());

                activityPersonalCenterThwqXxTvYh.setText(personalCenterWdthRD.getDiscount() + "折");

                // The application time is parsed as a long and formatted by Util.convert; a null
                // or non-numeric value makes Long.parseLong throw NumberFormatException.
                activityPersonalCenterThwqXxTvSqsj.setText("申请时间:  " + Util.convert(Long.parseLong(personalCenterWdthRD.getDateline())));
                activityPersonalCenterThwqXxTvThlx.setText("退货类型:  " + personalCenterWdthRD.getType_txt());
                activityPersonalCenterThwqXxTvSjh.setText("手机号码:  " + personalCenterWdthRD.getPhone());
                activityPersonalCenterThwqXxTvThly.setText("退货理由:  " + personalCenterWdthRD.getContent());

                // Stored for the click handlers, since the images list is read again only when a
                // thumbnail is tapped.
                image_size = personalCenterWdthRD.getImages() != null ? personalCenterWdthRD.getImages().size() : 0;
                // Each branch from one to four images shows that many slots, loads them in order
                // and hides the rest. Every load uses empty_default both as placeholder and on
                // error, so a failed URL still fills the slot.
                if (personalCenterWdthRD.getImages() != null && personalCenterWdthRD.getImages().size() == 1) {
                    activityPersonalCenterThwqXxTvTp.setVisibility(View.VISIBLE);
                    activityPersonalCenterThwqXxImgTp1.setVisibility(View.VISIBLE);
                    Glide.with(activity).load(personalCenterWdthRD.getImages().get(0))
                            .placeholder(R.drawable.empty_default)
                            .error(R.drawable.empty_default)
                            .into(activityPersonalCenterThwqXxImgTp1);
                    activityPersonalCenterThwqXxImgTp2.setVisibility(View.GONE);
                    activityPersonalCenterThwqXxImgTp3.setVisibility(View.GONE);
                    activityPersonalCenterThwqXxImgTp4.setVisibility(View.GONE);
                    activityPersonalCenterThwqXxImgTp5.setVisibility(View.GONE);
                } else if (personalCenterWdthRD.getImages() != null && personalCenterWdthRD.getImages().size() == 2) {
                    activityPersonalCenterThwqXxTvTp.setVisibility(View.VISIBLE);
                    activityPersonalCenterThwqXxImgTp1.setVisibility(View.VISIBLE);
                    activityPersonalCenterThwqXxImgTp2.setVisibility(View.VISIBLE);
                    Glide.with(activity).load(personalCenterWdthRD.getImages().get(0))
                            .placeholder(R.drawable.empty_default)
                            .error(R.drawable.empty_default)
                            .into(activityPersonalCenterThwqXxImgTp1);

                    Glide.with(activity).load(personalCenterWdthRD.getImages().get(1))
                            .placeholder(R.drawable.empty_default)
                            .error(R.drawable.empty_default)
                            .into(activityPersonalCenterThwqXxImgTp2);
                    activityPersonalCenterThwqXxImgTp3.setVisibility(View.GONE);
                    activityPersonalCenterThwqXxImgTp4.setVisibility(View.GONE);
                    activityPersonalCenterThwqXxImgTp5.setVisibility(View.GONE);
                } else if (personalCenterWdthRD.getImages() != null && personalCenterWdthRD.getImages().size() == 3) {
                    activityPersonalCenterThwqXxTvTp.setVisibility(View.VISIBLE);
                    activityPersonalCenterThwqXxImgTp1.setVisibility(View.VISIBLE);
                    activityPersonalCenterThwqXxImgTp2.setVisibility(View.VISIBLE);
                    activityPersonalCenterThwqXxImgTp3.setVisibility(View.VISIBLE);
                    Glide.with(activity).load(personalCenterWdthRD.getImages().get(0))
                            .placeholder(R.drawable.empty_default)
                            .error(R.drawable.empty_default)
                            .into(activityPersonalCenterThwqXxImgTp1);

                    Glide.with(activity).load(personalCenterWdthRD.getImages().get(1))
                            .placeholder(R.drawable.empty_default)
                            .error(R.drawable.empty_default)
                            .into(activityPersonalCenterThwqXxImgTp2);

                    Glide.with(activity).load(personalCenterWdthRD.getImages().get(2))
                            .placeholder(R.drawable.empty_default)
                            .error(R.drawable.empty_default)
                            .into(activityPersonalCenterThwqXxImgTp3);
                    activityPersonalCenterThwqXxImgTp4.setVisibility(View.GONE);
                    activityPersonalCenterThwqXxImgTp5.setVisibility(View.GONE);
                } else if (personalCenterWdthRD.getImages() != null && personalCenterWdthRD.getImages().size() == 4) {
                    activityPersonalCenterThwqXxTvTp.setVisibility(View.VISIBLE);
                    activityPersonalCenterThwqXxImgTp1.setVisibility(View.VISIBLE);
                    activityPersonalCenterThwqXxImgTp2.setVisibility(View.VISIBLE);
                    activityPersonalCenterThwqXxImgTp3.setVisibility(View.VISIBLE);
                    activityPersonalCenterThwqXxImgTp4.setVisibility(View.VISIBLE);

                    Glide.with(activity).load(personalCenterWdthRD.getImages().get(0))
                            .placeholder(R.drawable.empty_default)
                            .error(R.drawable.empty_default)
                            .into(activityPersonalCenterThwqXxImgTp1);

                    Glide.with(activity).load(personalCenterWdthRD.getImages().get(1))
                            .placeholder(R.drawable.empty_default)
                            .error(R.drawable.empty_default)
                            .into(activityPersonalCenterThwqXxImgTp2);


                    Glide.with(activity).load(personalCenterWdthRD.getImages().get(2))
                            .placeholder(R.drawable.empty_default)
                            .error(R.drawable.empty_default)
                            .into(activityPersonalCenterThwqXxImgTp3);


                    Glide.with(activity).load(personalCenterWdthRD.getImages().get(3))
                            .placeholder(R.drawable.empty_default)
                            .error(R.drawable.empty_default)
                            .into(activityPersonalCenterThwqXxImgTp4);


                    activityPersonalCenterThwqXxImgTp5.setVisibility(View.GONE);
                } else if (personalCenterWdthRD.getImages() != null && personalCenterWdthRD.getImages().size() >= 5) {
                    activityPersonalCenterThwqXxTvTp.setVisibility(View.VISIBLE);
                    activityPersonalCenterThwqXxImgTp1.setVisibility(View.VISIBLE);
                    activityPersonalCenterThwqXxImgTp2.setVisibility(View.VISIBLE);
                    activityPersonalCenterThwqXxImgTp3.setVisibility(View.VISIBLE);
                    activityPersonalCenterThwqXxImgTp4.setVisibility(View.VISIBLE);
                    activityPersonalCenterThwqXxImgTp5.setVisibility(View.VISIBLE);

                    Glide.with(activity).load(personalCenterWdthRD.getImages().get(0))
                            .placeholder(R.drawable.empty_default)
                            .error(R.drawable.empty_default)
                            .into(activityPersonalCenterThwqXxImgTp1);
                    Glide.with(activity).load(personalCenterWdthRD.getImages().get(1))
                            .placeholder(R.drawable.empty_default)
                            .error(R.drawable.empty_default)
                            .into(activityPersonalCenterThwqXxImgTp2);
                    Glide.with(activity).load(personalCenterWdthRD.getImages().get(2))
                            .placeholder(R.drawable.empty_default)
                            .error(R.drawable.empty_default)
                            .into(activityPersonalCenterThwqXxImgTp3);
                    Glide.with(activity).load(personalCenterWdthRD.getImages().get(3))
                            .placeholder(R.drawable.empty_default)
                            .error(R.drawable.empty_default)
                            .into(activityPersonalCenterThwqXxImgTp4);
                    Glide.with(activity).load(personalCenterWdthRD.getImages().get(4))
                            .placeholder(R.drawable.empty_default)
                            .error(R.drawable.empty_default)
                            .into(activityPersonalCenterThwqXxImgTp5);
                } else {
                    // A null or empty image list hides the label and every slot.
                    activityPersonalCenterThwqXxTvTp.setVisibility(View.GONE);
                    activityPersonalCenterThwqXxImgTp1.setVisibility(View.GONE);
                    activityPersonalCenterThwqXxImgTp2.setVisibility(View.GONE);
                    activityPersonalCenterThwqXxImgTp3.setVisibility(View.GONE);
                    activityPersonalCenterThwqXxImgTp4.setVisibility(View.GONE);
                    activityPersonalCenterThwqXxImgTp5.setVisibility(View.GONE);
                }
                // Product image with the same placeholder and error image as the thumbnails.
                Glide.with(activity).load(personalCenterWdthRD.getImage())
                        .placeholder(R.drawable.empty_default)
                        .error(R.drawable.empty_default)
                        .into(activityPersonalCenterThwqXxImgSptp);

                activityPersonalCenterThwqXxTvSpmc.setText(personalCenterWdthRD.getName());
                // Only the first SKU entry is shown, as the size line; without SKU data the size
                // view keeps its previous text.
                if (personalCenterWdthRD.getSku_data() != null && personalCenterWdthRD.getSku_data().size() > 0) {
                    ShopPersonalCenterFxddxxSkuVo skuVo = personalCenterWdthRD.getSku_data().get(0);
                    activityPersonalCenterThwqXxTvCc.setText("尺寸"+":" + skuVo.getValue());
                }

                // Quantity shown as "x" followed by the count.
                activityPersonalCenterThwqXxTvSlXx.setText("x" + personalCenterWdthRD.getPro_num());

                /**
                 * 按退货状态设置物流填写区和取消按钮的显示
                 */
                if (personalCenterWdthRD.getStatus().equals("3")) {

                    // Status "3" is the only status that opens shipment entry; any other status
                    // hides the section and its button.
                    thxqLlExpressMsg.setVisibility(View.VISIBLE);//退货物流信息可填写
                    thxqBtnPostExpressMsg.setVisibility(View.VISIBLE);//提交退货物流按钮
                } else {
                    thxqLlExpressMsg.setVisibility(View.GONE);
                    thxqBtnPostExpressMsg.setVisibility(View.GONE);
                }

                //状态2、4、5、6不显示取消退货按钮
                if (personalCenterWdthRD.getStatus().equals("2") || personalCenterWdthRD.getStatus().equals("4") || personalCenterWdthRD.getStatus().equals("5") || personalCenterWdthRD.getStatus().equals("6")) {
                    // Any status not listed here, including "1" and "3", shows the cancel button.
                    thxqBtnCancelReturn.setVisibility(View.GONE);
                } else {
                    thxqBtnCancelReturn.setVisibility(View.VISIBLE);
                }
            }

            // A new adapter is built on every load, so the list reflects the latest response.
            if (personalCenterWdthVo.getReturn_list() != null && personalCenterWdthVo.getReturn_list().size() > 0) {
                activityPersonalCenterThwqLyQtth.setVisibility(View.VISIBLE);
                returnListAdapter = new ReturnListAdapter(activity, personalCenterWdthVo.getReturn_list());
                activityPersonalCenterThwqXxLvQtthXx.setAdapter(returnListAdapter);
                ListviewHelper.getTotalHeightofListView(activityPersonalCenterThwqXxLvQtthXx);
                returnListAdapter.setiReturnDetail(new IServiece.IReturnDetail() {
                    @Override
                    public void getReturnDetail(String return_id) {
                        // The field is set before reloading because the parameter shadows it, and
                        // cancel and shipment submission read the field, not the argument.
                        LookReturnActivity.this.return_id = return_id;
                        getShopPersonalCenterThwqXx(return_id);
                    }
                });
            } else {
                activityPersonalCenterThwqLyQtth.setVisibility(View.GONE);
            }

            // Refills the shared list in place and hands the same instance to the adapter; a
            // response without express_lit keeps the companies from the previous load.
            if (personalCenterWdthVo.getExpress_lit() != null && personalCenterWdthVo.getExpress_lit().size() > 0) {
                expressList.clear();
                expressList.addAll(personalCenterWdthVo.getExpress_lit());
                expressListRvAdap.setList(expressList);

            }
        }
    }


    /**
     * Handles the five image slots, the express-company button, cancel and shipment submission.
     */
    @OnClick({R.id.activity_personal_center_thwq_xx_img_tp_1, R.id.activity_personal_center_thwq_xx_img_tp_2, R.id.activity_personal_center_thwq_xx_img_tp_3, R.id.activity_personal_center_thwq_xx_img_tp_4, R.id.activity_personal_center_thwq_xx_img_tp_5, R.id.thxq_btn_return_express, R.id.thxq_btn_cancel_return, R.id.thxq_btn_post_express_msg})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_personal_center_thwq_xx_img_tp_1:
                // Slot one opens only when at least one image exists; the viewer gets the whole
                // image list with start index 0, and both of its listener callbacks just close it.
                if (image_size > 0) {
                    final ShowImageDialog mDialog = new ShowImageDialog(this, R.style.MyDialogForBlack, personalCenterWdthVo.getReturn_detail().getImages(), 0);
                    mDialog.setOnResultListener(new ShowImageDialog.OnResultListener() {
                        @Override
                        public void Cancel() {
                            mDialog.dismiss();
                        }

                        @Override
                        public void ChooseItem(UserAddressVo vo) {
                            mDialog.dismiss();
                        }
                    });
                    // The enter and exit animation is set on the dialog window before show, so it
                    // applies to this opening.
                    mDialog.getWindow().setWindowAnimations(R.style.MyDialogEnterOrExitStyle);
                    mDialog.show();
                }
                break;
            case R.id.activity_personal_center_thwq_xx_img_tp_2:
                // Same as slot one, starting at index 1 and needing at least two images.
                if (image_size > 1) {
                    final ShowImageDialog mDialog = new ShowImageDialog(this, R.style.MyDialogForBlack, personalCenterWdthVo.getReturn_detail().getImages(), 1);
                    mDialog.setOnResultListener(new ShowImageDialog.OnResultListener() {
                        @Override
                        public void Cancel() {
                            mDialog.dismiss();
                        }

                        @Override
                        public void ChooseItem(UserAddressVo vo) {
                            mDialog.dismiss();
                        }
                    });
                    mDialog.getWindow().setWindowAnimations(R.style.MyDialogEnterOrExitStyle);
                    mDialog.show();
                }
                break;
            case R.id.activity_personal_center_thwq_xx_img_tp_3:
                // Starting at index 2; needs at least three images.
                if (image_size > 2) {
                    final ShowImageDialog mDialog = new ShowImageDialog(this, R.style.MyDialogForBlack, personalCenterWdthVo.getReturn_detail().getImages(), 2);
                    mDialog.setOnResultListener(new ShowImageDialog.OnResultListener() {
                        @Override
                        public void Cancel() {
                            mDialog.dismiss();
                        }

                        @Override
                        public void ChooseItem(UserAddressVo vo) {
                            mDialog.dismiss();
                        }
                    });
                    mDialog.getWindow().setWindowAnimations(R.style.MyDialogEnterOrExitStyle);
                    mDialog.show();
                }
                break;
            case R.id.activity_personal_center_thwq_xx_img_tp_4:
                // Starting at index 3; needs at least four images.
                if (image_size > 3) {
                    final ShowImageDialog mDialog = new ShowImageDialog(this, R.style.MyDialogForBlack, personalCenterWdthVo.getReturn_detail().getImages(), 3);
                    mDialog.setOnResultListener(new ShowImageDialog.OnResultListener() {
                        @Override
                        public void Cancel() {
                            mDialog.dismiss();
                        }

                        @Override
                        public void ChooseItem(UserAddressVo vo) {
                            mDialog.dismiss();
                        }
                    });
                    mDialog.getWindow().setWindowAnimations(R.style.MyDialogEnterOrExitStyle);
                    mDialog.show();
                }
                break;
            case R.id.activity_personal_center_thwq_xx_img_tp_5:
                // Starting at index 4; needs five or more images.
                if (image_size > 4) {
                    final ShowImageDialog mDialog = new ShowImageDialog(this, R.style.MyDialogForBlack, personalCenterWdthVo.getReturn_detail().getImages(), 4);
                    mDialog.setOnResultListener(new ShowImageDialog.OnResultListener() {
                        @Override
                        public void Cancel() {
                            mDialog.dismiss();
                        }

                        @Override
                        public void ChooseItem(UserAddressVo vo) {
                            mDialog.dismiss();
                        }
                    });
                    mDialog.getWindow().setWindowAnimations(R.style.MyDialogEnterOrExitStyle);
                    mDialog.show();
                }
                break;
            case R.id.thxq_btn_return_express:
                if (expressList != null && expressList.size() > 0) {
                    // The picker overlay opens only when the merchant supplied companies;
                    // otherwise a toast says none are configured.
                    alertRv.setVisibility(View.VISIBLE);
                } else {
                    ToastTools.showShort("商家没有设置退货物流公司");
                }
                break;
            case R.id.thxq_btn_post_express_msg://提交物流
                // Validation and submission happen in postReturnPostage.
                postReturnPostage();
                break;
            case R.id.thxq_btn_cancel_return://取消退货
                // Cancellation runs without a confirmation step.
                cancelReturn();
                break;
        }
    }

    /**
     * Sends the return_id field, so after a tap in the other-returns list it cancels that return;
     * the result arrives through success or faied.
     */
    private void cancelReturn() {
        controller.cancelReturn(return_id, this);
    }

    /**
     * Checks first that a company was picked and then that the tracking number is not blank, so
     * the toast names the first missing item. Example: "  SF123 " is trimmed to "SF123" before
     * sending.
     */
    private void postReturnPostage() {
        if (express_code.equals("")) {
            ToastTools.showShort("请选择物流公司");
            return;
        }
        if (thxqEtReturnExpressNumber.getText().toString().trim().length() == 0) {
            ToastTools.showShort("请填写物流单号");
            return;
        }
        express_no = thxqEtReturnExpressNumber.getText().toString().trim();

        Log.e("提交退货物流", ">>>return_id: " + return_id + ">>>express_code: " + express_code + ">>>express_no: " + express_no);

        // Sends the return id, chosen company code and trimmed number, with this activity
        // receiving the result.
        controller.postReturnPostage(return_id, express_code, express_no, this);
    }

    /**
     * Both cancel and shipment submission end here on success: the message is toasted and the
     * activity closes.
     */
    @Override
    public void success(String msg) {
        ToastTools.showShort(msg);
        finish();
    }

    /**
     * On failure the progress dialog is hidden and the message toasted, and the page stays open so
     * the user can try again.
     */
    @Override
    public void faied(String msg) {
        hideProgressDialog();
        ToastTools.showShort(msg);
    }
}
