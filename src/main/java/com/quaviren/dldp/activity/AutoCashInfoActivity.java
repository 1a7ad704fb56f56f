/*
 * Collects a name, a card number and a bank from three text fields and submits them through
 * PublicController.set_store_bank when the commit button is pressed. The click handler depends on
 * the controller created in initData, while initAction sets the title text and button colour and
 * getContentLayout supplies the layout. Input is checked in the order name, card, bank, and
 * checking stops at the first empty field with that field's own toast. A progress dialog covers
 * the request: on success the screen closes, and on failure the returned error is shown and the
 * entered text is kept.
 */
package com.quaviren.dldp.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.quaviren.dldp.R;
import com.quaviren.dldp.activity.base.BABaseActivity;
import com.quaviren.dldp.constants.Constant;
import com.quaviren.dldp.controller.IServiece;
import com.quaviren.dldp.controller.PublicController;
import com.quaviren.dldp.utils.ToastTools;

@Route(path = "/app/autocashinfoactivity")
public class AutoCashInfoActivity extends BABaseActivity {

    @BindView(R.id.bt_commit)
    Button bt_commit;

    @BindView(R.id.et_name)
    EditText et_name;

    @BindView(R.id.et_card)
    EditText et_card;

    @BindView(R.id.et_card_bank)
    EditText et_card_bank;

    private PublicController publicController;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initAction() {
        // webview_title_text is not declared here and comes from BABaseActivity.
        webview_title_text.setText(getString(R.string.msg_autocash));
        bt_commit.setBackgroundColor(Constant.getMaincolor());
    }

    @Override
    protected void initData() {
        publicController = new PublicController();
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_auto_cash_info;
    }

    @Override
    protected void initGui() {

    }

    /**
     * Only bt_commit is wired to this method, so the switch has a single case.
     */
    @OnClick({ R.id.bt_commit })
    public void onButterClick(View view) {
        switch (view.getId()) {
            case R.id.bt_commit:

                String name = et_name.getText().toString();
                String card = et_card.getText().toString();
                String card_bank = et_card_bank.getText().toString();

                // isEmpty only checks length, so a field holding just spaces, such as " ", passes
                // and is sent as entered.
                if(name.isEmpty()){
                    ToastTools.showShort(getString(R.string.msg_autocash_msg1));
                }
                else  if((card.isEmpty())){
                    ToastTools.showShort(getString(R.string.msg_autocash_msg2));
                }
                else  if((card_bank.isEmpty())){
                    ToastTools.showShort(getString(R.string.msg_autocash_msg3));
                }
                else {

                    showProgressDialog();
                    // The callback hides the dialog on both outcomes, so the next tap can submit
                    // again after an error.
                    publicController.set_store_bank(name, card, card_bank, new IServiece.ISocietyPush() {
                        @Override
                        public void onSuccess() {
                            hideProgressDialog();
                            ToastTools.showShort("保存成功!");
                            // finish runs only on success, so a failed save leaves the fields
                            // filled for retry.
                            finish();
                        }

                        @Override
                        public void onFailure(String error) {
                            hideProgressDialog();
                            ToastTools.showShort(error);
                        }
                    });

                }

                break;
        }
    }

}
