/*
 * Looks up group live-code labels and, for a chosen label, a group QR code, by POST through
 * APPRestClient, reporting through the two callback interfaces declared here. Each public request
 * forwards onStart. On a 30001 reply it passes the store id from err_msg to a companion method
 * that sends the same request once more with that id; a second 30001 there ends in onFailure.
 * Replies 10000 or 20000 clear the task and open registration or login without any callback, and
 * any other reply containing err_code is parsed whole with Gson and handed to onSuccess.
 */
package com.quaviren.dldp.controller;

import android.content.Intent;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.quaviren.dldp.activity.LoginActivity;
import com.quaviren.dldp.activity.RegisterActivity;
import com.quaviren.dldp.application.MyApplication;
import com.quaviren.dldp.constants.Constant;
import com.quaviren.dldp.constants.ServiceUrlManager;
import com.quaviren.dldp.entity.GroupCodeLabel;
import com.quaviren.dldp.entity.GroupQrCode;
import com.quaviren.dldp.utils.service.APPRestClient;

/**
 * 群活码
 */

public class GroupLiveController extends BaseController {


    /**
     * Callback for getLebal; onStart fires once per lookup because getLebal2 leaves its own
     * onStart empty, and onFailure carries no reason, so transport errors, bodies without err_code
     * and Gson failures all look alike.
     */
    public interface OnGetLebal {

        void onStart();

        void onFailure();

        void onSuccess(GroupCodeLabel groupCodeLabel);
    }

    /**
     * 获取群活码标签
     *
     * @param onGetLebal 回调函数
     */
    public void getLebal(final OnGetLebal onGetLebal) {
        RequestParams requestParams = APPRestClient.getRequestParams();
        // Constant.StoreId is read here but never written in this class, so the replacement id
        // from a 30001 reply is not kept for later calls.
        requestParams.addBodyParameter("store_id", Constant.StoreId);
        new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.getGroupLiveCodeLable, requestParams, new RequestCallBack<String>() {
            @Override
            public void onStart() {
                onGetLebal.onStart();
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String json = responseInfo.result;
                Log.e("获取群活码标签", "onSuccess: " + json);
                if (json.contains("err_code")) {
                    JsonObject resultJson = new JsonParser().parse(responseInfo.result).getAsJsonObject();
                    // Unlike GiftController, err_code is read as an int, so the server must send
                    // it as a number or as numeric text for getAsInt to succeed.
                    int getCode = resultJson.get("err_code").getAsInt();
                    if (getCode == 30001 && null != resultJson.get("err_msg").getAsString()) {
                        String storeId = resultJson.get("err_msg").getAsString();
                        // The id from err_msg goes straight to getLebal2 as a parameter; because
                        // Constant.StoreId still holds the old value, the next getLebal call
                        // starts with it and meets the same 30001 detour.
                        getLebal2(storeId, onGetLebal);
                    } else if (getCode == 20000 || getCode == 10000) {
                        Intent intent;
                        if (Constant.newLogin) {
                            intent = new Intent(MyApplication.getInstance(), RegisterActivity.class);
                        } else {
                            intent = new Intent(MyApplication.getInstance(), LoginActivity.class);
                        }
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        // Neither onFailure nor onSuccess runs on this path, so a caller that
                        // began showing progress in onStart gets no closing call.
                        MyApplication.getInstance().startActivity(intent);
                    } else if (resultJson.has("err_code")) {
                        try {
                            // The whole body, not a nested data field, is mapped onto
                            // GroupCodeLabel; any Gson exception becomes onFailure.
                            GroupCodeLabel groupCodeLabel = new Gson().fromJson(json, GroupCodeLabel.class);
                            onGetLebal.onSuccess(groupCodeLabel);
                        } catch (Exception e) {
                            Log.e(TAG, "onSuccess: 解析错误");
                            onGetLebal.onFailure();
                        }
                    }
                } else {
                    // Text lacking err_code is treated as failure without parsing.
                    onGetLebal.onFailure();
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                Log.e(TAG, "onFailure: " + s + "\n" + e);
                onGetLebal.onFailure();
            }

            @Override
            public void onLoading(long total, long current, boolean isUploading) {
            }
        });
    }

    /**
     * 使用服务端返回的店铺id重试 获取群活码标签
     *
     * @param storeId    店铺id
     * @param onGetLebal 回调函数
     */
    private void getLebal2(String storeId, final OnGetLebal onGetLebal) {
        // Reached only from the 30001 branch of getLebal, with the store id taken from that reply.
        RequestParams requestParams = APPRestClient.getRequestParams();
        requestParams.addBodyParameter("store_id", storeId);
        new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.getGroupLiveCodeLable, requestParams, new RequestCallBack<String>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String json = responseInfo.result;
                Log.e("获取群活码标签", "onSuccess: " + json);
                if (json.contains("err_code")) {
                    JsonObject resultJson = new JsonParser().parse(responseInfo.result).getAsJsonObject();
                    int getCode = resultJson.get("err_code").getAsInt();
                    // A second 30001 ends the chain with onGetLebal.onFailure().
                    if (getCode == 30001 && null != resultJson.get("err_msg").getAsString()) {
                        // already retried once; no further request
                        onGetLebal.onFailure();
                    } else if (getCode == 20000 || getCode == 10000) {
                        Intent intent;
                        if (Constant.newLogin) {
                            intent = new Intent(MyApplication.getInstance(), RegisterActivity.class);
                        } else {
                            intent = new Intent(MyApplication.getInstance(), LoginActivity.class);
                        }
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        MyApplication.getInstance().startActivity(intent);
                    } else if (resultJson.has("err_code")) {
                        try {
                            GroupCodeLabel groupCodeLabel = new Gson().fromJson(json, GroupCodeLabel.class);
                            onGetLebal.onSuccess(groupCodeLabel);
                        } catch (Exception e) {
                            Log.e(TAG, "onSuccess: 解析错误");
                            onGetLebal.onFailure();
                        }
                    }
                } else {
                    onGetLebal.onFailure();
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                Log.e(TAG, "onFailure: " + s + "\n" + e);
                onGetLebal.onFailure();
            }

            @Override
            public void onLoading(long total, long current, boolean isUploading) {
            }
        });
    }

    /**
     * Callback for getGroupCode with the same contract as OnGetLebal: onStart only for the first
     * request, onFailure with no reason, and no call at all on 10000 or 20000.
     */
    public interface OnQRCode {

        void onStart();

        void onFailure();

        void onSuccess(GroupQrCode groupQrCode);
    }

    /**
     * 获取群二维码
     *
     * @param onQRCode 回调函数
     * @param lableId  标签id
     */
    public void getGroupCode(final OnQRCode onQRCode, final String lableId) {
        RequestParams requestParams = APPRestClient.getRequestParams();
        requestParams.addBodyParameter("store_id", Constant.StoreId);
        // lableId goes out under lable_id and is kept by the callback so the retry can send it
        // again.
        requestParams.addBodyParameter("lable_id", lableId);
        new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.getQRCode, requestParams, new RequestCallBack<String>() {
            @Override
            public void onStart() {
                onQRCode.onStart();
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String json = responseInfo.result;
                Log.e("获取群二维码", "onSuccess: " + json);
                if (json.contains("err_code")) {
                    JsonObject resultJson = new JsonParser().parse(responseInfo.result).getAsJsonObject();
                    int getCode = resultJson.get("err_code").getAsInt();
                    if (getCode == 30001 && null != resultJson.get("err_msg").getAsString()) {
                        String storeId = resultJson.get("err_msg").getAsString();
                        // getGroupCode2 takes the store id as an extra first argument; the
                        // callback and label follow in the same order as here.
                        getGroupCode2(storeId, onQRCode, lableId);
                    } else if (getCode == 20000 || getCode == 10000) {
                        Intent intent;
                        if (Constant.newLogin) {
                            intent = new Intent(MyApplication.getInstance(), RegisterActivity.class);
                        } else {
                            intent = new Intent(MyApplication.getInstance(), LoginActivity.class);
                        }
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        MyApplication.getInstance().startActivity(intent);
                    } else if (resultJson.has("err_code")) {
                        try {
                            // As with labels, the full body is mapped onto GroupQrCode and any
                            // Gson exception becomes onFailure.
                            GroupQrCode groupQrCode = new Gson().fromJson(json, GroupQrCode.class);
                            onQRCode.onSuccess(groupQrCode);
                        } catch (Exception e) {
                            Log.e(TAG, "onSuccess: 解析错误");
                            onQRCode.onFailure();
                        }
                    }
                } else {
                    onQRCode.onFailure();
                }

            }

            @Override
            public void onFailure(HttpException e, String s) {
                Log.e(TAG, "onFailure: " + s + "\n" + e);
                onQRCode.onFailure();
            }

            @Override
            public void onLoading(long total, long current, boolean isUploading) {
            }
        });
    }

    /**
     * 使用服务端返回的店铺id重试 获取群二维码
     *
     * @param storeId  店铺id
     * @param onQRCode 回调函数
     * @param labelId  标签id
     */
    public void getGroupCode2(String storeId, final OnQRCode onQRCode, String labelId) {
        // Public, so it can be called directly with any store id, but it never calls
        // onQRCode.onStart, and Constant.StoreId is left untouched.
        RequestParams requestParams = APPRestClient.getRequestParams();
        requestParams.addBodyParameter("store_id", storeId);
        requestParams.addBodyParameter("lable_id", labelId);
        new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.getQRCode, requestParams, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String json = responseInfo.result;
                Log.e("获取群二维码", "onSuccess: " + json);
                if (json.contains("err_code")) {
                    JsonObject resultJson = new JsonParser().parse(responseInfo.result).getAsJsonObject();
                    int getCode = resultJson.get("err_code").getAsInt();
                    // A second 30001 ends here with onQRCode.onFailure().
                    if (getCode == 30001 && null != resultJson.get("err_msg").getAsString()) {
                        // already retried once; no further request
                        onQRCode.onFailure();
                    } else if (getCode == 20000 || getCode == 10000) {
                        Intent intent;
                        if (Constant.newLogin) {
                            intent = new Intent(MyApplication.getInstance(), RegisterActivity.class);
                        } else {
                            intent = new Intent(MyApplication.getInstance(), LoginActivity.class);
                        }
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        // The login redirect applies on the retry just as on the first request.
                        MyApplication.getInstance().startActivity(intent);
                    } else if (resultJson.has("err_code")) {
                        try {
                            GroupQrCode groupQrCode = new Gson().fromJson(json, GroupQrCode.class);
                            onQRCode.onSuccess(groupQrCode);
                        } catch (Exception e) {
                            Log.e(TAG, "onSuccess: 解析错误");
                            onQRCode.onFailure();
                        }
                    }
                } else {
                    onQRCode.onFailure();
                }

            }

            @Override
            public void onFailure(HttpException e, String s) {
                Log.e(TAG, "onFailure: " + s + "\n" + e);
                // Transport errors are only logged; the callback receives no detail.
                onQRCode.onFailure();
            }

            @Override
            public void onLoading(long total, long current, boolean isUploading) {
            }

            @Override
            public void onStart() {
            }
        });
    }


}
