/*
 * Shows a list of title strings in one of three looks and keeps one of them marked as selected.
 * The constructor and setList rebuild a boolean list parallel to the titles, with only the first
 * entry true. getView reads title_style to show one style container, hide the other two, and draw
 * the selected marker from that boolean list. A row tap moves the mark through setSelect, which
 * redraws the list, then forwards the tap to the parent AdapterView as an item click.
 */
package com.quaviren.dldp.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quaviren.dldp.R;
import com.quaviren.dldp.constants.Constant;
import com.quaviren.dldp.utils.SizeUtil;

import java.util.ArrayList;
import java.util.List;

public class C_GroupGood4TitleAdapter extends BaseAdapter {

    private Context       context;
    private int           title_style;
    private List<String>  list;
    private List<Boolean> selectList;
    /**
     * Index of the entry currently true in selectList, so setSelect can clear the old mark without
     * scanning.
     */
    private int           selectItem = 0;

    public C_GroupGood4TitleAdapter(Context context, List<String> list, int title_style) {
        super();
        this.context = context;
        this.list = list;
        this.title_style = title_style;
        initSelect();
    }

    public void setList(List<String> list) {
        this.list = list;
        initSelect();
        this.notifyDataSetChanged();
    }

    private void initSelect() {
        // On a null or empty list nothing changes here, so selectList keeps its earlier contents
        // or stays null. getCount then returns 0, so no row reads it.
        if (list != null && list.size() > 0) {
            if (selectList == null) {
                selectList = new ArrayList<>();
            }
            // 重新建立选中状态，默认选中第一项
            selectList.clear();
            selectItem = 0;
            for (int i = 0; i < list.size(); i++) {
                selectList.add(false);
            }
            // Setting index 0 needs a non-empty list, which the check above ensures. For example,
            // three titles give [true, false, false] with selectItem 0.
            selectList.set(0, true);
        }
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.shop_details_item_group_goods4_title, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        String title = list.get(position);
        // Any value other than 2 or 3 falls into the first style through the default label. Each
        // branch sets the visibility of all three containers, so only the chosen style shows.
        int tStyle = title_style;
        switch (tStyle) {
            case 1:
            default: // 默认为 样式一
                holder.llStyle1.setVisibility(View.VISIBLE);
                holder.llStyle2.setVisibility(View.GONE);
                holder.llStyle3.setVisibility(View.GONE);
                holder.tvTitle1.setText(title);
                holder.tvTitleBg1.setVisibility(selectList.get(position) ? View.VISIBLE : View.GONE);
                holder.tvTitleBg1.setBackgroundColor(Constant.getMaincolor());
                break;
            case 2:
                holder.llStyle1.setVisibility(View.GONE);
                holder.llStyle2.setVisibility(View.VISIBLE);
                holder.llStyle3.setVisibility(View.GONE);
                holder.tvTitle2.setText(title);
                // In styles two and three a selected title turns white over its visible marker.
                // Other titles are black with the marker gone.
                holder.tvTitle2.setTextColor(selectList.get(position) ? Color.WHITE : Color.BLACK);
                holder.tvTitleBg2.setVisibility(selectList.get(position) ? View.VISIBLE : View.GONE);
                holder.tvTitleBg2.setBackground(SizeUtil.getRoundDrawable(holder.tvTitleBg2, 40));
                break;
            case 3:
                holder.llStyle1.setVisibility(View.GONE);
                holder.llStyle2.setVisibility(View.GONE);
                holder.llStyle3.setVisibility(View.VISIBLE);
                holder.tvTitle3.setText(title);
                holder.tvTitle3.setTextColor(selectList.get(position) ? Color.WHITE : Color.BLACK);
                holder.tvTitleBg3.setVisibility(selectList.get(position) ? View.VISIBLE : View.GONE);
                holder.tvTitleBg3.setBackgroundColor(Constant.getMaincolor());
                break;
        }
        // Set on every bind because a reused view must report its current position. The row takes
        // the touch, so it hands the tap on to the list's item click listener.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The selection changes before the tap is forwarded. The cast requires that the
                // parent passed to getView is an AdapterView; otherwise the tap throws
                // ClassCastException.
                setSelect(position);
                ((AdapterView<?>) viewGroup).performItemClick(view, position, position);
            }
        });
        return view;
    }

    // 选中事件
    private void setSelect(int position) {
        // Example: with selectItem 0 and a tap on row 2, entry 0 becomes false, entry 2 becomes
        // true and selectItem becomes 2. notifyDataSetChanged then redraws the visible rows with
        // the new marks. Tapping the already selected row leaves it marked.
        if (selectList != null && selectList.size() > 0) {
            selectList.set(selectItem, false);
            selectItem = position;
            selectList.set(position, true);
            notifyDataSetChanged();
        }
    }

    /**
     * Holds one row's views, filled by ButterKnife through the binding class, and is kept as the
     * row's tag for reuse.
     */
    static class ViewHolder {
        @BindView(R.id.tv_title1)
        TextView       tvTitle1;
        @BindView(R.id.tv_title_bg1)
        View           tvTitleBg1;
        @BindView(R.id.ll_style1)
        LinearLayout   llStyle1;
        @BindView(R.id.tv_title_bg2)
        View           tvTitleBg2;
        @BindView(R.id.tv_title2)
        TextView       tvTitle2;
        @BindView(R.id.ll_style2)
        RelativeLayout llStyle2;
        @BindView(R.id.tv_title_bg3)
        View           tvTitleBg3;
        @BindView(R.id.tv_title3)
        TextView       tvTitle3;
        @BindView(R.id.ll_style3)
        RelativeLayout llStyle3;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
