/*
 * Sends four POST requests to the platform, for the new-user special list, membership status,
 * share poster data and a share code, each carrying the current Constant.StoreId, and passes the
 * outcome to a caller-supplied callback. Every response goes through the same steps. A body
 * containing err_code is parsed with Gson, and code 0 is success. Codes 10000 and 20000 send the
 * user to the register or login screen, and 30001 replaces the store id with the server's err_msg
 * and re-issues the same request. Any other code reports err_msg or the raw body as a failure. The
 * inherited retryTime counter is shared by all four requests, and this code resets it only on code
 * 0.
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
import com.quaviren.dldp.entity.NewSpecial;
import com.quaviren.dldp.entity.SharePosterMsg;
import com.quaviren.dldp.utils.SharedPreferenceUtil;
import com.quaviren.dldp.utils.ToastTools;
import com.quaviren.dldp.utils.service.APPRestClient;

import java.util.List;

/**
 * 新人专享的控制器
 */
public class NewGuideController extends BaseController {

    /**
     * 获取新人专享数据
     * @param page
     * @param callback
     */
    public void getNewSpecial(final int page, final IServiece.INewSpecial callback) {
        // Builds the base parameters from APPRestClient, then adds the store id read at call time,
        // so a retry after 30001 picks up the store id the server just returned.
        final RequestParams params = APPRestClient.getRequestParams();
        params.addBodyParameter("store_id", Constant.StoreId);
        // keyword is fixed at "1" and sort is left empty, so page is the only value that differs
        // between calls.
        params.addBodyParameter("keyword", "1");
        params.addBodyParameter("sort", "");
        // The page number is sent as decimal text, for example 2 becomes "2".
        params.addBodyParameter("page", String.valueOf(page));
        // 从平台获取新人专享列表
        new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST,
                ServiceUrlManager.getNewSpecialList,
                params,
                new RequestCallBack<String>() {

                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onLoading(long total, long current, boolean isUploading) {
                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        // A null response or null body skips parsing and reports a fixed
                        // empty-list message to the callback.
                        if (responseInfo != null && responseInfo.result != null) {
                            String result = responseInfo.result;
                            Log.e(TAG, "新人专享列表" + result);
                            // Only bodies that mention err_code are parsed as JSON; any other body
                            // is handed back whole through onFailure at the else branch below.
                            if (result.contains("err_code")) {
                                JsonParser jsonParser = new JsonParser();
                                JsonObject jsonObject = jsonParser.parse(responseInfo.result).getAsJsonObject();
                                String err_code = jsonObject.get("err_code").getAsString();
                                // err_code is compared as a string, so a numeric 0 in the JSON
                                // still matches "0" through getAsString.
                                switch (err_code) {
                                    case "0":
                                        // Clears the shared retry counter, so a later run of 30001
                                        // replies, in this or any of the other three requests,
                                        // starts again from zero.
                                        retryTime = 0;
                                        // The inherited manager turns the body into NewSpecial
                                        // entities, and only the first of them is delivered to the
                                        // caller.
                                        List<NewSpecial> newSpecialList = manager.resolveEntity(NewSpecial.class, result, "产品购买信息");
                                        callback.onSuccess(newSpecialList.get(0));
                                        break;
                                    case "20000":
                                    // Both codes send the user to a sign-in screen. Neither
                                    // onSuccess nor onFailure is called in this branch.
                                    case "10000":
                                        // 需要登录
                                        if (Constant.newLogin) {
                                            // Constant.newLogin picks the register screen over the
                                            // login screen. The application context is not an
                                            // activity, so FLAG_ACTIVITY_NEW_TASK is needed to
                                            // start an activity from it. FLAG_ACTIVITY_CLEAR_TASK
                                            // removes the screens already in that task.
                                            MyApplication.getInstance().startActivity(new Intent(MyApplication.getInstance(), RegisterActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                                        } else {
                                            MyApplication.getInstance().startActivity(new Intent(MyApplication.getInstance(), LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                                        }
                                        break;
                                    case "30001":
                                        // storeId重新处理, 重新获取storeId
                                        retryTime++;
                                        // The server returns the replacement store id in err_msg.
                                        // It is written to the static Constant.StoreId, so every
                                        // later request that reads it uses the new id, not only
                                        // this retry.
                                        Constant.StoreId = jsonObject.get("err_msg").getAsString();
                                        // Worked example: with retryTime at 0, three 30001 replies
                                        // in a row move it to 1 (retry), then 2 (retry), then 3.
                                        // At 3, onFailure receives ToastTools.Error30001, so at
                                        // most three requests are sent in total.
                                        if (retryTime < 3) {
                                            // The retry reuses the same page and callback, so the
                                            // caller only sees the final outcome.
                                            getNewSpecial(page, callback);
                                        } else {
                                            callback.onFailure(ToastTools.Error30001);
                                        }
                                        break;
                                    // Any other code counts as a failure. err_msg is used as the
                                    // message when present; otherwise the whole body is passed.
                                    default:
                                        if (jsonObject.has("err_msg")) {
                                            callback.onFailure(jsonObject.get("err_msg").getAsString());
                                        } else {
                                            callback.onFailure(result);
                                        }
                                        break;
                                }
                            } else {
                                callback.onFailure(result);
                            }
                        } else {
                            callback.onFailure("新人专享列表空");
                        }
                    }

                    // Network-level failures pass only the library's message string to the
                    // callback; the exception itself is just logged.
                    @Override
                    public void onFailure(HttpException e, String s) {
                        Log.e(TAG, "onFailure: " + s + "\n" + e);
                        callback.onFailure(s);
                    }


                });
    }

    /**
     * 判断是否为会员
     */
    public void getIsMember(final IServiece.IIsMember callback) {
        // Only the store id is added to the base parameters; this request has no paging or filter
        // fields.
        final RequestParams params = APPRestClient.getRequestParams();
        params.addBodyParameter("store_id", Constant.StoreId);
        new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST,
                ServiceUrlManager.getIsMember,
                params,
                new RequestCallBack<String>() {

                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onLoading(long total, long current, boolean isUploading) {
                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        if (responseInfo != null && responseInfo.result != null) {
                            String result = responseInfo.result;
                            Log.e(TAG, "判断是否为会员" + result);
                            if (result.contains("err_code")) {
                                JsonParser jsonParser = new JsonParser();
                                JsonObject jsonObject = jsonParser.parse(responseInfo.result).getAsJsonObject();
                                String err_code = jsonObject.get("err_code").getAsString();
                                switch (err_code) {
                                    case "0":
                                        retryTime = 0;
                                        // Delivers the first MainShareIsMember parsed from the
                                        // body. Apart from the entity type, the response handling
                                        // follows getNewSpecial step for step.
                                        List<MainShareIsMember> isMemberList = manager.resolveEntity(MainShareIsMember.class, result, "判断是否为会员");
                                        callback.onSuccess(isMemberList.get(0));
                                        break;
                                    case "20000":
                                    case "10000":
                                        // 需要登录
                                        if (Constant.newLogin) {
                                            MyApplication.getInstance().startActivity(new Intent(MyApplication.getInstance(), RegisterActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                                        } else {
                                            MyApplication.getInstance().startActivity(new Intent(MyApplication.getInstance(), LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                                        }
                                        break;
                                    case "30001":
                                        // storeId重新处理, 重新获取storeId
                                        retryTime++;
                                        Constant.StoreId = jsonObject.get("err_msg").getAsString();
                                        if (retryTime < 3) {
                                            // The retry calls this method again with the same
                                            // callback. The shared retryTime counter, not call
                                            // depth, limits how many retries happen.
                                            getIsMember(callback);
                                        } else {
                                            callback.onFailure(ToastTools.Error30001);
                                        }
                                        break;
                                    default:
                                        if (jsonObject.has("err_msg")) {
                                            callback.onFailure(jsonObject.get("err_msg").getAsString());
                                        } else {
                                            callback.onFailure(result);
                                        }
                                        break;
                                }
                            } else {
                                callback.onFailure(result);
                            }
                        } else {
                            callback.onFailure("新人专享列表空");
                        }
                    }

                    @Override
                    public void onFailure(HttpException e, String s) {
                        Log.e(TAG, "判断是否为会员: " + s + "\n" + e);
                        callback.onFailure(s);
                    }


                });
    }

    /**
     * 获取海报所需信息
     * @param callback
     */
    public void getPosterMsg(final IServiece.ISharePosterMsg callback) {
        // As in getIsMember, the request body is the base parameters plus the store id.
        final RequestParams params = APPRestClient.getRequestParams();
        params.addBodyParameter("store_id", Constant.StoreId);
        new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST,
                ServiceUrlManager.getPosterMsg,
                params,
                new RequestCallBack<String>() {

                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onLoading(long total, long current, boolean isUploading) {
                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        if (responseInfo != null && responseInfo.result != null) {
                            String result = responseInfo.result;
                            Log.e(TAG, "获取海报信息" + result);
                            if (result.contains("err_code")) {
                                JsonParser jsonParser = new JsonParser();
                                JsonObject jsonObject = jsonParser.parse(responseInfo.result).getAsJsonObject();
                                String err_code = jsonObject.get("err_code").getAsString();
                                switch (err_code) {
                                    case "0":
                                        retryTime = 0;
                                        // Only the first SharePosterMsg parsed from the body is
                                        // passed on to the caller.
                                        List<SharePosterMsg> posterMsgList = manager.resolveEntity(SharePosterMsg.class, result, "产品购买信息");
                                        callback.onSuccess(posterMsgList.get(0));
                                        break;
                                    case "20000":
                                    case "10000":
                                        // 需要登录
                                        if (Constant.newLogin) {
                                            MyApplication.getInstance().startActivity(new Intent(MyApplication.getInstance(), RegisterActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                                        } else {
                                            MyApplication.getInstance().startActivity(new Intent(MyApplication.getInstance(), LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                                        }
                                        break;
                                    case "30001":
                                        // storeId重新处理, 重新获取storeId
                                        retryTime++;
                                        Constant.StoreId = jsonObject.get("err_msg").getAsString();
                                        if (retryTime < 3) {
                                            // The new call rebuilds its parameters, so it sends
                                            // the store id that was just set from err_msg.
                                            getPosterMsg(callback);
                                        } else {
                                            callback.onFailure(ToastTools.Error30001);
                                        }
                                        break;
                                    default:
                                        if (jsonObject.has("err_msg")) {
                                            callback.onFailure(jsonObject.get("err_msg").getAsString());
                                        } else {
                                            callback.onFailure(result);
                                        }
                                        break;
                                }
                            } else {
                                callback.onFailure(result);
                            }
                        } else {
                            callback.onFailure("获取海报信息返回空");
                        }
                    }

                    @Override
                    public void onFailure(HttpException e, String s) {
                        Log.e(TAG, "获取海报信息: " + s + "\n" + e);
                        callback.onFailure(s);
                    }


                });
    }

    /**
     * 获取app的下载地址
     * @param path
     * @param id
     * @param type
     * @param callback
     */
    public void getAppUrl(String path, final String id, String type, String activity_type, final IServiece.IString callback) {
        // Requests a share code. Unlike the other three methods, success yields a plain string
        // taken from err_msg instead of a parsed entity, and results go to success or faied.
        final RequestParams params = APPRestClient.getRequestParams();
        // @param  path    获取二维码的入口路径
        params.addBodyParameter("path", path);
        params.addBodyParameter("id", id);
        //   path是产品详情时不需要传入uid
        if (path != null && !path.contains("product/details")) {
            // uid is sent for every path except those containing "product/details", and it is also
            // skipped when path is null. For example, "pages/product/details" omits uid while
            // "pages/index" includes it. Double quotes are stripped from the stored UID, so a
            // value stored as "42" with its quotes is sent as 42.
            params.addBodyParameter("uid", SharedPreferenceUtil.getInfoFromShared("UID").replaceAll("\"", ""));
        }
        // share_uid is added for every path, product details included, and carries the same
        // quote-stripped UID.
        params.addBodyParameter("share_uid", SharedPreferenceUtil.getInfoFromShared("UID").replaceAll("\"", ""));

        // shareType, activity_type and store_id are passed through unchanged from the arguments
        // and the global store id.
        params.addBodyParameter("shareType", type);
        params.addBodyParameter("activity_type", activity_type);
        params.addBodyParameter("store_id", Constant.StoreId);
        params.addBodyParameter("request_type", "1");//  1：小程序码
        new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST,
                ServiceUrlManager.get_share_qrcode,
                params,
                new RequestCallBack<String>() {

                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onLoading(long total, long current, boolean isUploading) {
                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        if (responseInfo != null && responseInfo.result != null) {
                            String result = responseInfo.result;
                            Log.e(TAG, "获取小程序码" + result);
                            if (result.contains("err_code")) {
                                JsonParser jsonParser = new JsonParser();
                                JsonObject jsonObject = jsonParser.parse(responseInfo.result).getAsJsonObject();
                                String err_code = jsonObject.get("err_code").getAsString();
                                switch (err_code) {
                                    case "0":
                                        retryTime = 0;
                                        // On code 0 the result string is carried in err_msg, so
                                        // success depends on that field being present. A 0 reply
                                        // without it is reported through faied with the whole JSON
                                        // text.
                                        if (jsonObject.has("err_msg")) {
                                            callback.success(jsonObject.get("err_msg").getAsString());
                                        } else {
                                            callback.faied(jsonObject.toString());
                                        }
                                        break;
                                    case "20000":
                                    case "10000":
                                        // 需要登录
                                        if (Constant.newLogin) {
                                            MyApplication.getInstance().startActivity(new Intent(MyApplication.getInstance(), RegisterActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                                        } else {
                                            MyApplication.getInstance().startActivity(new Intent(MyApplication.getInstance(), LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                                        }
                                        break;
                                    case "30001":
                                        // storeId重新处理, 重新获取storeId
                                        retryTime++;
                                        Constant.StoreId = jsonObject.get("err_msg").getAsString();
                                        if (retryTime < 3) {
                                            // The retry keeps path, id, type and activity_type and
                                            // rebuilds every field. This means the store id taken
                                            // from err_msg takes effect, and uid is read again
                                            // from shared preferences.
                                            getAppUrl(path, id, type, activity_type, callback);
                                        } else {
                                            callback.faied(ToastTools.Error30001);
                                        }
                                        break;
                                    default:
                                        if (jsonObject.has("err_msg")) {
                                            callback.faied(jsonObject.get("err_msg").getAsString());
                                        } else {
                                            callback.faied(result);
                                        }
                                        break;
                                }
                            } else {
                                // A body without err_code is returned as-is through faied, which
                                // plays the role of onFailure for this IString callback.
                                callback.faied(result);
                            }
                        } else {
                            callback.faied("获取小程序码");
                        }
                    }

                    // Network-level failures report the library's message through faied; the
                    // exception is only logged.
                    @Override
                    public void onFailure(HttpException e, String s) {
                        Log.e(TAG, "获取App下载地址: " + s + "\n" + e);
                        callback.faied(s);
                    }


                });
    }
}
