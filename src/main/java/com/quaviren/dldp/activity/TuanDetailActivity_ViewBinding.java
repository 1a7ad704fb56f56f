/*
 * Connects a TuanDetailActivity to the views of its layout. The two-argument constructor looks up
 * each id under the given root, stores the typed view in the activity's field and attaches click
 * listeners. unbind() later clears those fields and detaches the listeners, and the binding keeps
 * the target and each clicked view between the two calls. Lookups run in order, so if one throws,
 * the fields and listeners set before it stay in place and no binding is returned.
 */
package com.quaviren.dldp.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaviren.dldp.R;
import com.quaviren.dldp.binner.BannerView;
import com.quaviren.dldp.xrecyclerview.MyRecyclerView;

/**
 * Binds the fields of TuanDetailActivity and routes clicks on 10 views to onViewClicked(View). A
 * missing id or a view of another type makes the lookup throw; unbind() undoes the binding and may
 * run only once.
 */
public class TuanDetailActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind(), which treats null here as its already-unbound
     * mark.
     */
    private TuanDetailActivity target;

    // The clicked views, kept so unbind() can remove their listeners.
    private View viewIvLike;
    private View viewBtnTeamMore;
    private View viewIvShare;
    private View viewTvSpxq;
    private View viewTvPtsm;
    private View viewLlAlertTuanWanted;
    private View viewBtnClose;
    private View viewBtnAlertGobuy;
    private View viewBtnMinus;
    private View viewBtnAdd;

    @UiThread
    public TuanDetailActivity_ViewBinding(TuanDetailActivity target) {
        // The decor view is the lookup root, so the content view must be set before this runs.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * source may be any root that contains every required id. target is final so the anonymous
     * listeners below can capture it.
     */
    @UiThread
    public TuanDetailActivity_ViewBinding(final TuanDetailActivity target, View source) {
        this.target = target;

        View view;
        // Finds and casts in one call. The quoted description names the field in the exception
        // message when the id is absent or the view has another class.
        target.bvSkillPic = Utils.findRequiredViewAsType(source, R.id.bv_skill_pic, "field 'bvSkillPic'", BannerView.class);
        target.tvProName = Utils.findRequiredViewAsType(source, R.id.tv_pro_name, "field 'tvProName'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        // Clicked views are found as a plain View and cast separately, because the uncast view
        // also gets the listener and is kept for unbind(). The description names both uses.
        view = Utils.findRequiredView(source, R.id.iv_like, "field 'ivLike' and method 'onViewClicked'");
        target.ivLike = Utils.castView(view, R.id.iv_like, "field 'ivLike'", ImageView.class);
        viewIvLike = view;
        // The debouncing listener drops a click that comes before the previous one was handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every listener forwards the clicked view itself, so onViewClicked must tell the
                // views apart by their ids.
                target.onViewClicked(p0);
            }
        });
        target.tvSold = Utils.findRequiredViewAsType(source, R.id.tv_sold, "field 'tvSold'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_team_more, "field 'btn_team_more' and method 'onViewClicked'");
        // The class passed to each cast must match the layout; here btn_team_more must be a
        // TextView. Changing the widget in the layout means changing it here too.
        target.btn_team_more = Utils.castView(view, R.id.btn_team_more, "field 'btn_team_more'", TextView.class);
        viewBtnTeamMore = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Two plain RecyclerViews and one MyRecyclerView are bound here; rv_tuan_type must be a
        // MyRecyclerView in the layout.
        target.rvTuanTeamAll = Utils.findRequiredViewAsType(source, R.id.rv_tuan_team_all, "field 'rvTuanTeamAll'", RecyclerView.class);
        target.rv_tuan_team = Utils.findRequiredViewAsType(source, R.id.rv_tuan_team, "field 'rv_tuan_team'", RecyclerView.class);
        target.rvTuanType = Utils.findRequiredViewAsType(source, R.id.rv_tuan_type, "field 'rvTuanType'", MyRecyclerView.class);
        view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onViewClicked'");
        target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
        viewIvShare = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // wv_tuan_detail must be a WebView, or the cast throws.
        target.wvTuanDetail = Utils.findRequiredViewAsType(source, R.id.wv_tuan_detail, "field 'wvTuanDetail'", WebView.class);
        target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_spxq, "field 'tvSpxq' and method 'onViewClicked'");
        target.tvSpxq = Utils.castView(view, R.id.tv_spxq, "field 'tvSpxq'", TextView.class);
        viewTvSpxq = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_ptsm, "field 'tvPtsm' and method 'onViewClicked'");
        target.tvPtsm = Utils.castView(view, R.id.tv_ptsm, "field 'tvPtsm'", TextView.class);
        viewTvPtsm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ll_tuan_team = Utils.findRequiredViewAsType(source, R.id.ll_tuan_team, "field 'll_tuan_team'", LinearLayout.class);
        // The field name and the id differ: llAlertTuan is bound to ll_alert_buy, so a rename must
        // follow the id.
        target.llAlertTuan = Utils.findRequiredViewAsType(source, R.id.ll_alert_buy, "field 'llAlertTuan'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_alert_tuan_wanted, "field 'llAlertTuanWanted' and method 'onViewClicked'");
        target.llAlertTuanWanted = Utils.castView(view, R.id.ll_alert_tuan_wanted, "field 'llAlertTuanWanted'", LinearLayout.class);
        viewLlAlertTuanWanted = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTuanAlertTitle = Utils.findRequiredViewAsType(source, R.id.tv_tuan_alert_title, "field 'tvTuanAlertTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_close, "field 'btnClose' and method 'onViewClicked'");
        // Stored without castView, so the layout may use any view class for btn_close.
        target.btnClose = view;
        viewBtnClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivAlertPic = Utils.findRequiredViewAsType(source, R.id.iv_alert_pic, "field 'ivAlertPic'", ImageView.class);
        target.tvAlertName = Utils.findRequiredViewAsType(source, R.id.tv_alert_name, "field 'tvAlertName'", TextView.class);
        target.tvAlertPrice = Utils.findRequiredViewAsType(source, R.id.tv_alert_price, "field 'tvAlertPrice'", TextView.class);
        target.tvAlertLimit = Utils.findRequiredViewAsType(source, R.id.tv_alert_limit, "field 'tvAlertLimit'", TextView.class);
        target.tvAlertQuantity = Utils.findRequiredViewAsType(source, R.id.tv_alert_quantity, "field 'tvAlertQuantity'", TextView.class);
        // et_alert_number must be an EditText.
        target.etAlertNumber = Utils.findRequiredViewAsType(source, R.id.et_alert_number, "field 'etAlertNumber'", EditText.class);
        target.tvAlertDesc = Utils.findRequiredViewAsType(source, R.id.tv_alert_desc, "field 'tvAlertDesc'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_alert_gobuy, "field 'btnAlertGobuy' and method 'onViewClicked'");
        target.btnAlertGobuy = Utils.castView(view, R.id.btn_alert_gobuy, "field 'btnAlertGobuy'", Button.class);
        viewBtnAlertGobuy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvIsSelf = Utils.findRequiredViewAsType(source, R.id.tv_is_self, "field 'tvIsSelf'", TextView.class);
        // eplv_property must be an ExpandableListView.
        target.eplv_property = Utils.findRequiredViewAsType(source, R.id.eplv_property, "field 'eplv_property'", ExpandableListView.class);
        target.webviewTitleText = Utils.findRequiredViewAsType(source, R.id.webview_title_text, "field 'webviewTitleText'", TextView.class);
        target.tvStaus = Utils.findRequiredViewAsType(source, R.id.tv_staus, "field 'tvStaus'", TextView.class);

        // Views below have a click handler but no field.
        view = Utils.findRequiredView(source, R.id.btn_minus, "method 'onViewClicked'");
        // These two views are kept only for their listeners; unbind() has no activity field to
        // clear for them.
        viewBtnMinus = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_add, "method 'onViewClicked'");
        viewBtnAdd = view;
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
        // Copied to a local because the field is nulled before the activity's fields are cleared
        // through it.
        TuanDetailActivity target = this.target;
        // A second call throws rather than doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // After this line the binding no longer references the activity, and a second call is
        // caught by the check above.
        this.target = null;

        // Every field set in the constructor is cleared, so activity code that touches these views
        // after unbind() reads null.
        target.bvSkillPic = null;
        target.tvProName = null;
        target.tvPrice = null;
        target.ivLike = null;
        target.tvSold = null;
        target.btn_team_more = null;
        target.rvTuanTeamAll = null;
        target.rv_tuan_team = null;
        target.rvTuanType = null;
        target.ivShare = null;
        target.wvTuanDetail = null;
        target.tvEmpty = null;
        target.tvSpxq = null;
        target.tvPtsm = null;
        target.ll_tuan_team = null;
        target.llAlertTuan = null;
        target.llAlertTuanWanted = null;
        target.tvTuanAlertTitle = null;
        target.btnClose = null;
        target.ivAlertPic = null;
        target.tvAlertName = null;
        target.tvAlertPrice = null;
        target.tvAlertLimit = null;
        target.tvAlertQuantity = null;
        target.etAlertNumber = null;
        target.tvAlertDesc = null;
        target.btnAlertGobuy = null;
        target.tvIsSelf = null;
        target.eplv_property = null;
        target.webviewTitleText = null;
        target.tvStaus = null;

        // The listeners hold the target, so they are removed as well.
        viewIvLike.setOnClickListener(null);
        // Each saved view is non-null here, since the constructor either assigned all of them or
        // threw before any binding existed.
        viewIvLike = null;
        viewBtnTeamMore.setOnClickListener(null);
        viewBtnTeamMore = null;
        viewIvShare.setOnClickListener(null);
        viewIvShare = null;
        viewTvSpxq.setOnClickListener(null);
        viewTvSpxq = null;
        viewTvPtsm.setOnClickListener(null);
        viewTvPtsm = null;
        viewLlAlertTuanWanted.setOnClickListener(null);
        viewLlAlertTuanWanted = null;
        viewBtnClose.setOnClickListener(null);
        viewBtnClose = null;
        viewBtnAlertGobuy.setOnClickListener(null);
        viewBtnAlertGobuy = null;
        // btn_minus and btn_add only lose their listeners, because they have no fields.
        viewBtnMinus.setOnClickListener(null);
        viewBtnMinus = null;
        viewBtnAdd.setOnClickListener(null);
        viewBtnAdd = null;
    }
}
