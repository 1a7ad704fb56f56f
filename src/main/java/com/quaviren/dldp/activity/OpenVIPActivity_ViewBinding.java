/*
 * Binds OpenVIPActivity's annotated fields to views under a root view and connects five buttons to
 * the one onViewClicked, passing the clicked view so the activity can switch on its id. Two of
 * these buttons, back and open-now, are also stored in activity fields, so each is looked up once
 * and used for both. unbind nulls every field, removes the five listeners, and fails if it is
 * called again.
 */
package com.quaviren.dldp.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaviren.dldp.R;
import com.quaviren.dldp.scrollview.ListViewForScrollView;

public class OpenVIPActivity_ViewBinding implements Unbinder {
  private OpenVIPActivity target;

  /**
   * Each of these five fields holds one clicked view so that unbind can detach its listener.
   */
  private View view7f0902e4;

  private View view7f09034f;

  private View view7f090364;

  private View view7f090311;

  private View view7f090340;

  public OpenVIPActivity_ViewBinding(OpenVIPActivity target) {
    // The window's decor view is the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  public OpenVIPActivity_ViewBinding(final OpenVIPActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view is of the wrong type, naming the quoted
    // field in the message.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    // One lookup serves both the field and the click, and its description names both uses for the
    // error message.
    view = Utils.findRequiredView(source, R.id.btn_bar_back, "field 'btnBarBack' and method 'onViewClicked'");
    // castView checks that the view already found is an ImageView before storing it in the field.
    target.btnBarBack = Utils.castView(view, R.id.btn_bar_back, "field 'btnBarBack'", ImageView.class);
    view7f0902e4 = view;
    // The clicked view p0 is passed on so the activity's switch can tell the buttons apart; the
    // debouncing listener drops clicks that follow too closely.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_bar_title, "field 'tvBarTitle'", TextView.class);
    target.rlActionBar = Utils.findRequiredViewAsType(source, R.id.rl_action_bar, "field 'rlActionBar'", RelativeLayout.class);
    target.ivVipInfo = Utils.findRequiredViewAsType(source, R.id.iv_vip_info, "field 'ivVipInfo'", ImageView.class);
    target.iv_calculator = Utils.findRequiredViewAsType(source, R.id.iv_calculator, "field 'iv_calculator'", ImageView.class);
    target.lvGiftPro = Utils.findRequiredViewAsType(source, R.id.lv_gift_pro, "field 'lvGiftPro'", ListViewForScrollView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
    target.ll_calculator = Utils.findRequiredViewAsType(source, R.id.ll_calculator, "field 'll_calculator'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_open_now, "field 'btnOpenNow' and method 'onViewClicked'");
    target.btnOpenNow = Utils.castView(view, R.id.btn_open_now, "field 'btnOpenNow'", TextView.class);
    view7f09034f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Buttons bound only for clicks are found without a type check, since no field stores them.
    view = Utils.findRequiredView(source, R.id.btn_rule_intro, "method 'onViewClicked'");
    view7f090364 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_get_now, "method 'onViewClicked'");
    view7f090311 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_member_calculater, "method 'onViewClicked'");
    view7f090340 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OpenVIPActivity target = this.target;
    // A second call throws, because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so any later call hits the check above.
    this.target = null;

    target.scrollView = null;
    target.btnBarBack = null;
    target.tvBarTitle = null;
    target.rlActionBar = null;
    target.ivVipInfo = null;
    target.iv_calculator = null;
    target.lvGiftPro = null;
    target.tv2 = null;
    target.tv3 = null;
    target.ll_calculator = null;
    target.btnOpenNow = null;

    // Each listener is removed before the reference is dropped, so the buttons no longer call into
    // the activity.
    view7f0902e4.setOnClickListener(null);
    view7f0902e4 = null;
    view7f09034f.setOnClickListener(null);
    view7f09034f = null;
    view7f090364.setOnClickListener(null);
    view7f090364 = null;
    view7f090311.setOnClickListener(null);
    view7f090311 = null;
    view7f090340.setOnClickListener(null);
    view7f090340 = null;
  }
}
