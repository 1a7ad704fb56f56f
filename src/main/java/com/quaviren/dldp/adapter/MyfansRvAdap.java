/*
 * Lists a user's fans in a RecyclerView, one item_my_fans row per Myfans.FansListBean.
 * onBindViewHolder loads the avatar with Glide, fills level, nickname and time with fallbacks for
 * null values, and sets a progress bar from the fan count. That bar is shown or hidden from the
 * shared Constant.is_gift and Constant.storeType values. setList replaces the whole list and
 * remove drops one entry, both followed by a full refresh.
 */
package com.quaviren.dldp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.quaviren.dldp.R;
import com.quaviren.dldp.constants.Constant;
import com.quaviren.dldp.entity.Myfans;
import com.quaviren.dldp.utils.CircularImage;

import java.util.List;

public class MyfansRvAdap extends RecyclerView.Adapter<MyfansRvAdap.ViewHolder> {
    Context context;
    /**
     * May be null; getItemCount then reports zero rows.
     */
    List<Myfans.FansListBean> list;

    public MyfansRvAdap(Context context, List<Myfans.FansListBean> list) {
        this.context = context;
        this.list = list;
    }

    public void setList(List<Myfans.FansListBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Removes from the list held by the adapter, which is the same list passed in, and redraws all
     * rows rather than only the removed one.
     */
    public void remove(int p) {
        list.remove(p);
        notifyDataSetChanged();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_icon)
        CircularImage ivIcon;
        @BindView(R.id.tv_level)
        TextView tvLevel;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.pb_level)
        ProgressBar pbLevel;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_fans, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Myfans.FansListBean bean = list.get(position);
        Glide.with(context).
                load(bean.getAvatar()).
                placeholder(R.drawable.empty_default).
                error(R.drawable.empty_default).
                into(holder.ivIcon);
        // A null user type shows the fixed fallback label, while null nickname or time show "...".
        holder.tvLevel.setText(bean.getUser_type() != null ? bean.getUser_type() : "用户");
        holder.tvName.setText(bean.getNickname() != null ? bean.getNickname() : "...");
        holder.tvTime.setText(bean.getAdd_time() != null ? bean.getAdd_time() : "...");
        // Shown only when Constant.is_gift is not 1 and Constant.storeType is not 2; both are read
        // on every bind.
        holder.pbLevel.setVisibility(Constant.is_gift != 1 && Constant.storeType != 2 ? View.VISIBLE : View.GONE);
        // The progress is set to fans_num even when the bar is hidden.
        holder.pbLevel.setProgress(bean.getFans_num());
    }

    @Override
    public int getItemCount() {
        // A null list from the constructor or setList yields zero rows.
        return list == null ? 0 : list.size();
    }
}
