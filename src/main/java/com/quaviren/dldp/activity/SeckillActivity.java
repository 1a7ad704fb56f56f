/*
 * Shows one flash-sale item, whose id comes from the launching intent, and lets the user pick a
 * spec and place a one-unit order. initData fetches the detail through the controller, and the
 * callback fills the banner, the price and status views, the HTML description and the spec list.
 * Tapping a spec value runs findSku, which updates the shared sku_id, price and stock fields. The
 * first tap on the buy button opens the purchase panel, and a second tap sends the order with
 * sku_id. On success it opens the payment screen and closes this one.
 */
package com.quaviren.dldp.activity;

import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.quaviren.dldp.R;
import com.quaviren.dldp.activity.base.BABaseActivity;
import com.quaviren.dldp.adapter.ExpandCateAdapter;
import com.quaviren.dldp.adapter.base.ImageNormalAdapter2;
import com.quaviren.dldp.binner.BannerView;
import com.quaviren.dldp.binner.OnBannerClickListener;
import com.quaviren.dldp.constants.Constant;
import com.quaviren.dldp.controller.ActivityController;
import com.quaviren.dldp.controller.IServiece;
import com.quaviren.dldp.entity.ContentImageAdNavListVo;
import com.quaviren.dldp.entity.PropertyListBean;
import com.quaviren.dldp.entity.SeckillModal;
import com.quaviren.dldp.entity.SkuListBean;
import com.quaviren.dldp.utils.AutoLineTextView;
import com.quaviren.dldp.utils.SizeUtil;
import com.quaviren.dldp.utils.StringTools;
import com.quaviren.dldp.utils.ToastTools;

import java.util.ArrayList;
import java.util.List;

public class SeckillActivity extends BABaseActivity {
    /**
     * Intent extra key for the flash-sale id, which initData reads and passes to getDetail.
     */
    public static String skillId_TAG = "skillId_TAG";

    @BindView(R.id.bv_skill_pic)
    BannerView bvSkillPic;
    @BindView(R.id.tv_is_self)
    TextView tvIsSelf;
    @BindView(R.id.tv_is_start)
    TextView tvIsStart;
    @BindView(R.id.tv_count_down)
    TextView tvCountDown;
    @BindView(R.id.tv_pro_name)
    TextView tvProName;
    @BindView(R.id.tv_price_new)
    TextView tvPriceNew;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.btn_buy)
    Button btnBuy;
    @BindView(R.id.rl_seckill_bar)
    RelativeLayout rlSeckillBar;
    @BindView(R.id.ll_share_kill)
    LinearLayout llShareKill;
    @BindView(R.id.tv_twxq)
    TextView tvTwxq;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.tv_price_old)
    TextView tvPriceOld;
    @BindView(R.id.wv_kill_detail)
    WebView wvKillDetail;
    @BindView(R.id.ll_alert_buy2)
    LinearLayout llAlertBuy2;
    @BindView(R.id.iv_alert_pic2)
    ImageView ivAlertPic2;
    @BindView(R.id.tv_alert_pro_name)
    TextView tvAlertProName;
    @BindView(R.id.tv_alert_price2)
    TextView tvAlertPrice2;
    @BindView(R.id.tv_alert_quantity2)
    TextView tvAlertQuantity2;
    @BindView(R.id.tv_alert_limit)
    TextView tvAlertLimit;
    @BindView(R.id.btn_minus2)
    ImageView btnMinus2;
    @BindView(R.id.tv_alert_count2)
    TextView tvAlertCount2;
    @BindView(R.id.btn_add2)
    ImageView btnAdd2;
    @BindView(R.id.eplv_property2)
    ExpandableListView eplvProperty2;
    @BindView(R.id.btn_close2)
    View btnClose2;
    @BindView(R.id.webview_title_text)
    TextView webviewTitleText;

    private ActivityController controller;
    private ExpandCateAdapter expandCateAdapter;

    private List<PropertyListBean> propertyBeanList;
    private List<SkuListBean> skuBeanList;

    /**
     * Empty means no valid spec is chosen, and goPay then refuses with a toast. It becomes "0"
     * when the detail has no sku list, which goPay accepts.
     */
    private String sku_id = "";

    /**
     * The "pid:vid;..." key that findSku last built and compared against each sku's properties
     * string.
     */
    private String proper_str = "";

    /**
     * The pid and vid fields hold the property id and the chosen value id for groups 0, 1 and 2.
     * getDetail fills them with each group's first value, and findSku overwrites the vid of the
     * tapped group.
     */
    private String pid;
    private String vid;

    private String pid1;
    private String vid1;

    private String vid2 = "";
    private String pid2 = "";

    /**
     * Set from the intent in initData, then sent with the order in goPay and with the share poster
     * request.
     */
    String seckill_id = "";
    String order_no;

    /**
     * These are filled only when needed: sharePic when the banner loads, and the name and price at
     * share time from the views' current text.
     */
    String shareName = "";
    String sharePic = "";
    String sharePrice = "";

    /**
     * Product id from the detail's product info, sent with the order in goPay.
     */
    String pro_id = "";

    @Override
    protected int getContentLayout() {
        return R.layout.activity_seckill;
    }

    @Override
    protected void initGui() {
        // Must run before any bound view is touched; every later line here and in the other
        // methods uses the injected fields.
        ButterKnife.bind(this);
        tvIsSelf.setBackground(SizeUtil.getRoundDrawable(tvIsSelf, 8, new int[]{5, 3, 5, 3}));
        tvProName = findViewById(R.id.tv_pro_name);
        rlSeckillBar.setBackgroundColor(Constant.getMaincolor());
        llShareKill.setBackgroundColor(Constant.getMaincolor());
        tvIsStart.setTextColor(Constant.getMaincolor());
        tvCountDown.setTextColor(Constant.getMaincolor());
        tvTwxq.setTextColor(Constant.getMaincolor());
        btnBuy.setBackgroundColor(Constant.getMaincolor());
        tvTwxq.setText(">>图文详情<<");
        // The description HTML is laid out with a wide viewport and overview mode, zoomed out to
        // 50% but with text at 300%, so the page fits the screen width while its text stays
        // readable.
        wvKillDetail.setInitialScale(50);
        WebSettings webSettings = wvKillDetail.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setTextZoom(300);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);

        // Hides the default expand arrow on the spec groups.
        eplvProperty2.setGroupIndicator(null);
    }

    @Override
    protected void initAction() {
        // getDetail uses this controller, so initAction has to run before initData.
        controller = new ActivityController();

        // Starts as an empty list so the adapter has data before the detail arrives. getDetail
        // later replaces both this field and the adapter's list.
        propertyBeanList = new ArrayList<>();
        expandCateAdapter = new ExpandCateAdapter(this, propertyBeanList);
        eplvProperty2.setAdapter(expandCateAdapter);

        eplvProperty2.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // Returning true consumes group taps, so a tap never collapses or expands a spec
                // group.
                return true;
            }
        });


        expandCateAdapter.setiGetId(new ExpandCateAdapter.IGetSku() {
            @Override
            public void getId(int groupPosition, int childPosition) {
                // Guards findSku, whose key building assumes at least one property group.
                if (propertyBeanList != null && propertyBeanList.size() > 0) {
                    SkuListBean sku = findSku(groupPosition, childPosition);
                    if (sku != null) {
                        sku_id = sku.getSku_id();
                        tvAlertPrice2.setText("￥" + sku.getPrice());
                        tvAlertQuantity2.setText("库存：" + sku.getQuantity());
                    } else {
                        // Clearing sku_id when no sku matches makes goPay ask the user to choose a
                        // spec first.
                        sku_id = "";
                        tvAlertPrice2.setText("");
                        tvAlertQuantity2.setText("");
                    }
                }
            }
        });
    }

    @Override
    protected void initData() {
        seckill_id = getIntent().getStringExtra(skillId_TAG);
        getDetail(seckill_id);

    }

    /**
     * Records the value picked in the given group, then builds the key
     * "pid:vid;pid1:vid1;pid2:vid2" from the first propertyBeanList.size() pairs, at most three. For example, pid
     * "1" with vid "5" and pid1 "2" with vid1 "7" give "1:5;2:7". Returns the first sku whose
     * properties string equals that key exactly, or null when none does.
     */
    private SkuListBean findSku(int groupPosition, int childPosition) {
        // Any group index of 2 or more writes vid2, so only three spec groups are tracked.
        if (groupPosition == 0) {
            vid = propertyBeanList.get(groupPosition).getValues().get(childPosition).getVid();
        } else if (groupPosition == 1) {
            vid1 = propertyBeanList.get(groupPosition).getValues().get(childPosition).getVid();
        } else {
            vid2 = propertyBeanList.get(groupPosition).getValues().get(childPosition).getVid();
        }

        String[] pid_arr = new String[]{pid, pid1, pid2};
        String[] vid_arr = new String[]{vid, vid1, vid2};
        proper_str = "";
        // The bound on propertyBeanList.size() keeps pairs for absent groups out of the key. With
        // one group the key is "pid:vid" only.
        for (int i = 0; i < propertyBeanList.size() && i < pid_arr.length; i++) {
            proper_str = proper_str + pid_arr[i] + ":" + vid_arr[i] + ";";
        }
        // Drops the trailing ";". The caller's non-empty check keeps this string from being empty,
        // which would make the end index -1.
        proper_str = proper_str.substring(0, proper_str.length() - 1);

        SkuListBean skuBean = null;
        for (int i = 0; skuBeanList != null && i < skuBeanList.size(); i++) {
            // Exact string comparison, so both the order of the pairs and the ids must match the
            // server's properties string.
            if (skuBeanList.get(i).getProperties().equals(proper_str)) {
                skuBean = skuBeanList.get(i);
                break;
            }
        }

        return skuBean;
    }

    private void getDetail(String seckill_id) {
        // The dialog is hidden in both onSuccess and onFailure.
        showProgressDialog();
        controller.getSeckillDetail(seckill_id, new IServiece.ISeckillDetail() {
            @Override
            public void onSuccess(SeckillModal seckill) {
                hideProgressDialog();
                if (seckill != null) {
                    setView(seckill);
                    // The panel image and name load only when the product info and its image are
                    // present. The picture is the first product image, not the info image.
                    if (seckill.getProductInfo() != null && seckill.getProductInfo().getImage() != null) {
                        if (seckill.getProduct_imgs() != null && seckill.getProduct_imgs().size() > 0) {
                            Glide.with(activity).load(seckill.getProduct_imgs().get(0).getImage()).placeholder(R.drawable.empty_default).error(R.drawable.empty_default).into(ivAlertPic2);
                        }
                        if (seckill.getProductInfo().getName() != null) {
                            tvAlertProName.setText(seckill.getProductInfo().getName());
                        }
                    }

                    // Without property groups the spec list is hidden, and the sku and stock come
                    // from the block below.
                    if (seckill.getProperty_list() != null && seckill.getProperty_list().size() > 0) {
                        eplvProperty2.setVisibility(View.VISIBLE);
                        // Replaces the empty list created in initAction, so findSku reads the
                        // same groups the adapter shows. skuBeanList is set only here.
                        propertyBeanList = seckill.getProperty_list();
                        skuBeanList = seckill.getSku_list();

                        expandCateAdapter.setGroupList(propertyBeanList);
                        expandCateAdapter.refresh(eplvProperty2);
                        proper_str = "";

                        // Selects the first value of each group as the default, which matches how
                        // the groups are first shown. Any index above 2 reads group 2 again.
                        for (int i = 0; i < propertyBeanList.size(); i++) {
                            if (i == 0) {
                                pid = propertyBeanList.get(0).getPid();
                                vid = propertyBeanList.get(0).getValues().get(0).getVid();
                            } else if (i == 1) {
                                pid1 = propertyBeanList.get(1).getPid();
                                vid1 = propertyBeanList.get(1).getValues().get(0).getVid();
                            } else {
                                pid2 = propertyBeanList.get(2).getPid();
                                vid2 = propertyBeanList.get(2).getValues().get(0).getVid();
                            }

                        }

                    } else {
                        eplvProperty2.setVisibility(View.GONE);
                    }

                    // The starting sku is the first entry of the sku list, not a lookup of the
                    // default key built above.
                    if (seckill.getSku_list() != null && seckill.getSku_list().size() > 0) {
                        sku_id = seckill.getSku_list().get(0).getSku_id();
                        tvAlertPrice2.setText("￥" + seckill.getSku_list().get(0).getPrice());
                        tvAlertQuantity2.setText("库存：" + seckill.getSku_list().get(0).getQuantity());
                    } else {
                        // A non-empty placeholder that lets goPay order an item that has no sku
                        // list. Price and stock then come from the flash-sale info and the overall
                        // quantity.
                        sku_id = "0";
                        if (seckill.getSeckillInfo() != null) {
                            tvAlertPrice2.setText("￥" + seckill.getSeckillInfo().getSeckill_price());
                        }

                        tvAlertQuantity2.setText("库存：" + seckill.getQuantity());
                    }
                }
            }

            @Override
            public void onFailure(String error) {
                hideProgressDialog();
                // The error string from the controller is shown as is.
                ToastTools.showShort(error);
            }
        });
    }

    private void setView(SeckillModal seckill) {
        // Without product info the tag is hidden. An is_self_support value of 0 shows the tag.
        tvIsSelf.setVisibility(seckill.getProductInfo() != null && seckill.getProductInfo().getIs_self_support() == 0 ? View.VISIBLE : View.GONE);
        if (seckill.getOrder_info() != null) {
            if (seckill.getOrder_info().getOrder_no() != null) {
                order_no = seckill.getOrder_info().getOrder_no();
            }
        }

        if (seckill.getProduct_imgs() != null && seckill.getProduct_imgs().size() > 0) {
            //加载Banner
            initBanner(seckill.getProduct_imgs());
        }

        if (seckill.getSeckillInfo() != null) {
            SeckillModal.SeckillInfoBean seckillInfo = seckill.getSeckillInfo();
            // Falls back to the generic flash-sale title when the name is null or empty.
            webviewTitleText.setText(seckillInfo.getName() != null && !TextUtils.isEmpty(seckillInfo.getName()) ? seckillInfo.getName() : "秒杀");
            tvPriceNew.setText(seckillInfo.getSeckill_price() != null ? "￥" + seckillInfo.getSeckill_price() : "");
            tvCount.setText(seckill.getQuantity() != null ? seckill.getQuantity() + "件" : "");

            int status_code = seckill.getIs_start(); //状态码  1:活动未开始，2：活动已结束，3：活动已关闭

            // Codes 1 to 3 grey out and disable the buy button. Any other value is treated as
            // running, re-enables the button and shows a countdown.
            switch (status_code) {
                case 1:
                    tvIsStart.setText("活动未开始");
                    tvCountDown.setText("-");
                    btnBuy.setEnabled(false);
                    btnBuy.setText("活动未开始");
                    btnBuy.setBackgroundColor(getResources().getColor(R.color.gray));
                    break;
                case 2:
                    tvIsStart.setText("活动已结束");
                    tvCountDown.setText("-");

                    btnBuy.setEnabled(false);
                    btnBuy.setText("活动已结束");
                    btnBuy.setBackgroundColor(getResources().getColor(R.color.gray));
                    break;
                case 3:
                    tvIsStart.setText("活动已关闭");
                    tvCountDown.setText("-");
                    btnBuy.setEnabled(false);
                    btnBuy.setText("活动已关闭");
                    btnBuy.setBackgroundColor(getResources().getColor(R.color.gray));
                    break;
                default:
                    long currTime = System.currentTimeMillis();
                    // end_time is a string of seconds, so it is scaled to milliseconds. A
                    // non-numeric value makes Long.valueOf throw.
                    long endTimeMillis = Long.valueOf(seckillInfo.getEnd_time()) * 1000;

                    // Integer division truncates to whole days. For example, 2.5 days left
                    // (216,000,000 ms) shows "2天后结束", and under a day shows 0. The divisor
                    // 86,400,000 fits in an int.
                    int daysLeft = (int) ((endTimeMillis - currTime) / (1000 * 60 * 60 * 24));
                    btnBuy.setEnabled(true);
                    btnBuy.setText("立即购买");
                    btnBuy.setBackgroundColor(Constant.getMaincolor());

                    tvIsStart.setText("秒杀中......");
                    tvCountDown.setText(daysLeft + "天后结束");

                    break;
            }

        }


        if (seckill.getProductInfo() != null) {
            SeckillModal.ProductInfoBean productInfo = seckill.getProductInfo();

            tvProName.setText(productInfo.getName() != null ? productInfo.getName() : "...");

            if (productInfo.getInfo() != null && !TextUtils.isEmpty(productInfo.getInfo())) {
                tvEmpty.setVisibility(View.GONE);
                wvKillDetail.setVisibility(View.VISIBLE);
                // Backslashes are stripped before StringTools.getNewContent processes the HTML. It
                // is then loaded with a null base URL as UTF-8 text/html.
                String content = StringTools.getNewContent(productInfo.getInfo().replace("\\",""));
                wvKillDetail.loadDataWithBaseURL(null, content, "text/html", "UTF-8", null);
            } else {
                tvEmpty.setVisibility(View.VISIBLE);
                wvKillDetail.setVisibility(View.GONE);
            }

            tvPriceOld.setText(productInfo.getPrice() != null ? "￥" + productInfo.getPrice() : "");
            AutoLineTextView.addLine(tvPriceOld);

            // Product info may be absent, and then pro_id keeps its previous value, "" on first
            // load.
            pro_id = productInfo.getProduct_id();
        }

        // Reads the visibility set at the top of this method, so the name styling is applied only
        // when the tag shows.
        if (tvIsSelf.getVisibility() == View.VISIBLE) {
            AutoLineTextView.setTwoMiss(tvProName);
        }
    }

    private void initBanner(List<ContentImageAdNavListVo> banners) {
        if (banners != null && banners.size() > 0) {
            // The first banner image also becomes the share poster picture.
            sharePic = banners.get(0).getImage();

            bvSkillPic.setAdapter(new ImageNormalAdapter2(activity, banners, 0));

            // Called only for a single image, so it applies only when there is one image to page
            // through.
            if (banners.size() == 1) {
                bvSkillPic.setHintGravity(-1);
            }
            bvSkillPic.setHintPadding(SizeUtil.dip2px(activity, 10), 0, SizeUtil.dip2px(activity, 10), SizeUtil.dip2px(activity, 10));
            // Banner taps do nothing.
            bvSkillPic.setOnBannerClickListener(new OnBannerClickListener() {
                @Override
                public void onItemClick(int position) {
                }
            });
        }
    }

    @OnClick({R.id.btn_close2, R.id.btn_minus2, R.id.btn_add2, R.id.btn_buy, R.id.ll_share_kill})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_close2:
                llAlertBuy2.setVisibility(View.GONE);
                break;
            // Both quantity buttons only show the one-unit limit. goPay always orders a quantity
            // of 1.
            case R.id.btn_minus2:
                ToastTools.showShort("秒杀商品限购一件");
                break;
            case R.id.btn_add2:
                ToastTools.showShort("秒杀商品限购一件");
                break;
            case R.id.ll_share_kill:
                // Reads the views' text at tap time, so the price includes its "￥" prefix and is
                // empty if the detail hasn't loaded.
                shareName = tvProName.getText().toString();
                sharePrice = tvPriceNew.getText().toString();
                display.goSharePoster(sharePic, shareName, sharePrice, "pages/seckill/index", seckill_id, "activity","seckill");

                break;
            case R.id.btn_buy:
                // The first tap opens the purchase panel, and a tap while it is open places the
                // order.
                if (llAlertBuy2.getVisibility() == View.GONE) {
                    llAlertBuy2.setVisibility(View.VISIBLE);
                } else {
                    goPay();
                }
                break;
        }
    }

    private void goPay() {
        // A null or empty sku_id means no matched spec. "0" passes here.
        if (sku_id != null && !sku_id.equals("")) {
            showProgressDialog();
            // Disabling the button stops repeated orders while the request is pending. Both
            // callbacks enable it again.
            btnBuy.setEnabled(false);
            controller.getSeckillOrder(pro_id, sku_id, 1, seckill_id, new IServiece.IString() {
                @Override
                public void success(String mOrderNO) {
                    btnBuy.setEnabled(true);
                    hideProgressDialog();
                    display.goOrderPay(mOrderNO);
                    // After handing the order number to the payment screen, this screen closes, so
                    // going back doesn't return to the sale page.
                    finish();
                }

                @Override
                public void faied(String msg) {
                    btnBuy.setEnabled(true);
                    hideProgressDialog();
                    ToastTools.showShort(msg);
                }
            });
        } else {
            ToastTools.showShort("请先选择规格");
        }
    }


}
