/*
 * A horizontal tab strip over a list of Title items. The selected index lives only in selPos, and
 * onBindViewHolder compares each position with it to set the color, bold typeface and underline.
 * refreshPos changes selPos and rebinds every row. A click only reports its position through
 * onTabItemClicked, so the highlight moves only when the page calls refreshPos.
 */
package com.quaviren.dldp.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quaviren.dldp.R;
import com.quaviren.dldp.constants.Constant;
import com.quaviren.dldp.entity.Title;

import java.util.List;

/**
 * 直播列表顶部的分类标签（横向）。选中的标签用主题色加粗并带下划线。
 */
public class TagTabAdapter1 extends RecyclerView.Adapter<TagTabAdapter1.ViewHolder> {
    private Context context;
    private List<Title> list;
    /** 默认选中下标 1（“精选”），与页面首次加载的分类一致 */
    private int selPos = 1;
    /**
     * May be null; then taps do nothing.
     */
    private onTabItemClicked tabItemClicked;

    public interface onTabItemClicked {
        void onItemClick(int pos);
    }

    public TagTabAdapter1(Context context, List<Title> list) {
        this.context = context;
        this.list = list;
    }

    public void setOnTabItemClicked(onTabItemClicked onTabItemClicked) {
        this.tabItemClicked = onTabItemClicked;
    }

    /**
     * A new list keeps the old selPos, so if selPos is 1 and the new list has one item, no tab is
     * highlighted.
     */
    public void refreshData(List<Title> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * There is no range check: a value such as -1 or one past the end clears every highlight.
     */
    public void refreshPos(int selPos) {
        this.selPos = selPos;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_tag_tab, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        Title title = list.get(position);
        holder.tvName.setText(title.getName() != null ? title.getName() : "");
        boolean selected = position == selPos;
        // Color, typeface and underline are all set in both branches, so a recycled holder that
        // was selected does not stay styled as selected.
        holder.tvName.setTextColor(selected ? Constant.getMaincolor() : 0xFF333333);
        holder.tvName.setTypeface(selected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        holder.vLine.setBackgroundColor(selected ? Constant.getMaincolor() : Color.TRANSPARENT);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time; NO_POSITION, meaning the row is being
                // removed or not yet laid out, is ignored.
                int pos = holder.getAdapterPosition();
                if (tabItemClicked != null && pos != RecyclerView.NO_POSITION) {
                    tabItemClicked.onItemClick(pos);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        View vLine;

        ViewHolder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.tv_tag_tab_name);
            vLine = itemView.findViewById(R.id.v_tag_tab_line);
        }
    }
}
