/*
 * Abstract view group that holds one optional item click listener. Subclasses store their own
 * adapter and call performItemClick when they detect a click.
 */
package com.quaviren.dldp.utils.waterfall;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;

/**
 * 瀑布流视图的基类：持有适配器和条目点击回调。
 */
public abstract class PLA_AdapterView<T extends Adapter> extends ViewGroup {

    /**
     * Only one listener is kept; setting another replaces it, and null clears it.
     */
    private OnItemClickListener mOnItemClickListener;

    public PLA_AdapterView(Context context) {
        super(context);
    }

    public PLA_AdapterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PLA_AdapterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public abstract T getAdapter();

    public abstract void setAdapter(T adapter);

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    /**
     * 通知条目点击；没有设置回调时返回 false。
     */
    public boolean performItemClick(View view, int position, long id) {
        // Returning false tells the caller no one handled the click.
        if (mOnItemClickListener == null) {
            return false;
        }
        mOnItemClickListener.onItemClick(this, view, position, id);
        return true;
    }

    public interface OnItemClickListener {
        void onItemClick(PLA_AdapterView<?> parent, View view, int position, long id);
    }
}
