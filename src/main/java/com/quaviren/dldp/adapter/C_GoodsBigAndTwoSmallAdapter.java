/*
 * Lays out a product component in ListView rows of three products, one large slot above two small
 * ones, filled from the component's product list. Row position covers products position*3 to
 * position*3+2, and slots past the end of the list stay invisible. Each slot opens the product
 * detail through Display. Its buy button asks PublicController for purchase data, passing the
 * screen's IShowShoppingView as the callback.
 */
package com.quaviren.dldp.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.quaviren.dldp.R;
import com.quaviren.dldp.constants.Constant;
import com.quaviren.dldp.controller.Display;
import com.quaviren.dldp.controller.IServiece;
import com.quaviren.dldp.controller.PublicController;
import com.quaviren.dldp.entity.ContentGoodsProductListVo;
import com.quaviren.dldp.entity.ContentGoodsVo;

import java.util.List;

/**
 * 商品组件“一大两小”样式：每行三个商品，上面一个大的，下面两个小的。
 * 一行里有三个商品，所以点击由本适配器处理：点商品进详情，点购买弹出加购框。
 */
public class C_GoodsBigAndTwoSmallAdapter extends BaseAdapter {
    private FragmentActivity activity;
    private IServiece.IShowShoppingView iShowShoppingView;
    private PublicController controller;
    private List<ContentGoodsProductListVo> list;
    private Display display;

    public C_GoodsBigAndTwoSmallAdapter(FragmentActivity activity, IServiece.IShowShoppingView iShowShoppingView, PublicController controller, ContentGoodsVo contentGoodsVo) {
        this.activity = activity;
        this.iShowShoppingView = iShowShoppingView;
        this.controller = controller;
        // The list is taken from the component once; a null list makes the adapter empty.
        this.list = contentGoodsVo.getProduct_list();
        this.display = new Display(activity);
    }

    /** 行数为商品数除以 3 向上取整，例如 7 个商品占 3 行，最后一行只有大的一格 */
    @Override
    public int getCount() {
        return list == null ? 0 : (list.size() + 2) / 3;
    }

    @Override
    public Object getItem(int position) {
        // Returns the row's large product, so row 2 gives list index 6.
        return list.get(position * 3);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row looks up the three slots' views once into parallel arrays, index 0 for the
        // large slot and 1 and 2 for the small ones. A recycled row reuses them through the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_c_goods_big_two_small, parent, false);
            holder = new ViewHolder();
            holder.slots = new LinearLayout[]{
                    (LinearLayout) convertView.findViewById(R.id.ll_c_big_two_small_1),
                    (LinearLayout) convertView.findViewById(R.id.ll_c_big_two_small_2),
                    (LinearLayout) convertView.findViewById(R.id.ll_c_big_two_small_3)};
            holder.names = new TextView[]{
                    (TextView) convertView.findViewById(R.id.tv_c_big_two_small_name_1),
                    (TextView) convertView.findViewById(R.id.tv_c_big_two_small_name_2),
                    (TextView) convertView.findViewById(R.id.tv_c_big_two_small_name_3)};
            holder.images = new ImageView[]{
                    (ImageView) convertView.findViewById(R.id.iv_c_big_two_small_image_1),
                    (ImageView) convertView.findViewById(R.id.iv_c_big_two_small_image_2),
                    (ImageView) convertView.findViewById(R.id.iv_c_big_two_small_image_3)};
            holder.prices = new TextView[]{
                    (TextView) convertView.findViewById(R.id.tv_c_big_two_small_price_1),
                    (TextView) convertView.findViewById(R.id.tv_c_big_two_small_price_2),
                    (TextView) convertView.findViewById(R.id.tv_c_big_two_small_price_3)};
            holder.buys = new TextView[]{
                    (TextView) convertView.findViewById(R.id.tv_c_big_two_small_buy_1),
                    (TextView) convertView.findViewById(R.id.tv_c_big_two_small_buy_2),
                    (TextView) convertView.findViewById(R.id.tv_c_big_two_small_buy_3)};
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        for (int i = 0; i < 3; i++) {
            // Slot i of this row shows product position*3 + i, and a null entry is hidden the same
            // way as a missing one.
            int index = position * 3 + i;
            if (index >= list.size() || list.get(index) == null) {
                // 最后一行缺的小格用 INVISIBLE 占位，剩下的小格不会被拉宽（大格总有商品）
                holder.slots[i].setVisibility(View.INVISIBLE);
                continue;
            }
            final ContentGoodsProductListVo bean = list.get(index);
            // Visibility is set back to VISIBLE because a recycled row may have had this slot
            // hidden by an earlier, shorter row.
            holder.slots[i].setVisibility(View.VISIBLE);
            holder.names[i].setText(bean.getName() != null ? bean.getName() : "");
            // A missing name or price shows as empty text rather than "null", and a price gets a ¥
            // prefix.
            holder.prices[i].setText(bean.getPrice() != null ? "¥" + bean.getPrice() : "");
            Glide.with(activity)
                    .load(bean.getImage())
                    .placeholder(R.drawable.empty_default)
                    .error(R.drawable.empty_default)
                    .into(holder.images[i]);
            // The buy button takes the app's main color on every bind.
            holder.buys[i].setBackgroundColor(Constant.getMaincolor());
            // Listeners are set again on every bind so a recycled row acts on its new product;
            // each one captures its own final bean.
            holder.slots[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    display.goProDetail(bean.getProduct_id(), bean.getName(), "");
                }
            });
            holder.buys[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The reply goes to the screen's iShowShoppingView callback, and the adapter
                    // itself shows nothing.
                    controller.getBuyProductMsg("", bean.getProduct_id(), iShowShoppingView);
                }
            });
        }
        return convertView;
    }

    class ViewHolder {
        LinearLayout[] slots;
        TextView[] names;
        ImageView[] images;
        TextView[] prices;
        TextView[] buys;
    }
}
