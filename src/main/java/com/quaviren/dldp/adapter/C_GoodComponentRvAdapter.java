/*
 * Binds a list of product entries into RecyclerView rows whose look is set by one shared
 * GoodsComponent.ContentBean. onCreateViewHolder inflates an item layout that holds two
 * alternative blocks, and the ViewHolder fills its fields through ButterKnife. onBindViewHolder
 * reads the content bean's field list, display style, image zoom and corner radius, then sets
 * visibility, image sizing, text and click handlers for the product at that position. Global
 * values from Constant (main color, screen width, gift and member flags) also shape each row. Row
 * and add-icon clicks are forwarded to the RvItemClick listener.
 */
package com.quaviren.dldp.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.quaviren.dldp.R;
import com.quaviren.dldp.constants.Constant;
import com.quaviren.dldp.entity.GoodsComponent;
import com.quaviren.dldp.entity.ProductListBean;
import com.quaviren.dldp.event.RvItemClick;
import com.quaviren.dldp.utils.AutoLineTextView;
import com.quaviren.dldp.utils.SizeUtil;
import com.quaviren.dldp.utils.glide.GlideRoundTransform;

import java.util.List;

/**
 * 商品组件
 */
public class C_GoodComponentRvAdapter extends RecyclerView.Adapter<C_GoodComponentRvAdapter.ViewHolder> {
    private Context context;
    /**
     * Products shown, one per row; a null list gives zero rows in getItemCount.
     */
    private List<ProductListBean> list;
    /**
     * Style settings shared by every row: which product fields to show, display style, image zoom
     * and corner radius.
     */
    private GoodsComponent.ContentBean contentBean;
    /**
     * Receives row and add-icon clicks; stays null until setItemClickLitener is called.
     */
    private RvItemClick itemClickLitener;

    public void setItemClickLitener(RvItemClick itemClickLitener) {
        this.itemClickLitener = itemClickLitener;
    }

    public C_GoodComponentRvAdapter(Context context, List<ProductListBean> list, GoodsComponent.ContentBean contentBean) {
        this.context = context;
        this.list = list;
        this.contentBean = contentBean;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated with attachToRoot false because RecyclerView attaches the row itself; the same
        // layout serves every display style.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.shop_details_item_good_component, viewGroup, false);
        return new C_GoodComponentRvAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Style values are read from the shared content bean on every bind, so a change to it
        // reaches each row on that row's next bind.
        List<String> goods_info_show = contentBean.getGoods_info_show();
        int display_style = contentBean.getDisplay_style();
        int image_zoom = contentBean.getImage_zoom();
        double border_radius=contentBean.getBorder_radius();
        ProductListBean bean = list.get(position);
        // Both add icons are tinted with the current main color on every bind, so a changed main
        // color appears on rebinding.
        holder.ivAdd.setColorFilter(Constant.getMaincolor());
        holder.ivAdd2.setColorFilter(Constant.getMaincolor());
        // Visibility of name, price, original price and add icon follows the keys g_name, g_price,
        // g_line and g_car in goods_info_show; a null or empty list hides all of them. Later steps
        // overwrite some of these, for example most display styles force ivAdd visible again.
        if (goods_info_show != null && goods_info_show.size() > 0) {
            holder.tvName.setVisibility(goods_info_show.contains("g_name") ? View.VISIBLE : View.GONE);
            holder.tvName2.setVisibility(goods_info_show.contains("g_name") ? View.VISIBLE : View.GONE);
            holder.tvPrice.setVisibility(goods_info_show.contains("g_price") ? View.VISIBLE : View.GONE);
            holder.tvPrice2.setVisibility(goods_info_show.contains("g_price") ? View.VISIBLE : View.GONE);
            holder.tvOriginalPrice.setVisibility(goods_info_show.contains("g_line") ? View.VISIBLE : View.GONE);
            holder.tvOriginalPrice2.setVisibility(goods_info_show.contains("g_line") ? View.VISIBLE : View.GONE);
            holder.ivAdd.setVisibility(goods_info_show.contains("g_car") ? View.VISIBLE : View.GONE);
            holder.ivAdd2.setVisibility(goods_info_show.contains("g_car") ? View.VISIBLE : View.GONE);
        } else {
            holder.tvName.setVisibility(View.GONE);
            holder.tvName2.setVisibility(View.GONE);
            holder.tvPrice.setVisibility(View.GONE);
            holder.tvPrice2.setVisibility(View.GONE);
            holder.tvOriginalPrice.setVisibility(View.GONE);
            holder.tvOriginalPrice2.setVisibility(View.GONE);
            holder.ivAdd.setVisibility(View.GONE);
            holder.ivAdd2.setVisibility(View.GONE);
        }
        // display_style picks the visible block and the sizing; a value outside 1 to 7 matches no
        // case, so both blocks and the image size stay as the recycled view last had them.
        switch (display_style) {
            case 1:
                holder.tvYugushouyi.setVisibility(View.VISIBLE);
                holder.tvYugushouyi2.setVisibility(View.GONE);
                holder.llGoodComponent1.setVisibility(View.VISIBLE);
                // Every style loads the product image through Glide, using the empty placeholder
                // while loading and on error, and rounds corners with border_radius cut to an int
                // (8.6 becomes 8).
                Glide.with(context).load(bean.getImage()).
                        placeholder(R.drawable.empty_default).error(R.drawable.empty_default).
                        transform(new GlideRoundTransform(context, (int)border_radius)).into(holder.ivPic);
                holder.llGoodComponent2.setVisibility(View.GONE);
                holder.ivAdd.setVisibility(View.VISIBLE);
                holder.tvName.setLines(1);
                // image_zoom sets the value passed to setHeight4 from Constant.width. With width
                // 1080, zoom 1 gives 1080, zoom 2 gives 1080/3*2 = 720, and any other value gives
                // 360. The division runs first, so width 1000 with zoom 2 gives 333*2 = 666.
                switch (image_zoom){
                    default:
                        SizeUtil.setHeight4(Constant.width / 3 ,holder.ivPic);
                        break;
                    case 1:
                        SizeUtil.setHeight4(Constant.width ,holder.ivPic);
                        break;
                    case 2:
                        SizeUtil.setHeight4(Constant.width /3 * 2,holder.ivPic);
                        break;
                }
                holder.llGoodComponent1.setBackground(SizeUtil.getRoundDrawable((int)border_radius,Color.WHITE));
                holder.ivPic.setScaleType(ImageView.ScaleType.CENTER_CROP);
                break;
            case 2:
                holder.tvYugushouyi.setVisibility(View.VISIBLE);
                holder.tvYugushouyi2.setVisibility(View.GONE);
                holder.llGoodComponent1.setVisibility(View.VISIBLE);
                Glide.with(context).load(bean.getImage()).
                        placeholder(R.drawable.empty_default).error(R.drawable.empty_default).
                        transform(new GlideRoundTransform(context, (int)border_radius)).into(holder.ivPic);
                holder.llGoodComponent2.setVisibility(View.GONE);
                holder.ivAdd.setVisibility(View.VISIBLE);
                holder.tvName.setLines(1);
                // Style 2 passes Constant.width minus 300 to both the image height and the row
                // width call, e.g. 1080 gives 780 for both.
                SizeUtil.setHeight4(Constant.width -300,holder.ivPic);
                SizeUtil.setWidth2(context,Constant.width -300,holder.itemView);
                holder.llGoodComponent1.setBackground(SizeUtil.getRoundDrawable((int)border_radius,Color.WHITE));
                break;
            case 3:
                holder.tvYugushouyi.setVisibility(View.GONE);
                holder.tvYugushouyi2.setVisibility(View.VISIBLE);
                holder.llGoodComponent1.setVisibility(View.VISIBLE);
                Glide.with(context).load(bean.getImage()).
                        placeholder(R.drawable.empty_default).error(R.drawable.empty_default).
                        transform(new GlideRoundTransform(context, (int)border_radius)).into(holder.ivPic);
                holder.llGoodComponent2.setVisibility(View.GONE);
                holder.ivAdd.setVisibility(View.GONE);
                holder.tvName.setLines(2);
                // Style 3 uses half of width less 100 for both image height and row width: (1080 -
                // 100) / 2 = 490.
                SizeUtil.setHeight4((Constant.width - 100) / 2 ,holder.ivPic);
                SizeUtil.setWidth2(context,(Constant.width - 100) / 2 ,holder.itemView);
                holder.llGoodComponent1.setBackground(SizeUtil.getRoundDrawable((int)border_radius,Color.WHITE));
                holder.ivPic.setScaleType(ImageView.ScaleType.FIT_XY);
                break;
            case 4:
                holder.tvYugushouyi.setVisibility(View.GONE);
                holder.tvYugushouyi2.setVisibility(View.VISIBLE);
                holder.llGoodComponent1.setVisibility(View.VISIBLE);
                Glide.with(context).load(bean.getImage()).
                        placeholder(R.drawable.empty_default).error(R.drawable.empty_default).
                        transform(new GlideRoundTransform(context, (int)border_radius)).into(holder.ivPic);
                holder.llGoodComponent2.setVisibility(View.GONE);
                holder.ivAdd.setVisibility(View.VISIBLE);
                holder.tvName.setLines(2);
                // (1080 - 20) / 2 = 530 for the image height; the row width call is not made in
                // this style.
                SizeUtil.setHeight4((Constant.width - 20) / 2 ,holder.ivPic);
                holder.llGoodComponent1.setBackground(SizeUtil.getRoundDrawable((int)border_radius,Color.WHITE));
                holder.ivPic.setScaleType(ImageView.ScaleType.FIT_XY);
                break;
            case 5:
                holder.tvYugushouyi.setVisibility(View.GONE);
                holder.tvYugushouyi2.setVisibility(View.VISIBLE);
                holder.llGoodComponent1.setVisibility(View.VISIBLE);
                Glide.with(context).load(bean.getImage()).
                        placeholder(R.drawable.empty_default).error(R.drawable.empty_default).
                        transform(new GlideRoundTransform(context, (int)border_radius)).into(holder.ivPic);
                holder.llGoodComponent2.setVisibility(View.GONE);
                holder.ivAdd.setVisibility(View.GONE);
                holder.tvName.setLines(2);
                // Integer division: (1080 - 20) / 3 = 353.
                SizeUtil.setHeight4((Constant.width - 20) / 3 ,holder.ivPic);
                holder.llGoodComponent1.setBackground(SizeUtil.getRoundDrawable((int)border_radius,Color.WHITE));
                holder.ivPic.setScaleType(ImageView.ScaleType.FIT_XY);
                break;
            case 6:
                holder.tvYugushouyi.setVisibility(View.GONE);
                holder.tvYugushouyi2.setVisibility(View.GONE);
                // Style 6 switches to the second block, loading into ivPic2 and rounding
                // llGoodComponent2; no image size is set here. ivAdd is made visible, while ivAdd2
                // keeps the result of the g_car check.
                holder.tvYugushouyi3.setVisibility(View.VISIBLE);
                holder.llGoodComponent1.setVisibility(View.GONE);
                holder.llGoodComponent2.setVisibility(View.VISIBLE);
                Glide.with(context).load(bean.getImage()).
                        placeholder(R.drawable.empty_default).error(R.drawable.empty_default).
                        transform(new GlideRoundTransform(context, (int)border_radius)).into(holder.ivPic2);
                holder.ivAdd.setVisibility(View.VISIBLE);
                holder.tvName2.setLines(2);
                holder.llGoodComponent2.setBackground(SizeUtil.getRoundDrawable((int)border_radius,Color.WHITE));
                break;
            case 7:
                holder.tvYugushouyi.setVisibility(View.VISIBLE);
                holder.tvYugushouyi2.setVisibility(View.GONE);
                holder.llGoodComponent1.setVisibility(View.VISIBLE);
                Glide.with(context).load(bean.getImage()).
                        placeholder(R.drawable.empty_default).error(R.drawable.empty_default).
                        transform(new GlideRoundTransform(context, (int)border_radius)).into(holder.ivPic);
                holder.llGoodComponent2.setVisibility(View.GONE);
                holder.ivAdd.setVisibility(View.VISIBLE);
                holder.tvName.setLines(2);
                SizeUtil.setHeight4((Constant.width - 20) / 2 ,holder.ivPic);
                holder.llGoodComponent1.setBackground(SizeUtil.getRoundDrawable((int)border_radius,Color.WHITE));

                // Only positions 0, 3, 6 and so on are set to CENTER_CROP; other positions keep
                // whatever scale type the recycled view had.
                if(position%3==0){
                    holder.ivPic.setScaleType(ImageView.ScaleType.CENTER_CROP);
                }
                break;
        }
        // The three tvYugushouyi texts are filled only when both the gift and member flags are 1,
        // and then both add icons are hidden. Otherwise all three tvYugushouyi views are hidden,
        // overriding what the display style set.
        if (Constant.is_gift == 1 && Constant.is_member == 1) {
            holder.ivAdd.setVisibility(View.GONE);
            holder.ivAdd2.setVisibility(View.GONE);
            // A null self_by_get_money shows "0" after the fixed prefix.
            holder.tvYugushouyi.setText("预估收益￥" + (bean.getSelf_by_get_money()!=null?bean.getSelf_by_get_money():"0"));
            holder.tvYugushouyi2.setText("预估收益￥" + (bean.getSelf_by_get_money()!=null?bean.getSelf_by_get_money():"0"));
            holder.tvYugushouyi3.setText("预估收益￥" + (bean.getSelf_by_get_money()!=null?bean.getSelf_by_get_money():"0"));
        } else {
            holder.tvYugushouyi.setVisibility(View.GONE);
            holder.tvYugushouyi2.setVisibility(View.GONE);
            holder.tvYugushouyi3.setVisibility(View.GONE);
        }
        // is_self_support equal to 0 shows both tvIsSelf badges; both get a rounded background
        // built from tvIsSelf with the same arguments.
        if (list.get(position).getIs_self_support() == 0) {
            holder.tvIsSelf.setVisibility(View.VISIBLE);
            holder.tvIsSelf.setBackground(SizeUtil.getRoundDrawable(holder.tvIsSelf,8, new int[]{5, 3, 5, 3}));
            holder.tvIsSelf2.setVisibility(View.VISIBLE);
            holder.tvIsSelf2.setBackground(SizeUtil.getRoundDrawable(holder.tvIsSelf,8, new int[]{5, 3, 5, 3}));
        } else {
            holder.tvIsSelf.setVisibility(View.GONE);
            holder.tvIsSelf2.setVisibility(View.GONE);
        }
        // A null name shows "...".
        holder.tvName.setText(bean.getName() != null ? bean.getName() : "...");
        holder.tvName2.setText(bean.getName() != null ? bean.getName() : "...");
        // The AutoLineTextView call runs only while the matching badge is visible, and after
        // setText, so it gets the product name as its text.
        if(holder.tvIsSelf.getVisibility()== View.VISIBLE){
            AutoLineTextView.setTwoMiss(holder.tvName);
            }
        if(holder.tvIsSelf2.getVisibility()== View.VISIBLE){
            AutoLineTextView.setTwoMiss(holder.tvName2);
            }
        // 主要价格、产品价格
        holder.tvPrice.setText("￥" + (bean.getPrice() != null ? bean.getPrice() : "0"));
        holder.tvPrice.setTextColor(Constant.getMaincolor());
        // These two visibility writes are later replaced by the one under the existing comment
        // below.
        holder.tvOriginalPrice.setVisibility("0.00".equals(bean.getOriginal_price()) ? View.GONE : View.VISIBLE);
        holder.tvOriginalPrice.setVisibility(display_style == 1 ? View.VISIBLE : View.GONE);
        holder.tvOriginalPrice.setText("￥" + (bean.getOriginal_price() != null ? bean.getOriginal_price() : "0"));
        // The strike-through flag is OR-ed into the existing paint flags, so other flags stay set
        // and repeating it on each rebind changes nothing further.
        holder.tvOriginalPrice.getPaint().setFlags(holder.tvOriginalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        // Same price text and color as above, set again, then the second block's price gets the
        // same treatment.
        holder.tvPrice.setText("￥" + (bean.getPrice() != null ? bean.getPrice() : "0"));
        holder.tvPrice.setTextColor(Constant.getMaincolor());
        holder.tvPrice2.setText("￥" + (bean.getPrice() != null ? bean.getPrice() : "0"));
        holder.tvPrice2.setTextColor(Constant.getMaincolor());
        // This is the last write to tvOriginalPrice's visibility, so it decides the result. The
        // view is hidden when "g_line" is not in goods_info_show or the original price is exactly
        // the string "0.00"; otherwise "0" or null still show.
        holder.tvOriginalPrice.setVisibility(goods_info_show != null && goods_info_show.contains("g_line") && !"0.00".equals(bean.getOriginal_price()) ? View.VISIBLE : View.GONE);
        holder.tvOriginalPrice.setText("￥" + (bean.getOriginal_price() != null ? bean.getOriginal_price() : "0"));
        holder.tvOriginalPrice.getPaint().setFlags(holder.tvOriginalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // tvOriginalPrice2 follows the same rule as tvOriginalPrice: g_line must be present and
        // the price must not be exactly "0.00".
        holder.tvOriginalPrice2.setVisibility(goods_info_show != null && goods_info_show.contains("g_line") && !"0.00".equals(bean.getOriginal_price()) ? View.VISIBLE : View.GONE);
        holder.tvOriginalPrice2.setText("￥" + (bean.getOriginal_price() != null ? bean.getOriginal_price() : "0"));
        holder.tvOriginalPrice2.getPaint().setFlags(holder.tvOriginalPrice2.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // Each bind replaces the listeners, and each one captures the position of this bind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                itemClickLitener.itemClick(view, position);
            }
        });
        // Both add icons report btn1Click; the view argument tells the listener which icon was
        // tapped.
        holder.ivAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                    itemClickLitener.btn1Click(view, position);
            }
        });
        holder.ivAdd2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                itemClickLitener.btn1Click(view, position);
            }
        });
    }


    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return list == null ? 0 : list.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions; RecyclerView uses them only if setHasStableIds(true) is called,
        // which is not done in this class.
        return position;
    }

    /**
     * A non-static inner class, so each holder keeps a reference to its adapter.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Every id here must exist in shop_details_item_good_component, because the binding
         * requires each view and throws if one is missing.
         */
        @BindView(R.id.iv_good_component_pic)
        ImageView ivPic;
        @BindView(R.id.tv_is_self)
        TextView tvIsSelf;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_original_price)
        TextView tvOriginalPrice;
        @BindView(R.id.iv_add)
        ImageView ivAdd;
        @BindView(R.id.tv_yugushouyi)
        TextView tvYugushouyi;
        @BindView(R.id.tv_yugushouyi2)
        TextView tvYugushouyi2;
        @BindView(R.id.ll_good_component1)
        LinearLayout llGoodComponent1;
        @BindView(R.id.iv_pic2)
        ImageView ivPic2;
        @BindView(R.id.tv_is_self2)
        TextView tvIsSelf2;
        @BindView(R.id.tv_name2)
        TextView tvName2;
        @BindView(R.id.tv_price2)
        TextView tvPrice2;
        @BindView(R.id.tv_original_price2)
        TextView tvOriginalPrice2;
        @BindView(R.id.iv_add2)
        ImageView ivAdd2;
        @BindView(R.id.tv_yugushouyi3)
        TextView tvYugushouyi3;
        @BindView(R.id.ll_good_component2)
        LinearLayout llGoodComponent2;

        public ViewHolder(View itemView) {
            super(itemView);
            // Binding in the constructor means every field is set before onBindViewHolder first
            // uses the holder.
            ButterKnife.bind(this, itemView);
        }

    }
}
