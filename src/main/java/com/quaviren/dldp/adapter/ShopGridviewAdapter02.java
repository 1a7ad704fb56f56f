/*
 * Grid of recommended stores that shows each store's logo and name from a ShopStoreRecommendVo03
 * list, reusing cell views through a ViewHolder.
 */
package com.quaviren.dldp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.quaviren.dldp.R;
import com.quaviren.dldp.entity.shoprecommend.ShopStoreRecommendVo03;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class ShopGridviewAdapter02 extends BaseAdapter {



    private Context context;

    private List<ShopStoreRecommendVo03> list;


    public ShopGridviewAdapter02(Context context, List<ShopStoreRecommendVo03> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // The count follows the list given to the constructor, which must not be null because its
        // size is read directly.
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // The item layout is inflated and its logo and name views looked up only for a new cell; a
        // recycled cell takes the holder from its tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.shopstore_recommend_gridview_item02, null);
            holder.shopstore_recommend_gridview_item02_pic = (ImageView) convertView.findViewById(R.id.shopstore_recommend_gridview_item02_pic);
            holder.shopstore_recommend_gridview_item02_name = (TextView) convertView.findViewById(R.id.shopstore_recommend_gridview_item02_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // A null logo cancels the load and clears the image. No options are passed, so the ImageLoader's default display
        // options apply.
        ImageLoader.getInstance().displayImage(list.get(position).getLogo(), holder.shopstore_recommend_gridview_item02_pic);

        // The name is set on every bind, overwriting whatever text a recycled cell held.
        holder.shopstore_recommend_gridview_item02_name.setText(list.get(position).getName());



        return convertView;
    }

    public class ViewHolder {
        private ImageView shopstore_recommend_gridview_item02_pic;
        private TextView shopstore_recommend_gridview_item02_name;
    }

}
