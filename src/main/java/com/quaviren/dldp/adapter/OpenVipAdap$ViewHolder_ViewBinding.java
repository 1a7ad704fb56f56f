/*
 * Fills the five view fields of OpenVipAdap.ViewHolder by looking up their ids in the source view,
 * and sets them back to null in unbind. A missing id or a wrong view type fails at lookup with the
 * quoted field name. A second unbind call throws IllegalStateException.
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

public class OpenVipAdap$ViewHolder_ViewBinding implements Unbinder {
  private OpenVipAdap.ViewHolder target;

  @UiThread
  public OpenVipAdap$ViewHolder_ViewBinding(OpenVipAdap.ViewHolder target, View source) {
    this.target = target;

    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.ivChoosed = Utils.findRequiredViewAsType(source, R.id.iv_choosed, "field 'ivChoosed'", ImageView.class);
    target.tvProName = Utils.findRequiredViewAsType(source, R.id.tv_pro_name, "field 'tvProName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.btnChoose = Utils.findRequiredViewAsType(source, R.id.btn_choose, "field 'btnChoose'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OpenVipAdap.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a repeated unbind detectable.
    this.target = null;

    target.ivImg = null;
    target.ivChoosed = null;
    target.tvProName = null;
    target.tvPrice = null;
    target.btnChoose = null;
  }
}
