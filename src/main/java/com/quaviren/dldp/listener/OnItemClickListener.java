/*
 * Implementers must handle both the library's item click and this view-and-position click.
 */
package com.quaviren.dldp.listener;

import android.view.View;

/**
 * 条目点击回调：在 BaseQuickAdapter 的点击之外，加一个只带 View 和位置的点击
 */
public interface OnItemClickListener extends com.chad.library.adapter.base.listener.OnItemClickListener {

    void onItemClick(View v, int position);
}
