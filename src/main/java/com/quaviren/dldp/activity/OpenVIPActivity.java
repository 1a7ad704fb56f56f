package com.quaviren.dldp.activity;

import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.quaviren.dldp.R;
import com.quaviren.dldp.activity.base.BABaseActivity;
import com.quaviren.dldp.adapter.OpenVipAdap;
import com.quaviren.dldp.constants.Constant;
import com.quaviren.dldp.controller.GiftController;
import com.quaviren.dldp.controller.IServiece;
import com.quaviren.dldp.entity.OpenVip;
import com.quaviren.dldp.entity.OpenVipCalculator;
import com.quaviren.dldp.entity.ProductListBean;
import com.quaviren.dldp.event.ItemClick;
import com.quaviren.dldp.scrollview.ListViewForScrollView;
import com.quaviren.dldp.utils.ToastTools;

import java.util.ArrayList;
import java.util.List;

public class OpenVIPActivity extends BABaseActivity {

    private static final String TAG = "OpenVIPActivity";

    private List<ProductListBean> productsBeanList;
    private OpenVipAdap adap;
    private GiftController controller;
    /**
     * "-1" marks each of these as unset until a product button is tapped or a response supplies a
     * value.
     */
    private String selectProductId = "-1";
    private String selectProductName = "-1";
    private String selectProductPic = "-1";
    private String selectProductPrice = "-1";
    private String rule = "-1";
    private String calculatorUrl = "-1";
    @BindView(R.id.btn_bar_back)
    ImageView btnBarBack;
    @BindView(R.id.tv_bar_title)
    TextView tvBarTitle;
    @BindView(R.id.rl_action_bar)
    RelativeLayout rlActionBar;
    @BindView(R.id.iv_vip_info)
    ImageView ivVipInfo;
    @BindView(R.id.iv_calculator)
    ImageView iv_calculator;
    @BindView(R.id.lv_gift_pro)
    ListViewForScrollView lvGiftPro;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.ll_calculator)
    LinearLayout ll_calculator;
    @BindView(R.id.btn_open_now)
    TextView btnOpenNow;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;

    @Override
    protected void initGui() {
        ButterKnife.bind(this);
        rlActionBar.setBackgroundColor(Color.BLACK);
        tvBarTitle.setText("开通会员");
        // The list is made unfocusable and the scroll view is sent to the top, so the page opens
        // at its top rather than at the list.
        lvGiftPro.setFocusable(false);
        scrollView.smoothScrollTo(0, 0);
        Log.e(TAG, "开通会员is_member: " + Constant.is_member);
        // is_member 1 means a member, and any other value gets the open label; the same test picks
        // the action in onViewClicked.
        if (Constant.is_member == 1) {
            btnOpenNow.setText("立即分享");
        } else {
            btnOpenNow.setText("立即开通");
        }
    }

    @Override
    protected void initAction() {
        controller = new GiftController();
        productsBeanList = new ArrayList<>();
        // The adapter starts with an empty list and is filled when the product response arrives.
        adap = new OpenVipAdap(this, productsBeanList);

        lvGiftPro.setAdapter(adap);

        // Button taps inside a row only record the selection and open nothing.
        adap.setBtnClickLitener(new ItemClick() {

            @Override
            public void itemClick(View v, int position) {

                //选中会员商品
                if (productsBeanList != null && productsBeanList.size() > 0) {

                    selectProductId = productsBeanList.get(position).getProduct_id();

                    selectProductName = productsBeanList.get(position).getName();

                    selectProductPic = productsBeanList.get(position).getImage();

                    selectProductPrice = productsBeanList.get(position).getPrice();


                }
            }
        });

        // A row tap opens the product's detail page at once and does not change the selection.
        lvGiftPro.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {

                if (productsBeanList != null && productsBeanList.size() > 0) {
                    display.goProDetail(productsBeanList.get(position).getProduct_id(), productsBeanList.get(position).getName(), "");
                }

            }
        });

        //点击隐藏会员计算器
        ll_calculator.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the shown calculator overlay hides it again; the calculator button shows
                // it.
                ll_calculator.setVisibility(View.GONE);
            }
        });
    }

    @Override
    protected void initData() {
        // The info and product request and the calculator request below run independently, and
        // each one fills only its own part of the page.
        controller.getOpenVip(new IServiece.IOpenVip() {
            @Override
            public void onSuccess(OpenVip openVipBean) {
                if (openVipBean != null) {
                    if (openVipBean.getInfo() != null) {
                        OpenVip.InfoBean infoBean = openVipBean.getInfo();
                        // Each value is applied only when it is non-null, so a missing value
                        // leaves that view as the layout set it.
                        if (infoBean.getQuanyi_img() != null) {
                            Glide.with(OpenVIPActivity.this).load(infoBean.getQuanyi_img()).placeholder(R.drawable.empty_default).error(R.drawable.empty_default).into(ivVipInfo);

                        }
                        if (infoBean.getZdy_name() != null) {
                            tv2.setText(infoBean.getZdy_name());
                        }
                        if (infoBean.getSub_title() != null) {
                            tv3.setText(infoBean.getSub_title());
                        }
                        if (infoBean.getRule_show() != null) {
                            // rule keeps "-1" when the response has no rule text, which the rule
                            // button checks.
                            rule = infoBean.getRule_show();
                        }
                    }

                    // Replaces the field with the server's list, and the listeners read the field,
                    // so positions map onto this list. When the list is null or empty the adapter
                    // is not updated, and the listeners' guards stop any lookup.
                    productsBeanList = openVipBean.getProducts();
                    if (productsBeanList != null && productsBeanList.size() > 0) {
                        adap.setList(productsBeanList);
                    }

                }
            }

            @Override
            public void onFailure(String msg) {
                ToastTools.showShort(msg);
            }
        });


        controller.getVipCalculator(new IServiece.ICalculator() {
            @Override
            public void onSuccess(OpenVipCalculator openVipCalculator) {
                if (openVipCalculator != null) {
                    if (openVipCalculator.getCounter_img() != null) {
                        Glide.with(OpenVIPActivity.this).load(openVipCalculator.getCounter_img()).placeholder(R.drawable.empty_default).error(R.drawable.empty_default).into(iv_calculator);
                        // Set only when an image is present, so otherwise the calculator button
                        // only shows a toast.
                        calculatorUrl = openVipCalculator.getCounter_img();
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                ToastTools.showShort(msg);
            }
        });
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_open_vip;
    }

    @OnClick({R.id.btn_bar_back, R.id.btn_rule_intro, R.id.btn_get_now, R.id.btn_member_calculater, R.id.btn_open_now})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_bar_back:
                //返回
                finish();
                break;
            case R.id.btn_rule_intro:
                //规则说明
                if (rule.equals("-1")) {
                    ToastTools.showShort("规则内容为空");
                    return;
                }
                display.goTextActivity("规则说明", rule, null);
                break;
            case R.id.btn_get_now:
                //立即领取
                scrollView.fullScroll(View.FOCUS_DOWN);
                break;
            case R.id.btn_member_calculater:
                //会员计算器
                if (calculatorUrl.equals("-1")) {
                    ToastTools.showShort("还没设置图片");
                    return;
                }
                ll_calculator.setVisibility(View.VISIBLE);
                break;
            case R.id.btn_open_now:
                // Nothing is selected until a product button is tapped, so this toast blocks both
                // actions below.
                if (selectProductId.equals("-1")) {
                    ToastTools.showShort("请选择一件会员商品");
                    return;
                }
                //立即开通
                if (Constant.is_member == 1) {
                    // Members get a share poster built from the selected image, name and price.
                    display.goSharePoster(selectProductPic, selectProductName, selectProductPrice, "pages/index/index", "", "product", "");
                } else {
                    display.goProDetail(selectProductId, selectProductName, "");
                }
                break;
        }
    }
}
