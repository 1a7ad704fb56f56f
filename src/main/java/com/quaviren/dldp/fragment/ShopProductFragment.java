/*
 * Shows the store's products in a two-column grid, filtered by the text in the search box, and
 * pages through them with pull-to-refresh and load-more. Every load goes through getProList.
 * Refresh, the search button, the keyboard search action and the first display ask for page 1 and
 * clear the list; load-more asks for the page after pagee. The success callback parses the reply,
 * refills listData, records the new page and next-page flag, and redraws the grid. A failure
 * leaves paging where it was.
 */
package com.quaviren.dldp.fragment;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.quaviren.dldp.R;
import com.quaviren.dldp.adapter.ProListHomeAdap;
import com.quaviren.dldp.bean.GetProductListBean;
import com.quaviren.dldp.controller.IServiece;
import com.quaviren.dldp.controller.ProductController;
import com.quaviren.dldp.event.RvItemClick;
import com.quaviren.dldp.fragment.base.BaseFragment2;
import com.quaviren.dldp.utils.Logs;
import com.quaviren.dldp.utils.ToastTools;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 店铺全部商品：tab "/shopProduct". Two-column grid of the store's products (get_product_list with
 * no category), with keyword search, pull-to-refresh and load-more. A tap opens the product.
 */
public class ShopProductFragment extends BaseFragment2 {
    private static final String TAG = "ShopProductFragment";

    private EditText etSearch;
    private TextView tvEmpty;
    private SmartRefreshLayout smartRefresh;
    private ProductController controller;
    private ProListHomeAdap adap;
    /**
     * Passed to the adapter at creation and again through setList after each load; goDetail reads
     * products from it by position.
     */
    private List<GetProductListBean.ErrMsgBean.ProductListBean> listData;
    /**
     * Whether the last reply reported another page. It starts true, so a load-more before any
     * reply is allowed to send a request.
     */
    private boolean has_next = true;
    /**
     * Last page loaded; load-more asks for pagee + 1. Example: after pages 1 and 2, a pull-up
     * requests page 3, and a refresh sets it back to 1.
     */
    private int pagee = 1;

    @Override
    public int getMianLayout() {
        return R.layout.fragment_shop_product;
    }

    @Override
    public void initView() {
        etSearch = mainView.findViewById(R.id.et_shop_product_search);
        tvEmpty = mainView.findViewById(R.id.tv_shop_product_empty);
        smartRefresh = mainView.findViewById(R.id.srl_shop_product);
        RecyclerView rvProduct = mainView.findViewById(R.id.rv_shop_product);

        controller = new ProductController();
        listData = new ArrayList<>();
        adap = new ProListHomeAdap(listData, getActivity());
        rvProduct.setLayoutManager(new GridLayoutManager(getContext(), 2));
        rvProduct.setAdapter(adap);
        // Tapping the row and tapping its button both open the same product detail.
        adap.setItemClick(new RvItemClick() {
            @Override
            public void itemClick(View view, int position) {
                goDetail(position);
            }

            @Override
            public void btn1Click(View view, int position) {
                goDetail(position);
            }
        });

        smartRefresh.setRefreshHeader(new ClassicsHeader(getContext()));
        smartRefresh.setRefreshFooter(new ClassicsFooter(getContext()));
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getProList(1, true);
            }
        });
        smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // When the last reply said there is no next page, no request is sent and the
                // footer is closed at once so it stops spinning.
                if (has_next) {
                    getProList(pagee + 1, false);
                } else {
                    ToastTools.showShort("没有更多了");
                    smartRefresh.finishLoadMore();
                }
            }
        });

        mainView.findViewById(R.id.btn_shop_product_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getProList(1, true);
            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    getProList(1, true);
                    return true;
                }
                return false;
            }
        });

        // First load, using whatever the search box currently holds.
        getProList(1, true);
    }

    private void goDetail(int position) {
        // Positions outside listData are ignored instead of throwing.
        if (position >= 0 && position < listData.size()) {
            display.goProDetail(listData.get(position).getProduct_id(), listData.get(position).getName(), "");
        }
    }

    /**
     * 店铺商品列表
     *
     * @param page    1 为第一页
     * @param isClean true 时先清空列表
     */
    private void getProList(final int page, final boolean isClean) {
        // The dialog is hidden first in both callbacks, so a reply that fails to parse still
        // dismisses it.
        showProgressDialog();
        // The keyword is trimmed, so a box holding only spaces searches with an empty keyword.
        controller.getProductList(etSearch.getText().toString().trim(), "", page, new IServiece.IJson() {
            @Override
            public void success(JsonObject msg) {
                hideProgressDialog();
                // Only the indicator matching the request kind is closed: refresh for page-1
                // loads, load-more for later pages.
                if (isClean) {
                    smartRefresh.finishRefresh();
                } else {
                    smartRefresh.finishLoadMore();
                }
                try {
                    GetProductListBean.ErrMsgBean errMsg = new Gson().fromJson(msg, GetProductListBean.ErrMsgBean.class);
                    if (isClean) {
                        // The list is cleared only after the reply has parsed, so a reply Gson
                        // cannot parse keeps the old rows on screen.
                        listData.clear();
                    }
                    pagee = page;
                    has_next = errMsg.isNext_page();
                    // Turns load-more off once the server reports no next page; a later page-1
                    // load that reports one turns it back on.
                    smartRefresh.setEnableLoadMore(has_next);
                    if (errMsg.getProduct_list() != null) {
                        listData.addAll(errMsg.getProduct_list());
                    }
                    // The 2 passed here matches the two grid columns set in initView.
                    adap.setList(listData, 2);
                    adap.notifyDataSetChanged();
                    // The empty view shows only when no rows remain after the update, e.g. a
                    // search with no matches.
                    tvEmpty.setVisibility(listData.size() == 0 ? View.VISIBLE : View.GONE);
                } catch (Exception e) {
                    // Parse errors are only logged; the list and paging state keep whatever was
                    // already updated.
                    Logs.e(TAG, "商品列表解析失败: " + e);
                }
            }

            @Override
            public void faied(String msg) {
                hideProgressDialog();
                // Both indicators are closed because this callback does not know which kind of
                // request failed.
                smartRefresh.finishRefresh();
                smartRefresh.finishLoadMore();
                ToastTools.showShort(msg);
            }
        });
    }
}
