/*
 * Runs a WeChat login for the store app and hands the user on to the main or binding screen. A
 * click on the WeChat button checks the network and authorizes through the ShareSDK Wechat
 * platform. Profile data comes either from an auth record already held or from the onComplete
 * callback. postWxInfo sends that data to create_user and, on err_code "0", chains into
 * weiXinLogin. weiXinLogin stores uid, ticket and store type in static Constant fields and shared
 * preferences, starts polling the callback URL, and then opens MainActivity or runs checkInvite.
 * The progress dialog and the disabled button mark a login in flight; most failure paths hide the
 * dialog and re-enable the button.
 */
package com.quaviren.dldp.activity;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.mob.tools.utils.UIHandler;
import com.quaviren.dldp.R;
import com.quaviren.dldp.activity.base.BABaseActivity;
import com.quaviren.dldp.application.MyApplication;
import com.quaviren.dldp.constants.Constant;
import com.quaviren.dldp.constants.MyCookieStore;
import com.quaviren.dldp.constants.ServiceUrlManager;
import com.quaviren.dldp.entity.LoginVo;
import com.quaviren.dldp.utils.Logs;
import com.quaviren.dldp.utils.NetUtils;
import com.quaviren.dldp.utils.SharedPreferenceUtil;
import com.quaviren.dldp.utils.ToastTools;
import com.quaviren.dldp.utils.UserManager;
import com.quaviren.dldp.utils.alert.MyDialog;
import com.quaviren.dldp.utils.service.APPRestClient;
import com.quaviren.dldp.utils.service.LoadUrlService;
import com.quaviren.dldp.utils.service.ResultManager;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.apache.http.cookie.Cookie;
import org.apache.http.impl.client.DefaultHttpClient;

/**
 * 登录界面
 */
public class LoginActivity extends BABaseActivity implements View.OnClickListener, Handler.Callback, PlatformActionListener {

    private static final String TAG = "LoginActivity";
    /**
     * These are the what codes for messages posted through UIHandler to handleMessage; cancel,
     * error and complete are the ones sent by the authorization callbacks in this class.
     */
    public static final int MSG_USERID_FOUND = 1; // 成功获取到用户openid后的消息
    public static final int MSG_LOGIN = 2; // 登录的消息
    public static final int MSG_AUTH_CANCEL = 3; // 授权取消的消息
    public static final int MSG_AUTH_ERROR = 4; // 授权错误的消息
    public static final int MSG_AUTH_COMPLETE = 5; // 授权完成的消息

    private TextView tv_version;
    private LinearLayout btn_wx_login;
    /**
     * One formatter is shared by every instance; it yields a 24-hour year-month-day
     * hour:minute:second string, which is written to startTime.
     */
    static SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * Overwritten at the start of each create_user and login request, so it holds the time of the
     * latest request.
     */
    public static String startTime = "";

    @Override
    protected int getContentLayout() {
        return R.layout.activity_login;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initGui() {


        tv_version = (TextView) findViewById(R.id.tv_version);
        // Shows the app version name from the application singleton.
        tv_version.setText(MyApplication.getInstance().getVersionName());

        btn_wx_login = (LinearLayout) findViewById(R.id.btn_wx_login);
    }

    @Override
    protected void initAction() {

        btn_wx_login.setOnClickListener(this);
    }

    @Override
    protected void onDestroy() {
        // 结束分享
        ShareSDK.stopSDK(this);
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.btn_wx_login:
                // The dialog is shown and the button disabled before the network check, so further
                // taps are ignored while a login runs; the offline branch undoes both.
                showProgressDialog();
                btn_wx_login.setEnabled(false);
                if (NetUtils.isConnected(activity)) {
                    // A new Wechat platform object is built on every click.
                    authorize(new Wechat(activity));
                } else {
                    hideProgressDialog();
                    btn_wx_login.setEnabled(true);
                    ToastTools.showShort("当前网络无连接，请检查网络重试");
                }
                break;

            default:
                break;
        }

    }


    private void authorize(Platform plat) {

        // 判断指定平台是否已经完成授权
        if (plat.isAuthValid()) {
            Log.e("LoginActivity WEIXIN", "微信已经授权");

            // The platform already holds a valid authorization, so the profile is read from its
            // local store and no WeChat screen is shown.
            String userId = plat.getDb().getUserId();
            String unionid = plat.getDb().get("unionid");
            String nickname = plat.getDb().getUserName();
            String avatar = plat.getDb().getUserIcon();
            String sex = plat.getDb().get("sex");
            String province = plat.getDb().get("province");
            String city = plat.getDb().get("city");
            // With an empty openid the code falls through to a fresh authorization below, with the
            // progress dialog still showing.
            if (!TextUtils.isEmpty(userId)) {

                Log.e("LoginActivity WEIXIN", "已经授权，发送登录接口------------------------\n" +
                        "openid:" + userId +
                        "\nunionid:" + unionid +
                        "\nnickname" + "=" + nickname +
                        "\navatar" + avatar +
                        "\n---------------------------");

                // Phone is always sent empty; the return skips the fresh authorization below.
                postWxInfo(userId, unionid, "", nickname, avatar, sex, province, city);

                return;
            }
        } else {
            // When no valid authorization exists, the dialog is hidden and the button re-enabled
            // before the WeChat screen opens; the outcome then arrives through onComplete, onError
            // or onCancel.
            hideProgressDialog();
            btn_wx_login.setEnabled(true);
        }
        // The listener must be set before showUser so the result is delivered to this activity's
        // callbacks.
        plat.setPlatformActionListener(this);


        // Clearing the stored account forces the user-info request below to go through a new
        // authorization.
        plat.removeAccount(true);


        plat.SSOSetting(true);

        // Requests the current user's profile; success reaches onComplete with action
        // ACTION_USER_INFOR.
        plat.showUser(null);

    }

    /**
     * <pre>
     * 平台有关授权:
     *  1.获取授权的结果
     *  2.授权成功，进入授权成功方法
     *
     * </pre>
     */
    @Override
    public void onComplete(Platform plat, int action, HashMap<String, Object> res) {

        Logs.e("LoginActivityWEIXIN", "授权成功进入回调方法");

        // Only the user-info action leads on to the server; other actions are ignored here.
        if (action == Platform.ACTION_USER_INFOR) {
            UIHandler.sendEmptyMessage(MSG_AUTH_COMPLETE, this);

            Log.e("LoginActivityWEIXIN", res.toString());
            // toString is called on each value, so openid, unionid, nickname, headimgurl, sex,
            // province and city must all be present in res.
            postWxInfo(res.get("openid").toString(), res.get("unionid").toString(), "", res.get("nickname").toString(), res.get("headimgurl").toString(), res.get("sex").toString(), res.get("province").toString(), res.get("city").toString());

        }
    }

    @Override
    public void onError(Platform plat, int action, Throwable t) {

        // On an error the dialog and button are reset and the account is removed, so the next tap
        // starts from a clean authorization.
        hideProgressDialog();
        btn_wx_login.setEnabled(true);
        plat.removeAccount(true);

        Logs.e("LoginActivityWEIXIN", "授权onError>>>platform:" + plat.getName() + ">>>action:" + action + ">>>t:" + t);


        // 授权错误的消息
        if (action == Platform.ACTION_USER_INFOR) {
            // The error message is sent only for the user-info action and is shown by
            // handleMessage.
            UIHandler.sendEmptyMessage(MSG_AUTH_ERROR, this);
        }
        t.printStackTrace();
    }

    @Override
    public void onCancel(Platform plat, int action) {
        // A cancel resets the screen the same way an error does.
        hideProgressDialog();
        btn_wx_login.setEnabled(true);
        plat.removeAccount(true);


        // 取消授权的消息
        if (action == Platform.ACTION_USER_INFOR) {
            // For the user-info action handleMessage then shows the auth-cancel toast.
            UIHandler.sendEmptyMessage(MSG_AUTH_CANCEL, this);
        }
    }


    /**
     * 区分是哪个方法发出的msg
     */
    @Override
    public boolean handleMessage(Message msg) {
        // Receives the codes posted through UIHandler; returning false reports the message as not
        // handled.
        switch (msg.what) {
            case MSG_LOGIN:
                Logs.i("WEIXIN", "MSG_LOGIN");
                break;
            case MSG_AUTH_CANCEL:
                hideProgressDialog();
                Toast.makeText(this, R.string.auth_cancel, Toast.LENGTH_SHORT).show();
                Logs.i("WEIXIN", "MSG_AUTH_CANCEL");
                break;
            case MSG_AUTH_ERROR:
                Toast.makeText(this, R.string.auth_error, Toast.LENGTH_SHORT).show();
                Logs.i("WEIXIN", "MSG_AUTH_ERROR");
                // On an auth error a dialog is shown whose Ok closes this activity, while Cancel
                // only dismisses the dialog.
                final MyDialog mDialog = new MyDialog(activity, R.style.MyDialog);
                mDialog.setTextTitle(getResString(R.string.dialog_wenxintishi));
                mDialog.setTextContent(getResString(R.string.dialog_ninshangweianzhuangweixin));
                mDialog.setOnResultListener(new MyDialog.OnResultListener() {

                    @Override
                    public void Ok() {
                        finish();
                    }

                    @Override
                    public void Cancel() {
                        mDialog.dismiss();
                    }
                });
                mDialog.setOnlyOk(true);
                mDialog.show();
                break;
            case MSG_AUTH_COMPLETE:
                Logs.i("WEIXIN", "MSG_AUTH_COMPLETE");
                break;
        }
        return false;
    }

    public void postWxInfo(final String openId, String union_id, String phone, final String nickname, final String avatar, final String sex, final String province, final String city) {

        // Records the request time and stores the identity in static Constant fields for use
        // elsewhere in the app.
        startTime = df.format(new Date());

        // union_id is kept only in Constant, because weiXinLogin is not passed it.
        Constant.union_id = union_id;
        Constant.openid = openId;
        Constant.sex = sex;

        RequestParams params = new RequestParams();
        params.addBodyParameter("store_id", Constant.StoreId);
        params.addBodyParameter("openid", openId);
        params.addBodyParameter("union_id", union_id);
        params.addBodyParameter("phone", phone);
        params.addBodyParameter("nickname", nickname);
        params.addBodyParameter("avatar", avatar);
        params.addBodyParameter("sex", sex);
        params.addBodyParameter("province", province);
        params.addBodyParameter("city", city);


        APPRestClient client = new APPRestClient();
        client.getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.create_user, params, new RequestCallBack<String>() {

            @Override
            public void onStart() {

            }

            @Override
            public void onLoading(long total, long current, boolean isUploading) {


            }

            @Override
            public void onSuccess(ResponseInfo<String> ri) {
                String result = ri.result;
                // The substring test keeps bodies that are not JSON error objects from reaching
                // the parser; such bodies are shown raw at the else branch.
                if (result.contains("err_code")) {
                    JsonParser parser = new JsonParser();
                    JsonObject jsonObject = parser.parse(result).getAsJsonObject();
                    Log.e("LoginActivity", ":create_user>>>" + jsonObject);
                    if (jsonObject.has("err_code")) {

                        // Compared as a string, so both a JSON number 0 and the string "0" count
                        // as success, since getAsString on the number 0 returns "0".
                        if (jsonObject.get("err_code").getAsString().equals("0")) {

                            // Creating the user succeeded, so the flow continues with the actual
                            // login request; the dialog stays up.
                            weiXinLogin(openId, nickname, avatar, sex, province, city);

                        } else {
                            hideProgressDialog();
                            LoginActivity.this.btn_wx_login.setEnabled(true);
                            // On failure err_msg is read as a string and shown as a toast; without
                            // it the whole JSON object is shown.
                            if (jsonObject.has("err_msg")) {
                                JsonElement err_msg = jsonObject.get("err_msg");
                                if (err_msg != null) {
                                    ToastTools.showShort(err_msg.getAsString());
                                }
                            } else {
                                ToastTools.showShort(jsonObject.toString());
                            }
                        }
                    }
                } else {
                    LoginActivity.this.hideProgressDialog();
                    LoginActivity.this.btn_wx_login.setEnabled(true);
                    ToastTools.showShort(result);
                }
            }

            @Override
            public void onFailure(HttpException e, String msg) {
                // Network failure shows the library's message and lets the user tap again.
                hideProgressDialog();
                LoginActivity.this.btn_wx_login.setEnabled(true);
                ToastTools.showShort(msg);
            }
        });


    }


    public void weiXinLogin(final String openId, final String nickname, final String avatar, final String sex, final String province, final String city) {

        // The login request refreshes startTime and the static openid and sex before sending.
        startTime = df.format(new Date());


        Constant.openid = openId;
        Constant.sex = sex;
        RequestParams params = new RequestParams();
        params.addBodyParameter("openid", openId);
        params.addBodyParameter("store_id", Constant.StoreId);
        // The login call identifies the client with platform "android" and apptype "1" alongside
        // openid and store_id.
        params.addBodyParameter("platform", "android");
        params.addBodyParameter("apptype", "1");

        APPRestClient client = new APPRestClient();
        client.getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.LOGIN, params, new RequestCallBack<String>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onLoading(long total, long current, boolean isUploading) {
            }

            @Override
            public void onSuccess(ResponseInfo<String> ri) {

                // On any response the dialog is hidden first; the button stays disabled on the
                // success path, which leaves this screen.
                LoginActivity.this.hideProgressDialog();
                String result = ri.result;
                Log.e("LoginActivity", "微信登录接口返回");
                if (result.contains("err_code")) {
                    JsonParser parser = new JsonParser();
                    JsonObject jsonObject = parser.parse(result).getAsJsonObject();
                    Log.e("LoginActivity", "err_code:" + jsonObject.get("err_code"));
                    if (jsonObject.has("err_code")) {
                        if (jsonObject.get("err_code").getAsString().equals("0")) {

                            // On success err_msg is an object that carries uid and url; on failure
                            // it is a plain string, read at the else-if below.
                            if (!(jsonObject.get("err_msg").getAsJsonObject().get("uid") == null)) {
                                Log.e("LoginActivity", "uid: ::::" + jsonObject.get("err_msg").getAsJsonObject().get("uid").getAsString());
                                // The uid goes into Constant.uid, Constant.user_id and the "UID"
                                // preference.
                                Constant.uid = jsonObject.get("err_msg").getAsJsonObject().get("uid").getAsString();
                                SharedPreferenceUtil.setInfoToShared("UID",jsonObject.get("err_msg").getAsJsonObject().get("uid").getAsString());
                                Constant.user_id = Constant.uid;
                            }
                            ResultManager<LoginVo> resultManager = new ResultManager<LoginVo>();
                            // ResultManager parses the same body into LoginVo entries; the steps
                            // below run only if the first entry exists and is not null.
                            List<LoginVo> loginVo = resultManager.resolveEntity(LoginVo.class, ri.result, "微信登录接口");

                            if (loginVo != null && loginVo.size() > 0 && loginVo.get(0) != null) {

                                // toString on a JSON string keeps its quotes, so the JSON value
                                // "abc" becomes the text "abc" with quotes, and the replace turns
                                // it into abc. It must be set before pollCallBackUrl, because the
                                // service reads this field.
                                MyCookieStore.callBackUrl = jsonObject.get("err_msg").getAsJsonObject().get("url").toString().replace("\"", "");
                                pollCallBackUrl();
                                Log.e("LoginActivity", "url:" + MyCookieStore.callBackUrl);
                                if (loginVo.get(0).getSms_sdk_id() != null) {
                                    Constant.IMAppID = loginVo.get(0).getSms_sdk_id();
                                }

                                // The ticket, store id, store type and gift flag are saved only
                                // when a ticket was returned.
                                if (loginVo.get(0).getTicket() != null) {
                                    Constant.ticket = loginVo.get(0).getTicket();
                                    Log.e("LoginActivity", "ticket saved");
                                    SharedPreferenceUtil.setInfoToShared("ticket",Constant.ticket);
                                    // SplashActivity 凭 ticket 和 store_id 在下次启动时恢复登录
                                    SharedPreferenceUtil.setInfoToShared("store_id", Constant.StoreId);
                                    Constant.storeType = loginVo.get(0).getStore_type();
                                    SharedPreferenceUtil.setIntToShared("storetype", Constant.storeType);
                                    // Store type 2 gives is_gift 1; any other value, such as 1,
                                    // gives is_gift 0.
                                    Constant.is_gift = Constant.storeType == 2 ? 1 : 0;
                                    SharedPreferenceUtil.setIntToShared("is_gift", Constant.is_gift);
                                }

                                // When invitations are required, checkInvite decides the next
                                // screen instead of going straight to MainActivity.
                                if (Constant.need_invite) {
                                    checkInvite(openId);
                                } else {

                                    // Marks the user as logged in and not a tourist, then replaces
                                    // this screen with MainActivity.
                                    Constant.isLogin = true;
                                    Constant.isTourist = false;
                                    Intent intent = new Intent(activity, MainActivity.class);
                                    startActivity(intent);
                                    finish();

                                }
                            } else {
                                // No usable LoginVo was returned, so only the button is
                                // re-enabled; the user sees no message.
                                LoginActivity.this.btn_wx_login.setEnabled(true);
                            }
                        } else if (jsonObject.has("err_msg")) {
                            LoginActivity.this.btn_wx_login.setEnabled(true);
                            // A failed login shows the server's err_msg string.
                            String err_msg = jsonObject.get("err_msg").getAsString();
                            if (err_msg != null) {
                                ToastTools.showShort(err_msg);
                            }

                        }
                    }

                }


            }

            @Override
            public void onFailure(HttpException e, String msg) {
                // A login network failure resets the dialog and button without showing a message.
                LoginActivity.this.hideProgressDialog();
                LoginActivity.this.btn_wx_login.setEnabled(true);

            }
        });


    }

    /**
     * 绑定 LoadUrlService，由它每 10 秒请求一次 MyCookieStore.callBackUrl
     */
    private void pollCallBackUrl() {
        // The service is bound through the application context so the binding is not tied to this
        // activity. The connection object is not kept, so it is not unbound here. On connect,
        // MyMethod is called on the service.
        getApplicationContext().bindService(new Intent(getApplicationContext(), LoadUrlService.class), new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                ((LoadUrlService.MyBinder) service).getService().MyMethod();
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
            }
        }, Context.BIND_AUTO_CREATE);
    }

    public void checkInvite(String openId) {
        // Unlike the other requests, the parameters here start from APPRestClient.getRequestParams
        // rather than an empty RequestParams.
        RequestParams params = APPRestClient.getRequestParams();
        params.addBodyParameter("store_id", Constant.StoreId);
        params.addBodyParameter("openid", openId);
        Log.e("判断是否需要邀请码", "StoreId: " + Constant.StoreId);

        APPRestClient client = new APPRestClient();
        client.getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.check_fan, params, new RequestCallBack<String>() {
            @Override
            public void onLoading(long total, long current, boolean isUploading) {
            }

            @Override
            public void onStart() {
            }

            @Override
            public void onFailure(HttpException e, String msg) {
                // A failure to check the invitation resets the dialog and button.
                LoginActivity.this.hideProgressDialog();
                LoginActivity.this.btn_wx_login.setEnabled(true);
            }

            @Override
            public void onSuccess(ResponseInfo<String> ri) {

                String result = ri.result;
                Log.e("LoginActivity", "判断是否需要邀请码:" + result);

                JsonParser parser = new JsonParser();
                JsonObject jsonObject = parser.parse(result).getAsJsonObject();

                // The body must be a JSON object with an err_code field; it is switched on as a
                // string.
                String err_code = jsonObject.get("err_code").getAsString();
                switch (err_code) {
                    // Code "0" means a binding step is needed: isLogin stays false and
                    // BindingActivity opens, with this activity left on the back stack.
                    case "0":
                        Constant.isLogin = false;
                        Intent intent = new Intent(activity, BindingActivity.class);
                        startActivity(intent);
                        break;
                    case "1009":
                        // Code "1009" is treated as already bound, so the user is logged in and
                        // MainActivity replaces this screen.
                        Constant.isLogin = true;
                        Constant.isTourist = false;
                        Intent intent2 = new Intent(activity, MainActivity.class);
                        startActivity(intent2);
                        finish();
                        break;

                    default:
                        // Any other code shows the server's err_msg string.
                        ToastTools.showShort(jsonObject.get("err_msg").getAsString());
                        break;
                }
                // The dialog and button are reset after every handled code, including the ones
                // that open another screen.
                LoginActivity.this.hideProgressDialog();
                LoginActivity.this.btn_wx_login.setEnabled(true);

            }

        });
    }

    /**
     * Copies the cookies held by the HTTP client into UserManager and MyCookieStore.
     */
    public void saveCookie() {
        Logs.e(TAG, "保存cookie");
        // The client from APPRestClient must be a DefaultHttpClient, or this cast throws.
        DefaultHttpClient defaultHttpClient = (DefaultHttpClient) new APPRestClient().getHttpClient().getHttpClient();

        List<Cookie> cookies = defaultHttpClient.getCookieStore().getCookies();
        // UserManager receives the list before the null check, so it may be given null.
        UserManager.getInstance().setCookies(cookies);
        if (cookies != null) {
            // Each pass overwrites the same static fields, so MyCookieStore.cookie ends as the
            // last cookie in the list; with an empty list neither field changes.
            for (Cookie cookie : cookies) {
                Logs.e(TAG, "JSSIONID;domain=" + cookie.getDomain());
                MyCookieStore.cookie = cookie;
                MyCookieStore.cookieStore = ((DefaultHttpClient) new APPRestClient().getHttpClient().getHttpClient()).getCookieStore();
            }
        }

    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back sends the whole task to the background instead of closing the login screen, and
        // true consumes the key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            moveTaskToBack(false);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
