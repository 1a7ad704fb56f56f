package com.quaviren.dldp.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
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
import com.quaviren.dldp.application.MyApplication;
import com.quaviren.dldp.constants.Constant;
import com.quaviren.dldp.constants.ServiceUrlManager;
import com.quaviren.dldp.utils.Logs;
import com.quaviren.dldp.utils.ToastTools;
import com.quaviren.dldp.utils.service.APPRestClient;

/**
 * 新用户填写邀请码（check_invite_code），通过后进入首页
 */
public class InviteCodeActivity extends BABaseActivity implements View.OnClickListener {

    private LinearLayout webview_title_leftLin;
    private TextView webview_title_text;
    private EditText et_invite_code;
    private Button btn_invite_confirm;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_invite_code;
    }

    @Override
    protected void initGui() {
        webview_title_leftLin = (LinearLayout) findViewById(R.id.webview_title_leftLin);
        webview_title_text = (TextView) findViewById(R.id.webview_title_text);
        et_invite_code = (EditText) findViewById(R.id.et_invite_code);
        btn_invite_confirm = (Button) findViewById(R.id.btn_invite_confirm);
        btn_invite_confirm.setBackgroundColor(Constant.getMaincolor());
    }

    @Override
    protected void initData() {
        webview_title_text.setText("填写邀请码");
    }

    @Override
    protected void initAction() {
        webview_title_leftLin.setOnClickListener(this);
        btn_invite_confirm.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.webview_title_leftLin) {
            onBackPressed();
        } else if (id == R.id.btn_invite_confirm) {
            String code = et_invite_code.getText().toString().trim();
            if (code.length() == 0) {
                ToastTools.showShort("请填写邀请码");
                return;
            }
            checkInviteCode(code);
        }
    }

    /**
     * invite_code；err_code 0 为通过
     */
    private void checkInviteCode(String code) {
        RequestParams params = APPRestClient.getRequestParams();
        params.addBodyParameter("invite_code", code);
        new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.check_invite_code, params, new RequestCallBack<String>() {
            @Override
            public void onStart() {
                showProgressDialog();
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                hideProgressDialog();
                String result = responseInfo.result;
                Logs.e(TAG, "校验邀请码: " + result);
                if (result == null || !result.contains("err_code")) {
                    return;
                }
                JsonObject object = new JsonParser().parse(result).getAsJsonObject();
                String errCode = object.get("err_code").getAsString();
                JsonElement errMsg = object.get("err_msg");
                if ("0".equals(errCode)) {
                    Constant.isLogin = true;
                    Constant.isTourist = false;
                    display.goHomePage();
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
