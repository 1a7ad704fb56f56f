/*
 * Base fragment for a paged list of records shown one text line each, with subclasses supplying
 * the request and the line format. initView builds an ArrayAdapter over rows and loads page 1.
 * Pull-to-refresh also asks for page 1, and load-more asks for page + 1 while hasNext holds. Every
 * reply goes through getRecord, which replaces or extends rows, then stores the page number and
 * the next_page flag for the next load-more. rows, page and hasNext are shared by the refresh
 * listeners and the reply callbacks.
 */
package com.quaviren.dldp.fragment;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.quaviren.dldp.R;
import com.quaviren.dldp.controller.IServiece;
import com.quaviren.dldp.controller.LiveController;
import com.quaviren.dldp.fragment.base.BaseFragment2;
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
 * CoinActivity 的直播币记录列表（RechargeFragment 充值记录、DetailFragment 消费记录）：分页请求
 * err_msg{list, next_page}，每条记录一行文字
 */
public abstract class CoinRecordFragment extends BaseFragment2 {

    protected LiveController controller = new LiveController();
    private SmartRefreshLayout smartRefresh;
    private TextView tvEmpty;
    private ArrayAdapter<String> adapter;
    /**
     * This list is the adapter's backing list: it is changed in place and then
     * notifyDataSetChanged is called, so it must stay the same instance.
     */
    private final List<String> rows = new ArrayList<>();
    /**
     * Changes only on a successful reply, so a failed load-more retries the same next page.
     */
    private int page = 1;
    /**
     * Starts true so the first load-more is allowed; after each success it mirrors next_page.
     */
    private boolean hasNext = true;

    /** 请求第 page 页 */
    protected abstract void request(int page, IServiece.IJson cb);

    /** 一条记录显示的文字 */
    protected abstract String row(JsonObject item);

    @Override
    public int getMianLayout() {
        return R.layout.fragment_coin_record;
    }

    @Override
    public void initView() {
        smartRefresh = mainView.findViewById(R.id.srl_coin_record);
        tvEmpty = mainView.findViewById(R.id.tv_coin_record_empty);
        ListView lvRecord = mainView.findViewById(R.id.lv_coin_record);
        adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, rows);
        lvRecord.setAdapter(adapter);

        smartRefresh.setRefreshHeader(new ClassicsHeader(getContext()));
        smartRefresh.setRefreshFooter(new ClassicsFooter(getContext()));
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getRecord(1);
            }
        });
        smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // If there is no next page, no request is made, but the footer is still finished
                // so it does not stay in its loading state.
                if (hasNext) {
                    getRecord(page + 1);
                } else {
                    ToastTools.showShort("没有更多了");
                    smartRefresh.finishLoadMore();
                }
            }
        });
        getRecord(1);
    }

    /**
     * Gives "" for a null object, a missing key or a JSON null, so a row never shows the word
     * null; any other value is read with getAsString.
     */
    protected static String str(JsonObject o, String key) {
        if (o == null || !o.has(key) || o.get(key).isJsonNull()) {
            return "";
        }
        return o.get(key).getAsString();
    }

    /**
     * Example: with page 3 loaded, load-more calls getRecord(4); on success page 4's items are
     * appended and page becomes 4, while a refresh calls getRecord(1) and starts over.
     */
    private void getRecord(final int toPage) {
        request(toPage, new IServiece.IJson() {
            @Override
            public void success(JsonObject errMsg) {
                // Both indicators are finished whichever action started the request.
                smartRefresh.finishRefresh();
                smartRefresh.finishLoadMore();
                // Only a page-1 reply replaces the rows; any other page appends to them.
                if (toPage == 1) {
                    rows.clear();
                }
                if (errMsg.has("list") && errMsg.get("list").isJsonArray()) {
                    for (JsonElement element : errMsg.getAsJsonArray("list")) {
                        rows.add(row(element.getAsJsonObject()));
                    }
                }
                page = toPage;
                // A missing or null next_page counts as no more pages; for example, next_page true
                // keeps load-more enabled, while false or absent turns it off.
                hasNext = errMsg.has("next_page") && !errMsg.get("next_page").isJsonNull() && errMsg.get("next_page").getAsBoolean();
                smartRefresh.setEnableLoadMore(hasNext);
                adapter.notifyDataSetChanged();
                // The empty hint shows only when no rows remain after the update.
                tvEmpty.setVisibility(rows.size() == 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void faied(String msg) {
                smartRefresh.finishRefresh();
                smartRefresh.finishLoadMore();
                ToastTools.showShort(msg);
            }
        });
    }
}
