/*
 * Lists shops from a search result, each row showing a logo, a name, comment text, an optional
 * figure built from getLng and an optional address. Tapping the address opens WebViewActivity on a
 * map search for that address through jump. Tapping anywhere else on the row opens
 * ShopDetailsActivity with the shop's id, name and logo as extras. Rows are recycled through a
 * ViewHolder held in each view's tag, and listeners are set again on each bind.
 */
package com.quaviren.dldp.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quaviren.dldp.R;
import com.quaviren.dldp.activity.ShopDetailsActivity;
import com.quaviren.dldp.activity.WebViewActivity;
import com.quaviren.dldp.entity.SearchShopSLVo;
import com.quaviren.dldp.utils.Util;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class SearchShopAdapter extends BaseAdapter{
    private Context context;
    private List<SearchShopSLVo> store_list;
    private String shopId;

    public SearchShopAdapter(Context context,List<SearchShopSLVo> store_list,String shopId) {
        this.context=context;
        this.store_list=store_list;
        this.shopId=shopId;
    }

    @Override
    public int getCount() {
        return store_list.size();
    }

    @Override
    public Object getItem(int position) {
        return store_list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = new ViewHolder();
        // Views are looked up only when a row is inflated; a recycled convertView supplies its
        // holder from the tag.
        if (convertView==null){
            convertView= LayoutInflater.from(context).inflate(R.layout.adapter_search_shop, null);
            holder.adapter_search_shop_ly_all=(RelativeLayout)convertView.findViewById(R.id.adapter_search_shop_ly_all);
            holder.adapter_search_shop_image_left=(ImageView)convertView.findViewById(R.id.adapter_search_shop_image_left);
            holder.adapter_search_shop_text_name=(TextView)convertView.findViewById(R.id.adapter_search_shop_text_name);
            holder.adapter_search_shop_text_tv_haoping_xx=(TextView)convertView.findViewById(R.id.adapter_search_shop_text_tv_haoping_xx);
            holder.adapter_search_shop_text_tv_dingwei=(TextView)convertView.findViewById(R.id.adapter_search_shop_text_tv_dingwei);
            holder.adapter_search_shop_text_distance=(TextView)convertView.findViewById(R.id.adapter_search_shop_text_distance);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Universal Image Loader fetches getLogo asynchronously into the left image view.
        ImageLoader.getInstance().displayImage(store_list.get(position).getLogo(), holder.adapter_search_shop_image_left);
        holder.adapter_search_shop_text_name.setText(store_list.get(position).getName());
        holder.adapter_search_shop_text_tv_haoping_xx.setText(store_list.get(position).getComment());
        // The figure shows only when getLng is non-null and parses above zero, and a non-numeric
        // string makes Float.valueOf throw NumberFormatException. Example: "2500" divides to 2.5,
        // whose string "2.5" goes to Util.formatMoney and is followed by the adapter_qianmi
        // string. A value of "0" or null hides the view with GONE, so it takes no space.
        if (null!=store_list.get(position).getLng()&&Float.valueOf(store_list.get(position).getLng())>0) {
            holder.adapter_search_shop_text_tv_dingwei.setVisibility(View.VISIBLE);
            holder.adapter_search_shop_text_tv_dingwei.setText(Util.formatMoney(String.valueOf((Double.parseDouble(store_list.get(position).getLng()) / 1000))) + this.context.getResources().getString(R.string.adapter_qianmi));
        }else {
            holder.adapter_search_shop_text_tv_dingwei.setVisibility(View.GONE);
        }
        // Addresses of length 0 or 1 hide the address view, so a one-character value is treated
        // like no address at all.
        if (null!=store_list.get(position).getAddress()&&store_list.get(position).getAddress().length()>1){
            holder.adapter_search_shop_text_distance.setVisibility(View.VISIBLE);
            holder.adapter_search_shop_text_distance.setText(store_list.get(position).getAddress());
        }else {
            holder.adapter_search_shop_text_distance.setVisibility(View.GONE);
        }
        // The listener is reset on each bind so a recycled row searches the address of its current
        // position. Uri.encode escapes spaces and other reserved characters before the address
        // goes into the URL path.
        holder.adapter_search_shop_text_distance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jump("地址查阅", "http://map.baidu.com/mobile/webapp/search/search" + "/qt=s&wd="
                        + Uri.encode(store_list.get(position).getAddress()) + "/?third_party=uri_api", false, false);
            }
        });
        // The same three extras keys, SHOP_ID, SHOP_NAME and SHOP_LOGO, are sent by
        // ShopDetailArticleMoreAdapter when it opens a shop.
        holder.adapter_search_shop_ly_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ShopDetailsActivity.class);
                intent.putExtra("SHOP_ID", store_list.get(position).getStore_id());
                intent.putExtra("SHOP_NAME", store_list.get(position).getName());
                intent.putExtra("SHOP_LOGO", store_list.get(position).getLogo());
                context.startActivity(intent);
            }
        });
        return convertView;
    }

    public class ViewHolder {
        private RelativeLayout adapter_search_shop_ly_all;//条目的父布局
        private ImageView adapter_search_shop_image_left;//图片
        private TextView adapter_search_shop_text_name;//名称
        private TextView adapter_search_shop_text_tv_haoping_xx;//好评信息
        private TextView adapter_search_shop_text_tv_dingwei;//距离
        private TextView adapter_search_shop_text_distance;//地址
    }
    /**
     * Starts WebViewActivity with the page title, URL and two flags as extras; the address click
     * passes false for both flags.
     */
    public void jump(String title, String url, Boolean needRemoveTitle, Boolean needRemoveTail) {
        Intent intent = new Intent(this.context, WebViewActivity.class);
        intent.putExtra("NEED_REMOVE_TITLE", needRemoveTitle);
        intent.putExtra("NEED_REMOVE_TAIL", needRemoveTail);
        intent.putExtra("URL", url);
        intent.putExtra("TITLE", title);
        context.startActivity(intent);
    }
}
