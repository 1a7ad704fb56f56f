/*
 * Binds LiveVideoActivity's view fields and click handler to the views under a root view, and
 * undoes that on unbind. The one-argument constructor uses the activity window's decor view as
 * root. The two-argument constructor looks up each id and stores the view in the activity's field.
 * For five clickable views it also keeps the view here and routes clicks to onViewClicked through
 * a debouncing listener. unbind clears the activity fields and detaches those listeners; it may
 * run only once.
 */
package com.quaviren.dldp.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaviren.dldp.R;
import com.quaviren.dldp.utils.CircularImage;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class LiveVideoActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind. Setting it to null there makes a second unbind throw.
   */
  private LiveVideoActivity target;

  /**
   * The five view fields keep the clickable views, so unbind can still remove their listeners
   * after the activity fields are cleared.
   */
  private View view7f090394;

  private View view7f090392;

  private View view7f090628;

  private View view7f090393;

  private View view7f0906b6;

  public LiveVideoActivity_ViewBinding(LiveVideoActivity target) {
    // Binds against the whole window, so every id must exist in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  public LiveVideoActivity_ViewBinding(final LiveVideoActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing under source or the view is not of the given class. The quoted
    // text names the field in that error.
    target.txVideoView = Utils.findRequiredViewAsType(source, R.id.tx_video_view, "field 'txVideoView'", TXCloudVideoView.class);
    target.ivLiveVideoBg = Utils.findRequiredViewAsType(source, R.id.iv_live_video_bg, "field 'ivLiveVideoBg'", ImageView.class);
    target.tvVideoLoading = Utils.findRequiredViewAsType(source, R.id.tv_video_loading, "field 'tvVideoLoading'", TextView.class);
    target.ivVideoAnchorIcon = Utils.findRequiredViewAsType(source, R.id.iv_video_anchor_icon, "field 'ivVideoAnchorIcon'", CircularImage.class);
    target.tvVideoNickname = Utils.findRequiredViewAsType(source, R.id.tv_video_nickname, "field 'tvVideoNickname'", TextView.class);
    // The view is fetched as a plain View first, because it is needed both cast into the field and
    // uncast for the listener.
    view = Utils.findRequiredView(source, R.id.btn_video_subscribe_anchor, "field 'btnVideoSubscribeAnchor' and method 'onViewClicked'");
    target.btnVideoSubscribeAnchor = Utils.castView(view, R.id.btn_video_subscribe_anchor, "field 'btnVideoSubscribeAnchor'", TextView.class);
    view7f090394 = view;
    // The debouncing listener drops clicks that arrive before the previous one has been handled,
    // so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_video_close, "field 'btnVideoClose' and method 'onViewClicked'");
    target.btnVideoClose = Utils.castView(view, R.id.btn_video_close, "field 'btnVideoClose'", ImageView.class);
    view7f090392 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_video_pause, "field 'iv_video_pause' and method 'onViewClicked'");
    target.iv_video_pause = Utils.castView(view, R.id.iv_video_pause, "field 'iv_video_pause'", ImageView.class);
    view7f090628 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.seekbarLiveVideo = Utils.findRequiredViewAsType(source, R.id.seekbar_live_video, "field 'seekbarLiveVideo'", SeekBar.class);
    target.tv_video_start = Utils.findRequiredViewAsType(source, R.id.tv_video_start, "field 'tv_video_start'", TextView.class);
    target.tv_video_duration = Utils.findRequiredViewAsType(source, R.id.tv_video_duration, "field 'tv_video_duration'", TextView.class);
    target.tvVideoProCount = Utils.findRequiredViewAsType(source, R.id.tv_video_pro_count, "field 'tvVideoProCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_video_pro_show, "field 'btnVideoProShow' and method 'onViewClicked'");
    target.btnVideoProShow = Utils.castView(view, R.id.btn_video_pro_show, "field 'btnVideoProShow'", RelativeLayout.class);
    view7f090393 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvLivingProCount = Utils.findRequiredViewAsType(source, R.id.tv_living_pro_count, "field 'tvLivingProCount'", TextView.class);
    target.rvLivePro = Utils.findRequiredViewAsType(source, R.id.rv_live_pro, "field 'rvLivePro'", RecyclerView.class);
    target.btnLiveProlistClose = Utils.findRequiredViewAsType(source, R.id.btn_live_prolist_close, "field 'btnLiveProlistClose'", TextView.class);
    // The product list panel is clickable, so a tap on it reaches onViewClicked and closes the
    // list.
    view = Utils.findRequiredView(source, R.id.ll_live_prolist, "field 'llLiveProlist' and method 'onViewClicked'");
    target.llLiveProlist = Utils.castView(view, R.id.ll_live_prolist, "field 'llLiveProlist'", LinearLayout.class);
    view7f0906b6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    LiveVideoActivity target = this.target;
    // Bindings can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to its views.
    target.txVideoView = null;
    target.ivLiveVideoBg = null;
    target.tvVideoLoading = null;
    target.ivVideoAnchorIcon = null;
    target.tvVideoNickname = null;
    target.btnVideoSubscribeAnchor = null;
    target.btnVideoClose = null;
    target.iv_video_pause = null;
    target.seekbarLiveVideo = null;
    target.tv_video_start = null;
    target.tv_video_duration = null;
    target.tvVideoProCount = null;
    target.btnVideoProShow = null;
    target.tvLivingProCount = null;
    target.rvLivePro = null;
    target.btnLiveProlistClose = null;
    target.llLiveProlist = null;

    // Each listener holds the activity, so it is removed before the stored view is released.
    view7f090394.setOnClickListener(null);
    view7f090394 = null;
    view7f090392.setOnClickListener(null);
    view7f090392 = null;
    view7f090628.setOnClickListener(null);
    view7f090628 = null;
    view7f090393.setOnClickListener(null);
    view7f090393 = null;
    view7f0906b6.setOnClickListener(null);
    view7f0906b6 = null;
  }
}
