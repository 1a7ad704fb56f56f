/*
 * Shows a paged, sortable product list for either a category or a group, fetched by POST from the
 * product-list endpoint with the search keyword, sort key and attribute filter as parameters.
 * getProList does all the loading. Refresh, search, sort taps and a returned filter call it with
 * page 1 and the reset flag, while load-more increments pagee and appends. The fields sort,
 * backStr, pagee and has_next are shared state read when each request is built, so every UI action
 * updates them before it triggers a reload. Tapping an item's button asks PublicController for
 * purchase info, which comes back through showCartView and opens an add-to-cart dialog.
 */
package com.quaviren.dldp.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.quaviren.dldp.R;
import com.quaviren.dldp.activity.base.BABaseActivity;
import com.quaviren.dldp.adapter.ProListHomeAdap;
import com.quaviren.dldp.bean.GetProductListBean;
import com.quaviren.dldp.constants.Constant;
import com.quaviren.dldp.constants.ServiceUrlManager;
import com.quaviren.dldp.controller.IServiece;
import com.quaviren.dldp.controller.PublicController;
import com.quaviren.dldp.entity.BuyProductVo;
import com.quaviren.dldp.event.RvItemClick;
import com.quaviren.dldp.utils.ConponmentUtils;
import com.quaviren.dldp.utils.EventBusUtil;
import com.quaviren.dldp.utils.ToastTools;
import com.quaviren.dldp.utils.Util;
import com.quaviren.dldp.utils.service.APPRestClient;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements IShowShoppingView so that PublicController.getBuyProductMsg can report back through
 * start, onFailure and showCartView on this activity.
 */
public class ClassifyDetailsActivity extends BABaseActivity implements IServiece.IShowShoppingView {

    @BindView(R.id.webview_title_text)
    TextView webviewTitleText;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.btn_go_search)
    ImageView btnGoSearch;
    @BindView(R.id.rl_search_bg)
    RelativeLayout rlSearchBg;
    @BindView(R.id.classify_details_zh)
    TextView classifyDetailsZh;
    @BindView(R.id.classify_details_xl)
    TextView classifyDetailsXl;
    @BindView(R.id.classify_details_rel_jg_text)
    TextView classifyDetailsRelJgText;
    @BindView(R.id.classify_details_asc)
    ImageView classifyDetailsAsc;
    @BindView(R.id.classify_details_desc)
    ImageView classifyDetailsDesc;
    @BindView(R.id.classify_details_rel_jg)
    RelativeLayout classifyDetailsRelJg;
    @BindView(R.id.classify_details_rel_04_img)
    ImageView classifyDetailsRel04Img;
    @BindView(R.id.tv_empty)
    LinearLayout tvEmpty;
    @BindView(R.id.webview_title_leftLin)
    LinearLayout webviewTitleLeftLin;
    @BindView(R.id.rv)
    RecyclerView rvRecommendList;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout smartRefresh;

    /**
     * Page most recently requested. A successful reset load sets it to 1, and a failed load-more
     * rolls it back by one.
     */
    private int pagee = 1;
    private GridLayoutManager gridLayoutManager;
    private LinearLayoutManager linearLayoutManager;
    private ProListHomeAdap adap;
    private ConponmentUtils conponmentUtils;
    private PublicController controller;

    private String getId, getKey;
    private List<GetProductListBean.ErrMsgBean.ProductListBean> listData;
    /**
     * Copied from the server's next_page flag after each successful response. It starts true so
     * the first load-more is allowed; while it is false, load-more only shows a toast.
     */
    private boolean has_next = true;
    /**
     * Sort key sent with every request: empty for the default order, or "sales", "price_asc" or
     * "price_desc". Only onViewClicked sets it.
     */
    private String sort = "";
    /** 属性筛选（ClassifyDetailsScreenActivity 返回的 BACK_STR），随列表请求发送 */
    private String backStr = "";
    private static final int REQUEST_SCREEN = 1;

    /**
     * Layout mode flipped by the layout button. 0 uses the two-column grid and 1 the single-column
     * list, and the value is also passed to the adapter when new items arrive.
     */
    private int currPosition04 = 0;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_classify_details;
    }

    @Override
    protected void initGui() {
        // GET_ID may be absent. When it is null, no cid or group_id is sent and the filter entry
        // is hidden.
        getId = getIntent().getStringExtra("GET_ID");
        getKey = getIntent().getStringExtra("GET_KEY");
        etSearch.setText(getKey);
        // Decides the title here and, in getProList, whether getId is sent as group_id or as cid.
        mIsFenzu = getIntent().getBooleanExtra("IS_FENZU", false);
        if (mIsFenzu) {
            webviewTitleText.setText("商品分组");
        } else {
            webviewTitleText.setText("商品列表");
        }
        rlSearchBg.setBackgroundColor(Constant.getMaincolor());
        classifyDetailsZh.setTextColor(Constant.getMaincolor());
        smartRefresh.setRefreshHeader(new ClassicsHeader(activity));
        smartRefresh.setRefreshFooter(new ClassicsFooter(activity));
        // getProList changes this same list instance in place with clear and addAll instead of
        // replacing it.
        listData = new ArrayList<>();
        adap = new ProListHomeAdap(listData, activity);
        linearLayoutManager = new LinearLayoutManager(activity);
        // Both layout managers are created once and swapped in setButtonMsg. The grid is the
        // starting layout, which matches currPosition04 == 0.
        gridLayoutManager = new GridLayoutManager(activity, 2);
        rvRecommendList.setLayoutManager(gridLayoutManager);
        rvRecommendList.setAdapter(adap);
        controller = new PublicController();
        conponmentUtils = new ConponmentUtils(this, display, controller);
    }

    @Override
    protected void initAction() {
        webviewTitleLeftLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // 筛选只对分类有效（按分类取属性）
        View screen = findViewById(R.id.classify_details_sx);
        // Depends on initGui having already read getId and mIsFenzu. The entry is also hidden when
        // no id was passed at all.
        screen.setVisibility(getId == null || mIsFenzu ? View.GONE : View.VISIBLE);
        screen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The current backStr goes out as CHOOSE_STR, and the new choice comes back in
                // onActivityResult under REQUEST_SCREEN.
                startActivityForResult(new Intent(activity, ClassifyDetailsScreenActivity.class)
                        .putExtra("ID", getId).putExtra("CHOOSE_STR", backStr), REQUEST_SCREEN);
            }
        });
        adap.setItemClick(new RvItemClick() {
            @Override
            public void itemClick(View view, int position) {
                // Ignores taps that arrive while the list is empty, for example after a reset load
                // has cleared it.
                if (listData != null && listData.size() > 0) {
                    display.goProDetail(listData.get(position).getProduct_id(), listData.get(position).getName(), "");
                }
            }

            @Override
            public void btn1Click(View view, int position) {
                if (listData != null && listData.size() > 0) {
                    // This activity is passed as the callback target, so the result arrives in
                    // showCartView, onFailure or start.
                    controller.getBuyProductMsg("", listData.get(position).getProduct_id(), ClassifyDetailsActivity.this);
                }
            }
        });

        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Starts again from page 1. The list is cleared and pagee reset only when the
                // response arrives.
                getProList(1, true);
            }
        });

        smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if (has_next) {
                    // pagee is raised before the request, and onFailure in getProList lowers it
                    // again so a retry asks for the same page. Example: pagee 2 becomes 3, the
                    // request fails, and pagee is set to 3 - 1 = 2.
                    pagee++;
                    getProList(pagee, false);
                } else {
                    ToastTools.showShort("没有更多了");
                    smartRefresh.finishLoadMore();
                }
            }
        });
    }

    @Override
    protected void initData() {
        getProList(1, true);
    }

    /**
     * Repaints the sort bar and applies the layout mode. Flags 0, 1, 20 and 21 first grey
     * everything out, then highlight default, sales, price ascending or price descending, and
     * reload page 1. A negative flag skips all of that and only switches the layout.
     */
    private void setButtonMsg(int flag) {
        if (flag >= 0) {//为负数代表切换布局
            classifyDetailsZh.setTextColor(getResources().getColor(R.color.main_buttom_textColor_up));
            classifyDetailsXl.setTextColor(getResources().getColor(R.color.main_buttom_textColor_up));
            classifyDetailsRelJgText.setTextColor(getResources().getColor(R.color.main_buttom_textColor_up));
            classifyDetailsAsc.setImageDrawable(getResources().getDrawable(R.drawable.triangle_up_gray));
            classifyDetailsDesc.setImageDrawable(getResources().getDrawable(R.drawable.triangle_down_gray));
            switch (flag) {
                case 0:
                    classifyDetailsZh.setTextColor(Constant.getMaincolor());
                    break;
                case 1:
                    classifyDetailsXl.setTextColor(Constant.getMaincolor());
                    break;
                case 20://价格从小到大
                    classifyDetailsRelJgText.setTextColor(Constant.getMaincolor());
                    classifyDetailsAsc.setImageDrawable(getResources().getDrawable(R.drawable.triangle_up_red));
                    classifyDetailsDesc.setImageDrawable(getResources().getDrawable(R.drawable.triangle_down_gray));
                    break;
                case 21://价格从大到小
                    classifyDetailsRelJgText.setTextColor(Constant.getMaincolor());
                    classifyDetailsAsc.setImageDrawable(getResources().getDrawable(R.drawable.triangle_up_gray));
                    classifyDetailsDesc.setImageDrawable(getResources().getDrawable(R.drawable.triangle_down_red));
                    break;
            }
            // The reload is sent before the layout step below. The layout is therefore applied to
            // the current items, and the response later clears and refills them.
            getProList(1, true);
        }

        //刷新数据
        if (currPosition04 == 0) {
            classifyDetailsRel04Img.setImageDrawable(getResources().getDrawable(R.drawable.view_two));
            adap.setList(listData, 2);
            rvRecommendList.setLayoutManager(gridLayoutManager);
        } else {
            classifyDetailsRel04Img.setImageDrawable(getResources().getDrawable(R.drawable.view_one));
            adap.setList(listData, 1);
            rvRecommendList.setLayoutManager(linearLayoutManager);
        }
    }

    /**
     * Set once in initGui from IS_FENZU. True means getId is a group id rather than a category id.
     */
    private boolean mIsFenzu;

    /**
     * 获取商品类目下商品
     *
     * @param frompage   1表示第一页
     * @param isViewUpDp true表示清空listData
     */
    public void getProList(final int frompage, final boolean isViewUpDp) {
        RequestParams params = APPRestClient.getRequestParams();
        // Without an id the request is a keyword-only search.
        if (getId != null) {
            if (mIsFenzu) {
                params.addBodyParameter("group_id", getId);
            } else {
                params.addBodyParameter("cid", getId);
            }
        }
        // The keyword is read from the field when the request is sent. Text typed without pressing
        // search is therefore also used by refresh, sort and paging requests.
        params.addBodyParameter("keyword", etSearch.getText().toString().trim());
        params.addBodyParameter("sort", sort);//排序
        params.addBodyParameter("property", backStr);//属性筛选
        // Sent as text, so frompage 3 becomes "3".
        params.addBodyParameter("page", frompage + "");
        new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.get_product_list, params, new RequestCallBack<String>() {

            @Override
            public void onStart() {
                showProgressDialog();
            }

            @Override
            public void onSuccess(ResponseInfo<String> arg0) {
                try {
                    Util.LogShitou("商品列表页", arg0.result);
                    // A reset load clears the old items only once the response arrives, so they
                    // stay visible during the request. The empty view is shown here and hidden
                    // further down if products came back.
                    if (isViewUpDp) {
                        pagee = 1;
                        listData.clear();
                        adap.notifyDataSetChanged();
                        tvEmpty.setVisibility(View.VISIBLE);
                        smartRefresh.finishRefresh();
                    } else {
                        smartRefresh.finishLoadMore();
                    }
                    // Parsed as a generic object first so err_code can be checked before the typed
                    // Gson parse.
                    JsonObject responseJO = new JsonParser().parse(arg0.result).getAsJsonObject();
                    String err_code = responseJO.get("err_code").getAsString();
                    // For this code, err_msg is stored in Constant.StoreId and the same page is
                    // requested again with the same reset flag.
                    if (err_code.equals("30001")) {
                        Constant.StoreId = responseJO.get("err_msg").getAsString();
                        getProList(frompage, isViewUpDp);
                    } else {
                        if (err_code.equals("0")) {

                            Gson gson = new Gson();
                            GetProductListBean bean = gson.fromJson(arg0.result, GetProductListBean.class);
                            GetProductListBean.ErrMsgBean errMsgBean = bean.getErr_msg();
                            // An empty category name keeps the title that initGui set.
                            if (!errMsgBean.getCat_name().isEmpty()) {
                                webviewTitleText.setText("" + errMsgBean.getCat_name());
                            }
                            // next_page sets has_next and also enables or disables the load-more
                            // footer.
                            has_next = errMsgBean.isNext_page();
                            smartRefresh.setEnableLoadMore(has_next);
                            if (errMsgBean.getProduct_list() != null && errMsgBean.getProduct_list().size() > 0) {
                                tvEmpty.setVisibility(View.GONE);
                                // Appends, so a load-more adds the next page after the current
                                // items. A reset load has already cleared the list above.
                                listData.addAll(errMsgBean.getProduct_list());
                                adap.setList(listData, currPosition04);
                            }
                            // Handles a reset load that returned no products by leaving the empty
                            // view visible.
                            if (listData.size() == 0) {
                                tvEmpty.setVisibility(View.VISIBLE);
                            }
                            adap.notifyDataSetChanged();
                        } else {
                            ToastTools.showShort(responseJO.get("err_msg").getAsString());
                        }
                    }
                } catch (Exception ex) {
                    // Any error while parsing or reading the response ends here with a generic
                    // failure toast.
                    ToastTools.showShort("加载失败");
                }
                // Reached on every success path, including after the catch, so the dialog shown in
                // onStart is always hidden.
                hideProgressDialog();
            }

            @Override
            public void onFailure(HttpException arg0, String arg1) {
                if (isViewUpDp) {
                    smartRefresh.finishRefresh();
                } else {
                    smartRefresh.finishLoadMore();
                    // Undoes the load-more increment. Example: frompage 3 fails and pagee goes
                    // back to 2.
                    pagee = frompage - 1;
                }
                hideProgressDialog();
            }

            @Override
            public void onLoading(long total, long current, boolean isUploading) {
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result with data replaces backStr and reloads page 1. Cancelling keeps
        // the previous filter.
        if (requestCode == REQUEST_SCREEN && resultCode == RESULT_OK && data != null) {
            backStr = data.getStringExtra("BACK_STR");
            getProList(1, true);
        }
    }

    /**
     * ClassifyDetailsActivity_ViewBinding routes the five listed views here. Each sort branch sets
     * sort before calling setButtonMsg, because that call reloads at once and getProList reads
     * sort when the request is sent.
     */
    @OnClick({R.id.btn_go_search, R.id.classify_details_zh, R.id.classify_details_xl, R.id.classify_details_rel_jg, R.id.classify_details_rel_04_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_go_search:
                // The search button needs a non-blank keyword, while refresh and sort taps also
                // send an empty one.
                if (etSearch.getText().toString().trim().length() > 0) {
                    getProList(1, true);
                } else {
                    ToastTools.showShort("输入搜索关键词");
                }
                break;
            case R.id.classify_details_zh:
                sort = "";
                setButtonMsg(0);
                break;
            case R.id.classify_details_xl:
                sort = "sales";
                setButtonMsg(1);
                break;
            case R.id.classify_details_rel_jg:
                // Toggles price order. The first tap, or a tap while another sort is active, picks
                // ascending; a tap while ascending switches to descending. Example: "" goes to
                // price_asc, then price_desc, then price_asc.
                if (sort.equals("price_asc")) {
                    sort = "price_desc";
                    setButtonMsg(21);
                } else {
                    sort = "price_asc";
                    setButtonMsg(20);
                }
                break;
            case R.id.classify_details_rel_04_img:
                if (currPosition04 == 0) {
                    currPosition04 = 1;
                } else {
                    currPosition04 = 0;
                }
                // -1 skips the sort repaint and the reload and only swaps the layout manager.
                setButtonMsg(-1);
                break;
        }
    }

    /**
     * IShowShoppingView failure callback. It hides the progress dialog and shows the message.
     */
    @Override
    public void onFailure(String msg) {
        hideProgressDialog();
        ToastTools.showShort(msg);
    }

    @Override
    public void showCartView(String productId, BuyProductVo bean) {
        // The dialog's outcome arrives through IShowCartBtn. On success an event named
        // ShoppingCartActivity is posted through EventBusUtil.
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

    /**
     * Lets the caller of this view interface show or hide this activity's progress dialog around
     * its own requests.
     */
    @Override
    public void start(boolean isShow) {
        if (isShow) {
            showProgressDialog();
        } else {
            hideProgressDialog();
        }
    }
}
