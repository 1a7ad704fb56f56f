/*
 * Searches products inside a shop, a page at a time, by the keyword in the search box, using
 * OrderController.searchInShop. Every loaded page goes into one productList that backs both a list
 * adapter and a grid adapter, and a toggle button chooses which of the two views is visible.
 * Scrolling either view to its end requests the next page while hasNext is set and no request is
 * in flight. Buying goes through PublicController.getBuyProductMsg with this activity as the
 * IShowShoppingView callback, and its showCartView opens the ConponmentUtils buy dialog. The
 * store-search button sends the same trimmed keyword to display.goSearchShop.
 */
package com.quaviren.dldp.activity;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.quaviren.dldp.R;
import com.quaviren.dldp.activity.base.BABaseActivity;
import com.quaviren.dldp.adapter.ShopSearchAdapter;
import com.quaviren.dldp.adapter.ShopSearchGridViewAdapter;
import com.quaviren.dldp.constants.Constant;
import com.quaviren.dldp.controller.IServiece;
import com.quaviren.dldp.controller.OrderController;
import com.quaviren.dldp.controller.PublicController;
import com.quaviren.dldp.entity.BuyProductVo;
import com.quaviren.dldp.entity.ShopSearchProductListVo;
import com.quaviren.dldp.utils.ConponmentUtils;
import com.quaviren.dldp.utils.EventBusUtil;
import com.quaviren.dldp.utils.ToastTools;

import java.util.ArrayList;
import java.util.List;

/**
 * 店内搜索商品（SEARCH_IN_SHOP）：列表 / 宫格两种显示，点购物车图标弹出规格选择加入购物车；
 * "搜店铺"按同一关键字搜索店铺
 */
public class ShopSearchActivity extends BABaseActivity implements View.OnClickListener, IServiece.IShowShoppingView {

    private LinearLayout webview_title_leftLin;
    private TextView webview_title_text;
    private EditText et_shop_search;
    private TextView btn_shop_search;
    private TextView btn_shop_search_switch;
    private ListView lv_shop_search;
    private GridView gv_shop_search;
    private TextView tv_shop_search_empty;

    /**
     * Both adapters share this list, so clearing or appending here changes the list and the grid
     * together; item clicks index into it by position.
     */
    private List<ShopSearchProductListVo> productList;
    private ShopSearchAdapter listAdapter;
    private ShopSearchGridViewAdapter gridAdapter;
    private PublicController controller;
    private OrderController orderController;
    private ConponmentUtils conponmentUtils;

    /**
     * Last page that loaded successfully; the next scroll-triggered request asks for page + 1.
     */
    private int page = 1;
    /**
     * Set from next_page in each successful response; while it is false, scrolling never requests
     * more.
     */
    private boolean hasNext = false;
    /**
     * True from the start of a request until either callback runs, so repeated onScroll calls
     * during a load do not send the same page twice.
     */
    private boolean loading = false;
    /**
     * false shows the ListView and true shows the GridView; only the switch button flips it.
     */
    private boolean showGrid = false;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_shop_search;
    }

    @Override
    protected void initGui() {
        webview_title_leftLin = (LinearLayout) findViewById(R.id.webview_title_leftLin);
        webview_title_text = (TextView) findViewById(R.id.webview_title_text);
        et_shop_search = (EditText) findViewById(R.id.et_shop_search);
        btn_shop_search = (TextView) findViewById(R.id.btn_shop_search);
        btn_shop_search_switch = (TextView) findViewById(R.id.btn_shop_search_switch);
        findViewById(R.id.btn_shop_search_store).setOnClickListener(this);
        lv_shop_search = (ListView) findViewById(R.id.lv_shop_search);
        gv_shop_search = (GridView) findViewById(R.id.gv_shop_search);
        tv_shop_search_empty = (TextView) findViewById(R.id.tv_shop_search_empty);
        btn_shop_search.setTextColor(Constant.getMaincolor());
    }

    @Override
    protected void initData() {
        webview_title_text.setText("店内搜索");
        controller = new PublicController();
        orderController = new OrderController();
        // The buy-dialog helper shares the same PublicController that getBuyProductMsg uses.
        conponmentUtils = new ConponmentUtils(this, display, controller);
        productList = new ArrayList<>();
        listAdapter = new ShopSearchAdapter(this, this, productList);
        gridAdapter = new ShopSearchGridViewAdapter(this, this, productList);
        lv_shop_search.setAdapter(listAdapter);
        gv_shop_search.setAdapter(gridAdapter);
        // The first load is page 1, using whatever the search box holds at this point.
        search(1);
    }

    @Override
    protected void initAction() {
        webview_title_leftLin.setOnClickListener(this);
        btn_shop_search.setOnClickListener(this);
        btn_shop_search_switch.setOnClickListener(this);
        // Only the keyboard's search action starts a new page-1 search, and returning true
        // consumes it; other actions fall through to default handling.
        et_shop_search.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search(1);
                return true;
            }
            return false;
        });
        // One listener serves both views. This works because both adapters wrap the same
        // productList, so a position means the same product in either view.
        AdapterView.OnItemClickListener itemClick = (parent, view, position, id) ->
                display.goProDetail(productList.get(position).getProduct_id(), productList.get(position).getName(), "");
        lv_shop_search.setOnItemClickListener(itemClick);
        gv_shop_search.setOnItemClickListener(itemClick);
        AbsListView.OnScrollListener loadMore = new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // 滑到底部且还有下一页时加载
                if (totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount && hasNext && !loading) {
                    // Example: with 20 items, the first visible at 15 and 5 visible, 15 + 5 >= 20,
                    // so page + 1 is requested once. loading then blocks further calls until the
                    // response arrives, and totalItemCount > 0 keeps an empty list from triggering
                    // a load.
                    search(page + 1);
                }
            }
        };
        lv_shop_search.setOnScrollListener(loadMore);
        gv_shop_search.setOnScrollListener(loadMore);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.webview_title_leftLin) {
            onBackPressed();
        } else if (id == R.id.btn_shop_search) {
            search(1);
        } else if (id == R.id.btn_shop_search_store) {
            display.goSearchShop(et_shop_search.getText().toString().trim());
        } else if (id == R.id.btn_shop_search_switch) {
            // Only the visibility changes; productList and page are kept, so the grid shows
            // whatever the list had loaded.
            showGrid = !showGrid;
            btn_shop_search_switch.setText(showGrid ? "列表" : "宫格");
            showList();
        }
    }

    /**
     * Shows the empty label alone when productList is empty, and otherwise exactly one of the two
     * views, chosen by showGrid. Both adapters are notified, so the hidden one is current when the
     * user switches.
     */
    private void showList() {
        boolean empty = productList.isEmpty();
        tv_shop_search_empty.setVisibility(empty ? View.VISIBLE : View.GONE);
        lv_shop_search.setVisibility(!empty && !showGrid ? View.VISIBLE : View.GONE);
        gv_shop_search.setVisibility(!empty && showGrid ? View.VISIBLE : View.GONE);
        listAdapter.notifyDataSetChanged();
        gridAdapter.notifyDataSetChanged();
    }

    /**
     * 搜索：keyword、page；err_msg{product_list[], next_page}
     */
    private void search(final int toPage) {
        // Both success and failure clear this, so a failed request does not block later loads.
        loading = true;
        showProgressDialog();
        orderController.searchInShop(et_shop_search.getText().toString().trim(), toPage, new IServiece.IJson() {
            @Override
            public void success(JsonObject data) {
                hideProgressDialog();
                loading = false;
                // Page 1 replaces the results, as for a new keyword; any higher page appends to
                // them.
                if (toPage == 1) {
                    productList.clear();
                }
                // page advances only on success, so after a failure the next scroll retries the
                // same page number.
                page = toPage;
                // For example, next_page "1" or "true" keeps paging, while "0", "false", JSON null
                // or a missing key ends it.
                hasNext = data.has("next_page") && !data.get("next_page").isJsonNull()
                        && isTrue(data.get("next_page").getAsString());
                // A missing or non-array product_list appends nothing. On page 1 the list was
                // already cleared, so the empty label shows.
                if (data.has("product_list") && data.get("product_list").isJsonArray()) {
                    Gson gson = new Gson();
                    for (JsonElement item : data.getAsJsonArray("product_list")) {
                        productList.add(gson.fromJson(item, ShopSearchProductListVo.class));
                    }
                }
                showList();
            }

            @Override
            public void faied(String msg) {
                hideProgressDialog();
                loading = false;
                ToastTools.showShort(msg);
            }
        });
    }

    /**
     * Accepts only the exact strings "true" and "1"; case matters, so "True" counts as false.
     */
    private static boolean isTrue(String value) {
        return "true".equals(value) || "1".equals(value);
    }

    /**
     * 列表里购物车图标：取商品规格，弹出购买框
     */
    public void getBuyProductMsg(String productId) {
        // Passes this activity as the IShowShoppingView callback; its start, showCartView and
        // onFailure methods below handle the reply.
        controller.getBuyProductMsg("", productId, this);
    }

    @Override
    public void start(boolean isShow) {
        if (isShow) {
            showProgressDialog();
        } else {
            hideProgressDialog();
        }
    }

    @Override
    public void showCartView(String productId, BuyProductVo bean) {
        // On success the helper shows a toast and posts an event tagged "ShoppingCartActivity"
        // through EventBusUtil. Both outcomes hide the progress dialog.
        conponmentUtils.alertBuyButton(false, true, productId, "", bean, new IServiece.IShowCartBtn() {
            @Override
            public void onFailure(String msg) {
                hideProgressDialog();
                ToastTools.showShort(msg);
            }

            @Override
            public void showCartBtn() {
                hideProgressDialog();
                ToastTools.showShort("成功加入购物车");
                EventBusUtil.sendEvent("ShoppingCartActivity");
            }
        });
    }

    @Override
    public void onFailure(String msg) {
        hideProgressDialog();
        ToastTools.showShort(msg);
    }
}
