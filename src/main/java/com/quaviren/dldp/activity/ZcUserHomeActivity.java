/*
 * Shows one user's community home: a header filled from getAnchorInfo, a follow button, and one
 * RecyclerView that switches between a post adapter and a live-record adapter. The uid and
 * society_id from the intent go into every request. A ZcPaging on the refresh layout asks for
 * pages, and page 1 also reloads the header. Every info and list reply calls paging.finish()
 * first. Switching tab swaps the adapter and reloads page 1, and replies for a tab no longer shown
 * are dropped.
 */
package com.quaviren.dldp.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.quaviren.dldp.R;
import com.quaviren.dldp.activity.base.BABaseActivity;
import com.quaviren.dldp.adapter.ZcRecordAdapter;
import com.quaviren.dldp.adapter.ZcUHomeZcAdapter;
import com.quaviren.dldp.constants.Constant;
import com.quaviren.dldp.controller.IServiece;
import com.quaviren.dldp.controller.ProductController;
import com.quaviren.dldp.entity.RecordBean;
import com.quaviren.dldp.entity.society.SocietyLikeBean;
import com.quaviren.dldp.entity.zc.ZcMyListBean;
import com.quaviren.dldp.utils.CircularImage;
import com.quaviren.dldp.utils.ToastTools;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户的社区主页：用户信息（getanchorinfo）、关注，"动态"（societymylist）与"直播记录"（anchor_record_list）两栏。
 * 动态详情的头像进来带 "society_id"、"uid"（发布者 uid 为 0 时传 "-1"）；个人中心"我的种草"进来 uid 为自己，"from" 为 "1"。
 */
@Route(path = "/app/zcuserhomeactivity")
public class ZcUserHomeActivity extends BABaseActivity implements View.OnClickListener {
    private static final int PAGE_SIZE = 10;

    private LinearLayout webview_title_leftLin;
    private CircularImage iv_zc_uhome_avatar;
    private TextView tv_zc_uhome_name;
    private TextView tv_zc_uhome_info;
    private TextView tv_zc_uhome_intro;
    private TextView btn_zc_uhome_subscribe;
    private TextView tv_zc_uhome_tab_zc;
    private TextView tv_zc_uhome_tab_record;
    private SmartRefreshLayout srl_zc_uhome;
    private RecyclerView rcv_zc_uhome;
    private TextView tv_zc_uhome_empty;

    /**
     * Both stay "" when the intent lacks them (see extra), and they are passed unchanged to the
     * info, list and follow requests.
     */
    private String society_id = "";
    private String uid = "";
    /**
     * Only "1" is treated specially: it hides the follow button and is handed to the post adapter
     * through setIsSelf.
     */
    private String from = "0";
    /**
     * 1 when the viewer follows this user. It is read from the info reply and flipped after each
     * successful follow request.
     */
    private int is_subscribe = 0;
    /** 0 动态，1 直播记录 */
    private int tab = 0;
    private ProductController controller;
    private ZcPaging paging;

    /**
     * Each list is handed to its adapter once here, and getList only clears it and adds to it,
     * never replacing it.
     */
    private List<ZcMyListBean.ListBean> zcList = new ArrayList<>();
    private ZcUHomeZcAdapter zcAdapter;
    private List<RecordBean.RecordListBean> recordList = new ArrayList<>();
    private ZcRecordAdapter recordAdapter;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_zc_user_home;
    }

    @Override
    protected void initGui() {
        webview_title_leftLin = (LinearLayout) findViewById(R.id.webview_title_leftLin);
        iv_zc_uhome_avatar = (CircularImage) findViewById(R.id.iv_zc_uhome_avatar);
        tv_zc_uhome_name = (TextView) findViewById(R.id.tv_zc_uhome_name);
        tv_zc_uhome_info = (TextView) findViewById(R.id.tv_zc_uhome_info);
        tv_zc_uhome_intro = (TextView) findViewById(R.id.tv_zc_uhome_intro);
        btn_zc_uhome_subscribe = (TextView) findViewById(R.id.btn_zc_uhome_subscribe);
        tv_zc_uhome_tab_zc = (TextView) findViewById(R.id.tv_zc_uhome_tab_zc);
        tv_zc_uhome_tab_record = (TextView) findViewById(R.id.tv_zc_uhome_tab_record);
        srl_zc_uhome = (SmartRefreshLayout) findViewById(R.id.srl_zc_uhome);
        rcv_zc_uhome = (RecyclerView) findViewById(R.id.rcv_zc_uhome);
        tv_zc_uhome_empty = (TextView) findViewById(R.id.tv_zc_uhome_empty);

        society_id = extra("society_id");
        uid = extra("uid");
        // The empty check covers both a missing extra and an empty one, because extra() turns null
        // into "".
        from = extra("from").equals("") ? "0" : extra("from");
        // 自己的主页不显示关注
        btn_zc_uhome_subscribe.setVisibility(from.equals("1") || uid.equals(Constant.user_id) ? View.GONE : View.VISIBLE);
        btn_zc_uhome_subscribe.setBackgroundColor(Constant.getMaincolor());

        zcAdapter = new ZcUHomeZcAdapter(R.layout.item_zc_uhome_zc, zcList, activity);
        zcAdapter.setIsSelf(from);
        recordAdapter = new ZcRecordAdapter(R.layout.item_zc_uhome_record, recordList, activity);
        rcv_zc_uhome.setLayoutManager(new LinearLayoutManager(activity));
        rcv_zc_uhome.setAdapter(zcAdapter);
        controller = new ProductController();
        // ZcPaging calls load(toPage) when it needs a page, and this screen turns that into a
        // request for the current tab.
        paging = new ZcPaging(activity, srl_zc_uhome, false, null, new ZcPaging.Loader() {
            @Override
            public void load(int toPage) {
                // 下拉刷新时用户信息一起刷新
                if (toPage == 1) {
                    getUserInfo();
                }
                getList(toPage);
            }
        });
        showTab();
    }

    @Override
    protected void initData() {
        // The first load asks for the header and page 1 of the post tab directly, without going
        // through the loader.
        getUserInfo();
        getList(1);
    }

    @Override
    protected void initAction() {
        webview_title_leftLin.setOnClickListener(this);
        btn_zc_uhome_subscribe.setOnClickListener(this);
        tv_zc_uhome_tab_zc.setOnClickListener(this);
        tv_zc_uhome_tab_record.setOnClickListener(this);
        zcAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // position indexes zcList because this listener sits on zcAdapter, which was built
                // over zcList.
                Intent intent = new Intent(activity, ZcPostDetailActivity.class);
                intent.putExtra("society_id", zcList.get(position).getId());
                intent.putExtra("comment", false);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.webview_title_leftLin) {
            onBackPressed();
        } else if (id == R.id.btn_zc_uhome_subscribe) {
            subscribe();
        } else if (id == R.id.tv_zc_uhome_tab_zc || id == R.id.tv_zc_uhome_tab_record) {
            // A click on the tab already shown does nothing, so the list is not reloaded. After a
            // switch, the new adapter shows whatever its list still holds until the page 1 reply
            // clears and refills it.
            int toTab = id == R.id.tv_zc_uhome_tab_zc ? 0 : 1;
            if (toTab != tab) {
                tab = toTab;
                showTab();
                getList(1);
            }
        }
    }

    private void showTab() {
        tv_zc_uhome_tab_zc.setTextColor(tab == 0 ? Constant.getMaincolor() : 0xFF333333);
        tv_zc_uhome_tab_record.setTextColor(tab == 1 ? Constant.getMaincolor() : 0xFF333333);
        rcv_zc_uhome.setAdapter(tab == 0 ? zcAdapter : recordAdapter);
    }

    /**
     * 用户信息：err_msg{nickname, avatar, fans_num, like_num, intro, is_subscribe}
     */
    private void getUserInfo() {
        controller.getAnchorInfo(uid, society_id, new IServiece.IJson() {
            @Override
            public void success(JsonObject info) {
                // paging.finish() runs for the header reply too, and before the isFinishing check,
                // so it also runs while the screen is closing.
                paging.finish();
                if (isFinishing()) {
                    return;
                }
                Glide.with(activity).load(str(info, "avatar")).placeholder(R.drawable.empty_default).error(R.drawable.empty_default).into(iv_zc_uhome_avatar);
                tv_zc_uhome_name.setText(str(info, "nickname"));
                // Missing counts show as 0: a reply without fans_num gives "" from str, num turns
                // that into "0", and the text reads "粉丝 0 · 获赞 ...".
                tv_zc_uhome_info.setText("粉丝 " + num(str(info, "fans_num")) + " · 获赞 " + num(str(info, "like_num")));
                tv_zc_uhome_intro.setText(str(info, "intro"));
                // Only the text "1" counts as following. A number 1 also works, because str turns
                // primitives into text; any other value or a missing key means not following.
                is_subscribe = "1".equals(str(info, "is_subscribe")) ? 1 : 0;
                btn_zc_uhome_subscribe.setText(is_subscribe == 1 ? "已关注" : "关注");
            }

            @Override
            public void faied(String msg) {
                paging.finish();
                ToastTools.showShort(msg);
            }
        });
    }

    /**
     * 动态（err_msg{list[...], next_page}）或直播记录（err_msg{record_list[...], next_page}）
     */
    private void getList(final int toPage) {
        // The tab is captured when the request starts, so a reply that arrives after a tab switch
        // is recognised and dropped.
        final int forTab = tab;
        IServiece.IJson cb = new IServiece.IJson() {
            @Override
            public void success(JsonObject data) {
                paging.finish();
                if (isFinishing() || forTab != tab) {
                    return;
                }
                // Page 1 clears both lists, so the tab not shown holds nothing until its own page
                // 1 arrives. Later pages append.
                if (toPage == 1) {
                    zcList.clear();
                    recordList.clear();
                }
                if (forTab == 0) {
                    // Each tab parses the reply into its own bean, posts from list and records
                    // from record_list; a null list adds nothing.
                    ZcMyListBean bean = new Gson().fromJson(data, ZcMyListBean.class);
                    if (bean.getList() != null) {
                        zcList.addAll(bean.getList());
                    }
                } else {
                    RecordBean bean = new Gson().fromJson(data, RecordBean.class);
                    if (bean.getRecord_list() != null) {
                        recordList.addAll(bean.getRecord_list());
                    }
                }
                paging.loaded(toPage, data);
                // Both adapters are notified because page 1 may have cleared both lists.
                zcAdapter.notifyDataSetChanged();
                recordAdapter.notifyDataSetChanged();
                // The empty hint follows only the tab this reply belongs to.
                tv_zc_uhome_empty.setVisibility((forTab == 0 ? zcList.isEmpty() : recordList.isEmpty()) ? View.VISIBLE : View.GONE);
            }

            @Override
            public void faied(String msg) {
                paging.finish();
                ToastTools.showShort(msg);
            }
        };
        // Both list requests take the same uid, page and PAGE_SIZE and share one callback; only
        // the endpoint depends on the tab.
        if (forTab == 0) {
            controller.getSocietyMyList(uid, toPage, PAGE_SIZE, cb);
        } else {
            controller.getAnchorRecordList(uid, toPage, PAGE_SIZE, cb);
        }
    }

    /** 关注（flag 1）或取消关注（flag 0） */
    private void subscribe() {
        // Without a login ticket the user is sent to the login screen and no request is made.
        if (Constant.ticket == null || Constant.ticket.equals("")) {
            display.goLogin();
            return;
        }
        showProgressDialog();
        // The flag sent is the opposite of the current state: 1 to follow when is_subscribe is 0,
        // and 0 to unfollow when it is 1.
        controller.zcSubscribe(is_subscribe == 1 ? 0 : 1, society_id, uid, new IServiece.ISocietyLike() {
            @Override
            public void onSuccess(SocietyLikeBean bean) {
                hideProgressDialog();
                // The state is flipped locally on success instead of being read again from the
                // server, and the reply bean is not used.
                is_subscribe = is_subscribe == 1 ? 0 : 1;
                btn_zc_uhome_subscribe.setText(is_subscribe == 1 ? "已关注" : "关注");
            }

            @Override
            public void onFailure(String msg) {
                hideProgressDialog();
                ToastTools.showShort(msg);
            }
        });
    }

    /**
     * Returns "" instead of null for a missing extra, so callers can call equals on the result.
     */
    private String extra(String key) {
        String value = getIntent().getStringExtra(key);
        return value == null ? "" : value;
    }

    private static String num(String value) {
        return value.equals("") ? "0" : value;
    }

    /**
     * JSON null and a missing key both give "". A primitive gives its text, so 12 becomes "12",
     * and an object or array gives its JSON text.
     */
    private static String str(JsonObject object, String key) {
        JsonElement element = object.get(key);
        return element == null || element.isJsonNull() ? "" : element.isJsonPrimitive() ? element.getAsString() : element.toString();
    }
}
