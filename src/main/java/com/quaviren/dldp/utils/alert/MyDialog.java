/*
 * Two-button prompt built from dialog_my, with title, content and button labels set through
 * setters after construction. Both button clicks go to the OnResultListener when one is set and
 * otherwise dismiss the dialog. Each click reads mListener at click time, so the listener can be
 * set or replaced any time before a click.
 */
package com.quaviren.dldp.utils.alert;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.quaviren.dldp.R;

/**
 * 通用提示框：标题、内容、确定和取消两个按钮。
 * 按钮只回调 OnResultListener，关闭由调用方在回调里处理；未设置监听时按钮直接关闭。
 */
public class MyDialog extends Dialog {

    private TextView tvTitle;
    private TextView tvContent;
    private Button btnOk;
    private Button btnCancel;
    private OnResultListener mListener;

    // 回调接口
    public interface OnResultListener {
        void Ok();

        void Cancel();
    }

    public MyDialog(Context context, int themeResId) {
        super(context, themeResId);
        // The content view must be set before the findViewById calls below, which search this
        // dialog's window content.
        setContentView(R.layout.dialog_my);
        tvTitle = (TextView) findViewById(R.id.my_dialog_title);
        tvContent = (TextView) findViewById(R.id.my_dialog_content);
        btnOk = (Button) findViewById(R.id.my_dialog_ok);
        btnCancel = (Button) findViewById(R.id.my_dialog_cancel);
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    // With a listener set, the dialog stays open until the listener dismisses it.
                    mListener.Ok();
                } else {
                    dismiss();
                }
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.Cancel();
                } else {
                    dismiss();
                }
            }
        });
    }

    public void setTextTitle(String title) {
        tvTitle.setText(title);
    }

    public void setTextContent(String content) {
        tvContent.setText(content);
    }

    /** 确定按钮文字 */
    public void setButtonOk(String text) {
        btnOk.setText(text);
    }

    /** 取消按钮文字 */
    public void setButtonContent(String text) {
        btnCancel.setText(text);
    }

    /** true 时只显示确定按钮 */
    public void setOnlyOk(boolean onlyOk) {
        // GONE rather than INVISIBLE, so the cancel button also gives up its space in the layout.
        btnCancel.setVisibility(onlyOk ? View.GONE : View.VISIBLE);
    }

    public void setOnResultListener(OnResultListener listener) {
        this.mListener = listener;
    }
}
