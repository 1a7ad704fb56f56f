/*
 * Lists shops matching the keyword passed in the KEY_WORD extra, one page at a time, in a
 * pull-to-refresh XListView. Each request posts the name and the page number, and each successful
 * page is appended to store_list, which the adapter shares. Pulling up raises the page number and
 * requests that page, while a failed request rolls the number back. A reply with code 30001 and
 * dom "2" instead opens MainActivity for the shop id the server returns. Pulling down only resets
 * the list's indicators after a second.
 */
package com.quaviren.dldp.activity;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.quaviren.dldp.R;
import com.quaviren.dldp.activity.base.BABaseActivity;
import com.quaviren.dldp.adapter.SearchShopAdapter;
import com.quaviren.dldp.constants.Constant;
import com.quaviren.dldp.constants.ServiceUrlManager;
import com.quaviren.dldp.entity.SearchShopSLVo;
import com.quaviren.dldp.entity.SearchShopVo;
import com.quaviren.dldp.pulltorefresh.XListView;
import com.quaviren.dldp.utils.ToastTools;
import com.quaviren.dldp.utils.service.APPRestClient;
import com.quaviren.dldp.utils.service.ResultManager;

import java.util.ArrayList;
import java.util.List;

public class SearchShopActivity extends BABaseActivity implements View.OnClickListener, XListView.IXListViewListener {

    private LinearLayout webview_title_leftLin;
    private TextView webview_title_text;
    private XListView activity_search_shop_lv;
    private SearchShopAdapter searchShopAdapter;
    private View webview_title_topView;
    /**
     * Created while the activity is built on the main thread, so its delayed runnables touch the
     * list on the UI thread.
     */
    private Handler mHandler = new Handler();

    private SearchShopVo searchShopVo;

    /**
     * The same list instance is handed to the adapter, so appending to it and then notifying the
     * adapter is how results reach the screen.
     */
    private List<SearchShopSLVo> store_list;
    private TextView empty_view;

    /**
     * One-based page number sent to the server. It changes only in onLoadMore and in the rollback
     * after a failure.
     */
    private int currPositonForNearby = 1;
    private String shopId;
    private String keyWord;

    @Override
    protected void initGui() {
        webview_title_topView = findViewById(R.id.webview_title_topView);
        webview_title_leftLin = (LinearLayout) findViewById(R.id.webview_title_leftLin);
        webview_title_text = (TextView) findViewById(R.id.webview_title_text);
        activity_search_shop_lv = (XListView) findViewById(R.id.activity_search_shop_lv);
        activity_search_shop_lv.setPullRefreshEnable(true);
        activity_search_shop_lv.setPullLoadEnable(true);
        activity_search_shop_lv.setXListViewListener(this);
        empty_view = (TextView) findViewById(R.id.empty_view);
    }

    @Override
    protected void initAction() {
        webview_title_leftLin.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        webview_title_text.setText(getResString(R.string.shop_details_ssdp));
        shopId = Constant.StoreId;
        keyWord = getIntent().getStringExtra("KEY_WORD");
        store_list = new ArrayList<>();
        searchShopAdapter = new SearchShopAdapter(SearchShopActivity.this, store_list, shopId);
        activity_search_shop_lv.setAdapter(searchShopAdapter);
        // The first page is requested as soon as the adapter is attached.
        getShopPersonalCenterUserPointsVoList(shopId);
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_search_shop;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.webview_title_leftLin:    //点击左上角
                onBackPressed();
                break;
        }
    }

    /**
     * 商家列表请求
     */
    public void getShopPersonalCenterUserPointsVoList(String shopId) {
        RequestParams paramsPost = APPRestClient.getRequestParams();
        paramsPost.addBodyParameter("name", keyWord);
        paramsPost.addBodyParameter("page", String.valueOf(currPositonForNearby));

        new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.SEARCH_SHOP, paramsPost,
                new RequestCallBack<String>() {

                    @Override
                    public void onStart() {
                        showProgressDialog();
                    }

                    @Override
                    public void onLoading(long total, long current, boolean isUploading) {

                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        // err_code "30001" is handled as a redirect signal and does not touch the
                        // list.
                        JsonObject jsonObj = new JsonParser().parse(responseInfo.result).getAsJsonObject();
                        if (jsonObj.get("err_code").getAsString().equals("30001")) {
                            //多商家跳转
                            if (jsonObj.get("err_dom").getAsString().equals("2")) {
                                Intent i = new Intent(activity, MainActivity.class);
                                i.putExtra("SHOP_ID", jsonObj.get("err_msg").getAsString());
                                startActivity(i);
                            } else if (jsonObj.get("err_dom").getAsString().equals("1")) {

                            }
                        } else {
                            // Any other code is resolved into SearchShopVo entries; a null result
                            // leaves the list and the screen as they were.
                            List<SearchShopVo> searchShopList = new ResultManager<SearchShopVo>().resolveEntity(SearchShopVo.class, responseInfo.result, "搜索店铺");
                            if (searchShopList != null) {
                                // Only the first entry is used, and its stores are appended, not
                                // swapped in, so pages accumulate in order.
                                searchShopVo = searchShopList.get(0);
                                store_list.addAll(searchShopVo.getStore_list());
                                searchShopAdapter.notifyDataSetChanged();
                                // Example: on page 3 with next_page "false" the no-more-data toast
                                // appears. On page 1 the check falls through, and the empty view
                                // replaces the list only when no store has been loaded at all.
                                if ("false".equals(searchShopVo.getNext_page()) && currPositonForNearby != 1) {
                                    ToastTools.showShort("没有更多数据啦！");
                                } else {
                                    if (store_list.size() == 0) {
                                        empty_view.setVisibility(View.VISIBLE);
                                        activity_search_shop_lv.setVisibility(View.GONE);
                                    }
                                }
                            }
                        }
                        // The dialog is hidden after both branches of a successful response.
                        hideProgressDialog();
                    }

                    @Override
                    public void onFailure(HttpException error, String msg) {
                        // Stepping back keeps the counter on the last loaded page, so the next
                        // pull-up asks for the failed page again; page 1 never drops below 1.
                        if (currPositonForNearby > 1) {
                            currPositonForNearby--;
                        }
                        hideProgressDialog();
                    }
                });
    }

    /**
     * No reload happens here: after one second the indicators stop and the refresh time is
     * stamped, and the loaded results stay as they are.
     */
    @Override
    public void onRefresh() {

        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                onLoad();
            }
        }, 1000);
    }

    @Override
    public void onLoadMore() {

        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The page is raised before the request so the request carries the new number.
                // onLoad runs right after the request is sent, not when it returns, because the
                // request is asynchronous.
                currPositonForNearby++;
                getShopPersonalCenterUserPointsVoList(shopId);
                onLoad();
            }
        }, 1000);
    }

    /**
     * Stops both the pull-down and the pull-up indicators, then sets the refresh label from a
     * string resource.
     */
    private void onLoad() {
        activity_search_shop_lv.stopRefresh();
        activity_search_shop_lv.stopLoadMore();
        activity_search_shop_lv.setRefreshTime(activity.getResources().getString(R.string.pull_up_down_ganggang));
    }
}
