/*
 * Shows a two-column, paged grid of live broadcasts under a horizontal row of tag tabs, with
 * pull-to-refresh, load-more and a search box. initView builds both lists, asks LiveController for
 * the tags and the first page, and wires the listeners. Each listener sets the shared page, tagId
 * and search fields and then calls loadPage, which picks the followed-list request or the tag
 * request. Both request callbacks clear list on page 1, append later pages, record isNext for
 * load-more, and show default_ instead of the grid when list is empty.
 */
package com.quaviren.dldp.fragment;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.quaviren.dldp.R;
import com.quaviren.dldp.adapter.NewLiveListRvAdap;
import com.quaviren.dldp.adapter.TagTabAdapter1;
import com.quaviren.dldp.constants.Constant;
import com.quaviren.dldp.controller.IServiece;
import com.quaviren.dldp.controller.LiveController;
import com.quaviren.dldp.entity.Classify;
import com.quaviren.dldp.entity.NewLiveList;
import com.quaviren.dldp.entity.Title;
import com.quaviren.dldp.event.ItemClick;
import com.quaviren.dldp.fragment.base.BaseFragment2;
import com.quaviren.dldp.utils.ToastTools;
import com.quaviren.dldp.xrecyclerview.HorizontalItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class RvLiveListFragment extends BaseFragment2 {

    @BindView(R.id.live_rv_top)
    RecyclerView liveRvTop;
    @BindView(R.id.live_rv_down)
    RecyclerView liveRvDown;
    @BindView(R.id.webview_title_text)
    TextView webviewTitleText;
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;
    @BindView(R.id.linear_layout)
    LinearLayout linearLayout;
    @BindView(R.id.default_)
    TextView default_;
    @BindView(R.id.et_search)
    EditText et_search;
    private LiveController controller;
    private List<NewLiveList.ErrMsgBean.ListBean> list;
    private NewLiveListRvAdap adap;
    /**
     * Index of the highlighted tab; 1 is where addFixedTabs puts the "0" tab, the same id tagId
     * starts with.
     */
    private int selPos = 1;
    /**
     * Page to request next; it is reset to 1 when the tab, search or refresh starts over, so the
     * reply replaces list instead of appending.
     */
    int page = 1;
    /**
     * "00" makes loadPage fetch the followed list; any other value goes to the tag request, with
     * "0" the featured tab.
     */
    String tagId = "0";
    String search = "";
    List<Title> mtitle;
    /**
     * Copied from the last reply's next-page flag; load-more only advances page while it is true.
     */
    boolean isNext;
    StaggeredGridLayoutManager manager;
    TagTabAdapter1 tagTabAdapter1;


    @Override
    public int getMianLayout() {
        return R.layout.activity_rv_live_manager;
    }

    @Override
    public void initView() {
        webviewTitleText.setText("直播列表");
        list = new ArrayList<>();
        adap = new NewLiveListRvAdap(list, getContext());
        smartrefreshlayout.setRefreshHeader(new ClassicsHeader(getContext()));
        smartrefreshlayout.setRefreshFooter(new ClassicsFooter(getContext()));
        linearLayout.setBackgroundColor(Constant.getMaincolor());

        controller = new LiveController();
        mtitle = new ArrayList<>();

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        liveRvTop.setLayoutManager(layoutManager);
        liveRvTop.addItemDecoration(new HorizontalItemDecoration(15, getContext()));
        tagTabAdapter1 = new TagTabAdapter1(getContext(), mtitle);
        liveRvTop.setAdapter(tagTabAdapter1);

        // These are the list and adapter that the grid shows and that the listeners and callbacks
        // below update.
        list = new ArrayList<>();
        adap = new NewLiveListRvAdap(list, getContext());
        // Two columns; GAP_HANDLING_NONE turns off the layout manager's gap handling, so items are
        // not moved across columns after scrolling.
        manager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        manager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        liveRvDown.setLayoutManager(manager);
        liveRvDown.setAdapter(adap);

        // Tags and the first page are requested independently; the first page uses the initial
        // tagId "0" and an empty search.
        getLiveClassfy();

        getLiveList(page, tagId, search);


        // Switching tabs restarts at page 1 of the chosen tag: old items are cleared at once so
        // they don't show while the new page loads, and the highlight moves to pos.
        tagTabAdapter1.setOnTabItemClicked(new TagTabAdapter1.onTabItemClicked() {
            @Override
            public void onItemClick(int pos) {
                tagId = mtitle.get(pos).getId();
                selPos = pos;
                page = 1;
                list.clear();
                adap.notifyDataSetChanged();
                tagTabAdapter1.refreshPos(selPos);
                // autoRefresh shows the refresh header; its refresh listener also sets page to 1
                // and calls loadPage.
                smartrefreshlayout.autoRefresh();
                loadPage();


            }
        });

        adap.setCallBackListener(new NewLiveListRvAdap.onCallBackListener() {
            @Override
            public void callBack(int pos, String status) {

                // Status "0" opens the recorded replay from the first entry of record_replay,
                // which must not be empty; any other status books the live through bookLive.
                if (status.equals("0")) {
                    Log.e("callBack", "callBack: ");
                    // 回放页从 LiveController 读主播头像、昵称：记下这一场的
                    LiveController.anchor_icon = list.get(pos).getAvatar();
                    LiveController.anchor_name = list.get(pos).getNickname();
                    display.goLiveVideo(list.get(pos).getId(), list.get(pos).getRecord_replay().get(0).getFilesrc(),
                            list.get(pos).getAnchor_id(), list.get(pos).getIs_subscribe());
                } else {
                    Log.e("callBack", "callBack: " + list.get(pos).getId());
                    bookLive(list.get(pos).getId(), pos);
                }
            }
        });

        adap.setItemClick(new ItemClick() {
            @Override
            public void itemClick(View view, int pos) {
                // Status is parsed as an integer: 0 opens the booking screen, 1 the watch screen
                // with the cover image, and any other number the finished screen. A non-numeric
                // status throws NumberFormatException.
                if (list != null) {
                    if (list.size() > 0) {
                        if (Integer.parseInt(list.get(pos).getStatus()) == 0) {
                            display.goLiveBook(list.get(pos).getId());
                        } else if (Integer.parseInt(list.get(pos).getStatus()) == 1) {
                            display.goLiveWatch(list.get(pos).getId(), list.get(pos).getCover_img());
                        } else {
                            display.goLiveFinish(list.get(pos).getId());
                        }
                    }
                }
            }
        });
        smartrefreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // finishLoadMore runs right after the request is sent, not when it returns; with
                // isNext false, page stays unchanged and nothing is requested.
                if (isNext) {
                    page++;
                    loadPage();
                    refreshLayout.finishLoadMore();
                } else {
                    refreshLayout.finishLoadMore();
                }
            }
        }).setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                loadPage();
                refreshLayout.finishRefresh();
            }
        });

        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled. The keyboard is hidden first, and
                // empty text only shows a toast. A search keeps the current tagId, so it filters
                // within the selected tab.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputMethodManager.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    if (et_search.getText().toString().isEmpty()) {
                        ToastTools.showShort("内容不能为空！");
                        return false;
                    }
                    page = 1;
                    search = et_search.getText().toString();
                    loadPage();
                    return true;
                }
                return false;
            }
        });

        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                Log.e("输入前确认执行该方法", "开始输入");
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Log.e("输入过程中执行该方法", "文字变化" + start + before + count);
                // start is 0 when the change begins at the first character, as when the box is
                // cleared or typing starts in an empty box. search is then reset and page 1
                // reloads unfiltered, while the typed text stays in the box.
                if (start == 0) {
                    search = "";
                    page = 1;
                    loadPage();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                Log.e("输入结束执行该方法", "输入结束");
            }
        });
    }

    /**
     * Books the live and, on success, marks the row in place: is_advance becomes 1 and
     * advance_total goes up by one (for example "4" becomes "5"), then only that row is redrawn.
     * advance_total must be a numeric string, and position must still point to the same item when
     * the reply arrives. The update runs on the UI thread and is dropped if the fragment no longer
     * has an activity.
     */
    private void bookLive(String id, int position) {
        controller.bookLive(id, new IServiece.IString() {
            @Override
            public void success(String msg) {
                final android.app.Activity activity = getActivity();
                if (activity == null) {
                    return;
                }
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Log.e("position", "run: " + position);
                        list.get(position).setIs_advance(1);
                        list.get(position).setAdvance_total((Integer.parseInt(list.get(position).getAdvance_total()) + 1) + "");
                        adap.notifyItemChanged(position);
                    }
                });

            }

            @Override
            public void faied(String msg) {
                ToastTools.showShort(msg);
            }
        });
    }

    /**
     * Loads a page of the followed list for the "00" tab. Page 1 replaces list and later pages
     * append; a null or empty result leaves list unchanged. The reply is applied directly in the
     * callback.
     */
    public void getMyCare(int page, String search) {
        controller.getMyCare(page, search, new IServiece.NewILiveList() {
            @Override
            public void onSuccess(NewLiveList.ErrMsgBean liveList) {
                if (page == 1) {
                    list.clear();
                }
                isNext = liveList.isNext_page();
                if (liveList.getList() != null) {
                    if (liveList.getList().size() > 0) {
                        list.addAll(liveList.getList());
                        adap.notifyDataSetChanged();
                    }
                }
                if (list.size() > 0) {
                    default_.setVisibility(View.GONE);
                    liveRvDown.setVisibility(View.VISIBLE);
                } else {
                    default_.setVisibility(View.VISIBLE);
                    liveRvDown.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(String msg) {
                ToastTools.showShort(msg);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Builds the tab row from the two fixed tabs followed by the server tags in server order, so
     * tag i lands at position i + 2; on failure only the fixed tabs appear. mtitle is appended to,
     * not cleared, and initView calls this once.
     */
    private void getLiveClassfy() {
        controller.getLiveClassify(new IServiece.IClassify() {
            @Override
            public void onSuccess(Classify classity) {
                addFixedTabs();
                for (int i = 0; i < classity.getErr_msg().getLivetags().size(); i++) {
                    Title title2 = new Title();
                    title2.setId(classity.getErr_msg().getLivetags().get(i).getId());
                    title2.setName(classity.getErr_msg().getLivetags().get(i).getTagname());
                    mtitle.add(title2);

                }
                tagTabAdapter1.refreshData(mtitle);
            }

            @Override
            public void onFailure(String msg) {
                addFixedTabs();
                tagTabAdapter1.refreshData(mtitle);
                ToastTools.showShort(msg);
            }
        });
    }

    /** Loads page of the followed list on the 关注 tab ("00"), else of the lives of tagId. */
    private void loadPage() {
        // Reads page, tagId and search as they stand, so callers set them first.
        if (tagId.equals("00")) {
            getMyCare(page, search);
        } else {
            getLiveList(page, tagId, search);
        }
    }

    /** The fixed tabs that come first: "00" is the followed list, "0" the featured list. */
    private void addFixedTabs() {
        // Runs before the server tags are added, so these two keep positions 0 and 1.
        Title title1 = new Title();
        title1.setId("00");
        title1.setName("关注");
        mtitle.add(title1);
        Title title = new Title();
        title.setId("0");
        title.setName("精选");
        mtitle.add(title);
    }

    /**
     * Fetches a page for tagId filtered by search and applies it on the UI thread, dropping it if
     * the fragment has no activity. page here is the argument captured at call time, so a page 1
     * reply clears list even if the field has since moved on.
     */
    public void getLiveList(int page, String tagId, String search) {
        controller.getNewLiveList(page, tagId, search, new IServiece.NewILiveList() {
            @Override
            public void onFailure(String msg) {
                ToastTools.showShort(msg);
            }

            @Override
            public void onSuccess(NewLiveList.ErrMsgBean liveList) {
                final android.app.Activity activity = getActivity();
                if (activity == null) {
                    return;
                }
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        if (page == 1) {
                            list.clear();
                        }
                        isNext = liveList.isNext_page();
                        if (liveList.getList() != null) {
                            if (liveList.getList().size() > 0) {
                                for (int i = 0; i < liveList.getList().size(); i++) {
                                    list.add(liveList.getList().get(i));
                                }
                            }
                        }
                        if (list.size() > 0) {
                            default_.setVisibility(View.GONE);
                            liveRvDown.setVisibility(View.VISIBLE);
                        } else {
                            default_.setVisibility(View.VISIBLE);
                            liveRvDown.setVisibility(View.GONE);
                        }
                        adap.notifyDataSetChanged();
                    }
                });

            }
        });
    }
}
