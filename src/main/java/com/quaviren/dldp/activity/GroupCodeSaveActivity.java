/*
 * Shows one group code. It takes the label bean passed in the intent, asks GroupLiveController for
 * that label's QR code, and fills the logo, store name and QR image with Glide. The save and share
 * buttons first record the chosen action in clickType and then request a storage permission.
 * permissionSuccess reads clickType to either save the rendered ivPic layout to the gallery, or
 * save it and send the file to WeChat. A progress dialog covers the QR request and is hidden on
 * success or failure.
 */
package com.quaviren.dldp.activity;

import android.Manifest;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.quaviren.dldp.R;
import com.quaviren.dldp.activity.base.BABaseActivity;
import com.quaviren.dldp.constants.Constant;
import com.quaviren.dldp.controller.GroupLiveController;
import com.quaviren.dldp.entity.GroupCodeLabel;
import com.quaviren.dldp.entity.GroupQrCode;
import com.quaviren.dldp.utils.CircularImage;
import com.quaviren.dldp.utils.PlatformUtil;
import com.quaviren.dldp.utils.SaveViewFile;
import com.quaviren.dldp.utils.ToastTools;

import java.io.File;

/**
 * 群活码详情，可查看二维码和保存图片到相册
 */
public class GroupCodeSaveActivity extends BABaseActivity {

    @BindView(R.id.tv_bar_title)
    TextView tvBarTitle;
    @BindView(R.id.iv_group_logo)
    CircularImage ivGroupLogo;
    @BindView(R.id.tv_group_name)
    TextView tvGroupName;
    @BindView(R.id.iv_group_qrcode)
    ImageView ivGroupQrcode;
    /**
     * The whole card layout; this is what gets rendered into the saved or shared image.
     */
    @BindView(R.id.iv_pic)
    LinearLayout ivPic;

    private final static String TAG = "GroupCodeSaveActivity";

    /**
     * Set from the intent in initAction and used by initData for the label id, so the activity
     * must be started with the Constant.label extra.
     */
    private GroupCodeLabel.ErrMsgBean.LableListBean listBean;

    private GroupLiveController controller;

    /**
     * Pending action for permissionSuccess. It defaults to the save value, and any value other
     * than clickSave leads to sharing.
     */
    private int  clickType = 2;
    private int clickShare = 1;
    private int clickSave = 2;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_group_code_save;
    }

    @Override
    protected void initGui() {
        ButterKnife.bind(this);
    }

    @Override
    protected void initAction() {
        listBean = (GroupCodeLabel.ErrMsgBean.LableListBean) getIntent().getSerializableExtra(Constant.label);
        if(listBean!=null){
            if(listBean.getName()!=null){
                tvBarTitle.setText(listBean.getName());
            }else{
                // Fallback title used when the label has no name.
                tvBarTitle.setText("群活码");
            }

        }
        controller = new GroupLiveController();
    }

    @Override
    protected void initData() {
        controller.getGroupCode(new GroupLiveController.OnQRCode() {
            @Override
            public void onStart() {
                showProgressDialog();
            }

            @Override
            public void onSuccess(GroupQrCode result) {
                setView(result);
            }

            @Override
            public void onFailure() {
                hideProgressDialog();
            }
        },listBean.getId());
    }

    /**
     * 加载界面控件赋值
     * @param result
     */
    private void setView(GroupQrCode result){
        // Each part is filled only if the server sent it; otherwise the layout default stays. The
        // dialog is hidden in every case, including a null result.
        if(result!=null && result.getErr_msg()!=null){
            GroupQrCode.ErrMsgBean errMsg = result.getErr_msg();
            //加载店铺logo
            if(errMsg.getStore_logo()!=null){
                Glide.with(activity).load(errMsg.getStore_logo()).into(ivGroupLogo);
            }
            //加载群活码标题
            if(errMsg.getStore_name()!=null){
                tvGroupName.setText(errMsg.getStore_name());
            }
            //群活码二维码图片
            if(errMsg.getCode_url()!=null){
                Glide.with(activity).load(errMsg.getCode_url()).into(ivGroupQrcode);
            }
        }
        hideProgressDialog();
    }

    @OnClick({R.id.btn_bar_back, R.id.btn_save_pic,R.id.btn_share_pic})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_bar_back:
                finish();
                break;
            case R.id.btn_save_pic:
                // Saving requests write access to storage, while sharing requests read access.
                clickType = clickSave;
                requestPermission(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE});
                break;
            case R.id.btn_share_pic:
                clickType = clickShare;
                // The share runs in permissionSuccess, like the save.
                requestPermission(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE});
                break;
        }
    }

    @Override
    protected void permissionSuccess() {
        super.permissionSuccess();
        if(clickType == clickSave){
            SaveViewFile.saveImageToGallery(this, ivPic, true);
        }else{
            sharePic();
        }
    }

    private void sharePic(){
        //先生成图片，保存到本地
        String shareFilePath = SaveViewFile.saveImageToGallery(GroupCodeSaveActivity.this, ivPic, false);
        // A null path means the image could not be written, so nothing is shared and a short
        // failure toast appears.
        if (shareFilePath == null) {
            ToastTools.showShort("分享失败");
            return;
        }
        File fileToShare = new File(shareFilePath);
        //分享到微信
        PlatformUtil.sharePicWechat(this,fileToShare);
    }
}
