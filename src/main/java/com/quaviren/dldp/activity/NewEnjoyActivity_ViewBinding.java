/*
 * Binds NewEnjoyActivity's annotated view fields to views found under a root view, and sends
 * clicks on the back button to onViewClicked. The one-argument constructor searches the activity
 * window's decor view. unbind later clears every field and removes the listener, and it may run
 * only once.
 */
package com.quaviren.dldp.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaviren.dldp.R;
import com.quaviren.dldp.utils.view.GradientTextView;

public class NewEnjoyActivity_ViewBinding implements Unbinder {
  private NewEnjoyActivity target;

  /**
   * Kept so unbind can detach the click listener from the back button.
   */
  private View view7f0902e4;

  public NewEnjoyActivity_ViewBinding(NewEnjoyActivity target) {
    // The decor view is the root of the activity's whole window, so every id in the content layout
    // can be found under it.
    this(target, target.getWindow().getDecorView());
  }

  public NewEnjoyActivity_ViewBinding(final NewEnjoyActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view is of the wrong type, naming the quoted
    // field in the message.
    target.tvBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_bar_title, "field 'tvBarTitle'", TextView.class);
    target.tv_slogan = Utils.findRequiredViewAsType(source, R.id.tv_slogan, "field 'tv_slogan'", GradientTextView.class);
    target.rvNewerProduct = Utils.findRequiredViewAsType(source, R.id.rv_newer_product, "field 'rvNewerProduct'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_bar_back, "method 'onViewClicked'");
    view7f0902e4 = view;
    // DebouncingOnClickListener drops clicks that follow one another too closely before calling
    // doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    NewEnjoyActivity target = this.target;
    // A second call throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBarTitle = null;
    target.tv_slogan = null;
    target.rvNewerProduct = null;
    target.swipeRefreshLayout = null;

    view7f0902e4.setOnClickListener(null);
    view7f0902e4 = null;
  }
}
