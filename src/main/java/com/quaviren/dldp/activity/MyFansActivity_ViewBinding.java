/*
 * Connects MyFansActivity to its layout and is found by ButterKnife.bind(activity) through its
 * class name. The constructor looks up each bound view by id and stores it in the matching
 * activity field. It also attaches a listener to each of the seven clickable ids that forwards to
 * onViewClicked, and unbind reverses all of it. Each Utils lookup throws if an id is missing or
 * the view has the wrong type, so layout and fields must stay in step. Every listener is a
 * DebouncingOnClickListener, which ignores further clicks until the main thread re-enables
 * clicking.
 */
package com.quaviren.dldp.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaviren.dldp.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyFansActivity_ViewBinding implements Unbinder {
  private MyFansActivity target;

  /**
   * Clickable views kept only so unbind can detach their listeners: view2 search, view3 first tab,
   * view4 second tab, view5 registration-time sort, view6 growth sort, view7 back, view8 delete.
   */
  private View view2;
  private View view3;
  private View view4;
  private View view5;
  private View view6;
  private View view7;
  private View view8;

  public MyFansActivity_ViewBinding(MyFansActivity target) {
    // The window's decor view is the root, so an id anywhere in the activity's content can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public MyFansActivity_ViewBinding(final MyFansActivity target, View source) {
    this.target = target;

    View view;
    target.tvBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_bar_title, "field 'tvBarTitle'", TextView.class);
    target.rlActionBar = Utils.findRequiredViewAsType(source, R.id.rl_action_bar, "field 'rlActionBar'", RelativeLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search_fans, "field 'etSearch'", EditText.class);
    // The description names both the field and the method, so a missing-view error says which
    // binding needed it.
    view = Utils.findRequiredView(source, R.id.btn_search, "field 'btnSearch' and method 'onViewClicked'");
    target.btnSearch = Utils.castView(view, R.id.btn_search, "field 'btnSearch'", TextView.class);
    view2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven listeners call the same method, which tells the views apart by id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn_1, "field 'tvBtn1' and method 'onViewClicked'");
    target.tvBtn1 = Utils.castView(view, R.id.tv_btn_1, "field 'tvBtn1'", TextView.class);
    view3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // v1 and v2 are stored as plain View, so no type check is made for them.
    target.v1 = Utils.findRequiredView(source, R.id.v_1, "field 'v1'");
    view = Utils.findRequiredView(source, R.id.tv_btn_2, "field 'tvBtn2' and method 'onViewClicked'");
    target.tvBtn2 = Utils.castView(view, R.id.tv_btn_2, "field 'tvBtn2'", TextView.class);
    view4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.v2 = Utils.findRequiredView(source, R.id.v_2, "field 'v2'");
    view = Utils.findRequiredView(source, R.id.btn_reigister_time, "field 'btnReigisterTime' and method 'onViewClicked'");
    target.btnReigisterTime = Utils.castView(view, R.id.btn_reigister_time, "field 'btnReigisterTime'", TextView.class);
    view5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_grow_up, "field 'btnGrowUp' and method 'onViewClicked'");
    target.btnGrowUp = Utils.castView(view, R.id.btn_grow_up, "field 'btnGrowUp'", TextView.class);
    view6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvFansToday = Utils.findRequiredViewAsType(source, R.id.tv_fans_today, "field 'tvFansToday'", TextView.class);
    target.tvFansMonth = Utils.findRequiredViewAsType(source, R.id.tv_fans_month, "field 'tvFansMonth'", TextView.class);
    target.tvFansAll = Utils.findRequiredViewAsType(source, R.id.tv_fans_all, "field 'tvFansAll'", TextView.class);
    target.llFansShow = Utils.findRequiredViewAsType(source, R.id.ll_fans_show, "field 'llFansShow'", LinearLayout.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
    target.rvFans = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rvFans'", RecyclerView.class);
    target.tvFan1 = Utils.findRequiredViewAsType(source, R.id.tv_fan1, "field 'tvFan1'", TextView.class);
    target.tvFan2 = Utils.findRequiredViewAsType(source, R.id.tv_fan2, "field 'tvFan2'", TextView.class);
    target.tvFan3 = Utils.findRequiredViewAsType(source, R.id.tv_fan3, "field 'tvFan3'", TextView.class);
    // Back and delete have no activity field; only their listeners are needed, so the views are
    // kept just in view7 and view8.
    view7 = Utils.findRequiredView(source, R.id.btn_bar_back, "method 'onViewClicked'");
    view7.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_delete, "method 'onViewClicked'");
    view8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyFansActivity target = this.target;
    // target doubles as the bound flag: a second unbind finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled so the activity no longer holds the views after unbinding.
    target.tvBarTitle = null;
    target.rlActionBar = null;
    target.etSearch = null;
    target.btnSearch = null;
    target.tvBtn1 = null;
    target.v1 = null;
    target.tvBtn2 = null;
    target.v2 = null;
    target.btnReigisterTime = null;
    target.btnGrowUp = null;
    target.tvFansToday = null;
    target.tvFansMonth = null;
    target.tvFansAll = null;
    target.llFansShow = null;
    target.tvEmpty = null;
    target.refresh_layout = null;
    target.rvFans = null;
    target.tvFan1 = null;
    target.tvFan2 = null;
    target.tvFan3 = null;

    // Removing each listener drops the reference from the view back to the activity.
    view2.setOnClickListener(null);
    view2 = null;
    view3.setOnClickListener(null);
    view3 = null;
    view4.setOnClickListener(null);
    view4 = null;
    view5.setOnClickListener(null);
    view5 = null;
    view6.setOnClickListener(null);
    view6 = null;
    view7.setOnClickListener(null);
    view7 = null;
    view8.setOnClickListener(null);
    view8 = null;
  }
}
