/*
 * Shared base for single-form screens. Subclasses supply the title, the confirm button's id,
 * validation, the request and the success step, and this class wires the back link and the confirm
 * button to them. A confirm tap runs check() first. Only when it returns true does the class show
 * the progress dialog and call send(). Both callback outcomes hide the dialog before calling
 * onSubmitted or showing the failure text.
 */
package com.quaviren.dldp.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.quaviren.dldp.R;
import com.quaviren.dldp.activity.base.BABaseActivity;
import com.quaviren.dldp.constants.Constant;
import com.quaviren.dldp.controller.IServiece;
import com.quaviren.dldp.utils.ToastTools;

/**
 * 一个表单一次提交的页面（填写邀请码、设置支付密码）：标题栏返回，主色调的确认按钮；
 * 校验通过后显示加载框并提交，成功交给 onSubmitted，失败提示原因。
 */
public abstract class FormSubmitActivity extends BABaseActivity implements View.OnClickListener {

    private LinearLayout webview_title_leftLin;
    private Button btn_confirm;

    /** 标题 */
    protected abstract String title();

    /** 确认按钮的 id */
    protected abstract int confirmId();

    /** 校验表单，不通过时提示并返回 false */
    protected abstract boolean check();

    /** 提交表单 */
    protected abstract void send(IServiece.ISocietyPush cb);

    /** 提交成功后 */
    protected abstract void onSubmitted();

    @Override
    protected void initGui() {
        webview_title_leftLin = (LinearLayout) findViewById(R.id.webview_title_leftLin);
        // The view at confirmId() must exist in the subclass layout and be a Button, or this line
        // fails.
        btn_confirm = (Button) findViewById(confirmId());
        btn_confirm.setBackgroundColor(Constant.getMaincolor());
    }

    @Override
    protected void initData() {
        // webview_title_text is an inherited field and is not looked up here.
        webview_title_text.setText(title());
    }

    @Override
    protected void initAction() {
        webview_title_leftLin.setOnClickListener(this);
        btn_confirm.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.webview_title_leftLin) {
            onBackPressed();
        } else if (id == confirmId() && check()) {
            submit();
        }
    }

    private void submit() {
        showProgressDialog();
        send(new IServiece.ISocietyPush() {
            @Override
            public void onSuccess() {
                hideProgressDialog();
                onSubmitted();
            }

            @Override
            public void onFailure(String msg) {
                hideProgressDialog();
                ToastTools.showShort(msg);
            }
        });
    }
}
