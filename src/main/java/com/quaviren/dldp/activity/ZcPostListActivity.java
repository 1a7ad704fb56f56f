/*
 * Shows one paged post list under a title bar whose back button leaves the screen. initGui wraps
 * the subclass's list, refresh and empty views in a ZcPostList whose loader calls getPostList.
 * initData asks for page 1, and later pages come through that loader. Every reply calls
 * postList.finish(), but only a successful one reaches postList.loaded. Subclasses supply the
 * layout, the view ids and the request for a page.
 */
package com.quaviren.dldp.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.quaviren.dldp.R;
import com.quaviren.dldp.activity.base.BABaseActivity;
import com.quaviren.dldp.controller.IServiece;
import com.quaviren.dldp.controller.ProductController;
import com.quaviren.dldp.utils.ToastTools;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 社区动态的分页列表页（视频 ZcVedioActivity、喜欢 ZcLikeActivity）：标题栏返回，下拉刷新、上拉加载、点赞。
 * 子类给出布局里列表、刷新和空提示的 id，以及第几页的请求。
 */
public abstract class ZcPostListActivity extends BABaseActivity implements View.OnClickListener {
    /**
     * Page size for the subclasses' requests; it is protected so that request() can pass it.
     */
    protected static final int PAGE_SIZE = 10;

    private LinearLayout webview_title_leftLin;
    protected ProductController controller;
    private ZcPostList postList;

    protected abstract int refreshLayoutId();

    protected abstract int recyclerViewId();

    protected abstract int emptyViewId();

    /** 请求第 page 页，err_msg 为 {list[ZcPostBean], next_page} */
    protected abstract void request(int page, IServiece.IJson cb);

    @Override
    protected void initGui() {
        webview_title_leftLin = (LinearLayout) findViewById(R.id.webview_title_leftLin);
        controller = new ProductController();
        postList = new ZcPostList(activity, controller, (RecyclerView) findViewById(recyclerViewId()),
                (SmartRefreshLayout) findViewById(refreshLayoutId()), findViewById(emptyViewId()), false, null, new ZcPaging.Loader() {
                    @Override
                    public void load(int toPage) {
                        getPostList(toPage);
                    }
                });
    }

    @Override
    protected void initData() {
        postList.loadConfig();
        // loadConfig runs before the first page is requested, and page numbers start at 1.
        getPostList(1);
    }

    @Override
    protected void initAction() {
        webview_title_leftLin.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.webview_title_leftLin) {
            onBackPressed();
        }
    }

    private void getPostList(final int toPage) {
        request(toPage, new IServiece.IJson() {
            @Override
            public void success(JsonObject data) {
                // finish() runs even while the screen is closing, but loaded() is skipped then, so
                // no list is filled for a finished screen.
                postList.finish();
                if (!isFinishing()) {
                    postList.loaded(toPage, data);
                }
            }

            @Override
            public void faied(String msg) {
                postList.finish();
                ToastTools.showShort(msg);
            }
        });
    }
}
