package com.quaviren.dldp.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.JsonArray;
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

import java.util.ArrayList;
import java.util.List;

/**
 * 申请开通店铺：开通须知（liveOpenStore）、主营类目（liveStoreCategory），提交到 liveApplyStore
 */
public class LiveOpenStoreActivity extends BABaseActivity implements View.OnClickListener {

    private LinearLayout webview_title_leftLin;
    private TextView tv_open_store_notice;
    private EditText et_open_store_name;
    private TextView tv_open_store_category;
    private EditText et_open_store_linkman;
    private EditText et_open_store_phone;
    private Button btn_open_store_submit;

    private List<JsonObject> categoryList = new ArrayList<>();
    private String category_id = "";

    @Override
    protected int getContentLayout() {
        return R.layout.activity_live_open_store;
    }

    @Override
    protected void initGui() {
        webview_title_leftLin = (LinearLayout) findViewById(R.id.webview_title_leftLin);
        tv_open_store_notice = (TextView) findViewById(R.id.tv_open_store_notice);
        et_open_store_name = (EditText) findViewById(R.id.et_open_store_name);
        tv_open_store_category = (TextView) findViewById(R.id.tv_open_store_category);
        et_open_store_linkman = (EditText) findViewById(R.id.et_open_store_linkman);
        et_open_store_phone = (EditText) findViewById(R.id.et_open_store_phone);
        btn_open_store_submit = (Button) findViewById(R.id.btn_open_store_submit);
        btn_open_store_submit.setBackgroundColor(Constant.getMaincolor());
    }

    @Override
    protected void initData() {
        getNotice();
        getCategory();
    }

    @Override
    protected void initAction() {
        webview_title_leftLin.setOnClickListener(this);
        tv_open_store_category.setOnClickListener(this);
        btn_open_store_submit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.webview_title_leftLin) {
            onBackPressed();
        } else if (id == R.id.tv_open_store_category) {
            chooseCategory();
        } else if (id == R.id.btn_open_store_submit) {
            submit();
        }
    }

    /**
     * 开通须知：err_msg.content（或 err_msg 本身为文字）
     */
    private void getNotice() {
        post(ServiceUrlManager.liveOpenStore, APPRestClient.getRequestParams(), "开通须知", new Reply() {
            @Override
            public void accept(JsonElement errMsg) {
                if (errMsg.isJsonObject()) {
                    tv_open_store_notice.setText(str(errMsg.getAsJsonObject(), "content"));
                } else if (errMsg.isJsonPrimitive()) {
                    tv_open_store_notice.setText(errMsg.getAsString());
                }
            }
        });
    }

    /**
     * 主营类目：err_msg 为 [{id,name}]，或 {list:[{id,name}]}
     */
    private void getCategory() {
        post(ServiceUrlManager.liveStoreCategory, APPRestClient.getRequestParams(), "店铺类目", new Reply() {
            @Override
            public void accept(JsonElement errMsg) {
                JsonArray array = null;
                if (errMsg.isJsonArray()) {
                    array = errMsg.getAsJsonArray();
                } else if (errMsg.isJsonObject() && errMsg.getAsJsonObject().has("list") && errMsg.getAsJsonObject().get("list").isJsonArray()) {
                    array = errMsg.getAsJsonObject().getAsJsonArray("list");
                }
                categoryList.clear();
                if (array != null) {
                    for (JsonElement element : array) {
                        if (element.isJsonObject()) {
                            categoryList.add(element.getAsJsonObject());
                        }
                    }
                }
            }
        });
    }

    private void chooseCategory() {
        if (categoryList.isEmpty()) {
            ToastTools.showShort("暂无可选类目");
            return;
        }
        String[] names = new String[categoryList.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = str(categoryList.get(i), "name");
        }
        new AlertDialog.Builder(activity)
                .setTitle("主营类目")
                .setItems(names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        category_id = str(categoryList.get(which), "id");
                        tv_open_store_category.setText(str(categoryList.get(which), "name"));
                    }
                })
                .show();
    }

    /**
     * 开通微店：store_name, category_id, linkman, tel
     */
    private void submit() {
        String name = et_open_store_name.getText().toString().trim();
        String linkman = et_open_store_linkman.getText().toString().trim();
        String phone = et_open_store_phone.getText().toString().trim();
        if (name.equals("")) {
            ToastTools.showShort("请输入店铺名称");
            return;
        }
        if (category_id.equals("")) {
            ToastTools.showShort("请选择主营类目");
            return;
        }
        if (linkman.equals("")) {
            ToastTools.showShort("请输入联系人姓名");
            return;
        }
        if (phone.length() != 11) {
            ToastTools.showShort("请输入正确的联系电话");
            return;
        }
        RequestParams params = APPRestClient.getRequestParams();
        params.addBodyParameter("store_name", name);
        params.addBodyParameter("category_id", category_id);
        params.addBodyParameter("linkman", linkman);
        params.addBodyParameter("tel", phone);
        showProgressDialog();
        post(ServiceUrlManager.liveApplyStore, params, "开通店铺", new Reply() {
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
