/*
 * Binds the views of a MyfansRvAdap.ViewHolder row to its fields and clears them again. The
 * constructor finds the avatar, level, name, time and progress-bar views by ID in the row's root
 * view and assigns them checked against their widget class. unbind() may run once: it drops the
 * holder reference and nulls the five fields.
 */
package com.quaviren.dldp.adapter;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaviren.dldp.R;
import com.quaviren.dldp.utils.CircularImage;

public class MyfansRvAdap$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Becomes null in unbind(), which makes a second unbind() throw.
     */
    private MyfansRvAdap.ViewHolder target;

    /**
     * A lookup throws if its ID is missing from source or has another class; the quoted field name
     * is used only in that message.
     */
    public MyfansRvAdap$ViewHolder_ViewBinding(MyfansRvAdap.ViewHolder target, View source) {
        this.target = target;

        target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", CircularImage.class);
        target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.pbLevel = Utils.findRequiredViewAsType(source, R.id.pb_level, "field 'pbLevel'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        MyfansRvAdap.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so this binding stops referring to the holder.
        this.target = null;

        target.ivIcon = null;
        target.tvLevel = null;
        target.tvName = null;
        target.tvTime = null;
        target.pbLevel = null;
    }
}
