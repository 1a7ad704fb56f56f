/*
 * Feeds a grid of ClassifyVo02 second-level categories, one text cell each showing cat_name. Cells
 * reuse convertView, and the name TextView is cached as the view's tag so reused cells skip the
 * lookup; item ids are just positions.
 */
package com.quaviren.dldp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.quaviren.dldp.R;
import com.quaviren.dldp.entity.classify.ClassifyVo02;

import java.util.List;

/**
 * 分类页右侧的二级分类网格，每格一个分类名；点击由页面处理。
 */
public class RightGirdViewAdapter extends BaseAdapter {
    private List<ClassifyVo02> list;
    private Context context;

    public RightGirdViewAdapter(List<ClassifyVo02> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the grid asks for no cells.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView tvName;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_classify_right, parent, false);
            tvName = (TextView) convertView.findViewById(R.id.tv_classify_right_name);
            // The tag holds the TextView itself, so the else branch casts getTag() directly; this
            // works only because every convertView comes from this inflate.
            convertView.setTag(tvName);
        } else {
            tvName = (TextView) convertView.getTag();
        }
        ClassifyVo02 bean = list.get(position);
        // A null cat_name shows as empty text.
        tvName.setText(bean.getCat_name() != null ? bean.getCat_name() : "");
        return convertView;
    }
}
