/*
 * Fills the image ad rows on a shop's home page from one ContentImageAdVo, one row per element of
 * its nav list. Each row loads the element's image with Glide. The image is sized from the ad's
 * shared max width and height when these are given. The element's title bar shows only when a
 * title is present. Rows are recycled through a ViewHolder in each view's tag.
 */
package com.quaviren.dldp.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.quaviren.dldp.R;
import com.quaviren.dldp.entity.ContentImageAdVo;
import com.quaviren.dldp.utils.SizeUtil;

/**
 * 商家主页的图片广告布局填充器
 */
public class ShopContentImageAdAdapter extends BaseAdapter {
    private Context context;
    private ContentImageAdVo contentImageAdVo;

    public ShopContentImageAdAdapter(Context context, ContentImageAdVo contentImageAdVo) {
        this.context = context;
        this.contentImageAdVo = contentImageAdVo;
    }

    @Override
    public int getCount() {
        // The count follows the nav list's current size, since the list is fetched from
        // contentImageAdVo on each call rather than held by the adapter.
        return contentImageAdVo.getNav_list().size();
    }

    @Override
    public Object getItem(int position) {
        return contentImageAdVo.getNav_list().get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_picture_ad, null);
            holder.imageView = (ImageView) convertView.findViewById(R.id.imgViewAd);
            holder.image_item_text = (TextView) convertView.findViewById(R.id.image_item_text);
            holder.ll_title = (LinearLayout) convertView.findViewById(R.id.ll_title);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // A null image shows empty_default, Glide's error drawable.
        Glide.with(context)
                .load(contentImageAdVo.getNav_list().get(position).getImage())
                .placeholder(R.drawable.empty_default).error(R.drawable.empty_default)
                .dontAnimate()
                .into(holder.imageView);
        // Sizing runs only for elements with an image and only when both max width and max height
        // are non-empty. Both are parsed with Integer.parseInt, so non-numeric text throws
        // NumberFormatException. The same pair applies to every row and goes to
        // SizeUtil.setHeight2 width first, then height.
        if (contentImageAdVo.getNav_list().get(position).getImage() != null) {
            if(contentImageAdVo.getMax_height()!=null&&!contentImageAdVo.getMax_height().isEmpty()&&!TextUtils.isEmpty(contentImageAdVo.getMax_width())) {
                SizeUtil.setHeight2(Integer.parseInt(contentImageAdVo.getMax_width()), Integer.parseInt(contentImageAdVo.getMax_height()), holder.imageView);
            }
        }
        // A null or empty title hides the title bar with GONE. The other branch sets VISIBLE
        // because a recycled row may have been hidden for an earlier element.
        if (contentImageAdVo.getNav_list().get(position).getTitle() == null || "".equals(contentImageAdVo.getNav_list().get(position).getTitle())) {
            holder.ll_title.setVisibility(View.GONE);
        } else {
            holder.ll_title.setVisibility(View.VISIBLE);
            holder.image_item_text.setText(contentImageAdVo.getNav_list().get(position).getTitle());
        }

        return convertView;
    }

    public class ViewHolder {
        public ImageView imageView;
        private TextView image_item_text;
        private LinearLayout ll_title;
    }
}
