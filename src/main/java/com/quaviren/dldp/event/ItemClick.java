package com.quaviren.dldp.event;

import android.view.View;

/**
 * 列表条目点击回调，按需重写
 */
public class ItemClick {

    /** 条目被点击 */
    public void itemClick(View view, int position) {
    }
}
