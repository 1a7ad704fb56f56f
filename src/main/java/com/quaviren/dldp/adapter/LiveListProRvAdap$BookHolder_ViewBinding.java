/*
 * Fills the seven view fields of LiveListProRvAdap.BookHolder from a row view by resource id, and
 * empties them again on unbind. The target is kept only so that unbind can reach the holder. The
 * constructor is meant for the UI thread, and source must be the row's root so that every id can
 * be found beneath it.
 */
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
 * Binds the fields of LiveListProRvAdap.BookHolder. A missing id or a view of another type makes
 * the lookup throw; unbind() undoes the binding and may run only once.
 */
public class LiveListProRvAdap$BookHolder_ViewBinding implements Unbinder {
    private LiveListProRvAdap.BookHolder target;

    @UiThread
    public LiveListProRvAdap$BookHolder_ViewBinding(LiveListProRvAdap.BookHolder target, View source) {
        this.target = target;

        // Each lookup both finds the view under source and checks it against the given class. The
        // quoted string only names the field in the error raised when that fails.
        target.ivLiveBookProImg = Utils.findRequiredViewAsType(source, R.id.iv_live_book_pro_img, "field 'ivLiveBookProImg'", ImageView.class);
        target.tvLiveBookProName = Utils.findRequiredViewAsType(source, R.id.tv_live_book_pro_name, "field 'tvLiveBookProName'", TextView.class);
        target.tvLiveBookProPrice = Utils.findRequiredViewAsType(source, R.id.tv_live_book_pro_price, "field 'tvLiveBookProPrice'", TextView.class);
        target.tvLiveBookProPriceOld = Utils.findRequiredViewAsType(source, R.id.tv_live_book_pro_price_old, "field 'tvLiveBookProPriceOld'", TextView.class);
        target.btnLiveShoppingCart = Utils.findRequiredViewAsType(source, R.id.btn_live_shopping_cart, "field 'btnLiveShoppingCart'", ImageView.class);
        target.btn_live_pro_video = Utils.findRequiredViewAsType(source, R.id.btn_live_pro_video, "field 'btn_live_pro_video'", TextView.class);
        target.tvIsSelf = Utils.findRequiredViewAsType(source, R.id.tv_is_self, "field 'tvIsSelf'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LiveListProRvAdap.BookHolder target = this.target;
        // A second call throws rather than doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Setting the stored reference to null here is what the guard above detects on a later
        // call.
        this.target = null;

        // Nulling the fields drops the holder's references to the row's views once unbound, so
        // later use of them sees null.
        target.ivLiveBookProImg = null;
        target.tvLiveBookProName = null;
        target.tvLiveBookProPrice = null;
        target.tvLiveBookProPriceOld = null;
        target.btnLiveShoppingCart = null;
        target.btn_live_pro_video = null;
        target.tvIsSelf = null;
    }
}
