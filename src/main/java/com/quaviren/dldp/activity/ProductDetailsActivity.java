package com.quaviren.dldp.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.quaviren.dldp.R;
import com.quaviren.dldp.activity.base.BABaseActivity;
import com.quaviren.dldp.activity.zcvedio.bean.PhysicalListBean;
import com.quaviren.dldp.adapter.DynamicBannersViewFlowAdapter;
import com.quaviren.dldp.adapter.MyPagerAdapter;
import com.quaviren.dldp.adapter.ProductDetailCouponAdapter;
import com.quaviren.dldp.adapter.ProductDetailsBottomViewCjjlAdapter;
import com.quaviren.dldp.adapter.ProductDetailsBottomViewPjAdapter;
import com.quaviren.dldp.adapter.ProductRelationGridViewAdapter;
import com.quaviren.dldp.adapter.QQListAdapter;
import com.quaviren.dldp.adapter.SwitchMDAdapter;
import com.quaviren.dldp.binner.AbsStaticPagerAdapter;
import com.quaviren.dldp.binner.BannerView;
import com.quaviren.dldp.binner.OnBannerClickListener;
import com.quaviren.dldp.constants.Constant;
import com.quaviren.dldp.constants.ServiceUrlManager;
import com.quaviren.dldp.controller.IServiece;
import com.quaviren.dldp.controller.PublicController;
import com.quaviren.dldp.entity.ACG;
import com.quaviren.dldp.entity.BuyProductVo;
import com.quaviren.dldp.entity.CouponUser;
import com.quaviren.dldp.entity.CreditArr;
import com.quaviren.dldp.entity.DiscountArr;
import com.quaviren.dldp.entity.FXData;
import com.quaviren.dldp.entity.OpenGroupBuyingCustomFieldListVo;
import com.quaviren.dldp.entity.ProductBuyListOrderVo;
import com.quaviren.dldp.entity.ProductBuyListVo;
import com.quaviren.dldp.entity.ProductCommentListConmentListVo;
import com.quaviren.dldp.entity.ProductCommentListVo;
import com.quaviren.dldp.entity.ProductDetailSpayBtnArrVo;
import com.quaviren.dldp.entity.ProductDetailStoreConfigShow;
import com.quaviren.dldp.entity.ProductDetailsCommentDataVo;
import com.quaviren.dldp.entity.ProductDetailsCustomFieldAdVo;
import com.quaviren.dldp.entity.ProductDetailsPointArrVo;
import com.quaviren.dldp.entity.ProductDetailsProductImagesVo;
import com.quaviren.dldp.entity.ProductDetailsProductRelation;
import com.quaviren.dldp.entity.ProductDetailsProductVo;
import com.quaviren.dldp.entity.ProductDetailsSendData;
import com.quaviren.dldp.entity.ProductDetailsShareData;
import com.quaviren.dldp.entity.ProductDetailsShow;
import com.quaviren.dldp.entity.ProductDetailsStoreVo;
import com.quaviren.dldp.entity.QQMsg;
import com.quaviren.dldp.entity.ShopPersonalCenterYhqVo;
import com.quaviren.dldp.pulltorefresh.XListView;
import com.quaviren.dldp.utils.AutoLineTextView;
import com.quaviren.dldp.utils.CircularImage;
import com.quaviren.dldp.utils.EventBusUtil;
import com.quaviren.dldp.utils.ListviewHelper;
import com.quaviren.dldp.utils.Logs;
import com.quaviren.dldp.utils.SharedPreferenceUtil;
import com.quaviren.dldp.utils.SizeUtil;
import com.quaviren.dldp.utils.StringTools;
import com.quaviren.dldp.utils.ToastTools;
import com.quaviren.dldp.utils.Util;
import com.quaviren.dldp.utils.alert.AlertDialogShopping;
import com.quaviren.dldp.utils.alert.MyDialog;
import com.quaviren.dldp.utils.service.APPRestClient;
import com.quaviren.dldp.utils.service.ResultManager;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.quaviren.dldp.utils.viewpage.CustomerViewPaper;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * @description 商品详情页
 */
public class ProductDetailsActivity extends BABaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener, XListView.IXListViewListener, DynamicBannersViewFlowAdapter.JumpWebView {


    private static final String TAG = "ProductDetailsActivity";

    /**
     * web界面标题
     */
    private View webview_title_topView;
    private LinearLayout ll_btn_golist, rl_youhui, ll_point2cash, activity_product_details_reward, ll_acg, ll_bottom, ll_credit, ll_credit01, ll_credit02, ll_credit03, ll_credit04, ll_imageIcon, btn_up_grade_entry, ll_goShop, ll_lafen;
    private LinearLayout webview_title_leftLin, activity_product_details_third_lin_04;
    private TextView product_details_bottom_twxq, product_details_bottom_cjjl, product_details_bottom_pj, product_details_bottom_tdbb, tv_yuyue, tv_entry_text, tv_entry_text2;

    private ImageView activity_product_details_heart, iv_store_icon;

    private RelativeLayout rl_cursor, rl_coupon, rl_guige, rl_kefu, rl_activity, rl_game, rl_yuyuejia, rl_dropData, activity_product_details_third_lin_01, activity_product_details_third_lin_02, activity_product_details_third_lin_03;
    private LinearLayout activity_product_details_lookSbSend, activity_product_details_send, activity_product_details_shopCard, activity_product_details_heart_like, activity_product_details_point, activity_product_details_point_lin_arr, activity_product_details_point_lin_money;
    private FrameLayout activity_product_details_frame;
    private TextView webview_title_text, tv_store_name, tv_jingdian, activity_product_details_name, tv_is_self, activity_product_details_price, tv_sendDataName, tv_sendDataAddress, activity_product_details_third_lin_01_name, activity_product_details_third_lin_02_name, tv_lafen1, tv_lafen2,  //"是否自营"   商品标题，  分享赚   自购省
            activity_product_details_price_after,//"¥0"  现价格
            activity_product_details_price_original,//"¥0"  原价格
            activity_product_details_freight,//"运费：0.00"
            activity_product_details_sale,//"销量：0"
            activity_product_details_surplus,//"库存：0"
            activity_product_details_buyer_quota,//限购1件
            activity_product_details_buyMyself_text,
            activity_product_details_addShopCard,//"加入购物车 | 现金支付",
            activity_product_details_lin_bbgg_text,//规格
            activity_product_details_point_lin_arr_text,
            activity_product_details_point_lin_money_text,
            activity_product_details_collect, tv_credit01, tv_credit02, tv_credit03, tv_credit04, tv_credit01Logo, tv_credit02Logo, tv_credit03Logo, tv_credit04Logo, tv_imageIcon01, tv_imageIcon02, tv_imageIcon03, tv_reward, tv_point2cash;
    private TextView tv_yuyuejia, tv_yuyueTxt;
    private WebView activity_product_details_reward_text;
    private WebView webview_point2cash;
    private BannerView product_binner;
    /**
     * productId and productName come from the launching intent in initData and feed every request
     * and the share poster; supplier_id is filled from the product response only when a wholesale
     * product id is present, and is what the wholesale entry passes to goWholesale.
     */
    private String productId, productName, supplier_id;
    /**
     * Button that reopens the location panel; it is shown only when the product reports quantity
     * "0" while all_physical_quantity is not "0", and its click listener is attached inside
     * showDialotXZMD.
     */
    @BindView(R.id.tv_swicth_mendian)
    TextView tv_swicth_mendian;

    /**
     * Created on the first successful location-list response and then kept; later responses only
     * call notifyDataSetChanged, because it wraps the same mMdDatas list instance.
     */
    private SwitchMDAdapter switchMDAdapter;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;


    private LinearLayout iv_share;

    /**
     * 产品详情商品简介
     */
    private View product_details_bottom_view_twxq;
    /**
     * 产品详情商品成交记录
     */
    private View product_details_bottom_view_cjjl;
    /**
     * 产品详情商品评价
     */
    private View product_details_bottom_view_pj;
    /**
     * 产品详情同店宝贝
     */
    private View product_details_bottom_view_tdbb;

    /**
     * 产品简介的WebView中 商品图片跟软件同宽
     */
    private WebView product_details_bottom_view_twxq_webview;

    /**
     * 产品评价的四个选项
     */
    private LinearLayout product_details_bottom_view_pj_01, product_details_bottom_view_pj_02, product_details_bottom_view_pj_03, product_details_bottom_view_pj_04;
    private TextView product_details_bottom_view_pj_01_text01, product_details_bottom_view_pj_01_text02, product_details_bottom_view_pj_02_text01, product_details_bottom_view_pj_02_text02, product_details_bottom_view_pj_03_text01,
            product_details_bottom_view_pj_03_text02, product_details_bottom_view_pj_04_text01, product_details_bottom_view_pj_04_text02;

    /**
     * 成交记录和评价的ListView
     */
    private XListView product_details_bottom_view_cjjl_list, product_details_bottom_view_pj_xListView;
    private TextView product_details_bottom_view_cjjl_noData, product_details_bottom_view_pj_noData;
    /**
     * Counts 30001 redirects with err_dom 1 in getProductDetails. Nothing resets it, so the limit
     * of three resends covers the whole life of this activity, including reloads after switching
     * location.
     */
    private int retryCount = 0;
    private CustomerViewPaper product_details_bottom_viewPage;
    /**
     * Written by both MyOnClickListener and onPageSelected, and read by onLoadMore and onLoad to
     * decide which list to page and which list's pull animation to stop; values 1 and 4 have no
     * paged list.
     */
    private int currentType = 1;//1:简介   2：成交记录    3:评价     4:同店宝贝
    /**
     * Main-thread handler used only to delay refresh and load-more handling by 1000 ms.
     */
    private Handler mHandler = new Handler();
    /**
     * The order in which views are added to this list fixes the pager indices 0 to 3 that
     * MyOnClickListener and onPageSelected rely on.
     */
    private List<View> viewPageListViews;

    /**
     * 成交记录当前页数
     */
    private int currPositonForCjjl = 1;
    /**
     * 成交记录是否有下页
     */
    private boolean hasNextPageForCjjl = true;

    /**
     * 评价    1:好评    2:中评   3:差评  4:晒图
     */
    private int typeForPj = 1;
    /**
     * 评价当前页数
     */
    private int currPositonForPj = 1;
    /**
     * 评价是否有下页
     */
    private boolean hasNextPageForPj = true;

    /**
     * 加载更多过程中去做优惠卷列表的抛转页数
     */
    private int currPositon = 1;
    /**
     * 加载更多过程中判断是否是在优惠卷里面的标识 默认不是
     */
    private String isCoupon;
    /**
     * 获取ListView
     */
    private ListView xlv_coupon;
    /**
     * Purchase button last tapped: 1 self buy, 2 lookSbSend, 3 send, 4 add to cart, 5 reservation,
     * and 0 before any tap. alertBuyButton picks the dialog's confirm label from it and
     * addOrderMsg adds type=10 when it is 5; the spec row does not change it, so opening specs
     * reuses the previous value.
     */
    private int currentClickPosition = 0;


    private GridView gridView_products;


    /**
     * 商品成交列表
     **/
    private List<ProductBuyListOrderVo> productBuyListOrderVoList;
    /**
     * 商品成交列表Adapter
     **/
    private ProductDetailsBottomViewCjjlAdapter productDetailsBottomViewCjjlAdapter;
    /**
     * 商品评价列表
     **/
    private List<ProductCommentListConmentListVo> productCommentListConmentListVos;
    /**
     * 商品评价列表Adapter
     **/
    private ProductDetailsBottomViewPjAdapter productDetailsBottomViewPjAdapter;
    /**
     * 优惠卷列表
     **/
    private List<CouponUser> coupon_list;
    /**
     * 优惠卷列表Adapter
     **/
    private ProductDetailCouponAdapter productDetailCouponAdapter;

    /**
     * PublicController
     **/
    private PublicController publicController;

    /**
     * 立即下单获取的所有数据
     **/
    private BuyProductVo buyProductVo;
    /**
     * QQList
     **/
    private List<QQMsg> qqMsgList;

    /**
     * 产品详情获取信息
     **/
    private ProductDetailsProductVo productDetailsResult, productResult;
    /**
     * 出售者店铺信息
     **/
    private ProductDetailsStoreVo storeResult;
    /**
     * 同店面宝贝
     **/
    private List<ProductDetailsProductRelation> productDetailsProductRelations;
    /**
     * 同店面宝贝Adapter
     **/
    private ProductRelationGridViewAdapter productRelationGridViewAdapter;
    /**
     * 错误返回的店铺需要转换的id
     **/
    private String otherStoreId, dom, proPic, proPrice;
    /**
     * 是否喜欢 0:不喜欢 1:喜欢
     **/
    private int likeOrNot = 0;
    /**
     * 分享所需信息实体
     */
    private ProductDetailsShareData productDetailsShareData;

    /**
     * 直播间id
     */
    private String live_id = "";
    /**
     * Bottom panel listing alternative locations; it is shown and hidden only through showXZMD and
     * closeXZMD, so each change plays its animation once.
     */
    @BindView(R.id.cl_xzmd)
    View cl_xzmd;
    /**
     * Mask behind the panel; showDialotXZMD gives it a click listener that closes the panel, so
     * taps do not reach the page beneath.
     */
    @BindView(R.id.view_xzmd_meng)
    View view_xzmd_meng;
    /**
     * Backing list of the location adapter; cleared and refilled in place on each response so the
     * adapter, which holds this same instance, sees the new rows.
     */
    private List<PhysicalListBean.ErrMsgBean> mMdDatas = new ArrayList<>();

    @BindView(R.id.iv_close)
    ImageView iv_close;
    /**
     * Animated live icon, loaded as a GIF through Glide at the end of initGui.
     */
    @BindView(R.id.iv_live)
    CircularImage ivLive;
    /**
     * Live entry; getProductDetails shows it only when the response has isset_live equal to 1.
     */
    @BindView(R.id.ll_go_live)
    LinearLayout llGoLive;

    /**
     * Depends on initGui having run first, since it writes webview_title_text at once and
     * initViewPager uses product_details_bottom_cursor. The pager is built before
     * getProductDetails because the detail response writes into the pager's description WebView
     * and into productDetailsProductRelations, both created by initViewPager; with the calls
     * swapped those would still be null when the response handlers run.
     */
    @Override
    protected void initData() {
        // Controller used only for the location list and the location switch in showDialotXZMD.
        publicController = new PublicController();
        productId = getIntent().getStringExtra("PRODUCT_ID");
        productName = getIntent().getStringExtra("PRODUCT_NAME");
        webview_title_text.setText(productName);
        Log.e(TAG, "productId:" + productId);
        initViewPager();
        getProductDetails();
    }


    @Override
    protected int getContentLayout() {
        return R.layout.activity_product_details;
    }


    @Override
    public void jump(String url, String from) {

    }


    /**
     * Looks up the views by id, applies the main color from Constant.getMaincolor to the price and
     * highlight labels, and picks the upgrade-entry wording from the static membership flags. It
     * also creates the coupon list and its adapter once, so every coupon dialog opened later
     * reuses them.
     */
    @Override
    protected void initGui() {
        webview_title_topView = findViewById(R.id.webview_title_topView);

        ll_btn_golist = (LinearLayout) findViewById(R.id.ll_btn_golist);
        iv_store_icon = (ImageView) findViewById(R.id.iv_store_icon);
        tv_store_name = (TextView) findViewById(R.id.tv_store_name);
        tv_jingdian = (TextView) findViewById(R.id.tv_jingdian);
        tv_jingdian.setBackground(SizeUtil.getRoundDrawable(tv_jingdian, 30, new int[]{20, 5, 20, 5}));
        activity_product_details_third_lin_04 = (LinearLayout) findViewById(R.id.activity_product_details_third_lin_04);
        webview_title_leftLin = (LinearLayout) findViewById(R.id.webview_title_leftLin);
        /**
         * web界面标题
         */
        webview_title_text = (TextView) findViewById(R.id.webview_title_text);
        activity_product_details_frame = (FrameLayout) findViewById(R.id.activity_product_details_frame);
        product_binner = (BannerView) findViewById(R.id.product_banner);
        activity_product_details_name = (TextView) findViewById(R.id.activity_product_details_name);
        tv_is_self = (TextView) findViewById(R.id.tv_is_self);
        tv_is_self.setBackground(SizeUtil.getRoundDrawable(tv_is_self, 8, new int[]{5, 3, 5, 3}));
        activity_product_details_price = (TextView) findViewById(R.id.activity_product_details_price);
        activity_product_details_price.setTextColor(Constant.getMaincolor());
        activity_product_details_price_after = (TextView) findViewById(R.id.activity_product_details_price_after);
        activity_product_details_price_original = (TextView) findViewById(R.id.activity_product_details_price_original);
        activity_product_details_freight = (TextView) findViewById(R.id.activity_product_details_freight);
        activity_product_details_sale = (TextView) findViewById(R.id.activity_product_details_sale);
        activity_product_details_surplus = (TextView) findViewById(R.id.activity_product_details_surplus);
        activity_product_details_buyer_quota = (TextView) findViewById(R.id.activity_product_details_buyer_quota);
        activity_product_details_collect = (TextView) findViewById(R.id.activity_product_details_collect);
        activity_product_details_heart_like = (LinearLayout) findViewById(R.id.activity_product_details_heart_like);
        activity_product_details_heart = (ImageView) findViewById(R.id.activity_product_details_heart);
        activity_product_details_third_lin_01_name = (TextView) findViewById(R.id.activity_product_details_third_lin_01_name);
        activity_product_details_third_lin_02_name = (TextView) findViewById(R.id.activity_product_details_third_lin_02_name);
        iv_share = (LinearLayout) findViewById(R.id.iv_share);
        rl_youhui = (LinearLayout) findViewById(R.id.rl_youhui);
        ll_point2cash = (LinearLayout) findViewById(R.id.ll_point2cash);
        tv_point2cash = (TextView) findViewById(R.id.tv_point2cash);
        tv_point2cash.setBackgroundColor(Constant.getMaincolor());
        webview_point2cash = (WebView) findViewById(R.id.webview_point2cash);
        // Shrinks the promotion HTML that setDiscountArr loads to 80 percent of the default text
        // size; the reward WebView below uses the same zoom.
        webview_point2cash.getSettings().setTextZoom(80);
        activity_product_details_reward = (LinearLayout) findViewById(R.id.activity_product_details_reward);
        tv_reward = (TextView) findViewById(R.id.tv_reward);
        tv_reward.setBackgroundColor(Constant.getMaincolor());
        activity_product_details_reward_text = (WebView) findViewById(R.id.activity_product_details_reward_text);
        activity_product_details_reward_text.getSettings().setTextZoom(80);
        // Returning true for any non-empty URL keeps link taps inside the reward HTML from
        // navigating this small WebView; only an empty URL is left to the WebView.
        activity_product_details_reward_text.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return url.length() > 0;
            }
        });
        rl_guige = (RelativeLayout) findViewById(R.id.rl_guige);
        rl_kefu = (RelativeLayout) findViewById(R.id.rl_kefu);//客服
        activity_product_details_third_lin_01 = (RelativeLayout) findViewById(R.id.activity_product_details_third_lin_01);
        activity_product_details_third_lin_02 = (RelativeLayout) findViewById(R.id.activity_product_details_third_lin_02);
        activity_product_details_third_lin_03 = (RelativeLayout) findViewById(R.id.activity_product_details_third_lin_03);

        product_details_bottom_twxq = (TextView) findViewById(R.id.product_details_bottom_twxq);
        product_details_bottom_cjjl = (TextView) findViewById(R.id.product_details_bottom_cjjl);
        product_details_bottom_pj = (TextView) findViewById(R.id.product_details_bottom_pj);
        product_details_bottom_tdbb = (TextView) findViewById(R.id.product_details_bottom_tdbb);

        product_details_bottom_viewPage = (CustomerViewPaper) findViewById(R.id.product_details_bottom_viewPage);

        rl_cursor = (RelativeLayout) findViewById(R.id.rl_cursor);

        // Assigned here and colored in InitImageView, which initData reaches through
        // initViewPager, so this lookup has to happen first.
        product_details_bottom_cursor = findViewById(R.id.product_details_bottom_cursor);

        activity_product_details_buyMyself_text = (TextView) findViewById(R.id.activity_product_details_buyMyself_text);
        activity_product_details_buyMyself_text.setBackgroundColor(Constant.getMaincolor());
        activity_product_details_lookSbSend = (LinearLayout) findViewById(R.id.activity_product_details_lookSbSend);
        activity_product_details_send = (LinearLayout) findViewById(R.id.activity_product_details_send);
        activity_product_details_addShopCard = (TextView) findViewById(R.id.activity_product_details_addShopCard);
        activity_product_details_shopCard = (LinearLayout) findViewById(R.id.activity_product_details_shopCard);
        // The corner radius goes through dip2px so the cart shortcut keeps the same rounding on
        // every screen density.
        activity_product_details_shopCard.setBackground(SizeUtil.getRoundDrawable(activity_product_details_shopCard, SizeUtil.dip2px(this, 20), new int[]{5, 5, 5, 5}));

        activity_product_details_lin_bbgg_text = (TextView) findViewById(R.id.activity_product_details_lin_bbgg_text);
        activity_product_details_point = (LinearLayout) findViewById(R.id.activity_product_details_point);
        activity_product_details_point_lin_arr = (LinearLayout) findViewById(R.id.activity_product_details_point_lin_arr);
        activity_product_details_point_lin_arr_text = (TextView) findViewById(R.id.activity_product_details_point_lin_arr_text);
        activity_product_details_point_lin_money = (LinearLayout) findViewById(R.id.activity_product_details_point_lin_money);
        activity_product_details_point_lin_money_text = (TextView) findViewById(R.id.activity_product_details_point_lin_money_text);
        tv_sendDataAddress = (TextView) findViewById(R.id.tv_sendDataAddress);
        tv_sendDataName = (TextView) findViewById(R.id.tv_sendDataName);
        tv_sendDataName.setTextColor(Constant.getMaincolor());
        ll_acg = (LinearLayout) findViewById(R.id.ll_acg);
        rl_coupon = (RelativeLayout) findViewById(R.id.rl_coupon);
        rl_activity = (RelativeLayout) findViewById(R.id.rl_activity);
        rl_game = (RelativeLayout) findViewById(R.id.rl_game);
        rl_yuyuejia = (RelativeLayout) findViewById(R.id.rl_yuyuejia);
        tv_yuyuejia = (TextView) findViewById(R.id.tv_yuyuejia);
        tv_yuyueTxt = (TextView) findViewById(R.id.tv_yuyueTxt);
        tv_yuyue = (TextView) findViewById(R.id.tv_yuyue);

        ll_bottom = (LinearLayout) findViewById(R.id.ll_bottom);
        ll_credit = (LinearLayout) findViewById(R.id.ll_credit);
        ll_credit01 = (LinearLayout) findViewById(R.id.ll_credit01);
        tv_credit01Logo = (TextView) findViewById(R.id.tv_credit01Logo);
        tv_credit01 = (TextView) findViewById(R.id.tv_credit01);
        ll_credit02 = (LinearLayout) findViewById(R.id.ll_credit02);
        tv_credit02Logo = (TextView) findViewById(R.id.tv_credit02Logo);
        tv_credit02 = (TextView) findViewById(R.id.tv_credit02);
        ll_credit03 = (LinearLayout) findViewById(R.id.ll_credit03);
        tv_credit03Logo = (TextView) findViewById(R.id.tv_credit03Logo);
        tv_credit03 = (TextView) findViewById(R.id.tv_credit03);
        ll_credit04 = (LinearLayout) findViewById(R.id.ll_credit04);
        tv_credit04Logo = (TextView) findViewById(R.id.tv_credit04Logo);
        tv_credit04 = (TextView) findViewById(R.id.tv_credit04);
        ll_imageIcon = (LinearLayout) findViewById(R.id.ll_imageIcon);
        tv_imageIcon01 = (TextView) findViewById(R.id.tv_imageIcon01);
        tv_imageIcon02 = (TextView) findViewById(R.id.tv_imageIcon02);
        tv_imageIcon03 = (TextView) findViewById(R.id.tv_imageIcon03);

        rl_dropData = (RelativeLayout) findViewById(R.id.rl_dropData);
        iv_avtar = (CircularImage) findViewById(R.id.iv_avtar);
        tv_msg = (TextView) findViewById(R.id.tv_msg);
        tv_button = (TextView) findViewById(R.id.tv_button);
        tv_close = (TextView) findViewById(R.id.tv_close);
        ll_goShop = (LinearLayout) findViewById(R.id.ll_goShop);

        btn_up_grade_entry = (LinearLayout) findViewById(R.id.btn_up_grade_entry);
        tv_entry_text = (TextView) findViewById(R.id.tv_entry_text);
        tv_entry_text2 = (TextView) findViewById(R.id.tv_entry_text2);

        // Gift mode or storeType 2 shows membership wording, split by is_member; any other store
        // shows the upgrade-to-shop-owner wording. The click in onClick routes by is_member alone,
        // whatever wording is shown.
        if(Constant.is_gift==1 || Constant.storeType == 2){

            if(Constant.is_member==1){
                tv_entry_text.setText("已开通会员，享更多的会员权益");
                tv_entry_text2.setText("会员权益");
            }else {
                tv_entry_text.setText("开通会员，享更多的会员权益");
                tv_entry_text2.setText("开通会员");
            }

        }else {
            tv_entry_text.setText("拉粉升级为店主后尊享更多优惠");
            tv_entry_text2.setText("立即升级");
        }


        ll_lafen = (LinearLayout) findViewById(R.id.ll_lafen);
        tv_lafen1 = (TextView) findViewById(R.id.tv_lafen1);
        tv_lafen1.setBackgroundColor(Constant.getMaincolor());
        tv_lafen2 = (TextView) findViewById(R.id.tv_lafen2);
        tv_lafen2.setBackgroundColor(Constant.getMaincolor());

        // coupon_list is the adapter's backing list; getCouponMsg clears and refills it for each
        // page it loads.
        coupon_list = new ArrayList<>();
        productDetailCouponAdapter = new ProductDetailCouponAdapter(this, coupon_list);

        Glide.with(activity).asGif().load(R.drawable.live_gif).into(ivLive);

    }

    /**
     * Sends most buttons to onClick by view id. The four tab labels instead get MyOnClickListener
     * with their page index 0 to 3, matching the order of viewPageListViews; the four review
     * options are wired in initViewPager and the location panel controls in showDialotXZMD.
     */
    @Override
    protected void initAction() {
        llGoLive.setOnClickListener(this);
        rl_kefu.setOnClickListener(this);
        btn_up_grade_entry.setOnClickListener(this);
        activity_product_details_heart_like.setOnClickListener(this);
        activity_product_details_heart.setOnClickListener(this);
        webview_title_leftLin.setOnClickListener(this);
        ll_btn_golist.setOnClickListener(this);
        iv_share.setOnClickListener(this);
        rl_guige.setOnClickListener(this);
        rl_coupon.setOnClickListener(this);
        rl_activity.setOnClickListener(this);
        rl_game.setOnClickListener(this);
        tv_yuyue.setOnClickListener(this);
        tv_yuyueTxt.setOnClickListener(this);
        ll_goShop.setOnClickListener(this);
        activity_product_details_third_lin_01.setOnClickListener(this);
        activity_product_details_third_lin_02.setOnClickListener(this);
        activity_product_details_third_lin_03.setOnClickListener(this);
        activity_product_details_buyMyself_text.setOnClickListener(this);
        activity_product_details_lookSbSend.setOnClickListener(this);
        activity_product_details_send.setOnClickListener(this);
        activity_product_details_addShopCard.setOnClickListener(this);
        activity_product_details_shopCard.setOnClickListener(this);
        product_details_bottom_twxq.setOnClickListener(new MyOnClickListener(0));
        product_details_bottom_cjjl.setOnClickListener(new MyOnClickListener(1));
        product_details_bottom_pj.setOnClickListener(new MyOnClickListener(2));
        product_details_bottom_tdbb.setOnClickListener(new MyOnClickListener(3));
    }


    /**
     * Routes taps by view id. Purchase buttons record currentClickPosition before calling
     * getBuyProductMsg; the four review options share one pattern that highlights the chosen
     * option, dims the other three, restarts review paging at page 1 and refetches.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_go_live://进入直播间
                // live_id stays empty until a detail response carries live_id, so the tap does
                // nothing before that.
                if(!live_id.equals("")){
                    display.goLiveWatch(live_id, "");
                }
                break;
            case R.id.rl_kefu://客服电话
                callStore();
                break;
            case R.id.btn_up_grade_entry:
                // Members go to goOpenVIP and everyone else to goVIP, regardless of the store type
                // used for the label in initGui.
                if(Constant.is_member==1){
                    display.goOpenVIP();
                }else {
                    display.goVIP();
                }
                break;
            // supplier_id is null until a detail response with a non-empty wholesale product id
            // has been applied.
            case R.id.ll_btn_golist:
                //跳转到批发列表
                display.goWholesale(supplier_id);
                break;
            case R.id.webview_title_leftLin:
                onBackPressed();
                break;
            case R.id.webview_title_rightLin:
                // Reads productResult and its first image, so it works only after a detail
                // response with at least one image has been parsed.
                showShare(activity, productResult.getName(), productResult.getName(), productResult.getBuy_url(), productResult.getImages().get(0).getImage());
                break;
            case R.id.activity_product_details_heart:
            case R.id.activity_product_details_heart_like:
                // likeOrNot is flipped before the request is sent; the heart icon changes only
                // when the server answers err_code 0, and setProductVo resets the flag from
                // is_collect on every detail load.
                if (likeOrNot == 0) {
                    likeOrNot = 1;
                    getLikeMsg();
                } else {
                    likeOrNot = 0;
                    getNotLikeMsg();
                }
                break;
            case R.id.iv_share:  //分享商品
                // proPrice is assigned only on the non-discount path of setProductVo, so the
                // poster opens only after such a load; proPic is not checked and stays null for a
                // product without images.
                if (display != null && proPrice != null && productName != null && productId != null) {
                    display.goSharePoster(proPic, productName, proPrice, "pages/product/details", productId, "product", "");
                }
                break;
            case R.id.rl_guige: //查看产品信息
                // Opens the spec dialog as a non-cart submission without touching
                // currentClickPosition, so the dialog's confirm label follows whichever purchase
                // button was tapped last.
                getBuyProductMsg(false);
                break;
            case R.id.ll_kefu:
                break;
            case R.id.rl_coupon:
                // Turns on coupon mode so that onLoadMore also pages the coupon list; nothing in
                // this class sets it back.
                isCoupon = "1";
                showDialogCouponList();
                break;
            case R.id.rl_activity:
                // Both entries open WebViewActivity on a server page keyed by productId, with both
                // removal flags false.
                jump("我的活动", ServiceUrlManager.getServiceBaseUrl() + "/webapp/wapindex/#/active/" + productId, false, false);
                break;
            case R.id.rl_game:
                jump("我的游戏", ServiceUrlManager.getServiceBaseUrl() + "/webapp/wapindex/#/game/" + productId, false,
                        false);
                break;
            case R.id.ll_goShop://跳转到相应店铺
                // storeResult is null until a detail response carries store, so taps before that
                // do nothing.
                if (storeResult != null) {
                    Intent intent = new Intent(activity, MainActivity.class);
                    intent.putExtra("SHOP_ID", storeResult.getStore_id());
                    intent.putExtra("SHOP_NAME", storeResult.getName());
                    intent.putExtra("SHOP_LOGO", storeResult.getLogo());
                    startActivity(intent);
                }
                break;
            case R.id.activity_product_details_third_lin_01://跳转到相应店铺
                if (storeResult != null) {
                    Intent intent = new Intent(activity, MainActivity.class);
                    intent.putExtra("SHOP_ID", storeResult.getStore_id());
                    intent.putExtra("SHOP_NAME", storeResult.getName());
                    intent.putExtra("SHOP_LOGO", storeResult.getLogo());
                    startActivity(intent);
                }
                break;
            case R.id.activity_product_details_third_lin_02://拨打号码

                callStore();
                break;
            case R.id.activity_product_details_third_lin_03://总店铺列表信息
                // Passes the static Constant.StoreId, which 30001 responses handled in this class
                // may already have replaced.
                Intent intent = new Intent(this, OrderDetailsXxmdActivity.class);
                intent.putExtra("STORE_ID", Constant.StoreId);
                startActivity(intent);
                break;
            // Option 1 (typeForPj 1). The page is reset and the shared review list emptied before
            // getCommentList because that request only appends; without the clear, the new
            // option's rows would follow the old ones.
            case R.id.product_details_bottom_view_pj_01://好评
                product_details_bottom_view_pj_01.setBackgroundDrawable(getResources().getDrawable(R.drawable.circle_white_gray_01_d));
                product_details_bottom_view_pj_01_text01.setTextColor(getResources().getColor(R.color.white));
                product_details_bottom_view_pj_01_text02.setTextColor(getResources().getColor(R.color.white));

                product_details_bottom_view_pj_02.setBackgroundDrawable(getResources().getDrawable(R.drawable.circle_white_gray_02_u));
                product_details_bottom_view_pj_02_text01.setTextColor(getResources().getColor(R.color.black_333));
                product_details_bottom_view_pj_02_text02.setTextColor(getResources().getColor(R.color.black_333));

                product_details_bottom_view_pj_03.setBackgroundDrawable(getResources().getDrawable(R.drawable.circle_white_gray_03_u));
                product_details_bottom_view_pj_03_text01.setTextColor(getResources().getColor(R.color.black_333));
                product_details_bottom_view_pj_03_text02.setTextColor(getResources().getColor(R.color.black_333));

                product_details_bottom_view_pj_04.setBackgroundDrawable(getResources().getDrawable(R.drawable.circle_white_gray_04_u));
                product_details_bottom_view_pj_04_text01.setTextColor(getResources().getColor(R.color.black_333));
                product_details_bottom_view_pj_04_text02.setTextColor(getResources().getColor(R.color.black_333));
                typeForPj = 1;
                currPositonForPj = 1;
                if (productCommentListConmentListVos != null) {
                    productCommentListConmentListVos.clear();
                    productDetailsBottomViewPjAdapter.notifyDataSetChanged();
                }
                getCommentList(typeForPj);
                break;
            // Same pattern with typeForPj 2; only the second option gets the filled drawable and
            // white text.
            case R.id.product_details_bottom_view_pj_02://中评
                product_details_bottom_view_pj_01.setBackgroundDrawable(getResources().getDrawable(R.drawable.circle_white_gray_01_u));
                product_details_bottom_view_pj_01_text01.setTextColor(getResources().getColor(R.color.black_333));
                product_details_bottom_view_pj_01_text02.setTextColor(getResources().getColor(R.color.black_333));

                product_details_bottom_view_pj_02.setBackgroundDrawable(getResources().getDrawable(R.drawable.circle_white_gray_02_d));
                product_details_bottom_view_pj_02_text01.setTextColor(getResources().getColor(R.color.white));
                product_details_bottom_view_pj_02_text02.setTextColor(getResources().getColor(R.color.white));

                product_details_bottom_view_pj_03.setBackgroundDrawable(getResources().getDrawable(R.drawable.circle_white_gray_03_u));
                product_details_bottom_view_pj_03_text01.setTextColor(getResources().getColor(R.color.black_333));
                product_details_bottom_view_pj_03_text02.setTextColor(getResources().getColor(R.color.black_333));

                product_details_bottom_view_pj_04.setBackgroundDrawable(getResources().getDrawable(R.drawable.circle_white_gray_04_u));
                product_details_bottom_view_pj_04_text01.setTextColor(getResources().getColor(R.color.black_333));
                product_details_bottom_view_pj_04_text02.setTextColor(getResources().getColor(R.color.black_333));
                typeForPj = 2;
                currPositonForPj = 1;
                if (productCommentListConmentListVos != null) {
                    productCommentListConmentListVos.clear();
                    productDetailsBottomViewPjAdapter.notifyDataSetChanged();
                }
                getCommentList(typeForPj);
                break;
            // Same pattern with typeForPj 3; only the third option is highlighted.
            case R.id.product_details_bottom_view_pj_03://差评
                product_details_bottom_view_pj_01.setBackgroundDrawable(getResources().getDrawable(R.drawable.circle_white_gray_01_u));
                product_details_bottom_view_pj_01_text01.setTextColor(getResources().getColor(R.color.black_333));
                product_details_bottom_view_pj_01_text02.setTextColor(getResources().getColor(R.color.black_333));

                product_details_bottom_view_pj_02.setBackgroundDrawable(getResources().getDrawable(R.drawable.circle_white_gray_02_u));
                product_details_bottom_view_pj_02_text01.setTextColor(getResources().getColor(R.color.black_333));
                product_details_bottom_view_pj_02_text02.setTextColor(getResources().getColor(R.color.black_333));

                product_details_bottom_view_pj_03.setBackgroundDrawable(getResources().getDrawable(R.drawable.circle_white_gray_03_d));
                product_details_bottom_view_pj_03_text01.setTextColor(getResources().getColor(R.color.white));
                product_details_bottom_view_pj_03_text02.setTextColor(getResources().getColor(R.color.white));

                product_details_bottom_view_pj_04.setBackgroundDrawable(getResources().getDrawable(R.drawable.circle_white_gray_04_u));
                product_details_bottom_view_pj_04_text01.setTextColor(getResources().getColor(R.color.black_333));
                product_details_bottom_view_pj_04_text02.setTextColor(getResources().getColor(R.color.black_333));
                typeForPj = 3;
                currPositonForPj = 1;
                if (productCommentListConmentListVos != null) {
                    productCommentListConmentListVos.clear();
                    productDetailsBottomViewPjAdapter.notifyDataSetChanged();
                }
                getCommentList(typeForPj);
                break;
            // Same pattern with typeForPj 4, which getCommentList sends as tab IMAGE with
            // has_image=1.
            case R.id.product_details_bottom_view_pj_04://晒图
                product_details_bottom_view_pj_01.setBackgroundDrawable(getResources().getDrawable(R.drawable.circle_white_gray_01_u));
                product_details_bottom_view_pj_01_text01.setTextColor(getResources().getColor(R.color.black_333));
                product_details_bottom_view_pj_01_text02.setTextColor(getResources().getColor(R.color.black_333));

                product_details_bottom_view_pj_02.setBackgroundDrawable(getResources().getDrawable(R.drawable.circle_white_gray_02_u));
                product_details_bottom_view_pj_02_text01.setTextColor(getResources().getColor(R.color.black_333));
                product_details_bottom_view_pj_02_text02.setTextColor(getResources().getColor(R.color.black_333));

                product_details_bottom_view_pj_03.setBackgroundDrawable(getResources().getDrawable(R.drawable.circle_white_gray_03_u));
                product_details_bottom_view_pj_03_text01.setTextColor(getResources().getColor(R.color.black_333));
                product_details_bottom_view_pj_03_text02.setTextColor(getResources().getColor(R.color.black_333));

                product_details_bottom_view_pj_04.setBackgroundDrawable(getResources().getDrawable(R.drawable.circle_white_gray_04_d));
                product_details_bottom_view_pj_04_text01.setTextColor(getResources().getColor(R.color.white));
                product_details_bottom_view_pj_04_text02.setTextColor(getResources().getColor(R.color.white));
                typeForPj = 4;
                currPositonForPj = 1;
                if (productCommentListConmentListVos != null) {
                    productCommentListConmentListVos.clear();
                    productDetailsBottomViewPjAdapter.notifyDataSetChanged();
                }
                getCommentList(typeForPj);
                break;
            case R.id.activity_product_details_buyMyself_text://自己购买
                // Self buy passes false, so addOrderMsg later sends is_add_cart 0.
                currentClickPosition = 1;
                getBuyProductMsg(false);
                break;
            case R.id.activity_product_details_lookSbSend://找人送
                // Buttons 2 to 5 pass true, so their submissions carry is_add_cart 1; the
                // reservation button is told apart only by type=10 in addOrderMsg.
                currentClickPosition = 2;

                getBuyProductMsg(true);
                break;
            case R.id.activity_product_details_send://送他人
                currentClickPosition = 3;
                getBuyProductMsg(true);
                break;
            case R.id.activity_product_details_addShopCard://加入购物车
                currentClickPosition = 4;
                getBuyProductMsg(true);
                break;
            case R.id.tv_yuyue://预约
            case R.id.tv_yuyueTxt:
                currentClickPosition = 5;
                getBuyProductMsg(true);
                break;
            case R.id.activity_product_details_shopCard://购物车
                display.goShoppingCart();
                break;
        }
    }

    /**
     * 拨打电话按钮
     */
    private void callStore() {
        // Does nothing until storeResult is loaded. Confirming only requests CALL_PHONE; the dial
        // itself happens in permissionSuccess, which is why storeResult is known to be set there.
        if (storeResult != null) {
            MyDialog mDialog = new MyDialog(activity, R.style.MyDialog);
            mDialog.setTextTitle(getResString(R.string.dialog_wenxintishi));
            mDialog.setTextContent(getResString(R.string.dialog_shifoubodahaoma) + storeResult.getTel() + " ？");
            mDialog.setButtonContent(getResString(R.string.dialog_quxiao));
            mDialog.setButtonOk(getResString(R.string.dialog_boda));
            mDialog.setOnResultListener(new MyDialog.OnResultListener() {
                @Override
                public void Ok() {
                    mDialog.cancel();
                    requestPermission(new String[]{Manifest.permission.CALL_PHONE});

                }

                @Override
                public void Cancel() {
                    mDialog.dismiss();
                }
            });
            // Not cancelable, so the dialog closes only through its two buttons.
            mDialog.setCancelable(false);
            mDialog.show();
        }
    }


    /**
     * 获取商品 规格数据
     *
     * @param isCartButton 是否作为加入购物车提交
     */
    public void getBuyProductMsg(final boolean isCartButton) {

        // Fetches the product's SKU, property and custom-field data for the current store, stores
        // the first parsed entity in buyProductVo and opens the purchase dialog; isCartButton is
        // carried unchanged into alertBuyButton and from there into addOrderMsg.
        RequestParams requestParams = APPRestClient.getRequestParams();
        requestParams.addBodyParameter("product_id", productId);
        requestParams.addBodyParameter("store_id", Constant.StoreId);

        new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.BUY_PRODUCT_MSG, requestParams, new RequestCallBack<String>() {
            @Override
            public void onStart() {
                showProgressDialog();
            }

            @SuppressWarnings("static-access")
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Log.e("ProductDetailsActivity", "购买信息:" + responseInfo.result);
                // The substring test avoids parsing bodies that carry no err_code; such bodies are
                // shown raw as a toast instead.
                if (responseInfo.result.contains("err_code")) {
                    JsonObject returnData = new JsonParser().parse(responseInfo.result).getAsJsonObject();
                    // getAsString accepts err_code either as a JSON number or as a JSON string, so
                    // both forms reach the switch.
                    String err_code = returnData.get("err_code").getAsString();
                    switch (err_code) {
                        case "0":
                            ResultManager<BuyProductVo> resultManager = new ResultManager<>();
                            List<BuyProductVo> list = resultManager.resolveEntity(BuyProductVo.class, responseInfo.result, "产品购买信息");
                            if (list != null && list.get(0) != null) {
                                buyProductVo = list.get(0);
                                alertBuyButton(isCartButton);
                            }
                            break;
                        case "30001":
                            //门店Id

                            Constant.StoreId = returnData.get("err_msg").getAsString();
                            getBuyProductMsg(isCartButton);
                            break;
                        default:
                            // Any other code shows err_msg as a toast and opens no dialog.
                            ToastTools.showShort(returnData.get("err_msg").getAsString());
                            break;
                    }
                } else {
                    ToastTools.showShort(responseInfo.result);
                }
                hideProgressDialog();

            }

            @Override
            public void onLoading(long total, long current, boolean isUploading) {

            }

            @SuppressWarnings("static-access")
            @Override
            public void onFailure(HttpException arg0, String arg1) {
                hideProgressDialog();
                ToastTools.showShort(arg1);
            }
        });

    }

    /**
     * 判断产品是什么类型调用加入购物车接口
     */
    public void addOrderMsg(boolean isCartButton, String sku_id, String quantity, List<OpenGroupBuyingCustomFieldListVo> customFieldListVoList) {
        // Submits the chosen SKU and quantity for the current product and store, with send_other
        // fixed at "0" and is_add_cart taken from the flag. It is called from the shopping dialog
        // with the user's choices, and on 30001 with err_dom 1 it calls itself with the same
        // arguments after switching Constant.StoreId.
        RequestParams requestParams = APPRestClient.getRequestParams();
        requestParams.addBodyParameter("store_id", Constant.StoreId);
        requestParams.addBodyParameter("product_id", productId);
        requestParams.addBodyParameter("quantity", quantity);
        requestParams.addBodyParameter("sku_id", sku_id);
        requestParams.addBodyParameter("send_other", "0");
        requestParams.addBodyParameter("is_add_cart", isCartButton ? "1" : "0");

        // Each custom field becomes three indexed form keys; two fields give custom[0][name],
        // custom[0][type], custom[0][value], then custom[1][name] and so on. The list must be
        // non-null, since its size is read directly.
        for (int i = 0; i < customFieldListVoList.size(); i++) {
            requestParams.addBodyParameter("custom[" + i + "][name]", customFieldListVoList.get(i).getField_name());
            requestParams.addBodyParameter("custom[" + i + "][type]", customFieldListVoList.get(i).getField_type());
            requestParams.addBodyParameter("custom[" + i + "][value]", customFieldListVoList.get(i).getEditContent());
        }
        // A tap on the reservation button (position 5) marks the order with type 10; every other
        // button leaves type out.
        if (currentClickPosition == 5) {
            requestParams.addBodyParameter("type", "10");
        }

        new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.ADD_ORDER, requestParams, new RequestCallBack<String>() {
            @Override
            public void onStart() {
                showProgressDialog();
            }

            @Override
            public void onLoading(long total, long current, boolean isUploading) {

            }

            @SuppressWarnings("static-access")
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                if (responseInfo.result.contains("err_code")) {
                    JsonObject jsonObject = new JsonParser().parse(responseInfo.result).getAsJsonObject();
                    if (jsonObject.has("err_code")) {
                        JsonElement err_code = jsonObject.get("err_code");

                        Log.e("ProductDetailsActivity", "购买" + err_code);
                        // Code 0 shows the fixed added-to-cart toast, posts the
                        // "ShoppingCartActivity" event through EventBusUtil and reveals the cart
                        // shortcut if it was hidden.
                        if (err_code.getAsString().equals("0")) {
                            ToastTools.showShort("加入购物车成功");

                            //刷新购物车
                            EventBusUtil.sendEvent("ShoppingCartActivity");

                            if (activity_product_details_shopCard.getVisibility() == View.GONE) {
                                activity_product_details_shopCard.setVisibility(View.VISIBLE);

                            }
                        } else if (err_code.getAsString().equals("30001")) {
                            // err_dom 2 opens the store from err_msg in MainActivity instead of
                            // retrying; err_dom 1 switches store and resends; any other err_dom
                            // does nothing.
                            if (jsonObject.get("err_dom").getAsString().equals("2")) {
                                Intent intent = new Intent(activity, MainActivity.class);
                                intent.putExtra("SHOP_ID", jsonObject.get("err_msg").getAsString());
                                startActivity(intent);
                            } else if (jsonObject.get("err_dom").getAsString().equals("1")) {
                                Constant.StoreId = jsonObject.get("err_msg").getAsString();
                                addOrderMsg(isCartButton, sku_id, quantity, customFieldListVoList);
                            }

                        } else if (err_code.getAsString().equals("10000")) {
                            // 10000 sends the user to login and closes this screen.
                            display.goLogin();
                            activity.finish();
                        } else {
                            ToastTools.showShort(jsonObject.get("err_msg").getAsString());
                        }
                    }
                }
                hideProgressDialog();
            }

            @SuppressWarnings("static-access")
            @Override
            public void onFailure(HttpException e, String s) {
                hideProgressDialog();
                ToastTools.showShort(s);
            }
        });
    }

    /**
     * 显示购物车
     */
    private void showShopCart() {
        // Asks whether the current store's cart has items and shows or hides the cart shortcut;
        // getProductDetails starts it after parsing the store block. Failures are ignored, leaving
        // the shortcut as it was.
        RequestParams params = APPRestClient.getRequestParams();
        params.addBodyParameter("store_id", Constant.StoreId);
        new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.SHOW_SHOP_CART, params, new RequestCallBack<String>() {

            @Override
            public void onStart() {
            }

            @Override
            public void onLoading(long total, long current, boolean isUploading) {
            }

            @SuppressWarnings("static-access")
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                if (responseInfo.result.contains("err_code")) {
                    JsonObject jsonObject = new JsonParser().parse(responseInfo.result).getAsJsonObject();
                    // toString keeps JSON quotes, so this matches only when err_code arrives as a
                    // bare number 0; the same holds for the err_msg test against 1 below.
                    if (jsonObject.has("err_code") && jsonObject.get("err_code").toString().equals("0")) {
                        if (jsonObject.has("err_msg")) {
                            try {
                                if (jsonObject.get("err_msg").toString().equals("1"))//有数据
                                {
                                    activity_product_details_shopCard.setVisibility(View.VISIBLE);
                                } else//无数据
                                {
                                    activity_product_details_shopCard.setVisibility(View.GONE);
                                }
                            } catch (JsonSyntaxException e) {
                                Logs.i("TAB", "返回失败");
                            }
                        }
                    } else if (jsonObject.has("err_code") && jsonObject.get("err_code").toString().equals("30001")) {
                        //门店Id
                        Constant.StoreId = jsonObject.get("err_msg").getAsString();
                        // 30001 here replaces the store id and repeats the check without looking
                        // at err_dom.
                        showShopCart();
                    } else
                        Logs.i("TAB", "返回失败");
                }
            }

            @SuppressWarnings("static-access")
            @Override
            public void onFailure(HttpException arg0, String arg1) {
            }
        });
    }

    /**
     * 弹出购买信息
     */

    private void alertBuyButton(boolean isCartButton) {
        // Picks the confirm label from currentClickPosition (2 to 5 name their own action,
        // anything else shows the next-step label) and opens AlertDialogShopping on buyProductVo,
        // which getBuyProductMsg set just before calling here.
        String name = "";
        if (currentClickPosition == 2) {
            name = "找人送";
        } else if (currentClickPosition == 3) {
            name = "送他人";
        } else if (currentClickPosition == 4) {
            name = "加入购物车";
        } else if (currentClickPosition == 5) {
            name = "预约";
        } else {
            name = "下一步";
        }
        // The price argument is a range built from min and max, so min 10 and max 25 show as
        // "10-25"; the product quantity is passed in two argument positions.
        final AlertDialogShopping mDialog = new AlertDialogShopping(ProductDetailsActivity.this, R.style.MyDialogForBlack, false, true,
                name, buyProductVo.getProduct().getImage(), buyProductVo.getProduct().getName(), buyProductVo.getProduct().getMin_price() + "-" + buyProductVo.getProduct().getMax_price(), buyProductVo.getProduct().getOriginal_price(), buyProductVo.getProduct().getQuantity(),
                buyProductVo.getProperty_list(), buyProductVo.getSku_list(), buyProductVo.getProduct().getQuantity(), buyProductVo.getCustom_field_list(), productId,"");
        mDialog.setOnResultListener(new AlertDialogShopping.OnResultListener() {
            @Override
            public void Cancel() {
                mDialog.dismiss();
            }

            @Override
            public void addShoppingCart(String sku, String quantity, List<OpenGroupBuyingCustomFieldListVo> customFieldListVoList) {
                Log.e("ProductDetailsActivity", "购买下一步");
                // The dialog's confirm hands back SKU, quantity and the filled custom fields; they
                // go to addOrderMsg together with the isCartButton value this dialog was opened
                // with.
                addOrderMsg(isCartButton, sku, quantity, customFieldListVoList);
            }
        });
        mDialog.getWindow().setWindowAnimations(R.style.MyDialogEnterOrExitStyle);
        mDialog.show();

    }

    /**
     * Views of the drop-down banner that getProductDetails fills from fx_data; iv_avtar receives
     * the avatar through ImageLoader.
     */
    private TextView tv_button, tv_close;
    private TextView tv_msg;
    private CircularImage iv_avtar;

    /**
     * 设置信誉
     */
    private void setCreditArr(List<CreditArr> list) {
        // Shows one row per credit entry for lists of one to four items, hiding the unused rows,
        // and hides the whole block for null or empty lists. A list of five or more keeps the
        // block visible but leaves the rows as they were, since no branch matches.
        if (list != null && list.size() > 0) {
            ll_credit.setVisibility(View.VISIBLE);
            if (list.size() == 1) {
                ll_credit01.setVisibility(View.VISIBLE);
                ll_credit02.setVisibility(View.GONE);
                ll_credit03.setVisibility(View.GONE);
                ll_credit04.setVisibility(View.GONE);
                tv_credit01.setText(list.get(0).getName());

                setCreditLogoTxt(list, 1);
            } else if (list.size() == 2) {
                ll_credit01.setVisibility(View.VISIBLE);
                ll_credit02.setVisibility(View.VISIBLE);
                ll_credit03.setVisibility(View.GONE);
                ll_credit04.setVisibility(View.GONE);
                tv_credit01.setText(list.get(0).getName());
                tv_credit02.setText(list.get(1).getName());

                setCreditLogoTxt(list, 1);
                setCreditLogoTxt(list, 2);
            } else if (list.size() == 3) {
                ll_credit01.setVisibility(View.VISIBLE);
                ll_credit02.setVisibility(View.VISIBLE);
                ll_credit03.setVisibility(View.VISIBLE);
                ll_credit04.setVisibility(View.GONE);
                tv_credit01.setText(list.get(0).getName());
                tv_credit02.setText(list.get(1).getName());
                tv_credit03.setText(list.get(2).getName());

                setCreditLogoTxt(list, 1);
                setCreditLogoTxt(list, 2);
                setCreditLogoTxt(list, 3);
            } else if (list.size() == 4) {
                ll_credit01.setVisibility(View.VISIBLE);
                ll_credit02.setVisibility(View.VISIBLE);
                ll_credit03.setVisibility(View.VISIBLE);
                ll_credit04.setVisibility(View.VISIBLE);
                tv_credit01.setText(list.get(0).getName());
                tv_credit02.setText(list.get(1).getName());
                tv_credit03.setText(list.get(2).getName());
                tv_credit04.setText(list.get(3).getName());

                setCreditLogoTxt(list, 1);
                setCreditLogoTxt(list, 2);
                setCreditLogoTxt(list, 3);
                setCreditLogoTxt(list, 4);
            }
        } else {
            ll_credit.setVisibility(View.GONE);
        }
    }

    /**
     * 设置信誉标签
     */
    private void setCreditLogoTxt(List<CreditArr> list, int index) {
        // index is 1-based: index 1 reads list.get(0) and writes the first badge, up to index 4
        // and the fourth. Types RZ, 7D, DB and MD each map to one fixed character; any other type
        // leaves that badge's text unchanged.
        if (index == 1) {
            if ("RZ".equals(list.get(0).getType())) {
                tv_credit01Logo.setText("证");
            } else if ("7D".equals(list.get(0).getType())) {
                tv_credit01Logo.setText("退");
            } else if ("DB".equals(list.get(0).getType())) {
                tv_credit01Logo.setText("保");
            } else if ("MD".equals(list.get(0).getType())) {
                tv_credit01Logo.setText("店");
            }
        } else if (index == 2) {
            if ("RZ".equals(list.get(1).getType())) {
                tv_credit02Logo.setText("证");
            } else if ("7D".equals(list.get(1).getType())) {
                tv_credit02Logo.setText("退");
            } else if ("DB".equals(list.get(1).getType())) {
                tv_credit02Logo.setText("保");
            } else if ("MD".equals(list.get(1).getType())) {
                tv_credit02Logo.setText("店");
            }
        } else if (index == 3) {
            if ("RZ".equals(list.get(2).getType())) {
                tv_credit03Logo.setText("证");
            } else if ("7D".equals(list.get(2).getType())) {
                tv_credit03Logo.setText("退");
            } else if ("DB".equals(list.get(2).getType())) {
                tv_credit03Logo.setText("保");
            } else if ("MD".equals(list.get(2).getType())) {
                tv_credit03Logo.setText("店");
            }
        } else if (index == 4) {
            if ("RZ".equals(list.get(3).getType())) {
                tv_credit04Logo.setText("证");
            } else if ("7D".equals(list.get(3).getType())) {
                tv_credit04Logo.setText("退");
            } else if ("DB".equals(list.get(3).getType())) {
                tv_credit04Logo.setText("保");
            } else if ("MD".equals(list.get(3).getType())) {
                tv_credit04Logo.setText("店");
            }
        }
    }

    /**
     * 设置活动、优惠券、游戏入口
     */
    private void setACG(ACG acg) {
        // The row is hidden only when activity, coupon and game are all the string "false".
        // Otherwise the activity and game entries are always hidden and only the coupon entry
        // follows its "true" flag, so a product offering only an activity or a game keeps the row
        // visible with all three entries hidden.
        if ("false".equals(acg.getActivity()) && "false".equals(acg.getCoupon()) && "false".equals(acg.getGame())) {
            ll_acg.setVisibility(View.GONE);
        } else {
            rl_activity.setVisibility(View.GONE);
            if ("true".equals(acg.getCoupon())) {
                rl_coupon.setVisibility(View.VISIBLE);
            } else {
                rl_coupon.setVisibility(View.GONE);
            }
            rl_game.setVisibility(View.GONE);
        }
    }

    /**
     * 设置优惠
     */
    private void setDiscountArr(List<DiscountArr> list) {
        // Fills the promotion area from one to three entries. Lists of size 1 or 2 use only entry
        // 0 for the point-to-cash line and hide the reward line; size 3 uses entries 0 and 2 and
        // ignores entry 1. An entry with an empty msg hides its line. Null or empty lists hide the
        // section; longer lists keep it visible with nothing filled.
        if (list != null && list.size() > 0) {
            rl_youhui.setVisibility(View.VISIBLE);
            if (list.size() == 1) {
                activity_product_details_reward.setVisibility(View.GONE);
                if (list.get(0) != null && list.get(0).getMsg().length() != 0) {
                    tv_point2cash.setText(list.get(0).getName());
                    // msg is HTML, loaded with a null base URL as text/html in UTF-8.
                    webview_point2cash.loadDataWithBaseURL(null, list.get(0).getMsg(), "text/html", "UTF-8", null);
                } else {
                    ll_point2cash.setVisibility(View.GONE);
                }
            }
            if (list.size() == 2) {
                activity_product_details_reward.setVisibility(View.GONE);
                if (list.get(0) != null && list.get(0).getMsg().length() != 0) {
                    tv_point2cash.setText(list.get(0).getName());
                    webview_point2cash.loadDataWithBaseURL(null, list.get(0).getMsg(), "text/html", "UTF-8", null);
                } else {
                    ll_point2cash.setVisibility(View.GONE);
                }
            }
            if (list.size() == 3) {
                if (list.get(0) != null && list.get(0).getMsg().length() != 0) {
                    tv_point2cash.setText(list.get(0).getName());
                    webview_point2cash.loadDataWithBaseURL(null, list.get(0).getMsg(), "text/html", "UTF-8", null);
                } else {
                    ll_point2cash.setVisibility(View.GONE);
                }

                if (list.get(2) != null && list.get(2).getMsg().length() != 0) {
                    tv_reward.setText(list.get(2).getName());
                    activity_product_details_reward_text.loadDataWithBaseURL(null, list.get(2).getMsg(), "text/html", "UTF-8", null);
                } else {
                    activity_product_details_reward.setVisibility(View.GONE);
                }

            }
        } else {
            rl_youhui.setVisibility(View.GONE);
        }
    }

    /**
     * 设置发货地
     */
    private void setSendData(ProductDetailsSendData productDetailsSendData) {
        // A null send_data object leaves the address and sender views unchanged.
        if (productDetailsSendData != null) {
            tv_sendDataAddress.setText(productDetailsSendData.getAddress());
            tv_sendDataName.setText(productDetailsSendData.getSend_name());
        }
    }

    /**
     * 初始化大图片 轮播器
     */
    private void init(List<ProductDetailsProductImagesVo> imgList) {
        // proPic is taken from the first image for the share poster, so imgList must be non-empty;
        // setProductVo calls this only when the product has images.
        proPic = imgList.get(0).getImage();
        product_binner.setAdapter(new ImageNormalAdapter(imgList));

        product_binner.setHintPadding(SizeUtil.dip2px(activity, 10), 0,
                SizeUtil.dip2px(activity, 10), SizeUtil.dip2px(activity, 10));
        product_binner.setOnBannerClickListener(new OnBannerClickListener() {
            @Override
            public void onItemClick(int position) {
            }
        });
    }


    /**
     * 获取商品详情
     */
    public void getProductDetails() {
        // Loads the full detail payload for productId in the current store. On success each
        // optional key under err_msg is parsed in a fixed order and handed to its setter; all of
        // this runs in one try block, so an exception in an earlier section, such as a non-numeric
        // price in setProductVo, skips every later key.
        Log.e(TAG, "getProductDetails: 获取商品详情---");
        RequestParams requestParams = APPRestClient.getRequestParams();
        requestParams.addBodyParameter("id", productId);
        requestParams.addBodyParameter("store_id", Constant.StoreId);
        Log.e(TAG, ServiceUrlManager.SHOP_DETAILS + "&id=" + productId + "&store_id=" + Constant.StoreId);
        new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.SHOP_DETAILS, requestParams, new RequestCallBack<String>() {

            @Override
            public void onStart() {
                showProgressDialog();
            }

            @Override
            public void onLoading(long total, long current, boolean isUploading) {
            }

            @SuppressWarnings("static-access")
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Gson gson = new Gson();
                String strJson = responseInfo.result;
                Log.e(TAG, "getProductDetails: 获取商品详情---" + strJson);
                if (strJson.contains("err_code")) {
                    JsonObject returnData = new JsonParser().parse(strJson).getAsJsonObject();
                    // toString keeps JSON quotes, so success is recognized only when err_code is a
                    // bare number 0; the 30001 test below follows the same rule.
                    if (returnData.has("err_code") && returnData.get("err_code").toString().equals("0")) {
                        if (returnData.has("err_msg")) {
                            try {
                                JsonObject err_msgData = returnData.getAsJsonObject("err_msg");
                                // isset_live controls the live entry's visibility; live_id, read
                                // only when present, is what onClick opens, so an entry shown
                                // without live_id does nothing when tapped.
                                if (err_msgData.has("isset_live")) {//直播
                                    int isset_live = err_msgData.get("isset_live").getAsInt();
                                    llGoLive.setVisibility(isset_live == 1 ? View.VISIBLE : View.GONE);
                                    if (err_msgData.has("live_id")) //直播中
                                    {
                                        live_id = err_msgData.get("live_id").getAsString();
                                    }
                                }
                                if (err_msgData.has("product")) {
                                    productResult = gson.fromJson(err_msgData.get("product"), ProductDetailsProductVo.class);
                                    // A product with quantity "0" but all_physical_quantity not
                                    // "0" opens the location panel and shows the switch button;
                                    // both fields must be non-null here.
                                    if (productResult.getQuantity().equals("0") && !productResult.getAll_physical_quantity().equals("0")) {
                                        //弹出选择门店
                                        showDialotXZMD();
                                        tv_swicth_mendian.setVisibility(View.VISIBLE);
                                    } else {
                                        tv_swicth_mendian.setVisibility(View.GONE);
                                    }


                                    //对产品图片左下角几个小图标操作
                                    if (err_msgData.has("image_icon_arr")) {
                                        // image_icon_arr is parsed before setProductVo runs
                                        // because setProductVo reads imageTxtList for the small
                                        // labels over the banner. If a later response lacks the
                                        // key, the previous list is kept.
                                        imageTxtList = new ArrayList<>();
                                        if (imageTxtList.size() > 0) {
                                            imageTxtList.clear();
                                        }
                                        JsonElement jsonElement = err_msgData.get("image_icon_arr");
                                        if (jsonElement.isJsonArray()) {
                                            JsonArray array = new JsonParser().parse(jsonElement.toString()).getAsJsonArray();
                                            for (int i = 0; i < array.size(); i++) {
                                                // substring(1, length - 1) strips the JSON quotes
                                                // that toString keeps on a string element, so
                                                // "\"NEW\"" becomes NEW.
                                                imageTxtList.add(array.get(i).toString().substring(1, array.get(i).toString().length() - 1));
                                            }
                                        }
                                        Logs.i(TAG, "产品图片左下角信息：" + err_msgData.get("image_icon_arr"));
                                    }

                                    setProductVo(productResult);

                                    //分享赚
                                    if (err_msgData.has("show_gift") && !(err_msgData.get("show_gift") instanceof JsonNull)) {
                                        String showGift = err_msgData.get("show_gift").getAsString();

                                        // The strip needs both the product's is_fx and show_gift
                                        // to be "1"; both labels then show the same
                                        // self_by_get_money amount, falling back to "0" when it is
                                        // empty.
                                        if (productResult.getIs_fx() != null && productResult.getIs_fx().equals("1") && showGift != null && showGift.equals("1")) {
                                            ll_lafen.setVisibility(View.VISIBLE);
                                            String selfBuyMoney = err_msgData.get("self_by_get_money").getAsString();

                                            tv_lafen1.setText("分享赚￥" + ((selfBuyMoney != null && !selfBuyMoney.equals("")) ? selfBuyMoney : "0"));

                                            tv_lafen2.setText("自购省￥" + ((selfBuyMoney != null && !selfBuyMoney.equals("")) ? selfBuyMoney : "0"));
                                        } else {
                                            ll_lafen.setVisibility(View.GONE);
                                        }
                                    } else {
                                        ll_lafen.setVisibility(View.GONE);
                                    }

                                    // A non-empty wholesale_product_id first shows the wholesale
                                    // entry and records supplier_id; the value "0" then hides it
                                    // again, and any other value also fills the wholesale store
                                    // name and logo when present.
                                    if (productResult.getWholesale_product_id() != null && !TextUtils.isEmpty(productResult.getWholesale_product_id())) {
                                        ll_btn_golist.setVisibility(View.VISIBLE);
                                        supplier_id = productResult.getSupplier_id();
                                        Log.e(TAG, "onSuccess:---supplier_id: " + supplier_id );
                                        //批发商品id 不为空 批发商品状态为开启状态 可以跳转


                                        if (!productResult.getWholesale_product_id().equals("0")) {
                                            ll_btn_golist.setVisibility(View.VISIBLE);
                                            if (err_msgData.has("wholesale_store_name")) {
                                                String store_name = err_msgData.get("wholesale_store_name").getAsString();
                                                tv_store_name.setText(store_name);
                                            }
                                            if (err_msgData.has("wholesale_store_logo")) {
                                                String store_logo = err_msgData.get("wholesale_store_logo").getAsString();

                                                // Glide shows the default placeholder both while
                                                // loading and on failure.
                                                Glide.with(activity).load(store_logo)
                                                        .placeholder(R.drawable.empty_default)
                                                        .error(R.drawable.empty_default)
                                                        .into(iv_store_icon);
                                            }
                                            //显示
                                        } else {
                                            ll_btn_golist.setVisibility(View.GONE);
                                            //隐藏
                                        }


                                    } else {
                                        ll_btn_golist.setVisibility(View.GONE);
                                    }


                                }
                                // storeResult is what the store taps, callStore and
                                // permissionSuccess read; the cart-state check is started from
                                // here.
                                if (err_msgData.has("store")) {
                                    storeResult = gson.fromJson(err_msgData.get("store"), ProductDetailsStoreVo.class);
                                    setStoreVo(storeResult);
                                    showShopCart();
                                }

                                // comment_data fills only the four count labels; the review rows
                                // themselves come from getCommentList.
                                if (err_msgData.has("comment_data")) {
                                    ProductDetailsCommentDataVo productDetailsCommentDataVo = gson.fromJson(err_msgData.get("comment_data"), ProductDetailsCommentDataVo.class);
                                    setCommentData(productDetailsCommentDataVo);
                                }

                                if (err_msgData.has("custom_field_ad")) {
                                    ProductDetailsCustomFieldAdVo productDetailsCustomFieldAdVo = gson.fromJson(err_msgData.get("custom_field_ad"), ProductDetailsCustomFieldAdVo.class);
                                    //暂未使用
                                }

                                if (err_msgData.has("goods_custom_field")) {
                                    List<ProductDetailsProductVo> productDetailsProductVos = new ArrayList<>();
                                    if (productDetailsProductVos.size() > 0) {
                                        productDetailsProductVos.clear();
                                    }
                                    JsonElement jsonElement = err_msgData.get("goods_custom_field");
                                    if (jsonElement.isJsonArray()) {
                                        JsonArray array = new JsonParser().parse(jsonElement.toString()).getAsJsonArray();
                                        for (int i = 0; i < array.size(); i++) {
                                            productDetailsProductVos.add(gson.fromJson(new JsonParser().parse(array.get(i).toString()).getAsJsonObject(), ProductDetailsProductVo.class));
                                        }
                                    }

                                }


                                // reward arrives as a JSON string whose quotes the substring
                                // strips; an empty string leaves strReward empty and hides the
                                // reward line.
                                if (err_msgData.has("reward")) {
                                    String strReward = err_msgData.get("reward").toString().substring(1, err_msgData.get("reward").toString().length() - 1);
                                    activity_product_details_reward_text.loadDataWithBaseURL(null, strReward, "text/html", "UTF-8", null);

                                    if (strReward.length() == 0) {
                                        activity_product_details_reward.setVisibility(View.GONE);
                                    }
                                    Logs.i(TAG, "满减内容：" + strReward);
                                }

                                // property_list elements are unquoted the same way and then joined
                                // one per line by setProductSize.
                                if (err_msgData.has("property_list")) {
                                    List<String> sizeList = new ArrayList<>();
                                    if (sizeList.size() > 0) {
                                        sizeList.clear();
                                    }
                                    JsonElement jsonElement = err_msgData.get("property_list");
                                    if (jsonElement.isJsonArray()) {
                                        JsonArray array = new JsonParser().parse(jsonElement.toString()).getAsJsonArray();
                                        for (int i = 0; i < array.size(); i++) {
                                            sizeList.add(array.get(i).toString().substring(1, array.get(i).toString().length() - 1));
                                        }
                                    }
                                    setProductSize(sizeList);
                                    Logs.i(TAG, "产品规格：" + sizeList.size());
                                }

                                // pay_btn_arr decides which purchase buttons appear; setBuyButton
                                // explains how the entries combine.
                                if (err_msgData.has("pay_btn_arr")) {
                                    List<ProductDetailSpayBtnArrVo> productDetailSpayBtnArrVos = new ArrayList<>();
                                    if (productDetailSpayBtnArrVos.size() > 0) {
                                        productDetailSpayBtnArrVos.clear();
                                    }
                                    JsonElement jsonElement = err_msgData.get("pay_btn_arr");
                                    if (jsonElement.isJsonArray()) {
                                        JsonArray array = new JsonParser().parse(jsonElement.toString()).getAsJsonArray();
                                        for (int i = 0; i < array.size(); i++) {
                                            productDetailSpayBtnArrVos.add(gson.fromJson(new JsonParser().parse(array.get(i).toString()).getAsJsonObject(), ProductDetailSpayBtnArrVo.class));
                                        }
                                    }
                                    setBuyButton(productDetailSpayBtnArrVos);
                                    Logs.i(TAG, "购买按钮：" + productDetailSpayBtnArrVos.size());
                                }

                                if (err_msgData.has("point_arr")) {
                                    List<ProductDetailsPointArrVo> productDetailsPointArrVos = new ArrayList<>();
                                    if (productDetailsPointArrVos.size() > 0) {
                                        productDetailsPointArrVos.clear();
                                    }
                                    JsonElement jsonElement = err_msgData.get("point_arr");
                                    if (jsonElement.isJsonArray()) {
                                        JsonArray array = new JsonParser().parse(jsonElement.toString()).getAsJsonArray();
                                        for (int i = 0; i < array.size(); i++) {
                                            productDetailsPointArrVos.add(gson.fromJson(new JsonParser().parse(array.get(i).toString()).getAsJsonObject(), ProductDetailsPointArrVo.class));
                                        }
                                    }
                                    // Only one or two point entries are displayed; setPointArr
                                    // describes which row each goes to.
                                    setPointArr(productDetailsPointArrVos);
                                    Logs.i(TAG, "积分：" + productDetailsPointArrVos.size());
                                }


                                if (err_msgData.has("send_data")) {
                                    ProductDetailsSendData productDetailsSendData = gson.fromJson(err_msgData.get("send_data"), ProductDetailsSendData.class);
                                    setSendData(productDetailsSendData);
                                    Logs.i(TAG, "发货信息：" + err_msgData.get("send_data"));
                                }

                                // discount_arr is applied before store_config_show, so a
                                // promotion_info_show of "0" later in this method can still hide
                                // the section setDiscountArr has just shown.
                                if (err_msgData.has("discount_arr")) {
                                    List<DiscountArr> discountArrList = new ArrayList<>();
                                    if (discountArrList.size() > 0) {
                                        discountArrList.clear();
                                    }
                                    JsonElement jsonElement = err_msgData.get("discount_arr");
                                    if (jsonElement.isJsonArray()) {
                                        JsonArray array = new JsonParser().parse(jsonElement.toString()).getAsJsonArray();
                                        for (int i = 0; i < array.size(); i++) {
                                            discountArrList.add(gson.fromJson(new JsonParser().parse(array.get(i).toString()).getAsJsonObject(), DiscountArr.class));
                                        }
                                    }
                                    setDiscountArr(discountArrList);
                                    Logs.i(TAG, "优惠信息：" + err_msgData.get("discount_arr"));
                                }

                                // credit_arr entries are parsed one by one into CreditArr;
                                // setCreditArr displays at most four.
                                if (err_msgData.has("credit_arr")) {
                                    List<CreditArr> creditArrList = new ArrayList<>();
                                    JsonElement jsonElement = err_msgData.get("credit_arr");
                                    if (jsonElement.isJsonArray()) {
                                        JsonArray array = new JsonParser().parse(jsonElement.toString()).getAsJsonArray();
                                        for (int i = 0; i < array.size(); i++) {
                                            creditArrList.add(gson.fromJson(new JsonParser().parse(array.get(i).toString()).getAsJsonObject(), CreditArr.class));
                                        }
                                    }
                                    setCreditArr(creditArrList);
                                    Logs.i(TAG, "诚信信息：" + err_msgData.get("credit_arr"));
                                }

                                // productDetailsProductRelations is created by initViewPager,
                                // which is why initData builds the pager first; it is cleared so a
                                // reload replaces the grid's items rather than extending them.
                                if (err_msgData.has("product_relation_list")) {
                                    if (productDetailsProductRelations.size() > 0) {
                                        productDetailsProductRelations.clear();
                                    }
                                    JsonElement jsonElement = err_msgData.get("product_relation_list");
                                    if (jsonElement.isJsonArray()) {
                                        JsonArray array = new JsonParser().parse(jsonElement.toString()).getAsJsonArray();
                                        for (int i = 0; i < array.size(); i++) {
                                            JsonObject jsonObject = new JsonParser().parse(array.get(i).toString()).getAsJsonObject();
                                            ProductDetailsProductRelation productDetailsProductRelation = gson.fromJson(jsonObject, ProductDetailsProductRelation.class);
                                            productDetailsProductRelations.add(productDetailsProductRelation);
                                        }
                                        productRelationGridViewAdapter.notifyDataSetChanged();
                                    }
                                    Logs.i(TAG, "同店宝贝：" + err_msgData.get("product_relation_list"));
                                }

                                // a_c_g_arr holds the activity, coupon and game flags as strings
                                // compared in setACG.
                                if (err_msgData.has("a_c_g_arr")) {
                                    ACG acg = gson.fromJson(err_msgData.get("a_c_g_arr"), ACG.class);
                                    setACG(acg);
                                    Logs.i(TAG, "产品是否参与活动、优惠券、游戏：" + err_msgData.get("a_c_g_arr"));
                                }

                                if (err_msgData.has("share_data")) {
                                    productDetailsShareData = gson.fromJson(err_msgData.get("share_data"), ProductDetailsShareData.class);
                                    Logs.i(TAG, "分享信息：" + err_msgData.get("share_data"));
                                }
                                if (err_msgData.has("store_original")) {
                                    productDetailsResult = gson.fromJson(err_msgData.get("store_original"), ProductDetailsProductVo.class);
                                    Logs.i(TAG, "供货商店铺：" + err_msgData.get("store_original"));
                                }

                                if (err_msgData.has("is_collect")) {
                                    Logs.i(TAG, "是否喜欢：" + err_msgData.get("is_collect").toString());
                                }

                                // fx_data drives the drop-down banner: is_fx "1" shows it with
                                // avatar and message, and an absent fx_data hides it.
                                if (err_msgData.has("fx_data")) {
                                    final FXData fxDate = gson.fromJson(err_msgData.get("fx_data"), FXData.class);
                                    if (fxDate != null) {
                                        if ("1".equals(fxDate.getIs_fx())) {
                                            rl_dropData.setVisibility(View.VISIBLE);
                                            ImageLoader.getInstance().displayImage(fxDate.getAvatar(), iv_avtar);

                                            // The message is HTML; the listed p and span tags are
                                            // removed by plain string replacement so the text view
                                            // shows only the words, while any other tags stay as
                                            // sent.
                                            tv_msg.setText(fxDate.getMsg().replace("<p>", "").replace("</p>", "").replace("<span class='profit'>", "").replace("</span>", "").replace("<span class=\"nickname\">", ""));

                                        } else {
                                            rl_dropData.setVisibility(View.GONE);
                                        }
                                        // An empty or null button text hides the action button
                                        // instead of showing an empty one.
                                        if (fxDate.getButton() != null && !"".equals(fxDate.getButton())) {
                                            tv_button.setText(fxDate.getButton());
                                        } else {
                                            tv_button.setVisibility(View.GONE);
                                        }
                                        tv_button.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                // The button opens WebViewActivity on fx_data's url
                                                // with a title chosen by type SUPPLIER, FX or OTHER;
                                                // any other type makes the tap do nothing. Both
                                                // removal flags are passed as null.
                                                if ("SUPPLIER".equals(fxDate.getType())) {
                                                    jump("供货商", fxDate.getUrl(), null, null);
                                                } else if ("FX".equals(fxDate.getType())) {
                                                    jump("分销商", fxDate.getUrl(), null, null);
                                                } else if ("OTHER".equals(fxDate.getType())) {
                                                    jump("其它非供货商非分销商", fxDate.getUrl(), null, null);
                                                }
                                            }
                                        });
                                        tv_close.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                // Closing only hides the banner for this load; the
                                                // next detail response decides again.
                                                rl_dropData.setVisibility(View.GONE);
                                            }
                                        });
                                    }
                                    Logs.i(TAG, "分销信息：" + err_msgData.get("fx_data"));
                                } else {
                                    rl_dropData.setVisibility(View.GONE);
                                }
                                if (err_msgData.has("store_config_show")) {
                                    // store_config_show switches optional parts of the page:
                                    // show_share "1" shows the upgrade entry,
                                    // customer_service_show "0" hides the service row, and
                                    // promotion_info_show "0" hides the promotions.
                                    ProductDetailsShow productDetailsShow = gson.fromJson(err_msgData.get("store_config_show"), ProductDetailsShow.class);
                                    if (productDetailsShow.getShow_share() != null && productDetailsShow.getShow_share().equals("1")) {
                                        //显示
                                        btn_up_grade_entry.setVisibility(View.VISIBLE);
                                    } else {
                                        //隐藏
                                        btn_up_grade_entry.setVisibility(View.GONE);
                                    }
                                    //客服电话展示
                                    if (productDetailsShow.getCustomer_service_show() != null) {
                                        if ("0".equals(productDetailsShow.getCustomer_service_show())) {
                                            rl_kefu.setVisibility(View.GONE);
                                        } else {
                                            rl_kefu.setVisibility(View.VISIBLE);
                                        }
                                    }
                                    if (productDetailsShow.getPromotion_info_show() != null) {

                                        if ("0".equals(productDetailsShow.getPromotion_info_show())) {
                                            rl_youhui.setVisibility(View.GONE);
                                        }
                                    }
                                    // With all four tab flags present: all "1" shows the tab row
                                    // and its cursor, all "0" hides the row, and any mix keeps the
                                    // row but hides the cursor and disables swiping, so pages then
                                    // change only through the tab labels.
                                    if (productDetailsShow.getProduct_info_show() != null && productDetailsShow.getBuy_record_show() != null && productDetailsShow.getComment_show() != null && productDetailsShow.getRelation_product_show() != null) {
                                        if ("1".equals(productDetailsShow.getProduct_info_show()) && "1".equals(productDetailsShow.getBuy_record_show()) && "1".equals(productDetailsShow.getComment_show()) && "1".equals(productDetailsShow.getRelation_product_show())) {
                                            activity_product_details_third_lin_04.setVisibility(View.VISIBLE);
                                            rl_cursor.setVisibility(View.VISIBLE);

                                        } else if ("0".equals(productDetailsShow.getProduct_info_show()) && "0".equals(productDetailsShow.getBuy_record_show()) && "0".equals(productDetailsShow.getComment_show()) && "0".equals(productDetailsShow.getRelation_product_show())) {
                                            activity_product_details_third_lin_04.setVisibility(View.GONE);
                                        } else {
                                            activity_product_details_third_lin_04.setVisibility(View.VISIBLE);
                                            rl_cursor.setVisibility(View.GONE);
                                            product_details_bottom_viewPage.setPagingEnabled(false);
                                        }
                                    }
                                    // Each tab label is then hidden on its own flag "0" and shown
                                    // otherwise; a missing flag leaves the label as it was.
                                    if (productDetailsShow.getProduct_info_show() != null) {
                                        if ("0".equals(productDetailsShow.getProduct_info_show())) {
                                            product_details_bottom_twxq.setVisibility(View.GONE);
                                        } else {
                                            product_details_bottom_twxq.setVisibility(View.VISIBLE);
                                        }
                                    }
                                    if (productDetailsShow.getBuy_record_show() != null) {
                                        if ("0".equals(productDetailsShow.getBuy_record_show())) {
                                            product_details_bottom_cjjl.setVisibility(View.GONE);
                                        } else {
                                            product_details_bottom_cjjl.setVisibility(View.VISIBLE);
                                        }
                                    }
                                    if (productDetailsShow.getComment_show() != null) {
                                        if ("0".equals(productDetailsShow.getComment_show())) {
                                            product_details_bottom_pj.setVisibility(View.GONE);
                                        } else {
                                            product_details_bottom_pj.setVisibility(View.VISIBLE);
                                        }
                                    }
                                    if (productDetailsShow.getRelation_product_show() != null) {
                                        if ("0".equals(productDetailsShow.getRelation_product_show())) {
                                            product_details_bottom_tdbb.setVisibility(View.GONE);
                                        } else {
                                            product_details_bottom_tdbb.setVisibility(View.VISIBLE);
                                        }
                                    }
                                    //商品标题配置信息
                                    JsonObject store_config_show = err_msgData.get("store_config_show").getAsJsonObject();
                                    if (store_config_show != null) {
                                        // This parse has its own try block so a shape mismatch is
                                        // only logged and does not reach the outer catch.
                                        try {
                                            ProductDetailStoreConfigShow productDetailStoreConfigShow = gson.fromJson(store_config_show, ProductDetailStoreConfigShow.class);
                                            //暂未使用
                                        } catch (Exception e) {
                                            Log.e(TAG, "onSuccess: ProductDetailStoreConfigShow实体改变");
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                // Any exception while applying the payload ends here as a toast of
                                // its message; keys after the failing one are not applied.
                                ToastTools.showShort(e.getMessage());
                            }
                        }
                    } else if (returnData.has("err_code") && returnData.get("err_code").toString().equals("30001")) {
                        //门店Id
                        if (returnData.get("err_dom").getAsString().equals("2")) {
                            Intent intent = new Intent(activity, MainActivity.class);
                            intent.putExtra("SHOP_ID", returnData.get("err_msg").getAsString());
                            startActivity(intent);
                        } else if (returnData.get("err_dom").getAsString().equals("1")) {
                            retryCount += 1;
                            dom = "1";
                            otherStoreId = returnData.get("err_msg").getAsString();
                            Constant.StoreId = otherStoreId;
                            if (retryCount > 3) {
                                ToastTools.showError30001();
                            } else {
                                getProductDetails();
                            }
                        }
                    } else {
                        // Any other error shows err_msg and closes the screen, since there is no
                        // product to display.
                        ToastTools.showShort(returnData.get("err_msg").getAsString());
                        finish();
                    }
                }
                hideProgressDialog();
            }

            @SuppressWarnings("static-access")
            @Override
            public void onFailure(HttpException arg0, String arg1) {
                hideProgressDialog();
                Log.e(TAG, "获取商品详情onFailure: " + arg0.getMessage());
                ToastTools.showShort(arg1);
            }
        });
    }

    /**
     * 设置出售者信息
     */
    private void setStoreVo(ProductDetailsStoreVo storeVo) {
        // Fills store name and phone. The physical_count check is always followed by the
        // substore_show check, so the third row's final visibility depends only on substore_show;
        // contact_show 0 hides the phone row.
        activity_product_details_third_lin_01_name.setText(storeVo.getName());
        activity_product_details_third_lin_02_name.setText(storeVo.getTel());
        // A non-empty physical_count must be numeric, or parseInt throws into the catch in
        // getProductDetails.
        if (storeVo.getPhysical_count() != null && storeVo.getPhysical_count().length() > 0 && Integer.parseInt(storeVo.getPhysical_count()) > 0) {
            activity_product_details_third_lin_03.setVisibility(View.VISIBLE);
        } else {
            activity_product_details_third_lin_03.setVisibility(View.GONE);
        }

        if (storeVo.getContact_show() == 0) {
            activity_product_details_third_lin_02.setVisibility(View.GONE);
        } else {
            activity_product_details_third_lin_02.setVisibility(View.VISIBLE);
        }

        if (storeVo.getSubstore_show() == 0) {
            activity_product_details_third_lin_03.setVisibility(View.GONE);
        } else {
            activity_product_details_third_lin_03.setVisibility(View.VISIBLE);
        }

    }

    /**
     * 设置评价信息
     */
    private void setCommentData(ProductDetailsCommentDataVo vo) {
        // Counts are written as "(n)"; T3 fills option 1, T2 option 2, T1 option 3 and T4 option
        // 4, matching typeForPj 1 to 4 in getCommentList.
        product_details_bottom_view_pj_01_text02.setText("(" + vo.getT3() + ")");
        product_details_bottom_view_pj_02_text02.setText("(" + vo.getT2() + ")");
        product_details_bottom_view_pj_03_text02.setText("(" + vo.getT1() + ")");
        product_details_bottom_view_pj_04_text02.setText("(" + vo.getT4() + ")");
    }

    /**
     * 设置商品规格信息
     */
    private void setProductSize(List<String> sizeList) {
        // Joins the spec lines with a newline between them and none after the last: ["Red", "XL"]
        // gives "Red\nXL", and an empty list gives empty text.
        String txt = "";
        for (int i = 0; i < sizeList.size(); i++) {
            if (i != sizeList.size() - 1) {
                txt = txt + sizeList.get(i) + "\n";
            } else {
                txt = txt + sizeList.get(i);
            }
        }
        activity_product_details_lin_bbgg_text.setText(txt);
    }

    //对商品图标底部信息显示处理
    private List<String> imageTxtList;

    /**
     * 设置商品图片下边文字信息
     */
    private void setProductVo(ProductDetailsProductVo vo) {

        // Applies the product block: reservation layout, banner labels and images, title, price,
        // freight, sales, stock, collect count, purchase limit, description HTML and the like
        // flag. Several values are parsed as floats, so a non-numeric price or discount throws
        // into the catch in getProductDetails.
        if ("0".equals(vo.getIs_reservation())) {
            // is_reservation "0" keeps the normal bottom bar; "2" adds the deposit line but keeps
            // the bar; "1" shows the deposit line and the reservation button and hides the bar, so
            // purchases then go only through tv_yuyue. Any other value changes nothing.
            rl_yuyuejia.setVisibility(View.GONE);
            tv_yuyue.setVisibility(View.GONE);
            ll_bottom.setVisibility(View.VISIBLE);
        } else if ("2".equals(vo.getIs_reservation())) {
            rl_yuyuejia.setVisibility(View.VISIBLE);
            tv_yuyuejia.setText("¥" + vo.getReservation_deposit());
            tv_yuyue.setVisibility(View.GONE);
            ll_bottom.setVisibility(View.VISIBLE);
        } else if ("1".equals(vo.getIs_reservation())) {
            rl_yuyuejia.setVisibility(View.VISIBLE);
            tv_yuyuejia.setText("¥" + vo.getReservation_deposit());
            tv_yuyue.setVisibility(View.VISIBLE);
            ll_bottom.setVisibility(View.GONE);
        }
        // Up to three labels are filled in order and the unused ones hidden; with more than three
        // no branch matches and the labels keep their previous text; an empty or null list hides
        // the container.
        if (imageTxtList != null && imageTxtList.size() > 0) {
            if (imageTxtList.size() == 1) {
                tv_imageIcon01.setText(imageTxtList.get(0));
                tv_imageIcon02.setVisibility(View.GONE);
                tv_imageIcon03.setVisibility(View.GONE);
            } else if (imageTxtList.size() == 2) {
                tv_imageIcon01.setText(imageTxtList.get(0));
                tv_imageIcon02.setText(imageTxtList.get(1));
                tv_imageIcon03.setVisibility(View.GONE);
            } else if (imageTxtList.size() == 3) {
                tv_imageIcon01.setText(imageTxtList.get(0));
                tv_imageIcon02.setText(imageTxtList.get(1));
                tv_imageIcon03.setText(imageTxtList.get(2));
            }
        } else {
            ll_imageIcon.setVisibility(View.GONE);
        }
        if (vo.getImages() != null && vo.getImages().size() > 0) {
            activity_product_details_frame.setVisibility(View.VISIBLE);
            List<ProductDetailsProductImagesVo> productImagesVos = new ArrayList<>();
            // The images are copied into a fresh list before init, so the banner adapter does not
            // hold vo's own list.
            productImagesVos.clear();
            productImagesVos.addAll(vo.getImages());
            init(productImagesVos);
        } else {
            activity_product_details_frame.setVisibility(View.GONE);
        }

        activity_product_details_name.setText(vo.getName());
        // The tag is shown when is_self_support is "0"; when it shows, AutoLineTextView.setTwoMiss
        // is applied to the title.
        tv_is_self.setVisibility(vo.getIs_self_support().equals("0") ? View.VISIBLE : View.GONE);//是否自营

        if (tv_is_self.getVisibility() == View.VISIBLE) {
            AutoLineTextView.setTwoMiss(activity_product_details_name);
        }

        // Discount path: after_subscribe_discount must be strictly between 0 and 10. With an
        // original price above 0 the shown price is original times discount divided by 10, so 200
        // at 8.5 shows 170 and the original is struck through; otherwise a positive price is shown
        // as sent.
        if (vo.getAfter_subscribe_discount().length() > 0 && Float.parseFloat(vo.getAfter_subscribe_discount()) > 0 && Float.parseFloat(vo.getAfter_subscribe_discount()) < 10) {
            activity_product_details_price_after.setVisibility(View.VISIBLE);
            if (Float.valueOf(vo.getOriginal_price()) > 0) {
                activity_product_details_price.setText("¥" + Util.formatMoney(String.valueOf((Float.parseFloat(vo.getOriginal_price()) * Float.parseFloat(vo.getAfter_subscribe_discount()) / 10))));
                activity_product_details_price_original.setVisibility(View.VISIBLE);
                activity_product_details_price_original.setText("¥" + Util.formatMoney(vo.getOriginal_price()));
                activity_product_details_price_original.getPaint().setFlags(activity_product_details_price_original.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            } else if (Float.valueOf(vo.getPrice()) > 0) {
                activity_product_details_price.setText("¥" + Util.formatMoney(vo.getPrice()));
            }
        } else {
            // Non-discount path: the price is shown as sent, and proPrice, which the share poster
            // needs, is set only here. The strike-through flag is ORed into the paint flags,
            // keeping the existing ones.
            proPrice = "¥" + vo.getPrice();
            activity_product_details_price.setText("¥" + vo.getPrice());
            activity_product_details_price_after.setVisibility(View.GONE);
            activity_product_details_price_original.setText("¥" + Util.formatMoney(vo.getOriginal_price()));
            activity_product_details_price_original.getPaint().setFlags(activity_product_details_price_original.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            if (Float.valueOf(vo.getOriginal_price()) > 0) {
                activity_product_details_price_original.setVisibility(View.VISIBLE);
                activity_product_details_price_original.setText("¥" + Util.formatMoney(vo.getOriginal_price()));
                activity_product_details_price_original.getPaint().setFlags(activity_product_details_price_original.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            }
        }
        // postage_show "1": type "0" shows the flat postage, type "1" shows the template's min-max
        // range, or the flat postage when there is no template. postage_show "0" hides the line;
        // other values leave it untouched.
        if ("1".equals(vo.getPostage_show())) {
            if ("0".equals(vo.getPostage_type())) {
                activity_product_details_freight.setText("运费：" + vo.getPostage());
            } else if ("1".equals(vo.getPostage_type())) {
                if (vo.getPostage_tpl() != null) {
                    activity_product_details_freight.setText("运费:" + vo.getPostage_tpl().getMin() + "-" + vo.getPostage_tpl().getMax());
                } else {
                    activity_product_details_freight.setText("运费：" + vo.getPostage());
                }
            }
        } else if ("0".equals(vo.getPostage_show())) {
            activity_product_details_freight.setVisibility(View.GONE);
        }

        // Sales, stock and collect count follow the same rule: "1" shows the value, "0" hides the
        // line, and anything else leaves it as it was.
        if ("1".equals(vo.getSales_show())) {
            activity_product_details_sale.setText("销量：" + vo.getSales());
        } else if ("0".equals(vo.getSales_show())) {
            activity_product_details_sale.setVisibility(View.GONE);
        }

        if ("1".equals(vo.getQuantity_show())) {
            activity_product_details_surplus.setText("库存：" + vo.getQuantity());
        } else if ("0".equals(vo.getQuantity_show())) {
            activity_product_details_surplus.setVisibility(View.GONE);
        }

        if ("1".equals(vo.getCollect_show())) {
            activity_product_details_collect.setText("喜欢：" + vo.getCollect());
        } else if ("0".equals(vo.getCollect_show())) {
            activity_product_details_collect.setVisibility(View.GONE);
        }

        // A purchase limit of "0" hides the line; any other value is shown as a count of items.
        if (!vo.getBuyer_quota().equals("0")) {
            activity_product_details_buyer_quota.setText("限购：" + vo.getBuyer_quota() + "件");
        } else {
            activity_product_details_buyer_quota.setVisibility(View.GONE);
        }

        if (vo.getInfo() != null) {
            // Backslashes are removed from the info HTML before StringTools.getNewContent runs and
            // the result is loaded with a null base URL.
            product_details_bottom_view_twxq_webview.loadDataWithBaseURL(null, StringTools.getNewContent(vo.getInfo().replace("\\", "")), "text/html", "UTF-8", null);
        }


        // Syncs likeOrNot with the server's is_collect so the next heart tap sends the opposite
        // request.
        if (vo.getIs_collect().equals("1")) {
            activity_product_details_heart.setImageResource(R.drawable.product_heart_love);
            likeOrNot = 1;
        } else {
            activity_product_details_heart.setImageResource(R.drawable.icon_shoucang);
            likeOrNot = 0;
        }

        /**
         * 缓存商品浏览记录
         */
        SharedPreferenceUtil.saveLLJL(vo);
    }

    /**
     * 设置购买按钮列表
     */
    private void setBuyButton(List<ProductDetailSpayBtnArrVo> productDetailSpayBtnArrVos) {
        // Walks the pay_btn_arr entries in order. self_buy shows the buy button with its name and
        // makes it clickable, add_cart shows the cart button with its name, peerpay_buy and
        // send_other only show their buttons, and no_buy hides the cart button and turns the buy
        // button into an unclickable label. Later entries win, so a self_buy after no_buy makes
        // the button clickable again.
        for (int i = 0; i < productDetailSpayBtnArrVos.size(); i++) {
            if (productDetailSpayBtnArrVos.get(i).getType().equals("self_buy")) {
                activity_product_details_buyMyself_text.setVisibility(View.VISIBLE);
                activity_product_details_buyMyself_text.setClickable(true);
                activity_product_details_buyMyself_text.setText(productDetailSpayBtnArrVos.get(i).getName());
            }
            if (productDetailSpayBtnArrVos.get(i).getType().equals("peerpay_buy")) {
                activity_product_details_lookSbSend.setVisibility(View.VISIBLE);
            }
            if (productDetailSpayBtnArrVos.get(i).getType().equals("send_other")) {
                activity_product_details_send.setVisibility(View.VISIBLE);
            }
            if (productDetailSpayBtnArrVos.get(i).getType().equals("add_cart")) {
                activity_product_details_addShopCard.setVisibility(View.VISIBLE);
                activity_product_details_addShopCard.setText(productDetailSpayBtnArrVos.get(i).getName());
            }
            if (productDetailSpayBtnArrVos.get(i).getType().equals("no_buy")) {
                activity_product_details_addShopCard.setVisibility(View.GONE);
                activity_product_details_buyMyself_text.setVisibility(View.VISIBLE);
                activity_product_details_buyMyself_text.setText(productDetailSpayBtnArrVos.get(i).getName());
                activity_product_details_buyMyself_text.setClickable(false);
            }
        }
    }

    /**
     * 设置积分
     */
    private void setPointArr(List<ProductDetailsPointArrVo> productDetailsPointArrVos) {
        // With one entry, a name containing the store-points label goes to the first row and hides
        // the second, any other name to the second row, hiding the first. Two entries fill both
        // rows in order; more than two keep the section visible with rows unchanged; null or empty
        // hides everything.
        if (productDetailsPointArrVos != null && productDetailsPointArrVos.size() > 0) {
            activity_product_details_point.setVisibility(View.VISIBLE);
            if (productDetailsPointArrVos.size() == 1) {
                if (productDetailsPointArrVos.get(0).getName().contains("店铺积分")) {
                    activity_product_details_point_lin_arr_text.setText(productDetailsPointArrVos.get(0).getName() + "：" + productDetailsPointArrVos.get(0).getNumber());
                    activity_product_details_point_lin_money.setVisibility(View.GONE);
                } else {
                    activity_product_details_point_lin_money_text.setText(productDetailsPointArrVos.get(0).getName() + "：" + productDetailsPointArrVos.get(0).getNumber());
                    activity_product_details_point_lin_arr.setVisibility(View.GONE);
                }
            } else if (productDetailsPointArrVos.size() == 2) {
                activity_product_details_point_lin_arr_text.setText(productDetailsPointArrVos.get(0).getName() + "：" + productDetailsPointArrVos.get(0).getNumber());
                activity_product_details_point_lin_money_text.setText(productDetailsPointArrVos.get(1).getName() + "：" + productDetailsPointArrVos.get(1).getNumber());
            }
        } else {
            activity_product_details_point.setVisibility(View.GONE);
            activity_product_details_point_lin_arr.setVisibility(View.GONE);
            activity_product_details_point_lin_money.setVisibility(View.GONE);
        }
    }

    /**
     * 跳转的方法
     *
     * @param url 链接
     */
    @Override
    public void jump(String title, String url, Boolean NEED_REMOVE_TITLE, Boolean NEED_REMOVE_TAIL) {
        // Opens WebViewActivity with the URL, title and the two removal flags as extras; callers
        // in this class pass either false and false or null and null.
        Intent intent = new Intent(activity, WebViewActivity.class);
        intent.putExtra("NEED_REMOVE_TITLE", NEED_REMOVE_TITLE);
        intent.putExtra("NEED_REMOVE_TAIL", NEED_REMOVE_TAIL);
        intent.putExtra("URL", url);
        intent.putExtra("TITLE", title);
        startActivity(intent);
    }

    /**
     * Builds the four bottom pages in the order description, transaction records, reviews, related
     * products, and starts the first requests for records and reviews at once, so both lists fill
     * before the detail response arrives. InitImageView runs first because MyOnPageChangeListener,
     * created at the end, copies offset and bmpW into its tab distances when constructed.
     */
    private void initViewPager() {
        //初始化头标  初始化图片
        InitImageView();

        product_details_bottom_view_twxq = LayoutInflater.from(activity).inflate(R.layout.product_details_bottom_view_twxq, null);
        product_details_bottom_view_twxq_webview = (WebView) product_details_bottom_view_twxq.findViewById(R.id.product_details_bottom_view_twxq_webview);
        // Starts at 50 percent scale; with the 300 text zoom, wide viewport and overview mode
        // below, the description HTML is laid out for a wide page and fitted to the screen width.
        product_details_bottom_view_twxq_webview.setInitialScale(50);
        WebSettings webSettings = product_details_bottom_view_twxq_webview.getSettings();
        //支持js
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        //设置文本的缩放
        webSettings.setTextZoom(300);
        //支持viewport
        webSettings.setUseWideViewPort(true);
        //缩放至屏幕大小
        webSettings.setLoadWithOverviewMode(true);

        //成交记录
        product_details_bottom_view_cjjl = LayoutInflater.from(activity).inflate(R.layout.product_details_bottom_view_cjjl, null);
        product_details_bottom_view_cjjl_list = (XListView) product_details_bottom_view_cjjl.findViewById(R.id.product_details_bottom_view_cjjl_list);
        product_details_bottom_view_cjjl_noData = (TextView) product_details_bottom_view_cjjl.findViewById(R.id.product_details_bottom_view_cjjl_noData);
        product_details_bottom_view_cjjl_list.setOnItemClickListener(this);
        product_details_bottom_view_cjjl_list.setPullRefreshEnable(true);
        product_details_bottom_view_cjjl_list.setPullLoadEnable(true);
        // Both lists route pull actions to this activity's onRefresh and onLoadMore, which pick
        // the list by currentType.
        product_details_bottom_view_cjjl_list.setXListViewListener(this);
        productBuyListOrderVoList = new ArrayList<>();
        productDetailsBottomViewCjjlAdapter = new ProductDetailsBottomViewCjjlAdapter(this, productBuyListOrderVoList);
        product_details_bottom_view_cjjl_list.setAdapter(productDetailsBottomViewCjjlAdapter);

        ListviewHelper.getTotalHeightofListView(product_details_bottom_view_cjjl_list);
        // Requests page currPositonForCjjl, which starts at 1.
        getSuccessHistory();
        //评价
        product_details_bottom_view_pj = LayoutInflater.from(activity).inflate(R.layout.product_details_bottom_view_pj, null);
        product_details_bottom_view_pj_01 = (LinearLayout) product_details_bottom_view_pj.findViewById(R.id.product_details_bottom_view_pj_01);
        product_details_bottom_view_pj_02 = (LinearLayout) product_details_bottom_view_pj.findViewById(R.id.product_details_bottom_view_pj_02);
        product_details_bottom_view_pj_03 = (LinearLayout) product_details_bottom_view_pj.findViewById(R.id.product_details_bottom_view_pj_03);
        product_details_bottom_view_pj_04 = (LinearLayout) product_details_bottom_view_pj.findViewById(R.id.product_details_bottom_view_pj_04);
        product_details_bottom_view_pj_01_text01 = (TextView) product_details_bottom_view_pj.findViewById(R.id.product_details_bottom_view_pj_01_text01);
        product_details_bottom_view_pj_01_text02 = (TextView) product_details_bottom_view_pj.findViewById(R.id.product_details_bottom_view_pj_01_text02);
        product_details_bottom_view_pj_02_text01 = (TextView) product_details_bottom_view_pj.findViewById(R.id.product_details_bottom_view_pj_02_text01);
        product_details_bottom_view_pj_02_text02 = (TextView) product_details_bottom_view_pj.findViewById(R.id.product_details_bottom_view_pj_02_text02);
        product_details_bottom_view_pj_03_text01 = (TextView) product_details_bottom_view_pj.findViewById(R.id.product_details_bottom_view_pj_03_text01);
        product_details_bottom_view_pj_03_text02 = (TextView) product_details_bottom_view_pj.findViewById(R.id.product_details_bottom_view_pj_03_text02);
        product_details_bottom_view_pj_04_text01 = (TextView) product_details_bottom_view_pj.findViewById(R.id.product_details_bottom_view_pj_04_text01);
        product_details_bottom_view_pj_04_text02 = (TextView) product_details_bottom_view_pj.findViewById(R.id.product_details_bottom_view_pj_04_text02);
        product_details_bottom_view_pj_01.setOnClickListener(this);
        product_details_bottom_view_pj_02.setOnClickListener(this);
        product_details_bottom_view_pj_03.setOnClickListener(this);
        product_details_bottom_view_pj_04.setOnClickListener(this);

        product_details_bottom_view_pj_xListView = (XListView) product_details_bottom_view_pj.findViewById(R.id.product_details_bottom_view_pj_xListView);
        product_details_bottom_view_pj_noData = (TextView) product_details_bottom_view_pj.findViewById(R.id.product_details_bottom_view_pj_noData);
        product_details_bottom_view_pj_xListView.setOnItemClickListener(this);
        product_details_bottom_view_pj_xListView.setPullRefreshEnable(true);
        product_details_bottom_view_pj_xListView.setPullLoadEnable(true);
        product_details_bottom_view_pj_xListView.setXListViewListener(this);
        productCommentListConmentListVos = new ArrayList<>();
        productDetailsBottomViewPjAdapter = new ProductDetailsBottomViewPjAdapter(this, productCommentListConmentListVos);
        product_details_bottom_view_pj_xListView.setAdapter(productDetailsBottomViewPjAdapter);
        ListviewHelper.getTotalHeightofListView(product_details_bottom_view_pj_xListView);
        // typeForPj starts at 1, so the first review page loaded is option 1.
        getCommentList(typeForPj);
        //同店宝贝
        product_details_bottom_view_tdbb = LayoutInflater.from(activity).inflate(R.layout.product_details_bottom_view_tdbb, null);
        gridView_products = (GridView) product_details_bottom_view_tdbb.findViewById(R.id.gridView_products);
        productDetailsProductRelations = new ArrayList<>();
        productRelationGridViewAdapter = new ProductRelationGridViewAdapter(this, productDetailsProductRelations);
        gridView_products.setAdapter(productRelationGridViewAdapter);
        gridView_products.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A related product opens a new instance of this activity with its id and name;
                // the current store id is passed along as STORE_ID.
                ProductDetailsProductRelation productDetailsProductRelation = (ProductDetailsProductRelation) parent.getAdapter().getItem(position);
                Intent intent = new Intent(activity, ProductDetailsActivity.class);
                intent.putExtra("PRODUCT_ID", productDetailsProductRelation.getProduct_id());
                intent.putExtra("PRODUCT_NAME", productDetailsProductRelation.getName());
                intent.putExtra("STORE_ID", Constant.StoreId);
                startActivity(intent);
            }
        });

        viewPageListViews = new ArrayList<>();
        viewPageListViews.add(product_details_bottom_view_twxq);
        viewPageListViews.add(product_details_bottom_view_cjjl);
        viewPageListViews.add(product_details_bottom_view_pj);
        viewPageListViews.add(product_details_bottom_view_tdbb);
        product_details_bottom_viewPage.setAdapter(new MyPagerAdapter(viewPageListViews));
        // Page 0 is selected and its label colored directly, since the page listener is attached
        // only afterwards and is not called for this initial page.
        product_details_bottom_viewPage.setCurrentItem(0);
        product_details_bottom_viewPage.setOnPageChangeListener(new MyOnPageChangeListener());

        product_details_bottom_twxq.setTextColor(Constant.getMaincolor());
        product_details_bottom_cjjl.setTextColor(getResources().getColor(R.color.shopstore_black_color));
        product_details_bottom_pj.setTextColor(getResources().getColor(R.color.shopstore_black_color));
        product_details_bottom_tdbb.setTextColor(getResources().getColor(R.color.shopstore_black_color));
    }

    /**
     * 头标  初始化图片
     */
    private View product_details_bottom_cursor;//动画图片
    /**
     * Left inset of the cursor inside one tab cell, computed in InitImageView.
     */
    private int offset = 0;//动画图片偏移量
    /**
     * Page the cursor currently sits on; onPageSelected uses it as the start of each animation.
     */
    private int currIndex = 0;//当前页卡编号
    /**
     * Width in pixels of the icon_cursor bitmap.
     */
    private int bmpW;//动画图片宽度

    /**
     * 初始化图片
     */
    private void InitImageView() {
        // Colors the cursor and measures how far it must move: offset centers a bitmap of width
        // bmpW in a quarter of the screen. With a 1080-pixel screen and a 60-pixel bitmap, (1080 /
        // 4 - 60) / 2 = 105.
        product_details_bottom_cursor.setBackgroundColor(Constant.getMaincolor());
        bmpW = BitmapFactory.decodeResource(activity.getResources(), R.drawable.icon_cursor).getWidth();// 加载动画,获取图片的宽度
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Integer division; a bitmap wider than a quarter of the screen gives a negative offset.
        offset = (dm.widthPixels / 4 - bmpW) / 2; // 计算偏移量
        Matrix matrix = new Matrix();
        matrix.postTranslate(offset, 0);

    }


    /**
     * Tab label listener holding its page index 0 to 3; it selects that page and sets currentType
     * to index + 1, the same value onPageSelected assigns, so both paths leave them consistent.
     */
    public class MyOnClickListener implements View.OnClickListener {
        private int index = 0;

        public MyOnClickListener(int i) {
            index = i;
        }

        @Override
        public void onClick(View v) {
            product_details_bottom_viewPage.setCurrentItem(index);
            if (index == 0) {
                currentType = 1;
            } else if (index == 1) {
                currentType = 2;
            } else if (index == 2) {
                currentType = 3;
            } else if (index == 3) {
                currentType = 4;
            }
        }
    }


    /**
     * Moves the cursor between the four tab positions and recolors the labels; only onPageSelected
     * does any work.
     */
    public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {
        /**
         * Distances are fixed when the listener is created: one = 2 * offset + bmpW, a quarter of
         * the screen width. With offset 105 and bmpW 60, one = 270, two = 540 and three = 810.
         */
        int one = offset * 2 + bmpW;// 页卡1 -> 页卡2 偏移量
        int two = one * 2;// 页卡1 -> 页卡3 偏移量
        int three = one * 3;// 页卡1 -> 页卡4 偏移量

        /**
         * 第1个参数 是当前viewpage在第几页
         * 第2个参数 是当前viewpage页面滑动像素百分比
         * 第3个参数 是当前viewpage页面滑动像素
         * //此方法是在手在屏幕上滑动时，会调用
         */
        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        @Override
        public void onPageScrollStateChanged(int arg0) {

        }

        /**
         * 动画图片位移
         */
        @Override
        public void onPageSelected(int arg0) {
            // Builds a translation from the cursor's current page (currIndex) to the selected one,
            // hides the description WebView on pages other than 0, highlights the selected label,
            // then records the new page. Moving from page 0 to page 2 with the numbers above runs
            // from 105 to 540 over 300 ms; reselecting the current page creates no animation.
            Animation animation = null;
            switch (arg0) {
                case 0:
                    product_details_bottom_view_twxq_webview.setVisibility(View.VISIBLE);

                    product_details_bottom_twxq.setTextColor(Constant.getMaincolor());
                    product_details_bottom_cjjl.setTextColor(getResources().getColor(R.color.shopstore_black_color));
                    product_details_bottom_pj.setTextColor(getResources().getColor(R.color.shopstore_black_color));
                    product_details_bottom_tdbb.setTextColor(getResources().getColor(R.color.shopstore_black_color));
                    if (currIndex == 1) {
                        animation = new TranslateAnimation(one, 0, 0, 0);
                    } else if (currIndex == 2) {
                        animation = new TranslateAnimation(two, 0, 0, 0);
                    } else if (currIndex == 3) {
                        animation = new TranslateAnimation(three, 0, 0, 0);
                    }
                    break;
                case 1:
                    product_details_bottom_view_twxq_webview.setVisibility(View.GONE);

                    product_details_bottom_twxq.setTextColor(getResources().getColor(R.color.shopstore_black_color));
                    product_details_bottom_cjjl.setTextColor(Constant.getMaincolor());
                    product_details_bottom_pj.setTextColor(getResources().getColor(R.color.shopstore_black_color));
                    product_details_bottom_tdbb.setTextColor(getResources().getColor(R.color.shopstore_black_color));
                    if (currIndex == 0) {
                        animation = new TranslateAnimation(offset, one, 0, 0);
                    } else if (currIndex == 2) {
                        animation = new TranslateAnimation(two, one, 0, 0);
                    } else if (currIndex == 3) {
                        animation = new TranslateAnimation(three, one, 0, 0);
                    }
                    break;
                case 2:
                    product_details_bottom_view_twxq_webview.setVisibility(View.GONE);

                    product_details_bottom_twxq.setTextColor(getResources().getColor(R.color.shopstore_black_color));
                    product_details_bottom_cjjl.setTextColor(getResources().getColor(R.color.shopstore_black_color));
                    product_details_bottom_pj.setTextColor(Constant.getMaincolor());
                    product_details_bottom_tdbb.setTextColor(getResources().getColor(R.color.shopstore_black_color));
                    if (currIndex == 0) {
                        animation = new TranslateAnimation(offset, two, 0, 0);
                    } else if (currIndex == 1) {
                        animation = new TranslateAnimation(one, two, 0, 0);
                    } else if (currIndex == 3) {
                        animation = new TranslateAnimation(three, two, 0, 0);
                    }
                    break;
                case 3:
                    product_details_bottom_view_twxq_webview.setVisibility(View.GONE);

                    product_details_bottom_twxq.setTextColor(getResources().getColor(R.color.shopstore_black_color));
                    product_details_bottom_cjjl.setTextColor(getResources().getColor(R.color.shopstore_black_color));
                    product_details_bottom_pj.setTextColor(getResources().getColor(R.color.shopstore_black_color));
                    product_details_bottom_tdbb.setTextColor(Constant.getMaincolor());
                    if (currIndex == 0) {
                        animation = new TranslateAnimation(offset, three, 0, 0);
                    } else if (currIndex == 1) {
                        animation = new TranslateAnimation(one, three, 0, 0);
                    } else if (currIndex == 2) {
                        animation = new TranslateAnimation(two, three, 0, 0);
                    }
                    break;

            }
            // currentType follows the page so that onLoadMore and onLoad act on the visible list.
            currentType = arg0 + 1;//1:简介   2：成交记录    3:评价     4:同店宝贝
            currIndex = arg0;
            if (animation != null) {
                // fillAfter keeps the cursor drawn at the end position, since a view animation
                // does not move the view's layout position.
                animation.setFillAfter(true);// True:图片停在动画结束位置
                animation.setDuration(300);
                product_details_bottom_cursor.startAnimation(animation);
            }
        }
    }

    /**
     * 获取弹出个人中心优惠卷列表
     */
    public void getCouponMsg() {

        // Loads page currPositon of the coupons for this product in the current store into the
        // dialog's list. Each response replaces the list rather than appending, so loading more
        // shows the next page alone.
        RequestParams requestParams = APPRestClient.getRequestParams();
        requestParams.addBodyParameter("store_id", Constant.StoreId);
        requestParams.addBodyParameter("product_id", productId);
        requestParams.addBodyParameter("page", String.valueOf(currPositon));

        new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.SHOP_PERSONAL_CENTER_YHQ, requestParams, new RequestCallBack<String>() {
            @Override
            public void onStart() {
                showProgressDialog();
            }

            @SuppressWarnings("static-access")
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                JsonObject returnObj = new JsonParser().parse(responseInfo.result).getAsJsonObject();
                // 30001 with err_dom 2 opens the other store; err_dom 1 switches the static store
                // id and reloads the same page.
                if (returnObj.get("err_code").getAsString().equals("30001")) {
                    if (returnObj.get("err_dom").getAsString().equals("2")) {
                        Intent intent = new Intent(activity, MainActivity.class);
                        intent.putExtra("SHOP_ID", returnObj.get("err_msg").getAsString());
                        startActivity(intent);
                    } else if (returnObj.get("err_dom").getAsString().equals("1")) {
                        Constant.StoreId = returnObj.get("err_msg").getAsString();
                        getCouponMsg();
                    }
                } else {
                    ResultManager<ShopPersonalCenterYhqVo> resultManager = new ResultManager<>();
                    List<ShopPersonalCenterYhqVo> list = resultManager.resolveEntity(ShopPersonalCenterYhqVo.class, responseInfo.result, "优惠券");
                    if (list != null) {
                        coupon_list.clear();
                        // Only the first parsed entity is read; a null or empty coupon_list leaves
                        // the list empty after the clear.
                        if (list.get(0).getCoupon_list() != null && list.get(0).getCoupon_list().size() > 0) {
                            coupon_list.addAll(list.get(0).getCoupon_list());
                        }
                        // The no-more-data toast is skipped on page 1, so an empty first page
                        // shows an empty dialog without a message.
                        if ("false".equals(list.get(0).getNext_page()) && currPositon != 1) {
                            ToastTools.showShort("没有更多数据啦！");

                        }
                    }
                    productDetailCouponAdapter.notifyDataSetChanged();
                }
                hideProgressDialog();
            }

            @Override
            public void onLoading(long total, long current, boolean isUploading) {

            }

            @SuppressWarnings("static-access")
            @Override
            public void onFailure(HttpException arg0, String arg1) {
                hideProgressDialog();
            }
        });
    }

    /**
     * 弹出产品优惠卷
     */
    private void showDialogCouponList() {
        // Opens the coupon dialog on the shared adapter, lets the adapter close the dialog through
        // IDismiss, and starts loading. currPositon is not reset here, so reopening the dialog
        // loads whichever page was last reached.
        final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        AlertDialog dialog = builder.create();
        dialog.setView(LayoutInflater.from(activity).inflate(R.layout.alert_dialog_couponlist, null));
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        // The content view is set on the window after show, and the list is looked up afterwards,
        // so it comes from this layout.
        dialog.getWindow().setContentView(R.layout.alert_dialog_couponlist);

        xlv_coupon = (ListView) dialog.findViewById(R.id.xlv_coupon);
        xlv_coupon.setAdapter(productDetailCouponAdapter);
        productDetailCouponAdapter.setiDismiss(new ProductDetailCouponAdapter.IDismiss() {
            @Override
            public void dismiss() {
                dialog.dismiss();
            }
        });
        getCouponMsg();
    }

    /**
     * 弹出QQ客服列表
     */
    private void showDialogQQList() {
        // Lists qqMsgList and opens each tapped entry through an ACTION_VIEW intent on a chat URI
        // ending in the entry's getQq() value.
        AlertDialog dialog = new AlertDialog.Builder(activity).create();
        dialog.setView(LayoutInflater.from(activity).inflate(R.layout.alert_dialog_qqlist, null));
        dialog.show();
        dialog.getWindow().setContentView(R.layout.alert_dialog_qqlist);

        ListView lv_qq = (ListView) dialog.findViewById(R.id.lv_qq);
        lv_qq.setAdapter(new QQListAdapter(this, qqMsgList));
        lv_qq.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String url = "mqqwpa://im/chat?chat_type=wpa&uin=" + ((QQMsg) parent.getAdapter().getItem(position)).getQq();
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            }
        });
    }

    /**
     * 喜欢产品
     */
    public void getLikeMsg() {
        // Sends a like (type 1) for productId in the current store. Code 0 toasts err_msg and
        // fills the heart, 30001 redirects or retries by err_dom, and 10000 sends the user to
        // login and closes this screen; failures only hide the progress dialog.
        RequestParams requestParams = APPRestClient.getRequestParams();
        requestParams.addBodyParameter("dataid", productId);
        requestParams.addBodyParameter("type", "1");
        requestParams.addBodyParameter("store_id", Constant.StoreId);

        new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.PRODUCT_LIKE, requestParams, new RequestCallBack<String>() {
            @Override
            public void onStart() {
                showProgressDialog();
            }

            @Override
            public void onLoading(long total, long current, boolean isUploading) {

            }

            @SuppressWarnings("static-access")
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                if (responseInfo.result.contains("err_code")) {
                    JsonObject jsonObject = new JsonParser().parse(responseInfo.result).getAsJsonObject();
                    if (jsonObject.has("err_code")) {
                        JsonElement err_code = jsonObject.get("err_code");

                        Logs.e(TAG, "喜欢" + err_code);
                        if (err_code.getAsString().equals("0")) {
                            ToastTools.showShort(jsonObject.get("err_msg").getAsString());
                            activity_product_details_heart.setImageResource(R.drawable.product_heart_love);
                        } else if (err_code.getAsString().equals("30001")) {
                            if (jsonObject.get("err_dom").getAsString().equals("2")) {
                                Intent intent = new Intent(activity, MainActivity.class);
                                intent.putExtra("SHOP_ID", jsonObject.get("err_msg").getAsString());
                                startActivity(intent);
                            } else if (jsonObject.get("err_dom").getAsString().equals("1")) {
                                Constant.StoreId = jsonObject.get("err_msg").getAsString();
                                getLikeMsg();
                            }
                        } else if (err_code.getAsString().equals("10000")) {
                            display.goLogin();
                            activity.finish();
                        }
                    }
                }
                hideProgressDialog();
            }

            @SuppressWarnings("static-access")
            @Override
            public void onFailure(HttpException e, String s) {
                hideProgressDialog();
            }
        });
    }

    /**
     * 不喜欢产品
     */
    public void getNotLikeMsg() {
        // Same flow as getLikeMsg against PRODUCT_NOT_LIKE; success restores the empty heart icon.
        RequestParams requestParams = APPRestClient.getRequestParams();
        requestParams.addBodyParameter("dataid", productId);
        requestParams.addBodyParameter("type", "1");
        requestParams.addBodyParameter("store_id", Constant.StoreId);

        new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.PRODUCT_NOT_LIKE, requestParams, new RequestCallBack<String>() {
            @Override
            public void onStart() {
                showProgressDialog();
            }

            @Override
            public void onLoading(long total, long current, boolean isUploading) {

            }

            @SuppressWarnings("static-access")
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                if (responseInfo.result.contains("err_code")) {
                    JsonObject jsonObject = new JsonParser().parse(responseInfo.result).getAsJsonObject();
                    if (jsonObject.has("err_code")) {
                        JsonElement err_code = jsonObject.get("err_code");

                        Logs.e(TAG, "不喜欢" + err_code);
                        if (err_code.getAsString().equals("0")) {
                            ToastTools.showShort(jsonObject.get("err_msg").getAsString());
                            activity_product_details_heart.setImageResource(R.drawable.icon_shoucang);
                        } else if (err_code.getAsString().equals("30001")) {
                            if (jsonObject.get("err_dom").getAsString().equals("2")) {
                                Intent intent = new Intent(activity, MainActivity.class);
                                intent.putExtra("SHOP_ID", jsonObject.get("err_msg").getAsString());
                                startActivity(intent);
                            } else if (jsonObject.get("err_dom").getAsString().equals("1")) {
                                Constant.StoreId = jsonObject.get("err_msg").getAsString();
                                getNotLikeMsg();
                            }
                        } else if (err_code.getAsString().equals("10000")) {
                            display.goLogin();
                            activity.finish();
                        }
                    }
                }
                hideProgressDialog();
            }

            @SuppressWarnings("static-access")
            @Override
            public void onFailure(HttpException e, String s) {
                hideProgressDialog();
            }
        });
    }

    /**
     * Pull-down does not reload data; after one second it only ends the refresh animation of the
     * list chosen by currentType.
     */
    @Override
    public void onRefresh() {
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                onLoad();
            }
        }, 1000);
    }

    /**
     * After one second, advances the page of the visible list (2 records, 3 reviews) if the last
     * response said more exist, or else toasts. Separately, once coupon mode is on, the coupon
     * page is advanced and reloaded too. The indicator is stopped right after the requests are
     * sent, not when they return.
     */
    @Override
    public void onLoadMore() {
        mHandler.postDelayed(new Runnable() {
            public void run() {
                if (currentType == 2) {
                    if (hasNextPageForCjjl) {
                        ++currPositonForCjjl;
                        getSuccessHistory();
                    } else {
                        ToastTools.showShort("已无更多数据");
                    }
                } else if (currentType == 3) {
                    if (hasNextPageForPj) {
                        ++currPositonForPj;
                        getCommentList(typeForPj);
                    } else {
                        ToastTools.showShort("已无更多数据");
                    }
                }

                if ("1".equals(isCoupon)) {
                    //优惠卷页面
                    ++currPositon;
                    getCouponMsg();
                }
                onLoad();
            }
        }, 1000);
    }

    /**
     * 结束刷新
     */
    private void onLoad() {
        // Stops the pull animations and stamps the refresh time only on the list matching
        // currentType; types 1 and 4 have no list to stop.
        if (currentType == 2) {
            product_details_bottom_view_cjjl_list.stopRefresh();
            product_details_bottom_view_cjjl_list.stopLoadMore();
            product_details_bottom_view_cjjl_list.setRefreshTime(getResString(R.string.pull_up_down_ganggang));
        } else if (currentType == 3) {
            product_details_bottom_view_pj_xListView.stopRefresh();
            product_details_bottom_view_pj_xListView.stopLoadMore();
            product_details_bottom_view_pj_xListView.setRefreshTime(getResString(R.string.pull_up_down_ganggang));
        }

        if ("1".equals(isCoupon)) {
            //优惠卷页面
        }

    }

    @SuppressWarnings("static-access")
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    /**
     * 获取商品成交记录
     */
    public void getSuccessHistory() {
        // Appends page currPositonForCjjl of the transaction records. hasNextPageForCjjl turns
        // false only when next_page is the string "false". An empty first page swaps the list for
        // the no-data text; an empty later page changes nothing; 30001 with err_dom 1 is ignored
        // here.
        RequestParams requestParams = APPRestClient.getRequestParams();
        requestParams.addBodyParameter("product_id", productId);
        requestParams.addBodyParameter("page", String.valueOf(currPositonForCjjl));

        new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.PRODUCT_BUY_LIST, requestParams, new RequestCallBack<String>() {
            @Override
            public void onStart() {
                showProgressDialog();
            }

            @SuppressWarnings("static-access")
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                JsonObject returnObj = new JsonParser().parse(responseInfo.result).getAsJsonObject();
                Logs.e(TAG, "获取成交记录接口" + returnObj.get("err_code").getAsString());
                if (returnObj.get("err_code").getAsString().equals("30001")) {
                    if (returnObj.get("err_dom").getAsString().equals("2")) {
                        Intent intent = new Intent(activity, MainActivity.class);
                        intent.putExtra("SHOP_ID", returnObj.get("err_msg").getAsString());
                        startActivity(intent);
                    } else if (returnObj.get("err_dom").getAsString().equals("1")) {
                    }
                } else {
                    ResultManager<ProductBuyListVo> resultManager = new ResultManager<>();
                    List<ProductBuyListVo> list = resultManager.resolveEntity(ProductBuyListVo.class, responseInfo.result, "获取成交记录接口");
                    if (list != null && list.get(0) != null && list.get(0).getOrder_list() != null && list.get(0).getOrder_list().size() > 0) {
                        productBuyListOrderVoList.addAll(list.get(0).getOrder_list());
                        productDetailsBottomViewCjjlAdapter.notifyDataSetChanged();
                        hasNextPageForCjjl = !list.get(0).getNext_page().equals("false");
                        ListviewHelper.getTotalHeightofListView(product_details_bottom_view_cjjl_list);
                    } else {
                        if (currPositonForCjjl == 1) {
                            product_details_bottom_view_cjjl_list.setVisibility(View.GONE);
                            product_details_bottom_view_cjjl_noData.setVisibility(View.VISIBLE);
                        }
                    }
                }
                hideProgressDialog();
            }

            @Override
            public void onLoading(long total, long current, boolean isUploading) {

            }

            @SuppressWarnings("static-access")
            @Override
            public void onFailure(HttpException arg0, String arg1) {
                hideProgressDialog();
            }
        });
    }

    /**
     * 获取商品评论列表
     *
     * @param type
     */
    public void getCommentList(int type) {
        // Appends page currPositonForPj of reviews for the given option: 1 HAO, 2 ZHONG, 3 CHA, 4
        // IMAGE with has_image=1; other values send no tab. Callers must clear the list and reset
        // the page before switching option, as onClick does, since results are only appended.
        RequestParams requestParams = APPRestClient.getRequestParams();
        requestParams.addBodyParameter("type", "PRODUCT");
        requestParams.addBodyParameter("data_id", productId);
        if (type == 1) {
            requestParams.addBodyParameter("tab", "HAO");
        } else if (type == 2) {
            requestParams.addBodyParameter("tab", "ZHONG");
        } else if (type == 3) {
            requestParams.addBodyParameter("tab", "CHA");
        } else if (type == 4) {
            requestParams.addBodyParameter("tab", "IMAGE");
            requestParams.addBodyParameter("has_image", "1");
        }
        requestParams.addBodyParameter("page", String.valueOf(currPositonForPj));

        new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.COMMENT_LIST, requestParams, new RequestCallBack<String>() {
            @Override
            public void onStart() {
                showProgressDialog();
            }

            @SuppressWarnings("static-access")
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                JsonObject returnObj = new JsonParser().parse(responseInfo.result).getAsJsonObject();
                if (returnObj.get("err_code").getAsString().equals("30001")) {
                    if (returnObj.get("err_dom").getAsString().equals("2")) {
                        Intent intent = new Intent(activity, MainActivity.class);
                        intent.putExtra("SHOP_ID", returnObj.get("err_msg").getAsString());
                        startActivity(intent);
                    } else if (returnObj.get("err_dom").getAsString().equals("1")) {
                    }
                } else {
                    ResultManager<ProductCommentListVo> resultManager = new ResultManager<>();
                    List<ProductCommentListVo> list = resultManager.resolveEntity(ProductCommentListVo.class, responseInfo.result, "获取评价接口");
                    // A non-empty page shows the list and hides the no-data text; an empty first
                    // page does the reverse, and an empty later page changes nothing.
                    if (list != null && list.get(0) != null && list.get(0).getComment_list() != null && list.get(0).getComment_list().size() > 0) {
                        product_details_bottom_view_pj_xListView.setVisibility(View.VISIBLE);
                        product_details_bottom_view_pj_noData.setVisibility(View.GONE);
                        productCommentListConmentListVos.addAll(list.get(0).getComment_list());
                        productDetailsBottomViewPjAdapter.notifyDataSetChanged();
                        // hasNextPageForPj turns false only when no_next_page is the string
                        // "true".
                        hasNextPageForPj = !list.get(0).getNo_next_page().equals("true");
                        ListviewHelper.getTotalHeightofListView(product_details_bottom_view_pj_xListView);
                    } else {
                        if (currPositonForPj == 1) {
                            product_details_bottom_view_pj_xListView.setVisibility(View.GONE);
                            product_details_bottom_view_pj_noData.setVisibility(View.VISIBLE);
                        }
                    }
                }

                hideProgressDialog();
            }

            @Override
            public void onLoading(long total, long current, boolean isUploading) {

            }

            @SuppressWarnings("static-access")
            @Override
            public void onFailure(HttpException arg0, String arg1) {
                hideProgressDialog();
            }
        });
    }

    /**
     * Reached after callStore's CALL_PHONE request; it returns without dialing if the permission
     * is still not granted, otherwise opens the dialer prefilled with the store's number.
     * storeResult is set here because callStore shows its dialog only when it is.
     */
    @Override
    protected void permissionSuccess() {
        super.permissionSuccess();
        if (ActivityCompat.
                checkSelfPermission(this, Manifest.permission.CALL_PHONE) !=
                PackageManager.PERMISSION_GRANTED) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + storeResult.getTel());
        intent.setData(data);
        startActivity(intent);
    }


    /**
     * Banner adapter creating one center-cropped ImageView per image, loaded by Glide with the
     * default placeholder for loading and errors; the page count is the size of the image list.
     */
    private class ImageNormalAdapter extends AbsStaticPagerAdapter {

        private List<ProductDetailsProductImagesVo> imgList;

        private ImageNormalAdapter(List<ProductDetailsProductImagesVo> imgList) {
            this.imgList = imgList;
        }

        @Override
        public View getView(ViewGroup container, int position) {
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            Glide.with(activity).load(imgList.get(position).getImage())
                    .placeholder(R.drawable.empty_default)
                    .error(R.drawable.empty_default)
                    .into(imageView);
            return imageView;
        }

        @Override
        public int getCount() {
            return imgList.size();
        }
    }

    /**
     * 选择门店dialog
     */
    private void showDialotXZMD() {
        // Does nothing until productResult has a product id. It requests the location list for the
        // saved coordinates and this product, then opens the panel at once without waiting, so the
        // list fills in after the panel appears. A failed request toasts and closes the panel
        // again; the mask, close and switch listeners are set on every call.
        if (productResult == null || productResult.getProduct_id() == null) {
            return;
        }
        publicController.get_physical_list("" + Constant.latitude,
                "" + Constant.lontitude,
                productResult.getProduct_id(), new IServiece.IPhysical() {
                    @Override
                    public void onSuccess(PhysicalListBean bean) {
                        try {
                            mMdDatas.clear();
                            mMdDatas.addAll(bean.getErr_msg());
                            // The adapter, its click handler and the RecyclerView setup are
                            // created only once; later responses reuse them.
                            if (switchMDAdapter == null) {
                                switchMDAdapter = new SwitchMDAdapter(R.layout.item_substore, mMdDatas);
                                switchMDAdapter.setOnItemClickListener(new OnItemClickListener() {
                                    @Override
                                    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                                        try {
                                            // The picked location's id goes into
                                            // Constant.physical_id before switching; on success
                                            // its name is stored too, the panel closes and the
                                            // details reload for the new location; on failure only
                                            // a toast shows and the panel stays open.
                                            Constant.physical_id = mMdDatas.get(position).getQuaviren_id();
                                            showProgressDialog();
                                            publicController.switch_substore(Constant.physical_id, new IServiece.ISocietyPush() {
                                                @Override
                                                public void onSuccess() {
                                                    Constant.physical_title = mMdDatas.get(position).getName();

                                                    hideProgressDialog();
                                                    closeXZMD();

                                                    getProductDetails();

                                                }

                                                @Override
                                                public void onFailure(String msg) {
                                                    ToastTools.showShort(msg);
                                                    hideProgressDialog();
                                                }
                                            });
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }

                                    }
                                });
                                recyclerview.setLayoutManager(new LinearLayoutManager(ProductDetailsActivity.this));
                                recyclerview.setAdapter(switchMDAdapter);
                            } else {
                                switchMDAdapter.notifyDataSetChanged();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        ToastTools.showShort(msg);
                        closeXZMD();
                    }
                });
        view_xzmd_meng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //避免遮罩层被穿透
                closeXZMD();
            }
        });
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                closeXZMD();
            }
        });
        tv_swicth_mendian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showXZMD();
            }
        });
        showXZMD();
    }

    private void showXZMD() {
        // The visibility check makes repeated calls harmless: the enter animation plays and the
        // mask appears only when the panel is hidden.
        if (cl_xzmd.getVisibility() == View.GONE) {
            Animation enterAnim = AnimationUtils.loadAnimation(this, R.anim.dialog_bottom_enter);
            cl_xzmd.setAnimation(enterAnim);
            cl_xzmd.setVisibility(View.VISIBLE);
            view_xzmd_meng.setVisibility(View.VISIBLE);
        }
    }

    private void closeXZMD() {
        // Plays the exit animation and hides both panel and mask, only when the panel is showing,
        // so the mask never stays up without the panel.
        if (cl_xzmd.getVisibility() == View.VISIBLE) {
            Animation exitAnim = AnimationUtils.loadAnimation(this, R.anim.dialog_bottom_exit);
            cl_xzmd.setAnimation(exitAnim);
            cl_xzmd.setVisibility(View.GONE);
            view_xzmd_meng.setVisibility(View.GONE);
        }
    }

}
