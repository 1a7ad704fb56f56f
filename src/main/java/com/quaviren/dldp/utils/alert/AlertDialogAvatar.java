/*
 * Shows a two-option dialog. Tapping the first text calls fun01, tapping the second calls fun02,
 * and touching the outer layout calls Cancel. All three go to the listener set with
 * setOnResultListener.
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

public class AlertDialogAvatar extends Dialog implements View.OnClickListener,
		View.OnTouchListener {

	private TextView alert_dialog_avatar_01,alert_dialog_avatar_02;
	private LinearLayout alert_dialog;
	
	 public interface OnResultListener {// 自定义接口
	        public void fun01();
			public void fun02();
	        public void Cancel();
	    }
	 
	 /**
	  * Every handler calls this listener without a null check, so it must be set before the dialog
	  * can receive input.
	  */
	 private OnResultListener mListener;// 自定义接口变量
	    public void setOnResultListener(OnResultListener listener) {
	        mListener = listener;
	    }
	
	public AlertDialogAvatar(Context context) {
		super(context);
		init();
	}

	public AlertDialogAvatar(Context context, int theme) {
		super(context, theme);
		init();
	}

	public AlertDialogAvatar(Context context, boolean cancelable,
			DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
		init();
	}

	private void init() {
		setContentView(R.layout.alert_dialog_avatar);
		alert_dialog = (LinearLayout) findViewById(R.id.alert_dialog);
		alert_dialog_avatar_01 = (TextView) findViewById(R.id.alert_dialog_avatar_01);
		alert_dialog_avatar_02 = (TextView) findViewById(R.id.alert_dialog_avatar_02);
		alert_dialog_avatar_01.setOnClickListener(this);
		alert_dialog_avatar_02.setOnClickListener(this);
		alert_dialog.setOnTouchListener(this);
	}

	/**
	 * Fires for touch events that reach the outer layout. Returning false leaves the event for the
	 * layout's own handling.
	 */
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		mListener.Cancel();
		return false;
	}

	@Override
	public void onClick(View v) {
		// Handlers are chosen by view id. Only the two option texts are registered for clicks.
		switch (v.getId()) {
		case R.id.alert_dialog_avatar_01:
			mListener.fun01();
			break;
		case R.id.alert_dialog_avatar_02:
			mListener.fun02();
			break;
		default:
			break;
		}
	}
}
