/*
 * Binds ZcPostDetailActivity's view fields and click handlers from its layout. The constructor
 * looks up each id under the source view, stores it in the activity's field, and attaches a
 * debouncing listener to four views that forwards to onViewClick. unbind clears those fields and
 * listeners again, so none of the fields may be used after it has run.
 */
package com.quaviren.dldp.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.droidlover.xrichtext.XRichText;
import com.google.android.material.appbar.AppBarLayout;
import com.quaviren.dldp.R;
import com.quaviren.dldp.datepicker.CustomEdittext;
import com.quaviren.dldp.utils.CircularImage;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.youth.banner.Banner;
import com.zhy.view.flowlayout.FlowLayout;

/**
 * Binds the fields of ZcPostDetailActivity and routes clicks on 4 views to onViewClick(View). A
 * missing id or a view of another type makes the lookup throw; unbind() undoes the binding and may
 * run only once.
 */
public class ZcPostDetailActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which also shows that the binding has been cleared.
     */
    private ZcPostDetailActivity target;

    // The clicked views, kept so unbind() can remove their listeners.
    private View viewImgUserPic;
    private View viewIvDetailShare;
    private View viewTvBtShare;
    private View viewIvCloseShare;

    @UiThread
    public ZcPostDetailActivity_ViewBinding(ZcPostDetailActivity target) {
        // The decor view is the lookup root, so the content view must be set before this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ZcPostDetailActivity_ViewBinding(final ZcPostDetailActivity target, View source) {
        // Stored so that unbind can later clear the same activity's fields.
        this.target = target;

        // Reused for each view that also receives a click listener.
        View view;
        // The description string only labels the exception that is thrown when the id is missing
        // or the view has the wrong type.
        target.tvPostTitle = Utils.findRequiredViewAsType(source, R.id.tv_post_title, "field 'tvPostTitle'", TextView.class);
        target.tvReadCount = Utils.findRequiredViewAsType(source, R.id.tv_read_count, "field 'tvReadCount'", TextView.class);
        // The title field is bound to the shared title bar id webview_title_text, not to an id of
        // its own.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.webview_title_text, "field 'tvTitle'", TextView.class);
        // The view is looked up and cast in two steps, because the raw view is also kept and given
        // a listener.
        view = Utils.findRequiredView(source, R.id.img_user_pic, "field 'ivUserPic' and method 'onViewClick'");
        target.ivUserPic = Utils.castView(view, R.id.img_user_pic, "field 'ivUserPic'", CircularImage.class);
        // Kept so that unbind can remove this listener.
        viewImgUserPic = view;
        // The debouncing listener drops a click that comes before the previous one was handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All four clickable views call the same onViewClick, which has to tell them apart
                // by view id.
                target.onViewClick(p0);
            }
        });
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
        target.mSubscribe = Utils.findRequiredViewAsType(source, R.id.tv_user_subscribe, "field 'mSubscribe'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_user_time, "field 'tvTime'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_post_content, "field 'tvContent'", XRichText.class);
        target.rcvComment = Utils.findRequiredViewAsType(source, R.id.rcv_detail_comment, "field 'rcvComment'", RecyclerView.class);
        target.et_detail_comment = Utils.findRequiredViewAsType(source, R.id.et_detail_comment, "field 'et_detail_comment'", CustomEdittext.class);
        target.et_detail_comment_bottom = Utils.findRequiredViewAsType(source, R.id.et_detail_comment_bottom, "field 'et_detail_comment_bottom'", CustomEdittext.class);
        target.rcv_detail_recommend = Utils.findRequiredViewAsType(source, R.id.rcv_detail_recommend, "field 'rcv_detail_recommend'", RecyclerView.class);
        target.clShare = Utils.findRequiredViewAsType(source, R.id.cl_detail_share, "field 'clShare'", ConstraintLayout.class);
        target.clLike = Utils.findRequiredViewAsType(source, R.id.cl_detail_like, "field 'clLike'", ConstraintLayout.class);
        target.ivLike = Utils.findRequiredViewAsType(source, R.id.iv_detail_like, "field 'ivLike'", ImageView.class);
        target.tvSLikeNum = Utils.findRequiredViewAsType(source, R.id.tv_detail_like_num, "field 'tvSLikeNum'", TextView.class);
        // The share icon follows the same pattern: it fills a field, receives a listener and is
        // kept for unbind.
        view = Utils.findRequiredView(source, R.id.iv_detail_share, "field 'ivShare' and method 'onViewClick'");
        target.ivShare = Utils.castView(view, R.id.iv_detail_share, "field 'ivShare'", ImageView.class);
        viewIvDetailShare = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        target.iv_detail_comment_pic = Utils.findRequiredViewAsType(source, R.id.iv_detail_comment_pic, "field 'iv_detail_comment_pic'", CircularImage.class);
        target.iv_detail_comment_pic_bottom = Utils.findRequiredViewAsType(source, R.id.iv_detail_comment_pic_bottom, "field 'iv_detail_comment_pic_bottom'", CircularImage.class);
        target.tvShareNum = Utils.findRequiredViewAsType(source, R.id.tv_detail_share_num, "field 'tvShareNum'", TextView.class);
        target.mTvDetailCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_detail_comment_num, "field 'mTvDetailCommentNum'", TextView.class);
        target.srlDetail = Utils.findRequiredViewAsType(source, R.id.srl_post_detail, "field 'srlDetail'", SmartRefreshLayout.class);
        target.appbarDetail = Utils.findRequiredViewAsType(source, R.id.appbar_detail, "field 'appbarDetail'", AppBarLayout.class);
        target.layTitle = Utils.findRequiredViewAsType(source, R.id.lay_title, "field 'layTitle'", LinearLayout.class);
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        target.tv_pic_num = Utils.findRequiredViewAsType(source, R.id.tv_pic_num, "field 'tv_pic_num'", TextView.class);
        target.tvDownload = Utils.findRequiredViewAsType(source, R.id.tv_detail_download, "field 'tvDownload'", TextView.class);
        // haibao_view is bound as a plain ViewGroup, so any ViewGroup subclass in the layout will
        // do.
        target.haibao_view = Utils.findRequiredViewAsType(source, R.id.haibao_view, "field 'haibao_view'", ViewGroup.class);
        target.flow_tlak = Utils.findRequiredViewAsType(source, R.id.flow_tlak, "field 'flow_tlak'", FlowLayout.class);
        target.cl_share_zc = Utils.findRequiredViewAsType(source, R.id.cl_share_zc, "field 'cl_share_zc'", ConstraintLayout.class);
        target.iv_share_zc = Utils.findRequiredViewAsType(source, R.id.iv_share_zc, "field 'iv_share_zc'", ImageView.class);
        target.tv_title_share_zc = Utils.findRequiredViewAsType(source, R.id.tv_title_share_zc, "field 'tv_title_share_zc'", TextView.class);
        target.img_share_zc = Utils.findRequiredViewAsType(source, R.id.img_share_zc, "field 'img_share_zc'", ImageView.class);
        // view_drak is looked up without a type check and stays a plain View.
        target.view_drak = Utils.findRequiredView(source, R.id.view_drak, "field 'view_drak'");
        target.n_scroll_view = Utils.findRequiredViewAsType(source, R.id.n_scroll_view, "field 'n_scroll_view'", NestedScrollView.class);
        target.tv_detail_recommend_title = Utils.findRequiredViewAsType(source, R.id.tv_detail_recommend_title, "field 'tv_detail_recommend_title'", TextView.class);
        // Binding fails here if the layout's video_view is not a StandardGSYVideoPlayer.
        target.mVideoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'mVideoView'", StandardGSYVideoPlayer.class);
        // The bottom share button is both a field and a click target, like the avatar and the
        // share icon.
        view = Utils.findRequiredView(source, R.id.tv_bt_share, "field 'tv_bt_share' and method 'onViewClick'");
        target.tv_bt_share = Utils.castView(view, R.id.tv_bt_share, "field 'tv_bt_share'", TextView.class);
        viewTvBtShare = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        target.cl_info = Utils.findRequiredViewAsType(source, R.id.cl_info, "field 'cl_info'", ConstraintLayout.class);
        target.ll_comment_bottom = Utils.findRequiredViewAsType(source, R.id.ll_comment_bottom, "field 'll_comment_bottom'", LinearLayout.class);

        // Views below have a click handler but no field.
        view = Utils.findRequiredView(source, R.id.iv_close_share, "method 'onViewClick'");
        // Kept only for unbind, because the close button has no field in the activity.
        viewIvCloseShare = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The field is copied into a local, so the activity can be cleared through the local after
        // the field has been set to null.
        ZcPostDetailActivity target = this.target;
        // A second call throws rather than doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the field first makes a second call hit the check above.
        this.target = null;

        // The activity's fields are set back to null so that it stops holding the views. Any code
        // that reads them after unbind gets null.
        target.tvPostTitle = null;
        target.tvReadCount = null;
        target.tvTitle = null;
        target.ivUserPic = null;
        target.tvUserName = null;
        target.mSubscribe = null;
        target.tvTime = null;
        target.tvContent = null;
        target.rcvComment = null;
        target.et_detail_comment = null;
        target.et_detail_comment_bottom = null;
        target.rcv_detail_recommend = null;
        target.clShare = null;
        target.clLike = null;
        target.ivLike = null;
        target.tvSLikeNum = null;
        target.ivShare = null;
        target.iv_detail_comment_pic = null;
        target.iv_detail_comment_pic_bottom = null;
        target.tvShareNum = null;
        target.mTvDetailCommentNum = null;
        target.srlDetail = null;
        target.appbarDetail = null;
        target.layTitle = null;
        target.banner = null;
        target.tv_pic_num = null;
        target.tvDownload = null;
        target.haibao_view = null;
        target.flow_tlak = null;
        target.cl_share_zc = null;
        target.iv_share_zc = null;
        target.tv_title_share_zc = null;
        target.img_share_zc = null;
        target.view_drak = null;
        target.n_scroll_view = null;
        target.tv_detail_recommend_title = null;
        target.mVideoView = null;
        target.tv_bt_share = null;
        target.cl_info = null;
        target.ll_comment_bottom = null;

        // The listeners hold the target, so they are removed as well.
        viewImgUserPic.setOnClickListener(null);
        // Each view reference is dropped after its listener has been removed, so this binding no
        // longer holds any view.
        viewImgUserPic = null;
        viewIvDetailShare.setOnClickListener(null);
        viewIvDetailShare = null;
        viewTvBtShare.setOnClickListener(null);
        viewTvBtShare = null;
        viewIvCloseShare.setOnClickListener(null);
        viewIvCloseShare = null;
    }
}
