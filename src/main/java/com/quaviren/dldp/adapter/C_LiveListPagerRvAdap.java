/*
 * Binds a list of live-stream entries into one of two card layouts, chosen once for the whole
 * adapter by the style string given to the constructor. Three more strings turn on the product
 * strip, the like counter and the viewer count, but only when they equal "true". Each bind reads
 * one LiveList.ListBean and fills in the cover, avatar, status badge, title, counters, reservation
 * button and up to three product thumbnails, with images loaded through Glide. Row taps and
 * reservation taps go to an optional RvItemClick set through setItemClick. setList and remove
 * replace or shrink the backing list and then redraw every row.
 */
package com.quaviren.dldp.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.quaviren.dldp.R;
import com.quaviren.dldp.constants.Constant;
import com.quaviren.dldp.entity.LiveList;
import com.quaviren.dldp.event.RvItemClick;
import com.quaviren.dldp.utils.CircularImage;
import com.quaviren.dldp.utils.SizeUtil;
import com.quaviren.dldp.utils.glide.CenterCropRoundCornerTransform;

import java.util.List;

public class C_LiveListPagerRvAdap extends RecyclerView.Adapter {

    /**
     * Backing list, held by reference: getList returns this same object and remove changes it in
     * place, so it must be a mutable list.
     */
    private List<LiveList.ListBean> list;
    /**
     * Used as the Glide request context and for the dip conversion; layouts are inflated from the
     * parent's context instead.
     */
    private Context context;
    /**
     * Optional listener; while it is null, taps do nothing, because every callback below is
     * guarded by a null check.
     */
    private RvItemClick itemClick;
    //判断是第几个样式
    private String viewTypee = "";
    /**
     * The three flags below are compared with the exact string "true", and any other value hides
     * the matching views. showGoods controls the product strip and showLike controls the like icon
     * and count.
     */
    private String showGoods;
    private String showLike;
    /**
     * In style 1 this picks between the view count and a fixed live label; in style 2 it hides the
     * status text of a live stream.
     */
    private String showWatch;

    /**
     * Everything is stored as given, and no setter changes the style string later, so one adapter
     * always draws one layout.
     */
    public C_LiveListPagerRvAdap(List<LiveList.ListBean> list, Context context,String viewTypee,String showGoods,String showLike,String showWatch) {
        this.list = list;
        this.context = context;
        this.viewTypee = viewTypee;
        this.showGoods = showGoods;
        this.showLike = showLike;
        this.showWatch = showWatch;
    }

    /**
     * Maps the style string to 1 for "1" and to 2 for anything else. onCreateViewHolder uses a
     * different test: a value such as "3" gives 2 here but inflates the style-1 layout there.
     */
    public int getViewType() {
        if (viewTypee.equals("1")) {
            return 1;
        } else {
            return 2;
        }
    }

    public List<LiveList.ListBean> getList() {
        return list;
    }

    public void setItemClick(RvItemClick itemClick) {
        this.itemClick = itemClick;
    }

    /**
     * Swaps in a new list reference and rebinds every row; null is accepted, because getItemCount
     * treats it as empty.
     */
    public void setList(List<LiveList.ListBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Removes the entry from the shared list and redraws everything; an index outside the list
     * throws IndexOutOfBoundsException from the list.
     */
    public void remove(int position){
        this.list.remove(position);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The viewType argument is ignored and the layout comes from viewTypee alone. "1" maps to
        // 0 and any unmatched string stays -1, and both fall into the default branch, so only "2"
        // selects the second layout.
        int i1 = -1;
        switch (viewTypee) {
            case "1":
                i1 = 0;
                break;
            case "2":
                i1 = 2;
                break;
        }
        RecyclerView.ViewHolder holder;
        switch (i1) {
            // This default branch is listed first but still catches every value other than 2.
            default:
                View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_live_list_pager1, parent, false);
                holder = new LivePager1ViewHolder(inflate);
                break;
            case 2:
                View inflate2 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_live_list_pager2, parent, false);
                holder = new LivePager2ViewHolder(inflate2);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Keeps this holder out of the recycled pool, so a row scrolled into view gets a freshly
        // inflated view. The product thumbnails further down are loaded only when enough products
        // exist and are never cleared, so a reused holder could otherwise keep another row's
        // images.
        holder.setIsRecyclable(false);
        final LiveList.ListBean bean = list.get(position);
        // The listener captures this bind's position; remove and setList redraw all rows, which
        // rebinds the listeners with current positions.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClick != null) {
                    Log.e("直播组件", "onClick: 点击"+position);
                    itemClick.itemClick(holder.itemView, position);
                }
            }
        });
        if (holder instanceof LivePager1ViewHolder){
            LivePager1ViewHolder holder1 = (LivePager1ViewHolder) holder;
            //商品区显示
            holder1.ll_live_pager_pro.setVisibility(showGoods.equals("true") ? View.VISIBLE :View.GONE);
            //点赞显示
            holder1.tvLivePagerZanCount.setVisibility(showLike.equals("true") ? View.VISIBLE :View.GONE);
            holder1.iv_live_pager_zan_img.setVisibility(showLike.equals("true") ? View.VISIBLE :View.GONE);
            // The button looks active only when is_advance is "0" and status is 0; the opaque grey
            // drawable covers every other case. The label depends on is_advance alone, so
            // is_advance "0" with status 1 shows "预约" on a grey button.
            holder1.btnLivePagerYuyue.setBackground((bean.getIs_advance() !=null && bean.getIs_advance().equals("0") && bean.getStatus() == 0) ? SizeUtil.getRoundDrawable(50) : SizeUtil.getRoundDrawable(50, 0xFFD1D1D1));
            holder1.btnLivePagerYuyue.setText((bean.getIs_advance() !=null && bean.getIs_advance().equals("0")) ? "预约" : "已预约");
            holder1.btnLivePagerYuyue.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses the same two conditions as the active background, so only an unreserved
                    // preview reports btn1Click; a null is_advance counts as reserved.
                    if (bean.getIs_advance() !=null && bean.getIs_advance().equals("0")) {
                        if (bean.getStatus() == 0) {
                            if (itemClick != null) {
                                itemClick.btn1Click(v,position);
                            }
                        }
                    }
                }
            });
            // The cover container's height is derived from half of Constant.width.
            SizeUtil.setHeight4(Constant.width / 2, holder1.rlLivePager);
            Glide.with(context)
                    .load(bean.getCover_img())
                    .placeholder(R.drawable.empty_default)
                    .error(R.drawable.empty_default)
                    .transform(new CenterCropRoundCornerTransform(context, 10))
                    .into(holder1.ivLivePagerBg);
            //头像
            Glide.with(context)
                    .load(bean.getAvatar())
                    .placeholder(R.drawable.empty_default)
                    .error(R.drawable.empty_default)
                    .into(holder1.ivLivePagerAnchorIcon);
            //状态
            switch (bean.getStatus()) {
                // Status 0 is a preview, 1 is live, and any other number, negative ones included,
                // is drawn as ended.
                case 0:
                    //预告
                    holder1.llLivePagerStatus.setBackground(SizeUtil.getRoundDrawable(30));
                    holder1.ivStatusGif.setVisibility(View.GONE);
                    holder1.tvLivePagerStatus.setText("预告");
                    break;
                case 1:
                    //直播中
                    holder1.llLivePagerStatus.setBackground(SizeUtil.getRoundDrawable(SizeUtil.dip2px(context, 20), 0x51000000));
                    holder1.ivStatusGif.setVisibility(View.VISIBLE);
                    Glide.with(context).asGif().load(R.drawable.live_gif).into(holder1.ivStatusGif);
                    // With showWatch "true" the badge reads view_num followed by 观看, so view_num
                    // 120 gives "120观看"; otherwise it shows the fixed live label.
                    holder1.tvLivePagerStatus.setText(showWatch.equals("true") ? bean.getView_num() + "观看" : "直播中");
                    holder1.tvLivePagerZanCount.setText(bean.getLike_num() != null ? bean.getLike_num() : "0");
                    break;
                default:
                    //已结束
                    holder1.llLivePagerStatus.setBackground(SizeUtil.getRoundDrawable(20, 0xFFD1D1D1));
                    holder1.ivStatusGif.setVisibility(View.GONE);
                    holder1.tvLivePagerStatus.setText("已结束");
                    holder1.tvLivePagerZanCount.setText(bean.getLike_num() != null ? bean.getLike_num() : "0");
                    break;
            }
            //标题
            holder1.tvLivePagerTitle.setText(bean.getTitle() != null ? bean.getTitle() : "");
            //主播姓名
            holder1.tvLivelistAnchorName.setText(bean.getNickname() != null ? bean.getNickname() : "");
            //赞的个数
            holder1.tvLivePagerZanCount.setText(bean.getLike_num() != null ? bean.getLike_num() : "0");
            //预约个数
            holder1.tvLivePagerYuyuePeople.setText(bean.getAdvance_total() != null ? bean.getAdvance_total() + "人已预约" : "0人已预约");
            //商品个数
            holder1.tvLivePagerProCount.setText(bean.getShow_products_count() != null ? bean.getShow_products_count() + "件\n直播购" : "0件\n直播购");
            //商品图片
            if (bean.getLive_product()!=null && bean.getLive_product().size()>0){
                // Thumbnails come from the first three entries of live_product, in order. With two
                // products only the first two image views are loaded and the third is left
                // untouched.
                Glide.with(context)
                        .load(bean.getLive_product().get(0).getImage())
                        .placeholder(R.drawable.empty_default)
                        .error(R.drawable.empty_default)
                        .transform(new CenterCropRoundCornerTransform(context, 10))
                        .into(holder1.ivLivePagerProImg1);
            }
            if (bean.getLive_product()!=null && bean.getLive_product().size()>1){
                Glide.with(context)
                        .load(bean.getLive_product().get(1).getImage())
                        .placeholder(R.drawable.empty_default)
                        .error(R.drawable.empty_default)
                        .transform(new CenterCropRoundCornerTransform(context, 10))
                        .into(holder1.ivLivePagerProImg2);
            }
            if (bean.getLive_product()!=null && bean.getLive_product().size()>2){
                Glide.with(context)
                        .load(bean.getLive_product().get(2).getImage())
                        .placeholder(R.drawable.empty_default)
                        .error(R.drawable.empty_default)
                        .transform(new CenterCropRoundCornerTransform(context, 10))
                        .into(holder1.ivLivePagerProImg3);
            }
        }else if (holder instanceof LivePager2ViewHolder){
            // Style 2 applies the same visibility, button and status rules as style 1. The
            // difference is that showWatch hides the live status text instead of changing its
            // wording.
            LivePager2ViewHolder holder2 = (LivePager2ViewHolder) holder;
            //商品区显示
            holder2.llLivePager2Pro.setVisibility(showGoods.equals("true") ? View.VISIBLE :View.GONE);
            holder2.tvLivePager2ZanCount.setVisibility(showLike.equals("true") ? View.VISIBLE :View.GONE);
            holder2.iv_live_pager2_zan_img.setVisibility(showLike.equals("true") ? View.VISIBLE :View.GONE);
            holder2.btnLivePager2Yuyue.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //预约
                    if (bean.getIs_advance() !=null && bean.getIs_advance().equals("0")) {
                        if (bean.getStatus() == 0) {
                            if (itemClick != null) {
                                itemClick.btn1Click(v,position);
                            }
                        }
                    }
                }
            });
            holder2.btnLivePager2Yuyue.setBackground((bean.getIs_advance() !=null && bean.getIs_advance().equals("0") && bean.getStatus() == 0) ? SizeUtil.getRoundDrawable(50) : SizeUtil.getRoundDrawable(50, 0xFFD1D1D1));
            holder2.btnLivePager2Yuyue.setText((bean.getIs_advance() !=null && bean.getIs_advance().equals("0")) ? "预约" : "已预约");
            //图片
            Glide.with(context)
                    .load(bean.getCover_img())
                    .placeholder(R.drawable.empty_default)
                    .error(R.drawable.empty_default)
                    .transform(new CenterCropRoundCornerTransform(context, 10))
                    .into(holder2.ivLivePager2Bg);
            //头像
            Glide.with(context)
                    .load(bean.getAvatar())
                    .placeholder(R.drawable.empty_default)
                    .error(R.drawable.empty_default)
                    .into(holder2.ivLivePager2AnchorIcon);
            //状态
            switch (bean.getStatus()) {
                // Same status mapping as style 1: 0 is a preview, 1 is live, and anything else is
                // ended.
                case 0:
                    //预告
                    holder2.llLivePager2Status.setBackground(SizeUtil.getRoundDrawable(30));
                    holder2.ivStatusGif2.setVisibility(View.GONE);
                    holder2.tvLivePager2Status.setText("预告");
                    break;
                case 1:
                    //直播中
                    holder2.llLivePager2Status.setBackground(SizeUtil.getRoundDrawable(SizeUtil.dip2px(context, 20), 0x51000000));
                    Glide.with(context).asGif().load(R.drawable.live_gif).into(holder2.ivStatusGif2);
                    // The view count is always written for a live stream; when showWatch is not
                    // "true", the next line hides the whole status text and leaves only the badge
                    // background.
                    holder2.tvLivePager2Status.setText(bean.getView_num() + "观看");
                    holder2.tvLivePager2Status.setVisibility(showWatch.equals("true") ? View.VISIBLE :View.GONE);
                    holder2.tvLivePager2ProCount.setText(bean.getLike_num() != null ? bean.getLike_num() : "0");
                    break;
                default:
                    //已结束
                    holder2.llLivePager2Status.setBackground(SizeUtil.getRoundDrawable(20, 0xFFD1D1D1));
                    holder2.ivStatusGif2.setVisibility(View.GONE);
                    holder2.tvLivePager2Status.setText("已结束");
                    holder2.tvLivePager2ProCount.setText(bean.getLike_num() != null ? bean.getLike_num() : "0");
                    break;

            }
            //标题
            holder2.tvLivePager2Title.setText(bean.getTitle() != null ? bean.getTitle() : "");
            //主播姓名
            holder2.tv_live_pager2_anchor_name.setText(bean.getNickname() != null ? bean.getNickname() : "");
            //赞的个数
            holder2.tvLivePager2ZanCount.setText(bean.getLike_num() != null ? bean.getLike_num() : "0");
            //预约个数
            holder2.tvLivePager2YuyuePeople.setText(bean.getAdvance_total() != null ? bean.getAdvance_total() + "人已预约" : "0人已预约");
            //商品个数
            holder2.tvLivePager2ProCount.setText(bean.getShow_products_count() != null ? bean.getShow_products_count() + "件\n直播购" : "0件\n直播购");
            //商品图片
            if (bean.getLive_product()!=null && bean.getLive_product().size()>0){
                // Same first-three-products rule as style 1.
                Glide.with(context)
                        .load(bean.getLive_product().get(0).getImage())
                        .placeholder(R.drawable.empty_default)
                        .error(R.drawable.empty_default)
                        .transform(new CenterCropRoundCornerTransform(context, 10))
                        .into(holder2.ivLivePager2ProImg1);
            }
            if (bean.getLive_product()!=null && bean.getLive_product().size()>1){
                Glide.with(context)
                        .load(bean.getLive_product().get(1).getImage())
                        .placeholder(R.drawable.empty_default)
                        .error(R.drawable.empty_default)
                        .transform(new CenterCropRoundCornerTransform(context, 10))
                        .into(holder2.ivLivePager2ProImg2);
            }
            if (bean.getLive_product()!=null && bean.getLive_product().size()>2){
                Glide.with(context)
                        .load(bean.getLive_product().get(2).getImage())
                        .placeholder(R.drawable.empty_default)
                        .error(R.drawable.empty_default)
                        .transform(new CenterCropRoundCornerTransform(context, 10))
                        .into(holder2.ivLivePager2ProImg3);
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows, so no bind ever reads from it.
        return list == null ? 0 : list.size();
    }

    class LivePager1ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_live_pager_bg)
        ImageView ivLivePagerBg;
        @BindView(R.id.iv_status_gif)
        CircularImage ivStatusGif;
        @BindView(R.id.ll_live_pager_status)
        LinearLayout llLivePagerStatus;
        @BindView(R.id.tv_live_pager_status)
        TextView tvLivePagerStatus;
        @BindView(R.id.tv_live_pager_title)
        TextView tvLivePagerTitle;
        @BindView(R.id.iv_live_pager_anchor_icon)
        CircularImage ivLivePagerAnchorIcon;
        @BindView(R.id.tv_livelist_anchor_name)
        TextView tvLivelistAnchorName;
        @BindView(R.id.tv_live_pager_yuyue_people)
        TextView tvLivePagerYuyuePeople;
        @BindView(R.id.btn_live_pager_yuyue)
        TextView btnLivePagerYuyue;
        @BindView(R.id.tv_live_pager_pro_count)
        TextView tvLivePagerProCount;
        @BindView(R.id.iv_live_pager_pro_img1)
        ImageView ivLivePagerProImg1;
        @BindView(R.id.iv_live_pager_pro_img2)
        ImageView ivLivePagerProImg2;
        @BindView(R.id.iv_live_pager_pro_img3)
        ImageView ivLivePagerProImg3;
        @BindView(R.id.rl_live_pager)
        RelativeLayout rlLivePager;
        @BindView(R.id.tv_live_pager_zan_count)
        TextView tvLivePagerZanCount;
        @BindView(R.id.iv_live_pager_zan_img)
        ImageView iv_live_pager_zan_img;
        @BindView(R.id.ll_live_pager_pro)
        LinearLayout ll_live_pager_pro;

        public LivePager1ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holds the style-2 card views, bound by id from item_live_list_pager2 in the same way.
     */
    class LivePager2ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_live_pager2_bg)
        ImageView ivLivePager2Bg;
        @BindView(R.id.iv_status_gif2)
        CircularImage ivStatusGif2;
        @BindView(R.id.ll_live_pager2_status)
        LinearLayout llLivePager2Status;
        @BindView(R.id.tv_live_pager2_status)
        TextView tvLivePager2Status;
        @BindView(R.id.tv_live_pager2_title)
        TextView tvLivePager2Title;
        @BindView(R.id.iv_live_pager2_anchor_icon)
        CircularImage ivLivePager2AnchorIcon;
        @BindView(R.id.tv_live_pager2_anchor_name)
        TextView tv_live_pager2_anchor_name;
        @BindView(R.id.tv_live_pager2_yuyue_people)
        TextView tvLivePager2YuyuePeople;
        @BindView(R.id.btn_live_pager2_yuyue)
        TextView btnLivePager2Yuyue;
        @BindView(R.id.tv_live_pager2_zan_count)
        TextView tvLivePager2ZanCount;
        @BindView(R.id.tv_live_pager2_pro_count)
        TextView tvLivePager2ProCount;
        @BindView(R.id.iv_live_pager2_pro_img1)
        ImageView ivLivePager2ProImg1;
        @BindView(R.id.iv_live_pager2_pro_img2)
        ImageView ivLivePager2ProImg2;
        @BindView(R.id.iv_live_pager2_pro_img3)
        ImageView ivLivePager2ProImg3;
        @BindView(R.id.ll_live_pager2_pro)
        LinearLayout llLivePager2Pro;
        @BindView(R.id.iv_live_pager2_zan_img)
        ImageView iv_live_pager2_zan_img;

        public LivePager2ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
