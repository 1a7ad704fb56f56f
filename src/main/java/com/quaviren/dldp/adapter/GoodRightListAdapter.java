/*
 * Fills each row of a plain ListView with one ProductListBean: Glide loads the picture with a
 * default drawable shown while loading and on failure, the name and price fall back to empty text
 * and "0", and the price text and buy button take the theme color from Constant. Rows are reused
 * through a ViewHolder kept in the view tag. Tapping buy hands the product id to
 * PublicController.getBuyProductMsg together with the IShowShoppingView given at construction.
 * MyPagerAdapterForGoodsGroup2 also calls getView directly, with a null convertView, to build its
 * pages.
 */
package com.quaviren.dldp.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.quaviren.dldp.R;
import com.quaviren.dldp.constants.Constant;
import com.quaviren.dldp.controller.IServiece;
import com.quaviren.dldp.controller.PublicController;
import com.quaviren.dldp.entity.ProductListBean;

import java.util.List;

/**
 * 商品组（左右两栏）右侧的商品列表：图片、名称、价格和购买按钮。
 * 整项点击由页面处理（getItem 返回 ProductListBean），购买按钮请求商品规格后弹出加购框。
 */
public class GoodRightListAdapter extends BaseAdapter {
    private FragmentActivity activity;
    private IServiece.IShowShoppingView iShowShoppingView;
    private PublicController controller;
    private List<ProductListBean> list;

    public GoodRightListAdapter(FragmentActivity activity, IServiece.IShowShoppingView iShowShoppingView, PublicController controller, List<ProductListBean> list) {
        this.activity = activity;
        this.iShowShoppingView = iShowShoppingView;
        this.controller = controller;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so the list shows nothing instead of failing.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        // Indexes the list directly, so position must be below getCount.
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Only a fresh inflate runs the findViewById lookups; a recycled row gets its holder back
        // from the tag set below, so setTag must come after the lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_good_right_list, parent, false);
            holder = new ViewHolder();
            holder.ivPic = (ImageView) convertView.findViewById(R.id.iv_good_right_pic);
            holder.tvName = (TextView) convertView.findViewById(R.id.tv_good_right_name);
            holder.tvPrice = (TextView) convertView.findViewById(R.id.tv_good_right_price);
            holder.tvBuy = (TextView) convertView.findViewById(R.id.tv_good_right_buy);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final ProductListBean bean = list.get(position);
        Glide.with(activity).load(bean.getImage()).placeholder(R.drawable.empty_default).error(R.drawable.empty_default).into(holder.ivPic);
        holder.tvName.setText(bean.getName() != null ? bean.getName() : "");
        holder.tvPrice.setText("￥" + (bean.getPrice() != null ? bean.getPrice() : "0"));
        holder.tvPrice.setTextColor(Constant.getMaincolor());
        holder.tvBuy.setBackgroundColor(Constant.getMaincolor());
        // The listener is replaced on every bind, so a recycled row buys the product it shows now
        // rather than the one it held before.
        holder.tvBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                controller.getBuyProductMsg("", bean.getProduct_id(), iShowShoppingView);
            }
        });
        return convertView;
    }

    class ViewHolder {
        ImageView ivPic;
        TextView tvName;
        TextView tvPrice;
        TextView tvBuy;
    }
}
