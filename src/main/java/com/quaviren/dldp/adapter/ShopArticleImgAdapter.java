/*
 * Fills a grid with images from a list of URL strings, loading each into a recycled cell that
 * keeps its ImageView in a ViewHolder tag. ShopDetailArticleMoreAdapter builds one of these for
 * each article's images.
 */
package com.quaviren.dldp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.quaviren.dldp.R;

import java.util.List;

public class ShopArticleImgAdapter extends BaseAdapter {

    private Context context;
    /**
     * One string per cell; getCount returns its size, so an empty list draws no cells.
     */
    private List<String> list;

    public ShopArticleImgAdapter(Context context, List<String> list) {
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
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // Inflation and findViewById run only for new cells; a recycled convertView supplies its
        // holder from the tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_shop_article_picture, null);
            holder.iv_picture = (ImageView) convertView.findViewById(R.id.iv_picture);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Null entries show empty_default. For other entries, empty_default shows while loading and also
        // when loading fails.
        Glide.with(context).load(list.get(position)).placeholder(R.drawable.empty_default).error(R.drawable.empty_default).into(holder.iv_picture);
        return convertView;
    }

    public class ViewHolder {
        private ImageView iv_picture;
    }
}
