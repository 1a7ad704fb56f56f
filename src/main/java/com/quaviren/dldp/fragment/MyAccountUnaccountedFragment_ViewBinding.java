/*
 * Looks up five views in the fragment's layout by id and stores them in the fragment's fields,
 * then on unbind sets those same five fields back to null so the fragment keeps no view
 * references. The fields stay null until the constructor runs, and the quoted field names only
 * label the error a failed lookup raises.
 */
package com.quaviren.dldp.fragment;

import android.view.View;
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
 * Binds the fields of MyAccountUnaccountedFragment. A missing id or a view of another type makes
 * the lookup throw; unbind() undoes the binding and may run only once.
 */
public class MyAccountUnaccountedFragment_ViewBinding implements Unbinder {
    /**
     * Held only so unbind() knows which fragment to clear; it is set to null on the first unbind.
     */
    private MyAccountUnaccountedFragment target;

    @UiThread
    public MyAccountUnaccountedFragment_ViewBinding(MyAccountUnaccountedFragment target, View source) {
        this.target = target;

        // Lookups run in order, so a failure at one line leaves the later fields unset while the
        // earlier ones are already assigned.
        target.tvUnaccountedNum = Utils.findRequiredViewAsType(source, R.id.tv_unaccounted_num, "field 'tvUnaccountedNum'", TextView.class);
        // The RecyclerView is found under the generic id rv, not under an id named after the
        // field.
        target.rvUnaccounted = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rvUnaccounted'", RecyclerView.class);
        target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
        // tv_empty is bound as a LinearLayout, so the layout must hold a LinearLayout under this
        // id.
        target.tv_empty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tv_empty'", LinearLayout.class);
        target.ll_bg = Utils.findRequiredViewAsType(source, R.id.ll_bg, "field 'll_bg'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyAccountUnaccountedFragment target = this.target;
        // A second call throws rather than doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so that a repeated call hits the null check above.
        this.target = null;

        target.tvUnaccountedNum = null;
        target.rvUnaccounted = null;
        target.refresh_layout = null;
        target.tv_empty = null;
        target.ll_bg = null;
    }
}
