/*
 * Bottom-sheet style dialog with three text buttons. Clicks are mapped to positions and passed to
 * a listener set by the caller, and then the dialog closes. onStart reshapes the window each time
 * the dialog becomes visible, which is after the view from onCreateView exists.
 */
package com.quaviren.dldp.selpic;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.quaviren.dldp.R;
import com.quaviren.dldp.listener.OnItemClickListener;

/**
 * 底部弹出的选择框：图片 / 视频 / 取消。点击交给 OnItemClickListener(v, position)，
 * position 依次为 0、1、2；之后弹框自行关闭。
 */
public class PicItemSelectedDialog extends DialogFragment implements View.OnClickListener {

    /**
     * The caller sets this; while it is null, a click only dismisses the dialog.
     */
    private OnItemClickListener onItemClickListener;

    public static PicItemSelectedDialog newInstance() {
        return new PicItemSelectedDialog();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with attachToRoot false because DialogFragment puts the returned view into the
        // dialog itself.
        View view = inflater.inflate(R.layout.dialog_pic_item_selected, container, false);
        view.findViewById(R.id.picture_tv_photo).setOnClickListener(this);
        view.findViewById(R.id.picture_tv_video).setOnClickListener(this);
        view.findViewById(R.id.picture_tv_cancel).setOnClickListener(this);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // 贴底、铺满宽度
        if (getDialog() != null && getDialog().getWindow() != null) {
            Window window = getDialog().getWindow();
            // Clearing the default dialog background leaves only the layout's own background
            // visible.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.BOTTOM);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void onClick(View v) {
        if (onItemClickListener != null) {
            int id = v.getId();
            if (id == R.id.picture_tv_photo) {
                onItemClickListener.onItemClick(v, 0);
            } else if (id == R.id.picture_tv_video) {
                onItemClickListener.onItemClick(v, 1);
            } else {
                // Any id other than photo and video, including cancel, maps to position 2.
                onItemClickListener.onItemClick(v, 2);
            }
        }
        // 监听里可能已经 dismiss 过
        if (isAdded()) {
            // Allowing state loss avoids an IllegalStateException when the click arrives after the
            // host has saved its state.
            dismissAllowingStateLoss();
        }
    }
}
