/*
 * Finds seven views of SlideMenuActivity by id under a root view, stores them in the activity's
 * fields, and makes a click on the search button call the activity's no-argument onViewClicked.
 * unbind undoes this once: it clears the fields and the button's listener, and a second call
 * throws IllegalStateException.
 */
package com.quaviren.dldp.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaviren.dldp.R;
import com.quaviren.dldp.scrollview.HorizontalListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SlideMenuActivity_ViewBinding implements Unbinder {
  private SlideMenuActivity target;

  private View view7f090315;

  @UiThread
  public SlideMenuActivity_ViewBinding(SlideMenuActivity target) {
    // Binds against the window's decor view, so the activity's content view must be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SlideMenuActivity_ViewBinding(final SlideMenuActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type throws here with the field named, instead of leaving
    // a null field.
    target.webviewTitleText = Utils.findRequiredViewAsType(source, R.id.webview_title_text, "field 'webviewTitleText'", TextView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_go_search, "field 'btnGoSearch' and method 'onViewClicked'");
    target.btnGoSearch = Utils.castView(view, R.id.btn_go_search, "field 'btnGoSearch'", ImageView.class);
    // Kept so that unbind can remove the listener from the search button.
    view7f090315 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The debounced listener drops a second tap made before the first is handled, and calls
        // onViewClicked without the clicked view, matching that method's empty parameter list.
        target.onViewClicked();
      }
    });
    target.rlSearchBg = Utils.findRequiredViewAsType(source, R.id.rl_search_bg, "field 'rlSearchBg'", RelativeLayout.class);
    target.lvMenuTitle = Utils.findRequiredViewAsType(source, R.id.lv_menu_title, "field 'lvMenuTitle'", HorizontalListView.class);
    target.rvMenuRecommendList = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rvMenuRecommendList'", RecyclerView.class);
    target.smartMenuRefresh = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'smartMenuRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SlideMenuActivity target = this.target;
    // Reads target into a local and refuses a second unbind before anything is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so any later unbind call hits the guard.
    this.target = null;

    target.webviewTitleText = null;
    target.etSearch = null;
    target.btnGoSearch = null;
    target.rlSearchBg = null;
    target.lvMenuTitle = null;
    target.rvMenuRecommendList = null;
    target.smartMenuRefresh = null;

    // Removing the listener drops the reference to target that the button held through it.
    view7f090315.setOnClickListener(null);
    view7f090315 = null;
  }
}
