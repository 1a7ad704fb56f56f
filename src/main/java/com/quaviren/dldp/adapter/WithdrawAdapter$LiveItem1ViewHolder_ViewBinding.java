/*
 * Binds and releases the four TextView fields of WithdrawAdapter.LiveItem1ViewHolder. The
 * constructor looks up each view by id in the row and assigns it to the matching field. unbind
 * clears those fields and may run only once.
 */
package com.quaviren.dldp.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaviren.dldp.R;

public class WithdrawAdapter$LiveItem1ViewHolder_ViewBinding implements Unbinder {
    private WithdrawAdapter.LiveItem1ViewHolder target;

    public WithdrawAdapter$LiveItem1ViewHolder_ViewBinding(WithdrawAdapter.LiveItem1ViewHolder target,
            View source) {
        this.target = target;

        // Throws if the id is missing from the row or the view is not a TextView; the quoted field
        // name appears in the error message.
        target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
        target.state = Utils.findRequiredViewAsType(source, R.id.state, "field 'state'", TextView.class);
        target.orderNumber = Utils.findRequiredViewAsType(source, R.id.order_number, "field 'orderNumber'", TextView.class);
        target.backName = Utils.findRequiredViewAsType(source, R.id.back_name, "field 'backName'", TextView.class);
    }

    @Override
    public void unbind() {
        WithdrawAdapter.LiveItem1ViewHolder target = this.target;
        // A second unbind throws instead of quietly doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.time = null;
        target.state = null;
        target.orderNumber = null;
        target.backName = null;
    }
}
