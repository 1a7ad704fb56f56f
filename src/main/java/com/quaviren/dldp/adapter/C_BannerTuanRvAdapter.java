/*
 * Gives the shared activity list adapter the group-buy item layout, its name view and the fallback
 * title shown when an activity has no name.
 */
package com.quaviren.dldp.adapter;

import android.content.Context;

import com.quaviren.dldp.R;
import com.quaviren.dldp.entity.BargainModule;

import java.util.List;

/**
 * 拼团组件的活动列表
 */
public class C_BannerTuanRvAdapter extends C_BannerActivityRvAdapter {

    public C_BannerTuanRvAdapter(Context context, List<BargainModule.ActivitiesBean> list, BargainModule.ConfigBean configBean) {
        super(context, list, configBean, R.layout.item_c_banner_tuan, R.id.tv_c_banner_tuan_name, "拼团活动");
    }
}
