/*
 * Binds related-product entries into a grid. Each cell shows an image, a name, a price in the
 * app's main colour, a sales count and, when a real original price exists, that price struck
 * through. Cells are reused through a ViewHolder tag, and every field, including visibility, is
 * set again on each bind.
 */
package com.quaviren.dldp.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.quaviren.dldp.R;
import com.quaviren.dldp.constants.Constant;
import com.quaviren.dldp.entity.ProductDetailsProductRelation;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class ProductRelationGridViewAdapter extends BaseAdapter{
	private Context context;
	private List<ProductDetailsProductRelation> list;
	public ProductRelationGridViewAdapter(Context context, List<ProductDetailsProductRelation> list) {
		this.context = context;
		this.list = list;
	}
	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int item) {
		return list.get(item);
	}

	@Override
	public long getItemId(int id) {
		// Ids are the positions themselves.
		return id;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		ViewHolder holder = null;

		if (view == null) {
			holder = new ViewHolder();
			// Inflates a new cell only when no recycled view is given; its five views are cached
			// in the holder below.
			view = LayoutInflater.from(context).inflate(R.layout.item_products_relation,null);

			holder.iv_image = (ImageView) view.findViewById(R.id.iv_image);
			holder.tv_name = (TextView) view.findViewById(R.id.tv_name);
			holder.tv_price = (TextView) view.findViewById(R.id.tv_price);
			holder.tv_oldPrice = (TextView) view.findViewById(R.id.tv_oldPrice);
			holder.tv_sales = (TextView) view.findViewById(R.id.tv_sales);

			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}

		// A null image url cancels the row's load and clears the image.
		ImageLoader.getInstance().displayImage(list.get(position).getImage(), holder.iv_image);

		holder.tv_name.setText(list.get(position).getName());
		// The colour is read from Constant.getMaincolor() on every bind, so a changed main colour
		// appears as cells are rebound.
		holder.tv_price.setTextColor(Constant.getMaincolor());
		holder.tv_price.setText("¥"+list.get(position).getPrice());

		// For example, "59.00" shows as "￥59.00" struck through. The check is an exact string
		// match, so "0" or "0.0" would still be shown.
		if (list.get(position).getOriginal_price() != null) {
			// An original price of "0.00" hides the old price. A null original price also hides
			// it.
			if (list.get(position).getOriginal_price().equals("0.00")) {
				holder.tv_oldPrice.setVisibility(View.GONE);
			} else {
				holder.tv_oldPrice.setVisibility(View.VISIBLE);
				holder.tv_oldPrice.setText("￥"+list.get(position).getOriginal_price());
				// The strike-through flag is OR-ed into the paint's existing flags and never
				// removed. This holds because the view is only visible when it shows a struck
				// price.
				holder.tv_oldPrice.getPaint().setFlags(holder.tv_oldPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中间横线
			}
		} else {
			holder.tv_oldPrice.setVisibility(View.GONE);
		}

		// The sales value is appended to the "销量：" label as given.
		holder.tv_sales.setText("销量：" +list.get(position).getSales());

		return view;
	}

	public class ViewHolder{
		private ImageView iv_image;
		private TextView tv_name;
		private TextView tv_price;
		private TextView tv_oldPrice;
		private TextView tv_sales;
	}//ViewHolder

}
