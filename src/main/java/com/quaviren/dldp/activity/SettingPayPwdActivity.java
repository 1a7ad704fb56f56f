/*
 * Collects a six-character payment password typed twice and submits both copies through
 * UserController.setBalancePayPwd. FormSubmitActivity supplies the layout, title and
 * confirm-button ids, and this class adds the validation, the request and the success handling.
 */
package com.quaviren.dldp.activity;

import android.widget.EditText;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.quaviren.dldp.R;
import com.quaviren.dldp.controller.IServiece;
import com.quaviren.dldp.controller.UserController;
import com.quaviren.dldp.utils.ToastTools;

/**
 * 设置余额支付密码（6 位数字，输入两次），set_balance_pay_pwd
 */
@Route(path = "/app/SettingPayPwdActivity")
public class SettingPayPwdActivity extends FormSubmitActivity {

    private static final int PWD_LENGTH = 6;

    private EditText et_pay_pwd;
    private EditText et_pay_pwd_again;
    private final UserController controller = new UserController();

    @Override
    protected int getContentLayout() {
        return R.layout.activity_setting_pay_pwd;
    }

    @Override
    protected void initGui() {
        super.initGui();
        et_pay_pwd = (EditText) findViewById(R.id.et_pay_pwd);
        et_pay_pwd_again = (EditText) findViewById(R.id.et_pay_pwd_again);
    }

    @Override
    protected String title() {
        return "设置支付密码";
    }

    @Override
    protected int confirmId() {
        return R.id.btn_pay_pwd_confirm;
    }

    /**
     * Rejects input unless the first field holds exactly PWD_LENGTH characters and the second
     * matches it exactly. For example "12345" fails on length, and "123456" against "123465" fails
     * the comparison. Each failure shows its own toast and returns false.
     */
    @Override
    protected boolean check() {
        String pwd = et_pay_pwd.getText().toString();
        if (pwd.length() != PWD_LENGTH) {
            ToastTools.showShort("请输入6位数字支付密码");
            return false;
        }
        if (!pwd.equals(et_pay_pwd_again.getText().toString())) {
            ToastTools.showShort("两次输入的密码不一致");
            return false;
        }
        return true;
    }

    /** password、re_password */
    @Override
    protected void send(IServiece.ISocietyPush cb) {
        // Both field texts are sent untrimmed, so the server receives the password and its repeat
        // exactly as typed.
        controller.setBalancePayPwd(et_pay_pwd.getText().toString(), et_pay_pwd_again.getText().toString(), cb);
    }

    @Override
    protected void onSubmitted() {
        ToastTools.showShort("支付密码设置成功");
        finish();
    }
}
