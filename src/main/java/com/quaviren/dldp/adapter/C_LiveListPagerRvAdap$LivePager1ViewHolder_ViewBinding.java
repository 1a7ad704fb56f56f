/*
 * Looks up every view field of C_LiveListPagerRvAdap.LivePager1ViewHolder under the item view
 * given to the constructor, assigns them one by one, and nulls the same fields in unbind(). The
 * holder is kept in target only so that unbind() can reach it; once unbind() has run, target is
 * null and the instance is spent. Each lookup stands alone, so the order of the assignments does
 * not matter. Adding a field to the holder therefore means adding both a lookup here and a
 * matching null in unbind().
 */
package com.quaviren.dldp.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaviren.dldp.R;
import com.quaviren.dldp.utils.CircularImage;

/**
 * Binds the fields of C_LiveListPagerRvAdap.LivePager1ViewHolder. A missing id or a view of
 * another type makes the lookup throw; unbind() undoes the binding and may run only once.
 */
public class C_LiveListPagerRvAdap$LivePager1ViewHolder_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until the first unbind(); its null state is what marks the
     * binding as cleared.
     */
    private C_LiveListPagerRvAdap.LivePager1ViewHolder target;

    /**
     * Runs on the UI thread. source is the inflated item root that each id below is searched
     * under, and target receives the results.
     */
    @UiThread
    public C_LiveListPagerRvAdap$LivePager1ViewHolder_ViewBinding(C_LiveListPagerRvAdap.LivePager1ViewHolder target, View source) {
        this.target = target;

        target.ivLivePagerBg = Utils.findRequiredViewAsType(source, R.id.iv_live_pager_bg, "field 'ivLivePagerBg'", ImageView.class);
        // The status icon and the anchor icon are checked against CircularImage rather than
        // ImageView, so the layout has to declare those ids with that class or a subclass of it.
        target.ivStatusGif = Utils.findRequiredViewAsType(source, R.id.iv_status_gif, "field 'ivStatusGif'", CircularImage.class);
        target.llLivePagerStatus = Utils.findRequiredViewAsType(source, R.id.ll_live_pager_status, "field 'llLivePagerStatus'", LinearLayout.class);
        target.tvLivePagerStatus = Utils.findRequiredViewAsType(source, R.id.tv_live_pager_status, "field 'tvLivePagerStatus'", TextView.class);
        target.tvLivePagerTitle = Utils.findRequiredViewAsType(source, R.id.tv_live_pager_title, "field 'tvLivePagerTitle'", TextView.class);
        target.ivLivePagerAnchorIcon = Utils.findRequiredViewAsType(source, R.id.iv_live_pager_anchor_icon, "field 'ivLivePagerAnchorIcon'", CircularImage.class);
        target.tvLivelistAnchorName = Utils.findRequiredViewAsType(source, R.id.tv_livelist_anchor_name, "field 'tvLivelistAnchorName'", TextView.class);
        target.tvLivePagerYuyuePeople = Utils.findRequiredViewAsType(source, R.id.tv_live_pager_yuyue_people, "field 'tvLivePagerYuyuePeople'", TextView.class);
        // Checked only as a TextView, so a Button or any other TextView subclass declared in the
        // layout passes the cast.
        target.btnLivePagerYuyue = Utils.findRequiredViewAsType(source, R.id.btn_live_pager_yuyue, "field 'btnLivePagerYuyue'", TextView.class);
        target.tvLivePagerProCount = Utils.findRequiredViewAsType(source, R.id.tv_live_pager_pro_count, "field 'tvLivePagerProCount'", TextView.class);
        target.ivLivePagerProImg1 = Utils.findRequiredViewAsType(source, R.id.iv_live_pager_pro_img1, "field 'ivLivePagerProImg1'", ImageView.class);
        target.ivLivePagerProImg2 = Utils.findRequiredViewAsType(source, R.id.iv_live_pager_pro_img2, "field 'ivLivePagerProImg2'", ImageView.class);
        target.ivLivePagerProImg3 = Utils.findRequiredViewAsType(source, R.id.iv_live_pager_pro_img3, "field 'ivLivePagerProImg3'", ImageView.class);
        target.rlLivePager = Utils.findRequiredViewAsType(source, R.id.rl_live_pager, "field 'rlLivePager'", RelativeLayout.class);
        target.tvLivePagerZanCount = Utils.findRequiredViewAsType(source, R.id.tv_live_pager_zan_count, "field 'tvLivePagerZanCount'", TextView.class);
        target.iv_live_pager_zan_img = Utils.findRequiredViewAsType(source, R.id.iv_live_pager_zan_img, "field 'iv_live_pager_zan_img'", ImageView.class);
        target.ll_live_pager_pro = Utils.findRequiredViewAsType(source, R.id.ll_live_pager_pro, "field 'll_live_pager_pro'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The holder is copied to a local before the field is cleared, so the nulling below still
        // reaches it while a second call already sees null.
        C_LiveListPagerRvAdap.LivePager1ViewHolder target = this.target;
        // A second call throws rather than doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Once these run, the holder keeps no references to the item views, and code must not read
        // these fields again after unbind().
        target.ivLivePagerBg = null;
        target.ivStatusGif = null;
        target.llLivePagerStatus = null;
        target.tvLivePagerStatus = null;
        target.tvLivePagerTitle = null;
        target.ivLivePagerAnchorIcon = null;
        target.tvLivelistAnchorName = null;
        target.tvLivePagerYuyuePeople = null;
        target.btnLivePagerYuyue = null;
        target.tvLivePagerProCount = null;
        target.ivLivePagerProImg1 = null;
        target.ivLivePagerProImg2 = null;
        target.ivLivePagerProImg3 = null;
        target.rlLivePager = null;
        target.tvLivePagerZanCount = null;
        target.iv_live_pager_zan_img = null;
        target.ll_live_pager_pro = null;
    }
}
