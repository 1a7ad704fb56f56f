/*
 * Lets the user review each product of one order. It posts the order id, parses the product list
 * and adds one row per product to a vertical container: a read-only row with the saved review and
 * its pictures, or an editable row with a rating, up to four tags, text and five picture slots.
 * Tapping an editable slot records its row and slot in whitchImage and which_pos; a permission
 * request, a chooser, a crop and an upload then store the returned URL in map under that row and
 * slot. Submitting posts the row's score, tags, text and URLs, and a success recreates the
 * activity.
 */
package com.quaviren.dldp.activity;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.quaviren.dldp.R;
import com.quaviren.dldp.activity.base.BABaseActivity;
import com.quaviren.dldp.constants.BRDConstant;
import com.quaviren.dldp.constants.SelectPictureConstant;
import com.quaviren.dldp.constants.ServiceUrlManager;
import com.quaviren.dldp.entity.AllOrderPlCommentVo;
import com.quaviren.dldp.entity.AllOrderPlOPLVo;
import com.quaviren.dldp.entity.UserAddressVo;
import com.quaviren.dldp.utils.FileUtil;
import com.quaviren.dldp.utils.ImageTools;
import com.quaviren.dldp.utils.Logs;
import com.quaviren.dldp.utils.ToastTools;
import com.quaviren.dldp.utils.Util;
import com.quaviren.dldp.utils.alert.AlertDialogAvatar;
import com.quaviren.dldp.utils.alert.MyDialog;
import com.quaviren.dldp.utils.alert.ShowImageDialog;
import com.quaviren.dldp.utils.service.APPRestClient;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Serves as the click and long-click listener for every picture slot and tells slots apart by
 * their tag objects; the title back button is handled by the same onClick.
 */
public class AllOrderPlActivity extends BABaseActivity implements View.OnClickListener, View.OnLongClickListener {
	//头部-----
	private View webview_title_topView;
	private LinearLayout webview_title_leftLin;
	private TextView webview_title_text;
	//end------

	//主体-----
	private LinearLayout activity_all_order_ly_all;
	//未评论-----
	private ImageView adapter_all_order_pl_img_1,adapter_all_order_pl_img_2,adapter_all_order_pl_img_3,adapter_all_order_pl_img_4,adapter_all_order_pl_img_5;
	//end------
	//已评论-----
	private TextView adapter_all_order_ypl_tv_img;
	private ImageView adapter_all_order_ypl_img_1,adapter_all_order_ypl_img_2,adapter_all_order_ypl_img_3,adapter_all_order_ypl_img_4,adapter_all_order_ypl_img_5;
	//end------
	//end------

	private View view;

	private String order_id;
	/**
	 * One list of five slot views per reviewed product, appended in initViewYpl just before
	 * jxMyJson appends the matching comment to allOrderPlCommentVos, so index i in both lists
	 * refers to the same product.
	 */
	private List<List<ImageView>> imageViewsYpl=new ArrayList<List<ImageView>>();
	/**
	 * Row index in imageViews of the slot being edited or the row being submitted; which_pos is
	 * that slot, 0 to 4.
	 */
	private int whitchImage=0;
	/**
	 * One list of five slot views per editable product. A list's index here is the row number that
	 * whitchImage, the keys of map and the submit button's captured row all use, and it can differ
	 * from the product's position in the server list when reviewed products come before it.
	 */
	private List<List<ImageView>> imageViews=new ArrayList<List<ImageView>>();
	
	/**
	 * Score sent by getAllOrderPlMsg; each submit overwrites it with the submitting row's rating,
	 * so this default only matters before any submit.
	 */
	private String score="5";

	private List<AllOrderPlCommentVo> allOrderPlCommentVos = new ArrayList<AllOrderPlCommentVo>();

	//上传图片
	private int uploadTag=0;
	private int which_pos=0;
	/**
	 * URL of the most recent successful upload, quotes stripped; the per-slot copy is kept in map.
	 */
	private String uploadFinishUrl="";
	/**
	 * Maps a row index in imageViews to that row's uploaded URLs by slot index. A slot with no
	 * upload, or whose picture was deleted, holds null, and a list is only as long as its highest
	 * uploaded slot plus one: one upload to slot 2 gives [null, null, url].
	 */
	private HashMap<Integer,List<String>> map = new HashMap<Integer,List<String>>();
	
	@Override
	protected void initGui() {
		//头部
		webview_title_topView=findViewById(R.id.webview_title_topView);
		webview_title_leftLin=(LinearLayout)findViewById(R.id.webview_title_leftLin);
		webview_title_text=(TextView)findViewById(R.id.webview_title_text);
		//主体
		activity_all_order_ly_all=(LinearLayout)findViewById(R.id.activity_all_order_ly_all);
	}

	@Override
	protected void initData() {
		//头部
		webview_title_text.setText(getResString(R.string.order_details_PL));
		//主体
		order_id = getIntent().getStringExtra("ORDER_ID");
		//请求数据
		getAllOrderPLMsg(order_id);
	}

	@Override
	protected void initAction() {
		//头部
		webview_title_leftLin.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.webview_title_leftLin://关闭
			onBackPressed();
			break;
		default:
			break;
		}
		// After the switch, these loops still run for every click. Tags are compared with ==, by
		// reference, and every slot tag is a string built by concatenation at run time, so a match
		// means v carries that slot's own tag object.
		for(int i=0;i<imageViews.size();i++){
			for(int j=0;j<imageViews.get(i).size();j++){
				if(v.getTag()==imageViews.get(i).get(j).getTag()){
					whitchImage=i;
					which_pos=j;
					// The row and slot have to be stored before this call, because the chooser,
					// crop and upload that follow read whitchImage and which_pos instead of
					// receiving them; permissionSuccess below continues the flow.
					requestPermission(new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE});

				}
			}
		}
				// A tap on a reviewed product's picture opens a viewer over that product's whole
				// attachment list; i can index allOrderPlCommentVos because both lists grow
				// together, one entry per reviewed product.
				for(int i=0;i<imageViewsYpl.size();i++){
					for(int j=0;j<imageViewsYpl.get(i).size();j++){
						if(v.getTag()==imageViewsYpl.get(i).get(j).getTag()){
							final ShowImageDialog mDialog=new ShowImageDialog(this, R.style.MyDialogForBlack, allOrderPlCommentVos.get(i).getAttachment_list(), i);
							mDialog.setOnResultListener(new ShowImageDialog.OnResultListener() {
								@Override
								public void Cancel() {
									mDialog.dismiss();
								}
								@Override
								public void ChooseItem(UserAddressVo msg) {
									mDialog.dismiss();
								}
							});
							mDialog.getWindow().setWindowAnimations(R.style.MyDialogEnterOrExitStyle);
							mDialog.show();
						}
					}
				}
	}
	
	@Override
	public boolean onLongClick(View v) {
		// Only editable slots reach a match here, because reviewed rows register no long-click
		// listener.
		if(imageViews!=null&&imageViews.size()>0){
			for(int i=0;i<imageViews.size();i++){
				if(imageViews.get(i)!=null&&imageViews.get(i).size()>0){
					for(int j=0;j<imageViews.get(i).size();j++){
						if(v.getTag()==imageViews.get(i).get(j).getTag()){
							whitchImage=i; 
							which_pos=j;
							// Deletion is offered only when the slot already has an uploaded URL:
							// the row list must exist, reach past which_pos and hold a non-empty
							// entry there. A slot that shows a picture whose upload failed or has
							// not answered yet is ignored.
							if(map.get(i)!=null&&map.get(whitchImage).size()>0&&map.get(whitchImage).size()>which_pos&&map.get(whitchImage).get(which_pos)!=null&&map.get(whitchImage).get(which_pos).length()>0){
								final MyDialog mDialog = new MyDialog(activity, R.style.MyDialog);
								mDialog.setTextTitle(getResString(R.string.dialog_wenxintishi));
								mDialog.setTextContent("确定删除当前上传的图片吗?");
								mDialog.setCanceledOnTouchOutside(false);
								mDialog.setOnResultListener(new MyDialog.OnResultListener() {
									
									@Override
									public void Ok() {
										// Both steps matter: clearing the view removes the
										// picture, and nulling the entry makes getAllOrderPlMsg
										// skip it while keeping the list's length, so the other
										// slots keep their indexes. The fields are read when Ok is
										// pressed.
										imageViews.get(whitchImage).get(which_pos).setImageBitmap(null);
										map.get(whitchImage).set(which_pos, null);
										mDialog.dismiss();
										
									}
									
									@Override
									public void Cancel() {
										mDialog.dismiss();
										
									}
								});
								mDialog.show();
							}
						}
					}
				}
			}
		}
		// Returning true consumes the long press, so Android does not also deliver the click to
		// onClick when the finger lifts.
		return true;
	}

	@Override
	protected void permissionSuccess() {
		super.permissionSuccess();
		showPhotoDialog();
	}
	/**
	 * Both choices start their activity with request code 2, so onActivityResult sends either
	 * result on to cropImage; fun01 is the camera and fun02 the gallery.
	 */
	public void showPhotoDialog() {
		final AlertDialogAvatar mDialog = new AlertDialogAvatar(activity, R.style.MyDialogForBlack);
		mDialog.setOnResultListener(new AlertDialogAvatar.OnResultListener() {
			@Override
			public void fun02() {
				mDialog.dismiss();
				SelectPictureConstant.REQUEST_CODE=2;
				Intent intent = new Intent(Intent.ACTION_PICK);
				intent.setType("image/*");
				activity.startActivityForResult(intent, SelectPictureConstant.REQUEST_CODE);
			}

			@Override
			public void fun01() {
				mDialog.dismiss();
				Intent intent=new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
				SelectPictureConstant.REQUEST_CODE=2;
				// The capture file name is kept in the private preferences file temp because
				// onActivityResult case 2 rebuilds the same File from this saved name when the
				// camera returns no data.
				SharedPreferences sharedPreferences = getSharedPreferences("temp", Context.MODE_PRIVATE);
		    	// 删除上次拍照保存的图片
				ImageTools.deletePhotoAtPathAndName(Environment.getExternalStorageDirectory().getAbsolutePath(), sharedPreferences.getString("tempName", ""));
		        // A millisecond timestamp makes each new capture name differ from the previous one
		        // deleted above.
		        String tempFileName = System.currentTimeMillis()+".PNG";
		        SharedPreferences.Editor editor = sharedPreferences.edit();
		    	// 记录上次拍照保存的图片名称
		    	editor.putString("tempName", tempFileName);
		        // commit writes synchronously, so the name is stored before the camera starts.
		        editor.commit();
			    intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(Environment.getExternalStorageDirectory(), tempFileName)));
				startActivityForResult(intent, SelectPictureConstant.REQUEST_CODE);
			}

			@Override
			public void Cancel() {
				mDialog.dismiss();
			}

		});
		mDialog.show();
	}

	/**
	 * Loads the order's products: posts order_id to ALL_ORDER_PL and hands the raw response to
	 * jxMyJson, with a progress dialog shown when the request starts and hidden after parsing or
	 * on failure.
	 */
	public void getAllOrderPLMsg(String order_id){
		RequestParams requestParams=APPRestClient.getRequestParams();
		requestParams.addBodyParameter("order_id", order_id);
				APPRestClient client=new APPRestClient();
				client.getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.ALL_ORDER_PL, requestParams, new RequestCallBack<String>(){
					@Override
					public void onStart() {
						showProgressDialog();
					}
					@Override
					public void onLoading(long total, long current, boolean isUploading) {

					}

					@Override
					public void onSuccess(ResponseInfo<String> responseInfo) {
						jxMyJson(responseInfo);
						hideProgressDialog();
					}

					@Override
					public void onFailure(HttpException exception, String msg) {
						hideProgressDialog();
					}
					});
		}
	/**
	 * Builds the rows from the order response. err_code 0 means err_msg holds an object whose
	 * order_product_list array is walked in order, and each entry's is_comment picks the kind of
	 * row.
	 */
	protected void jxMyJson(ResponseInfo<String> responseInfo) {//判断是否为json,并解析
		Gson gson = new Gson();
		// The contains check is on the raw text; a response without err_code is dropped with no
		// message.
		if(responseInfo.result.contains("err_code")){
			JsonObject parser = new JsonParser().parse(responseInfo.result).getAsJsonObject();
			// toString returns JSON text, so this comparison passes for an unquoted 0 in the
			// response.
			if(parser.has("err_code")&&parser.get("err_code").toString().equals("0")){
				if(parser.has("err_msg")){
					try{
						// err_msg is serialized and parsed again as an object. A
						// JsonSyntaxException from here on is caught and only logged, leaving the
						// rows built so far in place.
						JsonObject parser2 = new JsonParser().parse(parser.get("err_msg").toString()).getAsJsonObject();
						if(parser2.has("order_product_list")){
							JsonElement jsonElement = parser2.get("order_product_list");
							if(jsonElement.isJsonArray()){
								JsonArray array = new JsonParser().parse(jsonElement.toString()).getAsJsonArray();
								for(int i=0;i<array.size();i++){
									JsonObject parser3 = new JsonParser().parse(array.get(i).toString()).getAsJsonObject();
									if(parser3.has("is_comment")){
										// Quotes are stripped so that both 1 and "1" become the
										// text 1.
										String is_comment=parser3.get("is_comment").toString().replace("\"", "");
										if(is_comment.equals("1")){//已评价
											if(parser3.has("comment")){
												// Only an entry with is_comment 1 and a comment
												// object produces a read-only row; without comment
												// the product shows nothing.
												AllOrderPlCommentVo allOrderPlCommentVo=gson.fromJson(parser3.get("comment"), AllOrderPlCommentVo.class);
												// image is the product picture URL, and i, the
												// product's index in the array, becomes the row's
												// insert position.
												initViewYpl(view, parser3.get("image").toString().replace("\"", ""),i,allOrderPlCommentVo);
												allOrderPlCommentVos.add(allOrderPlCommentVo);
											}
										}else if(is_comment.equals("0")){//未评价
											// The whole array entry, not a nested field, maps onto
											// the editable-row object.
											AllOrderPlOPLVo object = gson.fromJson(array.get(i), AllOrderPlOPLVo.class);//全部订单对象
											if(object.getStatus()!=null&&object.getStatus().equals("1")){//订单状态：0不可评价或已评价 1可评价
											initViewWpl(view, object, i);
											}else{
											    // A single product that cannot be reviewed closes
											    // the whole screen after a toast, even when other
											    // rows are already built.
											    ToastTools.showShort("当前不可评论，订单已被删除或不存在！");
											    finish();
											}
										}
									}
								}
							}
						}
					}catch (JsonSyntaxException e) {
						Logs.i("TAB", "返回失败");
					}

				}

			}else{
				// Code 30001 with err_dom 2 opens MainActivity with err_msg as SHOP_ID; err_dom 1
				// does nothing, and any other code is only logged.
				if(parser.get("err_code").getAsString().equals("30001")){
					if(parser.get("err_dom").getAsString().equals("2")){//有店铺
						Intent intent=new Intent(activity, MainActivity.class);
						intent.putExtra("SHOP_ID",parser.get("err_msg").getAsString());
						startActivity(intent);
					}else if(parser.get("err_dom").getAsString().equals("1")){//无店铺

					}
				}else{
					Logs.i("TAB", "返回失败");
				}
			}}
	}

	/**
	 * Builds one read-only row for a reviewed product: review time, text, product picture and up
	 * to five review pictures, each slot tagged and registered with onClick so a tap opens the
	 * viewer.
	 */
	private void initViewYpl(View view,String img_sp,final int pos, AllOrderPlCommentVo allOrderPlCommentVo) {
		View mLightView=LayoutInflater.from(this).inflate(R.layout.activity_all_order_pl_ypl, null);
		
		ImageView adapter_all_order_pl_img_sptp=(ImageView) mLightView.findViewById(R.id.adapter_all_order_pl_img_sptp);
		TextView tv_pjsj=(TextView) mLightView.findViewById(R.id.adapter_all_order_pl_tv_pjsj);
		TextView tv_pjnr=(TextView) mLightView.findViewById(R.id.adapter_all_order_pl_tv_pjnr);
		
		// These fields are reassigned for every reviewed row, so after several rows they point at
		// the last row's views; per-row access goes through imageViewsYpl.
		adapter_all_order_ypl_tv_img=(TextView) mLightView.findViewById(R.id.adapter_all_order_ypl_tv_img);
		adapter_all_order_ypl_img_1=(ImageView) mLightView.findViewById(R.id.adapter_all_order_ypl_img_1);
		adapter_all_order_ypl_img_2=(ImageView) mLightView.findViewById(R.id.adapter_all_order_ypl_img_2);
		adapter_all_order_ypl_img_3=(ImageView) mLightView.findViewById(R.id.adapter_all_order_ypl_img_3);
		adapter_all_order_ypl_img_4=(ImageView) mLightView.findViewById(R.id.adapter_all_order_ypl_img_4);
		adapter_all_order_ypl_img_5=(ImageView) mLightView.findViewById(R.id.adapter_all_order_ypl_img_5);
		adapter_all_order_ypl_img_1.setOnClickListener(this);
		adapter_all_order_ypl_img_2.setOnClickListener(this);
		adapter_all_order_ypl_img_3.setOnClickListener(this);
		adapter_all_order_ypl_img_4.setOnClickListener(this);
		adapter_all_order_ypl_img_5.setOnClickListener(this);
		List<ImageView> iv=new ArrayList<ImageView>();
		iv.add(adapter_all_order_ypl_img_1);
		iv.add(adapter_all_order_ypl_img_2);
		iv.add(adapter_all_order_ypl_img_3);
		iv.add(adapter_all_order_ypl_img_4);
		iv.add(adapter_all_order_ypl_img_5);
		for (int i=0;i<iv.size();i++) {
			// Tags join the row position and slot, so position 1 slot 2 gives
			// adapter_all_order_ypl_img_12; onClick compares them by reference, not by text.
			iv.get(i).setTag("adapter_all_order_ypl_img_"+pos+i);
		}
		// Added before the caller appends the comment, which keeps index alignment with
		// allOrderPlCommentVos.
		imageViewsYpl.add(iv);
			// dateline is parsed as a long and passed to Util.convert for the shown time; a
			// non-numeric value throws NumberFormatException, which jxMyJson does not catch.
			tv_pjsj.setText(Util.convert(Long.parseLong(allOrderPlCommentVo.getDateline())));
			tv_pjnr.setText(allOrderPlCommentVo.getContent());
			ImageLoader.getInstance().displayImage(img_sp, adapter_all_order_pl_img_sptp);
		// One slot per attachment is made visible, in order, for one to five attachments. With
		// none or more than five, the picture label is hidden and no picture is shown; slots not
		// handled keep their layout visibility.
		if(allOrderPlCommentVo.getAttachment_list().size()==1){
			adapter_all_order_ypl_img_1.setVisibility(View.VISIBLE);
			ImageLoader.getInstance().displayImage(allOrderPlCommentVo.getAttachment_list().get(0), adapter_all_order_ypl_img_1);
		}else if(allOrderPlCommentVo.getAttachment_list().size()==2){
			adapter_all_order_ypl_img_1.setVisibility(View.VISIBLE);
			ImageLoader.getInstance().displayImage(allOrderPlCommentVo.getAttachment_list().get(0), adapter_all_order_ypl_img_1);
			adapter_all_order_ypl_img_2.setVisibility(View.VISIBLE);
			ImageLoader.getInstance().displayImage(allOrderPlCommentVo.getAttachment_list().get(1), adapter_all_order_ypl_img_2);
			
		}else if(allOrderPlCommentVo.getAttachment_list().size()==3){
			adapter_all_order_ypl_img_1.setVisibility(View.VISIBLE);
			ImageLoader.getInstance().displayImage(allOrderPlCommentVo.getAttachment_list().get(0), adapter_all_order_ypl_img_1);
			adapter_all_order_ypl_img_2.setVisibility(View.VISIBLE);
			ImageLoader.getInstance().displayImage(allOrderPlCommentVo.getAttachment_list().get(1), adapter_all_order_ypl_img_2);
			adapter_all_order_ypl_img_3.setVisibility(View.VISIBLE);
			ImageLoader.getInstance().displayImage(allOrderPlCommentVo.getAttachment_list().get(2), adapter_all_order_ypl_img_3);
			
		}else if(allOrderPlCommentVo.getAttachment_list().size()==4){
			adapter_all_order_ypl_img_1.setVisibility(View.VISIBLE);
			ImageLoader.getInstance().displayImage(allOrderPlCommentVo.getAttachment_list().get(0), adapter_all_order_ypl_img_1);
			adapter_all_order_ypl_img_2.setVisibility(View.VISIBLE);
			ImageLoader.getInstance().displayImage(allOrderPlCommentVo.getAttachment_list().get(1), adapter_all_order_ypl_img_2);
			adapter_all_order_ypl_img_3.setVisibility(View.VISIBLE);
			ImageLoader.getInstance().displayImage(allOrderPlCommentVo.getAttachment_list().get(2), adapter_all_order_ypl_img_3);
			adapter_all_order_ypl_img_4.setVisibility(View.VISIBLE);
			ImageLoader.getInstance().displayImage(allOrderPlCommentVo.getAttachment_list().get(3), adapter_all_order_ypl_img_4);
		}else if(allOrderPlCommentVo.getAttachment_list().size()==5){
			adapter_all_order_ypl_img_1.setVisibility(View.VISIBLE);
			ImageLoader.getInstance().displayImage(allOrderPlCommentVo.getAttachment_list().get(0), adapter_all_order_ypl_img_1);
			adapter_all_order_ypl_img_2.setVisibility(View.VISIBLE);
			ImageLoader.getInstance().displayImage(allOrderPlCommentVo.getAttachment_list().get(1), adapter_all_order_ypl_img_2);
			adapter_all_order_ypl_img_3.setVisibility(View.VISIBLE);
			ImageLoader.getInstance().displayImage(allOrderPlCommentVo.getAttachment_list().get(2), adapter_all_order_ypl_img_3);
			adapter_all_order_ypl_img_4.setVisibility(View.VISIBLE);
			ImageLoader.getInstance().displayImage(allOrderPlCommentVo.getAttachment_list().get(3), adapter_all_order_ypl_img_4);
			adapter_all_order_ypl_img_5.setVisibility(View.VISIBLE);
			ImageLoader.getInstance().displayImage(allOrderPlCommentVo.getAttachment_list().get(4), adapter_all_order_ypl_img_5);
		}else{
			adapter_all_order_ypl_tv_img.setVisibility(View.GONE);
		}
		// addView with an index needs it to be no greater than the current child count, so pos,
		// the product index, is capped there when an earlier product added no row.
		activity_all_order_ly_all.addView(mLightView, Math.min(pos, activity_all_order_ly_all.getChildCount()));
	}

	/**
	 * Builds one editable row for a product not yet reviewed. Rating and tags live in per-row
	 * arrays captured by the listeners, while the picture slots join imageViews and share the
	 * activity's slot state.
	 */
	private void initViewWpl(View view,AllOrderPlOPLVo allOrderPlOPLVo,int position) {
		View mLightView=LayoutInflater.from(this).inflate(R.layout.activity_all_order_pl_wpl, null);
		// One- and four-element arrays let the anonymous listeners below change per-row values,
		// since captured locals must be final. Defaults are score 5 and no tags.
		final String[] rowScore={"5"};
		final String[] rowTags={"","","",""};
		ImageView adapter_all_order_pl_img_tp = (ImageView)mLightView.findViewById(R.id.adapter_all_order_pl_img_tp);//图片
		ImageLoader.getInstance().displayImage(allOrderPlOPLVo.getImage(), adapter_all_order_pl_img_tp);
		adapter_all_order_pl_img_1=(ImageView) mLightView.findViewById(R.id.adapter_all_order_pl_img_1);
		adapter_all_order_pl_img_2=(ImageView) mLightView.findViewById(R.id.adapter_all_order_pl_img_2);
		adapter_all_order_pl_img_3=(ImageView) mLightView.findViewById(R.id.adapter_all_order_pl_img_3);
		adapter_all_order_pl_img_4=(ImageView) mLightView.findViewById(R.id.adapter_all_order_pl_img_4);
		adapter_all_order_pl_img_5=(ImageView) mLightView.findViewById(R.id.adapter_all_order_pl_img_5);
		// Tags join slot number and product position, so slot 2 of product 3 gives
		// adapter_all_order_pl_img_23; onClick and onLongClick compare them by reference.
		adapter_all_order_pl_img_1.setTag("adapter_all_order_pl_img_1"+position);
		adapter_all_order_pl_img_2.setTag("adapter_all_order_pl_img_2"+position);
		adapter_all_order_pl_img_3.setTag("adapter_all_order_pl_img_3"+position);
		adapter_all_order_pl_img_4.setTag("adapter_all_order_pl_img_4"+position);
		adapter_all_order_pl_img_5.setTag("adapter_all_order_pl_img_5"+position);
		List<ImageView> iv=new ArrayList<ImageView>();
		iv.add(adapter_all_order_pl_img_1);
		iv.add(adapter_all_order_pl_img_2);
		iv.add(adapter_all_order_pl_img_3);
		iv.add(adapter_all_order_pl_img_4);
		iv.add(adapter_all_order_pl_img_5);
		// row is this list's index in imageViews, read before the add. When products 0 and 1 are
		// reviewed and product 2 is editable, row is 0 while position is 2.
		final int row=imageViews.size();
		imageViews.add(iv);
		// Both listeners are needed: a tap chooses a picture, and a long press offers to delete an
		// uploaded one.
		adapter_all_order_pl_img_1.setOnClickListener(this);
		adapter_all_order_pl_img_2.setOnClickListener(this);
		adapter_all_order_pl_img_3.setOnClickListener(this);
		adapter_all_order_pl_img_4.setOnClickListener(this);
		adapter_all_order_pl_img_5.setOnClickListener(this);
		
		adapter_all_order_pl_img_1.setOnLongClickListener(this);
		adapter_all_order_pl_img_2.setOnLongClickListener(this);
		adapter_all_order_pl_img_3.setOnLongClickListener(this);
		adapter_all_order_pl_img_4.setOnLongClickListener(this);
		adapter_all_order_pl_img_5.setOnLongClickListener(this);
		
		TextView tv_pjzt = (TextView)mLightView.findViewById(R.id.adapter_all_order_pl_tv_pjzt);//评价状态
		final RadioGroup adapter_all_order_pl_rdg_all=(RadioGroup) mLightView.findViewById(R.id.adapter_all_order_pl_rdg_all);
		final RadioButton adapter_all_order_pl_rdg_1=(RadioButton) mLightView.findViewById(R.id.adapter_all_order_pl_rdg_1);
		final RadioButton adapter_all_order_pl_rdg_2=(RadioButton) mLightView.findViewById(R.id.adapter_all_order_pl_rdg_2);
		final RadioButton adapter_all_order_pl_rdg_3=(RadioButton) mLightView.findViewById(R.id.adapter_all_order_pl_rdg_3);
		// The three buttons give scores 5, 3 and 1; any other checked id leaves the previous
		// score.
		adapter_all_order_pl_rdg_all.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				if(checkedId==adapter_all_order_pl_rdg_1.getId()){
					rowScore[0]="5";
				}else if(checkedId==adapter_all_order_pl_rdg_2.getId()){
					rowScore[0]="3";
				}else if(checkedId==adapter_all_order_pl_rdg_3.getId()){
					rowScore[0]="1";
				}
			}
		});
		
		final CheckBox adapter_all_order_pl_cb_1=(CheckBox) mLightView.findViewById(R.id.adapter_all_order_pl_cb_1);
		// Box n reads the tag at index n-1 of tag_list and stores its id, or an empty string when
		// unchecked; boxes beyond the list's size are hidden below.
		adapter_all_order_pl_cb_1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {//评价标签
			
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if(adapter_all_order_pl_cb_1.isChecked()){
					rowTags[0]=allOrderPlOPLVo.getTag_list().get(0).getTag_id();
				}else{
					rowTags[0]="";
				}
			}
		});
		final CheckBox adapter_all_order_pl_cb_2=(CheckBox) mLightView.findViewById(R.id.adapter_all_order_pl_cb_2);
		adapter_all_order_pl_cb_2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {//评价标签
			
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if(adapter_all_order_pl_cb_2.isChecked()){
					rowTags[1]=allOrderPlOPLVo.getTag_list().get(1).getTag_id();
				}else{
					rowTags[1]="";
				}
			}
		});
		final CheckBox adapter_all_order_pl_cb_3=(CheckBox) mLightView.findViewById(R.id.adapter_all_order_pl_cb_3);
		adapter_all_order_pl_cb_3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {//评价标签
			
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if(adapter_all_order_pl_cb_3.isChecked()){
					rowTags[2]=allOrderPlOPLVo.getTag_list().get(2).getTag_id();
				}else{
					rowTags[2]="";
				}
			}
		});
		final CheckBox adapter_all_order_pl_cb_4=(CheckBox) mLightView.findViewById(R.id.adapter_all_order_pl_cb_4);
		adapter_all_order_pl_cb_4.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {//评价标签
			
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if(adapter_all_order_pl_cb_4.isChecked()){
					rowTags[3]=allOrderPlOPLVo.getTag_list().get(3).getTag_id();
				}else{
					rowTags[3]="";
				}
			}
		});
		final EditText adapter_all_order_pl_et_pl = (EditText)mLightView.findViewById(R.id.adapter_all_order_pl_et_pl);//评论内容
		Button activity_all_order_sqth_btn_fbpl = (Button)mLightView.findViewById(R.id.activity_all_order_sqth_btn_fbpl);//发表评论
		//赋值显示
		tv_pjzt.setText("尚未评价");
		// Texts are set for as many boxes as tag_list holds, from one to four, and the rest are
		// hidden. A null list, an empty one or one with more than four entries hides all four
		// boxes.
		if((allOrderPlOPLVo.getTag_list()!=null&&allOrderPlOPLVo.getTag_list().size()==4)){//设置四个标签
			adapter_all_order_pl_cb_1.setText(allOrderPlOPLVo.getTag_list().get(0).getValue());
			adapter_all_order_pl_cb_2.setText(allOrderPlOPLVo.getTag_list().get(1).getValue());
			adapter_all_order_pl_cb_3.setText(allOrderPlOPLVo.getTag_list().get(2).getValue());
			adapter_all_order_pl_cb_4.setText(allOrderPlOPLVo.getTag_list().get(3).getValue());
		}else if((allOrderPlOPLVo.getTag_list()!=null&&allOrderPlOPLVo.getTag_list().size()==3)){//设置三个标签
			adapter_all_order_pl_cb_1.setText(allOrderPlOPLVo.getTag_list().get(0).getValue());
			adapter_all_order_pl_cb_2.setText(allOrderPlOPLVo.getTag_list().get(1).getValue());
			adapter_all_order_pl_cb_3.setText(allOrderPlOPLVo.getTag_list().get(2).getValue());
			adapter_all_order_pl_cb_4.setVisibility(View.GONE);
		}else if((allOrderPlOPLVo.getTag_list()!=null&&allOrderPlOPLVo.getTag_list().size()==2)){//设置两个标签
			adapter_all_order_pl_cb_1.setText(allOrderPlOPLVo.getTag_list().get(0).getValue());
			adapter_all_order_pl_cb_2.setText(allOrderPlOPLVo.getTag_list().get(1).getValue());
			adapter_all_order_pl_cb_3.setVisibility(View.GONE);
			adapter_all_order_pl_cb_4.setVisibility(View.GONE);
		}else if((allOrderPlOPLVo.getTag_list()!=null&&allOrderPlOPLVo.getTag_list().size()==1)){//设置一个标签
			adapter_all_order_pl_cb_1.setText(allOrderPlOPLVo.getTag_list().get(0).getValue());
			adapter_all_order_pl_cb_2.setVisibility(View.GONE);
			adapter_all_order_pl_cb_3.setVisibility(View.GONE);
			adapter_all_order_pl_cb_4.setVisibility(View.GONE);
		}else{
			adapter_all_order_pl_cb_1.setVisibility(View.GONE);
			adapter_all_order_pl_cb_2.setVisibility(View.GONE);
			adapter_all_order_pl_cb_3.setVisibility(View.GONE);
			adapter_all_order_pl_cb_4.setVisibility(View.GONE);
		}
		activity_all_order_sqth_btn_fbpl.setOnClickListener(new View.OnClickListener() {//发表评论
			
			@Override
			public void onClick(View v) {
				// Submits only when this row's text is non-empty, with this row's score, tags and
				// pictures.
				String rowText=adapter_all_order_pl_et_pl.getText().toString();
				// score and whitchImage are shared fields, so they are set from this row right
				// before the request; whitchImage then selects which list in map getAllOrderPlMsg
				// reads.
				score=rowScore[0];
				whitchImage=row;
				// Only an empty string is refused; text made only of spaces is sent.
				if(rowText.length()>0){
					getAllOrderPlMsg(allOrderPlOPLVo,rowText,rowTags[0],rowTags[1],rowTags[2],rowTags[3]);
				}else{
					ToastTools.showShort("请输入评价内容！");
				}
			}
		});
		// Same index cap as in initViewYpl.
		activity_all_order_ly_all.addView(mLightView, Math.min(position, activity_all_order_ly_all.getChildCount()));
	}
	
	/**
	 * Posts one product's review with the score, the uploaded image URLs of row whitchImage and
	 * selected tag ids.
	 */
	public void getAllOrderPlMsg(AllOrderPlOPLVo allOrderPlOPLVo, String content,String tagId1,String tagId2,String tagId3,String tagId4) {
		RequestParams requestParams=APPRestClient.getRequestParams();
		requestParams.addBodyParameter("id",allOrderPlOPLVo.getProduct_id());
		requestParams.addBodyParameter("pid",allOrderPlOPLVo.getPid());
		requestParams.addBodyParameter("type","PRODUCT");
		// score is set from the submitting row just before this call, or "5" when that row's
		// rating was not changed.
		requestParams.addBodyParameter("score",score);
		String imageIds="";
		// Each kept URL is added with a leading comma, so two URLs give ",u1,u2". Null, empty and
		// the literal text "null" are skipped, and only the list of row whitchImage is read.
		List<String> rowUrls=map.get(whitchImage);
		if(rowUrls!=null){
			for (int j = 0; j < rowUrls.size(); j++) {
				if(rowUrls.get(j)!=null&&rowUrls.get(j).length()>0&&!rowUrls.get(j).equals("null")){
					imageIds+=","+rowUrls.get(j);
				}
			}
		}
		// When nothing was kept, imageIds is empty and an empty images_id_str is still sent.
		if(imageIds.length()>1){
			// Any kept URL makes the string longer than one character, so this branch runs
			// whenever at least one picture remains; the built text goes to Util.remove with ","
			// and 1.
			requestParams.addBodyParameter("images_id_str",Util.remove(imageIds, ",", 1));
		}else{
			requestParams.addBodyParameter("images_id_str",imageIds);
		}
		requestParams.addBodyParameter("content",content);
		// The four ids go in fixed box order, so tag_id_str lists them in box order, not in the
		// order the boxes were checked.
		List<String> listTagId=new ArrayList<String>();
		listTagId.add(tagId1);
		listTagId.add(tagId2);
		listTagId.add(tagId3);
		listTagId.add(tagId4);
		// An empty tag field means unselected and is skipped. For example, tagId1 "7" and tagId3 "9"
		// give ",7,9".
		String tagIds="";
		if(listTagId.size()>0){
			for (int i = 0; i < listTagId.size(); i++) {
				// The per-row arrays hold empty strings until a box is checked, so unchecked boxes
				// fail this test.
				if(listTagId.get(i).length()>0){
					tagIds+=","+listTagId.get(i);
				}
				
			}
		}
		if(tagIds.length()>1){
			requestParams.addBodyParameter("tag_id_str",Util.remove(tagIds, ",", 1));
		}else{
			requestParams.addBodyParameter("tag_id_str",tagIds);
		}
				APPRestClient client=new APPRestClient();
				// Posting the review shows no progress dialog, unlike the loading and upload
				// requests.
				client.getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.ALL_ORDER_PL_TJ, requestParams, new RequestCallBack<String>(){
					@Override
					public void onStart() {
					}
					@Override
					public void onLoading(long total, long current, boolean isUploading) {

					}

					@Override
					public void onSuccess(ResponseInfo<String> responseInfo) {
						// A response without err_code text is ignored without a message.
						if(responseInfo.result.contains("err_code")){
							JsonObject parser = new JsonParser().parse(responseInfo.result).getAsJsonObject();
							if(parser.has("err_code")){
								if(parser.get("err_code").getAsString().equals("0")){
					    	    	 // On success the activity is recreated, so a new instance of
					    	    	 // it is built.
					    	    	 recreate();
					    	    	 BRDConstant.allOrderActivityBRD(activity);
					    	     }else if(parser.get("err_code").getAsString().equals("30001")){
					    	    	 if(parser.get("err_dom").getAsString().equals("2")){//有店铺
					    	    		 Intent intent=new Intent(activity, MainActivity.class);
					    	    		 intent.putExtra("SHOP_ID",parser.get("err_msg").getAsString());
					    	    		 startActivity(intent);
					    	     	}else if(parser.get("err_dom").getAsString().equals("1")){//无店铺

					    	     	}
					     	}
							}
							// err_msg is toasted whenever present, after any of the branches
							// above, success included.
							if(parser.has("err_msg")){
								ToastTools.showShort(parser.get("err_msg").getAsString());
							}
						}
					}

					@Override
					public void onFailure(HttpException exception, String msg) {
						ToastTools.showShort("评论提交失败，请检查网络！");
					}

					});
	}
	
	@Override
	public void recreate(){
		super.recreate();
		//设置动画
		TranslateAnimation translateAnimation=new TranslateAnimation(400, 0, 0, 0);
		translateAnimation.setDuration(300);
		activity_all_order_ly_all.startAnimation(translateAnimation);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Results other than RESULT_OK, such as a cancelled chooser or crop, are ignored and leave
		// the slot unchanged. Code 2 comes from showPhotoDialog and leads to a crop; code 3 is the
		// crop result and the only case that uploads.
		if (resultCode == Activity.RESULT_OK) {
			Bitmap adapter_all_order_pl_bitmap=null;
			switch (requestCode) {
			case 0:// 处理拍照图片
				// Code 0 reads a fixed image.PNG from external storage, shows a copy shrunk to a
				// fifth per side, so 1000 by 800 becomes 200 by 160, and saves it under a
				// timestamp name; it does not upload.
				String imageUri = Environment.getExternalStorageDirectory() + "/image.PNG";
				final Bitmap bitmap = BitmapFactory.decodeFile(imageUri);
				Bitmap bitmap2 = ImageTools.zoomBitmap(bitmap, bitmap.getWidth() / 5, bitmap.getHeight() / 5);
				bitmap.recycle();
				// Slot 4 is the last, so only slots 0 to 3 reveal the next one: filling slot 1
				// makes slot 2 visible.
				if(which_pos<4){
					imageViews.get(whitchImage).get(which_pos).setImageBitmap(bitmap2);
					imageViews.get(whitchImage).get(which_pos+1).setVisibility(View.VISIBLE);
				}else{
					imageViews.get(whitchImage).get(which_pos).setImageBitmap(bitmap2);
				}
				uploadTag=1;
				
				ImageTools.savePhotoToSDCard(bitmap2, Environment.getExternalStorageDirectory().getAbsolutePath(),
						String.valueOf(System.currentTimeMillis()));
				break;
			case 1://压缩原图
				// Code 1 shrinks a picked image the same way, also without upload; read errors are
				// only printed.
				ContentResolver cr = getContentResolver();
				Uri uri = data.getData();
				try {
					adapter_all_order_pl_bitmap = MediaStore.Images.Media.getBitmap(cr, uri);
					if (adapter_all_order_pl_bitmap != null) {
						Bitmap adapter_all_order_pl_bitmap2 = ImageTools.zoomBitmap(adapter_all_order_pl_bitmap,
								adapter_all_order_pl_bitmap.getWidth() / 5, adapter_all_order_pl_bitmap.getHeight() / 5);
						adapter_all_order_pl_bitmap.recycle();
						if(which_pos<4){
							imageViews.get(whitchImage).get(which_pos).setImageBitmap(adapter_all_order_pl_bitmap2);
							imageViews.get(whitchImage).get(which_pos+1).setVisibility(View.VISIBLE);
						}else{
							imageViews.get(whitchImage).get(which_pos).setImageBitmap(adapter_all_order_pl_bitmap2);
						}
						uploadTag=1;
					}
				} catch (FileNotFoundException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}
				break;
			case 3:// 剪切图片返回
				// The crop may return a file URI, and since return-data is true it may also carry
				// a bitmap in the data extra. When extras exist, the extra bitmap replaces any
				// decoded one, is saved as tempPic.PNG and uploaded for row whitchImage; without
				// extras nothing is uploaded.
				Uri uri2 = data.getData();
				if (uri2 != null) {
					adapter_all_order_pl_bitmap = BitmapFactory.decodeFile(uri2.getPath());
				}
				if (adapter_all_order_pl_bitmap == null) {
					Bundle bundle3 = data.getExtras();
					if (bundle3 != null) {
						adapter_all_order_pl_bitmap = (Bitmap) bundle3.get("data");
						ByteArrayOutputStream bao2 = new ByteArrayOutputStream();
						adapter_all_order_pl_bitmap.compress(Bitmap.CompressFormat.PNG, 100, bao2);
						uploadFile(FileUtil.saveBitmap(activity, "tempPic.PNG", adapter_all_order_pl_bitmap),whitchImage);
					}
				} else {
					Bundle bundle3 = data.getExtras();
					if (bundle3 != null) {
						adapter_all_order_pl_bitmap = (Bitmap) bundle3.get("data");
						ByteArrayOutputStream bao2 = new ByteArrayOutputStream();
						adapter_all_order_pl_bitmap.compress(Bitmap.CompressFormat.PNG, 100, bao2);
						uploadFile(FileUtil.saveBitmap(activity, "tempPic.PNG", adapter_all_order_pl_bitmap),whitchImage);
					}
				}
				// Runs even when no bitmap was obtained, in which case the slot is cleared and the
				// next one is still revealed.
				if(which_pos<4){
					imageViews.get(whitchImage).get(which_pos).setImageBitmap(adapter_all_order_pl_bitmap);
					imageViews.get(whitchImage).get(which_pos+1).setVisibility(View.VISIBLE);
				}else{
					imageViews.get(whitchImage).get(which_pos).setImageBitmap(adapter_all_order_pl_bitmap);
				}
				uploadTag=1;
				break;
			case 2:// 裁剪原图
				Uri uri1 = null;
				// Gallery results carry the picked URI in data; when data is null, the file
				// recorded in preferences by fun01 is used.
				if(data!=null){
			    	uri1 = data.getData();
				}
				else{
					SharedPreferences sharedPreferences = getSharedPreferences("temp", Context.MODE_PRIVATE);
					String tempName = sharedPreferences.getString("tempName", "");
					uri1 = Uri.fromFile(new File(Environment.getExternalStorageDirectory(), tempName));
				}
				// The crop is asked for a 330 by 330 output and returns with request code 3.
				cropImage(uri1, 330, 330, 3);
				break;
			}
		}
	}
	/**
	 * @param uri
	 *            裁剪Uri地址
	 * @param outputX
	 *            裁剪宽
	 * @param outputY
	 *            裁剪长
	 * @param requestCode
	 *            请求码
	 * 
	 */
		public void cropImage(Uri uri, int outputX, int outputY, int requestCode) {
	        // Uses the crop intent action with return-data true, so the result carries a bitmap in
	        // the data extra that case 3 reads.
	        Intent intent = new Intent("com.android.camera.action.CROP");
	        intent.setDataAndType(uri, "image/*");
	        intent.putExtra("crop", "true");
			// Models whose name contains this text get the other aspect pair; all others get a 1:1
			// ratio matching the square output.
			if(Build.MODEL.contains("HUAWEI")){
				intent.putExtra("aspectX", 9998);
		        intent.putExtra("aspectY", 9999);
			}else{
				intent.putExtra("aspectX", 1);
		        intent.putExtra("aspectY", 1);
			}
	        intent.putExtra("outputX", outputX);
	        intent.putExtra("outputY", outputY);
	        intent.putExtra("outputFormat", "JPEG");// 图片格式
	        intent.putExtra("noFaceDetection", true);// 关闭人脸识别
	        intent.putExtra("return-data", true);
	        startActivityForResult(intent, requestCode);
	    }
	
		/**
		 * Uploads one cropped picture. slot copies which_pos when the upload starts and the row
		 * arrives as a parameter that shadows the field, so a tap on another slot while the
		 * request runs does not move where the URL is stored.
		 */
		private void uploadFile(File file, final int whitchImage){
			final int slot=which_pos;
			RequestParams requestParams=APPRestClient.getRequestParams();
			requestParams.addBodyParameter("file", file,"image/JPEG");
					APPRestClient client=new APPRestClient();
					client.getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.SHOP_PERSONAL_CENTER_SCTP, requestParams, new RequestCallBack<String>(){
						@Override
						public void onStart() {
							showProgressDialog();
						}
						@Override
						public void onLoading(long total, long current, boolean isUploading) {

						}

						@Override
						public void onSuccess(ResponseInfo<String> responseInfo) {
							if(responseInfo.result.contains("err_code")){
								JsonObject parser = new JsonParser().parse(responseInfo.result).getAsJsonObject();
								if(parser.has("err_code")){
									if(parser.get("err_code").getAsString().equals("0")){//成功
										if(parser.has("err_dom")){
											// err_dom holds the uploaded picture's URL; its quotes
											// are stripped before storing.
											uploadFinishUrl=parser.get("err_dom").toString().replace("\"", "");
											// Each row keeps its own list, with every URL at the
											// index of the slot it was picked for; gaps stay null.
											List<String> rowList=map.get(whitchImage);
											if(rowList==null){
												rowList=new ArrayList<String>();
												map.put(whitchImage, rowList);
											}
											// Pads with nulls so set can address the slot: an
											// empty list and slot 3 give [null, null, null, url].
											while(rowList.size()<=slot){
												rowList.add(null);
											}
											rowList.set(slot, uploadFinishUrl);
											ToastTools.showShort("上传图片成功");
										}
									}else if(parser.get("err_code").getAsString().equals("30001")){
										if(parser.get("err_dom").getAsString().equals("2")){//有店铺
											Intent intent=new Intent(activity, MainActivity.class);
											intent.putExtra("SHOP_ID",parser.get("err_msg").getAsString());
											AllOrderPlActivity.this.startActivity(intent);
										}else if(parser.get("err_dom").getAsString().equals("1")){//无店铺

										}
									}else{
										// Any other code shows err_msg as a toast.
										ToastTools.showShort(parser.get("err_msg").getAsString());
									}

								}

							}
							// The progress dialog closes after any response, including one without
							// err_code.
							hideProgressDialog();
						}

					@Override
					public void onFailure(HttpException exception, String msg) {
						hideProgressDialog();
					}

				});
		}

	@Override
	protected int getContentLayout() {
		return R.layout.activity_all_order_pl;
	}


}
