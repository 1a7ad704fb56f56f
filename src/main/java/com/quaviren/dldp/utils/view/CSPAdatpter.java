/*
 * Feeds category names into a list or grid as single-line TextViews built in code and reports taps
 * to a Handler. Each tap sends a Message with what 1 and the tapped position as an Integer obj.
 * The handler's owner then looks up the Classfy at that index in the same list it passed in.
 */
package com.quaviren.dldp.utils.view;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * 分类下拉框的网格适配器。点某一项时给 handler 发 what 1，obj 是该项下标。
 */
public class CSPAdatpter extends BaseAdapter {

    private Context context;
    private Handler handler;
    private List<Classfy> list;

    public CSPAdatpter(Context context, Handler handler, List<Classfy> list) {
        this.context = context;
        this.handler = handler;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list is shown as empty.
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        TextView textView;
        if (convertView == null) {
            textView = new TextView(context);
            int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 36,
                    context.getResources().getDisplayMetrics());
            textView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
            textView.setGravity(Gravity.CENTER);
            textView.setSingleLine(true);
            textView.setTextColor(Color.parseColor("#333333"));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            textView.setBackgroundColor(Color.parseColor("#F5F5F5"));
        } else {
            textView = (TextView) convertView;
        }
        textView.setText(list.get(position).getName());
        // The click listener is rebound on every call, not only when the view is created, because
        // a reused view must report its new position rather than the one it was built for.
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Message.obtain takes a message from the shared pool instead of allocating a new
                // one.
                Message msg = Message.obtain();
                msg.what = 1;
                msg.obj = position;
                handler.sendMessage(msg);
            }
        });
        return textView;
    }
}
