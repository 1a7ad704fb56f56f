package com.quaviren.dldp.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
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
 * 申请加入直播团队（免费开店）：团队主页信息（getTeamPage），提交到 applyTeam
 */
public class OpenLiveTeamActivity extends BABaseActivity implements View.OnClickListener {

    private LinearLayout webview_title_leftLin;
    private TextView tv_live_team_name;
    private TextView tv_live_team_wx;
    private EditText et_live_team_name;
    private EditText et_live_team_phone;
    private EditText et_live_team_wx;
    private Button btn_live_team_submit;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_open_live_team;
    }

    @Override
    protected void initGui() {
        webview_title_leftLin = (LinearLayout) findViewById(R.id.webview_title_leftLin);
        tv_live_team_name = (TextView) findViewById(R.id.tv_live_team_name);
        tv_live_team_wx = (TextView) findViewById(R.id.tv_live_team_wx);
        et_live_team_name = (EditText) findViewById(R.id.et_live_team_name);
        et_live_team_phone = (EditText) findViewById(R.id.et_live_team_phone);
        et_live_team_wx = (EditText) findViewById(R.id.et_live_team_wx);
        btn_live_team_submit = (Button) findViewById(R.id.btn_live_team_submit);
        btn_live_team_submit.setBackgroundColor(Constant.getMaincolor());
    }

    @Override
    protected void initData() {
        getTeamPage();
    }

    @Override
    protected void initAction() {
        webview_title_leftLin.setOnClickListener(this);
        btn_live_team_submit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.webview_title_leftLin) {
            onBackPressed();
        } else if (id == R.id.btn_live_team_submit) {
            applyTeam();
        }
    }

    /**
     * 团队主页及微信号：err_msg{store_name, wx_id}
     */
    private void getTeamPage() {
        post(ServiceUrlManager.getTeamPage, APPRestClient.getRequestParams(), "团队主页", new Reply() {
            @Override
            public void accept(JsonElement errMsg) {
                if (!errMsg.isJsonObject()) {
                    return;
                }
                JsonObject page = errMsg.getAsJsonObject();
                tv_live_team_name.setText(str(page, "store_name").equals("") ? "" : "团队：" + str(page, "store_name"));
                tv_live_team_wx.setText(str(page, "wx_id").equals("") ? "" : "客服微信：" + str(page, "wx_id"));
            }
        });
    }

    /**
     * 申请免费开店：name, phone, wx_id
     */
    private void applyTeam() {
        String name = et_live_team_name.getText().toString().trim();
        String phone = et_live_team_phone.getText().toString().trim();
        if (name.equals("")) {
            ToastTools.showShort("请输入真实姓名");
            return;
        }
        if (phone.length() != 11) {
            ToastTools.showShort("请输入正确的手机号");
            return;
        }
        RequestParams params = APPRestClient.getRequestParams();
        params.addBodyParameter("name", name);
        params.addBodyParameter("phone", phone);
        params.addBodyParameter("wx_id", et_live_team_wx.getText().toString().trim());
        showProgressDialog();
        post(ServiceUrlManager.applyTeam, params, "申请开店", new Reply() {
            @Override
            public void accept(JsonElement errMsg) {
                ToastTools.showShort(errMsg.isJsonPrimitive() && !errMsg.getAsString().equals("") ? errMsg.getAsString() : "申请已提交");
                finish();
            }
        });
    }

    /** 接口成功（err_code 0）时拿到 err_msg，没有时为 JsonNull */
    private interface Reply {
        void accept(JsonElement errMsg);
    }

    /**
     * 表单 POST：err_code 0 把 err_msg 交给 ok，10000/20000 去登录，其他提示 err_msg
     */
    private void post(String url, RequestParams params, final String label, final Reply ok) {
        new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST, url, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                hideProgressDialog();
                String result = responseInfo.result;
                Logs.e(TAG, label + ": " + result);
                if (isFinishing() || result == null || !result.contains("err_code")) {
                    return;
                }
                JsonObject object = new JsonParser().parse(result).getAsJsonObject();
                String errCode = object.get("err_code").getAsString();
                JsonElement errMsg = object.get("err_msg");
                if ("0".equals(errCode)) {
                    ok.accept(errMsg == null ? JsonNull.INSTANCE : errMsg);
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

    private static String str(JsonObject object, String key) {
        JsonElement element = object.get(key);
        return element == null || element.isJsonNull() ? "" : element.isJsonPrimitive() ? element.getAsString() : element.toString();
    }
}
