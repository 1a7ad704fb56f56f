/*
 * Connects PublishZcPostActivity to its layout by looking up each view id under one root, storing
 * the views in the activity's fields and wiring five of them to the activity's
 * onViewClicked(View). Several fields bind ids whose names differ from the field, such as tvTitle
 * on webview_title_text and rcvTag on rcv_talk_title, so the field-to-id pairing lives only here.
 * Each clicked view is also held in a private field so that unbind() can clear the activity's
 * fields and then detach the five listeners. Build the binding after the layout is set, and unbind
 * it at most once.
 */
package com.quaviren.dldp.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaviren.dldp.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.view.flowlayout.FlowLayout;

/**
 * Binds the fields of PublishZcPostActivity and routes clicks on 5 views to onViewClicked(View). A
 * missing id or a view of another type makes the lookup throw; unbind() undoes the binding and may
 * run only once.
 */
public class PublishZcPostActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity; null here marks the binding as already undone.
     */
    private PublishZcPostActivity target;

    // The clicked views, kept so unbind() can remove their listeners.
    private View viewBtnPublish;
    private View viewClPublishTag;
    private View viewClPublishGoods;
    private View viewClPublishTalk;
    private View viewTvTagSelCancel;

    @UiThread
    public PublishZcPostActivity_ViewBinding(PublishZcPostActivity target) {
        // The decor view is the lookup root, so the content view must be set before this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PublishZcPostActivity_ViewBinding(final PublishZcPostActivity target, View source) {
        this.target = target;

        // Holds the raw lookup for each clicked view and is reused for the cast, the kept
        // reference and the listener.
        View view;
        // tvTitle is read from webview_title_text. The message text names the field, so a missing
        // view reports 'tvTitle' and not the id.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.webview_title_text, "field 'tvTitle'", TextView.class);
        target.et_publish_content = Utils.findRequiredViewAsType(source, R.id.et_publish_content, "field 'et_publish_content'", EditText.class);
        target.et_publish_title = Utils.findRequiredViewAsType(source, R.id.et_publish_title, "field 'et_publish_title'", EditText.class);
        // This lookup serves both the field and the handler, so a missing btn_publish fails here,
        // before the cast.
        view = Utils.findRequiredView(source, R.id.btn_publish, "field 'btn_publish' and method 'onViewClicked'");
        // btn_publish must be a Button. If it is not, castView throws and the listener below is
        // never set.
        target.btn_publish = Utils.castView(view, R.id.btn_publish, "field 'btn_publish'", Button.class);
        viewBtnPublish = view;
        // The debouncing listener drops a click that comes before the previous one was handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All five listeners call the same handler with the clicked view, so onViewClicked
                // must tell them apart from that argument.
                target.onViewClicked(p0);
            }
        });
        target.rcvImg = Utils.findRequiredViewAsType(source, R.id.rcv_sel_img, "field 'rcvImg'", RecyclerView.class);
        target.rcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'rcv'", RecyclerView.class);
        // The id must hold a SmartRefreshLayout or a subclass; any other type makes the cast
        // throw.
        target.smartrefreshlayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'smartrefreshlayout'", SmartRefreshLayout.class);
        // Another binding whose field and id names differ: etKeyword is read from et_search_key.
        target.etKeyword = Utils.findRequiredViewAsType(source, R.id.et_search_key, "field 'etKeyword'", EditText.class);
        target.rcvTag = Utils.findRequiredViewAsType(source, R.id.rcv_talk_title, "field 'rcvTag'", RecyclerView.class);
        target.layTag = Utils.findRequiredViewAsType(source, R.id.lay_publish_tag, "field 'layTag'", ConstraintLayout.class);
        target.rcvTitleSel = Utils.findRequiredViewAsType(source, R.id.rcv_title_selected, "field 'rcvTitleSel'", RecyclerView.class);
        target.rcvTalkSel = Utils.findRequiredViewAsType(source, R.id.rcv_talk_selected, "field 'rcvTalkSel'", RecyclerView.class);
        // cl_publish_tag, cl_publish_goods and cl_publish_talk are each cast to ConstraintLayout
        // and get their own listener and kept reference.
        view = Utils.findRequiredView(source, R.id.cl_publish_tag, "field 'clTag' and method 'onViewClicked'");
        target.clTag = Utils.castView(view, R.id.cl_publish_tag, "field 'clTag'", ConstraintLayout.class);
        viewClPublishTag = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cl_publish_goods, "field 'clGoods' and method 'onViewClicked'");
        target.clGoods = Utils.castView(view, R.id.cl_publish_goods, "field 'clGoods'", ConstraintLayout.class);
        viewClPublishGoods = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cl_publish_talk, "field 'clTalk' and method 'onViewClicked'");
        target.clTalk = Utils.castView(view, R.id.cl_publish_talk, "field 'clTalk'", ConstraintLayout.class);
        viewClPublishTalk = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTagTalk = Utils.findRequiredViewAsType(source, R.id.tv_publish_talk, "field 'tvTagTalk'", TextView.class);
        target.tvTagTitle = Utils.findRequiredViewAsType(source, R.id.tv_publish_tag, "field 'tvTagTitle'", TextView.class);
        // Both tag lists must be the com.zhy FlowLayout class imported above, or the cast fails.
        target.fl_title_list = Utils.findRequiredViewAsType(source, R.id.fl_title_list, "field 'fl_title_list'", FlowLayout.class);
        target.fl_talk_list = Utils.findRequiredViewAsType(source, R.id.fl_talk_list, "field 'fl_talk_list'", FlowLayout.class);
        // tvSelCancel comes from tv_tag_sel_cancel and is the last of the five clicked views.
        view = Utils.findRequiredView(source, R.id.tv_tag_sel_cancel, "field 'tvSelCancel' and method 'onViewClicked'");
        target.tvSelCancel = Utils.castView(view, R.id.tv_tag_sel_cancel, "field 'tvSelCancel'", TextView.class);
        viewTvTagSelCancel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A local copy lets the fields be cleared after this.target is nulled.
        PublishZcPostActivity target = this.target;
        // A second call throws rather than doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulled before anything else, so a second unbind() fails even if a later step throws.
        this.target = null;

        // Every activity field set by the constructor is nulled here, including the five that also
        // carry listeners.
        target.tvTitle = null;
        target.et_publish_content = null;
        target.et_publish_title = null;
        target.btn_publish = null;
        target.rcvImg = null;
        target.rcv = null;
        target.smartrefreshlayout = null;
        target.etKeyword = null;
        target.rcvTag = null;
        target.layTag = null;
        target.rcvTitleSel = null;
        target.rcvTalkSel = null;
        target.clTag = null;
        target.clGoods = null;
        target.clTalk = null;
        target.tvTagTalk = null;
        target.tvTagTitle = null;
        target.fl_title_list = null;
        target.fl_talk_list = null;
        target.tvSelCancel = null;

        // The listeners hold the target, so they are removed as well.
        viewBtnPublish.setOnClickListener(null);
        // Each view is dropped after its listener is removed, so the binding keeps no view
        // references.
        viewBtnPublish = null;
        viewClPublishTag.setOnClickListener(null);
        viewClPublishTag = null;
        viewClPublishGoods.setOnClickListener(null);
        viewClPublishGoods = null;
        viewClPublishTalk.setOnClickListener(null);
        viewClPublishTalk = null;
        viewTvTagSelCancel.setOnClickListener(null);
        viewTvTagSelCancel = null;
    }
}
