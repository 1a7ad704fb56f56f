/*
 * Binds a phone number to the account that just signed in through the openid flow. Asking for a
 * code first checks the number's length and then, once the server accepts, locks the request
 * button for 60 seconds. Confirming sends phone and code with Constant.openid and
 * Constant.bindWxCode through UserController. On success it updates Constant and shared
 * preferences, marks the user as logged in and not a tourist, and opens the home page; on failure
 * it only shows the server's message.
 */
package com.quaviren.dldp.activity;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.quaviren.dldp.R;
import com.quaviren.dldp.activity.base.BABaseActivity;
import com.quaviren.dldp.constants.Constant;
import com.quaviren.dldp.controller.IServiece;
import com.quaviren.dldp.controller.PublicController;
import com.quaviren.dldp.controller.UserController;
import com.quaviren.dldp.utils.SharedPreferenceUtil;
import com.quaviren.dldp.utils.ToastTools;

/**
 * 微信登录后绑定手机号：手机号 + 短信验证码，提交 bind_wx_info（带微信 openid 与授权 code），成功后进入首页
 */
public class BindingActivity extends BABaseActivity implements View.OnClickListener {

    private LinearLayout webview_title_leftLin;
    private TextView webview_title_text;
    private EditText et_binding_phone;
    private EditText et_binding_code;
    private Button btn_binding_get_code;
    private Button btn_binding_confirm;

    private PublicController controller;
    private UserController userController;
    /**
     * Set only after a code request succeeds; it stays null until then, which is why onDestroy
     * checks it.
     */
    private CountDownTimer countDownTimer;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_binding;
    }

    @Override
    protected void initGui() {
        webview_title_leftLin = (LinearLayout) findViewById(R.id.webview_title_leftLin);
        webview_title_text = (TextView) findViewById(R.id.webview_title_text);
        et_binding_phone = (EditText) findViewById(R.id.et_binding_phone);
        et_binding_code = (EditText) findViewById(R.id.et_binding_code);
        btn_binding_get_code = (Button) findViewById(R.id.btn_binding_get_code);
        btn_binding_confirm = (Button) findViewById(R.id.btn_binding_confirm);
        btn_binding_confirm.setBackgroundColor(Constant.getMaincolor());
    }

    @Override
    protected void initData() {
        webview_title_text.setText("绑定手机号");
        controller = new PublicController();
        userController = new UserController();
    }

    @Override
    protected void initAction() {
        webview_title_leftLin.setOnClickListener(this);
        btn_binding_get_code.setOnClickListener(this);
        btn_binding_confirm.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.webview_title_leftLin) {
            onBackPressed();
        } else if (id == R.id.btn_binding_get_code) {
            // Only the length is checked, after trimming, so any 11 characters pass, e.g.
            // "1380013800a".
            if (et_binding_phone.getText().toString().trim().length() != 11) {
                ToastTools.showShort("请正确填写手机号");
                return;
            }
            getCode();
        } else if (id == R.id.btn_binding_confirm) {
            // The length check is repeated on confirm, so a number edited after the code request
            // is still checked.
            if (et_binding_phone.getText().toString().trim().length() != 11) {
                ToastTools.showShort("请正确填写手机号");
                return;
            }
            if (et_binding_code.getText().toString().trim().length() == 0) {
                ToastTools.showShort("请填写验证码");
                return;
            }
            bind();
        }
    }

    private void getCode() {
        showProgressDialog();
        controller.getSmsCode(et_binding_phone.getText().toString().trim(), new IServiece.IString() {
            @Override
            public void success(String msg) {
                hideProgressDialog();
                // The lock starts only after the server accepts, so a failed request can be
                // retried at once.
                startCount();
                ToastTools.showShort(msg);
            }

            @Override
            public void faied(String msg) {
                hideProgressDialog();
                ToastTools.showShort(msg);
            }
        });
    }

    /**
     * 60 秒内不能再次获取验证码
     */
    private void startCount() {
        btn_binding_get_code.setEnabled(false);
        // Sixty seconds in one-second ticks. The label shows whole seconds by integer division,
        // e.g. 45500 ms remaining shows "45秒". The button stays disabled, so a second timer cannot
        // start while this one runs.
        countDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                btn_binding_get_code.setText(millisUntilFinished / 1000 + "秒");
            }

            @Override
            public void onFinish() {
                btn_binding_get_code.setEnabled(true);
                btn_binding_get_code.setText("获取验证码");
            }
        }.start();
    }

    /**
     * 绑定：phone、code（短信验证码）、openid、wx_code（微信授权 code）；成功时 err_msg 里如有 ticket / uid 则保存
     */
    private void bind() {
        // Captured so the callback stores the number that was submitted, even if the field changes
        // while the request runs.
        final String phone = et_binding_phone.getText().toString().trim();
        showProgressDialog();
        userController.bindWxInfo(phone, et_binding_code.getText().toString().trim(), Constant.openid, Constant.bindWxCode,
                new IServiece.IJson() {
                    @Override
                    public void success(JsonObject data) {
                        hideProgressDialog();
                        // Each key is stored only when it is present and not JSON null. A reply
                        // without a ticket therefore leaves Constant.ticket as it was.
                        if (data.has("ticket") && !data.get("ticket").isJsonNull()) {
                            Constant.ticket = data.get("ticket").getAsString();
                            SharedPreferenceUtil.setInfoToShared("ticket", Constant.ticket);
                            // store_id is saved together with the ticket, taken from
                            // Constant.StoreId.
                            SharedPreferenceUtil.setInfoToShared("store_id", Constant.StoreId);
                        }
                        if (data.has("uid") && !data.get("uid").isJsonNull()) {
                            Constant.uid = data.get("uid").getAsString();
                            SharedPreferenceUtil.setInfoToShared("UID", Constant.uid);
                            // user_id mirrors uid.
                            Constant.user_id = Constant.uid;
                        }
                        // The user name, the login flags and the navigation run whether or not a
                        // ticket or uid came back.
                        SharedPreferenceUtil.setInfoToShared("USER_NAME", phone);
                        Constant.isLogin = true;
                        Constant.isTourist = false;
                        display.goHomePage();
                        // Finishing after opening the home page takes this screen off the back
                        // stack.
                        finish();
                    }

                    @Override
                    public void faied(String msg) {
                        hideProgressDialog();
                        ToastTools.showShort(msg);
                    }
                });
    }

    @Override
    protected void onDestroy() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }
}
