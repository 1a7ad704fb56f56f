/*
 * Shows a group-buy detail screen for the id passed in the launching intent: one detail request
 * fills the banner, product info, a web view of the description, the tier grid and the open teams.
 * Tapping a tier requests that tier's data and opens a purchase panel in which the spec choices
 * are matched to a SKU. Submitting sends an order for the chosen tier, SKU and quantity, then
 * opens payment and closes this screen. Fields such as tuan_id, item_id, sku_id, limitCount and
 * the pid/vid slots carry state between these steps, so getDetail has to finish before setAlert
 * runs.
 */
package com.quaviren.dldp.activity;

import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.quaviren.dldp.R;
import com.quaviren.dldp.activity.base.BABaseActivity;
import com.quaviren.dldp.adapter.ExpandCateAdapter;
import com.quaviren.dldp.adapter.TuanTeamRvAdap;
import com.quaviren.dldp.adapter.TuanTypeRvAdap;
import com.quaviren.dldp.adapter.base.ImageNormalAdapter2;
import com.quaviren.dldp.binner.BannerView;
import com.quaviren.dldp.binner.OnBannerClickListener;
import com.quaviren.dldp.constants.Constant;
import com.quaviren.dldp.controller.ActivityController;
import com.quaviren.dldp.controller.IServiece;
import com.quaviren.dldp.entity.ContentImageAdNavListVo;
import com.quaviren.dldp.entity.PropertyListBean;
import com.quaviren.dldp.entity.PropertyModal;
import com.quaviren.dldp.entity.SkuListBean;
import com.quaviren.dldp.entity.TuanModal;
import com.quaviren.dldp.event.ItemClick;
import com.quaviren.dldp.utils.AutoLineTextView;
import com.quaviren.dldp.utils.SizeUtil;
import com.quaviren.dldp.utils.StringTools;
import com.quaviren.dldp.utils.ToastTools;
import com.quaviren.dldp.xrecyclerview.MyRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 拼团详情页
 */
public class TuanDetailActivity extends BABaseActivity {
    /**
     * Intent extra key for the group-buy id, read in initAction; the launching screen must put the
     * id under this key.
     */
    public static String tuanId_TAG = "tuanId_TAG";
    @BindView(R.id.bv_skill_pic)
    BannerView bvSkillPic;
    @BindView(R.id.tv_pro_name)
    TextView tvProName;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.iv_like)
    ImageView ivLike;
    @BindView(R.id.tv_sold)
    TextView tvSold;
    @BindView(R.id.btn_team_more)
    TextView btn_team_more;
    @BindView(R.id.rv_tuan_team_all)
    RecyclerView rvTuanTeamAll;

    @BindView(R.id.rv_tuan_team)
    RecyclerView rv_tuan_team;
    @BindView(R.id.rv_tuan_type)
    MyRecyclerView rvTuanType;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.wv_tuan_detail)
    WebView wvTuanDetail;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.tv_spxq)
    TextView tvSpxq;
    @BindView(R.id.tv_ptsm)
    TextView tvPtsm;

    private TuanTypeRvAdap adap;
    private TuanTeamRvAdap teamRvAdap;
    @BindView(R.id.ll_tuan_team)
    LinearLayout ll_tuan_team;
    @BindView(R.id.ll_alert_buy)
    LinearLayout llAlertTuan;
    @BindView(R.id.ll_alert_tuan_wanted)
    LinearLayout llAlertTuanWanted;

    private ActivityController controller;
    /**
     * sharePic is set by initBanner from the first image and reused by the purchase panel and the
     * share poster; name and price are read from the views only at share time.
     */
    private String shareName = "";
    private String sharePic = "";
    private String sharePrice = "";
    private int current = 1;//1商品详情  2拼团说明;
    //支付窗口
    @BindView(R.id.tv_tuan_alert_title)  //弹窗标题
    TextView tvTuanAlertTitle;
    @BindView(R.id.btn_close) //关闭
    View btnClose;
    @BindView(R.id.iv_alert_pic) //商品图片
    ImageView ivAlertPic;
    @BindView(R.id.tv_alert_name) //商品标题
    TextView tvAlertName;
    @BindView(R.id.tv_alert_price) //商品价格
    TextView tvAlertPrice;
    @BindView(R.id.tv_alert_limit) //限拼件数
    TextView tvAlertLimit;
    @BindView(R.id.tv_alert_quantity) //库存
    TextView tvAlertQuantity;

    @BindView(R.id.et_alert_number)
    EditText etAlertNumber; //件数

    @BindView(R.id.tv_alert_desc)
    TextView tvAlertDesc; //拼团说明

    @BindView(R.id.btn_alert_gobuy)
    Button btnAlertGobuy; //去购买、去开团、去参团
    @BindView(R.id.tv_is_self)
    TextView tvIsSelf; //自营
    @BindView(R.id.eplv_property)
    ExpandableListView eplv_property;


    @BindView(R.id.webview_title_text)  //团购活动名称
            TextView webviewTitleText;
    @BindView(R.id.tv_staus)
    TextView tvStaus;
    /**
     * setView replaces this list with the server's tiers, and the tier click listener reads the
     * field, so a clicked position indexes the latest list.
     */
    private List<TuanModal.TuanConfigBean> typeList;
    private List<TuanModal.TeamListBean> teamList;
    /**
     * Replaced by the product's buyer_quota in getInfo and used as the upper bound of the add
     * button; with limitCount 3, a field showing 3 no longer increases.
     */
    private int limitCount = 1;  //活动限拼件数
    private String quantity = ""; //商品库存
    private String pro_info = ""; //商品详情
    private String activitu_info = ""; //拼团说明
    private boolean islike = false;
    /**
     * Set by setAlert from the tapped tier and sent by goOrder.
     */
    private String item_id = "0"; //拼团规格id，发起拼团和参与拼团选中的id


    @Override
    protected void initGui() {
        tvIsSelf.setBackground(SizeUtil.getRoundDrawable(tvIsSelf, 8, new int[]{5, 3, 5, 3}));
        tvPrice.setTextColor(Constant.getMaincolor());
        tvSpxq.setTextColor(Constant.getMaincolor());
        tvTuanAlertTitle.setTextColor(Constant.getMaincolor());
        tvAlertPrice.setTextColor(Constant.getMaincolor());
        btnAlertGobuy.setBackgroundColor(Constant.getMaincolor());

        // The page starts at 50 percent scale while text zoom is 300 percent; wide viewport with
        // overview mode fits wide HTML to the screen width.
        wvTuanDetail.setInitialScale(50);
        WebSettings settings = wvTuanDetail.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setTextZoom(300);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // Removes the default expand arrow from the spec groups.
        eplv_property.setGroupIndicator(null);
    }

    private String tuan_id;

    @Override
    protected void initAction() {
        // Used later by initData, getInfo and goOrder; it is null if the extra is missing.
        tuan_id = getIntent().getStringExtra(tuanId_TAG);
        controller = new ActivityController();
        typeList = new ArrayList<>();
        adap = new TuanTypeRvAdap(activity, typeList);
        // Lays out the tiers in a grid of four columns.
        rvTuanType.setLayoutManager(new GridLayoutManager(activity, 4));
        rvTuanType.setAdapter(adap);
        adap.setItemClickLitener(new ItemClick() {
            @Override
            public void itemClick(View view, int position) {
                if (typeList != null && typeList.size() > 0) {
                    TuanModal.TuanConfigBean item = typeList.get(position);
                    // The tier's item_id requests its details, and the tier object is passed along
                    // so setAlert can read its grade type, id and fallback price.
                    getInfo(typeList.get(position).getItem_id(), item);
                }
            }
        });

        //规格
        propertyBeanList = new ArrayList<>();
        expandCateAdapter = new ExpandCateAdapter(this, propertyBeanList);
        eplv_property.setAdapter(expandCateAdapter);
        eplv_property.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v,
                                        int groupPosition, long id) {
                return true; //true 不能展开二级列表
            }
        });
        // Called when a spec value is picked: the value's vid goes into the slot for its group,
        // then the SKU is recomputed from all slots; with no match, sku_id becomes empty and price
        // and stock are blanked, so an order would carry an empty sku_id.
        expandCateAdapter.setiGetId(new ExpandCateAdapter.IGetSku() {
            @Override
            public void getId(int groupPosition, int childPosition) {
                if (propertyBeanList != null && propertyBeanList.size() > 0) {
                    // Group 0 writes vid and group 1 writes vid1. Every later group shares vid2,
                    // matching the three slots read by findSku.
                    switch (groupPosition){
                        case 0:
                            vid = propertyBeanList.get(groupPosition).getValues().get(childPosition).getVid();
                            break;
                        case 1:
                            vid1 = propertyBeanList.get(groupPosition).getValues().get(childPosition).getVid();
                            break;
                        default:
                            vid2 = propertyBeanList.get(groupPosition).getValues().get(childPosition).getVid();
                            break;
                    }
                    //选择了新的
                    SkuListBean currentSku = findSku(skuBeanList, propertyBeanList);
                    if (currentSku != null) {
                        sku_id = currentSku.getSku_id();
                        tvAlertPrice.setText("￥" + currentSku.getPrice());
                        tvAlertQuantity.setText("库存：" + currentSku.getQuantity());
                    } else {
                        sku_id = "";
                        tvAlertPrice.setText("");
                        tvAlertQuantity.setText("");
                    }
                }
            }
        });

        //拼团队伍
        teamList = new ArrayList<>();
        // The same adapter is set on both team lists, so both show teamList and share this click
        // handling.
        teamRvAdap = new TuanTeamRvAdap(activity, teamList);
        rv_tuan_team.setLayoutManager(new LinearLayoutManager(activity));
        rv_tuan_team.setAdapter(teamRvAdap);


        rvTuanTeamAll.setLayoutManager(new LinearLayoutManager(activity));
        rvTuanTeamAll.setAdapter(teamRvAdap);

        teamRvAdap.setItemClickLitener(new ItemClick() {
            @Override
            public void itemClick(View view, int position) {
                if(teamList.size()>0){
                    // Opens the join screen with the tapped team's tuan, team and item ids.
                    display.goTuanJoin(teamList.get(position).getTuan_id(),teamList.get(position).getTeam_id(),teamList.get(position).getItem_id());
                }
            }
        });

    }
    /**
     * The pid slots are set only in setAlert, and the vid slots are set there and by spec picks;
     * vid and pid start null, vid2 and pid2 start empty.
     */
    private String vid;// 规格id
    private String pid;//规格id
    private String vid2 = "";
    private String pid2 = "";
    private String vid1;// 规格id
    private String pid1;//规格id
    //规格
    private List<SkuListBean> skuBeanList;
    private List<PropertyListBean> propertyBeanList;
    private ExpandCateAdapter expandCateAdapter;
    private String proper_str = "";  ///拼接的多个规格ID

    /**
     * 获取对应的skuID
     */
    private SkuListBean findSku(List<SkuListBean> skuList, List<PropertyListBean> propertyList) {
        // Example: pid "10", vid "101", pid1 "20", vid1 "201" with two groups builds
        // "10:101;20:201;" and then "10:101;20:201".
        String[] pidArr = new String[]{pid, pid1,pid2};
        String[] vidArr = new String[]{vid, vid1,vid2};
        proper_str = "";
        // Only as many pairs as there are property groups (at most three slots) are added, so a
        // spare third slot is left out when there are only two groups.
        for (int i = 0; i < propertyList.size() && i < pidArr.length; i++) {
            proper_str += pidArr[i] + ":" + vidArr[i] + ";";
        }
        // Drops the trailing semicolon; this needs at least one group, which the only caller
        // checks before calling.
        proper_str = proper_str.substring(0, proper_str.length() - 1);
        for (int i = 0; skuList != null && i < skuList.size(); i++) {
            // Plain string equality, so the pairs must appear in the same order as in the SKU's
            // properties string; the first match wins and null means no SKU fits.
            if (skuList.get(i).getProperties().equals(proper_str)) {
                return skuList.get(i);
            }
        }
        return null;
    }

    @Override
    protected void initData() {
        // Relies on initAction having already set tuan_id and controller.
        getDetail(tuan_id);
    }

    private void setAlert(TuanModal modal, TuanModal.TuanConfigBean item) {
        item_id = item.getItem_id();
        // Copies the title, product name and picture that setView and initBanner already filled
        // in, so the detail must be loaded first.
        tvTuanAlertTitle.setText(webviewTitleText.getText().toString());
        int type = item.getGrade_type();
        Glide.with(activity).load(sharePic).placeholder(R.drawable.empty_default).error(R.drawable.empty_default).into(ivAlertPic);
        tvAlertName.setText(tvProName.getText().toString());
        // Builds the limit label from the two fixed pieces with limitCount between them, in the
        // main colour.
        AutoLineTextView.setSomeColor(tvAlertLimit, Constant.getMaincolor(), "购买数量(限购", "" + limitCount, "件)");
        if (type == 0) { //0基础拼团
            tvAlertDesc.setText("1、开团或参团需预付起步价\n\n2、最终参团价由最终参团人次决定\n\n3、不限团团长可随时结束拼团\n\n4、拼团结束后，退还起步价和成团差额");
        } else { //1固定人次拼团
            tvAlertDesc.setText("1、本团为限定人次拼团\n\n2、人次达标即可拼团\n\n3、拼团结束时人次未达标，即失败，退还金额");
        }
        // The spec section shows only for a non-empty property list; propertyBeanList and
        // skuBeanList are replaced so findSku works on this tier's data.
        if (modal.getProperty_list() != null && modal.getProperty_list().size() > 0) {
            eplv_property.setVisibility(View.VISIBLE);
            propertyBeanList = modal.getProperty_list(); //规格标题和项目
            skuBeanList = modal.getSku_list(); //对应的属性组合
            expandCateAdapter.setGroupList(propertyBeanList);
            expandCateAdapter.refresh(eplv_property);
            //初始规格 id
            proper_str = "";
            // Seeds each slot with its group's first value; slots beyond the group count keep old
            // values, but findSku reads only as many slots as there are groups.
            for (int i = 0; i < propertyBeanList.size(); i++) {
                switch (i){
                    case 0:
                        pid = propertyBeanList.get(i).getPid(); //卖点ID
                        vid = propertyBeanList.get(i).getValues().get(0).getVid();  //默认选择第一个卖点的第一个选项
                        break;
                    case 1:
                        pid1 = propertyBeanList.get(i).getPid(); //卖点ID
                        vid1 = propertyBeanList.get(i).getValues().get(0).getVid();  //默认选择第一个卖点的第一个选项
                        break;
                    default:
                        pid2 = propertyBeanList.get(2).getPid(); //卖点ID
                        vid2 = propertyBeanList.get(2).getValues().get(0).getVid();  //默认选择第一个卖点的第一个选项
                        break;
                }
            }
        } else {
            eplv_property.setVisibility(View.GONE);
        }
        // The first SKU is the default; without SKUs, sku_id is "0", the price comes from the tier
        // and the stock from the product quantity saved by setView.
        if (modal.getSku_list() != null && modal.getSku_list().size() > 0) {
            sku_id = modal.getSku_list().get(0).getSku_id();
            tvAlertPrice.setText("￥" + modal.getSku_list().get(0).getPrice());
            tvAlertQuantity.setText("库存：" + modal.getSku_list().get(0).getQuantity());
        } else {
            sku_id = "0";
            tvAlertPrice.setText("￥" + item.getPrice());
            tvAlertQuantity.setText("库存：" + quantity);
        }
    }

    /**
     * 获取详情
     */
    private void getDetail(String itemId) {
        showProgressDialog();
        controller.getTuanDetail(itemId, new IServiece.ITuanDetail() {
            @Override
            public void onSuccess(TuanModal modal) {
                hideProgressDialog();
                // A success with a null modal only closes the progress dialog.
                if (modal != null) {
                    setView(modal);
                }
            }

            @Override
            public void onFailure(String message) {
                hideProgressDialog();
                ToastTools.showShort(message);
            }
        });
    }

    /**
     * 获取对应套餐的详情和列表
     */
    private void getInfo(String itemId, TuanModal.TuanConfigBean item) {
        showProgressDialog();
        // Sends the activity id with the tier's item id and an empty third argument; the panel
        // opens only when the reply has a product.
        controller.getTuanInfo(tuan_id, itemId, "", new IServiece.ITuanDetail() {
            @Override
            public void onSuccess(TuanModal modal) {
                hideProgressDialog();
                if (modal != null && modal.getProduct() != null) {
                    llAlertTuan.setVisibility(View.VISIBLE);
                    // An empty buyer_quota keeps the previous limitCount.
                    if (!TextUtils.isEmpty(modal.getProduct().getBuyer_quota()))
                        limitCount = Integer.parseInt(modal.getProduct().getBuyer_quota());
                    setAlert(modal, item);
                }
            }

            @Override
            public void onFailure(String message) {
                hideProgressDialog();
                ToastTools.showShort(message);
            }
        });
    }

    /**
     * 填充数据
     */
    private void setView(TuanModal modal) {
        // The self-run tag is visible only when a product exists and its is_self_support is 0.
        tvIsSelf.setVisibility(modal.getProduct() != null && modal.getProduct().getIs_self_support() == 0 ? View.VISIBLE : View.GONE);
        if (modal.getProduct_image_list() != null && modal.getProduct_image_list().size() > 0) {
            initBanner(modal.getProduct_image_list()); //广告图
        }
        if (modal.getTuan_config_list() != null && modal.getTuan_config_list().size() > 0) {
            // The field is replaced, not the list's contents, so the tier click listener sees the
            // new list.
            typeList = modal.getTuan_config_list();
            adap.setList(typeList);
        }
        if (modal.getProduct() != null) {
            TuanModal.ProductBean product = modal.getProduct();
            tvProName.setText(product.getProduct_name() != null ? product.getProduct_name() : "");
            tvPrice.setText("￥" + product.getPrice());
            tvSold.setText(product.getSales() != null ? "已售" + product.getSales() : "");
            if (product.getInfo() != null && !TextUtils.isEmpty(product.getInfo())) {
                pro_info = product.getInfo();
                // Product info is shown first, matching the default tab value current = 1.
                loadWebInfo(product.getInfo());
            }
            quantity = product.getQuantity();
        }
        if (modal.getTuan() != null) {
            TuanModal.TuanBean tuan = modal.getTuan();
            // Falls back to a fixed title when the activity has no name.
            webviewTitleText.setText(tuan.getName() != null ? tuan.getName() : "拼团活动");
            if (tuan.getInfo() != null && !TextUtils.isEmpty(tuan.getInfo())) {
                activitu_info = tuan.getInfo();
            }
            // An is_collect of 0 shows the uncollected icon; any other value shows the liked icon
            // and sets islike.
            ivLike.setBackgroundResource(tuan.getIs_collect() == 0 ? R.drawable.icon_shoucang : R.drawable.product_heart_love);
            islike = tuan.getIs_collect() != 0;
            if (tuan.getStatus_txt() != null) {
                tvStaus.setVisibility(View.VISIBLE);
                tvStaus.setBackgroundColor(Constant.getMaincolor());
                tvStaus.setText(tuan.getStatus_txt());
            } else {
                tvStaus.setVisibility(View.GONE);
            }

        }
        if (modal.getTeam_list() != null && modal.getTeam_list().size() > 0) {
            ll_tuan_team.setVisibility(View.VISIBLE);
            // The field is replaced so the team click listener indexes the new list; with no teams
            // the section is hidden.
            teamList = modal.getTeam_list();
            teamRvAdap.setList(teamList);
        } else {
            ll_tuan_team.setVisibility(View.GONE);
        }
    }

    /**
     * 初始化轮播图
     */
    private void initBanner(List<ContentImageAdNavListVo> list) {
        if (list != null && list.size() > 0) {
            sharePic = list.get(0).getImage();
            bvSkillPic.setAdapter(new ImageNormalAdapter2(activity, list, 0));
            // With a single image the hint indicator is turned off.
            if (list.size() == 1) {
                //禁止标识
                bvSkillPic.setHintGravity(-1);
            }
            bvSkillPic.setHintPadding(SizeUtil.dip2px(activity, 10), 0, SizeUtil.dip2px(activity, 10), SizeUtil.dip2px(activity, 10));
            bvSkillPic.setOnBannerClickListener(new OnBannerClickListener() {
                @Override
                public void onItemClick(int position) {
                }
            });
        }
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_tuan_detail;
    }

    @OnClick({R.id.btn_minus, R.id.btn_add, R.id.btn_alert_gobuy, R.id.btn_close, R.id.tv_spxq, R.id.tv_ptsm, R.id.iv_like, R.id.iv_share, R.id.ll_alert_tuan_wanted, R.id.btn_team_more})
    public void onViewClicked(View view) {
        // Each tab sets current, recolours both tabs and reloads the web view; empty content shows
        // tvEmpty instead.
        switch (view.getId()) {
            case R.id.tv_spxq:
                current = 1;
                setButtonStyle();
                loadWebInfo(pro_info);
                break;
            case R.id.tv_ptsm:
                current = 2;
                setButtonStyle();
                loadWebInfo(activitu_info);
                break;
            case R.id.btn_minus: //减
                // Decrements only above 1; a field showing 3 becomes 2, while 1 stays 1.
                int sub = getInputNumber();
                if (sub > 1) {
                    --sub;
                    etAlertNumber.setText("" + sub);
                }
                break;
            case R.id.btn_add: //加，不超过限购数量
                int add = getInputNumber();
                // Increments only below limitCount.
                if (add < limitCount) {
                    ++add;
                    etAlertNumber.setText("" + add);
                }
                break;
            case R.id.btn_team_more:
                llAlertTuanWanted.setVisibility(View.VISIBLE);
                break;
            case R.id.btn_alert_gobuy: //提交  去购买
                // Submits the number getInputNumber returns, which is 1 when the field is not a
                // number.
                int num = getInputNumber();
                goOrder(num);
                break;
            case R.id.btn_close:
                // Hides the panel only; the chosen tier, SKU and slots stay in the fields.
                llAlertTuan.setVisibility(View.GONE);
                break;
            case R.id.iv_like: //收藏切换
                // Only the icon and islike change in this handler.
                if (islike) {
                    ivLike.setBackgroundResource(R.drawable.icon_shoucang);
                    islike = false;
                } else {
                    ivLike.setBackgroundResource(R.drawable.product_heart_love);
                    islike = true;
                }
                break;
            case R.id.iv_share:
                shareName = tvProName.getText().toString();
                sharePrice = tvPrice.getText().toString();
                // Passes the current picture, name and price text with fixed page path and tag
                // strings.
                display.goSharePoster(sharePic, shareName, sharePrice, "pages/tuan/index","", "activity", "tuan");
                break;
            case R.id.ll_alert_tuan_wanted:
                llAlertTuanWanted.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Empty until a panel opens; "0" when the tier has no SKUs, and empty again when a spec pick
     * matches no SKU.
     */
    private String sku_id = ""; //规格产品id

    /**
     * 提交订单
     *
     * @param buyNum 购买数量
     */
    private void goOrder(int buyNum) {
        showProgressDialog();
        // The button stays disabled while the request runs and is re-enabled in both callbacks, so
        // a double tap cannot send two orders.
        btnAlertGobuy.setEnabled(false);

        controller.getTuanOrder(tuan_id, item_id, sku_id, buyNum,"", new IServiece.IString() {
            @Override
            public void success(String orderInfo) {
                hideProgressDialog();
                btnAlertGobuy.setEnabled(true);
                //跳转到支付
                display.goOrderPay(orderInfo);
                // Closes this screen after starting payment, so going back skips the detail page.
                finish(); //关闭当前页面
            }

            @Override
            public void faied(String message) {
                hideProgressDialog();
                btnAlertGobuy.setEnabled(true);
                ToastTools.showShort(message);
            }
        });
    }

    private void loadWebInfo(String str) {
        if (str != null && !TextUtils.isEmpty(str)) {
            wvTuanDetail.setVisibility(View.VISIBLE);
            tvEmpty.setVisibility(View.GONE);
            // Removes every backslash from the HTML before it is passed to StringTools.
            str = str.replace("\\", "");
            String newContent = StringTools.getNewContent(str);
            // The charset is passed as the encoding so Chinese text renders, and the content is
            // loaded as is rather than URL-decoded.
            wvTuanDetail.loadDataWithBaseURL(null, newContent, "text/html", "UTF-8", null);
        } else {
            wvTuanDetail.setVisibility(View.GONE);
            tvEmpty.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Returns 1 when the field is empty or not a whole number, for example "abc".
     */
    private int getInputNumber() {
        try {
            return Integer.parseInt(etAlertNumber.getText().toString().trim());
        } catch (NumberFormatException e) {
            return 1;
        }
    }

    /**
     * A current of 1 highlights the product tab; any other value highlights the explanation tab.
     */
    private void setButtonStyle() {
        if (current == 1) {
            tvSpxq.setTextColor(Constant.getMaincolor());
            tvPtsm.setTextColor(getResources().getColor(R.color.black_666));
        } else {
            tvPtsm.setTextColor(Constant.getMaincolor());
            tvSpxq.setTextColor(getResources().getColor(R.color.black_666));
        }
    }

}
