/*
 * Wraps an inner adapter without shifting its positions. Positions 0 to n−1 go straight to the
 * inner adapter, and while mShowLoadItem is set, position n is a 48dp loading row. The observer
 * forwards each inner change to this adapter's observers at the same positions. SwipeToLoadHelper
 * shows and hides the row through setLoadItemVisible, which redraws the whole list.
 */
package com.quaviren.dldp.pulltorefresh;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 包一层 RecyclerView 适配器，在末尾加一个“正在加载...”的底部条目（由 SwipeToLoadHelper 控制显示）。
 * 网格布局下底部条目占满一行。
 */
public class AdapterWrapper extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * An inner view type equal to this value would be created as the loading row instead of an
     * inner item.
     */
    private static final int TYPE_LOAD_ITEM = 0x10ad;

    private final RecyclerView.Adapter mAdapter;
    private final Context mContext;
    private boolean mShowLoadItem = false;

    public AdapterWrapper(RecyclerView.Adapter adapter, Context context) {
        this.mAdapter = adapter;
        this.mContext = context;
        // 内层适配器自己刷新时，外层一起刷新；内层条目的位置与外层相同（底部条目在最后）
        mAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                notifyItemRangeChanged(positionStart, itemCount, payload);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyItemRangeInserted(positionStart, itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyItemRangeRemoved(positionStart, itemCount);
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                // RecyclerView moves one item at a time
                notifyItemMoved(fromPosition, toPosition);
            }
        });
    }

    /**
     * Returns early when nothing changes, so repeated calls do not cause full redraws.
     */
    void setLoadItemVisible(boolean visible) {
        if (mShowLoadItem == visible) {
            return;
        }
        mShowLoadItem = visible;
        notifyDataSetChanged();
    }

    /**
     * For example, with 5 inner items and the row shown, the count is 6 and only position 5 is the
     * load row. While the row is hidden, no position matches.
     */
    private boolean isLoadItem(int position) {
        return mShowLoadItem && position == mAdapter.getItemCount();
    }

    @Override
    public int getItemCount() {
        return mAdapter.getItemCount() + (mShowLoadItem ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        return isLoadItem(position) ? TYPE_LOAD_ITEM : mAdapter.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_LOAD_ITEM) {
            TextView textView = new TextView(mContext);
            textView.setText("正在加载...");
            textView.setTextColor(Color.parseColor("#666666"));
            textView.setGravity(Gravity.CENTER);
            // Converts 48dp to pixels for the device, for example 144px at density 3.
            int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48,
                    mContext.getResources().getDisplayMetrics());
            textView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
            return new RecyclerView.ViewHolder(textView) {
            };
        }
        return mAdapter.onCreateViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The load row has no data to bind, so only inner positions are passed on.
        if (!isLoadItem(position)) {
            mAdapter.onBindViewHolder(holder, position);
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // Takes effect only if the grid manager is set before the adapter attaches. The lookup it
        // installs replaces any earlier one, so the load row spans a full line and every inner
        // item takes one span.
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return isLoadItem(position) ? gridLayoutManager.getSpanCount() : 1;
                }
            });
        }
    }
}
