/*
 * Connects SharePosterActivity's view fields to views found by id under a root view, and wires the
 * save and share buttons to onViewClicked. Each lookup requires the id to exist with the expected
 * type, otherwise binding fails at once. unbind nulls every field, detaches both click listeners
 * and may run only once.
 */
package com.quaviren.dldp.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaviren.dldp.R;
import com.quaviren.dldp.utils.CircularImage;

public class SharePosterActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private SharePosterActivity target;

  /**
   * Both button views are kept only so that unbind can remove their click listeners.
   */
  private View savePicView;
  private View sharePicView;

  public SharePosterActivity_ViewBinding(SharePosterActivity target) {
    // The window's decor view serves as the root, so the content layout must already be set for
    // the ids to be found.
    this(target, target.getWindow().getDecorView());
  }

  public SharePosterActivity_ViewBinding(final SharePosterActivity target, View source) {
    this.target = target;

    target.ivProductIcon = Utils.findRequiredViewAsType(source, R.id.iv_product_icon, "field 'ivProductIcon'", ImageView.class);
    target.ivHeadIcon = Utils.findRequiredViewAsType(source, R.id.iv_head_icon, "field 'ivHeadIcon'", CircularImage.class);
    target.tvProduceName = Utils.findRequiredViewAsType(source, R.id.tv_produce_name, "field 'tvProduceName'", TextView.class);
    target.tvSpecialPrice = Utils.findRequiredViewAsType(source, R.id.tv_special_price, "field 'tvSpecialPrice'", TextView.class);
    target.ivQrCode = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'ivQrCode'", ImageView.class);
    target.rl_pic0 = Utils.findRequiredViewAsType(source, R.id.rl_pic0, "field 'rl_pic0'", LinearLayout.class);
    target.rlPic = Utils.findRequiredViewAsType(source, R.id.rl_pic, "field 'rlPic'", LinearLayout.class);
    View view;
    // The button is fetched as a plain View so that one reference serves for the typed field, the
    // stored view and the listener.
    view = Utils.findRequiredView(source, R.id.btn_save_pic, "field 'btnSavePic' and method 'onViewClicked'");
    target.btnSavePic = Utils.castView(view, R.id.btn_save_pic, "field 'btnSavePic'", TextView.class);
    savePicView = view;
    // DebouncingOnClickListener drops a click that arrives while a previous click is still being
    // handled, so a quick double tap does not save twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_share_pic, "field 'btnSharePic' and method 'onViewClicked'");
    target.btnSharePic = Utils.castView(view, R.id.btn_share_pic, "field 'btnSharePic'", TextView.class);
    sharePicView = view;
    // This is the same debounced wiring for the share button, which reaches the same
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivHeadIcon1 = Utils.findRequiredViewAsType(source, R.id.iv_head_icon1, "field 'ivHeadIcon1'", CircularImage.class);
    target.tvUserName1 = Utils.findRequiredViewAsType(source, R.id.tv_user_name1, "field 'tvUserName1'", TextView.class);
    target.ivProductIcon1 = Utils.findRequiredViewAsType(source, R.id.iv_product_icon1, "field 'ivProductIcon1'", ImageView.class);
    target.tvProduceName1 = Utils.findRequiredViewAsType(source, R.id.tv_produce_name1, "field 'tvProduceName1'", TextView.class);
    target.tvSpecialPrice1 = Utils.findRequiredViewAsType(source, R.id.tv_special_price1, "field 'tvSpecialPrice1'", TextView.class);
    target.ivQrCode1 = Utils.findRequiredViewAsType(source, R.id.iv_qr_code1, "field 'ivQrCode1'", CircularImage.class);
    target.rlPic2 = Utils.findRequiredViewAsType(source, R.id.rl_pic2, "field 'rlPic2'", LinearLayout.class);
    target.rl_live_bg = Utils.findRequiredViewAsType(source, R.id.rl_live_bg, "field 'rl_live_bg'", RelativeLayout.class);
    target.ivProductIcon3 = Utils.findRequiredViewAsType(source, R.id.iv_product_icon3, "field 'ivProductIcon3'", ImageView.class);
    target.ivHeadIcon3 = Utils.findRequiredViewAsType(source, R.id.iv_head_icon3, "field 'ivHeadIcon3'", CircularImage.class);
    target.tvUserName3 = Utils.findRequiredViewAsType(source, R.id.tv_user_name3, "field 'tvUserName3'", TextView.class);
    target.tvLiveTitle = Utils.findRequiredViewAsType(source, R.id.tv_live_title, "field 'tvLiveTitle'", TextView.class);
    target.tv_live_time = Utils.findRequiredViewAsType(source, R.id.tv_live_time, "field 'tv_live_time'", TextView.class);
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
    target.tv_live_intro = Utils.findRequiredViewAsType(source, R.id.tv_live_intro, "field 'tv_live_intro'", TextView.class);
    target.ivQrCode3 = Utils.findRequiredViewAsType(source, R.id.iv_qr_code3, "field 'ivQrCode3'", CircularImage.class);
    target.rlPic3 = Utils.findRequiredViewAsType(source, R.id.rl_pic3, "field 'rlPic3'", LinearLayout.class);
    target.ivStoreLogo = Utils.findRequiredViewAsType(source, R.id.iv_store_logo, "field 'ivStoreLogo'", ImageView.class);
  }

  @Override
  public void unbind() {
    SharePosterActivity target = this.target;
    // A second unbind call finds target null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the views so that the bindings count as released from here on.
    this.target = null;

    target.ivProductIcon = null;
    target.ivHeadIcon = null;
    target.tvProduceName = null;
    target.tvSpecialPrice = null;
    target.ivQrCode = null;
    target.rl_pic0 = null;
    target.rlPic = null;
    target.btnSavePic = null;
    target.btnSharePic = null;
    target.ivHeadIcon1 = null;
    target.tvUserName1 = null;
    target.ivProductIcon1 = null;
    target.tvProduceName1 = null;
    target.tvSpecialPrice1 = null;
    target.ivQrCode1 = null;
    target.rlPic2 = null;
    target.rl_live_bg = null;
    target.ivProductIcon3 = null;
    target.ivHeadIcon3 = null;
    target.tvUserName3 = null;
    target.tvLiveTitle = null;
    target.tv_live_time = null;
    target.tvStoreName = null;
    target.tv_live_intro = null;
    target.ivQrCode3 = null;
    target.rlPic3 = null;
    target.ivStoreLogo = null;

    // Removing the listeners drops their references to the activity held through the anonymous
    // classes.
    savePicView.setOnClickListener(null);
    savePicView = null;
    sharePicView.setOnClickListener(null);
    sharePicView = null;
  }
}
