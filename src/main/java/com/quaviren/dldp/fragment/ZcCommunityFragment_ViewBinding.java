/*
 * Wires a community fragment's views to its fields when constructed, and detaches them again in
 * unbind. The constructor looks up each view in the source layout and fails if one is missing.
 * Clicks on the "all tags" text and on the publish image both go to the fragment's single
 * onViewClicked handler. Those two views are also kept here so that unbind can remove their
 * listeners, and unbind must be called at most once.
 */
package com.quaviren.dldp.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaviren.dldp.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ZcCommunityFragment_ViewBinding implements Unbinder {
  private ZcCommunityFragment target;

  /**
   * Kept only so unbind can clear this view's click listener after the fragment's own fields have
   * been nulled.
   */
  private View viewTvTagAll;

  private View viewIvPublish;

  public ZcCommunityFragment_ViewBinding(final ZcCommunityFragment target, View source) {
    this.target = target;

    View view;
    target.webviewTitleText = Utils.findRequiredViewAsType(source, R.id.webview_title_text, "field 'webviewTitleText'", TextView.class);
    target.clRecommend = Utils.findRequiredViewAsType(source, R.id.cl_recommend_top, "field 'clRecommend'", ConstraintLayout.class);
    target.etKeyword = Utils.findRequiredViewAsType(source, R.id.et_search_key, "field 'etKeyword'", EditText.class);
    target.rcvTab = Utils.findRequiredViewAsType(source, R.id.rcv_tab, "field 'rcvTab'", RecyclerView.class);
    // findRequiredView throws when the id is absent from the layout, and the quoted text names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.tv_zc_tag_all, "field 'tvTagAll' and method 'onViewClicked'");
    target.tvTagAll = Utils.castView(view, R.id.tv_zc_tag_all, "field 'tvTagAll'", TextView.class);
    viewTvTagAll = view;
    // Both listeners call the same handler with the clicked view, so onViewClicked must tell the
    // two views apart itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rcvTagAll = Utils.findRequiredViewAsType(source, R.id.rcv_all_tag, "field 'rcvTagAll'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_recommend, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rcvList = Utils.findRequiredViewAsType(source, R.id.rcv_recommend_list, "field 'rcvList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_publish_recommend, "field 'ivPublish' and method 'onViewClicked'");
    target.ivPublish = Utils.castView(view, R.id.iv_publish_recommend, "field 'ivPublish'", ImageView.class);
    viewIvPublish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ZcCommunityFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding must be unbound
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webviewTitleText = null;
    target.clRecommend = null;
    target.etKeyword = null;
    target.rcvTab = null;
    target.tvTagAll = null;
    target.rcvTagAll = null;
    target.refreshLayout = null;
    target.rcvList = null;
    target.ivPublish = null;

    // Removing the listeners drops the anonymous classes that capture target, so the views no
    // longer reach the fragment.
    viewTvTagAll.setOnClickListener(null);
    viewTvTagAll = null;
    viewIvPublish.setOnClickListener(null);
    viewIvPublish = null;
  }
}
