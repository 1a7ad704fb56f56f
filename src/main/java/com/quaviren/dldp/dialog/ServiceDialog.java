/*
 * Shows a two-button customer-service dialog from a layout. A tap on the QQ button first tries to
 * open a QQ chat; then, like the cancel button, it reports its action code to the optional
 * callback.
 */
package com.quaviren.dldp.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.quaviren.dldp.R;
import com.quaviren.dldp.constants.Constant;
import com.quaviren.dldp.utils.ToastTools;

/**
 * 联系客服：QQ 客服（打开 QQ 会话，号码为 Constant.qq_kefu）或取消。
 * 每次点击回调 onActionClick：0 为 QQ 客服，1 为取消；关闭与否由调用方决定。
 */
public class ServiceDialog extends Dialog implements View.OnClickListener {

    private static final int ACTION_QQ = 0;
    private static final int ACTION_CANCEL = 1;

    private SettingDialogCallBack settingDialogCallBack;

    public interface SettingDialogCallBack {
        void onActionClick(int what);
    }

    public static ServiceDialog getMyDialog(Context context) {
        return new ServiceDialog(context);
    }

    private ServiceDialog(Context context) {
        super(context, R.style.MyDialog);
        setContentView(R.layout.dialog_service_kefu);
        findViewById(R.id.service_dialog_qq).setOnClickListener(this);
        findViewById(R.id.service_dialog_cancel).setOnClickListener(this);
    }

    public void setSettingDialogCallBack(SettingDialogCallBack callBack) {
        this.settingDialogCallBack = callBack;
    }

    @Override
    public void onClick(View v) {
        int what;
        if (v.getId() == R.id.service_dialog_qq) {
            what = ACTION_QQ;
            toQQ();
        } else {
            what = ACTION_CANCEL;
        }
        // With a callback set, the dialog never closes itself, so the callback must dismiss it.
        // Without one, cancel dismisses, but the QQ button leaves the dialog open.
        if (settingDialogCallBack != null) {
            settingDialogCallBack.onActionClick(what);
        } else if (what == ACTION_CANCEL) {
            dismiss();
        }
    }

    private void toQQ() {
        // With no number set, only a toast appears, yet the callback still receives 0.
        if (TextUtils.isEmpty(Constant.qq_kefu)) {
            ToastTools.showShort("暂无客服QQ");
            return;
        }
        try {
            String url = "mqqwpa://im/chat?chat_type=wpa&uin=" + Constant.qq_kefu;
            getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (Exception e) {
            ToastTools.showLong("您还没有安装QQ，请先安装软件");
        }
    }
}
