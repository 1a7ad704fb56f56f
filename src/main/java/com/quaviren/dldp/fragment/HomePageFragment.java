/*
 * Renders a shop's home page from a JSON message delivered over EventBus. Pull-to-refresh posts a
 * "refresh" event. The sticky JsonObject event that reaches handleEvent clears the container and
 * builds one view per entry of custom_field_list through ConponmentUtils. It then applies the
 * title, background, store header, distribution banner and floating button. Shared static fields
 * in Constant are both read and written here: store name, logo, physical_id, is_gift, is_member,
 * storeType and the theme settings. handleEvent and the click handlers use controller and
 * conponmentUtils, which are created in initView, so initView must already have run.
 */
package com.quaviren.dldp.fragment;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.baidu.mapapi.map.MapView;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.quaviren.dldp.R;
import com.quaviren.dldp.activity.MainActivity;
import com.quaviren.dldp.constants.Constant;
import com.quaviren.dldp.controller.IServiece;
import com.quaviren.dldp.controller.PublicController;
import com.quaviren.dldp.entity.BuyProductVo;
import com.quaviren.dldp.entity.DrpData;
import com.quaviren.dldp.entity.NewGuide;
import com.quaviren.dldp.entity.StoreVo;
import com.quaviren.dldp.fragment.base.BaseFragment2;
import com.quaviren.dldp.utils.CircularImage;
import com.quaviren.dldp.utils.ConponmentUtils;
import com.quaviren.dldp.utils.DrawableTintUtil;
import com.quaviren.dldp.utils.EventBusUtil;
import com.quaviren.dldp.utils.ToastTools;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomePageFragment extends BaseFragment2 implements IServiece.IShowShoppingView, IServiece.ILoading {

    private static final String TAG = "HomePageFragment";
    public static boolean showNewGuideDialog = true;
    @BindView(R.id.btn_drp_close)
    TextView btnDrpClose;
    @BindView(R.id.tv_button)
    TextView tvButton;
    @BindView(R.id.tv_msg)
    TextView tvMsg;
    @BindView(R.id.ll_shop_container)
    LinearLayout llShopContainer;
    @BindView(R.id.swipe_refresh)
    SmartRefreshLayout swipeRefresh;
    @BindView(R.id.btn_main_txt)
    TextView btnMainTxt;
    @BindView(R.id.iv_shop_main_logo)
    CircularImage ivShopMainLogo;
    @BindView(R.id.tv_shop_main_name)
    TextView tvShopMainName;
    @BindView(R.id.tv_shop_main_center)
    TextView tvShopMainCenter;
    @BindView(R.id.rl_shop_main_top)
    RelativeLayout rlShopMainTop;
    @BindView(R.id.tv_dp)
    TextView tv_dp;
    @BindView(R.id.tv_xzdp)
    TextView tv_xzdp;
    @BindView(R.id.iv_avtar)
    CircularImage ivAvtar;
    @BindView(R.id.rl_dropData)
    RelativeLayout rlDropData;
    @BindView(R.id.btn_main_img)
    ImageView btnMainImg;
    @BindView(R.id.iv_main_shopCart)
    ImageView ivMainShopCart;
    @BindView(R.id.webview_title_leftLin)
    LinearLayout webviewTitleLeftLin;
    @BindView(R.id.webview_title_text)
    TextView webviewTitleText;
    @BindView(R.id.webview_title_right_icon)
    ImageView webviewTitleRightIcon;
    @BindView(R.id.webview_title_right_text)
    TextView webviewTitleRightText;
    @BindView(R.id.webview_title_rightLin)
    LinearLayout webviewTitleRightLin;
    @BindView(R.id.webview_title_topView)
    View webviewTitleTopView;
    @BindView(R.id.webview_title_all)
    RelativeLayout webviewTitleAll;
    /**
     * Builds each page component's view and hosts the buy, promote and guide dialogs used below.
     */
    private ConponmentUtils conponmentUtils;
    /**
     * The same instance is handed to conponmentUtils, so both this fragment and the components
     * send requests through one controller.
     */
    private PublicController controller;

    /**
     * Lifecycle calls are forwarded to the map only when this is non-null; it is also passed to
     * every setConponment call.
     */
    private MapView mapView;

    @Override
    public int getMianLayout() {
        return R.layout.fragment_homepage;
    }


    @Override
    public void initView() {

        controller = new PublicController();
        // display is inherited from BaseFragment2; both objects must exist before the first page
        // message is handled, because handleEvent dereferences conponmentUtils.
        conponmentUtils = new ConponmentUtils(getActivity(), display, controller);

        // 标题栏右侧：店内搜索
        webviewTitleRightText.setText("搜索");
        // The right side of the title bar opens the in-shop search through display.
        webviewTitleRightLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                display.goShopSearch();
            }
        });

        swipeRefresh.setRefreshHeader(new ClassicsHeader(getContext()));//设置头部包裹视图
        swipeRefresh.setRefreshFooter(new ClassicsFooter(getContext()));//设置底部包裹视图

        // Refreshing does not reload anything here; it only posts "refresh". The spinner is
        // stopped solely by finishRefresh in handleEvent, so it keeps spinning until a JsonObject
        // event arrives.
        swipeRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {//下拉刷新操作
                EventBusUtil.sendEvent("refresh");
            }
        });

        swipeRefresh.setEnableLoadMore(false);//是否启用上拉加载功能


    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Log.e(TAG, "fragment生命周期···onAttach: ");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.e(TAG, "fragment生命周期···onCreate: ");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.e(TAG, "fragment生命周期···onCreateView: ");

        return super.onCreateView(inflater, container, savedInstanceState);

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Registration here pairs with unregister in onDestroyView, so events are received only
        // while the bound views exist. Because handleEvent is sticky, the most recent JsonObject
        // posted as sticky is delivered at registration, so a recreated view is repopulated at
        // once.
        EventBusUtil.register(this);
        Log.e(TAG, "fragment生命周期···onActivityCreated: ");
    }

    @Override
    public void onStart() {
        super.onStart();
        Log.e(TAG, "fragment生命周期···onStart: ");
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.e(TAG, "fragment生命周期···onResume: ");
        if (mapView != null) {
            mapView.onResume();
        }
        // Re-reads the store label from the shared Constant.physical_title on every resume, so a
        // value changed while this fragment was paused is shown. Empty or null values leave the
        // current text as it is.
        if (Constant.physical_title != null && !Constant.physical_title.isEmpty()) {
            if (tv_dp != null) {
                tv_dp.setText(Constant.physical_title);
            }
        }

    }


    @Override
    public void onPause() {
        super.onPause();
        Log.e(TAG, "fragment生命周期···onPause: ");
        if (mapView != null) {
            mapView.onPause();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        Log.e(TAG, "fragment生命周期···onStop: ");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, handleEvent no longer fires, which keeps it from touching views that have
        // been released.
        EventBusUtil.unregister(this);
        Log.e(TAG, "fragment生命周期···onDestroyView: ");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.e(TAG, "fragment生命周期···onDestroy: ");

        if (mapView != null) {
            mapView.onDestroy();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        Log.e(TAG, "fragment生命周期···onDetach: ");
    }

    /**
     * Holds the most recent non-null page message received by handleEvent.
     */
    JsonObject msg_obj = null;
    /**
     * Kept across messages: if a later message lacks page_id, the previous value is still passed
     * to every component.
     */
    private String page_id = "";

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void handleEvent(JsonObject msg) {
        // Called before the null check, so a pull-to-refresh ends even when the event carries no
        // message.
        swipeRefresh.finishRefresh();
        if (msg != null) {
            msg_obj = msg;
            // Clearing first keeps repeated messages from stacking components. Because this
            // happens before the try, a parse failure later leaves the container empty or only
            // partly rebuilt.
            llShopContainer.removeAllViews();
            try {
                Log.e(TAG, "getMainMsg:   收到首页发来的消息" + msg.toString());

                if (msg.has("page_id")) {//保存这个字段
                    page_id = msg.get("page_id").getAsString();
                }
                // The instanceof test keeps getAsJsonArray from throwing when the field is an
                // object or JSON null. A missing or non-array field only shows a toast, and the
                // remaining steps still run.
                if (msg.has("custom_field_list") && msg.get("custom_field_list") instanceof JsonArray) {//拿到页面元素中的最后一个元素是否有底部菜单
                    JsonArray array = msg.get("custom_field_list").getAsJsonArray();
                    if (array != null && array.size() > 0) {
                        View view = null;
                        for (int i = 0; i < array.size(); i++) {
                            JsonObject obj = array.get(i).getAsJsonObject();//JsonArray里包裹的JsonObject
                            // Only the final component gets true for the second argument. With
                            // three entries, indices 0 and 1 pass false and index 2 passes true.
                            if (i == array.size() - 1) {
                                view = conponmentUtils.setConponment(swipeRefresh, true, obj, mapView, this, this, page_id);
                            } else {
                                view = conponmentUtils.setConponment(swipeRefresh, false, obj, mapView, this, this, page_id);
                            }
                            // setConponment may return null, and such entries add nothing to the
                            // container.
                            if (view != null)
                                llShopContainer.addView(view);
                        }
                    }


                } else {
                    ToastTools.showShort("店铺还没装修哦");
                }

                // Runs on every message, so the bars follow whatever Constant.navigatorBarType and
                // main color hold at that moment.
                setThemeColor();  // 设置主题颜色

                if (msg.has("title") && msg.get("title") != null) {   // 解析标题
                    String title = msg.get("title").getAsString();
                    webviewTitleText.setText(title);
                }

                // Color.parseColor throws IllegalArgumentException on a string it cannot parse.
                // The generic catch below then ends the method, skipping the store header,
                // distribution banner and floating button. Blank strings are filtered out
                // beforehand.
                if (msg.has("bgcolor") && msg.get("bgcolor") != null) { //解析背景颜色
                    String bgcolor = msg.get("bgcolor").getAsString();
                    if (bgcolor != null && bgcolor.trim().length() > 0) {
                        llShopContainer.setBackgroundColor(Color.parseColor(bgcolor));
                    }
                }

                if (msg.has("store")) { //解析店铺信息
                    // The same store object is read twice: as a JsonObject for logo, name and
                    // physical_title, and as StoreVo for physical_id and show_head. A missing
                    // logo, name or physical_title makes get return null, and the resulting
                    // exception is caught below.
                    JsonObject json_store = new JsonParser().parse(msg.get("store").toString()).getAsJsonObject();
                    StoreVo storeVo = new Gson().fromJson(msg.get("store").toString(), StoreVo.class);

                    Constant.store_icon = json_store.get("logo").getAsString();
                    ImageLoader.getInstance().displayImage(Constant.store_icon, ivShopMainLogo);
                    Constant.physical_id = storeVo.getPhysical_id();

                    String name = json_store.get("name").getAsString();
                    String physical_title = json_store.get("physical_title").getAsString();
                    Constant.store_name = name;

                    tvShopMainName.setText(name);

                    // Only the exact string "1" shows the header; null or any other value hides
                    // it.
                    if (storeVo.getShow_head() != null && storeVo.getShow_head().equals("1")) {
                        rlShopMainTop.setVisibility(View.VISIBLE);
                    } else {
                        rlShopMainTop.setVisibility(View.GONE);
                    }

                    Drawable drawable = getResources().getDrawable(R.drawable.icon_location);
                    // setCompoundDrawables draws using the drawable's own bounds, so they must be
                    // set first. At density 2.0, 15dp gives a 30px square icon.
                    drawable.setBounds(0, 0, dp2px(15), dp2px(15));
                    tv_dp.setCompoundDrawables(drawable, null, null, null);
                    tv_dp.setText(physical_title);

                    Drawable switchDrawable = getResources().getDrawable(R.drawable.icon_switch_w);
                    switchDrawable.setBounds(0, 0, dp2px(15), dp2px(15));
                    tv_xzdp.setCompoundDrawables(switchDrawable, null, null, null);
                    // The pill background behind the store-switch label is tinted with the shop's
                    // main color.
                    tv_xzdp.setBackground(DrawableTintUtil.tintDrawable(getResources().getDrawable(R.drawable.circle10_bg_touming), Constant.getMaincolor()));


                }


                // The banner needs a drp_data object with allow_drp equal to the string "true".
                // Otherwise it is hidden, and a missing drp_data field hides it too.
                if (msg.has("drp_data")) {
                    JsonObject json_drp_data = new JsonParser().parse(msg.get("drp_data").toString()).getAsJsonObject();
                    DrpData drpData = new Gson().fromJson(json_drp_data, DrpData.class);
                    if (drpData != null) {
                        if ("true".equals(drpData.getAllow_drp())) {
                            rlDropData.setVisibility(View.VISIBLE);
                            ImageLoader.getInstance().displayImage(drpData.getAvatar(), ivAvtar);
                            // Strips only the listed span markup. For example, <span
                            // class="nickname">A</span> joined A. A null msg throws, which is
                            // caught below.
                            tvMsg.setText(drpData.getMsg().replace("<span class=\"nickname\">", "").replace("</span>", "").replace("<span class=\"limit-buy\">", ""));
                        } else {
                            rlDropData.setVisibility(View.GONE);
                        }
                        // The button's visibility is decided separately from allow_drp, using only
                        // whether drp_button is non-empty.
                        if (drpData.getDrp_button() != null && !"".equals(drpData.getDrp_button())) {
                            tvButton.setText(drpData.getDrp_button());
                            tvButton.setVisibility(View.VISIBLE);
                        } else {
                            tvButton.setVisibility(View.GONE);
                        }
                    }
                } else {
                    rlDropData.setVisibility(View.GONE);
                }

                // Runs last, so any exception in an earlier step skips the floating-button update
                // for this message.
                setFloatBtn(msg);     // 设置悬浮按钮

            } catch (JsonSyntaxException e) {
                Log.e("TAB", "解析错误" + e.getMessage());
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("收到首页发来的消息TAB", e.getMessage());
            }

        }
    }


    protected int dp2px(int dp) {

        // Uses the system display metrics rather than the fragment's context, and the int cast
        // truncates. For example, 15dp at density 2.75 is 41.25, which becomes 41px.
        int px = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                dp,
                Resources.getSystem().getDisplayMetrics());
        return px;
    }


    /**
     * 是否显示悬浮按钮
     */
    private void setFloatBtn(JsonObject msg) {
        // Nothing changes unless is_gift is present. show_index_img is read without a has() check,
        // so a message without it throws here, and handleEvent catches the exception.
        if (msg.has("is_gift") && msg.get("is_gift") != null) {     //悬浮按钮，加入会员
            String show_index_img = msg.get("show_index_img").getAsString();
            // Saved to Constant because onViewClicked later uses it to decide what the floating
            // button does.
            Constant.is_gift = msg.get("is_gift").getAsInt();

            // Gift shops and storeType 2 show both the text and the image taken from
            // index_xuanfu_img. All other shops hide the text and show the index_img_src image
            // only to non-members.
            if (Constant.is_gift == 1 || Constant.storeType == 2) {
                if (show_index_img.equals("1")) {
                    btnMainTxt.setVisibility(View.VISIBLE);
                    btnMainImg.setVisibility(View.VISIBLE);
                    if (msg.has("index_xuanfu_img") && msg.get("index_xuanfu_img") != null) {
                        String index_xuanfu_img = msg.get("index_xuanfu_img").getAsString();
                        Glide.with(this.getContext()).load(index_xuanfu_img).placeholder(R.drawable.empty_default).error(R.drawable.empty_default).into(btnMainImg);
                    }

                    // The message's is_member field only decides whether the label is set. The
                    // wording itself follows Constant.is_member: 0 gives the join prompt, and any
                    // other value gives the invite prompt.
                    if (msg.has("is_member") && msg.get("is_member") != null) {
                        if (Constant.is_member == 0) {
                            btnMainTxt.setText("开通会员>");
                        } else {
                            btnMainTxt.setText("立即邀请>");
                        }
                    }

                } else {
                    btnMainTxt.setVisibility(View.GONE);
                    btnMainImg.setVisibility(View.GONE);
                }
            } else {
                btnMainTxt.setVisibility(View.GONE);
                if (show_index_img.equals("1")) {
                    if (Constant.is_member == 0) {
                        if (msg.has("index_img_src") && msg.get("index_img_src") != null) {
                            btnMainImg.setVisibility(View.VISIBLE);
                            String index_img_src = msg.get("index_img_src").getAsString();
                            Glide.with(this.getContext()).load(index_img_src).placeholder(R.drawable.empty_default).error(R.drawable.empty_default).into(btnMainImg);
                        } else {
                            btnMainImg.setVisibility(View.GONE);
                        }
                    } else {
                        btnMainImg.setVisibility(View.GONE);
                    }
                } else {
                    btnMainImg.setVisibility(View.GONE);
                }


                // A logged-in user in this branch triggers a guide request with type 1 every time
                // a page message arrives.
                if (Constant.isLogin && Constant.is_gift != 1) {
                    getDialogMsg(1);

                }

            }


        }
    }

    //加入会员 邀请他人分销
    private void getDialogMsg(int type) {
        // Type 0 comes from tapping the floating button, and type 1 comes from setFloatBtn. The
        // progress dialog opened here is closed in both the success and failure callbacks.
        showProgressDialog();

        controller.getNewGuide(type, new IServiece.INewGuide() {
            @Override
            public void onSuccess(NewGuide newGuide) {
                if (type == 0) {
                    // For type 0, the promotion dialog appears only when show_entry is 1. Any
                    // other value or a null result shows nothing.
                    if (newGuide != null && newGuide.getShow_entry() == 1) {
                        conponmentUtils.showPromote(newGuide);
                    } else {
                        Log.e(TAG, "onSuccess: 拉拉拉");
                    }
                } else {
                    if (newGuide != null) {
                        // For type 1, a member (is_member 1) goes straight to the share poster for
                        // the index page, and anyone else sees the guide dialog.
                        if (Constant.is_member == 1) {//分销
                            display.goSharePoster(null, null, null, "pages/index/index", "", "product", "");
                        } else {//邀请
                            conponmentUtils.showGuide(newGuide);
                        }
                    }
                }

                hideProgressDialog();
            }

            @Override
            public void onFailure() {
                hideProgressDialog();
            }
        });
    }

    protected void setThemeColor() {
        // navigatorBarType "0" paints the status strip and bar in the main color with white title
        // text. Any other value gives white bars with black text.
        webviewTitleTopView.setBackgroundColor(Constant.navigatorBarType.equals("0") ? Constant.getMaincolor() : getResources().getColor(R.color.white));
        webviewTitleAll.setBackgroundColor(Constant.navigatorBarType.equals("0") ? Constant.getMaincolor() : getResources().getColor(R.color.white));
        webviewTitleText.setTextColor(Constant.navigatorBarType.equals("0") ? getResources().getColor(R.color.white) : getResources().getColor(R.color.black));
    }

    @OnClick({R.id.tv_shop_main_center, R.id.tv_button, R.id.iv_main_shopCart, R.id.btn_main_img, R.id.btn_main_txt, R.id.tv_xzdp, R.id.btn_drp_close})
    public void onViewClicked(View view) {
        // Every cast to MainActivity assumes the fragment is hosted there; only the
        // tv_shop_main_center case catches a failure.
        switch (view.getId()) {
            case R.id.tv_shop_main_center:
                try {
                    // Navigates only when the label currently shows the member-center string
                    // resource, so the same view does nothing under any other text.
                    if (tvShopMainCenter.getText().toString().equals(getString(R.string.shop_details_huiyuanzhongxin))) {
                        ((MainActivity) getActivity()).goUserCenter();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.tv_button:
                ((MainActivity) getActivity()).goUserCenter();

                break;
            case R.id.btn_drp_close:
                // Hides the banner only until the next message whose drp_data allows it.
                rlDropData.setVisibility(View.GONE);
                break;
            case R.id.iv_main_shopCart:
                display.goShoppingCart();
                break;
            case R.id.tv_xzdp:
                // Opens the store-selection screen through ARouter by path string. The choice can
                // change Constant.physical_title, which onResume shows.
                ARouter.getInstance().build("/app/selectmdactivity").navigation();
                break;
            case R.id.btn_main_img:
            case R.id.btn_main_txt:
                // Uses the same test as setFloatBtn: gift shops and storeType 2 open the VIP
                // screen, and other shops request the guide with type 0.
                if (Constant.is_gift == 1 || Constant.storeType == 2) {
                    display.goOpenVIP();
                } else {
                    getDialogMsg(0);
                }


                break;
        }
    }

    @Override
    public void onFailure(String msg) {
        hideProgressDialog();

        ToastTools.showShort(msg);
    }

    @Override
    public void showCartView(String productId, BuyProductVo vo) {
        // Opens the buy dialog for the product. On success, the cart screen is notified through an
        // event and the cart icon is revealed if it was hidden.
        conponmentUtils.alertBuyButton(false, true, productId, "", vo, new IServiece.IShowCartBtn() {
                    @Override
                    public void onFailure(String msg) {
                        hideProgressDialog();

                        ToastTools.showShort(msg);
                    }

                    @Override
                    public void showCartBtn() {
                        hideProgressDialog();
                        ToastTools.showShort("成功加入购物车");
                        EventBusUtil.sendEvent("ShoppingCartActivity");
                        if (ivMainShopCart.getVisibility() == View.GONE)
                            ivMainShopCart.setVisibility(View.VISIBLE);
                    }
                }
        );
    }

    /**
     * @param isShow 是否显示加载框
     */
    @Override
    public void start(boolean isShow) {
        // Loading callback used by the components: true shows the progress dialog and false hides
        // it.
        if (isShow) {
            showProgressDialog();
        } else {
            hideProgressDialog();
        }
    }

    @Override
    public void showProgress() {
        showProgressDialog();
    }

    @Override
    public void hideProgress() {
        hideProgressDialog();
        // Also ends any load-more animation, although load-more is disabled in initView.
        swipeRefresh.finishLoadMore();
    }
}
