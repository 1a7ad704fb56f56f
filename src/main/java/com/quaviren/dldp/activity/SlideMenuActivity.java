/*
 * Shows a goods group's products in a two-column grid, with tabs for switching groups,
 * pull-to-refresh, paged load-more and keyword search; each item opens its detail page or goes to
 * the cart. initGui reads the intent extras and builds the adapters that initAction's listeners
 * need, and initData loads page 1. Every list request uses the shared page counter pagee and
 * answers through onSuccess or onFailure, which replace or extend pro_list and reset the refresh
 * layout. The cart button fetches purchase data, then opens a buy dialog through ConponmentUtils
 * and posts an event once the product is added.
 */
package com.quaviren.dldp.activity;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quaviren.dldp.R;
import com.quaviren.dldp.activity.base.BABaseActivity;
import com.quaviren.dldp.adapter.C_GroupGood4TitleAdapter;
import com.quaviren.dldp.adapter.RecommendProListRvAdap;
import com.quaviren.dldp.controller.IServiece;
import com.quaviren.dldp.controller.PublicController;
import com.quaviren.dldp.entity.BuyProductVo;
import com.quaviren.dldp.entity.ContentGoodsGroup01Vo;
import com.quaviren.dldp.entity.ProList;
import com.quaviren.dldp.entity.ProductListBean;
import com.quaviren.dldp.event.RvItemClick;
import com.quaviren.dldp.scrollview.HorizontalListView;
import com.quaviren.dldp.utils.ConponmentUtils;
import com.quaviren.dldp.utils.EventBusUtil;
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
 * As IProList it receives onSuccess and onFailure for list pages; as IShowShoppingView it receives
 * start and showCartView from the cart path.
 */
public class SlideMenuActivity extends BABaseActivity implements IServiece.IProList, IServiece.IShowShoppingView {

    /**
     * groupId is the group whose products are listed. It starts as the first group's id in
     * setTitle, changes on tab clicks, and stays null when no groups were passed. group_type goes
     * unchanged into every group request, and btn_text goes into the grid adapter.
     */
    private String group_type, groupId, btn_text;
    /**
     * Both default to 2 when the intent omits them; title_style goes to the tab adapter and
     * btn_type to the grid adapter.
     */
    private int title_style, btn_type;
    private PublicController controller;
    private ConponmentUtils conponmentUtils;
    /**
     * Whether the server reported another page. It starts true and only a non-null onSuccess
     * result updates it. It decides both whether load-more is enabled and whether a load-more
     * request is sent.
     */
    private boolean has_next = true;
    /**
     * 1-based number of the page most recently requested. onSuccess reads it to choose between
     * replacing and appending, and onFailure steps it back after a failed page above 1.
     */
    private int pagee = 1;
    /**
     * Groups passed by the caller; null or empty leaves no tabs and no groupId.
     */
    private ArrayList<ContentGoodsGroup01Vo> goods_group_list;
    @BindView(R.id.webview_title_text)
    TextView webviewTitleText;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.lv_menu_title)
    HorizontalListView lvMenuTitle;
    /**
     * Holds only the non-null titles, so its positions can differ from goods_group_list's;
     * groupIdAtTab maps between them.
     */
    private List<String> titleList;
    private C_GroupGood4TitleAdapter titleAdapter;
    @BindView(R.id.rv)
    RecyclerView rvMenuRecommendList;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout smartMenuRefresh;
    private RecommendProListRvAdap adap;
    /**
     * Products of all pages loaded so far for the current group or search; the grid adapter is
     * handed this same list.
     */
    private List<ProductListBean> pro_list;
    @BindView(R.id.btn_go_search)
    ImageView btnGoSearch;
    @BindView(R.id.rl_search_bg)
    RelativeLayout rlSearchBg;

    @Override
    protected void initGui() {
        webviewTitleText.setText("商品分组");
        group_type = getIntent().getStringExtra("group_type");
        title_style = getIntent().getIntExtra("title_style", 2);
        btn_type = getIntent().getIntExtra("btn_type", 2);
        btn_text = getIntent().getStringExtra("btn_text");
        // Null when the extra is absent. setTitle checks for that, and groupIdAtTab is reached
        // only through a tab, which exists only when this list is non-empty.
        goods_group_list = (ArrayList) getIntent().getSerializableExtra("goods_group_list");
        controller = new PublicController();
        titleList = new ArrayList<>();
        titleAdapter = new C_GroupGood4TitleAdapter(activity, titleList, title_style);
        lvMenuTitle.setAdapter(titleAdapter);
        // Runs after the tab adapter exists, since setTitle hands it the title list and picks the
        // first groupId that initData uses.
        setTitle();
        controller = new PublicController();
        conponmentUtils = new ConponmentUtils(this, display, controller);
        pro_list = new ArrayList<>();
        // The adapter gets pro_list itself, so onSuccess fills it by changing that list and
        // passing it back with setList.
        adap = new RecommendProListRvAdap(activity, pro_list, btn_type, btn_text);
        // Two products per row.
        rvMenuRecommendList.setLayoutManager(new GridLayoutManager(activity, 2));
        rvMenuRecommendList.setAdapter(adap);
        smartMenuRefresh.setRefreshHeader(new ClassicsHeader(activity));
        smartMenuRefresh.setRefreshFooter(new ClassicsFooter(activity));
    }


    @Override
    protected void initAction() {
        smartMenuRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Load-more stays off until the answer (onSuccess or onFailure) re-enables it from
                // has_next, so a next-page request cannot overlap the reload of page 1.
                smartMenuRefresh.setEnableLoadMore(false);
                // Refresh always returns to page 1 of the group list. The search box is cleared so
                // that the following load-more also fetches the group list rather than search
                // results.
                pagee = 1;
                etSearch.setText("");
                getRecommendList();
            }
        });

        smartMenuRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Refresh stays off while a page is loading; onSuccess, onFailure or the no-more
                // branch below turns it back on.
                smartMenuRefresh.setEnableRefresh(false);
                if (has_next) {
                    pagee = pagee + 1;
                    // Non-empty search text means the grid shows search results, so the next page
                    // comes from search with the same key; otherwise it comes from the group.
                    if (etSearch.getText().toString().trim().length() > 0) {
                        getSearchPro(etSearch.getText().toString().trim());
                    } else {
                        getRecommendList();
                    }
                } else {
                    // With no next page nothing is requested, so the load-more indicator is
                    // finished here instead of in onSuccess.
                    ToastTools.showShort("没有更多了");
                    smartMenuRefresh.finishLoadMore();
                    smartMenuRefresh.setEnableRefresh(true);
                }
            }
        });

        adap.setItemClickLitener(new RvItemClick() {
            @Override
            public void itemClick(View view, int position) {
                // Opens the clicked product's detail page with its id and name; the check keeps an
                // empty list from being indexed.
                if (adap.getList() != null && adap.getList().size() > 0) {
                    display.goProDetail(adap.getList().get(position).getProduct_id(), adap.getList().get(position).getName(), "");
                }
            }

            @Override
            public void btn1Click(View view, int position) {
                if (adap.getList() != null && adap.getList().size() > 0) {
                    // Its own failure handler: onFailure below is for the list requests and rolls
                    // back the page.
                    controller.getBuyProductMsg("", adap.getList().get(position).getProduct_id(), new IServiece.IShowShoppingView() {
                        @Override
                        public void start(boolean isShow) {
                            // Forwards start and showCartView to the activity, so only the failure
                            // handling differs from the activity's own callbacks.
                            SlideMenuActivity.this.start(isShow);
                        }

                        @Override
                        public void showCartView(String productId, BuyProductVo vo) {
                            SlideMenuActivity.this.showCartView(productId, vo);
                        }

                        @Override
                        public void onFailure(String msg) {
                            hideProgressDialog();
                            ToastTools.showShort(msg);
                        }
                    });
                }
            }
        });

        lvMenuTitle.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // No titles means no tabs were built, so a click does nothing.
                if (titleList != null && titleList.size() > 0) {
                    // The tab position indexes titleList, which skips groups whose title is null.
                    groupId = groupIdAtTab(position);
                    // Switching tabs restarts at page 1 of the new group; onSuccess then replaces
                    // the old group's products.
                    showProgressDialog();
                    pagee = 1;
                    getRecommendList();
                }
            }
        });

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning true consumes the key even when the box is empty.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (etSearch.getText().toString().trim().length() > 0) {
                        // Same as the search button: a new search starts at page 1 and replaces
                        // the list, while an empty box only shows a toast.
                        pagee = 1;
                        showProgressDialog();
                        getSearchPro(etSearch.getText().toString().trim());
                    } else {
                        ToastTools.showShort("输入搜索关键词");
                    }
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    protected void initData() {
        // First load: page 1 of the group chosen in setTitle. onSuccess or onFailure hides the
        // progress dialog again.
        showProgressDialog();
        getRecommendList();
    }

    private void setTitle() {
        // Leaves groupId null and the tabs empty when no groups were passed.
        if (goods_group_list != null && goods_group_list.size() > 0) {
            groupId = goods_group_list.get(0).getGroup_id();
            titleList.clear();
            // Skips groups with a null title, so they get no tab.
            for (ContentGoodsGroup01Vo item : goods_group_list) {
                if (item.getTitle() != null) {
                    titleList.add(item.getTitle());
                }
            }
            titleAdapter.setList(titleList);
        }
    }

    /**
     * Returns the group id of the tab at the given position, counting only titled groups.
     */
    private String groupIdAtTab(int position) {
        // Counts only titled groups. Example: with groups A (titled), B (untitled) and C (titled),
        // position 1 gives index 0 for A, skips B, then matches index 1 at C, so C's id is
        // returned.
        int index = 0;
        for (ContentGoodsGroup01Vo item : goods_group_list) {
            if (item.getTitle() != null) {
                if (index == position) {
                    return item.getGroup_id();
                }
                index++;
            }
        }
        // A position past the titled groups keeps the current groupId.
        return groupId;
    }

    private void getRecommendList() {
        // Requests page pagee of the current group; the answer arrives in this activity's
        // onSuccess or onFailure.
        controller.getGoodsByGroup(pagee, groupId, group_type, this);
    }

    private void getSearchPro(String key) {
        // Search is limited to the current groupId and shares pagee and the same callbacks with
        // the group list.
        controller.getSearchProList(pagee, key, groupId, this);
    }

    /**
     * 查询商品
     */
    @OnClick({R.id.btn_go_search})
    public void onViewClicked() {
        // Blank input only shows a toast and leaves the page and the list untouched.
        if (etSearch.getText().toString().trim().length() > 0) {
            pagee = 1;
            showProgressDialog();
            getSearchPro(etSearch.getText().toString().trim());
        } else {
            ToastTools.showShort("输入搜索关键词");
        }
    }

    @Override
    public void onSuccess(ProList list) {
        hideProgressDialog();
        // Undoes the refresh lock set by the load-more listener.
        smartMenuRefresh.setEnableRefresh(true);
        // Page 1 (first load, refresh, tab switch or new search) replaces the list and ends a
        // refresh; a later page appends and ends load-more. Example: with 20 products shown, a
        // page 2 of 10 products leaves 30.
        if (pagee == 1) {
            pro_list.clear();
            smartMenuRefresh.finishRefresh();
        } else {
            smartMenuRefresh.finishLoadMore();
        }
        // A null result leaves has_next and the load-more switch as they were, so after a refresh
        // load-more stays off.
        if (list != null) {
            has_next = list.isNext_page();
            smartMenuRefresh.setEnableLoadMore(has_next);
            if (list.getProduct_list() != null && list.getProduct_list().size() > 0) {
                pro_list.addAll(list.getProduct_list());
            }
        }
        // Called even when nothing was added, so a page 1 with no products shows an empty grid.
        adap.setList(pro_list);
    }

    @Override
    public void onFailure(String msg) {
        hideProgressDialog();
        // A failed load-more steps pagee back so the next attempt asks for the same page. For
        // example, a failure on page 3 leaves pagee at 2, and the next load-more requests 3 again.
        // A failed page 1 keeps the current products, since the list is cleared only on success.
        if (pagee > 1) {
            pagee = pagee - 1;
            smartMenuRefresh.finishLoadMore();
        } else {
            smartMenuRefresh.finishRefresh();
        }
        // Re-enables load-more from the last known has_next, undoing the refresh listener's lock,
        // and turns refresh back on after load-more disabled it.
        smartMenuRefresh.setEnableLoadMore(has_next);
        smartMenuRefresh.setEnableRefresh(true);
        ToastTools.showShort(msg);
    }

    @Override
    public void showCartView(String productId, BuyProductVo bean) {
        // After a successful add only a toast and the event follow; this screen's product list is
        // not reloaded.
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
                // Posts the string through EventBusUtil so that subscribers listening for it can
                // react to the cart change.
                EventBusUtil.sendEvent("ShoppingCartActivity");
            }
        });
    }

    @Override
    public void start(boolean isSatrt) {
        // Shows or hides the progress dialog around the cart request, as the controller signals
        // through the forwarding handler.
        if (isSatrt) {
            showProgressDialog();
        } else {
            hideProgressDialog();
        }
    }

    @Override
    protected int getContentLayout() {
        // Layout used as the content view; it must contain every id bound by
        // SlideMenuActivity_ViewBinding.
        return R.layout.activity_slide_menu;
    }
}
