/*
 * Shows a dialog with a list of name and value pairs, one line per entry. Tapping its backing view
 * calls Cancel on the caller's listener. The list comes in only through the constructor that takes
 * a theme, and init binds it to the inner adapter. The other two constructors leave context and
 * the list null when init runs.
 */
package com.quaviren.dldp.utils.alert;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.quaviren.dldp.R;
import com.quaviren.dldp.entity.PropertyListBean;

import java.util.List;

public class AlertDialogOrderMsg extends Dialog implements View.OnClickListener,
		View.OnTouchListener {
	private View alert_dialog_oeder_selffetch_type_view;
	private ListView alert_dialog_oeder_selffetch_type_listView;
	
	/**
	 * Handed straight to the adapter, which keeps this same reference.
	 */
	private List<PropertyListBean> orderPayProductListCommentArrVos;
	private Context context;
	 public interface OnResultListener {// 自定义接口
	        public void Cancel();
	    }
	 
	 /**
	  * Public, so other code can read or replace it directly, not only through the setter.
	  */
	 public OnResultListener mListener;// 自定义接口变量
	    public void setOnResultListener(OnResultListener listener) {
	        mListener = listener;
	    }

	public AlertDialogOrderMsg(Context context) {
		super(context);
		init();
	}
	
	
	public AlertDialogOrderMsg(Context context,int theme,List<PropertyListBean> orderPayProductListCommentArrVos) {
		super(context, theme);
		this.context = context;
		this.orderPayProductListCommentArrVos = orderPayProductListCommentArrVos;
		init();
	}
	

	public AlertDialogOrderMsg(Context context, boolean cancelable,
			DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
		init();
	}

	private void init() {
		setContentView(R.layout.alert_dialog_oeder_selffetch_type);
		alert_dialog_oeder_selffetch_type_view = findViewById(R.id.alert_dialog_oeder_selffetch_type_view);
		alert_dialog_oeder_selffetch_type_listView = (ListView) findViewById(R.id.alert_dialog_oeder_selffetch_type_listView);
		
		// Built during construction, so the adapter receives whatever context and list were
		// assigned before init was called.
		alert_dialog_oeder_selffetch_type_listView.setAdapter(new MyMsgAdapter(context, orderPayProductListCommentArrVos));
		
		alert_dialog_oeder_selffetch_type_view.setOnClickListener(this);
		
	}

	/**
	 * init does not attach this dialog to any view as a touch listener. Returning false leaves the
	 * touch unconsumed.
	 */
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		mListener.Cancel();
		return false;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// The backing view is the only view registered for clicks.
		case R.id.alert_dialog_oeder_selffetch_type_view:
			mListener.Cancel();
			break;
		default:
			break;
		}
	}

	/**
	 * Wraps the given list as it is. Each item's id is simply its position.
	 */
	public class MyMsgAdapter extends BaseAdapter {
		private Context context;
		private List<PropertyListBean> list;

		public MyMsgAdapter(Context context, List<PropertyListBean> list) {
			this.context = context;
			this.list = list;
		}

		@Override
		public int getCount() {
			// A null list, as left by the constructors without a list, throws here when the
			// ListView asks for the count.
			return list.size();
		}

		@Override
		public Object getItem(int position) {
			return list.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// This holder is replaced in both branches below.
			ViewHolder holder = new ViewHolder();
			
			// A new row is inflated and its holder is stored as the tag. A recycled row reads its
			// holder back, so findViewById runs once per row view.
			if (convertView == null) {
				holder = new ViewHolder();
				convertView = LayoutInflater.from(context).inflate(
						R.layout.alert_dialog_order_msg_adapter, null);
				holder.alert_dialog_order_msg_adapter_content = (TextView) convertView
						.findViewById(R.id.alert_dialog_order_msg_adapter_content);
				
				convertView.setTag(holder);
			}else {
				holder = (ViewHolder) convertView.getTag();
			}
			
			
			// Joins name and value with a full-width colon, e.g. name "Color" and value "Red" show
			// as "Color：Red".
			holder.alert_dialog_order_msg_adapter_content.setText(list.get(position).getName()+"："+list.get(position).getValue());
			
			return convertView;
		}

		public class ViewHolder {
			/**
			 * Caches the single text view so recycled rows skip the lookup.
			 */
			private TextView alert_dialog_order_msg_adapter_content;
		}

	}

}
