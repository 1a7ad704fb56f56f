package com.quaviren.dldp.event;

import android.view.View;

/**
 * RecyclerView 条目点击回调：整项点击和条目内按钮（如加入购物车）点击，按需重写
 */
public class RvItemClick {

    /** 条目被点击 */
    public void itemClick(View view, int position) {
    }

    /** 条目内按钮被点击 */
    public void btn1Click(View view, int position) {
    }
}
