package com.quaviren.dldp.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaviren.dldp.R;

/**
 * Binds the fields of OrderOrGoodsWlcxActivity. A missing id or a view of another type makes the
 * lookup throw; unbind() undoes the binding and may run only once.
 */
public class OrderOrGoodsWlcxActivity_ViewBinding implements Unbinder {
    private OrderOrGoodsWlcxActivity target;

    @UiThread
    public OrderOrGoodsWlcxActivity_ViewBinding(OrderOrGoodsWlcxActivity target) {
        // The decor view is the lookup root, so the content view must be set before this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrderOrGoodsWlcxActivity_ViewBinding(OrderOrGoodsWlcxActivity target, View source) {
        this.target = target;

        target.webviewTitleText = Utils.findRequiredViewAsType(source, R.id.webview_title_text, "field 'webviewTitleText'", TextView.class);
        target.activityOrderOrGoodsWlcxList = Utils.findRequiredViewAsType(source, R.id.activity_order_or_goods_wlcx_list, "field 'activityOrderOrGoodsWlcxList'", ListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderOrGoodsWlcxActivity target = this.target;
        // A second call throws rather than doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.webviewTitleText = null;
        target.activityOrderOrGoodsWlcxList = null;
    }
}
