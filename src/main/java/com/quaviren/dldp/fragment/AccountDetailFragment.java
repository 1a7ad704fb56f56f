/*
 * Shows a paged account-detail list in a RecyclerView inside a SmartRefreshLayout, loading rows
 * through LiveController.getAccountDetail. initView builds the adapter over a shared list and
 * wires pull-to-refresh (restart at page 1) and load-more (next page while the last response
 * reported another one). It then requests page 1. Each successful response clears the list when it
 * answers page 1, appends its rows on the UI thread and switches between the list and an
 * empty-state text. The fields page, isNext and list are shared by the listeners and the request
 * callbacks.
 */
package com.quaviren.dldp.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.quaviren.dldp.R;
import com.quaviren.dldp.adapter.AccountAdapter;
import com.quaviren.dldp.controller.IServiece;
import com.quaviren.dldp.controller.LiveController;
import com.quaviren.dldp.entity.Account;
import com.quaviren.dldp.fragment.base.BaseFragment2;
import com.quaviren.dldp.utils.UtilsMethod;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class AccountDetailFragment extends BaseFragment2 {
    @BindView(R.id.vp_recyclerView)
    RecyclerView vpRecyclerView;
    LiveController controller;
    private AccountAdapter adap;
    /**
     * Next page to request. It starts at 1, goes up on load-more, goes back to 1 on refresh, and
     * steps back one when a load-more request fails.
     */
    int page = 1;
    /**
     * Passed unchanged with every request. Nothing here assigns it a value other than the empty
     * initial one.
     */
    String time = "";
    @BindView(R.id.default_)
    TextView default_;
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Copied from the latest successful response's next_page flag. It is false until the first
     * response arrives, so load-more only closes the footer before then.
     */
    boolean isNext;
    /**
     * Backing list shared with the adapter. It is created only in initView and then changed in
     * place, so the adapter always sees the same object.
     */
    private List<Account.ErrMsgBean.ListBean> list;
    LinearLayoutManager manager;

    @Override
    public int getMianLayout() {
        return R.layout.account_detail_fragment;
    }

    @Override
    public void initView() {
        smartRefreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        smartRefreshLayout.setRefreshFooter(new ClassicsFooter(getContext()));
        controller = new LiveController();
        list = new ArrayList<>();
        adap = new AccountAdapter(list,getContext());
        manager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        vpRecyclerView.setLayoutManager(manager);
        vpRecyclerView.setAdapter(adap);
        // The row callback supplies a string that goes straight to the clipboard; the position is
        // not used.
        adap.setCallBackListener(new AccountAdapter.onCallBackListener() {
            @Override
            public void callBack(int position, String DataString) {
                UtilsMethod.CopyToClipboard(getContext(),DataString);
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Example: if the last response had next_page true and page was 2, page becomes 3
                // and page 3 is requested. If next_page was false, page stays unchanged.
                if (isNext){
                    page++;
                    getAccountDetail(page,time);
                    // finishLoadMore(500) closes the footer after 500 ms whether or not the
                    // request has returned yet.
                    refreshLayout.finishLoadMore(500);
                }else {
                    refreshLayout.finishLoadMore(500);
                }

            }
        }).setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Restarts from page 1. The success callback then clears list before adding the
                // new rows, so old rows are replaced instead of duplicated.
                page = 1;
                getAccountDetail(page,time);
                refreshLayout.finishRefresh(500);
            }
        });
        getAccountDetail(page,time);
    }

    /**
     * The page parameter shadows the field, so the callbacks compare against the page this request
     * was made for, not the field's later value.
     */
    private void getAccountDetail(final int page, String time) {
        controller.getAccountDetail(page, time, new IServiece.IAccount() {
            @Override
            public void onSuccess(final Account account) {
                // isNext is updated, and list is cleared for page 1, before the activity check, so
                // both happen even when the fragment is no longer attached.
                isNext = account.getErr_msg().isNext_page();
                if (page == 1){
                    list.clear();
                }
                // With no attached activity there is no UI thread to post to, so the rows are
                // dropped.
                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // An empty response shows default_ and hides the list only when no
                        // rows are loaded.
                        if (account.getErr_msg().getList().size()>0) {
                            for (int i = 0; i < account.getErr_msg().getList().size(); i++) {
                                list.add(account.getErr_msg().getList().get(i));
                            }
                            default_.setVisibility(View.GONE);
                            vpRecyclerView.setVisibility(View.VISIBLE);
                            adap.notifyDataSetChanged();
                        }else if (list.isEmpty()) {
                            default_.setVisibility(View.VISIBLE);
                            vpRecyclerView.setVisibility(View.GONE);
                        }
                    }
                });
            }

            // On failure the list and isNext keep their values; a failed load-more page is retried.
            @Override
            public void onFailure(String string) {
                // Example: load-more moves page from 2 to 3 and request 3 fails while the field is
                // still 3. page goes back to 2, so the next load-more asks for 3 again. A failed
                // page-1 request, or one overtaken by a refresh, leaves page alone.
                if (page > 1 && AccountDetailFragment.this.page == page) {
                    AccountDetailFragment.this.page = page - 1;
                }
            }
        });


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


}
