/*
 * Gives the shared activity list adapter the bargain item layout, its name view and the fallback
 * title shown when an activity has no name.
 */
package com.quaviren.dldp.adapter;

import android.content.Context;

import com.quaviren.dldp.R;
import com.quaviren.dldp.entity.BargainModule;

import java.util.List;

/**
 * 砍价组件的活动列表
 */
public class C_BannerBargainRvAdapter extends C_BannerActivityRvAdapter {

    public C_BannerBargainRvAdapter(Context context, List<BargainModule.ActivitiesBean> list, BargainModule.ConfigBean configBean) {
        super(context, list, configBean, R.layout.item_c_banner_bargain, R.id.tv_c_banner_bargain_name, "砍价活动");
    }
}
