/*
 * Given the fragment and its root view, the constructor looks up each id under that root and
 * writes the view straight into the fragment's fields. Those fields therefore must be reachable
 * from this class. The fragment and the clicked views stay referenced here until unbind. unbind
 * first drops its own reference to the fragment, then nulls the fragment's view fields, and
 * finally detaches each listener and drops that view.
 */
package com.quaviren.dldp.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaviren.dldp.R;
import com.quaviren.dldp.utils.CircularImage;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds the fields of HomePageFragment and routes clicks on 7 views to onViewClicked(View). A
 * missing id or a view of another type makes the lookup throw; unbind() undoes the binding and may
 * run only once.
 */
public class HomePageFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses null as its already-unbound marker.
     */
    private HomePageFragment target;

    // The clicked views, kept so unbind() can remove their listeners.
    private View viewBtnDrpClose;
    private View viewTvButton;
    private View viewBtnMainTxt;
    private View viewTvShopMainCenter;
    private View viewTvXzdp;
    private View viewBtnMainImg;
    private View viewIvMainShopCart;

    @UiThread
    public HomePageFragment_ViewBinding(final HomePageFragment target, View source) {
        this.target = target;

        // Scratch variable reused for each clicked view between the lookup and setting its
        // listener.
        View view;
        // The description string names the field and the method, and it goes into the error raised
        // when the id is not found.
        view = Utils.findRequiredView(source, R.id.btn_drp_close, "field 'btnDrpClose' and method 'onViewClicked'");
        // Clicked views are looked up and cast in two steps because the uncast View is also needed
        // for the listener and for the field kept for unbind.
        target.btnDrpClose = Utils.castView(view, R.id.btn_drp_close, "field 'btnDrpClose'", TextView.class);
        viewBtnDrpClose = view;
        // The debouncing listener drops a click that comes before the previous one was handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every clicked view goes to the same onViewClicked, which must tell them apart by
                // the view it receives.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_button, "field 'tvButton' and method 'onViewClicked'");
        target.tvButton = Utils.castView(view, R.id.tv_button, "field 'tvButton'", TextView.class);
        viewTvButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views with no click handler are looked up and type-checked in one call and are not kept
        // in this class.
        target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tvMsg'", TextView.class);
        target.llShopContainer = Utils.findRequiredViewAsType(source, R.id.ll_shop_container, "field 'llShopContainer'", LinearLayout.class);
        target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_main_txt, "field 'btnMainTxt' and method 'onViewClicked'");
        target.btnMainTxt = Utils.castView(view, R.id.btn_main_txt, "field 'btnMainTxt'", TextView.class);
        viewBtnMainTxt = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // CircularImage is the app's own view class; the layout must declare that type at this id,
        // or the cast fails.
        target.ivShopMainLogo = Utils.findRequiredViewAsType(source, R.id.iv_shop_main_logo, "field 'ivShopMainLogo'", CircularImage.class);
        target.tvShopMainName = Utils.findRequiredViewAsType(source, R.id.tv_shop_main_name, "field 'tvShopMainName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_shop_main_center, "field 'tvShopMainCenter' and method 'onViewClicked'");
        target.tvShopMainCenter = Utils.castView(view, R.id.tv_shop_main_center, "field 'tvShopMainCenter'", TextView.class);
        viewTvShopMainCenter = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rlShopMainTop = Utils.findRequiredViewAsType(source, R.id.rl_shop_main_top, "field 'rlShopMainTop'", RelativeLayout.class);
        target.tv_dp = Utils.findRequiredViewAsType(source, R.id.tv_dp, "field 'tv_dp'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_xzdp, "field 'tv_xzdp' and method 'onViewClicked'");
        target.tv_xzdp = Utils.castView(view, R.id.tv_xzdp, "field 'tv_xzdp'", TextView.class);
        viewTvXzdp = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivAvtar = Utils.findRequiredViewAsType(source, R.id.iv_avtar, "field 'ivAvtar'", CircularImage.class);
        target.rlDropData = Utils.findRequiredViewAsType(source, R.id.rl_dropData, "field 'rlDropData'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_main_img, "field 'btnMainImg' and method 'onViewClicked'");
        target.btnMainImg = Utils.castView(view, R.id.btn_main_img, "field 'btnMainImg'", ImageView.class);
        viewBtnMainImg = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_main_shopCart, "field 'ivMainShopCart' and method 'onViewClicked'");
        target.ivMainShopCart = Utils.castView(view, R.id.iv_main_shopCart, "field 'ivMainShopCart'", ImageView.class);
        viewIvMainShopCart = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.webviewTitleLeftLin = Utils.findRequiredViewAsType(source, R.id.webview_title_leftLin, "field 'webviewTitleLeftLin'", LinearLayout.class);
        target.webviewTitleText = Utils.findRequiredViewAsType(source, R.id.webview_title_text, "field 'webviewTitleText'", TextView.class);
        target.webviewTitleRightIcon = Utils.findRequiredViewAsType(source, R.id.webview_title_right_icon, "field 'webviewTitleRightIcon'", ImageView.class);
        target.webviewTitleRightText = Utils.findRequiredViewAsType(source, R.id.webview_title_right_text, "field 'webviewTitleRightText'", TextView.class);
        target.webviewTitleRightLin = Utils.findRequiredViewAsType(source, R.id.webview_title_rightLin, "field 'webviewTitleRightLin'", LinearLayout.class);
        // Kept as a plain View, so no cast is made.
        target.webviewTitleTopView = Utils.findRequiredView(source, R.id.webview_title_topView, "field 'webviewTitleTopView'");
        target.webviewTitleAll = Utils.findRequiredViewAsType(source, R.id.webview_title_all, "field 'webviewTitleAll'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local before the field is cleared, so the statements below can still reach
        // the fragment.
        HomePageFragment target = this.target;
        // A second call throws rather than doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so any later call fails the check above instead of clearing again.
        this.target = null;

        // Nulling these fields drops the fragment's references to views of the layout being
        // released.
        target.btnDrpClose = null;
        target.tvButton = null;
        target.tvMsg = null;
        target.llShopContainer = null;
        target.swipeRefresh = null;
        target.btnMainTxt = null;
        target.ivShopMainLogo = null;
        target.tvShopMainName = null;
        target.tvShopMainCenter = null;
        target.rlShopMainTop = null;
        target.tv_dp = null;
        target.tv_xzdp = null;
        target.ivAvtar = null;
        target.rlDropData = null;
        target.btnMainImg = null;
        target.ivMainShopCart = null;
        target.webviewTitleLeftLin = null;
        target.webviewTitleText = null;
        target.webviewTitleRightIcon = null;
        target.webviewTitleRightText = null;
        target.webviewTitleRightLin = null;
        target.webviewTitleTopView = null;
        target.webviewTitleAll = null;

        // The listeners hold the target, so they are removed as well.
        viewBtnDrpClose.setOnClickListener(null);
        // Each stored view is dropped only after its listener is removed, because the listener
        // still points to the fragment through target.
        viewBtnDrpClose = null;
        viewTvButton.setOnClickListener(null);
        viewTvButton = null;
        viewBtnMainTxt.setOnClickListener(null);
        viewBtnMainTxt = null;
        viewTvShopMainCenter.setOnClickListener(null);
        viewTvShopMainCenter = null;
        viewTvXzdp.setOnClickListener(null);
        viewTvXzdp = null;
        viewBtnMainImg.setOnClickListener(null);
        viewBtnMainImg = null;
        viewIvMainShopCart.setOnClickListener(null);
        viewIvMainShopCart = null;
    }
}
