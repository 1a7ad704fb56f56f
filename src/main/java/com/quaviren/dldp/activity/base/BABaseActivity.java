/*
 * Gives every screen a fixed start-up order, a shared Display for navigation and a waiting dialog
 * that is built on first use. It also offers permission requests with success and denial hooks,
 * logout and sharing. Subclasses provide the layout and the three init steps, and call the other
 * helpers as needed. Logout clears the stored ticket and the login flags in Constant, which other
 * screens check before acting for a logged-in user.
 */
package com.quaviren.dldp.activity.base;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.quaviren.dldp.R;
import com.quaviren.dldp.activity.MainActivity;
import com.quaviren.dldp.constants.Constant;
import com.quaviren.dldp.constants.ServiceUrlManager;
import com.quaviren.dldp.controller.Display;
import com.quaviren.dldp.fragment.base.BaseFragmentActivity;
import com.quaviren.dldp.utils.EventBusUtil;
import com.quaviren.dldp.utils.Logs;
import com.quaviren.dldp.utils.SharedPreferenceUtil;
import com.quaviren.dldp.utils.ToastTools;
import com.quaviren.dldp.utils.WaitingDialog;
import com.quaviren.dldp.utils.service.APPRestClient;

import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;
import cn.sharesdk.onekeyshare.OnekeyShare;

/**
 * Base of the app's screens: sets getContentLayout(), binds ButterKnife, then runs initGui,
 * initAction and initData (screens make their controllers in initAction and use them in initData).
 * It is a BaseFragmentActivity, so screens can host BaseFragments (SpecialNavigationActivity).
 */
public abstract class BABaseActivity extends BaseFragmentActivity {
    /**
     * Request code that ties permission results to requestPermission; results with other codes are
     * ignored.
     */
    private static final int REQUEST_PERMISSION = 100;

    /**
     * Uses the runtime subclass name, so log lines name the actual screen.
     */
    protected String TAG = getClass().getSimpleName();
    protected Display display;
    /** 标题栏的标题（布局里 id 为 webview_title_text 的视图，没有时为 null） */
    protected TextView webview_title_text;
    private WaitingDialog progressDialog;

    protected abstract int getContentLayout();

    protected abstract void initGui();

    protected abstract void initData();

    protected abstract void initAction();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // activity and display are set before setContentView and the init steps, so subclasses can
        // use them from initGui onward.
        activity = this;
        display = new Display(this);
        setContentView(getContentLayout());
        // Looked up before ButterKnife binds and before the init steps, so initGui can already set
        // the title text.
        webview_title_text = findViewById(R.id.webview_title_text);
        ButterKnife.bind(this);
        initGui();
        initAction();
        initData();
    }

    /**
     * 申请权限，全部已授予时回调 permissionSuccess
     */
    protected void requestPermission(String[] permissions) {
        List<String> needed = new ArrayList<>();
        // Only permissions not yet granted are requested. If none remain, including for an empty
        // array, permissionSuccess runs at once without a system dialog.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                needed.add(permission);
            }
        }
        if (needed.isEmpty()) {
            permissionSuccess();
        } else {
            ActivityCompat.requestPermissions(this, needed.toArray(new String[0]), REQUEST_PERMISSION);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_PERMISSION) {
            return;
        }
        // One denied permission is enough to show the toast, call permissionDenied once and skip
        // permissionSuccess.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                ToastTools.showShort(getResString(R.string.permission_denied));
                permissionDenied();
                return;
            }
        }
        permissionSuccess();
    }

    /**
     * Empty hooks; subclasses override the ones they need.
     */
    protected void permissionSuccess() {
    }

    /**
     * 有权限未授予（已提示部分功能无法使用）
     */
    protected void permissionDenied() {
    }

    /**
     * Back pops a fragment pushed with addFragment; with none, it leaves the screen.
     */
    @Override
    public void onBackPressed() {
        if (fragmentCount() > 0) {
            fragmentBack();
        } else {
            finish();
        }
    }

    public void showProgressDialog() {
        // The dialog is built once and reused; back can cancel it, but a touch outside cannot.
        if (progressDialog == null) {
            progressDialog = new WaitingDialog(this, R.style.WaitingDialogStyle);
            progressDialog.setCancelable(true);
            progressDialog.setCanceledOnTouchOutside(false);
        }
        // Skipped when the dialog is already showing or the screen is finishing, so repeated calls
        // show it only once.
        if (!progressDialog.isShowing() && !isFinishing()) {
            progressDialog.show();
        }
    }

    public void hideProgressDialog() {
        // Does nothing if the dialog was never built or is already hidden.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    protected String getResString(int resId) {
        return getResources().getString(resId);
    }

    /**
     * 注销：通知服务器，清除本地登录信息，回到登录页
     */
    protected void getGrzxTCMsg() {
        showProgressDialog();
        // Both callbacks clear local login data, so the user is logged out locally even when the
        // server call fails.
        new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.PERSONAL_CENTER_GRZX_TC,
                APPRestClient.getRequestParams(), new RequestCallBack<String>() {
                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        Logs.i(TAG, "注销: " + responseInfo.result);
                        clearLogin();
                    }

                    @Override
                    public void onFailure(HttpException e, String s) {
                        Logs.e(TAG, "注销失败: " + s);
                        clearLogin();
                    }
                });
    }

    private void clearLogin() {
        hideProgressDialog();
        // 只清除登录凭证；UID 等仍供分享码等读取（它们在下次登录时被覆盖）
        SharedPreferenceUtil.removeInfo("ticket");
        // Resetting ticket and isLogin here is what the login checks in other screens read
        // afterwards.
        Constant.ticket = "";
        Constant.isLogin = false;
        // 关闭留在下面的首页
        EventBusUtil.sendEvent(MainActivity.event_finish);
        // The login screen is opened before this screen finishes.
        display.goLogin();
        finish();
    }

    /**
     * 分享（微信、QQ空间、微博等）
     */
    protected void showShare(Activity context, String title, String text, String url, String imageUrl) {
        // A new OnekeyShare is built on each call with the given title, text, link and image, and
        // is shown over the passed context rather than this screen.
        OnekeyShare share = new OnekeyShare();
        share.setTitle(title);
        share.setText(text);
        share.setUrl(url);
        share.setImageUrl(imageUrl);
        share.show(context);
    }
}
