/*
 * Android screen for one presale product, whose id arrives as an intent extra: initData asks
 * ActivityController for the presale detail, and setView fills the banner, deposit, countdown,
 * stock, deadlines and HTML description, then picks a default SKU. Choosing a property value in
 * the expandable list calls findSku. findSku joins the chosen pid:vid pairs and matches them
 * against the SKU list, and applySku loads that SKU's stock and prices. The buy panel's minus and
 * add buttons rescale the deposit, total and final price by the count, and a second tap on the
 * order button creates the order and opens its payment page. The countdown is cancelled before
 * each restart and in onDestroy.
 */
package com.quaviren.dldp.activity;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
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
import com.quaviren.dldp.entity.PresaleDetail;
import com.quaviren.dldp.entity.PresaleInfoBean;
import com.quaviren.dldp.entity.PropertyListBean;
import com.quaviren.dldp.entity.SkuListBean;
import com.quaviren.dldp.utils.AutoLineTextView;
import com.quaviren.dldp.utils.DateUtils;
import com.quaviren.dldp.utils.SizeUtil;
import com.quaviren.dldp.utils.StringTools;
import com.quaviren.dldp.utils.TimeCountdown;
import com.quaviren.dldp.utils.ToastTools;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PresaleActivity extends BABaseActivity {
    @BindView(R.id.tv_is_self)
    TextView tvIsSelf;
    @BindView(R.id.bv_presale_pic)
    BannerView bvPresalePic;
    @BindView(R.id.tv_presale_pro_name)
    TextView tvPresaleProName;
    @BindView(R.id.btn_presale_share)
    LinearLayout btnPresaleShare;
    @BindView(R.id.tv_presale_front_money)
    TextView tvPresaleFrontMoney;
    @BindView(R.id.tv_presale_day)
    TextView tvPresaleDay;
    @BindView(R.id.tv_presale_hour)
    TextView tvPresaleHour;
    @BindView(R.id.tv_presale_minute)
    TextView tvPresaleMinute;
    @BindView(R.id.tv_presale_second)
    TextView tvPresaleSecond;
    @BindView(R.id.tv_presale_txt)
    TextView tvPresaleTxt;
    @BindView(R.id.tv_presale_ysgz)
    TextView tvPresaleYsgz;
    @BindView(R.id.tv_presale)
    TextView tvPresale;
    @BindView(R.id.tv_weikuan)
    TextView tvWeikuan;
    @BindView(R.id.tv_presale_reserve)
    TextView tvPresaleReserve;
    @BindView(R.id.tv_presale_stock)
    TextView tvPresaleStock;
    @BindView(R.id.tv_presale_spxq)
    TextView tvPresaleSpxq;
    @BindView(R.id.tv_presale_end)
    TextView tvPresaleEnd;
    @BindView(R.id.tv_reduce_weikuan)
    TextView tvReduceWeikuan;
    @BindView(R.id.tv_weikuan_end)
    TextView tvWeikuanEnd;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.tv_go_presale)
    TextView tvGoPresale;
    @BindView(R.id.webview_title_text)
    TextView webviewTitleText;
    @BindView(R.id.wv_presale_detail)
    WebView wvPresaleDetail;
    @BindView(R.id.iv_alert_preale_pic)
    ImageView ivAlertPrealePic;
    @BindView(R.id.tv_alert_presale_name)
    TextView tvAlertPresaleName;
    @BindView(R.id.tv_alert_zongjia)
    TextView tvAlertZongjia;
    @BindView(R.id.tv_alert_dingjin)
    TextView tvAlertDingjin;
    @BindView(R.id.btn_minus)
    ImageView btnMinus;
    @BindView(R.id.tv_alert_preale_count)
    TextView tvAlertPrealeCount;
    @BindView(R.id.btn_add)
    ImageView btnAdd;
    @BindView(R.id.btn_final_payment)
    TextView btn_final_payment;
    @BindView(R.id.tv_alert_daoshoujia)
    TextView tvAlertDaoshoujia;
    @BindView(R.id.ll_alert_presale_buy)
    LinearLayout llAlertPresaleBuy;
    @BindView(R.id.eplv_property)
    ExpandableListView eplv_property;
    @BindView(R.id.tv_presale_desc)
    TextView tv_presale_desc;

    /**
     * Created in initAction; initData uses it for the detail request and goOrder for the order
     * request.
     */
    private ActivityController controller;

    /**
     * Starts as the empty list given to the adapter; setView replaces it with the server's
     * property groups and passes the new list to the adapter.
     */
    private List<PropertyListBean> propertyBeanList;
    private ExpandCateAdapter expandCateAdapter;
    /**
     * SKUs of the product; each SKU's getProperties string is compared exactly with proper_str in
     * findSku.
     */
    private List<SkuListBean> skuBeanList;

    /**
     * Upper bound for the add button: first the presale amount, then the stock of the selected
     * SKU.
     */
    private int quantity = 0;
    /**
     * Deposit per unit, multiplied by the count shown in the buy panel.
     */
    private double front_money = 0;
    private double price = 0;
    private double privileged_cash = 0;
    /**
     * Always price minus privileged_cash, e.g. 100 - 20 = 80, shown as 240.00 for a count of 3.
     */
    private double buy_price = 0;
    /**
     * Formats every scaled amount with two decimals, e.g. 80 * 3 becomes "240.00".
     */
    private DecimalFormat df;
    private TimeCountdown.ICountDown countDown; // 当前倒计时，重新加载或关闭页面时停止

    /**
     * Intent extra key under which callers pass the presale id.
     */
    public static String presaleId_TAG = "PresaleId_TAG";

    private String presale_id;

    /**
     * Taken from the first banner image and handed to the share poster together with shareName and
     * sharePrice.
     */
    private String sharePic = "";
    private String shareName = "";
    private String sharePrice = "";
    /**
     * Sent with presale_id, sku_id and the count when the order is created.
     */
    private String product_id;

    /**
     * Stays empty until a SKU matches; goOrder sends whatever value it holds.
     */
    private String sku_id = "";
    /** The member's orders of this presale still to pay (user_count): 支付尾款 pays the last. */
    private List<Object> user_count;

    //sku处理
    private String pid; //属性id
    private String vid; // 选择属性id
    private String proper_str = ""; //组合顺序
    private String pid1; //属性id
    private String vid1; // 选择属性id
    /**
     * vid2 and pid2 fill the third slot of the pid:vid string; the loop in findSku reads that slot
     * only when there are at least three groups.
     */
    private String vid2 = "";
    private String pid2 = "";

    @Override
    protected int getContentLayout() {
        return R.layout.activity_presale;
    }

    @Override
    protected void initGui() {
        // Rounded background for the label that setView shows or hides.
        tvIsSelf.setBackground(SizeUtil.getRoundDrawable(tvIsSelf, 8, new int[]{5, 3, 5, 3}));
        tvPresaleFrontMoney.setBackgroundColor(Constant.getMaincolor());
        tvAlertDingjin.setTextColor(Constant.getMaincolor());
        tvPresaleTxt.setTextColor(Constant.getMaincolor());
        tvPresaleDay.setTextColor(Constant.getMaincolor());
        tvPresaleHour.setTextColor(Constant.getMaincolor());
        tvPresaleMinute.setTextColor(Constant.getMaincolor());
        tvPresaleSecond.setTextColor(Constant.getMaincolor());
        tvPresaleYsgz.setTextColor(Constant.getMaincolor());
        tvPresale.setTextColor(Constant.getMaincolor());
        tvWeikuan.setTextColor(Constant.getMaincolor());
        tvWeikuan.setBackground(SizeUtil.getStrokDrawable(tvWeikuan, new int[]{10, 5, 10, 5}));
        tvPresaleSpxq.setTextColor(Constant.getMaincolor());
        tvGoPresale.setBackgroundColor(Constant.getMaincolor());

        // Removes the default expand arrow from the property groups.
        eplv_property.setGroupIndicator(null);
    }

    @Override
    protected void initAction() {
        df = new DecimalFormat("0.00");

        Intent intent = getIntent();
        // Null when the starting intent carries no extra under presaleId_TAG.
        presale_id = intent.getStringExtra(presaleId_TAG);

        controller = new ActivityController();

        propertyBeanList = new ArrayList<>();
        expandCateAdapter = new ExpandCateAdapter(PresaleActivity.this, propertyBeanList);
        eplv_property.setAdapter(expandCateAdapter);

        // Returning true consumes the tap, so a group header never collapses the values that
        // refresh has expanded.
        eplv_property.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {

            public boolean onGroupClick(ExpandableListView parent, View v,
                                        int groupPosition, long id) {
                return true;
            }
        });

        // Called with the group index and the index of the value the user tapped in it.
        expandCateAdapter.setiGetId(new ExpandCateAdapter.IGetSku() {
            @Override
            public void getId(int groupid, int childid) {
                // findSku needs at least one group, because with none its substring call would get
                // a length of -1.
                if (propertyBeanList != null && propertyBeanList.size() > 0) {
                    SkuListBean bean = findSku(groupid, childid);
                    if (bean != null) {
                        applySku(bean);
                        // Totals use the count already in the buy panel; the deposit line is left
                        // as it was.
                        int count = Integer.parseInt(tvAlertPrealeCount.getText().toString());
                        tvAlertZongjia.setText("总价：￥" + df.format(price * count));
                        tvAlertDaoshoujia.setText("到手价：￥" + df.format(buy_price * count));
                    }

                }
            }
        });
    }

    /** Takes the SKU's id, stock, price and final price; the callers show the totals. */
    private void applySku(SkuListBean bean) {
        sku_id = bean.getSku_id();
        // The SKU quantity is a string; a value that is not an integer makes parseInt throw
        // NumberFormatException.
        quantity = Integer.parseInt(bean.getQuantity());
        // Goes through String.valueOf, so the parse works whatever type getPrice returns.
        price = Double.parseDouble(String.valueOf(bean.getPrice()));
        buy_price = price - privileged_cash;
    }

    /**
     * Records the tapped value for group 0, 1 or any later group (one shared slot), then joins the
     * first groups' pairs, at most three, into proper_str and returns the first SKU whose
     * properties equal it, or null.
     */
    private SkuListBean findSku(int gid, int cid) {
        switch (gid) {
            case 0:
                vid = propertyBeanList.get(gid).getValues().get(cid).getVid();
                break;
            case 1:
                vid1 = propertyBeanList.get(gid).getValues().get(cid).getVid();
                break;
            default:
                vid2 = propertyBeanList.get(gid).getValues().get(cid).getVid();
                break;
        }

        // Index i of both arrays belongs to group i, so the joined pairs follow the group order.
        String[] pidlist = {pid, pid1, pid2}, vidlist = {vid, vid1, vid2};

        SkuListBean skuListBean = null;

        proper_str = "";

        // Example: pid "1", vid "5", pid1 "2", vid1 "8" with two groups builds "1:5;2:8;".
        for (int i = 0; i < propertyBeanList.size() && i < pidlist.length; i++) {
            proper_str += (pidlist[i] + ":" + vidlist[i] + ";");
        }

        // Drops the trailing ";" so "1:5;2:8;" becomes "1:5;2:8", the form matched against the
        // SKUs.
        proper_str = proper_str.substring(0, proper_str.length() - 1);

        // With a null SKU list the loop does not run and null is returned.
        for (int i = 0; skuBeanList != null && i < skuBeanList.size(); i++) {
            if (skuBeanList.get(i).getProperties().equals(proper_str)) {
                skuListBean = skuBeanList.get(i);
                break;
            }
        }
        return skuListBean;
    }


    @Override
    protected void initData() {
        showProgressDialog();
        controller.getPresaleDetail(presale_id, new IServiece.IPresaleDetail() {
            @Override
            public void onSuccess(PresaleDetail presaleDetail) {
                setView(presaleDetail);
                hideProgressDialog();
            }

            @Override
            public void onFailure(String error) {
                ToastTools.showShort(error);
                hideProgressDialog();
            }
        });
    }

    /**
     * Fills every view from the response and sets the fields that the price, stock and order steps
     * read; a null detail changes nothing.
     */
    private void setView(PresaleDetail detail) {
        if (detail != null) {
            // The label is shown when is_self_support is 0 and hidden otherwise, including when
            // presale info is missing.
            if (detail.getPresale_info() != null && detail.getPresale_info().getIs_self_support() == 0) {
                tvIsSelf.setVisibility(View.VISIBLE);
            } else {
                tvIsSelf.setVisibility(View.GONE);
            }

            if (tvIsSelf.getVisibility() == View.VISIBLE) {
                AutoLineTextView.setTwoMiss(tvPresaleProName);
            }

            if (detail.getProductImages() != null && detail.getProductImages().size() > 0) {
                initBanner(detail.getProductImages());

                // The first product image also becomes the thumbnail of the buy panel.
                Glide.with(this)
                        .load(detail.getProductImages().get(0).getImage())
                        .placeholder(R.drawable.empty_default)
                        .error(R.drawable.empty_default)
                        .dontAnimate()
                        .into(ivAlertPrealePic);
            }

            if (detail.getPresale_info() != null) {
                PresaleInfoBean bean = detail.getPresale_info();
                webviewTitleText.setText(bean.getName() != null ? bean.getName() : "");
                tvPresaleFrontMoney.setText("预售定金：￥" + bean.getDingjin());
                front_money = bean.getDingjin();
                tvAlertDingjin.setText("￥" + bean.getDingjin());
                // Stops the previous countdown first, so a reload does not leave two timers
                // writing to the same views.
                TimeCountdown.cancel(countDown);
                TimeCountdown.getKanCountDown(Long.parseLong(bean.getEndtime()), countDown = new TimeCountdown.ICountDown() {
                    @Override
                    public void getCountDown(String time) {
                        // The time string is expected to carry at least four comma-separated
                        // parts: days, hours, minutes and seconds.
                        String[] parts = time.split(",");
                        tvPresaleDay.setText(parts[0]);
                        tvPresaleHour.setText(parts[1]);
                        tvPresaleMinute.setText(parts[2]);
                        tvPresaleSecond.setText(parts[3]);
                    }
                });
                tvPresaleProName.setText(bean.getProduct_name() != null ? bean.getProduct_name() : "");
                tvAlertPresaleName.setText(bean.getProduct_name() != null ? bean.getProduct_name() : "");
                shareName = bean.getProduct_name();
                sharePrice = bean.getPrice() + "";
                product_id = bean.getProduct_id();
                tvPresaleReserve.setText("已定：" + (bean.getPresale_person() != null ? bean.getPresale_person() : "0"));
                tvPresaleStock.setText("库存：" + (bean.getPresale_amount() != null ? bean.getPresale_amount() : "0"));
                // Stock cap until a SKU is applied; a missing amount gives 0, so the add button
                // then always shows the out-of-stock toast.
                quantity = Integer.parseInt(bean.getPresale_amount() != null ? bean.getPresale_amount() : "0");
                // Appending "000" to the seconds value turns it into a millisecond string before
                // formatting.
                tvPresaleEnd.setText("预定截止：" + DateUtils.formatDate(bean.getEndtime() + "000"));
                tvReduceWeikuan.setText("【减现金】：尾款可减免￥" + bean.getPrivileged_cash());
                // privileged_cash changes only when the reduction is non-zero; the ▼ marker added
                // here is what lets a tap on the deadline toggle the reduction line.
                if (bean.getPrivileged_cash() != 0) {
                    privileged_cash = bean.getPrivileged_cash();
                    tvWeikuan.setVisibility(View.VISIBLE);
                    tvWeikuan.setText("减" + bean.getPrivileged_cash());
                    tvWeikuanEnd.setText("尾款截止：" + (bean.getFinal_paytime() != null ? DateUtils.formatDate(bean.getFinal_paytime() + "000") : "") + "  ▼");
                } else {
                    tvWeikuan.setVisibility(View.GONE);
                    tvWeikuanEnd.setText("尾款截止：" + (bean.getFinal_paytime() != null ? DateUtils.formatDate(bean.getFinal_paytime() + "000") : ""));
                }
                tv_presale_desc.setText(bean.getDescription() != null ? bean.getDescription() : "请尽快支付尾款");
                if (bean.getInfo() != null) {
                    tvEmpty.setVisibility(View.GONE);
                    // Backslashes are removed from the HTML before StringTools.getNewContent and
                    // loading with a null base URL.
                    wvPresaleDetail.loadDataWithBaseURL(null, StringTools.getNewContent(bean.getInfo().replace("\\", "")), "text/html", "UTF-8", null);
                } else {
                    tvEmpty.setVisibility(View.VISIBLE);
                }
                user_count = bean.getUser_count();
                // The final-payment button appears only when the member has unpaid orders, which
                // keeps the user_count lookup in onViewClicked from running on an empty list.
                if (bean.getUser_count() != null && bean.getUser_count().size() > 0) {
                    btn_final_payment.setVisibility(View.VISIBLE);
                } else {
                    btn_final_payment.setVisibility(View.GONE);
                }
                price = bean.getPrice();
                // Single-unit amounts are concatenated as raw doubles, e.g. 100 - 20 shows
                // "到手价：￥80.0", not the df format.
                tvAlertZongjia.setText("总价：￥" + price);
                buy_price = price - privileged_cash;
                tvAlertDaoshoujia.setText("到手价：￥" + buy_price);
            }

            // property_list and sku_list are preferred; propertyList and skuList are used only
            // when no groups came from the first pair.
            if (detail.getProperty_list() != null && detail.getProperty_list().size() > 0) {
                propertyBeanList = detail.getProperty_list();
                skuBeanList = detail.getSku_list();
            }

            if (propertyBeanList.size() == 0 && detail.getPropertyList() != null && detail.getPropertyList().size() > 0) {
                propertyBeanList = detail.getPropertyList();
                skuBeanList = detail.getSkuList();
            }

            if (propertyBeanList.size() > 0) {
                eplv_property.setVisibility(View.VISIBLE);
                expandCateAdapter.setGroupList(propertyBeanList);
                expandCateAdapter.refresh(eplv_property);//展开
                proper_str = "";
                // The default selection is the first value of each group; any group after the
                // first two writes slot 2 from group index 2.
                for (int i = 0; i < propertyBeanList.size(); i++) {
                    switch (i) {
                        case 0:
                            pid = propertyBeanList.get(0).getPid();
                            vid = propertyBeanList.get(0).getValues().get(0).getVid();
                            break;
                        case 1:
                            pid1 = propertyBeanList.get(1).getPid();
                            vid1 = propertyBeanList.get(1).getValues().get(0).getVid();
                            break;
                        default:
                            pid2 = propertyBeanList.get(2).getPid();
                            vid2 = propertyBeanList.get(2).getValues().get(0).getVid();
                            break;
                    }
                }
                if (skuBeanList != null) {
                    // findSku(0, 0) sets group 0 to its first value again, so the lookup uses
                    // exactly the defaults chosen above.
                    SkuListBean skuBean = findSku(0, 0);
                    if (skuBean != null) {
                        applySku(skuBean);
                        tvAlertZongjia.setText("总价：￥" + price);
                        tvAlertDaoshoujia.setText("到手价：￥" + buy_price);
                    }
                }
            } else {
                eplv_property.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Sets the share picture to the first image, fills the banner and pads its indicator by 10dp
     * on the left, right and bottom.
     */
    private void initBanner(List<ContentImageAdNavListVo> list) {
        if (list != null && list.size() > 0) {
            sharePic = list.get(0).getImage();
            bvPresalePic.setAdapter(new ImageNormalAdapter2(activity, list, 0));
            if (list.size() == 1) {
                bvPresalePic.setHintGravity(-1);
            }
            bvPresalePic.setHintPadding(SizeUtil.dip2px(activity, 10),
                    0, SizeUtil.dip2px(activity, 10), SizeUtil.dip2px(activity, 10));
            bvPresalePic.setOnBannerClickListener(new OnBannerClickListener() {
                @Override
                public void onItemClick(int position) {

                }
            });
        }
    }

    /**
     * Handles the count buttons, the buy panel, sharing, the final-payment deadline toggle and the
     * final-payment button.
     */
    @OnClick({R.id.btn_minus, R.id.btn_add, R.id.tv_go_presale, R.id.btn_presale_share
            , R.id.tv_weikuan_end, R.id.btn_presale_close, R.id.btn_final_payment})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_minus:
                int count = Integer.parseInt(tvAlertPrealeCount.getText().toString());
                // The count never drops below 1, e.g. going from 2 to 1 with a deposit of 50 shows
                // "￥50.00".
                if (count > 1) {
                    count--;
                    tvAlertPrealeCount.setText(count + "");
                    tvAlertDingjin.setText("￥" + df.format(front_money * count));
                    tvAlertZongjia.setText("总价：￥" + df.format(price * count));
                    tvAlertDaoshoujia.setText("到手价：￥" + df.format(buy_price * count));
                }
                break;
            case R.id.btn_add:
                int count2 = Integer.parseInt(tvAlertPrealeCount.getText().toString());
                // The count rises only while it is below quantity, e.g. with quantity 3 a tap at 3
                // shows "已超出库存".
                if (count2 < quantity) {
                    count2++;
                    tvAlertPrealeCount.setText(count2 + "");
                    tvAlertDingjin.setText("￥" + df.format(front_money * count2));
                    tvAlertZongjia.setText("总价：￥" + df.format(price * count2));
                    tvAlertDaoshoujia.setText("到手价：￥" + df.format(buy_price * count2));
                } else {
                    ToastTools.showShort("已超出库存");
                }
                break;
            case R.id.tv_go_presale:
                // The first tap only opens the buy panel; a tap while it is open places the order
                // with the shown count.
                if (llAlertPresaleBuy.getVisibility() == View.GONE) {
                    llAlertPresaleBuy.setVisibility(View.VISIBLE);
                } else {
                    int num = Integer.parseInt(tvAlertPrealeCount.getText().toString());
                    goOrder(num);
                }
                break;
            case R.id.btn_presale_share:
                // Passes the presale page route and presale_id so the poster leads back to this
                // presale.
                display.goSharePoster(sharePic, shareName, sharePrice, "pages/presale/index", presale_id, "activity", "presale");
                break;
            case R.id.tv_weikuan_end:
                // The toggle works only when setView added ▼, that is when a reduction exists.
                if (tvWeikuanEnd.getText().toString().contains("▼")) {
                    if (tvReduceWeikuan.getVisibility() == View.GONE) {
                        tvReduceWeikuan.setVisibility(View.VISIBLE);
                    } else {
                        tvReduceWeikuan.setVisibility(View.GONE);
                    }
                }
                break;
            case R.id.btn_presale_close:
                llAlertPresaleBuy.setVisibility(View.GONE);
                break;
            // The last user_count entry is read as a Map and its order_no value is passed on as a
            // string.
            case R.id.btn_final_payment:
                // The pay page of the deposit order, which asks for the stage the order is at.
                display.goOrderPay(String.valueOf(((Map<?, ?>) user_count.get(user_count.size() - 1)).get("order_no")));
                break;
        }
    }

    /**
     * Disables the order button while the request runs, so repeated taps cannot create several
     * orders, and enables it again in both callbacks.
     */
    private void goOrder(int num) {
        showProgressDialog();
        tvGoPresale.setEnabled(false);
        controller.getPresaleOrder(presale_id, product_id, sku_id, num, new IServiece.IString() {
            @Override
            public void success(String order_id) {
                tvGoPresale.setEnabled(true);
                hideProgressDialog();
                // Opens the payment page for the new order and closes this screen.
                display.goOrderPay(order_id);
                finish();
            }

            @Override
            public void faied(String error) {
                tvGoPresale.setEnabled(true);
                hideProgressDialog();
                ToastTools.showShort(error);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so its callback no longer updates views after the screen is
        // destroyed.
        TimeCountdown.cancel(countDown);
        super.onDestroy();
    }
}
