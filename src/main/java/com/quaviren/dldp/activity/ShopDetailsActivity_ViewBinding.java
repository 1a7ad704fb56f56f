/*
 * Connects ShopDetailsActivity's view fields to the views with matching ids under a given root,
 * and routes clicks on six of those views to its onViewClicked. The constructor looks up and casts
 * each view, so a missing id or a wrong view type fails at bind time with a message naming the
 * field. unbind undoes all of it. It nulls the activity's fields first, then clears the listeners
 * through the views kept in this class's own fields.
 */
package com.quaviren.dldp.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaviren.dldp.R;
import com.quaviren.dldp.utils.CircularImage;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShopDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind is detected.
     */
    private ShopDetailsActivity target;

    /**
     * Clickable views are kept only so unbind can remove their listeners after the activity's
     * fields have been nulled.
     */
    private View rlShopMainTopView;
    private View tvButtonView;
    private View btnDrpCloseView;
    private View ivMainShopCartView;
    private View btnMainImgView;
    private View btnMainTxtView;

    public ShopDetailsActivity_ViewBinding(ShopDetailsActivity activity) {
        // Binds against the window's decor view, so the content layout must be set before this
        // constructor runs.
        this(activity, activity.getWindow().getDecorView());
    }

    public ShopDetailsActivity_ViewBinding(final ShopDetailsActivity target, View source) {
        this.target = target;

        target.webviewTitleText = Utils.findRequiredViewAsType(source, R.id.webview_title_text, "field 'webviewTitleText'", TextView.class);
        target.ivShopMainLogo = Utils.findRequiredViewAsType(source, R.id.iv_shop_main_logo, "field 'ivShopMainLogo'", CircularImage.class);
        target.tvShopMainName = Utils.findRequiredViewAsType(source, R.id.tv_shop_main_name, "field 'tvShopMainName'", TextView.class);
        target.tvShopMainCenter = Utils.findRequiredViewAsType(source, R.id.tv_shop_main_center, "field 'tvShopMainCenter'", TextView.class);
        // A view with a click binding is found once, cast for its field and kept for unbind; the
        // error message names both the field and the method.
        View view = Utils.findRequiredView(source, R.id.rl_shop_main_top, "field 'rlShopMainTop' and method 'onViewClicked'");
        target.rlShopMainTop = Utils.castView(view, R.id.rl_shop_main_top, "field 'rlShopMainTop'", RelativeLayout.class);
        rlShopMainTopView = view;
        // DebouncingOnClickListener ignores further clicks until its re-enable runs on the main
        // thread, so a rapid double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // Views without a click binding are looked up and cast in one call.
        target.llShopContainer = Utils.findRequiredViewAsType(source, R.id.ll_shop_container, "field 'llShopContainer'", LinearLayout.class);
        target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SmartRefreshLayout.class);
        target.ivAvtar = Utils.findRequiredViewAsType(source, R.id.iv_avtar, "field 'ivAvtar'", CircularImage.class);
        target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tvMsg'", TextView.class);
        View view2 = Utils.findRequiredView(source, R.id.tv_button, "field 'tvButton' and method 'onViewClicked'");
        target.tvButton = Utils.castView(view2, R.id.tv_button, "field 'tvButton'", TextView.class);
        tvButtonView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        View view3 = Utils.findRequiredView(source, R.id.btn_drp_close, "field 'btnDrpClose' and method 'onViewClicked'");
        target.btnDrpClose = Utils.castView(view3, R.id.btn_drp_close, "field 'btnDrpClose'", TextView.class);
        btnDrpCloseView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.rlDropData = Utils.findRequiredViewAsType(source, R.id.rl_dropData, "field 'rlDropData'", RelativeLayout.class);
        View view4 = Utils.findRequiredView(source, R.id.iv_main_shopCart, "field 'ivMainShopCart' and method 'onViewClicked'");
        target.ivMainShopCart = Utils.castView(view4, R.id.iv_main_shopCart, "field 'ivMainShopCart'", ImageView.class);
        ivMainShopCartView = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        View view5 = Utils.findRequiredView(source, R.id.btn_main_img, "field 'btnMainImg' and method 'onViewClicked'");
        target.btnMainImg = Utils.castView(view5, R.id.btn_main_img, "field 'btnMainImg'", ImageView.class);
        btnMainImgView = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        View view6 = Utils.findRequiredView(source, R.id.btn_main_txt, "field 'btnMainTxt' and method 'onViewClicked'");
        target.btnMainTxt = Utils.castView(view6, R.id.btn_main_txt, "field 'btnMainTxt'", TextView.class);
        btnMainTxtView = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        ShopDetailsActivity target = this.target;
        if (target == null) {
            // Reached on a second unbind, since the first one set target to null.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.webviewTitleText = null;
        target.ivShopMainLogo = null;
        target.tvShopMainName = null;
        target.tvShopMainCenter = null;
        target.rlShopMainTop = null;
        target.llShopContainer = null;
        target.swipeRefresh = null;
        target.ivAvtar = null;
        target.tvMsg = null;
        target.tvButton = null;
        target.btnDrpClose = null;
        target.rlDropData = null;
        target.ivMainShopCart = null;
        target.btnMainImg = null;
        target.btnMainTxt = null;

        // The anonymous listeners capture target, so they are removed to stop the views from
        // keeping a reference to the activity.
        rlShopMainTopView.setOnClickListener(null);
        rlShopMainTopView = null;
        tvButtonView.setOnClickListener(null);
        tvButtonView = null;
        btnDrpCloseView.setOnClickListener(null);
        btnDrpCloseView = null;
        ivMainShopCartView.setOnClickListener(null);
        ivMainShopCartView = null;
        btnMainImgView.setOnClickListener(null);
        btnMainImgView = null;
        btnMainTxtView.setOnClickListener(null);
        btnMainTxtView = null;
    }
}
