/*
 * Wires TextActivity's four bound views and its back button, sending button clicks to
 * onViewClicked, and undoes all of it in unbind.
 */
package com.quaviren.dldp.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaviren.dldp.R;

public class TextActivity_ViewBinding implements Unbinder {
  private TextActivity target;

  /**
   * Kept so unbind can remove the click listener, since the activity has no field for this button.
   */
  private View btnBack;

  public TextActivity_ViewBinding(TextActivity target) {
    // Uses the window's decor view as root, so the activity's layout must already be inflated.
    this(target, target.getWindow().getDecorView());
  }

  public TextActivity_ViewBinding(TextActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
    target.wv_tv = Utils.findRequiredViewAsType(source, R.id.wv_tv, "field 'wv_tv'", WebView.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", TextView.class);
    // Throws if the layout lacks btn_back, naming the onViewClicked method in the error.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    btnBack = view;
    // DebouncingOnClickListener ignores a repeat click that arrives before the previous one has
    // been handled, so a quick double tap calls finish once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    TextActivity target = this.target;
    // Calling unbind twice throws rather than working on a null target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvText = null;
    target.wv_tv = null;
    target.empty = null;

    // Removing the listener drops the reference to the activity that the button would otherwise
    // keep.
    btnBack.setOnClickListener(null);
    btnBack = null;
  }
}
