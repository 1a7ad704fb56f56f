/*
 * Loads a page description from the server and turns it into views. initGui reads the intent
 * extras and builds the controller and component helper. initAction sets up pull-to-refresh.
 * initData calls getPageMsg, whose single callback rebuilds llShopContainer from the response's
 * custom_field_list and then fills in the title, background, store header and distribution banner.
 * The component helper receives this activity as its cart and loading callback, so showCartView,
 * start, showProgress and hideProgress are driven from inside the components. Clicks on the
 * header, banner and bottom buttons go through onViewClicked, either to navigation on display or
 * to getDialogMsg.
 */
package com.quaviren.dldp.activity;

import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mapapi.BMapManager;
import com.baidu.mapapi.map.MapView;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.quaviren.dldp.R;
import com.quaviren.dldp.activity.base.BABaseActivity;
import com.quaviren.dldp.constants.Constant;
import com.quaviren.dldp.controller.IServiece;
import com.quaviren.dldp.controller.PublicController;
import com.quaviren.dldp.entity.BuyProductVo;
import com.quaviren.dldp.entity.DrpData;
import com.quaviren.dldp.entity.NewGuide;
import com.quaviren.dldp.entity.StoreVo;
import com.quaviren.dldp.utils.CircularImage;
import com.quaviren.dldp.utils.ConponmentUtils;
import com.quaviren.dldp.utils.EventBusUtil;
import com.quaviren.dldp.utils.ToastTools;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Screen that renders a micro-page (its id comes in the "page_id" intent extra) as a vertical
 * stack of component views, with an optional store header and a distribution banner. Opened from
 * a list of stores with "SHOP_ID" and no page_id, it renders that store's home page.
 */
public class ShopDetailsActivity extends BABaseActivity implements IServiece.IShowShoppingView, IServiece.ILoading {
    private static final String TAG = "ShopDetailsActivity";
    @BindView(R.id.webview_title_text)
    TextView webviewTitleText;
    @BindView(R.id.iv_shop_main_logo)
    CircularImage ivShopMainLogo;
    @BindView(R.id.tv_shop_main_name)
    TextView tvShopMainName;
    @BindView(R.id.tv_shop_main_center)
    TextView tvShopMainCenter;
    @BindView(R.id.rl_shop_main_top)
    RelativeLayout rlShopMainTop;
    @BindView(R.id.ll_shop_container)
    LinearLayout llShopContainer;
    @BindView(R.id.swipe_refresh)
    SmartRefreshLayout swipeRefresh;


    @BindView(R.id.iv_avtar)
    CircularImage ivAvtar;
    @BindView(R.id.tv_msg)
    TextView tvMsg;
    @BindView(R.id.tv_button)
    TextView tvButton;
    @BindView(R.id.btn_drp_close)
    TextView btnDrpClose;
    @BindView(R.id.rl_dropData)
    RelativeLayout rlDropData;
    @BindView(R.id.iv_main_shopCart)
    ImageView ivMainShopCart;

    @BindView(R.id.btn_main_img)
    ImageView btnMainImg;
    @BindView(R.id.btn_main_txt)
    TextView btnMainTxt;


    /**
     * Shared by getPageMsg and getDialogMsg, and handed to conponmentUtils in initGui, so all of
     * them use one instance.
     */
    private PublicController controller;
    /**
     * Passed into every setConponment call; the pause, resume and destroy lifecycle events are
     * forwarded to it only when it is non-null.
     */
    private MapView mapView;
    /**
     * Builds each component view and the promote, guide and buy dialogs, using this activity's
     * display and the shared controller.
     */
    private ConponmentUtils conponmentUtils;
    /**
     * Null makes getPageMsg call getMainMsg; otherwise the page is fetched by this id through
     * getWebPage.
     */
    private String page_id;

    @Override
    protected int getContentLayout() {
        return R.layout.fragment_homepage;
    }

    @Override
    protected void initGui() {
        ButterKnife.bind(this);
        // May be null if the caller omits the extra: then the store's home page is shown (of the
        // store in SHOP_ID when one is given). It is passed on unchanged to the components.
        page_id = getIntent().getStringExtra("page_id");
        // SHOP_ID is only applied when page_id is absent, and it goes into the static
        // Constant.StoreId rather than a field of this screen.
        if (page_id == null && getIntent().getStringExtra("SHOP_ID") != null) {
            Constant.StoreId = getIntent().getStringExtra("SHOP_ID");
        }
        controller = new PublicController();
        // display is inherited from the base activity; the helper takes controller, so controller
        // must be created first.
        conponmentUtils = new ConponmentUtils(this, display, controller);
    }

    @Override
    protected void initAction() {
        // Header and footer are built with the map SDK's context rather than with this activity.
        swipeRefresh.setRefreshHeader(new ClassicsHeader(BMapManager.getContext()));
        swipeRefresh.setRefreshFooter(new ClassicsFooter(BMapManager.getContext()));

        swipeRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pulling down only posts a "refresh" event through EventBusUtil; nothing on this
                // screen reloads the page here.
                EventBusUtil.sendEvent("refresh");
            }
        });
        // Load-more is off, so the footer is installed but never triggered by a pull-up.
        swipeRefresh.setEnableLoadMore(false);
    }

    @Override
    protected void initData() {
        // The first load passes false, so the progress dialog is shown while the request runs.
        getPageMsg(false);
    }

    /**
     * When hideDialog is true, any open dialog is hidden instead of a new one being shown. The only call
     * here passes false.
     */
    private void getPageMsg(boolean hideDialog) {
        if (hideDialog) {
            hideProgressDialog();
        } else {
            showProgressDialog();
        }
        // One callback serves both endpoints, so getMainMsg and getWebPage are expected to deliver
        // the same JSON shape.
        IServiece.IMainMsg callback = new IServiece.IMainMsg() {
            @Override
            public void onSuccess(JsonObject data) {
                swipeRefresh.finishLoadMore();
                hideProgressDialog();
                // Old component views are removed first, so a repeated load replaces the views
                // instead of appending to them.
                llShopContainer.removeAllViews();
                try {
                    Log.e(TAG, "getMainMsg:   获取微页面信息" + data.toString());
                    // A missing or non-array custom_field_list shows a short toast; an empty array
                    // adds no views and shows no toast.
                    if (data.has("custom_field_list") && data.get("custom_field_list") instanceof JsonArray) {
                        JsonArray custom_field_list = data.get("custom_field_list").getAsJsonArray();
                        if (custom_field_list != null && custom_field_list.size() > 0) {
                            for (int i = 0; i < custom_field_list.size(); i++) {
                                JsonObject jsonObject = custom_field_list.get(i).getAsJsonObject();
                                View componentView;
                                // Only the last entry passes true as the second argument; with 3
                                // entries, indices 0 and 1 pass false and index 2 passes true.
                                if (i == custom_field_list.size() - 1) {
                                    componentView = conponmentUtils.setConponment(swipeRefresh, true, jsonObject, mapView, ShopDetailsActivity.this, ShopDetailsActivity.this, page_id);
                                } else {
                                    componentView = conponmentUtils.setConponment(swipeRefresh, false, jsonObject, mapView, ShopDetailsActivity.this, ShopDetailsActivity.this, page_id);
                                }
                                // An entry for which setConponment returns null is skipped and
                                // leaves no gap in the layout.
                                if (componentView != null) {
                                    llShopContainer.addView(componentView);
                                }
                            }
                        }
                    } else {
                        ToastTools.showShort("店铺还没装修哦");
                    }
                    // has() is also true for a JSON null, and getAsString on a JsonNull throws;
                    // the generic catch then takes over and the store and banner steps are
                    // skipped.
                    if (data.has("title") && data.get("title") != null) {
                        String title = data.get("title").getAsString();
                        webviewTitleText.setText(title);
                    }

                    if (data.has("bgcolor") && data.get("bgcolor") != null) {
                        String bgColor = data.get("bgcolor").getAsString();
                        if (bgColor != null && bgColor.trim().length() > 0) {
                            // parseColor throws IllegalArgumentException on a value it cannot
                            // read, such as "red1"; the generic catch below logs it and skips the
                            // rest.
                            llShopContainer.setBackgroundColor(Color.parseColor(bgColor));
                        }
                    }

                    if (data.has("store")) {
                        // The store is read twice: as a tree for logo and name, and bound to
                        // StoreVo for physical_id and show_head.
                        JsonObject storeObject = new JsonParser().parse(data.get("store").toString()).getAsJsonObject();
                        StoreVo store = new Gson().fromJson(data.get("store").toString(), StoreVo.class);
                        // strip the surrounding quotes of the JSON string value
                        String logo = storeObject.get("logo").toString();
                        // toString keeps JSON escaping, so only the outer quotes are cut:
                        // "\"a.png\"" becomes a.png. A missing logo key throws a
                        // NullPointerException into the generic catch.
                        logo = logo.substring(1, logo.length() - 1);
                        ImageLoader.getInstance().displayImage(logo, ivShopMainLogo);
                        // Kept in the static Constant field, not on this activity.
                        Constant.physical_id = store.getPhysical_id();
                        String name = storeObject.get("name").toString();
                        name = name.substring(1, name.length() - 1);
                        tvShopMainName.setText(name);
                        // The header shows only when show_head is exactly the string "1"; null or
                        // any other value hides it.
                        rlShopMainTop.setVisibility((store.getShow_head() != null && store.getShow_head().equals("1")) ? View.VISIBLE : View.GONE);
                    }
                    // Without drp_data the banner is hidden. With it, the banner follows
                    // allow_drp, and the button text is handled separately from allow_drp.
                    if (data.has("drp_data")) {
                        JsonObject drpObject = new JsonParser().parse(data.get("drp_data").toString()).getAsJsonObject();
                        DrpData drpData = new Gson().fromJson(drpObject, DrpData.class);
                        String button;
                        if (drpData != null) {
                            // allow_drp is compared as the string "true", so any other value, such
                            // as "1", hides the banner.
                            if ("true".equals(drpData.getAllow_drp())) {
                                rlDropData.setVisibility(View.VISIBLE);
                                ImageLoader.getInstance().displayImage(drpData.getAvatar(), ivAvtar);
                                String msg = drpData.getMsg();
                                // Only these exact tags are removed, and their inner text stays:
                                // <span class="nickname">X</span> joined becomes X joined. A null
                                // msg throws into the generic catch.
                                msg = msg.replace("<span class=\"nickname\">", "").replace("</span>", "").replace("<span class=\"limit-buy\">", "");
                                tvMsg.setText(msg);
                            } else {
                                rlDropData.setVisibility(View.GONE);
                            }
                            button = drpData.getDrp_button();
                            // A null or empty button text hides the button; a text shows it again.
                            if (button != null && !"".equals(drpData.getDrp_button())) {
                                tvButton.setText(drpData.getDrp_button());
                                tvButton.setVisibility(View.VISIBLE);
                            } else {
                                tvButton.setVisibility(View.GONE);
                            }

                        }
                    } else {
                        rlDropData.setVisibility(View.GONE);
                    }
                } catch (JsonSyntaxException e) {
                    Log.e("TAB", "解析错误" + e.getMessage());
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.e("TAB", e.getMessage());
                }
            }

            @Override
            public void onFailure(String msg) {
                // On failure the views from the previous load stay in place.
                swipeRefresh.finishRefresh();
                ToastTools.showShort(msg);
                hideProgressDialog();
            }
        };
        if (page_id == null) {
            controller.getMainMsg(callback);
        } else {
            controller.getWebPage(page_id, callback);
        }
    }

    /**
     * For type 0, the promote dialog opens only when show_entry is 1. For any other type, members
     * (is_member 1) go to the share poster and others get the guide dialog. A null entity just
     * closes the progress dialog. The only call here passes 0.
     */
    private void getDialogMsg(int type) {
        showProgressDialog();
        controller.getNewGuide(type, new IServiece.INewGuide() {
            @Override
            public void onSuccess(NewGuide entity) {
                if (type == 0) {
                    if (entity != null && entity.getShow_entry() == 1) {
                        conponmentUtils.showPromote(entity);
                    } else {
                        Log.e(TAG, "onSuccess: 拉拉拉");
                    }
                } else {
                    if (entity != null) {
                        if (Constant.is_member == 1) {
                            display.goSharePoster(null, null, null, "pages/index/index", "", "product", "");
                        } else {
                            conponmentUtils.showGuide(entity);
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

    @Override
    protected void onPause() {
        super.onPause();
        if (mapView != null) {
            mapView.onPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mapView != null) {
            mapView.onResume();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mapView != null) {
            mapView.onDestroy();
        }
    }

    /**
     * Failure path of the shopping-view interface: the dialog is hidden and the message is shown
     * as a toast.
     */
    @Override
    public void onFailure(String msg) {
        hideProgressDialog();
        ToastTools.showShort(msg);
    }

    @Override
    public void showCartView(String productId, BuyProductVo buyResultVo) {
        // The helper opens the buy sheet. When it calls showCartBtn, a cart event is posted and
        // the cart icon is revealed.
        conponmentUtils.alertBuyButton(false, true, productId, "", buyResultVo, new IServiece.IShowCartBtn() {
            @Override
            public void onFailure(String msg) {
                hideProgressDialog();
                ToastTools.showShort(msg);
            }

            @Override
            public void showCartBtn() {
                EventBusUtil.sendEvent("ShoppingCartActivity");
                // Nothing in this class hides the icon again, so after one call it stays visible
                // for the life of the screen.
                if (ivMainShopCart.getVisibility() == View.GONE) {
                    ivMainShopCart.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Lets components toggle the same progress dialog that the page loads use.
     */
    @Override
    public void start(boolean isShow) {
        if (isShow) {
            showProgressDialog();
        } else {
            hideProgressDialog();
        }
    }


    @OnClick({R.id.tv_button, R.id.btn_drp_close, R.id.iv_main_shopCart, R.id.btn_main_img, R.id.btn_main_txt, R.id.rl_shop_main_top})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The store header and the distribution button both open the user center.
            case R.id.rl_shop_main_top:
            case R.id.tv_button:
                display.goUserCenter();
                break;
            case R.id.btn_drp_close:
                rlDropData.setVisibility(View.GONE);
                break;
            case R.id.iv_main_shopCart:
                display.goShoppingCart();
                break;
            case R.id.btn_main_img:
            case R.id.btn_main_txt:
                // Gift or type-2 stores go straight to the VIP screen; all others first fetch the
                // promote data through getDialogMsg(0).
                if (Constant.is_gift == 1 || Constant.storeType == 2) {
                    display.goOpenVIP();
                } else {
                    getDialogMsg(0);
                }
                break;
        }
    }

    @Override
    public void showProgress() {
        showProgressDialog();
    }

    /**
     * Also ends a load-more, although load-more is disabled in initAction.
     */
    @Override
    public void hideProgress() {
        hideProgressDialog();
        swipeRefresh.finishLoadMore();
    }
}
