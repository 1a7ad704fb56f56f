/*
 * Displays one image at full size, with optional previous and next arrows, and loads each picture
 * through the shared ImageLoader. The constructor used decides the mode: a list of two or more
 * URLs starts at postion with the arrows shown, while a one-item list or a single URL string hides
 * both arrows. onClick moves postion through the list and wraps around at either end, while the
 * close button and the backdrop pass a Cancel to the listener. A long press saves the view's
 * drawing cache as a bitmap file, and a short tap only shows a toast hinting at that.
 * setOnResultListener must run before any cancel path is reached, since those paths call mListener
 * without a check.
 */
package com.quaviren.dldp.utils.alert;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.quaviren.dldp.R;
import com.quaviren.dldp.entity.UserAddressVo;
import com.quaviren.dldp.utils.FileUtil;
import com.quaviren.dldp.utils.ToastTools;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/***
 * 查看大图
 * 
 *
 */
public class ShowImageDialog extends Dialog implements View.OnClickListener,
		View.OnTouchListener {

	private ImageView show_image_im,show_image_im_close,show_image_im_left,show_image_im_right;
	private View alert_dialog_oeder_selffetch_type_view;
	private Context context;
	/**
	 * Index into imgUrls of the picture on screen. It must stay within the list, since init and
	 * every arrow click call imgUrls.get(postion).
	 */
	private int postion = 0;
	// 回调接口
	public OnResultListener mListener;
	private List<String> imgUrls;
	private String imgUrlString ;

	public ShowImageDialog(Context context) {
		super(context);
		init();
	}

	public ShowImageDialog(Context context, int theme, String imgUrlString) {
		super(context, theme);
		this.context = context;
		this.imgUrlString = imgUrlString;
		init();
	}

	public ShowImageDialog(Context context, int theme, List<String> imgUrls,
			int postion) {
		super(context, theme);
		this.context = context;
		this.imgUrls = imgUrls;
		this.postion = postion;
		init();
	}

	public ShowImageDialog(Context context, boolean cancelable,
			DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
		init();
	}

	private void init() {
		this.setContentView(R.layout.show_image_dialog);
		alert_dialog_oeder_selffetch_type_view = findViewById(R.id.alert_dialog_oeder_selffetch_type_view);
		show_image_im = (ImageView) findViewById(R.id.show_image_im);
		show_image_im.setOnClickListener(this);
		show_image_im.setOnLongClickListener(new View.OnLongClickListener() {


			@Override
			public boolean onLongClick(View v) {
				// The drawing cache captures what the ImageView currently renders, so the saved
				// file holds the loaded image at its displayed size rather than the downloaded
				// original.
				show_image_im.buildDrawingCache();
				Bitmap bmp = show_image_im.getDrawingCache();
				FileUtil.saveBitmap(context,"0_tempShareToWx.png",bmp);
				ToastTools.showShort("保存图片成功,路径:/sdcard/DCIM/Camera/0_tempShareToWx.png");

				return true;
			}
		});
		show_image_im_close = (ImageView) findViewById(R.id.show_image_im_close);
		show_image_im_close.setOnClickListener(this);
		
		show_image_im_left = (ImageView) findViewById(R.id.show_image_im_left);
		show_image_im_right = (ImageView) findViewById(R.id.show_image_im_right);
		show_image_im_left.setOnClickListener(this);
		show_image_im_right.setOnClickListener(this);
		// A null or empty list falls to the last branch, which displays imgUrlString instead; only
		// the list constructor fills imgUrls.
		if (imgUrls != null && imgUrls.size() > 1) {
			ImageLoader.getInstance()
					.displayImage(imgUrls.get(postion), show_image_im);
		} else if (imgUrls != null  &&  imgUrls.size() == 1) {
			show_image_im_left.setVisibility(View.GONE);
			show_image_im_right.setVisibility(View.GONE);
			ImageLoader.getInstance().displayImage(imgUrls.get(0), show_image_im);
		}else {
			show_image_im_left.setVisibility(View.GONE);
			show_image_im_right.setVisibility(View.GONE);
			ImageLoader.getInstance().displayImage(imgUrlString, show_image_im);
		}
		
		
		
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
		case R.id.show_image_im_close:
			mListener.Cancel();
			break;
		case R.id.alert_dialog_oeder_selffetch_type_view:
			mListener.Cancel();
			break;
		case R.id.show_image_im_left:
			// Stepping back from the first image wraps to the last: with three URLs and postion 0,
			// postion becomes 2. The arrows are visible only for lists of two or more, so imgUrls
			// is non-null whenever this runs.
			if (postion > 0) {
				postion--;
				// 显示上一张图片
				ImageLoader.getInstance().displayImage(imgUrls.get(postion), show_image_im);
			}else if(postion == 0){
				postion = imgUrls.size() - 1;
				ImageLoader.getInstance().displayImage(imgUrls.get(postion), show_image_im);
			}
			break;
		case R.id.show_image_im_right:
			// Mirrors the left arrow: with three URLs, postion 2 wraps to 0, and any lower index
			// simply increments.
			if (postion < imgUrls.size() - 1) {
				postion++;
				// 显示下一张图片
				ImageLoader.getInstance().displayImage(imgUrls.get(postion), show_image_im);
			}else if(postion  == imgUrls.size() - 1 ){
				postion = 0;
				ImageLoader.getInstance().displayImage(imgUrls.get(postion), show_image_im);
			}
			break;
		case R.id.show_image_im:
			ToastTools.showShort("长按图片保存");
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
