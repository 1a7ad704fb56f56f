/*
 * Shows the user's live-stream earnings: a header with the withdrawable balance and total profit,
 * and a paged list of earning entries in a RecyclerView inside a pull-to-refresh layout. Opening
 * the screen and each pull-down both fetch the header and page 1. A pull-up fetches page + 1 only
 * when the last list response reported another page. list, page and hasNext are shared between the
 * refresh, load-more and response paths. Every response, success or failure, ends the layout's
 * refresh and load-more animations.
 */
package com.quaviren.dldp.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.quaviren.dldp.R;
import com.quaviren.dldp.activity.base.BABaseActivity;
import com.quaviren.dldp.controller.IServiece;
import com.quaviren.dldp.controller.LiveController;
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
 * 直播收益：提现信息（get_withdraw）与收益明细（get_account，分页）
 */
public class LiveEarningActivity extends BABaseActivity implements View.OnClickListener {

    private LinearLayout webview_title_leftLin;
    private TextView tv_live_earning_balance;
    private TextView tv_live_earning_total;
    private SmartRefreshLayout srl_live_earning;
    private RecyclerView rv_live_earning;
    private TextView tv_live_earning_empty;

    private LiveController controller = new LiveController();
    /**
     * Backing list of the adapter. It is cleared only when page 1 arrives, and later pages are
     * appended.
     */
    private List<JsonObject> list = new ArrayList<>();
    private BaseQuickAdapter<JsonObject, BaseViewHolder> adapter;
    /**
     * The last page loaded successfully. It moves only on success, so a failed load-more asks for
     * the same next page again.
     */
    private int page = 1;
    /**
     * Taken from next_page of the last list response. It is false until the first page arrives, so
     * load-more sends nothing before then.
     */
    private boolean hasNext = false;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_live_earning;
    }

    @Override
    protected void initGui() {
        webview_title_leftLin = (LinearLayout) findViewById(R.id.webview_title_leftLin);
        tv_live_earning_balance = (TextView) findViewById(R.id.tv_live_earning_balance);
        tv_live_earning_total = (TextView) findViewById(R.id.tv_live_earning_total);
        srl_live_earning = (SmartRefreshLayout) findViewById(R.id.srl_live_earning);
        rv_live_earning = (RecyclerView) findViewById(R.id.rv_live_earning);
        tv_live_earning_empty = (TextView) findViewById(R.id.tv_live_earning_empty);

        // Each row binds title, add_time and money, and money gets a leading plus, for example
        // "5.00" becomes "+5.00".
        adapter = new BaseQuickAdapter<JsonObject, BaseViewHolder>(R.layout.item_live_row, list) {
            @Override
            protected void convert(BaseViewHolder holder, JsonObject item) {
                holder.setText(R.id.tv_row_title, str(item, "title"));
                holder.setText(R.id.tv_row_sub, str(item, "add_time"));
                holder.setText(R.id.tv_row_right, "+" + str(item, "money"));
            }
        };
        rv_live_earning.setLayoutManager(new LinearLayoutManager(activity));
        rv_live_earning.setAdapter(adapter);
        srl_live_earning.setRefreshHeader(new ClassicsHeader(activity));
        srl_live_earning.setRefreshFooter(new ClassicsFooter(activity));
    }

    @Override
    protected void initData() {
        getWithdraw();
        getAccount(1);
    }

    @Override
    protected void initAction() {
        webview_title_leftLin.setOnClickListener(this);
        srl_live_earning.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh repeats both requests. Each callback calls finishLoading, so the
                // animation ends on whichever reply comes first.
                getWithdraw();
                getAccount(1);
            }
        });
        srl_live_earning.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // With no next page, the footer is closed here, because no request will close it.
                if (hasNext) {
                    getAccount(page + 1);
                } else {
                    srl_live_earning.finishLoadMore();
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

    /**
     * 提现信息：err_msg{balance 可提现, total_profit 累计收益}
     */
    private void getWithdraw() {
        controller.getWithdraw(new IServiece.IJson() {
            @Override
            public void success(JsonObject data) {
                // Called before the isFinishing check so the animations stop even when the result
                // is dropped.
                finishLoading();
                if (!isFinishing()) {
                    tv_live_earning_balance.setText(money(str(data, "balance")));
                    tv_live_earning_total.setText(money(str(data, "total_profit")));
                }
            }

            @Override
            public void faied(String msg) {
                finishLoading();
                ToastTools.showShort(msg);
            }
        });
    }

    /**
     * 收益明细：page；err_msg{list[{title, money, add_time}], next_page}
     */
    private void getAccount(final int toPage) {
        controller.getLiveAccount(toPage, new IServiece.IJson() {
            @Override
            public void success(JsonObject data) {
                finishLoading();
                if (isFinishing()) {
                    return;
                }
                // Page 1 replaces the list and later pages append. For example, a refresh after
                // loading pages 1–3 shows only page 1 again.
                if (toPage == 1) {
                    list.clear();
                }
                // A non-array list, or entries that are not objects, are skipped instead of
                // failing.
                if (data.has("list") && data.get("list").isJsonArray()) {
                    for (JsonElement element : data.getAsJsonArray("list")) {
                        if (element.isJsonObject()) {
                            list.add(element.getAsJsonObject());
                        }
                    }
                }
                // Accepts "true" or "1". A JSON boolean true also reads as "true" through
                // getAsString.
                hasNext = "true".equals(str(data, "next_page")) || "1".equals(str(data, "next_page"));
                // page advances only after toPage's rows are in the list.
                page = toPage;
                adapter.notifyDataSetChanged();
                // The empty text shows only when no rows remain after this page.
                tv_live_earning_empty.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void faied(String msg) {
                finishLoading();
                ToastTools.showShort(msg);
            }
        });
    }

    private void finishLoading() {
        srl_live_earning.finishRefresh();
        srl_live_earning.finishLoadMore();
    }

    private static String money(String value) {
        // An empty value shows as 0.00. Any other text is shown unchanged.
        return value.equals("") ? "0.00" : value;
    }

    /**
     * Same rules as the helper in LiveDetailBaseActivity: missing or null gives "", a primitive
     * gives its text, anything else gives its JSON.
     */
    private static String str(JsonObject object, String key) {
        JsonElement element = object.get(key);
        return element == null || element.isJsonNull() ? "" : element.isJsonPrimitive() ? element.getAsString() : element.toString();
    }
}
