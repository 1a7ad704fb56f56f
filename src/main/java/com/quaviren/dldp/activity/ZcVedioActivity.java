/*
 * Lists video posts through getVideoSociety by plugging its own layout and view ids into
 * ZcPostListActivity, and passes the intent's zc_id along with every page request.
 */
package com.quaviren.dldp.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.quaviren.dldp.R;
import com.quaviren.dldp.controller.IServiece;

/**
 * 社区视频：视频动态列表（getVideoSociety），每条显示封面和标题，点击进入动态详情。
 * 从某条动态进来时带 "zc_id"，作为 society_id 传给接口，由它排在最前。
 */
@Route(path = "/app/zcvedioactivity")
public class ZcVedioActivity extends ZcPostListActivity {
    private String zc_id = "";

    @Override
    protected int getContentLayout() {
        return R.layout.activity_zc_vedio;
    }

    @Override
    protected int refreshLayoutId() {
        return R.id.srl_zc_vedio;
    }

    @Override
    protected int recyclerViewId() {
        return R.id.rcv_zc_vedio;
    }

    @Override
    protected int emptyViewId() {
        return R.id.tv_zc_vedio_empty;
    }

    @Override
    protected void initGui() {
        super.initGui();
        // zc_id is read after super.initGui(), and the first request runs later in initData, so
        // that request already sees the value. A missing extra becomes "", which is still passed.
        zc_id = getIntent().getStringExtra("zc_id");
        if (zc_id == null) {
            zc_id = "";
        }
    }

    @Override
    protected void request(int page, IServiece.IJson cb) {
        controller.getVideoSociety(page, PAGE_SIZE, zc_id, cb);
    }
}
