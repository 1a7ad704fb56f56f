/*
 * Hosts a live-stream list fragment in its container and has no views or listeners of its own.
 */
package com.quaviren.dldp.activity;

import com.quaviren.dldp.R;
import com.quaviren.dldp.activity.base.BABaseActivity;
import com.quaviren.dldp.fragment.RvLiveListFragment;

/**
 * 直播列表：承载 RvLiveListFragment
 */
public class LiveListActivity extends BABaseActivity {

    @Override
    protected int getContentLayout() {
        return R.layout.activity_live_list;
    }

    @Override
    protected void initGui() {
    }

    @Override
    protected void initData() {
        // commitAllowingStateLoss lets the transaction run even after the activity state has been
        // saved. In that case the change can be lost if the state is restored.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_live_list_container, new RvLiveListFragment())
                .commitAllowingStateLoss();
    }

    @Override
    protected void initAction() {
    }
}
