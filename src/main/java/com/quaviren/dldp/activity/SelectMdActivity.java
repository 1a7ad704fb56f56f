/*
 * Shows nearby stores and lets the user switch to one. The list is fetched from PublicController
 * with the coordinates stored in Constant and shown through SwitchMDAdapter, and a tapped row
 * calls switch_substore for that store. Both requests show the progress dialog and hide it on
 * success and on failure. Constant.physical_id and physical_title change, a "refresh" event is
 * posted and the screen closes only after the switch request succeeds.
 */
package com.quaviren.dldp.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.quaviren.dldp.R;
import com.quaviren.dldp.activity.base.BABaseActivity;
import com.quaviren.dldp.activity.zcvedio.bean.PhysicalListBean;
import com.quaviren.dldp.adapter.SwitchMDAdapter;
import com.quaviren.dldp.constants.Constant;
import com.quaviren.dldp.controller.IServiece;
import com.quaviren.dldp.controller.PublicController;
import com.quaviren.dldp.utils.EventBusUtil;
import com.quaviren.dldp.utils.ToastTools;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择门店：附近门店列表（get_physical_list），点一家切换（switch_substore），首页随之刷新
 */
@Route(path = "/app/selectmdactivity")
public class SelectMdActivity extends BABaseActivity implements View.OnClickListener {

    private LinearLayout webview_title_leftLin;
    private TextView webview_title_text;
    private RecyclerView rv_select_md;
    private TextView tv_select_md_empty;

    /**
     * The list object never changes: it is cleared and refilled in place, and it is the list the
     * adapter was built with, so a row position indexes it directly.
     */
    private final List<PhysicalListBean.ErrMsgBean> mdList = new ArrayList<>();
    private SwitchMDAdapter adapter;
    private PublicController controller;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_select_md;
    }

    @Override
    protected void initGui() {
        webview_title_leftLin = (LinearLayout) findViewById(R.id.webview_title_leftLin);
        webview_title_text = (TextView) findViewById(R.id.webview_title_text);
        rv_select_md = (RecyclerView) findViewById(R.id.rv_select_md);
        tv_select_md_empty = (TextView) findViewById(R.id.tv_select_md_empty);
        // Created before the views are used, because initData and initAction both depend on
        // controller and adapter.
        controller = new PublicController();
        adapter = new SwitchMDAdapter(R.layout.item_substore, mdList);
        rv_select_md.setLayoutManager(new LinearLayoutManager(this));
        rv_select_md.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        webview_title_text.setText("选择门店");
        getPhysicalList();
    }

    @Override
    protected void initAction() {
        webview_title_leftLin.setOnClickListener(this);
        // position is used as an index into mdList, so this relies on the adapter showing mdList
        // in its own order.
        adapter.setOnItemClickListener((quickAdapter, view, position) -> switchStore(mdList.get(position)));
    }

    @Override
    public void onClick(View v) {
        // Only the title bar's back area is handled; any other id does nothing.
        if (v.getId() == R.id.webview_title_leftLin) {
            onBackPressed();
        }
    }

    private void getPhysicalList() {
        showProgressDialog();
        // The latitude and longitude held in Constant are sent as strings.
        controller.get_physical_list(String.valueOf(Constant.latitude), String.valueOf(Constant.lontitude), "", new IServiece.IPhysical() {
            @Override
            public void onSuccess(PhysicalListBean bean) {
                hideProgressDialog();
                mdList.clear();
                // A null bean or a null list leaves mdList empty, which makes the empty text show.
                if (bean != null && bean.getErr_msg() != null) {
                    mdList.addAll(bean.getErr_msg());
                }
                adapter.notifyDataSetChanged();
                // For example, three stores hide the empty text, and zero stores show it.
                tv_select_md_empty.setVisibility(mdList.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFailure(String msg) {
                hideProgressDialog();
                // On failure the old rows stay; the empty text shows only if nothing was loaded
                // before, as when the very first load fails.
                tv_select_md_empty.setVisibility(mdList.isEmpty() ? View.VISIBLE : View.GONE);
                ToastTools.showShort(msg);
            }
        });
    }

    /**
     * store is final so the callback can still read its id and name when the reply arrives.
     */
    private void switchStore(final PhysicalListBean.ErrMsgBean store) {
        showProgressDialog();
        controller.switch_substore(store.getQuaviren_id(), new IServiece.ISocietyPush() {
            @Override
            public void onSuccess() {
                hideProgressDialog();
                // Constant is written only after the server accepts the switch, so a failed switch
                // leaves the current store unchanged.
                Constant.physical_id = store.getQuaviren_id();
                Constant.physical_title = store.getName();
                // 首页重新加载当前门店的数据
                EventBusUtil.sendEvent("refresh");
                // Closes only after the event is posted.
                finish();
            }

            @Override
            public void onFailure(String msg) {
                hideProgressDialog();
                // The screen stays open on failure, so another store can be picked.
                ToastTools.showShort(msg);
            }
        });
    }
}
