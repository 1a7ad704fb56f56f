/*
 * Shows a share sheet where the backdrop, the cancel text and three app rows all send their clicks
 * to one onClick, which passes them to the registered OnResultListener. Every constructor runs
 * init, which inflates the layout and wires the listeners. Every handler calls mListener without a
 * check, so setOnResultListener must run before the dialog is shown. A share row fires its
 * callback only when Util.uninstallSoftware returns true for that row's package name; otherwise a
 * short toast is shown instead.
 */
package com.quaviren.dldp.utils.alert;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quaviren.dldp.R;
import com.quaviren.dldp.utils.ToastTools;
import com.quaviren.dldp.utils.Util;

/***
 * 分享对话框
 * 
 *
 */
public class AlertDialogShare extends Dialog implements View.OnClickListener,View.OnTouchListener {


	private View alert_dialog_shopping_view;
	private TextView tv_cancel;

	private LinearLayout ll_weibo,ll_QQkongjian,ll_weixin;
	
	/**
	 * Only the theme constructor sets this; the other two leave it null, and it is the value
	 * passed to Util.uninstallSoftware.
	 */
	private Context context;

	// 回调接口
	private OnResultListener mListener;
	
	public AlertDialogShare(Context context) {
		super(context);
		init();
	}

	public AlertDialogShare(Context context, int theme) {
		super(context, theme);
		this.context=context;
		init();
	}

	public AlertDialogShare(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
		init();
	}
	

	private void init(){
		this.setContentView(R.layout.alert_dialog_share);

		alert_dialog_shopping_view = findViewById(R.id.alert_dialog_shopping_view);
		tv_cancel = (TextView) findViewById(R.id.tv_cancel);
		ll_weibo = (LinearLayout) findViewById(R.id.ll_weibo);
		ll_QQkongjian = (LinearLayout) findViewById(R.id.ll_QQkongjian);
		ll_weixin = (LinearLayout) findViewById(R.id.ll_weixin);
		alert_dialog_shopping_view.setOnClickListener(this);
		tv_cancel.setOnClickListener(this);
		ll_weibo.setOnClickListener(this);
		ll_QQkongjian.setOnClickListener(this);
		ll_weixin.setOnClickListener(this);
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// 通知取消,不消费触摸事件
		mListener.Cancel();
		return false;
	}

	
	@Override
	public void onClick(View v) {
		// The backdrop and the cancel text both map to Cancel, so tapping outside the panel and
		// tapping cancel behave the same.
		switch (v.getId()) {
		case R.id.alert_dialog_shopping_view:
			mListener.Cancel();
			break;
			case R.id.ll_weibo:
				// The package-name check chooses between calling the listener and showing a toast.
				// The dialog does not dismiss itself in either case, so closing it is up to the
				// listener.
				if(Util.uninstallSoftware(context,"com.sina.weibo")){
					mListener.weibo();
				}else{
					ToastTools.showShort("您没有安装新浪微博");
				}

				break;
			case R.id.ll_QQkongjian:
				if(Util.uninstallSoftware(context,"com.qzone")){
					mListener.qqKongjian();
				}else{
					ToastTools.showShort("您没有安装QQ空间");
				}

				break;

			case R.id.ll_weixin:
				if(Util.uninstallSoftware(context,"com.tencent.mm")){
					mListener.weixinPengyouquan();
				}else{
					ToastTools.showShort("您没有安装微信");
				}
				break;
		case R.id.tv_cancel:
			mListener.Cancel();
			break;

		default:
			break;
		}
	}
	

	
	
	/**
	 * 注册回调接口
	 * @param onResultListener Listener. 回调函数.
	 */
	public void setOnResultListener(OnResultListener onResultListener) {
		this.mListener = onResultListener;
	}
	
	
	//Listener 监听
	public interface OnResultListener {

		/**
		 * 使用回调.
		 */
		public void Cancel();


		public void weibo();

		public void qqKongjian();

		public void weixinPengyouquan();
	}


}
