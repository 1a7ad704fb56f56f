/*
 * Builds one ViewPager page per goods group of a ContentGoodsGroup02Vo, titled from the group's
 * title. Each page is a new LinearLayout filled right away by calling GoodRightListAdapter.getView
 * once per product, so the rows keep that adapter's image, price and buy-button binding. Each row
 * also gets its own click listener that opens the product detail through Display. A destroyed page
 * is discarded and rebuilt from the Vo the next time the pager needs it.
 */
package com.quaviren.dldp.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.PagerAdapter;

import com.quaviren.dldp.controller.Display;
import com.quaviren.dldp.controller.IServiece;
import com.quaviren.dldp.controller.PublicController;
import com.quaviren.dldp.entity.ContentGoodsGroup02Vo;
import com.quaviren.dldp.entity.ProductListBean;

import java.util.List;

/**
 * 商品组 2（顶部标签切换）：每个分组一页，页内逐行列出该组商品（与商品组 1 右侧同样的行），
 * 点商品进详情，点购买弹出加购框。行直接加进竖直的 LinearLayout，页高随内容，放在首页的滚动布局里也能完整显示。
 */
public class MyPagerAdapterForGoodsGroup2 extends PagerAdapter {
    private FragmentActivity activity;
    private PublicController controller;
    private IServiece.IShowShoppingView iShowShoppingView;
    private ContentGoodsGroup02Vo vo;
    private Display display;

    public MyPagerAdapterForGoodsGroup2(FragmentActivity activity, PublicController controller, IServiece.IShowShoppingView iShowShoppingView, FragmentManager fragmentManager, ContentGoodsGroup02Vo vo) {
        this.activity = activity;
        this.controller = controller;
        this.iShowShoppingView = iShowShoppingView;
        this.vo = vo;
        // One Display, built from the activity, is shared by every row of every page.
        this.display = new Display(activity);
    }

    @Override
    public int getCount() {
        // A null Vo or a null group list gives zero pages, so the pager asks for no page or title.
        return vo == null || vo.getGoods_group_list() == null ? 0 : vo.getGoods_group_list().size();
    }

    /** 分组的标题；没有标题时按顺序编号 */
    @Override
    public CharSequence getPageTitle(int position) {
        String title = vo.getGoods_group_list().get(position).getTitle();
        // An untitled third group at position 2 reads 商品组3, and a null title and an empty title
        // fall back the same way.
        return title != null && !title.isEmpty() ? title : "商品组" + (position + 1);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        LinearLayout page = new LinearLayout(activity);
        page.setOrientation(LinearLayout.VERTICAL);
        final List<ProductListBean> products = vo.getGoods_group_list().get(position).getProduct_list();
        // A group without a product list still gets an empty page, so the pages and titles stay in
        // step with the groups.
        if (products != null) {
            GoodRightListAdapter adapter = new GoodRightListAdapter(activity, iShowShoppingView, controller, products);
            for (int i = 0; i < adapter.getCount(); i++) {
                // A null convertView forces a fresh inflate for every row. The page is passed as
                // the parent only for layout params, and the row is added explicitly below.
                View row = adapter.getView(i, null, page);
                final ProductListBean bean = products.get(i);
                // getView binds only the buy button, so this row listener adds behavior: a tap on
                // buy opens the cart flow, and a tap elsewhere opens the detail.
                row.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        display.goProDetail(bean.getProduct_id(), bean.getName(), "");
                    }
                });
                page.addView(row);
            }
        }
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
