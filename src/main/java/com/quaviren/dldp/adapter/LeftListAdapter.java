/*
 * Lists the first-level categories of the classify page in a ListView and highlights the one row
 * at currListPosition. The page calls setCurrListPosition when a category is picked. That
 * refreshes every visible row, so the old highlight is cleared along with drawing the new one.
 * Rows are reused through a ViewHolder kept in the view tag.
 */
package com.quaviren.dldp.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.quaviren.dldp.R;
import com.quaviren.dldp.constants.Constant;
import com.quaviren.dldp.entity.classify.ClassifyVo01;

import java.util.List;

/**
 * 分类页左侧的一级分类。选中的一行白底、主题色文字并在左边加一条主题色竖线，其余灰底。
 */
public class LeftListAdapter extends BaseAdapter {
    private List<ClassifyVo01> list;
    private Context context;
    /**
     * Starts at 0, so the first category is highlighted before any tap. A value outside 0 to
     * getCount()-1 leaves every row unhighlighted.
     */
    private int currListPosition = 0;

    public LeftListAdapter(List<ClassifyVo01> list, Context context) {
        this.list = list;
        this.context = context;
    }

    /** 标记选中的一行并刷新 */
    public void setCurrListPosition(int currListPosition) {
        this.currListPosition = currListPosition;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        // Indexes the list directly, so position must be below getCount.
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_classify_left, parent, false);
            holder = new ViewHolder();
            holder.vMark = convertView.findViewById(R.id.v_classify_left_mark);
            holder.tvName = (TextView) convertView.findViewById(R.id.tv_classify_left_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ClassifyVo01 bean = list.get(position);
        holder.tvName.setText(bean.getCat_name() != null ? bean.getCat_name() : "");
        // Both branches set the background, the text color and the mark, because a recycled row
        // may still carry the highlight it had at another position.
        if (position == currListPosition) {
            convertView.setBackgroundColor(Color.WHITE);
            holder.tvName.setTextColor(Constant.getMaincolor());
            holder.vMark.setBackgroundColor(Constant.getMaincolor());
        } else {
            convertView.setBackgroundColor(0xFFF5F5F5);
            holder.tvName.setTextColor(0xFF333333);
            holder.vMark.setBackgroundColor(Color.TRANSPARENT);
        }
        return convertView;
    }

    class ViewHolder {
        View vMark;
        TextView tvName;
    }
}
