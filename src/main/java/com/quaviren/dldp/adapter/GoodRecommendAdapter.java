/*
 * Fills each row of a BaseQuickAdapter with a recommended product's image, name and price.
 */
package com.quaviren.dldp.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quaviren.dldp.R;
import com.quaviren.dldp.constants.Constant;
import com.quaviren.dldp.entity.society.SocietyDetailBean;

import java.util.List;

/**
 * 帖子详情里推荐的商品：图片、名称、价格。
 */
public class GoodRecommendAdapter extends BaseQuickAdapter<SocietyDetailBean.InfoBean.GoodsListBean, BaseViewHolder> {

    public GoodRecommendAdapter(int layoutResId, List<SocietyDetailBean.InfoBean.GoodsListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SocietyDetailBean.InfoBean.GoodsListBean item) {
        ImageView ivImg = helper.getView(R.id.iv_goods_img);
        // Glide shows the same default drawable while loading and on failure.
        Glide.with(getContext()).load(item.getImage()).placeholder(R.drawable.empty_default).error(R.drawable.empty_default).into(ivImg);
        helper.setText(R.id.tv_goods_name, item.getName() != null ? item.getName() : "");
        // A missing price is shown as ￥0 rather than left blank, so a null price and a price of 0
        // look the same.
        helper.setText(R.id.tv_goods_price, "￥" + (item.getPrice() != null ? item.getPrice() : "0"));
        // The price text takes the colour from Constant.getMaincolor() on every bind.
        helper.setTextColor(R.id.tv_goods_price, Constant.getMaincolor());
    }
}
