/*
 * Grid of recommended category names in which one cell is highlighted. The selected index is read
 * from the static field ShopListAdapter.currGridPosition at bind time. The highlight therefore
 * moves only when that field changes and the grid redraws.
 */
package com.quaviren.dldp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.quaviren.dldp.R;
import com.quaviren.dldp.entity.shoprecommend.ShopStoreRecommendVo02;

import java.util.List;

public class ShopGridviewAdapter01 extends BaseAdapter {

    private Context context;

    private List<ShopStoreRecommendVo02> list;

    public ShopGridviewAdapter01(Context context, List<ShopStoreRecommendVo02> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int  position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.shopstore_recommend_gridview_item01, null);
            holder.shopstore_recommend_gridview_item01_name = (TextView) convertView.findViewById(R.id.shopstore_recommend_gridview_item01_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The list is non-empty here, and getView is asked only for positions below getCount, so
        // the index is in range.
        if(list!=null && list.size()>0 ){
            holder.shopstore_recommend_gridview_item01_name.setText(list.get(position).getName());
        }

        // The matching cell gets red text on a red circle background; every other cell gets the
        // default text colour on a white-gray fillet. With currGridPosition 2, only the third cell
        // is red. Both branches set colour and background, so a recycled cell drops an old
        // highlight.
        if (ShopListAdapter.currGridPosition == position) {
            holder.shopstore_recommend_gridview_item01_name.setTextColor(context.getResources().getColor(R.color.shop_red_bg));
            holder.shopstore_recommend_gridview_item01_name.setBackgroundResource(R.drawable.circle_red_bg);
        } else {
            holder.shopstore_recommend_gridview_item01_name.setTextColor(context.getResources().getColor(R.color.classify_left_text_default_color));
            holder.shopstore_recommend_gridview_item01_name.setBackgroundResource(R.drawable.fillet_white_gray_bg);
        }

        return convertView;
    }

    public class ViewHolder {
        private TextView shopstore_recommend_gridview_item01_name;
    }
}
