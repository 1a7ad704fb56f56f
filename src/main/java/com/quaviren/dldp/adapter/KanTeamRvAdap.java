/*
 * Shows one avatar per KanuserListBean, each loaded with Glide into an item_kan_team cell. setList
 * replaces the list and redraws everything, and a null list yields no cells. Cells have no click
 * handling.
 */
package com.quaviren.dldp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.quaviren.dldp.R;
import com.quaviren.dldp.entity.BarginDetailModal;

import java.util.List;

/**
 * 砍价详情里帮忙砍价的人，每格一个头像。
 * BarginDetailModal.KanuserListBean 目前没有字段，头像先用默认图。
 */
public class KanTeamRvAdap extends RecyclerView.Adapter<KanTeamRvAdap.ViewHolder> {
    private Context context;
    private List<BarginDetailModal.KanuserListBean> list;

    public KanTeamRvAdap(Context context, List<BarginDetailModal.KanuserListBean> list) {
        this.context = context;
        this.list = list;
    }

    public void setList(List<BarginDetailModal.KanuserListBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false applies the layout params from item_kan_team
        // without adding the view to the parent; RecyclerView attaches it itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_kan_team, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The default drawable is shown while loading and also replaces an avatar that fails to
        // load, so a recycled cell does not keep showing the previous person's picture.
        Glide.with(context)
                .load(list.get(position).getAvatar())
                .placeholder(R.drawable.empty_default)
                .error(R.drawable.empty_default)
                .into(holder.ivAvatar);
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivAvatar;

        ViewHolder(View itemView) {
            super(itemView);
            ivAvatar = (ImageView) itemView.findViewById(R.id.iv_kan_team_avatar);
        }
    }
}
