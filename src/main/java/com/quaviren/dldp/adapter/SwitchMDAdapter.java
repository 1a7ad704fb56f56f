/*
 * A BaseQuickAdapter binding for the store list: convert sets each row's name and picks its color
 * by comparing the store's quaviren_id with Constant.physical_id. The caller supplies the layout
 * id, and that layout must contain tv_substore_name.
 */
package com.quaviren.dldp.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quaviren.dldp.R;
import com.quaviren.dldp.activity.zcvedio.bean.PhysicalListBean;
import com.quaviren.dldp.constants.Constant;

import java.util.List;

/**
 * 切换门店的列表，每行一个门店名；当前门店的名字用主题色显示。
 */
public class SwitchMDAdapter extends BaseQuickAdapter<PhysicalListBean.ErrMsgBean, BaseViewHolder> {

    public SwitchMDAdapter(int layoutResId, List<PhysicalListBean.ErrMsgBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PhysicalListBean.ErrMsgBean item) {
        helper.setText(R.id.tv_substore_name, item.getName() != null ? item.getName() : "");
        // The null check runs first, so a store with no id never throws and is never marked as
        // current.
        boolean current = item.getQuaviren_id() != null && item.getQuaviren_id().equals(Constant.physical_id);
        // Both colors are set explicitly, so a recycled row that was current loses the theme
        // color.
        helper.setTextColor(R.id.tv_substore_name, current ? Constant.getMaincolor() : 0xFF333333);
    }
}
