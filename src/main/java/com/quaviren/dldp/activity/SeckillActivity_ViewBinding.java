/*
 * Connects SeckillActivity to its layout. Each listed id is looked up under one root and written
 * to an activity field, and five of those views get a listener that forwards the click to
 * onViewClicked(View). The clicked views are also kept in private fields, which unbind() uses to
 * strip the listeners after it has cleared target and nulled every activity field. Lookups run in
 * source order and stop at the first missing or mistyped view. The binding expects the layout to
 * be set before construction and allows one unbind().
 */
package com.quaviren.dldp.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ExpandableListView;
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
import com.quaviren.dldp.binner.BannerView;

/**
 * Binds the fields of SeckillActivity and routes clicks on 5 views to onViewClicked(View). A
 * missing id or a view of another type makes the lookup throw; unbind() undoes the binding and may
 * run only once.
 */
public class SeckillActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity; unbind() sets it to null and treats null as already unbound.
     */
    private SeckillActivity target;

    // The clicked views, kept so unbind() can remove their listeners.
    private View viewBtnBuy;
    private View viewLlShareKill;
    private View viewBtnMinus2;
    private View viewBtnAdd2;
    private View viewBtnClose2;

    @UiThread
    public SeckillActivity_ViewBinding(SeckillActivity target) {
        // The decor view is the lookup root, so the content view must be set before this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SeckillActivity_ViewBinding(final SeckillActivity target, View source) {
        this.target = target;

        // Holds each clicked view's raw lookup so that one instance is cast, kept and given a
        // listener.
        View view;
        // bvSkillPic must be this app's BannerView or a subclass; anything else under bv_skill_pic
        // throws.
        target.bvSkillPic = Utils.findRequiredViewAsType(source, R.id.bv_skill_pic, "field 'bvSkillPic'", BannerView.class);
        target.tvIsSelf = Utils.findRequiredViewAsType(source, R.id.tv_is_self, "field 'tvIsSelf'", TextView.class);
        target.tvIsStart = Utils.findRequiredViewAsType(source, R.id.tv_is_start, "field 'tvIsStart'", TextView.class);
        target.tvCountDown = Utils.findRequiredViewAsType(source, R.id.tv_count_down, "field 'tvCountDown'", TextView.class);
        target.tvProName = Utils.findRequiredViewAsType(source, R.id.tv_pro_name, "field 'tvProName'", TextView.class);
        target.tvPriceNew = Utils.findRequiredViewAsType(source, R.id.tv_price_new, "field 'tvPriceNew'", TextView.class);
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
        // btn_buy is looked up once and serves both the field and the click handler.
        view = Utils.findRequiredView(source, R.id.btn_buy, "field 'btnBuy' and method 'onViewClicked'");
        // Throws if btn_buy is not a Button, and in that case no listener is ever attached to it.
        target.btnBuy = Utils.castView(view, R.id.btn_buy, "field 'btnBuy'", Button.class);
        viewBtnBuy = view;
        // The debouncing listener drops a click that comes before the previous one was handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every listener here calls the same handler with the clicked view, which is the
                // only way onViewClicked can tell the five apart.
                target.onViewClicked(p0);
            }
        });
        target.rlSeckillBar = Utils.findRequiredViewAsType(source, R.id.rl_seckill_bar, "field 'rlSeckillBar'", RelativeLayout.class);
        // ll_share_kill must be a LinearLayout for the cast to pass.
        view = Utils.findRequiredView(source, R.id.ll_share_kill, "field 'llShareKill' and method 'onViewClicked'");
        target.llShareKill = Utils.castView(view, R.id.ll_share_kill, "field 'llShareKill'", LinearLayout.class);
        viewLlShareKill = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTwxq = Utils.findRequiredViewAsType(source, R.id.tv_twxq, "field 'tvTwxq'", TextView.class);
        target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
        target.tvPriceOld = Utils.findRequiredViewAsType(source, R.id.tv_price_old, "field 'tvPriceOld'", TextView.class);
        // wvKillDetail needs a WebView under wv_kill_detail; a missing one ends binding here.
        target.wvKillDetail = Utils.findRequiredViewAsType(source, R.id.wv_kill_detail, "field 'wvKillDetail'", WebView.class);
        target.llAlertBuy2 = Utils.findRequiredViewAsType(source, R.id.ll_alert_buy2, "field 'llAlertBuy2'", LinearLayout.class);
        target.ivAlertPic2 = Utils.findRequiredViewAsType(source, R.id.iv_alert_pic2, "field 'ivAlertPic2'", ImageView.class);
        target.tvAlertProName = Utils.findRequiredViewAsType(source, R.id.tv_alert_pro_name, "field 'tvAlertProName'", TextView.class);
        target.tvAlertPrice2 = Utils.findRequiredViewAsType(source, R.id.tv_alert_price2, "field 'tvAlertPrice2'", TextView.class);
        target.tvAlertQuantity2 = Utils.findRequiredViewAsType(source, R.id.tv_alert_quantity2, "field 'tvAlertQuantity2'", TextView.class);
        target.tvAlertLimit = Utils.findRequiredViewAsType(source, R.id.tv_alert_limit, "field 'tvAlertLimit'", TextView.class);
        // btn_minus2 and btn_add2 are both cast to ImageView and both route to the shared handler.
        view = Utils.findRequiredView(source, R.id.btn_minus2, "field 'btnMinus2' and method 'onViewClicked'");
        target.btnMinus2 = Utils.castView(view, R.id.btn_minus2, "field 'btnMinus2'", ImageView.class);
        viewBtnMinus2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvAlertCount2 = Utils.findRequiredViewAsType(source, R.id.tv_alert_count2, "field 'tvAlertCount2'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_add2, "field 'btnAdd2' and method 'onViewClicked'");
        target.btnAdd2 = Utils.castView(view, R.id.btn_add2, "field 'btnAdd2'", ImageView.class);
        viewBtnAdd2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.eplvProperty2 = Utils.findRequiredViewAsType(source, R.id.eplv_property2, "field 'eplvProperty2'", ExpandableListView.class);
        // btn_close2 skips castView because the field takes the plain View, so any view type under
        // this id binds without a type check.
        view = Utils.findRequiredView(source, R.id.btn_close2, "field 'btnClose2' and method 'onViewClicked'");
        target.btnClose2 = view;
        viewBtnClose2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // webview_title_text is bound last, as a plain field with no click handler.
        target.webviewTitleText = Utils.findRequiredViewAsType(source, R.id.webview_title_text, "field 'webviewTitleText'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // A local copy keeps the activity reachable after this.target is cleared.
        SeckillActivity target = this.target;
        // A second call throws rather than doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so a repeated unbind() throws even if an earlier call stopped partway.
        this.target = null;

        // Every field set in the constructor is nulled, btnClose2 included.
        target.bvSkillPic = null;
        target.tvIsSelf = null;
        target.tvIsStart = null;
        target.tvCountDown = null;
        target.tvProName = null;
        target.tvPriceNew = null;
        target.tvCount = null;
        target.btnBuy = null;
        target.rlSeckillBar = null;
        target.llShareKill = null;
        target.tvTwxq = null;
        target.tvEmpty = null;
        target.tvPriceOld = null;
        target.wvKillDetail = null;
        target.llAlertBuy2 = null;
        target.ivAlertPic2 = null;
        target.tvAlertProName = null;
        target.tvAlertPrice2 = null;
        target.tvAlertQuantity2 = null;
        target.tvAlertLimit = null;
        target.btnMinus2 = null;
        target.tvAlertCount2 = null;
        target.btnAdd2 = null;
        target.eplvProperty2 = null;
        target.btnClose2 = null;
        target.webviewTitleText = null;

        // The listeners hold the target, so they are removed as well.
        viewBtnBuy.setOnClickListener(null);
        // Each kept view is dropped right after its listener is removed.
        viewBtnBuy = null;
        viewLlShareKill.setOnClickListener(null);
        viewLlShareKill = null;
        viewBtnMinus2.setOnClickListener(null);
        viewBtnMinus2 = null;
        viewBtnAdd2.setOnClickListener(null);
        viewBtnAdd2 = null;
        viewBtnClose2.setOnClickListener(null);
        viewBtnClose2 = null;
    }
}
