/*
 * Binds the five image and text views of a PowerExpainRvAdap row into its ViewHolder fields by id,
 * and clears them on unbind.
 */
package com.quaviren.dldp.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaviren.dldp.R;

public class PowerExpainRvAdap$ViewHolder_ViewBinding implements Unbinder {
  private PowerExpainRvAdap.ViewHolder target;

  /**
   * Each lookup is required, so a missing id or a view of another type throws with the quoted
   * field name.
   */
  public PowerExpainRvAdap$ViewHolder_ViewBinding(PowerExpainRvAdap.ViewHolder target, View source) {
    this.target = target;

    target.ivProductPicLv = Utils.findRequiredViewAsType(source, R.id.iv_product_pic_lv, "field 'ivProductPicLv'", ImageView.class);
    target.ivProductPicGv = Utils.findRequiredViewAsType(source, R.id.iv_product_pic_gv, "field 'ivProductPicGv'", ImageView.class);
    target.tvProduceName = Utils.findRequiredViewAsType(source, R.id.tv_produce_name, "field 'tvProduceName'", TextView.class);
    target.tvSpecialPrice = Utils.findRequiredViewAsType(source, R.id.tv_special_price, "field 'tvSpecialPrice'", TextView.class);
    target.tvOriginalPrice = Utils.findRequiredViewAsType(source, R.id.tv_original_price, "field 'tvOriginalPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    PowerExpainRvAdap.ViewHolder target = this.target;
    // target is nulled before the fields, so a second unbind call throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivProductPicLv = null;
    target.ivProductPicGv = null;
    target.tvProduceName = null;
    target.tvSpecialPrice = null;
    target.tvOriginalPrice = null;
  }
}
