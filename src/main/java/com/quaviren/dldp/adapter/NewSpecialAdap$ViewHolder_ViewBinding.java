/*
 * Fills the five view fields of NewSpecialAdap.ViewHolder by looking up their ids in the source
 * view, and clears them again in unbind. findRequiredViewAsType reports the quoted field name when
 * an id is absent or has the wrong view type. Each binding can be unbound only once.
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

public class NewSpecialAdap$ViewHolder_ViewBinding implements Unbinder {
  private NewSpecialAdap.ViewHolder target;

  @UiThread
  public NewSpecialAdap$ViewHolder_ViewBinding(NewSpecialAdap.ViewHolder target, View source) {
    this.target = target;

    target.ivProductPic = Utils.findRequiredViewAsType(source, R.id.iv_product_pic, "field 'ivProductPic'", ImageView.class);
    target.ivProductPic2 = Utils.findRequiredViewAsType(source, R.id.iv_product_pic2, "field 'ivProductPic2'", ImageView.class);
    target.tvProduceName = Utils.findRequiredViewAsType(source, R.id.tv_produce_name, "field 'tvProduceName'", TextView.class);
    target.tvSpecialPrice = Utils.findRequiredViewAsType(source, R.id.tv_special_price, "field 'tvSpecialPrice'", TextView.class);
    target.tvOriginalPrice = Utils.findRequiredViewAsType(source, R.id.tv_original_price, "field 'tvOriginalPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewSpecialAdap.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a second unbind call finds null and throws instead
    // of running silently.
    this.target = null;

    target.ivProductPic = null;
    target.ivProductPic2 = null;
    target.tvProduceName = null;
    target.tvSpecialPrice = null;
    target.tvOriginalPrice = null;
  }
}
