/*
 * Shows the user's withdrawable balance and withdrawal settings, and lets them enter an amount and
 * submit a withdrawal. onCreateView binds the views, and initPara tints them and watches the
 * amount field. Each onResume calls getCashNum, whose result setView uses to fill the labels,
 * choose which buttons are visible and set allCashMoney. The confirm button goes through doCash to
 * cashMoney, which on a zero err_code clears the input and calls getCashNum again. Both requests
 * report failures as toasts, and the submit request shows a lazily created waiting dialog while it
 * runs.
 */
package com.quaviren.dldp.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.launcher.ARouter;
import com.quaviren.dldp.R;
import com.quaviren.dldp.constants.Constant;
import com.quaviren.dldp.controller.AccountController;
import com.quaviren.dldp.controller.Display;
import com.quaviren.dldp.controller.IServiece;
import com.quaviren.dldp.entity.CashMoney;
import com.quaviren.dldp.entity.CashWithdrawal;
import com.quaviren.dldp.utils.ToastTools;
import com.quaviren.dldp.utils.WaitingDialog;

public class MyAccountCashFragment extends Fragment {
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.tv_can_cash)
    TextView tvCanCash;
    @BindView(R.id.et_cash_num)
    EditText etCashNum;
    @BindView(R.id.btn_all_cash)
    TextView btnAllCash;
    @BindView(R.id.tv_limit)
    TextView tvLimit;
    @BindView(R.id.tv_cash_introduce)
    TextView tvCashIntroduce;
    @BindView(R.id.btn_cash_sure)
    Button btnCashSure;
    @BindView(R.id.btn_cash_self)
    Button btn_cash_self;
    @BindView(R.id.btn_cash_auto)
    Button btn_cash_auto;
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView; the bound view
     * fields are only usable between those two calls.
     */
    private Unbinder unbinder;

    private AccountController controller;
    private WaitingDialog dialog;
    private Display display;
    /**
     * Amount the "all" button copies into the input. It starts as "0" and only setView changes it,
     * and only when a single-withdrawal maximum is present. With max "500" and balance "320.5" it
     * becomes "320.5"; with max "200" it becomes "200".
     */
    private String allCashMoney="0";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_account_cash, container, false);
        unbinder = ButterKnife.bind(this, view);
        initPara();
        return view;
    }

    /**
     * Touches bound views, so it must run after ButterKnife.bind, which onCreateView guarantees.
     */
    private void initPara() {
        display=new Display(getActivity());
        btn_cash_self.setBackgroundColor(Constant.getMaincolor());
        btnAllCash.setTextColor(Constant.getMaincolor());
        tvLimit.setTextColor(Constant.getMaincolor());
        btn_cash_auto.setBackgroundColor(Constant.getMaincolor());
        controller = new AccountController();
        etCashNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only recolors the confirm button and never disables it, so doCash repeats the
                // same check. Only the exact strings "0", "0.0" and "0.00" count as zero, so "00"
                // or "0.000" still show the active color.
                String cash_num=etCashNum.getText().toString().trim();
                if (cash_num.length()>0&&!cash_num.equals("0")&&!cash_num.equals("0.0")&&!cash_num.equals("0.00")){
                    btnCashSure.setBackgroundColor(Constant.getMaincolor());
                }else {
                    btnCashSure.setBackgroundColor(getResources().getColor(R.color.alpha_black));
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the balance is reloaded after returning from another screen
        // such as self-service withdrawal.
        getCashNum(true);
    }

    /**
     * If the fragment's view is already gone by the time the result arrives, the result is
     * dropped, because setView writes to bound views that unbind has nulled.
     */
    private void getCashNum(boolean isUser) {
        controller.getCashNum(isUser, new IServiece.ICashNum() {
            @Override
            public void onSuccess(CashWithdrawal cashNum) {
                if (getView()==null){
                    return;
                }
                setView(cashNum);
            }

            @Override
            public void onFailure(String errmsg) {
                ToastTools.showShort(errmsg);
            }
        });
    }

    /**
     * A null response or a null store leaves every view as it was. The auto-withdrawal button is
     * only ever made visible here and never hidden again.
     */
    private void setView(CashWithdrawal cash) {
        if (cash!=null){
            if (cash.getStore()==null){
                return;
            }
            //是否开启自动提现按钮
            if (cash.getStore().getOpen_yiyun_withdrawal()!=null&&cash.getStore().getOpen_yiyun_withdrawal().equals("1")){
                btn_cash_auto.setVisibility(View.VISIBLE);
            }
         CashWithdrawal.StoreBean store=   cash.getStore();
            tvCanCash.setText("可提现金额￥"+store.getBalance());
            // Falls back to a placeholder text when the presentation text is null or empty.
            tvCashIntroduce.setText(store.getWithdrawal_presentation()!=null&&!store.getWithdrawal_presentation().equals("")?store.getWithdrawal_presentation():"暂无说明");
            if (store.getDrp_profit_checkout_max()!=null){//单笔最高提现额
                // Both strings are parsed as Float to pick the smaller one; when the maximum
                // equals the balance, the maximum string is used.
                if (Float.valueOf(store.getDrp_profit_checkout_max())>Float.valueOf(store.getBalance())){
                    allCashMoney=store.getBalance();
                }else {
                    allCashMoney=store.getDrp_profit_checkout_max();
                }
                tvLimit.setText("单笔最高提现额为"+store.getDrp_profit_checkout_max()+"元，单笔最低提现额为"+store.getDrp_profit_checkout_min()+"元");
            }
            //商户设置的提现方式
            switch (store.getGet_profit_type()){
                case "1":
                    btnCashSure.setVisibility(View.VISIBLE);
                    btn_cash_self.setVisibility(View.GONE);
                    break;
                case "2":
                    btnCashSure.setVisibility(View.GONE);
                    btn_cash_self.setVisibility(View.VISIBLE);
                    break;
                case "3":
                    btnCashSure.setVisibility(View.VISIBLE);
                    btn_cash_self.setVisibility(View.VISIBLE);
                    break;
            }
        }

    }
    /**
     * The waiting dialog is shown before the request and hidden in both callbacks. false is passed
     * as the first argument here, while getCashNum passes the isUser flag.
     */
    private void cashMoney(String money) {
        showProgressDialog();
     controller.cashMoney(false, money, new IServiece.ICashMoney() {
         @Override
         public void onSuccess(CashMoney cash) {
             hideProgressDialog();
             if (cash!=null){
              // With a null err_msg nothing is shown and the input is kept, even if the request
              // succeeded.
              if (cash.getErr_msg()!=null){
                  // The input is cleared and the balance reloaded only when err_code is 0. The
                  // server message is shown either way, as long as it is present.
                  if (cash.getErr_code()==0){
                      // Guards etCashNum, which unbind sets to null once the view is destroyed.
                      if (getView()!=null){
                          etCashNum.setText("");
                      }
                      // Reloading refreshes the balance and allCashMoney after a successful
                      // withdrawal.
                      getCashNum(true);
                  }
                  ToastTools.showShort(cash.getErr_msg());
              }
             }
         }

         @Override
         public void onFailure(String errmsg) {
             ToastTools.showShort(errmsg);
             hideProgressDialog();
         }
     });
    }

    private void doCash() {
        String cash_num=etCashNum.getText().toString().trim();
        // The trimmed text is sent as typed, and no parsing happens here. Empty input or a literal
        // zero only shows a prompt toast.
        if (cash_num.length()>0&&!cash_num.equals("0")&&!cash_num.equals("0.0")&&!cash_num.equals("0.00")){
 cashMoney(cash_num);
        }else {
            ToastTools.showShort("请输入提现金额");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound fields and clears the click listeners; calling unbind a second time
        // throws.
        unbinder.unbind();
    }

    @OnClick({R.id.btn_all_cash, R.id.btn_cash_sure,R.id.btn_cash_self,R.id.btn_cash_auto})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_all_cash://全部
                // Setting the text fires the watcher, so the confirm button color also updates.
                etCashNum.setText(allCashMoney);
                break;
            case R.id.btn_cash_sure:
                doCash();
                break;
            case R.id.btn_cash_self://自助提现
                display.goCashSelf();
                break;
            case R.id.btn_cash_auto://自动提现明细
                ARouter.getInstance().build("/app/autocashinfoactivity").navigation();
                break;
        }
    }

    /**
     * The dialog is created once and reused. It can be dismissed with back but not by touching
     * outside it.
     */
    public void showProgressDialog() {
        if (dialog == null) {
            dialog = new WaitingDialog(getContext(), R.style.WaitingDialogStyle);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(true);
        }
        dialog.show();
    }

    public void hideProgressDialog() {
        // Safe to call when no dialog was ever created or it is already hidden.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
