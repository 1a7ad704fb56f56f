/*
 * Builds a shareable poster screen in one of three layouts, chosen from intent extras. A scan path
 * containing "liveVideoDetail" gives a live poster filled from static fields of LiveController and
 * Constant. Non-null name, picture and price extras give a product poster. Anything else gives a
 * layout filled from the user's poster data. initData picks the layout and then starts two
 * NewGuideController requests: one for the user's avatar, nickname and first new product, and one
 * for a QR code image URL. Both buttons render the rl_pic0 container, and the controller created
 * in initAction must exist before initData runs.
 */
package com.quaviren.dldp.activity;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.quaviren.dldp.R;
import com.quaviren.dldp.activity.base.BABaseActivity;
import com.quaviren.dldp.constants.Constant;
import com.quaviren.dldp.controller.IServiece;
import com.quaviren.dldp.controller.LiveController;
import com.quaviren.dldp.controller.NewGuideController;
import com.quaviren.dldp.entity.ProductListBean;
import com.quaviren.dldp.entity.SharePosterMsg;
import com.quaviren.dldp.utils.CircularImage;
import com.quaviren.dldp.utils.PlatformUtil;
import com.quaviren.dldp.utils.SaveViewFile;
import com.quaviren.dldp.utils.SizeUtil;
import com.quaviren.dldp.utils.ToastTools;
import com.quaviren.dldp.utils.glide.RoundedCornersTransform;

public class SharePosterActivity extends BABaseActivity {
    @BindView(R.id.iv_product_icon)
    ImageView ivProductIcon;
    @BindView(R.id.iv_head_icon)
    CircularImage ivHeadIcon;
    @BindView(R.id.tv_produce_name)
    TextView tvProduceName;
    @BindView(R.id.tv_special_price)
    TextView tvSpecialPrice;
    @BindView(R.id.iv_qr_code)
    ImageView ivQrCode;
    @BindView(R.id.rl_pic0)
    LinearLayout rl_pic0;
    @BindView(R.id.rl_pic)
    LinearLayout rlPic;
    @BindView(R.id.btn_save_pic)
    TextView btnSavePic;
    @BindView(R.id.btn_share_pic)
    TextView btnSharePic;
    @BindView(R.id.iv_head_icon1)
    CircularImage ivHeadIcon1;
    @BindView(R.id.tv_user_name1)
    TextView tvUserName1;
    @BindView(R.id.iv_product_icon1)
    ImageView ivProductIcon1;
    @BindView(R.id.tv_produce_name1)
    TextView tvProduceName1;
    @BindView(R.id.tv_special_price1)
    TextView tvSpecialPrice1;
    @BindView(R.id.iv_qr_code1)
    CircularImage ivQrCode1;
    @BindView(R.id.rl_pic2)
    LinearLayout rlPic2;
    @BindView(R.id.rl_live_bg)
    RelativeLayout rl_live_bg;
    @BindView(R.id.iv_product_icon3)
    ImageView ivProductIcon3;
    @BindView(R.id.iv_head_icon3)
    CircularImage ivHeadIcon3;
    @BindView(R.id.tv_user_name3)
    TextView tvUserName3;
    @BindView(R.id.tv_live_title)
    TextView tvLiveTitle;
    @BindView(R.id.tv_live_time)
    TextView tv_live_time;
    @BindView(R.id.tv_store_name)
    TextView tvStoreName;
    @BindView(R.id.tv_live_intro)
    TextView tv_live_intro;
    @BindView(R.id.iv_qr_code3)
    CircularImage ivQrCode3;
    @BindView(R.id.rl_pic3)
    LinearLayout rlPic3;
    @BindView(R.id.iv_store_logo)
    ImageView ivStoreLogo;
    private String proname;//商品名称
    private String proprice;//商品价格
    private String propic;//商品图片
    private NewGuideController controller;
    /**
     * Intent extra keys that callers use to pass product name, price, picture, QR target path and
     * QR parameter; initData reads each of them.
     */
    public static String proname_TAG = "proname_TAG";
    public static String proprice_TAG = "proprice_TAG";
    public static String propic_TAG = "propic_TAG";
    public static String path_TAG = "path_TAG";
    public static String id_TAG = "id_TAG";
    @Override
    protected int getContentLayout() {
        return R.layout.activity_share_poster;
    }

    @Override
    protected void initGui() {
        ButterKnife.bind(this);

        // Both buttons take their background from Constant.getMaincolor, so they follow whatever
        // main color it returns.
        this.btnSavePic.setBackgroundColor(Constant.getMaincolor());
        this.btnSharePic.setBackgroundColor(Constant.getMaincolor());
    }

    @Override
    protected void initAction() {
        controller = new NewGuideController();
    }

    @Override
    protected void initData() {
        // This default is used when no path extra is given; the path both selects the layout and
        // is sent to the QR request.
        String path = "pages/index/index";//扫描跳转页面
        if (null != getIntent().getStringExtra(path_TAG)) {
            path = getIntent().getStringExtra(path_TAG);//扫描跳转页面
        }
        // These three values may be null and are passed to getAppUrl unchanged.
        String id = getIntent().getStringExtra(id_TAG);//附带参数
        String type = getIntent().getStringExtra("shareType");//按钮类型
        String activityType = getIntent().getStringExtra("activity_type");//活动类型

        proname = getIntent().getStringExtra(proname_TAG);
        propic = getIntent().getStringExtra(propic_TAG);
        proprice = getIntent().getStringExtra(proprice_TAG);//标价
        // The live check comes first, so a live path wins even when product extras are also
        // present, e.g. path "pages/liveVideoDetail/x" with a name, picture and price still shows
        // rlPic3.
        if (path.contains("liveVideoDetail")) {
            rlPic3.setVisibility(View.VISIBLE);
            rlPic2.setVisibility(View.GONE);
            rlPic.setVisibility(View.GONE);
            Glide.with(activity).load(LiveController.cover_img).placeholder(R.drawable.empty_default).error(R.drawable.empty_default).transform(new RoundedCornersTransform(this, 10, true, true, false, false)).into(ivProductIcon3);
            // rl_live_bg gets its height from Constant.width through SizeUtil.setHeight4.
            SizeUtil.setHeight4(Constant.width, rl_live_bg);
            Glide.with(activity).load(LiveController.anchor_icon).placeholder(R.drawable.empty_default).error(R.drawable.empty_default).into(ivHeadIcon3);
            tvUserName3.setText(LiveController.anchor_name);
            tvLiveTitle.setText(LiveController.live_title);
            // An empty time or description leaves the text empty; otherwise the time is shown
            // after its label.
            tv_live_time.setText(LiveController.live_time.equals("") ? "" : "开播时间：" + LiveController.live_time);
            tv_live_intro.setText(!LiveController.live_description.equals("") ? LiveController.live_description : "");
            Glide.with(activity).load(Constant.store_icon).placeholder(R.drawable.empty_default).error(R.drawable.empty_default).into(ivStoreLogo);
            tvStoreName.setText(Constant.store_name);
        } else if (null != proname && null != propic && null != proprice) {
            rlPic.setVisibility(View.VISIBLE);
            rlPic2.setVisibility(View.GONE);
            rlPic3.setVisibility(View.GONE);
            Glide.with(activity).load(propic).placeholder(R.drawable.empty_default).error(R.drawable.empty_default).into(ivProductIcon);
            tvProduceName.setText(proname);
            // The yen sign is added only when neither the full-width nor the plain sign is already
            // present: "25" becomes "¥25", while "￥25" stays as it is.
            tvSpecialPrice.setText(proprice.contains("￥") || proprice.contains("¥") ? proprice : "¥" + proprice);
        } else {
            rlPic2.setVisibility(View.VISIBLE);
            rlPic.setVisibility(View.GONE);
            rlPic3.setVisibility(View.GONE);
        }
        // Both requests start together, so their callbacks may arrive in either order.
        getShareMsg();
        getAppQrCode(path, id, type, activityType);
    }

    /**
     * One handler serves both buttons and dispatches on the clicked view's id.
     */
    @OnClick({R.id.btn_save_pic, R.id.btn_share_pic})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_save_pic://保存海报
                saveView();
                break;
            case R.id.btn_share_pic://分享

                sharePic();
                break;
        }
    }

    /**
     * 保存view
     */
    private void saveView() {
        SaveViewFile.saveImageToGallery(this, rl_pic0, true);
    }

    /**
     * 分享图片
     */
    private void sharePic() {
        SaveViewFile.saveImageToGallery(this, rl_pic0, false);
        //创建一个bitmap与画布对应
        Bitmap shareBit = Bitmap.createBitmap(rl_pic0.getWidth(), rl_pic0.getHeight(), Bitmap.Config.ARGB_4444);
        Canvas canvas = new Canvas(shareBit);
        //将画笔画在画布上
        rl_pic0.draw(canvas);
        PlatformUtil.sharePicWechat(this, shareBit);
    }

    /**
     * 获取用户信息
     */
    private void getShareMsg() {
        // onSuccess leaves this dialog open; the QR request's callbacks hide it, and so does a
        // poster failure.
        showProgressDialog();
        controller.getPosterMsg(new IServiece.ISharePosterMsg() {
            @Override
            public void onSuccess(SharePosterMsg msg) {
                setPoster(msg);
            }

            @Override
            public void onFailure(String msg) {
                hideProgressDialog();
            }
        });

    }

    /**
     * 设置数据
     */
    private void setPoster(SharePosterMsg bean) {
        // A null bean leaves every view as it was set in the layout.
        if (bean != null) {
            // The same avatar goes into both head icons, since the product and user layouts each
            // show one.
            Glide.with(activity).load(bean.getAvatar()).placeholder(R.drawable.empty_default).error(R.drawable.empty_default).into(ivHeadIcon);
            Glide.with(activity).load(bean.getAvatar()).placeholder(R.drawable.empty_default).error(R.drawable.empty_default).into(ivHeadIcon1);
            tvUserName1.setText(null != bean.getNickname() ? bean.getNickname() : "");
            if (bean.getNew_products() != null && bean.getNew_products().size() > 0) {
                // Only the first entry of new_products is used; a null entry is skipped and leaves
                // the product views unchanged.
                ProductListBean product = bean.getNew_products().get(0);
                if (null != product) {
                    Glide.with(activity).load(product.getImage()).placeholder(R.drawable.empty_default).error(R.drawable.empty_default).into(ivProductIcon1);
                    tvProduceName1.setText(null != product.getName() ? product.getName() : "...");
                    // Unlike the product layout, this always prefixes the yen sign, and a null
                    // name or price shows "...".
                    tvSpecialPrice1.setText(null != product.getPrice() ? "¥" + product.getPrice() : "...");

                }
            }
        }
    }

    /**
     * 获取小程序二维码
     */
    private void getAppQrCode(String url, String id, String type, String activityType) {
        controller.getAppUrl(url, id, type, activityType, new IServiece.IString() {
            @Override
            public void success(String qrCodeUrl) {
                // The dialog is hidden on every answer; the QR images are loaded only when a URL
                // arrives.
                hideProgressDialog();
                if (qrCodeUrl != null) {
                    // The same URL is loaded into all three QR views whatever the layout, so the
                    // visible one is always filled.
                    Glide.with(activity).load(qrCodeUrl).placeholder(R.drawable.empty_default).error(R.drawable.empty_default).into(ivQrCode);
                    Glide.with(activity).load(qrCodeUrl).placeholder(R.drawable.empty_default).error(R.drawable.empty_default).into(ivQrCode1);
                    Glide.with(activity).load(qrCodeUrl).placeholder(R.drawable.empty_default).error(R.drawable.empty_default).into(ivQrCode3);
                }
            }

            @Override
            public void faied(String msg) {
                hideProgressDialog();
                // The failure text from the controller is shown to the user as a short toast.
                ToastTools.showShort(msg);
            }
        });

    }
}
