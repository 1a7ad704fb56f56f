/*
 * Connects PresaleActivity to its layout. The constructor looks up a fixed list of view ids under
 * one root, writes the found views into fields of the activity and, for seven of those ids,
 * installs a listener that calls the activity's single onViewClicked(View). Each clicked view is
 * fetched once as a plain View, cast for its field when it has one, and also kept in a private
 * field of this binding. unbind() reads and clears target first, then nulls every activity field
 * and strips the seven listeners through those kept views. The binding must be built after the
 * layout is in place and unbound at most once; after that the activity's view fields read null.
 */
package com.quaviren.dldp.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaviren.dldp.R;
import com.quaviren.dldp.binner.BannerView;

/**
 * Binds the fields of PresaleActivity and routes clicks on 7 views to onViewClicked(View). A
 * missing id or a view of another type makes the lookup throw; unbind() undoes the binding and may
 * run only once.
 */
public class PresaleActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity: non-null from construction until unbind(), which uses null here as its
     * already-unbound marker.
     */
    private PresaleActivity target;

    // The clicked views, kept so unbind() can remove their listeners.
    private View viewBtnPresaleShare;
    private View viewTvWeikuanEnd;
    private View viewTvGoPresale;
    private View viewBtnMinus;
    private View viewBtnAdd;
    private View viewBtnFinalPayment;
    private View viewBtnPresaleClose;

    @UiThread
    public PresaleActivity_ViewBinding(PresaleActivity target) {
        // The decor view is the lookup root, so the content view must be set before this runs.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * source is the root every id is searched under, so every id below must resolve somewhere
     * inside it.
     */
    @UiThread
    public PresaleActivity_ViewBinding(final PresaleActivity target, View source) {
        // A lookup that throws ends the constructor partway, so fields assigned before it stay set
        // on the activity and no binding object is returned that could unbind them.
        this.target = target;

        // Reused for each clicked view so that one lookup serves the cast, the kept reference for
        // unbind() and the listener.
        View view;
        // findRequiredViewAsType looks the id up under source and casts it. The quoted text
        // appears only in the exception message, so a missing tv_is_self, or a non-TextView there,
        // fails naming field 'tvIsSelf'.
        target.tvIsSelf = Utils.findRequiredViewAsType(source, R.id.tv_is_self, "field 'tvIsSelf'", TextView.class);
        target.bvPresalePic = Utils.findRequiredViewAsType(source, R.id.bv_presale_pic, "field 'bvPresalePic'", BannerView.class);
        target.tvPresaleProName = Utils.findRequiredViewAsType(source, R.id.tv_presale_pro_name, "field 'tvPresaleProName'", TextView.class);
        // Clicked views are first found as a plain View. The description names both the field and
        // the handler, because a missing id breaks both.
        view = Utils.findRequiredView(source, R.id.btn_presale_share, "field 'btnPresaleShare' and method 'onViewClicked'");
        // castView throws if the view under btn_presale_share is not a LinearLayout, and it does
        // so before any listener is attached.
        target.btnPresaleShare = Utils.castView(view, R.id.btn_presale_share, "field 'btnPresaleShare'", LinearLayout.class);
        viewBtnPresaleShare = view;
        // The debouncing listener drops a click that comes before the previous one was handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // p0 is the clicked view. All seven listeners call this same method, so
                // onViewClicked can tell the buttons apart only from this argument.
                target.onViewClicked(p0);
            }
        });
        target.tvPresaleFrontMoney = Utils.findRequiredViewAsType(source, R.id.tv_presale_front_money, "field 'tvPresaleFrontMoney'", TextView.class);
        target.tvPresaleDay = Utils.findRequiredViewAsType(source, R.id.tv_presale_day, "field 'tvPresaleDay'", TextView.class);
        target.tvPresaleHour = Utils.findRequiredViewAsType(source, R.id.tv_presale_hour, "field 'tvPresaleHour'", TextView.class);
        target.tvPresaleMinute = Utils.findRequiredViewAsType(source, R.id.tv_presale_minute, "field 'tvPresaleMinute'", TextView.class);
        target.tvPresaleSecond = Utils.findRequiredViewAsType(source, R.id.tv_presale_second, "field 'tvPresaleSecond'", TextView.class);
        target.tvPresaleTxt = Utils.findRequiredViewAsType(source, R.id.tv_presale_txt, "field 'tvPresaleTxt'", TextView.class);
        target.tvPresaleYsgz = Utils.findRequiredViewAsType(source, R.id.tv_presale_ysgz, "field 'tvPresaleYsgz'", TextView.class);
        target.tvPresale = Utils.findRequiredViewAsType(source, R.id.tv_presale, "field 'tvPresale'", TextView.class);
        target.tvWeikuan = Utils.findRequiredViewAsType(source, R.id.tv_weikuan, "field 'tvWeikuan'", TextView.class);
        target.tvPresaleReserve = Utils.findRequiredViewAsType(source, R.id.tv_presale_reserve, "field 'tvPresaleReserve'", TextView.class);
        target.tvPresaleStock = Utils.findRequiredViewAsType(source, R.id.tv_presale_stock, "field 'tvPresaleStock'", TextView.class);
        target.tvPresaleSpxq = Utils.findRequiredViewAsType(source, R.id.tv_presale_spxq, "field 'tvPresaleSpxq'", TextView.class);
        target.tvPresaleEnd = Utils.findRequiredViewAsType(source, R.id.tv_presale_end, "field 'tvPresaleEnd'", TextView.class);
        target.tvReduceWeikuan = Utils.findRequiredViewAsType(source, R.id.tv_reduce_weikuan, "field 'tvReduceWeikuan'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_weikuan_end, "field 'tvWeikuanEnd' and method 'onViewClicked'");
        target.tvWeikuanEnd = Utils.castView(view, R.id.tv_weikuan_end, "field 'tvWeikuanEnd'", TextView.class);
        viewTvWeikuanEnd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_go_presale, "field 'tvGoPresale' and method 'onViewClicked'");
        target.tvGoPresale = Utils.castView(view, R.id.tv_go_presale, "field 'tvGoPresale'", TextView.class);
        viewTvGoPresale = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.webviewTitleText = Utils.findRequiredViewAsType(source, R.id.webview_title_text, "field 'webviewTitleText'", TextView.class);
        target.wvPresaleDetail = Utils.findRequiredViewAsType(source, R.id.wv_presale_detail, "field 'wvPresaleDetail'", WebView.class);
        target.ivAlertPrealePic = Utils.findRequiredViewAsType(source, R.id.iv_alert_preale_pic, "field 'ivAlertPrealePic'", ImageView.class);
        target.tvAlertPresaleName = Utils.findRequiredViewAsType(source, R.id.tv_alert_presale_name, "field 'tvAlertPresaleName'", TextView.class);
        target.tvAlertZongjia = Utils.findRequiredViewAsType(source, R.id.tv_alert_zongjia, "field 'tvAlertZongjia'", TextView.class);
        target.tvAlertDingjin = Utils.findRequiredViewAsType(source, R.id.tv_alert_dingjin, "field 'tvAlertDingjin'", TextView.class);
        // btn_minus and btn_add follow the same find, cast to ImageView, keep and listen steps,
        // and both route to the shared handler.
        view = Utils.findRequiredView(source, R.id.btn_minus, "field 'btnMinus' and method 'onViewClicked'");
        target.btnMinus = Utils.castView(view, R.id.btn_minus, "field 'btnMinus'", ImageView.class);
        viewBtnMinus = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvAlertPrealeCount = Utils.findRequiredViewAsType(source, R.id.tv_alert_preale_count, "field 'tvAlertPrealeCount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_add, "field 'btnAdd' and method 'onViewClicked'");
        target.btnAdd = Utils.castView(view, R.id.btn_add, "field 'btnAdd'", ImageView.class);
        viewBtnAdd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The field name and its description both use the underscore spelling, so a failure here
        // reports field 'btn_final_payment'.
        view = Utils.findRequiredView(source, R.id.btn_final_payment, "field 'btn_final_payment' and method 'onViewClicked'");
        target.btn_final_payment = Utils.castView(view, R.id.btn_final_payment, "field 'btn_final_payment'", TextView.class);
        viewBtnFinalPayment = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvAlertDaoshoujia = Utils.findRequiredViewAsType(source, R.id.tv_alert_daoshoujia, "field 'tvAlertDaoshoujia'", TextView.class);
        target.llAlertPresaleBuy = Utils.findRequiredViewAsType(source, R.id.ll_alert_presale_buy, "field 'llAlertPresaleBuy'", LinearLayout.class);
        // eplv_property must hold an ExpandableListView or a subclass, or the cast throws.
        target.eplv_property = Utils.findRequiredViewAsType(source, R.id.eplv_property, "field 'eplv_property'", ExpandableListView.class);
        target.tv_presale_desc = Utils.findRequiredViewAsType(source, R.id.tv_presale_desc, "field 'tv_presale_desc'", TextView.class);

        // Views below have a click handler but no field.
        view = Utils.findRequiredView(source, R.id.btn_presale_close, "method 'onViewClicked'");
        // This reference is the only one kept, since btn_presale_close has no activity field;
        // without it unbind() could not detach its listener.
        viewBtnPresaleClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A local copy lets the activity fields still be cleared after this.target is set to null.
        PresaleActivity target = this.target;
        // A second call throws rather than doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before any field write, so if a later step throws, a second unbind()
        // call is still rejected.
        this.target = null;

        // Each assignment drops one of the activity's references into the view tree; activity code
        // that reads these fields after unbind() gets null.
        target.tvIsSelf = null;
        target.bvPresalePic = null;
        target.tvPresaleProName = null;
        target.btnPresaleShare = null;
        target.tvPresaleFrontMoney = null;
        target.tvPresaleDay = null;
        target.tvPresaleHour = null;
        target.tvPresaleMinute = null;
        target.tvPresaleSecond = null;
        target.tvPresaleTxt = null;
        target.tvPresaleYsgz = null;
        target.tvPresale = null;
        target.tvWeikuan = null;
        target.tvPresaleReserve = null;
        target.tvPresaleStock = null;
        target.tvPresaleSpxq = null;
        target.tvPresaleEnd = null;
        target.tvReduceWeikuan = null;
        target.tvWeikuanEnd = null;
        target.tvEmpty = null;
        target.tvGoPresale = null;
        target.webviewTitleText = null;
        target.wvPresaleDetail = null;
        target.ivAlertPrealePic = null;
        target.tvAlertPresaleName = null;
        target.tvAlertZongjia = null;
        target.tvAlertDingjin = null;
        target.btnMinus = null;
        target.tvAlertPrealeCount = null;
        target.btnAdd = null;
        target.btn_final_payment = null;
        target.tvAlertDaoshoujia = null;
        target.llAlertPresaleBuy = null;
        target.eplv_property = null;
        target.tv_presale_desc = null;

        // The listeners hold the target, so they are removed as well.
        viewBtnPresaleShare.setOnClickListener(null);
        // Each kept view is nulled right after its listener is removed, so the binding itself ends
        // up holding no views.
        viewBtnPresaleShare = null;
        viewTvWeikuanEnd.setOnClickListener(null);
        viewTvWeikuanEnd = null;
        viewTvGoPresale.setOnClickListener(null);
        viewTvGoPresale = null;
        viewBtnMinus.setOnClickListener(null);
        viewBtnMinus = null;
        viewBtnAdd.setOnClickListener(null);
        viewBtnAdd = null;
        viewBtnFinalPayment.setOnClickListener(null);
        viewBtnFinalPayment = null;
        // btn_presale_close has no activity field to clear above, so detaching it here is the only
        // cleanup it gets.
        viewBtnPresaleClose.setOnClickListener(null);
        viewBtnPresaleClose = null;
    }
}
