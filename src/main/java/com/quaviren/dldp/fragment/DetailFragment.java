package com.quaviren.dldp.fragment;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.quaviren.dldp.R;
import com.quaviren.dldp.constants.ServiceUrlManager;
import com.quaviren.dldp.fragment.base.BaseFragment2;
import com.quaviren.dldp.utils.ToastTools;
import com.quaviren.dldp.utils.service.APPRestClient;
import com.quaviren.dldp.utils.service.ResultManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Third tab of CoinActivity ("xx明细"): what the user spent coins on (get_coin_detail, 消费记录),
 * paged.
 */
public class DetailFragment extends BaseFragment2 {

    private SmartRefreshLayout smartRefresh;
    private TextView tvEmpty;
    private ArrayAdapter<String> adapter;
    private final List<String> rows = new ArrayList<>();
    private int page = 1;
    private boolean hasNext = true;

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

    private static String str(JsonObject o, String key) {
        if (o == null || !o.has(key) || o.get(key).isJsonNull()) {
            return "";
        }
        return o.get(key).getAsString();
    }

    /**
     * 获取消费记录
     */
    private void getRecord(final int toPage) {
        RequestParams params = APPRestClient.getRequestParams();
        params.addBodyParameter("page", toPage + "");
        new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.get_coin_detail, params, new RequestCallBack<String>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onLoading(long total, long current, boolean isUploading) {
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                smartRefresh.finishRefresh();
                smartRefresh.finishLoadMore();
                List<JsonObject> result = new ResultManager<JsonObject>().resolveEntity(JsonObject.class, responseInfo.result, "消费记录");
                if (result == null || result.size() == 0 || result.get(0) == null) {
                    return;
                }
                JsonObject errMsg = result.get(0);
                if (toPage == 1) {
                    rows.clear();
                }
                if (errMsg.has("list") && errMsg.get("list").isJsonArray()) {
                    for (JsonElement element : errMsg.getAsJsonArray("list")) {
                        JsonObject item = element.getAsJsonObject();
                        rows.add(str(item, "title") + "    " + str(item, "coin") + "\n" + str(item, "add_time"));
                    }
                }
                page = toPage;
                hasNext = errMsg.has("next_page") && !errMsg.get("next_page").isJsonNull() && errMsg.get("next_page").getAsBoolean();
                smartRefresh.setEnableLoadMore(hasNext);
                adapter.notifyDataSetChanged();
                tvEmpty.setVisibility(rows.size() == 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFailure(HttpException e, String s) {
                smartRefresh.finishRefresh();
                smartRefresh.finishLoadMore();
                ToastTools.showShort(s);
            }
        });
    }
}
