/*
 * Collects an invite code and submits it through UserController. FormSubmitActivity handles the
 * button wiring, the validation call and the progress dialog. On success the activity marks the
 * session as logged in and not a tourist, opens the home page and closes itself.
 */
package com.quaviren.dldp.activity;

import android.widget.EditText;

import com.quaviren.dldp.R;
import com.quaviren.dldp.constants.Constant;
import com.quaviren.dldp.controller.IServiece;
import com.quaviren.dldp.controller.UserController;
import com.quaviren.dldp.utils.ToastTools;

/**
 * 新用户填写邀请码（check_invite_code），通过后进入首页
 */
public class InviteCodeActivity extends FormSubmitActivity {

    private EditText et_invite_code;
    private final UserController controller = new UserController();

    @Override
    protected int getContentLayout() {
        return R.layout.activity_invite_code;
    }

    @Override
    protected void initGui() {
        // Calls super so that the title link and the confirm button are looked up as well as the
        // input field.
        super.initGui();
        et_invite_code = (EditText) findViewById(R.id.et_invite_code);
    }

    @Override
    protected String title() {
        return "填写邀请码";
    }

    @Override
    protected int confirmId() {
        return R.id.btn_invite_confirm;
    }

    @Override
    protected boolean check() {
        // The input is trimmed, so a code made only of spaces counts as empty.
        if (code().length() == 0) {
            ToastTools.showShort("请填写邀请码");
            return false;
        }
        return true;
    }

    @Override
    protected void send(IServiece.ISocietyPush cb) {
        controller.checkInviteCode(code(), cb);
    }

    @Override
    protected void onSubmitted() {
        // Both flags change together, so a user who passes here is never left marked as a tourist.
        Constant.isLogin = true;
        Constant.isTourist = false;
        display.goHomePage();
        finish();
    }

    private String code() {
        return et_invite_code.getText().toString().trim();
    }
}
