/*
 * Shows a dialog listing self-pickup options. A chosen option or a cancel is reported to the
 * caller's listener. The adapter is given the options and the dialog itself. mListener is public,
 * so code holding the dialog can call ChooseItem on it.
 */
package com.quaviren.dldp.utils.alert;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.quaviren.dldp.R;
import com.quaviren.dldp.adapter.AlertDialogOrderSelffetchTypeAdapter;
import com.quaviren.dldp.entity.OrderPaySelffetchListVo;

import java.util.List;

public class AlertDialogOrderSelffetchType extends Dialog implements View.OnClickListener,
		View.OnTouchListener {
	private View alert_dialog_oeder_selffetch_type_view;
	private ListView alert_dialog_oeder_selffetch_type_listView;
	private AlertDialogOrderSelffetchTypeAdapter adapter;
	
	private List<OrderPaySelffetchListVo> orderPaySelffetchList;
	private Context context;
	 public interface OnResultListener {// 自定义接口
	        public void Cancel();
			/**
			 * Not called anywhere in this class. It is reached through the public mListener by
			 * code that holds the dialog.
			 */
			public void ChooseItem(OrderPaySelffetchListVo vo);
	    }
	 
	 /**
	  * Must be set before any input arrives, because the handlers below call it without a null
	  * check.
	  */
	 public OnResultListener mListener;// 自定义接口变量
	    public void setOnResultListener(OnResultListener listener) {
	        mListener = listener;
	    }

	public AlertDialogOrderSelffetchType(Context context) {
		super(context);
		init();
	}
	
	/**
	 * Only this constructor assigns context and the list before init runs. The other two leave
	 * both null.
	 */
	public AlertDialogOrderSelffetchType(Context context,int theme,List<OrderPaySelffetchListVo> orderPaySelffetchList) {
		super(context, theme);
		this.context = context;
		this.orderPaySelffetchList = orderPaySelffetchList;
		init();
	}

	public AlertDialogOrderSelffetchType(Context context, boolean cancelable,
			DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
		init();
	}

	private void init() {
		setContentView(R.layout.alert_dialog_oeder_selffetch_type);
		alert_dialog_oeder_selffetch_type_view = findViewById(R.id.alert_dialog_oeder_selffetch_type_view);
		alert_dialog_oeder_selffetch_type_listView = (ListView) findViewById(R.id.alert_dialog_oeder_selffetch_type_listView);
		// Passing this gives the adapter a reference to the dialog and to its public listener.
		adapter = new AlertDialogOrderSelffetchTypeAdapter(context, orderPaySelffetchList, this);
		
		alert_dialog_oeder_selffetch_type_listView.setAdapter(adapter);
		alert_dialog_oeder_selffetch_type_view.setOnClickListener(this);
		
	}

	/**
	 * init does not register this dialog as a touch listener. Returning false leaves the touch
	 * unconsumed.
	 */
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		mListener.Cancel();
		return false;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Tapping the backing view cancels. Choosing an option does not go through this switch.
		case R.id.alert_dialog_oeder_selffetch_type_view:
			mListener.Cancel();
			break;
		default:
			break;
		}
	}

}
