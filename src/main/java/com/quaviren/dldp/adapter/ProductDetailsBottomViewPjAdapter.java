/*
 * Shows a product's reviews: avatar, nickname, date, a rating label, text and a grid of attached
 * pictures per row. The label comes from the numeric score: 1–2 gives the bad-review string, 3 the
 * middling one, 4–5 the good one, and anything else leaves it blank. Each bind gives the row's
 * GridView a fresh nested picture adapter for that review's attachments and then runs
 * ListviewHelper on the grid. Tapping a picture opens a ShowImageDialog for that file, and either
 * dialog outcome closes it.
 */
package com.quaviren.dldp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.quaviren.dldp.R;
import com.quaviren.dldp.entity.ProductCommentListConmentListVo;
import com.quaviren.dldp.entity.ProductCommentListConmentListattAchmentListVo;
import com.quaviren.dldp.entity.UserAddressVo;
import com.quaviren.dldp.utils.CircularImage;
import com.quaviren.dldp.utils.ListviewHelper;
import com.quaviren.dldp.utils.alert.ShowImageDialog;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 *
 * 产品详情_底部_商品评价
 */
public class ProductDetailsBottomViewPjAdapter extends BaseAdapter {
	private Context context;
	private List<ProductCommentListConmentListVo> list;

	public ProductDetailsBottomViewPjAdapter(Context context,
			List<ProductCommentListConmentListVo> list) {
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
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		ViewHolder holder = null;

		// A new row is inflated and all six views are looked up once; recycled rows take them from
		// the tag.
		if (view == null) {
			holder = new ViewHolder();

			view = LayoutInflater.from(context).inflate(
					R.layout.adapter_product_details_bottom_view_pj, null);
			// 头像
			holder.adapter_product_details_bottom_view_pj_pic = (CircularImage) view
					.findViewById(R.id.adapter_product_details_bottom_view_pj_pic);
			// 昵称
			holder.adapter_product_details_bottom_view_pj_name = (TextView) view
					.findViewById(R.id.adapter_product_details_bottom_view_pj_name);
			// 时间
			holder.adapter_product_details_bottom_view_pj_time = (TextView) view
					.findViewById(R.id.adapter_product_details_bottom_view_pj_time);
			// 好评
			holder.adapter_product_details_bottom_view_pj_hp = (TextView) view
					.findViewById(R.id.adapter_product_details_bottom_view_pj_hp);
			// 详情
			holder.adapter_product_details_bottom_view_pj_details = (TextView) view
					.findViewById(R.id.adapter_product_details_bottom_view_pj_details);
			// 图片
			holder.adapter_product_details_bottom_view_pj_gridView = (GridView) view
					.findViewById(R.id.adapter_product_details_bottom_view_pj_gridView);

			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}

		// 头像
		ImageLoader.getInstance().displayImage(list.get(position).getAvatar(),
				holder.adapter_product_details_bottom_view_pj_pic);
		// 昵称
		holder.adapter_product_details_bottom_view_pj_name.setText(list
				.get(position).getNickname());
		// 时间
		holder.adapter_product_details_bottom_view_pj_time.setText(list
				.get(position).getDate());
		// 好评
		holder.adapter_product_details_bottom_view_pj_hp.setText("");
		// A null or empty score leaves the label blank. Otherwise the score must be an integer
		// string, since Integer.parseInt throws NumberFormatException on anything else.
		if (list.get(position).getScore() != null
				&& list.get(position).getScore().length() > 0) {
			// For example, "4" passes 4 > 3 && 4 < 6 and gets haoping, "2" gets chaping, and "0"
			// or "6" match no branch and stay blank.
			if (Integer.parseInt(list.get(position).getScore()) > 0
					&& Integer.parseInt(list.get(position).getScore()) < 3) {
				holder.adapter_product_details_bottom_view_pj_hp.setText(context
						.getResources().getString(
								R.string.product_details_chaping));
			} else if (Integer.parseInt(list.get(position).getScore()) == 3) {
				holder.adapter_product_details_bottom_view_pj_hp.setText(context
						.getResources().getString(
								R.string.product_details_zhongping));
			} else if (Integer.parseInt(list.get(position).getScore()) > 3
					&& Integer.parseInt(list.get(position).getScore()) < 6) {
				holder.adapter_product_details_bottom_view_pj_hp.setText(context
						.getResources().getString(
								R.string.product_details_haoping));
			}
		}

		// 详情
		holder.adapter_product_details_bottom_view_pj_details.setText(list
				.get(position).getContent());

		// 图片
		holder.adapter_product_details_bottom_view_pj_gridView
				.setAdapter(new ProductDetailsBottomViewPjPicAdapter(context,
						list.get(position).getAttachment_list()));

		// Called after setAdapter, so the helper works with the grid's new adapter for this row.
		ListviewHelper
				.setGridViewHeightBasedOnChildren(holder.adapter_product_details_bottom_view_pj_gridView);

		return view;
	}

	public class ViewHolder {
		// 头像
		private CircularImage adapter_product_details_bottom_view_pj_pic;
		// 昵称
		private TextView adapter_product_details_bottom_view_pj_name;
		// 时间
		private TextView adapter_product_details_bottom_view_pj_time;
		// 好评
		private TextView adapter_product_details_bottom_view_pj_hp;
		// 详情
		private TextView adapter_product_details_bottom_view_pj_details;
		// 图片列表
		private GridView adapter_product_details_bottom_view_pj_gridView;
	}

	/**
	 *
	 * 产品详情_底部_商品评价_评价图片
	 */
	public class ProductDetailsBottomViewPjPicAdapter extends BaseAdapter {
		/**
		 * Shadows the outer context field; both hold the same Context because the outer getView
		 * passes its own.
		 */
		private Context context;
		private List<ProductCommentListConmentListattAchmentListVo> list;

		public ProductDetailsBottomViewPjPicAdapter(Context context,
				List<ProductCommentListConmentListattAchmentListVo> list) {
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
			return position;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			View view = convertView;
			ViewHolder holder = null;

			if (view == null) {
				holder = new ViewHolder();

				view = LayoutInflater
						.from(context)
						.inflate(R.layout.adapter_product_details_bottom_view_pj_pic,
								null);
				// 图片
				holder.adapter_product_details_bottom_view_pj_pic = (ImageView) view
						.findViewById(R.id.adapter_product_details_bottom_view_pj_pic);

				view.setTag(holder);
			} else {
				holder = (ViewHolder) view.getTag();
			}

			// 图片
			ImageLoader.getInstance().displayImage(list.get(position).getFile(),
					holder.adapter_product_details_bottom_view_pj_pic);
			// The listener is replaced on every bind, so a recycled cell always opens its current
			// image.
			holder.adapter_product_details_bottom_view_pj_pic
					.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							// 查看图片
							final ShowImageDialog mDialog = new ShowImageDialog(context, R.style.MyDialogForBlack,list.get(position).getFile());
							// Both outcomes only dismiss the dialog; the UserAddressVo passed to
							// ChooseItem is not read here.
							mDialog.setOnResultListener(new ShowImageDialog.OnResultListener() {
								
								@Override
								public void Cancel() {
									mDialog.dismiss();													
								}
								
								@Override
								public void ChooseItem(UserAddressVo vo) {
									mDialog.dismiss();							
								}
							});
							// The animation style is set on the dialog's window before show() so
							// that it also covers the entrance.
							Window window = mDialog.getWindow();
							window.setWindowAnimations(R.style.MyDialogEnterOrExitStyle);
							mDialog.show();
						}
					});

			return view;
		}

		public class ViewHolder {
			// 图片
			private ImageView adapter_product_details_bottom_view_pj_pic;
		}
	}
}
