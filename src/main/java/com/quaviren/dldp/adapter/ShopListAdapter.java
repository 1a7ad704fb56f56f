/*
 * Builds one list row per recommendation module, showing its name, description and two nested
 * grids: grid 01 lists the module's categories and grid 02 lists stores. Tapping a category
 * refills grid 02 with that category's stores, and tapping a store opens ShopDetailsActivity with
 * its id, name and logo. The static currGridPosition is the only state shared between rows and
 * instances; each row otherwise keeps its own lists, which its click listeners capture. The "more"
 * area opens a web page through jump when a cookie is stored, and otherwise opens a login or
 * register screen.
 */
package com.quaviren.dldp.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quaviren.dldp.R;
import com.quaviren.dldp.activity.LoginActivity;
import com.quaviren.dldp.activity.RegisterActivity;
import com.quaviren.dldp.activity.ShopDetailsActivity;
import com.quaviren.dldp.activity.WebViewActivity;
import com.quaviren.dldp.constants.Constant;
import com.quaviren.dldp.constants.MyCookieStore;
import com.quaviren.dldp.constants.ServiceUrlManager;
import com.quaviren.dldp.entity.shoprecommend.ShopStoreRecommendVo01;
import com.quaviren.dldp.entity.shoprecommend.ShopStoreRecommendVo02;
import com.quaviren.dldp.entity.shoprecommend.ShopStoreRecommendVo03;
import com.quaviren.dldp.utils.ListviewHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 店铺首页的adapter
 */
public class ShopListAdapter extends BaseAdapter implements DynamicBannersViewFlowAdapter.JumpWebView {

    /**
     * Used to inflate rows and to start every activity this adapter launches, so it must be able
     * to start activities.
     */
    private Context context;
    private List<ShopStoreRecommendVo01> list;
    /**
     * Reassigned on each getView call, so these hold the grid adapters of the row built most
     * recently, not of any one row.
     */
    private ShopGridviewAdapter01 shopGridviewAdapter01;
    private ShopGridviewAdapter02 shopGridviewAdapter02;
    /**
     * Static, so a category tapped in any row becomes the highlighted index for every row in every
     * instance. Rows read it when they are next built and fall back to 0 when they have fewer
     * categories than the stored index.
     */
    public static int currGridPosition = 0;//当前选择的菜单为那一个

    /**
     * The list is kept as passed and read by index on every call, so a caller that changes it must
     * notify the adapter.
     */
    public ShopListAdapter(Context context , List<ShopStoreRecommendVo01> list){
        this.context = context;
        this.list = list;
    }
    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A new holder and a fresh inflate on every call, so each row gets its own views, lists
        // and listeners instead of a recycled view's.
        final ViewHolder finalViewHolder = new ViewHolder();
        convertView = LayoutInflater.from(context).inflate(R.layout.shopstore_recommend_list_item , null);
        finalViewHolder.shopstore_recommend_list_name = (TextView) convertView.findViewById(R.id.shopstore_recommend_list_name);
        finalViewHolder.shopstore_recommend_list_synopsis = (TextView) convertView.findViewById(R.id.shopstore_recommend_list_synopsis);
        finalViewHolder.rl_more = (RelativeLayout) convertView.findViewById(R.id.rl_more);
        finalViewHolder.shopstore_recommend_list_gridView01 = (GridView) convertView.findViewById(R.id.shopstore_recommend_list_gridView01);
        finalViewHolder.shopstore_recommend_list_gridView02 = (GridView) convertView.findViewById(R.id.shopstore_recommend_list_gridView02);

        convertView.setTag(finalViewHolder);

        //控件填充数据
        finalViewHolder.shopstore_recommend_list_name.setText(list.get(position).getName() + "");//推荐模块名字
        finalViewHolder.shopstore_recommend_list_synopsis.setText(list.get(position).getDesc());//推荐模块描述

        // Both lists belong to this row alone and are captured by the listeners below. The
        // category handler refills shopStoreRecommendVo03s, and the store handler reads it by cell
        // index at click time.
        final List<ShopStoreRecommendVo02> shopStoreRecommendVo02s = new ArrayList<ShopStoreRecommendVo02>();
        final List<ShopStoreRecommendVo03> shopStoreRecommendVo03s = new ArrayList<ShopStoreRecommendVo03>();

        // A row with categories shows them in the first grid, and its second grid starts with the
        // stores of the highlighted category (currGridPosition), or of category 0 when the row has
        // fewer categories. A row without categories falls back to its own store list. If
        // neither has entries, the second grid stays empty.
        if (list.get(position) != null && list.get(position).getCat_list() != null && list.get(position).getCat_list().size() > 0) {
            shopStoreRecommendVo02s.clear();
            shopStoreRecommendVo02s.addAll(list.get(position).getCat_list());

            shopGridviewAdapter01 = new ShopGridviewAdapter01(context , shopStoreRecommendVo02s);
            finalViewHolder.shopstore_recommend_list_gridView01.setAdapter(shopGridviewAdapter01);

            //跟gridview01的选中项有关的数据
            int shownCategory = currGridPosition < shopStoreRecommendVo02s.size() ? currGridPosition : 0;
            // Example: with currGridPosition 3 and a row of 2 categories, shownCategory is 0, so
            // grid 02 starts with the first category's stores. A category with a null or empty
            // store list leaves grid 02 empty.
            if (shopStoreRecommendVo02s.get(shownCategory).getStore_list() != null && shopStoreRecommendVo02s.get(shownCategory).getStore_list().size() > 0) {
                shopStoreRecommendVo03s.clear();
                shopStoreRecommendVo03s.addAll(shopStoreRecommendVo02s.get(shownCategory).getStore_list());
            }

        } else {
            if(list.get(position) != null && list.get(position).getStore_list() != null && list.get(position).getStore_list().size() > 0) {
                shopStoreRecommendVo03s.clear();
                shopStoreRecommendVo03s.addAll(list.get(position).getStore_list());
            }
        }

        // Always set, even when the list is empty, so grid 02 has an adapter for the category
        // handler to cast and notify.
        shopGridviewAdapter02 = new ShopGridviewAdapter02(context , shopStoreRecommendVo03s);
        finalViewHolder.shopstore_recommend_list_gridView02.setAdapter(shopGridviewAdapter02);

        //GridView选项被选中的事件
        finalViewHolder.shopstore_recommend_list_gridView01.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int gridview01Position, long id) {
                // Stored before notifying so that grid 01's adapter sees the new highlighted index
                // when it redraws.
                currGridPosition = gridview01Position;
                //notifyDataSetChanged 要通知它进行刷新
                ((ShopGridviewAdapter01) parent.getAdapter()).notifyDataSetChanged();

                //清除之前GridView02的数据，并放入所选条目的店铺数据
                shopStoreRecommendVo03s.clear();
                if (shopStoreRecommendVo02s.get(gridview01Position).getStore_list() != null && shopStoreRecommendVo02s.get(gridview01Position).getStore_list().size() > 0) {
                    shopStoreRecommendVo03s.addAll(shopStoreRecommendVo02s.get(gridview01Position).getStore_list());
                }

                //GridView01中点击之后，要通知GridView02进行刷新
                ((ShopGridviewAdapter02) finalViewHolder.shopstore_recommend_list_gridView02.getAdapter()).notifyDataSetChanged();
                // Run again after the store list changes, as it is after the first render.
                ListviewHelper.setGridViewHeightBasedOnChildren(finalViewHolder.shopstore_recommend_list_gridView02);
            }
        });
        finalViewHolder.shopstore_recommend_list_gridView02.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //跳转到店铺的详情页面
                Intent i = new Intent(context, ShopDetailsActivity.class);
                // This position is the tapped cell in grid 02, which shadows the row position. It
                // indexes the list as it is when tapped, so it follows the category chosen last.
                i.putExtra("SHOP_ID", shopStoreRecommendVo03s.get(position).getStore_id());
                i.putExtra("SHOP_NAME", shopStoreRecommendVo03s.get(position).getName());
                i.putExtra("SHOP_LOGO", shopStoreRecommendVo03s.get(position).getLogo());
                context.startActivity(i);
            }
        });

        ListviewHelper.setGridViewHeightBasedOnChildren(finalViewHolder.shopstore_recommend_list_gridView02);

        //更多跳转
        finalViewHolder.rl_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A non-null cookie is taken as signed in. The URL ends in the row position plus
                // one, so row 0 opens cfid_1.
                if(MyCookieStore.cookie!=null){
                    jump("更多", ServiceUrlManager.getServiceBaseUrl() + "/webapp/wapindex/#/shopIndex/keyword_1/cfid_" + (position + 1), false, false);
                } else {
                    Intent intent = null;
                    // Constant.newLogin chooses the register screen over the login screen for
                    // users who are not signed in.
                    if(Constant.newLogin){
                        intent = new Intent(context , RegisterActivity.class);
                    } else {
                        intent = new Intent(context , LoginActivity.class);
                    }
                    context.startActivity(intent);
                }
            }
        });
        return convertView;
    }
    public class ViewHolder{
          private TextView shopstore_recommend_list_name,//推荐名称
          shopstore_recommend_list_synopsis;//推荐描述
          private RelativeLayout rl_more;//更多
           private GridView shopstore_recommend_list_gridView01;//gridView1
           private GridView shopstore_recommend_list_gridView02;//gridView2
    }
    @Override
    public void jump(String title, String url, Boolean needRemoveTitle, Boolean needRemoveTail) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("NEED_REMOVE_TITLE" , needRemoveTitle);
        intent.putExtra("NEED_REMOVE_TAIL" , needRemoveTail);
        intent.putExtra("URL", url);
        intent.putExtra("TITLE", title);
        context.startActivity(intent);
    }

    @Override
    public void jump(String title, String url) {

    }

    public interface jumpSecondUrlInterface{
        void jumpSecondUrl(int pos);
    }
}
