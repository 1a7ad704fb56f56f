/*
 * Looks up GroupCodeSaveActivity's five view fields in a root view and wires the back, save and
 * share buttons to onViewClicked. It passes the clicked view so the activity can switch on its id.
 * The buttons are only listened to and not stored on the activity, so their views are held here
 * for unbind. unbind clears the fields and the listeners. A missing id or a wrong view type raises
 * an exception that names the field or method.
 */
package com.quaviren.dldp.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaviren.dldp.R;
import com.quaviren.dldp.utils.CircularImage;

public class GroupCodeSaveActivity_ViewBinding implements Unbinder {
  private GroupCodeSaveActivity target;

  /**
   * Held only so that unbind can remove the listener; the same applies to the two button fields
   * below.
   */
  private View btnBarBackView;

  private View btnSavePicView;

  private View btnSharePicView;

  public GroupCodeSaveActivity_ViewBinding(GroupCodeSaveActivity target) {
    // Uses the window's decor view as the search root, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public GroupCodeSaveActivity_ViewBinding(final GroupCodeSaveActivity target, View source) {
    this.target = target;

    View view;
    target.tvBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_bar_title, "field 'tvBarTitle'", TextView.class);
    target.ivGroupLogo = Utils.findRequiredViewAsType(source, R.id.iv_group_logo, "field 'ivGroupLogo'", CircularImage.class);
    target.tvGroupName = Utils.findRequiredViewAsType(source, R.id.tv_group_name, "field 'tvGroupName'", TextView.class);
    target.ivGroupQrcode = Utils.findRequiredViewAsType(source, R.id.iv_group_qrcode, "field 'ivGroupQrcode'", ImageView.class);
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_bar_back, "method 'onViewClicked'");
    btnBarBackView = view;
    // Debounced, so a burst of taps arriving before the main thread catches up runs the handler
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save_pic, "method 'onViewClicked'");
    btnSavePicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_share_pic, "method 'onViewClicked'");
    btnSharePicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GroupCodeSaveActivity target = this.target;
    // Unbinding twice throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBarTitle = null;
    target.ivGroupLogo = null;
    target.tvGroupName = null;
    target.ivGroupQrcode = null;
    target.ivPic = null;

    btnBarBackView.setOnClickListener(null);
    btnBarBackView = null;
    btnSavePicView.setOnClickListener(null);
    btnSavePicView = null;
    btnSharePicView.setOnClickListener(null);
    btnSharePicView = null;
  }
}
