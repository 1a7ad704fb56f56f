/*
 * Binds each product search result to a list row and reuses recycled rows through a ViewHolder
 * tag. Each bind sets the image, badge, name, price, sales and point labels. It also decides
 * whether the row offers a cart button, which asks ShopSearchActivity for purchase details by
 * product id, or a reservation label, which opens ProductDetailsActivity instead. Every visibility
 * is set in both branches, so a recycled row keeps no state from its last product.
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
 * 店铺搜索界面的adapter
 */
public class ShopSearchAdapter extends BaseAdapter {

    private Context context;//上下文
    private List<ShopSearchProductListVo> list;//数据源
    private ShopSearchActivity shopSearchActivity;

    public ShopSearchAdapter(ShopSearchActivity shopSearchActivity , Context context , List<ShopSearchProductListVo> list){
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
        ViewHolder holder = null;//ViewHolder作用 就是单纯的用于存放引用的，不用在每次加载item的时候都去inflate；
        // Inflate and look up views only when no view is offered for reuse; otherwise the holder
        // stored as its tag is reused.
        if(convertView==null){
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_shop_search , null);
            solveView(holder, convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // A null image cancels the load and clears the picture left by a recycled row.
        ImageLoader.getInstance().displayImage(list.get(position).getImage(), holder.adapter_shop_search_img);

        //自营商品的角标
        if (list.get(position).getIs_self_support().equals("0")) {
            // A value of "0" shows the self-operated badge, and its rounded background is rebuilt
            // on each bind.
            holder.tv_is_self.setVisibility(View.VISIBLE);
            holder.tv_is_self.setBackground(SizeUtil.getRoundDrawable(holder.tv_is_self, 8, new int[]{5, 3, 5, 3}));
        } else {
            holder.tv_is_self.setVisibility(View.GONE);
        }

        holder.adapter_shop_search_name.setText(list.get(position).getName());
        // Checks the visibility just set, so the name gets the setTwoMiss treatment only on rows
        // where the badge shows.
        if (holder.tv_is_self.getVisibility() == View.VISIBLE) {
            AutoLineTextView.setTwoMiss(holder.adapter_shop_search_name);
        }

        holder.adapter_shop_search_price.setText("¥" + list.get(position).getPrice() );
        //统一设置颜色
        holder.adapter_shop_search_price.setTextColor(Constant.getMaincolor());
        holder.adapter_shop_search_add.setColorFilter(Constant.getMaincolor());
        // Set on every bind so the listener captures this row's position and replaces the one a
        // recycled view carried.
        holder.adapter_shop_search_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shopSearchActivity.getBuyProductMsg(list.get(position).getProduct_id());
            }
        });

        // The literal comes first, so a null reservation value counts as not reservable and the
        // cart button shows. Exactly one of the label and the button is visible after either
        // branch.
        if ("1".equals(list.get(position).getIs_reservation())) {
            holder.tv_yuyue.setVisibility(View.VISIBLE);
            holder.adapter_shop_search_add.setVisibility(View.GONE);
        } else {
            holder.tv_yuyue.setVisibility(View.GONE);
            holder.adapter_shop_search_add.setVisibility(View.VISIBLE);
        }
        // Set even when the label is hidden, since a hidden view gets no clicks.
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

        //销量
        holder.tv_sales. setText("销量:" + list.get(position).getSales());

        //赠送的代金券积分
        if (list.get(position).getGive_points_txt() != null && !"".equals(list.get(position).getGive_points_txt())) {
            // Shown only for non-null, non-empty text; otherwise hidden so a recycled row does not
            // show the previous product's points.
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

        return convertView;
    }
    /**
     * Fills every holder field from the freshly inflated view, and runs only on the inflate path
     * before the holder is stored as the tag.
     */
    private void solveView(ViewHolder holder , View convertView){
        holder.adapter_shop_search_img = (ImageView) convertView.findViewById(R.id.adapter_shop_search_img);//商品图标
        holder.adapter_shop_search_name = (TextView) convertView.findViewById(R.id.adapter_shop_search_name);//商品名称
        holder.adapter_shop_search_price = (TextView) convertView.findViewById(R.id.adapter_shop_search_price);//商品价格
        holder.tv_is_self = (TextView) convertView.findViewById(R.id.tv_is_self);
        holder.adapter_shop_search_add = (ImageView) convertView.findViewById(R.id.adapter_shop_search_add);//添加商品到购物车
        holder.tv_givePoint = (TextView) convertView.findViewById(R.id.tv_givePoint);//赠送的代金券积分
        holder.tv_returnPoint = (TextView) convertView.findViewById(R.id.tv_returnPoint);//返现的代金券积分
        holder.tv_sales = (TextView) convertView.findViewById(R.id.tv_sales);//销量
        holder.tv_yuyue = (TextView) convertView.findViewById(R.id.tv_yuyue);//预约
    }
    public class ViewHolder{
        private ImageView adapter_shop_search_img,//商品图片
                          adapter_shop_search_add;//添加商品到购物车的图片
        private TextView adapter_shop_search_name,//商品名称
                         adapter_shop_search_price,//商品价格
                         tv_is_self,//是否是自营商品的角标
                         tv_yuyue,//预约
                         tv_givePoint,//赠送的代金券积分
                         tv_returnPoint,//返现的代金券积分
                         tv_sales;//销量
    }
    public interface jumpSecondUrlInterface{
        void jumpSecondUrl(int pos);
    }
}
