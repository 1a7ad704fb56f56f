/*
 * Shows a list of products as RecyclerView items whose look comes from one shared group
 * configuration, a ContentBean. onCreateViewHolder inflates one layout that holds two alternative
 * blocks. onBindViewHolder chooses a block from the configuration's size value and loads the
 * product image with Glide. It also toggles the title, description, price and self-support tag,
 * shows a corner badge and at most one buy-button style, and routes clicks to the RvItemClick
 * listener with the bound position. getItemCount caps the rows at 10 unless the adapter is marked
 * as the last group. setList swaps the data and rebinds every row.
 */
package com.quaviren.dldp.adapter;

import android.content.Context;
import android.graphics.Color;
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
import com.quaviren.dldp.entity.GoodsGroup4;
import com.quaviren.dldp.entity.ProductListBean;
import com.quaviren.dldp.event.RvItemClick;
import com.quaviren.dldp.utils.AutoLineTextView;
import com.quaviren.dldp.utils.SizeUtil;
import com.quaviren.dldp.utils.glide.CenterCropRoundCornerTransform;
import com.quaviren.dldp.utils.glide.GlideRoundTransform;

import java.util.List;

/**
 * Every display switch is read from contentBean, not from the item, so all rows in one adapter
 * share their styling. Only the image, name, prices and self-support flag come from each
 * ProductListBean.
 */
public class C_GroupGood4Adapter extends RecyclerView.Adapter<C_GroupGood4Adapter.ViewHolder> {
    private Context context;
    private List<ProductListBean> list;
    private RvItemClick itemClickLitener;
    /**
     * Group-level display settings read on every bind. Nothing in this class replaces it after
     * construction, so different styling needs a new adapter.
     */
    private GoodsGroup4.ContentBean contentBean;
    /**
     * When true, getItemCount shows the whole list instead of at most 10 rows.
     */
    private boolean isLast;
    /**
     * Only stores references; the item click listener stays null until setItemClickLitener is
     * called.
     */
    public C_GroupGood4Adapter(boolean isLast,Context context, List<ProductListBean> list, GoodsGroup4.ContentBean contentBean) {
        this.context = context;
        this.list = list;
        this.isLast = isLast;
        this.contentBean = contentBean;
    }
    //点击
    public void setItemClickLitener(RvItemClick itemClickLitener) {
        // The row click checks this listener for null. Most buy-button handlers call it directly,
        // so it must be set before a buy button can be tapped.
        this.itemClickLitener = itemClickLitener;
    }
    //更新数据
    public void setList(List<ProductListBean> list){
        // Keeps the caller's list reference rather than a copy, and notifyDataSetChanged rebinds
        // every visible row. Passing null makes getItemCount return 0.
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the item itself. The same layout
        // serves every size variant: both blocks are always inflated and only toggled during bind.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.shop_details_item_group_goods4, parent, false);
        ViewHolder vh = new ViewHolder(view);
        return vh;
    }

    // at most 10 items unless this is the last group
    @Override
    public int getItemCount() {
        // A null list gives 0. Otherwise, if isLast is false the count is min(size, 10), and if it
        // is true the count is the full size. Examples: 15 products with isLast false give 10
        // rows; with isLast true they give 15; 7 products give 7 either way.
        return list == null ? 0 : !isLast?list.size()>10?10:list.size():list.size();
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        //图片 价格 原价标记 颜色
        holder.tvGroupGood4Price1.setTextColor(Constant.getMaincolor());
        holder.tvGroupGood4Price2.setTextColor(Constant.getMaincolor());
        holder.ivAdd11.setColorFilter(Constant.getMaincolor());
        // ivAdd14 and ivAdd15 are the text buttons for buy_btn_type 5 and 6. Their backgrounds
        // come from two SizeUtil helpers that take the view and the value 40.
        holder.ivAdd14.setBackground(SizeUtil.getRoundDrawable(holder.ivAdd14, 40));
        holder.ivAdd15.setBackground(SizeUtil.getStrokDrawable(holder.ivAdd15, 40));
        holder.ivAdd15.setTextColor(Constant.getMaincolor());
        holder.ivAdd16.setBackgroundColor(Constant.getMaincolor());

        holder.ivAdd21.setColorFilter(Constant.getMaincolor());
        holder.ivAdd24.setBackground(SizeUtil.getRoundDrawable(holder.ivAdd14, 40));
        holder.ivAdd25.setBackground(SizeUtil.getStrokDrawable(holder.ivAdd15, 40));
        holder.ivAdd25.setTextColor(Constant.getMaincolor());
        holder.ivAdd26.setBackgroundColor(Constant.getMaincolor());


        // A fresh listener is installed on each bind and captures this bind's position. It
        // forwards the click only when a listener has been set.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickLitener != null) {
                    itemClickLitener.itemClick(v, position);
                }
            }
        });

        // Safe to index because position is below getItemCount, which never exceeds list.size().
        final ProductListBean listBean = list.get(position);
        // In this group config, a value of 1 turns a feature on for buy_btn, buy_ange, show_title,
        // describe, price and pic_angle, as the checks below show.
        int buy_btn = contentBean.getBuy_btn();
        int buy_btn_type = contentBean.getBuy_btn_type();
        int buy_ange = contentBean.getBuy_ange();
        int goods_angle = contentBean.getGoods_angle();
        int show_title = contentBean.getShow_title();
        int describe = contentBean.getDescribe();
        int price = contentBean.getPrice();
        int pic_fill = contentBean.getPic_fill();
        int pic_angle = contentBean.getPic_angle();
        String angepic_url = contentBean.getAngepic_url();
        // A null button text falls back to a fixed default label, which is then used by the
        // text-button styles 5, 6 and 7.
        String buttonText = contentBean.getBuy_btn_txt()!=null?contentBean.getBuy_btn_txt():"马上抢";
        int size = contentBean.getSize();


        // size chooses the variant. Values 0, 1, 2 and 5 show block 1 with the picture height set
        // through SizeUtil.setHeight_height with 180. Values 1 and 2 also limit the name to 2
        // lines, and 5 also sets the outer width with 260. Value 4 shows block 1 with smaller
        // price text. Any other value, 3 for example, shows block 2.
        switch (size) {
            case 0:
                holder.llStyle1.setVisibility(View.VISIBLE);
                holder.llStyle2.setVisibility(View.GONE);
                SizeUtil.setHeight_height(context, 180, holder.ivGroupGood4Pic1);
                // pic_fill 0 uses CenterCropRoundCornerTransform and any other value uses
                // GlideRoundTransform. pic_angle 1 passes a corner value of 8; anything else
                // passes 0.
                if (pic_fill == 0) {
                    Glide.with(context).load(listBean.getImage()).placeholder(R.drawable.empty_default).error(R.drawable.empty_default)
                            .transform(new CenterCropRoundCornerTransform(context, pic_angle == 1 ? 8 : 0))
                            .into(holder.ivGroupGood4Pic1);
                } else {
                    Glide.with(context).load(listBean.getImage()).placeholder(R.drawable.empty_default).error(R.drawable.empty_default)
                            .transform(new GlideRoundTransform(context, pic_angle == 1 ? 8 : 0))
                            .into(holder.ivGroupGood4Pic1);

                }
                break;
            case 1:
                holder.llStyle1.setVisibility(View.VISIBLE);
                holder.llStyle2.setVisibility(View.GONE);
                holder.tvGroupGood4Name1.setLines(2);
                SizeUtil.setHeight_height(context, 180, holder.ivGroupGood4Pic1);
                if (pic_fill == 0) {
                    Glide.with(context).load(listBean.getImage()).placeholder(R.drawable.empty_default).error(R.drawable.empty_default)
                            .transform(new CenterCropRoundCornerTransform(context, pic_angle == 1 ? 8 : 0))
                            .into(holder.ivGroupGood4Pic1);
                } else {
                    Glide.with(context).load(listBean.getImage()).placeholder(R.drawable.empty_default).error(R.drawable.empty_default)
                            .transform(new GlideRoundTransform(context, pic_angle == 1 ? 8 : 0))
                            .into(holder.ivGroupGood4Pic1);
                }
                break;
            case 2:
                holder.llStyle1.setVisibility(View.VISIBLE);
                holder.llStyle2.setVisibility(View.GONE);
                holder.tvGroupGood4Name1.setLines(2);
                SizeUtil.setHeight_height(context, 180, holder.ivGroupGood4Pic1);
                if (pic_fill == 0) {
                    Glide.with(context).load(listBean.getImage()).placeholder(R.drawable.empty_default).error(R.drawable.empty_default)
                            .transform(new CenterCropRoundCornerTransform(context, pic_angle == 1 ? 8 : 0))
                            .into(holder.ivGroupGood4Pic1);
                } else {
                    Glide.with(context).load(listBean.getImage()).placeholder(R.drawable.empty_default).error(R.drawable.empty_default)
                            .transform(new GlideRoundTransform(context, pic_angle == 1 ? 8 : 0))
                            .into(holder.ivGroupGood4Pic1);
                }
                break;
            case 4:
                holder.llStyle1.setVisibility(View.VISIBLE);
                holder.llStyle2.setVisibility(View.GONE);
                holder.tvGroupGood4Price1.setTextSize(12);
                holder.tvGroupGood4Name1.setLines(2);
                holder.tv_group_good4_original_price1.setTextSize(10);
                // For size 4, pic_fill is ignored: it always uses CenterCropRoundCornerTransform,
                // with 10 when pic_angle is 1. The image view is also switched to FIT_XY.
                Glide.with(context).load(listBean.getImage()).placeholder(R.drawable.empty_default).error(R.drawable.empty_default)
                        .transform(new CenterCropRoundCornerTransform(context, pic_angle == 1 ? 10 : 0))
                        .into(holder.ivGroupGood4Pic1);
                holder.ivGroupGood4Pic1.setScaleType(ImageView.ScaleType.FIT_XY);

                break;
            case 5:
                holder.llStyle1.setVisibility(View.VISIBLE);
                holder.llStyle2.setVisibility(View.GONE);
                SizeUtil.setHeight_height(context, 180, holder.ivGroupGood4Pic1);
                SizeUtil.setWidth(context, 260, holder.ll_gg4parent);
                if (pic_fill == 0) {
                    Glide.with(context).load(listBean.getImage()).placeholder(R.drawable.empty_default).error(R.drawable.empty_default)
                            .transform(new CenterCropRoundCornerTransform(context, pic_angle == 1 ? 8 : 0))
                            .into(holder.ivGroupGood4Pic1);
                } else {
                    Glide.with(context).load(listBean.getImage()).placeholder(R.drawable.empty_default).error(R.drawable.empty_default)
                            .transform(new GlideRoundTransform(context, pic_angle == 1 ? 8 : 0))
                            .into(holder.ivGroupGood4Pic1);
                }
                break;
            default:
                holder.llStyle1.setVisibility(View.GONE);
                holder.llStyle2.setVisibility(View.VISIBLE);
                // Block 2 always uses GlideRoundTransform with FIT_XY scaling, whatever pic_fill
                // is.
                holder.ivGroupGood4Pic2.setScaleType(ImageView.ScaleType.FIT_XY);
                Glide.with(context).load(listBean.getImage()).placeholder(R.drawable.empty_default).error(R.drawable.empty_default)
                        .transform(new GlideRoundTransform(context, pic_angle == 1 ? 8 : 0))
                        .into(holder.ivGroupGood4Pic2);
        }


        // Sizes 1 and 4 always get a white rounded background with radius 16 on both blocks. Other
        // sizes get it only when pic_angle is 1; otherwise the background is not touched here.
        if (size == 4 || size == 1) {
            holder.llStyle1.setBackground(SizeUtil.getRoundDrawable(16, Color.WHITE));
            holder.llStyle2.setBackground(SizeUtil.getRoundDrawable(16, Color.WHITE));
        } else {
            if (pic_angle == 1) {
                holder.llStyle1.setBackground(SizeUtil.getRoundDrawable(16, Color.WHITE));
                holder.llStyle2.setBackground(SizeUtil.getRoundDrawable(16, Color.WHITE));
            }
        }

        //显示组件
        holder.tvGroupGood4Name1.setVisibility(show_title == 1 ? View.VISIBLE : View.GONE);
        holder.tvGroupGood4Name2.setVisibility(show_title == 1 ? View.VISIBLE : View.GONE);
        holder.tvGroupGood4Desc1.setVisibility(describe == 1 ? View.VISIBLE : View.GONE);
        holder.tvGroupGood4Desc2.setVisibility(describe == 1 ? View.VISIBLE : View.GONE);
        holder.tvGroupGood4Price1.setVisibility(price == 1 ? View.VISIBLE : View.GONE);
        holder.tvGroupGood4Price1.setTextColor(Constant.getMaincolor());
        holder.tvGroupGood4Price2.setVisibility(price == 1 ? View.VISIBLE : View.GONE);
        holder.tvGroupGood4Price2.setTextColor(Constant.getMaincolor());



        // The original price is shown only when its value converts to a number above 0. INVISIBLE
        // keeps its space so the layout does not shift: a value of 0 hides it, while 59.9 shows
        // "￥59.9".
        holder.tv_group_good4_original_price1.setVisibility(Double.valueOf(listBean.getOriginal_price())>0? View.VISIBLE :View.INVISIBLE);
        holder.tv_group_good4_original_price2.setVisibility(Double.valueOf(listBean.getOriginal_price())>0? View.VISIBLE :View.INVISIBLE);
        holder.tv_group_good4_original_price1.setText("￥"+listBean.getOriginal_price());
        // AutoLineTextView.addLine is applied to each original-price view after its text has been
        // set.
        AutoLineTextView.addLine(holder.tv_group_good4_original_price1);
        holder.tv_group_good4_original_price2.setText("￥"+listBean.getOriginal_price());
        AutoLineTextView.addLine(holder.tv_group_good4_original_price2);
        //添加自营标签
        if(list.get(position).getIs_self_support()==0){
            holder.tv_is_self.setVisibility(holder.tvGroupGood4Name1.getVisibility()==View.VISIBLE? View.VISIBLE:View.GONE);
            holder.tv_is_self.setBackground(SizeUtil.getRoundDrawable(holder.tv_is_self,8,new int[]{5,3,5,3}));
            holder.tv_is_self2.setVisibility(holder.tvGroupGood4Name2.getVisibility()==View.VISIBLE? View.VISIBLE:View.GONE);
            holder.tv_is_self2.setBackground(SizeUtil.getRoundDrawable(holder.tv_is_self2,8,new int[]{5,3,5,3}));
        }else{
            holder.tv_is_self.setVisibility(View.GONE);
            holder.tv_is_self2.setVisibility(View.GONE);
        }
        //文字内容
        holder.tvGroupGood4Name1.setText(listBean.getName() != null ? listBean.getName() : "...");
        holder.tvGroupGood4Name2.setText(listBean.getName() != null ? listBean.getName() : "...");
        // Reads the tag visibility decided just above, and runs after the name text has been set.
        if(holder.tv_is_self.getVisibility()==View.VISIBLE){
            AutoLineTextView.setTwoMiss(holder.tvGroupGood4Name1);
        }
        if(holder.tv_is_self2.getVisibility()==View.VISIBLE){
            AutoLineTextView.setTwoMiss(holder.tvGroupGood4Name2);
        }

        // A null price is shown as "￥0".
        holder.tvGroupGood4Price1.setText("￥" + (listBean.getPrice() != null ? listBean.getPrice() : "0"));
        holder.tvGroupGood4Price2.setText("￥" + (listBean.getPrice() != null ? listBean.getPrice() : "0"));

        // Badges are shown only when buy_ange is 1. goods_angle values 2 to 5 show the matching
        // preset badge in both blocks; 6 loads a custom image from angepic_url when it is
        // non-null; any other value shows badge 1. This method only ever makes badges visible, so
        // their hidden starting state comes from the layout.
        if (buy_ange == 1) {
            switch (goods_angle) {
                case 2:
                    holder.ivAnge12.setVisibility(View.VISIBLE);
                    holder.ivAnge22.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    holder.ivAnge13.setVisibility(View.VISIBLE);
                    holder.ivAnge23.setVisibility(View.VISIBLE);
                    break;
                case 4:
                    holder.ivAnge14.setVisibility(View.VISIBLE);
                    holder.ivAnge24.setVisibility(View.VISIBLE);
                    break;
                case 5:
                    holder.ivAnge15.setVisibility(View.VISIBLE);
                    holder.ivAnge25.setVisibility(View.VISIBLE);
                    break;
                case 6:
                    // For value 6 the custom image is loaded into ivAnge16 and ivAnge26, but their
                    // visibility is not changed here.
                    if (angepic_url != null) {
                        Glide.with(context).load(angepic_url).placeholder(R.drawable.empty_default).error(R.drawable.empty_default).into(holder.ivAnge16);
                        Glide.with(context).load(angepic_url).placeholder(R.drawable.empty_default).error(R.drawable.empty_default).into(holder.ivAnge26);
                    }
                    break;
                default:
                    holder.ivAnge11.setVisibility(View.VISIBLE);
                    holder.ivAnge21.setVisibility(View.VISIBLE);
                    break;
            }

        }

        // Size 4, or any buy_btn value other than 1, hides all twelve buy buttons.
        if (size == 4 || buy_btn != 1) {
            holder.ivAdd11.setVisibility(View.GONE);
            holder.ivAdd21.setVisibility(View.GONE);
            holder.ivAdd12.setVisibility(View.GONE);
            holder.ivAdd22.setVisibility(View.GONE);
            holder.ivAdd13.setVisibility(View.GONE);
            holder.ivAdd23.setVisibility(View.GONE);
            holder.ivAdd14.setVisibility(View.GONE);
            holder.ivAdd24.setVisibility(View.GONE);
            holder.ivAdd15.setVisibility(View.GONE);
            holder.ivAdd25.setVisibility(View.GONE);
            holder.ivAdd16.setVisibility(View.GONE);
            holder.ivAdd26.setVisibility(View.GONE);
        } else {
            // buy_btn_type chooses one button pair: 2 gives ivAdd12/22, 4 gives 13/23, 5 gives
            // 14/24, 6 gives 15/25, 7 gives 16/26, and any other value gives 11/21. Each case sets
            // all twelve visibilities, so exactly one pair stays visible. The chosen pair gets
            // click handlers that report btn1Click with this bind's position.
            switch (buy_btn_type) {
                case 2:
                    holder.ivAdd11.setVisibility(View.GONE);
                    holder.ivAdd21.setVisibility(View.GONE);
                    holder.ivAdd12.setVisibility(View.VISIBLE);
                    holder.ivAdd22.setVisibility(View.VISIBLE);
                    holder.ivAdd13.setVisibility(View.GONE);
                    holder.ivAdd23.setVisibility(View.GONE);
                    holder.ivAdd14.setVisibility(View.GONE);
                    holder.ivAdd24.setVisibility(View.GONE);
                    holder.ivAdd15.setVisibility(View.GONE);
                    holder.ivAdd25.setVisibility(View.GONE);
                    holder.ivAdd16.setVisibility(View.GONE);
                    holder.ivAdd26.setVisibility(View.GONE);
                    // Calls the listener without a null check, which is why setItemClickLitener
                    // must run before users can tap buy buttons.
                    holder.ivAdd12.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            itemClickLitener.btn1Click(v, position);
                        }
                    });
                    holder.ivAdd22.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            itemClickLitener.btn1Click(v, position);
                        }
                    });
                    break;
                case 5:
                    holder.ivAdd11.setVisibility(View.GONE);
                    holder.ivAdd21.setVisibility(View.GONE);
                    holder.ivAdd12.setVisibility(View.GONE);
                    holder.ivAdd22.setVisibility(View.GONE);
                    holder.ivAdd13.setVisibility(View.GONE);
                    holder.ivAdd23.setVisibility(View.GONE);
                    holder.ivAdd14.setVisibility(View.VISIBLE);
                    holder.ivAdd24.setVisibility(View.VISIBLE);
                    holder.ivAdd15.setVisibility(View.GONE);
                    holder.ivAdd25.setVisibility(View.GONE);
                    holder.ivAdd16.setVisibility(View.GONE);
                    holder.ivAdd26.setVisibility(View.GONE);
                    // Only the text-button styles 5, 6 and 7 show buttonText; the image-button
                    // styles have no label.
                    holder.ivAdd14.setText(buttonText);
                    holder.ivAdd24.setText(buttonText);
                    holder.ivAdd14.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            itemClickLitener.btn1Click(v, position);
                        }
                    });
                    holder.ivAdd24.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            itemClickLitener.btn1Click(v, position);
                        }
                    });
                    break;
                case 6:
                    holder.ivAdd11.setVisibility(View.GONE);
                    holder.ivAdd21.setVisibility(View.GONE);
                    holder.ivAdd12.setVisibility(View.GONE);
                    holder.ivAdd22.setVisibility(View.GONE);
                    holder.ivAdd13.setVisibility(View.GONE);
                    holder.ivAdd23.setVisibility(View.GONE);
                    holder.ivAdd14.setVisibility(View.GONE);
                    holder.ivAdd24.setVisibility(View.GONE);
                    holder.ivAdd15.setVisibility(View.VISIBLE);
                    holder.ivAdd25.setVisibility(View.VISIBLE);
                    holder.ivAdd16.setVisibility(View.GONE);
                    holder.ivAdd26.setVisibility(View.GONE);
                    holder.ivAdd15.setText(buttonText);
                    holder.ivAdd25.setText(buttonText);
                    holder.ivAdd15.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            itemClickLitener.btn1Click(v, position);
                        }
                    });
                    holder.ivAdd25.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            itemClickLitener.btn1Click(v, position);
                        }
                    });
                    break;
                case 7:
                    holder.ivAdd11.setVisibility(View.GONE);
                    holder.ivAdd21.setVisibility(View.GONE);
                    holder.ivAdd12.setVisibility(View.GONE);
                    holder.ivAdd22.setVisibility(View.GONE);
                    holder.ivAdd13.setVisibility(View.GONE);
                    holder.ivAdd23.setVisibility(View.GONE);
                    holder.ivAdd14.setVisibility(View.GONE);
                    holder.ivAdd24.setVisibility(View.GONE);
                    holder.ivAdd15.setVisibility(View.GONE);
                    holder.ivAdd25.setVisibility(View.GONE);
                    holder.ivAdd16.setVisibility(View.VISIBLE);
                    holder.ivAdd16.setText(buttonText);

                    holder.ivAdd16.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            itemClickLitener.btn1Click(v, position);
                        }
                    });
                    holder.ivAdd26.setVisibility(View.VISIBLE);
                    holder.ivAdd26.setText(buttonText);

                    holder.ivAdd26.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (itemClickLitener != null) {
                                itemClickLitener.btn1Click(v, position);
                            }
                        }
                    });
                    break;
                case 4:
                    holder.ivAdd11.setVisibility(View.GONE);
                    holder.ivAdd21.setVisibility(View.GONE);
                    holder.ivAdd12.setVisibility(View.GONE);
                    holder.ivAdd22.setVisibility(View.GONE);
                    holder.ivAdd13.setVisibility(View.VISIBLE);
                    holder.ivAdd23.setVisibility(View.VISIBLE);
                    holder.ivAdd14.setVisibility(View.GONE);
                    holder.ivAdd24.setVisibility(View.GONE);
                    holder.ivAdd15.setVisibility(View.GONE);
                    holder.ivAdd25.setVisibility(View.GONE);
                    holder.ivAdd16.setVisibility(View.GONE);
                    holder.ivAdd26.setVisibility(View.GONE);
                    holder.ivAdd13.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            itemClickLitener.btn1Click(v, position);
                        }
                    });
                    holder.ivAdd23.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            itemClickLitener.btn1Click(v, position);
                        }
                    });
                    break;
                default:
                    holder.ivAdd11.setVisibility(View.VISIBLE);
                    holder.ivAdd21.setVisibility(View.VISIBLE);
                    holder.ivAdd12.setVisibility(View.GONE);
                    holder.ivAdd22.setVisibility(View.GONE);
                    holder.ivAdd13.setVisibility(View.GONE);
                    holder.ivAdd23.setVisibility(View.GONE);
                    holder.ivAdd14.setVisibility(View.GONE);
                    holder.ivAdd24.setVisibility(View.GONE);
                    holder.ivAdd15.setVisibility(View.GONE);
                    holder.ivAdd25.setVisibility(View.GONE);
                    holder.ivAdd16.setVisibility(View.GONE);
                    holder.ivAdd26.setVisibility(View.GONE);
                    holder.ivAdd11.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            itemClickLitener.btn1Click(v, position);
                        }
                    });
                    holder.ivAdd21.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            itemClickLitener.btn1Click(v, position);
                        }
                    });

            }
        }
    }


    @Override
    public long getItemId(int position) {
        return position;
    }
    /**
     * 内部类，初始化item视图
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_group_good4_pic1)
        ImageView ivGroupGood4Pic1;
        @BindView(R.id.iv_ange11)
        ImageView ivAnge11;
        @BindView(R.id.iv_ange12)
        ImageView ivAnge12;
        @BindView(R.id.iv_ange13)
        ImageView ivAnge13;
        @BindView(R.id.iv_ange14)
        ImageView ivAnge14;
        @BindView(R.id.iv_ange15)
        ImageView ivAnge15;
        @BindView(R.id.iv_ange16)
        ImageView ivAnge16;
        @BindView(R.id.tv_group_good4_name1)
        TextView tvGroupGood4Name1;
        @BindView(R.id.tv_group_good4_desc1)
        TextView tvGroupGood4Desc1;
        @BindView(R.id.tv_group_good4_price1)
        TextView tvGroupGood4Price1;
        @BindView(R.id.tv_group_good4_original_price1)
        TextView tv_group_good4_original_price1;
        @BindView(R.id.iv_add11)
        ImageView ivAdd11;
        @BindView(R.id.iv_add12)
        ImageView ivAdd12;
        @BindView(R.id.iv_add13)
        ImageView ivAdd13;
        /**
         * ivAdd14 to ivAdd16 are declared as TextView because text is set on them. This type must
         * match the class requested for each id in the binding class.
         */
        @BindView(R.id.iv_add14)
        TextView ivAdd14;
        @BindView(R.id.iv_add15)
        TextView ivAdd15;
        @BindView(R.id.iv_add16)
        TextView ivAdd16;
        @BindView(R.id.ll_style1)
        LinearLayout llStyle1;
        @BindView(R.id.iv_group_good4_pic2)
        ImageView ivGroupGood4Pic2;
        @BindView(R.id.iv_ange21)
        ImageView ivAnge21;
        @BindView(R.id.iv_ange22)
        ImageView ivAnge22;
        @BindView(R.id.iv_ange23)
        ImageView ivAnge23;
        @BindView(R.id.iv_ange24)
        ImageView ivAnge24;
        @BindView(R.id.iv_ange25)
        ImageView ivAnge25;
        @BindView(R.id.iv_ange26)
        ImageView ivAnge26;
        @BindView(R.id.tv_group_good4_name2)
        TextView tvGroupGood4Name2;
        @BindView(R.id.tv_group_good4_desc2)
        TextView tvGroupGood4Desc2;
        @BindView(R.id.tv_group_good4_price2)
        TextView tvGroupGood4Price2;
        @BindView(R.id.tv_group_good4_original_price2)
        TextView tv_group_good4_original_price2;
        @BindView(R.id.iv_add21)
        ImageView ivAdd21;
        @BindView(R.id.iv_add22)
        ImageView ivAdd22;
        @BindView(R.id.iv_add23)
        ImageView ivAdd23;
        @BindView(R.id.iv_add24)
        TextView ivAdd24;
        @BindView(R.id.iv_add25)
        TextView ivAdd25;
        @BindView(R.id.iv_add26)
        TextView ivAdd26;
        @BindView(R.id.ll_style2)
        LinearLayout llStyle2;
        @BindView(R.id.tv_is_self)
        TextView tv_is_self;
        @BindView(R.id.tv_is_self2)
        TextView tv_is_self2;
        @BindView(R.id.ll_gg4parent)
        LinearLayout ll_gg4parent;


        public ViewHolder(View view) {
            super(view);
            // Must run in the constructor so that every field is filled before onBindViewHolder
            // first uses the holder.
            ButterKnife.bind(this, view);
        }
    }
}
