/*
 * Shows the user's favourited products in a three-column grid, with data fetched page by page from
 * PublicController. Pull-to-refresh restarts at page 1 and load-more appends the next page. mDatas
 * is the list handed to CollectAdapter, so each fetch changes it in place and then notifies the
 * adapter. When the activity is started with the isSelect extra set to true, taps toggle items
 * into mDatas_sel and a counter shows how many are chosen. The add button then returns that
 * selection to the caller in the result intent.
 */
package com.quaviren.dldp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.quaviren.dldp.R;
import com.quaviren.dldp.activity.base.BABaseActivity;
import com.quaviren.dldp.adapter.CollectAdapter;
import com.quaviren.dldp.bean.CollectBean;
import com.quaviren.dldp.constants.Constant;
import com.quaviren.dldp.controller.IServiece;
import com.quaviren.dldp.controller.PublicController;
import com.quaviren.dldp.utils.DrawableTintUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CollectActivity extends BABaseActivity implements OnRefreshListener, OnLoadMoreListener{
    /**
     * Passed to setResult as the result code, not as a request code, so the caller must compare
     * against it in onActivityResult.
     */
    public static int CODE = 777;
    /**
     * Used as the key twice: once for the Bundle stored in the result intent, and again for the
     * selected list inside that Bundle.
     */
    public static String DATA_TAG = "CollectActivity";
    /**
     * Number of the page to request; it starts at 1 and is reset to 1 on every refresh.
     */
    private int page = 1;

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;

    @BindView(R.id.tv_num_collect)
    TextView tv_num_collect;

    @BindView(R.id.tv_add_collect)
    TextView tv_add_collect;

    @BindView(R.id.cl_add)
    ConstraintLayout cl_add;

    /**
     * Last server answer on whether another page exists; it decides whether load-more stays
     * enabled.
     */
    private boolean next_page;

    /**
     * Read from the intent in initGui; it must be set before initRev builds the adapter, because
     * the adapter receives it at construction.
     */
    private boolean isSelect;

    private CollectAdapter collectAdapter;
    /**
     * The adapter is given this same list, so it is cleared and appended in place rather than
     * reassigned, followed each time by notifyDataSetChanged.
     */
    private List<CollectBean.ProductListBean> mDatas = new ArrayList<>();

    /**
     * Products the user has ticked, in tap order; contains and remove match entries through the
     * beans' equals.
     */
    private List<CollectBean.ProductListBean> mDatas_sel = new ArrayList<>();


    private PublicController controller;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_collect;
    }

    @Override
    protected void initGui() {

        isSelect = getIntent().getBooleanExtra("isSelect", false);
        // Only selection mode shows the bottom bar with the counter and the add button.
        if(isSelect) {
            cl_add.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initAction() {
        webview_title_text.setText(getString(R.string.personal_center_wodeshoucang));
        initRev();
        initRefresh();
        // Initial counter text; offsets 4 to 5 cover the single character '0', the first character
        // after the prefix '已选择 '.
        SpannableStringBuilder spanBuild = new SpannableStringBuilder("已选择 0 个宝贝");
        spanBuild.setSpan(new ForegroundColorSpan(Constant.getMaincolor()), 4, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_num_collect.setText(spanBuild);

        tv_add_collect.setBackground(DrawableTintUtil.tintDrawable(getResources().getDrawable(R.drawable.circle30_bg_yes), Constant.getMaincolor()));

    }
    private void initRefresh() {
        smartrefreshlayout.setRefreshHeader(new ClassicsHeader(this));
        smartrefreshlayout.setRefreshFooter(new ClassicsFooter(this));
        smartrefreshlayout.setOnRefreshListener(this);
        smartrefreshlayout.setOnLoadMoreListener(this);
    }

    private void initRev() {
        recyclerview.setLayoutManager(new GridLayoutManager(this,3));
        collectAdapter = new CollectAdapter(R.layout.item_collect, mDatas, isSelect);
        recyclerview.setAdapter(collectAdapter);
        collectAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                CollectBean.ProductListBean productListBean = mDatas.get(position);
                // Toggle: a bean not yet selected becomes checked, and one already selected
                // becomes unchecked.
                boolean checked = !mDatas_sel.contains(productListBean);
                CheckBox checkBox = (CheckBox) adapter.getViewByPosition(position, R.id.checkbox);
                checkBox.setChecked(checked);
                if(checked) {
                    mDatas_sel.add(productListBean);
                }else{
                    mDatas_sel.remove(productListBean);
                }
                String selectedText = "已选择 " + mDatas_sel.size() +" 个宝贝";
                SpannableStringBuilder spanBuild = new SpannableStringBuilder(selectedText);
                // The count is coloured by finding its digits in the text. With 12 items the text
                // is '已选择 12 个宝贝', indexOf gives 4 and the span ends at 4 + 2 = 6. The prefix
                // holds no digits, so the first match is always the count.
                spanBuild.setSpan(new ForegroundColorSpan(Constant.getMaincolor()),
                        selectedText.indexOf(mDatas_sel.size()+""),
                        selectedText.indexOf(mDatas_sel.size()+"")+(mDatas_sel.size()+"").length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tv_num_collect.setText(spanBuild);
            }
        });
    }

    @Override
    protected void initData() {

        controller = new PublicController();
        // Starts the refresh animation, which calls onRefresh and so performs the first fetch;
        // controller must already exist at this point.
        smartrefreshlayout.autoRefresh();
    }

    private void getCollectInfo() {
        controller.getCollect(page, new IServiece.ICollcet() {
            @Override
            public void onFailure() {
                // Undoes the increment made in onLoadMore so the next load-more asks for the same
                // page again; for example, a failed page 3 leaves page at 2. Page 1 is never
                // lowered.
                if(page > 1) {
                    page = page - 1;
                }
                // Both indicators are ended because the failed request may have come from either a
                // refresh or a load-more.
                smartrefreshlayout.finishRefresh();
                smartrefreshlayout.finishLoadMore();
            }

            @Override
            public void onSuccess(CollectBean collectBean) {
                // An exception while reading the response, such as a missing product list, is
                // printed instead of crashing the screen, and the finally block still closes both
                // indicators.
                try{
                    next_page = collectBean.isNext_page();
                    // Load-more stays enabled only while the server reports a further page.
                    if(next_page) {
                        smartrefreshlayout.setEnableLoadMore(true);
                    }else{
                        smartrefreshlayout.setEnableLoadMore(false);
                    }

                    // Items are appended. After a refresh, which emptied the list, this leaves
                    // page 1 alone; after a load-more it extends the grid.
                    for (CollectBean.ProductListBean bean : collectBean.getProduct_list()) {
                        mDatas.add(bean);
                    }
                    collectAdapter.notifyDataSetChanged();

                }catch (Exception er) {
                    er.printStackTrace();
                }finally {
                    smartrefreshlayout.finishRefresh();
                    smartrefreshlayout.finishLoadMore();
                }
            }
        });
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Refresh restarts from page 1 and empties the grid before fetching, so stale items
        // disappear even if the request then fails.
        page = 1;
        mDatas.clear();
        collectAdapter.notifyDataSetChanged();
        getCollectInfo();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page is advanced before fetching; onFailure steps it back if the request fails.
        page = page +1;
        getCollectInfo();
    }

    @OnClick({R.id.tv_add_collect})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.tv_add_collect:
                Bundle mbundle = new Bundle();
                // ArrayList is Serializable, which lets the selection travel in the Bundle. The
                // caller reads the Bundle under DATA_TAG and then the list under the same key.
                mbundle.putSerializable(DATA_TAG, (Serializable) mDatas_sel);
                Intent intent = new Intent();
                intent.putExtra(DATA_TAG,mbundle);
                setResult(CODE,intent);
                finish();
                break;
        }
    }

}
