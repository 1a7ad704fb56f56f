/*
 * Connects MainActivity's fields to the views in its layout and sends clicks on the five bottom
 * tabs and on the tourist-login text to the activity's onViewClicked. The constructor looks up
 * each view by id under the given source view and stores it on the activity. A view that is
 * missing or of the wrong type makes the lookup fail with an error that names the field. The six
 * clickable views are also kept in this class, so unbind can remove their listeners after it has
 * cleared the activity's fields. unbind may run only once; a second call throws.
 */
package com.quaviren.dldp.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaviren.dldp.R;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. unbind sets this to null, which is how a repeated unbind is
   * detected.
   */
  private MainActivity target;

  /**
   * The clickable views are held here as well as on the activity, so their listeners can still be
   * removed after unbind has nulled the activity's fields.
   */
  private View llBottom01View;
  private View llBottom02View;
  private View llBottom03View;
  private View llBottom04View;
  private View llBottom05View;
  private View tvTouristLoginView;

  public MainActivity_ViewBinding(MainActivity target) {
    // Searches from the window's decor view, so the activity's content view must be set before
    // this runs or the required views are not found.
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    target.viewpagerMain = Utils.findRequiredViewAsType(source, R.id.viewpager_main, "field 'viewpagerMain'", ViewPager.class);
    target.ll_tab = Utils.findRequiredViewAsType(source, R.id.ll_tab, "field 'll_tab'", LinearLayout.class);
    target.ivBottom01 = Utils.findRequiredViewAsType(source, R.id.iv_bottom_01, "field 'ivBottom01'", ImageView.class);
    target.tvBottom01 = Utils.findRequiredViewAsType(source, R.id.tv_bottom_01, "field 'tvBottom01'", TextView.class);
    // One view serves as both a field and a click source. It is found once, cast to LinearLayout
    // for the field, and kept in llBottom01View for unbind.
    view = Utils.findRequiredView(source, R.id.ll_bottom_01, "field 'llBottom01' and method 'onViewClicked'");
    target.llBottom01 = Utils.castView(view, R.id.ll_bottom_01, "field 'llBottom01'", LinearLayout.class);
    llBottom01View = view;
    // Butter Knife's debouncing listener ignores a click that comes before an earlier click has
    // been handled, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six listeners call the same method and pass the clicked view, so that one method
        // must tell the tabs apart by the view.
        target.onViewClicked(p0);
      }
    });
    target.ivBottom02 = Utils.findRequiredViewAsType(source, R.id.iv_bottom_02, "field 'ivBottom02'", ImageView.class);
    target.tvBottom02 = Utils.findRequiredViewAsType(source, R.id.tv_bottom_02, "field 'tvBottom02'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_bottom_02, "field 'llBottom02' and method 'onViewClicked'");
    target.llBottom02 = Utils.castView(view, R.id.ll_bottom_02, "field 'llBottom02'", LinearLayout.class);
    llBottom02View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivBottom03 = Utils.findRequiredViewAsType(source, R.id.iv_bottom_03, "field 'ivBottom03'", ImageView.class);
    target.tvBottom03 = Utils.findRequiredViewAsType(source, R.id.tv_bottom_03, "field 'tvBottom03'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_bottom_03, "field 'llBottom03' and method 'onViewClicked'");
    target.llBottom03 = Utils.castView(view, R.id.ll_bottom_03, "field 'llBottom03'", LinearLayout.class);
    llBottom03View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivBottom04 = Utils.findRequiredViewAsType(source, R.id.iv_bottom_04, "field 'ivBottom04'", ImageView.class);
    target.tvBottom04 = Utils.findRequiredViewAsType(source, R.id.tv_bottom_04, "field 'tvBottom04'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_bottom_04, "field 'llBottom04' and method 'onViewClicked'");
    target.llBottom04 = Utils.castView(view, R.id.ll_bottom_04, "field 'llBottom04'", LinearLayout.class);
    llBottom04View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivBottom05 = Utils.findRequiredViewAsType(source, R.id.iv_bottom_05, "field 'ivBottom05'", ImageView.class);
    target.tvBottom05 = Utils.findRequiredViewAsType(source, R.id.tv_bottom_05, "field 'tvBottom05'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_bottom_05, "field 'llBottom05' and method 'onViewClicked'");
    target.llBottom05 = Utils.castView(view, R.id.ll_bottom_05, "field 'llBottom05'", LinearLayout.class);
    llBottom05View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The tourist-login text has no image or label pair; it is found, cast and listened to in the
    // same way as the tabs.
    view = Utils.findRequiredView(source, R.id.tv_tab_tourist_login, "field 'tvTouristLogin' and method 'onViewClicked'");
    target.tvTouristLogin = Utils.castView(view, R.id.tv_tab_tourist_login, "field 'tvTouristLogin'", TextView.class);
    tvTouristLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // target is nulled right after this check, so a repeat call finds null and throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references keeps the activity from holding on to its view tree after
    // unbinding.
    target.viewpagerMain = null;
    target.ll_tab = null;
    target.ivBottom01 = null;
    target.tvBottom01 = null;
    target.llBottom01 = null;
    target.ivBottom02 = null;
    target.tvBottom02 = null;
    target.llBottom02 = null;
    target.ivBottom03 = null;
    target.tvBottom03 = null;
    target.llBottom03 = null;
    target.ivBottom04 = null;
    target.tvBottom04 = null;
    target.llBottom04 = null;
    target.ivBottom05 = null;
    target.tvBottom05 = null;
    target.llBottom05 = null;
    target.tvTouristLogin = null;

    // Each anonymous listener captured the activity, so removing the listeners also releases that
    // reference from the views.
    llBottom01View.setOnClickListener(null);
    llBottom01View = null;
    llBottom02View.setOnClickListener(null);
    llBottom02View = null;
    llBottom03View.setOnClickListener(null);
    llBottom03View = null;
    llBottom04View.setOnClickListener(null);
    llBottom04View = null;
    llBottom05View.setOnClickListener(null);
    llBottom05View = null;
    tvTouristLoginView.setOnClickListener(null);
    tvTouristLoginView = null;
  }
}
