/*
 * Checks for an app update. StartCheckVersion posts the common request parameters plus platform to
 * VERSION_UPDATE and parses the JSON reply with Gson. isNewer then decides whether the server
 * version is ahead of BuildConfig. A newer version opens showUpdateDialog on the given activity,
 * whose confirm button opens the download URL in an external viewer. Every other outcome goes
 * through tip, which toasts only when showTip is true, and the singleton holds no per-check state.
 */
package com.quaviren.dldp.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.quaviren.dldp.BuildConfig;
import com.quaviren.dldp.R;
import com.quaviren.dldp.constants.ServiceUrlManager;
import com.quaviren.dldp.utils.alert.MyDialog;
import com.quaviren.dldp.utils.service.APPRestClient;

/**
 * 版本检查：请求 VERSION_UPDATE，服务端版本比本应用新时弹出更新提示，确定后用浏览器打开下载地址。
 * 请求参数：公共参数加 platform=android。
 * 回复：err_code 0 时 err_msg 为 {version_code, version_name, url, content}；
 * 有 version_code 时按它比较，否则按 version_name 逐段比较。
 */
public class VersionCheckUtil {

    private static final String TAG = "VersionCheckUtil";

    /**
     * Read and written only inside the synchronized getInstance.
     */
    private static VersionCheckUtil instance;

    private VersionCheckUtil() {
    }

    /** 不持有 activity，弹框用 StartCheckVersion 传入的 activity */
    public static synchronized VersionCheckUtil getInstance(Activity activity) {
        if (instance == null) {
            instance = new VersionCheckUtil();
        }
        return instance;
    }

    /**
     * @param showTip true 时（手动检查）已是最新或检查失败也提示；false 时只在有新版本时弹框
     */
    public void StartCheckVersion(final Activity activity, final boolean showTip) {
        RequestParams params = APPRestClient.getRequestParams();
        params.addBodyParameter("platform", "android");
        new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.VERSION_UPDATE, params, new RequestCallBack<String>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                // A null response body is handled the same way as a reply without err_code.
                String json = responseInfo == null ? null : responseInfo.result;
                Logs.i(TAG, "版本检查: " + json);
                // Plain text check before parsing, so replies without the err_code key never reach
                // the parser.
                if (json == null || !json.contains("err_code")) {
                    tip(showTip, "检查更新失败");
                    return;
                }
                JsonObject resultJson;
                try {
                    // Malformed JSON throws JsonSyntaxException and a non-object root throws
                    // IllegalStateException; both are RuntimeExceptions and are reported as a
                    // failed check.
                    resultJson = new JsonParser().parse(json).getAsJsonObject();
                } catch (RuntimeException e) {
                    Logs.e(TAG, "版本检查: " + e);
                    tip(showTip, "检查更新失败");
                    return;
                }
                // Reading err_code as a string makes numeric 0 and string "0" compare the same.
                String code = resultJson.get("err_code").getAsString();
                JsonElement errMsg = resultJson.get("err_msg");
                if (!"0".equals(code)) {
                    // For a non-zero code, a primitive err_msg is shown as the server's message; a
                    // missing or structured err_msg falls back to the generic failure text.
                    tip(showTip, errMsg != null && errMsg.isJsonPrimitive() ? errMsg.getAsString() : "检查更新失败");
                    return;
                }
                // A success reply without a version object offers no update.
                if (errMsg == null || !errMsg.isJsonObject()) {
                    tip(showTip, "已是最新版本");
                    return;
                }
                JsonObject version = errMsg.getAsJsonObject();
                String versionCode = getString(version, "version_code");
                String versionName = getString(version, "version_name");
                // Missing fields arrive as empty strings from getString, and showUpdateDialog
                // replaces those with default text or, for the URL, a toast.
                if (isNewer(versionCode, versionName)) {
                    showUpdateDialog(activity, versionName, getString(version, "content"), getString(version, "url"));
                } else {
                    tip(showTip, "已是最新版本");
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                Logs.e(TAG, "版本检查: " + s + "\n" + e);
                tip(showTip, "检查更新失败");
            }

            @Override
            public void onLoading(long total, long current, boolean isUploading) {
            }
        });
    }

    private static void tip(boolean showTip, String msg) {
        if (showTip) {
            ToastTools.showShort(msg);
        }
    }

    /**
     * Missing keys, JSON null, arrays and objects all read as the empty string, while numbers come
     * back as text, for example 12 gives "12".
     */
    private static String getString(JsonObject object, String key) {
        JsonElement element = object.get(key);
        if (element == null || !element.isJsonPrimitive()) {
            return "";
        }
        return element.getAsString();
    }

    /** 服务端版本是否比本应用新 */
    private static boolean isNewer(String versionCode, String versionName) {
        // version_code decides whenever it parses, for example server 12 against VERSION_CODE 11
        // counts as newer; an unparsable code is logged and the name comparison runs instead.
        if (!TextUtils.isEmpty(versionCode)) {
            try {
                return Integer.parseInt(versionCode.trim()) > BuildConfig.VERSION_CODE;
            } catch (NumberFormatException e) {
                Logs.e(TAG, "version_code: " + versionCode);
            }
        }
        if (TextUtils.isEmpty(versionName)) {
            return false;
        }
        // 例如 1.1.10 比 1.1.7 新
        String[] server = versionName.trim().split("\\.");
        String[] local = BuildConfig.VERSION_NAME.split("\\.");
        // Segments compare numerically and missing ones count as zero: 2.0 against 1.9.9 is newer
        // at index 0, while 1.2 against 1.2.0 is equal and so not newer.
        for (int i = 0; i < Math.max(server.length, local.length); i++) {
            int s = i < server.length ? toInt(server[i]) : 0;
            int l = i < local.length ? toInt(local[i]) : 0;
            if (s != l) {
                return s > l;
            }
        }
        return false;
    }

    private static int toInt(String s) {
        try {
            // Non-numeric or out-of-range segments such as 3-beta count as 0.
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static void showUpdateDialog(final Activity activity, String versionName, String content, final String url) {
        // A reply that arrives after the activity has started finishing shows no dialog.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        final MyDialog mDialog = new MyDialog(activity, R.style.MyDialog);
        mDialog.setTextTitle(TextUtils.isEmpty(versionName) ? "发现新版本" : "发现新版本 " + versionName);
        mDialog.setTextContent(TextUtils.isEmpty(content) ? "是否更新到最新版本？" : content);
        mDialog.setButtonOk("立即更新");
        mDialog.setButtonContent("以后再说");
        mDialog.setOnResultListener(new MyDialog.OnResultListener() {
            @Override
            public void Ok() {
                // MyDialog leaves closing to its listener, so the dialog is dismissed here before
                // the URL is opened.
                mDialog.dismiss();
                if (TextUtils.isEmpty(url)) {
                    ToastTools.showShort("下载地址为空");
                    return;
                }
                try {
                    // ACTION_VIEW lets the system choose a handler for the URL; with no handler
                    // installed it throws ActivityNotFoundException.
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (ActivityNotFoundException e) {
                    ToastTools.showShort("没有可打开下载地址的浏览器");
                }
            }

            @Override
            public void Cancel() {
                mDialog.dismiss();
            }
        });
        mDialog.show();
    }
}
