/*
 * Shows the unaccounted records as a paged list with pull-to-refresh and load-more. initPara
 * builds an empty backing list shared with the adapter, wires the refresh listeners and requests
 * page 1. Every reply goes through getAccountDetail, whose page argument decides whether the list
 * is replaced or appended. The page field tracks the last page requested. hasNextPage comes from
 * the latest non-empty reply and decides whether load-more sends a request or only shows a toast;
 * callbacks check bound fields for null because replies can outlive the view.
 */
package com.quaviren.dldp.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.quaviren.dldp.R;
import com.quaviren.dldp.adapter.AccountDetailRvAdap;
import com.quaviren.dldp.controller.AccountController;
import com.quaviren.dldp.controller.IServiece;
import com.quaviren.dldp.entity.DrawlCashList;
import com.quaviren.dldp.utils.SizeUtil;
import com.quaviren.dldp.utils.ToastTools;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class MyAccountUnaccountedFragment extends Fragment {
    @BindView(R.id.tv_unaccounted_num)
    TextView tvUnaccountedNum;
    @BindView(R.id.rv)
    RecyclerView rvUnaccounted;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;
    @BindView(R.id.tv_empty)
    LinearLayout tv_empty;
    @BindView(R.id.ll_bg)
    LinearLayout ll_bg;
    private AccountController controller;
    private List<DrawlCashList.FinancialRecordListBean> unaccountedList;
    private AccountDetailRvAdap adapter;
    private Unbinder unbinder;
    /**
     * Starts at 1 to match the first request. Refresh sets it back to 1, and load-more increments
     * it before sending the request.
     */
    private int page=1;
    private boolean hasNextPage=true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_my_unaccounted, container, false);
        unbinder = ButterKnife.bind(this, v);
        initPara();
        return v;
    }

    private void initPara() {
        ll_bg.setBackground(SizeUtil.getRoundDrawable(8,ll_bg,new int[]{20,20,20,20}));
        controller=new AccountController();
        unaccountedList=new ArrayList<>();
        // The adapter gets the same list object that replies later clear and fill, and setList
        // hands it over again after each change.
        adapter=new AccountDetailRvAdap(getActivity(),unaccountedList);
        rvUnaccounted.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvUnaccounted.setAdapter(adapter);
        refresh_layout.setRefreshHeader(new ClassicsHeader(getContext()));
        refresh_layout.setRefreshFooter(new ClassicsFooter(getContext()));
        initAction();
        // The first load uses page 1, so its reply clears the list and ends the refresh animation
        // even though no refresh gesture started it.
        getAccountDetail(1);
    }

    private void initAction(){
        refresh_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page=1;
               getAccountDetail(page);
            }
        });

        refresh_layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if(hasNextPage){
                    // page moves forward before the response arrives and moves back if the
                    // request fails.
                    getAccountDetail(++page);
                }else{
                    ToastTools.showShort("没有更多了");
                    refreshLayout.finishLoadMore();
                }
            }
        });
    }

    private void getAccountDetail(final int page){
        controller.getAccountDetail(page,"","1",new IServiece.IDrawlCash(){

            @Override
            public void onSuccess(DrawlCashList obj) {
                if(refresh_layout==null){
                    return;
                }
                // The page parameter, not the field, selects the branch. Page 1 starts a fresh
                // list and ends the refresh; any higher page ends the load-more animation and
                // keeps the existing rows.
                if(page==1){
                    unaccountedList.clear();
                    refresh_layout.finishRefresh();
                }else{
                    refresh_layout.finishLoadMore();
                }
                // An empty or missing record list leaves hasNextPage and the count label
                // unchanged, so the earlier values still decide whether load-more is enabled.
                if(obj!=null&&obj.getFinancial_record_list()!=null&&obj.getFinancial_record_list().size()>0){
                    hasNextPage=obj.isNext_page();
                    tvUnaccountedNum.setText(obj.getUnbalance());
                    unaccountedList.addAll(obj.getFinancial_record_list());
                }
                refresh_layout.setEnableLoadMore(hasNextPage);
                adapter.setList(unaccountedList);
                // The empty placeholder shows only when no rows remain after this reply, for
                // example after a refresh whose first page comes back empty.
                tv_empty.setVisibility(unaccountedList.size()==0?View.VISIBLE:View.GONE);
            }

            @Override
            public void onFailure(String msg) {
                ToastTools.showShort(msg);
                // Rolls back only if no newer request has moved the field in the meantime. With
                // the field at 3 after load-more asked for page 3, a failure returns it to 2; if a
                // refresh has since reset it to 1, the failed reply leaves it at 1.
                if(page>1&&MyAccountUnaccountedFragment.this.page==page){
                    MyAccountUnaccountedFragment.this.page--;
                }
                // A null tvUnaccountedNum means the view was unbound, so the refresh layout is not
                // touched.
                if(tvUnaccountedNum!=null){
                    tvUnaccountedNum.setVisibility(View.VISIBLE);
                    if(page==1){
                        refresh_layout.finishRefresh();
                    }else{
                        refresh_layout.finishLoadMore();
                    }
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
