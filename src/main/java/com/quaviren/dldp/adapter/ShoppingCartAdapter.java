/*
 * Renders each shopping-cart item as a row with its picture, name, price, selected properties, a
 * check icon and a quantity. The quantity shows either as plain text or, while editing, as an
 * editable field with minus and plus buttons. Typed or stepped quantities live in quantityList by
 * position, not in the items, while the check state is written straight into each item's
 * chooseStatue string. The host supplies a SetStatue callback, run after each check-icon click,
 * and switches edit mode with setEditing, which redraws every row. getView inflates a fresh row on
 * every call, so each row gets its own watcher and listeners bound to its position.
 */
package com.quaviren.dldp.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quaviren.dldp.R;
import com.quaviren.dldp.constants.Constant;
import com.quaviren.dldp.entity.PropertyListBean;
import com.quaviren.dldp.entity.ShoppingCartListVo;
import com.quaviren.dldp.utils.AutoLineTextView;
import com.quaviren.dldp.utils.ToastTools;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class ShoppingCartAdapter extends BaseAdapter {
	private Context context;
	private List<ShoppingCartListVo> list;
	private SetStatue setStatue;
	/**
	 * Entry i is the shown quantity of list item i. getView rebuilds it from getPro_num only when
	 * its size differs from list's size, so edits survive redraws of an unchanged list. The
	 * screens clear it when they reload the cart.
	 */
	public List<Integer> quantityList = new ArrayList<Integer>();
	/**
	 * Chooses which of two check-state cycles a click follows and whether the quantity shows as
	 * text or as the stepper; false until setEditing is called.
	 */
	private boolean editing = false;

	public boolean isEditing() {
		return editing;
	}

	/**
	 * Redraws all rows through notifyDataSetChanged, so every row's quantity display and
	 * check-click cycle switch at once.
	 */
	public void setEditing(boolean editing) {
		this.editing = editing;
		notifyDataSetChanged();
	}

	public ShoppingCartAdapter(Context context, List<ShoppingCartListVo> list,
			SetStatue statue) {
		super();
		this.context = context;
		this.list = list;
		this.setStatue = statue;
	}

	/**
	 * Host hook run at the end of every check-icon click, after the item's chooseStatue has been
	 * changed, or left as it was when it matched neither state of the current cycle.
	 */
	public interface SetStatue {
		public void setStatueFun();
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row position serves as the id, so ids shift when earlier items are removed.
		return position;
	}

	/**
	 * Holds the row's views for the listeners below; it is stored as the row tag, though getView
	 * never reads the tag back because it inflates anew each time.
	 */
	public class ViewHolder {
		private ImageView adapter_shopping_cart_check,adapter_shopping_cart_pic;
		private TextView adapter_shopping_cart_name, adapter_shopping_cart_price, adapter_shopping_cart_quantity,tv_shopping_cart_property,tv_is_self;
		private LinearLayout adapter_shopping_cart_quantity_lin,
				adapter_shopping_cart_quantity_edit_minus,
				adapter_shopping_cart_quantity_edit_add;
		private EditText adapter_shopping_cart_quantity_edit;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// A new row is inflated on every call and convertView is not reused, so no watcher or
		// listener bound to another position is left on these views.
		final ViewHolder viewHolder = new ViewHolder();
		convertView = LayoutInflater.from(context).inflate(
				R.layout.adapter_shopping_cart, null);
		viewHolder.adapter_shopping_cart_check = (ImageView) convertView
				.findViewById(R.id.adapter_shopping_cart_check);
		viewHolder.adapter_shopping_cart_pic = (ImageView) convertView
				.findViewById(R.id.adapter_shopping_cart_pic);
		viewHolder.adapter_shopping_cart_name = (TextView) convertView
				.findViewById(R.id.adapter_shopping_cart_name);
		viewHolder.adapter_shopping_cart_price = (TextView) convertView
				.findViewById(R.id.adapter_shopping_cart_price);
		viewHolder.adapter_shopping_cart_quantity = (TextView) convertView
				.findViewById(R.id.adapter_shopping_cart_quantity);
		viewHolder.adapter_shopping_cart_quantity_lin = (LinearLayout) convertView
				.findViewById(R.id.adapter_shopping_cart_quantity_lin);
		viewHolder.adapter_shopping_cart_quantity_edit_minus = (LinearLayout) convertView
				.findViewById(R.id.adapter_shopping_cart_quantity_edit_minus);
		viewHolder.adapter_shopping_cart_quantity_edit_add = (LinearLayout) convertView
				.findViewById(R.id.adapter_shopping_cart_quantity_edit_add);
		viewHolder.tv_shopping_cart_property = (TextView) convertView
				.findViewById(R.id.tv_shopping_cart_property);
		viewHolder.tv_is_self = (TextView) convertView
				.findViewById(R.id.tv_is_self);
		viewHolder.adapter_shopping_cart_quantity_edit = (EditText) convertView
				.findViewById(R.id.adapter_shopping_cart_quantity_edit);
		// Keeps quantityList in step with the field: each change stores the parsed value at this
		// row's position, including changes from the setText calls further down and from the
		// stepper buttons.
		viewHolder.adapter_shopping_cart_quantity_edit
				.addTextChangedListener(new TextWatcher() {

					@Override
					public void onTextChanged(CharSequence s, int start,
							int before, int count) {

					}

					@Override
					public void beforeTextChanged(CharSequence s, int start,
							int count, int after) {
					}

					@Override
					public void afterTextChanged(Editable s) {
						// Empty text is written back as "0"; that setText fires this watcher again
						// with "0" before the outer call goes on to store 0 as well.
						if (s.toString().equals("")) {
							viewHolder.adapter_shopping_cart_quantity_edit
									.setText("0");
						}
						// Example: typing 12 stores 12, and deleting all digits stores 0; the text
						// must be a whole number that Integer.parseInt accepts.
						quantityList.set(
								position,
								Integer.parseInt(s.toString().equals("") ? "0"
										: s.toString()));
					}
				});

		convertView.setTag(viewHolder);
		// This must run before the setText further down. That setText fires the watcher, which
		// calls quantityList.set(position) and needs the entry to exist. A reload of the cart
		// clears quantityList, so the rows then take the saved quantities.
		if (quantityList.size() != list.size()) {
			quantityList.clear();
			for (int i = 0; i < list.size(); i++) {
				quantityList.add(Integer.valueOf(list.get(i).getPro_num()));
			}
		}

		viewHolder.tv_is_self.setVisibility(View.GONE);
		// Every bind hides tv_is_self and colours the price with Constant.getMaincolor().
		viewHolder.adapter_shopping_cart_price.setTextColor(Constant.getMaincolor());
		viewHolder.adapter_shopping_cart_name.setText(list.get(position)
				.getName());
		if(viewHolder.tv_is_self.getVisibility()==View.VISIBLE){
			AutoLineTextView.setTwoMiss(viewHolder.adapter_shopping_cart_name);
		}
		// ImageLoader loads the item's image address into the picture view in the background.
		ImageLoader.getInstance().displayImage(list.get(position).getImage(),
				viewHolder.adapter_shopping_cart_pic);
		// Price text is a string resource prefix followed by the raw pro_price value, with no
		// number formatting.
		viewHolder.adapter_shopping_cart_price
				.setText(context.getResources().getString(
						R.string.adapter_renminbikongkong)
						+ list.get(position).getPro_price());
		// Both the plain text and the edit field show quantityList's value rather than getPro_num,
		// so unsaved edits stay visible; the plain text adds a prefix resource.
		viewHolder.adapter_shopping_cart_quantity.setText(context.getResources().getString(
						R.string.adapter_cheng)+ String.valueOf(quantityList.get(position)));
		// Fires the watcher above, which writes the same value back into quantityList.
		viewHolder.adapter_shopping_cart_quantity_edit.setText(""+String.valueOf(quantityList.get(position)));
		
		ShoppingCartListVo vo=list.get(position);
		// Properties join as name:value, each followed by a full-width space, e.g. size L then
		// colour red gives size:L, space, colour:red, space; with null or empty sku_data the view
		// keeps its layout text.
		if (vo.getSku_data()!=null&&vo.getSku_data().size()>0) {
			StringBuilder sb = new StringBuilder();
			for (PropertyListBean propertyListBean : vo.getSku_data()) {
				sb.append(propertyListBean.getName()).append(":").append(propertyListBean.getValue()).append("　");
			}
			viewHolder.tv_shopping_cart_property.setText(sb.toString());
		}

		// chooseStatue is a string state: "0" shows icon_check, "1" icon_null, and any other
		// value, such as "2", icon_minus.
		if (list.get(position).getChooseStatue().equals("0")) {
			viewHolder.adapter_shopping_cart_check
					.setImageResource(R.drawable.icon_check);
		} else if (list.get(position).getChooseStatue().equals("1")) {
			viewHolder.adapter_shopping_cart_check
					.setImageResource(R.drawable.icon_null);
		} else {
			viewHolder.adapter_shopping_cart_check
					.setImageResource(R.drawable.icon_minus);
		}
		// INVISIBLE rather than GONE keeps both quantity views holding their space in the layout
		// while one is hidden.
		if (editing) {
			viewHolder.adapter_shopping_cart_quantity.setVisibility(View.INVISIBLE);
			viewHolder.adapter_shopping_cart_quantity_lin.setVisibility(View.VISIBLE);
		} else {
			viewHolder.adapter_shopping_cart_quantity.setVisibility(View.VISIBLE);
			viewHolder.adapter_shopping_cart_quantity_lin.setVisibility(View.INVISIBLE);
		}
		viewHolder.adapter_shopping_cart_check
				.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// In edit mode a click toggles "1" and "2" (icon_null and icon_minus);
						// otherwise it toggles "0" and "1" (icon_check and icon_null). A state
						// outside the current pair is left as it is, and the icon is set directly
						// without redrawing the list.
						if (editing) {
							if (list.get(position).getChooseStatue()
									.equals("1")) {
								list.get(position).setChooseStatue("2");
								viewHolder.adapter_shopping_cart_check
										.setImageResource(R.drawable.icon_minus);
							} else if (list.get(position).getChooseStatue()
									.equals("2")) {
								list.get(position).setChooseStatue("1");
								viewHolder.adapter_shopping_cart_check
										.setImageResource(R.drawable.icon_null);
							}
						}else{
							if (list.get(position).getChooseStatue()
									.equals("0")) {
								list.get(position).setChooseStatue("1");
								viewHolder.adapter_shopping_cart_check
										.setImageResource(R.drawable.icon_null);
							} else if (list.get(position).getChooseStatue()
									.equals("1")) {
								list.get(position).setChooseStatue("0");
								viewHolder.adapter_shopping_cart_check
										.setImageResource(R.drawable.icon_check);
							}
						}
						// Runs even when no state changed.
						setStatue.setStatueFun();
					}
				});

		viewHolder.adapter_shopping_cart_quantity_edit_minus
				.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						// Steps down by one but never below 1: "3" becomes "2", while "1" or an
						// empty field becomes "1".
						if (viewHolder.adapter_shopping_cart_quantity_edit
								.getText().toString().length() > 0
								&& Integer
										.parseInt(viewHolder.adapter_shopping_cart_quantity_edit
												.getText().toString()) > 1) {
							viewHolder.adapter_shopping_cart_quantity_edit
									.setText(String
											.valueOf(Integer
													.parseInt(viewHolder.adapter_shopping_cart_quantity_edit
															.getText()
															.toString()) - 1));
							// The watcher has already stored this value during setText; this sets
							// the same value again.
							quantityList
									.set(position,
											Integer.parseInt(viewHolder.adapter_shopping_cart_quantity_edit
													.getText().toString()));
							// Re-enables the plus button that an earlier stock warning may have
							// made unclickable.
							viewHolder.adapter_shopping_cart_quantity_edit_add
									.setClickable(true);
						} else {
							viewHolder.adapter_shopping_cart_quantity_edit
									.setText("1");
							quantityList.set(position, 1);
							viewHolder.adapter_shopping_cart_quantity_edit_add
									.setClickable(true);
						}
						// Moves the cursor to the end of the new text.
						viewHolder.adapter_shopping_cart_quantity_edit
								.setSelection(viewHolder.adapter_shopping_cart_quantity_edit
										.getText().toString().length());
					}
				});

		viewHolder.adapter_shopping_cart_quantity_edit_add
				.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						if (viewHolder.adapter_shopping_cart_quantity_edit
								.getText().toString().length() > 0) {
							// The limit is the item's getQuantity parsed as an int: with stock 5,
							// "4" becomes "5", while a click at "5" shows the stock toast and
							// makes plus unclickable until minus is pressed or the row is redrawn,
							// since setting a click listener makes it clickable again.
							if (Integer
									.parseInt(viewHolder.adapter_shopping_cart_quantity_edit
											.getText().toString()) >= Integer
									.parseInt(list.get(position).getQuantity())) {
								ToastTools
										.showShort(context
												.getResources()
												.getString(
														R.string.adapter_kucunbuzu));
								viewHolder.adapter_shopping_cart_quantity_edit_add
										.setClickable(false);
							} else {
								viewHolder.adapter_shopping_cart_quantity_edit
										.setText(String.valueOf(Integer
												.parseInt(viewHolder.adapter_shopping_cart_quantity_edit
														.getText().toString()) + 1));
								quantityList
										.set(position,
												Integer.parseInt(viewHolder.adapter_shopping_cart_quantity_edit
														.getText().toString()));
								viewHolder.adapter_shopping_cart_quantity_edit_add
										.setClickable(true);
							}
						} else {
							// An empty field becomes 1 with no stock check.
							viewHolder.adapter_shopping_cart_quantity_edit
									.setText("1");
							quantityList.set(position, 1);
							viewHolder.adapter_shopping_cart_quantity_edit_add
									.setClickable(true);
						}
						viewHolder.adapter_shopping_cart_quantity_edit
								.setSelection(viewHolder.adapter_shopping_cart_quantity_edit
										.getText().toString().length());
					}
				});

		return convertView;
	}

}
