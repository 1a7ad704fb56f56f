package com.quaviren.dldp.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaviren.dldp.R;
import com.quaviren.dldp.utils.CircularImage;

/**
 * Binds the fields of ProductDetailsActivity. A missing id or a view of another type makes the
 * lookup throw; unbind() undoes the binding and may run only once.
 */
public class ProductDetailsActivity_ViewBinding implements Unbinder {
    private ProductDetailsActivity target;

    @UiThread
    public ProductDetailsActivity_ViewBinding(ProductDetailsActivity target) {
        // The decor view is the lookup root, so the content view must be set before this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ProductDetailsActivity_ViewBinding(ProductDetailsActivity target, View source) {
        this.target = target;

        target.tv_swicth_mendian = Utils.findRequiredViewAsType(source, R.id.tv_swicth_mendian, "field 'tv_swicth_mendian'", TextView.class);
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        target.cl_xzmd = Utils.findRequiredView(source, R.id.cl_xzmd, "field 'cl_xzmd'");
        target.view_xzmd_meng = Utils.findRequiredView(source, R.id.view_xzmd_meng, "field 'view_xzmd_meng'");
        target.iv_close = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'iv_close'", ImageView.class);
        target.ivLive = Utils.findRequiredViewAsType(source, R.id.iv_live, "field 'ivLive'", CircularImage.class);
        target.llGoLive = Utils.findRequiredViewAsType(source, R.id.ll_go_live, "field 'llGoLive'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ProductDetailsActivity target = this.target;
        // A second call throws rather than doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_swicth_mendian = null;
        target.recyclerview = null;
        target.cl_xzmd = null;
        target.view_xzmd_meng = null;
        target.iv_close = null;
        target.ivLive = null;
        target.llGoLive = null;
    }
}
