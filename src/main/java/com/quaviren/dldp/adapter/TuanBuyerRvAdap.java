/*
 * Shows TuanModal.BuyListBean members read-only: avatar via Glide, nickname, the join-time text as
 * supplied, and a leader badge. On every bind the badge is shown or hidden from is_leader and
 * tinted with the theme color. There are no click handlers. setList replaces the list and redraws
 * all rows, and a null list counts as empty.
 */
package com.quaviren.dldp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.quaviren.dldp.R;
import com.quaviren.dldp.constants.Constant;
import com.quaviren.dldp.entity.TuanModal;

import java.util.List;

/**
 * 拼团队伍里已参团的人：头像、昵称、参团时间，团长带“团长”标记。
 */
public class TuanBuyerRvAdap extends RecyclerView.Adapter<TuanBuyerRvAdap.ViewHolder> {
    private Context context;
    private List<TuanModal.BuyListBean> list;

    public TuanBuyerRvAdap(Context context, List<TuanModal.BuyListBean> list) {
        this.context = context;
        this.list = list;
    }

    public void setList(List<TuanModal.BuyListBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_tuan_buyer, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        TuanModal.BuyListBean bean = list.get(position);
        // empty_default shows while the avatar loads or if loading fails, and loading into the
        // reused ImageView replaces a recycled row's old avatar.
        Glide.with(context).load(bean.getAvatar()).placeholder(R.drawable.empty_default).error(R.drawable.empty_default).into(holder.ivAvatar);
        holder.tvName.setText(bean.getNickname() != null ? bean.getNickname() : "");
        // add_time_txt is shown as supplied, with no date formatting, and null becomes empty text.
        holder.tvTime.setText(bean.getAdd_time_txt() != null ? bean.getAdd_time_txt() : "");
        // Setting both states keeps a recycled leader row from carrying its badge to a member row.
        holder.tvLeader.setVisibility(bean.isIs_leader() ? View.VISIBLE : View.GONE);
        // The tint is applied on every bind, so the badge follows the current theme color even for
        // reused holders.
        holder.tvLeader.setBackgroundColor(Constant.getMaincolor());
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return list == null ? 0 : list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivAvatar;
        TextView tvName;
        TextView tvLeader;
        TextView tvTime;

        ViewHolder(View itemView) {
            super(itemView);
            ivAvatar = (ImageView) itemView.findViewById(R.id.iv_tuan_buyer_avatar);
            tvName = (TextView) itemView.findViewById(R.id.tv_tuan_buyer_name);
            tvLeader = (TextView) itemView.findViewById(R.id.tv_tuan_buyer_leader);
            tvTime = (TextView) itemView.findViewById(R.id.tv_tuan_buyer_time);
        }
    }
}
