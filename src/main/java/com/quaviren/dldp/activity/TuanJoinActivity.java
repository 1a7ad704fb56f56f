/*
 * Shows a group-buy join page: the product, the team's buyers, two HTML description tabs, and a
 * buy popup where the user picks a SKU and quantity before ordering. initAction reads the three
 * ids from the intent, creates the controller, and wires both list adapters. initData must run
 * after it, because it uses that controller. initData fetches the group info; setView fills the
 * page and then calls setAlert, which reads the product fields setView cached. Clicks then toggle
 * overlays, clamp the quantity to limitCount, and send the chosen sku_id and quantity to goOrder,
 * which opens the payment page and closes this screen.
 */
package com.quaviren.dldp.activity;

import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.quaviren.dldp.R;
import com.quaviren.dldp.activity.base.BABaseActivity;
import com.quaviren.dldp.adapter.ExpandCateAdapter;
import com.quaviren.dldp.adapter.TuanBuyerRvAdap;
import com.quaviren.dldp.constants.Constant;
import com.quaviren.dldp.controller.ActivityController;
import com.quaviren.dldp.controller.IServiece;
import com.quaviren.dldp.entity.PropertyListBean;
import com.quaviren.dldp.entity.SkuListBean;
import com.quaviren.dldp.entity.TuanModal;
import com.quaviren.dldp.utils.AutoLineTextView;
import com.quaviren.dldp.utils.CircularImage;
import com.quaviren.dldp.utils.SizeUtil;
import com.quaviren.dldp.utils.StringTools;
import com.quaviren.dldp.utils.ToastTools;

import java.util.ArrayList;
import java.util.List;

public class TuanJoinActivity extends BABaseActivity {


    /**
     * Intent extra keys for the three ids that initAction reads; other screens must put the ids
     * under these same keys.
     */
    public  static  String tuanId_TAG = "tuanId_TAG";
    public  static  String teamId_TAG = "teamId_TAG";
    public  static  String itemId_TAG = "itemId_TAG";
    @BindView(R.id.webview_title_text)
    TextView webviewTitleText;

    @BindView(R.id.btn_team_people)
    RelativeLayout btnTeamPeople;
    @BindView(R.id.tv_tuan_type_title)
    TextView tvTuanTypeTitle;
    @BindView(R.id.iv_user_icon)
    CircularImage ivUserIcon;
    @BindView(R.id.tv_tuan_has_person)
    TextView tvTuanHasPerson;
    @BindView(R.id.tv_tuan_lack_people)
    TextView tvTuanLackPeople;
    @BindView(R.id.iv_tuan_pro_pic)
    ImageView ivTuanProPic;
    @BindView(R.id.tv_tuan_pro_name)
    TextView tvTuanProName;
    @BindView(R.id.tv_tuan_pro_price)
    TextView tvTuanProPrice;
    @BindView(R.id.tv_tuan_pro_quantity)
    TextView tvTuanProQuantity;
    @BindView(R.id.tv_tuanzhang)
    TextView tvTuanzhang;
    @BindView(R.id.btn_laren)
    TextView btnLaren;
    @BindView(R.id.btn_cantuan)
    TextView btnCantuan;
    @BindView(R.id.btn_tuan_desc)
    LinearLayout btnTuanDesc;

    @BindView(R.id.btn_tuan_tab_pro_desc)
    TextView btnTuanTabProDesc;
    @BindView(R.id.btn_tuan_tab_join_desc)
    TextView btnTuanTabJoinDesc;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.wv_tuan_desc)
    WebView wvTuanDesc;

    /**
     * Ids taken from the intent, or null when an extra is absent; they are passed unchanged to
     * getTuanInfo, getTuanOrder and the share poster.
     */
    private  String tuanId;
    private  String teamId;
    private  String itemId;

    private ActivityController controller;

    /**
     * Starts as the empty list handed to the adapter; setView later points this field at the
     * fetched list and passes it to the adapter through setList.
     */
    private List<TuanModal.BuyListBean> buy_list;
    private TuanBuyerRvAdap tuanBuyerRvAdap;

    /**
     * Product image, name and price cached by setView, then read by setAlert and by the share
     * action.
     */
    private  String proName;
    private  String proPrice;
    private  String proPic;

    /**
     * HTML for the two description tabs; the empty default makes loadWebInfo show the empty view
     * until data arrives.
     */
    private  String pro_info = "";
    private  String act_info = "";
    /**
     * Selected description tab: 1 is the product info, and any other value (2 here) is the join
     * intro. setButtonStyle colours the tabs from it.
     */
    private  int current = 1;
    /**
     * Per-buyer purchase cap, 1 until buyer_quota is parsed. It is the upper bound in
     * getInputNumber and for the add button.
     */
    private  int limitCount = 1;
    /**
     * Stock text from the product, shown in the buy popup when the group has no SKU list.
     */
    private  String quantity= "";





    @BindView(R.id.tv_alert_tuan_team_tuanzhang)
    TextView tvAlertTuanTeamTuanzhang;
    @BindView(R.id.iv_alert_tuan_team_tuanzhang_icon)
    CircularImage ivAlertTuanTeamTuanzhangIcon;
    @BindView(R.id.tv_alert_tuan_team_tuanzhang_name)
    TextView tvAlertTuanTeamTuanzhangName;
    @BindView(R.id.tv_alert_tuan_team_tuanzhang_time)
    TextView tvAlertTuanTeamTuanzhangTime;
    @BindView(R.id.rv_alert_tuan_team)
    RecyclerView rvAlertTuanTeam;
    @BindView(R.id.btn_alert_tuan_team_close)
    View btnAlertTuanTeamClose;
    @BindView(R.id.ll_alert_tuan_team)
    LinearLayout llAlertTuanTeam;
    @BindView(R.id.btn_close)
    View btnClose;
    @BindView(R.id.tv_tuan_alert_title)
    TextView tvTuanAlertTitle;
    @BindView(R.id.iv_alert_pic)
    ImageView ivAlertPic;
    @BindView(R.id.tv_alert_name)
    TextView tvAlertName;

    @BindView(R.id.tv_alert_price)
    TextView tvAlertPrice;
    @BindView(R.id.tv_alert_quantity)
    TextView tvAlertQuantity;
    @BindView(R.id.tv_alert_limit)
    TextView tvAlertLimit;
    @BindView(R.id.eplv_property)
    ExpandableListView eplvProperty;
    @BindView(R.id.btn_minus)
    ImageView btnMinus;
    @BindView(R.id.et_alert_number)
    EditText etAlertNumber;
    @BindView(R.id.btn_add)
    ImageView btnAdd;
    @BindView(R.id.btn_alert_gobuy)
    Button btnAlertGobuy;
    @BindView(R.id.tv_alert_tuan_desc)
    TextView tvAlertTuanDesc;
    @BindView(R.id.btn_alert_tuan_desc_close)
    View btnAlertTuanDescClose;
    @BindView(R.id.ll_alert_tuan_desc)
    LinearLayout llAlertTuanDesc;
    /**
     * The buy popup: btn_cantuan shows it and btn_close hides it.
     */
    @BindView(R.id.ll_alert_buy)
    LinearLayout llAlertTuan;
    @BindView(R.id.tv_alert_tuan_desc_title)
    TextView tvAlertTuanDescTitle;
    @BindView(R.id.tv_alert_desc)
    TextView tvAlertDesc;


    /**
     * Replaced by the fetched property groups in setAlert; skuBeanList stays null until then.
     */
    private List<PropertyListBean> propertyBeanList;
    private List<SkuListBean> skuBeanList;
    private ExpandCateAdapter expandCateAdapter;
    @Override
    protected int getContentLayout() {
        return R.layout.activity_tuan_join;
    }

    @Override
    protected void initGui() {
        // Binding must come first, because every view field used below is null until ButterKnife
        // fills it.
        ButterKnife.bind(this);
        // Applies the app's main colour to headers, prices and buttons, so the page follows the
        // configured theme.
        tvTuanTypeTitle.setBackgroundColor(Constant.getMaincolor());
        tvTuanHasPerson.setTextColor(Constant.getMaincolor());
        tvTuanProPrice.setTextColor(Constant.getMaincolor());
        tvTuanzhang.setBackgroundColor(Constant.getMaincolor());
        btnLaren.setBackground(SizeUtil.getRoundDrawable(btnLaren, 10, new int[]{0, 20, 0, 20}));
        btnCantuan.setBackground(SizeUtil.getStrokDrawable(btnCantuan, new int[]{10, 0, 20, 0, 20}));
        btnCantuan.setTextColor(Constant.getMaincolor());
        btnTuanTabProDesc.setTextColor(Constant.getMaincolor());
        tvAlertTuanTeamTuanzhang.setBackgroundColor(Constant.getMaincolor());
        tvTuanAlertTitle.setTextColor(Constant.getMaincolor());
        tvAlertPrice.setTextColor(Constant.getMaincolor());
        btnAlertGobuy.setBackgroundColor(Constant.getMaincolor());
        tvAlertTuanDescTitle.setTextColor(Constant.getMaincolor());
        // Fixed title and rules text for the group-buy explanation popup, which opens through
        // btn_tuan_desc.
        tvAlertTuanDescTitle.setText("拼团说明");
        tvAlertTuanDesc.setText("1、首选必须选择一个类型团（不限/限定人次）\n\n2、在活动有效期，邀请好友来参团\n\n3、限制人次达标成团后分别发货给团成员\n\n4、无法满足成团人次，则退还拼团货款\n\n5、不限人次的玩法：以最终拼团人次确定成团价格\n\n6、不限人次团长可随时结束拼团，并退回参团价和成团价差额");
    }
    @Override
    protected void initAction() {

        tuanId = getIntent().getStringExtra(tuanId_TAG);
        teamId = getIntent().getStringExtra(teamId_TAG);
        itemId = getIntent().getStringExtra(itemId_TAG);
        // The controller must exist before initData, which calls it.
        controller = new ActivityController();


        buy_list = new ArrayList<>();
        // The adapter starts on an empty list, so the team popup is empty until setView supplies
        // buyers.
        tuanBuyerRvAdap = new TuanBuyerRvAdap(activity, buy_list);
        rvAlertTuanTeam.setLayoutManager(new LinearLayoutManager(activity));
        rvAlertTuanTeam.setAdapter(tuanBuyerRvAdap);



        propertyBeanList = new ArrayList<>();
        // The property adapter starts empty; setAlert gives it the real groups and refreshes the
        // list.
        expandCateAdapter = new ExpandCateAdapter(this, propertyBeanList);
        eplvProperty.setAdapter(expandCateAdapter);
        //屏蔽手机点击展开功能
        eplvProperty.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // Returning true marks the group click as handled, so the list's default expand
                // and collapse toggle never runs.
                return true;
            }
        });
        expandCateAdapter.setiGetId(new ExpandCateAdapter.IGetSku() {
            @Override
            public void getId(int grouPosition, int childPosition) {
                // Group 0 writes vid, group 1 writes vid1, and every later group writes vid2. This
                // follows the same slot order that findSku packs into its arrays. Price, stock
                // and sku_id take the SKU matching the new combination. When none matches, they
                // are cleared.
                if (propertyBeanList != null  && propertyBeanList.size() > 0){
                    switch (grouPosition){
                        case 0:
                            vid = propertyBeanList.get(0).getValues().get(childPosition).getVid();
                            break;
                        case 1:
                            vid1 = propertyBeanList.get(1).getValues().get(childPosition).getVid();
                            break;
                        default:
                            vid2 = propertyBeanList.get(grouPosition).getValues().get(childPosition).getVid();
                            break;
                    }
                    // The SKU is looked up by the full combination of current slots, not only the
                    // group just tapped. If skuBeanList is still null, findSku returns null and
                    // the fields are cleared.
                    SkuListBean sku = findSku(skuBeanList, propertyBeanList);
                    if (null != sku){
                        TuanJoinActivity.this.sku_id = sku.getSku_id();
                        tvAlertPrice.setText("￥" + sku.getPrice());
                        tvAlertQuantity.setText("库存：" + sku.getQuantity());
                    } else {
                        TuanJoinActivity.this.sku_id = "";
                        tvAlertPrice.setText("");
                        tvAlertQuantity.setText("");
                    }
                }
            }
        });
    }

    @Override
    protected void initData() {
        showProgressDialog();
        // The request is asynchronous. The progress dialog is hidden on both success and failure,
        // and on failure the server message is shown as a toast.
        controller.getTuanInfo(tuanId, itemId, teamId, new IServiece.ITuanDetail() {
            @Override
            public void onSuccess(TuanModal tuanInfo) {
                setView(tuanInfo);
                hideProgressDialog();
            }

            @Override
            public void onFailure(String msg) {
                hideProgressDialog();
                ToastTools.showShort(msg);
            }
        });
    }

    /**
     * Each section is filled only when its part of the response is non-null; otherwise those views
     * keep their layout defaults.
     */
    private void setView(TuanModal tuanInfo) {
        if (tuanInfo != null){
            if (tuanInfo.getTitle() != null){
                webviewTitleText.setText(tuanInfo.getTitle());
            }
            if (tuanInfo.getTuan_team() != null){
                TuanModal.TuanTeamBean tuanTeam = tuanInfo.getTuan_team();
                if (tuanTeam.getType_txt() != null){
                    tvTuanTypeTitle.setText(tuanTeam.getType_txt());
                }
                tvTuanHasPerson.setText("已参团" + tuanTeam.getOrder_number() + "人");
                // The remaining count is capacity minus joined. For example, number 5 and
                // order_number 3 show "还差2人", while a result of exactly 0 shows only "拼团中".
                int leftCount = tuanTeam.getNumber() - tuanTeam.getOrder_number();
                if (leftCount == 0){
                    tvTuanLackPeople.setText("拼团中");
                }else {
                    tvTuanLackPeople.setText("拼团中，还差" + leftCount + "人");
                }
            }
            if (tuanInfo.getProduct() != null){
                TuanModal.ProductBean product = tuanInfo.getProduct();
              Glide.with(activity).load(product.getImage()).placeholder(R.drawable.empty_default).error(R.drawable.empty_default).into(ivTuanProPic);
                tvTuanProName.setText((null != product.getProduct_name()) ? product.getProduct_name() : "");
                tvTuanProPrice.setText((null != product.getPrice()) ? "￥" + product.getPrice() : "");
                // Falls back to "0" when the stock is null; the raw value, which may be null, is
                // still cached in quantity.
                tvTuanProQuantity.setText("库存:" + ( null != product.getQuantity() ? product.getQuantity() : "0"));
                // limitCount changes only for a non-empty quota, so an empty quota keeps the
                // previous cap (1 on first load).
                if (!TextUtils.isEmpty(product.getBuyer_quota()))
                    limitCount = Integer.parseInt(product.getBuyer_quota());
                quantity = product.getQuantity();
                pro_info = product.getInfo();
                act_info = product.getIntro();
                proPic = product.getImage();
                proName = product.getProduct_name();
                proPrice = product.getPrice();
                // Loads the product info into the web view, matching the default tab (current =
                // 1).
                loadWebInfo(pro_info);
            }
            // The first buyer is used as the team header on both the page and the team popup:
            // avatar, nickname, open time, and the leader tag if that buyer is the leader.
            if (tuanInfo.getBuy_list() != null && tuanInfo.getBuy_list().size() > 0){
                buy_list = tuanInfo.getBuy_list();
                btnTeamPeople.setVisibility(View.VISIBLE);
                Glide.with(activity).load(buy_list.get(0).getAvatar()).placeholder(R.drawable.empty_default).error(R.drawable.empty_default).into(ivUserIcon);
                Glide.with(activity).load(buy_list.get(0).getAvatar()).placeholder(R.drawable.empty_default).error(R.drawable.empty_default).into(ivAlertTuanTeamTuanzhangIcon);
                tvTuanzhang.setVisibility(buy_list.get(0).isIs_leader() ? View.VISIBLE : View.GONE);
                tvAlertTuanTeamTuanzhangName.setText(buy_list.get(0).getNickname());
                tvAlertTuanTeamTuanzhangTime.setText(buy_list.get(0).getAdd_time_txt() + "  开团");
                // Hands the fetched list to the adapter created in initAction, so the team popup
                // lists every buyer.
                tuanBuyerRvAdap.setList(buy_list);
            }else {
                btnTeamPeople.setVisibility(View.GONE);
            }
            // setAlert runs last because it reads proPic, proName, proPrice, quantity and
            // limitCount, all set above. Without a config, sku_id keeps its "" default and no
            // property group is preselected.
            if (tuanInfo.getTuan_config() != null)
                setAlert(tuanInfo, tuanInfo.getTuan_config());
        }
    }

    /**
     * One handler serves every listed view, dispatching on the view id.
     */
    @OnClick({R.id.btn_tuan_desc, R.id.btn_close,  R.id.btn_tuan_tab_pro_desc, R.id.btn_tuan_tab_join_desc, R.id.btn_cantuan, R.id.btn_laren, R.id.btn_team_people, R.id.btn_minus, R.id.btn_add, R.id.btn_alert_gobuy, R.id.btn_alert_tuan_team_close, R.id.btn_alert_tuan_desc_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_team_people:
                llAlertTuanTeam.setVisibility(View.VISIBLE);
                break;
            case R.id.btn_alert_tuan_team_close:
                llAlertTuanTeam.setVisibility(View.GONE);
                break;
            case R.id.btn_close:
                llAlertTuan.setVisibility(View.GONE);
                break;
            case R.id.btn_minus:
                // Works from the clamped value, so a typed 9 with limitCount 3 reads as 3 and
                // becomes 2. At 1 nothing changes, so the quantity never drops below 1.
                int minusNum = getInputNumber();
                if (minusNum > 1){
                    minusNum--;
                    etAlertNumber.setText(minusNum + "");
                }
                break;
            case R.id.btn_add:
                int num = getInputNumber();
                // For example, with limitCount 3 the field goes from 2 to 3, and at 3 further taps
                // do nothing.
                if (num < limitCount){
                    etAlertNumber.setText((num+1) + "");
                }
                break;
            case R.id.btn_alert_gobuy:
                // The order uses the clamped quantity, not the raw text, so an empty or
                // out-of-range entry is sent as a value between 1 and limitCount.
                goOrder(getInputNumber());
                break;
            case R.id.btn_cantuan:
                llAlertTuan.setVisibility(View.VISIBLE);
                break;
            case R.id.btn_laren:
                // The share scene string joins the three ids with commas and ends with a literal
                // 1. The price is prefixed with the yen sign.
                display.goSharePoster(proPic, proName, "￥"+proPrice, "pages/join/index", tuanId+","+itemId+","+teamId+","+1, "activity", "tuan");
                break;
            case R.id.btn_tuan_desc:
                llAlertTuanDesc.setVisibility(View.VISIBLE);
                break;
            case R.id.btn_alert_tuan_desc_close:
                llAlertTuanDesc.setVisibility(View.GONE);
                break;
            case R.id.btn_tuan_tab_pro_desc:{
                // Each tab sets current before restyling, because setButtonStyle reads it, and
                // then loads that tab's HTML.
                current = 1;
                setButtonStyle();
                loadWebInfo(pro_info);
            }
            break;
            case R.id.btn_tuan_tab_join_desc:{
                current = 2;
                setButtonStyle();
                loadWebInfo(act_info);
            }
            break;
            default:
                break;
        }
    }

    /**
     * Reads the typed quantity, falling back to 1 when it is empty or unreadable, and keeps it
     * between 1 and limitCount.
     */
    private int getInputNumber() {
        int number;
        try {
            number = Integer.parseInt(etAlertNumber.getText().toString().trim());
        } catch (NumberFormatException e) {
            number = 1;
        }
        // The max is applied last, so the result is at least 1 even when limitCount is below 1.
        // For example, "0" gives 1, and "7" with limitCount 5 gives 5.
        return Math.max(1, Math.min(number, limitCount));
    }

    /**
     * The buy button is disabled while the order request runs so repeated taps send no extra
     * requests, and both callbacks enable it again. On success the returned URL opens the payment
     * page and this activity finishes.
     */
    private void goOrder(int number) {
        showProgressDialog();
        btnAlertGobuy.setEnabled(false);
        controller.getTuanOrder(tuanId, itemId, sku_id, number, teamId, new IServiece.IString() {
            @Override
            public void success(String url) {
                hideProgressDialog();
                btnAlertGobuy.setEnabled(true);
                display.goOrderPay(url);
                finish();
            }

            @Override
            public void faied(String msg) {
                hideProgressDialog();
                btnAlertGobuy.setEnabled(true);
                ToastTools.showShort(msg);
            }
        });
    }

    /**
     * Three property slots: slot 0 for the first group, slot 1 for the second, slot 2 for the
     * third. setAlert fills them with each group's first value, and the selection callback
     * overwrites the vids.
     */
    private String pid;
    private String pid1;
    private String pid2 = "";
    private String vid;
    private String vid1;
    private String vid2 = "";
    /**
     * Sent with the order: a SKU id from the list, "0" when the group has no SKUs, or "" when the
     * current combination matches none.
     */
    private String sku_id = "";
    private String proper_str = "";
    /**
     * Builds a "pid:vid" pair for each of the first min(group count, 3) slots, joined by
     * semicolons. For example, two groups with pid 1/vid 10 and pid 2/vid 20 give "1:10;2:20". It
     * returns the first SKU whose properties string is exactly equal to that, or null.
     */
    private SkuListBean findSku(List<SkuListBean> list, List<PropertyListBean> propertyBeans) {
        SkuListBean skuBean = null;
        String[] pidArr = {pid, pid1, pid2};
        String[] vidArr = {vid, vid1, vid2};
        proper_str = "";
        for (int i = 0; i < propertyBeans.size() && i < pidArr.length; i++) {
            proper_str += pidArr[i] + ":" + vidArr[i] + ";";
        }
        // Drops the trailing semicolon left by the loop so the string can match the SKU format.
        proper_str = proper_str.substring(0, proper_str.length() - 1);
        for (int i = 0; list != null && i < list.size(); i++) {
            // The comparison is an exact string match, so the pairs must appear in the same group
            // order the server uses in properties.
            if (list.get(i).getProperties().equals(proper_str)) {
                skuBean = list.get(i);
                break;
            }
        }
        return skuBean;
    }


    private void setAlert(TuanModal tuanInfo, TuanModal.TuanConfigBean tuanConfig) {
        tvTuanAlertTitle.setText(tuanInfo.getTitle());
        // A grade_type of 0 selects the open-count rules text below, and any other value selects
        // the fixed-count rules text.
        int grade_type = tuanConfig.getGrade_type();
        Glide.with(activity).load(proPic).placeholder(R.drawable.empty_default).error(R.drawable.empty_default).into(ivAlertPic);
        tvAlertName.setText(proName);
        // Shows the purchase cap within the label in the main colour, using the limitCount that
        // setView already parsed.
        AutoLineTextView.setSomeColor(tvAlertLimit, Constant.getMaincolor(), "购买数量(限购", "" + limitCount,"件)");

        if (grade_type == 0)
            tvAlertDesc.setText("1、开团或参团需预付起步价\n\n2、最终参团价由最终参团人次决定\n\n3、不限团团长可随时结束拼团\n\n4、拼团结束后，退还起步价和成团差额");
        else
            tvAlertDesc.setText("1、本团为限定人次拼团\n\n2、人次达标即可拼团\n\n3、拼团结束时人次未达标，即失败，退还金额");

        if (tuanInfo.getProperty_list() != null && tuanInfo.getProperty_list().size() > 0){
            eplvProperty.setVisibility(View.VISIBLE);
            propertyBeanList = tuanInfo.getProperty_list();
            skuBeanList = tuanInfo.getSku_list();
            expandCateAdapter.setGroupList(propertyBeanList);
            expandCateAdapter.refresh(eplvProperty);
            proper_str = "";
            // Preselects the first value of every group so findSku has a complete combination
            // before the user picks anything.
            for (int i = 0; i < propertyBeanList.size(); i++) {
                switch (i){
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
        } else {
            eplvProperty.setVisibility(View.GONE);
        }
        // The first SKU sets the initial price, stock and sku_id. With no SKUs, the popup falls
        // back to the product price and stock and sends "0" as the SKU id.
        if (tuanInfo.getSku_list() != null && tuanInfo.getSku_list().size() > 0){
            sku_id = tuanInfo.getSku_list().get(0).getSku_id();
            tvAlertPrice.setText("￥" + tuanInfo.getSku_list().get(0).getPrice());
            tvAlertQuantity.setText("库存：" + tuanInfo.getSku_list().get(0).getQuantity());
        } else {
            sku_id = "0";
            tvAlertPrice.setText("￥" + proPrice);
            tvAlertQuantity.setText("库存：" + quantity);
        }
    }

    /**
     * Highlights the selected tab in the main colour and greys the other, based on current.
     */
    private void setButtonStyle() {
        if (current == 1){
            btnTuanTabProDesc.setTextColor(Constant.getMaincolor());
            btnTuanTabJoinDesc.setTextColor(getResources().getColor(R.color.black_666));
        }else {
            btnTuanTabJoinDesc.setTextColor(Constant.getMaincolor());
            btnTuanTabProDesc.setTextColor(getResources().getColor(R.color.black_666));
        }
    }

    /**
     * Shows the web view with the given HTML, or the empty-state text when the HTML is null or
     * empty. Backslashes are stripped before StringTools.getNewContent processes the content.
     */
    private void loadWebInfo(String info) {
        if (info != null && !TextUtils.isEmpty(info)){
            wvTuanDesc.setVisibility(View.VISIBLE);
            tvEmpty.setVisibility(View.GONE);
            info = info.replace("\\","");
            info = StringTools.getNewContent(info);
            // The charset is passed as the encoding, so the page is decoded as UTF-8, and the
            // content is loaded as is rather than URL-decoded.
            wvTuanDesc.loadDataWithBaseURL(null, info, "text/html", "UTF-8", null);
        }else {
            wvTuanDesc.setVisibility(View.GONE);
            tvEmpty.setVisibility(View.VISIBLE);
        }
    }

}
