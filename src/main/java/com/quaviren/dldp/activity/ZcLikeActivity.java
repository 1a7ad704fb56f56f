/*
 * Lists the user's liked posts using ZcPostListActivity's paging, with this screen's layout and
 * view ids. A "TID" extra narrows the request to a single topic, and "TITLE" replaces the default
 * heading.
 */
package com.quaviren.dldp.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.quaviren.dldp.R;
import com.quaviren.dldp.controller.IServiece;

/**
 * 喜欢的动态（mylikelist）。动态详情的话题标签进来时带 "TID"、"TITLE"：只列该话题下的，标题用话题名。
 */
@Route(path = "/app/zclikeactivity")
public class ZcLikeActivity extends ZcPostListActivity {
    private String tid = "";

    @Override
    protected int getContentLayout() {
        return R.layout.activity_zc_like;
    }

    @Override
    protected int refreshLayoutId() {
        return R.id.srl_zc_like;
    }

    @Override
    protected int recyclerViewId() {
        return R.id.rcv_zc_like;
    }

    @Override
    protected int emptyViewId() {
        return R.id.tv_zc_like_empty;
    }

    @Override
    protected void initGui() {
        super.initGui();
        // A missing TID becomes "", so every request still passes a string as the topic.
        tid = getIntent().getStringExtra("TID");
        if (tid == null) {
            tid = "";
        }
        String title = getIntent().getStringExtra("TITLE");
        // A null or empty TITLE falls back to "我的喜欢".
        webview_title_text.setText(title == null || title.equals("") ? "我的喜欢" : title);
    }

    @Override
    protected void request(int page, IServiece.IJson cb) {
        // Each page is fetched with the base class's PAGE_SIZE and the topic id. cb receives the
        // result.
        controller.getMyLikeList(page, PAGE_SIZE, tid, cb);
    }
}
