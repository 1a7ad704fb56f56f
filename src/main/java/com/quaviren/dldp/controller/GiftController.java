/*
 * Requests membership state and VIP pages from the server by POST through APPRestClient and hands
 * each outcome to a caller-supplied IServiece callback. Each method builds the default params,
 * adds store_id (the notice adds id instead), sends asynchronously, and in onSuccess switches on
 * the err_code found in the JSON body. Code "0" resolves the body through manager and passes on
 * the first entity. 30001 overwrites the shared Constant.StoreId with err_msg and calls the same
 * method again. Most other codes and transport errors reach the failure callback. Only getIsMember
 * caps its retries, via retryTime, and only it opens login or registration on 10000/20000.
 */
package com.quaviren.dldp.controller;

import android.content.Intent;
import android.util.Log;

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
import com.quaviren.dldp.entity.MainShareIsMember;
import com.quaviren.dldp.entity.OpenVip;
import com.quaviren.dldp.entity.OpenVipCalculator;
import com.quaviren.dldp.entity.OpenVipGet;
import com.quaviren.dldp.entity.OpenVipNotice;
import com.quaviren.dldp.utils.ToastTools;
import com.quaviren.dldp.utils.service.APPRestClient;

import java.util.List;

/**
 * Constant.StoreId and Constant.is_member are static and shared with the rest of the app, and
 * retryTime and manager come from BaseController; a 30001 answer to any one request here changes
 * the store id that every later request from every method sends.
 */
public class GiftController extends BaseController {

    /**
     * Used by getIsMember and by the first log line of getVipCalculator; the other failure logs
     * pass their own labels.
     */
    private static final String TAG = "GiftController";

    /**
     * 判断是否为会员
     */
    public void getIsMember(final IServiece.IIsMember iIsMember) {
        // Reports membership through iIsMember and also writes Constant.is_member. 30001 asks
        // again with the new store id and gives up on every third try; on the login codes no
        // callback is invoked, so a caller waiting on iIsMember gets no answer in those cases.
        RequestParams requestParams = APPRestClient.getRequestParams();
        // Constant.StoreId is read each time the request is built, so the recursive call made
        // after 30001 sends the id just written from err_msg.
        requestParams.addBodyParameter("store_id", Constant.StoreId);
        // send returns at once and the callback runs when the reply arrives, so getIsMember
        // returns before iIsMember hears anything, and a retry is a fresh asynchronous request
        // rather than a loop on this stack.
        new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.getIsMember, requestParams, new RequestCallBack<String>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                // A missing response or body ends in onFailure with a fixed message instead of
                // being parsed.
                if (responseInfo != null && responseInfo.result != null) {
                    String json = responseInfo.result;
                    Log.e(TAG, "判断是否为会员" + json);
                    // The err_code test is a substring search on the raw text; a body without that
                    // text skips parsing and is passed whole to onFailure.
                    if (json.contains("err_code")) {
                        JsonObject resultJson = new JsonParser().parse(responseInfo.result).getAsJsonObject();
                        // Reading the code as a string lets the switch match literal text: a JSON
                        // number 0 and a JSON string "0" both yield "0".
                        String getCode = resultJson.get("err_code").getAsString();
                        switch (getCode) {
                            case "30001":
                                // store id was replaced by the server; the request is sent again with it
                                retryTime++;
                                Constant.StoreId = resultJson.get("err_msg").getAsString();
                                // Starting from 0, the first 30001 makes retryTime 1 and resends,
                                // the second makes it 2 and resends, and the third makes it 3 and
                                // fails with ToastTools.Error30001; the counter is not reset on
                                // that failure, so the next run resends at 4 and 5 and fails at 6.
                                if (retryTime % 3 == 0) {
                                    iIsMember.onFailure(ToastTools.Error30001);
                                } else {
                                    getIsMember(iIsMember);
                                }
                                break;
                            case "0":
                                // A successful reply clears the counter so a later run of 30001
                                // answers gets its full three rounds.
                                retryTime = 0;
                                List<MainShareIsMember> list = manager.resolveEntity(MainShareIsMember.class, json, "判断是否为会员");
                                // Each link from the list down to getIs_skip must be non-null; any
                                // gap becomes onFailure with an empty message rather than an
                                // exception.
                                if (null != list && !list.isEmpty() && null != list.get(0) && null != list.get(0).getIs_skip()) {
                                    iIsMember.onSuccess(list.get(0));
                                    // is_skip "0" sets is_member to 1 and any other value sets it
                                    // to 0; the write happens after onSuccess returns, so code
                                    // inside that callback still reads the previous value.
                                    Constant.is_member = list.get(0).getIs_skip().equals("0") ? 1 : 0;
                                } else {
                                    iIsMember.onFailure("");
                                }
                                break;
                            case "10000":
                            case "20000":
                                Intent intent;
                                // Constant.newLogin picks the registration screen over the login
                                // screen.
                                if (Constant.newLogin) {
                                    intent = new Intent(MyApplication.getInstance(), RegisterActivity.class);
                                } else {
                                    intent = new Intent(MyApplication.getInstance(), LoginActivity.class);
                                }
                                // NEW_TASK is required to start an activity from the application
                                // context, and CLEAR_TASK removes the existing back stack so the
                                // user cannot return to the screen that made this call.
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                MyApplication.getInstance().startActivity(intent);
                                break;
                            default:
                                if (resultJson.has("err_msg")) {
                                    // getAsString strips the JSON quotes here, whereas the other
                                    // methods in this class pass err_msg through toString.
                                    iIsMember.onFailure(resultJson.get("err_msg").getAsString());
                                } else {
                                    iIsMember.onFailure(json);
                                }
                                break;
                        }
                    } else {
                        iIsMember.onFailure(json);
                    }
                } else {
                    iIsMember.onFailure("空");
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                Log.e(TAG, "判断是否为会员: " + s + "\n" + e);
                // The HttpException is only logged; the caller receives just the message string
                // from xUtils.
                iIsMember.onFailure(s);
            }

            @Override
            public void onLoading(long total, long current, boolean isUploading) {
            }
        });
    }

    /**
     * 会员申请界面接口
     */
    public void getOpenVip(final IServiece.IOpenVip iOpenVip) {
        // apply_vip gets the same store_id body as getIsMember; the reply handling differs in that
        // 30001 resends with no counter, and 10000/20000 fall to the default branch and reach
        // onFailure.
        RequestParams requestParams = APPRestClient.getRequestParams();
        requestParams.addBodyParameter("store_id", Constant.StoreId);
        new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.apply_vip, requestParams, new RequestCallBack<String>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String json = responseInfo.result;
                if (json.contains("err_code")) {
                    JsonObject resultJson = new JsonParser().parse(json).getAsJsonObject();
                    String getCode = resultJson.get("err_code").getAsString();
                    switch (getCode) {
                        case "30001":
                            // Each 30001 stores the new id and calls getOpenVip again, which
                            // rebuilds the params from Constant.StoreId; nothing limits how many
                            // rounds this takes.
                            Constant.StoreId = resultJson.get("err_msg").getAsString();
                            getOpenVip(iOpenVip);
                            break;
                        case "0":
                            // Only the first element of the resolved list is handed to the
                            // callback.
                            List<OpenVip> list = manager.resolveEntity(OpenVip.class, responseInfo.result, "");
                            iOpenVip.onSuccess(list.get(0));
                            break;
                        default:
                            if (resultJson.has("err_msg")) {
                                // toString returns the element's JSON text, so an err_msg of bad
                                // arrives as "bad" with its quote marks.
                                iOpenVip.onFailure(resultJson.get("err_msg").toString());
                            } else {
                                iOpenVip.onFailure(responseInfo.result);
                            }
                            break;
                    }
                } else {
                    // A body with no err_code text is passed through unchanged as the failure
                    // message.
                    iOpenVip.onFailure(responseInfo.result);
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                Log.e("会员申请页面接口: ", s + "\n" + e);
                // Server error codes and transport errors share onFailure, so the caller cannot
                // tell them apart by the callback alone.
                iOpenVip.onFailure(s);
            }

            @Override
            public void onLoading(long total, long current, boolean isUploading) {
            }
        });
    }

    /**
     * 会员权益计算器
     */
    public void getVipCalculator(final IServiece.ICalculator iCalculator) {
        Log.e(TAG, "getOpenVip: 会员权益计算器");
        RequestParams requestParams = APPRestClient.getRequestParams();
        requestParams.addBodyParameter("store_id", Constant.StoreId);
        // Same flow as getOpenVip against apply_vip_calculator, delivering the first
        // OpenVipCalculator; 30001 likewise resends without limit.
        new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.apply_vip_calculator, requestParams, new RequestCallBack<String>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String json = responseInfo.result;
                if (json.contains("err_code")) {
                    JsonObject resultJson = new JsonParser().parse(json).getAsJsonObject();
                    String getCode = resultJson.get("err_code").getAsString();
                    switch (getCode) {
                        case "30001":
                            Constant.StoreId = resultJson.get("err_msg").getAsString();
                            // The recursive call rebuilds its params, so it sends the store id
                            // written just above.
                            getVipCalculator(iCalculator);
                            break;
                        case "0":
                            List<OpenVipCalculator> list = manager.resolveEntity(OpenVipCalculator.class, responseInfo.result, "");
                            iCalculator.onSuccess(list.get(0));
                            break;
                        default:
                            if (resultJson.has("err_msg")) {
                                iCalculator.onFailure(resultJson.get("err_msg").toString());
                            } else {
                                iCalculator.onFailure(responseInfo.result);
                            }
                            break;
                    }
                } else {
                    iCalculator.onFailure(responseInfo.result);
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                Log.e("会员权益计算器: ", s + "\n" + e);
                iCalculator.onFailure(s);
            }

            @Override
            public void onLoading(long total, long current, boolean isUploading) {
            }
        });
    }

    /**
     * 礼包会员权益
     */
    public void getVip(final IServiece.IGetVip iGetVip) {
        RequestParams requestParams = APPRestClient.getRequestParams();
        requestParams.addBodyParameter("store_id", Constant.StoreId);
        // Same flow as getOpenVip against get_vip, but the callback methods are named success and
        // faild.
        new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.get_vip, requestParams, new RequestCallBack<String>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                if (responseInfo.result.contains("err_code")) {

                    JsonObject resultJson = new JsonParser().parse(responseInfo.result).getAsJsonObject();
                    String getCode = resultJson.get("err_code").getAsString();
                    switch (getCode) {
                        case "30001":
                            Constant.StoreId = resultJson.get("err_msg").getAsString();
                            getVip(iGetVip);
                            break;
                        case "0":
                            List<OpenVipGet> list = manager.resolveEntity(OpenVipGet.class, responseInfo.result, "");
                            iGetVip.success(list.get(0));
                            break;
                        default:
                            // toString keeps the JSON quotes.
                            if (resultJson.has("err_msg")) {
                                iGetVip.faild(resultJson.get("err_msg").toString());
                            } else {
                                iGetVip.faild(responseInfo.result);
                            }
                            break;
                    }
                } else {
                    iGetVip.faild(responseInfo.result);
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                Log.e("礼包会员权益: ", s + "\n" + e);
                iGetVip.faild(s);
            }

            @Override
            public void onLoading(long total, long current, boolean isUploading) {
            }
        });
    }

    /**
     * 会员权益获取公告
     */
    public void getVipNotice(final String id, final IServiece.IVipNotice iVipNotice) {
        RequestParams requestParams = APPRestClient.getRequestParams();
        // The body carries only id and no store_id, so the 30001 branch below resends an identical
        // request; the new Constant.StoreId affects only later calls from the other methods.
        requestParams.addBodyParameter("id", id);
        new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.get_vip_notice, requestParams, new RequestCallBack<String>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String json = responseInfo.result;
                if (json.contains("err_code")) {
                    JsonObject resultJson = new JsonParser().parse(responseInfo.result).getAsJsonObject();
                    String getCode = resultJson.get("err_code").getAsString();
                    switch (getCode) {
                        case "30001":
                            Constant.StoreId = resultJson.get("err_msg").getAsString();
                            // id is captured by the callback and sent again unchanged.
                            getVipNotice(id, iVipNotice);
                            break;
                        case "0":
                            List<OpenVipNotice> list = manager.resolveEntity(OpenVipNotice.class, json, "");
                            // As elsewhere, only the first OpenVipNotice from the resolved list
                            // reaches onSuccess.
                            iVipNotice.onSuccess(list.get(0));
                            break;
                        default:
                            if (resultJson.has("err_msg")) {
                                iVipNotice.onFailure(resultJson.get("err_msg").toString());
                            } else {
                                iVipNotice.onFailure(json);
                            }
                            break;
                    }
                } else {
                    iVipNotice.onFailure(json);
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                Log.e("会员权益获取公告: ", s + "\n" + e);
                iVipNotice.onFailure(s);
            }

            @Override
            public void onLoading(long total, long current, boolean isUploading) {
            }
        });
    }
}
