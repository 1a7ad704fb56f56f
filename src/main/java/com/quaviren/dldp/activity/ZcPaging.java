/*
 * Drives pull-to-refresh and load-more paging on a SmartRefreshLayout. A pull-down asks the Loader
 * for page 1, and a pull-up asks for page + 1 if the last response said more pages exist. The
 * caller has to report each response through loaded, which records the page number and next_page,
 * and through finish, which closes the header and footer. Because page only moves forward in
 * loaded, a failed request leaves it where it was, and the next pull-up asks for the same page
 * again.
 */
package com.quaviren.dldp.activity;

import android.content.Context;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.quaviren.dldp.utils.ToastTools;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * 社区列表的分页（视频、喜欢、社区 tab、用户主页）：下拉刷新取第 1 页，上拉取下一页；没有下一页时
 * 收起加载尾，noMore 不为空时提示它。一页的 err_msg 带 next_page。
 */
public class ZcPaging {

    /** 取第 toPage 页 */
    public interface Loader {
        void load(int toPage);
    }

    private final SmartRefreshLayout refreshLayout;
    /**
     * The last page reported through loaded. It starts at 1.
     */
    private int page = 1;
    /**
     * Starts from the constructor argument and is then replaced by each response's next_page.
     */
    private boolean hasNext;

    public ZcPaging(Context context, final SmartRefreshLayout refreshLayout, boolean hasNext, final String noMore, final Loader loader) {
        this.refreshLayout = refreshLayout;
        this.hasNext = hasNext;
        refreshLayout.setRefreshHeader(new ClassicsHeader(context));
        refreshLayout.setRefreshFooter(new ClassicsFooter(context));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {
                loader.load(1);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout layout) {
                // The outer instance is named so that the field is read, which loaded keeps up to
                // date, and not the constructor parameter of the same name.
                if (ZcPaging.this.hasNext) {
                    // For example, after page 2 has loaded, a pull-up requests page 3.
                    loader.load(page + 1);
                } else {
                    ToastTools.showShort(noMore);
                    // No request is made in this branch, so the footer is closed here, or it would
                    // keep spinning.
                    refreshLayout.finishLoadMore();
                }
            }
        });
    }

    /** 请求回来了（成功或失败）：收起刷新头和加载尾 */
    public void finish() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    /** 第 toPage 页到了：记下页码和 next_page */
    public void loaded(int toPage, JsonObject data) {
        JsonElement next = data.get("next_page");
        // A JSON true allows more pages. A missing key, a JSON null or an object counts as no more
        // pages.
        hasNext = next != null && next.isJsonPrimitive() && next.getAsBoolean();
        page = toPage;
    }

    public boolean hasNext() {
        return hasNext;
    }
}
