/*
 * Shows a paged list of products for the new-user page, fetched from NewGuideController one page
 * at a time and appended to proList, which the adapter shows through AdapterWrapper. initData
 * loads page 1. Reaching the end of the list calls loadMore through SwipeToLoadHelper, and a
 * pull-down calls refresh; both go through getSpecialList. The page and hasNextPage fields carry
 * paging state from one response to the next. Each response also picks the layout, either a
 * two-column grid or a single column, and tapping an item opens ProductDetailsActivity with its id
 * and name.
 */
package com.quaviren.dldp.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quaviren.dldp.R;
import com.quaviren.dldp.activity.base.BABaseActivity;
import com.quaviren.dldp.adapter.NewSpecialAdap;
import com.quaviren.dldp.controller.IServiece;
import com.quaviren.dldp.controller.NewGuideController;
import com.quaviren.dldp.entity.NewSpecial;
import com.quaviren.dldp.entity.ProductListBean;
import com.quaviren.dldp.event.ItemClick;
import com.quaviren.dldp.pulltorefresh.AdapterWrapper;
import com.quaviren.dldp.pulltorefresh.SwipeToLoadHelper;
import com.quaviren.dldp.utils.ToastTools;
import com.quaviren.dldp.utils.view.GradientTextView;

import java.util.ArrayList;
import java.util.List;

public class NewEnjoyActivity extends BABaseActivity {

    //商品列表
    private List<ProductListBean> proList;
    /**
     * Number of the last page requested; raised before each load-more request and lowered again if
     * that request fails.
     */
    private int page = 1;
    /**
     * Set from each response; once false, loadMore sends no more requests and only closes the
     * loading state.
     */
    private boolean hasNextPage = true;
    private NewSpecialAdap adapter;
    private GridLayoutManager gridLayoutManager;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Wraps adapter and is what the RecyclerView shows, so data changes are signalled on this
     * wrapper rather than on adapter.
     */
    private AdapterWrapper adapterWrapper;
    private NewGuideController controller;
    private SwipeToLoadHelper helper;
    @BindView(R.id.tv_bar_title)
    TextView tvBarTitle;
    @BindView(R.id.tv_slogan)
    GradientTextView tv_slogan;
    @BindView(R.id.rv_newer_product)
    RecyclerView rvNewerProduct;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;

    @Override
    protected void initGui() {
        ButterKnife.bind(this);
        tvBarTitle.setText("新人专享");
        tv_slogan.setGradientColor(getResources().getColor(R.color.newer_color), getResources().getColor(R.color.newer_color2));
        // Pull-to-refresh starts off and is switched on by the first response, whether it succeeds
        // or fails.
        swipeRefreshLayout.setEnabled(false);
    }

    @Override
    protected void initAction() {
        controller = new NewGuideController();
        proList = new ArrayList<>();
        adapter = new NewSpecialAdap(proList, this);
        // Both layout managers are built once here and swapped in by getSpecialList according to
        // each response's show type.
        gridLayoutManager = new GridLayoutManager(this, 2);
        linearLayoutManager = new LinearLayoutManager(this);
        rvNewerProduct.setLayoutManager(gridLayoutManager);
        adapterWrapper = new AdapterWrapper(adapter, this);
        helper = new SwipeToLoadHelper(rvNewerProduct, adapterWrapper);
        rvNewerProduct.setAdapter(adapterWrapper);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
        helper.setLoadMoreListener(new SwipeToLoadHelper.LoadMoreListener() {
            @Override
            public void onLoad() {
                loadMore();
            }
        });
        adapter.setItemClick(new ItemClick() {
            @Override
            public void itemClick(View view, int position) {
                // Skips the tap while the list is null or empty.
                if (proList != null && proList.size() > 0) {
                    goProductDetail(proList.get(position));
                }
            }
        });
    }

    @Override
    protected void initData() {
        getSpecialList(1, false);
    }

    private void goProductDetail(ProductListBean productListBean) {
        if (productListBean != null) {
            Intent intent = new Intent(this, ProductDetailsActivity.class);
            intent.putExtra("PRODUCT_ID", productListBean.getProduct_id());
            intent.putExtra("PRODUCT_NAME", productListBean.getName());
            startActivity(intent);
        }
    }


    /**
     * Restarts paging at page 1 and asks getSpecialList to clear the list before adding the new
     * items; load-more is switched off while the request is sent.
     */
    private void refresh() {
        helper.setSwipeToLoadEnabled(false);
        page = 1;
        getSpecialList(1, true);
        swipeRefreshLayout.setRefreshing(false);
        helper.setSwipeToLoadEnabled(true);
    }

    /**
     * Example: with page at 2 and hasNextPage true, requests page 3 and leaves the field at 3;
     * pull-to-refresh stays off until that response arrives.
     */
    private void loadMore() {
        if (hasNextPage) {
            swipeRefreshLayout.setEnabled(false);
            getSpecialList(++page, false);
        } else {
            helper.setLoadMoreFinish();
        }
    }

    /**
     * The page parameter shadows the field, so inside the callbacks page is the requested page and
     * the field is reached through NewEnjoyActivity.this.
     */
    private void getSpecialList(int page, boolean isRefresh) {
        showProgressDialog();
        controller.getNewSpecial(page, new IServiece.INewSpecial() {
            @Override
            public void onSuccess(NewSpecial newSpecial) {
                if (isRefresh) {
                    // Clearing only on refresh lets load-more append to the pages already shown.
                    proList.clear();
                }
                int showType = newSpecial.getShow_type();
                // show_type 0 selects the two-column grid; any other value selects a single
                // column.
                if (showType == 0) {
                    rvNewerProduct.setLayoutManager(gridLayoutManager);
                } else {
                    rvNewerProduct.setLayoutManager(linearLayoutManager);
                }
                hasNextPage = newSpecial.isNext_page();
                proList.addAll(newSpecial.getProduct_list());
                adapter.setList(proList, showType);
                // Only requests for a page beyond 1 come from load-more, so only they close its
                // loading state.
                if (page > 1) {
                    helper.setLoadMoreFinish();
                }
                hideProgressDialog();
                swipeRefreshLayout.setEnabled(true);
                // The wrapper is notified rather than adapter, because the wrapper is what the
                // RecyclerView holds.
                adapterWrapper.notifyDataSetChanged();
            }

            @Override
            public void onFailure(String msg) {
                if (page > 1) {
                    // Rolls the field back so the next load-more asks for the same page. For
                    // example, a failed page 3 leaves the field at 2, and the next loadMore
                    // requests page 3 again.
                    NewEnjoyActivity.this.page = page - 1;
                    helper.setLoadMoreFinish();
                }
                hideProgressDialog();
                swipeRefreshLayout.setEnabled(true);
                ToastTools.showShort(msg);
            }
        });
    }


    /**
     * The back button in the bar closes the activity.
     */
    @OnClick(R.id.btn_bar_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_new_enjoy;
    }
}
