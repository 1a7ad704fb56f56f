/*
 * Binds product search results to grid cells, the tiled form of the list adapter, and reuses
 * recycled cells through a ViewHolder tag. Each bind fills the image, self-operated badge, name,
 * price and sales, and shows the point labels only when they have text. A reservable product shows
 * a label that opens ProductDetailsActivity in place of the cart button. The cart button asks
 * ShopSearchActivity for purchase details by product id.
 */
package com.quaviren.dldp.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.quaviren.dldp.R;
import com.quaviren.dldp.activity.ProductDetailsActivity;
import com.quaviren.dldp.activity.ShopSearchActivity;
import com.quaviren.dldp.constants.Constant;
import com.quaviren.dldp.entity.ShopSearchProductListVo;
import com.quaviren.dldp.utils.AutoLineTextView;
import com.quaviren.dldp.utils.SizeUtil;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * 店铺搜索结果平铺效果的adapter
 */
public class ShopSearchGridViewAdapter extends BaseAdapter {

    /**
     * Also used to read the price and sales prefix strings from resources on every bind.
     */
    private Context context;
    private List<ShopSearchProductListVo> list;//数据源
    private ShopSearchActivity shopSearchActivity;
    /**
     * The activity is the target of the cart-button callback, so it must outlive the grid.
     */
    public ShopSearchGridViewAdapter(ShopSearchActivity shopSearchActivity , Context context , List<ShopSearchProductListVo> list){
        this.shopSearchActivity = shopSearchActivity;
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
        ViewHolder holder;
        // Only a cell without a view to reuse is inflated and has its views looked up; a recycled
        // cell reuses the holder kept as its tag.
        if(convertView==null){
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_shop_search_grid, null);
            holder.classify_details_grid_adapter_left_icon = (ImageView) convertView.findViewById(R.id.classify_details_grid_adapter_left_icon);//商品的图片
            holder.tv_is_self = (TextView) convertView.findViewById(R.id.tv_is_self);
            holder.classify_details_grid_adapter_first_text = (TextView) convertView.findViewById(R.id.classify_details_grid_adapter_first_text);//商品的标题（产品的名称）
            holder.classify_details_grid_adapter_second_text = (TextView) convertView.findViewById(R.id.classify_details_grid_adapter_second_text);//商品的价格
            holder.classify_details_grid_adapter_third_text = (TextView) convertView.findViewById(R.id.classify_details_grid_adapter_third_text);//商品的销量

            holder.tv_givePoint = (TextView) convertView.findViewById(R.id.tv_givePoint);//赠送的代金券积分
            holder.tv_returnPoint = (TextView) convertView.findViewById(R.id.tv_returnPoint);//返现的代金券积分
            holder.tv_yuyue = (TextView) convertView.findViewById(R.id.tv_yuyue);//预约
            holder.adapter_shop_search_add = (ImageView) convertView.findViewById(R.id.adapter_shop_search_add);//添加商品到购物车
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Tints the cart icon with the main color on every bind, whichever branch later hides or
        // shows it.
        holder.adapter_shop_search_add.setColorFilter(Constant.getMaincolor());

        // A null image cancels the cell's load and clears it.
        ImageLoader.getInstance().displayImage(list.get(position).getImage(), holder.classify_details_grid_adapter_left_icon);

        //自营商品的角标
        if (list.get(position).getIs_self_support().equals("0")) {
            // Shown only when the value is "0", and the rounded background is built again each
            // time the badge is shown.
            holder.tv_is_self.setVisibility(View.VISIBLE);
            holder.tv_is_self.setBackground(SizeUtil.getRoundDrawable(holder.tv_is_self, 8, new int[]{5, 3, 5, 3}));
        } else {
            holder.tv_is_self.setVisibility(View.GONE);
        }

        holder.classify_details_grid_adapter_first_text.setText(list.get(position).getName());

        // Reads the visibility set just above, so setTwoMiss is applied to the title only
        // alongside the badge.
        if (holder.tv_is_self.getVisibility() == View.VISIBLE) {
            AutoLineTextView.setTwoMiss(holder.classify_details_grid_adapter_first_text);
        }

        // The price is the adapter_renminbi string followed by the raw price value with no
        // formatting, then colored with the main color.
        holder.classify_details_grid_adapter_second_text.setText(context.getResources().getString(R.string.adapter_renminbi) + list.get(position).getPrice());
        //统一设置颜色
        holder.classify_details_grid_adapter_second_text.setTextColor(Constant.getMaincolor());

        // Sales text is the adapter_xiaoliang string followed by the sales value.
        holder.classify_details_grid_adapter_third_text.setText(context.getResources().getString(R.string.adapter_xiaoliang) + list.get(position).getSales());
        //赠送的代金券积分
        if (list.get(position).getGive_points_txt() != null && !"".equals(list.get(position).getGive_points_txt())) {
            // Both point labels follow the same rule: visible with text only when it is non-null
            // and non-empty, otherwise hidden.
            holder.tv_givePoint.setVisibility(View.VISIBLE);
            holder.tv_givePoint.setText(list.get(position).getGive_points_txt());
        } else {
            holder.tv_givePoint.setVisibility(View.GONE);
        }

        //返现的代金券积分
        if (list.get(position).getReturn_point_txt() != null && !"".equals(list.get(position).getReturn_point_txt())) {
            holder.tv_returnPoint.setVisibility(View.VISIBLE);
            holder.tv_returnPoint.setText(list.get(position).getReturn_point_txt());
        } else {
            holder.tv_returnPoint.setVisibility(View.GONE);
        }

        // With "1" as the receiver, a null value takes the else branch and the cart button shows.
        // Each branch sets both views, so exactly one of them is visible.
        if ("1".equals(list.get(position).getIs_reservation())) {
            holder.tv_yuyue.setVisibility(View.VISIBLE);
            holder.adapter_shop_search_add.setVisibility(View.GONE);
        } else {
            holder.tv_yuyue.setVisibility(View.GONE);
            holder.adapter_shop_search_add.setVisibility(View.VISIBLE);
        }
        // Listener replaced on every bind so it opens the product of this position, not the one a
        // recycled cell last showed.
        holder.tv_yuyue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //跳转到产品详情页面，该页面之后会处理预约的操作
                Intent i = new Intent(context , ProductDetailsActivity.class);
                i.putExtra("PRODUCT_ID", list.get(position).getProduct_id());
                i.putExtra("PRODUCT_NAME", list.get(position).getName());
                context.startActivity(i);
            }
        });

        // Captures position at bind time, and the activity fetches purchase details for that
        // product id.
        holder.adapter_shop_search_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shopSearchActivity.getBuyProductMsg(list.get(position).getProduct_id());
            }
        });

        return convertView;
    }
    public class ViewHolder{
        private ImageView classify_details_grid_adapter_left_icon,//商品的图片
                  adapter_shop_search_add;//添加商品到购物车
        private TextView classify_details_grid_adapter_first_text,//商品的标题（产品的名称）
                  classify_details_grid_adapter_second_text,//商品的价格
                  tv_is_self,//是否是自营商品的角标
                  tv_yuyue,//预约
                  tv_givePoint,//赠送的代金券积分
                  tv_returnPoint,//返现的代金券积分
                  classify_details_grid_adapter_third_text;//商品的销量
    }
}
