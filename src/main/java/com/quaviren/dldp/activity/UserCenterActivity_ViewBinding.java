/*
 * Looks up views of the user center screen by id, stores them in the activity's fields and
 * attaches click listeners that all call the activity's single onViewClicked; unbind reverses all
 * of this. Lookups run in the constructor in source order, so if one throws, the fields and
 * listeners set before it stay in place and no binding is returned. Each clicked view is also kept
 * here, because some have no field on the activity and unbind must still reach them.
 */
package com.quaviren.dldp.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaviren.dldp.R;
import com.quaviren.dldp.utils.CircularImage;

/**
 * Binds the fields of UserCenterActivity and routes clicks on 25 views to onViewClicked(View). A
 * missing id or a view of another type makes the lookup throw; unbind() undoes the binding and may
 * run only once.
 */
public class UserCenterActivity_ViewBinding implements Unbinder {
    /**
     * Null marks the binding as released; unbind tests it before touching anything.
     */
    private UserCenterActivity target;

    // The clicked views, kept so unbind() can remove their listeners.
    private View viewBtnBarSetting;
    private View viewBtnInviteCode;
    private View viewBtnCopy;
    private View viewBtnGoUpgrade;
    private View viewBtnUserCenterLiquan;
    private View viewBtnUserCenterWodeshouhou;
    private View viewBtnUserCenterShouhuodizhi;
    private View viewBtnUserCenterLianxikefu;
    private View viewBtnUserCenterGouwuche;
    private View viewBtnUserCenterWodeyuyue;
    private View viewBtnUserCenterWodepingtuan;
    private View viewBtnUserCenterHuiyuanka;
    private View viewLlMyFans;
    private View viewBtnMyInvitee;
    private View viewBtnUserCenterLiveOpen;
    private View viewBtnUserCenterOpenStore;
    private View viewBtnBarBack;
    private View viewBtnDaifukuan;
    private View viewBtnDaifahuo;
    private View viewBtnYifahuo;
    private View viewBtnYiwancheng;
    private View viewBtnWodedingdan;
    private View viewBtnMyAccount;
    private View viewBtnMyAccountCash;
    /**
     * These fields match the views given a listener in the constructor one for one; a listener
     * added without its own kept field here would stay attached after unbind.
     */
    private View viewBtnMyAccountUnaccounted;

    /**
     * Must run on the main thread, since it reads and changes views.
     */
    @UiThread
    public UserCenterActivity_ViewBinding(UserCenterActivity target) {
        // The decor view is the lookup root, so the content view must be set before this runs.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * source may be any view that contains every id below, not only the decor view; each id is
     * searched for inside it.
     */
    @UiThread
    public UserCenterActivity_ViewBinding(final UserCenterActivity target, View source) {
        this.target = target;

        // view is reused for every clickable entry: it holds the found view while the activity
        // field, the kept reference and the listener are set from it.
        View view;
        // findRequiredViewAsType finds and casts in one step; the quoted text names the field in
        // the exception thrown when the id is absent or the view has another type.
        target.tvBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_bar_title, "field 'tvBarTitle'", TextView.class);
        // For clickable entries the lookup and the cast are split, because the uncast view is
        // needed again for the kept reference and the listener.
        view = Utils.findRequiredView(source, R.id.btn_bar_setting, "field 'btn_bar_setting' and method 'onViewClicked'");
        target.btn_bar_setting = Utils.castView(view, R.id.btn_bar_setting, "field 'btn_bar_setting'", ImageView.class);
        viewBtnBarSetting = view;
        // The debouncing listener drops a click that comes before the previous one was handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            // target here is the final constructor parameter, not the field, so clearing the field
            // in unbind alone would not stop this listener; only removing the listener does.
            @Override
            public void doClick(View p0) {
                // Every listener forwards the clicked view to the same onViewClicked, so that view
                // is all the method receives to tell one button from another.
                target.onViewClicked(p0);
            }
        });
        // Entries without a click handler get a single lookup and no kept reference, since unbind
        // only has to null them on the activity.
        target.rlActionBar = Utils.findRequiredViewAsType(source, R.id.rl_action_bar, "field 'rlActionBar'", RelativeLayout.class);
        // The icon must be a CircularImage in the layout; a plain ImageView under this id fails
        // the type check and throws.
        target.ivUserIcon = Utils.findRequiredViewAsType(source, R.id.iv_user_icon, "field 'ivUserIcon'", CircularImage.class);
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
        target.tvUserLevel = Utils.findRequiredViewAsType(source, R.id.tv_user_level, "field 'tvUserLevel'", TextView.class);
        target.ivUserLevel = Utils.findRequiredViewAsType(source, R.id.iv_user_level, "field 'ivUserLevel'", ImageView.class);
        target.tvMyAccount = Utils.findRequiredViewAsType(source, R.id.tv_my_account, "field 'tvMyAccount'", TextView.class);
        target.tvMyCash = Utils.findRequiredViewAsType(source, R.id.tv_my_cash, "field 'tvMyCash'", TextView.class);
        target.tvMyUnaccounted = Utils.findRequiredViewAsType(source, R.id.tv_my_unaccounted, "field 'tvMyUnaccounted'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_invite_code, "field 'btnInviteCode' and method 'onViewClicked'");
        // The declared type is TextView, so the layout may use any TextView subclass, such as a
        // Button, for this id and still pass the cast.
        target.btnInviteCode = Utils.castView(view, R.id.btn_invite_code, "field 'btnInviteCode'", TextView.class);
        viewBtnInviteCode = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The description names both the field and the method, so an exception message shows that
        // the id serves two purposes.
        view = Utils.findRequiredView(source, R.id.btn_copy, "field 'btnCopy' and method 'onViewClicked'");
        target.btnCopy = Utils.castView(view, R.id.btn_copy, "field 'btnCopy'", TextView.class);
        viewBtnCopy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ll3 = Utils.findRequiredViewAsType(source, R.id.ll3, "field 'll3'", LinearLayout.class);
        target.vVip = Utils.findRequiredViewAsType(source, R.id.v_vip, "field 'vVip'", LinearLayout.class);
        // vVip2 is taken as a plain View with no cast, so a view of any type under this id is
        // accepted.
        target.vVip2 = Utils.findRequiredView(source, R.id.v_vip2, "field 'vVip2'");
        target.tvFanDescription = Utils.findRequiredViewAsType(source, R.id.tv_fan_description, "field 'tvFanDescription'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_go_upgrade, "field 'btnGoUpgrade' and method 'onViewClicked'");
        target.btnGoUpgrade = Utils.castView(view, R.id.btn_go_upgrade, "field 'btnGoUpgrade'", TextView.class);
        viewBtnGoUpgrade = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_user_center_liquan, "field 'btnUserCenterLiquan' and method 'onViewClicked'");
        // From here several clickable entries are cast to LinearLayout, so their ids must sit on
        // LinearLayout views or subclasses in the layout; a Button there throws.
        target.btnUserCenterLiquan = Utils.castView(view, R.id.btn_user_center_liquan, "field 'btnUserCenterLiquan'", LinearLayout.class);
        viewBtnUserCenterLiquan = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_user_center_wodeshouhou, "field 'btnUserCenterWodeshouhou' and method 'onViewClicked'");
        target.btnUserCenterWodeshouhou = Utils.castView(view, R.id.btn_user_center_wodeshouhou, "field 'btnUserCenterWodeshouhou'", LinearLayout.class);
        viewBtnUserCenterWodeshouhou = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_user_center_shouhuodizhi, "field 'btnUserCenterShouhuodizhi' and method 'onViewClicked'");
        target.btnUserCenterShouhuodizhi = Utils.castView(view, R.id.btn_user_center_shouhuodizhi, "field 'btnUserCenterShouhuodizhi'", LinearLayout.class);
        viewBtnUserCenterShouhuodizhi = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_user_center_lianxikefu, "field 'btnUserCenterLianxikefu' and method 'onViewClicked'");
        target.btnUserCenterLianxikefu = Utils.castView(view, R.id.btn_user_center_lianxikefu, "field 'btnUserCenterLianxikefu'", LinearLayout.class);
        viewBtnUserCenterLianxikefu = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_user_center_gouwuche, "field 'btnUserCenterGouwuche' and method 'onViewClicked'");
        target.btnUserCenterGouwuche = Utils.castView(view, R.id.btn_user_center_gouwuche, "field 'btnUserCenterGouwuche'", LinearLayout.class);
        viewBtnUserCenterGouwuche = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_user_center_wodeyuyue, "field 'btnUserCenterWodeyuyue' and method 'onViewClicked'");
        target.btnUserCenterWodeyuyue = Utils.castView(view, R.id.btn_user_center_wodeyuyue, "field 'btnUserCenterWodeyuyue'", LinearLayout.class);
        viewBtnUserCenterWodeyuyue = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_user_center_wodepingtuan, "field 'btnUserCenterWodepingtuan' and method 'onViewClicked'");
        target.btnUserCenterWodepingtuan = Utils.castView(view, R.id.btn_user_center_wodepingtuan, "field 'btnUserCenterWodepingtuan'", LinearLayout.class);
        viewBtnUserCenterWodepingtuan = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_user_center_huiyuanka, "field 'btnUserCenterHuiyuanka' and method 'onViewClicked'");
        target.btnUserCenterHuiyuanka = Utils.castView(view, R.id.btn_user_center_huiyuanka, "field 'btnUserCenterHuiyuanka'", LinearLayout.class);
        viewBtnUserCenterHuiyuanka = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // ll_my_fans is both a field and a click target, while the three fan count views below are
        // bound without listeners.
        view = Utils.findRequiredView(source, R.id.ll_my_fans, "field 'll_my_fans' and method 'onViewClicked'");
        target.ll_my_fans = Utils.castView(view, R.id.ll_my_fans, "field 'll_my_fans'", LinearLayout.class);
        viewLlMyFans = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvMyFansTotal = Utils.findRequiredViewAsType(source, R.id.tv_my_fans_total, "field 'tvMyFansTotal'", TextView.class);
        target.tvMyFansToday = Utils.findRequiredViewAsType(source, R.id.tv_my_fans_today, "field 'tvMyFansToday'", TextView.class);
        target.tvMyFansYesterday = Utils.findRequiredViewAsType(source, R.id.tv_my_fans_yesterday, "field 'tvMyFansYesterday'", TextView.class);
        // btnMyInvitee is the only clickable view of the invitee block; the layout and the three
        // views after it only display.
        view = Utils.findRequiredView(source, R.id.btn_my_invitee, "field 'btnMyInvitee' and method 'onViewClicked'");
        target.btnMyInvitee = Utils.castView(view, R.id.btn_my_invitee, "field 'btnMyInvitee'", LinearLayout.class);
        viewBtnMyInvitee = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rlMyInvitee = Utils.findRequiredViewAsType(source, R.id.rl_my_invitee, "field 'rlMyInvitee'", RelativeLayout.class);
        target.ivInviteeIcon = Utils.findRequiredViewAsType(source, R.id.iv_invitee_icon, "field 'ivInviteeIcon'", CircularImage.class);
        target.tvInviteeName = Utils.findRequiredViewAsType(source, R.id.tv_invitee_name, "field 'tvInviteeName'", TextView.class);
        target.tvInviteeTime = Utils.findRequiredViewAsType(source, R.id.tv_invitee_time, "field 'tvInviteeTime'", TextView.class);
        target.ll_my_live = Utils.findRequiredViewAsType(source, R.id.ll_my_live, "field 'll_my_live'", LinearLayout.class);
        // Of the live entries, only btn_user_center_live_open forwards clicks from this binding.
        view = Utils.findRequiredView(source, R.id.btn_user_center_live_open, "field 'btn_user_center_live_open' and method 'onViewClicked'");
        target.btn_user_center_live_open = Utils.castView(view, R.id.btn_user_center_live_open, "field 'btn_user_center_live_open'", LinearLayout.class);
        viewBtnUserCenterLiveOpen = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // live_team and live_profit get fields but no listener here, so taps on them do not reach
        // onViewClicked through this binding.
        target.btn_user_center_live_team = Utils.findRequiredViewAsType(source, R.id.btn_user_center_live_team, "field 'btn_user_center_live_team'", LinearLayout.class);
        target.btn_user_center_live_profit = Utils.findRequiredViewAsType(source, R.id.btn_user_center_live_profit, "field 'btn_user_center_live_profit'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_user_center_open_store, "field 'btn_user_center_open_store' and method 'onViewClicked'");
        target.btn_user_center_open_store = Utils.castView(view, R.id.btn_user_center_open_store, "field 'btn_user_center_open_store'", LinearLayout.class);
        viewBtnUserCenterOpenStore = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // ll_my_account is a field only; taps in the account area come through the three
        // btn_my_account views bound further down, which have no fields.
        target.ll_my_account = Utils.findRequiredViewAsType(source, R.id.ll_my_account, "field 'll_my_account'", LinearLayout.class);

        // Views below have a click handler but no field.
        view = Utils.findRequiredView(source, R.id.btn_bar_back, "method 'onViewClicked'");
        // With no field on the activity, this kept reference is the only way unbind can reach the
        // view to remove its listener.
        viewBtnBarBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // btn_daifukuan, btn_daifahuo, btn_yifahuo and btn_yiwancheng are bound the same way with
        // one listener each; they differ only in the view handed to onViewClicked.
        view = Utils.findRequiredView(source, R.id.btn_daifukuan, "method 'onViewClicked'");
        viewBtnDaifukuan = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_daifahuo, "method 'onViewClicked'");
        viewBtnDaifahuo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_yifahuo, "method 'onViewClicked'");
        viewBtnYifahuo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_yiwancheng, "method 'onViewClicked'");
        viewBtnYiwancheng = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // btn_wodedingdan also has no field, so only its click reaches the activity.
        view = Utils.findRequiredView(source, R.id.btn_wodedingdan, "method 'onViewClicked'");
        viewBtnWodedingdan = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The account views from here on are referenced only in this method, yet dropping one from
        // the layout still makes construction throw, because every lookup is required.
        view = Utils.findRequiredView(source, R.id.btn_my_account, "method 'onViewClicked'");
        viewBtnMyAccount = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_my_account_cash, "method 'onViewClicked'");
        viewBtnMyAccountCash = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Last lookup; if any earlier one threw, this listener and all listeners after the failure
        // are never attached.
        view = Utils.findRequiredView(source, R.id.btn_my_account_unaccounted, "method 'onViewClicked'");
        viewBtnMyAccountUnaccounted = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is read into a local first, so the rest of the method still has it after the
        // field is cleared and a second call sees null.
        UserCenterActivity target = this.target;
        // A second call throws rather than doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before any reset below, so a call that fails partway still counts as done and a
        // repeat throws instead of running again.
        this.target = null;

        // Every field set in the constructor is cleared, including those without listeners, so
        // code that reads them after unbind gets null.
        target.tvBarTitle = null;
        target.btn_bar_setting = null;
        target.rlActionBar = null;
        target.ivUserIcon = null;
        target.tvUserName = null;
        target.tvUserLevel = null;
        target.ivUserLevel = null;
        target.tvMyAccount = null;
        target.tvMyCash = null;
        target.tvMyUnaccounted = null;
        target.btnInviteCode = null;
        target.btnCopy = null;
        target.ll3 = null;
        target.vVip = null;
        target.vVip2 = null;
        target.tvFanDescription = null;
        target.btnGoUpgrade = null;
        target.btnUserCenterLiquan = null;
        target.btnUserCenterWodeshouhou = null;
        target.btnUserCenterShouhuodizhi = null;
        target.btnUserCenterLianxikefu = null;
        target.btnUserCenterGouwuche = null;
        target.btnUserCenterWodeyuyue = null;
        target.btnUserCenterWodepingtuan = null;
        target.btnUserCenterHuiyuanka = null;
        target.ll_my_fans = null;
        target.tvMyFansTotal = null;
        target.tvMyFansToday = null;
        target.tvMyFansYesterday = null;
        target.btnMyInvitee = null;
        target.rlMyInvitee = null;
        target.ivInviteeIcon = null;
        target.tvInviteeName = null;
        target.tvInviteeTime = null;
        target.ll_my_live = null;
        target.btn_user_center_live_open = null;
        target.btn_user_center_live_team = null;
        target.btn_user_center_live_profit = null;
        target.btn_user_center_open_store = null;
        // Each field assigned in the constructor needs a matching null in this list; one bound
        // there but missed here keeps its view referenced by the activity.
        target.ll_my_account = null;

        // The listeners hold the target, so they are removed as well.
        viewBtnBarSetting.setOnClickListener(null);
        // The kept reference is dropped once its listener is gone, so this binding no longer holds
        // the view either.
        viewBtnBarSetting = null;
        viewBtnInviteCode.setOnClickListener(null);
        viewBtnInviteCode = null;
        viewBtnCopy.setOnClickListener(null);
        viewBtnCopy = null;
        viewBtnGoUpgrade.setOnClickListener(null);
        viewBtnGoUpgrade = null;
        viewBtnUserCenterLiquan.setOnClickListener(null);
        viewBtnUserCenterLiquan = null;
        viewBtnUserCenterWodeshouhou.setOnClickListener(null);
        viewBtnUserCenterWodeshouhou = null;
        viewBtnUserCenterShouhuodizhi.setOnClickListener(null);
        viewBtnUserCenterShouhuodizhi = null;
        viewBtnUserCenterLianxikefu.setOnClickListener(null);
        viewBtnUserCenterLianxikefu = null;
        viewBtnUserCenterGouwuche.setOnClickListener(null);
        viewBtnUserCenterGouwuche = null;
        viewBtnUserCenterWodeyuyue.setOnClickListener(null);
        viewBtnUserCenterWodeyuyue = null;
        viewBtnUserCenterWodepingtuan.setOnClickListener(null);
        viewBtnUserCenterWodepingtuan = null;
        viewBtnUserCenterHuiyuanka.setOnClickListener(null);
        viewBtnUserCenterHuiyuanka = null;
        viewLlMyFans.setOnClickListener(null);
        viewLlMyFans = null;
        viewBtnMyInvitee.setOnClickListener(null);
        viewBtnMyInvitee = null;
        viewBtnUserCenterLiveOpen.setOnClickListener(null);
        viewBtnUserCenterLiveOpen = null;
        viewBtnUserCenterOpenStore.setOnClickListener(null);
        viewBtnUserCenterOpenStore = null;
        // Views with no activity field are released in the same way, through their kept
        // references.
        viewBtnBarBack.setOnClickListener(null);
        viewBtnBarBack = null;
        viewBtnDaifukuan.setOnClickListener(null);
        viewBtnDaifukuan = null;
        viewBtnDaifahuo.setOnClickListener(null);
        viewBtnDaifahuo = null;
        viewBtnYifahuo.setOnClickListener(null);
        viewBtnYifahuo = null;
        viewBtnYiwancheng.setOnClickListener(null);
        viewBtnYiwancheng = null;
        viewBtnWodedingdan.setOnClickListener(null);
        viewBtnWodedingdan = null;
        viewBtnMyAccount.setOnClickListener(null);
        viewBtnMyAccount = null;
        viewBtnMyAccountCash.setOnClickListener(null);
        viewBtnMyAccountCash = null;
        // Removing a listener needs the kept view to be non-null; a constructor that finished set
        // all of them, so any binding that was returned has every one.
        viewBtnMyAccountUnaccounted.setOnClickListener(null);
        viewBtnMyAccountUnaccounted = null;
    }
}
