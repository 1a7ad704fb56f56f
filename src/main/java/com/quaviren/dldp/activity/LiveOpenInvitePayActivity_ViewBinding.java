/*
 * Finds the views of the activity's layout by id, stores them in the activity's fields, and sends
 * clicks on fifteen of them to the activity's single onViewClicked method. The constructor
 * searches under a root view for each id and casts each result to the field's widget type. For
 * every clickable view it also keeps its own reference here, so the listener can be removed later.
 * unbind undoes this: it clears the activity's fields and detaches every listener, and it may run
 * only once for each binding object.
 */
package com.quaviren.dldp.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaviren.dldp.R;

/**
 * Holds the activity and each view that got a click listener, from construction until unbind;
 * target also acts as the live flag, because it is null once unbind has run.
 */
public class LiveOpenInvitePayActivity_ViewBinding implements Unbinder {
  private LiveOpenInvitePayActivity target;

  /**
   * Each view7f field keeps one view that received a click listener, so unbind can detach it;
   * views that are only assigned to activity fields are not kept here.
   */
  private View view7f09034e;

  private View view7f090334;

  private View view7f090324;

  private View view7f0905cb;

  private View view7f0905cc;

  private View view7f09032b;

  private View view7f090326;

  private View view7f090327;

  private View view7f090328;

  private View view7f090329;

  private View view7f09032a;

  private View view7f09035c;

  private View view7f09035b;

  private View view7f09035a;

  private View view7f090667;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set; otherwise the required lookups below throw IllegalStateException because the ids
   * cannot be found.
   */
  public LiveOpenInvitePayActivity_ViewBinding(LiveOpenInvitePayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run one after another, and the first missing view or wrong type throws
   * IllegalStateException, so binding stops part way and any fields assigned before that keep
   * their values.
   */
  public LiveOpenInvitePayActivity_ViewBinding(final LiveOpenInvitePayActivity target, View source) {
    this.target = target;

    // view is reused for each clickable view: it is found untyped, cast into the activity field,
    // stored in its own field here, and then given a listener.
    View view;
    // The string argument is used only in the exception message, to name the field that could not
    // be bound.
    target.ivOpenLiveBg = Utils.findRequiredViewAsType(source, R.id.iv_open_live_bg, "field 'ivOpenLiveBg'", ImageView.class);
    // The untyped lookup and the cast are separate steps because the plain View is also needed
    // afterwards for the listener and the field kept for unbind.
    view = Utils.findRequiredView(source, R.id.btn_open_live_back, "field 'btnOpenLiveBack' and method 'onViewClicked'");
    target.btnOpenLiveBack = Utils.castView(view, R.id.btn_open_live_back, "field 'btnOpenLiveBack'", ImageView.class);
    view7f09034e = view;
    // The debouncing listener ignores a click that arrives before the previous click has been
    // released. In ButterKnife this guard is one static flag shared by all such listeners, so a
    // tap on another bound view in the same moment is dropped as well.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Passes in the clicked view; all fifteen listeners call this same method, so the view
        // argument is the only thing that can tell the targets apart.
        target.onViewClicked(clickedView);
      }
    });
    // v_txxx is bound as a plain View with no cast, so any widget type at that id is accepted.
    target.v_txxx = Utils.findRequiredView(source, R.id.v_txxx, "field 'v_txxx'");
    target.tagNeedCode = Utils.findRequiredViewAsType(source, R.id.tag_need_code, "field 'tagNeedCode'", TextView.class);
    target.etLiveInviteCode = Utils.findRequiredViewAsType(source, R.id.et_live_invite_code, "field 'etLiveInviteCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_live_verify_invite, "field 'btnLiveVerifyInvite' and method 'onViewClicked'");
    target.btnLiveVerifyInvite = Utils.castView(view, R.id.btn_live_verify_invite, "field 'btnLiveVerifyInvite'", TextView.class);
    view7f090334 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tagNeedName = Utils.findRequiredViewAsType(source, R.id.tag_need_name, "field 'tagNeedName'", TextView.class);
    target.etLiveInviteName = Utils.findRequiredViewAsType(source, R.id.et_live_invite_name, "field 'etLiveInviteName'", EditText.class);
    target.tagNeedPhone = Utils.findRequiredViewAsType(source, R.id.tag_need_phone, "field 'tagNeedPhone'", TextView.class);
    target.etLiveInvitePhone = Utils.findRequiredViewAsType(source, R.id.et_live_invite_phone, "field 'etLiveInvitePhone'", EditText.class);
    target.tagNeedSmsCode = Utils.findRequiredViewAsType(source, R.id.tag_need_sms_code, "field 'tagNeedSmsCode'", TextView.class);
    target.etLiveInviteSmsCode = Utils.findRequiredViewAsType(source, R.id.et_live_invite_sms_code, "field 'etLiveInviteSmsCode'", EditText.class);
    // Like the other clickable views, this one is both an activity field and a listener holder, so
    // unbind clears it in two places.
    view = Utils.findRequiredView(source, R.id.btn_live_get_sms_code, "field 'btnLiveGetSmsCode' and method 'onViewClicked'");
    target.btnLiveGetSmsCode = Utils.castView(view, R.id.btn_live_get_sms_code, "field 'btnLiveGetSmsCode'", TextView.class);
    view7f090324 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tagNeedIdcard = Utils.findRequiredViewAsType(source, R.id.tag_need_idcard, "field 'tagNeedIdcard'", TextView.class);
    target.etLiveInviteId = Utils.findRequiredViewAsType(source, R.id.et_live_invite_id, "field 'etLiveInviteId'", EditText.class);
    target.tagNeedIdcardPic = Utils.findRequiredViewAsType(source, R.id.tag_need_idcard_pic, "field 'tagNeedIdcardPic'", TextView.class);
    // The two picture slots each get their own listener but share the one handler, so which slot
    // was tapped can only be learned from the view argument.
    view = Utils.findRequiredView(source, R.id.iv_live_idcard_pic1, "field 'ivLiveIdcardPic1' and method 'onViewClicked'");
    target.ivLiveIdcardPic1 = Utils.castView(view, R.id.iv_live_idcard_pic1, "field 'ivLiveIdcardPic1'", ImageView.class);
    view7f0905cb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_live_idcard_pic2, "field 'ivLiveIdcardPic2' and method 'onViewClicked'");
    target.ivLiveIdcardPic2 = Utils.castView(view, R.id.iv_live_idcard_pic2, "field 'ivLiveIdcardPic2'", ImageView.class);
    view7f0905cc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // ll5, ll10 and ll11 are cast to LinearLayout; if the layout ever uses a different container
    // type at these ids, binding throws at this point instead of failing later.
    target.ll5 = Utils.findRequiredViewAsType(source, R.id.ll5, "field 'll5'", LinearLayout.class);
    target.ll10 = Utils.findRequiredViewAsType(source, R.id.ll10, "field 'll10'", LinearLayout.class);
    target.ll11 = Utils.findRequiredViewAsType(source, R.id.ll11, "field 'll11'", LinearLayout.class);
    target.ivLiveCheckRules = Utils.findRequiredViewAsType(source, R.id.iv_live_check_rules, "field 'ivLiveCheckRules'", ImageView.class);
    target.tvLiveInviteRules = Utils.findRequiredViewAsType(source, R.id.tv_live_invite_rules, "field 'tvLiveInviteRules'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_live_invite_open, "field 'btnLiveInviteOpen' and method 'onViewClicked'");
    target.btnLiveInviteOpen = Utils.castView(view, R.id.btn_live_invite_open, "field 'btnLiveInviteOpen'", TextView.class);
    view7f09032b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The delete buttons are ImageViews with their own listeners, separate from the picture views
    // they sit beside.
    view = Utils.findRequiredView(source, R.id.btn_live_idcard_del1, "field 'btnLiveIdcardDel1' and method 'onViewClicked'");
    target.btnLiveIdcardDel1 = Utils.castView(view, R.id.btn_live_idcard_del1, "field 'btnLiveIdcardDel1'", ImageView.class);
    view7f090326 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_live_idcard_del2, "field 'btnLiveIdcardDel2' and method 'onViewClicked'");
    target.btnLiveIdcardDel2 = Utils.castView(view, R.id.btn_live_idcard_del2, "field 'btnLiveIdcardDel2'", ImageView.class);
    view7f090327 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // This group of level image, level text, price and check image repeats three times, each
    // followed by a LinearLayout row that takes the click as a whole.
    target.ivLiveInviteLevel1 = Utils.findRequiredViewAsType(source, R.id.iv_live_invite_level1, "field 'ivLiveInviteLevel1'", ImageView.class);
    target.tvLiveInviteLevel1 = Utils.findRequiredViewAsType(source, R.id.tv_live_invite_level1, "field 'tvLiveInviteLevel1'", TextView.class);
    target.tvLiveInvitePrice1 = Utils.findRequiredViewAsType(source, R.id.tv_live_invite_price1, "field 'tvLiveInvitePrice1'", TextView.class);
    target.ivLiveInviteCheck1 = Utils.findRequiredViewAsType(source, R.id.iv_live_invite_check1, "field 'ivLiveInviteCheck1'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_live_invite1, "field 'btnLiveInvite1' and method 'onViewClicked'");
    // The whole row is cast to LinearLayout and made the tap target, so a tap anywhere on it
    // reaches onViewClicked with this row as the argument, not with its child views.
    target.btnLiveInvite1 = Utils.castView(view, R.id.btn_live_invite1, "field 'btnLiveInvite1'", LinearLayout.class);
    view7f090328 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.ivLiveInviteLevel2 = Utils.findRequiredViewAsType(source, R.id.iv_live_invite_level2, "field 'ivLiveInviteLevel2'", ImageView.class);
    target.tvLiveInviteLevel2 = Utils.findRequiredViewAsType(source, R.id.tv_live_invite_level2, "field 'tvLiveInviteLevel2'", TextView.class);
    target.tvLiveInvitePrice2 = Utils.findRequiredViewAsType(source, R.id.tv_live_invite_price2, "field 'tvLiveInvitePrice2'", TextView.class);
    target.ivLiveInviteCheck2 = Utils.findRequiredViewAsType(source, R.id.iv_live_invite_check2, "field 'ivLiveInviteCheck2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_live_invite2, "field 'btnLiveInvite2' and method 'onViewClicked'");
    target.btnLiveInvite2 = Utils.castView(view, R.id.btn_live_invite2, "field 'btnLiveInvite2'", LinearLayout.class);
    view7f090329 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.ivLiveInviteLevel3 = Utils.findRequiredViewAsType(source, R.id.iv_live_invite_level3, "field 'ivLiveInviteLevel3'", ImageView.class);
    target.tvLiveInviteLevel3 = Utils.findRequiredViewAsType(source, R.id.tv_live_invite_level3, "field 'tvLiveInviteLevel3'", TextView.class);
    target.tvLiveInvitePrice3 = Utils.findRequiredViewAsType(source, R.id.tv_live_invite_price3, "field 'tvLiveInvitePrice3'", TextView.class);
    target.ivLiveInviteCheck3 = Utils.findRequiredViewAsType(source, R.id.iv_live_invite_check3, "field 'ivLiveInviteCheck3'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_live_invite3, "field 'btnLiveInvite3' and method 'onViewClicked'");
    target.btnLiveInvite3 = Utils.castView(view, R.id.btn_live_invite3, "field 'btnLiveInvite3'", LinearLayout.class);
    view7f09032a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // ll_status_0 is bound as a TextView, not a layout, so the element at that id must be a
    // TextView or binding fails; ll_status_2 right after it must be a LinearLayout.
    target.ll_status_0 = Utils.findRequiredViewAsType(source, R.id.ll_status_0, "field 'll_status_0'", TextView.class);
    target.ll_status_2 = Utils.findRequiredViewAsType(source, R.id.ll_status_2, "field 'll_status_2'", LinearLayout.class);
    target.tagPayNeedAddr = Utils.findRequiredViewAsType(source, R.id.tag_pay_need_addr, "field 'tagPayNeedAddr'", TextView.class);
    // Province, city and area are TextViews that act as buttons; each gets its own listener, and
    // all of them lead to the same handler.
    view = Utils.findRequiredView(source, R.id.btn_pay_addr_province, "field 'btnPayAddrProvince' and method 'onViewClicked'");
    target.btnPayAddrProvince = Utils.castView(view, R.id.btn_pay_addr_province, "field 'btnPayAddrProvince'", TextView.class);
    view7f09035c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_pay_addr_city, "field 'btnPayAddrCity' and method 'onViewClicked'");
    target.btnPayAddrCity = Utils.castView(view, R.id.btn_pay_addr_city, "field 'btnPayAddrCity'", TextView.class);
    view7f09035b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_pay_addr_area, "field 'btnPayAddrArea' and method 'onViewClicked'");
    target.btnPayAddrArea = Utils.castView(view, R.id.btn_pay_addr_area, "field 'btnPayAddrArea'", TextView.class);
    view7f09035a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tagPayNeedBank = Utils.findRequiredViewAsType(source, R.id.tag_pay_need_bank, "field 'tagPayNeedBank'", TextView.class);
    target.etPayLiveBankNo = Utils.findRequiredViewAsType(source, R.id.et_pay_live_bank_no, "field 'etPayLiveBankNo'", EditText.class);
    target.ll2 = Utils.findRequiredViewAsType(source, R.id.ll2, "field 'll2'", LinearLayout.class);
    target.ll3 = Utils.findRequiredViewAsType(source, R.id.ll3, "field 'll3'", LinearLayout.class);
    target.ll4 = Utils.findRequiredViewAsType(source, R.id.ll4, "field 'll4'", LinearLayout.class);
    target.ll6 = Utils.findRequiredViewAsType(source, R.id.ll6, "field 'll6'", LinearLayout.class);
    target.ll7 = Utils.findRequiredViewAsType(source, R.id.ll7, "field 'll7'", LinearLayout.class);
    target.ll8 = Utils.findRequiredViewAsType(source, R.id.ll8, "field 'll8'", LinearLayout.class);
    // ll9 is the only RelativeLayout in the binding; it fails like the others if the type at that
    // id changes.
    target.ll9 = Utils.findRequiredViewAsType(source, R.id.ll9, "field 'll9'", RelativeLayout.class);
    // ll12 gets a listener but no activity field, so this class is the only place that holds a
    // reference to it.
    view = Utils.findRequiredView(source, R.id.ll12, "method 'onViewClicked'");
    view7f090667 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  /**
   * Call at most once for each binding; a second call throws because target is already null.
   */
  @Override
  public void unbind() {
    LiveOpenInvitePayActivity target = this.target;
    // This check runs before anything is cleared, so a repeated unbind fails at once and leaves
    // nothing half cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled first, so the binding counts as finished even while the rest of the
    // clearing below is still running.
    this.target = null;

    // Nulls every activity field set in the constructor, so the activity holds no views after
    // teardown; ll12 is not listed here because it never had an activity field.
    target.ivOpenLiveBg = null;
    target.btnOpenLiveBack = null;
    target.v_txxx = null;
    target.tagNeedCode = null;
    target.etLiveInviteCode = null;
    target.btnLiveVerifyInvite = null;
    target.tagNeedName = null;
    target.etLiveInviteName = null;
    target.tagNeedPhone = null;
    target.etLiveInvitePhone = null;
    target.tagNeedSmsCode = null;
    target.etLiveInviteSmsCode = null;
    target.btnLiveGetSmsCode = null;
    target.tagNeedIdcard = null;
    target.etLiveInviteId = null;
    target.tagNeedIdcardPic = null;
    target.ivLiveIdcardPic1 = null;
    target.ivLiveIdcardPic2 = null;
    target.ll5 = null;
    target.ll10 = null;
    target.ll11 = null;
    target.ivLiveCheckRules = null;
    target.tvLiveInviteRules = null;
    target.btnLiveInviteOpen = null;
    target.btnLiveIdcardDel1 = null;
    target.btnLiveIdcardDel2 = null;
    target.ivLiveInviteLevel1 = null;
    target.tvLiveInviteLevel1 = null;
    target.tvLiveInvitePrice1 = null;
    target.ivLiveInviteCheck1 = null;
    target.btnLiveInvite1 = null;
    target.ivLiveInviteLevel2 = null;
    target.tvLiveInviteLevel2 = null;
    target.tvLiveInvitePrice2 = null;
    target.ivLiveInviteCheck2 = null;
    target.btnLiveInvite2 = null;
    target.ivLiveInviteLevel3 = null;
    target.tvLiveInviteLevel3 = null;
    target.tvLiveInvitePrice3 = null;
    target.ivLiveInviteCheck3 = null;
    target.btnLiveInvite3 = null;
    target.ll_status_0 = null;
    target.ll_status_2 = null;
    target.tagPayNeedAddr = null;
    target.btnPayAddrProvince = null;
    target.btnPayAddrCity = null;
    target.btnPayAddrArea = null;
    target.tagPayNeedBank = null;
    target.etPayLiveBankNo = null;
    target.ll2 = null;
    target.ll3 = null;
    target.ll4 = null;
    target.ll6 = null;
    target.ll7 = null;
    target.ll8 = null;
    target.ll9 = null;

    // Each listener is removed before its reference is dropped. The anonymous listeners capture
    // target, so leaving them on the views would keep the activity reachable through its views.
    view7f09034e.setOnClickListener(null);
    view7f09034e = null;
    view7f090334.setOnClickListener(null);
    view7f090334 = null;
    view7f090324.setOnClickListener(null);
    view7f090324 = null;
    view7f0905cb.setOnClickListener(null);
    view7f0905cb = null;
    view7f0905cc.setOnClickListener(null);
    view7f0905cc = null;
    view7f09032b.setOnClickListener(null);
    view7f09032b = null;
    view7f090326.setOnClickListener(null);
    view7f090326 = null;
    view7f090327.setOnClickListener(null);
    view7f090327 = null;
    view7f090328.setOnClickListener(null);
    view7f090328 = null;
    view7f090329.setOnClickListener(null);
    view7f090329 = null;
    view7f09032a.setOnClickListener(null);
    view7f09032a = null;
    view7f09035c.setOnClickListener(null);
    view7f09035c = null;
    view7f09035b.setOnClickListener(null);
    view7f09035b = null;
    view7f09035a.setOnClickListener(null);
    view7f09035a = null;
    // ll12's view is released only here, since this class held the only reference to it.
    view7f090667.setOnClickListener(null);
    view7f090667 = null;
  }
}
