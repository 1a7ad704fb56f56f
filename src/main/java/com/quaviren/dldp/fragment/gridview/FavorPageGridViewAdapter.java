/*
 * Shows one slice of a shared menu list in a grid, so several grids can page through the same
 * list. The slice runs from startPos to endPos, both inclusive. Positions are offset by startPos
 * when items are read, and getItemId returns the index in the full list. Each cell shows the
 * item's picture through ImageLoader and its name.
 */
package com.quaviren.dldp.fragment.gridview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quaviren.dldp.R;
import com.quaviren.dldp.entity.home.SliderNavListVo;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class FavorPageGridViewAdapter extends BaseAdapter {
    public static final int MENU_MODE_DELETE = 1;
    public static final int MENU_MODE_NORMAL = 0;

    private Context context;
    private List<SliderNavListVo> menus = null;

    /**
     * Inclusive bounds into menus; callers must keep them inside the list, since getItem reads
     * menus directly.
     */
    private int startPos;
    private int endPos;

    public FavorPageGridViewAdapter(Context context, List<SliderNavListVo> menus, int startPos, int endPos) {
        this.context = context;
        this.menus = menus;
        this.startPos = startPos;
        this.endPos = endPos;

    }

    public void resetDataRange(int startPos, int endPos) {
        this.startPos = startPos;
        this.endPos = endPos;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // The range is inclusive, hence the +1: startPos 8 and endPos 11 give 4 cells.
        return endPos - startPos + 1;
    }

    @Override
    public Object getItem(int position) {
        return menus.get(startPos + position);
    }

    @Override
    public long getItemId(int position) {
        // Returns the absolute index in menus rather than the position in this grid, which lets
        // click handlers find the item.
        return startPos + position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder viewHolder;
        // A new cell stores its views in a ViewHolder tag, and a recycled cell reuses that tag
        // instead of looking them up again.
        if (view == null) {
            viewHolder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.menu_gridview_item, null);
            viewHolder.llayoutMenu = (LinearLayout) view.findViewById(R.id.llayoutMenu);
            viewHolder.ivIcon = (ImageView) view.findViewById(R.id.ivIcon);
            viewHolder.tvName = (TextView) view.findViewById(R.id.tvName);
            viewHolder.ivMenuDel = (ImageView) view.findViewById(R.id.ivMenuDel);

            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        // Clears any animation left on a recycled cell before it is filled again.
        viewHolder.llayoutMenu.clearAnimation();

        SliderNavListVo sliderNavListVo = (SliderNavListVo) getItem(position);
        // A null pic cancels the icon's load and clears it.
        ImageLoader.getInstance().displayImage(sliderNavListVo.getPic(), viewHolder.ivIcon);
        viewHolder.tvName.setText(sliderNavListVo.getName());

        return view;
    }

    public void setMenuMode(int mode) {
        notifyDataSetChanged();
    }


    class ViewHolder {
        public LinearLayout llayoutMenu;
        public ImageView ivIcon;
        public TextView tvName;
        public ImageView ivMenuDel;
    }
}
