/*
 * Runs the paid sign-up for live streaming. It loads the store configuration: agreement text,
 * background, review status and up to three price levels. The user fills in personal data, picks
 * ID photos that are uploaded at once, chooses a region and a level, and accepts the agreement.
 * openLive checks the required fields and places an order through LiveController, then finishes at
 * once when nothing is due or starts a WeChat payment. The payment outcome comes back as an
 * EventBus string for onPayEvent, so the activity registers in initAction and unregisters in
 * onDestroy.
 */
package com.quaviren.dldp.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.quaviren.dldp.R;
import com.quaviren.dldp.activity.base.BABaseActivity;
import com.quaviren.dldp.bean.FileUploadBean;
import com.quaviren.dldp.constants.Constant;
import com.quaviren.dldp.controller.IServiece;
import com.quaviren.dldp.controller.LiveController;
import com.quaviren.dldp.controller.ProductController;
import com.quaviren.dldp.controller.PublicController;
import com.quaviren.dldp.utils.EventBusUtil;
import com.quaviren.dldp.utils.Logs;
import com.quaviren.dldp.utils.ToastTools;
import com.quaviren.dldp.utils.address.AreaVo;
import com.quaviren.dldp.utils.address.AreaPicker;
import com.quaviren.dldp.wxapi.WXPay;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * @Description: 付费开通直播：填写资料、选择开通等级、同意协议后下单（liveAddOrder），再走微信支付。
 * 支付结果由 WXPayEntryActivity 以 "live_pay_success" / "live_pay_fail" 事件发回。
 */
public class LiveOpenInvitePayActivity extends BABaseActivity {
    /**
     * Log tag for the image-reading failure in uploadIdcardPic.
     */
    private static final String TAG = "LiveOpenInvitePayActivity";
    /**
     * These request codes tell the two ID photo slots apart in onActivityResult and in the upload
     * callback. They also name each slot's cache file.
     */
    private static final int REQUEST_IDCARD_PIC1 = 1401;
    private static final int REQUEST_IDCARD_PIC2 = 1402;

    @BindView(R.id.iv_open_live_bg)
    ImageView ivOpenLiveBg;
    @BindView(R.id.btn_open_live_back)
    ImageView btnOpenLiveBack;
    @BindView(R.id.v_txxx)
    View v_txxx;
    @BindView(R.id.tag_need_code)
    TextView tagNeedCode;
    @BindView(R.id.et_live_invite_code)
    EditText etLiveInviteCode;
    @BindView(R.id.btn_live_verify_invite)
    TextView btnLiveVerifyInvite;
    @BindView(R.id.tag_need_name)
    TextView tagNeedName;
    @BindView(R.id.et_live_invite_name)
    EditText etLiveInviteName;
    @BindView(R.id.tag_need_phone)
    TextView tagNeedPhone;
    @BindView(R.id.et_live_invite_phone)
    EditText etLiveInvitePhone;
    @BindView(R.id.tag_need_sms_code)
    TextView tagNeedSmsCode;
    @BindView(R.id.et_live_invite_sms_code)
    EditText etLiveInviteSmsCode;
    @BindView(R.id.btn_live_get_sms_code)
    TextView btnLiveGetSmsCode;
    @BindView(R.id.tag_need_idcard)
    TextView tagNeedIdcard;
    @BindView(R.id.et_live_invite_id)
    EditText etLiveInviteId;
    @BindView(R.id.tag_need_idcard_pic)
    TextView tagNeedIdcardPic;
    @BindView(R.id.iv_live_idcard_pic1)
    ImageView ivLiveIdcardPic1;
    @BindView(R.id.iv_live_idcard_pic2)
    ImageView ivLiveIdcardPic2;
    @BindView(R.id.ll5)
    LinearLayout ll5;
    @BindView(R.id.ll10)
    LinearLayout ll10;
    @BindView(R.id.ll11)
    LinearLayout ll11;
    @BindView(R.id.iv_live_check_rules)
    ImageView ivLiveCheckRules;
    @BindView(R.id.tv_live_invite_rules)
    TextView tvLiveInviteRules;
    @BindView(R.id.btn_live_invite_open)
    TextView btnLiveInviteOpen;
    @BindView(R.id.btn_live_idcard_del1)
    ImageView btnLiveIdcardDel1;
    @BindView(R.id.btn_live_idcard_del2)
    ImageView btnLiveIdcardDel2;
    @BindView(R.id.iv_live_invite_level1)
    ImageView ivLiveInviteLevel1;
    @BindView(R.id.tv_live_invite_level1)
    TextView tvLiveInviteLevel1;
    @BindView(R.id.tv_live_invite_price1)
    TextView tvLiveInvitePrice1;
    @BindView(R.id.iv_live_invite_check1)
    ImageView ivLiveInviteCheck1;
    @BindView(R.id.btn_live_invite1)
    LinearLayout btnLiveInvite1;
    @BindView(R.id.iv_live_invite_level2)
    ImageView ivLiveInviteLevel2;
    @BindView(R.id.tv_live_invite_level2)
    TextView tvLiveInviteLevel2;
    @BindView(R.id.tv_live_invite_price2)
    TextView tvLiveInvitePrice2;
    @BindView(R.id.iv_live_invite_check2)
    ImageView ivLiveInviteCheck2;
    @BindView(R.id.btn_live_invite2)
    LinearLayout btnLiveInvite2;
    @BindView(R.id.iv_live_invite_level3)
    ImageView ivLiveInviteLevel3;
    @BindView(R.id.tv_live_invite_level3)
    TextView tvLiveInviteLevel3;
    @BindView(R.id.tv_live_invite_price3)
    TextView tvLiveInvitePrice3;
    @BindView(R.id.iv_live_invite_check3)
    ImageView ivLiveInviteCheck3;
    @BindView(R.id.btn_live_invite3)
    LinearLayout btnLiveInvite3;
    @BindView(R.id.ll_status_0)
    TextView ll_status_0;
    @BindView(R.id.ll_status_2)
    LinearLayout ll_status_2;
    @BindView(R.id.tag_pay_need_addr)
    TextView tagPayNeedAddr;
    @BindView(R.id.btn_pay_addr_province)
    TextView btnPayAddrProvince;
    @BindView(R.id.btn_pay_addr_city)
    TextView btnPayAddrCity;
    @BindView(R.id.btn_pay_addr_area)
    TextView btnPayAddrArea;
    @BindView(R.id.tag_pay_need_bank)
    TextView tagPayNeedBank;
    @BindView(R.id.et_pay_live_bank_no)
    EditText etPayLiveBankNo;
    @BindView(R.id.ll2)
    LinearLayout ll2;
    @BindView(R.id.ll3)
    LinearLayout ll3;
    @BindView(R.id.ll4)
    LinearLayout ll4;
    @BindView(R.id.ll6)
    LinearLayout ll6;
    @BindView(R.id.ll7)
    LinearLayout ll7;
    @BindView(R.id.ll8)
    LinearLayout ll8;
    @BindView(R.id.ll9)
    RelativeLayout ll9;

    /**
     * Parallel arrays indexed by level slot 0–2. Slot i shows entry i of levelList.
     */
    private ImageView[] levelIcons;
    private TextView[] levelNames;
    private TextView[] levelPrices;
    private ImageView[] levelChecks;
    private LinearLayout[] levelButtons;
    /** 开通等级：get_store_config 返回的 level_list */
    private JsonArray levelList = new JsonArray();
    /**
     * Index of the chosen level in levelList. It stays -1 until a level is tapped, and openLive
     * rejects that value.
     */
    private int selLevel = -1;
    private boolean agreeRules = false;
    /**
     * URLs of the uploaded photos. An empty string means no photo, which shows the add icon and
     * hides the delete button.
     */
    private String idcardPic1 = "";
    private String idcardPic2 = "";
    /**
     * Region codes (pcode) from AreaPicker, sent with the order. They stay empty until a region is
     * chosen.
     */
    private String province = "";
    private String city = "";
    private String area = "";
    private AreaPicker areaPicker;
    private LiveController controller = new LiveController();

    @Override
    protected int getContentLayout() {
        return R.layout.activity_live_open_invite_pay;
    }

    @Override
    protected void initGui() {
        // Index 0–2 of each array maps to the layout's level views 1–3.
        levelIcons = new ImageView[]{ivLiveInviteLevel1, ivLiveInviteLevel2, ivLiveInviteLevel3};
        levelNames = new TextView[]{tvLiveInviteLevel1, tvLiveInviteLevel2, tvLiveInviteLevel3};
        levelPrices = new TextView[]{tvLiveInvitePrice1, tvLiveInvitePrice2, tvLiveInvitePrice3};
        levelChecks = new ImageView[]{ivLiveInviteCheck1, ivLiveInviteCheck2, ivLiveInviteCheck3};
        levelButtons = new LinearLayout[]{btnLiveInvite1, btnLiveInvite2, btnLiveInvite3};
        // All slots start hidden. showLevels reveals one slot per level entry in the config.
        for (LinearLayout button : levelButtons) {
            button.setVisibility(View.GONE);
        }
        btnLiveInviteOpen.setBackgroundColor(Constant.getMaincolor());
        areaPicker = new AreaPicker(this);
        // Draws the starting state: no photos and the agreement unticked.
        showIdcardPics();
        showRules();
    }

    @Override
    protected void initData() {
        getConfig();
    }

    @Override
    protected void initAction() {
        EventBusUtil.register(this);
    }

    /**
     * 开通须知（liveOpenStore）：协议内容、背景图、审核状态、开通等级
     */
    private void getConfig() {
        controller.getOpenStoreConfig(new IServiece.IJson() {
            @Override
            public void success(JsonObject config) {
                // A reply that arrives after the screen starts closing is ignored.
                if (isFinishing()) {
                    return;
                }
                tvLiveInviteRules.setText(str(config, "content"));
                // The background loads only when a URL is given. Otherwise the layout's own image
                // stays.
                if (!str(config, "bg_img").equals("")) {
                    Glide.with(activity).load(str(config, "bg_img")).into(ivOpenLiveBg);
                }
                // status 0 审核中，2 审核未通过
                ll_status_0.setVisibility("0".equals(str(config, "status")) ? View.VISIBLE : View.GONE);
                ll_status_2.setVisibility("2".equals(str(config, "status")) ? View.VISIBLE : View.GONE);
                // A missing or non-array level_list keeps the previous list, which is empty at
                // first, so all slots stay hidden.
                if (config.has("level_list") && config.get("level_list").isJsonArray()) {
                    levelList = config.getAsJsonArray("level_list");
                }
                showLevels();
            }

            @Override
            public void faied(String msg) {
                ToastTools.showShort(msg);
            }
        });
    }

    private void showLevels() {
        for (int i = 0; i < levelButtons.length; i++) {
            // Slots past the end of the list, or whose entry is not an object, are hidden. A
            // fourth level or later is never shown.
            if (i < levelList.size() && levelList.get(i).isJsonObject()) {
                JsonObject level = levelList.get(i).getAsJsonObject();
                levelButtons[i].setVisibility(View.VISIBLE);
                levelNames[i].setText(str(level, "name"));
                // For example, price "99" shows as ¥99.
                levelPrices[i].setText("¥" + str(level, "price"));
                Glide.with(activity).load(str(level, "image")).placeholder(R.drawable.empty_default).error(R.drawable.empty_default).into(levelIcons[i]);
            } else {
                levelButtons[i].setVisibility(View.GONE);
            }
            // The check mark is redrawn for every slot, so tapping another level clears the
            // previous mark.
            levelChecks[i].setImageResource(i == selLevel ? android.R.drawable.checkbox_on_background : android.R.drawable.checkbox_off_background);
        }
    }

    private void showRules() {
        ivLiveCheckRules.setImageResource(agreeRules ? android.R.drawable.checkbox_on_background : android.R.drawable.checkbox_off_background);
    }

    private void showIdcardPics() {
        showIdcardPic(idcardPic1, ivLiveIdcardPic1, btnLiveIdcardDel1);
        showIdcardPic(idcardPic2, ivLiveIdcardPic2, btnLiveIdcardDel2);
    }

    private void showIdcardPic(String url, ImageView pic, ImageView del) {
        // An empty URL shows the add icon and hides delete. Otherwise the uploaded image loads and
        // delete becomes visible.
        if (url.equals("")) {
            pic.setImageResource(android.R.drawable.ic_menu_add);
            del.setVisibility(View.GONE);
        } else {
            Glide.with(activity).load(url).placeholder(R.drawable.empty_default).error(R.drawable.empty_default).into(pic);
            del.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.btn_open_live_back, R.id.btn_live_verify_invite, R.id.btn_live_get_sms_code, R.id.iv_live_idcard_pic1,
            R.id.iv_live_idcard_pic2, R.id.btn_live_invite_open, R.id.btn_live_idcard_del1, R.id.btn_live_idcard_del2,
            R.id.btn_live_invite1, R.id.btn_live_invite2, R.id.btn_live_invite3, R.id.btn_pay_addr_province,
            R.id.btn_pay_addr_city, R.id.btn_pay_addr_area, R.id.ll12})
    public void onViewClicked(View clickedView) {
        switch (clickedView.getId()) {
            case R.id.btn_open_live_back:
                finish();
                break;
            case R.id.btn_live_verify_invite:
                verifyInviteCode();
                break;
            case R.id.btn_live_get_sms_code:
                getSmsCode();
                break;
            case R.id.iv_live_idcard_pic1:
                pickImage(REQUEST_IDCARD_PIC1);
                break;
            case R.id.iv_live_idcard_pic2:
                pickImage(REQUEST_IDCARD_PIC2);
                break;
            case R.id.btn_live_idcard_del1:
                // No request is sent here. The URL is simply dropped from the form.
                idcardPic1 = "";
                showIdcardPics();
                break;
            case R.id.btn_live_idcard_del2:
                idcardPic2 = "";
                showIdcardPics();
                break;
            case R.id.btn_live_invite1:
                // The index is stored as tapped. openLive checks it against levelList before using
                // it.
                selLevel = 0;
                showLevels();
                break;
            case R.id.btn_live_invite2:
                selLevel = 1;
                showLevels();
                break;
            case R.id.btn_live_invite3:
                selLevel = 2;
                showLevels();
                break;
            // All three region buttons open the same picker, which sets province, city and area
            // together.
            case R.id.btn_pay_addr_province:
            case R.id.btn_pay_addr_city:
            case R.id.btn_pay_addr_area:
                chooseProvince();
                break;
            case R.id.ll12://同意协议
                agreeRules = !agreeRules;
                showRules();
                break;
            case R.id.btn_live_invite_open:
                openLive();
                break;
        }
    }

    /**
     * 校验邀请码（checkCode）
     */
    private void verifyInviteCode() {
        String code = etLiveInviteCode.getText().toString().trim();
        // An empty code is rejected locally. Verification only reports validity and stores
        // nothing, and openLive reads the field again when ordering.
        if (code.equals("")) {
            ToastTools.showShort("请输入邀请码");
            return;
        }
        controller.checkInviteCode(code, new IServiece.ISocietyPush() {
            @Override
            public void onSuccess() {
                if (!isFinishing()) {
                    ToastTools.showShort("邀请码有效");
                }
            }

            @Override
            public void onFailure(String msg) {
                ToastTools.showShort(msg);
            }
        });
    }

    private void getSmsCode() {
        String phone = etLiveInvitePhone.getText().toString().trim();
        // Only the length is checked, so any 11 characters pass.
        if (phone.length() != 11) {
            ToastTools.showShort("请输入正确的手机号");
            return;
        }
        // A new PublicController is created for this single request.
        new PublicController().getSmsCode(phone, new IServiece.IString() {
            @Override
            public void success(String msg) {
                ToastTools.showShort("验证码已发送");
            }

            @Override
            public void faied(String msg) {
                ToastTools.showShort(msg);
            }
        });
    }

    private void pickImage(int requestCode) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or a result without a URI, is ignored and the slot stays as it was.
        if (resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        if (requestCode == REQUEST_IDCARD_PIC1 || requestCode == REQUEST_IDCARD_PIC2) {
            uploadIdcardPic(data.getData(), requestCode);
        }
    }

    /**
     * 身份证照片：复制到缓存目录后上传，保存返回的地址
     */
    private void uploadIdcardPic(Uri uri, final int requestCode) {
        // Each slot has one cache file, so picking again overwrites that slot's previous copy.
        File file = new File(getCacheDir(), "idcard_" + requestCode + ".jpg");
        // try-with-resources closes both streams. If openInputStream returns null, the loop
        // condition copies nothing.
        try (InputStream in = getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int n;
            while (in != null && (n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        } catch (Exception e) {
            Logs.e(TAG, "读取图片失败: " + e);
            ToastTools.showShort("读取图片失败");
            return;
        }
        showProgressDialog();
        new ProductController().fileUpload(file, "image/jpeg", new IServiece.IFlieUpload() {
            @Override
            public void onSuccess(FileUploadBean bean) {
                hideProgressDialog();
                // A reply without a URL stores "", so the slot shows the add icon again.
                String url = bean != null && bean.getErr_msg() != null && bean.getErr_msg().getUrl() != null ? bean.getErr_msg().getUrl() : "";
                // requestCode is final so that the callback can tell which slot the upload belongs
                // to.
                if (requestCode == REQUEST_IDCARD_PIC1) {
                    idcardPic1 = url;
                } else {
                    idcardPic2 = url;
                }
                showIdcardPics();
            }

            @Override
            public void onFailure(String msg) {
                hideProgressDialog();
                ToastTools.showShort(msg);
            }
        });
    }

    /* ---------- 省 → 市 → 区 ---------- */

    private void chooseProvince() {
        // The picker calls setArea with the levels the user chose.
        areaPicker.pick(this::setArea);
    }

    private void setArea(AreaVo provinceVo, AreaVo cityVo, AreaVo areaVo) {
        // city and area can be null. Their codes then become "", and the buttons fall back to 市
        // and 区.
        province = provinceVo.getPcode();
        city = cityVo == null ? "" : cityVo.getPcode();
        area = areaVo == null ? "" : areaVo.getPcode();
        btnPayAddrProvince.setText(provinceVo.getName());
        btnPayAddrCity.setText(cityVo == null ? "市" : cityVo.getName());
        btnPayAddrArea.setText(areaVo == null ? "区" : areaVo.getName());
    }


    /**
     * 提交资料并下单（liveAddOrder），需要付款时调起微信支付
     */
    private void openLive() {
        String name = etLiveInviteName.getText().toString().trim();
        String phone = etLiveInvitePhone.getText().toString().trim();
        String smsCode = etLiveInviteSmsCode.getText().toString().trim();
        // Checks run in a fixed order and stop at the first failure. Invite code, ID number,
        // photos, region and bank number are not required here.
        if (name.equals("")) {
            ToastTools.showShort("请输入姓名");
            return;
        }
        if (phone.length() != 11) {
            ToastTools.showShort("请输入正确的手机号");
            return;
        }
        if (smsCode.equals("")) {
            ToastTools.showShort("请输入验证码");
            return;
        }
        // Covers -1 (nothing chosen) and any index past the loaded list.
        if (selLevel < 0 || selLevel >= levelList.size()) {
            ToastTools.showShort("请选择开通等级");
            return;
        }
        if (!agreeRules) {
            ToastTools.showShort("请先阅读并同意开通协议");
            return;
        }
        showProgressDialog();
        // The level id comes from the chosen entry. The other values are sent as trimmed text, or
        // "" when left empty.
        controller.addLiveOrder(str(levelList.get(selLevel).getAsJsonObject(), "id"), etLiveInviteCode.getText().toString().trim(), name,
                phone, smsCode, etLiveInviteId.getText().toString().trim(), idcardPic1, idcardPic2, province, city, area,
                etPayLiveBankNo.getText().toString().trim(), new IServiece.IJson() {
                    @Override
                    public void success(JsonObject order) {
                        hideProgressDialog();
                        if (isFinishing()) {
                            return;
                        }
                        String totalFee = str(order, "total_fee");
                        // An empty or "0" total_fee means nothing to pay, so the form completes
                        // without payment.
                        if (totalFee.equals("") || totalFee.equals("0")) {
                            ToastTools.showShort("提交成功");
                            finish();
                            return;
                        }
                        // payFromType 3：支付结果页以事件通知本页
                        Constant.payFromType = 3;
                        // The activity stays open, and the result arrives later through
                        // onPayEvent.
                        new WXPay(activity).weiXinPay(totalFee, str(order, "order_no"), "开通直播", str(order, "notify_url"), str(order, "attach"));
                    }

                    @Override
                    public void faied(String msg) {
                        hideProgressDialog();
                        ToastTools.showShort(msg);
                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayEvent(String event) {
        if ("live_pay_success".equals(event)) {
            ToastTools.showShort("开通成功");
            finish();
        } else if ("live_pay_fail".equals(event)) {
            ToastTools.showShort("支付未完成");
        }
    }

    /**
     * Same rules as the helper in LiveDetailBaseActivity: missing or null gives "", a primitive
     * gives its text, anything else gives its JSON.
     */
    private static String str(JsonObject object, String key) {
        JsonElement element = object.get(key);
        return element == null || element.isJsonNull() ? "" : element.isJsonPrimitive() ? element.getAsString() : element.toString();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        areaPicker.close();
        // Pairs with the register in initAction, so payment events stop reaching this activity
        // once it is destroyed.
        EventBusUtil.unregister(this);
    }
}
