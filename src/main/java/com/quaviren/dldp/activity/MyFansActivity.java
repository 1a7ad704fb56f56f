/*
 * Shows the current store's fans in a paged list with today, month and total counts above it. The
 * list can be sorted, searched, switched between two user types, pulled to refresh and extended by
 * loading more. initGui creates the controller, the shared fansList and the adapter over that same
 * list, so it must run before initData starts the first load. Each query change resets page to 1
 * and calls getMyFans, which sends the query to UserController. Its callback replaces fansList for
 * page 1 or appends later pages, then updates the counters and hasNextPage.
 */
package com.quaviren.dldp.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quaviren.dldp.R;
import com.quaviren.dldp.activity.base.BABaseActivity;
import com.quaviren.dldp.adapter.MyfansRvAdap;
import com.quaviren.dldp.constants.Constant;
import com.quaviren.dldp.controller.IServiece;
import com.quaviren.dldp.controller.UserController;
import com.quaviren.dldp.entity.Myfans;
import com.quaviren.dldp.utils.ToastTools;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class MyFansActivity extends BABaseActivity {


    @BindView(R.id.tv_bar_title)
    TextView tvBarTitle;
    @BindView(R.id.rl_action_bar)
    RelativeLayout rlActionBar;
    @BindView(R.id.et_search_fans)
    EditText etSearch;
    @BindView(R.id.btn_search)
    TextView btnSearch;
    @BindView(R.id.tv_btn_1)
    TextView tvBtn1;
    @BindView(R.id.v_1)
    View v1;
    @BindView(R.id.tv_btn_2)
    TextView tvBtn2;
    @BindView(R.id.v_2)
    View v2;
    @BindView(R.id.btn_reigister_time)
    TextView btnReigisterTime;
    @BindView(R.id.btn_grow_up)
    TextView btnGrowUp;
    @BindView(R.id.tv_fans_today)
    TextView tvFansToday;
    @BindView(R.id.tv_fans_month)
    TextView tvFansMonth;
    @BindView(R.id.tv_fans_all)
    TextView tvFansAll;
    @BindView(R.id.ll_fans_show)
    LinearLayout llFansShow;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;
    @BindView(R.id.rv)
    RecyclerView rvFans;
    @BindView(R.id.tv_fan1)
    TextView tvFan1;
    @BindView(R.id.tv_fan2)
    TextView tvFan2;
    @BindView(R.id.tv_fan3)
    TextView tvFan3;
    private UserController controller;
    /**
     * Page most recently requested: reset to 1 on each query change or pull-down, raised by
     * load-more and lowered when that later page fails; callbacks compare their own page with it
     * to drop replies meant for an older list.
     */
    private int page = 1;
    private List<Myfans.FansListBean> fansList;
    private MyfansRvAdap adap;
    private boolean hasNextPage = false;
    private String user_type = "";
    /**
     * User type sent with each request, 1 for the first tab and 2 for the second; starts at 1 to
     * match the first tab.
     */
    private int userType=1;
    /**
     * Sort string sent with each request; it starts as the registration-time order so it matches
     * the button highlighted in initGui.
     */
    private String sort="add_time asc";
    private String sort_time1="add_time asc";
    private String sort_time2="add_time desc";
    private String sort_grow1="pullulate asc";
    private String sort_grow2="pullulate desc";

    private String keyword="";
    @Override
    protected void initGui()
    {
        ButterKnife.bind(this);

        tvBarTitle.setText("我的粉丝");
        btnReigisterTime.setTextColor(Constant.getMaincolor());
        btnGrowUp.setTextColor(getResources().getColor(R.color.tab_top_text_1));
        // The same condition decides both whether the counters panel is shown and which label word
        // the second tab and its captions use.
        llFansShow.setVisibility(Constant.is_gift==1||Constant.storeType==2 ? View.VISIBLE:View.GONE);
        user_type = Constant.is_gift==1||Constant.storeType==2 ?"会员":"VIP";
        tvBtn2.setText(user_type);
        v1.setBackgroundColor(Constant.getMaincolor());
        v2.setBackgroundColor(Constant.getMaincolor());
        tvEmpty.setTextColor(Constant.getMaincolor());
        rlActionBar.setBackgroundColor(Constant.getMaincolor());

        controller = new UserController();
        fansList = new ArrayList<>();
        // The adapter gets the very list object that getMyFans later clears and appends to; the
        // cast holds because fansList is created as an ArrayList just above.
        adap = new MyfansRvAdap(this,(ArrayList<Myfans.FansListBean>) fansList);
        rvFans.setLayoutManager(new LinearLayoutManager(this));
        rvFans.setAdapter(adap);
    }

    @Override
    protected int getContentLayout()
    {
        return R.layout.activity_my_fans;
    }

    @Override
    protected void initAction()
    {
        refresh_layout.setOnRefreshListener(new OnRefreshListener()
        {
            @Override
            public void onRefresh(RefreshLayout refreshlayout)
            {
                page=1;
                getMyFans(page);
            }
        });
        refresh_layout.setOnLoadMoreListener(new OnLoadMoreListener()
        {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout)
            {
                // hasNextPage starts false, so a load-more before the first reply only shows the
                // toast and closes the footer.
                if(hasNextPage)
                {
                    page++;
                    getMyFans(page);
                }
                else
                {
                    ToastTools.showShort("没有更多了");
                    // No request is sent on this path, so the footer spinner has to be closed
                    // here.
                    refreshlayout.finishLoadMore();
                }
            }
        });


        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only recolors the search button: main color while the box holds non-blank text,
                // grey otherwise; typing sends no request.
                if(s.toString().trim().length()>0){

                    btnSearch.setTextColor(Constant.getMaincolor());
                }else{

                    btnSearch.setTextColor(getResources().getColor(R.color.tab_top_text_1));

                }
            }
        });

    }


    @Override
    protected void initData()
    {
        // The first load uses the field defaults: type 1, registration-time order, page 1, and the
        // search box as it stands (empty at start).
        getMyFans(1);
    }

    /**
     * Each branch that changes the query sets page to 1 before fetching, so the reply replaces the
     * list and a later page still in flight is dropped.
     */
    @OnClick({R.id.btn_bar_back, R.id.btn_delete,R.id.btn_reigister_time, R.id.btn_grow_up, R.id.btn_search, R.id.tv_btn_1, R.id.tv_btn_2})
    public void onViewClicked(View view)
    {
        switch (view.getId()) {
            case R.id.btn_bar_back:
                finish();
                break;
            case R.id.btn_delete:   //删除搜索关键字
                // Clearing the box does not reload; the next request of any kind sends an empty
                // search key.
                etSearch.setText("");
                break;
            case R.id.btn_reigister_time:   //注册时间
                btnReigisterTime.setTextColor(Constant.getMaincolor());
                btnGrowUp.setTextColor(getResources().getColor(R.color.tab_top_text_1));
                // Both sort buttons always pick the ascending string, so a second tap on the same
                // button repeats the same query.
                sort = sort_time1;
                page=1;
                getMyFans(page);
                break;
            case R.id.btn_grow_up:  //成长值
                btnReigisterTime.setTextColor(getResources().getColor(R.color.tab_top_text_1));
                btnGrowUp.setTextColor(Constant.getMaincolor());
                sort = sort_grow1;
                page=1;
                getMyFans(page);
                break;
            case R.id.btn_search:
                // A blank box is ignored here, but the key is never stored: refresh, load-more,
                // sort and tab changes all send whatever the box holds at that moment.
                if (TextUtils.isEmpty(etSearch.getText().toString().trim())) return;
                page=1;
                getMyFans(page);
                break;
            case R.id.tv_btn_1: //普通用户
                v1.setVisibility(View.VISIBLE);
                v2.setVisibility(View.GONE);
                tvFan1.setText("今日新增粉丝");
                tvFan2.setText("本月新增粉丝");
                tvFan3.setText("累计粉丝");
                userType=1;
                page=1;
                getMyFans(page);
                break;
            case R.id.tv_btn_2: //VIP用户
                v1.setVisibility(View.GONE);
                v2.setVisibility(View.VISIBLE);
                tvFan1.setText("今日新增"+user_type);
                tvFan2.setText("本月新增"+user_type);
                tvFan3.setText("累计"+user_type);
                userType=2;
                page=1;
                getMyFans(page);
                break;
        }
    }

    private void getMyFans(final int pageIndex){
        String searchKey = etSearch.getText().toString().trim();

        // The dialog is shown for every request, including pull-down and load-more, and both
        // callbacks hide it first.
        showProgressDialog();
        controller.getMyFans(Constant.StoreId, userType, searchKey, sort, pageIndex, new IServiece.IGetfans() {
            @Override
            public void onSuccess(Myfans myfans) {
                hideProgressDialog();
                // A later page asked for before page was reset to 1 belongs to the old list: only
                // its load-more spinner is finished.
                if(pageIndex!=page)
                {
                    refresh_layout.finishLoadMore();
                    return;
                }
                // Page 1 replaces the list only when a reply body arrived; a null reply keeps the
                // old rows but still closes the refresh spinner.
                if(pageIndex==1)
                {
                    if(myfans != null) fansList.clear();
                    refresh_layout.finishRefresh();
                }
                else
                {
                    refresh_layout.finishLoadMore();
                }

                if(myfans != null){
                    tvFansToday.setText(myfans.getToday_num()!= null ? myfans.getToday_num() : "0");
                    tvFansMonth.setText(myfans.getMonth_num()!= null ? myfans.getMonth_num() : "0");
                    tvFansAll.setText(myfans.getCount()!= null ? myfans.getCount() : "0");

                    // Overwritten on each non-null reply; load-more is switched off once the
                    // server reports no further page.
                    hasNextPage = myfans.isNext_page();
                    if(myfans.getFans_list()!=null && myfans.getFans_list().size()>0)
                    {
                        fansList.addAll(myfans.getFans_list());
                    }

                    refresh_layout.setEnableLoadMore(hasNextPage);
                    // For example, page 1 of a search with no matches leaves size 0 and shows the
                    // empty text; an empty later page keeps earlier rows, so it stays hidden.
                    tvEmpty.setVisibility(fansList.size()==0 ? View.VISIBLE:View.GONE);
                    adap.setList(fansList);
                }

            }

            @Override
            public void onFailure(String msg) {
                // The dialog and spinner are finished and the server message shown. The list and
                // counters keep their current contents.
                hideProgressDialog();
                if(pageIndex==1)
                {
                    refresh_layout.finishRefresh();
                }
                else
                {
                    refresh_layout.finishLoadMore();
                    // Only a failure of the still-current page steps back: page 2 fails, page
                    // becomes 1, and the next load-more asks for page 2 again; if a query change
                    // already reset page, it is left alone.
                    if(page==pageIndex) page--;
                }
                ToastTools.showShort(msg);
            }
        });
    }

    private void loadMore() {

    }


}
