/*
 * Shows a list of user addresses in a ListView, with a backdrop that reports Cancel to the
 * registered OnResultListener when clicked. The address list and the dialog itself are handed to
 * SwitchAddressListAdapter. Because mListener is public, the adapter holds a reference through
 * which it can reach the callbacks. Only the three-argument constructor sets context and the list
 * before init builds the adapter; the other constructors leave both null.
 */
package com.quaviren.dldp.utils.alert;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.quaviren.dldp.R;
import com.quaviren.dldp.adapter.SwitchAddressListAdapter;
import com.quaviren.dldp.entity.UserAddressVo;

import java.util.List;

/***
 * 地址列表
 * 
 *
 */
public class SwitchAddressDialog extends Dialog implements View.OnClickListener,
		View.OnTouchListener {

	private List<UserAddressVo> user_address_list;

	private View alert_dialog_oeder_selffetch_type_view;
	
	private Context context;
	
	private ListView alert_dialog_oeder_selffetch_type_listView;

	// 回调接口
	public OnResultListener mListener;

	public SwitchAddressDialog(Context context) {
		super(context);
		init();
	}

	public SwitchAddressDialog(Context context, int theme,
			List<UserAddressVo> user_address_list) {
		super(context, theme);
		this.context = context;
		this.user_address_list = user_address_list;
		init();
	}

	public SwitchAddressDialog(Context context, boolean cancelable,
			DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
		init();
	}

	private void init() {
		this.setContentView(R.layout.switch_address_dialog);

		alert_dialog_oeder_selffetch_type_view = findViewById(R.id.alert_dialog_oeder_selffetch_type_view);
		alert_dialog_oeder_selffetch_type_listView = (ListView) findViewById(R.id.dialog_switch_address_list);

		// The adapter is built once here, so assigning a new list to user_address_list later does
		// not change what the ListView shows unless a new adapter is set.
		alert_dialog_oeder_selffetch_type_listView
				.setAdapter(new SwitchAddressListAdapter(context,
						user_address_list, this));

		alert_dialog_oeder_selffetch_type_view.setOnClickListener(this);
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// 通知取消,不消费触摸事件
		mListener.Cancel();
		return false;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Clicks from any other view fall to default and are ignored.
		case R.id.alert_dialog_oeder_selffetch_type_view:
			mListener.Cancel();
			break;

		default:
			break;
		}
	}

	/**
	 * 注册回调接口
	 * 
	 * @param onResultListener
	 *            Listener. 回调函数.
	 */
	public void setOnResultListener(OnResultListener onResultListener) {
		this.mListener = onResultListener;
	}

	// Listener 监听
	public interface OnResultListener {

		/**
		 * 使用回调.
		 */
		public void Cancel();

		public void ChooseItem(UserAddressVo userAddressVo);
	}
	

}
