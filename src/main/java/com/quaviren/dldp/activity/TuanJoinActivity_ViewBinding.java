/*
 * Connects a TuanJoinActivity to the views of its layout in one pass. The two-argument constructor
 * finds each id under a root view, casts it to the class named in the call, assigns it to the
 * activity, and gives the clickable views a listener that forwards to onViewClicked. unbind()
 * clears every assigned field and removes those listeners, using the saved views instead of
 * looking the ids up again. Lookups run top to bottom, so an exception on one id leaves the
 * earlier fields and listeners already set on the activity.
 */
package com.quaviren.dldp.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaviren.dldp.R;
import com.quaviren.dldp.utils.CircularImage;

/**
 * Binds the fields of TuanJoinActivity and routes clicks on 12 views to onViewClicked(View). A
 * missing id or a view of another type makes the lookup throw; unbind() undoes the binding and may
 * run only once.
 */
public class TuanJoinActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity from construction until unbind(), which treats null here as a second
     * call.
     */
    private TuanJoinActivity target;

    // The clicked views, kept so unbind() can remove their listeners.
    private View viewBtnTeamPeople;
    private View viewBtnLaren;
    private View viewBtnCantuan;
    private View viewBtnTuanDesc;
    private View viewBtnTuanTabProDesc;
    private View viewBtnTuanTabJoinDesc;
    private View viewBtnAlertTuanTeamClose;
    private View viewBtnClose;
    private View viewBtnMinus;
    private View viewBtnAdd;
    private View viewBtnAlertGobuy;
    private View viewBtnAlertTuanDescClose;

    /**
     * Runs on the main thread, like the two-argument constructor it delegates to.
     */
    @UiThread
    public TuanJoinActivity_ViewBinding(TuanJoinActivity target) {
        // The decor view is the lookup root, so the content view must be set before this runs.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * A caller can pass a root other than the decor view, as long as every required id lies under
     * it. target is final so each anonymous listener can capture it.
     */
    @UiThread
    public TuanJoinActivity_ViewBinding(final TuanJoinActivity target, View source) {
        this.target = target;

        View view;
        // A lookup throws when the id is missing or the view is not of the named class; the quoted
        // text identifies the field in that message.
        target.webviewTitleText = Utils.findRequiredViewAsType(source, R.id.webview_title_text, "field 'webviewTitleText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_team_people, "field 'btnTeamPeople' and method 'onViewClicked'");
        // btn_team_people is cast to RelativeLayout, a clickable container rather than a button,
        // so the layout must keep that class.
        target.btnTeamPeople = Utils.castView(view, R.id.btn_team_people, "field 'btnTeamPeople'", RelativeLayout.class);
        viewBtnTeamPeople = view;
        // The debouncing listener drops a click that comes before the previous one was handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Each listener passes the clicked view on, so onViewClicked must branch on its
                // id.
                target.onViewClicked(p0);
            }
        });
        target.tvTuanTypeTitle = Utils.findRequiredViewAsType(source, R.id.tv_tuan_type_title, "field 'tvTuanTypeTitle'", TextView.class);
        // ivUserIcon and ivAlertTuanTeamTuanzhangIcon both require CircularImage in the layout; a
        // plain ImageView there would fail the cast.
        target.ivUserIcon = Utils.findRequiredViewAsType(source, R.id.iv_user_icon, "field 'ivUserIcon'", CircularImage.class);
        target.tvTuanHasPerson = Utils.findRequiredViewAsType(source, R.id.tv_tuan_has_person, "field 'tvTuanHasPerson'", TextView.class);
        target.tvTuanLackPeople = Utils.findRequiredViewAsType(source, R.id.tv_tuan_lack_people, "field 'tvTuanLackPeople'", TextView.class);
        target.ivTuanProPic = Utils.findRequiredViewAsType(source, R.id.iv_tuan_pro_pic, "field 'ivTuanProPic'", ImageView.class);
        target.tvTuanProName = Utils.findRequiredViewAsType(source, R.id.tv_tuan_pro_name, "field 'tvTuanProName'", TextView.class);
        target.tvTuanProPrice = Utils.findRequiredViewAsType(source, R.id.tv_tuan_pro_price, "field 'tvTuanProPrice'", TextView.class);
        target.tvTuanProQuantity = Utils.findRequiredViewAsType(source, R.id.tv_tuan_pro_quantity, "field 'tvTuanProQuantity'", TextView.class);
        target.tvTuanzhang = Utils.findRequiredViewAsType(source, R.id.tv_tuanzhang, "field 'tvTuanzhang'", TextView.class);
        // Find and cast are split for clicked views because the uncast View is needed again, both
        // for the listener here and for its removal in unbind().
        view = Utils.findRequiredView(source, R.id.btn_laren, "field 'btnLaren' and method 'onViewClicked'");
        target.btnLaren = Utils.castView(view, R.id.btn_laren, "field 'btnLaren'", TextView.class);
        viewBtnLaren = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_cantuan, "field 'btnCantuan' and method 'onViewClicked'");
        target.btnCantuan = Utils.castView(view, R.id.btn_cantuan, "field 'btnCantuan'", TextView.class);
        viewBtnCantuan = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_tuan_desc, "field 'btnTuanDesc' and method 'onViewClicked'");
        // btn_tuan_desc is cast to LinearLayout, another clickable container.
        target.btnTuanDesc = Utils.castView(view, R.id.btn_tuan_desc, "field 'btnTuanDesc'", LinearLayout.class);
        viewBtnTuanDesc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The two tab views share onViewClicked with the rest and differ only by id.
        view = Utils.findRequiredView(source, R.id.btn_tuan_tab_pro_desc, "field 'btnTuanTabProDesc' and method 'onViewClicked'");
        target.btnTuanTabProDesc = Utils.castView(view, R.id.btn_tuan_tab_pro_desc, "field 'btnTuanTabProDesc'", TextView.class);
        viewBtnTuanTabProDesc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_tuan_tab_join_desc, "field 'btnTuanTabJoinDesc' and method 'onViewClicked'");
        target.btnTuanTabJoinDesc = Utils.castView(view, R.id.btn_tuan_tab_join_desc, "field 'btnTuanTabJoinDesc'", TextView.class);
        viewBtnTuanTabJoinDesc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
        // wv_tuan_desc must be a WebView.
        target.wvTuanDesc = Utils.findRequiredViewAsType(source, R.id.wv_tuan_desc, "field 'wvTuanDesc'", WebView.class);
        target.tvAlertTuanTeamTuanzhang = Utils.findRequiredViewAsType(source, R.id.tv_alert_tuan_team_tuanzhang, "field 'tvAlertTuanTeamTuanzhang'", TextView.class);
        target.ivAlertTuanTeamTuanzhangIcon = Utils.findRequiredViewAsType(source, R.id.iv_alert_tuan_team_tuanzhang_icon, "field 'ivAlertTuanTeamTuanzhangIcon'", CircularImage.class);
        target.tvAlertTuanTeamTuanzhangName = Utils.findRequiredViewAsType(source, R.id.tv_alert_tuan_team_tuanzhang_name, "field 'tvAlertTuanTeamTuanzhangName'", TextView.class);
        target.tvAlertTuanTeamTuanzhangTime = Utils.findRequiredViewAsType(source, R.id.tv_alert_tuan_team_tuanzhang_time, "field 'tvAlertTuanTeamTuanzhangTime'", TextView.class);
        target.rvAlertTuanTeam = Utils.findRequiredViewAsType(source, R.id.rv_alert_tuan_team, "field 'rvAlertTuanTeam'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.btn_alert_tuan_team_close, "field 'btnAlertTuanTeamClose' and method 'onViewClicked'");
        // Assigned without castView, so btn_alert_tuan_team_close may be any view class. btn_close
        // and btn_alert_tuan_desc_close below are bound the same way.
        target.btnAlertTuanTeamClose = view;
        viewBtnAlertTuanTeamClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llAlertTuanTeam = Utils.findRequiredViewAsType(source, R.id.ll_alert_tuan_team, "field 'llAlertTuanTeam'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_close, "field 'btnClose' and method 'onViewClicked'");
        target.btnClose = view;
        viewBtnClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTuanAlertTitle = Utils.findRequiredViewAsType(source, R.id.tv_tuan_alert_title, "field 'tvTuanAlertTitle'", TextView.class);
        target.ivAlertPic = Utils.findRequiredViewAsType(source, R.id.iv_alert_pic, "field 'ivAlertPic'", ImageView.class);
        target.tvAlertName = Utils.findRequiredViewAsType(source, R.id.tv_alert_name, "field 'tvAlertName'", TextView.class);
        target.tvAlertPrice = Utils.findRequiredViewAsType(source, R.id.tv_alert_price, "field 'tvAlertPrice'", TextView.class);
        target.tvAlertQuantity = Utils.findRequiredViewAsType(source, R.id.tv_alert_quantity, "field 'tvAlertQuantity'", TextView.class);
        target.tvAlertLimit = Utils.findRequiredViewAsType(source, R.id.tv_alert_limit, "field 'tvAlertLimit'", TextView.class);
        // The property list must be an ExpandableListView.
        target.eplvProperty = Utils.findRequiredViewAsType(source, R.id.eplv_property, "field 'eplvProperty'", ExpandableListView.class);
        view = Utils.findRequiredView(source, R.id.btn_minus, "field 'btnMinus' and method 'onViewClicked'");
        // btn_minus and btn_add each get both a field, as an ImageView, and a listener.
        target.btnMinus = Utils.castView(view, R.id.btn_minus, "field 'btnMinus'", ImageView.class);
        viewBtnMinus = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Lookup order has no effect on the result, except on which missing id is reported first.
        target.etAlertNumber = Utils.findRequiredViewAsType(source, R.id.et_alert_number, "field 'etAlertNumber'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_add, "field 'btnAdd' and method 'onViewClicked'");
        target.btnAdd = Utils.castView(view, R.id.btn_add, "field 'btnAdd'", ImageView.class);
        viewBtnAdd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_alert_gobuy, "field 'btnAlertGobuy' and method 'onViewClicked'");
        target.btnAlertGobuy = Utils.castView(view, R.id.btn_alert_gobuy, "field 'btnAlertGobuy'", Button.class);
        viewBtnAlertGobuy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvAlertTuanDesc = Utils.findRequiredViewAsType(source, R.id.tv_alert_tuan_desc, "field 'tvAlertTuanDesc'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_alert_tuan_desc_close, "field 'btnAlertTuanDescClose' and method 'onViewClicked'");
        target.btnAlertTuanDescClose = view;
        viewBtnAlertTuanDescClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llAlertTuanDesc = Utils.findRequiredViewAsType(source, R.id.ll_alert_tuan_desc, "field 'llAlertTuanDesc'", LinearLayout.class);
        // llAlertTuan is bound to ll_alert_buy; the id, not the field name, must match the layout.
        target.llAlertTuan = Utils.findRequiredViewAsType(source, R.id.ll_alert_buy, "field 'llAlertTuan'", LinearLayout.class);
        target.tvAlertTuanDescTitle = Utils.findRequiredViewAsType(source, R.id.tv_alert_tuan_desc_title, "field 'tvAlertTuanDescTitle'", TextView.class);
        target.tvAlertDesc = Utils.findRequiredViewAsType(source, R.id.tv_alert_desc, "field 'tvAlertDesc'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // A local copy lets the fields be cleared through it after this.target is nulled.
        TuanJoinActivity target = this.target;
        // A second call throws rather than doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // After this line the binding holds no reference to the activity.
        this.target = null;

        // Every field assigned in the constructor is set back to null, including the raw View
        // fields, so activity code running afterwards must not use them.
        target.webviewTitleText = null;
        target.btnTeamPeople = null;
        target.tvTuanTypeTitle = null;
        target.ivUserIcon = null;
        target.tvTuanHasPerson = null;
        target.tvTuanLackPeople = null;
        target.ivTuanProPic = null;
        target.tvTuanProName = null;
        target.tvTuanProPrice = null;
        target.tvTuanProQuantity = null;
        target.tvTuanzhang = null;
        target.btnLaren = null;
        target.btnCantuan = null;
        target.btnTuanDesc = null;
        target.btnTuanTabProDesc = null;
        target.btnTuanTabJoinDesc = null;
        target.tvEmpty = null;
        target.wvTuanDesc = null;
        target.tvAlertTuanTeamTuanzhang = null;
        target.ivAlertTuanTeamTuanzhangIcon = null;
        target.tvAlertTuanTeamTuanzhangName = null;
        target.tvAlertTuanTeamTuanzhangTime = null;
        target.rvAlertTuanTeam = null;
        target.btnAlertTuanTeamClose = null;
        target.llAlertTuanTeam = null;
        target.btnClose = null;
        target.tvTuanAlertTitle = null;
        target.ivAlertPic = null;
        target.tvAlertName = null;
        target.tvAlertPrice = null;
        target.tvAlertQuantity = null;
        target.tvAlertLimit = null;
        target.eplvProperty = null;
        // btnMinus and btnAdd are fields here, so they are cleared as well as losing their
        // listeners below.
        target.btnMinus = null;
        target.etAlertNumber = null;
        target.btnAdd = null;
        target.btnAlertGobuy = null;
        target.tvAlertTuanDesc = null;
        target.btnAlertTuanDescClose = null;
        target.llAlertTuanDesc = null;
        target.llAlertTuan = null;
        target.tvAlertTuanDescTitle = null;
        target.tvAlertDesc = null;

        // The listeners hold the target, so they are removed as well.
        viewBtnTeamPeople.setOnClickListener(null);
        // Each saved view is nulled right after its listener is removed, so the binding holds no
        // views once unbind() returns.
        viewBtnTeamPeople = null;
        viewBtnLaren.setOnClickListener(null);
        viewBtnLaren = null;
        viewBtnCantuan.setOnClickListener(null);
        viewBtnCantuan = null;
        viewBtnTuanDesc.setOnClickListener(null);
        viewBtnTuanDesc = null;
        viewBtnTuanTabProDesc.setOnClickListener(null);
        viewBtnTuanTabProDesc = null;
        viewBtnTuanTabJoinDesc.setOnClickListener(null);
        viewBtnTuanTabJoinDesc = null;
        viewBtnAlertTuanTeamClose.setOnClickListener(null);
        viewBtnAlertTuanTeamClose = null;
        viewBtnClose.setOnClickListener(null);
        viewBtnClose = null;
        viewBtnMinus.setOnClickListener(null);
        viewBtnMinus = null;
        viewBtnAdd.setOnClickListener(null);
        viewBtnAdd = null;
        viewBtnAlertGobuy.setOnClickListener(null);
        viewBtnAlertGobuy = null;
        // Every saved view is non-null at this point, since a constructed binding assigned all of
        // them before returning.
        viewBtnAlertTuanDescClose.setOnClickListener(null);
        viewBtnAlertTuanDescClose = null;
    }
}
