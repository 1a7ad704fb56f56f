/*
 * Base class for paged list screens. Subclasses supply the title, view ids, adapter, item parser
 * and the request for one page. This class loads page 1 when its data is initialised, appends the
 * next page when the list is scrolled to its end, and toggles between the list and the empty hint.
 * The fields items, page, hasNext and loading are shared between the scroll listener and the load
 * callbacks, and the scroll listener decides when the next request fires.
 */
package com.quaviren.dldp.activity;

import android.view.View;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.quaviren.dldp.R;
import com.quaviren.dldp.activity.base.BABaseActivity;
import com.quaviren.dldp.controller.IServiece;
import com.quaviren.dldp.utils.ToastTools;

import java.util.ArrayList;
import java.util.List;

/**
 * 分页列表页（我的礼券、我的拼团）：标题栏返回、ListView 与空提示，滑到底部且还有下一页时加载下一页。
 * 接口的 err_msg 为 {listKey(): [...], next_page}。
 */
public abstract class PagedListActivity<T> extends BABaseActivity implements View.OnClickListener {

    private LinearLayout webview_title_leftLin;
    protected ListView listView;
    private TextView emptyView;

    /**
     * This is the list the subclass adapter reads. Only load changes it, and notifyDataSetChanged
     * always follows that change.
     */
    protected final List<T> items = new ArrayList<>();
    private BaseAdapter adapter;
    /**
     * Holds the last page loaded successfully. It changes only on success, so a failed page is
     * requested again on the next scroll.
     */
    private int page = 1;
    private boolean hasNext = false;
    /**
     * onScroll fires repeatedly while the bottom is visible, and this flag keeps that from
     * starting a second request before the first one answers.
     */
    private boolean loading = false;

    /** 标题 */
    protected abstract String title();

    protected abstract int listViewId();

    protected abstract int emptyViewId();

    /** err_msg 里列表的字段名 */
    protected abstract String listKey();

    protected abstract BaseAdapter createAdapter();

    /** 列表里的一项 */
    protected abstract T parseItem(JsonObject item);

    /** 请求第 page 页 */
    protected abstract void request(int page, IServiece.IJson cb);

    @Override
    protected void initGui() {
        webview_title_leftLin = (LinearLayout) findViewById(R.id.webview_title_leftLin);
        // The ids come from the subclass; a view of another type at that id makes the cast throw.
        listView = (ListView) findViewById(listViewId());
        emptyView = (TextView) findViewById(emptyViewId());
    }

    @Override
    protected void initData() {
        webview_title_text.setText(title());
        // The adapter is created before the first load, so the callback always has a target for
        // notifyDataSetChanged.
        adapter = createAdapter();
        listView.setAdapter(adapter);
        load(1);
    }

    @Override
    protected void initAction() {
        webview_title_leftLin.setOnClickListener(this);
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Example: with 20 rows, the first visible row at 12 and 8 rows visible, 12 + 8 >=
                // 20 triggers page + 1 if there is a next page. Requiring totalItemCount > 0 keeps
                // an empty list from firing.
                if (totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount && hasNext && !loading) {
                    load(page + 1);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.webview_title_leftLin) {
            onBackPressed();
        }
    }

    private void load(final int toPage) {
        loading = true;
        showProgressDialog();
        // Subclasses forward this callback to their own request, and both branches clear loading
        // and hide the dialog.
        request(toPage, new IServiece.IJson() {
            @Override
            public void success(JsonObject data) {
                hideProgressDialog();
                loading = false;
                List<T> fetched = new ArrayList<>();
                try {
                    JsonElement list = data.get(listKey());
                    // A missing or non-array list yields no items, and entries that are not
                    // objects are skipped.
                    if (list != null && list.isJsonArray()) {
                        for (JsonElement item : list.getAsJsonArray()) {
                            if (item.isJsonObject()) {
                                fetched.add(parseItem(item.getAsJsonObject()));
                            }
                        }
                    }
                } catch (JsonParseException e) {
                    ToastTools.showShort("解析错误");
                    showEmpty();
                    return;
                }
                // Page 1 replaces the items (a reload), and any later page appends to them.
                if (toPage == 1) {
                    items.clear();
                }
                page = toPage;
                String next = text(data, "next_page");
                // Paging continues only when next_page reads "true" or "1", which covers JSON true
                // and the number 1; a missing value or anything else ends paging.
                hasNext = "true".equals(next) || "1".equals(next);
                items.addAll(fetched);
                adapter.notifyDataSetChanged();
                showEmpty();
            }

            @Override
            public void faied(String msg) {
                hideProgressDialog();
                // On failure, page and hasNext are kept, so reaching the bottom again retries the
                // same page.
                loading = false;
                ToastTools.showShort(msg);
            }
        });
    }

    private void showEmpty() {
        // The empty hint and the list are never visible together.
        boolean empty = items.isEmpty();
        emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
        listView.setVisibility(empty ? View.GONE : View.VISIBLE);
    }

    /** 字段的文本，没有或为 null 时为 "" */
    protected static String text(JsonObject object, String key) {
        // Same rules as in the screens that use it: "" for a missing key or null, raw text for a
        // primitive, and JSON text for anything else.
        JsonElement element = object.get(key);
        return element == null || element.isJsonNull() ? "" : element.isJsonPrimitive() ? element.getAsString() : element.toString();
    }
}
