/*
 * Dialog whose content is the dialog_waiting layout, styled by the theme passed in.
 */
package com.quaviren.dldp.utils;

import android.app.Dialog;
import android.content.Context;

import com.quaviren.dldp.R;

/**
 * 加载中对话框，只有一个转圈的进度条
 */
public class WaitingDialog extends Dialog {

    public WaitingDialog(Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.dialog_waiting);
    }
}
