/*
 * Binds LiveWatchActivity's views: the constructor looks up each layout id under a root view,
 * casts it to the type of the matching activity field and assigns it. For 45 of those views it
 * also attaches a debounced click listener that forwards the tapped view to the activity's single
 * onViewClicked(View) method. Each view that gets a listener is also kept in a field here, so
 * unbind() can still detach it after the activity's own fields have been set to null. Binding must
 * happen once after the layout exists, and unbind() may be called only once after that.
 */
package com.quaviren.dldp.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaviren.dldp.R;
import com.quaviren.dldp.utils.CircularImage;
import com.quaviren.dldp.utils.view.GoneWithHeat.LoveLayout;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.zhangyf.gift.RewardLayout;

/**
 * Implements Unbinder so the owner can release every binding through one unbind() call. The state
 * here is the bound activity plus one reference per view that carries a listener; together they
 * are everything unbind() needs to undo.
 */
public class LiveWatchActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind(). unbind() sets it to null, and a second unbind()
     * call detects that null and throws.
     */
    private LiveWatchActivity target;

    /**
     * This field and the 44 below each hold one view that received a click listener in the
     * constructor. They are kept apart from the activity's fields because unbind() nulls those
     * first and then still needs each view to clear its listener. btnLuckCloseView exists only
     * here: its view has no field on the activity.
     */
    private View ivLiveIconView;
    private View btnLivingSubscribeAnchorView;
    private View btnGetCouponView;
    private View btnLiveClosView;
    private View btnLiveZanView;
    private View btnLiveProShowView;
    private View btnLiveShareView;
    private View llLiveProlistView;
    private View tvSendMsgView;
    private View btnLiveCommtSendView;
    private View btnClearSecreenView;
    private View btnLiveProlistCloseView;
    private View fansPicView;
    private View btnLiveGiftView;
    private View rlIntroPro1View;
    private View rlIntroPro2View;
    private View rlIntroPro3View;
    private View btnDialogCouponUseView;
    private View btnDialogCouponReceiveView;
    private View dialogLiveCouponDialogView;
    private View btnDialogSubscribeBtnView;
    private View dialogLiveCouponAutoSubscribeView;
    private View tvCouponLimitTimeCountNumberView;
    private View btnCouponLimitTimeCloseView;
    private View dialogLiveCouponLimitTimeView;
    private View btnStartLotteryView;
    private View btnWinLotteryAddressFillView;
    private View btnDialogLotterySignUpView;
    private View dialogLiveLotteryStartView;
    private View btnWinLotteryAddressView;
    private View btnWinLotteryAddressLatterView;
    private View dialogLiveLotteryWinView;
    private View mGoaddressView;
    private View dialogLiveLotteryWinAddressView;
    private View dialogFailLotteryListView;
    private View ivLiveGoodAddView;
    private View goRechargeView;
    private View num1View;
    private View otherView;
    private View num50View;
    private View num666View;
    private View llGoodsListMoreView;
    private View toolboxTvGiftNumView;
    private View viewRewardContainerView;
    private View btnLuckCloseView;

    /**
     * Uses the window's decor view as the search root. setContentView must already have run, or
     * the first lookup, tx_cloud_view, fails and throws IllegalStateException before any listener
     * is attached.
     */
    public LiveWatchActivity_ViewBinding(LiveWatchActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Runs every lookup in order, in one pass. Any id missing from source, or any view whose class
     * does not match its field, throws IllegalStateException at that point. Fields assigned before
     * the failure stay set, listeners added earlier stay attached, and the rest stay unbound. The
     * object is then never returned, so unbind() cannot be called for that partial binding.
     */
    public LiveWatchActivity_ViewBinding(final LiveWatchActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType does the lookup and the cast in one call. The quoted description
        // is used only to build the error message, so it should name the field it fills.
        target.txCloudView = Utils.findRequiredViewAsType(source, R.id.tx_cloud_view, "field 'txCloudView'", TXCloudVideoView.class);
        // Views that take a listener use two steps. First comes an untyped lookup, whose
        // description names both the field and onViewClicked. Then castView assigns the typed
        // field. The untyped reference is what gets stored here and given the listener.
        View view = Utils.findRequiredView(source, R.id.iv_live_icon, "field 'ivLiveIcon' and method 'onViewClicked'");
        target.ivLiveIcon = Utils.castView(view, R.id.iv_live_icon, "field 'ivLiveIcon'", CircularImage.class);
        // This kept reference is the only way unbind() reaches the view after target.ivLiveIcon is
        // nulled.
        ivLiveIconView = view;
        // ButterKnife's DebouncingOnClickListener shares one enabled flag across all its
        // instances. A second tap on any bound view, arriving before the main thread re-enables
        // the flag after the first tap, is dropped instead of calling onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Calls the final constructor parameter, not this.target. Nulling this.target in
                // unbind() therefore does not stop the callback, which is why unbind() must also
                // remove each listener.
                target.onViewClicked(v);
            }
        });
        // Here the field name contains underscores, and the description string repeats it exactly.
        // The message text has to be kept in step by hand if the field is renamed.
        View view2 = Utils.findRequiredView(source, R.id.btn_living_subscribe_anchor, "field 'btn_living_subscribe_anchor' and method 'onViewClicked'");
        target.btn_living_subscribe_anchor = Utils.castView(view2, R.id.btn_living_subscribe_anchor, "field 'btn_living_subscribe_anchor'", TextView.class);
        btnLivingSubscribeAnchorView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // A plain field binding with no listener, so no reference to this view is kept here.
        // unbind() only nulls the activity's field for it.
        target.tvLiveNickname = Utils.findRequiredViewAsType(source, R.id.tv_live_nickname, "field 'tvLiveNickname'", TextView.class);
        target.tvLiveAudienceNum = Utils.findRequiredViewAsType(source, R.id.tv_live_audience_num, "field 'tvLiveAudienceNum'", TextView.class);
        target.rl_live_view = Utils.findRequiredViewAsType(source, R.id.rl_live_view, "field 'rl_live_view'", RelativeLayout.class);
        View view3 = Utils.findRequiredView(source, R.id.btn_get_coupon, "field 'btnGetCoupon' and method 'onViewClicked'");
        target.btnGetCoupon = Utils.castView(view3, R.id.btn_get_coupon, "field 'btnGetCoupon'", TextView.class);
        btnGetCouponView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The layout id anchor_id fills the field anchorlinear. Binding is keyed by the R.id
        // constant alone, so the field name does not have to match the id.
        target.anchorlinear = Utils.findRequiredViewAsType(source, R.id.anchor_id, "field 'anchorlinear'", LinearLayout.class);
        View view4 = Utils.findRequiredView(source, R.id.btn_live_clos, "field 'btnLiveClos' and method 'onViewClicked'");
        target.btnLiveClos = Utils.castView(view4, R.id.btn_live_clos, "field 'btnLiveClos'", ImageView.class);
        btnLiveClosView = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rvLiveComment = Utils.findRequiredViewAsType(source, R.id.rv_live_comment, "field 'rvLiveComment'", RecyclerView.class);
        target.tvLiveZanCount = Utils.findRequiredViewAsType(source, R.id.tv_live_zan_count, "field 'tvLiveZanCount'", TextView.class);
        target.tv_title1 = Utils.findRequiredViewAsType(source, R.id.tv_title1, "field 'tv_title1'", TextView.class);
        target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
        // The cast is checked against ImageView. If the layout declares a different view class at
        // btn_live_zan, castView throws IllegalStateException naming field 'btnLiveZan', rather
        // than a ClassCastException appearing later.
        View view5 = Utils.findRequiredView(source, R.id.btn_live_zan, "field 'btnLiveZan' and method 'onViewClicked'");
        target.btnLiveZan = Utils.castView(view5, R.id.btn_live_zan, "field 'btnLiveZan'", ImageView.class);
        btnLiveZanView = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvLiveShowProCount = Utils.findRequiredViewAsType(source, R.id.tv_live_show_pro_count, "field 'tvLiveShowProCount'", TextView.class);
        target.anchor_qm = Utils.findRequiredViewAsType(source, R.id.anchor_qm, "field 'anchor_qm'", TextView.class);
        // Any View can take a click listener, so a whole RelativeLayout acts as the button here. A
        // tap anywhere inside it that no clickable child consumes reaches onViewClicked with this
        // layout as v.
        View view6 = Utils.findRequiredView(source, R.id.btn_live_pro_show, "field 'btnLiveProShow' and method 'onViewClicked'");
        target.btnLiveProShow = Utils.castView(view6, R.id.btn_live_pro_show, "field 'btnLiveProShow'", RelativeLayout.class);
        btnLiveProShowView = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rl_live_parent = Utils.findRequiredViewAsType(source, R.id.rl_live_parent, "field 'rl_live_parent'", RelativeLayout.class);
        View view7 = Utils.findRequiredView(source, R.id.btn_live_share, "field 'btnLiveShare' and method 'onViewClicked'");
        target.btnLiveShare = Utils.castView(view7, R.id.btn_live_share, "field 'btnLiveShare'", ImageView.class);
        btnLiveShareView = view7;
        view7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tv_living_pro_count = Utils.findRequiredViewAsType(source, R.id.tv_living_pro_count, "field 'tv_living_pro_count'", TextView.class);
        target.rvLivePro = Utils.findRequiredViewAsType(source, R.id.rv_live_pro, "field 'rvLivePro'", RecyclerView.class);
        View view8 = Utils.findRequiredView(source, R.id.ll_live_prolist, "field 'llLiveProlist' and method 'onViewClicked'");
        target.llLiveProlist = Utils.castView(view8, R.id.ll_live_prolist, "field 'llLiveProlist'", LinearLayout.class);
        llLiveProlistView = view8;
        view8.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The cast target is the project's LoveLayout class, so the layout must declare exactly
        // that class, or a subclass, at love_layout.
        target.love_layout = Utils.findRequiredViewAsType(source, R.id.love_layout, "field 'love_layout'", LoveLayout.class);
        View view9 = Utils.findRequiredView(source, R.id.tv_send_msg, "field 'tvSendMsg' and method 'onViewClicked'");
        target.tvSendMsg = Utils.castView(view9, R.id.tv_send_msg, "field 'tvSendMsg'", TextView.class);
        tvSendMsgView = view9;
        view9.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvNoLive = Utils.findRequiredViewAsType(source, R.id.tv_no_live, "field 'tvNoLive'", TextView.class);
        target.iv_bg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'iv_bg'", ImageView.class);
        target.llNoLive = Utils.findRequiredViewAsType(source, R.id.ll_no_live, "field 'llNoLive'", RelativeLayout.class);
        // The comment input is bound as an EditText without a listener. Only the separate send
        // view below, btn_live_commt_send, forwards taps to onViewClicked.
        target.etLiveComment = Utils.findRequiredViewAsType(source, R.id.et_live_comment, "field 'etLiveComment'", EditText.class);
        View view10 = Utils.findRequiredView(source, R.id.btn_live_commt_send, "field 'btnLiveCommtSend' and method 'onViewClicked'");
        target.btnLiveCommtSend = Utils.castView(view10, R.id.btn_live_commt_send, "field 'btnLiveCommtSend'", TextView.class);
        btnLiveCommtSendView = view10;
        view10.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llEditSend = Utils.findRequiredViewAsType(source, R.id.ll_edit_send, "field 'llEditSend'", LinearLayout.class);
        target.tvImTip1 = Utils.findRequiredViewAsType(source, R.id.tv_im_tip1, "field 'tvImTip1'", TextView.class);
        target.tvImTip2 = Utils.findRequiredViewAsType(source, R.id.tv_im_tip2, "field 'tvImTip2'", TextView.class);
        target.tvImTip3 = Utils.findRequiredViewAsType(source, R.id.tv_im_tip3, "field 'tvImTip3'", TextView.class);
        target.tvImTip4 = Utils.findRequiredViewAsType(source, R.id.tv_im_tip4, "field 'tvImTip4'", TextView.class);
        View view11 = Utils.findRequiredView(source, R.id.btn_clear_secreen, "field 'btn_clear_secreen' and method 'onViewClicked'");
        target.btn_clear_secreen = Utils.castView(view11, R.id.btn_clear_secreen, "field 'btn_clear_secreen'", ImageView.class);
        btnClearSecreenView = view11;
        view11.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Like every other listener in this constructor, this one reaches the same onViewClicked.
        // That method gets only the view, so it must tell close, share, send and the rest apart
        // from v itself.
        View view12 = Utils.findRequiredView(source, R.id.btn_live_prolist_close, "field 'btn_live_prolist_close' and method 'onViewClicked'");
        target.btn_live_prolist_close = Utils.castView(view12, R.id.btn_live_prolist_close, "field 'btn_live_prolist_close'", TextView.class);
        btnLiveProlistCloseView = view12;
        view12.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tv_login_im_failed = Utils.findRequiredViewAsType(source, R.id.tv_login_im_failed, "field 'tv_login_im_failed'", TextView.class);
        View view13 = Utils.findRequiredView(source, R.id.fans_pic, "field 'fans_pic' and method 'onViewClicked'");
        target.fans_pic = Utils.castView(view13, R.id.fans_pic, "field 'fans_pic'", RelativeLayout.class);
        fansPicView = view13;
        view13.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view14 = Utils.findRequiredView(source, R.id.btn_live_gift, "field 'btn_live_gift' and method 'onViewClicked'");
        target.btn_live_gift = Utils.castView(view14, R.id.btn_live_gift, "field 'btn_live_gift'", ImageView.class);
        btnLiveGiftView = view14;
        view14.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Three ConstraintLayout casts appear in this constructor: here and for
        // lay_live_good_single and dialog_live_lottery_win_address. Changing any of those
        // containers in XML means changing both this cast and the activity field's declared type.
        target.llAnchorInfo = Utils.findRequiredViewAsType(source, R.id.ll_anchor_info, "field 'llAnchorInfo'", ConstraintLayout.class);
        target.tvAnchorPrefix = Utils.findRequiredViewAsType(source, R.id.tv_anchor_idprefix, "field 'tvAnchorPrefix'", TextView.class);
        target.tvAnchorIdCode = Utils.findRequiredViewAsType(source, R.id.tv_anchor_idcode, "field 'tvAnchorIdCode'", TextView.class);
        target.rl_fensi_comming = Utils.findRequiredViewAsType(source, R.id.rl_fensi_comming, "field 'rl_fensi_comming'", RelativeLayout.class);
        target.iv_fensi_comming = Utils.findRequiredViewAsType(source, R.id.iv_fensi_comming, "field 'iv_fensi_comming'", ImageView.class);
        target.tv_fensi_comming = Utils.findRequiredViewAsType(source, R.id.tv_fensi_comming, "field 'tv_fensi_comming'", TextView.class);
        // The three intro groups are bound alike: image, sort text, then a clickable
        // RelativeLayout. Only groups 2 and 3 also bind a tag view; tv_intro_pro_tag1 is never
        // looked up.
        target.ivIntroProImg1 = Utils.findRequiredViewAsType(source, R.id.iv_intro_pro_img1, "field 'ivIntroProImg1'", ImageView.class);
        target.tvIntroProSort1 = Utils.findRequiredViewAsType(source, R.id.tv_intro_pro_sort1, "field 'tvIntroProSort1'", TextView.class);
        View view15 = Utils.findRequiredView(source, R.id.rl_intro_pro1, "field 'rlIntroPro1' and method 'onViewClicked'");
        target.rlIntroPro1 = Utils.castView(view15, R.id.rl_intro_pro1, "field 'rlIntroPro1'", RelativeLayout.class);
        rlIntroPro1View = view15;
        view15.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.ivIntroProImg2 = Utils.findRequiredViewAsType(source, R.id.iv_intro_pro_img2, "field 'ivIntroProImg2'", ImageView.class);
        target.tvIntroProSort2 = Utils.findRequiredViewAsType(source, R.id.tv_intro_pro_sort2, "field 'tvIntroProSort2'", TextView.class);
        View view16 = Utils.findRequiredView(source, R.id.rl_intro_pro2, "field 'rlIntroPro2' and method 'onViewClicked'");
        target.rlIntroPro2 = Utils.castView(view16, R.id.rl_intro_pro2, "field 'rlIntroPro2'", RelativeLayout.class);
        rlIntroPro2View = view16;
        view16.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tv_intro_pro_tag2 = Utils.findRequiredViewAsType(source, R.id.tv_intro_pro_tag2, "field 'tv_intro_pro_tag2'", TextView.class);
        target.ivIntroProImg3 = Utils.findRequiredViewAsType(source, R.id.iv_intro_pro_img3, "field 'ivIntroProImg3'", ImageView.class);
        target.tvIntroProSort3 = Utils.findRequiredViewAsType(source, R.id.tv_intro_pro_sort3, "field 'tvIntroProSort3'", TextView.class);
        View view17 = Utils.findRequiredView(source, R.id.rl_intro_pro3, "field 'rlIntroPro3' and method 'onViewClicked'");
        target.rlIntroPro3 = Utils.castView(view17, R.id.rl_intro_pro3, "field 'rlIntroPro3'", RelativeLayout.class);
        rlIntroPro3View = view17;
        view17.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tv_intro_pro_tag3 = Utils.findRequiredViewAsType(source, R.id.tv_intro_pro_tag3, "field 'tv_intro_pro_tag3'", TextView.class);
        target.tvDialogCouponFace = Utils.findRequiredViewAsType(source, R.id.tv_dialog_coupon_face, "field 'tvDialogCouponFace'", TextView.class);
        View view18 = Utils.findRequiredView(source, R.id.btn_dialog_coupon_use, "field 'btnDialogCouponUse' and method 'onViewClicked'");
        target.btnDialogCouponUse = Utils.castView(view18, R.id.btn_dialog_coupon_use, "field 'btnDialogCouponUse'", TextView.class);
        btnDialogCouponUseView = view18;
        view18.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view19 = Utils.findRequiredView(source, R.id.btn_dialog_coupon_receive, "field 'btnDialogCouponReceive' and method 'onViewClicked'");
        target.btnDialogCouponReceive = Utils.castView(view19, R.id.btn_dialog_coupon_receive, "field 'btnDialogCouponReceive'", TextView.class);
        btnDialogCouponReceiveView = view19;
        view19.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvDialogCouponCount = Utils.findRequiredViewAsType(source, R.id.tv_dialog_coupon_count, "field 'tvDialogCouponCount'", TextView.class);
        // The dialog's root container itself receives a listener, not just its buttons. A tap on
        // the container's own area that no clickable child consumes is delivered to onViewClicked
        // with the container as v.
        View view20 = Utils.findRequiredView(source, R.id.dialog_live_coupon_dialog, "field 'dialogLiveCouponDialog' and method 'onViewClicked'");
        target.dialogLiveCouponDialog = Utils.castView(view20, R.id.dialog_live_coupon_dialog, "field 'dialogLiveCouponDialog'", LinearLayout.class);
        dialogLiveCouponDialogView = view20;
        view20.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvSubscribeCouponFaceMoney = Utils.findRequiredViewAsType(source, R.id.tv_subscribe_coupon_face_money, "field 'tvSubscribeCouponFaceMoney'", TextView.class);
        target.tvSubscribeCouponLimit = Utils.findRequiredViewAsType(source, R.id.tv_subscribe_coupon_limit, "field 'tvSubscribeCouponLimit'", TextView.class);
        target.tvSubscribeCouponName = Utils.findRequiredViewAsType(source, R.id.tv_subscribe_coupon_name, "field 'tvSubscribeCouponName'", TextView.class);
        target.tvSubscribeCouponType = Utils.findRequiredViewAsType(source, R.id.tv_subscribe_coupon_type, "field 'tvSubscribeCouponType'", TextView.class);
        target.tvSubscribeCouponUseDate = Utils.findRequiredViewAsType(source, R.id.tv_subscribe_coupon_use_date, "field 'tvSubscribeCouponUseDate'", TextView.class);
        // The five tvSubscribeCoupon text fields above have no listeners. Of the views from
        // tv_subscribe_coupon_face_money to dialog_live_coupon_auto_subscribe, only this button
        // and the enclosing dialog container forward clicks.
        View view21 = Utils.findRequiredView(source, R.id.btn_dialog_subscribe_btn, "field 'btnDialogSubscribeBtn' and method 'onViewClicked'");
        target.btnDialogSubscribeBtn = Utils.castView(view21, R.id.btn_dialog_subscribe_btn, "field 'btnDialogSubscribeBtn'", TextView.class);
        btnDialogSubscribeBtnView = view21;
        view21.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rl_subscribe_coupon_bg = Utils.findRequiredViewAsType(source, R.id.rl_subscribe_coupon_bg, "field 'rl_subscribe_coupon_bg'", RelativeLayout.class);
        View view22 = Utils.findRequiredView(source, R.id.dialog_live_coupon_auto_subscribe, "field 'dialogLiveCouponAutoSubscribe' and method 'onViewClicked'");
        target.dialogLiveCouponAutoSubscribe = Utils.castView(view22, R.id.dialog_live_coupon_auto_subscribe, "field 'dialogLiveCouponAutoSubscribe'", LinearLayout.class);
        dialogLiveCouponAutoSubscribeView = view22;
        view22.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // A TextView used to show a count is also registered as clickable. Taps on it are
        // dispatched like those on any button.
        View view23 = Utils.findRequiredView(source, R.id.tv_coupon_limit_time_count_number, "field 'tvCouponLimitTimeCountNumber' and method 'onViewClicked'");
        target.tvCouponLimitTimeCountNumber = Utils.castView(view23, R.id.tv_coupon_limit_time_count_number, "field 'tvCouponLimitTimeCountNumber'", TextView.class);
        tvCouponLimitTimeCountNumberView = view23;
        view23.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rlCouponLimitTimeCount = Utils.findRequiredViewAsType(source, R.id.rl_coupon_limit_time_count, "field 'rlCouponLimitTimeCount'", RelativeLayout.class);
        target.tvCouponLimitTimeFaceMoney = Utils.findRequiredViewAsType(source, R.id.tv_coupon_limit_time_face_money, "field 'tvCouponLimitTimeFaceMoney'", TextView.class);
        target.tvCouponLimitTimeLimit = Utils.findRequiredViewAsType(source, R.id.tv_coupon_limit_time_limit, "field 'tvCouponLimitTimeLimit'", TextView.class);
        target.tvCouponLimitTimeName = Utils.findRequiredViewAsType(source, R.id.tv_coupon_limit_time_name, "field 'tvCouponLimitTimeName'", TextView.class);
        target.tvCouponLimitTimeType = Utils.findRequiredViewAsType(source, R.id.tv_coupon_limit_time_type, "field 'tvCouponLimitTimeType'", TextView.class);
        target.tvCouponLimitTimeUseDate = Utils.findRequiredViewAsType(source, R.id.tv_coupon_limit_time_use_date, "field 'tvCouponLimitTimeUseDate'", TextView.class);
        // The success panel is cast to RelativeLayout, but the failed panel on the next line is
        // cast to LinearLayout. The two panels use different container classes, and each cast has
        // to match its own XML element.
        target.rlCouponLimitTimeGetSuccess = Utils.findRequiredViewAsType(source, R.id.rl_coupon_limit_time_get_success, "field 'rlCouponLimitTimeGetSuccess'", RelativeLayout.class);
        target.rlCouponLimitTimeGetFailed = Utils.findRequiredViewAsType(source, R.id.rl_coupon_limit_time_get_failed, "field 'rlCouponLimitTimeGetFailed'", LinearLayout.class);
        View view24 = Utils.findRequiredView(source, R.id.btn_coupon_limit_time_close, "field 'btnCouponLimitTimeClose' and method 'onViewClicked'");
        target.btnCouponLimitTimeClose = Utils.castView(view24, R.id.btn_coupon_limit_time_close, "field 'btnCouponLimitTimeClose'", TextView.class);
        btnCouponLimitTimeCloseView = view24;
        view24.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rlCouponLimitTimeGet = Utils.findRequiredViewAsType(source, R.id.rl_coupon_limit_time_get, "field 'rlCouponLimitTimeGet'", RelativeLayout.class);
        View view25 = Utils.findRequiredView(source, R.id.dialog_live_coupon_limit_time, "field 'dialogLiveCouponLimitTime' and method 'onViewClicked'");
        target.dialogLiveCouponLimitTime = Utils.castView(view25, R.id.dialog_live_coupon_limit_time, "field 'dialogLiveCouponLimitTime'", RelativeLayout.class);
        dialogLiveCouponLimitTimeView = view25;
        view25.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The lottery section follows: a count text, a clickable start area, and an address-fill
        // area that is itself a LinearLayout cast.
        target.tvLotteryCount = Utils.findRequiredViewAsType(source, R.id.tv_lottery_count, "field 'tvLotteryCount'", TextView.class);
        View view26 = Utils.findRequiredView(source, R.id.btn_start_lottery, "field 'btnStartLottery' and method 'onViewClicked'");
        target.btnStartLottery = Utils.castView(view26, R.id.btn_start_lottery, "field 'btnStartLottery'", RelativeLayout.class);
        btnStartLotteryView = view26;
        view26.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view27 = Utils.findRequiredView(source, R.id.btn_win_lottery_address_fill, "field 'btnWinLotteryAddressFill' and method 'onViewClicked'");
        target.btnWinLotteryAddressFill = Utils.castView(view27, R.id.btn_win_lottery_address_fill, "field 'btnWinLotteryAddressFill'", LinearLayout.class);
        btnWinLotteryAddressFillView = view27;
        view27.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.ll_some_comming = Utils.findRequiredViewAsType(source, R.id.ll_some_comming, "field 'll_some_comming'", LinearLayout.class);
        // These four TextViews are bound without listeners and are only assigned. Whatever writes
        // them lives in the activity.
        target.tvDialogLotteryStartShiFen = Utils.findRequiredViewAsType(source, R.id.tv_dialog_lottery_start_shi_fen, "field 'tvDialogLotteryStartShiFen'", TextView.class);
        target.tvDialogLotteryStartGeFen = Utils.findRequiredViewAsType(source, R.id.tv_dialog_lottery_start_ge_fen, "field 'tvDialogLotteryStartGeFen'", TextView.class);
        target.tvDialogLotteryStartShiMiao = Utils.findRequiredViewAsType(source, R.id.tv_dialog_lottery_start_shi_miao, "field 'tvDialogLotteryStartShiMiao'", TextView.class);
        target.tvDialogLotteryStartGeMiao = Utils.findRequiredViewAsType(source, R.id.tv_dialog_lottery_start_ge_miao, "field 'tvDialogLotteryStartGeMiao'", TextView.class);
        View view28 = Utils.findRequiredView(source, R.id.btn_dialog_lottery_sign_up, "field 'btnDialogLotterySignUp' and method 'onViewClicked'");
        target.btnDialogLotterySignUp = Utils.castView(view28, R.id.btn_dialog_lottery_sign_up, "field 'btnDialogLotterySignUp'", TextView.class);
        btnDialogLotterySignUpView = view28;
        view28.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // As with the coupon dialogs, the lottery start dialog's root gets the shared listener in
        // addition to its sign-up button.
        View view29 = Utils.findRequiredView(source, R.id.dialog_live_lottery_start, "field 'dialogLiveLotteryStart' and method 'onViewClicked'");
        target.dialogLiveLotteryStart = Utils.castView(view29, R.id.dialog_live_lottery_start, "field 'dialogLiveLotteryStart'", RelativeLayout.class);
        dialogLiveLotteryStartView = view29;
        view29.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvWinLotteryName = Utils.findRequiredViewAsType(source, R.id.tv_win_lottery_name, "field 'tvWinLotteryName'", TextView.class);
        target.tvWinLotteryNickname = Utils.findRequiredViewAsType(source, R.id.tv_win_lottery_nickname, "field 'tvWinLotteryNickname'", TextView.class);
        View view30 = Utils.findRequiredView(source, R.id.btn_win_lottery_address, "field 'btnWinLotteryAddress' and method 'onViewClicked'");
        target.btnWinLotteryAddress = Utils.castView(view30, R.id.btn_win_lottery_address, "field 'btnWinLotteryAddress'", TextView.class);
        btnWinLotteryAddressView = view30;
        view30.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view31 = Utils.findRequiredView(source, R.id.btn_win_lottery_address_latter, "field 'btnWinLotteryAddressLatter' and method 'onViewClicked'");
        target.btnWinLotteryAddressLatter = Utils.castView(view31, R.id.btn_win_lottery_address_latter, "field 'btnWinLotteryAddressLatter'", TextView.class);
        btnWinLotteryAddressLatterView = view31;
        view31.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tv_win_lottery_tip = Utils.findRequiredViewAsType(source, R.id.tv_win_lottery_tip, "field 'tv_win_lottery_tip'", TextView.class);
        target.tvWinLotteryCode = Utils.findRequiredViewAsType(source, R.id.tv_win_lottery_code, "field 'tvWinLotteryCode'", TextView.class);
        target.rvWinLotteryList = Utils.findRequiredViewAsType(source, R.id.rv_win_lottery_list, "field 'rvWinLotteryList'", RecyclerView.class);
        // The winner icon uses the same CircularImage cast as iv_live_icon. A plain ImageView in
        // the layout at this id would fail the cast.
        target.ivWinLotteryUserIcon = Utils.findRequiredViewAsType(source, R.id.iv_win_lottery_user_icon, "field 'ivWinLotteryUserIcon'", CircularImage.class);
        View view32 = Utils.findRequiredView(source, R.id.dialog_live_lottery_win, "field 'dialogLiveLotteryWin' and method 'onViewClicked'");
        target.dialogLiveLotteryWin = Utils.castView(view32, R.id.dialog_live_lottery_win, "field 'dialogLiveLotteryWin'", RelativeLayout.class);
        dialogLiveLotteryWinView = view32;
        view32.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvLotteryWinAddressCode = Utils.findRequiredViewAsType(source, R.id.tv_lottery_win_address_code, "field 'tvLotteryWinAddressCode'", TextView.class);
        // The id tv_title fills mTitle. The field name gives no hint of the id, so search for
        // R.id.tv_title to find its XML element.
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
        // The id tv_goaddress fills mGoaddress. The listener reference is stored as mGoaddressView
        // for unbind().
        View view33 = Utils.findRequiredView(source, R.id.tv_goaddress, "field 'mGoaddress' and method 'onViewClicked'");
        target.mGoaddress = Utils.castView(view33, R.id.tv_goaddress, "field 'mGoaddress'", TextView.class);
        mGoaddressView = view33;
        view33.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mCimgIcon = Utils.findRequiredViewAsType(source, R.id.cimg_icon, "field 'mCimgIcon'", CircularImage.class);
        target.mTvMsgLuckly = Utils.findRequiredViewAsType(source, R.id.tv_msg_luckly, "field 'mTvMsgLuckly'", TextView.class);
        target.more_list = Utils.findRequiredViewAsType(source, R.id.more_list, "field 'more_list'", TextView.class);
        target.mHuojiangList = Utils.findRequiredViewAsType(source, R.id.ll_huojiang_list, "field 'mHuojiangList'", LinearLayout.class);
        target.mHuojiangTitle = Utils.findRequiredViewAsType(source, R.id.tv_huojiang_title, "field 'mHuojiangTitle'", TextView.class);
        // The win-address dialog root is a ConstraintLayout cast and also a click target, like the
        // other dialog roots.
        View view34 = Utils.findRequiredView(source, R.id.dialog_live_lottery_win_address, "field 'dialogLiveLotteryWinAddress' and method 'onViewClicked'");
        target.dialogLiveLotteryWinAddress = Utils.castView(view34, R.id.dialog_live_lottery_win_address, "field 'dialogLiveLotteryWinAddress'", ConstraintLayout.class);
        dialogLiveLotteryWinAddressView = view34;
        view34.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rvFailLotteryWinList = Utils.findRequiredViewAsType(source, R.id.rv_fail_lottery_win_list, "field 'rvFailLotteryWinList'", RecyclerView.class);
        // The failure list dialog root gets the shared listener. The RecyclerView inside it, bound
        // on the line above, gets none.
        View view35 = Utils.findRequiredView(source, R.id.dialog_fail_lottery_list, "field 'dialogFailLotteryList' and method 'onViewClicked'");
        target.dialogFailLotteryList = Utils.castView(view35, R.id.dialog_fail_lottery_list, "field 'dialogFailLotteryList'", RelativeLayout.class);
        dialogFailLotteryListView = view35;
        view35.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.layLiveGoodsInfo = Utils.findRequiredViewAsType(source, R.id.lay_live_goods_info, "field 'layLiveGoodsInfo'", LinearLayout.class);
        target.layLiveGoodSingle = Utils.findRequiredViewAsType(source, R.id.lay_live_good_single, "field 'layLiveGoodSingle'", ConstraintLayout.class);
        target.ivLiveGoodPic = Utils.findRequiredViewAsType(source, R.id.iv_live_good_pic, "field 'ivLiveGoodPic'", ImageView.class);
        target.tvLiveGoodName = Utils.findRequiredViewAsType(source, R.id.tv_live_good_name, "field 'tvLiveGoodName'", TextView.class);
        target.tvLiveGoodPrice = Utils.findRequiredViewAsType(source, R.id.tv_live_good_price, "field 'tvLiveGoodPrice'", TextView.class);
        // ivLiveGoodAdd is the only view in the single-goods block, lay_live_good_single through
        // iv_live_good_add, that forwards clicks. Its picture, name and price are display-only
        // bindings.
        View view36 = Utils.findRequiredView(source, R.id.iv_live_good_add, "field 'ivLiveGoodAdd' and method 'onViewClicked'");
        target.ivLiveGoodAdd = Utils.castView(view36, R.id.iv_live_good_add, "field 'ivLiveGoodAdd'", ImageView.class);
        ivLiveGoodAddView = view36;
        view36.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view37 = Utils.findRequiredView(source, R.id.go_recharge, "field 'go_recharge' and method 'onViewClicked'");
        target.go_recharge = Utils.castView(view37, R.id.go_recharge, "field 'go_recharge'", TextView.class);
        goRechargeView = view37;
        view37.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // num1, other, num50 and num666 are four separate TextViews, each with its own listener.
        // All four reach the same onViewClicked, which must tell them apart by v.
        View view38 = Utils.findRequiredView(source, R.id.num1, "field 'num1' and method 'onViewClicked'");
        target.num1 = Utils.castView(view38, R.id.num1, "field 'num1'", TextView.class);
        num1View = view38;
        view38.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view39 = Utils.findRequiredView(source, R.id.other, "field 'other' and method 'onViewClicked'");
        target.other = Utils.castView(view39, R.id.other, "field 'other'", TextView.class);
        otherView = view39;
        view39.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view40 = Utils.findRequiredView(source, R.id.num50, "field 'num50' and method 'onViewClicked'");
        target.num50 = Utils.castView(view40, R.id.num50, "field 'num50'", TextView.class);
        num50View = view40;
        view40.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view41 = Utils.findRequiredView(source, R.id.num666, "field 'num666' and method 'onViewClicked'");
        target.num666 = Utils.castView(view41, R.id.num666, "field 'num666'", TextView.class);
        num666View = view41;
        view41.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.layLiveGoodsList = Utils.findRequiredViewAsType(source, R.id.lay_live_goods_list, "field 'layLiveGoodsList'", LinearLayout.class);
        // The id rcv_live_goods_list, plural, fills rcvLiveGoodList, singular. Use the R.id
        // constant, not the field name, when matching this to XML.
        target.rcvLiveGoodList = Utils.findRequiredViewAsType(source, R.id.rcv_live_goods_list, "field 'rcvLiveGoodList'", RecyclerView.class);
        View view42 = Utils.findRequiredView(source, R.id.ll_live_goods_list_more, "field 'llGoodsListMore' and method 'onViewClicked'");
        target.llGoodsListMore = Utils.castView(view42, R.id.ll_live_goods_list_more, "field 'llGoodsListMore'", LinearLayout.class);
        llGoodsListMoreView = view42;
        view42.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvLiveMoreCount = Utils.findRequiredViewAsType(source, R.id.tv_live_goods_more_count, "field 'tvLiveMoreCount'", TextView.class);
        // A TextView in the toolbox is registered for clicks. Its reference is kept as
        // toolboxTvGiftNumView so the listener can be removed.
        View view43 = Utils.findRequiredView(source, R.id.toolbox_tv_gift_num, "field 'toolbox_tv_gift_num' and method 'onViewClicked'");
        target.toolbox_tv_gift_num = Utils.castView(view43, R.id.toolbox_tv_gift_num, "field 'toolbox_tv_gift_num'", TextView.class);
        toolboxTvGiftNumView = view43;
        view43.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mFensiList = Utils.findRequiredViewAsType(source, R.id.ll_fensi, "field 'mFensiList'", LinearLayout.class);
        target.mFensiView = Utils.findRequiredViewAsType(source, R.id.fensi_list, "field 'mFensiView'", LinearLayout.class);
        target.mRcvFensi = Utils.findRequiredViewAsType(source, R.id.rcv_fensi, "field 'mRcvFensi'", RecyclerView.class);
        // The field is declared as a plain View, so findRequiredView is used without a cast. Any
        // view class at view_fensi_out is accepted.
        target.view_fensi_out = Utils.findRequiredView(source, R.id.view_fensi_out, "field 'view_fensi_out'");
        // The id llgiftcontent fills mRewardLayout, cast to the RewardLayout class from the gift
        // library.
        target.mRewardLayout = Utils.findRequiredViewAsType(source, R.id.llgiftcontent, "field 'mRewardLayout'", RewardLayout.class);
        target.reward_container = Utils.findRequiredView(source, R.id.reward_container, "field 'reward_container'");
        View view44 = Utils.findRequiredView(source, R.id.view_reward_container, "field 'view_reward_container' and method 'onViewClicked'");
        // No castView call, because the field's type is View. The same reference is both assigned
        // to the activity and kept for unbind().
        target.view_reward_container = view44;
        viewRewardContainerView = view44;
        view44.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.vp_reward = Utils.findRequiredViewAsType(source, R.id.vp_reward, "field 'vp_reward'", ViewPager.class);
        target.dots_container_reward = Utils.findRequiredViewAsType(source, R.id.dots_container_reward, "field 'dots_container_reward'", LinearLayout.class);
        target.tv_cion = Utils.findRequiredViewAsType(source, R.id.tv_cion, "field 'tv_cion'", TextView.class);
        target.tv_cion_title = Utils.findRequiredViewAsType(source, R.id.tv_cion_title, "field 'tv_cion_title'", TextView.class);
        // This id is bound only for its click. The description mentions just the method, the
        // activity has no field for it, and btnLuckCloseView is the only reference kept.
        View view45 = Utils.findRequiredView(source, R.id.btn_luck_clos, "method 'onViewClicked'");
        btnLuckCloseView = view45;
        view45.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Reverses the constructor in two passes. First it nulls each activity field, then it removes
     * the listener from each kept view and drops the reference. Run it on the main thread, since
     * it changes views.
     */
    @Override
    public void unbind() {
        // Reads the field into a local before clearing it, so the nulling below goes through the
        // local while this.target is already null.
        LiveWatchActivity target = this.target;
        if (target == null) {
            // A second call finds target already null and throws. The owner must call unbind()
            // once per binding.
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clears the back reference first. After this, this object holds no reference to the
        // activity except through the listeners removed further down.
        this.target = null;

        // Nulls each activity field the constructor assigned, so the activity no longer refers to
        // views from the released layout. Fields that were bound only for a click, such as
        // btn_luck_clos, have nothing to clear here.
        target.txCloudView = null;
        target.ivLiveIcon = null;
        target.btn_living_subscribe_anchor = null;
        target.tvLiveNickname = null;
        target.tvLiveAudienceNum = null;
        target.rl_live_view = null;
        target.btnGetCoupon = null;
        target.anchorlinear = null;
        target.btnLiveClos = null;
        target.rvLiveComment = null;
        target.tvLiveZanCount = null;
        target.tv_title1 = null;
        target.tv_num = null;
        target.btnLiveZan = null;
        target.tvLiveShowProCount = null;
        target.anchor_qm = null;
        target.btnLiveProShow = null;
        target.rl_live_parent = null;
        target.btnLiveShare = null;
        target.tv_living_pro_count = null;
        target.rvLivePro = null;
        target.llLiveProlist = null;
        target.love_layout = null;
        target.tvSendMsg = null;
        target.tvNoLive = null;
        target.iv_bg = null;
        target.llNoLive = null;
        target.etLiveComment = null;
        target.btnLiveCommtSend = null;
        target.llEditSend = null;
        target.tvImTip1 = null;
        target.tvImTip2 = null;
        target.tvImTip3 = null;
        target.tvImTip4 = null;
        target.btn_clear_secreen = null;
        target.btn_live_prolist_close = null;
        target.tv_login_im_failed = null;
        target.fans_pic = null;
        target.btn_live_gift = null;
        target.llAnchorInfo = null;
        target.tvAnchorPrefix = null;
        target.tvAnchorIdCode = null;
        target.rl_fensi_comming = null;
        target.iv_fensi_comming = null;
        target.tv_fensi_comming = null;
        target.ivIntroProImg1 = null;
        target.tvIntroProSort1 = null;
        target.rlIntroPro1 = null;
        target.ivIntroProImg2 = null;
        target.tvIntroProSort2 = null;
        target.rlIntroPro2 = null;
        target.tv_intro_pro_tag2 = null;
        target.ivIntroProImg3 = null;
        target.tvIntroProSort3 = null;
        target.rlIntroPro3 = null;
        target.tv_intro_pro_tag3 = null;
        target.tvDialogCouponFace = null;
        target.btnDialogCouponUse = null;
        target.btnDialogCouponReceive = null;
        target.tvDialogCouponCount = null;
        target.dialogLiveCouponDialog = null;
        target.tvSubscribeCouponFaceMoney = null;
        target.tvSubscribeCouponLimit = null;
        target.tvSubscribeCouponName = null;
        target.tvSubscribeCouponType = null;
        target.tvSubscribeCouponUseDate = null;
        target.btnDialogSubscribeBtn = null;
        target.rl_subscribe_coupon_bg = null;
        target.dialogLiveCouponAutoSubscribe = null;
        target.tvCouponLimitTimeCountNumber = null;
        target.rlCouponLimitTimeCount = null;
        target.tvCouponLimitTimeFaceMoney = null;
        target.tvCouponLimitTimeLimit = null;
        target.tvCouponLimitTimeName = null;
        target.tvCouponLimitTimeType = null;
        target.tvCouponLimitTimeUseDate = null;
        target.rlCouponLimitTimeGetSuccess = null;
        target.rlCouponLimitTimeGetFailed = null;
        target.btnCouponLimitTimeClose = null;
        target.rlCouponLimitTimeGet = null;
        target.dialogLiveCouponLimitTime = null;
        target.tvLotteryCount = null;
        target.btnStartLottery = null;
        target.btnWinLotteryAddressFill = null;
        target.ll_some_comming = null;
        target.tvDialogLotteryStartShiFen = null;
        target.tvDialogLotteryStartGeFen = null;
        target.tvDialogLotteryStartShiMiao = null;
        target.tvDialogLotteryStartGeMiao = null;
        target.btnDialogLotterySignUp = null;
        target.dialogLiveLotteryStart = null;
        target.tvWinLotteryName = null;
        target.tvWinLotteryNickname = null;
        target.btnWinLotteryAddress = null;
        target.btnWinLotteryAddressLatter = null;
        target.tv_win_lottery_tip = null;
        target.tvWinLotteryCode = null;
        target.rvWinLotteryList = null;
        target.ivWinLotteryUserIcon = null;
        target.dialogLiveLotteryWin = null;
        target.tvLotteryWinAddressCode = null;
        target.mTitle = null;
        target.mGoaddress = null;
        target.mCimgIcon = null;
        target.mTvMsgLuckly = null;
        target.more_list = null;
        target.mHuojiangList = null;
        target.mHuojiangTitle = null;
        target.dialogLiveLotteryWinAddress = null;
        target.rvFailLotteryWinList = null;
        target.dialogFailLotteryList = null;
        target.layLiveGoodsInfo = null;
        target.layLiveGoodSingle = null;
        target.ivLiveGoodPic = null;
        target.tvLiveGoodName = null;
        target.tvLiveGoodPrice = null;
        target.ivLiveGoodAdd = null;
        target.go_recharge = null;
        target.num1 = null;
        target.other = null;
        target.num50 = null;
        target.num666 = null;
        target.layLiveGoodsList = null;
        target.rcvLiveGoodList = null;
        target.llGoodsListMore = null;
        target.tvLiveMoreCount = null;
        target.toolbox_tv_gift_num = null;
        target.mFensiList = null;
        target.mFensiView = null;
        target.mRcvFensi = null;
        target.view_fensi_out = null;
        target.mRewardLayout = null;
        target.reward_container = null;
        target.view_reward_container = null;
        target.vp_reward = null;
        target.dots_container_reward = null;
        target.tv_cion = null;
        target.tv_cion_title = null;

        // Setting the listener to null discards the anonymous listener, which holds the activity
        // through the final constructor parameter. Without this, a stored view could still call
        // onViewClicked on an activity whose fields are now null.
        ivLiveIconView.setOnClickListener(null);
        ivLiveIconView = null;
        btnLivingSubscribeAnchorView.setOnClickListener(null);
        btnLivingSubscribeAnchorView = null;
        btnGetCouponView.setOnClickListener(null);
        btnGetCouponView = null;
        btnLiveClosView.setOnClickListener(null);
        btnLiveClosView = null;
        btnLiveZanView.setOnClickListener(null);
        btnLiveZanView = null;
        btnLiveProShowView.setOnClickListener(null);
        btnLiveProShowView = null;
        btnLiveShareView.setOnClickListener(null);
        btnLiveShareView = null;
        llLiveProlistView.setOnClickListener(null);
        llLiveProlistView = null;
        tvSendMsgView.setOnClickListener(null);
        tvSendMsgView = null;
        btnLiveCommtSendView.setOnClickListener(null);
        btnLiveCommtSendView = null;
        btnClearSecreenView.setOnClickListener(null);
        btnClearSecreenView = null;
        btnLiveProlistCloseView.setOnClickListener(null);
        btnLiveProlistCloseView = null;
        fansPicView.setOnClickListener(null);
        fansPicView = null;
        btnLiveGiftView.setOnClickListener(null);
        btnLiveGiftView = null;
        // The three intro areas, rl_intro_pro1 to rl_intro_pro3, are released separately. Each had
        // its own listener instance even though all of them forward to the same method.
        rlIntroPro1View.setOnClickListener(null);
        rlIntroPro1View = null;
        rlIntroPro2View.setOnClickListener(null);
        rlIntroPro2View = null;
        rlIntroPro3View.setOnClickListener(null);
        rlIntroPro3View = null;
        btnDialogCouponUseView.setOnClickListener(null);
        btnDialogCouponUseView = null;
        btnDialogCouponReceiveView.setOnClickListener(null);
        btnDialogCouponReceiveView = null;
        // Dialog root containers are released the same way as buttons. Leaving out any one of them
        // would keep its listener, and through it the activity, reachable from that view.
        dialogLiveCouponDialogView.setOnClickListener(null);
        dialogLiveCouponDialogView = null;
        btnDialogSubscribeBtnView.setOnClickListener(null);
        btnDialogSubscribeBtnView = null;
        dialogLiveCouponAutoSubscribeView.setOnClickListener(null);
        dialogLiveCouponAutoSubscribeView = null;
        tvCouponLimitTimeCountNumberView.setOnClickListener(null);
        tvCouponLimitTimeCountNumberView = null;
        btnCouponLimitTimeCloseView.setOnClickListener(null);
        btnCouponLimitTimeCloseView = null;
        dialogLiveCouponLimitTimeView.setOnClickListener(null);
        dialogLiveCouponLimitTimeView = null;
        btnStartLotteryView.setOnClickListener(null);
        btnStartLotteryView = null;
        btnWinLotteryAddressFillView.setOnClickListener(null);
        btnWinLotteryAddressFillView = null;
        btnDialogLotterySignUpView.setOnClickListener(null);
        btnDialogLotterySignUpView = null;
        dialogLiveLotteryStartView.setOnClickListener(null);
        dialogLiveLotteryStartView = null;
        btnWinLotteryAddressView.setOnClickListener(null);
        btnWinLotteryAddressView = null;
        btnWinLotteryAddressLatterView.setOnClickListener(null);
        btnWinLotteryAddressLatterView = null;
        dialogLiveLotteryWinView.setOnClickListener(null);
        dialogLiveLotteryWinView = null;
        mGoaddressView.setOnClickListener(null);
        mGoaddressView = null;
        dialogLiveLotteryWinAddressView.setOnClickListener(null);
        dialogLiveLotteryWinAddressView = null;
        dialogFailLotteryListView.setOnClickListener(null);
        dialogFailLotteryListView = null;
        ivLiveGoodAddView.setOnClickListener(null);
        ivLiveGoodAddView = null;
        goRechargeView.setOnClickListener(null);
        goRechargeView = null;
        // The four number views are released one by one, in the same order they were bound in the
        // constructor.
        num1View.setOnClickListener(null);
        num1View = null;
        otherView.setOnClickListener(null);
        otherView = null;
        num50View.setOnClickListener(null);
        num50View = null;
        num666View.setOnClickListener(null);
        num666View = null;
        llGoodsListMoreView.setOnClickListener(null);
        llGoodsListMoreView = null;
        toolboxTvGiftNumView.setOnClickListener(null);
        toolboxTvGiftNumView = null;
        // view_reward_container's field on the activity was already nulled above. This kept
        // reference is what still lets its listener be cleared.
        viewRewardContainerView.setOnClickListener(null);
        viewRewardContainerView = null;
        // The last entry has no activity field at all, so this kept reference is the only place
        // its listener can be removed. Any new click-only binding needs the same field-and-clear
        // pair.
        btnLuckCloseView.setOnClickListener(null);
        btnLuckCloseView = null;
    }
}
