/*
 * Connects CollectActivity's view fields to the views in its layout and sends clicks on the add
 * button to onViewClick; unbind reverses all of it. The one-argument constructor searches the
 * activity window's decor view, while the two-argument one searches any given root. Each lookup
 * throws an exception naming the field if the id is missing or the view has a different type.
 */
package com.quaviren.dldp.activity;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaviren.dldp.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CollectActivity_ViewBinding implements Unbinder {
  private CollectActivity target;

  /**
   * Kept so that unbind can detach the click listener after the activity's field has been cleared.
   */
  private View tvAddCollectView;

  public CollectActivity_ViewBinding(CollectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CollectActivity_ViewBinding(final CollectActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.smartrefreshlayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'smartrefreshlayout'", SmartRefreshLayout.class);
    target.tv_num_collect = Utils.findRequiredViewAsType(source, R.id.tv_num_collect, "field 'tv_num_collect'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_add_collect, "field 'tv_add_collect' and method 'onViewClick'");
    target.tv_add_collect = Utils.castView(view, R.id.tv_add_collect, "field 'tv_add_collect'", TextView.class);
    tvAddCollectView = view;
    // The debouncing listener ignores repeat clicks that arrive before the main thread has handled
    // the first, so a fast double tap returns a single result.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.cl_add = Utils.findRequiredViewAsType(source, R.id.cl_add, "field 'cl_add'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    CollectActivity target = this.target;
    // A second unbind is treated as an error rather than silently ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.smartrefreshlayout = null;
    target.tv_num_collect = null;
    target.tv_add_collect = null;
    target.cl_add = null;

    tvAddCollectView.setOnClickListener(null);
    tvAddCollectView = null;
  }
}
