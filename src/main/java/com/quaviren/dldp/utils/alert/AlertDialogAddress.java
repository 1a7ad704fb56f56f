/*
 * Shows a dialog listing areas so the user can pick a province, city or district. An int type
 * chooses the title. The tapped position, or a cancel, is reported through a listener that must be
 * set before the user touches the dialog.
 */
package com.quaviren.dldp.utils.alert;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.quaviren.dldp.R;
import com.quaviren.dldp.adapter.AlertDialogAddressAdapter;
import com.quaviren.dldp.utils.address.AreaVo;

import java.util.List;

public class AlertDialogAddress extends Dialog implements View.OnClickListener,
		View.OnTouchListener, AdapterView.OnItemClickListener {
	 /**
	  * onItemClick receives the row position, so the caller maps it back onto the list it passed
	  * in.
	  */
	 public interface OnResultListener {// 自定义接口
	        public void onItemClick(int n);
	        public void Cancel();
	 }
	 
	 private OnResultListener mListener;// 自定义接口变量
	    public void setOnResultListener(OnResultListener listener) {
	        mListener = listener;
	    }
	

	private View alert_dialog_address_view;
	private TextView alert_dialog_address_type;
	private ListView alert_dialog_address_listView;
	
	private List<AreaVo> strList;
	/**
	 * 1 shows the province title, 2 the city title, and any other value the district title.
	 */
	private int type;
	private Context context;
	/**
	 * These two constructors leave context, strList and type unset. init therefore builds the
	 * adapter with nulls and shows the district title.
	 */
	public AlertDialogAddress(Context context) {
		super(context);
		init();
	}

	public AlertDialogAddress(Context context, boolean cancelable,
			DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
		init();
	}
	
	public AlertDialogAddress(Context context, int theme,List<AreaVo> strList,int type) {
		super(context, theme);
		this.context = context;
		this.strList = strList;
		this.type = type;
		init();
	}
	

	/**
	 * Reads type and strList, so it must run after the constructor has assigned them.
	 */
	private void init() {
		setContentView(R.layout.alert_dialog_address);
		alert_dialog_address_view = findViewById(R.id.alert_dialog_address_view);
		alert_dialog_address_type = (TextView) findViewById(R.id.alert_dialog_address_type);
		alert_dialog_address_listView = (ListView) findViewById(R.id.alert_dialog_address_listView);
		alert_dialog_address_view.setOnClickListener(this);
		alert_dialog_address_listView.setOnItemClickListener(this);
		if (type == 1) {
			alert_dialog_address_type.setText("请选择省份");
		} else if (type == 2) {
			alert_dialog_address_type.setText("请选择城市");
		} else {
			alert_dialog_address_type.setText("请选择地区");
		}
		alert_dialog_address_listView.setAdapter(new AlertDialogAddressAdapter(context, strList));
	}

	/**
	 * init does not register this dialog as a touch listener on any view. Returning false leaves
	 * the touch unconsumed.
	 */
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		mListener.Cancel();
		return false;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Tapping the backing view calls Cancel. The call fails if setOnResultListener was never
		// called.
		case R.id.alert_dialog_address_view:
			mListener.Cancel();
			break;
		default:
			break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The raw list position is passed on; no AreaVo is looked up here.
		mListener.onItemClick(position);
	}

}
