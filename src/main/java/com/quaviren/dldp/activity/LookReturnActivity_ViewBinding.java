/*
 * Binds the views of a LookReturnActivity layout to the activity's fields and sends clicks on
 * eight of them to the activity's onViewClicked, then undoes all of this on unbind. The
 * constructor finds each view by resource id under one root view, checks it against the field's
 * declared type, and stores it directly in the activity's fields. The eight clickable views are
 * also kept in this object so unbind can later remove their listeners. Construction must happen
 * after the layout is inflated, and unbind may run only once per instance.
 */
package com.quaviren.dldp.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaviren.dldp.R;

/**
 * Implements the ButterKnife Unbinder contract: one instance per bound activity, created with the
 * bindings in place and released by a single unbind call.
 */
public class LookReturnActivity_ViewBinding implements Unbinder
{
  /**
   * Set in the constructor and cleared first in unbind; a null value means the bindings are
   * already gone, which is how a second unbind is detected.
   */
  private LookReturnActivity target;

  /**
   * Kept only so unbind can reach the view and remove its click listener; the activity's typed
   * field is nulled separately, so these are the binder's own handles.
   */
  private View viewImgTp1;
  private View viewImgTp2;
  private View viewImgTp3;
  private View viewImgTp4;
  private View viewImgTp5;
  private View viewBtnReturnExpress;
  private View viewBtnCancelReturn;
  private View viewBtnPostExpressMsg;

  /**
   * Uses the window's decor view as the lookup root, so each id is searched across the whole
   * window; the activity's content view must already be set or the first required lookup fails.
   */
  public LookReturnActivity_ViewBinding( LookReturnActivity target )
  {
    this( target, target.getWindow().getDecorView() );
  }

  /**
   * Binds in a fixed order; each required lookup throws when its id is not found under source, so
   * a missing view stops construction partway, leaving the earlier fields set on the activity and
   * no binder to unbind them.
   */
  public LookReturnActivity_ViewBinding( final LookReturnActivity target, View source )
  {
    this.target = target;

    View view;
    // findRequiredViewAsType both finds the view and checks its class; the quoted string only
    // names the field in the failure message.
    target.webviewTitleText = Utils.findRequiredViewAsType( source, R.id.webview_title_text, "field 'webviewTitleText'", TextView.class );
    target.activityPersonalCenterThwqXxImgSptp = Utils.findRequiredViewAsType( source, R.id.activity_personal_center_thwq_xx_img_sptp, "field 'activityPersonalCenterThwqXxImgSptp'", ImageView.class );
    target.activityPersonalCenterThwqXxTvSpmc = Utils.findRequiredViewAsType( source, R.id.activity_personal_center_thwq_xx_tv_spmc, "field 'activityPersonalCenterThwqXxTvSpmc'", TextView.class );
    target.activityPersonalCenterThwqXxTvSpjg = Utils.findRequiredViewAsType( source, R.id.activity_personal_center_thwq_xx_tv_spjg, "field 'activityPersonalCenterThwqXxTvSpjg'", TextView.class );
    target.activityPersonalCenterThwqXxTvCc = Utils.findRequiredViewAsType( source, R.id.activity_personal_center_thwq_xx_tv_cc, "field 'activityPersonalCenterThwqXxTvCc'", TextView.class );
    target.activityPersonalCenterThwqXxTvYh = Utils.findRequiredViewAsType( source, R.id.activity_personal_center_thwq_xx_tv_yh, "field 'activityPersonalCenterThwqXxTvYh'", TextView.class );
    target.activityPersonalCenterThwqXxTvSlXx = Utils.findRequiredViewAsType( source, R.id.activity_personal_center_thwq_xx_tv_sl_xx, "field 'activityPersonalCenterThwqXxTvSlXx'", TextView.class );
    target.activityPersonalCenterThwqXxTvSqsj = Utils.findRequiredViewAsType( source, R.id.activity_personal_center_thwq_xx_tv_sqsj, "field 'activityPersonalCenterThwqXxTvSqsj'", TextView.class );
    target.activityPersonalCenterThwqXxTvThlx = Utils.findRequiredViewAsType( source, R.id.activity_personal_center_thwq_xx_tv_thlx, "field 'activityPersonalCenterThwqXxTvThlx'", TextView.class );
    target.activityPersonalCenterThwqXxTvSjh = Utils.findRequiredViewAsType( source, R.id.activity_personal_center_thwq_xx_tv_sjh, "field 'activityPersonalCenterThwqXxTvSjh'", TextView.class );
    target.activityPersonalCenterThwqXxTvThly = Utils.findRequiredViewAsType( source, R.id.activity_personal_center_thwq_xx_tv_thly, "field 'activityPersonalCenterThwqXxTvThly'", TextView.class );
    target.activityPersonalCenterThwqXxTvTp = Utils.findRequiredViewAsType( source, R.id.activity_personal_center_thwq_xx_tv_tp, "field 'activityPersonalCenterThwqXxTvTp'", TextView.class );
    // Clickable views are fetched untyped first because the same View is used twice: it is cast
    // into the activity's field and it receives a listener.
    view = Utils.findRequiredView( source, R.id.activity_personal_center_thwq_xx_img_tp_1, "field 'activityPersonalCenterThwqXxImgTp1' and method 'onViewClicked'" );
    target.activityPersonalCenterThwqXxImgTp1 = Utils.castView( view, R.id.activity_personal_center_thwq_xx_img_tp_1, "field 'activityPersonalCenterThwqXxImgTp1'", ImageView.class );
    // Saved before the listener is attached so unbind can later clear exactly this view's
    // listener.
    viewImgTp1 = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling doClick, so a quick
    // double tap on the image reaches the activity once.
    view.setOnClickListener( new DebouncingOnClickListener()
    {
      @Override
      public void doClick( View clicked )
      {
        // All eight listeners call the same activity method and pass the clicked view, so the
        // activity must tell them apart from the view it receives. The anonymous class captures
        // the final target parameter and holds the activity until the listener is removed.
        target.onViewClicked( clicked );
      }
    } );
    view = Utils.findRequiredView( source, R.id.activity_personal_center_thwq_xx_img_tp_2, "field 'activityPersonalCenterThwqXxImgTp2' and method 'onViewClicked'" );
    target.activityPersonalCenterThwqXxImgTp2 = Utils.castView( view, R.id.activity_personal_center_thwq_xx_img_tp_2, "field 'activityPersonalCenterThwqXxImgTp2'", ImageView.class );
    viewImgTp2 = view;
    view.setOnClickListener( new DebouncingOnClickListener()
    {
      @Override
      public void doClick( View clicked )
      {
        target.onViewClicked( clicked );
      }
    } );
    view = Utils.findRequiredView( source, R.id.activity_personal_center_thwq_xx_img_tp_3, "field 'activityPersonalCenterThwqXxImgTp3' and method 'onViewClicked'" );
    target.activityPersonalCenterThwqXxImgTp3 = Utils.castView( view, R.id.activity_personal_center_thwq_xx_img_tp_3, "field 'activityPersonalCenterThwqXxImgTp3'", ImageView.class );
    viewImgTp3 = view;
    view.setOnClickListener( new DebouncingOnClickListener()
    {
      @Override
      public void doClick( View clicked )
      {
        target.onViewClicked( clicked );
      }
    } );
    view = Utils.findRequiredView( source, R.id.activity_personal_center_thwq_xx_img_tp_4, "field 'activityPersonalCenterThwqXxImgTp4' and method 'onViewClicked'" );
    target.activityPersonalCenterThwqXxImgTp4 = Utils.castView( view, R.id.activity_personal_center_thwq_xx_img_tp_4, "field 'activityPersonalCenterThwqXxImgTp4'", ImageView.class );
    viewImgTp4 = view;
    view.setOnClickListener( new DebouncingOnClickListener()
    {
      @Override
      public void doClick( View clicked )
      {
        target.onViewClicked( clicked );
      }
    } );
    view = Utils.findRequiredView( source, R.id.activity_personal_center_thwq_xx_img_tp_5, "field 'activityPersonalCenterThwqXxImgTp5' and method 'onViewClicked'" );
    target.activityPersonalCenterThwqXxImgTp5 = Utils.castView( view, R.id.activity_personal_center_thwq_xx_img_tp_5, "field 'activityPersonalCenterThwqXxImgTp5'", ImageView.class );
    viewImgTp5 = view;
    view.setOnClickListener( new DebouncingOnClickListener()
    {
      @Override
      public void doClick( View clicked )
      {
        target.onViewClicked( clicked );
      }
    } );
    // The display views below get no listener and so no binder field; unbind only nulls them on
    // the activity.
    target.activityPersonalCenterThwqXxLvQtthXx = Utils.findRequiredViewAsType( source, R.id.activity_personal_center_thwq_xx_lv_qtth_xx, "field 'activityPersonalCenterThwqXxLvQtthXx'", ListView.class );
    target.activityPersonalCenterThwqLyQtth = Utils.findRequiredViewAsType( source, R.id.activity_personal_center_thwq_ly_qtth, "field 'activityPersonalCenterThwqLyQtth'", LinearLayout.class );
    target.activityPersonalCenterThwqXxTvZt = Utils.findRequiredViewAsType( source, R.id.activity_personal_center_thwq_xx_tv_zt, "field 'activityPersonalCenterThwqXxTvZt'", TextView.class );
    target.thxqReturnMoney = Utils.findRequiredViewAsType( source, R.id.thxq_return_money, "field 'thxqReturnMoney'", TextView.class );
    target.thxqVerifyTime = Utils.findRequiredViewAsType( source, R.id.thxq_verify_time, "field 'thxqVerifyTime'", TextView.class );
    target.thxqVerifyReason = Utils.findRequiredViewAsType( source, R.id.thxq_verify_reason, "field 'thxqVerifyReason'", TextView.class );
    target.thxqReturnAddrName = Utils.findRequiredViewAsType( source, R.id.thxq_return_addr_name, "field 'thxqReturnAddrName'", TextView.class );
    target.thxqReturnAddrPhone = Utils.findRequiredViewAsType( source, R.id.thxq_return_addr_phone, "field 'thxqReturnAddrPhone'", TextView.class );
    target.thxqReturnAddr = Utils.findRequiredViewAsType( source, R.id.thxq_return_addr, "field 'thxqReturnAddr'", TextView.class );
    target.thxqReturnExpressCompany = Utils.findRequiredViewAsType( source, R.id.thxq_return_express_company, "field 'thxqReturnExpressCompany'", TextView.class );
    // This clickable is a LinearLayout rather than a button, so the whole row takes the click and
    // the cast checks for LinearLayout.
    view = Utils.findRequiredView( source, R.id.thxq_btn_return_express, "field 'thxqBtnReturnExpress' and method 'onViewClicked'" );
    target.thxqBtnReturnExpress = Utils.castView( view, R.id.thxq_btn_return_express, "field 'thxqBtnReturnExpress'", LinearLayout.class );
    viewBtnReturnExpress = view;
    view.setOnClickListener( new DebouncingOnClickListener()
    {
      @Override
      public void doClick( View clicked )
      {
        target.onViewClicked( clicked );
      }
    } );
    // The EditText is only bound here and has no listener of its own.
    target.thxqEtReturnExpressNumber = Utils.findRequiredViewAsType( source, R.id.thxq_et_return_express_number, "field 'thxqEtReturnExpressNumber'", EditText.class );
    target.thxqLlExpressMsg = Utils.findRequiredViewAsType( source, R.id.thxq_ll_express_msg, "field 'thxqLlExpressMsg'", LinearLayout.class );
    // This clickable is bound as a TextView, so the cast checks for TextView and the text itself
    // takes the click.
    view = Utils.findRequiredView( source, R.id.thxq_btn_cancel_return, "field 'thxqBtnCancelReturn' and method 'onViewClicked'" );
    target.thxqBtnCancelReturn = Utils.castView( view, R.id.thxq_btn_cancel_return, "field 'thxqBtnCancelReturn'", TextView.class );
    viewBtnCancelReturn = view;
    view.setOnClickListener( new DebouncingOnClickListener()
    {
      @Override
      public void doClick( View clicked )
      {
        target.onViewClicked( clicked );
      }
    } );
    view = Utils.findRequiredView( source, R.id.thxq_btn_post_express_msg, "field 'thxqBtnPostExpressMsg' and method 'onViewClicked'" );
    target.thxqBtnPostExpressMsg = Utils.castView( view, R.id.thxq_btn_post_express_msg, "field 'thxqBtnPostExpressMsg'", TextView.class );
    viewBtnPostExpressMsg = view;
    view.setOnClickListener( new DebouncingOnClickListener()
    {
      @Override
      public void doClick( View clicked )
      {
        target.onViewClicked( clicked );
      }
    } );
    // rvDialog and alertRv are the last lookups; both must exist under the same root as the rest,
    // or binding fails at this point after all the earlier fields are set.
    target.rvDialog = Utils.findRequiredViewAsType( source, R.id.rv_dialog, "field 'rvDialog'", RecyclerView.class );
    target.alertRv = Utils.findRequiredViewAsType( source, R.id.alert_rv, "field 'alertRv'", RelativeLayout.class );
  }

  /**
   * Clears references in two steps, first the activity's bound fields and then the binder's own
   * click listeners; must be called at most once.
   */
  @Override
  public void unbind()
  {
    LookReturnActivity target = this.target;
    // A second call finds target null and throws, so callers must not unbind twice.
    if( target == null ) throw new IllegalStateException( "Bindings already cleared." );
    // Nulling before the field clearing means the binder has already dropped the activity even if
    // a later step throws.
    this.target = null;

    // Each field the constructor assigned is nulled here; a binding added to the constructor needs
    // a matching line here, or the activity keeps a stale view reference.
    target.webviewTitleText = null;
    target.activityPersonalCenterThwqXxImgSptp = null;
    target.activityPersonalCenterThwqXxTvSpmc = null;
    target.activityPersonalCenterThwqXxTvSpjg = null;
    target.activityPersonalCenterThwqXxTvCc = null;
    target.activityPersonalCenterThwqXxTvYh = null;
    target.activityPersonalCenterThwqXxTvSlXx = null;
    target.activityPersonalCenterThwqXxTvSqsj = null;
    target.activityPersonalCenterThwqXxTvThlx = null;
    target.activityPersonalCenterThwqXxTvSjh = null;
    target.activityPersonalCenterThwqXxTvThly = null;
    target.activityPersonalCenterThwqXxTvTp = null;
    target.activityPersonalCenterThwqXxImgTp1 = null;
    target.activityPersonalCenterThwqXxImgTp2 = null;
    target.activityPersonalCenterThwqXxImgTp3 = null;
    target.activityPersonalCenterThwqXxImgTp4 = null;
    target.activityPersonalCenterThwqXxImgTp5 = null;
    target.activityPersonalCenterThwqXxLvQtthXx = null;
    target.activityPersonalCenterThwqLyQtth = null;
    target.activityPersonalCenterThwqXxTvZt = null;
    target.thxqReturnMoney = null;
    target.thxqVerifyTime = null;
    target.thxqVerifyReason = null;
    target.thxqReturnAddrName = null;
    target.thxqReturnAddrPhone = null;
    target.thxqReturnAddr = null;
    target.thxqReturnExpressCompany = null;
    target.thxqBtnReturnExpress = null;
    target.thxqEtReturnExpressNumber = null;
    target.thxqLlExpressMsg = null;
    target.thxqBtnCancelReturn = null;
    target.thxqBtnPostExpressMsg = null;
    target.rvDialog = null;
    target.alertRv = null;

    // The listener handles cannot be null here, because the constructor either sets all eight or
    // throws. Removing each listener drops the anonymous class and its captured activity
    // reference, and then the handle itself is released.
    viewImgTp1.setOnClickListener( null );
    viewImgTp1 = null;
    viewImgTp2.setOnClickListener( null );
    viewImgTp2 = null;
    viewImgTp3.setOnClickListener( null );
    viewImgTp3 = null;
    viewImgTp4.setOnClickListener( null );
    viewImgTp4 = null;
    viewImgTp5.setOnClickListener( null );
    viewImgTp5 = null;
    viewBtnReturnExpress.setOnClickListener( null );
    viewBtnReturnExpress = null;
    viewBtnCancelReturn.setOnClickListener( null );
    viewBtnCancelReturn = null;
    viewBtnPostExpressMsg.setOnClickListener( null );
    viewBtnPostExpressMsg = null;
  }
}
