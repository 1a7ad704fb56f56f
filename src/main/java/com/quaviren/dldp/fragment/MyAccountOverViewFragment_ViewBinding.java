/*
 * Connects a MyAccountOverViewFragment to its inflated layout by looking up fourteen required
 * views and storing them in the fragment's fields. Two of them, the commission label and the draw
 * button, also get debounced click listeners that call the fragment's onViewClicked. These two are
 * held here so that unbind can remove their listeners. A missing id or a wrong view type makes the
 * constructor throw while the fragment's view is being created, and unbind throws if it is called
 * a second time.
 */
package com.quaviren.dldp.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaviren.dldp.R;

public class MyAccountOverViewFragment_ViewBinding implements Unbinder {
  private MyAccountOverViewFragment target;

  private View view7f090a38;

  private View view7f090307;

  public MyAccountOverViewFragment_ViewBinding(final MyAccountOverViewFragment target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_commision, "field 'tvCommision' and method 'onViewClicked'");
    target.tvCommision = Utils.castView(view, R.id.tv_commision, "field 'tvCommision'", TextView.class);
    view7f090a38 = view;
    // Debouncing drops a click that arrives right after the previous one, so a double tap forwards
    // only one page switch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvToday = Utils.findRequiredViewAsType(source, R.id.tv_today, "field 'tvToday'", TextView.class);
    target.tvBonusYeji = Utils.findRequiredViewAsType(source, R.id.tv_bonus_yeji, "field 'tvBonusYeji'", TextView.class);
    target.tvBonusFenxiao = Utils.findRequiredViewAsType(source, R.id.tv_bonus_fenxiao, "field 'tvBonusFenxiao'", TextView.class);
    target.tvBonusRencai = Utils.findRequiredViewAsType(source, R.id.tv_bonus_rencai, "field 'tvBonusRencai'", TextView.class);
    target.tvBonusWeek = Utils.findRequiredViewAsType(source, R.id.tv_bonus_week, "field 'tvBonusWeek'", TextView.class);
    target.tvBonusMonth = Utils.findRequiredViewAsType(source, R.id.tv_bonus_month, "field 'tvBonusMonth'", TextView.class);
    target.tvBonusYear = Utils.findRequiredViewAsType(source, R.id.tv_bonus_year, "field 'tvBonusYear'", TextView.class);
    target.tvCommissionHas = Utils.findRequiredViewAsType(source, R.id.tv_commission_has, "field 'tvCommissionHas'", TextView.class);
    target.tvCommissionHavent = Utils.findRequiredViewAsType(source, R.id.tv_commission_havent, "field 'tvCommissionHavent'", TextView.class);
    target.tvCommissionAll = Utils.findRequiredViewAsType(source, R.id.tv_commission_all, "field 'tvCommissionAll'", TextView.class);
    // tv_empty is bound as a TextView here, while the account-detail binding treats the same id as
    // a LinearLayout. The type given must match this fragment's own layout, or the lookup throws.
    target.tv_empty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tv_empty'", TextView.class);
    target.rl_bg1 = Utils.findRequiredViewAsType(source, R.id.rl_bg1, "field 'rl_bg1'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_draw, "field 'btn_draw' and method 'onViewClicked'");
    target.btn_draw = Utils.castView(view, R.id.btn_draw, "field 'btn_draw'", TextView.class);
    view7f090307 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyAccountOverViewFragment target = this.target;
    // A null target means unbind has already run. Throwing here makes a double unbind fail loudly
    // instead of dereferencing the cleared click views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCommision = null;
    target.tvToday = null;
    target.tvBonusYeji = null;
    target.tvBonusFenxiao = null;
    target.tvBonusRencai = null;
    target.tvBonusWeek = null;
    target.tvBonusMonth = null;
    target.tvBonusYear = null;
    target.tvCommissionHas = null;
    target.tvCommissionHavent = null;
    target.tvCommissionAll = null;
    target.tv_empty = null;
    target.rl_bg1 = null;
    target.btn_draw = null;

    // Removing the listeners drops their reference to the fragment, so the views can no longer
    // call into it after unbind.
    view7f090a38.setOnClickListener(null);
    view7f090a38 = null;
    view7f090307.setOnClickListener(null);
    view7f090307 = null;
  }
}
