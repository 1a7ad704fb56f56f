/*
 * Looks up the nine row views of C_GroupGood4TitleAdapter.ViewHolder in an inflated row and stores
 * them in the holder's fields. unbind later sets those same fields to null, drops the holder, and
 * may run only once per binding.
 */
package com.quaviren.dldp.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaviren.dldp.R;

public class C_GroupGood4TitleAdapter$ViewHolder_ViewBinding implements Unbinder {
  private C_GroupGood4TitleAdapter.ViewHolder target;

  public C_GroupGood4TitleAdapter$ViewHolder_ViewBinding(C_GroupGood4TitleAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup fails at bind time if the id is absent from the row. Typed lookups also fail if
    // the view is not of the given class. The quoted text names the field in that error message.
    target.tvTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_title1, "field 'tvTitle1'", TextView.class);
    target.tvTitleBg1 = Utils.findRequiredView(source, R.id.tv_title_bg1, "field 'tvTitleBg1'");
    target.llStyle1 = Utils.findRequiredViewAsType(source, R.id.ll_style1, "field 'llStyle1'", LinearLayout.class);
    target.tvTitleBg2 = Utils.findRequiredView(source, R.id.tv_title_bg2, "field 'tvTitleBg2'");
    target.tvTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_title2, "field 'tvTitle2'", TextView.class);
    target.llStyle2 = Utils.findRequiredViewAsType(source, R.id.ll_style2, "field 'llStyle2'", RelativeLayout.class);
    target.tvTitleBg3 = Utils.findRequiredView(source, R.id.tv_title_bg3, "field 'tvTitleBg3'");
    target.tvTitle3 = Utils.findRequiredViewAsType(source, R.id.tv_title3, "field 'tvTitle3'", TextView.class);
    target.llStyle3 = Utils.findRequiredViewAsType(source, R.id.ll_style3, "field 'llStyle3'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    C_GroupGood4TitleAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be unbound at most
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle1 = null;
    target.tvTitleBg1 = null;
    target.llStyle1 = null;
    target.tvTitleBg2 = null;
    target.tvTitle2 = null;
    target.llStyle2 = null;
    target.tvTitleBg3 = null;
    target.tvTitle3 = null;
    target.llStyle3 = null;

    this.target = null;
  }
}
