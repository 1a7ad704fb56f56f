/*
 * Hosts the member-benefits page by putting one of two fragments into fl_vip_container, chosen
 * from the shared flags in Constant.
 */
package com.quaviren.dldp.activity;

import com.quaviren.dldp.R;
import com.quaviren.dldp.activity.base.BABaseActivity;
import com.quaviren.dldp.constants.Constant;
import com.quaviren.dldp.fragment.VIP2Fragment;
import com.quaviren.dldp.fragment.VIPFragment;

/**
 * 会员权益：is_gift 为 1 或 storeType 为 2 的店铺用 VIP2Fragment，其余用 VIPFragment（与 MainActivity 的选择相同）
 */
public class VIPActivity extends BABaseActivity {

    @Override
    protected int getContentLayout() {
        return R.layout.activity_vip;
    }

    @Override
    protected void initGui() {
    }

    @Override
    protected void initData() {
        // replace swaps out whatever the container holds. For example, is_gift 0 with storeType 2
        // gives VIP2Fragment, and is_gift 0 with storeType 1 gives VIPFragment.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_vip_container, (Constant.is_gift == 1 || Constant.storeType == 2) ? new VIP2Fragment() : new VIPFragment())
                .commit();
    }

    @Override
    protected void initAction() {
    }
}
