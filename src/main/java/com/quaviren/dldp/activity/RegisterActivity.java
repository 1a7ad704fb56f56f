/*
 * Drives a phone-number sign-in screen: the user requests an SMS code, types it and logs in
 * through PublicController. The returned ticket, store type, gift flag and user id are then
 * written both to shared preferences and to static Constant fields. On start the screen loads the
 * store logo and, as a separate request, the agreement entries that the two rule links open in
 * WebViewActivity. A successful code request starts a Timer task that counts the code button down
 * from 60 and re-enables it at zero, and onDestroy cancels that Timer. The tourist link clears the
 * ticket and enters MainActivity without logging in.
 */
package com.quaviren.dldp.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.quaviren.dldp.R;
import com.quaviren.dldp.activity.base.BABaseActivity;
import com.quaviren.dldp.constants.Constant;
import com.quaviren.dldp.constants.ServiceUrlManager;
import com.quaviren.dldp.controller.IServiece;
import com.quaviren.dldp.controller.PublicController;
import com.quaviren.dldp.entity.LoginBean;
import com.quaviren.dldp.entity.LoginConfig;
import com.quaviren.dldp.model.AgreementModel;
import com.quaviren.dldp.utils.CircularImage;
import com.quaviren.dldp.utils.NetUtils;
import com.quaviren.dldp.utils.SharedPreferenceUtil;
import com.quaviren.dldp.utils.ToastTools;
import com.quaviren.dldp.utils.service.APPRestClient;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class RegisterActivity extends BABaseActivity {

    @BindView(R.id.iv_register_store_icon)
    CircularImage ivRegisterStoreIcon;
    @BindView(R.id.btn_new_login)
    Button btn_new_login;
    @BindView(R.id.et_login_phone)
    EditText et_login_phone;
    @BindView(R.id.et_login_store_id)
    TextView et_login_store_id;
    @BindView(R.id.et_registerCode)
    EditText etRegisterCode;
    @BindView(R.id.btn_getCode)
    TextView btnGetCode;
    @BindView(R.id.ll_msgCode)
    LinearLayout llMsgCode;
    @BindView(R.id.register_rel)
    LinearLayout registerRel;
    @BindView(R.id.btn_register_wxlogin)
    LinearLayout btnRegisterWxlogin;
    @BindView(R.id.tv_tourist)
    TextView tvTourist;
    private PublicController controller;

    /**
     * Shared by startCount and MyTimerTask. The task cancels and nulls it when the count ends, and
     * startCount then builds a new one, because a cancelled java.util.Timer cannot accept new
     * tasks.
     */
    Timer timer = new Timer();// 计时器
    /**
     * Only one countdown task is held at a time; startCount cancels any previous task before
     * scheduling a fresh count of 60.
     */
    private MyTimerTask task = null;
    /**
     * Filled asynchronously by initAgreement. It stays null if the request fails or the JSON
     * cannot be parsed, and ruleOpen then does nothing.
     */
    private AgreementModel agreementModel;

    @Override
    protected void initGui() {
        controller = new PublicController();
        // The store-id field is shown only when Constant.isDebug is true; initData fills it in
        // either case.
        et_login_store_id.setVisibility(Constant.isDebug ? View.VISIBLE : View.GONE);
    }


    @Override
    protected void initData() {
        et_login_store_id.setText(Constant.StoreId);
        getConfig();
    }

    @Override
    protected void initAction() {
        initAgreement();
    }

    /**
     * Posts the store id to the agreement endpoint and keeps the parsed model for ruleOpen. The
     * failure callback is empty, so after a failed request the rule links stay without effect.
     */
    private void initAgreement() {
        RequestParams params = new RequestParams();
        params.addBodyParameter("store_id", Constant.StoreId);
        new APPRestClient().getHttpClient()
                .send(HttpRequest.HttpMethod.POST, ServiceUrlManager.GET_AGREEMENT,
                        params, new RequestCallBack<String>() {
                            @Override
                            public void onSuccess(ResponseInfo<String> responseInfo) {
                                try {
                                    Gson gson = new Gson();
                                    // A parse exception is caught and printed, leaving
                                    // agreementModel as it was.
                                    agreementModel = gson.fromJson(responseInfo.result, AgreementModel.class);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onFailure(HttpException e, String s) {
                            }
                        });
    }

    /**
     * The progress dialog covers the login-config request and is hidden on both outcomes before
     * the result is used.
     */
    private void getConfig() {
        showProgressDialog();
        controller.getLoginConfig(new IServiece.ILoginConfig() {
            @Override
            public void onFailure(String message) {
                hideProgressDialog();
                ToastTools.showShort(message);
            }

            @Override
            public void onSuccess(LoginConfig bean) {
                hideProgressDialog();
                // The logo loads only when the config and its logo are present and the activity is
                // still alive, since Glide rejects loads started for a destroyed activity. The
                // placeholder and the error image are the same empty drawable.
                if (bean != null && bean.getLogo() != null && !isDestroyed()) {
                    Glide.with(activity).load(bean.getLogo())
                            .placeholder(R.drawable.empty_default)
                            .error(R.drawable.empty_default)
                            .into(ivRegisterStoreIcon);
                }
            }
        });
    }

    /**
     * Sends the trimmed phone and code. onViewClicked has already checked that neither is empty
     * and that the network is connected.
     */
    private void login() {
        String phone = et_login_phone.getText().toString().trim();
        String code = etRegisterCode.getText().toString().trim();
        showProgressDialog();
        controller.newlogin(phone, code, new IServiece.ILogin() {
            @Override
            public void onFailure(String message) {
                hideProgressDialog();
                ToastTools.showShort(message);
            }

            @Override
            public void onSuccess(LoginBean bean) {
                hideProgressDialog();
                if (bean != null) {
                    // A response without a ticket is treated as a failure: nothing is stored and
                    // only a toast is shown.
                    if (bean.getTicket() != null) {
                        SharedPreferenceUtil.setInfoToShared("ticket", bean.getTicket());
                        SharedPreferenceUtil.setInfoToShared("store_id", Constant.StoreId);
                        Constant.ticket = bean.getTicket();
                        Constant.storeType = bean.getStore_type();
                        SharedPreferenceUtil.setInfoToShared("USER_NAME", et_login_phone.getText().toString().trim());
                        SharedPreferenceUtil.setIntToShared("storetype", bean.getStore_type());
                        // The gift flag is derived from the store type. Type 2 gives is_gift 1,
                        // and any other type, such as 1, gives 0. The flag is kept in Constant and
                        // also persisted as an int.
                        Constant.is_gift = Constant.storeType == 2 ? 1 : 0;
                        SharedPreferenceUtil.setIntToShared("is_gift", Constant.is_gift);
                        // A missing uid is stored as an empty string, both in preferences and in
                        // Constant.user_id, so later reads get "" instead of null.
                        SharedPreferenceUtil.setInfoToShared("UID", bean.getUid() == null ? "" : bean.getUid());
                        Constant.user_id = bean.getUid() == null ? "" : bean.getUid();
                        // The value "1" sends the user to invite-code entry without setting
                        // isLogin. Any other value marks the session as logged in and not a
                        // tourist, then opens the home page.
                        if (bean.getIs_need_invite_code().equals("1")) {
                            // 注册流程
                            display.goInviteCode();
                        } else {
                            // 非注册 进入首页
                            Constant.isLogin = true;
                            Constant.isTourist = false;
                            display.goHomePage();
                        }
                    } else {
                        ToastTools.showShort("返回ticket为空");
                    }
                }

            }
        });
    }

    /**
     * Maps the invite-check reply string. "1009" marks the user logged in, opens the home page and
     * finishes this screen. "0" opens invite-code entry. Any other string is shown as a toast.
     */
    private void checkInvite() {
        controller.checkInvite(new IServiece.IString() {
            @Override
            public void success(String data) {
                hideProgressDialog();
                switch (data) {
                    case "1009":
                        Constant.isLogin = true;
                        display.goHomePage();
                        finish();
                        break;
                    case "0":
                        display.goInviteCode();
                        break;
                    default:
                        ToastTools.showShort(data);
                }
            }

            @Override
            public void faied(String message) {
                hideProgressDialog();
                ToastTools.showShort(message);
            }
        });
    }

    /**
     * On success the code button is disabled and greyed before the countdown starts, so no second
     * code can be requested until the count reaches zero.
     */
    private void getCode() {
        String phone = et_login_phone.getText().toString().trim();
        showProgressDialog();
        controller.getSmsCode(phone, new IServiece.IString() {
            @Override
            public void success(String data) {
                hideProgressDialog();
                btnGetCode.setEnabled(false);
                btnGetCode.setTextColor(activity.getResources().getColor(R.color.gray_bg));
                startCount();
                ToastTools.showShort(data);
            }

            @Override
            public void faied(String message) {
                hideProgressDialog();
                ToastTools.showShort(message);
            }
        });
    }


    /**
     * One handler serves all six views that the binding class wires to it.
     */
    @OnClick({R.id.btn_getCode, R.id.btn_new_login, R.id.btn_register_wxlogin, R.id.tv_tourist, R.id.tv_personal_rule, R.id.tv_personal_rule2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_new_login:
                // The code is checked before the phone, so when both are empty the user sees only
                // the code prompt.
                if (etRegisterCode.getText().toString().trim().length() == 0) {
                    ToastTools.showShort("请填写验证码");
                    return;
                }
                if (et_login_phone.getText().toString().trim().length() == 0) {
                    ToastTools.showShort("请填写手机号");
                    return;
                }
                if (NetUtils.isConnected(activity))
                    login();
                else {
                    ToastTools.showShort("当前网络无连接，请检查网络重试");
                }
                break;
            case R.id.btn_getCode:
                // A code request needs exactly 11 characters after trimming, while login only
                // requires the phone to be non-empty.
                if (et_login_phone.getText().toString().trim().length() != 11) {
                    ToastTools.showShort("请正确手填写机号");
                    return;
                }
                getCode();
                break;
            case R.id.tv_tourist:
                // Tourist entry clears the ticket and finishes this screen, so pressing back from
                // MainActivity does not return here.
                Constant.ticket = "";
                Constant.isTourist = true;
                startActivity(new Intent(this, MainActivity.class));
                finish();
                break;
            case R.id.btn_register_wxlogin:
                startActivity(new Intent(this, LoginActivity.class));
                break;
            case R.id.tv_personal_rule:
                ruleOpen(1);
                break;
            case R.id.tv_personal_rule2:
                ruleOpen(2);
                break;
        }
    }


    /**
     * Type 1 opens the first agreement entry and type 2 the second, each passing the entry's
     * content as URL, its name as TITLE and "1" as AGREE. Any exception thrown while building the
     * intent is swallowed, and the click then has no effect.
     */
    private void ruleOpen(int type) {
        try {
            if (agreementModel != null) {

                List<AgreementModel.ErrMsgBean> err_msg = agreementModel.getErr_msg();
                if (err_msg != null && err_msg.size() > 0) {
                    if (type == 1) {
                        Intent intent = new Intent(this, WebViewActivity.class);
                        intent.putExtra("AGREE", "1");
                        intent.putExtra("URL", err_msg.get(0).getContent());
                        intent.putExtra("TITLE", err_msg.get(0).getName());
                        startActivity(intent);
                    } else if (type == 2) {
                        Intent intent = new Intent(this, WebViewActivity.class);
                        intent.putExtra("AGREE", "1");
                        intent.putExtra("URL", err_msg.get(1).getContent());
                        intent.putExtra("TITLE", err_msg.get(1).getName());
                        startActivity(intent);
                    }

                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * Called only from getCode's success path.
     */
    private void startCount() {
        if (timer == null)
            timer = new Timer();
        if (task != null) {
            task.cancel();
            task = null;
        }
        task = new MyTimerTask();
        // The first tick comes after one second and later ticks follow each second, so a full
        // count takes about 60 seconds.
        timer.schedule(task, 1000, 1000);// 等待时间一秒，停顿时间一秒
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_register;
    }

    @Override
    protected void onDestroy() {
        // Cancels pending countdown ticks so none post to a finished activity. The field is null
        // once a countdown has completed, hence the check.
        if (timer != null)
            timer.cancel();
        super.onDestroy();
    }


    /**
     * Starts at 60. Each tick hops to the UI thread because TimerTask runs on the Timer's own
     * thread. Example: the first tick shows "59s"; the 60th tick reaches 0, then restores the
     * plain label, the blue colour and the enabled state.
     */
    private class MyTimerTask extends TimerTask {
        int recLen = 60;

        @Override
        public void run() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The decrement happens inside the UI-thread runnable, so ticks update the
                    // count in order on a single thread.
                    recLen--;
                    btnGetCode.setText("获取验证码（" + recLen + "s）");
                    if (recLen == 0) {
                        // Cancelling the whole Timer stops this task too. Nulling the field makes
                        // the next startCount create a new Timer.
                        timer.cancel();
                        // 将Timer置null
                        timer = null;
                        btnGetCode.setText("获取验证码");
                        btnGetCode.setTextColor(activity.getResources().getColor(R.color.blue));
                        btnGetCode.setEnabled(true);
                    }
                }
            });
        }
    }
}
