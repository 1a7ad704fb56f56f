/*
 * Shows the store's withdrawable balance and limits, and submits a withdrawal. getCashNum loads
 * the figures through AccountController, and setView writes them into the labels and sets
 * allCashMoney. The "all" button copies allCashMoney into the amount field. A submit needs an
 * amount that parses as a positive number; a successful withdrawal clears the field and reloads
 * the figures.
 */
package com.quaviren.dldp.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quaviren.dldp.R;
import com.quaviren.dldp.activity.base.BABaseActivity;
import com.quaviren.dldp.constants.Constant;
import com.quaviren.dldp.controller.AccountController;
import com.quaviren.dldp.controller.IServiece;
import com.quaviren.dldp.entity.CashWithdrawal;
import com.quaviren.dldp.utils.ToastTools;

/**
 * 自助提现：显示可提现金额与限额（getCashRecord），填写金额后手动提现（getCashRecord + action=submit）
 */
public class CashSelfActivity extends BABaseActivity implements View.OnClickListener {

    private LinearLayout webview_title_leftLin;
    private TextView webview_title_text;
    private TextView tv_cash_self_balance;
    private TextView tv_cash_self_limit;
    private EditText et_cash_self_amount;
    private TextView btn_cash_self_all;
    private TextView tv_cash_self_introduce;
    private Button btn_cash_self_submit;

    private AccountController controller;
    /** 点“全部”时填入的金额：余额与单笔上限中较小的一个 */
    private String allCashMoney = "";

    @Override
    protected int getContentLayout() {
        return R.layout.activity_cash_self;
    }

    @Override
    protected void initGui() {
        webview_title_leftLin = (LinearLayout) findViewById(R.id.webview_title_leftLin);
        webview_title_text = (TextView) findViewById(R.id.webview_title_text);
        tv_cash_self_balance = (TextView) findViewById(R.id.tv_cash_self_balance);
        tv_cash_self_limit = (TextView) findViewById(R.id.tv_cash_self_limit);
        et_cash_self_amount = (EditText) findViewById(R.id.et_cash_self_amount);
        btn_cash_self_all = (TextView) findViewById(R.id.btn_cash_self_all);
        tv_cash_self_introduce = (TextView) findViewById(R.id.tv_cash_self_introduce);
        btn_cash_self_submit = (Button) findViewById(R.id.btn_cash_self_submit);
        btn_cash_self_all.setTextColor(Constant.getMaincolor());
        btn_cash_self_submit.setBackgroundColor(Constant.getMaincolor());
    }

    @Override
    protected void initData() {
        webview_title_text.setText("自助提现");
        controller = new AccountController();
        getCashNum();
    }

    @Override
    protected void initAction() {
        webview_title_leftLin.setOnClickListener(this);
        btn_cash_self_all.setOnClickListener(this);
        btn_cash_self_submit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.webview_title_leftLin) {
            onBackPressed();
        } else if (id == R.id.btn_cash_self_all) {
            // allCashMoney stays "" until the first load succeeds, so pressing this earlier clears
            // the field.
            et_cash_self_amount.setText(allCashMoney);
        } else if (id == R.id.btn_cash_self_submit) {
            String amount = et_cash_self_amount.getText().toString().trim();
            // Only positivity is checked here; the minimum and maximum limits are left to the
            // server.
            if (!isPositive(amount)) {
                ToastTools.showShort("请输入提现金额");
                return;
            }
            cash(amount);
        }
    }

    /**
     * Returns false for text that does not parse, such as "" or "abc", and for "0" or "-5".
     * Float.parseFloat also accepts forms like "1e2", which pass as 100.
     */
    private static boolean isPositive(String amount) {
        try {
            return Float.parseFloat(amount) > 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    private void getCashNum() {
        showProgressDialog();
        controller.getCashNum(true, new IServiece.ICashNum() {
            @Override
            public void onSuccess(CashWithdrawal cashWithdrawal) {
                hideProgressDialog();
                setView(cashWithdrawal);
            }

            @Override
            public void onFailure(String msg) {
                hideProgressDialog();
                ToastTools.showShort(msg);
            }
        });
    }

    private void setView(CashWithdrawal cash) {
        // A missing result or store leaves the labels and allCashMoney as they were.
        if (cash == null || cash.getStore() == null) {
            return;
        }
        CashWithdrawal.StoreBean store = cash.getStore();
        // A null balance is shown and used as "0".
        String balance = store.getBalance() == null ? "0" : store.getBalance();
        tv_cash_self_balance.setText("可提现金额￥" + balance);
        allCashMoney = balance;
        String max = store.getDrp_profit_checkout_max();
        // Without a maximum, the limit label is left unset and allCashMoney stays the full
        // balance.
        if (max != null && max.length() > 0) {
            try {
                // max replaces the balance only when it is smaller and both values parse. Balance
                // "500" with max "200" gives "200", and balance "150" gives "150". A parse failure
                // keeps the balance.
                if (Float.parseFloat(max) < Float.parseFloat(balance)) {
                    allCashMoney = max;
                }
            } catch (NumberFormatException ignored) {
            }
            tv_cash_self_limit.setText("单笔最高提现额为" + max + "元，单笔最低提现额为"
                    + (store.getDrp_profit_checkout_min() == null ? "0" : store.getDrp_profit_checkout_min()) + "元");
        }
        String introduce = store.getWithdrawal_presentation();
        tv_cash_self_introduce.setText(introduce != null && introduce.length() > 0 ? introduce : "暂无说明");
    }

    private void cash(String amount) {
        showProgressDialog();
        controller.getCashSelf(amount, new IServiece.IString() {
            @Override
            public void success(String msg) {
                hideProgressDialog();
                et_cash_self_amount.setText("");
                ToastTools.showShort(msg);
                // Reloading refreshes the balance and allCashMoney after the withdrawal.
                getCashNum();
            }

            @Override
            public void faied(String msg) {
                hideProgressDialog();
                ToastTools.showShort(msg);
            }
        });
    }
}
