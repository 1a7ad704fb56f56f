/*
 * Turns component JSON into Android views. setConponment reads one component object and switches
 * on its "field_type" string. Gson maps the payload to an entity, and the matching builder
 * inflates a layout, fills it and binds taps to display navigation or controller requests. All
 * builders share the activity, display and controller fixed at construction. Mutable fields carry
 * state from a builder to its later callbacks: the goods_group1 sticky header uses the menu list
 * and views its builder stored, and the live-player callbacks share the paging fields. A later
 * build of either component replaces the fields that earlier listeners read.
 */
package com.quaviren.dldp.utils;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.astuetz.PagerSlidingTabStrip;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quaviren.dldp.R;
import com.quaviren.dldp.activity.ShopDetailsActivity;
import com.quaviren.dldp.adapter.C_BannerBargainRvAdapter;
import com.quaviren.dldp.adapter.C_BannerTuanRvAdapter;
import com.quaviren.dldp.adapter.C_GoodComponentRvAdapter;
import com.quaviren.dldp.adapter.C_GoodsBigAndTwoSmallAdapter;
import com.quaviren.dldp.adapter.C_GoodsListBigAdapter;
import com.quaviren.dldp.adapter.C_GroupGood4Adapter;
import com.quaviren.dldp.adapter.C_GroupGood4TitleAdapter;
import com.quaviren.dldp.adapter.C_ImageAd2RvAdapter;
import com.quaviren.dldp.adapter.C_ImageGridAdapter;
import com.quaviren.dldp.adapter.C_LiveListPagerRvAdap;
import com.quaviren.dldp.adapter.C_LiveTitleAdapter;
import com.quaviren.dldp.adapter.C_SkillRvAdapter;
import com.quaviren.dldp.adapter.CouponGridViewAdapter;
import com.quaviren.dldp.adapter.DynamicBannersViewFlowForShopArticleAdapter;
import com.quaviren.dldp.adapter.GoodRightListAdapter;
import com.quaviren.dldp.adapter.MyPagerAdapterForGoodsGroup2;
import com.quaviren.dldp.adapter.ShopContentImageAdAdapter;
import com.quaviren.dldp.adapter.ShopDetailsSpecialShowListAdapter;
import com.quaviren.dldp.adapter.base.ImageNormalAdapter;
import com.quaviren.dldp.banner.BannerLayout;
import com.quaviren.dldp.binner.BannerView;
import com.quaviren.dldp.binner.OnBannerClickListener;
import com.quaviren.dldp.constants.Constant;
import com.quaviren.dldp.controller.Display;
import com.quaviren.dldp.controller.IServiece;
import com.quaviren.dldp.controller.PublicController;
import com.quaviren.dldp.entity.BargainModule;
import com.quaviren.dldp.entity.BuyProductVo;
import com.quaviren.dldp.entity.ContentArticleVo;
import com.quaviren.dldp.entity.ContentAttentionCollectVo;
import com.quaviren.dldp.entity.ContentCouponsVo;
import com.quaviren.dldp.entity.ContentCubeListVo;
import com.quaviren.dldp.entity.ContentCubeVo;
import com.quaviren.dldp.entity.ContentGoodsGroup01Vo;
import com.quaviren.dldp.entity.ContentGoodsGroup02Vo;
import com.quaviren.dldp.entity.ContentGoodsProductListVo;
import com.quaviren.dldp.entity.ContentGoodsVo;
import com.quaviren.dldp.entity.ContentImageAdNavListVo;
import com.quaviren.dldp.entity.ContentImageAdVo;
import com.quaviren.dldp.entity.ContentImageNavVo;
import com.quaviren.dldp.entity.ContentLinkVo;
import com.quaviren.dldp.entity.ContentMapVo;
import com.quaviren.dldp.entity.ContentNewActivityModuleListVo;
import com.quaviren.dldp.entity.ContentNewActivityModuleVo;
import com.quaviren.dldp.entity.ContentSubjectDisplayVo;
import com.quaviren.dldp.entity.ContentSubjectMenuVo;
import com.quaviren.dldp.entity.ContentTextNavVo;
import com.quaviren.dldp.entity.ContentTitleVo;
import com.quaviren.dldp.entity.ContentTplShop01Vo;
import com.quaviren.dldp.entity.ContentTplShopVo;
import com.quaviren.dldp.entity.GoodsComponent;
import com.quaviren.dldp.entity.GoodsGroup4;
import com.quaviren.dldp.entity.LiveList;
import com.quaviren.dldp.entity.NewGuide;
import com.quaviren.dldp.entity.OpenGroupBuyingCustomFieldListVo;
import com.quaviren.dldp.entity.PresaleInfoBean;
import com.quaviren.dldp.entity.PresaleModule;
import com.quaviren.dldp.entity.ProductListBean;
import com.quaviren.dldp.entity.StoreVo;
import com.quaviren.dldp.entity.home.ImageAd2;
import com.quaviren.dldp.entity.home.LiveConponmentBean;
import com.quaviren.dldp.event.ItemClick;
import com.quaviren.dldp.event.RvItemClick;
import com.quaviren.dldp.fragment.HomePageFragment;
import com.quaviren.dldp.scrollview.FullyGridLayoutManager;
import com.quaviren.dldp.scrollview.FullyLinearLayoutManager;
import com.quaviren.dldp.scrollview.RvBanner;
import com.quaviren.dldp.utils.alert.AlertDialogShopping;
import com.quaviren.dldp.utils.slide.menu.MenuItemBean;
import com.quaviren.dldp.utils.slide.menu.SlideListLeftAdapter;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.quaviren.dldp.utils.view.EqualratioView;
import com.quaviren.dldp.utils.viewflownoanimate.CircleFlowIndicatorNoAnimate;
import com.quaviren.dldp.utils.viewflownoanimate.ViewFlowNoAnimate;
import com.quaviren.dldp.utils.viewpage.MyViewPager;
import com.quaviren.dldp.utils.waterfall.MultiColumnListView;
import com.quaviren.dldp.utils.waterfall.PLA_AdapterView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Builders inflate views and attach listeners, so calls belong on the Android main thread. The
 * mutable fields declared further down carry no synchronization and are read and written from
 * listener callbacks.
 */
public class ConponmentUtils {
    private static final String TAG = "ConponmentUtils";
    /**
     * Used as the inflation context for every layout and as the owner of Glide requests. It also
     * supplies the support fragment manager for goods_group2 and is the context that starts
     * ShopDetailsActivity.
     */
    private FragmentActivity activity;
    /**
     * Navigation target for the builders. Most tap handlers end in one of its go* calls, passing
     * ids, URLs or titles taken from the entity that built the view.
     */
    private Display display;
    /**
     * Used for cart adds, buy-product lookups, live lists and live booking. It is also passed into
     * several adapters.
     */
    private PublicController controller;

    /**
     * Only stores the three references and checks none of them. A null display or controller
     * therefore fails later, when a tap or request first reaches it.
     */
    public ConponmentUtils(FragmentActivity activity, Display display, PublicController controller) {
        this.activity = activity;
        this.display = display;
        this.controller = controller;
    }



    /**
     * Used by goods_group4 size 2 and goods_component style 7. A fresh manager is built on each
     * call because a LayoutManager can be attached to only one RecyclerView at a time.
     */
    private GridLayoutManager getGridLayoutManager() {
        // Two-column vertical grid in which every third item, starting at 0, spans both columns.
        // Positions 0, 3 and 6 are full width, while 1–2 and 4–5 share rows. false means the layout
        // is not reversed.
        final GridLayoutManager layoutManager = new GridLayoutManager(activity, 2,GridLayoutManager.VERTICAL,false);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if ((position%3)==0) {
                    return 2;
                } else {
                    return 1;
                }
            }
        });
        return layoutManager;
    }

    /**
     * 组件-富文本
     */
    public View c_richText(String con,String bgcolor ) {
        // The inflated view is returned even when content or color is null. In that case the
        // WebView is left unconfigured and shows nothing.
        View view = LayoutInflater.from(activity).inflate(R.layout.shop_details_richtext, null);
        if (con!=null&&bgcolor!=null){
            WebView htmlContent = (WebView) view.findViewById(R.id.shop_details_richtext_webView);
            // JavaScript is enabled for both branches, so scripts inside a loaded page or HTML
            // fragment run. The single-column algorithm makes the WebView reflow content to the
            // view width instead of laying it out at page width.
            htmlContent.getSettings().setJavaScriptEnabled(true);
            htmlContent.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
            Log.e(TAG, "富文本"+con );
            if (con.contains("-video")){
                int i = 0;
                if (con.contains("http://")){
                    i = con.indexOf("http://");
                }else if (con.contains("https://")){
                    i = con.indexOf("https://");
                }
                int j = con.indexOf("auto=0");

                // Example: a scheme at index 13 and "auto=0" at 40 give substring(13, 46), which
                // includes the marker. If "auto=0" is absent, j is -1 and not greater than i, so
                // everything from i to the end is loaded, including any trailing tags or quotes.
                String url = j > i ? con.substring(i, j + "auto=0".length()) : con.substring(i);
                htmlContent.loadUrl(url);
            }else {
                // Ordinary rich text goes through StringTools.getNewContent first. It is then
                // loaded as UTF-8 HTML with a null base URL, so relative links and images have no
                // site to resolve against.
                String newContent = StringTools.getNewContent(con);
                htmlContent.loadDataWithBaseURL(null, newContent, "text/html", "utf-8", null);
            }
            // Three-digit shorthand is expanded because Color.parseColor accepts only #RRGGBB or
            // #AARRGGBB, so "#f60" becomes "#ff6600". A seven-character value is parsed as given,
            // and any other length keeps the layout background. A non-hex digit makes parseColor
            // throw, and the exception reaches the caller.
            if (bgcolor!=null&&bgcolor.length()==4) {
                htmlContent.setBackgroundColor(Color.parseColor("#"+bgcolor.charAt(1)+bgcolor.charAt(1)+bgcolor.charAt(2)+bgcolor.charAt(2)+bgcolor.charAt(3)+bgcolor.charAt(3)));
            }else if(bgcolor.length()==7){
                htmlContent.setBackgroundColor(Color.parseColor(bgcolor));
            }
        }
        return view;
    }

    /**
     * Opens the purchase dialog for one product from fields of bvo and its product, which must
     * both be non-null. The price label joins min and max with a dash, so 9.90 and 19.90 show as
     * "9.90-19.90". pro_id and live_id go to the dialog and, on add, to the controller as well.
     */
    public void alertBuyButton(boolean isjion,boolean isnow, String pro_id, String live_id, BuyProductVo bvo, IServiece.IShowCartBtn iShowCartBtn) {
        final AlertDialogShopping dialog = new AlertDialogShopping(activity, R.style.MyDialogForBlack, isjion,isnow,"加入购物车", bvo.getProduct().getImage(), bvo.getProduct().getName(),
                bvo.getProduct().getMin_price() + "-" + bvo.getProduct().getMax_price(), bvo.getProduct().getOriginal_price(), bvo.getProduct().getQuantity(),bvo.getProperty_list(),bvo.getSku_list(),bvo.getProduct().getQuantity(),bvo.getCustom_field_list(),pro_id,live_id);
        // Cancel dismisses the dialog. An add forwards the chosen SKU id, quantity and custom
        // fields to controller.addOrderMsg with live_id and pro_id, and passes iShowCartBtn along.
        // This listener does not dismiss the dialog on add.
        dialog.setOnResultListener(new AlertDialogShopping.OnResultListener() {
            @Override
            public void Cancel() {
                dialog.dismiss();
            }

            @Override
            public void addShoppingCart(String skuId, String quantity, List<OpenGroupBuyingCustomFieldListVo> customFields ) {
                controller.addOrderMsg(live_id, pro_id, skuId, quantity,customFields,iShowCartBtn);
            }

        });
        dialog.show();
    }

    /**
     * 分销朋友购买跳获取分享二维码对话框
     * @param guide
     */
    public void showPromote(NewGuide guide) {
        // Builds a fresh dialog and view tree on every call, and no reference is kept. Two calls
        // therefore show two separate dialogs, each closed only by its own buttons.
        final Dialog storeShareDialog = new Dialog(activity, R.style.MyDialog);
        View view1 = LayoutInflater.from(activity).inflate(R.layout.layout_store_share, null);
        TextView tv_dialog_title = (TextView) view1.findViewById(R.id.tv_dialog_title);
        ImageView btn_close = (ImageView) view1.findViewById(R.id.btn_store_share_close);
        CircularImage iv_head1 = (CircularImage) view1.findViewById(R.id.iv_store_share_head1);
        TextView tv_nickname1 = (TextView) view1.findViewById(R.id.tv_store_share_nickname1);
        TextView tv_slogan1 = (TextView) view1.findViewById(R.id.tv_store_share_slogan1);

        CircularImage iv_head2 = (CircularImage) view1.findViewById(R.id.iv_store_share_head2);
        TextView tv_nickname2 = (TextView) view1.findViewById(R.id.tv_store_share_nickname2);
        TextView tv_slogan2 = (TextView) view1.findViewById(R.id.tv_store_share_slogan2);

        TextView tv_fanLack = (TextView) view1.findViewById(R.id.tv_store_share_fan_lack);
        ProgressBar pb_fan = (ProgressBar) view1.findViewById(R.id.pb_store_share);

        TextView btn_go = (TextView) view1.findViewById(R.id.btn_store_share_go);
        TextView tv_intro1 = (TextView) view1.findViewById(R.id.tv_intro1);
        TextView tv_intro2= (TextView) view1.findViewById(R.id.tv_intro2);
        btn_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (storeShareDialog.isShowing()) {
                    storeShareDialog.dismiss();
                }
            }
        });
        // The go button opens the share poster with "product" as the type, nulls for the first
        // five arguments and an empty last argument. It then closes the dialog if it is still
        // showing.
        btn_go.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                display.goSharePoster(null, null, null, null, null, "product", "");
                if (storeShareDialog.isShowing()) {
                    storeShareDialog.dismiss();
                }
            }
        });
        // The content is set and the window attributes are changed before show(), so the bottom
        // gravity and full width are already in place when the dialog first appears.
        storeShareDialog.setContentView(view1);
        if (guide != null) {
            // A null alias leaves only the fixed suffix as the title. Null logos keep the
            // placeholder image, and null names or slogans show "..." instead of an empty line.
            tv_dialog_title.setText((guide.getMember_alias() != null ? guide.getMember_alias() : "") + "权益");
            if (guide.getLogo() != null) {
                Glide.with(activity).load(guide.getLogo()).placeholder(R.drawable.empty_default).error(R.drawable.empty_default).into(iv_head1);
                Glide.with(activity).load(guide.getLogo()).placeholder(R.drawable.empty_default).error(R.drawable.empty_default).into(iv_head2);

            }
            tv_nickname1.setText(guide.getName() != null ? guide.getName() : "...");
            tv_nickname2.setText(guide.getName() != null ? guide.getName() : "...");
            tv_slogan1.setText(guide.getDialogue1() != null ? guide.getDialogue1() : "...");
            tv_slogan2.setText(guide.getDialogue2() != null ? guide.getDialogue2() : "...");
            // The fan gap and the progress bar use the same two counts. With num 100 and now_num
            // 37, the text shows a gap of 63 and the bar is set to 37 of 100.
            tv_fanLack.setText("还差" + (guide.getNum() - guide.getNow_num()) + "粉丝可享受" + guide.getMember_alias() + "权益");
            int process = guide.getNow_num();
            pb_fan.setMax(guide.getNum());
            pb_fan.setProgress(process);
            // The ratio is shown twice, once as the saving on one's own purchases and once as the
            // earning on fans' purchases, so ratio "8" shows 8% in both. When the ratio is null,
            // the layout's own intro text stays.
            if (guide.getRatio()!=null){
                tv_intro1.setText("自己购买\n"+"可省"+guide.getRatio()+"%");
                tv_intro2.setText("粉丝购买\n"+"可赚"+guide.getRatio()+"%");
            }
        } else {
            // A null guide is only logged. The dialog still opens, showing the layout's default
            // texts and images.
            Log.e(TAG, "storeshare: 实体空");

        }

        // With bottom gravity, lp.y is an upward offset from the bottom edge. The dialog therefore
        // sits 20 px above the bottom and stretches to the full window width.
        Window dialogWindow = storeShareDialog.getWindow();
      if (dialogWindow != null) {
            dialogWindow.setGravity(Gravity.BOTTOM); // 此处可以设置dialog显示的位置
            WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.y = 20; // 新位置Y坐标
            dialogWindow.setAttributes(lp);
        }

        storeShareDialog.show();
    }
    /**
     * 新分销用户注册赠送礼包弹窗
     * @param guide
     */
    public void showGuide(final NewGuide guide) {
        // Unlike showPromote, guide is read here without a null check, so it must be non-null.
        // Each call builds and shows a new dialog with its own view tree.
        final Dialog newGuideDialog = new Dialog(activity, R.style.MyDialog);
        View view1 = LayoutInflater.from(activity).inflate(R.layout.layout_new_guide, null);
        CircularImage iv_product_head1 = (CircularImage) view1.findViewById(R.id.iv_new_guide_head1);
        TextView tv_nickname1 = (TextView) view1.findViewById(R.id.tv_new_guide_nickname1);
        TextView tv_slogan1 = (TextView) view1.findViewById(R.id.tv_new_guide_slogan1);
        CircularImage iv_product_head2 = (CircularImage) view1.findViewById(R.id.iv_new_guide_head2);
        TextView tv_nickname2 = (TextView) view1.findViewById(R.id.tv_new_guide_nickname2);
        TextView tv_slogan2 = (TextView) view1.findViewById(R.id.tv_new_guide_slogan2);
        ImageView iv_product_pic = (ImageView) view1.findViewById(R.id.iv_product_pic);
        TextView tv_product_name = (TextView) view1.findViewById(R.id.tv_new_guide_product_name);
        TextView tv_ordinaryPrice = (TextView) view1.findViewById(R.id.tv_new_guide_original_price);
        TextView tv_preferentialPrice = (TextView) view1.findViewById(R.id.tv_new_guide_special_price);
        LinearLayout btn_go_new =(LinearLayout)view1.findViewById(R.id.btn_go_new);
        // This button navigates without closing the dialog and without clearing the home page flag
        // that the other two buttons clear.
        btn_go_new.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                display.goNewEnjoy();
            }
        });
        ImageView btn_close = (ImageView) view1.findViewById(R.id.btn_new_guide_close);
        // Closing clears the static HomePageFragment.showNewGuideDialog flag, but only when the
        // dialog was actually showing at the time of the tap.
        btn_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (newGuideDialog.isShowing()) {
                    newGuideDialog.dismiss();
                    HomePageFragment.showNewGuideDialog=false;
                }
            }
        });
        RelativeLayout btn_go = (RelativeLayout) view1.findViewById(R.id.btn_new_guide_go);
        // The rounded background comes from SizeUtil with 20 as its radius argument. The button
        // then opens the share poster exactly as showPromote does and clears the flag in the same
        // way as the close button.
        btn_go.setBackground(SizeUtil.getRoundDrawable(20));
        btn_go.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                display.goSharePoster(null, null, null, null, null, "product", "");
                if (newGuideDialog.isShowing()) {
                    newGuideDialog.dismiss();
                    HomePageFragment.showNewGuideDialog=false;
                }
            }
        });
        newGuideDialog.setContentView(view1);
        Window dialogWindow = newGuideDialog.getWindow();
        Log.e(TAG, "showGuide: dialogWindow  1111");
        // Both avatar slots load the same logo. Glide shows the placeholder while loading and the
        // same default drawable if loading fails.
        Glide.with(activity).load(guide.getLogo()).placeholder(R.drawable.empty_default).error(R.drawable.empty_default).into(iv_product_head1);
        Glide.with(activity).load(guide.getLogo()).placeholder(R.drawable.empty_default).error(R.drawable.empty_default).into(iv_product_head2);

        tv_nickname1.setText(guide.getName() != null ? guide.getName() : "...");
        tv_nickname2.setText(guide.getName() != null ? guide.getName() : "...");
        tv_slogan1.setText(guide.getDialogue1() != null ? guide.getDialogue1() : "...");
        tv_slogan2.setText(guide.getDialogue2() != null ? guide.getDialogue2() : "...");
        Glide.with(activity).load(guide.getProduct_image()).placeholder(R.drawable.empty_default).error(R.drawable.empty_default).into(iv_product_pic);
        tv_product_name.setText(guide.getProduct_name() != null ? guide.getProduct_name() : "...");

        tv_ordinaryPrice.setText(guide.getOriginal_price() != null ? guide.getOriginal_price() : "...");
        // The test matches the exact text "0.00", so "0" or "0.0" stays visible. A null price
        // shows "..." and also stays visible.
        if ("0.00".equals(guide.getOriginal_price())){
            tv_ordinaryPrice.setVisibility(View.GONE);
        }else {
            tv_ordinaryPrice.setVisibility(View.VISIBLE);
        }
        // OR-ing keeps every paint flag already set and adds strike-through. The flag is applied
        // whether or not the view was hidden just above.
        tv_ordinaryPrice.getPaint().setFlags(tv_ordinaryPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        tv_preferentialPrice.setText(guide.getPrice() != null ? guide.getPrice() : "...");
        //首先，得到Window的句柄，然后，将对话框的大小强制设置为屏幕的
        if (dialogWindow != null) {
            dialogWindow.setGravity(Gravity.BOTTOM); // 此处可以设置dialog显示的位置
            WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.y = 20; // 新位置Y坐标
            dialogWindow.setAttributes(lp);
        } else {
            Log.e(TAG, "showGuide: dialogWindow空");

        }
        newGuideDialog.show();
    }
    /**
     * 商品组件的整体布局
     */
    public View c_goods(ContentGoodsVo contentGoodsVo, IServiece.IShowShoppingView iShowShoppingView){

        // Size picks the widget. Null or "0" uses the list with adapter mode 1. "1" uses the
        // waterfall when size_type is "1", and otherwise the grid with mode 3. "2" uses the list
        // with the big-plus-two-small adapter, and any other value uses the list with mode 2.
        // contentGoodsVo must be non-null.
        View view = LayoutInflater.from(activity).inflate(R.layout.shop_details_goods, null);
        ListView mListView = (ListView) view.findViewById(R.id.shop_details_goods_listView);
        GridView mGridView = (GridView) view.findViewById(R.id.shop_details_goods_gridView);
        MultiColumnListView waterfall = (MultiColumnListView) view.findViewById(R.id.shop_details_goods_waterfall);

        //相应大小的商品组件
        if (contentGoodsVo.getSize() ==null|| contentGoodsVo.getSize().equals("0")) {
            mListView.setVisibility(View.VISIBLE);
            mGridView.setVisibility(View.GONE);
            mListView.setAdapter(new C_GoodsListBigAdapter(activity,controller, contentGoodsVo, 1,iShowShoppingView));

            //列表监听
            mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The row position indexes product_list directly, so the adapter must show
                    // exactly one row per product, in the same order as the list.
                    display.goProDetail(contentGoodsVo.getProduct_list().get(position).getProduct_id(), contentGoodsVo.getProduct_list().get(position).getName(),"");
                }
            });
        } else if (contentGoodsVo.getSize().equals("1")) {

            // Only this branch makes the waterfall visible. The other branches leave it at
            // whatever visibility the layout declares.
            if (contentGoodsVo.getSize_type() !=null&&contentGoodsVo.getSize_type().equals("1")) {
                mListView.setVisibility(View.GONE);
                mGridView.setVisibility(View.GONE);
                waterfall.setVisibility(View.VISIBLE);

                C_ImageGridAdapter adapter = new C_ImageGridAdapter(activity, controller, contentGoodsVo,iShowShoppingView);
                waterfall.setAdapter(adapter);

            } else {
                mListView.setVisibility(View.GONE);
                mGridView.setVisibility(View.VISIBLE);
                mGridView.setAdapter(new C_GoodsListBigAdapter(activity,controller, contentGoodsVo, 3,iShowShoppingView));

            }

        } else if (contentGoodsVo.getSize().equals("2")) {
            mListView.setVisibility(View.VISIBLE);
            mGridView.setVisibility(View.GONE);
            // No list item listener is set in this branch, unlike the other two list branches.
            mListView.setAdapter(new C_GoodsBigAndTwoSmallAdapter(activity,iShowShoppingView,controller, contentGoodsVo));
        } else {

            mListView.setVisibility(View.VISIBLE);
            mGridView.setVisibility(View.GONE);

            mListView.setAdapter(new C_GoodsListBigAdapter(activity,controller, contentGoodsVo, 2,iShowShoppingView));

            //列表监听
            mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    display.goProDetail(contentGoodsVo.getProduct_list().get(position).getProduct_id(), contentGoodsVo.getProduct_list().get(position).getName(),"");
                }
            });
        }

        //根据内容设置listview的高度
        ListviewHelper.getTotalHeightofListView(mListView);
        // All three sizing helpers run whatever branch was taken. They run after the adapters are
        // set so the rows can be measured, and views left without an adapter are passed as well.
        ListviewHelper.setGridViewHeightBasedOnChildren(mGridView);
        ListviewHelper.getMultiColumnListView(waterfall);

        //网格监听
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                display.goProDetail(contentGoodsVo.getProduct_list().get(position).getProduct_id(), contentGoodsVo.getProduct_list().get(position).getName(),"");
            }
        });
        // The grid and waterfall listeners are bound in every branch and use the same
        // position-to-product mapping as the list. The waterfall needs PLA_AdapterView's listener
        // type because that is the type its setter takes.
        waterfall.setOnItemClickListener(new PLA_AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(PLA_AdapterView<?> parent, View view, int position, long id) {
                display.goProDetail(contentGoodsVo.getProduct_list().get(position).getProduct_id(), contentGoodsVo.getProduct_list().get(position).getName(),"");
            }
        });
        return view;
    }

    /**
     * 标题组件的整体布局
     *
     * @param vo
     * @return
     */
    public View c_title(ContentTitleVo vo) {
        // vo must be non-null. The title and subtitle always share whichever alignment show_method
        // selects below.
        View view = LayoutInflater.from(activity).inflate(R.layout.shop_details_title, null);
        LinearLayout mLinear = (LinearLayout) view.findViewById(R.id.shop_details_title_lin);
        TextView mTitleText = (TextView) view.findViewById(R.id.shop_details_title_text);
        TextView mTitleText02 = (TextView) view.findViewById(R.id.shop_details_title_text_02);

        mTitleText.setText(vo.getTitle());
        // Half of sub_size becomes the text size in scaled pixels, so 32 gives 16 sp. The division
        // is in floating point, so 27 gives 13.5 sp.
        mTitleText.setTextSize((float) (vo.getSub_size() / 2.0));

        // A null or empty subtitle hides the second line entirely, so no blank row is left under
        // the title.
        if (vo.getSub_title()!=null&&!vo.getSub_title().equals("")) {
            mTitleText02.setText(vo.getSub_title());
        }else{
         mTitleText02.setVisibility(View.GONE);
        }
        // Null or "0" aligns left, "1" centers and "2" aligns right. Any other value keeps the
        // gravity from the layout.
        if (vo.getShow_method()==null||vo.getShow_method().equals("0")) {//默认
            mTitleText.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
            mTitleText02.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        } else if (vo.getShow_method().equals("1")) {//居中
            mTitleText.setGravity(Gravity.CENTER);
            mTitleText02.setGravity(Gravity.CENTER);
        } else if (vo.getShow_method().equals("2")) {//居右
            mTitleText.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
            mTitleText02.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        }

        // Uses the same shorthand expansion as the rich-text builder, so "#0a0" becomes "#00aa00".
        // Other lengths, or a null color, keep the layout background.
        if (vo.getBgcolor()!=null&&vo.getBgcolor().length() == 4) {
            String temp = vo.getBgcolor();
            mLinear.setBackgroundColor(Color.parseColor("#" + temp.charAt(1) + temp.charAt(1) + temp.charAt(2) + temp.charAt(2) + temp.charAt(3) + temp.charAt(3)));
        } else if(vo.getBgcolor()!=null&&vo.getBgcolor().length()==7){

            mLinear.setBackgroundColor(Color.parseColor(vo.getBgcolor()));
        }
        return view;
    }

    public View c_text_navs(JsonElement jsonArray) {
        // The container keeps LinearLayout's default horizontal orientation, so nav rows are
        // placed side by side. A null element or anything that is not a JSON array yields the
        // container empty.
        LinearLayout lin_all = new LinearLayout(activity);
        if (jsonArray!=null &&jsonArray.isJsonArray()) {
            // The array is serialized and parsed again, which gives an equal tree that is then
            // read as an array. Each element is mapped to its own entity and row, in order.
            JsonParser p = new JsonParser();
            JsonElement dataObject = p.parse(jsonArray.toString());
            JsonArray jsonObject = dataObject.getAsJsonArray();
            if (jsonObject != null && jsonObject.size()>0) {
                for (int i = 0; i < jsonObject.size(); i++) {
                    JsonElement element = jsonObject.get(i);
                    ContentTextNavVo vo = new Gson().fromJson(element, ContentTextNavVo.class);
                    lin_all.addView(c_text_nav(vo));
                }
            }
        }
        return lin_all;
    }

    /**
     * 文本导航组件
     *
     * @param contentTextNavVo
     * @return
     */
    private View c_text_nav(final ContentTextNavVo contentTextNavVo) {
        View view = LayoutInflater.from(activity).inflate(R.layout.shop_details_text_navigation, null);
        TextView mText = (TextView) view.findViewById(R.id.shop_details_text_navigation_text);
        RelativeLayout rl_text_nav = (RelativeLayout) view.findViewById(R.id.rl_textNav);
        mText.setText(contentTextNavVo.getTitle());
        // The whole row is the tap target. The url and title are read from the entity at tap time.
        rl_text_nav.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String url = contentTextNavVo.getUrl();
                String title = contentTextNavVo.getTitle();
                display.goUrl(url,title);
            }
        });
        return view;
    }

    /**
     * 链接组件的整体布局
     *
     * @param jsonArray
     * @return
     */
    public View c_link(JsonElement jsonArray) {
        // Follows the same pattern as the text navs: a horizontal container that stays empty for
        // null or non-array input, with one row per element. A zero-length array simply skips the
        // loop.
        LinearLayout lin_all = new LinearLayout(activity);

        if (jsonArray!=null&&jsonArray.isJsonArray()){
            JsonParser p = new JsonParser();
            JsonElement dataObject = p.parse(jsonArray.toString());
            JsonArray jsonObject = dataObject.getAsJsonArray();

            for (int i = 0; i < jsonObject.size(); i++) {
                JsonElement element = jsonObject.get(i);
                ContentLinkVo vo = new Gson().fromJson(element, ContentLinkVo.class);
                lin_all.addView(v_link(vo));
            }
        }

        return lin_all;
    }

    /**
     * 链接组件
     *
     * @param contentTextNavVo
     * @return
     */
    private View v_link(final ContentLinkVo contentTextNavVo) {
        View view = LayoutInflater.from(activity).inflate(R.layout.shop_details_link,null);
        TextView mText = (TextView) view.findViewById(R.id.shop_details_link_text);
        mText.setText(contentTextNavVo.getName());
        // Only the text view is clickable here, whereas the text nav listens on its whole row.
        mText.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String url = contentTextNavVo.getUrl();
                String title = contentTextNavVo.getName();
                display.goUrl(url,title);
            }
        });
        return view;
    }

    /**
     * 搜索组件
     */
    public View c_search(JsonObject jsonObject) {
        View view = LayoutInflater.from(activity).inflate(R.layout.shop_details_goods_search, null);
        LinearLayout mLinear = (LinearLayout) view.findViewById(R.id.ll_bg);//背景
        LinearLayout mLin = (LinearLayout) view.findViewById(R.id.ll_style);//样式
        ImageView btnSearch = (ImageView) view.findViewById(R.id.shop_details_goods_search_btn);
        EditText shop_details_goods_search_ed = (EditText) view.findViewById(R.id.shop_details_goods_search_ed);

        // All three fields are read before anything is applied. A missing key or a JSON null
        // leaves only that field at the layout's default. The hint is applied before the
        // background color, so a color that Color.parseColor rejects keeps the hint but skips the
        // style, and the exception is logged.
        try {
            String bgColor = getStringOrNull(jsonObject, "bgcolor");
            String search_style = getStringOrNull(jsonObject, "search_style");
            String search_tips = getStringOrNull(jsonObject, "search_tips");
            // An empty tips string keeps the hint from the layout instead of clearing it.
            if (search_tips!=null&& !search_tips.isEmpty()){
                shop_details_goods_search_ed.setHint(search_tips);
            }

            if (bgColor != null&& !bgColor.isEmpty()) {
                mLinear.setBackgroundColor(Color.parseColor(bgColor));
            }
            // Styles "1" to "4" each choose one of four drawables for the input area. Any other or
            // missing value keeps the layout's background.
            if (search_style != null) {

                switch (search_style) {
                    case "1":
                        mLin.setBackground(activity.getResources().getDrawable(R.drawable.circle_gray_bg_search));
                        break;
                    case "2":
                        mLin.setBackground(activity.getResources().getDrawable(R.drawable.circle_gray_bg_search_w));
                        break;
                    case "3":
                        mLin.setBackground(activity.getResources().getDrawable(R.drawable.circle_gray_bg_details_gray));
                        break;
                    case "4":
                        mLin.setBackground(activity.getResources().getDrawable(R.drawable.circle_gray_bg_details));
                        break;
                }
            }

        } catch (Exception e) {
            Log.e(TAG, "c_search: ", e);
        }

        // The field is emptied on each build, so every newly built search bar starts with no
        // query.
        shop_details_goods_search_ed.setText("");

        // The query is trimmed before navigation, so "  tea " is sent as "tea". An empty box sends
        // an empty string rather than being ignored.
        btnSearch.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                display.goProlist(shop_details_goods_search_ed.getText().toString().trim());
            }
        });

        //软键盘监听

        shop_details_goods_search_ed.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Accepts the send action or any Enter key event. Returning true consumes it so
                // the input method takes no default action. Other actions, such as search or done,
                // return false and fall through.
                if (actionId == EditorInfo.IME_ACTION_SEND || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    display.goProlist(shop_details_goods_search_ed.getText().toString().trim());
                    return true;
                }
                return false;
            }
        });
        return view;
    }

    /**
     * Returns null for a missing key or a JSON null. A number is read as its text, so 1 becomes
     * "1". An object value throws, and c_search's catch logs that exception.
     */
    private String getStringOrNull(JsonObject object, String key) {
        JsonElement element = object.get(key);
        return element != null && !element.isJsonNull() ? element.getAsString() : null;
    }

    /**
     * 分割线组件
     *
     * @return
     */
    public View c_line() {
        // A fixed divider that takes no data, so the layout alone decides its look.
        View view = LayoutInflater.from(activity).inflate(R.layout.shop_details_subline,null);
        return view;
    }

    /**
     * 空白组件的整体布局
     *
     * @param height
     * @return
     */
    public View c_white(String height) {
        View view = LayoutInflater.from(activity).inflate(R.layout.shop_details_subnull,null);
        View mView = view.findViewById(R.id.shop_details_subnull_view);
        // The height arrives as JSON text, so a string value keeps its two quote characters.
        // Dropping the first and last characters leaves the digits, for example 20, which are
        // parsed and converted from dp to pixels: 60 px at density 3. The value must therefore be
        // a quoted integer.
        height = height.substring(1, height.length() - 1);
        ViewGroup.LayoutParams layoutParams = mView.getLayoutParams();
        layoutParams.height=SizeUtil.dip2px(activity, Integer.parseInt(height));
        mView.setLayoutParams(layoutParams);
        return view;
    }

    /**
     * 进入店铺组件
     */
    public View c_store(StoreVo storevo) {
        View view = LayoutInflater.from(activity).inflate(R.layout.shop_details_enter_shop,null);
        TextView shop_details_enter_shop_name = (TextView) view.findViewById(R.id.shop_details_enter_shop_name);
        // Only the store name is read from storevo.
        shop_details_enter_shop_name.setText(storevo.getName());
        // 进入店铺：打开本店首页，如搜索到的店铺
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The shop id comes from the global Constant.StoreId, not from storevo, so every
                // store component opens the same shop.
                activity.startActivity(new Intent(activity, ShopDetailsActivity.class).putExtra("SHOP_ID", Constant.StoreId));
            }
        });
        return view;
    }

    /**
     * 公告组件
     */
    public View c_notice(String string) {
        View view = LayoutInflater.from(activity).inflate(R.layout.shop_details_notice,null);
        AlwaysMarqueeTextView mText = (AlwaysMarqueeTextView) view.findViewById(R.id.shop_details_notice_text);

        // The content arrives as JSON text, so a string keeps its quotes and escapes. The first
        // and last characters are dropped when there are at least two, which turns the quoted word
        // Sale into Sale. Escapes such as a newline remain as a backslash pair.
        if (string.length()>1){
            string = string.substring(1,string.length()-1);
        }
        mText.setText("公告："+string);
        return view;
    }

    /**
     * 顶部店铺View的整体布局
     */
    public View c_tpl_shop(ContentTplShopVo vo) {
        View view = LayoutInflater.from(activity).inflate(R.layout.shop_details_logo_head,null);
        RelativeLayout big_bg = (RelativeLayout) view.findViewById(R.id.shop_details_logo_head_big_bg);
        ImageView all_bg = (ImageView) view.findViewById(R.id.shop_details_logo_head_all_bg);
        ImageView shop_logo = (ImageView) view.findViewById(R.id.shop_details_logo_head_shop_logo);
        TextView tv_shop_name = (TextView) view.findViewById(R.id.shop_details_logo_head_shop_name);

        TextView shop_details_logo_head_all_goods = (TextView) view.findViewById(R.id.shop_details_logo_head_all_goods);
        TextView tv_attention_me = (TextView) view.findViewById(R.id.shop_details_logo_head_attention_me);

        LinearLayout shop_details_logo_head_lin_all_goods = (LinearLayout) view.findViewById(R.id.shop_details_logo_head_lin_all_goods);
        LinearLayout shop_details_logo_head_lin_about_me = (LinearLayout) view.findViewById(R.id.shop_details_logo_head_lin_about_me);
        LinearLayout shop_details_logo_head_lin_my_order = (LinearLayout) view.findViewById(R.id.shop_details_logo_head_lin_my_order);
        // bgcolor goes straight to Color.parseColor, so it must be a full #RRGGBB or #AARRGGBB
        // string. This builder does no shorthand expansion.
        big_bg.setBackgroundColor(Color.parseColor(vo.getBgcolor()));

        // The background image falls back to the default drawable on error, while the logo has no
        // fallback. Both loads skip Glide's crossfade.
        if (vo.getShop_head_bg_img()!=null){
            Glide.with(activity).load(vo.getShop_head_bg_img()).error(R.drawable.empty_default).dontAnimate().into(all_bg);
        }
        if (vo.getShop_head_logo_img()!=null){
            Glide.with(activity).load(vo.getShop_head_logo_img()).dontAnimate().into(shop_logo);
        }
        tv_shop_name.setText(vo.getTitle());
        shop_details_logo_head_all_goods.setText(vo.getProduct_count());
        if (vo.getCollect()!=null){
            tv_attention_me.setText(vo.getCollect());
        }

        //全部商品监听
        shop_details_logo_head_lin_all_goods.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                display.goProlist("");
            }
        });

        //关于我监听
        shop_details_logo_head_lin_about_me.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                display.goMyCollect();
            }
        });

        //我的订单监听
        shop_details_logo_head_lin_my_order.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                display.goOrder(Constant.Order.all);
            }
        });
        return view;
    }

    /**
     * 顶部店铺View的整体布局
     */
    public View c_tpl_shop1(ContentTplShop01Vo vo) {

        View view = LayoutInflater.from(activity).inflate(R.layout.shop_details_logo_head_01,null);

        ImageView shop_all_bg = (ImageView) view.findViewById(R.id.shop_details_logo_head_01_red_bg);
        CircularImage shop_logo = (CircularImage) view.findViewById(R.id.shop_details_logo_head_01_shop_logo);
        TextView tv_shop_name = (TextView) view.findViewById(R.id.shop_details_logo_head_01_name);
        // The color is set as the ImageView's background while Glide loads into its image. The
        // color therefore shows behind, or around, a transparent or smaller header image.
        shop_all_bg.setBackgroundColor(Color.parseColor(vo.getBgcolor()));
        if (vo.getShop_head_bg_img()!=null){
            Glide.with(activity).load(vo.getShop_head_bg_img()).dontAnimate().into(shop_all_bg);
        }
        if (vo.getShop_head_logo_img()!=null){
            Glide.with(activity).load(vo.getShop_head_logo_img()).dontAnimate().into(shop_logo);
        }
        tv_shop_name.setText(vo.getTitle());
        return view;
    }

    /**
     * 关注收藏组件的整体布局
     *
     * @param vo
     * @return
     */
    public View c_attention_collect(ContentAttentionCollectVo vo) {
        View view = LayoutInflater.from(activity).inflate(R.layout.shop_details_attention_collection,null);
        TextView shop_details_attention_collection_collection = (TextView) view.findViewById(R.id.shop_details_attention_collection_collection);
        TextView shop_details_attention_collection_attention = (TextView) view.findViewById(R.id.shop_details_attention_collection_attention);
        // vo is not read. The collection label is emptied, the other label gets a fixed
        // browse-shop caption, and no taps are handled.
        shop_details_attention_collection_collection.setText("");
        shop_details_attention_collection_attention.setText("浏览店铺");
        return view;
    }

    /**
     * 图片导航组件
     */
    public View c_image_nav(final List<ContentImageNavVo> contentImageNavVoList) {
        View view = LayoutInflater.from(activity).inflate(R.layout.shop_details_picture_navigation,null);
        LinearLayout lin01 = (LinearLayout) view.findViewById(R.id.shop_details_picture_navigation_lin_01);
        LinearLayout lin02 = (LinearLayout) view.findViewById(R.id.shop_details_picture_navigation_lin_02);
        LinearLayout lin03 = (LinearLayout) view.findViewById(R.id.shop_details_picture_navigation_lin_03);
        LinearLayout lin04 = (LinearLayout) view.findViewById(R.id.shop_details_picture_navigation_lin_04);
        LinearLayout lin05 = (LinearLayout) view.findViewById(R.id.shop_details_picture_navigation_lin_05);


        ImageView img01 = (ImageView) view.findViewById(R.id.shop_details_picture_navigation_lin_01_img);
        ImageView img02 = (ImageView) view.findViewById(R.id.shop_details_picture_navigation_lin_02_img);
        ImageView img03 = (ImageView) view.findViewById(R.id.shop_details_picture_navigation_lin_03_img);
        ImageView img04 = (ImageView) view.findViewById(R.id.shop_details_picture_navigation_lin_04_img);
        ImageView img05 = (ImageView) view.findViewById(R.id.shop_details_picture_navigation_lin_05_img);

        TextView text01 = (TextView)view.findViewById(R.id.shop_details_picture_navigation_lin_01_text);
        TextView text02 = (TextView)view.findViewById(R.id.shop_details_picture_navigation_lin_02_text);
        TextView text03 = (TextView)view.findViewById(R.id.shop_details_picture_navigation_lin_03_text);
        TextView text04 = (TextView)view.findViewById(R.id.shop_details_picture_navigation_lin_04_text);
        TextView text05 = (TextView)view.findViewById(R.id.shop_details_picture_navigation_lin_05_text);


        // The arrays map each slot index to its views, so the loop can fill slot i from list item
        // i. Because there are five slots, the list may hold at most five entries.
        LinearLayout[] linearLayouts = {lin01, lin02, lin03, lin04, lin05};
        TextView[] textViews = {text01, text02, text03, text04, text05};
        ImageView[] imageViews = {img01, img02, img03, img04, img05};

        if (contentImageNavVoList != null && contentImageNavVoList.size() > 0) {


            for (int i = 0; i < contentImageNavVoList.size(); i++) {

                // The check reads item i, but the height applied is always item 0's. Every slot
                // whose own height is nonzero therefore takes the first image's height, and the
                // row lines up.
                if (contentImageNavVoList.get(i).getHeight()!=0) {
                    SizeUtil.setHeight(contentImageNavVoList.get(0).getHeight(), imageViews[i]);
                }
                // Slots are only switched on here. Slots past the list size keep the visibility
                // the layout gives them.
                linearLayouts[i].setVisibility(View.VISIBLE);
                Glide.with(activity).load(contentImageNavVoList.get(i).getImage()).placeholder(R.drawable.empty_default).error(R.drawable.empty_default).dontAnimate().into(imageViews[i]);

                if (contentImageNavVoList.get(i).getTitle() != null && !"".equals(contentImageNavVoList.get(i).getTitle())) {

                    textViews[i].setVisibility(View.VISIBLE);
                    textViews[i].setText(contentImageNavVoList.get(i).getTitle());
                } else {
                    textViews[i].setVisibility(View.GONE);
                }
            }


            //点击事件
            lin01.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // All five slots get a listener that looks up its fixed index when tapped. A
                    // slot's index must therefore exist in the list whenever that slot can be
                    // tapped.
                    display.goActivity(contentImageNavVoList.get(0).getUrl(), contentImageNavVoList.get(0).getAct_id(), contentImageNavVoList.get(0).getTitle());
                }
            });

            lin02.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    display.goActivity(contentImageNavVoList.get(1).getUrl(), contentImageNavVoList.get(1).getAct_id(), contentImageNavVoList.get(1).getTitle());
                }
            });

            lin03.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    display.goActivity(contentImageNavVoList.get(2).getUrl(), contentImageNavVoList.get(2).getAct_id(), contentImageNavVoList.get(2).getTitle());
                }
            });

            lin04.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    display.goActivity(contentImageNavVoList.get(3).getUrl(), contentImageNavVoList.get(3).getAct_id(), contentImageNavVoList.get(3).getTitle());
                }
            });

            lin05.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    display.goActivity(contentImageNavVoList.get(4).getUrl(), contentImageNavVoList.get(4).getAct_id(), contentImageNavVoList.get(4).getTitle());
                }
            });


        }
        return view;
    }

    /**
     * Null or empty lists leave the banner untouched. For a single image the adapter is set first
     * and setHintGravity then gets -1. Larger lists keep the banner's own hint setting.
     */
    private void initBanner(List<ContentImageAdNavListVo> adverListVoList, BannerView adBanner,int radius) {
        if (adverListVoList != null && adverListVoList.size() > 0) {
            setADbanner(adBanner, adverListVoList,radius);
            if (adverListVoList.size()==1){
                adBanner.setHintGravity(-1);
            }
        }
    }

    private void setADbanner(BannerView adBanner, final List<ContentImageAdNavListVo> adverListVoList,int radius) {
        adBanner.setAdapter(new ImageNormalAdapter(activity,adverListVoList,radius));
        // Hint padding is 10 dp on the left, right and bottom and none on top, each converted to
        // pixels by SizeUtil.dip2px.
        adBanner.setHintPadding(SizeUtil.dip2px(activity,10),
                0,
                SizeUtil.dip2px(activity,10),
                SizeUtil.dip2px(activity,10));
        // A tap maps the page index back to the same list given to the adapter. A null title is
        // sent as an empty string.
        adBanner.setOnBannerClickListener(new OnBannerClickListener() {
            @Override
            public void onItemClick(int index) {

                String url = adverListVoList.get(index).getUrl();
                String title = adverListVoList.get(index).getTitle()!=null?adverListVoList.get(index).getTitle():"";
                display.goActivity(url,adverListVoList.get(index).getAct_id(),title);

            }
        });
        // Notifying the pager's adapter after all setup makes it rebuild its pages from the
        // adapter just set.
        adBanner.getViewPager().getAdapter().notifyDataSetChanged();
    }

    /**
     * 图片广告组件的整体布局
     */
    public View c_image_ad(ContentImageAdVo vo) {

        View view = LayoutInflater.from(activity).inflate(R.layout.shop_details_picture_ad,null);
        BannerView adBanner = (BannerView) view.findViewById(R.id.ad_banner);
        ListView mListView = (ListView) view.findViewById(R.id.shop_details_picture_ad_v_list);
        GridView mGridView = (GridView) view.findViewById(R.id.shop_details_picture_ad_v_grid);

        // An image_type of null or "0" shows the swiping banner. Any other value shows a static
        // list when image_size is null or "0", and a grid otherwise. nav_list must be non-null;
        // setConponment only calls here when it has items.
        if (vo.getImage_type() ==null||vo.getImage_type().equals("0")) {
            List<ContentImageAdNavListVo> adverListVoList = new ArrayList<>();
            adBanner.setVisibility(View.VISIBLE);
            mListView.setVisibility(View.GONE);
            mGridView.setVisibility(View.GONE);
            adverListVoList.addAll(vo.getNav_list());
            int h = 0;
            int w = 0;
            // Width and height are integer strings such as "750" and "300", and each defaults to 0
            // when absent. A non-integer throws NumberFormatException. Both values go to
            // SizeUtil.setHeight2 together with the banner.
            if (vo.getMax_height()!=null) {
                h = Integer.parseInt(vo.getMax_height());
            }
            if (vo.getMax_width()!=null) {
                w = Integer.parseInt(vo.getMax_width());
            }
            SizeUtil.setHeight2(w,h,adBanner);
            if (adverListVoList.size() > 0) {
                initBanner(adverListVoList, adBanner,0);
            }
        } else {
            adBanner.setVisibility(View.GONE);

            if (vo.getImage_size() ==null||vo.getImage_size().equals("0")) {
                mListView.setVisibility(View.VISIBLE);
                mGridView.setVisibility(View.GONE);
                mListView.setAdapter(new ShopContentImageAdAdapter(activity, vo));
                ListviewHelper.getTotalHeightofListView(mListView);
            } else {
                mListView.setVisibility(View.GONE);
                mGridView.setVisibility(View.VISIBLE);
                mGridView.setAdapter(new ShopContentImageAdAdapter(activity, vo));
                ListviewHelper.setGridViewHeightBasedOnChildren(mGridView);
            }
        }

        //列表监听
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Both listeners take the entity from the adapter's getItem, so
                // ShopContentImageAdAdapter must return ContentImageAdNavListVo items. They are
                // bound even when the banner branch hid both views.
                ContentImageAdNavListVo item = (ContentImageAdNavListVo) parent.getAdapter().getItem(position);
                String url = item.getUrl();
                String act_id = item.getAct_id();
                String title = item.getTitle()!=null?item.getTitle():"";

                display.goActivity(url,act_id,title);

            }
        });

        //网格监听
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ContentImageAdNavListVo item = (ContentImageAdNavListVo) parent.getAdapter().getItem(position);
                String url = item.getUrl();
                String act_id = item.getAct_id();
                String title = item.getTitle()!=null?item.getTitle():"";
                display.goActivity(url,act_id,title);
            }
        });
        return view;
    }

    public View c_coupons(List<ContentCouponsVo> couponsVoList) {
        View view = LayoutInflater.from(activity).inflate(R.layout.shop_details_coupon,null);
        GridView gvCoupon = (GridView) view.findViewById(R.id.gv_coupon);
        TextView tvAllcoupon = (TextView) view.findViewById(R.id.tv_seeall_coupon);
        // Every coupon tile and the see-all link open the same coupon page with an empty argument.
        // The tapped position is not used.
        gvCoupon.setAdapter(new CouponGridViewAdapter(activity, couponsVoList));
        ListviewHelper.setGridViewHeightBasedOnChildren(gvCoupon);
        gvCoupon.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            /**
             * 点击
             */
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                display.goCoupon("");
            }
        });
        tvAllcoupon.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                display.goCoupon("");
            }
        });
        return view;
    }

    /*优惠券--end*/

    /*文章列表--start*/
    public View c_subject_menu(List<ContentSubjectMenuVo> contentSubjectMenuVo){
        // 第一项"精选"就是本页；其余每项打开专题导航，停在该分类
        HorizontalScrollView view = new HorizontalScrollView(activity);
        // HorizontalScrollView takes a single child, so all tabs go into this one row, which
        // scrolls sideways when it is wider than the view.
        LinearLayout lin_all = new LinearLayout(activity);
        lin_all.setBackgroundColor(Color.WHITE);
        view.addView(lin_all);
        for (int i = 0; i < contentSubjectMenuVo.size(); i++) {
            final ContentSubjectMenuVo vo = contentSubjectMenuVo.get(i);
            // Inflating with lin_all as parent but attachToRoot false gives the tab layout params
            // of the parent's type. addView then attaches it below.
            TextView tab = (TextView) LayoutInflater.from(activity).inflate(R.layout.tab_top, lin_all, false);
            tab.setText(vo.getName());
            // The padding is in raw pixels, 30 on the left and right and 24 on top and bottom, so
            // it does not scale with screen density.
            tab.setPadding(30, 24, 30, 24);
            // The first tab, which is the fixed entry that setConponment inserts, gets the main
            // color and no listener. vo is final in each iteration, so every other tab opens the
            // special navigation with its own id.
            if (i == 0) {
                tab.setTextColor(Constant.getMaincolor());
            } else {
                tab.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        display.goSpecialNavigation(Constant.StoreId, vo.getId());
                    }
                });
            }
            lin_all.addView(tab);
        }
        return view;
    }
    /*文章列表--end*/

    /*文章组件--start*/
    public View c_subject_display(ContentSubjectDisplayVo vo){
        View view = LayoutInflater.from(activity).inflate(R.layout.shop_details_special_show_list,null);
        ListView mListView = (ListView) view.findViewById(R.id.shop_details_special_show_list_listView);
        // The list gets an adapter and a fitted height only when groups exist. Otherwise the empty
        // list view is returned.
        if (vo.getSubject_group_list()!=null&&vo.getSubject_group_list().size()>0){
            mListView.setAdapter(new ShopDetailsSpecialShowListAdapter(activity, vo.getSubject_group_list(),vo.getNext_update()));
            ListviewHelper.getTotalHeightofListView(mListView);
        }
        return view;
    }
    /*文章组件--end*/

    /*特卖模块--start*/
    public View c_new_activity_module(ContentNewActivityModuleVo vo){
        View view = LayoutInflater.from(activity).inflate(R.layout.shop_details_new_activity_module,null);
        TextView tv_moduleName = (TextView)view.findViewById(R.id.tv_moduleName);
        HorizontalScrollView hs_newActivityModule = (HorizontalScrollView)view.findViewById(R.id.hs_newActivityModule);
        LinearLayout ll_newActivityModule = (LinearLayout)view.findViewById(R.id.ll_newActivityModule);
        // The name shows only when non-empty. Each content item then inflates a card, and the
        // cards are added to the horizontal row in list order.
        if (vo.getName()!=null&&!TextUtils.isEmpty(vo.getName())){
            tv_moduleName.setVisibility(View.VISIBLE);
            tv_moduleName.setText(vo.getName());
        }else {
            tv_moduleName.setVisibility(View.GONE);
        }
        if (vo.getContent()!=null&&vo.getContent().size()>0){
            for (int i = 0; i < vo.getContent().size(); i++) {
                View v =LayoutInflater.from(activity).inflate(R.layout.item_shop_new_activity_module,null);
                ImageView iv_logo = (ImageView)v.findViewById(R.id.iv_logo);
                TextView tv_name = (TextView)v.findViewById(R.id.tv_name);
                TextView tv_type = (TextView)v.findViewById(R.id.tv_type);
                LinearLayout ll_price = (LinearLayout)v.findViewById(R.id.ll_price);
                TextView tv_newPrice = (TextView)v.findViewById(R.id.tv_newPrice);
                TextView tv_oldPrice = (TextView)v.findViewById(R.id.tv_oldPrice);
                tv_newPrice.setTextColor(Constant.getMaincolor());
                ContentNewActivityModuleListVo content = vo.getContent().get(i);
                Glide.with(activity).load(content.getImage()).placeholder(R.drawable.empty_default).error(R.drawable.empty_default).dontAnimate().into(iv_logo);
                tv_name.setText(content.getProduct_name());
                tv_type.setText(content.getTips());
                // Each type colors its tag and fills its prices from its own field. A missing
                // price field, or one that is exactly "0", hides the price row with INVISIBLE, so
                // the card keeps its height. Types 2, 4, 5 and 7 strike through the old price, and
                // type 6 hides only on null. Unlisted types keep the layout's text and colors.
                if ("1".equals(content.getType())){//定金
                    tv_type.setBackgroundColor(activity.getResources().getColor(R.color.today_sales_shuiguoji));
                    if (content.getDingjin()==null||"0".equals(content.getDingjin())){
                        ll_price.setVisibility(View.INVISIBLE);
                    }else {
                        tv_newPrice.setText("定金:￥"+content.getDingjin());
                        tv_oldPrice.setText("");
                    }
                }else if ("2".equals(content.getType())){//砸金蛋
                    tv_type.setBackgroundColor(activity.getResources().getColor(R.color.today_sales_zajindan));
                    if (content.getStart_price()==null||"0".equals(content.getStart_price())){
                        ll_price.setVisibility(View.INVISIBLE);
                    }else {
                        tv_newPrice.setText(content.getStart_price()+"元  ");
                        tv_oldPrice.setText("￥"+content.getPrice());
                        tv_oldPrice.getPaint().setFlags(tv_oldPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    }
                }else if ("3".equals(content.getType())){//一元多宝
                    tv_type.setBackgroundColor(activity.getResources().getColor(R.color.today_sales_yiyuanduobao));
                    if (content.getItem_price()==null||"0".equals(content.getItem_price())){
                        ll_price.setVisibility(View.INVISIBLE);
                    }else {
                        tv_newPrice.setText(content.getItem_price()+"元夺宝  ");
                        tv_oldPrice.setText("￥"+content.getPrice());
                    }
                }
                else if ("4".equals(content.getType())){//砍价
                    tv_type.setBackgroundColor(activity.getResources().getColor(R.color.today_sales_kanjia));
                    if (content.getMin_price()==null||"0".equals(content.getMin_price())){
                        ll_price.setVisibility(View.INVISIBLE);
                    }else {
                        // Example for type 4: a min_price of "12.5" and a price of "30" show 12.5
                        // as the floor price, with ￥30 struck through beside it.
                        tv_newPrice.setText("底价:￥"+content.getMin_price());
                        tv_oldPrice.setText("￥"+content.getPrice());
                        tv_oldPrice.getPaint().setFlags(tv_oldPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    }
                }
                else if ("5".equals(content.getType())){//秒杀
                    tv_type.setBackgroundColor(activity.getResources().getColor(R.color.today_sales_miaosha));
                    if (content.getSeckill_price()==null||"0".equals(content.getSeckill_price())){
                        ll_price.setVisibility(View.INVISIBLE);
                    }else {
                        tv_newPrice.setText("￥"+content.getSeckill_price());
                        tv_oldPrice.setText("￥"+content.getPrice());
                        tv_oldPrice.getPaint().setFlags(tv_oldPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    }
                }else if ("6".equals(content.getType())){//众筹
                    tv_type.setBackgroundColor(activity.getResources().getColor(R.color.today_sales_zhongchou));
                    if (content.getCollect()==null){
                        ll_price.setVisibility(View.INVISIBLE);
                    }else {
                        tv_newPrice.setText("众筹到"+content.getCollect()+"元");
                        tv_oldPrice.setText("");
                    }
                }else if ("7".equals(content.getType())){//降价拍
                    tv_type.setBackgroundColor(activity.getResources().getColor(R.color.today_sales_jiangjiapai));
                    if (content.getStart_price()==null||"0".equals(content.getStart_price())){
                        ll_price.setVisibility(View.INVISIBLE);
                    }else {
                        tv_newPrice.setText("￥"+content.getStart_price());
                        tv_oldPrice.setText("￥"+content.getPrice());
                        tv_oldPrice.getPaint().setFlags(tv_oldPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    }
                }
                // Type "5" opens seckill, "2" the tuan page and "4" bargaining, each with
                // quaviren_id. Every other type, including 1, 3, 6 and 7, opens wap_url titled
                // with the content name.
                v.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if ("5".equals(content.getType())){//秒杀
                            display.goSeckill(content.getQuaviren_id());
                        }else if ("2".equals(content.getType())){//砸金蛋
                            display.goTuan(content.getQuaviren_id());
                        }
                        else if ("4".equals(content.getType())){//砍价
                            display.goBargin(content.getQuaviren_id());
                        }
                        else {
                            display.goUrl(content.getWap_url(),content.getName());
                        }

                    }
                });
                ll_newActivityModule.addView(v);

            }
        }
        return view;
    }
    /*特卖模块--end*/

    /*文章列表--start*/
    public View c_article(ContentArticleVo vo){
        View view = LayoutInflater.from(activity).inflate(R.layout.shop_details_shop_article,null);
        TextView tv_name = (TextView)view.findViewById(R.id.tv_name);
        ViewFlowNoAnimate viewflow_shopArticle = (ViewFlowNoAnimate)view.findViewById(R.id.viewflow_shopArticle);
        CircleFlowIndicatorNoAnimate indicator_shopArticle = (CircleFlowIndicatorNoAnimate)view.findViewById(R.id.indicator_shopArticle);
        RelativeLayout rl_articleMore = (RelativeLayout)view.findViewById(R.id.rl_articleMore);

        tv_name.setText(vo.getName());

        // The adapter is built with null as its second argument and then filled through setItems.
        // activity_arr must be non-null. A single article keeps the flow still, while zero or
        // several articles turn auto-flow on.
        DynamicBannersViewFlowForShopArticleAdapter dynamicBannersViewFlowForShopArticleAdapter=new DynamicBannersViewFlowForShopArticleAdapter(activity, null);
        dynamicBannersViewFlowForShopArticleAdapter.setItems(vo.getActivity_arr());
        viewflow_shopArticle.setAdapter(dynamicBannersViewFlowForShopArticleAdapter);
        viewflow_shopArticle.setFlowIndicator(indicator_shopArticle);
        // The size check runs after the adapter and indicator are attached, so auto-flow is
        // decided against the final item count.
        if(vo.getActivity_arr().size()==1){
            viewflow_shopArticle.setAutoFlow(false);
        }else{
            viewflow_shopArticle.setAutoFlow(true);
        }
        rl_articleMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                display.goArticleMore();
            }
        });
        return view;
    }
    /*文章列表--end*/
    /*图片广告2--start*/
    public View c_image_ad2(ImageAd2 imageAd2) {
        View view = LayoutInflater.from(activity).inflate(R.layout.c_image_ad2, null);
        TextView tv_tag1 = (TextView) view.findViewById(R.id.tv_tag1);
        RelativeLayout rl_img_ad_123 = (RelativeLayout) view.findViewById(R.id.rl_img_ad_123);
        RecyclerView rv_img_ad2 = (RecyclerView) view.findViewById(R.id.rv_img_ad2);
        RecyclerView rvTag3Indicator = (RecyclerView) view.findViewById(R.id.rv_tag3_indicator);
        TextView tv_tag2 = (TextView) view.findViewById(R.id.tv_tag2);
        BannerLayout rv_img_ad2_4 = (BannerLayout) view.findViewById(R.id.rv_img_ad2_4);
        ImageView img_ad2_5 = (ImageView) view.findViewById(R.id.iv_img_ad2_5);
        rv_img_ad2.setNestedScrollingEnabled(false);
        // Nothing is shown or bound unless the content has at least one nav item. With items, a
        // single one uses a plain image and several use a carousel styled by displayStyle.
        if (imageAd2 != null && imageAd2.getContent() != null && imageAd2.getContent().getNav_list() != null && imageAd2.getContent().getNav_list().size() > 0) {
            int PagerSize = imageAd2.getContent().getNav_list().size();
            final List<ContentImageAdNavListVo> adverListVoList = imageAd2.getContent().getNav_list();
            if (PagerSize != 1) {
                img_ad2_5.setVisibility(View.GONE);
                int displayStyle = imageAd2.getContent().getDisplayStyle();
                int w = 0;
                // Picks the width of the first item whose nonzero height equals max_height.
                // Heights of 300, 400 and 400 with a max of 400 take the second item's width, and
                // no match leaves 0. The adapter receives that width plus 10.
                for (ContentImageAdNavListVo navVo : imageAd2.getContent().getNav_list()) {
                    if (navVo.getHeight() != 0) {
                        if (navVo.getHeight() == imageAd2.getContent().getMax_height()) {
                            w = navVo.getWidth();
                            break;
                        }
                    }
                }
                C_ImageAd2RvAdapter c_imageAd2RvAdapter = new C_ImageAd2RvAdapter(activity, imageAd2.getContent(), w + 10);

                rv_img_ad2.setAdapter(c_imageAd2RvAdapter);
                // Styles 1 to 3 share the frame and the recycler banner and differ only in how the
                // position is shown: 1 and 2 use different counters and 3 an indicator row. Style
                // 4 uses the BannerLayout, and 5 or any other value a plain horizontal list.
                switch (displayStyle) {
                    case 1:
                        tv_tag1.setVisibility(View.VISIBLE);
                        rl_img_ad_123.setVisibility(View.VISIBLE);
                        rv_img_ad2.setVisibility(View.VISIBLE);
                        tv_tag2.setVisibility(View.GONE);
                        rv_img_ad2_4.setVisibility(View.GONE);
                        SizeUtil.setHeight2(w, imageAd2.getContent().getMax_height(), rl_img_ad_123);
                        c_imageAd2RvAdapter.setBanner(true);
                        RvBanner banner = new RvBanner(activity, PagerSize);
                        banner.setRvBanner(rv_img_ad2, c_imageAd2RvAdapter);
                        banner.setCurrentItem(new RvBanner.ICurrent() {
                            @Override
                            public void getCurren(int current) {
                                // current is zero-based, and + binds left to right, so current + 1
                                // is added before the string join. Current 2 of 5 pages shows
                                // "3/5".
                                tv_tag1.setText(current + 1 + "/" + PagerSize);
                            }
                        });
                        break;
                    case 2:
                        tv_tag1.setVisibility(View.GONE);
                        rl_img_ad_123.setVisibility(View.VISIBLE);
                        rv_img_ad2.setVisibility(View.VISIBLE);
                        tv_tag2.setVisibility(View.VISIBLE);
                        rv_img_ad2_4.setVisibility(View.GONE);

                        SizeUtil.setHeight2(w, imageAd2.getContent().getMax_height(), rl_img_ad_123);
                        c_imageAd2RvAdapter.setBanner(true);
                        RvBanner banner2 = new RvBanner(activity, PagerSize);
                        banner2.setRvBanner(rv_img_ad2, c_imageAd2RvAdapter);
                        banner2.setCurrentItem(new RvBanner.ICurrent() {
                            @Override
                            public void getCurren(int current) {
                                tv_tag2.setText(current + 1 + "/" + PagerSize);
                            }
                        });
                        break;
                    case 3:
                        tv_tag1.setVisibility(View.GONE);
                        rl_img_ad_123.setVisibility(View.VISIBLE);
                        rv_img_ad2.setVisibility(View.VISIBLE);
                        tv_tag2.setVisibility(View.GONE);
                        rv_img_ad2_4.setVisibility(View.GONE);
                        SizeUtil.setHeight2(w, imageAd2.getContent().getMax_height(), rl_img_ad_123);
                        c_imageAd2RvAdapter.setBanner(true);
                        RvBanner banner3 = new RvBanner(activity, PagerSize);
                        banner3.setRvBanner(rv_img_ad2, c_imageAd2RvAdapter);
                        // The indicator row receives the page count and true. No counter text is
                        // used in this style.
                        banner3.setIndicator(rvTag3Indicator, PagerSize, true);
                        break;
                    case 4:
                        tv_tag1.setVisibility(View.GONE);
                        rl_img_ad_123.setVisibility(View.GONE);
                        rv_img_ad2.setVisibility(View.GONE);
                        tv_tag2.setVisibility(View.GONE);
                        rv_img_ad2_4.setVisibility(View.VISIBLE);
                        SizeUtil.setHeight2(w, imageAd2.getContent().getMax_height(), rv_img_ad2_4);
                        c_imageAd2RvAdapter.setBanner(true);
                        rv_img_ad2_4.setAdapter(c_imageAd2RvAdapter);
                        break;
                    case 5:
                    default:
                        tv_tag1.setVisibility(View.GONE);
                        rl_img_ad_123.setVisibility(View.VISIBLE);
                        rv_img_ad2.setVisibility(View.VISIBLE);
                        tv_tag2.setVisibility(View.GONE);
                        rv_img_ad2_4.setVisibility(View.GONE);
                        SizeUtil.setHeight2(w, imageAd2.getContent().getMax_height(), rl_img_ad_123);
                        // Only this style sets a layout manager in this method, and it turns
                        // banner mode off, so the items scroll freely side by side.
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
                        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                        rv_img_ad2.setLayoutManager(linearLayoutManager);
                        c_imageAd2RvAdapter.setBanner(false);
                        break;
                }
                // The tapped position indexes nav_list directly. A null title is sent as an empty
                // string.
                c_imageAd2RvAdapter.setItemClickLitener(new ItemClick() {
                    @Override
                    public void itemClick(View view, int position) {
                        String url = adverListVoList.get(position).getUrl();
                        String title = adverListVoList.get(position).getTitle() != null ? adverListVoList.get(position).getTitle() : "";
                        display.goActivity(url, adverListVoList.get(position).getAct_id(), title);
                    }
                });
            } else {
                tv_tag1.setVisibility(View.GONE);
                rl_img_ad_123.setVisibility(View.GONE);
                rv_img_ad2_4.setVisibility(View.GONE);
                img_ad2_5.setVisibility(View.VISIBLE);
                // A single image is sized from its own width and height rather than from the max
                // values. Tapping it opens item 0's link.
                SizeUtil.setHeight2(imageAd2.getContent().getNav_list().get(0).getWidth(), imageAd2.getContent().getNav_list().get(0).getHeight(), img_ad2_5);
                Glide.with(activity).load(imageAd2.getContent().getNav_list().get(0).getImage()).placeholder(R.drawable.empty_default).error(R.drawable.empty_default).into(img_ad2_5);
                img_ad2_5.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String url = adverListVoList.get(0).getUrl();
                        String title = adverListVoList.get(0).getTitle() != null ? adverListVoList.get(0).getTitle() : "";
                        display.goActivity(url, adverListVoList.get(0).getAct_id(), title);
                    }
                });
            }
        }
        return view;
    }
    /*图片广告2--end*/
    /*地图--start*/
    public View c_map(final MapView mMapView, final ContentMapVo contentMapVo){
        View view = LayoutInflater.from(activity).inflate(R.layout.shop_details_map,null);
        MapView mapView=(MapView)view.findViewById(R.id.mMapView);
        BaiduMap mBaiduMap = mapView.getMap();
        // lat and lng are strings parsed with Float.valueOf and then widened, so only about seven
        // significant digits survive. A null or non-numeric value throws.
        LatLng ll = new LatLng(Float.valueOf(contentMapVo.getLat()), Float.valueOf(contentMapVo.getLng()));
        MapStatus.Builder builder = new MapStatus.Builder();
        builder.target(ll).zoom(18.0f);
        mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
        BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.drawable.icon_gcoding);
        OverlayOptions option1 = new MarkerOptions().position(ll).icon(bitmap);
        mBaiduMap.addOverlay(option1);

        View popview = LayoutInflater.from(activity).inflate(R.layout.shop_details_map_popup, null);

        TextView tvStoreName = (TextView)popview.findViewById(R.id.tv_storeName);
        final TextView tvGoThere = (TextView)popview.findViewById(R.id.tv_goThere);
        TextView tvAddress = (TextView)popview.findViewById(R.id.tv_address);

        tvStoreName.setText(contentMapVo.getStore_name());
        tvAddress.setText(contentMapVo.getProvince()+" "+ contentMapVo.getCity()+" "+ contentMapVo.getArea()+"  "+ contentMapVo.getAddress());

        // The popup with the store name and address is shown over the point at once, using the
        // offset passed to InfoWindow.
        InfoWindow mInfoWindow = new InfoWindow(popview, ll, -47);
        mBaiduMap.showInfoWindow(mInfoWindow);

        tvGoThere.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The address is percent-encoded with Uri.encode before it goes into the search
                // URL, so "Main St 5" becomes "Main%20St%205".
                display.goUrl("http://map.baidu.com/mobile/webapp/search/search/qt=s&wd="+Uri.encode(contentMapVo.getAddress())+"/?third_party=uri_api","地址查阅");
            }
        });

        mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                // A marker tap hides the popup and binds the go-there listener again with the same
                // action. Once hidden, nothing in this method shows the popup again.
                mBaiduMap.hideInfoWindow();
                tvGoThere.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        display.goUrl("http://map.baidu.com/mobile/webapp/search/search/qt=s&wd="+Uri.encode(contentMapVo.getAddress())+"/?third_party=uri_api","地址查阅");
                    }
                });
                return false;
            }
        });
        return view;
    }
    /*地图--end*/
    /*魔方组件--start*/
    public View  c_cube(ContentCubeVo vo){
        View view = LayoutInflater.from(activity).inflate(R.layout.shop_details_cube,null);
        EqualratioView evCube = (EqualratioView)view.findViewById(R.id.ev_cube);

        if (vo.getContent()!=null&&vo.getContent().size()>0){

            for (int i = 0; i < vo.getContent().size(); i++) {
                ImageView ivCube = new ImageView(activity);
                ivCube.setScaleType(ImageView.ScaleType.FIT_XY);
                ContentCubeListVo contentCubeListVo = vo.getContent().get(i);
                int cols = Integer.parseInt(contentCubeListVo.getColspan());
                int row = Integer.parseInt(contentCubeListVo.getRowspan());
                int x = Integer.parseInt(contentCubeListVo.getX());
                int y = Integer.parseInt(contentCubeListVo.getY());

                // The cube is a four-column grid of square cells a quarter of Constant.width wide,
                // using integer division. A width of 1080 gives 270 px cells, so colspan 2 and
                // rowspan 1 at x 1, y 0 become a 540 by 270 px cell placed 270 px from the left.
                // All four values must be integer strings; anything else throws.
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(Constant.width/4*cols,Constant.width/4*row);
                layoutParams.setMargins(x*(Constant.width/4),y*(Constant.width/4),0,0);
                // The entity rides on the view tag, so the listener reads the tapped cell's own
                // url and act_id. No title is passed.
                ivCube.setTag(contentCubeListVo);
                ivCube.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ContentCubeListVo vo = (ContentCubeListVo) view.getTag();

                        display.goActivity(vo.getUrl(),vo.getAct_id(),"");
                    }
                });
                ivCube.setLayoutParams(layoutParams);
                evCube.addView(ivCube);
                // The image is loaded with the ImageLoader singleton after the view is attached,
                // and FIT_XY stretches it to fill the cell.
                ImageLoader.getInstance().displayImage(contentCubeListVo.getImage(), ivCube);
            }
        }
        return view;
    }
    /*魔方组件--end*/

    /*砍价模块--start*/
    public View c_bargain_module(final BargainModule bargainModule){
        View view = LayoutInflater.from(activity).inflate(R.layout.shop_details_tuan,null);
        TextView tvTitle = (TextView)view.findViewById(R.id.tv_tuan_title);
        final TextView tvCurrent = (TextView)view.findViewById(R.id.tv_tuan_current);
        RecyclerView rvTuan = (RecyclerView)view.findViewById(R.id.rv_tuan);
        rvTuan.setNestedScrollingEnabled(false);
        // Needs a config and at least one activity. Otherwise this builder returns null instead of
        // a view, unlike the tuan builder, which returns its empty layout.
        if (bargainModule.getActivities()!=null&&bargainModule.getActivities().size()>0&&bargainModule.getConfig()!=null){
            final List<BargainModule.ActivitiesBean> beanList = bargainModule.getActivities();
            BargainModule.ConfigBean configBean = bargainModule.getConfig();
            int display_style = configBean.getList_display_style();
            tvTitle.setText(configBean.getTitle()!=null?configBean.getTitle():"");
            if (beanList!=null&&beanList.size()>0){
                final C_BannerBargainRvAdapter adapter = new C_BannerBargainRvAdapter(activity, beanList,configBean);
                rvTuan.setAdapter(adapter);
                // A display_style of 1, or any unlisted value, is a vertical list; 2 is a
                // horizontal list, 3 a recycler banner with a position counter, and 4 a two-column
                // grid. Only style 3 turns the adapter's banner mode on.
                switch (display_style) {
                    case 1://文字样式
                    default:
                        rvTuan.setLayoutManager(new LinearLayoutManager(activity));
                        adapter.setBanner(false);
                        break;
                    case 2://轮播组件
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
                        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                        rvTuan.setLayoutManager(linearLayoutManager);
                        adapter.setBanner(false);
                        break;
                    case 3://大图轮播
                        adapter.setBanner(true);
                        RvBanner banner3 = new RvBanner(activity, beanList.size());
                        banner3.setRvBanner(rvTuan, adapter);
                        tvCurrent.setVisibility(View.VISIBLE);
                        banner3.setCurrentItem(new RvBanner.ICurrent() {
                            @Override
                            public void getCurren(int current) {
                                // Shows the zero-based current plus one over the total, so current
                                // 0 of 4 shows "1/4".
                                tvCurrent.setText(current+1+"/"+beanList.size());
                            }
                        });
                        break;
                    case 4://小图双列
                        GridLayoutManager gridLayoutManager = new GridLayoutManager(activity,2);
                        rvTuan.setLayoutManager(gridLayoutManager);
                        adapter.setBanner(false);
                        break;
                }

                adapter.setItemClickLitener(new ItemClick() {
                    @Override
                    public void itemClick(View view, int position) {
                        // The tapped position indexes the module's activities list as read at tap
                        // time, and that item's quaviren_id opens bargaining.
                        if (bargainModule.getActivities()!=null&&bargainModule.getActivities().size()>0){
                            BargainModule.ActivitiesBean bean = bargainModule.getActivities().get(position);
                            display.goBargin(bean.getQuaviren_id());
                        }
                    }
                });
            }
            return view;
        }

        return null;
    }
    /*砍价模块--end*/

    /*拼团模块--start*/
    public View c_tuan_module(final BargainModule tuanModule){
        View view = LayoutInflater.from(activity).inflate(R.layout.shop_details_tuan,null);
        TextView tvTitle = (TextView)view.findViewById(R.id.tv_tuan_title);
        final TextView tvCurrent = (TextView)view.findViewById(R.id.tv_tuan_current);
        RecyclerView rvTuan = (RecyclerView)view.findViewById(R.id.rv_tuan);
        rvTuan.setNestedScrollingEnabled(false);
        // Uses the same layout, styles and counter as the bargain builder, with the tuan adapter,
        // and taps open the tuan page. Without data the header layout is still returned.
        if (tuanModule.getActivities()!=null&&tuanModule.getActivities().size()>0&&tuanModule.getConfig()!=null){
            final List<BargainModule.ActivitiesBean> beanList = tuanModule.getActivities();
            BargainModule.ConfigBean configBean = tuanModule.getConfig();
            int display_style = configBean.getList_display_style();
            tvTitle.setText(configBean.getTitle()!=null?configBean.getTitle():"");
            if (beanList!=null&&beanList.size()>0){
                final C_BannerTuanRvAdapter adapter = new C_BannerTuanRvAdapter(activity, beanList,configBean);
                rvTuan.setAdapter(adapter);
                switch (display_style) {
                    case 1://文字样式
                    default:
                        rvTuan.setLayoutManager(new LinearLayoutManager(activity));
                        adapter.setBanner(false);
                        break;
                    case 2://轮播组件
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
                        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                        rvTuan.setLayoutManager(linearLayoutManager);
                        adapter.setBanner(false);
                        break;
                    case 3://大图轮播
                        adapter.setBanner(true);
                        RvBanner banner3 = new RvBanner(activity, beanList.size());
                        banner3.setRvBanner(rvTuan, adapter);
                        tvCurrent.setVisibility(View.VISIBLE);
                        banner3.setCurrentItem(new RvBanner.ICurrent() {
                            @Override
                            public void getCurren(int current) {
                                tvCurrent.setText(current+1+"/"+beanList.size());
                            }
                        });
                        break;
                    case 4://小图双列
                        GridLayoutManager gridLayoutManager = new GridLayoutManager(activity,2);
                        rvTuan.setLayoutManager(gridLayoutManager);
                        adapter.setBanner(false);
                        break;
                }

                adapter.setItemClickLitener(new ItemClick() {
                    @Override
                    public void itemClick(View view, int position) {
                        if (tuanModule.getActivities()!=null&&tuanModule.getActivities().size()>0){
                            BargainModule.ActivitiesBean bean = tuanModule.getActivities().get(position);
                            display.goTuan(bean.getQuaviren_id());
                        }
                    }
                });
            }
        }
        return view;

    }
    /*拼团模块--end*/

    /*秒杀模块--start*/
    public View c_seckill_module(PresaleModule module){
        View view = LayoutInflater.from(activity).inflate(R.layout.shop_details_skill,null);
        // Returns the bare layout when the module or its config is null. The counter is shown only
        // for style 3 and hidden for every other style.
        if (module!=null&&module.getConfig()!=null){
            TextView tvTitle = (TextView)view.findViewById(R.id.tv_skill_title);
            final TextView tvCurrent = (TextView)view.findViewById(R.id.tv_skill_current);
            RecyclerView rvSkill = (RecyclerView)view.findViewById(R.id.rv_skill);
            rvSkill.setNestedScrollingEnabled(false);
            if (module.getActivities()!=null&&module.getActivities().size()>0&&module.getConfig()!=null){
                final List<PresaleInfoBean> beanList=module.getActivities();
                PresaleModule.ConfigBean configBean = module.getConfig();
                int list_display_style = configBean.getList_display_style();
                tvTitle.setText(configBean.getTitle()!=null?configBean.getTitle():"");
                if (beanList!=null&&beanList.size()>0){
                    final C_SkillRvAdapter adapter = new C_SkillRvAdapter(activity, beanList,configBean);
                    rvSkill.setAdapter(adapter);
                    switch (list_display_style) {
                        case 1://文字样式
                        default:
                            tvCurrent.setVisibility(View.GONE);
                            rvSkill.setLayoutManager(new LinearLayoutManager(activity));
                            adapter.setBanner(false);
                            break;
                        case 2://轮播组件
                            tvCurrent.setVisibility(View.GONE);
                            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
                            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                            rvSkill.setLayoutManager(linearLayoutManager);
                            adapter.setBanner(false);
                            break;
                        case 3://大图轮播
                            adapter.setBanner(true);
                            RvBanner banner3 = new RvBanner(activity, beanList.size());
                            banner3.setRvBanner(rvSkill, adapter);
                            tvCurrent.setVisibility(View.VISIBLE);

                            banner3.setCurrentItem(new RvBanner.ICurrent() {
                                @Override
                                public void getCurren(int current) {
                                    tvCurrent.setText(current+1+"/"+beanList.size());
                                }
                            });
                            break;
                        case 4://小图双列
                            tvCurrent.setVisibility(View.GONE);

                            GridLayoutManager gridLayoutManager = new GridLayoutManager(activity,2);
                            rvSkill.setLayoutManager(gridLayoutManager);
                            adapter.setBanner(false);
                            break;
                    }
                    adapter.setItemClickLitener(new ItemClick() {
                        @Override
                        public void itemClick(View view, int position) {
                            // A tap needs an item with a non-null quaviren_id, which opens the
                            // seckill page.
                            if (beanList != null && beanList.size() > 0){
                                PresaleInfoBean bean = beanList.get(position);
                                if (bean != null && bean.getQuaviren_id() != null){
                                    display.goSeckill(bean.getQuaviren_id());
                                }
                            }
                        }
                    });
                }

            }
        }
        return view;
    }
    /*秒杀模块--end*/
/*预售模块--start*/
public View c_presale_module(PresaleModule module){
    View view = LayoutInflater.from(activity).inflate(R.layout.shop_details_presale,null);
    // Same structure as seckill, reusing C_SkillRvAdapter with the presale layout. Only the layout
    // ids and the tap target differ.
    if (module!=null&&module.getConfig()!=null){
        TextView tvTitle = (TextView)view.findViewById(R.id.tv_presale_title);
        final TextView tvCurrent = (TextView)view.findViewById(R.id.tv_presale_current);
        RecyclerView rvSkill = (RecyclerView)view.findViewById(R.id.rv_presale);
        rvSkill.setNestedScrollingEnabled(false);
        if (module.getActivities()!=null&&module.getActivities().size()>0&&module.getConfig()!=null){
            final List<PresaleInfoBean> beanList=module.getActivities();
            PresaleModule.ConfigBean configBean = module.getConfig();
            int list_display_style = configBean.getList_display_style();
            tvTitle.setText(configBean.getTitle()!=null?configBean.getTitle():"");
            if (beanList!=null&&beanList.size()>0){
                final C_SkillRvAdapter adapter = new C_SkillRvAdapter(activity, beanList,configBean);
                rvSkill.setAdapter(adapter);
                switch (list_display_style) {
                    case 1://文字样式
                    default:
                        tvCurrent.setVisibility(View.GONE);
                        rvSkill.setLayoutManager(new LinearLayoutManager(activity));
                        adapter.setBanner(false);
                        break;
                    case 2://轮播组件
                        tvCurrent.setVisibility(View.GONE);
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
                        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                        rvSkill.setLayoutManager(linearLayoutManager);
                        adapter.setBanner(false);
                        break;
                    case 3://大图轮播
                        adapter.setBanner(true);
                        RvBanner banner3 = new RvBanner(activity, beanList.size());
                        banner3.setRvBanner(rvSkill, adapter);
                        tvCurrent.setVisibility(View.VISIBLE);

                        banner3.setCurrentItem(new RvBanner.ICurrent() {
                            @Override
                            public void getCurren(int current) {
                                tvCurrent.setText(current+1+"/"+beanList.size());
                            }
                        });
                        break;
                    case 4://小图双列
                        tvCurrent.setVisibility(View.GONE);
                        GridLayoutManager gridLayoutManager = new GridLayoutManager(activity,2);
                        rvSkill.setLayoutManager(gridLayoutManager);
                        adapter.setBanner(false);
                        break;
                }
                adapter.setItemClickLitener(new ItemClick() {
                    @Override
                    public void itemClick(View view, int position) {
                        // Position -1 is ignored. Only items with a wap_url navigate, and the id
                        // passed on is quaviren_id.
                        if (position != -1){
                            PresaleInfoBean bean = beanList.get(position);
                            if (bean != null && bean.getWap_url() != null){
                                display.goPresale(bean.getQuaviren_id());
                            }
                        }
                    }
                });
            }
        }
    }
    return view;
}
/*预售模块--end*/



    /*商品组--start*/
//二合一
    public View c_goods_group2(ContentGoodsGroup02Vo vo,IServiece.IShowShoppingView iShowShoppingView){
        View view = LayoutInflater.from(activity).inflate(R.layout.shop_details_food_02,null);
        PagerSlidingTabStrip tabs = (PagerSlidingTabStrip) view.findViewById(R.id.shop_details_food_02_tabs);
        MyViewPager pager = (MyViewPager) view.findViewById(R.id.shop_details_food_02_pager);
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        MyPagerAdapterForGoodsGroup2 adapter = new MyPagerAdapterForGoodsGroup2(activity, controller,iShowShoppingView, fragmentManager, vo);
        pager.setAdapter(adapter);
        //设置两个页面之间的间距
        final int pageMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, activity.getResources().getDisplayMetrics());
        // The 4 dp page gap is converted to pixels, which at density 2.75 is exactly 11 px. The
        // cast drops any fraction.
        pager.setPageMargin(pageMargin);
        // The tab strip is bound after the adapter is set because PagerSlidingTabStrip reads page
        // titles from the pager's adapter and refuses a pager that has none.
        tabs.setViewPager(pager);
        return view;
    }
    /*商品组--end*/

    private int lastFirstVisibleItem = -1;

    /**
     * Holds one entry per product across all groups, with the group index as its section. It is
     * built by c_goods_group1 and read by the scroll listener and the section helpers below.
     */
    private List<MenuItemBean> menuItemBeanList;
    private TextView btn_goods_group1_more;
    /**
     * Group id of the section under the sticky header. It is written by left-list taps and by
     * scrolling, and the more button only logs it.
     */
    String groupId = "";
    /**
     * Id of the goods_group4 group whose products are shown. It is set to the first group on build
     * and changed on each title tap that has products.
     */
    String group4Id="";
    /**
     * Sticky-header views and the left list, stored by c_goods_group1 so that mOnScrollListener
     * can reach them. A later build replaces them.
     */
    private LinearLayout activity_slide_menu_title_layout;
    private TextView activity_slide_menu_title_layout_catalog;
    private ListView activity_slide_menu_lv_left;
    /**
     * The left-list row currently highlighted white. It is reset to the main background before
     * another row is highlighted.
     */
    private View lastView;

    /**
     * 商品组1
     *
     */
    public View c_goods_group1(final List<ContentGoodsGroup01Vo> contentGoodsGroup01Vo, IServiece.IShowShoppingView iShowShoppingView) {
        View view = LayoutInflater.from(activity).inflate(R.layout.shop_details_food01, null);
        btn_goods_group1_more = (TextView) view.findViewById(R.id.btn_goods_group1_more);

        activity_slide_menu_title_layout = (LinearLayout) view.findViewById(R.id.activity_slide_menu_title_layout);
        activity_slide_menu_title_layout_catalog = (TextView) view.findViewById(R.id.activity_slide_menu_title_layout_catalog);
        ListView activity_slide_menu_lv_right = (ListView) view.findViewById(R.id.activity_slide_menu_lv_right);
        activity_slide_menu_lv_left = (ListView) view.findViewById(R.id.activity_slide_menu_lv_left);

        // Each product becomes an entry carrying its group id, product name, the group title as
        // tag, the group index as section, its image, product id and the store id. Each group's
        // product_list must be non-null.
        menuItemBeanList = new ArrayList<MenuItemBean>();
        for (int i = 0; i < contentGoodsGroup01Vo.size(); i++) {
            for (int j = 0; j < contentGoodsGroup01Vo.get(i).getProduct_list().size(); j++) {
            MenuItemBean menuItemBean =
                        new MenuItemBean(
                                contentGoodsGroup01Vo.get(i).getGroup_id(),//组id
                                contentGoodsGroup01Vo.get(i).getProduct_list().get(j).getName(),//商品名称
                                contentGoodsGroup01Vo.get(i).getTitle(),//tag
                                i,
                                contentGoodsGroup01Vo.get(i).getProduct_list().get(j).getImage(),//图片
                                contentGoodsGroup01Vo.get(i).getProduct_list().get(j).getProduct_id(),//商品id
                                Constant.StoreId//门店id
                        );


                menuItemBeanList.add(menuItemBean);
            }
        }

        //左侧滚动
        SlideListLeftAdapter adapterLeft = new SlideListLeftAdapter(activity, menuItemBeanList);
        activity_slide_menu_lv_left.setAdapter(adapterLeft);

        //最右侧listView列表
        final List<ProductListBean> rightList = new ArrayList<>();
        // The right list starts with the first group's products, so at least one group is
        // required. This same list object is later cleared and refilled in place.
        rightList.addAll(contentGoodsGroup01Vo.get(0).getProduct_list());
        final GoodRightListAdapter adapterRight = new GoodRightListAdapter(activity, iShowShoppingView, controller, rightList);
        activity_slide_menu_lv_right.setAdapter(adapterRight);
        // The scroll listener drives the sticky header and the left highlight from the right
        // list's first visible row.
        activity_slide_menu_lv_right.setOnScrollListener(mOnScrollListener);

        btn_goods_group1_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e(TAG, "btn_goods_group1_more: "+groupId);
                // The more button passes all groups together with fixed style arguments 2, 0 and
                // an empty text.
                display.goSlideMenu("goods_group1",2,0,"",contentGoodsGroup01Vo);
            }
        });
        activity_slide_menu_lv_left.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (lastView!=null) {
                    lastView.setBackgroundColor(activity.getResources().getColor(R.color.main_bg));
                }
                Log.e(TAG, "点击左侧onItemClick: " + menuItemBeanList.get(position).getMenuTag());
                view.setBackgroundColor(activity.getResources().getColor(R.color.white));
                if (contentGoodsGroup01Vo.size()>0){
                    // The tapped row position is used as the group index for the header title,
                    // groupId and products.
                    activity_slide_menu_title_layout_catalog.setText(contentGoodsGroup01Vo.get(position).getTitle());//title
                    groupId = contentGoodsGroup01Vo.get(position).getGroup_id();
                }
                lastView=view;
                // Products are swapped only while the right list is non-empty. The list is cleared
                // and refilled in place so the adapter's reference stays valid, and the height is
                // then fitted again.
                if (rightList.size()>0){
                    rightList.clear();
                    rightList.addAll(contentGoodsGroup01Vo.get(position).getProduct_list());//右侧列表
                    adapterRight.notifyDataSetChanged();
                    ListviewHelper.getTotalHeightofListView(activity_slide_menu_lv_right);
                }
            }
        });
        activity_slide_menu_lv_right.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped product is read through the adapter's getItem, which must return a
                // ProductListBean.
                ProductListBean item = (ProductListBean) parent.getAdapter().getItem(position);
                display.goProDetail(item.getProduct_id(),item.getName(),"");
            }
        });

        // Heights are fitted after both adapters are set so the helper can measure all rows.
        ListviewHelper.getTotalHeightofListView(activity_slide_menu_lv_right);
        ListviewHelper.getTotalHeightofListView(activity_slide_menu_lv_left);
        return view;
    }
    /**
     * Created together with the instance, before any group1 view exists. It is only attached in
     * c_goods_group1, which fills the fields the listener reads before attaching it.
     */
    private AbsListView.OnScrollListener mOnScrollListener = new AbsListView.OnScrollListener() {

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem,
                             int visibleItemCount, int totalItemCount) {

            // 设置移动后悬停的目录
            //firstVisibleItem:当前第一个可见的item的在adapter中的位置。
            // visibleItemCount:当前一页显示多少项
            // totalItemCount:adapter的项总数
            // Sections are group indexes. With groups of 3 and 2 products, the sections by
            // position are 0,0,0,1,1. At firstVisibleItem 2 the current section is 0 and the next
            // is 1, which begins at position 3. That equals 2 + 1 and takes the push-up branch
            // below.
            int currentSection = getSectionForPosition(firstVisibleItem);
            int nextSection = getSectionForPosition(firstVisibleItem + 1);
            int nextSecPosition = getPositionForSection(nextSection);
            //第一个可见的item 变化了
            if (firstVisibleItem != lastFirstVisibleItem) {
                // Runs only when the first visible row changes. The header drops back to top
                // margin 0, shows the tag of the first entry in the current section, and the
                // highlight moves. getChildAt counts rows on screen, so currentSection is used as
                // an on-screen row index.
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) activity_slide_menu_title_layout
                        .getLayoutParams();
                params.topMargin = 0;
                activity_slide_menu_title_layout.setLayoutParams(params);
                activity_slide_menu_title_layout_catalog.setText(menuItemBeanList.get(
                        getPositionForSection(currentSection)).getMenuTag());//title
                groupId = menuItemBeanList.get(
                        getPositionForSection(currentSection)).getGroup_id();

                //改变左侧的列表的选择项
                if (lastView != null )
                    lastView.setBackgroundColor(activity.getResources().getColor(R.color.main_bg));
                lastView = activity_slide_menu_lv_left.getChildAt(currentSection);
                if (lastView != null )
                    lastView.setBackgroundColor(activity.getResources().getColor(R.color.white));
            }
            // Push-up: when the next section starts on the following row, the header is shifted up
            // by the amount that row's bottom falls short of the header height. A 60 px header and
            // a 45 px bottom give a top margin of -15. Once the bottom reaches 60 the margin
            // returns to 0, set only if it is not already 0.
            if (nextSecPosition == firstVisibleItem + 1) {
                View childView = view.getChildAt(0);
                if (childView != null) {
                    int titleHeight = activity_slide_menu_title_layout
                            .getHeight();
                    int bottom = childView.getBottom();
                    ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) activity_slide_menu_title_layout
                            .getLayoutParams();
                    if (bottom < titleHeight) {
                        float pushedDistance = bottom - titleHeight;
                        layoutParams.topMargin = (int) pushedDistance;
                        activity_slide_menu_title_layout
                                .setLayoutParams(layoutParams);
                    } else {
                        if (layoutParams.topMargin != 0) {
                            layoutParams.topMargin = 0;
                            activity_slide_menu_title_layout
                                    .setLayoutParams(layoutParams);
                        }
                    }
                }
            }
            // Remembered so the title and highlight update only when the first visible row
            // changes.
            lastFirstVisibleItem = firstVisibleItem;
        }
    };

    /**
     * Positions past the end fall back to section 0, so with 5 entries position 5 returns 0.
     */
    private int getSectionForPosition(int position) {
        if (position < menuItemBeanList.size()) {
            return menuItemBeanList.get(position).getMenuSection();
        }
        return 0;
    }

    /**
     * Linear search for the first entry of a section, so sections 0,0,0,1,1 give 3 for section 1.
     * A missing section gives -1. Neither -1 nor a section-0 result of 0 can equal a first visible
     * row plus one, so no push-up happens after the last section.
     */
    private int getPositionForSection(int section) {
        for (int i = 0; i < menuItemBeanList.size(); i++) {
            if (menuItemBeanList.get(i).getMenuSection() == section) {
                return i;
            }
        }
        return -1;
    }

    public View c_goods_group4(final boolean isLast, final GoodsGroup4 m, IServiece.IShowShoppingView iShowShoppingView) {
        View view = LayoutInflater.from(activity).inflate(R.layout.shop_details_group_goods4, null);
        final List<ContentGoodsGroup01Vo> goods_group_list = new ArrayList<>();
        // Every group entry built below is given this same list object, and the item adapter reads
        // it too. Refilling it on a title tap therefore changes what all of them hold.
        final List<ProductListBean> beanList = new ArrayList<>();
        if (m != null) {
            RecyclerView rv_group_good4 = (RecyclerView) view.findViewById(R.id.rv_group_good4);
            com.quaviren.dldp.scrollview.HorizontalListView lv_group_good4_title=(com.quaviren.dldp.scrollview.HorizontalListView) view.findViewById(R.id.lv_group_good4_title);
            TextView tv_goods_group4_title = (TextView) view.findViewById(R.id.tv_goods_group4_title);
            TextView btn_goods_group4_more = (TextView) view.findViewById(R.id.btn_goods_group4_more);
            rv_group_good4.setNestedScrollingEnabled(false);

            if (m.getContent()!=null&& m.getContent().getGoods_group_list()!=null&&m.getContent().getGoods_group_list().size()>0){
                final GoodsGroup4.ContentBean content = m.getContent();
                // Titles are kept in group order for the tab row. A null title becomes an empty
                // tab so the indexes stay aligned with the group list.
                final List<String> group_title_list = new ArrayList<>();
                for (GoodsGroup4.ContentBean.GoodsGroupListBean goodsGroup01Vo : m.getContent().getGoods_group_list()) {
                    ContentGoodsGroup01Vo v = new ContentGoodsGroup01Vo();
                    v.setGroup_id(goodsGroup01Vo.getGroup_id());
                    v.setTitle(goodsGroup01Vo.getTitle());
                    if (goodsGroup01Vo.getTitle()!=null){
                        group_title_list.add(goodsGroup01Vo.getTitle());
                    }else{
                        group_title_list.add("");
                    }

                    // Only the first group's products show before a tap; a tap loads its own group.
                    List<JsonElement> list = goods_group_list.isEmpty() ? goodsGroup01Vo.getProduct_list() : new ArrayList<JsonElement>();
                    // With size 5 and two lines, each product element is an array of products,
                    // which is flattened: elements [a,b] and [c,d] give a, b, c, d. Other layouts
                    // treat each element as a single product object.
                    if (content.getSize() == 5 && content.getShow_line() == 2) {//横滚双行
                            for (JsonElement bean : list){
                                List<ProductListBean> list1 = GsonUtil.jsonToList(bean.toString(), ProductListBean[].class);
                                beanList.addAll(list1);
                            }
                    }
                    else {
                        for (JsonElement bean : list){
                            ProductListBean bean1 = new Gson().fromJson(bean,ProductListBean.class);
                            beanList.add(bean1);
                        }
                    }
                    v.setProduct_list(beanList);
                    goods_group_list.add(v);

                }
                tv_goods_group4_title.setText(m.getContent().getGroup_title()!=null?m.getContent().getGroup_title():"");


                final C_GroupGood4TitleAdapter c_groupGood4TitleAdapter = new C_GroupGood4TitleAdapter(activity,group_title_list,content.getTitle_style());
                final C_GroupGood4Adapter c_groupGood4Adapter = new C_GroupGood4Adapter(isLast,activity, beanList, m.getContent());
                lv_group_good4_title.setAdapter(c_groupGood4TitleAdapter);
                // page_distance is a decimal string used as the left and right padding in pixels,
                // truncated, so "12.8" gives 12. When absent it is 0.
                double page_distance = 0;
                if (content.getPage_distance()!=null) {
                    page_distance = Double.parseDouble(content.getPage_distance());
                }
                rv_group_good4.setPadding((int)page_distance,0,(int)page_distance,0);
                // Size 1 is a two-column grid and 2 the grid where every third item spans the row.
                // Size 3 and unlisted values give a single column, 4 gives three columns and 5 a
                // horizontal row.
                switch (content.getSize()) {
                    case 1:
                        LinearLayoutManager l1 = new FullyGridLayoutManager(activity, 2);
                        rv_group_good4.setLayoutManager(l1);
                        break;
                    case 2:
                        // GridLayoutManager extends LinearLayoutManager, so the declared variable
                        // type accepts it.
                        LinearLayoutManager l2 = getGridLayoutManager();
                        rv_group_good4.setLayoutManager(l2);
                        break;
                    case 3://单列
                        LinearLayoutManager l3 = new FullyLinearLayoutManager(activity);
                        rv_group_good4.setLayoutManager(l3);
                        break;
                    case 4://小图三列
                        LinearLayoutManager l4 = new FullyGridLayoutManager(activity, 3);
                        rv_group_good4.setLayoutManager(l4);
                        break;
                    case 5://横滚商品
                        LinearLayoutManager l5 = new LinearLayoutManager(activity);
                        l5.setOrientation(LinearLayoutManager.HORIZONTAL);
                        rv_group_good4.setLayoutManager(l5);
                        break;
                    default:
                        LinearLayoutManager lld = new FullyLinearLayoutManager(activity);
                        rv_group_good4.setLayoutManager(lld);
                        break;
                }

                rv_group_good4.setAdapter(c_groupGood4Adapter);
                group4Id=m.getContent().getGoods_group_list().get(0).getGroup_id();
                btn_goods_group4_more.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The more screen receives the title style, buy-button type and text along
                        // with the group entries, whose product lists all point at the shared
                        // list.
                        display.goSlideMenu("goods_group4",content.getTitle_style(),content.getBuy_btn_type(),content.getBuy_btn_txt(),goods_group_list);
                    }
                });
                lv_group_good4_title.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // A tap on a group without products changes nothing, so the previous
                        // products stay. Otherwise the shared list is cleared and refilled using
                        // the same one-line or two-line parsing as the first build, and handed
                        // back to the adapter.
                        if (m.getContent().getGoods_group_list().get(position).getProduct_list()!=null&&m.getContent().getGoods_group_list().get(position).getProduct_list().size()>0){
                            List<JsonElement> list = m.getContent().getGoods_group_list().get(position).getProduct_list();
                            group4Id=m.getContent().getGoods_group_list().get(position).getGroup_id();
                            beanList.clear();
                            if (content.getSize() == 5 && content.getShow_line() == 2) {
                                for (JsonElement bean : list){
                                    List<ProductListBean> list1 = GsonUtil.jsonToList(bean.toString(), ProductListBean[].class);
                                    beanList.addAll(list1);
                                }
                            }
                            else {
                                for (JsonElement bean : list){
                                    ProductListBean bean1 = new Gson().fromJson(bean,ProductListBean.class);
                                    beanList.add(bean1);
                                }
                            }
                            c_groupGood4Adapter.setList(beanList);

                        }
                    }
                });
                c_groupGood4Adapter.setItemClickLitener(new RvItemClick() {
                    @Override
                    public void itemClick(View view, int pos) {
                        // Item taps index the shared list as it is at tap time. The buy button
                        // asks the controller for purchase data by product id, with an empty first
                        // argument.
                        if (beanList.size()>0) {
                            display.goProDetail(beanList.get(pos).getProduct_id(), beanList.get(pos).getName(),"");
                        }
                    }

                    @Override
                    public void btn1Click(View view, int pos) {
                        if (beanList.size()>0&& beanList.get(pos)!=null){
                            ContentGoodsProductListVo vo = new ContentGoodsProductListVo();
                            vo.setProduct_id( beanList.get(pos).getProduct_id());
                            controller.getBuyProductMsg("",  beanList.get(pos).getProduct_id(),iShowShoppingView);
                        }
                    }
                });
            }
        }
        return view;
    }

    /*商品组件--start*/
    public View c_goods_component(GoodsComponent m, IServiece.IShowShoppingView iShowShoppingView) {
        View view = LayoutInflater.from(activity).inflate(R.layout.shop_details_goods_component, null);

        RecyclerView rv_group_good4 = (RecyclerView) view.findViewById(R.id.rv_group_good4);
        rv_group_good4.setNestedScrollingEnabled(false);

        // Only a field_type of exactly "goods_component" is built, and anything else hides the
        // list. Binding also needs a non-empty product list and a non-null goods_info_show.
        if (m.getField_type()!=null&&m.getField_type().equals("goods_component")){
            if (m.getContent()!=null&&m.getContent().getProduct_list()!=null&&m.getContent().getProduct_list().size()>0){
                final List<ProductListBean> list = m.getContent().getProduct_list();
                List<String> goods_info_show = m.getContent().getGoods_info_show();
                if (list!=null&&list.size()>0&&goods_info_show!=null) {
                    final GoodsComponent.ContentBean contentBean = m.getContent();

                    C_GoodComponentRvAdapter adapter = new C_GoodComponentRvAdapter(activity, list,contentBean);

                    // A display_style of 1 or 6 is a vertical list and 2 or 3 a horizontal row.
                    // Style 4 gives two columns, 5 three columns, and 7 the grid where every third
                    // item spans the row.
                    switch (contentBean.getDisplay_style()) {
                        case 1://单列
                        case 6:
                            LinearLayoutManager l6 = new LinearLayoutManager(activity);
                            rv_group_good4.setLayoutManager(l6);

                            break;
                        case 2://横滚单列
                            LinearLayoutManager l2 = new LinearLayoutManager(activity);
                            l2.setOrientation(LinearLayoutManager.HORIZONTAL);
                            rv_group_good4.setLayoutManager(l2);

                            break;
                        case 3://横滚三列
                            LinearLayoutManager l3 = new LinearLayoutManager(activity);
                            l3.setOrientation(LinearLayoutManager.HORIZONTAL);
                            rv_group_good4.setLayoutManager(l3);

                            break;
                        case 4://小图双列
                            GridLayoutManager l4 = new GridLayoutManager(activity,2);
                            rv_group_good4.setLayoutManager(l4);

                            break;
                        case 5:
                            GridLayoutManager l5 = new GridLayoutManager(activity,3);
                            rv_group_good4.setLayoutManager(l5);

                            break;
                        case 7://通栏双列
                            GridLayoutManager l7 = getGridLayoutManager();
                            rv_group_good4.setLayoutManager(l7);

                            break;

                        // Unlisted styles set no layout manager, and a RecyclerView without one
                        // lays out no items.
                        default:
                            break;
                    }
                    rv_group_good4.setAdapter(adapter);
                    adapter.setItemClickLitener(new RvItemClick() {
                        @Override
                        public void itemClick(View view, int pos) {
                            if (list.get(pos)!=null){
                                display.goProDetail(list.get(pos).getProduct_id(),list.get(pos).getName(),"");
                            }
                        }

                        @Override
                        public void btn1Click(View view, int pos) {
                            if (list.get(pos)!=null&& list.get(pos)!=null){
                                ContentGoodsProductListVo vo = new ContentGoodsProductListVo();
                                vo.setProduct_id( list.get(pos).getProduct_id());
                                controller.getBuyProductMsg("",  list.get(pos).getProduct_id(),iShowShoppingView);
                            }
                        }
                    });
                }
            }

        }else{
            rv_group_good4.setVisibility(View.GONE);
        }

        return view;
    }
    /*商品组件--end*/



    /*直播组件--start*/
    private View c_live_conponment(final SmartRefreshLayout layout, boolean isLast, LiveConponmentBean bean, String page_id, final IServiece.ILoading iLoading) {
        // Lists live broadcasts under channel tabs. The first checked tab loads at once, tab taps
        // reload from page 1, and load-more fetches the next page. All three paths work through
        // the shared page, hasnext, channel, tagid and sort_type fields.
        Log.e(TAG, "-----islast: "+isLast);
        View view = LayoutInflater.from(activity).inflate(R.layout.shop_details_live, null);
        if (bean != null) {
            final RecyclerView rv_live_group_list = (RecyclerView) view.findViewById(R.id.rv_live_group_list);
            RecyclerView rv_live_group_title = (RecyclerView) view.findViewById(R.id.rv_live_group_title);
            LinearLayout tv_empty = (LinearLayout) view.findViewById(R.id.tv_empty);

            rv_live_group_list.setNestedScrollingEnabled(false);
            // Load-more starts enabled exactly when isLast is true. Later, a load-more response
            // that has items sets it from that response's next-page value.
            layout.setEnableLoadMore(isLast);

            if (bean.getContent() != null && bean.getContent().getArrChannel() != null && bean.getContent().getArrChannel().size() > 0) {
                final LiveConponmentBean.ContentBean contentBean = bean.getContent();
                final List<LiveConponmentBean.ContentBean.ArrChannelBean> titleList = new ArrayList<>();
                final List<LiveConponmentBean.ContentBean.ArrChannelBean> oldtitleList = contentBean.getArrChannel();
                // A rowType of "2" shows one column; "1" or any other value shows two.
                String showStyle = contentBean.getRowType();
                final List<LiveList.ListBean> liveList = new ArrayList<>();

                final C_LiveListPagerRvAdap c_liveListPagerRvAdap = new C_LiveListPagerRvAdap(liveList, activity,showStyle,contentBean.getShowGoods(),contentBean.getShowLike(),contentBean.getShowWatch());
                rv_live_group_list.setAdapter(c_liveListPagerRvAdap);
                switch (showStyle){
                    case "2":
                        FullyGridLayoutManager l1 = new FullyGridLayoutManager(activity, 1);
                        rv_live_group_list.setLayoutManager(l1);
                        break;
                    case "1":
                        FullyGridLayoutManager l2 = new FullyGridLayoutManager(activity, 2);
                        rv_live_group_list.setLayoutManager(l2);
                        break;
                    default:
                        FullyGridLayoutManager l3 = new FullyGridLayoutManager(activity, 2);
                        rv_live_group_list.setLayoutManager(l3);
                        break;
                }
                // Tabs keep only checked channels whose tagid is not "applet". Entries (applet,
                // checked), (a, checked) and (b, unchecked) leave just a. tagid must be non-null.
                for (LiveConponmentBean.ContentBean.ArrChannelBean a:oldtitleList){
                    if (!a.getTagid().equals("applet")) {
                        if (a.getIs_checked() != null && a.getIs_checked().equals("1")) {
                            titleList.add(a);
                        }
                    }
                }
                // With no tabs left, the empty view shows and no load-more listener is set.
                if (titleList.size()>0){
                    layout.setOnLoadMoreListener(new OnLoadMoreListener() {
                        @Override
                        public void onLoadMore(RefreshLayout refreshLayout) {
                            // Load-more needs a next page and a selected channel, and the page
                            // number is raised before the request is sent.
                            if (hasnext&&!channel.equals("") ){

                                page++;
                                // The "livetag" channel uses getLiveList with the tag and sort.
                                // Every other channel uses getLiveList2 with the page id and "1"
                                // or "0" for whether closed broadcasts are included.
                                if (channel.equals("livetag")){
                                    controller.getLiveList(page,tagid, sort_type, new IServiece.ILiveList() {
                                        @Override
                                        public void onFailure(String msg) {
                                            refreshLayout.finishLoadMore();
                                            if (iLoading != null) {
                                                iLoading.hideProgress();
                                            }
                                            ToastTools.showShort(msg);
                                        }

                                        @Override
                                        public void onSuccess(LiveList livelist) {
                                            refreshLayout.finishLoadMore();
                                            if (page == 1) {
                                                liveList.clear();
                                            }
                                            if (iLoading != null) {
                                                iLoading.hideProgress();
                                            }
                                            if (livelist != null && livelist.getList() != null && livelist.getList().size() > 0) {
                                                // Only a non-empty response updates hasnext and
                                                // load-more. When closed broadcasts are not shown,
                                                // status 2 items are skipped, so a page of 10 with 3
                                                // of status 2 appends 7.
                                                hasnext = livelist.isNext_page();
                                                refreshLayout.setEnableLoadMore(hasnext);
                                                // getIsShowColose must be non-null, and only the
                                                // exact text "true" keeps every item.
                                                if (contentBean.getIsShowColose().equals("true")) {
                                                    liveList.addAll(livelist.getList());
                                                    c_liveListPagerRvAdap.setList(liveList);
                                                } else {
                                                    for (LiveList.ListBean listBean : livelist.getList()) {
                                                        if (listBean.getStatus() != 2) {
                                                            liveList.add(listBean);

                                                        }
                                                    }
                                                    c_liveListPagerRvAdap.setList(liveList);
                                                }
                                            }
                                            if (liveList.size() > 0) {
                                                rv_live_group_list.setVisibility(View.VISIBLE);
                                                tv_empty.setVisibility(View.GONE);
                                            } else {
                                                rv_live_group_list.setVisibility(View.GONE);
                                                tv_empty.setVisibility(View.VISIBLE);
                                            }
                                        }
                                    });
                                }else{
                                    controller.getLiveList2(page,channel, page_id,tagid, sort_type,contentBean.getIsShowColose().equals("true") ? "1" : "0"  ,new IServiece.ILiveList() {
                                        @Override
                                        public void onFailure(String msg) {
                                            refreshLayout.finishLoadMore();
                                            if (iLoading != null) {
                                                iLoading.hideProgress();
                                            }
                                            ToastTools.showShort(msg);
                                        }

                                        @Override
                                        public void onSuccess(LiveList livelist) {
                                            refreshLayout.finishLoadMore();
                                            if (iLoading != null) {
                                                iLoading.hideProgress();
                                            }
                                            if (page == 1) {
                                                liveList.clear();
                                            }
                                            if (livelist != null && livelist.getList() != null && livelist.getList().size() > 0) {
                                                hasnext = livelist.isNext_page();
                                                refreshLayout.setEnableLoadMore(hasnext);
                                                if (contentBean.getIsShowColose().equals("true")) {
                                                    liveList.addAll(livelist.getList());
                                                    c_liveListPagerRvAdap.setList(liveList);
                                                } else {
                                                    for (LiveList.ListBean listBean : livelist.getList()) {
                                                        if (listBean.getStatus() != 2) {
                                                            liveList.add(listBean);

                                                        }
                                                    }
                                                    c_liveListPagerRvAdap.setList(liveList);
                                                }
                                            }
                                            if (liveList.size() > 0) {
                                                rv_live_group_list.setVisibility(View.VISIBLE);
                                                tv_empty.setVisibility(View.GONE);
                                            } else {
                                                rv_live_group_list.setVisibility(View.GONE);
                                                tv_empty.setVisibility(View.VISIBLE);
                                            }
                                        }
                                    });
                                }

                            }else {
                                // Without a next page or channel, the load-more spinner stops and
                                // a bottom-reached toast shows.
                                Log.e(TAG, "没有更多拉: "+hasnext);
                                Log.e(TAG, "没有更多拉: "+channel);
                                refreshLayout.finishLoadMore();
                                ToastTools.showShort("已经到底了");
                            }
                        }
                    });

                    //tablayout
                    final C_LiveTitleAdapter adapter = new C_LiveTitleAdapter(activity, titleList);
                    LinearLayoutManager layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);
                    rv_live_group_title.setLayoutManager(layoutManager);
                    rv_live_group_title.setAdapter(adapter);

                    // The first load uses the first tab and page 1. Its callbacks set hasnext but
                    // leave load-more as isLast set it.
                    liveList.clear();
                    channel=titleList.get(0).getChannel();
                    tagid=titleList.get(0).getTagid();
                    sort_type=titleList.get(0).getSort_type();
                    //进入列表
                    if (channel.equals("livetag")){
                        controller.getLiveList(1, tagid, sort_type, new IServiece.ILiveList() {
                            @Override
                            public void onFailure(String msg) {
                                if (iLoading != null) {
                                    iLoading.hideProgress();
                                }
                                ToastTools.showShort(msg);
                            }

                            @Override
                            public void onSuccess(LiveList livelist) {
                                if (iLoading != null) {
                                    iLoading.hideProgress();
                                }
                                if (page == 1) {
                                    liveList.clear();
                                }
                                if (livelist != null && livelist.getList() != null && livelist.getList().size() > 0) {
                                    hasnext = livelist.isNext_page();
                                    if (contentBean.getIsShowColose().equals("true")) {
                                        liveList.addAll(livelist.getList());
                                        c_liveListPagerRvAdap.setList(liveList);
                                    } else {
                                        for (LiveList.ListBean listBean : livelist.getList()) {
                                            if (listBean.getStatus() != 2) {
                                                liveList.add(listBean);

                                            }
                                        }
                                        c_liveListPagerRvAdap.setList(liveList);
                                    }
                                }
                                if (liveList.size() > 0) {
                                    rv_live_group_list.setVisibility(View.VISIBLE);
                                    tv_empty.setVisibility(View.GONE);
                                } else {
                                    rv_live_group_list.setVisibility(View.GONE);
                                    tv_empty.setVisibility(View.VISIBLE);
                                }
                            }
                        });
                    }else{
                        controller.getLiveList2(1, channel, page_id, tagid, sort_type,contentBean.getIsShowColose().equals("true") ? "1" : "0", new IServiece.ILiveList() {
                            @Override
                            public void onFailure(String msg) {
                                if (iLoading != null) {
                                    iLoading.hideProgress();
                                }
                                ToastTools.showShort(msg);
                            }

                            @Override
                            public void onSuccess(LiveList livelist) {
                                if (iLoading != null) {
                                    iLoading.hideProgress();
                                }
                                if (page == 1) {
                                    liveList.clear();
                                }
                                if (livelist != null && livelist.getList() != null && livelist.getList().size() > 0) {
                                    hasnext = livelist.isNext_page();
                                    if (contentBean.getIsShowColose().equals("true")) {
                                        liveList.addAll(livelist.getList());
                                        c_liveListPagerRvAdap.setList(liveList);
                                    } else {
                                        for (LiveList.ListBean listBean : livelist.getList()) {
                                            if (listBean.getStatus() != 2) {
                                                liveList.add(listBean);

                                            }
                                        }
                                        c_liveListPagerRvAdap.setList(liveList);
                                    }
                                }
                                if (liveList.size() > 0) {
                                    rv_live_group_list.setVisibility(View.VISIBLE);
                                    tv_empty.setVisibility(View.GONE);
                                } else {
                                    rv_live_group_list.setVisibility(View.GONE);
                                    tv_empty.setVisibility(View.VISIBLE);
                                }
                            }
                        });
                    }


                    //titleLayout监听
                    adapter.setItemClick(new ItemClick() {
                        @Override
                        public void itemClick(View view, int pos) {
                            // Re-tapping the current tab does nothing. liveTitlePosition starts at
                            // 0, which matches the tab loaded first.
                            if (pos != liveTitlePosition) {
                                liveTitlePosition = pos;
                                if (iLoading != null) {
                                    iLoading.showProgress();
                                }
                                channel=titleList.get(pos).getChannel();
                                tagid=titleList.get(pos).getTagid();
                                sort_type=titleList.get(pos).getSort_type();
                                // A new tab restarts paging: the page goes back to 1, the list is
                                // cleared before the request, and progress shows until the
                                // callback hides it.
                                page = 1;
                                liveList.clear();
                                if (channel.equals("livetag")){
                                    controller.getLiveList(page, tagid, sort_type, new IServiece.ILiveList() {
                                        @Override
                                        public void onFailure(String msg) {
                                            if (iLoading != null) {
                                                iLoading.hideProgress();
                                            }
                                            ToastTools.showShort(msg);
                                        }

                                        @Override
                                        public void onSuccess(LiveList livelist) {
                                            if (iLoading != null) {
                                                iLoading.hideProgress();
                                            }
                                            if (page == 1) {
                                                liveList.clear();
                                            }
                                            if (livelist != null && livelist.getList() != null && livelist.getList().size() > 0) {
                                                hasnext = livelist.isNext_page();
                                                if (contentBean.getIsShowColose().equals("true")) {
                                                    liveList.addAll(livelist.getList());
                                                    c_liveListPagerRvAdap.setList(liveList);
                                                } else {
                                                    for (LiveList.ListBean listBean : livelist.getList()) {
                                                        if (listBean.getStatus() != 2) {
                                                            liveList.add(listBean);

                                                        }
                                                    }
                                                    c_liveListPagerRvAdap.setList(liveList);
                                                }
                                            }
                                            if (liveList.size() > 0) {
                                                rv_live_group_list.setVisibility(View.VISIBLE);
                                                tv_empty.setVisibility(View.GONE);
                                            } else {
                                                rv_live_group_list.setVisibility(View.GONE);
                                                tv_empty.setVisibility(View.VISIBLE);
                                            }
                                        }
                                    });
                                }else{
                                    controller.getLiveList2(page, channel, page_id, tagid, sort_type,contentBean.getIsShowColose().equals("true") ? "1" : "0", new IServiece.ILiveList() {
                                        @Override
                                        public void onFailure(String msg) {
                                            if (iLoading != null) {
                                                iLoading.hideProgress();
                                            }
                                            ToastTools.showShort(msg);
                                        }

                                        @Override
                                        public void onSuccess(LiveList livelist) {
                                            if (iLoading != null) {
                                                iLoading.hideProgress();
                                            }
                                            if (page == 1) {
                                                liveList.clear();
                                            }
                                            if (livelist != null && livelist.getList() != null && livelist.getList().size() > 0) {
                                                hasnext = livelist.isNext_page();
                                                if (contentBean.getIsShowColose().equals("true")) {
                                                    liveList.addAll(livelist.getList());
                                                    c_liveListPagerRvAdap.setList(liveList);
                                                } else {
                                                    for (LiveList.ListBean listBean : livelist.getList()) {
                                                        if (listBean.getStatus() != 2) {
                                                            liveList.add(listBean);

                                                        }
                                                    }
                                                    c_liveListPagerRvAdap.setList(liveList);
                                                }
                                            }
                                            if (liveList.size() > 0) {
                                                rv_live_group_list.setVisibility(View.VISIBLE);
                                                tv_empty.setVisibility(View.GONE);
                                            } else {
                                                rv_live_group_list.setVisibility(View.GONE);
                                                tv_empty.setVisibility(View.VISIBLE);
                                            }
                                        }
                                    });
                                }

                            }
                        }
                    });

                }else {
                    rv_live_group_list.setVisibility(View.GONE);
                    tv_empty.setVisibility(View.VISIBLE);
                }


                c_liveListPagerRvAdap.setItemClick(new RvItemClick() {
                    @Override
                    public void itemClick(View view, int pos) {
                        if (c_liveListPagerRvAdap.getList() != null && c_liveListPagerRvAdap.getList().size() > 0) {
                            int status = c_liveListPagerRvAdap.getList().get(pos).getStatus();
                            // Status 1 opens the player with the id and cover, 0 opens the booking
                            // page, and any other value opens the finished page.
                            switch (status) {
                                case 1:
                                    display.goLiveWatch(c_liveListPagerRvAdap.getList().get(pos).getId(),c_liveListPagerRvAdap.getList().get(pos).getCover_img());
                                    break;

                                case 0:

                                    display.goLiveBook(c_liveListPagerRvAdap.getList().get(pos).getId());
                                    break;

                                default:

                                    display.goLiveFinish(c_liveListPagerRvAdap.getList().get(pos).getId());
                                    break;
                            }
                        }
                    }

                    @Override
                    public void btn1Click(View view, final int pos) {
                        if (c_liveListPagerRvAdap.getList() != null && c_liveListPagerRvAdap.getList().size() > 0) {
                            // Booking calls iLoading without a null check, so iLoading must be
                            // non-null for this button. On success the item gets is_advance "1"
                            // and the whole list is redrawn.
                            iLoading.showProgress();
                            controller.bookLive(c_liveListPagerRvAdap.getList().get(pos).getId(), new IServiece.IString() {
                                @Override
                                public void success(String msg) {
                                    iLoading.hideProgress();
                                    ToastTools.showShort(msg);
                                    c_liveListPagerRvAdap.getList().get(pos).setIs_advance("1");
                                    c_liveListPagerRvAdap.notifyDataSetChanged();
                                }

                                @Override
                                public void faied(String msg) {
                                    iLoading.hideProgress();
                                    ToastTools.showShort(msg);
                                }
                            });
                        }

                    }
                });

            }

        }

        return view;
    }
    /**
     * Index of the tab loaded last, compared on each tap so the same tab is not reloaded.
     */
    private int liveTitlePosition = 0;
    /**
     * Paging state shared by every callback of the most recently built live component: the next
     * page, hasnext from the latest non-empty response, and the active channel, tagid and
     * sort_type from the selected tab.
     */
    int page = 1;
    boolean hasnext = false;
    String channel = "", tagid = "", sort_type="";





    /*直播组件--end*/

    /**
     * 设置一个组件
     */


    public View setConponment(final SmartRefreshLayout layout, final boolean isLast, final JsonObject jsonObject, final MapView mMapView, final IServiece.IShowShoppingView iShowShoppingView, final IServiece.ILoading loading, final String pageid) {
        // One Gson is created per call and used by every case.
        Gson gson = new Gson();

        // A component with no field_type, a null or empty one, or a type not listed below yields
        // null.
        if (jsonObject != null && jsonObject.has("field_type")) {
            String type = jsonObject.get("field_type").getAsString();
            if (type!=null&&!TextUtils.isEmpty(type)){
                switch (type) {
                    case "rich_text":
                        // content and bgcolor must both exist as JSON primitives, because
                        // getAsString is called on each without a check.
                        return c_richText(jsonObject.get("content").getAsString(), jsonObject.get("bgcolor").getAsString());

                    case "title":
                        ContentTitleVo contentTitleVo = gson.fromJson(jsonObject.get("content"), ContentTitleVo.class);
                        return c_title(contentTitleVo);

                    case "text_nav":
                        return c_text_navs(jsonObject.get("content"));

                    case "link":
                        return c_link(jsonObject.get("content"));

                    case "search":
                        return c_search(jsonObject);

                    case "line":
                        return c_line();

                    case "white":
                        // The height and the notice content are passed as JSON text with their
                        // quotes, and those builders strip the first and last characters.
                        return c_white(jsonObject.get("height").toString());

                    case "store":
                        // Several cases map the whole component object rather than its content.
                        // These are store, attention_collect, image_ad2, goods_component,
                        // goods_group4, new_activity_module, cube, the four activity modules and
                        // live_player.
                        StoreVo storeVo = gson.fromJson(jsonObject, StoreVo.class);
                        return c_store(storeVo);

                    case "notice":
                        return c_notice(jsonObject.get("content").toString());

                    case "tpl_shop":
                        ContentTplShopVo contentTplShopVo = gson.fromJson(jsonObject.get("content"), ContentTplShopVo.class);
                        return c_tpl_shop(contentTplShopVo);

                    case "tpl_shop1":
                        ContentTplShop01Vo contentTplShopVo1 = gson.fromJson(jsonObject.get("content"), ContentTplShop01Vo.class);
                        return c_tpl_shop1(contentTplShopVo1);

                    case "attention_collect":
                        ContentAttentionCollectVo attentionCollectVo = gson.fromJson(jsonObject, ContentAttentionCollectVo.class);
                        return c_attention_collect(attentionCollectVo);

                    case "subject_menu":
                        JsonElement jsonArray11 = jsonObject.get("content");
                        List<ContentSubjectMenuVo> contentSubjectMenuVos = new ArrayList<>();
                        // A fixed first entry with id "0" is prepended; it is the tab that
                        // c_subject_menu colors and leaves without a listener. content must be
                        // present because isJsonArray is called on it directly.
                        contentSubjectMenuVos.add(new ContentSubjectMenuVo("0", "精选", ""));
                        if (jsonArray11.isJsonArray()) {
                            JsonParser p = new JsonParser();
                            JsonElement dataObject = p.parse(jsonArray11.toString());
                            JsonArray jsonObject1 = dataObject.getAsJsonArray();
                            for (int i = 0; i < jsonObject1.size(); i++) {
                                JsonElement element = jsonObject1.get(i);
                                ContentSubjectMenuVo v = gson.fromJson(element, ContentSubjectMenuVo.class);
                                contentSubjectMenuVos.add(v);
                            }
                        }
                        return c_subject_menu(contentSubjectMenuVos);

                    case "subject_display":
                        ContentSubjectDisplayVo contentSubjectDisplayVo = gson.fromJson(jsonObject.get("content"), ContentSubjectDisplayVo.class);
                        return c_subject_display(contentSubjectDisplayVo);
                    case "article":
                        ContentArticleVo articleVo = gson.fromJson(jsonObject.get("content"), ContentArticleVo.class);
                        return c_article(articleVo);
                    case "map":
                        ContentMapVo mapVo = gson.fromJson(jsonObject.get("content"), ContentMapVo.class);
                        return c_map(mMapView, mapVo);

                    case "coupons":
                        JsonElement jsonArray1 = jsonObject.get("content");
                        List<ContentCouponsVo> couponsVoList = new ArrayList<>();
                        if (jsonArray1.isJsonArray()) {
                            JsonParser p = new JsonParser();
                            JsonElement dataObject = p.parse(jsonArray1.toString());
                            JsonArray jsonObject1 = dataObject.getAsJsonArray();
                            for (int i = 0; i < jsonObject1.size(); i++) {
                                JsonElement element = jsonObject1.get(i);
                                ContentCouponsVo v = gson.fromJson(element, ContentCouponsVo.class);
                                couponsVoList.add(v);
                            }
                        }
                        return c_coupons(couponsVoList);

                    case "image_nav":
                        JsonElement jsonArray = jsonObject.get("content");
                        List<ContentImageNavVo> contentImageNavVos = new ArrayList<>();
                        if (jsonArray != null && jsonArray.isJsonArray()) {
                            JsonParser p = new JsonParser();
                            JsonElement dataObject = p.parse(jsonArray.toString());
                            JsonArray jsonObject1 = dataObject.getAsJsonArray();
                            for (int i = 0; i < jsonObject1.size(); i++) {
                                JsonElement element = jsonObject1.get(i);
                                ContentImageNavVo v = gson.fromJson(element, ContentImageNavVo.class);
                                contentImageNavVos.add(v);
                            }
                        }
                        return c_image_nav(contentImageNavVos);

                    case "image_ad":
                        ContentImageAdVo contentImageAdVo = gson.fromJson(jsonObject.get("content"), ContentImageAdVo.class);
                        // An image_ad with no nav items yields null, not an empty view.
                        if (contentImageAdVo != null && contentImageAdVo.getNav_list() != null && contentImageAdVo.getNav_list().size() > 0) {
                            return c_image_ad(contentImageAdVo);
                        }
                        return null;
                    case "image_ad2":
                        ImageAd2 imageAd2 = gson.fromJson(jsonObject, ImageAd2.class);
                        return c_image_ad2(imageAd2);
                    case "goods":
                        ContentGoodsVo goodsVo = gson.fromJson(jsonObject.get("content"), ContentGoodsVo.class);
                        return c_goods(goodsVo, iShowShoppingView);
                    case "goods_component":
                        GoodsComponent goodsComponent = gson.fromJson(jsonObject, GoodsComponent.class);
                        return c_goods_component(goodsComponent, iShowShoppingView);
                    case "goods_group1":
                        JsonElement jsonArray3 = jsonObject.get("goods_group_list");
                        List<ContentGoodsGroup01Vo> contentGoodsGroup01Vo = new ArrayList<>();
                        if (jsonArray3 != null && jsonArray3.isJsonArray()) {
                            JsonParser p = new JsonParser();
                            JsonElement dataObject = p.parse(jsonArray3.toString());
                            JsonArray jsonObject1 = dataObject.getAsJsonArray();
                            for (int i = 0; i < jsonObject1.size(); i++) {
                                JsonElement element = jsonObject1.get(i);
                                ContentGoodsGroup01Vo v = gson.fromJson(element, ContentGoodsGroup01Vo.class);
                                contentGoodsGroup01Vo.add(v);
                            }
                        }
                        return c_goods_group1(contentGoodsGroup01Vo,iShowShoppingView);
                    case "goods_group2":
                        ContentGoodsGroup02Vo contentGoodsGroup02Vo = gson.fromJson(jsonObject.get("content"), ContentGoodsGroup02Vo.class);
                        return c_goods_group2(contentGoodsGroup02Vo,iShowShoppingView);
                    case "goods_group4":
                        GoodsGroup4 m = gson.fromJson(jsonObject, GoodsGroup4.class);
                        return c_goods_group4(isLast,m, iShowShoppingView);
                    case "new_activity_module":
                        ContentNewActivityModuleVo module = gson.fromJson(jsonObject, ContentNewActivityModuleVo.class);
                        return c_new_activity_module(module);
                    case "cube":
                        ContentCubeVo cubeVo = gson.fromJson(jsonObject,ContentCubeVo.class);
                        return c_cube(cubeVo);
                    case "bargain_module":
                        BargainModule bargainModule = gson.fromJson(jsonObject,BargainModule.class);
                        return c_bargain_module(bargainModule);
                    case "tuan_module":
                        BargainModule tuanModule = gson.fromJson(jsonObject,BargainModule.class);
                        return c_tuan_module(tuanModule);
                    case "seckill_module":
                        PresaleModule skillModule = gson.fromJson(jsonObject,PresaleModule.class);
                        return c_seckill_module(skillModule);

                    case "presale_module":
                        PresaleModule preSaleModule = gson.fromJson(jsonObject,PresaleModule.class);
                        return c_presale_module(preSaleModule);
                    case "live_player":
                        LiveConponmentBean liveConponmentBean = gson.fromJson(jsonObject, LiveConponmentBean.class);
                        // The refresh layout, page id and loading callback go only to the live
                        // component.
                        return c_live_conponment(layout,isLast,liveConponmentBean,pageid,loading);
                }
            }


        }
        return null;
    }
}
