/*
 * Binds one favourite product per row in a BaseQuickAdapter, using whichever item layout id is
 * passed in. convert fills the image, name and price, and may hide a checkbox.
 */
package com.quaviren.dldp.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quaviren.dldp.R;
import com.quaviren.dldp.bean.CollectBean;

import java.util.List;

/**
 * 收藏的商品。item_collect（收藏页，可勾选）和 item_collect_show（发布页，右上角移除）两种条目共用一组 id。
 * isSelect 为 false 时收藏页不显示勾选框；勾选状态由页面自己记录。
 */
public class CollectAdapter extends BaseQuickAdapter<CollectBean.ProductListBean, BaseViewHolder> {

    /**
     * Fixed for the adapter's lifetime, so a checkbox once hidden never has to be shown again on a
     * recycled row.
     */
    private boolean isSelect;

    public CollectAdapter(int layoutResId, List<CollectBean.ProductListBean> data, boolean isSelect) {
        super(layoutResId, data);
        this.isSelect = isSelect;
    }

    @Override
    protected void convert(BaseViewHolder helper, CollectBean.ProductListBean item) {
        Glide.with(getContext())
                .load(item.getImage())
                .placeholder(R.drawable.empty_default)
                .error(R.drawable.empty_default)
                .into((ImageView) helper.getView(R.id.iv_collect_image));
        helper.setText(R.id.tv_collect_name, item.getName() != null ? item.getName() : "");
        helper.setText(R.id.tv_collect_price, item.getPrice() != null ? "¥" + item.getPrice() : "");
        // 只在不可选时隐藏勾选框，可选时保持条目布局本身的显示状态
        if (!isSelect && helper.getViewOrNull(R.id.checkbox) != null) {
            helper.setGone(R.id.checkbox, true);
        }
    }
}
