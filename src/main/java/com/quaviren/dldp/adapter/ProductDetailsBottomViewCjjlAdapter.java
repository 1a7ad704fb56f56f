/*
 * Fills the rows of a product's purchase-record list, one per ProductBuyListOrderVo, showing time,
 * quantity, buyer avatar and nickname. getView inflates a row once and keeps its views in a
 * ViewHolder tag. It then rebinds every field on each call, so recycled rows never keep the
 * previous row's data.
 */
package com.quaviren.dldp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.quaviren.dldp.R;
import com.quaviren.dldp.entity.ProductBuyListOrderVo;
import com.quaviren.dldp.utils.CircularImage;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 *
 * 产品详情_底部_购买记录
 */
public class ProductDetailsBottomViewCjjlAdapter extends BaseAdapter {
	private Context context;
	/**
	 * Held by reference and read on every getCount and getView call, so a caller that changes it
	 * must call notifyDataSetChanged.
	 */
	private List<ProductBuyListOrderVo> list;

	public ProductDetailsBottomViewCjjlAdapter(Context context, List<ProductBuyListOrderVo> list) {
		this.context = context;
		this.list = list;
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
		// Row ids are the positions themselves, so they do not stay stable when the list changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		ViewHolder holder = null;

		// A null convertView means there is no recycled row to reuse, so a new one is inflated and
		// its views are looked up once.
		if (view == null) {
			holder = new ViewHolder();

			view = LayoutInflater.from(context).inflate(R.layout.adapter_product_details_bottom_view_cjjl, null);
			// 时间
			holder.adapter_product_details_bottom_view_cjjl_time = (TextView) view
					.findViewById(R.id.adapter_product_details_bottom_view_cjjl_time);
			// 购买数量
			holder.adapter_product_details_bottom_view_cjjl_number = (TextView) view
					.findViewById(R.id.adapter_product_details_bottom_view_cjjl_number);
			// 头像
			holder.adapter_product_details_bottom_view_cjjl_pic = (CircularImage) view
					.findViewById(R.id.adapter_product_details_bottom_view_cjjl_pic);
			// 昵称
			holder.adapter_product_details_bottom_view_cjjl_name = (TextView) view
					.findViewById(R.id.adapter_product_details_bottom_view_cjjl_name);

			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}

		// 时间
		holder.adapter_product_details_bottom_view_cjjl_time.setText(list.get(position).getAdd_time());
		// 购买数量
		holder.adapter_product_details_bottom_view_cjjl_number.setText(list.get(position).getPro_num());

		// 头像
		ImageLoader.getInstance().displayImage(list.get(position).getAvatar(),
				holder.adapter_product_details_bottom_view_cjjl_pic);
		// 昵称
		holder.adapter_product_details_bottom_view_cjjl_name.setText(list.get(position).getNickname());

		return view;
	}

	public class ViewHolder {
		// 时间
		private TextView adapter_product_details_bottom_view_cjjl_time;
		// 购买数量
		private TextView adapter_product_details_bottom_view_cjjl_number;
		// 头像
		private CircularImage adapter_product_details_bottom_view_cjjl_pic;
		// 昵称
		private TextView adapter_product_details_bottom_view_cjjl_name;
	}
}
