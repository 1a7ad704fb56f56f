/*
 * Binds MyAccountActivity's four tab labels, its pager and its title into the activity's fields,
 * and reverses all of it in unbind. Each tab gets a debounced click listener that calls
 * target.onViewClicked. Views are looked up by id under a source view, and a missing id fails the
 * construction at once. The tab views are also kept here so unbind can detach their listeners
 * after clearing the activity's fields.
 */
package com.quaviren.dldp.activity;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaviren.dldp.R;

@SuppressWarnings("AnnotationLocation")
public class MyAccountActivity_ViewBinding implements Unbinder {
    private MyAccountActivity target;

    /**
     * These are this object's own references to the four tabs, used only by unbind to remove their
     * click listeners.
     */
    private View viewTabAccountOverview;
    private View viewTabAccountDetail;
    private View viewTabAccountCash;
    private View viewTabAccountUnaccounted;

    public MyAccountActivity_ViewBinding(MyAccountActivity target) {
        // Searches from the window's decor view, so this works only after the activity's layout
        // has been inflated.
        this(target, target.getWindow().getDecorView());
    }

    public MyAccountActivity_ViewBinding(final MyAccountActivity target, View source) {
        this.target = target;

        View view;
        // Each tab is looked up once and used both as the typed field and as the click target; if
        // the id is absent, the message text names both in the error.
        view = Utils.findRequiredView(source, R.id.tab_account_overview, "field 'tab_account_overview' and method 'onViewClicked'");
        target.tab_account_overview = Utils.castView(view, R.id.tab_account_overview, "field 'tab_account_overview'", TextView.class);
        viewTabAccountOverview = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tab_account_detail, "field 'tabAccountDetail' and method 'onViewClicked'");
        target.tabAccountDetail = Utils.castView(view, R.id.tab_account_detail, "field 'tabAccountDetail'", TextView.class);
        viewTabAccountDetail = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tab_account_cash, "field 'tabAccountCash' and method 'onViewClicked'");
        target.tabAccountCash = Utils.castView(view, R.id.tab_account_cash, "field 'tabAccountCash'", TextView.class);
        viewTabAccountCash = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tab_account_unaccounted, "field 'tabAccountUnaccounted' and method 'onViewClicked'");
        target.tabAccountUnaccounted = Utils.castView(view, R.id.tab_account_unaccounted, "field 'tabAccountUnaccounted'", TextView.class);
        viewTabAccountUnaccounted = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The pager and title take no clicks, so they are found with a typed lookup and need no
        // stored view.
        target.vpMyAccount = Utils.findRequiredViewAsType(source, R.id.vp_my_account, "field 'vpMyAccount'", ViewPager.class);
        target.webviewTitleText = Utils.findRequiredViewAsType(source, R.id.webview_title_text, "field 'webviewTitleText'", TextView.class);
    }

    @Override
    public void unbind() {
        MyAccountActivity target = this.target;
        // Unbinding twice throws, because target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tab_account_overview = null;
        target.tabAccountDetail = null;
        target.tabAccountCash = null;
        target.tabAccountUnaccounted = null;
        target.vpMyAccount = null;
        target.webviewTitleText = null;

        // Clearing the listeners drops the anonymous callbacks that hold the activity, so the
        // views no longer keep it reachable.
        viewTabAccountOverview.setOnClickListener(null);
        viewTabAccountOverview = null;
        viewTabAccountDetail.setOnClickListener(null);
        viewTabAccountDetail = null;
        viewTabAccountCash.setOnClickListener(null);
        viewTabAccountCash = null;
        viewTabAccountUnaccounted.setOnClickListener(null);
        viewTabAccountUnaccounted = null;
    }
}
