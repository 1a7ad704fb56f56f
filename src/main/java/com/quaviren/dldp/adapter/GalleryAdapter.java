/*
 * Pages through images read from the app's assets. The constructor decodes every named asset up
 * front into its own ImageView. After that, paging only adds and removes those same views.
 * clearHeap detaches and recycles the bitmaps once the pager no longer needs them.
 */
package com.quaviren.dldp.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Gallery;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import java.io.InputStream;
import java.util.ArrayList;

public class GalleryAdapter extends PagerAdapter {

	private ArrayList<ImageView> images = null;
	private Context context = null;
	private String[] picNames;

	public GalleryAdapter(Context context, String[] picNames) {
		super();
		this.context = context;
		this.picNames = picNames;
        
		images = new ArrayList<ImageView>();
		
		// One view is made per name. If an asset fails to open or decode, the trace is printed and
		// an empty view is still added, so indices stay aligned with picNames.
		for (int i = 0; i < picNames.length; i++) {
			ImageView iv = new ImageView(this.context);
			iv.setScaleType(ImageView.ScaleType.FIT_XY);
			iv.setLayoutParams(new Gallery.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
			try (InputStream in = this.context.getAssets().open(picNames[i])) {
				Bitmap bm = BitmapFactory.decodeStream(in);
				iv.setBackgroundDrawable(new BitmapDrawable(this.context.getResources(),bm));
			} catch (Exception e) {
				e.printStackTrace();
			}
			images.add(iv);
		}
	}

	@Override
	public int getCount() {
		return picNames.length;
	}

	@Override
	public boolean isViewFromObject(View arg0, Object arg1) {
		return arg0 == arg1;
	}
	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// Because getCount equals the number of names, the modulo leaves every valid position
		// unchanged.
		container.removeView(images.get(position % picNames.length));
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		container.addView(images.get(position % picNames.length));
		return images.get(position % picNames.length);
	}

	/**
	 * 清除内存
	 */
	public void clearHeap() {
		// Each background is detached before its bitmap is recycled, so no view draws a recycled
		// bitmap. The views stay blank afterwards, so call this only once the pager is finished
		// with them. System.gc then asks for a collection.
		if (this.picNames != null && this.picNames.length > 0) {
			try {
				for (int i = 0; i < images.size(); i++) {
					BitmapDrawable bd = (BitmapDrawable) images.get(i).getBackground();
					images.get(i).setBackgroundResource(0);
					if (bd == null) {
						continue;
					}
					bd.setCallback(null);
					if (bd.getBitmap() != null) {
						bd.getBitmap().recycle();
					}

				}
				System.gc();
			} catch (Exception e) {
				e.printStackTrace();
			}

		}
	}
}
