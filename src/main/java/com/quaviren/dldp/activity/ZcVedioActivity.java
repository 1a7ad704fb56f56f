package com.quaviren.dldp.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.quaviren.dldp.R;
import com.quaviren.dldp.activity.base.BABaseActivity;
import com.quaviren.dldp.adapter.ZcCommunityAdp;
import com.quaviren.dldp.application.MyApplication;
import com.quaviren.dldp.constants.ServiceUrlManager;
import com.quaviren.dldp.controller.IServiece;
import com.quaviren.dldp.controller.ProductController;
import com.quaviren.dldp.entity.ZcPostBean;
import com.quaviren.dldp.entity.society.SocietyLikeBean;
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
 * 社区视频：视频动态列表（getVideoSociety），每条显示封面和标题，点击进入动态详情。
 * 从某条动态进来时带 "zc_id"，作为 society_id 传给接口，由它排在最前。
 */
@Route(path = "/app/zcvedioactivity")
public class ZcVedioActivity extends BABaseActivity implements View.OnClickListener {
    private static final int PAGE_SIZE = 10;

    private LinearLayout webview_title_leftLin;
    private TextView webview_title_text;
    private SmartRefreshLayout srl_zc_vedio;
    private RecyclerView rcv_zc_vedio;
    private TextView tv_zc_vedio_empty;

    private String zc_id = "";
    private ProductController controller;
    private List<ZcPostBean> postList = new ArrayList<>();
    private ZcCommunityAdp postAdapter;
    private int page = 1;
    private boolean hasNext = false;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_zc_vedio;
    }

    @Override
    protected void initGui() {
        webview_title_leftLin = (LinearLayout) findViewById(R.id.webview_title_leftLin);
        webview_title_text = (TextView) findViewById(R.id.webview_title_text);
        srl_zc_vedio = (SmartRefreshLayout) findViewById(R.id.srl_zc_vedio);
        rcv_zc_vedio = (RecyclerView) findViewById(R.id.rcv_zc_vedio);
        tv_zc_vedio_empty = (TextView) findViewById(R.id.tv_zc_vedio_empty);
        zc_id = getIntent().getStringExtra("zc_id");
        if (zc_id == null) {
            zc_id = "";
        }
        controller = new ProductController();
        postAdapter = new ZcCommunityAdp(activity, postList, activity);
        rcv_zc_vedio.setLayoutManager(new LinearLayoutManager(activity));
        rcv_zc_vedio.setAdapter(postAdapter);
        srl_zc_vedio.setRefreshHeader(new ClassicsHeader(activity));
        srl_zc_vedio.setRefreshFooter(new ClassicsFooter(activity));
    }

    @Override
    protected void initData() {
        getPostList(1);
    }

    @Override
    protected void initAction() {
        webview_title_leftLin.setOnClickListener(this);
        postAdapter.setOnItemClicked(new ZcCommunityAdp.onItemClicked() {
            @Override
            public void onItemClick(ZcPostBean data) {
                Intent intent = new Intent(activity, ZcPostDetailActivity.class);
                intent.putExtra("society_id", data.getId());
                intent.putExtra("comment", false);
                startActivity(intent);
            }

            @Override
            public void onLikeClick(int postion, ZcPostBean data) {
                like(data);
            }
        });
        srl_zc_vedio.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getPostList(1);
            }
        });
        srl_zc_vedio.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if (hasNext) {
                    getPostList(page + 1);
                } else {
                    srl_zc_vedio.finishLoadMore();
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
     * 视频动态：page, pageSize, society_id；err_msg{list[ZcPostBean], next_page}
     */
    private void getPostList(final int toPage) {
        RequestParams params = APPRestClient.getRequestParams();
        params.addBodyParameter("page", toPage + "");
        params.addBodyParameter("pageSize", PAGE_SIZE + "");
        params.addBodyParameter("society_id", zc_id);
        post(ServiceUrlManager.getVideoSociety, params, "视频动态", new Reply() {
            @Override
            public void accept(JsonElement errMsg) {
                if (toPage == 1) {
                    postList.clear();
                }
                hasNext = false;
                if (errMsg.isJsonObject()) {
                    JsonObject data = errMsg.getAsJsonObject();
                    if (data.has("list") && data.get("list").isJsonArray()) {
                        List<ZcPostBean> posts = new Gson().fromJson(data.get("list"), new TypeToken<List<ZcPostBean>>() {
                        }.getType());
                        postList.addAll(posts);
                    }
                    hasNext = data.has("next_page") && data.get("next_page").isJsonPrimitive() && data.get("next_page").getAsBoolean();
                }
                page = toPage;
                postAdapter.notifyDataSetChanged();
                tv_zc_vedio_empty.setVisibility(postList.isEmpty() ? View.VISIBLE : View.GONE);
            }
        });
    }

    /** 点赞（flag 1），已赞的取消（flag 0），同 ZcPostDetailActivity */
    private void like(final ZcPostBean data) {
        final boolean isLike = data.getLiked() != 0;
        controller.society_like(isLike ? 0 : 1, data.getId(), new IServiece.ISocietyLike() {
            @Override
            public void onSuccess(SocietyLikeBean bean) {
                int num = 0;
                try {
                    num = Integer.parseInt(data.getLike_num());
                } catch (Exception e) {
                    Logs.e(TAG, "点赞数: " + data.getLike_num());
                }
                data.setLiked(isLike ? 0 : 1);
                data.setLike_num(String.valueOf(Math.max(0, isLike ? num - 1 : num + 1)));
                postAdapter.updateNum(data, postList);
            }

            @Override
            public void onFailure(String msg) {
                ToastTools.showShort(msg);
            }
        });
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
                srl_zc_vedio.finishRefresh();
                srl_zc_vedio.finishLoadMore();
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
                srl_zc_vedio.finishRefresh();
                srl_zc_vedio.finishLoadMore();
                ToastTools.showShort(s);
            }
        });
    }

    private static String str(JsonObject object, String key) {
        JsonElement element = object.get(key);
        return element == null || element.isJsonNull() ? "" : element.isJsonPrimitive() ? element.getAsString() : element.toString();
    }
}
