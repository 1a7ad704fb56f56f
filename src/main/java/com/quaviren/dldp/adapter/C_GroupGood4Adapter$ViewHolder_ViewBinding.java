/*
 * Connects each view field of the adapter's ViewHolder to its child in an inflated item view, and
 * later clears those fields again. The constructor finds every id under the given source view,
 * checks the view's class and stores it on the holder. unbind then sets the same fields to null
 * and drops the holder reference. The two calls must come in that order: unbind may run only once
 * after construction, and a second call throws.
 */
package com.quaviren.dldp.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaviren.dldp.R;

/**
 * ButterKnife.bind in the holder's constructor finds a class with this name for the holder type
 * and calls the constructor below, so the name and constructor signature must stay in step with
 * the holder.
 */
public class C_GroupGood4Adapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled in. unbind sets it to null, and that is how a repeated
   * unbind is detected.
   */
  private C_GroupGood4Adapter.ViewHolder target;

  /**
   * Looks up 39 views in total. Utils.findRequiredViewAsType throws if an id is missing under
   * source or the view found is not of the requested class, and it uses the quoted field
   * description in the message. So the inflated layout must contain every id listed here,
   * whichever of the two blocks the adapter later shows.
   */
  public C_GroupGood4Adapter$ViewHolder_ViewBinding(C_GroupGood4Adapter.ViewHolder target,
      View source) {
    this.target = target;

    // The item's outer container, whose width the adapter changes for one size variant.
    target.ll_gg4parent = Utils.findRequiredViewAsType(source, R.id.ll_gg4parent, "field 'll_gg4parent'", LinearLayout.class);
    target.ivGroupGood4Pic1 = Utils.findRequiredViewAsType(source, R.id.iv_group_good4_pic1, "field 'ivGroupGood4Pic1'", ImageView.class);
    target.ivAnge11 = Utils.findRequiredViewAsType(source, R.id.iv_ange11, "field 'ivAnge11'", ImageView.class);
    target.ivAnge12 = Utils.findRequiredViewAsType(source, R.id.iv_ange12, "field 'ivAnge12'", ImageView.class);
    target.ivAnge13 = Utils.findRequiredViewAsType(source, R.id.iv_ange13, "field 'ivAnge13'", ImageView.class);
    target.ivAnge14 = Utils.findRequiredViewAsType(source, R.id.iv_ange14, "field 'ivAnge14'", ImageView.class);
    target.ivAnge15 = Utils.findRequiredViewAsType(source, R.id.iv_ange15, "field 'ivAnge15'", ImageView.class);
    target.ivAnge16 = Utils.findRequiredViewAsType(source, R.id.iv_ange16, "field 'ivAnge16'", ImageView.class);
    target.tvGroupGood4Name1 = Utils.findRequiredViewAsType(source, R.id.tv_group_good4_name1, "field 'tvGroupGood4Name1'", TextView.class);
    target.tvGroupGood4Desc1 = Utils.findRequiredViewAsType(source, R.id.tv_group_good4_desc1, "field 'tvGroupGood4Desc1'", TextView.class);
    target.tvGroupGood4Price1 = Utils.findRequiredViewAsType(source, R.id.tv_group_good4_price1, "field 'tvGroupGood4Price1'", TextView.class);
    target.tv_group_good4_original_price1 = Utils.findRequiredViewAsType(source, R.id.tv_group_good4_original_price1, "field 'tv_group_good4_original_price1'", TextView.class);
    // ivAdd11 to ivAdd13 are image buttons; the next three share the same naming but are bound as
    // TextView.
    target.ivAdd11 = Utils.findRequiredViewAsType(source, R.id.iv_add11, "field 'ivAdd11'", ImageView.class);
    target.ivAdd12 = Utils.findRequiredViewAsType(source, R.id.iv_add12, "field 'ivAdd12'", ImageView.class);
    target.ivAdd13 = Utils.findRequiredViewAsType(source, R.id.iv_add13, "field 'ivAdd13'", ImageView.class);
    // ivAdd14 to ivAdd16, and their counterparts 24 to 26, are requested as TextView because the
    // adapter sets button text on them. The field types declared in the holder must match the
    // classes passed here, or the cast inside the lookup fails.
    target.ivAdd14 = Utils.findRequiredViewAsType(source, R.id.iv_add14, "field 'ivAdd14'", TextView.class);
    target.ivAdd15 = Utils.findRequiredViewAsType(source, R.id.iv_add15, "field 'ivAdd15'", TextView.class);
    target.ivAdd16 = Utils.findRequiredViewAsType(source, R.id.iv_add16, "field 'ivAdd16'", TextView.class);
    // Views with suffix 1 belong to the first layout block, llStyle1; those bound after it with
    // suffix 2 belong to llStyle2.
    target.llStyle1 = Utils.findRequiredViewAsType(source, R.id.ll_style1, "field 'llStyle1'", LinearLayout.class);
    target.ivGroupGood4Pic2 = Utils.findRequiredViewAsType(source, R.id.iv_group_good4_pic2, "field 'ivGroupGood4Pic2'", ImageView.class);
    target.ivAnge21 = Utils.findRequiredViewAsType(source, R.id.iv_ange21, "field 'ivAnge21'", ImageView.class);
    target.ivAnge22 = Utils.findRequiredViewAsType(source, R.id.iv_ange22, "field 'ivAnge22'", ImageView.class);
    target.ivAnge23 = Utils.findRequiredViewAsType(source, R.id.iv_ange23, "field 'ivAnge23'", ImageView.class);
    target.ivAnge24 = Utils.findRequiredViewAsType(source, R.id.iv_ange24, "field 'ivAnge24'", ImageView.class);
    target.ivAnge25 = Utils.findRequiredViewAsType(source, R.id.iv_ange25, "field 'ivAnge25'", ImageView.class);
    target.ivAnge26 = Utils.findRequiredViewAsType(source, R.id.iv_ange26, "field 'ivAnge26'", ImageView.class);
    target.tvGroupGood4Name2 = Utils.findRequiredViewAsType(source, R.id.tv_group_good4_name2, "field 'tvGroupGood4Name2'", TextView.class);
    target.tvGroupGood4Desc2 = Utils.findRequiredViewAsType(source, R.id.tv_group_good4_desc2, "field 'tvGroupGood4Desc2'", TextView.class);
    target.tvGroupGood4Price2 = Utils.findRequiredViewAsType(source, R.id.tv_group_good4_price2, "field 'tvGroupGood4Price2'", TextView.class);
    target.tv_group_good4_original_price2 = Utils.findRequiredViewAsType(source, R.id.tv_group_good4_original_price2, "field 'tv_group_good4_original_price2'", TextView.class);
    target.ivAdd21 = Utils.findRequiredViewAsType(source, R.id.iv_add21, "field 'ivAdd21'", ImageView.class);
    target.ivAdd22 = Utils.findRequiredViewAsType(source, R.id.iv_add22, "field 'ivAdd22'", ImageView.class);
    target.ivAdd23 = Utils.findRequiredViewAsType(source, R.id.iv_add23, "field 'ivAdd23'", ImageView.class);
    target.ivAdd24 = Utils.findRequiredViewAsType(source, R.id.iv_add24, "field 'ivAdd24'", TextView.class);
    target.ivAdd25 = Utils.findRequiredViewAsType(source, R.id.iv_add25, "field 'ivAdd25'", TextView.class);
    target.ivAdd26 = Utils.findRequiredViewAsType(source, R.id.iv_add26, "field 'ivAdd26'", TextView.class);
    target.tv_is_self = Utils.findRequiredViewAsType(source, R.id.tv_is_self, "field 'tv_is_self'", TextView.class);
    target.tv_is_self2 = Utils.findRequiredViewAsType(source, R.id.tv_is_self2, "field 'tv_is_self2'", TextView.class);
    target.llStyle2 = Utils.findRequiredViewAsType(source, R.id.ll_style2, "field 'llStyle2'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Copies the target into a local first so the field can be cleared before the views are
    // released. A null target means unbind has already run.
    C_GroupGood4Adapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Sets every field bound in the constructor back to null, in the same order, so the holder no
    // longer references any of the item's views.
    target.ll_gg4parent = null;
    target.ivGroupGood4Pic1 = null;
    target.ivAnge11 = null;
    target.ivAnge12 = null;
    target.ivAnge13 = null;
    target.ivAnge14 = null;
    target.ivAnge15 = null;
    target.ivAnge16 = null;
    target.tvGroupGood4Name1 = null;
    target.tvGroupGood4Desc1 = null;
    target.tvGroupGood4Price1 = null;
    target.tv_group_good4_original_price1 = null;
    target.ivAdd11 = null;
    target.ivAdd12 = null;
    target.ivAdd13 = null;
    target.ivAdd14 = null;
    target.ivAdd15 = null;
    target.ivAdd16 = null;
    target.llStyle1 = null;
    target.ivGroupGood4Pic2 = null;
    target.ivAnge21 = null;
    target.ivAnge22 = null;
    target.ivAnge23 = null;
    target.ivAnge24 = null;
    target.ivAnge25 = null;
    target.ivAnge26 = null;
    target.tvGroupGood4Name2 = null;
    target.tvGroupGood4Desc2 = null;
    target.tvGroupGood4Price2 = null;
    target.tv_group_good4_original_price2 = null;
    target.ivAdd21 = null;
    target.ivAdd22 = null;
    target.ivAdd23 = null;
    target.ivAdd24 = null;
    target.ivAdd25 = null;
    target.ivAdd26 = null;
    target.tv_is_self = null;
    target.tv_is_self2 = null;
    target.llStyle2 = null;
  }
}
