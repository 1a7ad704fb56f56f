/*
 * Fills the eighteen view fields of NewLiveListRvAdap.LiveItem1ViewHolder from one live-list row
 * by resource id, and empties them again on unbind. Most lookups also check the view against a
 * named class, including the two CircularImage fields. last_view and view_top use findRequiredView
 * and are typed as plain View, so any view type fits those ids. The stored target exists so that
 * unbind can reach the holder.
 */
package com.quaviren.dldp.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaviren.dldp.R;
import com.quaviren.dldp.utils.CircularImage;

/**
 * Binds the fields of NewLiveListRvAdap.LiveItem1ViewHolder. A missing id or a view of another
 * type makes the lookup throw; unbind() undoes the binding and may run only once.
 */
public class NewLiveListRvAdap$LiveItem1ViewHolder_ViewBinding implements Unbinder {
    private NewLiveListRvAdap.LiveItem1ViewHolder target;

    @UiThread
    public NewLiveListRvAdap$LiveItem1ViewHolder_ViewBinding(NewLiveListRvAdap.LiveItem1ViewHolder target, View source) {
        this.target = target;

        // The quoted string is used only to name the field in the error raised when the id is
        // absent or the view has another class.
        target.tvLiveTitle = Utils.findRequiredViewAsType(source, R.id.tv_live_title, "field 'tvLiveTitle'", TextView.class);
        // The view under iv_anchor_icon must be a CircularImage or a subclass of it, or this
        // lookup throws; the same holds for iv_status_gif.
        target.ivAnchorIcon = Utils.findRequiredViewAsType(source, R.id.iv_anchor_icon, "field 'ivAnchorIcon'", CircularImage.class);
        target.tvAnchorName = Utils.findRequiredViewAsType(source, R.id.tv_anchor_name, "field 'tvAnchorName'", TextView.class);
        target.tvLiveNum = Utils.findRequiredViewAsType(source, R.id.tv_live_num, "field 'tvLiveNum'", TextView.class);
        target.tvLiveState = Utils.findRequiredViewAsType(source, R.id.tv_live_state, "field 'tvLiveState'", TextView.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
        target.tvStatus1 = Utils.findRequiredViewAsType(source, R.id.tv_status1, "field 'tvStatus1'", TextView.class);
        target.ivLiveBg = Utils.findRequiredViewAsType(source, R.id.iv_live_bg, "field 'ivLiveBg'", ImageView.class);
        target.ivStatusGif = Utils.findRequiredViewAsType(source, R.id.iv_status_gif, "field 'ivStatusGif'", CircularImage.class);
        target.ll_live_pager_status = Utils.findRequiredViewAsType(source, R.id.ll_live_pager_status, "field 'll_live_pager_status'", LinearLayout.class);
        target.ivLiveListZan = Utils.findRequiredViewAsType(source, R.id.iv_live_list_zan, "field 'ivLiveListZan'", ImageView.class);
        target.tvLiveListZan = Utils.findRequiredViewAsType(source, R.id.tv_live_list_zan, "field 'tvLiveListZan'", TextView.class);
        // The field last_view is bound to the id last_, whose name does not match the field's;
        // renaming that id in the layout means changing this line.
        target.last_view = Utils.findRequiredView(source, R.id.last_, "field 'last_view'");
        target.view_top = Utils.findRequiredView(source, R.id.view_top, "field 'view_top'");
        // The three product image slots are bound separately, so a layout missing any one of them
        // throws when the row is bound.
        target.iv_live_pager_pro_img1 = Utils.findRequiredViewAsType(source, R.id.iv_live_pager_pro_img1, "field 'iv_live_pager_pro_img1'", ImageView.class);
        target.iv_live_pager_pro_img2 = Utils.findRequiredViewAsType(source, R.id.iv_live_pager_pro_img2, "field 'iv_live_pager_pro_img2'", ImageView.class);
        target.iv_live_pager_pro_img3 = Utils.findRequiredViewAsType(source, R.id.iv_live_pager_pro_img3, "field 'iv_live_pager_pro_img3'", ImageView.class);
        target.tv_live_pager_pro_count = Utils.findRequiredViewAsType(source, R.id.tv_live_pager_pro_count, "field 'tv_live_pager_pro_count'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewLiveListRvAdap.LiveItem1ViewHolder target = this.target;
        // A second call throws rather than doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Setting the stored target to null before clearing the fields is what makes the guard
        // above fire on a second call.
        this.target = null;

        // Clearing every field lets the holder release the row's views, and any later use of them
        // through the holder sees null.
        target.tvLiveTitle = null;
        target.ivAnchorIcon = null;
        target.tvAnchorName = null;
        target.tvLiveNum = null;
        target.tvLiveState = null;
        target.tvStatus = null;
        target.tvStatus1 = null;
        target.ivLiveBg = null;
        target.ivStatusGif = null;
        target.ll_live_pager_status = null;
        target.ivLiveListZan = null;
        target.tvLiveListZan = null;
        target.last_view = null;
        target.view_top = null;
        target.iv_live_pager_pro_img1 = null;
        target.iv_live_pager_pro_img2 = null;
        target.iv_live_pager_pro_img3 = null;
        target.tv_live_pager_pro_count = null;
    }
}
