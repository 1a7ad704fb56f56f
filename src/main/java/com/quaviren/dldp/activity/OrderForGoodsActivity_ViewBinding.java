/*
 * Binds nine views of OrderForGoodsActivity's layout into its fields by resource id, and unbind
 * nulls them again. No listeners are attached, so unbind has only fields to clear. The
 * one-argument constructor searches the window's decor view, so the activity's content view must
 * already be set.
 */
package com.quaviren.dldp.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaviren.dldp.R;
import com.quaviren.dldp.utils.PwdEditText;

public class OrderForGoodsActivity_ViewBinding implements Unbinder {
    private OrderForGoodsActivity target;

    public OrderForGoodsActivity_ViewBinding(OrderForGoodsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public OrderForGoodsActivity_ViewBinding(OrderForGoodsActivity target, View source) {
        this.target = target;

        // Each lookup throws if its id is missing or the view has another type, and the quoted
        // field name appears in that message.
        target.ll_ddzt = Utils.findRequiredViewAsType(source, R.id.ll_ddzt, "field 'll_ddzt'", LinearLayout.class);
        target.tv_time_zt = Utils.findRequiredViewAsType(source, R.id.tv_time_zt, "field 'tv_time_zt'", TextView.class);
        target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
        target.et_man = Utils.findRequiredViewAsType(source, R.id.et_man, "field 'et_man'", EditText.class);
        target.cl_input_pwd = Utils.findRequiredViewAsType(source, R.id.cl_input_pwd, "field 'cl_input_pwd'", ConstraintLayout.class);
        target.tv_prise = Utils.findRequiredViewAsType(source, R.id.tv_prise, "field 'tv_prise'", TextView.class);
        target.tv_yu_e = Utils.findRequiredViewAsType(source, R.id.tv_yu_e, "field 'tv_yu_e'", TextView.class);
        // The field iv_close is filled from the id iv_close_pwd; the names differ, so a rename on
        // either side must keep this pairing.
        target.iv_close = Utils.findRequiredViewAsType(source, R.id.iv_close_pwd, "field 'iv_close'", ImageView.class);
        target.pwd_edittext = Utils.findRequiredViewAsType(source, R.id.pwd_edittext, "field 'pwd_edittext'", PwdEditText.class);
    }

    @Override
    public void unbind() {
        OrderForGoodsActivity target = this.target;
        // A null target means unbind already ran, so a second call throws here instead of clearing
        // the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ll_ddzt = null;
        target.tv_time_zt = null;
        target.et_phone = null;
        target.et_man = null;
        target.cl_input_pwd = null;
        target.tv_prise = null;
        target.tv_yu_e = null;
        target.iv_close = null;
        target.pwd_edittext = null;
    }
}
