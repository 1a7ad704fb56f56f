/*
 * Lets the user apply to return goods from one order and sends that application to the server.
 * Opening the screen posts the order ids to fetch the order's return details. The reply fills the
 * product text and three spinners for quantity, reason and return method, and those spinners keep
 * thslNumber, thyyString and thfsString current. Pictures come from a PictureSelector grid and,
 * separately, from five fixed slots fed by a gallery, camera and crop flow in onActivityResult. On
 * submit, each grid picture is uploaded through uploadFile, and each returned URL is added to the
 * shared imageStrings list. When that count matches the grid's size, getAllOrderThbcMsg posts the
 * whole form.
 */
package com.quaviren.dldp.activity;

import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.luck.picture.lib.style.PictureCropParameterStyle;
import com.luck.picture.lib.style.PictureParameterStyle;
import com.luck.picture.lib.style.PictureWindowAnimationStyle;
import com.luck.picture.lib.tools.ScreenUtils;
import com.luck.picture.lib.tools.SdkVersionUtils;
import com.quaviren.dldp.R;
import com.quaviren.dldp.activity.base.BABaseActivity;
import com.quaviren.dldp.adapter.GridImageAdapter;
import com.quaviren.dldp.constants.BRDConstant;
import com.quaviren.dldp.constants.SelectPictureConstant;
import com.quaviren.dldp.constants.ServiceUrlManager;
import com.quaviren.dldp.entity.AllOrderSqthVo;
import com.quaviren.dldp.selpic.GlideEngine;
import com.quaviren.dldp.selpic.PicSelectUtil;
import com.quaviren.dldp.utils.FileUtil;
import com.quaviren.dldp.utils.ImageTools;
import com.quaviren.dldp.utils.PhotoUtils;
import com.quaviren.dldp.utils.ThreadPoolUtil;
import com.quaviren.dldp.utils.ToastTools;
import com.quaviren.dldp.utils.Util;
import com.quaviren.dldp.utils.alert.AlertDialogAvatar;
import com.quaviren.dldp.utils.alert.MyDialog;
import com.quaviren.dldp.utils.service.APPRestClient;
import com.quaviren.dldp.utils.service.ResultManager;
import com.quaviren.dldp.xrecyclerview.FullyGridLayoutManager;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 申请退货
 *
 * */

public class AllOrderApplyReturnActivity extends BABaseActivity implements View.OnClickListener{
	/**
	 * Grid of pictures chosen through PictureSelector; its adapter's list is what upLoadImg sends
	 * on submit.
	 */
	@BindView(R.id.rcv_sel_img)
	RecyclerView rcvImg;
	/**
	 * Created in initImgRcv with a limit of five. The picker reads it as the preselected data, and
	 * upLoadImg reads it as the set to upload.
	 */
	private GridImageAdapter mAdapter;
	/**
	 * Snapshot of the adapter's list taken at submit; uploadFile compares its size with the number
	 * of collected URLs to decide when to send the application.
	 */
	private List<LocalMedia> localMedia;

	/**
	 * Only passed to withAspectRatio when the picker is opened; isEnableCrop(false) is set in the
	 * same chain.
	 */
	private int aspect_ratio_x = 16, aspect_ratio_y = 9;
	/**
	 * Media type the gallery opens with; onImgClick sets it back to images before reopening the
	 * picker.
	 */
	private int chooseMode = PictureMimeType.ofImage();
	private int animationMode = -1;//列表动画
	/**
	 * These three styles are built in initImgRcv and read each time the picker opens, so
	 * initImgRcv has to run before the add cell can be tapped.
	 */
	private PictureParameterStyle mPictureParameterStyle;
	private PictureCropParameterStyle mCropParameterStyle;
	private PictureWindowAnimationStyle mWindowAnimationStyle;

	/**
	 * Opens the multi-select gallery whenever the grid's add cell is tapped. The current adapter
	 * data is passed in as selectionData, and MyResultCallback then calls setList with the whole
	 * result, so the grid is replaced rather than appended to.
	 */
	private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
		@Override
		public void onAddPicClick() {
			// maxSelectNum(5) here matches setSelectMax(5) on the adapter, so the picker and the
			// grid use the same five-picture limit.
			PictureSelector.create(AllOrderApplyReturnActivity.this)
					.openGallery(chooseMode)// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
					.imageEngine(GlideEngine.createGlideEngine())
					.theme(R.style.picture_default_style)// 主题样式设置 具体参考 values/styles   用法：R.style.picture.white.style
					.isWeChatStyle(true)// 是否开启微信图片选择风格
					.isUseCustomCamera(false)// 是否使用自定义相机
					.setLanguage(0)// 设置语言，默认中文
					.isPageStrategy(true)// 是否开启分页策略(开启分页可以防止相册卡顿)
					.setPictureStyle(mPictureParameterStyle)// 动态自定义相册主题
					.setPictureCropStyle(mCropParameterStyle)// 动态自定义裁剪主题
					.setPictureWindowAnimationStyle(mWindowAnimationStyle)// 自定义相册启动退出动画
					.setRecyclerAnimationMode(animationMode)
					.isWithVideoImage(true)// 图片和视频是否可以同选,只在selectionMode为复选模式显示
					.isMaxSelectEnabledMask(false)// 选择数到了最大阀值列表是否启用蒙层效果
					.maxSelectNum(5)
					.minSelectNum(0)
					.maxVideoSelectNum(1)
					.imageSpanCount(4)
					.isReturnEmpty(false)
					.closeAndroidQChangeWH(true)
					.closeAndroidQChangeVideoWH(!SdkVersionUtils.checkedAndroid_Q())
					.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)// 不设置默认ActivityInfo.SCREEN_ORIENTATION_SENSOR
					.isOriginalImageControl(true)// 是否显示原图控制按钮,如果设置为true则用户可以自由选择是否使用原图,压缩、裁剪功能将会失效
					.selectionMode(PictureConfig.MULTIPLE)
					.isSingleDirectReturn(true)
					.isPreviewImage(true)
					.isPreviewVideo(true)
					.isEnablePreviewAudio(true)
					.isCamera(true)// 是否显示拍照按钮 true or false
					.isZoomAnim(true)
					.isEnableCrop(false)
					.isCompress(false)
					.synOrAsy(true)//压缩 true or false
					.withAspectRatio(aspect_ratio_x, aspect_ratio_y)
					.hideBottomControls(false)
					.isGif(false)// 是否显示gif图片 true or false
					.freeStyleCropEnabled(false)
					.circleDimmedLayer(false)
					.showCropFrame(true)
					.showCropGrid(true)
					.isOpenClickSound(false)// 是否开启点击声音 true or false
					.selectionData(mAdapter.getData())// 传入已选图片
					.cutOutQuality(90)// 裁剪输出质量 默认100
					.minimumCompressSize(100)// 小于多少kb的图片不压缩
					.forResult(new MyResultCallback(mAdapter));//结果回调
		}
	};

	/**
	 * Passes the picker's result into the adapter through a weak reference, so the callback alone
	 * does not keep the adapter reachable; if the reference is already cleared, the result is
	 * dropped.
	 */
	private class MyResultCallback implements OnResultCallbackListener<LocalMedia> {
		private WeakReference<GridImageAdapter> mAdapterWeakReference;

		public MyResultCallback(GridImageAdapter adapter) {
			super();
			this.mAdapterWeakReference = new WeakReference<>(adapter);
		}

		/**
		 * Replaces the adapter's list with the full selection and redraws the grid.
		 */
		@Override
		public void onResult(List<LocalMedia> result) {
			//对结果集进行处理
			if (mAdapterWeakReference.get() != null) {
				//结果回调
				mAdapterWeakReference.get().setList(result);
				mAdapterWeakReference.get().notifyDataSetChanged();
			}
		}

		/**
		 * A cancelled picker leaves the adapter's list as it was; only a log line is written.
		 */
		@Override
		public void onCancel() {
			Log.i("TAG", "PictureSelector Cancel");
		}
	}

	/**
	 * Fixed when the activity is constructed. onActivityResult uses it to decide whether a camera
	 * shot is read from mCameraUri (Android 10 and later) or from imgFile.
	 */
	private boolean isAndroidQ = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;

	private LinearLayout webview_title_leftLin;
	private TextView webview_title_text;
	private TextView activity_all_order_sqth_spmc;
	private TextView activity_all_order_sqth_spdj;
	private TextView activity_all_order_sqth_ddbh;
	private TextView activity_all_order_sqth_jysj;
	/**
	 * Quantity, reason and method spinners. initView fills them, and their listeners copy the
	 * chosen value into thslNumber, thyyString and thfsString.
	 */
	private Spinner activity_all_order_sqth_thsl;
	private Spinner activity_all_order_sqth_thyy;
	private Spinner activity_all_order_sqth_thfs;
	/**
	 * Checked with Util.isMobileNumber both in onClick and again in getAllOrderThbcMsg; the text
	 * of the field below is sent as content.
	 */
	private EditText activity_all_order_sqth_sjhm;
	private EditText activity_all_order_sqth_thsm;

	//退货方式：1、2，默认为1
	private String thfsString = "1";

	private ArrayAdapter<String> arr_adapter_1;
	private ArrayAdapter<String> arr_adapter_2;
	private ArrayAdapter<String> arr_adapter_3;
	/**
	 * Built in initView; each spinner listener indexes its own list by the selected position.
	 */
	private List<String> data_list_1;
	private List<String> data_list_2;
	private List<String> data_list_3;

	/**
	 * Five fixed picture slots. A tap stores the slot number 1 to 5 in which_pos before the photo
	 * dialog opens, and a long press clears imageStrings at index 0 to 4.
	 */
	private ImageView activity_all_order_sqth_img_1;
	private ImageView activity_all_order_sqth_img_2;
	private ImageView activity_all_order_sqth_img_3;
	private ImageView activity_all_order_sqth_img_4;
	private ImageView activity_all_order_sqth_img_5;

	private Button activity_all_order_sqth_btn_tj;

	private View webview_title_topView;

	/**
	 * Set only when the detail request returns err_code 0. Submit is refused while it is null, and
	 * getAllOrderThbcMsg reads the order number from it.
	 */
	private AllOrderSqthVo allOrderSqthVo;
	/**
	 * Set by startCamera when PhotoUtils returns a File; before Android 10 the camera result is
	 * cropped from this file.
	 */
	private File imgFile;
	private Uri imageUri;   // 原图uri
	private Uri cropImageUri; //保存裁剪后图片uri

	/**
	 * Set by startCamera when PhotoUtils returns a Uri; on Android 10 and later the camera result
	 * is cropped from it.
	 */
	private Uri mCameraUri; //拍照Uri

	/**
	 * Reason name taken from data_list_2, and quantity text taken from data_list_1. Both stay null
	 * until their spinner's listener fires.
	 */
	private String thyyString;
	private String thslNumber;
	private String order_no,quaviren_id;
	/**
	 * Set to 1 whenever a slot receives a picture in onActivityResult.
	 */
	private int uploadTag = 0;

	/**
	 * Sets the title and starts the detail request. quaviren_id is kept in a field because the
	 * submit request sends it again.
	 */
	@Override
	protected void initData() {
		webview_title_text.setText(getResString(R.string.shop_details_sqth));

		order_no = getIntent().getStringExtra("ORDER_NO");
		quaviren_id = getIntent().getStringExtra("QUAVIREN_ID");
		// Both ids come in as the Intent extras ORDER_NO and QUAVIREN_ID.
		getAllOrderSqthMsg(order_no,quaviren_id);
	}
	
	/**
	 * Only the back area and the submit button get listeners here; the picture slots are wired in
	 * initGui.
	 */
	@Override
	protected void initAction() {
		webview_title_leftLin.setOnClickListener(this);
		activity_all_order_sqth_btn_tj.setOnClickListener(this);
	}

	/**
	 * Looks up every view, gives the five slots their tap and long-press handlers, then builds the
	 * picture grid. The submit button is looked up here, so initAction, which attaches its
	 * listener, needs initGui to have run first.
	 */
	@Override
	protected void initGui() {
		webview_title_topView = findViewById(R.id.webview_title_topView);
		webview_title_leftLin = (LinearLayout) findViewById(R.id.webview_title_leftLin);
		webview_title_text = (TextView) findViewById(R.id.webview_title_text);
		activity_all_order_sqth_spmc = (TextView) findViewById(R.id.activity_all_order_sqth_spmc);
		activity_all_order_sqth_spdj = (TextView) findViewById(R.id.activity_all_order_sqth_spdj);
		activity_all_order_sqth_ddbh = (TextView) findViewById(R.id.activity_all_order_sqth_ddbh);
		activity_all_order_sqth_jysj = (TextView) findViewById(R.id.activity_all_order_sqth_jysj);
		activity_all_order_sqth_thsl = (Spinner) findViewById(R.id.activity_all_order_sqth_thsl);
		activity_all_order_sqth_thyy = (Spinner) findViewById(R.id.activity_all_order_sqth_thyy);
		activity_all_order_sqth_thfs = (Spinner) findViewById(R.id.activity_all_order_sqth_thfs);
		activity_all_order_sqth_sjhm = (EditText) findViewById(R.id.activity_all_order_sqth_sjhm);
		activity_all_order_sqth_thsm = (EditText) findViewById(R.id.activity_all_order_sqth_thsm);
		//imageview
		activity_all_order_sqth_img_1 = (ImageView) findViewById(R.id.activity_all_order_sqth_img_1);
		activity_all_order_sqth_img_2 = (ImageView) findViewById(R.id.activity_all_order_sqth_img_2);
		activity_all_order_sqth_img_3 = (ImageView) findViewById(R.id.activity_all_order_sqth_img_3);
		activity_all_order_sqth_img_4 = (ImageView) findViewById(R.id.activity_all_order_sqth_img_4);
		activity_all_order_sqth_img_5 = (ImageView) findViewById(R.id.activity_all_order_sqth_img_5);
		activity_all_order_sqth_img_1.setOnClickListener(this);
		activity_all_order_sqth_img_2.setOnClickListener(this);
		activity_all_order_sqth_img_3.setOnClickListener(this);
		activity_all_order_sqth_img_4.setOnClickListener(this);
		activity_all_order_sqth_img_5.setOnClickListener(this);

		//图片最多5张，给每张图片添加删除功能
		activity_all_order_sqth_img_1.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				// The size check keeps get in range when fewer entries exist than this slot's
				// position. Returning true consumes the long press, so the click does not also open
				// the picker.
				if(imageStrings!=null&&imageStrings.size()>0&&imageStrings.get(0)!=null) {
					// The dialog is final so that the Ok and Cancel callbacks can dismiss it.
					final MyDialog mDialog = new MyDialog(activity, R.style.MyDialog);
					mDialog.setTextTitle(getResString(R.string.dialog_wenxintishi));
					mDialog.setTextContent("确定删除当前上传的图片吗?");
					mDialog.setCanceledOnTouchOutside(false);
					mDialog.setOnResultListener(new MyDialog.OnResultListener() {
						@Override
						public void Ok() {
							activity_all_order_sqth_img_1.setImageBitmap(null);
							// The entry is set to null rather than removed, so the other slots
							// keep their indexes; getAllOrderThbcMsg skips null entries when it
							// joins the URLs.
							imageStrings.set(0,null);
							mDialog.dismiss();
						}

						@Override
						public void Cancel() {
							mDialog.dismiss();
						}
					});
					mDialog.show();
				}
				return true;
			}
		});
		// Same as slot 1 but for index 1; the size check of more than 1 guarantees that index 1
		// exists.
		activity_all_order_sqth_img_2.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				if(imageStrings!=null&&imageStrings.size()>1&&imageStrings.get(1)!=null) {
					final MyDialog mDialog = new MyDialog(activity, R.style.MyDialog);
					mDialog.setTextTitle(getResString(R.string.dialog_wenxintishi));
					mDialog.setTextContent("确定删除当前上传的图片吗?");
					mDialog.setCanceledOnTouchOutside(false);
					mDialog.setOnResultListener(new MyDialog.OnResultListener() {
						@Override
						public void Ok() {
							activity_all_order_sqth_img_2.setImageBitmap(null);
							imageStrings.set(1,null);
							mDialog.dismiss();
						}

						@Override
						public void Cancel() {
							mDialog.dismiss();
						}
					});
					mDialog.show();
				}
				return true;
			}
		});
		// Same handler for the third slot, at index 2.
		activity_all_order_sqth_img_3.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				if(imageStrings!=null&&imageStrings.size()>2&&imageStrings.get(2)!=null) {
					final MyDialog mDialog = new MyDialog(activity, R.style.MyDialog);
					mDialog.setTextTitle(getResString(R.string.dialog_wenxintishi));
					mDialog.setTextContent("确定删除当前上传的图片吗?");
					mDialog.setCanceledOnTouchOutside(false);
					mDialog.setOnResultListener(new MyDialog.OnResultListener() {
						@Override
						public void Ok() {
							activity_all_order_sqth_img_3.setImageBitmap(null);
							imageStrings.set(2,null);
							mDialog.dismiss();
						}

						@Override
						public void Cancel() {
							mDialog.dismiss();
						}
					});
					mDialog.show();
				}
				return true;
			}
		});
		// Same handler for the fourth slot, at index 3.
		activity_all_order_sqth_img_4.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				if(imageStrings!=null&&imageStrings.size()>3&&imageStrings.get(3)!=null) {
					final MyDialog mDialog = new MyDialog(activity, R.style.MyDialog);
					mDialog.setTextTitle(getResString(R.string.dialog_wenxintishi));
					mDialog.setTextContent("确定删除当前上传的图片吗?");
					mDialog.setCanceledOnTouchOutside(false);
					mDialog.setOnResultListener(new MyDialog.OnResultListener() {
						@Override
						public void Ok() {
							activity_all_order_sqth_img_4.setImageBitmap(null);
							imageStrings.set(3,null);
							mDialog.dismiss();
						}

						@Override
						public void Cancel() {
							mDialog.dismiss();
						}
					});
					mDialog.show();
				}
				return true;
			}
		});
		// Same handler for the fifth slot, at index 4.
		activity_all_order_sqth_img_5.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				if(imageStrings!=null&&imageStrings.size()>4&&imageStrings.get(4)!=null) {
					final MyDialog mDialog = new MyDialog(activity, R.style.MyDialog);
					mDialog.setTextTitle(getResString(R.string.dialog_wenxintishi));
					mDialog.setTextContent("确定删除当前上传的图片吗?");
					mDialog.setCanceledOnTouchOutside(false);
					mDialog.setOnResultListener(new MyDialog.OnResultListener() {
						@Override
						public void Ok() {
							activity_all_order_sqth_img_5.setImageBitmap(null);
							imageStrings.set(4,null);
							mDialog.dismiss();
						}

						@Override
						public void Cancel() {
							mDialog.dismiss();
						}
					});
					mDialog.show();
				}
				return true;
			}
		});

		activity_all_order_sqth_btn_tj = (Button) findViewById(R.id.activity_all_order_sqth_btn_tj);

		// Runs after the views are found, because it uses rcvImg and creates mAdapter, which the
		// add listener reads.
		initImgRcv();
	}

	/**
	 * 初始化图片选择框
	 *
	 * */
	private void initImgRcv() {
		// The picker styles are built before the adapter exists, so the add listener has them by
		// the first tap.
		animationMode = -1;
		// 动态自定义相册主题
		mPictureParameterStyle = PicSelectUtil.getWeChatStyle(this);

		// 动态自定义裁剪主题
		mCropParameterStyle = PicSelectUtil.getCropParameterStyle(this, mPictureParameterStyle.isChangeStatusBarFontColor);
		// 相册启动退出动画
		mWindowAnimationStyle = new PictureWindowAnimationStyle();
		// Gives the album the same enter and exit animation pair each time it opens.
		mWindowAnimationStyle.ofAllAnimation(R.anim.picture_anim_up_in, R.anim.picture_anim_down_out);

		// Four columns, matching the span of 4 given to GridSpacingItemDecoration on the next
		// lines.
		FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 4, RecyclerView.VERTICAL, false);
		rcvImg.setLayoutManager(manager);
		rcvImg.addItemDecoration(new GridSpacingItemDecoration(4, ScreenUtils.dip2px(this, 8), false));
		// 设置选择
		mAdapter = new GridImageAdapter(this, onAddPicClickListener);
		mAdapter.setSelectMax(5);
		rcvImg.setAdapter(mAdapter);
		// Tapping a picked item opens the library's preview for its media type; the size check
		// stops get(position) from running on an empty list.
		mAdapter.setOnItemClickListener(new GridImageAdapter.OnItemClicked() {
			@Override
			public void onItemClick(View v, int position) {
				List<LocalMedia> selectList = mAdapter.getData();
				if (selectList.size() > 0) {
					LocalMedia media = selectList.get(position);
					String pictureType = media.getMimeType();
					int mediaType = PictureMimeType.getMimeType(pictureType);
					// The default branch previews images.
					switch (mediaType) {
						default:
							// 预览图片
							PictureSelector.create(AllOrderApplyReturnActivity.this).themeStyle(R.style.picture_default_style).setPictureStyle(mPictureParameterStyle)
									.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED).isNotPreviewDownload(true)
									.imageEngine(GlideEngine.createGlideEngine()).openExternalPreview(position, selectList);
							break;
						// A video is previewed from getAndroidQToPath when that is non-empty, and
						// from getPath otherwise.
						case PictureConfig.TYPE_VIDEO:
							// 预览视频
							PictureSelector.create(AllOrderApplyReturnActivity.this).themeStyle(R.style.picture_default_style).setPictureStyle(mPictureParameterStyle)
									.externalPictureVideo(TextUtils.isEmpty(media.getAndroidQToPath()) ? media.getPath() : media.getAndroidQToPath());
							break;
						// Audio with a content path is played from getAndroidQToPath; any other
						// path is played as it is.
						case PictureConfig.TYPE_AUDIO:
							// 预览音频
							PictureSelector.create(AllOrderApplyReturnActivity.this).externalPictureAudio(PictureMimeType.isContent(media.getPath()) ? media.getAndroidQToPath() : media.getPath());
							break;
					}
				}
			}

			// Resets the gallery to images and reopens it, just as the add cell does.
			@Override
			public void onImgClick() {
				chooseMode = PictureMimeType.ofImage();
				onAddPicClickListener.onAddPicClick();
			}
		});

	}

	/**
	 * Checks the clicked view's id against each handled view in turn. The slot branches record
	 * their position in which_pos before opening the photo dialog, whose result later arrives in
	 * onActivityResult.
	 */
	@Override
	public void onClick(View v) {
		if(v.getId() == R.id.webview_title_leftLin){
			onBackPressed();
		}
		if(v.getId() == R.id.activity_all_order_sqth_btn_tj){
			// Without the order's details (their request failed) there is nothing to apply for. An
			// empty or invalid number shows a toast and uploads nothing. getAllOrderThbcMsg checks
			// the number again before sending.
			if(allOrderSqthVo == null){
				ToastTools.showShort("加载失败");
			}else if(!Util.isMobileNumber(activity_all_order_sqth_sjhm.getText().toString())){
				if(activity_all_order_sqth_sjhm.getText().toString().length()==0){
					ToastTools.showShort("请填写手机号");
				}else {
					ToastTools.showShort("请填写正确的手机号");
				}
			}else {
				upLoadImg();
			}
		}
		// which_pos counts from 1 here, while the long-press handlers index imageStrings from 0.
		if(v.getId() == R.id.activity_all_order_sqth_img_1){
			which_pos = 1;
			showPhotoDialog();
		}
		if(v.getId() == R.id.activity_all_order_sqth_img_2){
			which_pos = 2;
			showPhotoDialog();
		}
		if(v.getId() == R.id.activity_all_order_sqth_img_3){
			which_pos = 3;
			showPhotoDialog();
		}
		if(v.getId() == R.id.activity_all_order_sqth_img_4){
			which_pos = 4;
			showPhotoDialog();
		}
		if(v.getId() == R.id.activity_all_order_sqth_img_5){
			which_pos = 5;
			showPhotoDialog();
		}

	}

 /**
  * Starts one upload per selected picture, and each upload reply adds a URL to imageStrings. For
  * example, with three pictures picked, three uploads run, and the third successful reply calls
  * getAllOrderThbcMsg. On Android 10 and later the file path comes from getAndroidQToPath,
  * otherwise from getPath.
  */
 private void upLoadImg() {
	localMedia = mAdapter.getData();
	// A new submit starts a new set of URLs; getAllOrderThbcMsg runs once it holds one per picture.
	imageStrings.clear();
	if (localMedia != null && localMedia.size() > 0) {
		for (LocalMedia media : localMedia) {
			// The progress dialog stays up across the uploads; it is hidden by an upload failure
			// or by the reply to the submit request.
			showProgressDialog();
			// Each picture's upload starts from a ThreadPoolUtil task. If that task throws, the
			// exception is printed and that picture's URL never arrives, so the count never
			// reaches the total and the application is not sent.
			ThreadPoolUtil.execute(new Runnable() {
				@Override
				public void run() {
					try {
						uploadFile(new File(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? media.getAndroidQToPath() : media.getPath()));
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			});
		}
	} else {
		// Pictures are optional: with none the application is sent at once.
		getAllOrderThbcMsg();
	}
}

	/**
	 * 获取申请退货信息
	 * */
	public void getAllOrderSqthMsg(String order_no,String quaviren_id){
		// Posts order_no and quaviren_id to ALL_ORDER_SQTH. With err_code 0, the first parsed
		// entry is stored and shown; with 30001 and err_dom 2, MainActivity opens with err_msg as
		// SHOP_ID. Any other code shows err_msg, or the raw body when err_msg is absent.
		RequestParams params = APPRestClient.getRequestParams();
		params.addBodyParameter("order_no", order_no);
		params.addBodyParameter("quaviren_id", quaviren_id);
		new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.ALL_ORDER_SQTH,
				params, new RequestCallBack<String>() {
					@Override
					public void onStart() {
						showProgressDialog();
					}
					@Override
					public void onLoading(long total, long current,
										  boolean isUploading) {
					}
					@Override
					public void onSuccess(ResponseInfo<String> responseInfo) {
						JsonParser parser = new JsonParser();
						JsonObject jsonObject = parser.parse(responseInfo.result).getAsJsonObject();
						Log.e("申请退货", "onSuccess: "+jsonObject.toString() );
						if (jsonObject.has("err_code")) {
							String code = jsonObject.get("err_code").getAsString();
							if (code.equals("0")) {
								ResultManager<AllOrderSqthVo> resultManager = new ResultManager<>();
								List<AllOrderSqthVo> result = resultManager.resolveEntity(AllOrderSqthVo.class, responseInfo.result,"申请退货");
								// Only a non-null first entry is stored, so allOrderSqthVo stays
								// null otherwise and submit keeps showing the load-failure toast.
								if(result!=null&&result.get(0)!=null){
									allOrderSqthVo = result.get(0);
									initView(allOrderSqthVo);
								}
							} else if (code.equals("30001")) {
								if(jsonObject.get("err_dom").getAsString().equals("2")){
									Intent intent = new Intent(activity, MainActivity.class);
									intent.putExtra("SHOP_ID",jsonObject.get("err_msg").getAsString());
									startActivity(intent);
								}else if(jsonObject.get("err_dom").getAsString().equals("1")){
								}
							} else if (jsonObject.has("err_msg")) {
								ToastTools.showShort(jsonObject.get("err_msg").getAsString());
							} else {
								ToastTools.showShort(responseInfo.result);
							}
						} else {
							ToastTools.showShort(responseInfo.result);
						}
						// Every parsed reply reaches this line, so the dialog shown in onStart is
						// hidden; a transport failure hides it in onFailure.
						hideProgressDialog();
					}

					@Override
					public void onFailure(HttpException arg0, String arg1) {
						hideProgressDialog();
					}

				});

	}


	/**
	 * 申请退货
	 * */
	public void getAllOrderThbcMsg(){
		// The order_no sent is the order number text from the loaded details, not the ORDER_NO
		// extra. type carries the reason's display name, method is 1 or 2, and number is the
		// chosen quantity.
		RequestParams params = APPRestClient.getRequestParams();
		params.addBodyParameter("order_no", allOrderSqthVo.getOrder().getOrder_no_txt());
		params.addBodyParameter("quaviren_id", quaviren_id);
		params.addBodyParameter("type", thyyString);
		params.addBodyParameter("method", thfsString);
		if(Util.isMobileNumber(activity_all_order_sqth_sjhm.getText().toString())){
			params.addBodyParameter("phone", activity_all_order_sqth_sjhm.getText().toString());
			params.addBodyParameter("content", activity_all_order_sqth_thsm.getText().toString());
			// Each usable URL is appended with a leading '|': entries "a", null, "b" give "|a|b".
			// Entries that are null, empty, or the literal text "null" are skipped.
			String thImgs = "";
			if(imageStrings.size()>0){
				for(int i = 0; i<imageStrings.size(); i++){
					if(imageStrings.get(i)!=null&&imageStrings.get(i).length()>0&&!imageStrings.get(i).equals("null")){
						thImgs += "|"+imageStrings.get(i);
					}
				}
			}
			// Util.remove is applied only when at least one URL was appended; with none, an empty
			// images value is still sent.
			if(thImgs.length()>1){
				thImgs = Util.remove(thImgs,"|",1);
				params.addBodyParameter("images", thImgs);
			}else {
				params.addBodyParameter("images", thImgs);
			}
			params.addBodyParameter("number", thslNumber);
			// Posts the whole form to ALL_ORDER_SQTH_TJ; the progress dialog shown during the
			// uploads is hidden in both callbacks.
			new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.ALL_ORDER_SQTH_TJ,
					params, new RequestCallBack<String>() {
						@Override
						public void onStart() {
						}
						@Override
						public void onLoading(long total, long current,
											  boolean isUploading) {
						}
						@Override
						public void onSuccess(ResponseInfo<String> responseInfo) {
							// A body without err_code is not parsed at all, and the dialog is just
							// hidden.
							if(responseInfo.result.contains("err_code")) {
								JsonParser parser = new JsonParser();
								JsonObject jsonObject = parser.parse(responseInfo.result).getAsJsonObject();
								if (jsonObject.has("err_code")) {
									String code = jsonObject.get("err_code").getAsString();
									if (code.equals("0")) {
										JsonParser parser1 = new JsonParser();
										// On success, err_msg holds a nested object, so its JSON
										// text is parsed a second time to reach return_id and
										// message.
										JsonObject jsonObject2 = parser1.parse(jsonObject.get("err_msg").toString()).getAsJsonObject();
										//去查看退货记录
										if(jsonObject2.has("return_id")) {
											// With return_id present, the id goes to
											// display.lookReturn, the message is shown, the order
											// list is told to refresh, and this screen closes.
											// Without it the screen stays open.
											display.lookReturn(jsonObject2.get("return_id").toString(),"","");
											ToastTools.showShort(jsonObject2.get("message").toString());
											//刷新订单列表
											BRDConstant.allOrderActivityBRD(activity);
											finish();
										}
									} else if (code.equals("30001")) {
										if(jsonObject.get("err_dom").getAsString().equals("2")){
											Intent intent = new Intent(activity, MainActivity.class);
											intent.putExtra("SHOP_ID",jsonObject.get("err_msg").getAsString());
											startActivity(intent);
										}else if(jsonObject.get("err_dom").getAsString().equals("1")){
										}
									} else {
										ToastTools.showShort(jsonObject.get("err_msg").getAsString());
									}
								}
							}
							hideProgressDialog();
						}
						@Override
						public void onFailure(HttpException arg0, String arg1) {
							hideProgressDialog();
						}
					});

			}else{
			// Reached only when the number stopped passing the check after onClick accepted it;
			// the same two toasts as in onClick are shown.
			if(activity_all_order_sqth_sjhm.getText().toString().length()==0){
				ToastTools.showShort("请填写手机号");
			}else {
				ToastTools.showShort("请填写正确的手机号");
			}
		}
	}

	/**
	 * Quantity choices run from 1 to pro_num, so pro_num "3" gives "1", "2", "3". The reasons are
	 * type_arr's names in order. The methods are two fixed labels whose positions map to "1" and
	 * "2" in thfsString.
	 */
	protected void initView(AllOrderSqthVo allOrderSqthVo2) {
		if(allOrderSqthVo2!=null){
			data_list_1 = new ArrayList<>();
			for(int i = 0; i< Integer.parseInt(allOrderSqthVo2.getOrder().getPro_num()); i++){
				data_list_1.add(String.valueOf(i+1));
			}
			data_list_2 = new ArrayList<>();
			for(int j = 0; j<allOrderSqthVo2.getType_arr().size();j++){
				data_list_2.add(allOrderSqthVo2.getType_arr().get(j).getName());
			}
			//退货方式
			data_list_3 = new ArrayList<>();
			data_list_3.add("退货退款");
			data_list_3.add("仅退款不退货");

			//退货数量
            arr_adapter_1 = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, data_list_1);
            arr_adapter_1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            activity_all_order_sqth_thsl.setAdapter(arr_adapter_1);
            //加载事件
            activity_all_order_sqth_thsl.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
				@Override
				public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
					// Stores the label itself, so position 0 of a three-item list stores "1".
					thslNumber = data_list_1.get(arg2);
					arg0.setVisibility(View.VISIBLE);
				}
				@Override
				public void onNothingSelected(AdapterView<?> arg0) {
				}
			});

            //退货原因
            arr_adapter_2= new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, data_list_2);
			arr_adapter_2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			activity_all_order_sqth_thyy.setAdapter(arr_adapter_2);
			activity_all_order_sqth_thyy.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
				@Override
				public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
					// The reason is sent as its display name, not as an index or id.
					thyyString = data_list_2.get(arg2);
					arg0.setVisibility(View.VISIBLE);
				}
				@Override
				public void onNothingSelected(AdapterView<?> arg0) {
				}
			});

			//退货方式
			arr_adapter_3= new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, data_list_3);
			arr_adapter_3.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			activity_all_order_sqth_thfs.setAdapter(arr_adapter_3);
			activity_all_order_sqth_thfs.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
				@Override
				public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
					// Position 0 gives "1" and position 1 gives "2", the same as the field's
					// default of "1".
					thfsString = (arg2 + 1)+"";
					Log.e("退货方式", "onItemSelected: "+thfsString );
					arg0.setVisibility(View.VISIBLE);
				}
				@Override
				public void onNothingSelected(AdapterView<?> arg0) {
				}
			});

			activity_all_order_sqth_spmc.setText(allOrderSqthVo2.getOrder().getName());
			activity_all_order_sqth_spdj.setText(allOrderSqthVo2.getOrder().getPro_price());
			activity_all_order_sqth_ddbh.setText(allOrderSqthVo2.getOrder().getOrder_no_txt());
			// add_time must parse as a long; Util.convert turns it into the shown trade time.
			activity_all_order_sqth_jysj.setText(Util.convert(Long.parseLong(allOrderSqthVo2.getOrder().getAdd_time())));
		}
	}

	/**
	 * Offers a gallery pick (request 1) or a camera shot (request 2). Both results come back to
	 * onActivityResult, which fills the slot named by which_pos.
	 */
	public void showPhotoDialog() {
		final AlertDialogAvatar mDialog = new AlertDialogAvatar(activity, R.style.MyDialogForBlack);
		mDialog.setOnResultListener(new AlertDialogAvatar.OnResultListener() {
			@Override
			public void fun02() {
				mDialog.dismiss();
				// The request code is also stored in the shared static field before the picker
				// starts. Code 1 returns to the gallery case of onActivityResult.
				SelectPictureConstant.REQUEST_CODE = 1;
				Intent intent = new Intent(Intent.ACTION_PICK);
				intent.setType("image/*");
				activity.startActivityForResult(intent, SelectPictureConstant.REQUEST_CODE);
			}
			@Override
			public void fun01() {
				mDialog.dismiss();
				startCamera(2);
			}
			@Override
			public void Cancel() {
				mDialog.dismiss();
			}
		});
		mDialog.show();
	}

	/**
	 * PhotoUtils.openCamera returns either a Uri or a File, and the returned type decides which
	 * field keeps it. The shot returns under requestCode, which is 2 from the photo dialog.
	 */
	private void startCamera(int requestCode) {
		imageUri = null;
		Object mOutPutFileUri = PhotoUtils.openCamera(this, requestCode, requestCode);
		if (mOutPutFileUri instanceof Uri) {
			mCameraUri = (Uri) mOutPutFileUri;
		} else if (mOutPutFileUri instanceof File) {
			imgFile = (File) mOutPutFileUri;
		}
	}

	/**
	 * Sends uri to the system crop action with 330 by 330 JPEG output written to cropImgPath. The
	 * result returns under request code 0, which decodes that same file.
	 */
	private void crop(Uri uri) {
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		// Lets the crop app read the source uri and write through it.
		intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
		intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
		intent.putExtra("crop", "true");
		if (Build.MODEL.contains("HUAWEI") || Build.MANUFACTURER.equals("HUAWEI")) {//华为适配
			intent.putExtra("aspectX", 9998);
			intent.putExtra("aspectY", 9999);
		} else {
			intent.putExtra("aspectX", 1);
			intent.putExtra("aspectY", 1);
		}
		intent.putExtra("outputX", 330);
		intent.putExtra("outputY", 330);
		intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());//裁剪输出图像格式
		intent.putExtra("noFaceDetection", true);//去除人脸识别
		intent.putExtra("return-data", false);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(cropImgPath)));
		startActivityForResult(intent, 0);//跳转到裁切程序，用户调整后，返回此Activity
	}

	/**
	 * Ignores any result other than RESULT_OK. Code 0 is crop output, 1 is a gallery pick, 2 is a
	 * camera shot that is forwarded to crop, and 3 is a crop that returns data. Filling a slot
	 * also makes the next slot visible, so the slots open one after another.
	 */
	@Override
	protected void onActivityResult(final int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK) {
			Bitmap bitmap_r = null;
			switch (requestCode) {
				case 0: //裁剪后的图片
					Bitmap bitmap1 = BitmapFactory.decodeFile(cropImgPath);
					// A crop app that wrote no file leaves the slot as it was.
					if (bitmap1 == null) {
						break;
					}
					// Scales to a fifth of each side, so a 1000x800 crop becomes 200x160. The
					// full-size bitmap is recycled right after.
					Bitmap bitmap2 = ImageTools.zoomBitmap(bitmap1, bitmap1.getWidth() / 5 , bitmap1.getHeight() / 5);
					bitmap1.recycle();
					if(which_pos == 1){
						activity_all_order_sqth_img_1.setImageBitmap(bitmap2);
						activity_all_order_sqth_img_2.setVisibility(View.VISIBLE);
					}
					if(which_pos == 2){
						activity_all_order_sqth_img_2.setImageBitmap(bitmap2);
						activity_all_order_sqth_img_3.setVisibility(View.VISIBLE);
					}
					if(which_pos == 3){
						activity_all_order_sqth_img_3.setImageBitmap(bitmap2);
						activity_all_order_sqth_img_4.setVisibility(View.VISIBLE);
					}
					if(which_pos == 4){
						activity_all_order_sqth_img_4.setImageBitmap(bitmap2);
						activity_all_order_sqth_img_5.setVisibility(View.VISIBLE);
					}
					if(which_pos == 5){
						activity_all_order_sqth_img_5.setImageBitmap(bitmap2);
					}
					uploadTag = 1;
					// The scaled bitmap is also saved at the root of external storage, named by
					// the current time in milliseconds.
					ImageTools.savePhotoToSDCard(bitmap2,
							Environment.getExternalStorageDirectory().getAbsolutePath(),
							String.valueOf(System.currentTimeMillis()));
					break;
				case 1: //相册
					ContentResolver resolver = getContentResolver();
					// The picked image's uri is read directly, without cropping, and scaled to a
					// fifth the same way as in case 0.
					Uri originalUri = data.getData();
					try {
						//使用ContentProvider通过URI获取原始图片
						bitmap_r = MediaStore.Images.Media.getBitmap(resolver, originalUri);
						if (bitmap_r != null) {
							Bitmap bitmap3 = ImageTools.zoomBitmap(bitmap_r, bitmap_r.getWidth() / 5 , bitmap_r.getHeight() / 5);
							bitmap_r.recycle();
							if(which_pos == 1){
								activity_all_order_sqth_img_1.setImageBitmap(bitmap3);
								activity_all_order_sqth_img_2.setVisibility(View.VISIBLE);
							}
							if(which_pos == 2){
								activity_all_order_sqth_img_2.setImageBitmap(bitmap3);
								activity_all_order_sqth_img_3.setVisibility(View.VISIBLE);
							}
							if(which_pos == 3){
								activity_all_order_sqth_img_3.setImageBitmap(bitmap3);
								activity_all_order_sqth_img_4.setVisibility(View.VISIBLE);
							}
							if(which_pos == 4){
								activity_all_order_sqth_img_4.setImageBitmap(bitmap3);
								activity_all_order_sqth_img_5.setVisibility(View.VISIBLE);
							}
							if(which_pos == 5){
								activity_all_order_sqth_img_5.setImageBitmap(bitmap3);
							}
							uploadTag = 1;
						}
					} catch (FileNotFoundException e) {
						e.printStackTrace();
					} catch (IOException e) {
						e.printStackTrace();
					}
					break;
				// The shot is not shown directly; it goes to crop, and its result comes back as
				// case 0.
				case 2://拍照
					if (isAndroidQ) {
						if(mCameraUri != null)
							crop(mCameraUri);
					} else {
						crop(PhotoUtils.providerUri(this, imgFile));
					}
					break;
				// Whether or not the returned path decodes, a bitmap in the "data" extra replaces
				// it. That bitmap is saved as tempPic.PNG and uploaded at once, then shown in the
				// slot named by which_pos.
				case 3: //裁剪返回的数据
					Bitmap bitmap = null;
					Uri uri = data.getData();
					if (uri != null) {
						bitmap = BitmapFactory.decodeFile(uri.getPath());
					}
					if (bitmap == null) {
						Bundle extra = data.getExtras();
						if (extra != null) {
							bitmap = (Bitmap) extra.get("data");
							ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
							bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
							uploadFile(FileUtil.saveBitmap(activity, "tempPic.PNG", bitmap));
						}
					} else {
						Bundle extra = data.getExtras();
						if (extra != null) {
							bitmap = (Bitmap) extra.get("data");
							ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
							bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
							uploadFile(FileUtil.saveBitmap(activity, "tempPic.PNG", bitmap));
						}
					}
					if(which_pos == 1){
						activity_all_order_sqth_img_1.setImageBitmap(bitmap);
						activity_all_order_sqth_img_2.setVisibility(View.VISIBLE);
					}
					if(which_pos == 2){
						activity_all_order_sqth_img_2.setImageBitmap(bitmap);
						activity_all_order_sqth_img_3.setVisibility(View.VISIBLE);
					}
					if(which_pos == 3){
						activity_all_order_sqth_img_3.setImageBitmap(bitmap);
						activity_all_order_sqth_img_4.setVisibility(View.VISIBLE);
					}
					if(which_pos == 4){
						activity_all_order_sqth_img_4.setImageBitmap(bitmap);
						activity_all_order_sqth_img_5.setVisibility(View.VISIBLE);
					}
					if(which_pos == 5){
						activity_all_order_sqth_img_5.setImageBitmap(bitmap);
					}
					uploadTag = 1;
					break;
				default:
					break;
			}
		}
	}

	/**
	 * 裁剪图片
	 *
	 * @param uri
	 */
	public void cropImage(Uri uri, int outputX, int outputY, int requestCode) {
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		intent.putExtra("crop", "true");
		if (Build.MODEL.contains("HUAWEI")) {//华为适配
			intent.putExtra("aspectX", 9998);
			intent.putExtra("aspectY", 9999);
		} else {
			intent.putExtra("aspectX", 1);
			intent.putExtra("aspectY", 1);
		}
		intent.putExtra("outputX", outputX);
		intent.putExtra("outputY", outputY);
		intent.putExtra("outputFormat", "JPEG");
		intent.putExtra("noFaceDetection", true);
		// return-data为true时会直接返回bitmap数据
		intent.putExtra("return-data", true);
		startActivityForResult(intent, requestCode);
	}

	/**
	 * Posts the file as the multipart field "file" with type image/JPEG to
	 * SHOP_PERSONAL_CENTER_SCTP. A 30001 reply with err_dom 2 opens MainActivity as the other
	 * requests do; any other non-zero code shows err_msg.
	 */
	private void uploadFile(File uploadFile) {
		RequestParams params = APPRestClient.getRequestParams();
		params.addBodyParameter("file", uploadFile, "image/JPEG");
		new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.SHOP_PERSONAL_CENTER_SCTP,
				params, new RequestCallBack<String>() {
					@Override
					public void onStart() {
					}
					@Override
					public void onLoading(long total, long current,
										  boolean isUploading) {
					}
					@Override
					public void onSuccess(ResponseInfo<String> responseInfo) {
						if(responseInfo.result.contains("err_code")) {
							JsonParser parser = new JsonParser();
							JsonObject jsonObject = parser.parse(responseInfo.result).getAsJsonObject();
							if (jsonObject.has("err_code")) {
								String code = jsonObject.get("err_code").getAsString();
								if (code.equals("0")) {
									if(jsonObject.has("err_msg")) {
										// err_msg's JSON text has its quotes stripped, so the text
										// "\"x.jpg\"" becomes x.jpg.
										uploadFinishUrl = jsonObject.get("err_msg").toString().replace("\"","");
										imageStrings.add(uploadFinishUrl);
									}
									//全部图片上传完成后提交申请
									if(imageStrings!=null&&imageStrings.size()==localMedia.size()){
										getAllOrderThbcMsg();
									}
								} else if (code.equals("30001")) {
									if(jsonObject.get("err_dom").getAsString().equals("2")){
										Intent intent = new Intent(activity, MainActivity.class);
										intent.putExtra("SHOP_ID",jsonObject.get("err_msg").getAsString());
										startActivity(intent);
									}else if(jsonObject.get("err_dom").getAsString().equals("1")){
									}
								} else {
									ToastTools.showShort(jsonObject.get("err_msg").getAsString());
								}
							}
						}
					}

					@Override
					public void onFailure(HttpException arg0, String arg1) {
						// The application is not sent; a new submit uploads the pictures again.
						hideProgressDialog();
						ToastTools.showShort("上传图片失败");
					}

				});
	}

	//图片添加
	private int which_pos = 1;
	/**
	 * Last URL returned by an upload; each one is also appended to imageStrings.
	 */
	private String uploadFinishUrl = "";
	/**
	 * Uploaded picture URLs shared by the upload and submit steps. upLoadImg clears it, uploadFile
	 * appends to it, long presses null out entries, and getAllOrderThbcMsg joins what is left.
	 */
	private ArrayList<String> imageStrings = new ArrayList<>();
    //切图变量
    private String cropImgPath = Environment.getExternalStorageDirectory().getPath() + "/" + "crop.png";

	/**
	 * Layout that initGui's findViewById calls look up.
	 */
	@Override
	protected int getContentLayout() {
		return R.layout.activity_all_order_sqth;
	}
}
