/*
 * Holds two separate lists, tags and talks, and type decides which one count and bind read: 0
 * reads tagList and any other value reads talkList. refreshTag and refreshTalk each replace one
 * list and also set type, so the last refresh call decides what is shown while the other list is
 * kept. A null argument becomes an empty list, so getItemCount never sees null. Selection comes
 * from each bean's isChoise flag, which the adapter only reads.
 */
package com.quaviren.dldp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quaviren.dldp.R;
import com.quaviren.dldp.constants.Constant;
import com.quaviren.dldp.entity.society.TalkListBean;
import com.quaviren.dldp.entity.society.TitleTagBean;
import com.quaviren.dldp.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 发布动态时可选的标签（type 0）或话题（type 1，名称前加 #）。已选中的一项用主题色并标“已选”。
 * 点击回调 OnItemClickListener.onItemClick(View, int)，位置对应最近一次 refreshTag / refreshTalk 给的列表。
 */
public class TitleTalkAdapter extends RecyclerView.Adapter<TitleTalkAdapter.ViewHolder> {
    private Context context;
    private int type;
    private List<TitleTagBean.ListBean> tagList = new ArrayList<>();
    private List<TalkListBean.ListBean> talkList = new ArrayList<>();
    private OnItemClickListener onItemClick;

    /**
     * Both lists start empty, so nothing shows until a refresh call.
     */
    public TitleTalkAdapter(Context context, int type) {
        this.context = context;
        this.type = type;
    }

    /**
     * The list and the type are set independently: refreshTag with type 1 stores the tags but
     * displays the talk list.
     */
    public void refreshTag(List<TitleTagBean.ListBean> list, int type) {
        this.tagList = list != null ? list : new ArrayList<TitleTagBean.ListBean>();
        this.type = type;
        notifyDataSetChanged();
    }

    public void refreshTalk(List<TalkListBean.ListBean> list, int type) {
        this.talkList = list != null ? list : new ArrayList<TalkListBean.ListBean>();
        this.type = type;
        notifyDataSetChanged();
    }

    public void setOnItemClick(OnItemClickListener onItemClick) {
        this.onItemClick = onItemClick;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_title_talk, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        String name;
        boolean chosen;
        // Any type other than 0 takes the talk branch, so type 2 also shows talks with the #
        // prefix.
        if (type == 0) {
            TitleTagBean.ListBean bean = tagList.get(position);
            name = bean.getTagtitle() != null ? bean.getTagtitle() : "";
            chosen = bean.isChoise();
        } else {
            TalkListBean.ListBean bean = talkList.get(position);
            // A null talk name still shows a lone "#".
            name = "#" + (bean.getTalkname() != null ? bean.getTalkname() : "");
            chosen = bean.isChoise();
        }
        holder.tvName.setText(name);
        holder.tvName.setTextColor(chosen ? Constant.getMaincolor() : 0xFF333333);
        holder.tvChosen.setTextColor(Constant.getMaincolor());
        // Visibility is set both ways so a recycled chosen row does not keep 已选 on an unchosen
        // one.
        holder.tvChosen.setVisibility(chosen ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time and indexes whichever list type currently
                // selects.
                int pos = holder.getAdapterPosition();
                if (onItemClick != null && pos != RecyclerView.NO_POSITION) {
                    onItemClick.onItemClick(v, pos);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Must use the same type test as onBindViewHolder, or positions would index the other
        // list.
        return type == 0 ? tagList.size() : talkList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView tvChosen;

        ViewHolder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.tv_title_talk_name);
            tvChosen = (TextView) itemView.findViewById(R.id.tv_title_talk_chosen);
        }
    }
}
