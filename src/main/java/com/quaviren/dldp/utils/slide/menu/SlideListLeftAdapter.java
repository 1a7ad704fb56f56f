/*
 * Turns a flat product list into the left-hand group list by keeping the first item of each run of
 * equal menuSection values, so row i shows the title of the i-th run. Rows are plain TextViews
 * built in code and reused through convertView.
 */
package com.quaviren.dldp.utils.slide.menu;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 左侧分组目录：每个组（menuSection）一行，显示组标题，第 i 行就是第 i 个组。
 */
public class SlideListLeftAdapter extends BaseAdapter {

    private Context context;
    /** 每组的第一项 */
    private List<MenuItemBean> sections = new ArrayList<>();

    public SlideListLeftAdapter(Context context, List<MenuItemBean> list) {
        this.context = context;
        // Starts at -1 so a first item with any other section opens the first row. Only neighbours
        // are compared: for sections 0,0,1,1,1,2 the rows come from items 0, 2 and 5, and an empty
        // list gives no rows.
        int lastSection = -1;
        for (MenuItemBean bean : list) {
            if (bean.getMenuSection() != lastSection) {
                sections.add(bean);
                lastSection = bean.getMenuSection();
            }
        }
    }

    @Override
    public int getCount() {
        return sections.size();
    }

    @Override
    public Object getItem(int position) {
        return sections.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView textView;
        if (convertView == null) {
            textView = new TextView(context);
            // 48 dp converted to pixels, used both as the fixed row height and as the minimum
            // height.
            int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48,
                    context.getResources().getDisplayMetrics());
            textView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
            textView.setMinHeight(height);
            textView.setGravity(Gravity.CENTER);
            textView.setMaxLines(2);
            textView.setTextColor(Color.parseColor("#333333"));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        } else {
            // Reused views are TextViews created by this method.
            textView = (TextView) convertView;
        }
        textView.setText(sections.get(position).getMenuTag());
        return textView;
    }
}
