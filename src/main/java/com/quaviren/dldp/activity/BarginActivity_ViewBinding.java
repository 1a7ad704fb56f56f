/*
 * Connects BarginActivity's view fields to the views found by id and sends clicks on five of them
 * to the activity's onViewClicked. The constructor looks up each view in the given source and
 * casts it to the field's type. It also keeps the five clickable views in its own fields. unbind()
 * clears, in order, the target reference, every target field, and then each saved view's click
 * listener.
 */
package com.quaviren.dldp.activity;

import android.view.View;
import android.webkit.WebView;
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
import com.quaviren.dldp.utils.view.MyProgressBar;
import com.quaviren.dldp.xrecyclerview.MyRecyclerView;

/**
 * Binds the fields of BarginActivity and routes clicks on 5 views to onViewClicked(View). A
 * missing id or a view of another type makes the lookup throw; unbind() undoes the binding and may
 * run only once.
 */
public class BarginActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind(), which uses null as its already-unbound
     * marker.
     */
    private BarginActivity target;

    // The clicked views, kept so unbind() can remove their listeners.
    private View viewBtnGray;
    private View viewBtnColor;
    private View viewBtnBargainShare;
    private View viewBtnCloseShare;
    private View viewBtnAllKan;

    /**
     * Binds straight from the activity's window with no separate source view.
     */
    @UiThread
    public BarginActivity_ViewBinding(BarginActivity target) {
        // The decor view is the lookup root, so the content view must be set before this runs.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * target is final so that the anonymous listeners can call onViewClicked on it.
     */
    @UiThread
    public BarginActivity_ViewBinding(final BarginActivity target, View source) {
        this.target = target;

        // Reused for each clickable view. It is found as a plain View so the same object can be
        // cast into the field, saved for unbind() and given a listener.
        View view;
        target.ll_countdown = Utils.findRequiredViewAsType(source, R.id.ll_countdown, "field 'll_countdown'", LinearLayout.class);
        target.llBackColor = Utils.findRequiredViewAsType(source, R.id.ll_back_color, "field 'llBackColor'", LinearLayout.class);
        // The description names both the field and the method, so a failed lookup reports both
        // uses of this id.
        view = Utils.findRequiredView(source, R.id.btn_gray, "field 'btnGray' and method 'onViewClicked'");
        // castView checks the type after the lookup, so a btn_gray that is not a TextView throws
        // here.
        target.btnGray = Utils.castView(view, R.id.btn_gray, "field 'btnGray'", TextView.class);
        viewBtnGray = view;
        // The debouncing listener drops a click that comes before the previous one was handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All five clickable views call this same method with the clicked view, so the
                // activity has to tell them apart from that view.
                target.onViewClicked(p0);
            }
        });
        // btn_color follows the same steps as btn_gray: find, cast, save and add a listener.
        view = Utils.findRequiredView(source, R.id.btn_color, "field 'btnColor' and method 'onViewClicked'");
        target.btnColor = Utils.castView(view, R.id.btn_color, "field 'btnColor'", TextView.class);
        viewBtnColor = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views without a listener use findRequiredViewAsType, which finds and casts in a single
        // step.
        target.tvBargainProName = Utils.findRequiredViewAsType(source, R.id.tv_bargain_pro_name, "field 'tvBargainProName'", TextView.class);
        target.tvSurplus = Utils.findRequiredViewAsType(source, R.id.tv_surplus, "field 'tvSurplus'", TextView.class);
        target.tvPirceOriginal = Utils.findRequiredViewAsType(source, R.id.tv_pirce_original, "field 'tvPirceOriginal'", TextView.class);
        target.tvNowPirce = Utils.findRequiredViewAsType(source, R.id.tv_now_pirce, "field 'tvNowPirce'", TextView.class);
        // pbPrice, rvTuanIcon and bvBarginPic use project view classes, so the layout must declare
        // those types at these ids.
        target.pbPrice = Utils.findRequiredViewAsType(source, R.id.pb_price, "field 'pbPrice'", MyProgressBar.class);
        target.rlKanTeam = Utils.findRequiredViewAsType(source, R.id.rl_kan_team, "field 'rlKanTeam'", RelativeLayout.class);
        target.tvBargainWfsm = Utils.findRequiredViewAsType(source, R.id.tv_bargain_wfsm, "field 'tvBargainWfsm'", TextView.class);
        target.rvTuanIcon = Utils.findRequiredViewAsType(source, R.id.rv_tuan_icon, "field 'rvTuanIcon'", MyRecyclerView.class);
        target.tvBarginDay = Utils.findRequiredViewAsType(source, R.id.tv_bargin_day, "field 'tvBarginDay'", TextView.class);
        target.tvBarginHour = Utils.findRequiredViewAsType(source, R.id.tv_bargin_hour, "field 'tvBarginHour'", TextView.class);
        target.tvBarginMinute = Utils.findRequiredViewAsType(source, R.id.tv_bargin_minute, "field 'tvBarginMinute'", TextView.class);
        target.tvBarginSecond = Utils.findRequiredViewAsType(source, R.id.tv_bargin_second, "field 'tvBarginSecond'", TextView.class);
        target.bvBarginPic = Utils.findRequiredViewAsType(source, R.id.bv_bargin_pic, "field 'bvBarginPic'", BannerView.class);
        target.wvBargainDetail = Utils.findRequiredViewAsType(source, R.id.wv_bargain_detail, "field 'wvBargainDetail'", WebView.class);
        target.tvPirceBaseline = Utils.findRequiredViewAsType(source, R.id.tv_pirce_baseline, "field 'tvPirceBaseline'", TextView.class);
        target.tvKanTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_kan_title1, "field 'tvKanTitle1'", TextView.class);
        target.tvKanTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_kan_title2, "field 'tvKanTitle2'", TextView.class);
        target.tvKanNum = Utils.findRequiredViewAsType(source, R.id.tv_kan_num, "field 'tvKanNum'", TextView.class);
        target.tvSelfKanNum = Utils.findRequiredViewAsType(source, R.id.tv_self_kan_num, "field 'tvSelfKanNum'", TextView.class);
        // btn_bargain_share follows the same find, cast, save and listen steps.
        view = Utils.findRequiredView(source, R.id.btn_bargain_share, "field 'btnBargainShare' and method 'onViewClicked'");
        target.btnBargainShare = Utils.castView(view, R.id.btn_bargain_share, "field 'btnBargainShare'", TextView.class);
        viewBtnBargainShare = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_close_share, "field 'btnCloseShare' and method 'onViewClicked'");
        // Unlike the other clickable views, which are TextViews, btnCloseShare is bound as a
        // RelativeLayout.
        target.btnCloseShare = Utils.castView(view, R.id.btn_close_share, "field 'btnCloseShare'", RelativeLayout.class);
        viewBtnCloseShare = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
        target.tvKanTitle3 = Utils.findRequiredViewAsType(source, R.id.tv_kan_title3, "field 'tvKanTitle3'", TextView.class);
        target.tvKanTitle4 = Utils.findRequiredViewAsType(source, R.id.tv_kan_title4, "field 'tvKanTitle4'", TextView.class);
        target.webviewTitleText = Utils.findRequiredViewAsType(source, R.id.webview_title_text, "field 'webviewTitleText'", TextView.class);
        // btn_all_kan is the fifth and last clickable view; the next field has no listener.
        view = Utils.findRequiredView(source, R.id.btn_all_kan, "field 'btnAllKan' and method 'onViewClicked'");
        target.btnAllKan = Utils.castView(view, R.id.btn_all_kan, "field 'btnAllKan'", TextView.class);
        viewBtnAllKan = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvIsSelf = Utils.findRequiredViewAsType(source, R.id.tv_is_self, "field 'tvIsSelf'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied into a local so that the check and the clearing both work on one value.
        BarginActivity target = this.target;
        // A second call throws rather than doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so any later call stops at the check above.
        this.target = null;

        // Nulling every view field means the activity keeps no view references after unbinding.
        target.ll_countdown = null;
        target.llBackColor = null;
        target.btnGray = null;
        target.btnColor = null;
        target.tvBargainProName = null;
        target.tvSurplus = null;
        target.tvPirceOriginal = null;
        target.tvNowPirce = null;
        target.pbPrice = null;
        target.rlKanTeam = null;
        target.tvBargainWfsm = null;
        target.rvTuanIcon = null;
        target.tvBarginDay = null;
        target.tvBarginHour = null;
        target.tvBarginMinute = null;
        target.tvBarginSecond = null;
        target.bvBarginPic = null;
        target.wvBargainDetail = null;
        target.tvPirceBaseline = null;
        target.tvKanTitle1 = null;
        target.tvKanTitle2 = null;
        target.tvKanNum = null;
        target.tvSelfKanNum = null;
        target.btnBargainShare = null;
        target.btnCloseShare = null;
        target.tvEmpty = null;
        target.tvKanTitle3 = null;
        target.tvKanTitle4 = null;
        target.webviewTitleText = null;
        target.btnAllKan = null;
        target.tvIsSelf = null;

        // The listeners hold the target, so they are removed as well.
        viewBtnGray.setOnClickListener(null);
        // The saved reference is dropped too, so this binding object keeps no view alive.
        viewBtnGray = null;
        // These saved views are all set in the constructor, so none of them is null here on a
        // first call.
        viewBtnColor.setOnClickListener(null);
        viewBtnColor = null;
        viewBtnBargainShare.setOnClickListener(null);
        viewBtnBargainShare = null;
        viewBtnCloseShare.setOnClickListener(null);
        viewBtnCloseShare = null;
        viewBtnAllKan.setOnClickListener(null);
        viewBtnAllKan = null;
    }
}
