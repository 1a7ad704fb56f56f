/*
 * Connects a RecommendProductFragment to its inflated layout. The constructor looks up four views
 * into the fragment's fields and wires one button to onViewClicked, and unbind releases all of
 * them again. The constructor must run before the fragment reads those fields, and unbind may run
 * only once.
 */
package com.quaviren.dldp.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaviren.dldp.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RecommendProductFragment_ViewBinding implements Unbinder {
    private RecommendProductFragment target;

    /**
     * Keeps the button that got the click listener, so unbind can detach it.
     */
    private View view7f090314;

    public RecommendProductFragment_ViewBinding(final RecommendProductFragment target, View source) {
        this.target = target;

        View view;
        target.webviewTitleLeftLin = Utils.findRequiredViewAsType(source, R.id.webview_title_leftLin, "field 'webviewTitleLeftLin'", LinearLayout.class);
        target.webviewTitleText = Utils.findRequiredViewAsType(source, R.id.webview_title_text, "field 'webviewTitleText'", TextView.class);
        target.rvRecommendList = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rvRecommendList'", RecyclerView.class);
        target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'smartRefresh'", SmartRefreshLayout.class);
        // The button is looked up as a plain View because only its click is used;
        // DebouncingOnClickListener drops repeat clicks that arrive in quick succession.
        view = Utils.findRequiredView(source, R.id.btn_go_proList, "method 'onViewClicked'");
        view7f090314 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        RecommendProductFragment target = this.target;
        // A null target means unbind already ran, so a second call fails here instead of clearing
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.webviewTitleLeftLin = null;
        target.webviewTitleText = null;
        target.rvRecommendList = null;
        target.smartRefresh = null;

        view7f090314.setOnClickListener(null);
        view7f090314 = null;
    }
}
