/*
 * Shows a selectable list in one of two modes chosen by the int extra "type": 0 loads title tags
 * and any other value loads talk topics. initData picks the mode, builds the adapter in that mode
 * and starts one network fetch. The fetch callback replaces the backing list and refreshes the
 * adapter with it. Tapping a row serializes that item to JSON, returns it to the caller through
 * setResult and closes the screen.
 */
package com.quaviren.dldp.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.quaviren.dldp.R;
import com.quaviren.dldp.activity.base.BABaseActivity;
import com.quaviren.dldp.adapter.TitleTalkAdapter;
import com.quaviren.dldp.controller.IServiece;
import com.quaviren.dldp.controller.ProductController;
import com.quaviren.dldp.entity.society.TalkListBean;
import com.quaviren.dldp.entity.society.TitleTagBean;
import com.quaviren.dldp.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class TagTalkListActivity extends BABaseActivity {

    @BindView(R.id.webview_title_text)
    TextView webviewTitleText;
    @BindView(R.id.et_search_key)
    EditText etKeyword;
    @BindView(R.id.rcv_tag_talk)
    RecyclerView recyclerView;

    private ProductController controller;
    private TitleTalkAdapter mAdapter;
    /**
     * Backing list for mode 0. Each successful tag fetch replaces it, and clicks index into it by
     * position, so it must stay the same list the adapter was last given.
     */
    private List<TitleTagBean.ListBean> listTitle = new ArrayList<>();
    private List<TalkListBean.ListBean> listTalk = new ArrayList<>();
    private String keyword = "";
    /**
     * Only the first page of 10 talk topics is requested, because page is never changed in this
     * class.
     */
    private int page = 1, pageSize = 10;


    @Override
    protected int getContentLayout() {
        return R.layout.activity_tag_talk_list;
    }

    @Override
    protected void initAction() {

    }

    @Override
    protected void initGui() {
        controller = new ProductController();
        webviewTitleText.setText("发布动态");
    }

    @Override
    protected void initData() {
        // The default of 0 gives the tag mode to a caller that omits the extra.
        int type = getIntent().getIntExtra("type", 0);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        if (type == 0) {
            //标签
            mAdapter = new TitleTalkAdapter(this, 0);
            getTagList();
        } else {
            mAdapter = new TitleTalkAdapter(this, 1);
            getTalkTag();
        }
        recyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemClick(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                // The intent is never started. It only travels back through setResult, so the
                // caller reads the extra in its result callback, where code 1100 marks a tag and
                // 1200 a talk topic.
                Intent intent = new Intent(TagTalkListActivity.this, PublishZcPostActivity.class);
                if (type == 0) {
                        TitleTagBean.ListBean item = listTitle.get(pos);
                        intent.putExtra("title", new Gson().toJson(item));
                        setResult(1100, intent);

                } else {
                        TalkListBean.ListBean item = listTalk.get(pos);
                        intent.putExtra("talk", new Gson().toJson(item));
                        setResult(1200, intent);
                }
                // Finishing right after setResult delivers the chosen item to the caller.
                finish();
            }

            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {

            }
        });

    }

    private void getTagList() {
        // The dialog is hidden in both callbacks so a failed request does not leave it on screen.
        // A failure otherwise leaves the list empty.
        showProgressDialog();
        controller.getTitleTagList("", new IServiece.IGetTitleTag() {
            @Override
            public void onSuccess(TitleTagBean bean) {
                hideProgressDialog();
                // The response list is assigned rather than copied, which keeps click positions
                // aligned with the rows passed to refreshTag.
                listTitle = bean.getList();
                mAdapter.refreshTag(listTitle, 0);
            }

            @Override
            public void onFailure(String msg) {
                hideProgressDialog();
            }
        });

    }


    private void getTalkTag() {
        showProgressDialog();
        // Sends the keyword, which is always empty here, with page 1 and size 10.
        controller.getTalkTagList(keyword, page, pageSize, new IServiece.iGetTalkTag() {
            @Override
            public void onSuccess(TalkListBean bean) {
                hideProgressDialog();
                // As with tags, the assigned list is the one refreshTalk displays, so
                // listTalk.get(pos) in the click handler matches the tapped row.
                listTalk = bean.getList();
                mAdapter.refreshTalk(listTalk, 1);
            }

            @Override
            public void onFailure(String msg) {
                hideProgressDialog();
            }
        });
    }
}
