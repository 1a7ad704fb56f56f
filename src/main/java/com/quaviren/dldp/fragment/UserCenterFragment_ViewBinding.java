/*
 * Connects a UserCenterFragment to the views of its layout. The constructor looks up each required
 * view under a root view, stores it in a fragment field and attaches click listeners, and unbind
 * later reverses every one of those steps. Every click listener forwards to the fragment's single
 * onViewClicked method and passes it the clicked view. Clickable views are also held in private
 * fields of this class so unbind can detach their listeners, including 14 views that have no
 * matching fragment field. Run the constructor once against a complete layout, and call unbind at
 * most once; a second call throws.
 */
package com.quaviren.dldp.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaviren.dldp.R;
import com.quaviren.dldp.utils.CircularImage;

/**
 * Holds one fragment and one set of listener-bearing views between construction and unbind, so
 * each binding instance serves exactly one inflated layout.
 */
public class UserCenterFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared first thing in unbind; a null here marks the binding as
     * released, which is how unbind detects a repeated call.
     */
    private UserCenterFragment target;

    /**
     * Each of these fields keeps a view whose click listener was set in the constructor, so unbind
     * can call setOnClickListener(null) on it even when the fragment has no field for that view; a
     * new clickable control needs its own field here and a matching clear in unbind.
     */
    private View view2131756041;
    private View view2131756043;
    private View view2131756108;
    private View view2131756109;
    private View view2131756111;
    private View view2131756112;
    private View view2131756115;
    private View view2131756116;
    private View view2131756117;
    private View view2131756118;
    private View view2131756122;
    private View view2131756123;
    private View view2131756124;
    private View view2131756128;
    private View view2131756129;
    private View view2131756134;

    /**
     * Same role as the group above: each of these views gets a listener in the constructor and has
     * it removed in unbind.
     */
    private View view2131756138;
    private View view2131756139;
    private View view2131756140;
    private View view2131756141;
    private View view2131756142;
    private View view2131756143;
    private View view2131756144;
    private View view2131756145;
    private View view2131756146;
    private View view2131756147;
    private View view2131756148;
    private View view2131756149;
    private View view2131756164;
    private View view2131756165;

    /**
     * Views from the live section of the layout, stored here only so unbind can detach their
     * listeners.
     */
    private View view2131756374;
    private View view2131756378;
    private View view2131756379;
    private View view2131756380;

    /**
     * Runs its lookups in order and stops at the first missing or mistyped view, because the Utils
     * lookups throw. If that happens, the fields and listeners already set stay on the fragment
     * and no binding object is returned to release them. The source must be the root that contains
     * every id listed below.
     */
    public UserCenterFragment_ViewBinding(final UserCenterFragment target, View source) {
        this.target = target;

        // One reused temporary: each clickable view is looked up into it, cast and stored, then
        // given its listener before the next lookup overwrites it.
        View view;
        // findRequiredViewAsType finds the view by id under source and casts it to the given
        // class. The quoted description goes only into the exception message when the view is
        // missing or has the wrong type.
        target.tvBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_bar_title, "field 'tvBarTitle'", TextView.class);
        target.name_ = Utils.findRequiredViewAsType(source, R.id.name_, "field 'name_'", TextView.class);
        // Cast to the project's CircularImage type, so the layout must declare this id with that
        // view class or binding fails here.
        target.ivUserIcon = Utils.findRequiredViewAsType(source, R.id.iv_user_icon, "field 'ivUserIcon'", CircularImage.class);
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
        target.ivUserLevel = Utils.findRequiredViewAsType(source, R.id.iv_user_level, "field 'ivUserLevel'", ImageView.class);
        target.tvUserLevel = Utils.findRequiredViewAsType(source, R.id.tv_user_level, "field 'tvUserLevel'", TextView.class);
        target.tvMyAccount = Utils.findRequiredViewAsType(source, R.id.tv_my_account, "field 'tvMyAccount'", TextView.class);
        target.tvMyCash = Utils.findRequiredViewAsType(source, R.id.tv_my_cash, "field 'tvMyCash'", TextView.class);
        target.tvMyUnaccounted = Utils.findRequiredViewAsType(source, R.id.tv_my_unaccounted, "field 'tvMyUnaccounted'", TextView.class);
        target.tvMyFansTotal = Utils.findRequiredViewAsType(source, R.id.tv_my_fans_total, "field 'tvMyFansTotal'", TextView.class);
        target.tvMyFansToday = Utils.findRequiredViewAsType(source, R.id.tv_my_fans_today, "field 'tvMyFansToday'", TextView.class);
        target.tvMyFansYesterday = Utils.findRequiredViewAsType(source, R.id.tv_my_fans_yesterday, "field 'tvMyFansYesterday'", TextView.class);
        target.tvFanDescription = Utils.findRequiredViewAsType(source, R.id.tv_fan_description, "field 'tvFanDescription'", TextView.class);
        target.ivInviteeIcon = Utils.findRequiredViewAsType(source, R.id.iv_invitee_icon, "field 'ivInviteeIcon'", CircularImage.class);
        target.tvInviteeName = Utils.findRequiredViewAsType(source, R.id.tv_invitee_name, "field 'tvInviteeName'", TextView.class);
        target.tvInviteeTime = Utils.findRequiredViewAsType(source, R.id.tv_invitee_time, "field 'tvInviteeTime'", TextView.class);
        target.rlMyInvitee = Utils.findRequiredViewAsType(source, R.id.rl_my_invitee, "field 'rlMyInvitee'", RelativeLayout.class);
        // Clickable controls take two steps, findRequiredView and then castView, because the
        // untyped view is still needed afterwards for setOnClickListener and for the private
        // field.
        view = Utils.findRequiredView(source, R.id.btn_my_invitee, "field 'btnMyInvitee' and method 'onViewClicked'");
        // castView throws if the found view is not a LinearLayout, so changing the view type in
        // the layout also means changing this class and the fragment field's type.
        target.btnMyInvitee = Utils.castView(view, R.id.btn_my_invitee, "field 'btnMyInvitee'", LinearLayout.class);
        // Keeping the view here is what lets unbind remove this listener; without it the listener
        // would stay attached after the fragment's fields were nulled.
        view2131756043 = view;
        // DebouncingOnClickListener passes a click on to doClick and ignores a quick repeat, so a
        // double tap does not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every control in this class calls the same method, so inside onViewClicked the
                // passed view is the only thing that tells the controls apart.
                target.onViewClicked(v);
            }
        });

        // Bound the same way as the invitee button: typed fragment field, private field kept for
        // unbind, and a forwarding listener.
        view = Utils.findRequiredView(source, R.id.btn_user_center_kefu, "field 'btn_user_center_kefu' and method 'onViewClicked'");
        target.btn_user_center_kefu = Utils.castView(view, R.id.btn_user_center_kefu, "field 'btn_user_center_kefu'", LinearLayout.class);
        view2131756138 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        // This control is a TextView, not a layout, so its cast target differs from the buttons
        // around it.
        view = Utils.findRequiredView(source, R.id.btn_go_upgrade, "field 'btnGoUpgrade' and method 'onViewClicked'");
        target.btnGoUpgrade = Utils.castView(view, R.id.btn_go_upgrade, "field 'btnGoUpgrade'", TextView.class);
        view2131756129 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        // Display-only views are looked up with no listener, so unbind only nulls their fragment
        // fields and keeps no private field for them.
        target.vVip = Utils.findRequiredViewAsType(source, R.id.v_vip, "field 'vVip'", LinearLayout.class);
        // Uses the untyped lookup, so the fragment field receives a plain View and no cast check
        // applies.
        target.vVip2 = Utils.findRequiredView(source, R.id.v_vip2, "field 'vVip2'");
        target.rlActionBar = Utils.findRequiredViewAsType(source, R.id.rl_action_bar, "field 'rlActionBar'", RelativeLayout.class);
        target.ll3 = Utils.findRequiredViewAsType(source, R.id.ll3, "field 'll3'", LinearLayout.class);
        target.ll_my_account = Utils.findRequiredViewAsType(source, R.id.ll_my_account, "field 'll_my_account'", LinearLayout.class);

        // Clickable container: its fragment field and its private field both point to the same
        // view, and the listener forwards clicks like the others.
        view = Utils.findRequiredView(source,R.id.ll_my_fans,"field 'll_my_fans' and method 'onViewClicked'");
        target.ll_my_fans = Utils.castView(view,R.id.ll_my_fans,"field 'll_my_fans'",LinearLayout.class);
        view2131756144 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        // Both this TextView and the copy button below forward to onViewClicked; the order of
        // these blocks has no effect on the result.
        view = Utils.findRequiredView(source, R.id.btn_invite_code, "field 'btnInviteCode' and method 'onViewClicked'");
        target.btnInviteCode = Utils.castView(view, R.id.btn_invite_code, "field 'btnInviteCode'", TextView.class);
        view2131756146 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.btn_copy, "field 'btnCopy' and method 'onViewClicked'");
        target.btnCopy = Utils.castView(view, R.id.btn_copy, "field 'btnCopy'", TextView.class);
        view2131756145 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        // The blocks from here through the settings button all follow the same pattern: a
        // LinearLayout or ImageView field on the fragment, plus a private field for later listener
        // removal.
        view = Utils.findRequiredView(source, R.id.btn_user_center_liquan, "field 'btnUserCenterLiquan' and method 'onViewClicked'");
        target.btnUserCenterLiquan = Utils.castView(view, R.id.btn_user_center_liquan, "field 'btnUserCenterLiquan'", LinearLayout.class);
        view2131756147 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.btn_user_center_huiyuanka, "field 'btnUserCenterHuiyuanka' and method 'onViewClicked'");
        target.btnUserCenterHuiyuanka = Utils.castView(view, R.id.btn_user_center_huiyuanka, "field 'btnUserCenterHuiyuanka'", LinearLayout.class);
        view2131756148 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.btn_user_center_shouhuodizhi, "field 'btnUserCenterShouhuodizhi' and method 'onViewClicked'");
        target.btnUserCenterShouhuodizhi = Utils.castView(view, R.id.btn_user_center_shouhuodizhi, "field 'btnUserCenterShouhuodizhi'", LinearLayout.class);
        view2131756149 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.btn_user_center_gouwuche, "field 'btnUserCenterGouwuche' and method 'onViewClicked'");
        target.btnUserCenterGouwuche = Utils.castView(view, R.id.btn_user_center_gouwuche, "field 'btnUserCenterGouwuche'", LinearLayout.class);
        view2131756139 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.btn_user_center_lianxikefu, "field 'btnUserCenterLianxikefu' and method 'onViewClicked'");
        target.btnUserCenterLianxikefu = Utils.castView(view, R.id.btn_user_center_lianxikefu, "field 'btnUserCenterLianxikefu'", LinearLayout.class);
        view2131756140 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.btn_user_center_wodeshouhou, "field 'btnUserCenterWodeshouhou' and method 'onViewClicked'");
        target.btnUserCenterWodeshouhou = Utils.castView(view, R.id.btn_user_center_wodeshouhou, "field 'btnUserCenterWodeshouhou'", LinearLayout.class);
        view2131756143 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.btn_user_center_wodeyuyue, "field 'btnUserCenterWodeyuyue' and method 'onViewClicked'");
        target.btnUserCenterWodeyuyue = Utils.castView(view, R.id.btn_user_center_wodeyuyue, "field 'btnUserCenterWodeyuyue'", LinearLayout.class);
        view2131756142 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.btn_user_center_wodepingtuan, "field 'btnUserCenterWodepingtuan' and method 'onViewClicked'");
        target.btnUserCenterWodepingtuan = Utils.castView(view, R.id.btn_user_center_wodepingtuan, "field 'btnUserCenterWodepingtuan'", LinearLayout.class);
        view2131756141 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        // Named in the snake_case style its fragment field uses; the quoted description must match
        // that field name so error messages point to the right field.
        view = Utils.findRequiredView(source, R.id.btn_user_center_coin, "field 'btn_user_center_coin' and method 'onViewClicked'");
        target.btn_user_center_coin = Utils.castView(view, R.id.btn_user_center_coin, "field 'btn_user_center_coin'", LinearLayout.class);
        view2131756109 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        // Cast to ImageView, unlike the LinearLayout buttons, so the layout's view for this id
        // must be an ImageView or one of its subclasses.
        view = Utils.findRequiredView(source, R.id.btn_bar_setting, "field 'btn_bar_setting' and method 'onViewClicked'");
        target.btn_bar_setting = Utils.castView(view, R.id.btn_bar_setting, "field 'btn_bar_setting'", ImageView.class);
        view2131756108 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        //直播
        target.ll_my_live = Utils.findRequiredViewAsType(source, R.id.ll_my_live, "field 'll_my_live'", LinearLayout.class);

        // The live-section buttons come after the container lookup but are bound like the other
        // clickable layouts, each with its own private field cleared in unbind.
        view = Utils.findRequiredView(source, R.id.btn_user_center_live_open, "field 'btn_user_center_live_open' and method 'onViewClicked'");
        target.btn_user_center_live_open = Utils.castView(view, R.id.btn_user_center_live_open, "field 'btn_user_center_live_open'", LinearLayout.class);
        view2131756374 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.btn_user_center_open_store, "field 'btn_user_center_open_store' and method 'onViewClicked'");
        target.btn_user_center_open_store = Utils.castView(view, R.id.btn_user_center_open_store, "field 'btn_user_center_open_store'", LinearLayout.class);
        view2131756378 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.btn_user_center_live_team, "field 'btn_user_center_live_team' and method 'onViewClicked'");
        target.btn_user_center_live_team = Utils.castView(view, R.id.btn_user_center_live_team, "field 'btn_user_center_live_team'", LinearLayout.class);
        view2131756379 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.btn_user_center_live_profit, "field 'btn_user_center_live_profit' and method 'onViewClicked'");
        target.btn_user_center_live_profit = Utils.castView(view, R.id.btn_user_center_live_profit, "field 'btn_user_center_live_profit'", LinearLayout.class);
        view2131756380 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });



        // From here on, views are bound only for clicks: the fragment gets no field for them, so
        // the private field in this class is the only reference used to detach their listeners.
        view = Utils.findRequiredView(source, R.id.btn_bar_back, "method 'onViewClicked'");
        view2131756041 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        // The account-related views below are also clickable only, with no cast because no typed
        // field receives them.
        view = Utils.findRequiredView(source, R.id.btn_my_account, "method 'onViewClicked'");
        view2131756111 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.btn_my_account_cash, "method 'onViewClicked'");
        view2131756116 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.btn_my_account_unaccounted, "method 'onViewClicked'");
        view2131756118 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        // The four views from here down to the finished-orders view each forward to onViewClicked
        // with their own view as the argument, so the fragment tells them apart by that view.
        view = Utils.findRequiredView(source, R.id.btn_daifukuan, "method 'onViewClicked'");
        view2131756122 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.btn_daifahuo, "method 'onViewClicked'");
        view2131756123 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.btn_yifahuo, "method 'onViewClicked'");
        view2131756124 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.btn_yiwancheng, "method 'onViewClicked'");
        view2131756128 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.btn_wodedingdan, "method 'onViewClicked'");
        view2131756134 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        // Text views can take click listeners like any View, so these two are bound through the
        // same findRequiredView and listener path.
        view = Utils.findRequiredView(source, R.id.tv_personal_rule, "method 'onViewClicked'");
        view2131756164 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_personal_rule2, "method 'onViewClicked'");
        view2131756165 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        // A missing id still throws even though there is no field to fill, because
        // findRequiredView is used rather than an optional lookup.
        view = Utils.findRequiredView(source,R.id.btn_user_center_activ,"method 'onViewClicked'");
        view2131756112 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Stored before the listener is set, matching the order of the other blocks, so every view
        // that gets a listener is also recorded for unbind.
        view =  Utils.findRequiredView(source,R.id.btn_user_center_wodezc,"method 'onViewClicked'");
        view2131756115 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The last binding; when the constructor returns, all 34 private view fields are non-null,
        // which unbind relies on when it calls setOnClickListener on each without a null check.
        view =  Utils.findRequiredView(source,R.id.btn_user_center_wodesc,"method 'onViewClicked'");
        view2131756117 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Releases the binding by nulling the fragment's view fields and detaching every listener the
     * constructor set. The state check comes first so nothing is cleared on a repeated call.
     */
    @Override
    public void unbind() {
        // Copied to a local so the instance field can be cleared at once while the local copy is
        // still used to null the fragment's fields below.
        UserCenterFragment target = this.target;
        // A second call finds target already null and throws IllegalStateException before touching
        // any view, so callers must call unbind at most once per binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before any other work, so even if a later step throws, the binding counts as
        // released and the fragment is no longer referenced here.
        this.target = null;

        // Nulls every fragment field the constructor filled, so after unbind the fragment holds no
        // references into the old layout; a field added to the constructor must be nulled here
        // too.
        target.tvBarTitle = null;
        target.name_ = null;
        target.ivUserIcon = null;
        target.tvUserName = null;
        target.ivUserLevel = null;
        target.tvUserLevel = null;
        target.tvMyAccount = null;
        target.tvMyCash = null;
        target.tvMyUnaccounted = null;
        target.tvMyFansTotal = null;
        target.tvMyFansToday = null;
        target.tvMyFansYesterday = null;
        target.tvFanDescription = null;
        target.ivInviteeIcon = null;
        target.tvInviteeName = null;
        target.tvInviteeTime = null;
        target.rlMyInvitee = null;
        target.btnMyInvitee = null;
        target.btn_user_center_kefu = null;
        target.btnGoUpgrade = null;
        target.vVip = null;
        // Cleared like the typed fields even though it was bound as a plain View.
        target.vVip2 = null;
        target.rlActionBar = null;
        target.ll3 = null;
        target.ll_my_account = null;
        target.ll_my_fans = null;
        target.btnInviteCode = null;
        target.btnCopy = null;
        target.btnUserCenterLiquan = null;
        target.btnUserCenterHuiyuanka = null;
        target.btnUserCenterShouhuodizhi = null;
        target.btnUserCenterGouwuche = null;
        target.btnUserCenterLianxikefu = null;
        target.btnUserCenterWodeshouhou = null;
        target.btnUserCenterWodeyuyue = null;
        target.btnUserCenterWodepingtuan = null;
        target.btn_user_center_coin = null;
        target.btn_bar_setting = null;

        target.ll_my_live = null;
        target.btn_user_center_live_open = null;
        target.btn_user_center_open_store = null;
        target.btn_user_center_live_team = null;
        target.btn_user_center_live_profit = null;

        // Detaches each listener before dropping the reference; otherwise the views would keep
        // listeners that capture the fragment after unbind.
        view2131756043.setOnClickListener(null);
        view2131756043 = null;
        view2131756138.setOnClickListener(null);
        view2131756138 = null;
        view2131756129.setOnClickListener(null);
        view2131756129 = null;
        view2131756144.setOnClickListener(null);
        view2131756144 = null;
        view2131756146.setOnClickListener(null);
        view2131756146 = null;
        view2131756145.setOnClickListener(null);
        view2131756145 = null;
        view2131756147.setOnClickListener(null);
        view2131756147 = null;
        view2131756148.setOnClickListener(null);
        view2131756148 = null;
        view2131756149.setOnClickListener(null);
        view2131756149 = null;
        view2131756139.setOnClickListener(null);
        view2131756139 = null;
        view2131756140.setOnClickListener(null);
        view2131756140 = null;
        view2131756143.setOnClickListener(null);
        view2131756143 = null;
        view2131756142.setOnClickListener(null);
        view2131756142 = null;
        view2131756141.setOnClickListener(null);
        view2131756141 = null;
        view2131756109.setOnClickListener(null);
        view2131756109 = null;
        view2131756108.setOnClickListener(null);
        view2131756108 = null;

        // The live-section views, whose listeners are removed in the same way.
        view2131756374.setOnClickListener(null);
        view2131756374 = null;
        view2131756378.setOnClickListener(null);
        view2131756378 = null;
        view2131756379.setOnClickListener(null);
        view2131756379 = null;
        view2131756380.setOnClickListener(null);
        view2131756380 = null;


        // Views that had no fragment field; detaching their listeners is the only cleanup they
        // need, and this class's fields are the only references kept for it.
        view2131756041.setOnClickListener(null);
        view2131756041 = null;
        view2131756111.setOnClickListener(null);
        view2131756111 = null;
        view2131756116.setOnClickListener(null);
        view2131756116 = null;
        view2131756118.setOnClickListener(null);
        view2131756118 = null;
        view2131756122.setOnClickListener(null);
        view2131756122 = null;
        view2131756123.setOnClickListener(null);
        view2131756123 = null;
        view2131756124.setOnClickListener(null);
        view2131756124 = null;
        view2131756128.setOnClickListener(null);
        view2131756128 = null;
        view2131756134.setOnClickListener(null);
        view2131756134 = null;
        view2131756164.setOnClickListener(null);
        view2131756164 = null;
        view2131756165.setOnClickListener(null);
        view2131756165 = null;

        // The last three click-only views; with them, every listener set in the constructor has
        // been removed.
        view2131756112.setOnClickListener(null);
        view2131756112 = null;
        view2131756115.setOnClickListener(null);
        view2131756115 = null;
        // After this, every private view field is null, so calling setOnClickListener on them
        // again would fail; the state check at the top of unbind prevents that.
        view2131756117.setOnClickListener(null);
        view2131756117 = null;
    }
}
