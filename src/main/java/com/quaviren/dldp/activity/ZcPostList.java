/*
 * Extends ZcPaging with a post list shown through ZcCommunityAdp. loaded turns each page's JSON
 * into ZcPostBean items and either replaces or extends the list. Tapping a post opens
 * ZcPostDetailActivity, and tapping the heart calls like, which flips the post's liked state and
 * count once the server agrees. loadConfig is a separate call that fetches which parts of a card
 * are shown and redraws the list.
 */
package com.quaviren.dldp.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.quaviren.dldp.adapter.ZcCommunityAdp;
import com.quaviren.dldp.controller.IServiece;
import com.quaviren.dldp.controller.ProductController;
import com.quaviren.dldp.entity.SocialConfigBean;
import com.quaviren.dldp.entity.ZcPostBean;
import com.quaviren.dldp.entity.society.SocietyLikeBean;
import com.quaviren.dldp.utils.Logs;
import com.quaviren.dldp.utils.ToastTools;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 社区动态的分页列表（视频、喜欢、社区 tab）：ZcCommunityAdp 显示，点一条进动态详情，点心形点赞或取消。
 * 一页的 err_msg 为 {list[ZcPostBean], next_page}。
 */
public class ZcPostList extends ZcPaging {
    private static final String TAG = "ZcPostList";

    private final ProductController controller;
    /**
     * The adapter is given this same list. Changes to it only show after notifyDataSetChanged or
     * updateNum.
     */
    private final List<ZcPostBean> postList = new ArrayList<>();
    private final ZcCommunityAdp postAdapter;
    /** 列表为空时显示，可为 null */
    private final View emptyView;

    public ZcPostList(final Activity activity, ProductController controller, RecyclerView recyclerView, SmartRefreshLayout refreshLayout,
                      View emptyView, boolean hasNext, String noMore, Loader loader) {
        super(activity, refreshLayout, hasNext, noMore, loader);
        this.controller = controller;
        this.emptyView = emptyView;
        postAdapter = new ZcCommunityAdp(activity, postList, activity);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(postAdapter);
        postAdapter.setOnItemClicked(new ZcCommunityAdp.onItemClicked() {
            @Override
            public void onItemClick(ZcPostBean data) {
                Intent intent = new Intent(activity, ZcPostDetailActivity.class);
                // "comment" false is passed along with the post id when the detail screen is
                // opened.
                intent.putExtra("society_id", data.getId());
                intent.putExtra("comment", false);
                activity.startActivity(intent);
            }

            @Override
            public void onLikeClick(int postion, ZcPostBean data) {
                // The position the adapter reports is not used; like changes the bean directly.
                like(data);
            }
        });
    }

    /** 社群配置：which parts of a post card are shown. */
    public void loadConfig() {
        controller.getSocietyConfig(new IServiece.IJson() {
            @Override
            public void success(JsonObject msg) {
                try {
                    SocialConfigBean config = new SocialConfigBean();
                    // The whole response object is parsed as the config's err_msg part.
                    config.setErr_msg(new Gson().fromJson(msg, SocialConfigBean.ErrMsgBean.class));
                    postAdapter.setConfig(config, "0");
                    postAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                    Logs.e(TAG, "社群配置: " + e);
                }
            }

            @Override
            public void faied(String msg) {
                Logs.e(TAG, "社群配置: " + msg);
            }
        });
    }

    /** 第 1 页换掉列表，后面的页接在后面 */
    @Override
    public void loaded(int toPage, JsonObject data) {
        // Page 1 clears the list before adding, so a refresh replaces it. Later pages add to the
        // end.
        if (toPage == 1) {
            postList.clear();
        }
        JsonElement list = data.get("list");
        // A response without a list array adds nothing. On page 1 the list is still cleared and
        // ends up empty.
        if (list != null && list.isJsonArray()) {
            List<ZcPostBean> posts = new Gson().fromJson(list, new TypeToken<List<ZcPostBean>>() {
            }.getType());
            postList.addAll(posts);
        }
        // The base class records the page number and next_page only after the posts have been
        // added.
        super.loaded(toPage, data);
        postAdapter.notifyDataSetChanged();
        if (emptyView != null) {
            emptyView.setVisibility(postList.isEmpty() ? View.VISIBLE : View.GONE);
        }
    }

    /** 点赞（flag 1），已赞的取消（flag 0），同 ZcPostDetailActivity */
    private void like(final ZcPostBean data) {
        // Any non-zero liked value counts as liked. The request then sends flag 0 to unlike, and
        // flag 1 otherwise.
        final boolean isLike = data.getLiked() != 0;
        controller.society_like(isLike ? 0 : 1, data.getId(), new IServiece.ISocietyLike() {
            @Override
            public void onSuccess(SocietyLikeBean bean) {
                int num = 0;
                try {
                    // A like_num that cannot be parsed is logged and counted as 0.
                    num = Integer.parseInt(data.getLike_num());
                } catch (Exception e) {
                    Logs.e(TAG, "点赞数: " + data.getLike_num());
                }
                data.setLiked(isLike ? 0 : 1);
                // For example, a liked post with like_num "5" becomes unliked with "4". An unliked
                // post with a bad count becomes liked with "1", and the count never goes below 0.
                data.setLike_num(String.valueOf(Math.max(0, isLike ? num - 1 : num + 1)));
                postAdapter.updateNum(data, postList);
            }

            @Override
            public void onFailure(String msg) {
                // On failure the bean keeps its old state and the server's message is shown.
                ToastTools.showShort(msg);
            }
        });
    }
}
