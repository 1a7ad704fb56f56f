package com.quaviren.dldp.controller;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.quaviren.dldp.application.MyApplication;
import com.quaviren.dldp.constants.Constant;
import com.quaviren.dldp.utils.ToastTools;
import com.quaviren.dldp.utils.service.APPRestClient;
import com.quaviren.dldp.utils.service.ResultManager;

import java.util.List;
import java.util.function.Consumer;

public class BaseController {

    /**
     * Runtime class name, so subclasses log under their own name.
     */
    protected String TAG = getClass().getName();

    protected ResultManager manager = new ResultManager();

    /**
     * Shared by all requests of one controller; reset on success.
     */
    protected int retryTime = 0;

    /**
     * Builds the form of one request. It is called again for a re-send, so a store id replaced by
     * a 30001 reply is read anew.
     */
    protected interface Params {
        RequestParams build();
    }

    /**
     * Posts the form to url and dispatches on err_code as the other controllers do: 0 hands the
     * whole reply to ok; 30001 replaces Constant.StoreId with err_msg and sends again, giving up with
     * ToastTools.Error30001 on every third; 10000/20000 go to login; any other code hands err_msg
     * to fail, and so does a body without err_code.
     */
    protected void post(final String url, final Params params, final String label, final Consumer<String> ok,
                        final Consumer<String> fail) {
        new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST, url, params.build(), new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String result = responseInfo.result;
                Log.e(TAG, label + ": " + result);
                if (result == null || !result.contains("err_code")) {
                    fail.accept(result);
                    return;
                }
                JsonObject object = new JsonParser().parse(result).getAsJsonObject();
                JsonElement errMsg = object.get("err_msg");
                switch (object.get("err_code").getAsString()) {
                    case "0":
                        retryTime = 0;
                        ok.accept(result);
                        break;
                    case "30001":
                        Constant.StoreId = errMsg.getAsString();
                        retryTime += 1;
                        if (retryTime % 3 == 0) {
                            fail.accept(ToastTools.Error30001);
                        } else {
                            post(url, params, label, ok, fail);
                        }
                        break;
                    case "10000":
                    case "20000":
                        MyApplication.goLogin();
                        break;
                    default:
                        fail.accept(errMsg == null ? "" : errText(errMsg));
                        break;
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                fail.accept(s);
            }
        });
    }

    /** post, with err_msg parsed into clazz by ResultManager and the first one handed to ok. */
    @SuppressWarnings("unchecked")
    protected <T> void postEntity(String url, Params params, final Class<T> clazz, final String label,
                                  final Consumer<T> ok, final Consumer<String> fail) {
        post(url, params, label, result -> {
            List<T> list = manager.resolveEntity(clazz, result, label);
            if (list == null || list.isEmpty()) {
                fail.accept("");
            } else {
                ok.accept(list.get(0));
            }
        }, fail);
    }

    /** post, with the whole reply parsed into clazz (classes that carry err_code and err_msg). */
    protected <T> void postWhole(String url, Params params, final Class<T> clazz, final String label,
                                 final Consumer<T> ok, final Consumer<String> fail) {
        post(url, params, label, result -> ok.accept(new Gson().fromJson(result, clazz)), fail);
    }

    /** post, with err_msg handed on as text. */
    protected void postText(String url, Params params, String label, final Consumer<String> ok, final Consumer<String> fail) {
        post(url, params, label, result -> {
            JsonElement errMsg = new JsonParser().parse(result).getAsJsonObject().get("err_msg");
            ok.accept(errMsg == null ? "" : errText(errMsg));
        }, fail);
    }

    /** A primitive err_msg as plain text, other JSON as its JSON text. */
    protected static String errText(JsonElement errMsg) {
        return errMsg.isJsonPrimitive() ? errMsg.getAsString() : errMsg.toString();
    }

    /** The common form of APPRestClient plus the given name/value pairs. */
    protected static RequestParams form(String... namesAndValues) {
        RequestParams params = APPRestClient.getRequestParams();
        for (int i = 0; i + 1 < namesAndValues.length; i += 2) {
            params.addBodyParameter(namesAndValues[i], namesAndValues[i + 1]);
        }
        return params;
    }

}
