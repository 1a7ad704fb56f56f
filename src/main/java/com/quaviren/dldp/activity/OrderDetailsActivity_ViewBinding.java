/*
 * Connects OrderDetailsActivity to its layout. The constructor looks up each view by resource id
 * and stores it in the activity's fields. It wires five of those views to the activity's single
 * onViewClicked handler through debounced listeners. The five clickable views are also kept in
 * this object's own fields so that unbind can later detach their listeners. Binding must happen
 * after the activity has set its content view, because every lookup searches the window's view
 * tree. unbind may run only once, and afterwards all the activity's bound view fields are null.
 */
package com.quaviren.dldp.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaviren.dldp.R;
import com.quaviren.dldp.xrecyclerview.MyRecyclerView;

/**
 * Holds the activity only between construction and unbind; a null target means the bindings have
 * already been cleared.
 */
public class OrderDetailsActivity_ViewBinding implements Unbinder {
    private OrderDetailsActivity target;

    /**
     * The clickable views are kept apart from the activity's fields so that unbind can still reach
     * them after nulling those fields, and can remove their listeners.
     */
    private View viewBtnLookLogistics;
    private View viewBtnOrderDetailsStatus1;
    private View viewBtnOrderDetailsStatus2;
    private View viewRlLogistics;
    private View viewRlQr;

    public OrderDetailsActivity_ViewBinding(OrderDetailsActivity target) {
        // Uses the window's decor view as the search root, so each id below must resolve somewhere
        // in the activity's current hierarchy. Binding before the content view is set makes the
        // first required lookup throw.
        this(target, target.getWindow().getDecorView());
    }

    public OrderDetailsActivity_ViewBinding(final OrderDetailsActivity target, View source) {
        this.target = target;

        View view;
        // Each findRequiredViewAsType throws if the id is absent or the view has another type. The
        // quoted text only names the field in that error message.
        target.webviewTitleText = Utils.findRequiredViewAsType(source, R.id.webview_title_text, "field 'webviewTitleText'", TextView.class);
        target.tvOrderStaus = Utils.findRequiredViewAsType(source, R.id.tv_order_staus, "field 'tvOrderStaus'", TextView.class);
        target.tvOrderMsg = Utils.findRequiredViewAsType(source, R.id.tv_order_msg, "field 'tvOrderMsg'", TextView.class);
        target.llLogistics = Utils.findRequiredViewAsType(source, R.id.ll_logistics, "field 'llLogistics'", LinearLayout.class);
        target.tvAddrTel = Utils.findRequiredViewAsType(source, R.id.tv_addr_tel, "field 'tvAddrTel'", TextView.class);
        target.tvAddrAddress = Utils.findRequiredViewAsType(source, R.id.tv_addr_address, "field 'tvAddrAddress'", TextView.class);
        target.llAddr = Utils.findRequiredViewAsType(source, R.id.ll_addr, "field 'llAddr'", LinearLayout.class);
        target.ivOrderDetailsStoreIcon = Utils.findRequiredViewAsType(source, R.id.iv_order_details_store_icon, "field 'ivOrderDetailsStoreIcon'", ImageView.class);
        target.tvOrderDetailsStoreName = Utils.findRequiredViewAsType(source, R.id.tv_order_details_store_name, "field 'tvOrderDetailsStoreName'", TextView.class);
        target.lvOrderDetailsProduct = Utils.findRequiredViewAsType(source, R.id.lv_order_details_product, "field 'lvOrderDetailsProduct'", MyRecyclerView.class);
        target.tvLeaveMsg = Utils.findRequiredViewAsType(source, R.id.tv_leave_msg, "field 'tvLeaveMsg'", TextView.class);
        target.tvFreight = Utils.findRequiredViewAsType(source, R.id.tv_freight, "field 'tvFreight'", TextView.class);
        target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tvTotalMoney'", TextView.class);
        target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tvOrderNo'", TextView.class);
        target.tvOrderCreatTime = Utils.findRequiredViewAsType(source, R.id.tv_order_creat_time, "field 'tvOrderCreatTime'", TextView.class);
        target.tvOrderPayTime = Utils.findRequiredViewAsType(source, R.id.tv_order_pay_time, "field 'tvOrderPayTime'", TextView.class);
        // Clickable views are found once as plain Views and then cast, so a single lookup serves
        // both the field assignment and the listener. The description names both the field and the
        // handler for error reporting.
        view = Utils.findRequiredView(source, R.id.btn_look_logistics, "field 'btnLookLogistics' and method 'onViewClicked'");
        target.btnLookLogistics = Utils.castView(view, R.id.btn_look_logistics, "field 'btnLookLogistics'", LinearLayout.class);
        viewBtnLookLogistics = view;
        // DebouncingOnClickListener drops a click that arrives while an earlier click from any
        // such listener is still pending, so a quick double tap reaches onViewClicked once. The
        // activity tells the five views apart by the clicked view passed in.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_order_details_status1, "field 'btnOrderDetailsStatus1' and method 'onViewClicked'");
        target.btnOrderDetailsStatus1 = Utils.castView(view, R.id.btn_order_details_status1, "field 'btnOrderDetailsStatus1'", TextView.class);
        viewBtnOrderDetailsStatus1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_order_details_status2, "field 'btnOrderDetailsStatus2' and method 'onViewClicked'");
        target.btnOrderDetailsStatus2 = Utils.castView(view, R.id.btn_order_details_status2, "field 'btnOrderDetailsStatus2'", TextView.class);
        viewBtnOrderDetailsStatus2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The list itself is only looked up and gets no click listener, unlike the rlLogistics
        // container bound next.
        target.lvLogistics = Utils.findRequiredViewAsType(source, R.id.lv_logistics, "field 'lvLogistics'", ListView.class);
        view = Utils.findRequiredView(source, R.id.rl_logistics, "field 'rlLogistics' and method 'onViewClicked'");
        target.rlLogistics = Utils.castView(view, R.id.rl_logistics, "field 'rlLogistics'", RelativeLayout.class);
        viewRlLogistics = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.ivQrcode = Utils.findRequiredViewAsType(source, R.id.iv_qrcode, "field 'ivQrcode'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rl_qr, "field 'rlQr' and method 'onViewClicked'");
        target.rlQr = Utils.castView(view, R.id.rl_qr, "field 'rlQr'", RelativeLayout.class);
        viewRlQr = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The views bound from here to the end get no listeners here, so any click handling for
        // them has to be set up by the activity.
        target.cl_hxcode = Utils.findRequiredViewAsType(source, R.id.cl_hxcode, "field 'cl_hxcode'", ConstraintLayout.class);
        target.iv_close_hx = Utils.findRequiredViewAsType(source, R.id.iv_close_hx, "field 'iv_close_hx'", ImageView.class);
        target.iv_hxcode = Utils.findRequiredViewAsType(source, R.id.iv_hxcode, "field 'iv_hxcode'", ImageView.class);
        target.tv_code = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tv_code'", TextView.class);
        target.tv_copy = Utils.findRequiredViewAsType(source, R.id.tv_copy, "field 'tv_copy'", TextView.class);
    }

    @Override
    public void unbind() {
        OrderDetailsActivity target = this.target;
        // A second unbind fails at this check instead of reaching the listener fields below, which
        // the first call already nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before anything else ensures that any later call hits the check above,
        // even if a step below throws.
        this.target = null;

        target.webviewTitleText = null;
        target.tvOrderStaus = null;
        target.tvOrderMsg = null;
        target.llLogistics = null;
        target.tvAddrTel = null;
        target.tvAddrAddress = null;
        target.llAddr = null;
        target.ivOrderDetailsStoreIcon = null;
        target.tvOrderDetailsStoreName = null;
        target.lvOrderDetailsProduct = null;
        target.tvLeaveMsg = null;
        target.tvFreight = null;
        target.tvTotalMoney = null;
        target.tvOrderNo = null;
        target.tvOrderCreatTime = null;
        target.tvOrderPayTime = null;
        target.btnLookLogistics = null;
        target.btnOrderDetailsStatus1 = null;
        target.btnOrderDetailsStatus2 = null;
        target.lvLogistics = null;
        target.rlLogistics = null;
        target.ivQrcode = null;
        target.rlQr = null;
        target.cl_hxcode = null;
        target.iv_close_hx = null;
        target.iv_hxcode = null;
        target.tv_code = null;
        target.tv_copy = null;

        // Each anonymous listener captures the activity, so removing the listeners stops these
        // views from keeping the activity reachable after unbind.
        viewBtnLookLogistics.setOnClickListener(null);
        viewBtnLookLogistics = null;
        viewBtnOrderDetailsStatus1.setOnClickListener(null);
        viewBtnOrderDetailsStatus1 = null;
        viewBtnOrderDetailsStatus2.setOnClickListener(null);
        viewBtnOrderDetailsStatus2 = null;
        viewRlLogistics.setOnClickListener(null);
        viewRlLogistics = null;
        viewRlQr.setOnClickListener(null);
        viewRlQr = null;
    }
}
