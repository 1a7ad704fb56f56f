package com.quaviren.dldp.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaviren.dldp.R;

/**
 * Binds the fields of C_ImageAd2RvAdapter.ViewHolder. A missing id or a view of another type makes
 * the lookup throw; unbind() undoes the binding and may run only once.
 */
public class C_ImageAd2RvAdapter$ViewHolder_ViewBinding implements Unbinder {
    private C_ImageAd2RvAdapter.ViewHolder target;

    @UiThread
    public C_ImageAd2RvAdapter$ViewHolder_ViewBinding(C_ImageAd2RvAdapter.ViewHolder target, View source) {
        this.target = target;

        target.ivAd2Img = Utils.findRequiredViewAsType(source, R.id.iv_ad2_img, "field 'ivAd2Img'", ImageView.class);
        target.tvAd2Title = Utils.findRequiredViewAsType(source, R.id.tv_ad2_title, "field 'tvAd2Title'", TextView.class);
        target.rl_ad2 = Utils.findRequiredViewAsType(source, R.id.rl_ad2, "field 'rl_ad2'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        C_ImageAd2RvAdapter.ViewHolder target = this.target;
        // A second call throws rather than doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivAd2Img = null;
        target.tvAd2Title = null;
        target.rl_ad2 = null;
    }
}
