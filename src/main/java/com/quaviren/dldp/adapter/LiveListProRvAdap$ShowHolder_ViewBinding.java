/*
 * Binds the row views of a LiveListProRvAdap.ShowHolder to its fields and clears them again. The
 * constructor looks up each of the eleven views by resource ID inside the row's root view and
 * assigns it to the matching holder field, checked against the expected widget class. unbind()
 * reverses this once: it nulls the stored holder first, then every field it filled. Any ID or
 * field added to ShowHolder needs a matching lookup and a matching null here, or that field stays
 * unset or keeps its view.
 */
package com.quaviren.dldp.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaviren.dldp.R;

public class LiveListProRvAdap$ShowHolder_ViewBinding implements Unbinder {
    /**
     * Holder whose fields this binding fills; it is null after unbind(), which is how a second
     * unbind() is detected.
     */
    private LiveListProRvAdap.ShowHolder target;

    /**
     * Each findRequiredViewAsType call throws if the ID is absent from source or the view is not
     * the given class; the quoted field name is only used in that error message.
     */
    public LiveListProRvAdap$ShowHolder_ViewBinding(LiveListProRvAdap.ShowHolder target, View source) {
        this.target = target;

        target.ivShowPro = Utils.findRequiredViewAsType(source, R.id.iv_show_pro, "field 'ivShowPro'", ImageView.class);
        target.tvShowProNumber = Utils.findRequiredViewAsType(source, R.id.tv_show_pro_number, "field 'tvShowProNumber'", TextView.class);
        target.tvShowProName = Utils.findRequiredViewAsType(source, R.id.tv_show_pro_name, "field 'tvShowProName'", TextView.class);
        target.tvShowProPrice = Utils.findRequiredViewAsType(source, R.id.tv_show_pro_price, "field 'tvShowProPrice'", TextView.class);
        target.tvShowProPriceOld = Utils.findRequiredViewAsType(source, R.id.tv_show_pro_price_old, "field 'tvShowProPriceOld'", TextView.class);
        target.tv_show_pro_re = Utils.findRequiredViewAsType(source, R.id.tv_show_pro_re, "field 'tv_show_pro_re'", TextView.class);
        target.tv_show_pro_top_tag = Utils.findRequiredViewAsType(source, R.id.tv_show_pro_top_tag, "field 'tv_show_pro_top_tag'", TextView.class);
        target.tv_show_pro_intro_tag = Utils.findRequiredViewAsType(source, R.id.tv_show_pro_intro_tag, "field 'tv_show_pro_intro_tag'", TextView.class);
        target.tv_show_pro_seckill_tag = Utils.findRequiredViewAsType(source, R.id.tv_show_pro_seckill_tag, "field 'tv_show_pro_seckill_tag'", TextView.class);
        target.btn_live_shopping_cart = Utils.findRequiredViewAsType(source, R.id.btn_live_shopping_cart, "field 'btn_live_shopping_cart'", ImageView.class);
        target.btn_live_video = Utils.findRequiredViewAsType(source, R.id.btn_live_video, "field 'btn_live_video'", ImageView.class);
    }

    @Override
    public void unbind() {
        LiveListProRvAdap.ShowHolder target = this.target;
        // A second call finds target already null and fails here instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so the binding no longer holds the holder once unbind()
        // returns.
        this.target = null;

        target.ivShowPro = null;
        target.tvShowProNumber = null;
        target.tvShowProName = null;
        target.tvShowProPrice = null;
        target.tvShowProPriceOld = null;
        target.tv_show_pro_re = null;
        target.tv_show_pro_top_tag = null;
        target.tv_show_pro_intro_tag = null;
        target.tv_show_pro_seckill_tag = null;
        target.btn_live_shopping_cart = null;
        target.btn_live_video = null;
    }
}
