/*
 * Assigns each view field of C_LiveListPagerRvAdap.LivePager2ViewHolder from the given item view
 * and clears them in unbind(). It mirrors the LivePager1 binding, using ids that carry a 2, and
 * binds one field fewer because it has no counterpart of rlLivePager. target holds the holder from
 * construction until unbind(), and the null left in it afterwards is the only state the instance
 * keeps. Fields are independent, so the lookups may come in any order. Each field added to the
 * holder needs one lookup here and one null assignment in unbind().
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
 * Binds the fields of C_LiveListPagerRvAdap.LivePager2ViewHolder. A missing id or a view of
 * another type makes the lookup throw; unbind() undoes the binding and may run only once.
 */
public class C_LiveListPagerRvAdap$LivePager2ViewHolder_ViewBinding implements Unbinder {
    /**
     * Set once in the constructor and cleared by unbind(); null means the fields below have
     * already been released.
     */
    private C_LiveListPagerRvAdap.LivePager2ViewHolder target;

    @UiThread
    public C_LiveListPagerRvAdap$LivePager2ViewHolder_ViewBinding(C_LiveListPagerRvAdap.LivePager2ViewHolder target, View source) {
        this.target = target;

        target.ivLivePager2Bg = Utils.findRequiredViewAsType(source, R.id.iv_live_pager2_bg, "field 'ivLivePager2Bg'", ImageView.class);
        // Both ivStatusGif2 and ivLivePager2AnchorIcon are cast to CircularImage, so the layout
        // must use that class or a subclass of it for these two ids.
        target.ivStatusGif2 = Utils.findRequiredViewAsType(source, R.id.iv_status_gif2, "field 'ivStatusGif2'", CircularImage.class);
        target.llLivePager2Status = Utils.findRequiredViewAsType(source, R.id.ll_live_pager2_status, "field 'llLivePager2Status'", LinearLayout.class);
        target.tvLivePager2Status = Utils.findRequiredViewAsType(source, R.id.tv_live_pager2_status, "field 'tvLivePager2Status'", TextView.class);
        target.tvLivePager2Title = Utils.findRequiredViewAsType(source, R.id.tv_live_pager2_title, "field 'tvLivePager2Title'", TextView.class);
        target.ivLivePager2AnchorIcon = Utils.findRequiredViewAsType(source, R.id.iv_live_pager2_anchor_icon, "field 'ivLivePager2AnchorIcon'", CircularImage.class);
        target.tv_live_pager2_anchor_name = Utils.findRequiredViewAsType(source, R.id.tv_live_pager2_anchor_name, "field 'tv_live_pager2_anchor_name'", TextView.class);
        target.tvLivePager2YuyuePeople = Utils.findRequiredViewAsType(source, R.id.tv_live_pager2_yuyue_people, "field 'tvLivePager2YuyuePeople'", TextView.class);
        // Typed as TextView, so the layout may declare this id as a Button or any other TextView
        // subclass.
        target.btnLivePager2Yuyue = Utils.findRequiredViewAsType(source, R.id.btn_live_pager2_yuyue, "field 'btnLivePager2Yuyue'", TextView.class);
        target.tvLivePager2ZanCount = Utils.findRequiredViewAsType(source, R.id.tv_live_pager2_zan_count, "field 'tvLivePager2ZanCount'", TextView.class);
        target.tvLivePager2ProCount = Utils.findRequiredViewAsType(source, R.id.tv_live_pager2_pro_count, "field 'tvLivePager2ProCount'", TextView.class);
        target.ivLivePager2ProImg1 = Utils.findRequiredViewAsType(source, R.id.iv_live_pager2_pro_img1, "field 'ivLivePager2ProImg1'", ImageView.class);
        target.ivLivePager2ProImg2 = Utils.findRequiredViewAsType(source, R.id.iv_live_pager2_pro_img2, "field 'ivLivePager2ProImg2'", ImageView.class);
        target.ivLivePager2ProImg3 = Utils.findRequiredViewAsType(source, R.id.iv_live_pager2_pro_img3, "field 'ivLivePager2ProImg3'", ImageView.class);
        target.llLivePager2Pro = Utils.findRequiredViewAsType(source, R.id.ll_live_pager2_pro, "field 'llLivePager2Pro'", LinearLayout.class);
        target.iv_live_pager2_zan_img = Utils.findRequiredViewAsType(source, R.id.iv_live_pager2_zan_img, "field 'iv_live_pager2_zan_img'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reading target into a local first lets the field be cleared before the holder's fields
        // are, and leaves the next call a null to detect.
        C_LiveListPagerRvAdap.LivePager2ViewHolder target = this.target;
        // A second call throws rather than doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After these assignments the holder no longer references any item view.
        target.ivLivePager2Bg = null;
        target.ivStatusGif2 = null;
        target.llLivePager2Status = null;
        target.tvLivePager2Status = null;
        target.tvLivePager2Title = null;
        target.ivLivePager2AnchorIcon = null;
        target.tv_live_pager2_anchor_name = null;
        target.tvLivePager2YuyuePeople = null;
        target.btnLivePager2Yuyue = null;
        target.tvLivePager2ZanCount = null;
        target.tvLivePager2ProCount = null;
        target.ivLivePager2ProImg1 = null;
        target.ivLivePager2ProImg2 = null;
        target.ivLivePager2ProImg3 = null;
        target.llLivePager2Pro = null;
        target.iv_live_pager2_zan_img = null;
    }
}
