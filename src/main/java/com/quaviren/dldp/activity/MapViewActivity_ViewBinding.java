/*
 * Binds MapViewActivity's layout views into the activity's fields and attaches click handling,
 * then undoes both in unbind. The constructor looks up each view by id under a source view and
 * fails if one is missing. Three buttons forward their clicks to target.onViewClicked, and their
 * views are also kept here so unbind can detach the listeners. Call unbind once; after it, the
 * activity's bound fields are null.
 */
package com.quaviren.dldp.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.quaviren.dldp.R;

@SuppressWarnings("AnnotationLocation")
public class MapViewActivity_ViewBinding implements Unbinder {
    private MapViewActivity target;

    /**
     * Held only so unbind can remove the listeners; the back and clear buttons have no field on
     * the activity, so these are the only references to them.
     */
    private View viewBtnMapSearch;
    private View viewBtnMapBack;
    private View viewBtnSearchClear;

    /**
     * Uses the window's decor view as the search root, so the activity's content view must already
     * be set or the required lookups fail.
     */
    public MapViewActivity_ViewBinding(MapViewActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MapViewActivity_ViewBinding(final MapViewActivity target, View source) {
        this.target = target;

        View view;
        target.tv_empty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tv_empty'", LinearLayout.class);
        target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", MapView.class);
        target.tvTarget = Utils.findRequiredViewAsType(source, R.id.tv_target, "field 'tvTarget'", ImageView.class);
        target.rvMapAddr = Utils.findRequiredViewAsType(source, R.id.rv_mapAddr, "field 'rvMapAddr'", RecyclerView.class);
        target.etMapSearch = Utils.findRequiredViewAsType(source, R.id.et_map_search, "field 'etMapSearch'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_map_search, "field 'btn_map_search' and method 'onViewClicked'");
        target.btn_map_search = Utils.castView(view, R.id.btn_map_search, "field 'btn_map_search'", TextView.class);
        viewBtnMapSearch = view;
        // The debouncing listener drops taps that arrive before the reset posted by the previous
        // click runs, so a quick double tap gives a single onViewClicked call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_map_back, "method 'onViewClicked'");
        viewBtnMapBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_search_clear, "method 'onViewClicked'");
        viewBtnSearchClear = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MapViewActivity target = this.target;
        // A second unbind throws rather than silently doing nothing, since target is cleared on
        // the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_empty = null;
        target.mapView = null;
        target.tvTarget = null;
        target.rvMapAddr = null;
        target.etMapSearch = null;
        target.btn_map_search = null;

        // Removing the listeners stops the buttons from holding the anonymous listeners, which
        // capture the activity.
        viewBtnMapSearch.setOnClickListener(null);
        viewBtnMapSearch = null;
        viewBtnMapBack.setOnClickListener(null);
        viewBtnMapBack = null;
        viewBtnSearchClear.setOnClickListener(null);
        viewBtnSearchClear = null;
    }
}
