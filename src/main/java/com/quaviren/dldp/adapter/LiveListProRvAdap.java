/*
 * Shows a list of products in a RecyclerView in one of two row layouts, picked once for the whole
 * adapter by the type passed to the constructor. getItemViewType returns that type for every
 * position, so onCreateViewHolder builds a BookHolder for type_book and a ShowHolder for any other
 * value. onBindViewHolder then fills the row from the ProductListBean at that position, shows
 * pinned, intro, seckill and self-support tags, and hides or shows the cart and video buttons from
 * the bean's recorded videos. Clicks go to an optional ILiveProClick set through setLiveProClick;
 * with none set, clicks do nothing. setList reorders incoming data so a pinned product comes
 * first, while setList2 shows the list as given.
 */
package com.quaviren.dldp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.quaviren.dldp.R;
import com.quaviren.dldp.constants.Constant;
import com.quaviren.dldp.entity.ProductListBean;
import com.quaviren.dldp.utils.AutoLineTextView;
import com.quaviren.dldp.utils.SizeUtil;
import com.quaviren.dldp.utils.glide.GlideRoundTransform;

import java.util.List;

public class LiveListProRvAdap extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<ProductListBean> list;
    private Context context;
    /**
     * Row layout for the whole adapter; compared against the type_ constants below in
     * getItemViewType, onCreateViewHolder and onBindViewHolder.
     */
    private int type;
    /**
     * May stay null; each click handler checks it before calling.
     */
    private ILiveProClick proClick;

    /**
     * type_living and type_video both use the ShowHolder layout; only type_living also hides the
     * video button in every row.
     */
    public static final int type_living = 1;
    public static final int type_book = 2;
    public static final int type_video = 3;

    public void setLiveProClick(ILiveProClick proClick) {
        this.proClick = proClick;
    }

    /**
     * Row for the live-show layout; its fields are filled by ButterKnife.bind in the constructor.
     */
    class ShowHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_show_pro)
        ImageView ivShowPro;
        @BindView(R.id.tv_show_pro_number)
        TextView tvShowProNumber;
        @BindView(R.id.tv_show_pro_name)
        TextView tvShowProName;
        @BindView(R.id.tv_show_pro_price)
        TextView tvShowProPrice;
        @BindView(R.id.tv_show_pro_price_old)
        TextView tvShowProPriceOld;
        @BindView(R.id.tv_show_pro_re)
        TextView tv_show_pro_re;
        @BindView(R.id.tv_show_pro_top_tag)
        TextView tv_show_pro_top_tag;
        @BindView(R.id.tv_show_pro_intro_tag)
        TextView tv_show_pro_intro_tag;
        @BindView(R.id.tv_show_pro_seckill_tag)
        TextView tv_show_pro_seckill_tag;
        @BindView(R.id.btn_live_shopping_cart)
        ImageView btn_live_shopping_cart;
        @BindView(R.id.btn_live_video)
        ImageView btn_live_video;

        ShowHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Row for the book layout, created only when type equals type_book.
     */
    class BookHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_live_book_pro_img)
        ImageView ivLiveBookProImg;
        @BindView(R.id.tv_live_book_pro_name)
        TextView tvLiveBookProName;
        @BindView(R.id.tv_live_book_pro_price)
        TextView tvLiveBookProPrice;
        @BindView(R.id.tv_live_book_pro_price_old)
        TextView tvLiveBookProPriceOld;
        @BindView(R.id.btn_live_shopping_cart)
        ImageView btnLiveShoppingCart;
        @BindView(R.id.btn_live_pro_video)
        TextView btn_live_pro_video;
        @BindView(R.id.tv_is_self)
        TextView tvIsSelf;

        BookHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * The list is kept as passed, not reordered; a null list shows zero rows until a setter
     * supplies one.
     */
    public LiveListProRvAdap(List<ProductListBean> list, Context context, int type) {
        this.list = list;
        this.context = context;
        this.type = type;
    }

    public void setList(List<ProductListBean> list) {
        // A null or empty list leaves the previous list in place, but the adapter is still
        // refreshed below.
        if (list != null && list.size() > 0) {
            this.list = goTop(list);
        }
        notifyDataSetChanged();
    }

    /**
     * Unlike setList, keeps the given order and accepts null or empty lists, so a pinned product
     * is not moved.
     */
    public void setList2(List<ProductListBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    // Moves the first pinned product (is_top == "1") to the front of the list
    private List<ProductListBean> goTop(List<ProductListBean> list) {
        // Stays 0 when no product is pinned, so the first element is removed and put back at index
        // 0 and the order is unchanged.
        int topIndex = 0;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getIs_top().equals("1")) {
                topIndex = i;
                break;
            }
        }
        // The list passed in is reordered in place and the same list is returned. Example: is_top
        // values 0, 0, 1, 1 move the product at index 2 to the front, giving 2, 0, 1, 3.
        ProductListBean bean = list.get(topIndex);
        list.remove(topIndex);
        list.add(0, bean);
        return list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any value other than type_book, including an unknown one, falls back to the show layout.
        if (viewType == type_book) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_live_pro_book, parent, false);
            BookHolder bookHolder = new BookHolder(view);
            return bookHolder;
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_live_pro, parent, false);
            ShowHolder showHolder = new ShowHolder(view);
            return showHolder;
        }

    }

    @Override
    public int getItemViewType(int position) {
        // Every row reports the same type, so a single adapter never mixes the two layouts.
        return type;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Each click listener below captures this position value and passes it to the
        // ILiveProClick callback.
        ProductListBean bean = list.get(position);
        if (holder instanceof ShowHolder) {
            // In the show layout a tap on the row and a tap on the cart button both go to
            // showShopping.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (proClick != null) {
                        proClick.showShopping(view, position);
                    }
                }
            });
            ShowHolder holder1 = (ShowHolder) holder;
            holder1.tv_show_pro_re.setBackground(SizeUtil.getRoundDrawable(holder1.tv_show_pro_re, 50, new int[]{2, 2, 2, 2}));
            holder1.btn_live_shopping_cart.setBackground(SizeUtil.getStrokDrawable(50, holder1.btn_live_shopping_cart, new int[]{16, 16, 16, 16}));
            // Tints both icons with the colour from Constant.getMaincolor().
            holder1.btn_live_shopping_cart.setColorFilter(Constant.getMaincolor());
            holder1.btn_live_video.setColorFilter(Constant.getMaincolor());
            // Hidden for live lists, and otherwise whenever the product has no recorded videos
            // (null or empty).
            holder1.btn_live_video.setVisibility(type == type_living || bean.getRecordvideo() == null || bean.getRecordvideo().size() <= 0 ? View.GONE : View.VISIBLE);
            holder1.btn_live_shopping_cart.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (proClick != null) {
                        proClick.showShopping(view, position);
                    }
                }
            });
            holder1.btn_live_video.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (proClick != null) {
                        proClick.goLiveVideo(view, position);
                    }
                }
            });
            // Loads the product image with rounded corners of 8 dp converted to pixels, and shows
            // empty_default while loading and on error.
            Glide.with(context).
                    load(bean.getImage()).
                    placeholder(R.drawable.empty_default).
                    error(R.drawable.empty_default).
                    transform(new GlideRoundTransform(context, SizeUtil.dip2px(context, 8.0F))).
                    into(holder1.ivShowPro);
            holder1.tvShowProName.setText(bean.getName() != null ? bean.getName() : "");
            holder1.tvShowProPrice.setText(bean.getPrice() != null ? "￥" + bean.getPrice() : "");
            // An original price of exactly "0.00" is shown as empty text, the same as a null
            // price.
            holder1.tvShowProPriceOld.setText(bean.getOriginal_price() != null && !bean.getOriginal_price().equals("0.00") ? "￥" + bean.getOriginal_price() : "");
            AutoLineTextView.addLine(holder1.tvShowProPriceOld);
            // A pinned product (is_top "1") shows tv_show_pro_re and the top tag and hides its
            // number; any other product shows only the number.
            holder1.tv_show_pro_re.setVisibility(bean.getIs_top().equals("1") ? View.VISIBLE : View.GONE);
            holder1.tvShowProNumber.setVisibility(!bean.getIs_top().equals("1") ? View.VISIBLE : View.GONE);
            holder1.tv_show_pro_top_tag.setVisibility(bean.getIs_top().equals("1") ? View.VISIBLE : View.GONE);
            holder1.tv_show_pro_intro_tag.setVisibility(bean.getTeach_status() == 1 ? View.VISIBLE : View.GONE);
            holder1.tv_show_pro_seckill_tag.setVisibility(bean.getSeckill_status() == 1 ? View.VISIBLE : View.GONE);
            holder1.tvShowProNumber.setText(bean.getSort());
        } else if (holder instanceof BookHolder) {
            // In the book layout a tap on the row opens the product detail through goProDetail,
            // not showShopping.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (proClick != null) {
                        proClick.goProDetail(view, position);
                    }
                }
            });
            Glide.with(context).
                    load(bean.getImage()).
                    placeholder(R.drawable.empty_default).
                    error(R.drawable.empty_default).into(((BookHolder) holder).ivLiveBookProImg);
            // Passes (Constant.width - 40) / 2 with the image view to SizeUtil.setHeight4; for
            // example a width of 1080 gives 520.
            SizeUtil.setHeight4((Constant.width - 40) / 2, ((BookHolder) holder).ivLiveBookProImg);
            // The tag is shown only when is_self_support is 0 and the name view is currently
            // visible; any other value hides it.
            if (list.get(position).getIs_self_support() == 0) {
                ((BookHolder) holder).tvIsSelf.setVisibility(((BookHolder) holder).tvLiveBookProName.getVisibility() == View.VISIBLE ? View.VISIBLE : View.GONE);
                SizeUtil.getRoundDrawable(((BookHolder) holder).tvIsSelf, 8, new int[]{5, 3, 5, 3});
            } else {
                ((BookHolder) holder).tvIsSelf.setVisibility(View.GONE);
            }
            ((BookHolder) holder).tvLiveBookProName.setText(bean.getName() != null ? bean.getName() : "...");
            // Read after the branch above, so setTwoMiss is applied to the name only for rows
            // where the tag was just made visible.
            if (((BookHolder) holder).tvIsSelf.getVisibility() == View.VISIBLE) {
                AutoLineTextView.setTwoMiss(((BookHolder) holder).tvLiveBookProName);
            }
            ((BookHolder) holder).tvLiveBookProPrice.setText(bean.getPrice() != null ? "￥" + bean.getPrice() : "");
            ((BookHolder) holder).tvLiveBookProPriceOld.setText(bean.getOriginal_price() != null && !bean.getOriginal_price().equals("0.00") ? "￥" + bean.getOriginal_price() : "");
            AutoLineTextView.addLine(((BookHolder) holder).tvLiveBookProPriceOld);
            ((BookHolder) holder).btnLiveShoppingCart.setColorFilter(Constant.getMaincolor());
            // The cart and video buttons below exclude each other: with at least one recorded
            // video only the video button shows, otherwise only the cart.
            SizeUtil.getRoundDrawable(((BookHolder) holder).btn_live_pro_video, 30, new int[]{12, 4, 12, 4});
            ((BookHolder) holder).btnLiveShoppingCart.setVisibility(bean.getRecordvideo() != null && bean.getRecordvideo().size() > 0 ? View.GONE : View.VISIBLE);
            ((BookHolder) holder).btn_live_pro_video.setVisibility(bean.getRecordvideo() == null || bean.getRecordvideo().size() <= 0 ? View.GONE : View.VISIBLE);
            ((BookHolder) holder).btnLiveShoppingCart.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (proClick != null) {
                        proClick.showShopping(view, position);
                    }
                }
            });
            ((BookHolder) holder).btn_live_pro_video.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (proClick != null) {
                        proClick.goLiveVideo(view, position);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so a null from the constructor or setList2 shows nothing.
        return list == null ? 0 : list.size();
    }

    /**
     * Each callback gets the clicked view and the adapter position that was bound to the row.
     */
    public interface ILiveProClick {
        void showShopping(View view, int position);

        void goProDetail(View view, int position);

        void goLiveVideo(View view, int position);
    }
}
