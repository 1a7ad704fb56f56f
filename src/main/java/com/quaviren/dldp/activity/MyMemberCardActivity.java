/*
 * Shows the member card for the current store: avatar, QR code image, nickname and store points.
 * initGui looks the views up, initAction makes the back row and the points text clickable, and
 * initData sets the title and calls getWhhykMsg. That request posts store_id. Its callback either
 * opens MainActivity with the shop id from err_msg on error code 30001, or parses the reply with
 * ResultManager and passes the first card to initView, which fills the views. getGrzxEwm posts to
 * a separate QR-code address and handles the same error code; Bytes2Bimap turns a byte array into
 * a Bitmap.
 */
package com.quaviren.dldp.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.quaviren.dldp.R;
import com.quaviren.dldp.activity.base.BABaseActivity;
import com.quaviren.dldp.constants.Constant;
import com.quaviren.dldp.constants.ServiceUrlManager;
import com.quaviren.dldp.entity.PersonalCenterWdhykVo;
import com.quaviren.dldp.utils.ToastTools;
import com.quaviren.dldp.utils.service.APPRestClient;
import com.quaviren.dldp.utils.service.ResultManager;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * 我的会员卡
 */
public class MyMemberCardActivity extends BABaseActivity implements View.OnClickListener {
    private TextView webview_title_text;

    private ImageView activity_personal_center_avatar;      //我的头像
    private ImageView activity_personal_center_user_ewm;    //我的二维码
    private TextView activity_personal_center_nickname;     //我的昵称
    private TextView activity_personal_center_xfmx;         //我的积分

    private PersonalCenterWdhykVo personalCenterWdhykVo;    //会员卡信息

    private LinearLayout webview_title_leftLin;// 左侧返回
    private View webview_title_topView;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_my_member_card;
    }

    @Override
    protected void initGui() {
        // Plain findViewById lookups; each cast assumes the view type declared in
        // activity_my_member_card.
        webview_title_topView=findViewById(R.id.webview_title_topView);

        webview_title_leftLin = (LinearLayout) findViewById(R.id.webview_title_leftLin);
        webview_title_text = (TextView) findViewById(R.id.webview_title_text);

        activity_personal_center_avatar = (ImageView) findViewById(R.id.activity_personal_center_avatar);
        activity_personal_center_user_ewm = (ImageView) findViewById(R.id.activity_personal_center_user_ewm);
        activity_personal_center_nickname = (TextView) findViewById(R.id.activity_personal_center_nickname);
        activity_personal_center_xfmx = (TextView) findViewById(R.id.activity_personal_center_xfmx);

    }

    @Override
    protected void initData() {
        // The title comes from a string resource; the card request then starts.
        webview_title_text.setText(getResString(R.string.personal_center_wodehuiyuanka));
        getWhhykMsg();
    }

    @Override
    protected void initAction() {
        webview_title_leftLin.setOnClickListener(this);
        activity_personal_center_xfmx.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.webview_title_leftLin:
                // The back row behaves like the system back button.
                onBackPressed();
                break;
            case R.id.activity_personal_center_xfmx:
                // Opens points detail for the same store id the card was loaded with.
                display.goPointsDetail(Constant.StoreId);
                break;
        }

    }

    /**
     * 我的会员卡
     */
    public void getWhhykMsg() {

        // Starts from APPRestClient's base parameters and adds only the store id.
        RequestParams params = APPRestClient.getRequestParams();
        params.addBodyParameter("store_id", Constant.StoreId);
        APPRestClient httpClient = new APPRestClient();

        httpClient.getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.PERSONAL_CENTER_WDHYK,
                params, new RequestCallBack<String>() {

                    @Override
                    public void onStart() {
                        // The dialog opened here is hidden at the end of onSuccess or in
                        // onFailure.
                        showProgressDialog();
                    }

                    @Override
                    public void onLoading(long total, long current, boolean isUploading) {
                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {

                        // The whole body is parsed as a JSON object and err_code is read as a
                        // string, so the body must be a JSON object that contains err_code.
                        JsonObject result = new JsonParser().parse(responseInfo.result).getAsJsonObject();
                        JsonElement err_code = result.get("err_code");
                        // Only 30001 is handled as an error: with err_dom "2" MainActivity opens
                        // with err_msg as its SHOP_ID extra, with "1" nothing happens, and in both
                        // cases no card is parsed; any other code falls through to parsing.
                        if (err_code.getAsString().equals("30001")) {

                            JsonElement err_dom = result.get("err_dom");
                            if (err_dom.getAsString().equals("2")) {
                                Intent intent = new Intent(activity, MainActivity.class);
                                JsonElement shopId = result.get("err_msg");

                                intent.putExtra("SHOP_ID", shopId.getAsString());
                                startActivity(intent);
                            } else if (err_dom.getAsString().equals("1")) {
                            }

                        } else {
                            // ResultManager turns the body into a list of cards; only its first
                            // entry is shown.
                            List<PersonalCenterWdhykVo> resultList = new ResultManager<PersonalCenterWdhykVo>().resolveEntity(
                                    PersonalCenterWdhykVo.class, responseInfo.result, "个人推广");
                            // A null list or a null first entry leaves the views as they were.
                            if (resultList != null && resultList.get(0) != null) {
                                personalCenterWdhykVo = resultList.get(0);
                                initView(personalCenterWdhykVo);
                            }
                        }

                        // Reached after either branch, so the dialog closes whether or not a card
                        // was shown.
                        hideProgressDialog();
                    }

                    @Override
                    public void onFailure(HttpException error, String msg) {
                        // A network failure only closes the dialog; no message is shown and the
                        // views keep their contents.
                        hideProgressDialog();
                    }
                });

    }

    /**
     * 我的二维码
     */
    public byte[] getGrzxEwm() {
        // The address is the service base URL plus a fixed query; no store id is sent.
        String httpUrlServer = ServiceUrlManager.getServiceBaseUrl() + "/app.php?c=qrcode&a=ewm&request_from=app";
        RequestParams params = APPRestClient.getRequestParams();
        APPRestClient httpClient = new APPRestClient();

        httpClient.getHttpClient().send(HttpRequest.HttpMethod.POST, httpUrlServer,
                params, new RequestCallBack<String>() {
                    @Override
                    public void onStart() {
                        showProgressDialog();
                    }

                    @Override
                    public void onLoading(long total, long current, boolean isUploading) {
                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        byte[]result = getGrzxEwm();
                        Bitmap ewm = Bytes2Bimap(result);
                        activity_personal_center_user_ewm.setImageBitmap(ewm);

                        // The body is parsed only when it contains the text err_code; a code of
                        // "0" skips the redirect, and 30001 with err_dom "2" opens MainActivity
                        // with the shop id, as the card request does.
                        if(responseInfo.result.contains("err_code")) {
                            //错误返回err_code不等于0，跳转当前登录或显示相关提示
                            JsonElement err_code;
                            JsonObject jsonObject = new JsonParser().parse(responseInfo.result).getAsJsonObject();

                            if (jsonObject.has("err_code")) {
                                err_code = jsonObject.get("err_code");
                                if (!err_code.getAsString().equals("0")) {
                                    if (err_code.getAsString().equals("30001")) {
                                        JsonElement err_dom = jsonObject.get("err_dom");
                                        if (err_dom.getAsString().equals("2")) {
                                            Intent intent = new Intent(activity, MainActivity.class);
                                            JsonElement shopId = jsonObject.get("err_msg");
                                            intent.putExtra("SHOP_ID", shopId.getAsString());
                                            startActivity(intent);
                                        } else if (err_dom.getAsString().equals("1")) {
                                        }
                                    }
                                }
                            }

                            // err_msg is shown as a toast whenever present, whatever the code.
                            if (jsonObject.has("err_msg")) {
                                ToastTools.showShort(jsonObject.get("err_msg").toString());
                            }
                        }
                        hideProgressDialog();
                    }

                    @Override
                    public void onFailure(HttpException error, String msg) {
                        hideProgressDialog();
                    }
                });
        return null;
    }

    /**
     * byte数组转换成bitmap
     *
     * @param b byte数组
     * @return bitmap
     */
    public Bitmap Bytes2Bimap(byte[] b) {
        // An empty array returns null without decoding; BitmapFactory also returns null when the
        // bytes are not a decodable image.
        if (b.length != 0) {
            return BitmapFactory.decodeByteArray(b, 0, b.length);
        } else {
            return null;
        }
    }

    /**
     * Null data leaves the views unchanged; otherwise Universal Image Loader loads the QR code and
     * avatar from URLs in the user object, and the nickname and store points are set as text.
     */
    protected void initView(PersonalCenterWdhykVo data) {

        if (data != null) {
            ImageLoader.getInstance().displayImage(data.getUser().getEwm(),
                    activity_personal_center_user_ewm);

            ImageLoader.getInstance().displayImage(data.getUser().getAvatar(),
                    activity_personal_center_avatar);

            activity_personal_center_nickname.setText(data.getUser().getNickname());
            activity_personal_center_xfmx.setText(data.getUser().getStore_point());
        }

    }

}
