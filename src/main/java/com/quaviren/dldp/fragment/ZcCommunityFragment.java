/*
 * Builds the community page from a tag row, a four-column tag grid, a keyword box and a post list
 * run by ZcPostList. The row and the grid are both built over the same tagList, and the fixed 推荐
 * entry always stays at the front of that list. Each filter change reloads page 1 through
 * getPostList: a tag tap, a keyboard search, or a return from publishing. getPostList reads the
 * current keyword and tagId at call time, so the two filters always combine. Paging requests from
 * postList reach the same method through its Loader. Tags are requested once, when the view is
 * created.
 */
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
import com.google.gson.JsonObject;
import com.quaviren.dldp.R;
import com.quaviren.dldp.activity.PublishZcPostActivity;
import com.quaviren.dldp.activity.ZcPaging;
import com.quaviren.dldp.activity.ZcPostList;
import com.quaviren.dldp.constants.Constant;
import com.quaviren.dldp.controller.IServiece;
import com.quaviren.dldp.controller.ProductController;
import com.quaviren.dldp.entity.society.TitleTagBean;
import com.quaviren.dldp.fragment.base.BaseFragment2;
import com.quaviren.dldp.utils.Logs;
import com.quaviren.dldp.utils.ToastTools;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 社区 tab ("/pages/SHOPKEEPER/pages/shop/index"): the community posts of the store, filtered by
 * tag and keyword, with pull-to-refresh and load-more. A post opens ZcPostDetailActivity, the heart
 * likes it, the publish button opens PublishZcPostActivity.
 */
public class ZcCommunityFragment extends BaseFragment2 {
    private static final String TAG = "ZcCommunityFragment";
    /**
     * Request code that lets onActivityResult recognise the return from PublishZcPostActivity.
     */
    private static final int REQUEST_PUBLISH = 1300;
    /**
     * Number of posts requested per page from getSocietyList.
     */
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
    private ZcPostList postList;
    /**
     * Current tag filter. An empty value means 推荐, that is, no tag. While it is empty, getTags
     * never marks a server tag as chosen.
     */
    private String tagId = "";

    @Override
    public int getMianLayout() {
        return R.layout.fragment_zc_community;
    }

    @Override
    public void initView() {
        webviewTitleText.setText("社区");
        controller = new ProductController();

        // The local 推荐 entry has an empty id, so choosing it sets tagId back to "". It starts
        // chosen to match the initial empty tagId.
        TitleTagBean.ListBean recommend = new TitleTagBean.ListBean();
        recommend.setTitleid("");
        recommend.setTagtitle("推荐");
        recommend.setChoise(true);
        tagList = new ArrayList<>();
        tagList.add(recommend);
        // tagList must already exist here, because each adapter is constructed over it.
        tabAdapter = newTagAdapter();
        tagAllAdapter = newTagAdapter();
        rcvTab.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        rcvTab.setAdapter(tabAdapter);
        rcvTagAll.setLayoutManager(new GridLayoutManager(getContext(), 4));
        rcvTagAll.setAdapter(tagAllAdapter);
        // The full grid starts hidden. tv_zc_tag_all toggles it, and any tag choice hides it
        // again.
        rcvTagAll.setVisibility(View.GONE);

        // postList asks for pages through this Loader, and each request goes to getPostList with
        // the page number it wants.
        postList = new ZcPostList(getActivity(), controller, rcvList, refreshLayout, null, true, "没有更多了", new ZcPaging.Loader() {
            @Override
            public void load(int toPage) {
                getPostList(toPage);
            }
        });

        etKeyword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard search action reloads from page 1. Other actions return false,
                // so their default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    getPostList(1);
                    return true;
                }
                return false;
            }
        });

        // postList is configured before the first page is requested.
        postList.loadConfig();
        getTags();
        getPostList(1);
    }

    /** One tag cell; the chosen tag shows in the main colour. */
    private BaseQuickAdapter<TitleTagBean.ListBean, BaseViewHolder> newTagAdapter() {
        BaseQuickAdapter<TitleTagBean.ListBean, BaseViewHolder> adapter = new BaseQuickAdapter<TitleTagBean.ListBean, BaseViewHolder>(R.layout.fragment_zc_community_tag, tagList) {
            @Override
            protected void convert(BaseViewHolder holder, TitleTagBean.ListBean item) {
                holder.setText(android.R.id.text1, item.getTagtitle());
                // Unchosen tags use 0xFF333333, an opaque dark grey.
                holder.setTextColor(android.R.id.text1, item.isChoise() ? Constant.getMaincolor() : 0xFF333333);
            }
        };
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> a, View view, int position) {
                // Clicks from both the row and the grid arrive here, and the position indexes
                // tagList directly.
                selectTag(position);
            }
        });
        return adapter;
    }

    /**
     * Leaves exactly one entry chosen. For example, with tagList [推荐, A, B] and a tap at 2, 推荐 and
     * A are cleared and B is chosen. tagId becomes B's id, both views redraw, the row scrolls to
     * B, the grid closes and page 1 reloads with the current keyword.
     */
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
                // Each tap flips the grid between shown and gone.
                rcvTagAll.setVisibility(rcvTagAll.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
            case R.id.iv_publish_recommend:
                // Publishing needs a non-empty login ticket. Without one, the user is sent to
                // login and the publish screen is not started.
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
            // Any result code triggers the reload, including a cancelled publish. The null check
            // keeps the list from being touched after the view is gone.
            getPostList(1);
        }
    }

    private void getTags() {
        controller.getTitleTagList("", new IServiece.IGetTitleTag() {
            @Override
            public void onSuccess(TitleTagBean bean) {
                // A missing body or list leaves the current tags unchanged.
                if (bean == null || bean.getList() == null) {
                    return;
                }
                // keep "推荐" in front
                while (tagList.size() > 1) {
                    // Removing from the end trims the list down to the 推荐 entry. For example, a
                    // list of 5 loses the entries at 4, 3, 2 and 1.
                    tagList.remove(tagList.size() - 1);
                }
                for (TitleTagBean.ListBean tag : bean.getList()) {
                    // A server tag is marked chosen only when it matches a non-empty tagId, so
                    // while 推荐 is selected no server tag is highlighted.
                    tag.setChoise(tag.getTitleid() != null && tag.getTitleid().equals(tagId) && !tagId.equals(""));
                    tagList.add(tag);
                }
                tabAdapter.notifyDataSetChanged();
                tagAllAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(String msg) {
                // The tag row keeps what it had, which at start is 推荐 alone.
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
        // The keyword is trimmed and a null tagId is sent as "", so both filters go with every
        // page request.
        controller.getSocietyList(toPage, PAGE_SIZE, etKeyword.getText().toString().trim(), tagId == null ? "" : tagId, new IServiece.IJson() {
            @Override
            public void success(JsonObject data) {
                // finish is called on the success path and the failure path alike. After the data
                // is handed over, load-more stays enabled only while postList reports a next page.
                postList.finish();
                postList.loaded(toPage, data);
                refreshLayout.setEnableLoadMore(postList.hasNext());
            }

            @Override
            public void faied(String msg) {
                postList.finish();
                // The failure message from the request is shown to the user as a short toast.
                ToastTools.showShort(msg);
            }
        });
    }
}
