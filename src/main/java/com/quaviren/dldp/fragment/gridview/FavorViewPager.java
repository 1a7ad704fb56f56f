/*
 * Pages a menu list as a row of grids, eight cells per page, with a row of dots marking the
 * current page. setMenuList stores the list, appends a blank "add" item when adding is enabled,
 * then builds one page view per eight items. Each page's grid adapter covers its own slice of the
 * same list, and the pager adapter hands out these prebuilt pages. The dots appear only after the
 * three-argument setFavorMenuListener supplies their container and context, and they are redrawn
 * on every page change and every page count. A click on a cell is turned into an index in the full
 * list and passed to the listener.
 */
package com.quaviren.dldp.fragment.gridview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.quaviren.dldp.R;
import com.quaviren.dldp.entity.home.SliderNavListVo;
import com.quaviren.dldp.utils.Logs;

import java.util.ArrayList;
import java.util.List;

public class FavorViewPager extends ViewPager implements AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {
    private static final String TAG = "FavorViewPager";

    /**
     * Holds one prebuilt view per page; initPages rebuilds it and FavorPageAdapter reads it.
     */
    private List<View> pageViews;

    private Context context;
    /**
     * A page displays eight cells.
     */
    private int pageSize = 8;


    private FavorPageAdapter pageAdapter = null;

    private LinearLayout mNumLayout;

    private List<SliderNavListVo> menus = null;

    /**
     * Whether to open the custom function to add a cell.
     */
    private boolean isAddEnable = true;

    /**
     * Whether to open custom functions to delete cells.
     */
    private boolean isDeleteEnable = true;

    /**
     * Whether it is the delete mode.
     **/
    private boolean isDeleteMode = false;

    /**
     * The page selected in the pager; setRedPoint colours the dot at this index red.
     */
    private int currentPosition = 0;

    public FavorViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);

        pageViews = new ArrayList<View>();
        menus = new ArrayList<SliderNavListVo>();

        commonInit();
    }

    public FavorViewPager(Context context) {
        this(context, null);
    }

    /**
     * Set the data source.
     *
     * @param menus
     */
    public void setMenuList(List<SliderNavListVo> menus) {
        // The passed list itself is kept, and with adding enabled the blank item is appended to
        // it.
        this.menus = menus;
        if (isAddEnable()) {
            addMenu();
        }
        initPages();
    }

    /**
     * Add a specific cell.
     */
    private SliderNavListVo addMenu() {
        // The blank item becomes the last entry, which onItemClick treats as the "add" cell.
        SliderNavListVo menuItem = new SliderNavListVo();
        if (menus != null) {
            menus.add(menuItem);
        }
        return menuItem;
    }

    private void initPages() {
        if (menus.size() == 0) {
            // No data.
            return;
        }

        pageViews.clear();
        // Setting the adapter below returns the pager to the first page.
        currentPosition = 0;
        // Also redraws the dots as a side effect.
        int pageCount = calculatorPageCount();

        for (int i = 0; i < pageCount; i++) {
            View pageGridView = createNewPageGridView(i);
            pageViews.add(pageGridView);
        }

        if (pageAdapter == null) {
            pageAdapter = new FavorPageAdapter();
        }
        setAdapter(pageAdapter);
        // Replaces any listener set by an earlier initPages call.
        setOnPageChangeListener(new OnPageChangeListener() {
            public void onPageSelected(int position) {
                Logs.i(TAG, "滑到---" + position + "页");
                currentPosition = position;
                setRedPoint(calculatorPageCount());
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
        });
    }

    private void startanimate(View view) {
        TranslateAnimation animation = new TranslateAnimation(-200, 0, 0, 0);
        animation.setDuration(2000);
        animation.setRepeatMode(Animation.REVERSE);

        view.setAnimation(animation);
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        // Returning true consumes the long press, so no item click follows it.
        return true;
    }

    public int calculatorPageCount() {
        // Example: 17 items give 17 / 8 = 2 with remainder 1, so 3 pages.
        int pageCount = menus.size() / pageSize;
        // A partly filled last page still needs its own page.
        if (menus.size() % pageSize > 0) {
            pageCount++;
        }
        Logs.e(TAG, "总共---" + pageCount + "---页");
        // Every count redraws the dots, so calling this has a visible side effect.
        setRedPoint(pageCount);
        return pageCount;
    }

    public boolean isAddEnable() {
        return isAddEnable;
    }

    public void setAddEnable(boolean isAddEnable) {
        this.isAddEnable = isAddEnable;
    }


    public boolean isDeleteMode() {
        return isDeleteMode;
    }

    public boolean isDeleteEnable() {
        return isDeleteEnable;
    }

    public void setDeleteEnable(boolean isDeleteEnable) {
        this.isDeleteEnable = isDeleteEnable;
    }

    public FavorMenuListener getFavorMenuListener() {
        return favorMenuListener;
    }

    private FavorMenuListener favorMenuListener;

    public void setFavorMenuListener(FavorMenuListener favorMenuListener) {
        this.favorMenuListener = favorMenuListener;
    }

    public void setFavorMenuListener(FavorMenuListener favorMenuListener, LinearLayout llayout, Context context) {
        this.favorMenuListener = favorMenuListener;
        // setRedPoint draws only once mNumLayout is set, and context is set at the same moment for
        // the Buttons it creates.
        this.mNumLayout = llayout;
        this.context = context;

        //设置页码红点
        currentPosition = 0;
        setRedPoint(calculatorPageCount());
    }

    //设置红点
    private void setRedPoint(int pageCount) {
        if (mNumLayout == null) {
            return;
        }
        // Rebuilding the whole row keeps the number of dots in step with the page count.
        mNumLayout.removeAllViews();
        if (pageCount == 0) {
            return;
        }
        for (int i = 0; i < pageCount; i++) {
            Button button = new Button(context);
            // Sizes are in pixels: 25x25 dots, with a 12x16 empty spacer between neighbours and
            // none after the last, so 3 pages add 5 views.
            button.setLayoutParams(new ViewGroup.LayoutParams(25, 25));
            if (i == currentPosition) {
                button.setBackgroundResource(R.drawable.circle_red_filling_bg);
            } else {
                button.setBackgroundResource(R.drawable.circle_white_filling_bg);
            }
            mNumLayout.addView(button);

            if (i != pageCount - 1) {
                Button spacer = new Button(context);
                spacer.setLayoutParams(new ViewGroup.LayoutParams(12, 16));
                spacer.setBackground(null);
                mNumLayout.addView(spacer);
            }
        }
    }

    private View createNewPageGridView(int index) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.favor_main_gridview, null);
        FavorPageGridView pageGridView = (FavorPageGridView) view.findViewById(R.id.pageGridView);

        // 设置itemLongClick的监听.
        pageGridView.setOnItemLongClickListener(this);
        // 设置itemClick的监听.
        pageGridView.setOnItemClickListener(this);

        // Example: with 17 items and index 2, startPos is 16; 3 * 8 = 24 exceeds 17, so endPos
        // becomes 17 and then 16, giving one cell. Index 0 gives 0 to 7.
        int startPos = index * pageSize;
        int endPos = 0;
        if ((index + 1) * pageSize > menus.size()) {
            endPos = menus.size();
        } else {
            endPos = (index + 1) * pageSize;
        }
        // The grid adapter takes an inclusive end, hence the -1.
        endPos = endPos - 1;

        FavorPageGridViewAdapter adapter = new FavorPageGridViewAdapter(getContext(), menus, startPos, endPos);
        pageGridView.setAdapter(adapter);
        return view;
    }

    class FavorPageAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return pageViews.size();
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Pages are built ahead of time, so this only adds the stored view and returns it as
            // its key, which isViewFromObject compares by identity.
            container.addView(pageViews.get(position));
            return pageViews.get(position);
        }

        @Override
        public int getItemPosition(Object object) {
            // Pages no longer in pageViews report POSITION_NONE, so the pager drops them after a
            // rebuild.
            int index = pageViews.indexOf(object);
            if (index == -1) {
                return POSITION_NONE;
            } else {
                return index;
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // getItemId gives the index in the full list: position 3 on the second page is 8 + 3 = 11.
        int index = (int) ((FavorPageGridViewAdapter) adapterView.getAdapter()).getItemId(position);

        if (favorMenuListener != null) {
            // With adding enabled, the last index is the blank item appended by setMenuList, so it
            // reports an add click instead of an item click. With no listener set, the click is
            // ignored.
            if (isAddEnable() && index == menus.size() - 1) {
                favorMenuListener.onAddMenuClick(FavorViewPager.this);
            } else {
                favorMenuListener.onItemClick(FavorViewPager.this, index);
            }
        }
    }

    public interface FavorMenuListener {
        public void onAddMenuClick(FavorViewPager favorMainMenuView);

        public void onItemClick(FavorViewPager favorMainMenuView, int position);

        public void onItemDelete(FavorViewPager favorMainMenuView, int position);
    }

    private void commonInit() {

    }
}
