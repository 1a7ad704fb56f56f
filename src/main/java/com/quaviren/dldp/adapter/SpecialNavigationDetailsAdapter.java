/*
 * Lists the products of a special navigation page. Each row shows its rank, name, price and like
 * count, a nested list of its pictures, and a link that opens the product's detail screen. Rows
 * are recycled through the ViewHolder tag. Every bind sets a new SetPicAdapter and a new click
 * listener, so a recycled row always reflects its current position. The storeId given at
 * construction is passed unchanged to every detail screen opened from this list.
 */
package com.quaviren.dldp.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.quaviren.dldp.R;
import com.quaviren.dldp.activity.ProductDetailsActivity;
import com.quaviren.dldp.entity.SpecialNavigationDetailsProductListVo;
import com.quaviren.dldp.utils.ListviewHelper;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class SpecialNavigationDetailsAdapter extends BaseAdapter {
	private Context context;
	private List<SpecialNavigationDetailsProductListVo> list;
	/**
	 * Sent as STORE_ID to each detail screen; it is the same for every row.
	 */
	private String storeId;

	public SpecialNavigationDetailsAdapter(Context context,
			List<SpecialNavigationDetailsProductListVo> list, String storeId) {
		super();
		this.context = context;
		this.list = list;
		this.storeId = storeId;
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
		return position;
	}

	public class ViewHolder {
		private TextView adapter_special_navigation_details_number,
				adapter_special_navigation_details_name,
				adapter_special_navigation_details_price,
				adapter_special_navigation_details_love,
				adapter_special_navigation_details_lookDetails;
		private ListView adapter_special_navigation_details_listView;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// A holder is created on every call, but when a row is recycled it is replaced by the one
		// stored in the row's tag.
		ViewHolder viewHolder = new ViewHolder();
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.adapter_special_navigation_details, null);
			viewHolder.adapter_special_navigation_details_number = (TextView) convertView
					.findViewById(R.id.adapter_special_navigation_details_number);
			viewHolder.adapter_special_navigation_details_name = (TextView) convertView
					.findViewById(R.id.adapter_special_navigation_details_name);
			viewHolder.adapter_special_navigation_details_listView = (ListView) convertView
					.findViewById(R.id.adapter_special_navigation_details_listView);
			viewHolder.adapter_special_navigation_details_price = (TextView) convertView
					.findViewById(R.id.adapter_special_navigation_details_price);
			viewHolder.adapter_special_navigation_details_love = (TextView) convertView
					.findViewById(R.id.adapter_special_navigation_details_love);
			viewHolder.adapter_special_navigation_details_lookDetails = (TextView) convertView
					.findViewById(R.id.adapter_special_navigation_details_lookDetails);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		// Rank is one-based: the first row shows 1.
		viewHolder.adapter_special_navigation_details_number.setText(String
				.valueOf(position + 1));
		viewHolder.adapter_special_navigation_details_name.setText(list.get(
				position).getName());
		// Price is the currency prefix resource followed by getPrice as given; the like text is
		// getCollect followed by a suffix resource.
		viewHolder.adapter_special_navigation_details_price.setText(context
				.getResources().getString(R.string.adapter_renminbi)
				+ list.get(position).getPrice());
		viewHolder.adapter_special_navigation_details_love
				.setText(list.get(position).getCollect()
						+ context.getResources().getString(
								R.string.adapter_renxihuan));
		// A fresh picture adapter is set on every bind, so a recycled row never keeps the previous
		// product's pictures.
		viewHolder.adapter_special_navigation_details_listView
				.setAdapter(new SetPicAdapter(context, list.get(position)
						.getPic_list()));

		// The listener is replaced on every bind, so the product id and name it sends come from
		// this row's current position.
		viewHolder.adapter_special_navigation_details_lookDetails
				.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent intent = new Intent(context,
								ProductDetailsActivity.class);
						intent.putExtra("PRODUCT_ID",
								list.get(position).getProduct_id());
						intent.putExtra("PRODUCT_NAME",
								list.get(position).getName());
						intent.putExtra("STORE_ID", storeId);
						context.startActivity(intent);
					}
				});

		// Runs after setAdapter, so the helper is given the list holding this row's new picture
		// adapter.
		ListviewHelper
				.getTotalHeightofListView(viewHolder.adapter_special_navigation_details_listView);

		return convertView;
	}

	/**
	 * Shows one image per string of the getPic_list array, each passed to ImageLoader as the image
	 * address; its rows are recycled through their tag.
	 */
	public class SetPicAdapter extends BaseAdapter {
		private Context context;
		private String[] list;

		public SetPicAdapter(Context context, String[] list) {
			super();
			this.context = context;
			this.list = list;
		}

		@Override
		public int getCount() {
			return list.length;
		}

		@Override
		public Object getItem(int position) {
			return list[position];
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		public class ViewHolder {
			private ImageView adapter_special_navigation_details_pic;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder viewHolder = new ViewHolder();
			if (convertView == null) {
				convertView = LayoutInflater.from(context).inflate(
						R.layout.adapter_special_navigation_details_pic, null);
				viewHolder.adapter_special_navigation_details_pic = (ImageView) convertView
						.findViewById(R.id.adapter_special_navigation_details_pic);
				convertView.setTag(viewHolder);
			} else {
				viewHolder = (ViewHolder) convertView.getTag();
			}
			ImageLoader.getInstance().displayImage(list[position],
					viewHolder.adapter_special_navigation_details_pic);

			return convertView;
		}
	}

}
