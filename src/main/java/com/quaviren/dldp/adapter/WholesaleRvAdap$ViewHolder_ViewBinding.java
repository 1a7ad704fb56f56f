package com.quaviren.dldp.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaviren.dldp.R;

/**
 * Binds the fields of WholesaleRvAdap.ViewHolder. A missing id or a view of another type makes the
 * lookup throw; unbind() undoes the binding and may run only once.
 */
public class WholesaleRvAdap$ViewHolder_ViewBinding implements Unbinder {
    private WholesaleRvAdap.ViewHolder target;

    @UiThread
    public WholesaleRvAdap$ViewHolder_ViewBinding(WholesaleRvAdap.ViewHolder target, View source) {
        this.target = target;

        target.ivWholeImg = Utils.findRequiredViewAsType(source, R.id.iv_whole_img, "field 'ivWholeImg'", ImageView.class);
        target.tvWholeProName = Utils.findRequiredViewAsType(source, R.id.tv_whole_pro_name, "field 'tvWholeProName'", TextView.class);
        target.tvWholeProPrice = Utils.findRequiredViewAsType(source, R.id.tv_whole_pro_price, "field 'tvWholeProPrice'", TextView.class);
        target.tvWholeProPriceLine = Utils.findRequiredViewAsType(source, R.id.tv_whole_pro_price_line, "field 'tvWholeProPriceLine'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WholesaleRvAdap.ViewHolder target = this.target;
        // A second call throws rather than doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivWholeImg = null;
        target.tvWholeProName = null;
        target.tvWholeProPrice = null;
        target.tvWholeProPriceLine = null;
    }
}
