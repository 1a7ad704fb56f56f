package com.quaviren.dldp.fragment;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.quaviren.dldp.R;
import com.quaviren.dldp.activity.PublishZcPostActivity;
import com.quaviren.dldp.activity.ZcPostDetailActivity;
import com.quaviren.dldp.adapter.ZcCommunityAdp;
import com.quaviren.dldp.constants.Constant;
import com.quaviren.dldp.constants.ServiceUrlManager;
import com.quaviren.dldp.controller.IServiece;
import com.quaviren.dldp.controller.ProductController;
import com.quaviren.dldp.entity.SocialConfigBean;
import com.quaviren.dldp.entity.ZcPostBean;
import com.quaviren.dldp.entity.society.SocietyLikeBean;
import com.quaviren.dldp.entity.society.TitleTagBean;
import com.quaviren.dldp.fragment.base.BaseFragment2;
import com.quaviren.dldp.utils.Logs;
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
 * 社区 tab ("/pages/SHOPKEEPER/pages/shop/index"): the community posts of the store, filtered by
 * tag and keyword, with pull-to-refresh and load-more. A post opens ZcPostDetailActivity, the heart
 * likes it, the publish button opens PublishZcPostActivity.
 */
public class ZcCommunityFragment extends BaseFragment2 {
    private static final String TAG = "ZcCommunityFragment";
    private static final int REQUEST_PUBLISH = 1300;
    private static final int PAGE_SIZE = 10;

    @BindView(R.id.webview_title_text)
    TextView webviewTitleText;
    @BindView(R.id.cl_recommend_top)
    ConstraintLayout clRecommend;
    @BindView(R.id.et_search_key)
    EditText etKeyword;
    @BindView(R.id.rcv_tab)
    RecyclerView rcvTab;
    @BindView(R.id.tv_zc_tag_all)
    TextView tvTagAll;
    @BindView(R.id.rcv_all_tag)
    RecyclerView rcvTagAll;
    @BindView(R.id.srl_recommend)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rcv_recommend_list)
    RecyclerView rcvList;
    @BindView(R.id.iv_publish_recommend)
    ImageView ivPublish;

    private ProductController controller;
    /** Tag list shown by both rcvTab and rcvTagAll; entry 0 is "推荐" (no tag). */
    private List<TitleTagBean.ListBean> tagList;
    private BaseQuickAdapter<TitleTagBean.ListBean, BaseViewHolder> tabAdapter;
    private BaseQuickAdapter<TitleTagBean.ListBean, BaseViewHolder> tagAllAdapter;
    private List<ZcPostBean> postList;
    private ZcCommunityAdp postAdapter;
    private String tagId = "";
    private int page = 1;
    private boolean hasNext = true;

    @Override
    public int getMianLayout() {
        return R.layout.fragment_zc_community;
    }

    @Override
    public void initView() {
        webviewTitleText.setText("社区");
        controller = new ProductController();

        TitleTagBean.ListBean recommend = new TitleTagBean.ListBean();
        recommend.setTitleid("");
        recommend.setTagtitle("推荐");
        recommend.setChoise(true);
        tagList = new ArrayList<>();
        tagList.add(recommend);
        tabAdapter = newTagAdapter();
        tagAllAdapter = newTagAdapter();
        rcvTab.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        rcvTab.setAdapter(tabAdapter);
        rcvTagAll.setLayoutManager(new GridLayoutManager(getContext(), 4));
        rcvTagAll.setAdapter(tagAllAdapter);
        rcvTagAll.setVisibility(View.GONE);

        postList = new ArrayList<>();
        postAdapter = new ZcCommunityAdp(getContext(), postList, getActivity());
        rcvList.setLayoutManager(new LinearLayoutManager(getContext()));
        rcvList.setAdapter(postAdapter);
        postAdapter.setOnItemClicked(new ZcCommunityAdp.onItemClicked() {
            @Override
            public void onItemClick(ZcPostBean data) {
                Intent intent = new Intent(getActivity(), ZcPostDetailActivity.class);
                intent.putExtra("society_id", data.getId());
                startActivity(intent);
            }

            @Override
            public void onLikeClick(int postion, ZcPostBean data) {
                like(data);
            }
        });

        refreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getContext()));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getPostList(1);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout layout) {
                if (hasNext) {
                    getPostList(page + 1);
                } else {
                    ToastTools.showShort("没有更多了");
                    refreshLayout.finishLoadMore();
                }
            }
        });

        etKeyword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    getPostList(1);
                    return true;
                }
                return false;
            }
        });

        getConfig();
        getTags();
        getPostList(1);
    }

    /** One tag cell; the chosen tag shows in the main colour. */
    private BaseQuickAdapter<TitleTagBean.ListBean, BaseViewHolder> newTagAdapter() {
        BaseQuickAdapter<TitleTagBean.ListBean, BaseViewHolder> adapter = new BaseQuickAdapter<TitleTagBean.ListBean, BaseViewHolder>(R.layout.fragment_zc_community_tag, tagList) {
            @Override
            protected void convert(BaseViewHolder holder, TitleTagBean.ListBean item) {
                holder.setText(android.R.id.text1, item.getTagtitle());
                holder.setTextColor(android.R.id.text1, item.isChoise() ? Constant.getMaincolor() : 0xFF333333);
            }
        };
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> a, View view, int position) {
                selectTag(position);
            }
        });
        return adapter;
    }

    private void selectTag(int position) {
        for (int i = 0; i < tagList.size(); i++) {
            tagList.get(i).setChoise(i == position);
        }
        tagId = tagList.get(position).getTitleid();
        tabAdapter.notifyDataSetChanged();
        tagAllAdapter.notifyDataSetChanged();
        rcvTab.scrollToPosition(position);
        rcvTagAll.setVisibility(View.GONE);
        getPostList(1);
    }

    @OnClick({R.id.tv_zc_tag_all, R.id.iv_publish_recommend})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_zc_tag_all:
                rcvTagAll.setVisibility(rcvTagAll.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
            case R.id.iv_publish_recommend:
                if (Constant.ticket == null || Constant.ticket.equals("")) {
                    display.goLogin();
                    return;
                }
                startActivityForResult(new Intent(getActivity(), PublishZcPostActivity.class), REQUEST_PUBLISH);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A new post may have been published.
        if (requestCode == REQUEST_PUBLISH && mainView != null) {
            getPostList(1);
        }
    }

    /** 社群配置：which parts of a post card are shown. */
    private void getConfig() {
        RequestParams params = APPRestClient.getRequestParams();
        new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.getSocietyConfig, params, new RequestCallBack<String>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onLoading(long total, long current, boolean isUploading) {
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                try {
                    SocialConfigBean config = new Gson().fromJson(responseInfo.result, SocialConfigBean.class);
                    if (config != null && config.getErr_msg() != null) {
                        postAdapter.setConfig(config, "0");
                        postAdapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    Logs.e(TAG, "社群配置: " + e);
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                Logs.e(TAG, "社群配置: " + s);
            }
        });
    }

    private void getTags() {
        controller.getTitleTagList("", new IServiece.IGetTitleTag() {
            @Override
            public void onSuccess(TitleTagBean bean) {
                if (bean == null || bean.getList() == null) {
                    return;
                }
                // keep "推荐" in front
                while (tagList.size() > 1) {
                    tagList.remove(tagList.size() - 1);
                }
                for (TitleTagBean.ListBean tag : bean.getList()) {
                    tag.setChoise(tag.getTitleid() != null && tag.getTitleid().equals(tagId) && !tagId.equals(""));
                    tagList.add(tag);
                }
                tabAdapter.notifyDataSetChanged();
                tagAllAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(String msg) {
                Logs.e(TAG, "标签: " + msg);
            }
        });
    }

    /**
     * 社群动态列表
     *
     * @param toPage 1 reloads the list, a later page is appended
     */
    private void getPostList(final int toPage) {
        RequestParams params = APPRestClient.getRequestParams();
        params.addBodyParameter("page", toPage + "");
        params.addBodyParameter("pageSize", PAGE_SIZE + "");
        params.addBodyParameter("keyword", etKeyword.getText().toString().trim());
        params.addBodyParameter("tag_id", tagId == null ? "" : tagId);
        new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.get_society_list, params, new RequestCallBack<String>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onLoading(long total, long current, boolean isUploading) {
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                List<JsonObject> result = new ResultManager<JsonObject>().resolveEntity(JsonObject.class, responseInfo.result, "社区列表");
                if (result == null || result.size() == 0 || result.get(0) == null) {
                    return;
                }
                JsonObject errMsg = result.get(0);
                List<ZcPostBean> posts = null;
                if (errMsg.has("list") && errMsg.get("list").isJsonArray()) {
                    posts = new Gson().fromJson(errMsg.get("list"), new TypeToken<List<ZcPostBean>>() {
                    }.getType());
                }
                if (toPage == 1) {
                    postList.clear();
                }
                if (posts != null) {
                    postList.addAll(posts);
                }
                page = toPage;
                hasNext = errMsg.has("next_page") && !errMsg.get("next_page").isJsonNull() && errMsg.get("next_page").getAsBoolean();
                refreshLayout.setEnableLoadMore(hasNext);
                postAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(HttpException e, String s) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                ToastTools.showShort(s);
            }
        });
    }

    /** Likes a post, or takes the like back when it is liked already. */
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
}
