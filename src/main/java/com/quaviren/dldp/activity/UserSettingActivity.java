/*
 * Shows the settings screen with a title bar, a version line and buttons for changing the password
 * and logging out. The views are looked up in initGui, and initData and initAction use them, so
 * initGui has to run before the other two. All three clickable views share one listener, onClick,
 * which picks the action from the clicked view's id.
 */
package com.quaviren.dldp.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quaviren.dldp.R;
import com.quaviren.dldp.activity.base.BABaseActivity;
import com.quaviren.dldp.application.MyApplication;

/**
 * 设置：修改密码、退出登录，显示版本号
 */
public class UserSettingActivity extends BABaseActivity implements View.OnClickListener {

    private LinearLayout webview_title_leftLin;
    private TextView webview_title_text;
    private TextView btn_setting_modify_pwd;
    private TextView btn_setting_logout;
    private TextView tv_setting_version;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_user_setting;
    }

    @Override
    protected void initGui() {
        webview_title_leftLin = (LinearLayout) findViewById(R.id.webview_title_leftLin);
        webview_title_text = (TextView) findViewById(R.id.webview_title_text);
        btn_setting_modify_pwd = (TextView) findViewById(R.id.btn_setting_modify_pwd);
        btn_setting_logout = (TextView) findViewById(R.id.btn_setting_logout);
        tv_setting_version = (TextView) findViewById(R.id.tv_setting_version);
    }

    @Override
    protected void initData() {
        webview_title_text.setText("设置");
        // The version text is read from the application object each time initData runs, for
        // example "当前版本 " followed by the version name.
        tv_setting_version.setText("当前版本 " + MyApplication.getInstance().getVersionName());
    }

    @Override
    protected void initAction() {
        webview_title_leftLin.setOnClickListener(this);
        btn_setting_modify_pwd.setOnClickListener(this);
        btn_setting_logout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.webview_title_leftLin) {
            // The title bar's left area acts like the system back key.
            onBackPressed();
        } else if (id == R.id.btn_setting_modify_pwd) {
            startActivity(new Intent(activity, ModifyPwdActivity.class));
        } else if (id == R.id.btn_setting_logout) {
            // Logging out is passed to the inherited getGrzxTCMsg; this screen does nothing else
            // for it.
            getGrzxTCMsg();
        }
    }
}
