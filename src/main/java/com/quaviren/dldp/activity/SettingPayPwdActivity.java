package com.quaviren.dldp.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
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
import com.quaviren.dldp.application.MyApplication;
import com.quaviren.dldp.constants.Constant;
import com.quaviren.dldp.constants.ServiceUrlManager;
import com.quaviren.dldp.utils.Logs;
import com.quaviren.dldp.utils.ToastTools;
import com.quaviren.dldp.utils.service.APPRestClient;

/**
 * 设置余额支付密码（6 位数字，输入两次），set_balance_pay_pwd
 */
@Route(path = "/app/SettingPayPwdActivity")
public class SettingPayPwdActivity extends BABaseActivity implements View.OnClickListener {

    private static final int PWD_LENGTH = 6;

    private LinearLayout webview_title_leftLin;
    private TextView webview_title_text;
    private EditText et_pay_pwd;
    private EditText et_pay_pwd_again;
    private Button btn_pay_pwd_confirm;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_setting_pay_pwd;
    }

    @Override
    protected void initGui() {
        webview_title_leftLin = (LinearLayout) findViewById(R.id.webview_title_leftLin);
        webview_title_text = (TextView) findViewById(R.id.webview_title_text);
        et_pay_pwd = (EditText) findViewById(R.id.et_pay_pwd);
        et_pay_pwd_again = (EditText) findViewById(R.id.et_pay_pwd_again);
        btn_pay_pwd_confirm = (Button) findViewById(R.id.btn_pay_pwd_confirm);
        btn_pay_pwd_confirm.setBackgroundColor(Constant.getMaincolor());
    }

    @Override
    protected void initData() {
        webview_title_text.setText("设置支付密码");
    }

    @Override
    protected void initAction() {
        webview_title_leftLin.setOnClickListener(this);
        btn_pay_pwd_confirm.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.webview_title_leftLin) {
            onBackPressed();
        } else if (id == R.id.btn_pay_pwd_confirm) {
            String pwd = et_pay_pwd.getText().toString();
            String again = et_pay_pwd_again.getText().toString();
            if (pwd.length() != PWD_LENGTH) {
                ToastTools.showShort("请输入6位数字支付密码");
                return;
            }
            if (!pwd.equals(again)) {
                ToastTools.showShort("两次输入的密码不一致");
                return;
            }
            setPayPwd(pwd, again);
        }
    }

    /**
     * password、re_password；err_code 0 为设置成功
     */
    private void setPayPwd(String pwd, String again) {
        RequestParams params = APPRestClient.getRequestParams();
        params.addBodyParameter("password", pwd);
        params.addBodyParameter("re_password", again);
        new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.set_balance_pay_pwd, params, new RequestCallBack<String>() {
            @Override
            public void onStart() {
                showProgressDialog();
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                hideProgressDialog();
                String result = responseInfo.result;
                Logs.e(TAG, "设置支付密码: " + result);
                if (result == null || !result.contains("err_code")) {
                    return;
                }
                JsonObject object = new JsonParser().parse(result).getAsJsonObject();
                String errCode = object.get("err_code").getAsString();
                JsonElement errMsg = object.get("err_msg");
                if ("0".equals(errCode)) {
                    ToastTools.showShort("支付密码设置成功");
                    finish();
                } else if ("10000".equals(errCode) || "20000".equals(errCode)) {
                    MyApplication.goLogin();
                } else if (errMsg != null && !errMsg.isJsonNull()) {
                    ToastTools.showShort(errMsg.isJsonPrimitive() ? errMsg.getAsString() : errMsg.toString());
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                hideProgressDialog();
                ToastTools.showShort(s);
            }
        });
    }
}
