/*
 * Fills the rows of an AdapterView with the products of one goods component, reusing each row view
 * through a ViewHolder kept in its tag. The product list is read once from the ContentGoodsVo in
 * the constructor and is only read afterwards. getView binds the name, price, image and name size
 * for each row. Each buy button sends that row's product id, together with the IShowShoppingView
 * given at construction, to PublicController.getBuyProductMsg.
 */
package com.quaviren.dldp.adapter;

import android.util.TypedValue;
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
import com.quaviren.dldp.entity.ContentGoodsProductListVo;
import com.quaviren.dldp.entity.ContentGoodsVo;

import java.util.List;

/**
 * 商品组件的列表 / 网格：每项一个商品。type 1 为大图列表，2 为小图列表，3 为网格。
 * 整项点击由页面处理（跳商品详情），购买按钮请求商品规格后弹出加购框。
 */
public class C_GoodsListBigAdapter extends BaseAdapter {
    private FragmentActivity activity;
    private PublicController controller;
    private List<ContentGoodsProductListVo> list;
    private int type;
    private IServiece.IShowShoppingView iShowShoppingView;

    public C_GoodsListBigAdapter(FragmentActivity activity, PublicController controller, ContentGoodsVo contentGoodsVo, int type, IServiece.IShowShoppingView iShowShoppingView) {
        this.activity = activity;
        this.controller = controller;
        // May be null, in which case getCount reports zero rows and no position is ever bound.
        this.list = contentGoodsVo.getProduct_list();
        this.type = type;
        this.iShowShoppingView = iShowShoppingView;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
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
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_c_goods_list, parent, false);
            holder = new ViewHolder();
            holder.tvName = (TextView) convertView.findViewById(R.id.tv_c_goods_list_name);
            holder.tvBuy = (TextView) convertView.findViewById(R.id.tv_c_goods_list_buy);
            holder.ivImage = (ImageView) convertView.findViewById(R.id.iv_c_goods_list_image);
            holder.tvPrice = (TextView) convertView.findViewById(R.id.tv_c_goods_list_price);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Declared final so the anonymous listener below can capture it. A recycled row gets a new
        // listener on every bind, so its button always acts on the product it now shows.
        final ContentGoodsProductListVo bean = list.get(position);
        holder.tvName.setText(bean.getName() != null ? bean.getName() : "");
        // A null price gives an empty text rather than a bare currency sign, and a price of 59.9
        // shows as ¥59.9.
        holder.tvPrice.setText(bean.getPrice() != null ? "¥" + bean.getPrice() : "");
        // Glide ties the load to the activity and replaces any request still pending on this
        // recycled ImageView. The same default drawable appears while loading and on failure.
        Glide.with(activity)
                .load(bean.getImage())
                .placeholder(R.drawable.empty_default)
                .error(R.drawable.empty_default)
                .into(holder.ivImage);
        // Only type 1 differs here: names use 16sp for it and 14sp for every other type, while the
        // layout, image and button stay the same.
        holder.tvName.setTextSize(TypedValue.COMPLEX_UNIT_SP, type == 1 ? 16 : 14);
        holder.tvBuy.setBackgroundColor(Constant.getMaincolor());
        holder.tvBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                controller.getBuyProductMsg("", bean.getProduct_id(), iShowShoppingView);
            }
        });
        return convertView;
    }

    class ViewHolder {
        TextView tvName;
        TextView tvBuy;
        ImageView ivImage;
        TextView tvPrice;
    }
}
