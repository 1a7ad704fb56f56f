/*
 * Connects RegisterActivity's annotated fields and its click handler to the inflated layout. The
 * constructor looks up each required view by id, casts it to the field's type, and gives six
 * clickable views a debouncing listener that forwards to onViewClicked. Each of those six views is
 * also kept here, so unbind can detach the listeners and null the activity's fields. unbind may
 * run once; a second call throws.
 */
package com.quaviren.dldp.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaviren.dldp.R;
import com.quaviren.dldp.utils.CircularImage;

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set when this runs.
   */
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field, when the id is missing or the view has
    // another type, so layout edits must keep these ids and types.
    target.ivRegisterStoreIcon = Utils.findRequiredViewAsType(source, R.id.iv_register_store_icon, "field 'ivRegisterStoreIcon'", CircularImage.class);
    target.et_login_phone = Utils.findRequiredViewAsType(source, R.id.et_login_phone, "field 'et_login_phone'", EditText.class);
    target.et_login_store_id = Utils.findRequiredViewAsType(source, R.id.et_login_store_id, "field 'et_login_store_id'", TextView.class);
    target.etRegisterCode = Utils.findRequiredViewAsType(source, R.id.et_registerCode, "field 'etRegisterCode'", EditText.class);
    // The view is fetched as a plain View first so the same reference can be cast into the field
    // and also kept for removing its listener later.
    view = Utils.findRequiredView(source, R.id.btn_getCode, "field 'btnGetCode' and method 'onViewClicked'");
    target.btnGetCode = Utils.castView(view, R.id.btn_getCode, "field 'btnGetCode'", TextView.class);
    getCodeClickView = view;
    // The debouncing listener ignores a click that arrives before its re-enable has run on the
    // main thread, so a quick double tap yields one onViewClicked call.
    getCodeClickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llMsgCode = Utils.findRequiredViewAsType(source, R.id.ll_msgCode, "field 'llMsgCode'", LinearLayout.class);
    target.registerRel = Utils.findRequiredViewAsType(source, R.id.register_rel, "field 'registerRel'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_new_login, "field 'btn_new_login' and method 'onViewClicked'");
    target.btn_new_login = Utils.castView(view, R.id.btn_new_login, "field 'btn_new_login'", Button.class);
    newLoginClickView = view;
    newLoginClickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_register_wxlogin, "field 'btnRegisterWxlogin' and method 'onViewClicked'");
    target.btnRegisterWxlogin = Utils.castView(view, R.id.btn_register_wxlogin, "field 'btnRegisterWxlogin'", LinearLayout.class);
    wxLoginClickView = view;
    wxLoginClickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tourist, "field 'tvTourist' and method 'onViewClicked'");
    target.tvTourist = Utils.castView(view, R.id.tv_tourist, "field 'tvTourist'", TextView.class);
    touristClickView = view;
    touristClickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two rule links have no field in the activity; only their listener is installed, and the
    // view is kept here for unbind.
    view = Utils.findRequiredView(source, R.id.tv_personal_rule, "method 'onViewClicked'");
    personalRuleClickView = view;
    personalRuleClickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_personal_rule2, "method 'onViewClicked'");
    personalRule2ClickView = view;
    personalRule2ClickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // A null target means unbind already ran; target is cleared before anything else so a repeat
    // call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivRegisterStoreIcon = null;
    target.et_login_phone = null;
    target.et_login_store_id = null;
    target.etRegisterCode = null;
    target.btnGetCode = null;
    target.llMsgCode = null;
    target.registerRel = null;
    target.btn_new_login = null;
    target.btnRegisterWxlogin = null;
    target.tvTourist = null;

    // Removing listeners stops the views from holding the activity through the anonymous listeners
    // after unbind.
    getCodeClickView.setOnClickListener(null);
    getCodeClickView = null;
    newLoginClickView.setOnClickListener(null);
    newLoginClickView = null;
    wxLoginClickView.setOnClickListener(null);
    wxLoginClickView = null;
    touristClickView.setOnClickListener(null);
    touristClickView = null;
    personalRuleClickView.setOnClickListener(null);
    personalRuleClickView = null;
    personalRule2ClickView.setOnClickListener(null);
    personalRule2ClickView = null;
  }

  private RegisterActivity target;

  private View getCodeClickView;

  private View newLoginClickView;

  private View wxLoginClickView;

  private View touristClickView;

  private View personalRuleClickView;

  private View personalRule2ClickView;
}
