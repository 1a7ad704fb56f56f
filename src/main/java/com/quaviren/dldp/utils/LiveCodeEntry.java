/*
 * Binds the live-code entry of the user center layout from the store config. With no title the
 * entry is hidden; otherwise it fills in the logo, title and description and sends clicks to the
 * Display.
 */
package com.quaviren.dldp.utils;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.quaviren.dldp.R;
import com.quaviren.dldp.controller.Display;
import com.quaviren.dldp.entity.PersonalCenterMsg;

/**
 * 个人中心的群活码入口（UserCenterFragment 与 UserCenterActivity 共用 activity_user_center）：店铺设置了
 * live_code_title 时显示 logo、标题和说明，点击进群活码。
 */
public class LiveCodeEntry {

    public static void show(View root, PersonalCenterMsg.StoreConfigBean config, final Display display) {
        // root must contain all four ids used here; if one is missing, findViewById returns null
        // and the call made on it throws.
        View entry = root.findViewById(R.id.btn_user_center_live_code);
        boolean shown = config != null && config.getLive_code_title() != null && config.getLive_code_title().length() > 0;
        entry.setVisibility(shown ? View.VISIBLE : View.GONE);
        if (!shown) {
            return;
        }
        // The same default drawable is shown while loading and when the logo URL fails or is null.
        Glide.with(root.getContext()).load(config.getLive_code_logo()).placeholder(R.drawable.empty_default).error(R.drawable.empty_default)
                .into((ImageView) root.findViewById(R.id.iv_live_code_logo));
        ((TextView) root.findViewById(R.id.tv_live_code_title)).setText(config.getLive_code_title());
        ((TextView) root.findViewById(R.id.tv_live_code_description)).setText(config.getLive_code_description() == null ? "" : config.getLive_code_description());
        // Each call replaces the previous listener; the captured display handles the click.
        entry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                display.goGroupLiveCode();
            }
        });
    }
}
