/*
 * Shows two tabs of account records for one year-month: commission detail (currentItem 0) and
 * withdrawal records (currentItem 1). Both tabs share one RecyclerView, one SmartRefreshLayout and
 * one empty view. Each tab keeps its own page counter, has-next flag, list and adapter.
 * getAccountDetail and getCashList always update their tab's list but only touch the shared views
 * when their tab is current, and selectProfit and selectCash swap the adapter and reapply that
 * tab's state. Pull-to-refresh, load-more and the date picker all go through the two loaders.
 * Choosing a date sets time and reloads both tabs from page 1.
 */
package com.quaviren.dldp.fragment;

import android.os.Bundle;
import android.util.Log;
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
import butterknife.OnClick;
import butterknife.Unbinder;

import com.quaviren.dldp.R;
import com.quaviren.dldp.adapter.AccountCashRvAdap;
import com.quaviren.dldp.adapter.AccountDetailRvAdap;
import com.quaviren.dldp.controller.AccountController;
import com.quaviren.dldp.controller.IServiece;
import com.quaviren.dldp.datepicker.CustomDatePicker;
import com.quaviren.dldp.datepicker.DateFormatUtils;
import com.quaviren.dldp.entity.DrawlCashList;
import com.quaviren.dldp.utils.DateUtils;
import com.quaviren.dldp.utils.ToastTools;
import com.quaviren.dldp.utils.WaitingDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class MyAccountFragment extends Fragment {

    private static final String TAG = "MyAccountFragment";

    @BindView(R.id.tv_pay)
    TextView tvPay;//佣金明细
    @BindView(R.id.tv_income)
    TextView tvIncome;//提现记录
    @BindView(R.id.btn_show_picker)
    TextView btnShowPicker;//日期选择
    @BindView(R.id.rv)
    RecyclerView rvMyCashDetail;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;

    private Unbinder bind;
    private CustomDatePicker mDatePicker;//日期选择控件
    private AccountController controller;

    private WaitingDialog dialog;

    /**
     * Set in initPara to the current month and replaced by the date picker; both requests send it.
     */
    private String time;//格式 yyyy-MM

    /**
     * Page counter for the commission tab; pagee2 is the one for the withdrawal tab. Load-more
     * increments a counter before the request, and a failure rolls it back.
     */
    private int pagee = 1;
    private int pagee2 = 1;
    /**
     * Copied from the server's isNext_page and used to decide whether load-more requests another
     * page or shows the "no more" toast.
     */
    private boolean hasNextPage = true;
    private boolean has_next2=true;
    private int currentItem = 0;//0=佣金明细列表 1=提现记录列表

    private AccountDetailRvAdap adapter;//佣金明细
    private AccountCashRvAdap cashRvAdap;//提现记录

    /**
     * These are the same list instances handed to the adapters, so they are cleared and appended
     * to rather than replaced.
     */
    private List<DrawlCashList.FinancialRecordListBean> profit_list;//佣金明细 list
    private List<DrawlCashList.StoreWithdrawalListBean> cash_list;//提现记录 list
    @BindView(R.id.tv_empty)
    LinearLayout tv_empty;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_account, container, false);
        bind = ButterKnife.bind(this, view);
        // Runs before initPara; initPara sets time before initData issues the first two requests.
        initDatePicker();
        initPara();
        return view;
    }

    private void initPara() {
        controller = new AccountController();
        profit_list = new ArrayList<>();
        adapter = new AccountDetailRvAdap(getActivity(), profit_list);

        cash_list = new ArrayList<>();//提现记录
        cashRvAdap = new AccountCashRvAdap(getActivity(), cash_list, 2);//提现记录

        rvMyCashDetail.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The commission adapter is attached first because currentItem starts at 0.
        rvMyCashDetail.setAdapter(adapter);

        String currentDateFormat = DateUtils.getNowDateFormat("yyyy-MM-dd");
        // 去掉日，只保留年月
        time = currentDateFormat.substring(0, currentDateFormat.length() - 3);
        btnShowPicker.setText(time);

        //初始化
        refresh_layout.setRefreshHeader(new ClassicsHeader(getContext()));
        refresh_layout.setRefreshFooter(new ClassicsFooter(getContext()));
        initAction();
        initData();
    }
    private void initAction() {
        //下拉刷新
        refresh_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Only the current tab's page counter is reset and reloaded.
                if (currentItem == 0) {
                    pagee = 1;
                    getAccountDetail(pagee);
                } else {
                    pagee2 = 1;
                    getCashList(pagee2);
                }
            }
        });
        //上拉加载
        refresh_layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {

                if (currentItem == 0) {//所有佣金明细
                    if (hasNextPage) {
                        pagee++;
                        getAccountDetail(pagee);
                    } else {
                        ToastTools.showShort("没有更多了");
                        // No request is made in this branch, so the footer has to be finished here
                        // or its spinner would keep running.
                        refreshlayout.finishLoadMore();
                    }

                } else {//提现记录
                    if (has_next2){
                        pagee2++;
                        getCashList(pagee2);
                    }else {
                        ToastTools.showShort("没有更多了");
                        refreshlayout.finishLoadMore();
                    }
                }
            }
        });
    }

    /**
     * Loads both tabs at start so that switching tabs already has data. Only getAccountDetail
     * shows the waiting dialog.
     */
    private void initData() {
        getAccountDetail(pagee);
        getCashList(pagee2);
    }

    /**
     * Range offered by the picker, from a fixed start date to the moment this fragment was
     * created; endTimestamp is not updated later.
     */
    long beginTimestamp = DateFormatUtils.str2Long("2000-01-01", false);
    long endTimestamp = System.currentTimeMillis();
    private void initDatePicker() {
        mDatePicker = new CustomDatePicker(getActivity(), new CustomDatePicker.Callback() {
            @Override
            public void onTimeSelected(long timestamp) {
                Log.e(TAG, "选择时间-----: " + DateFormatUtils.long2Str(endTimestamp, false));
                String selectDate = DateFormatUtils.long2Str(timestamp, false);
                // Takes the first and second dash-separated parts of the formatted date as year
                // and month.
                String selectYear = selectDate.split("-")[0];
                String selectMonth = selectDate.split("-")[1];

                time = selectYear + "-" + selectMonth;
                btnShowPicker.setText(time);
                // Both tabs are reloaded for the new month.
                pagee = 1;
                pagee2 = 1;
                getAccountDetail(1);
                getCashList(1);
            }
        }, beginTimestamp, endTimestamp);
        // 不允许点击屏幕或物理返回键关闭
        mDatePicker.setCancelable(false);
        // 不显示时和分
        mDatePicker.setCanShowPreciseTime(false);
        // 不显示天
        mDatePicker.setShowPreciseDay(false);
        // 不允许循环滚动
        mDatePicker.setScrollLoop(false);
        // 不允许滚动动画
        mDatePicker.setCanShowAnim(false);
    }


    /**
     * 佣金明细信息
     */
    private void getAccountDetail(int page) {
        showProgressDialog();
        // The literal "3" is passed through to the controller unchanged.
        controller.getAccountDetail(page, time, "3", new IServiece.IDrawlCash() {
            @Override
            public void onSuccess(DrawlCashList detail) {
                hideProgressDialog();
                // refresh_layout is null once unbind has run, so a late response stops here after
                // closing the dialog.
                if (refresh_layout == null) {
                    return;
                }

                // Page 1 clears the list so a refresh or date change replaces the old rows; later
                // pages append.
                if (page == 1) {
                    profit_list.clear();
                    refresh_layout.finishRefresh();
                } else {
                    refresh_layout.finishLoadMore();
                }
                if (detail != null) {
                    //待入账
                    tvPay.setText("佣金明细￥" + detail.getPending_entry());
                    // Both header totals come from this response, so they update even while the
                    // withdrawal tab is shown.
                    tvIncome.setText("提现记录￥" + detail.getExpend_money());

                    // Left unchanged when the response is null.
                    hasNextPage = detail.isNext_page();
                    if (detail.getFinancial_record_list() != null && detail.getFinancial_record_list().size() > 0) {
                        profit_list.addAll(detail.getFinancial_record_list());
                    }
                }
                // When the other tab is shown, the list is still updated, and selectProfit
                // displays it later.
                if (currentItem == 0) {
                    adapter.setList(profit_list);
                    refresh_layout.setEnableLoadMore(hasNextPage);

                    // An empty list hides the refresh layout and shows the empty view instead.
                    tv_empty.setVisibility(profit_list.size() == 0 ? View.VISIBLE : View.GONE);
                    refresh_layout.setVisibility(profit_list.size() == 0 ? View.GONE : View.VISIBLE);
                }
            }

            @Override
            public void onFailure(String errmsg) {
                hideProgressDialog();
                ToastTools.showShort(errmsg);
                if (refresh_layout == null) {
                    return;
                }
                if (page == 1) {
                    refresh_layout.finishRefresh();
                } else {
                    // Undoes the increment done by load-more. If page 3 fails, pagee goes back to
                    // 2, so the next load-more asks for 3 again.
                    pagee = page - 1;
                    refresh_layout.finishLoadMore();
                }
            }
        });
    }

    /**
     * 提现记录
     */
    private void getCashList(int page) {
        // Unlike getAccountDetail, this request shows no waiting dialog.
        controller.getDrawlCashDetail(page, time, new IServiece.IDrawlCash() {
            @Override
            public void onSuccess(DrawlCashList data) {
                if (refresh_layout == null) {
                    return;
                }
                if (page == 1) {
                    cash_list.clear();
                    refresh_layout.finishRefresh();
                } else {
                    refresh_layout.finishLoadMore();
                }
                if (data != null) {
                    if (data.getStore_withdrawal_list() != null && data.getStore_withdrawal_list().size() > 0) {
                        cash_list.addAll(data.getStore_withdrawal_list());
                    }
                    has_next2 = data.isNext_page();
                }
                // The same current-tab rule as getAccountDetail applies: shared views are only
                // updated while the withdrawal tab is shown.
                if (currentItem == 1) {
                    cashRvAdap.setList(cash_list);
                    refresh_layout.setEnableLoadMore(has_next2);

                    tv_empty.setVisibility(cash_list.size() == 0 ? View.VISIBLE : View.GONE);
                    refresh_layout.setVisibility(cash_list.size() == 0 ? View.GONE : View.VISIBLE);
                }
            }

            @Override
            public void onFailure(String errmsg) {
                ToastTools.showShort(errmsg);
                if (refresh_layout == null) {
                    return;
                }
                if (page == 1) {
                    refresh_layout.finishRefresh();
                } else {
                    // Rolls back the load-more increment of pagee2, in the same way as for the
                    // commission tab.
                    pagee2 = page - 1;
                    refresh_layout.finishLoadMore();
                }
            }
        });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        bind.unbind();
    }

    public void showProgressDialog() {
        if (dialog == null) {
            dialog = new WaitingDialog(getContext(), R.style.WaitingDialogStyle);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(true);
        }
        dialog.show();
    }

    public void hideProgressDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @OnClick({R.id.tv_pay, R.id.tv_income, R.id.btn_show_picker})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_pay://佣金明细
                selectProfit();
                break;
            case R.id.tv_income://提现记录
                selectCash();
                break;
            case R.id.btn_show_picker://日期
                // The picker always opens at endTimestamp, not at the month currently selected.
                mDatePicker.show(DateFormatUtils.long2Str(endTimestamp, false));
                break;
        }
    }

    /**
     * Because both tabs share the refresh layout and the empty view, switching has to reapply this
     * tab's load-more flag and empty state, not just swap the adapter.
     */
    private void selectProfit() {
        currentItem = 0;
        tvPay.setBackgroundColor(getResources().getColor(R.color.white));
        tvIncome.setBackgroundColor(getResources().getColor(R.color.transparent));

        rvMyCashDetail.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        refresh_layout.setEnableLoadMore(hasNextPage);

        tv_empty.setVisibility(profit_list.size() == 0 ? View.VISIBLE : View.GONE);
        refresh_layout.setVisibility(profit_list.size() == 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * Mirror of selectProfit for the withdrawal tab, using cash_list and has_next2.
     */
    private void selectCash() {
        currentItem = 1;
        tvPay.setBackgroundColor(getResources().getColor(R.color.transparent));
        tvIncome.setBackgroundColor(getResources().getColor(R.color.white));

        rvMyCashDetail.setAdapter(cashRvAdap);
        cashRvAdap.notifyDataSetChanged();
        refresh_layout.setEnableLoadMore(has_next2);

        tv_empty.setVisibility(cash_list.size() == 0 ? View.VISIBLE : View.GONE);
        refresh_layout.setVisibility(cash_list.size() == 0 ? View.GONE : View.VISIBLE);
    }
}
