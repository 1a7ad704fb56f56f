/*
 * Fills seven view fields of a live-list fragment from its inflated layout, and on unbind sets
 * those same seven back to null so the fragment drops its view references. All fields are bound
 * together in the constructor; before construction and after unbind they are null.
 */
package com.quaviren.dldp.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaviren.dldp.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds the fields of RvLiveListFragment. A missing id or a view of another type makes the lookup
 * throw; unbind() undoes the binding and may run only once.
 */
public class RvLiveListFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until the first unbind(); the null check in unbind() depends on
     * this.
     */
    private RvLiveListFragment target;

    @UiThread
    public RvLiveListFragment_ViewBinding(RvLiveListFragment target, View source) {
        this.target = target;

        // Lookups run in order, so if one fails, the fields after it stay unset while the earlier
        // ones are already assigned.
        target.liveRvTop = Utils.findRequiredViewAsType(source, R.id.live_rv_top, "field 'liveRvTop'", RecyclerView.class);
        target.liveRvDown = Utils.findRequiredViewAsType(source, R.id.live_rv_down, "field 'liveRvDown'", RecyclerView.class);
        target.webviewTitleText = Utils.findRequiredViewAsType(source, R.id.webview_title_text, "field 'webviewTitleText'", TextView.class);
        target.smartrefreshlayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'smartrefreshlayout'", SmartRefreshLayout.class);
        target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linear_layout, "field 'linearLayout'", LinearLayout.class);
        // The field and the id both carry the trailing underscore in default_.
        target.default_ = Utils.findRequiredViewAsType(source, R.id.default_, "field 'default_'", TextView.class);
        // The search box is the only EditText bound here; the other views are lists, text views, a
        // refresh layout and a LinearLayout.
        target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RvLiveListFragment target = this.target;
        // A second call throws rather than doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so that a second call reaches the null check above and throws.
        this.target = null;

        target.liveRvTop = null;
        target.liveRvDown = null;
        target.webviewTitleText = null;
        target.smartrefreshlayout = null;
        target.linearLayout = null;
        target.default_ = null;
        target.et_search = null;
    }
}
