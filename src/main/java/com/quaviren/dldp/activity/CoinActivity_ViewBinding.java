/*
 * Looks up twelve views of CoinActivity's layout by resource id and stores them into the
 * activity's fields, then nulls those same fields on unbind. The one-argument constructor passes
 * the window's decor view as the search root. The two-argument form accepts any root view. The
 * binding keeps the activity in target from construction until unbind, and that reference is the
 * only state the two share.
 */
package com.quaviren.dldp.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.quaviren.dldp.R;

/**
 * Binds the fields of CoinActivity. A missing id or a view of another type makes the lookup throw;
 * unbind() undoes the binding and may run only once.
 */
public class CoinActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind. A null value is how unbind tells that the
     * fields were already cleared.
     */
    private CoinActivity target;

    @UiThread
    public CoinActivity_ViewBinding(CoinActivity target) {
        // The decor view is the lookup root, so the content view must be set before this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CoinActivity_ViewBinding(CoinActivity target, View source) {
        // Stored before the lookups so that unbind later clears the fields of this same activity.
        this.target = target;

        target.ivTitleBack = Utils.findRequiredViewAsType(source, R.id.iv_title_back, "field 'ivTitleBack'", ImageView.class);
        // tabView and webviewTitleTopView use the untyped lookup, so any View subclass at these
        // ids is accepted without a type check.
        target.tabView = Utils.findRequiredView(source, R.id.tab_view, "field 'tabView'");
        target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
        target.tab_layout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tab_layout'", XTabLayout.class);
        target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linear_layout, "field 'linearLayout'", LinearLayout.class);
        target.webviewTitleTopView = Utils.findRequiredView(source, R.id.webview_title_topView, "field 'webviewTitleTopView'");
        target.webviewTitleLeftLin = Utils.findRequiredViewAsType(source, R.id.webview_title_leftLin, "field 'webviewTitleLeftLin'", LinearLayout.class);
        target.webviewTitleRightIcon = Utils.findRequiredViewAsType(source, R.id.webview_title_right_icon, "field 'webviewTitleRightIcon'", ImageView.class);
        target.webviewTitleRightText = Utils.findRequiredViewAsType(source, R.id.webview_title_right_text, "field 'webviewTitleRightText'", TextView.class);
        target.webviewTitleRightLin = Utils.findRequiredViewAsType(source, R.id.webview_title_rightLin, "field 'webviewTitleRightLin'", LinearLayout.class);
        target.webviewTitleAll = Utils.findRequiredViewAsType(source, R.id.webview_title_all, "field 'webviewTitleAll'", RelativeLayout.class);
        target.webviewTitleText = Utils.findRequiredViewAsType(source, R.id.webview_title_text, "field 'webviewTitleText'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied into a local so the field can be nulled before the view fields are released.
        CoinActivity target = this.target;
        // A second call throws rather than doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Each field filled in the constructor is nulled here, so the activity stops holding the
        // views. A field added above needs a matching line here.
        target.ivTitleBack = null;
        target.tabView = null;
        target.vp = null;
        target.tab_layout = null;
        target.linearLayout = null;
        target.webviewTitleTopView = null;
        target.webviewTitleLeftLin = null;
        target.webviewTitleRightIcon = null;
        target.webviewTitleRightText = null;
        target.webviewTitleRightLin = null;
        target.webviewTitleAll = null;
        target.webviewTitleText = null;
    }
}
