/*
 * Binds live-stream entries to cards in a RecyclerView that uses a single view type.
 * onCreateViewHolder inflates the card layout, and LiveItem1ViewHolder binds its child views by
 * id. onBindViewHolder fills each card from the entry at its position: cover, status badge,
 * anchor, counts, up to three product thumbnails and a state button. A tap on the whole card goes
 * to the ItemClick set by setItemClick, and a tap on the state button goes to the
 * onCallBackListener with the position and a flag string. remove edits the list the adapter shares
 * with its caller and then rebinds every row.
 */
package com.quaviren.dldp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.quaviren.dldp.R;
import com.quaviren.dldp.constants.Constant;
import com.quaviren.dldp.entity.NewLiveList;
import com.quaviren.dldp.event.ItemClick;
import com.quaviren.dldp.utils.CircularImage;
import com.quaviren.dldp.utils.SizeUtil;
import com.quaviren.dldp.utils.glide.CenterCropRoundCornerTransform;

import java.util.ArrayList;
import java.util.List;

public class NewLiveListRvAdap extends RecyclerView.Adapter {
    /**
     * Backing list, stored by reference from the constructor; getItemCount treats null as an empty
     * list.
     */
    private List<NewLiveList.ErrMsgBean.ListBean> list;
    private Context context;
    /**
     * Overwritten on every inflation in onCreateViewHolder, so it only holds the most recently
     * created card view.
     */
    View view;

    public void setCallBackListener(onCallBackListener callBackListener) {
        this.callBackListener = callBackListener;
    }

    private onCallBackListener callBackListener;

    /**
     * callBack receives the position and "0" when the tapped entry has a replay, or "1" when it is
     * an upcoming stream that is not yet reserved.
     */
    public interface onCallBackListener {
        void callBack(int position, String is_preference);
    }

    public NewLiveListRvAdap(List<NewLiveList.ErrMsgBean.ListBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    private ItemClick itemClick;

    public void setItemClick(ItemClick itemClick) {
        this.itemClick = itemClick;
    }

    /**
     * Every row is rebound after the removal, so the positions captured by click listeners in rows
     * after i are refreshed to their new indices.
     */
    public void remove(int i) {
        list.remove(i);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing false for attachToRoot still applies the parent's layout params but leaves
        // adding the view to RecyclerView.
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.new_item_live_list, parent, false);
        return new LiveItem1ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        // The listener captures the bind-time position, and itemClick is read at tap time, so a
        // handler set after binding still receives taps.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClick != null) {
                    itemClick.itemClick(holder.itemView, position);
                }
            }
        });
        // Only positions 0 and 1 show the top spacer. The explicit GONE branch is needed because
        // recycled holders keep the visibility from their previous item.
        if (position == 0 || position == 1) {
            ((LiveItem1ViewHolder) holder).view_top.setVisibility(View.VISIBLE);
        } else {
            ((LiveItem1ViewHolder) holder).view_top.setVisibility(View.GONE);
        }
        // Only the last position shows last_view; with a one-item list, position 0 shows both
        // spacers.
        if (position == list.size() - 1) {
            ((LiveItem1ViewHolder) holder).last_view.setVisibility(View.VISIBLE);
        } else {
            ((LiveItem1ViewHolder) holder).last_view.setVisibility(View.GONE);
        }
        NewLiveList.ErrMsgBean.ListBean live = list.get(position);
        if (holder instanceof LiveItem1ViewHolder) {
            // The cover is center-cropped with rounded corners of radius 10, and the default
            // drawable is used while loading and on error.
            Glide.with(context)
                    .load(live.getCover_img())
                    .placeholder(R.drawable.empty_default)//设置占位图
                    .error(R.drawable.empty_default)//设置错误图
                    .transform(new CenterCropRoundCornerTransform(context, 10))
                    .into(((LiveItem1ViewHolder) holder).ivLiveBg);
            // The status string is parsed as an int. 0 shows the text badge on a yellow
            // background, 1 shows the live layout with the animated icon and viewer count, and any
            // other value shows the ended badge on gray. Each branch sets both badge views so that
            // a recycled row does not keep the other state.
            switch (Integer.parseInt(live.getStatus())) {
                case 0:
                    ((LiveItem1ViewHolder) holder).ll_live_pager_status.setVisibility(View.GONE);
                    ((LiveItem1ViewHolder) holder).tvStatus1.setVisibility(View.VISIBLE);
                    ((LiveItem1ViewHolder) holder).tvStatus1.setBackground(SizeUtil.getRoundDrawable(context.getResources().getColor(R.color.yellow_progress),
                            30, ((LiveItem1ViewHolder) holder).tvStatus1, new int[]{10, 2, 10, 2}));
                    ((LiveItem1ViewHolder) holder).tvStatus1.setText("预告");
                    break;
                case 1:
                    ((LiveItem1ViewHolder) holder).tvStatus1.setVisibility(View.GONE);
                    ((LiveItem1ViewHolder) holder).ll_live_pager_status.setVisibility(View.VISIBLE);
                    // The animated live indicator is a bundled drawable loaded as a GIF, so it
                    // plays inside the small status image.
                    Glide.with(context)
                            .asGif()
                            .load(R.drawable.live_gif)
                            .into(((LiveItem1ViewHolder) holder).ivStatusGif);
                    ((LiveItem1ViewHolder) holder).tvStatus.setText(live.getView_num() + "人观看");
                    break;
                default:
                    ((LiveItem1ViewHolder) holder).ll_live_pager_status.setVisibility(View.GONE);
                    ((LiveItem1ViewHolder) holder).tvStatus1.setVisibility(View.VISIBLE);
                    ((LiveItem1ViewHolder) holder).tvStatus1.setBackground(SizeUtil.getRoundDrawable(context.getResources().getColor(R.color.gray_bg),
                            30, ((LiveItem1ViewHolder) holder).tvStatus1, new int[]{10, 2, 10, 2}));
                    ((LiveItem1ViewHolder) holder).tvStatus1.setText("已结束");
                    break;
            }

            ((LiveItem1ViewHolder) holder).ivLiveListZan.setColorFilter(Constant.getMaincolor());

            // The anchor avatar loads into the circular image view with the same placeholder and
            // error drawable as the cover.
            Glide.with(context)
                    .load(live.getAvatar())
                    .placeholder(R.drawable.empty_default)//设置占位图
                    .error(R.drawable.empty_default)//设置错误图
                    .into(((LiveItem1ViewHolder) holder).ivAnchorIcon);

            ((LiveItem1ViewHolder) holder).tvLiveTitle.setText(live.getTitle() != null ? live.getTitle() : "");
            ((LiveItem1ViewHolder) holder).tvAnchorName.setText(live.getNickname() != null ? live.getNickname() : "");
            ((LiveItem1ViewHolder) holder).tvLiveNum.setText(live.getAdvance_total() != null ? live.getAdvance_total() + "人已预约" : "0人已预约");
            ((LiveItem1ViewHolder) holder).ivLiveListZan.setColorFilter(Constant.getMaincolor());
            ((LiveItem1ViewHolder) holder).tvLiveListZan.setText(live.getLike_num() != 0 ? live.getLike_num() + "" : "0");

            // Each thumbnail slot shows only when the product list is longer than the slot's
            // index, and INVISIBLE keeps its space in the layout. For example, two products show
            // slots 1 and 2 and blank slot 3.
            if (live.getLive_product() != null && live.getLive_product().size() > 0) {
                ((LiveItem1ViewHolder) holder).iv_live_pager_pro_img1.setVisibility(View.VISIBLE);
                Glide.with(context).load(live.getLive_product().get(0).getImage()).into(((LiveItem1ViewHolder) holder).iv_live_pager_pro_img1);
            } else {
                ((LiveItem1ViewHolder) holder).iv_live_pager_pro_img1.setVisibility(View.INVISIBLE);
            }
            if (live.getLive_product() != null && live.getLive_product().size() > 1) {
                ((LiveItem1ViewHolder) holder).iv_live_pager_pro_img2.setVisibility(View.VISIBLE);
                Glide.with(context).load(live.getLive_product().get(1).getImage()).into(((LiveItem1ViewHolder) holder).iv_live_pager_pro_img2);
            } else {
                ((LiveItem1ViewHolder) holder).iv_live_pager_pro_img2.setVisibility(View.INVISIBLE);
            }
            if (live.getLive_product() != null && live.getLive_product().size() > 2) {
                ((LiveItem1ViewHolder) holder).iv_live_pager_pro_img3.setVisibility(View.VISIBLE);
                Glide.with(context).load(live.getLive_product().get(2).getImage()).into(((LiveItem1ViewHolder) holder).iv_live_pager_pro_img3);
            } else {
                ((LiveItem1ViewHolder) holder).iv_live_pager_pro_img3.setVisibility(View.INVISIBLE);
            }
            ((LiveItem1ViewHolder) holder).tv_live_pager_pro_count.setText(live.getShow_products_count() != null ? live.getShow_products_count() + "件\n直播购" : "0件\n直播购");

            ArrayList<String> product_imgs = new ArrayList<>();
            for (int i = 0; live.getLive_product() != null && i < live.getLive_product().size(); i++) {
                product_imgs.add(live.getLive_product().get(i).getImage());
            }

            // State button: an upcoming entry (status "0") that is not reserved gets the reserve
            // label on a rounded main-color background; status "1" or "2" gets the same label on
            // gray; an upcoming entry with is_advance 1 gets the reserved label on gray.
            if (live.getStatus().equals("0") && live.getIs_advance() == 0) {//(0 =>未预约,1=>已预约)
                ((LiveItem1ViewHolder) holder).tvLiveState.setText("预约");
                ((LiveItem1ViewHolder) holder).tvLiveState.setBackgroundColor(Constant.getMaincolor());
                ((LiveItem1ViewHolder) holder).tvLiveState.setBackground(SizeUtil.getRoundDrawable(((LiveItem1ViewHolder) holder).tvLiveState,
                        50, new int[]{5, 8, 5, 8}));
            } else if (live.getStatus().equals("1") || live.getStatus().equals("2")) {
                ((LiveItem1ViewHolder) holder).tvLiveState.setText("预约");
                ((LiveItem1ViewHolder) holder).tvLiveState.setBackgroundResource(R.drawable.circle30_bg_grey_dark);
            } else if (live.getIs_advance() == 1) {
                if (live.getStatus().equals("0")) {
                    ((LiveItem1ViewHolder) holder).tvLiveState.setText("已预约");
                    ((LiveItem1ViewHolder) holder).tvLiveState.setBackgroundResource(R.drawable.circle30_bg_grey_dark);
                }
            }
            // This runs after the status switch and the state-button branches, so an ended entry
            // with a nonempty replay list overrides both with the replay strings and hides the
            // live layout.
            if (live.getStatus().equals("2") && live.getRecord_replay().size() > 0) {
                ((LiveItem1ViewHolder) holder).tvLiveState.setText(R.string.cms_hf);
                ((LiveItem1ViewHolder) holder).tvStatus1.setText(R.string.cms_khf);
                ((LiveItem1ViewHolder) holder).ll_live_pager_status.setVisibility(View.GONE);
            }
        }
        ((LiveItem1ViewHolder) holder).tvLiveState.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tap re-checks the bind conditions. A replay entry sends "0", an upcoming
                // unreserved entry sends "1", and any other entry, for example a status "1"
                // stream, sends nothing.
                if (live.getStatus().equals("2") && live.getRecord_replay().size() > 0) {
                    callBackListener.callBack(position, "0");
                } else {
                    // is_advance 0 => 未预约, 1=>已预约
                    if (list.get(position).getIs_advance() != 1 && live.getStatus().equals("0")) {
                        callBackListener.callBack(position, "1");
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can be attached before data arrives.
        return list == null ? 0 : list.size();
    }

    class LiveItem1ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_live_title)
        TextView tvLiveTitle;
        @BindView(R.id.iv_anchor_icon)
        CircularImage ivAnchorIcon;
        @BindView(R.id.tv_anchor_name)
        TextView tvAnchorName;
        @BindView(R.id.tv_live_num)
        TextView tvLiveNum;
        @BindView(R.id.tv_live_state)
        TextView tvLiveState;
        @BindView(R.id.tv_status)
        TextView tvStatus;
        @BindView(R.id.tv_status1)
        TextView tvStatus1;
        @BindView(R.id.iv_live_bg)
        ImageView ivLiveBg;
        @BindView(R.id.iv_status_gif)
        CircularImage ivStatusGif;
        @BindView(R.id.ll_live_pager_status)
        LinearLayout ll_live_pager_status;
        @BindView(R.id.iv_live_list_zan)
        ImageView ivLiveListZan;
        @BindView(R.id.tv_live_list_zan)
        TextView tvLiveListZan;
        @BindView(R.id.last_)
        View last_view;
        @BindView(R.id.view_top)
        View view_top;
        @BindView(R.id.iv_live_pager_pro_img1)
        ImageView iv_live_pager_pro_img1;
        @BindView(R.id.iv_live_pager_pro_img2)
        ImageView iv_live_pager_pro_img2;
        @BindView(R.id.iv_live_pager_pro_img3)
        ImageView iv_live_pager_pro_img3;
        @BindView(R.id.tv_live_pager_pro_count)
        TextView tv_live_pager_pro_count;

        public LiveItem1ViewHolder(View view) {
            super(view);
            // ButterKnife fills every @BindView field from this card view; a missing id fails here
            // rather than at bind time.
            ButterKnife.bind(this, view);
        }
    }
}
