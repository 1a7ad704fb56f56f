/*
 * Connects WholesaleListActivity's fields and click handling through the ButterKnife library. The
 * constructor finds each view under the source view and assigns it to the activity, and unbind
 * clears those fields again. The three sort views get debounced click listeners that forward to
 * onViewClicked. The same view objects are kept in the view7f090345, view7f09039b and view7f09031f
 * fields so that unbind can detach their listeners. A binding can be unbound only once.
 */
package com.quaviren.dldp.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaviren.dldp.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WholesaleListActivity_ViewBinding implements Unbinder {
    /**
     * The activity that receives the views; it is set to null by unbind, which is how a second
     * unbind is detected.
     */
    private WholesaleListActivity target;

    private View view7f090345;
    private View view7f09039b;
    private View view7f09031f;

    /**
     * Searches from the window's decor view, so the activity's content layout must be set first or
     * the required lookups fail.
     */
    public WholesaleListActivity_ViewBinding(WholesaleListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public WholesaleListActivity_ViewBinding(final WholesaleListActivity target, View source) {
        this.target = target;

        View view;
        target.webviewTitleText = Utils.findRequiredViewAsType(source, R.id.webview_title_text, "field 'webviewTitleText'", TextView.class);
        target.ivStoreIcon = Utils.findRequiredViewAsType(source, R.id.iv_store_icon, "field 'ivStoreIcon'", ImageView.class);
        target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
        target.tvStoreTel = Utils.findRequiredViewAsType(source, R.id.tv_store_tel, "field 'tvStoreTel'", TextView.class);
        target.tvStoreDesc = Utils.findRequiredViewAsType(source, R.id.tv_store_desc, "field 'tvStoreDesc'", TextView.class);
        // The view is fetched as a plain View so that one object can be cast into the field, kept
        // for unbind and given a listener.
        view = Utils.findRequiredView(source, R.id.btn_moren, "field 'btnMoren' and method 'onViewClicked'");
        target.btnMoren = Utils.castView(view, R.id.btn_moren, "field 'btnMoren'", TextView.class);
        view7f090345 = view;
        // The debouncing listener ignores repeated clicks in quick succession, so a double tap
        // does not start two requests through onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_xiaoliang, "field 'btnXiaoliang' and method 'onViewClicked'");
        target.btnXiaoliang = Utils.castView(view, R.id.btn_xiaoliang, "field 'btnXiaoliang'", TextView.class);
        view7f09039b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_jiage, "field 'btnJiage' and method 'onViewClicked'");
        // btn_jiage is cast to LinearLayout, not TextView; castView fails if the layout's view has
        // a different type.
        target.btnJiage = Utils.castView(view, R.id.btn_jiage, "field 'btnJiage'", LinearLayout.class);
        view7f09031f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These views only receive fields and have no listeners.
        target.rvWhole = Utils.findRequiredViewAsType(source, R.id.rv_whole, "field 'rvWhole'", RecyclerView.class);
        target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", LinearLayout.class);
        target.rlTopBg = Utils.findRequiredViewAsType(source, R.id.rl_top_bg, "field 'rlTopBg'", RelativeLayout.class);
        target.tvBtn2 = Utils.findRequiredViewAsType(source, R.id.tv_btn2, "field 'tvBtn2'", TextView.class);
        target.tvBtn3 = Utils.findRequiredViewAsType(source, R.id.tv_btn3, "field 'tvBtn3'", TextView.class);
        target.tvBtn4 = Utils.findRequiredViewAsType(source, R.id.tv_btn4, "field 'tvBtn4'", TextView.class);
        target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        WholesaleListActivity target = this.target;
        // A second call throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so any later call fails the check above.
        this.target = null;

        target.webviewTitleText = null;
        target.ivStoreIcon = null;
        target.tvStoreName = null;
        target.tvStoreTel = null;
        target.tvStoreDesc = null;
        target.btnMoren = null;
        target.btnXiaoliang = null;
        target.btnJiage = null;
        target.rvWhole = null;
        target.tvEmpty = null;
        target.rlTopBg = null;
        target.tvBtn2 = null;
        target.tvBtn3 = null;
        target.tvBtn4 = null;
        target.smartRefresh = null;

        // The listeners are removed through the stored views because the activity's fields were
        // already set to null above.
        view7f090345.setOnClickListener(null);
        view7f090345 = null;
        view7f09039b.setOnClickListener(null);
        view7f09039b = null;
        view7f09031f.setOnClickListener(null);
        view7f09031f = null;
    }
}
