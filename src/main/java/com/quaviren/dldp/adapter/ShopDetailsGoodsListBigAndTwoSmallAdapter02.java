/*
 * Splits one goods group's product list into rows of three and builds each row for a list view.
 * The constructor fixes which group (`currPosition`) is shown and computes the row count once.
 * `getView` inflates a fresh row every time and fills up to three product slots from indices
 * `position*3`, `position*3+1` and `position*3+2`. It hides any slot whose index runs past the
 * list or holds null. It then picks the buy-button icon from `buy_btn_type` and decides which
 * name, price and cart views appear from the `size_type`, `show_title`, `price` and `buy_btn`
 * flags of `contentGoodsGroup02Vo`.
 */
package com.quaviren.dldp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.quaviren.dldp.R;
import com.quaviren.dldp.constants.Constant;
import com.quaviren.dldp.entity.ContentGoodsGroup02Vo;

/**
 * Desc: 商品列表适配器  一大两小样式，每行三个商品
 */
public class ShopDetailsGoodsListBigAndTwoSmallAdapter02 extends BaseAdapter {
    /**
     * Used to inflate rows, read string resources and start Glide loads, so it must stay valid for
     * as long as the adapter builds views.
     */
    private Context context;
    /**
     * Holds both the product data, through `getGoods_group_list`, and the display flags that
     * `getView` checks. Every row reads the same flags, so all rows of the group share one layout
     * style.
     */
    private ContentGoodsGroup02Vo contentGoodsGroup02Vo;
    /**
     * Index into `getGoods_group_list()` that selects the single group this adapter shows. It is
     * fixed at construction, and every product lookup goes through it.
     */
    private int currPosition;
    /**
     * Number of three-product rows, derived once in the constructor. Products added to or removed
     * from the list later are not reflected in `getCount` unless a new adapter is built.
     */
    private int trueSize;

    /**
     * Needs `currPosition` to be a valid index into the group list and that group's `product_list`
     * to be non-null, since both are read here. The row count is the product count divided by
     * three, rounded up. For example, 6 products give 6%3==0 and so 2 rows, 7 products give 7/3+1
     * = 3 rows, and 0 products give 0 rows.
     */
    public ShopDetailsGoodsListBigAndTwoSmallAdapter02(Context context, ContentGoodsGroup02Vo contentGoodsGroup02Vo, int currPosition) {
        this.context = context;
        this.contentGoodsGroup02Vo = contentGoodsGroup02Vo;
        this.currPosition = currPosition;
        if (contentGoodsGroup02Vo.getGoods_group_list().get(currPosition).getProduct_list().size() % 3 == 0) {
            trueSize = this.contentGoodsGroup02Vo.getGoods_group_list().get(currPosition).getProduct_list().size() / 3;
        } else {
            trueSize = this.contentGoodsGroup02Vo.getGoods_group_list().get(currPosition).getProduct_list().size() / 3 + 1;
        }
    }

    /**
     * Reports rows, not products, so the list asks for `getView` at `position` 0..`trueSize`-1 and
     * each call covers three products.
     */
    @Override
    public int getCount() {
        return trueSize;
    }

    /**
     * Returns the first product of the row. Because `trueSize` is the product count divided by
     * three and rounded up, `position*3` is always in range for a valid row. For example, with 7
     * products, row 2 maps to index 6.
     */
    @Override
    public Object getItem(int position) {
        return contentGoodsGroup02Vo.getGoods_group_list().get(currPosition).getProduct_list().get(position * 3);
    }

    @Override
    public long getItemId(int position) {
        return position / 3;
    }

    /**
     * Builds one row of up to three products. All lookups go through the same group and
     * `product_list`, with slot k (0, 1, 2) reading index `position*3+k`. The data slots are
     * filled first, then the icons, then the visibility flags, so the flags decide what is finally
     * seen regardless of what text was set.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A new holder and a new inflated view are created on each call, so no visibility or image
        // state from an earlier row carries into this one. Every view starts from the layout's
        // defaults before the flag logic below changes it.
        ViewHolder viewHolder = new ViewHolder();

        convertView = LayoutInflater.from(context).inflate(R.layout.shop_goods_big_two_small_list_item, null);
        // Looks up the eleven views of slot one; slots two and three below repeat the same pattern
        // with their own ids. Each id must exist in `shop_goods_big_two_small_list_item`, or the
        // cast receives null and the later calls on it throw.
        viewHolder.shop_goods_big_two_small_list_item_01 = (LinearLayout) convertView.findViewById(R.id.shop_goods_big_two_small_list_item_01);
        viewHolder.shop_goods_big_two_small_list_item_01_rel_02_name = (RelativeLayout) convertView.findViewById(R.id.shop_goods_big_two_small_list_item_01_rel_02_name);
        viewHolder.shop_goods_big_two_small_list_item_01_img = (ImageView) convertView.findViewById(R.id.shop_goods_big_two_small_list_item_01_img);
        viewHolder.shop_goods_big_two_small_list_item_01_name = (TextView) convertView.findViewById(R.id.shop_goods_big_two_small_list_item_01_name);
        viewHolder.shop_goods_big_two_small_list_item_01_price = (TextView) convertView.findViewById(R.id.shop_goods_big_two_small_list_item_01_price);
        viewHolder.shop_goods_big_two_small_list_item_01_add = (ImageView) convertView.findViewById(R.id.shop_goods_big_two_small_list_item_01_add);
        viewHolder.shop_goods_big_two_small_list_item_01_rel = (LinearLayout) convertView.findViewById(R.id.shop_goods_big_two_small_list_item_01_rel);
        viewHolder.shop_goods_big_two_small_list_item_01_rel_name = (TextView) convertView.findViewById(R.id.shop_goods_big_two_small_list_item_01_rel_name);
        viewHolder.shop_goods_big_two_small_list_item_01_rel_price = (TextView) convertView.findViewById(R.id.shop_goods_big_two_small_list_item_01_rel_price);
        viewHolder.shop_goods_big_two_small_list_item_01_rel_price_02 = (TextView) convertView.findViewById(R.id.shop_goods_big_two_small_list_item_01_rel_price_02);
        viewHolder.shop_goods_big_two_small_list_item_01_rel_add = (ImageView) convertView.findViewById(R.id.shop_goods_big_two_small_list_item_01_rel_add);

        viewHolder.shop_goods_big_two_small_list_item_02 = (LinearLayout) convertView.findViewById(R.id.shop_goods_big_two_small_list_item_02);
        viewHolder.shop_goods_big_two_small_list_item_02_rel_02_name = (RelativeLayout) convertView.findViewById(R.id.shop_goods_big_two_small_list_item_02_rel_02_name);
        viewHolder.shop_goods_big_two_small_list_item_02_img = (ImageView) convertView.findViewById(R.id.shop_goods_big_two_small_list_item_02_img);
        viewHolder.shop_goods_big_two_small_list_item_02_name = (TextView) convertView.findViewById(R.id.shop_goods_big_two_small_list_item_02_name);
        viewHolder.shop_goods_big_two_small_list_item_02_price = (TextView) convertView.findViewById(R.id.shop_goods_big_two_small_list_item_02_price);
        viewHolder.shop_goods_big_two_small_list_item_02_add = (ImageView) convertView.findViewById(R.id.shop_goods_big_two_small_list_item_02_add);
        viewHolder.shop_goods_big_two_small_list_item_02_rel = (LinearLayout) convertView.findViewById(R.id.shop_goods_big_two_small_list_item_02_rel);
        viewHolder.shop_goods_big_two_small_list_item_02_rel_name = (TextView) convertView.findViewById(R.id.shop_goods_big_two_small_list_item_02_rel_name);
        viewHolder.shop_goods_big_two_small_list_item_02_rel_price = (TextView) convertView.findViewById(R.id.shop_goods_big_two_small_list_item_02_rel_price);
        viewHolder.shop_goods_big_two_small_list_item_02_rel_price_02 = (TextView) convertView.findViewById(R.id.shop_goods_big_two_small_list_item_02_rel_price_02);
        viewHolder.shop_goods_big_two_small_list_item_02_rel_add = (ImageView) convertView.findViewById(R.id.shop_goods_big_two_small_list_item_02_rel_add);

        viewHolder.shop_goods_big_two_small_list_item_03 = (LinearLayout) convertView.findViewById(R.id.shop_goods_big_two_small_list_item_03);
        viewHolder.shop_goods_big_two_small_list_item_03_rel_02_name = (RelativeLayout) convertView.findViewById(R.id.shop_goods_big_two_small_list_item_03_rel_02_name);
        viewHolder.shop_goods_big_two_small_list_item_03_img = (ImageView) convertView.findViewById(R.id.shop_goods_big_two_small_list_item_03_img);
        viewHolder.shop_goods_big_two_small_list_item_03_name = (TextView) convertView.findViewById(R.id.shop_goods_big_two_small_list_item_03_name);
        viewHolder.shop_goods_big_two_small_list_item_03_price = (TextView) convertView.findViewById(R.id.shop_goods_big_two_small_list_item_03_price);
        viewHolder.shop_goods_big_two_small_list_item_03_add = (ImageView) convertView.findViewById(R.id.shop_goods_big_two_small_list_item_03_add);
        viewHolder.shop_goods_big_two_small_list_item_03_rel = (LinearLayout) convertView.findViewById(R.id.shop_goods_big_two_small_list_item_03_rel);
        viewHolder.shop_goods_big_two_small_list_item_03_rel_name = (TextView) convertView.findViewById(R.id.shop_goods_big_two_small_list_item_03_rel_name);
        viewHolder.shop_goods_big_two_small_list_item_03_rel_price = (TextView) convertView.findViewById(R.id.shop_goods_big_two_small_list_item_03_rel_price);
        viewHolder.shop_goods_big_two_small_list_item_03_rel_price_02 = (TextView) convertView.findViewById(R.id.shop_goods_big_two_small_list_item_03_rel_price_02);
        viewHolder.shop_goods_big_two_small_list_item_03_rel_add = (ImageView) convertView.findViewById(R.id.shop_goods_big_two_small_list_item_03_rel_add);
        // Attaches the holder to the row view so the lookups stay tied to it.
        convertView.setTag(viewHolder);

        //第一个商品
        if ((position * 3 < contentGoodsGroup02Vo.getGoods_group_list().get(currPosition).getProduct_list().size()) &&  (null != contentGoodsGroup02Vo.getGoods_group_list().get(currPosition).getProduct_list().get(position * 3))) {
            // Reached only when index `position*3` is inside the list and the entry is not null.
            // The size test sits first, so `&&` short-circuits before `get()` could go out of
            // bounds. The first slot of a valid row always passes the size test, so only a null
            // entry hides it.
            viewHolder.shop_goods_big_two_small_list_item_01.setVisibility(View.VISIBLE);
            // With a null image URL no load is started, and the `ImageView` keeps whatever
            // drawable the freshly inflated layout gives it.
            if (null != contentGoodsGroup02Vo.getGoods_group_list().get(currPosition).getProduct_list().get(position * 3).getImage()) {
                // Shows `empty_default` while loading and again if the load fails. `dontAnimate`
                // makes the result appear without a transition.
                Glide.with(context).load(contentGoodsGroup02Vo.getGoods_group_list().get(currPosition).getProduct_list().get(position * 3).getImage()).placeholder(R.drawable.empty_default).error(R.drawable.empty_default).dontAnimate().into(viewHolder.shop_goods_big_two_small_list_item_01_img);
            }
            // The name goes into both the top name view and the `_rel` name view. Only one of them
            // normally stays visible, depending on `size_type` further down.
            viewHolder.shop_goods_big_two_small_list_item_01_name.setText(contentGoodsGroup02Vo.getGoods_group_list().get(currPosition).getProduct_list().get(position * 3).getName());
            viewHolder.shop_goods_big_two_small_list_item_01_rel_name.setText(contentGoodsGroup02Vo.getGoods_group_list().get(currPosition).getProduct_list().get(position * 3).getName());
            // Each price is the `adapter_renminbi` string followed by `getPrice()` through string
            // concatenation, so a null price would show as the text "null". All three price views
            // get the same text, and the flag logic later hides the ones the chosen style does not
            // use.
            viewHolder.shop_goods_big_two_small_list_item_01_price.setText(context.getResources().getString(R.string.adapter_renminbi) + contentGoodsGroup02Vo.getGoods_group_list().get(currPosition).getProduct_list().get(position * 3).getPrice());
            viewHolder.shop_goods_big_two_small_list_item_01_rel_price.setText(context.getResources().getString(R.string.adapter_renminbi) + contentGoodsGroup02Vo.getGoods_group_list().get(currPosition).getProduct_list().get(position * 3).getPrice());
            viewHolder.shop_goods_big_two_small_list_item_01_rel_price_02.setText(context.getResources().getString(R.string.adapter_renminbi) + contentGoodsGroup02Vo.getGoods_group_list().get(currPosition).getProduct_list().get(position * 3).getPrice());
            //第一个商品添加点击事件
            viewHolder.shop_goods_big_two_small_list_item_01_add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
        } else {
            // GONE rather than INVISIBLE, so the missing product takes no space in the row.
            viewHolder.shop_goods_big_two_small_list_item_01.setVisibility(View.GONE);
        }

        //第二个商品
        if (((position * 3 + 1) < contentGoodsGroup02Vo.getGoods_group_list().get(currPosition).getProduct_list().size()) &&  (null != contentGoodsGroup02Vo.getGoods_group_list().get(currPosition).getProduct_list().get(position * 3 + 1))) {
            // Second slot, index `position*3+1`. For example, with 7 products, row 2 checks index
            // 7, which is not below 7, so this slot is hidden; the size test again guards the
            // `get()`.
            viewHolder.shop_goods_big_two_small_list_item_02.setVisibility(View.VISIBLE);
            if (null != contentGoodsGroup02Vo.getGoods_group_list().get(currPosition).getProduct_list().get(position * 3 + 1).getImage()) {
                // Same placeholder and error handling as the first slot, loaded into the second
                // slot's image.
                Glide.with(context).load(contentGoodsGroup02Vo.getGoods_group_list().get(currPosition).getProduct_list().get(position * 3 + 1).getImage()).placeholder(R.drawable.empty_default).error(R.drawable.empty_default).dontAnimate().into(viewHolder.shop_goods_big_two_small_list_item_02_img);
            }
            // Name copied into both name views for the second slot, just as for the first.
            viewHolder.shop_goods_big_two_small_list_item_02_name.setText(contentGoodsGroup02Vo.getGoods_group_list().get(currPosition).getProduct_list().get(position * 3 + 1).getName());
            viewHolder.shop_goods_big_two_small_list_item_02_rel_name.setText(contentGoodsGroup02Vo.getGoods_group_list().get(currPosition).getProduct_list().get(position * 3 + 1).getName());
            // The currency prefix plus the price goes into all three price views of the second
            // slot.
            viewHolder.shop_goods_big_two_small_list_item_02_price.setText(context.getResources().getString(R.string.adapter_renminbi) + contentGoodsGroup02Vo.getGoods_group_list().get(currPosition).getProduct_list().get(position * 3 + 1).getPrice());
            viewHolder.shop_goods_big_two_small_list_item_02_rel_price.setText(context.getResources().getString(R.string.adapter_renminbi) + contentGoodsGroup02Vo.getGoods_group_list().get(currPosition).getProduct_list().get(position * 3 + 1).getPrice());
            viewHolder.shop_goods_big_two_small_list_item_02_rel_price_02.setText(context.getResources().getString(R.string.adapter_renminbi) + contentGoodsGroup02Vo.getGoods_group_list().get(currPosition).getProduct_list().get(position * 3 + 1).getPrice());
            //第二个个商品添加点击事件
            viewHolder.shop_goods_big_two_small_list_item_02_add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
        } else {
            // Hides the whole second slot when it has no product.
            viewHolder.shop_goods_big_two_small_list_item_02.setVisibility(View.GONE);
        }

        //第三个商品
        if (((position * 3 + 2) < contentGoodsGroup02Vo.getGoods_group_list().get(currPosition).getProduct_list().size()) &&  null != contentGoodsGroup02Vo.getGoods_group_list().get(currPosition).getProduct_list().get(position * 3 + 2)) {
            // Third slot, index `position*3+2`. It shows only when the list holds at least
            // `position*3+3` entries, so only the last row can lose slots. For example, 8 products
            // leave row 2 with two visible slots.
            viewHolder.shop_goods_big_two_small_list_item_03.setVisibility(View.VISIBLE);
            if (null != contentGoodsGroup02Vo.getGoods_group_list().get(currPosition).getProduct_list().get(position * 3 + 2).getImage()) {
                // Loads the third product's image into the third slot, using the same placeholder
                // and error rules.
                Glide.with(context).load(contentGoodsGroup02Vo.getGoods_group_list().get(currPosition).getProduct_list().get(position * 3 + 2).getImage()).placeholder(R.drawable.empty_default).error(R.drawable.empty_default).dontAnimate().into(viewHolder.shop_goods_big_two_small_list_item_03_img);
            }
            // Third slot name, copied into both name views.
            viewHolder.shop_goods_big_two_small_list_item_03_name.setText(contentGoodsGroup02Vo.getGoods_group_list().get(currPosition).getProduct_list().get(position * 3 + 2).getName());
            viewHolder.shop_goods_big_two_small_list_item_03_rel_name.setText(contentGoodsGroup02Vo.getGoods_group_list().get(currPosition).getProduct_list().get(position * 3 + 2).getName());
            // Third slot price text, set on all three price views.
            viewHolder.shop_goods_big_two_small_list_item_03_price.setText(context.getResources().getString(R.string.adapter_renminbi) + contentGoodsGroup02Vo.getGoods_group_list().get(currPosition).getProduct_list().get(position * 3 + 2).getPrice());
            viewHolder.shop_goods_big_two_small_list_item_03_rel_price.setText(context.getResources().getString(R.string.adapter_renminbi) + contentGoodsGroup02Vo.getGoods_group_list().get(currPosition).getProduct_list().get(position * 3 + 2).getPrice());
            viewHolder.shop_goods_big_two_small_list_item_03_rel_price_02.setText(context.getResources().getString(R.string.adapter_renminbi) + contentGoodsGroup02Vo.getGoods_group_list().get(currPosition).getProduct_list().get(position * 3 + 2).getPrice());
            //第三个个商品添加点击事件
            viewHolder.shop_goods_big_two_small_list_item_03_add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
        } else {
            // Hides the third slot when it has no product at that index or the entry is null.
            viewHolder.shop_goods_big_two_small_list_item_03.setVisibility(View.GONE);
        }

        //==============设置 购买按钮等样式是否显示=======================
        //    2.根据接口设置购买按钮的样式
        if (null == contentGoodsGroup02Vo.getBuy_btn_type() || contentGoodsGroup02Vo.getBuy_btn_type().equals("1")) {
            // A null `buy_btn_type` is treated like "1": a cart icon tinted with
            // `Constant.getMaincolor()`. Types "2" to "4" swap in their own drawables with no
            // tint, and any other value leaves the layout's default image. Only the `_add` views
            // change here, never `_rel_add`, and hidden slots get the icon too, which has no
            // visible effect.
            viewHolder.shop_goods_big_two_small_list_item_01_add.setImageResource(R.drawable.icon_gou_wuche);
            viewHolder.shop_goods_big_two_small_list_item_01_add.setColorFilter(Constant.getMaincolor());

            viewHolder.shop_goods_big_two_small_list_item_02_add.setImageResource(R.drawable.icon_gou_wuche);
            viewHolder.shop_goods_big_two_small_list_item_02_add.setColorFilter(Constant.getMaincolor());

            viewHolder.shop_goods_big_two_small_list_item_03_add.setImageResource(R.drawable.icon_gou_wuche);
            viewHolder.shop_goods_big_two_small_list_item_03_add.setColorFilter(Constant.getMaincolor());
        } else if (contentGoodsGroup02Vo.getBuy_btn_type().equals("2")) {
            // Type "2" uses `add_02` on every slot's `_add` view.
            viewHolder.shop_goods_big_two_small_list_item_01_add.setImageResource(R.drawable.add_02);

            viewHolder.shop_goods_big_two_small_list_item_02_add.setImageResource(R.drawable.add_02);

            viewHolder.shop_goods_big_two_small_list_item_03_add.setImageResource(R.drawable.add_02);
        } else if (contentGoodsGroup02Vo.getBuy_btn_type().equals("3")) {
            // Type "3" uses `add_03`.
            viewHolder.shop_goods_big_two_small_list_item_01_add.setImageResource(R.drawable.add_03);

            viewHolder.shop_goods_big_two_small_list_item_02_add.setImageResource(R.drawable.add_03);

            viewHolder.shop_goods_big_two_small_list_item_03_add.setImageResource(R.drawable.add_03);
        } else if (contentGoodsGroup02Vo.getBuy_btn_type().equals("4")) {
            // Type "4" uses `add_04`.
            viewHolder.shop_goods_big_two_small_list_item_01_add.setImageResource(R.drawable.add_04);

            viewHolder.shop_goods_big_two_small_list_item_02_add.setImageResource(R.drawable.add_04);

            viewHolder.shop_goods_big_two_small_list_item_03_add.setImageResource(R.drawable.add_04);
        }

        //    1.根据接口数据设置  左边边显示样式
        if (null == contentGoodsGroup02Vo.getSize_type() || contentGoodsGroup02Vo.getSize_type().equals("0")) {//左边不显示
            // Every flag below treats null the same as "0", and only the exact string "0" counts
            // as off. Any other non-null value, such as "1", counts as on. Under `size_type` "0"
            // the whole `_rel` block, `_rel_price_02` and `_rel_add` are hidden for all three
            // slots, so the top name, price and `_add` views carry the content. A `size_type`
            // other than "0" or "2" matches no branch, and all these views keep their layout
            // defaults.
            viewHolder.shop_goods_big_two_small_list_item_01_rel.setVisibility(View.GONE);  //不显示商品名称、价格、加入购物车总的布局
            viewHolder.shop_goods_big_two_small_list_item_01_rel_price_02.setVisibility(View.GONE);
            viewHolder.shop_goods_big_two_small_list_item_01_rel_add.setVisibility(View.GONE);

            viewHolder.shop_goods_big_two_small_list_item_02_rel.setVisibility(View.GONE);
            viewHolder.shop_goods_big_two_small_list_item_02_rel_price_02.setVisibility(View.GONE);
            viewHolder.shop_goods_big_two_small_list_item_02_rel_add.setVisibility(View.GONE);

            viewHolder.shop_goods_big_two_small_list_item_03_rel.setVisibility(View.GONE);
            viewHolder.shop_goods_big_two_small_list_item_03_rel_price_02.setVisibility(View.GONE);
            viewHolder.shop_goods_big_two_small_list_item_03_rel_add.setVisibility(View.GONE);


            // Title off: the top name views are hidden, and the nested checks then decide price
            // and cart visibility.
            if (null == contentGoodsGroup02Vo.getShow_title() || contentGoodsGroup02Vo.getShow_title().equals("0")) {//不显示标题
                viewHolder.shop_goods_big_two_small_list_item_01_name.setVisibility(View.GONE);
                viewHolder.shop_goods_big_two_small_list_item_02_name.setVisibility(View.GONE);
                viewHolder.shop_goods_big_two_small_list_item_03_name.setVisibility(View.GONE);

                // Price off as well: the top price views are hidden.
                if (null == contentGoodsGroup02Vo.getPrice() || contentGoodsGroup02Vo.getPrice().equals("0")) {//不显示价格
                    viewHolder.shop_goods_big_two_small_list_item_01_price.setVisibility(View.GONE);
                    viewHolder.shop_goods_big_two_small_list_item_02_price.setVisibility(View.GONE);
                    viewHolder.shop_goods_big_two_small_list_item_03_price.setVisibility(View.GONE);

                    // Buy button off: no `_add` icon in any slot.
                    if (null == contentGoodsGroup02Vo.getBuy_btn() || contentGoodsGroup02Vo.getBuy_btn().equals("0")) {//不显示 购买按钮
                        viewHolder.shop_goods_big_two_small_list_item_01_add.setVisibility(View.GONE);
                        viewHolder.shop_goods_big_two_small_list_item_02_add.setVisibility(View.GONE);
                        viewHolder.shop_goods_big_two_small_list_item_03_add.setVisibility(View.GONE);
                    } else {//显示 购买按钮
                        // Buy button on while both title and price are off: the `_add` icons stay
                        // hidden, and `_rel_add`, hidden a few lines above, is made VISIBLE again.
                        // This is the only path under `size_type` "0" that shows `_rel_add`.
                        viewHolder.shop_goods_big_two_small_list_item_01_add.setVisibility(View.GONE);
                        viewHolder.shop_goods_big_two_small_list_item_02_add.setVisibility(View.GONE);
                        viewHolder.shop_goods_big_two_small_list_item_03_add.setVisibility(View.GONE);
                        viewHolder.shop_goods_big_two_small_list_item_01_rel_add.setVisibility(View.VISIBLE);
                        viewHolder.shop_goods_big_two_small_list_item_02_rel_add.setVisibility(View.VISIBLE);
                        viewHolder.shop_goods_big_two_small_list_item_03_rel_add.setVisibility(View.VISIBLE);
                    }
                } else {//显示价格
                    // Title off but price on: the price views keep their default visibility, and
                    // only the `_add` icons follow `buy_btn`.
                    if (null == contentGoodsGroup02Vo.getBuy_btn() || contentGoodsGroup02Vo.getBuy_btn().equals("0")) {//不显示 购买按钮
                        viewHolder.shop_goods_big_two_small_list_item_01_add.setVisibility(View.GONE);
                        viewHolder.shop_goods_big_two_small_list_item_02_add.setVisibility(View.GONE);
                        viewHolder.shop_goods_big_two_small_list_item_03_add.setVisibility(View.GONE);
                    } else {//显示 购买按钮
                        // Shows the `_add` icon in every slot, including slots already hidden as a
                        // whole, where it stays unseen.
                        viewHolder.shop_goods_big_two_small_list_item_01_add.setVisibility(View.VISIBLE);
                        viewHolder.shop_goods_big_two_small_list_item_02_add.setVisibility(View.VISIBLE);
                        viewHolder.shop_goods_big_two_small_list_item_03_add.setVisibility(View.VISIBLE);
                    }
                }
            } else {//显示 标题
                // Title on, price off: price views and `_rel_add` are hidden. The `_rel_add` part
                // repeats what the start of this branch already did.
                if (null == contentGoodsGroup02Vo.getPrice() || contentGoodsGroup02Vo.getPrice().equals("0")) {//不显示价格
                    viewHolder.shop_goods_big_two_small_list_item_01_price.setVisibility(View.GONE);
                    viewHolder.shop_goods_big_two_small_list_item_02_price.setVisibility(View.GONE);
                    viewHolder.shop_goods_big_two_small_list_item_03_price.setVisibility(View.GONE);
                    viewHolder.shop_goods_big_two_small_list_item_01_rel_add.setVisibility(View.GONE);
                    viewHolder.shop_goods_big_two_small_list_item_02_rel_add.setVisibility(View.GONE);
                    viewHolder.shop_goods_big_two_small_list_item_03_rel_add.setVisibility(View.GONE);

                    // With title on and price off, `buy_btn` alone decides the `_add` icons.
                    if (null == contentGoodsGroup02Vo.getBuy_btn() || contentGoodsGroup02Vo.getBuy_btn().equals("0")) {//不显示 购买按钮
                        viewHolder.shop_goods_big_two_small_list_item_01_add.setVisibility(View.GONE);
                        viewHolder.shop_goods_big_two_small_list_item_02_add.setVisibility(View.GONE);
                        viewHolder.shop_goods_big_two_small_list_item_03_add.setVisibility(View.GONE);
                    } else {//显示 购买按钮
                        viewHolder.shop_goods_big_two_small_list_item_01_add.setVisibility(View.VISIBLE);
                        viewHolder.shop_goods_big_two_small_list_item_02_add.setVisibility(View.VISIBLE);
                        viewHolder.shop_goods_big_two_small_list_item_03_add.setVisibility(View.VISIBLE);
                    }
                } else {//显示价格
                    // Title and price both on: name and price keep their default visibility, and
                    // `buy_btn` again only toggles the `_add` icons.
                    if (null == contentGoodsGroup02Vo.getBuy_btn() || contentGoodsGroup02Vo.getBuy_btn().equals("0")) {//不显示 购买按钮
                        viewHolder.shop_goods_big_two_small_list_item_01_add.setVisibility(View.GONE);
                        viewHolder.shop_goods_big_two_small_list_item_02_add.setVisibility(View.GONE);
                        viewHolder.shop_goods_big_two_small_list_item_03_add.setVisibility(View.GONE);
                    } else {//显示 购买按钮
                        viewHolder.shop_goods_big_two_small_list_item_01_add.setVisibility(View.VISIBLE);
                        viewHolder.shop_goods_big_two_small_list_item_02_add.setVisibility(View.VISIBLE);
                        viewHolder.shop_goods_big_two_small_list_item_03_add.setVisibility(View.VISIBLE);
                    }
                }
            }
        } else if (contentGoodsGroup02Vo.getSize_type().equals("2")) { //======下面属于 左边有图片的情况
            // `size_type` "2" hides the top `rel_02_name` group and `_rel_add` in every slot, so
            // name and price come from the `_rel` views instead. The `buy_btn` flag is never read
            // on this path, so the `_add` views keep their default visibility.
            viewHolder.shop_goods_big_two_small_list_item_01_rel_02_name.setVisibility(View.GONE); //不显示商品名称、价格、加入购物车总的布局
            viewHolder.shop_goods_big_two_small_list_item_02_rel_02_name.setVisibility(View.GONE);
            viewHolder.shop_goods_big_two_small_list_item_03_rel_02_name.setVisibility(View.GONE);
            viewHolder.shop_goods_big_two_small_list_item_01_rel_add.setVisibility(View.GONE);
            viewHolder.shop_goods_big_two_small_list_item_02_rel_add.setVisibility(View.GONE);
            viewHolder.shop_goods_big_two_small_list_item_03_rel_add.setVisibility(View.GONE);

            // Title off under `size_type` "2".
            if (null == contentGoodsGroup02Vo.getShow_title() || contentGoodsGroup02Vo.getShow_title().equals("0")) {//不显示标题
                if (null == contentGoodsGroup02Vo.getPrice() || contentGoodsGroup02Vo.getPrice().equals("0")) {//不显示价格
                    // Neither title nor price: the whole `_rel` block and `_rel_price_02` are
                    // hidden for all slots.
                    viewHolder.shop_goods_big_two_small_list_item_01_rel.setVisibility(View.GONE);
                    viewHolder.shop_goods_big_two_small_list_item_02_rel.setVisibility(View.GONE);
                    viewHolder.shop_goods_big_two_small_list_item_03_rel.setVisibility(View.GONE);

                    viewHolder.shop_goods_big_two_small_list_item_01_rel_price_02.setVisibility(View.GONE);
                    viewHolder.shop_goods_big_two_small_list_item_02_rel_price_02.setVisibility(View.GONE);
                    viewHolder.shop_goods_big_two_small_list_item_03_rel_price_02.setVisibility(View.GONE);
                } else {//显示价格
                    // Price on but title off: only the `_rel` block is hidden, and `_rel_price_02`
                    // keeps its default visibility, so the price can still show through that view.
                    viewHolder.shop_goods_big_two_small_list_item_01_rel.setVisibility(View.GONE);
                    viewHolder.shop_goods_big_two_small_list_item_02_rel.setVisibility(View.GONE);
                    viewHolder.shop_goods_big_two_small_list_item_03_rel.setVisibility(View.GONE);
                }
            } else {//显示标题
                // Title on, price off: both `_rel` price views are hidden, and the `_rel` name
                // stays.
                if (null == contentGoodsGroup02Vo.getPrice() || contentGoodsGroup02Vo.getPrice().equals("0")) { //不显示价格
                    viewHolder.shop_goods_big_two_small_list_item_01_rel_price.setVisibility(View.GONE);
                    viewHolder.shop_goods_big_two_small_list_item_02_rel_price.setVisibility(View.GONE);
                    viewHolder.shop_goods_big_two_small_list_item_03_rel_price.setVisibility(View.GONE);
                    viewHolder.shop_goods_big_two_small_list_item_01_rel_price_02.setVisibility(View.GONE);
                    viewHolder.shop_goods_big_two_small_list_item_02_rel_price_02.setVisibility(View.GONE);
                    viewHolder.shop_goods_big_two_small_list_item_03_rel_price_02.setVisibility(View.GONE);
                } else { //显示价格
                    // Title and price on: `_rel_price_02` is hidden, so the price shows once
                    // through `_rel_price` next to the `_rel` name.
                    viewHolder.shop_goods_big_two_small_list_item_01_rel_price_02.setVisibility(View.GONE);
                    viewHolder.shop_goods_big_two_small_list_item_02_rel_price_02.setVisibility(View.GONE);
                    viewHolder.shop_goods_big_two_small_list_item_03_rel_price_02.setVisibility(View.GONE);
                }
            }
        }


        //================点击事件设置==========================
        viewHolder.shop_goods_big_two_small_list_item_01_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        viewHolder.shop_goods_big_two_small_list_item_01_rel_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        viewHolder.shop_goods_big_two_small_list_item_02_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        viewHolder.shop_goods_big_two_small_list_item_02_rel_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });


        viewHolder.shop_goods_big_two_small_list_item_03_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        viewHolder.shop_goods_big_two_small_list_item_03_rel_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        // Returns the newly inflated row. Because it is never taken from `convertView`, each call
        // costs a full inflate and eleven lookups per slot.
        return convertView;
    }

    /**
     * Groups the views of one row: three slots of eleven views each, where suffix 01, 02 or 03
     * matches product index `position*3`, `+1` or `+2`.
     */
    public class ViewHolder {
        /**
         * Root of slot one. It is hidden when the row has no product for this slot.
         */
        private LinearLayout shop_goods_big_two_small_list_item_01;
        /**
         * Top name, price and cart group. It is hidden as a whole only when `size_type` is "2".
         */
        private RelativeLayout shop_goods_big_two_small_list_item_01_rel_02_name;
        private ImageView shop_goods_big_two_small_list_item_01_img;
        private TextView shop_goods_big_two_small_list_item_01_name;
        private TextView shop_goods_big_two_small_list_item_01_price;
        /**
         * Receives the `buy_btn_type` icon and tint. Under `size_type` "0" its visibility follows
         * `buy_btn`.
         */
        private ImageView shop_goods_big_two_small_list_item_01_add;//购物车图片按钮
        /**
         * Holds the `_rel` name and price. It is hidden entirely under `size_type` "0", and under
         * `size_type` "2" when the title is off.
         */
        private LinearLayout shop_goods_big_two_small_list_item_01_rel;
        private TextView shop_goods_big_two_small_list_item_01_rel_name;
        private TextView shop_goods_big_two_small_list_item_01_rel_price;
        /**
         * Second price view filled with the same text as `_rel_price`. Under `size_type` "2" it
         * stays visible only when the title is off and the price is on.
         */
        private TextView shop_goods_big_two_small_list_item_01_rel_price_02;
        /**
         * Shown only under `size_type` "0" when title and price are both off and `buy_btn` is on.
         * Every other path either hides it or leaves it as laid out.
         */
        private ImageView shop_goods_big_two_small_list_item_01_rel_add; //购物车按钮

        /**
         * Slot two root, for product index `position*3+1`. Its eleven fields mirror slot one.
         */
        private LinearLayout shop_goods_big_two_small_list_item_02;
        private RelativeLayout shop_goods_big_two_small_list_item_02_rel_02_name;
        private ImageView shop_goods_big_two_small_list_item_02_img;
        private TextView shop_goods_big_two_small_list_item_02_name;
        private TextView shop_goods_big_two_small_list_item_02_price;
        private ImageView shop_goods_big_two_small_list_item_02_add;//购物车图片按钮
        private LinearLayout shop_goods_big_two_small_list_item_02_rel;
        private TextView shop_goods_big_two_small_list_item_02_rel_name;
        private TextView shop_goods_big_two_small_list_item_02_rel_price;
        private TextView shop_goods_big_two_small_list_item_02_rel_price_02;
        private ImageView shop_goods_big_two_small_list_item_02_rel_add; //购物车按钮

        /**
         * Slot three root, for product index `position*3+2`. It is the slot most often hidden on
         * the last row.
         */
        private LinearLayout shop_goods_big_two_small_list_item_03;
        private RelativeLayout shop_goods_big_two_small_list_item_03_rel_02_name;
        private ImageView shop_goods_big_two_small_list_item_03_img;
        private TextView shop_goods_big_two_small_list_item_03_name;
        private TextView shop_goods_big_two_small_list_item_03_price;
        private ImageView shop_goods_big_two_small_list_item_03_add; //购物车图片按钮
        private LinearLayout shop_goods_big_two_small_list_item_03_rel;
        private TextView shop_goods_big_two_small_list_item_03_rel_name;
        private TextView shop_goods_big_two_small_list_item_03_rel_price;
        private TextView shop_goods_big_two_small_list_item_03_rel_price_02;
        private ImageView shop_goods_big_two_small_list_item_03_rel_add; //购物车按钮
    }

    public interface jumpSecondUrlInterface {
        void jumpSecondUrl(int currPosition);
    }
}
