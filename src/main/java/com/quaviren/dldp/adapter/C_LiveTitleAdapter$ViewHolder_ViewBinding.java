package com.quaviren.dldp.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaviren.dldp.R;

/**
 * Binds the fields of C_LiveTitleAdapter.ViewHolder. A missing id or a view of another type makes
 * the lookup throw; unbind() undoes the binding and may run only once.
 */
public class C_LiveTitleAdapter$ViewHolder_ViewBinding implements Unbinder {
    private C_LiveTitleAdapter.ViewHolder target;

    @UiThread
    public C_LiveTitleAdapter$ViewHolder_ViewBinding(C_LiveTitleAdapter.ViewHolder target, View source) {
        this.target = target;

        target.llStyle1 = Utils.findRequiredViewAsType(source, R.id.ll_style1, "field 'llStyle1'", LinearLayout.class);
        target.tvTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_title1, "field 'tvTitle1'", TextView.class);
        target.tvTitleBg1 = Utils.findRequiredView(source, R.id.tv_title_bg1, "field 'tvTitleBg1'");
        target.llStyle2 = Utils.findRequiredViewAsType(source, R.id.ll_style2, "field 'llStyle2'", RelativeLayout.class);
        target.llStyle3 = Utils.findRequiredViewAsType(source, R.id.ll_style3, "field 'llStyle3'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        C_LiveTitleAdapter.ViewHolder target = this.target;
        // A second call throws rather than doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llStyle1 = null;
        target.tvTitle1 = null;
        target.tvTitleBg1 = null;
        target.llStyle2 = null;
        target.llStyle3 = null;
    }
}
