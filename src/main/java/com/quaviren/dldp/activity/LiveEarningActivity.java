package com.quaviren.dldp.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.quaviren.dldp.R;
import com.quaviren.dldp.activity.base.BABaseActivity;
import com.quaviren.dldp.application.MyApplication;
import com.quaviren.dldp.constants.ServiceUrlManager;
import com.quaviren.dldp.utils.Logs;
import com.quaviren.dldp.utils.ToastTools;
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
 * 直播收益：提现信息（get_withdraw）与收益明细（get_account，分页）
 */
public class LiveEarningActivity extends BABaseActivity implements View.OnClickListener {

    private LinearLayout webview_title_leftLin;
    private TextView tv_live_earning_balance;
    private TextView tv_live_earning_total;
    private SmartRefreshLayout srl_live_earning;
    private RecyclerView rv_live_earning;
    private TextView tv_live_earning_empty;

    private List<JsonObject> list = new ArrayList<>();
    private BaseQuickAdapter<JsonObject, BaseViewHolder> adapter;
    private int page = 1;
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
                getWithdraw();
                getAccount(1);
            }
        });
        srl_live_earning.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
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
        post(ServiceUrlManager.get_withdraw, APPRestClient.getRequestParams(), "提现信息", new Reply() {
            @Override
            public void accept(JsonElement errMsg) {
                if (errMsg.isJsonObject()) {
                    tv_live_earning_balance.setText(money(str(errMsg.getAsJsonObject(), "balance")));
                    tv_live_earning_total.setText(money(str(errMsg.getAsJsonObject(), "total_profit")));
                }
            }
        });
    }

    /**
     * 收益明细：page；err_msg{list[{title, money, add_time}], next_page}
     */
    private void getAccount(final int toPage) {
        RequestParams params = APPRestClient.getRequestParams();
        params.addBodyParameter("page", toPage + "");
        post(ServiceUrlManager.get_account, params, "直播收益", new Reply() {
            @Override
            public void accept(JsonElement errMsg) {
                if (toPage == 1) {
                    list.clear();
                }
                hasNext = false;
                if (errMsg.isJsonObject()) {
                    JsonObject data = errMsg.getAsJsonObject();
                    if (data.has("list") && data.get("list").isJsonArray()) {
                        for (JsonElement element : data.getAsJsonArray("list")) {
                            if (element.isJsonObject()) {
                                list.add(element.getAsJsonObject());
                            }
                        }
                    }
                    hasNext = "true".equals(str(data, "next_page")) || "1".equals(str(data, "next_page"));
                }
                page = toPage;
                adapter.notifyDataSetChanged();
                tv_live_earning_empty.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
            }
        });
    }

    private static String money(String value) {
        return value.equals("") ? "0.00" : value;
    }

    /** 接口成功（err_code 0）时拿到 err_msg，没有时为 JsonNull */
    private interface Reply {
        void accept(JsonElement errMsg);
    }

    /**
     * 表单 POST：err_code 0 把 err_msg 交给 ok，10000/20000 去登录，其他提示 err_msg
     */
    private void post(String url, RequestParams params, final String label, final Reply ok) {
        new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST, url, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                hideProgressDialog();
                srl_live_earning.finishRefresh();
                srl_live_earning.finishLoadMore();
                String result = responseInfo.result;
                Logs.e(TAG, label + ": " + result);
                if (isFinishing() || result == null || !result.contains("err_code")) {
                    return;
                }
                JsonObject object = new JsonParser().parse(result).getAsJsonObject();
                String errCode = object.get("err_code").getAsString();
                JsonElement errMsg = object.get("err_msg");
                if ("0".equals(errCode)) {
                    ok.accept(errMsg == null ? JsonNull.INSTANCE : errMsg);
                } else if ("10000".equals(errCode) || "20000".equals(errCode)) {
                    MyApplication.goLogin();
                } else if (errMsg != null && !errMsg.isJsonNull()) {
                    ToastTools.showShort(errMsg.isJsonPrimitive() ? errMsg.getAsString() : errMsg.toString());
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                hideProgressDialog();
                srl_live_earning.finishRefresh();
                srl_live_earning.finishLoadMore();
                ToastTools.showShort(s);
            }
        });
    }

    private static String str(JsonObject object, String key) {
        JsonElement element = object.get(key);
        return element == null || element.isJsonNull() ? "" : element.isJsonPrimitive() ? element.getAsString() : element.toString();
    }
}
