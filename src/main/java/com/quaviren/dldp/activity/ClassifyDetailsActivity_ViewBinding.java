/*
 * Connects ClassifyDetailsActivity's annotated fields to views found by id and sends clicks on
 * five of them to onViewClicked. The constructor looks up each required view and casts it to the
 * field's type. For clickable views it also keeps the view in a field and installs a
 * DebouncingOnClickListener that forwards the tapped view. unbind reverses this: it nulls every
 * target field and removes those listeners, and it can succeed only once per binding.
 */
package com.quaviren.dldp.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaviren.dldp.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ClassifyDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how a second unbind is detected.
   */
  private ClassifyDetailsActivity target;

  /**
   * These five click views are kept so that unbind can remove the listeners set in the
   * constructor.
   */
  private View btnGoSearchView;
  private View classifyDetailsZhView;
  private View classifyDetailsXlView;
  private View classifyDetailsRelJgView;
  private View classifyDetailsRel04ImgView;

  public ClassifyDetailsActivity_ViewBinding(ClassifyDetailsActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup fails with an exception naming the field if the id is missing from
   * source, so the layout must contain every view listed here.
   */
  public ClassifyDetailsActivity_ViewBinding(final ClassifyDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.webviewTitleText = Utils.findRequiredViewAsType(source, R.id.webview_title_text, "field 'webviewTitleText'", TextView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    // The description names both the field and the method, since this view fills the field and
    // also triggers onViewClicked.
    view = Utils.findRequiredView(source, R.id.btn_go_search, "field 'btnGoSearch' and method 'onViewClicked'");
    target.btnGoSearch = Utils.castView(view, R.id.btn_go_search, "field 'btnGoSearch'", ImageView.class);
    btnGoSearchView = view;
    // DebouncingOnClickListener drops further clicks that come in quick succession, so a double
    // tap does not start two reloads.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rlSearchBg = Utils.findRequiredViewAsType(source, R.id.rl_search_bg, "field 'rlSearchBg'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.classify_details_zh, "field 'classifyDetailsZh' and method 'onViewClicked'");
    target.classifyDetailsZh = Utils.castView(view, R.id.classify_details_zh, "field 'classifyDetailsZh'", TextView.class);
    classifyDetailsZhView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.classify_details_xl, "field 'classifyDetailsXl' and method 'onViewClicked'");
    target.classifyDetailsXl = Utils.castView(view, R.id.classify_details_xl, "field 'classifyDetailsXl'", TextView.class);
    classifyDetailsXlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.classifyDetailsRelJgText = Utils.findRequiredViewAsType(source, R.id.classify_details_rel_jg_text, "field 'classifyDetailsRelJgText'", TextView.class);
    target.classifyDetailsAsc = Utils.findRequiredViewAsType(source, R.id.classify_details_asc, "field 'classifyDetailsAsc'", ImageView.class);
    target.classifyDetailsDesc = Utils.findRequiredViewAsType(source, R.id.classify_details_desc, "field 'classifyDetailsDesc'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.classify_details_rel_jg, "field 'classifyDetailsRelJg' and method 'onViewClicked'");
    target.classifyDetailsRelJg = Utils.castView(view, R.id.classify_details_rel_jg, "field 'classifyDetailsRelJg'", RelativeLayout.class);
    classifyDetailsRelJgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.classify_details_rel_04_img, "field 'classifyDetailsRel04Img' and method 'onViewClicked'");
    target.classifyDetailsRel04Img = Utils.castView(view, R.id.classify_details_rel_04_img, "field 'classifyDetailsRel04Img'", ImageView.class);
    classifyDetailsRel04ImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", LinearLayout.class);
    target.webviewTitleLeftLin = Utils.findRequiredViewAsType(source, R.id.webview_title_leftLin, "field 'webviewTitleLeftLin'", LinearLayout.class);
    // The layout id rv is bound to the field rvRecommendList.
    target.rvRecommendList = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rvRecommendList'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'smartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ClassifyDetailsActivity target = this.target;
    // A second call throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webviewTitleText = null;
    target.etSearch = null;
    target.btnGoSearch = null;
    target.rlSearchBg = null;
    target.classifyDetailsZh = null;
    target.classifyDetailsXl = null;
    target.classifyDetailsRelJgText = null;
    target.classifyDetailsAsc = null;
    target.classifyDetailsDesc = null;
    target.classifyDetailsRelJg = null;
    target.classifyDetailsRel04Img = null;
    target.tvEmpty = null;
    target.webviewTitleLeftLin = null;
    target.rvRecommendList = null;
    target.smartRefresh = null;

    // Listeners are removed through the stored views, since the target's fields were nulled just
    // above.
    btnGoSearchView.setOnClickListener(null);
    btnGoSearchView = null;
    classifyDetailsZhView.setOnClickListener(null);
    classifyDetailsZhView = null;
    classifyDetailsXlView.setOnClickListener(null);
    classifyDetailsXlView = null;
    classifyDetailsRelJgView.setOnClickListener(null);
    classifyDetailsRelJgView = null;
    classifyDetailsRel04ImgView.setOnClickListener(null);
    classifyDetailsRel04ImgView = null;
  }
}
