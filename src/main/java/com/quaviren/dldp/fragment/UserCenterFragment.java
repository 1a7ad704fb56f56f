/*
 * Builds the personal-centre screen of a shop app. On view setup it colours the header with the
 * configured main colour, creates a UserController and fetches the store agreement. On every
 * resume it requests the personal-centre data and applies it to the views: avatar, level,
 * balances, fan counts, invite code and inviter, plus which sections are visible, with the
 * gift-store flags in Constant taking priority in several places. Some parsed values (invite code,
 * store-tips flag, open type, and the member flag and user name in Constant) are kept so the click
 * handler can choose where each button leads. An EventBus "refresh" string re-runs the data load
 * after a membership check.
 */
package com.quaviren.dldp.fragment;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.quaviren.dldp.R;
import com.quaviren.dldp.activity.CoinActivity;
import com.quaviren.dldp.activity.WebViewActivity;
import com.quaviren.dldp.constants.Constant;
import com.quaviren.dldp.constants.ServiceUrlManager;
import com.quaviren.dldp.controller.IServiece;
import com.quaviren.dldp.controller.UserController;
import com.quaviren.dldp.dialog.ServiceDialog;
import com.quaviren.dldp.entity.MainShareIsMember;
import com.quaviren.dldp.entity.PersonalCenterMsg;
import com.quaviren.dldp.entity.SharePosterMsg;
import com.quaviren.dldp.entity.UserBean;
import com.quaviren.dldp.fragment.base.BaseFragment2;
import com.quaviren.dldp.model.AgreementModel;
import com.quaviren.dldp.utils.CircularImage;
import com.quaviren.dldp.utils.EventBusUtil;
import com.quaviren.dldp.utils.LiveCodeEntry;
import com.quaviren.dldp.utils.SharedPreferencesUtils;
import com.quaviren.dldp.utils.ToastTools;
import com.quaviren.dldp.utils.UtilsMethod;
import com.quaviren.dldp.utils.service.APPRestClient;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * ButterKnife injects the views into the fields below from the layout returned by getMianLayout.
 * The display, mainView and progress-dialog members used below are not declared here, so they come
 * from BaseFragment2.
 */
public class UserCenterFragment extends BaseFragment2 {


    @BindView(R.id.btn_bar_setting)
    ImageView btn_bar_setting;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_my_cash)
    TextView tvMyCash;
    @BindView(R.id.tv_my_account)
    TextView tvMyAccount;
    @BindView(R.id.tv_my_unaccounted)
    TextView tvMyUnaccounted;
    @BindView(R.id.tv_my_fans_total)
    TextView tvMyFansTotal;
    @BindView(R.id.tv_my_fans_today)
    TextView tvMyFansToday;
    @BindView(R.id.tv_my_fans_yesterday)
    TextView tvMyFansYesterday;
    @BindView(R.id.btn_user_center_wodepingtuan)
    LinearLayout btnUserCenterWodepingtuan;
    @BindView(R.id.btn_user_center_wodeyuyue)
    LinearLayout btnUserCenterWodeyuyue;
    @BindView(R.id.btn_user_center_gouwuche)
    LinearLayout btnUserCenterGouwuche;
    @BindView(R.id.btn_user_center_liquan)
    LinearLayout btnUserCenterLiquan;
    @BindView(R.id.btn_user_center_wodeshouhou)
    LinearLayout btnUserCenterWodeshouhou;
    @BindView(R.id.btn_user_center_huiyuanka)
    LinearLayout btnUserCenterHuiyuanka;
    @BindView(R.id.btn_user_center_shouhuodizhi)
    LinearLayout btnUserCenterShouhuodizhi;
    @BindView(R.id.btn_user_center_lianxikefu)
    LinearLayout btnUserCenterLianxikefu;
    @BindView(R.id.btn_my_invitee)
    LinearLayout btnMyInvitee;
    /**
     * Container for the inviter's avatar, name and registration time; tapping btn_my_invitee flips
     * it between visible and gone.
     */
    @BindView(R.id.rl_my_invitee)
    RelativeLayout rlMyInvitee;
    @BindView(R.id.iv_invitee_icon)
    CircularImage ivInviteeIcon;
    @BindView(R.id.tv_invitee_name)
    TextView tvInviteeName;
    @BindView(R.id.tv_invitee_time)
    TextView tvInviteeTime;
    @BindView(R.id.btn_user_center_coin)
    LinearLayout btn_user_center_coin;
    @BindView(R.id.btn_user_center_live_open)
    LinearLayout btn_user_center_live_open;
    @BindView(R.id.tv_bar_title)
    TextView tvBarTitle;
    @BindView(R.id.rl_action_bar)
    RelativeLayout rlActionBar;
    @BindView(R.id.ll3)
    LinearLayout ll3;
    @BindView(R.id.v_vip)
    LinearLayout vVip;
    @BindView(R.id.v_vip2)
    View vVip2;
    @BindView(R.id.btn_user_center_live_team)
    LinearLayout btn_user_center_live_team;
    @BindView(R.id.btn_user_center_live_profit)
    LinearLayout btn_user_center_live_profit;
    @BindView(R.id.tv_fan_description)
    TextView tvFanDescription;
    @BindView(R.id.btn_go_upgrade)
    TextView btnGoUpgrade;
    @BindView(R.id.iv_user_icon)
    CircularImage ivUserIcon;
    @BindView(R.id.iv_user_level)
    ImageView ivUserLevel;
    @BindView(R.id.btn_invite_code)
    TextView btnInviteCode;
    @BindView(R.id.btn_copy)
    TextView btnCopy;
    @BindView(R.id.name_)
    TextView name_;
    @BindView(R.id.tv_user_level)
    TextView tvUserLevel;
    @BindView(R.id.btn_user_center_open_store)
    LinearLayout btn_user_center_open_store;
    @BindView(R.id.btn_user_center_kefu)
    LinearLayout btn_user_center_kefu;
    @BindView(R.id.ll_my_fans)
    LinearLayout ll_my_fans;
    @BindView(R.id.ll_my_account)
    LinearLayout ll_my_account;
    @BindView(R.id.ll_my_live)
    LinearLayout ll_my_live;
    /**
     * Created in initAction, which initView runs before anything else uses it; getUserMsg and
     * refresh depend on it being non-null.
     */
    private UserController controller;
    /**
     * Filled only by a successful poster response; until then it is empty, so the "upgraded" text
     * built in setMemberLayout ends with nothing after the fixed words.
     */
    private String member_alias = "";
    /**
     * Stays null until the agreement request succeeds, and stays null if it fails; ruleOpen
     * returns without doing anything while it is null.
     */
    private AgreementModel agreementModel;
    /**
     * Holds the last non-blank invite code from the server and is what the copy buttons put on the
     * clipboard; it is empty before any data arrives.
     */
    private String invite_code = "";
    private String share_title = "分享";
    private String share_url = "";
    private String share_img = "";
    /**
     * Starts at 1, so until a response overrides it, the live team, live profit and open-store
     * buttons answer with a "open the store first" toast.
     */
    private int show_store_tips = 1;
    /**
     * Null until the first successful load; the value "1" lets the open-store button skip the
     * store-tips check.
     */
    private String mOpen_type;

    @Override
    public int getMianLayout() {
        return R.layout.activity_user_center;
    }

    @Override
    public void initView() {
        // Registered here and unregistered in onDestroy, so refresh events reach the fragment only
        // between those two calls.
        EventBusUtil.register(this);
        tvBarTitle.setText("个人中心");
        btn_bar_setting.setVisibility(View.VISIBLE);
        rlActionBar.setBackgroundColor(Constant.getMaincolor());
        ll3.setBackgroundColor(Constant.getMaincolor());
        vVip.setBackgroundColor(Constant.getMaincolor());
        vVip2.setBackgroundColor(Constant.getMaincolor());
        tvMyFansTotal.setTextColor(Constant.getMaincolor());
        tvMyFansToday.setTextColor(Constant.getMaincolor());
        tvMyFansYesterday.setTextColor(Constant.getMaincolor());
        // initAction has to run first because it creates the controller that onResume later needs
        // for getUserMsg.
        initAction();
        initData();
    }

    public void initAction() {
        controller = new UserController();
    }

    public void initData() {
        initAgreement();

    }

    /**
     * Only the exact string "refresh" does anything. The membership result is not used: getUserMsg
     * runs on both success and failure, so the centre reloads either way. ThreadMode.MAIN lets the
     * callback touch views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(String what) {
        if (what.equals("refresh")) {
            //微授权重新刷新居中数据
            controller.getIsMember(new IServiece.IIsMember() {
                @Override
                public void onSuccess(MainShareIsMember bean) {
                    getUserMsg();
                }

                @Override
                public void onFailure(String msg) {
                    getUserMsg();
                }
            });
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The title is "我的" followed by the name stored under the "name" key (the coin centre saves it).
        name_.setText("我的"+ SharedPreferencesUtils.getName(getContext(),"name"));

        // The personal data is fetched again each time the fragment resumes, not only once after
        // setup.
        getUserMsg();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Pairs with the register call in initView so the bus stops delivering to this fragment
        // after it is destroyed.
        EventBusUtil.unregister(this);
    }

    /**
     * 获取商家协议
     */
    private void initAgreement() {
        // Posts the store id to the agreement endpoint. Failures are ignored, which leaves
        // agreementModel null and makes the rule links do nothing.
        RequestParams params = new RequestParams();
        params.addBodyParameter("store_id", Constant.StoreId);
        new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.GET_AGREEMENT, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> stringResponseInfo) {
                Gson gson = new Gson();
                // Gson maps the whole response body onto AgreementModel; its err_msg list holds
                // the entries that ruleOpen opens.
                agreementModel = gson.fromJson(stringResponseInfo.result, AgreementModel.class);
            }

            @Override
            public void onFailure(HttpException e, String s) {

            }
        });

    }

    private void getUserMsg() {
        // Every path through both callbacks below hides this dialog again, including the early
        // return for a null message.
        showProgressDialog();
        // Set before the request, so the live section follows anchor_team_type even when the
        // request fails: 0 hides it, and any other value shows it.
        ll_my_live.setVisibility(Constant.anchor_team_type==0?View.GONE:View.VISIBLE);
        controller.getPerSonalMsg(new IServiece.IPersonalMsg() {
            @Override
            public void onSuccess(PersonalCenterMsg msg) {
                if (msg != null) {
                    setUserMsg(msg);
                    //检查授权问题
                    Constant.wxAuthed=msg.getIs_need_auth()==0;
                }
                // This block runs even for a null message and overrides the account visibility
                // that setUserMsg just set. For example, with is_gift 0, storeType 1 and
                // hide_myaccount 1, setUserMsg hides the account row but this else branch shows it
                // again.
                if (Constant.is_gift == 1||Constant.storeType==2) {//送礼独有
                    ll_my_account.setVisibility(View.GONE);
                    ll_my_fans.setVisibility(View.GONE);
                } else {
                    ll_my_account.setVisibility(View.VISIBLE);
                    ll_my_fans.setVisibility(View.VISIBLE);
                }
                if (msg == null) {
                    hideProgressDialog();
                    return;
                }
                //是否隐藏粉丝、我的账号、邀请码
                String display_distribution = msg.getDisplay_distribution();

                // Applied after the gift check, so a "1" here wins over it and hides the identity
                // area, account row, fans row and inviter button whatever the store type.
                if (display_distribution != null) {
                    if (display_distribution.equals("1")) {
                        vVip.setVisibility(View.GONE);//身份信息
                        ll_my_account.setVisibility(View.GONE);
                        ll_my_fans.setVisibility(View.GONE);
                        btnMyInvitee.setVisibility(View.GONE);
                    }
                }
                // An open_reward of 0 hides the coin button; any other value shows it.
                if (msg.getOpen_reward() == 0) {
                    btn_user_center_coin.setVisibility(View.GONE);//虚拟币是否显示
                } else {
                    btn_user_center_coin.setVisibility(View.VISIBLE);//虚拟币是否显示
                }
                // Saved last so the open-store click can read it; a null message leaves the
                // previous value in place.
                mOpen_type = msg.getOpen_type();
                hideProgressDialog();
            }

            @Override
            public void onFailure(String msg) {
                hideProgressDialog();
                // The failure text from the controller is shown as is, and the views keep whatever
                // the previous load set.
                ToastTools.showShort(msg);
            }
        });

    }

    private void getPosterMsg() {
        controller.getPosterMsg(new IServiece.ISharePosterMsg() {
            @Override
            public void onSuccess(SharePosterMsg msg) {
                if (msg != null) {
                    int now_num = msg.getNow_num();
                    // Remaining fans are the target minus the current count. For example, num 10
                    // and now_num 3 give "已邀请3人，还差7粉丝成为" followed by the alias.
                    int num = msg.getNum() - now_num;
                    // Kept in the field so a later setMemberLayout call with benefits value 1 can
                    // name the level.
                    member_alias = msg.getMember_alias();
                    tvFanDescription.setText("已邀请" + now_num + "人，还差" + num + "粉丝成为" + member_alias);
                }
            }

            @Override
            public void onFailure(String msg) {
            }
        });
    }


    /**
     * Reads the response in a fixed order: member layout first, then invite code, share URL, user,
     * account, fans, inviter, account visibility and finally the live code entry. Each nested part
     * that is null is skipped and leaves its views unchanged.
     */
    private void setUserMsg(PersonalCenterMsg data) {
        if (data != null) {
            // Saved for the click handler; a response without the flag overwrites the initial 1
            // with whatever the getter returns.
            show_store_tips = data.getShow_store_tips();
            int show_gift = data.getShow_gift();
            int show_member_benfites = data.getShow_member_benfites();
            setMemberLayout(show_gift, show_member_benfites);
            // A blank or null code hides the copy button but keeps the old invite_code and label
            // text, so the clipboard would still get the earlier code.
            if (data.getInvite_code() != null && data.getInvite_code().trim().length() > 0) {
                invite_code = data.getInvite_code();
                btnInviteCode.setText("邀请码：" + data.getInvite_code());
                btnCopy.setVisibility(View.VISIBLE);
            } else {
                btnCopy.setVisibility(View.GONE);
            }
            if (data.getApp_share_url() != null) {
                share_url = data.getApp_share_url();
            }
            UserBean user = data.getUser();
            if (user != null) {
                setUserData(user);
            }
            PersonalCenterMsg.MyAccountBean account = data.getMy_account();
            if (account != null) {
                // A null amount shows as "￥0"; the server strings are otherwise shown unchanged
                // after the currency sign.
                tvMyAccount.setText("￥" + (account.getStore_income() == null ? "0" : account.getStore_income()));
                tvMyCash.setText("￥" + (account.getBalance() == null ? "0" : account.getBalance()));
                tvMyUnaccounted.setText("￥" + (account.getUnbalance() == null ? "0" : account.getUnbalance()));
            }
            PersonalCenterMsg.FansModuleBean fans = data.getFans_module();
            if (fans != null) {
                // Fan counts arrive as strings and null ones show as "0".
                tvMyFansTotal.setText(fans.getFans_num() == null ? "0" : fans.getFans_num());
                tvMyFansToday.setText(fans.getToday_fans_num() == null ? "0" : fans.getToday_fans_num());
                tvMyFansYesterday.setText(fans.getYesterday_fans_num() == null ? "0" : fans.getYesterday_fans_num());
            }
            PersonalCenterMsg.InviteModuleBean inviteModule = data.getInvite_module();
            if (inviteModule != null) {
                // The inviter button is shown only when show_inviter is exactly 1 and an inviter
                // object is present; a missing invite module leaves the button as it was.
                if (inviteModule.getShow_inviter() == 1 && inviteModule.getInviter() != null) {
                    btnMyInvitee.setVisibility(View.VISIBLE);
                    setMyInvitee(inviteModule.getInviter());
                } else {
                    btnMyInvitee.setVisibility(View.GONE);
                }
            }
            // Visible only when hide_myaccount is 0 and the store is not in gift mode; getUserMsg
            // may change this again right after the call returns.
            ll_my_account.setVisibility((data.getHide_myaccount() == 0 && Constant.is_gift != 1) ? View.VISIBLE : View.GONE);

            // The store config goes to LiveCodeEntry together with the root view and display.
            LiveCodeEntry.show(mainView, data.getStore_config(), display);
        }
    }

    private void setUserData(UserBean user) {

        if (user != null) {
            // The nickname is stored globally in Constant, and it is stored even when it is null.
            Constant.user_name = user.getNickname();
            share_img = user.getAvatar();
            // Both images fall back to a default drawable while loading and on error, so a null or
            // broken URL still shows something.
            Glide.with(getContext()).load(user.getAvatar()).placeholder(R.mipmap.icon).error(R.mipmap.icon).into(ivUserIcon);
            Glide.with(getContext()).load(user.getDegree_logo()).placeholder(R.drawable.empty_default).error(R.drawable.empty_default).into(ivUserLevel);
            tvUserName.setText(user.getNickname() == null ? "" : user.getNickname());
            tvUserLevel.setText(user.getDegree_name() == null ? "" : user.getDegree_name());
        }
    }

    private void setMemberLayout(int show_gift, int show_member_benfites) {
        // In gift mode, show_member_benfites is ignored and only show_gift decides the texts and is_member.
        if (Constant.is_gift == 1 || Constant.storeType==2) {
            vVip.setVisibility(View.VISIBLE);
            vVip2.setVisibility(View.GONE);
            if (show_gift == 2) {//未开通，显示去开通；反之已开通
                tvFanDescription.setText("开通会员 享超值会员权益");
                btnGoUpgrade.setText("立即开通");
                Constant.is_member = 0;
            } else {
                Constant.is_member = 1;
                tvFanDescription.setText("已开通会员 享超值权益");
                btnGoUpgrade.setText("查看详情");
            }
        } else {
            vVip.setVisibility(View.VISIBLE);
            vVip2.setVisibility(View.GONE);
            // Value 0 starts the poster request, which fills the description text later when it
            // answers. Value 1 shows the upgraded text. Any other value swaps vVip for vVip2.
            switch (show_member_benfites) {
                case 0:
                    Constant.is_member = 0;
                    getPosterMsg();
                    break;
                case 1:
                    Constant.is_member = 1;
                    tvFanDescription.setText("您已成功升级" + member_alias);
                    btnGoUpgrade.setText("查看详情");
                    break;
                default:
                    vVip2.setVisibility(View.VISIBLE);
                    vVip.setVisibility(View.GONE);
                    break;
            }
        }
    }

    private void setMyInvitee(PersonalCenterMsg.InviteModuleBean.InviterBean inviter) {
        if (inviter != null) {
            Glide.with(getContext()).load(inviter.getAvatar()).placeholder(R.drawable.empty_default).error(R.drawable.empty_default).into(ivInviteeIcon);
            // Missing name or registration time shows "..." rather than an empty field.
            tvInviteeName.setText(inviter.getNickname() == null ? "..." : inviter.getNickname());
            tvInviteeTime.setText(inviter.getReg_time() == null ? "..." : inviter.getReg_time());
        }
    }

    /**
     * One handler serves every listed view id and dispatches on the clicked id. Several targets
     * read state filled by the last data load, so their behaviour depends on it having succeeded.
     */
    @OnClick({R.id.btn_go_upgrade, R.id.btn_user_center_lianxikefu,
            R.id.btn_my_invitee, R.id.btn_bar_setting, R.id.btn_user_center_gouwuche,
            R.id.btn_user_center_liquan, R.id.btn_copy, R.id.btn_invite_code, R.id.btn_user_center_wodeshouhou, R.id.btn_user_center_huiyuanka,
            R.id.btn_bar_back, R.id.btn_user_center_shouhuodizhi, R.id.btn_wodedingdan, R.id.btn_daifukuan,
            R.id.btn_daifahuo, R.id.btn_yifahuo, R.id.btn_yiwancheng, R.id.btn_user_center_wodepingtuan, R.id.btn_user_center_wodeyuyue,
            R.id.btn_user_center_wodesc, R.id.btn_user_center_activ, R.id.btn_user_center_coin, R.id.ll_my_fans, R.id.btn_my_account, R.id.btn_my_account_cash,
            R.id.btn_my_account_unaccounted, R.id.btn_user_center_wodezc, R.id.btn_user_center_live_team, R.id.btn_user_center_live_profit, R.id.btn_user_center_open_store,
            R.id.btn_user_center_live_open, R.id.btn_user_center_kefu, R.id.tv_personal_rule, R.id.tv_personal_rule2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
//          我的活动
            case R.id.btn_user_center_activ:
                ARouter.getInstance().build("/app/thewinningdetailact").navigation();
                break;
            case R.id.btn_user_center_coin:
                startActivity(new Intent(getContext(), CoinActivity.class));
                break;
            //设置
            case R.id.btn_bar_setting:
                display.goUserSetting();
                break;
            //去开通或去升级
            case R.id.btn_go_upgrade:
                Log.e("是否为会员", "onViewClicked: "+ Constant.is_member);
                // Constant.is_member is set in setMemberLayout, so before the first load it holds
                // whatever another screen or the default left there.
                if(Constant.is_member==1){
                    display.goVIP();
                }else {
                    //未开完会员；
                    display.goOpenVIP();
                }

                break;
            //拷贝
            case R.id.btn_copy:
            // Both the copy button and the code text copy invite_code; before a code arrives that
            // is the empty string, and the success toast still appears.
            case R.id.btn_invite_code:
                UtilsMethod.CopyToClipboard(getContext(), invite_code);
                ToastTools.showShort("复制成功");
                break;
            //我的邀请人
            case R.id.btn_my_invitee:
                // Each tap flips the inviter details; any state other than VISIBLE, such as
                // INVISIBLE, becomes VISIBLE.
                rlMyInvitee.setVisibility(rlMyInvitee.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
            case R.id.btn_bar_back:
                // Sends the "gohome" string on the same EventBus that delivers "refresh" to this
                // fragment.
                EventBusUtil.sendEvent("gohome");
                break;
            case R.id.btn_wodedingdan:
                display.goOrder(Constant.Order.all);
                break;
            case R.id.btn_daifukuan:
                display.goOrder(Constant.Order.daifukuan);
                break;
            case R.id.btn_daifahuo:
                display.goOrder(Constant.Order.daifahuo);
                break;
            case R.id.btn_yifahuo:
                display.goOrder(Constant.Order.yifahuo);
                break;
            case R.id.btn_yiwancheng:
                display.goOrder(Constant.Order.yiwancheng);
                break;
            case R.id.btn_user_center_wodesc:
                display.goCollect(false);
                break;
            case R.id.btn_user_center_gouwuche:
                display.goShoppingCart();
                break;
            case R.id.btn_user_center_liquan:
                display.goCouponUser();
                break;
            case R.id.btn_user_center_wodeshouhou:
                display.goAfterSale();
                break;
            case R.id.btn_user_center_shouhuodizhi:
                display.goReceiveGoodAddr();
                break;
            case R.id.btn_user_center_wodepingtuan:
                display.goTuanList();
                break;
            case R.id.btn_user_center_wodeyuyue:
                String webUrl = "/webapp/wapindex/#/appointment/";
                String serviceUrl = ServiceUrlManager.getServiceBaseUrl();
                // The address is the service base URL, then the fixed hash-route path, then the
                // store id.
                String url = serviceUrl + webUrl + Constant.StoreId;
                display.jump("我的预约", url, false, false);
                break;
            case R.id.btn_user_center_huiyuanka:
                display.goVipCard();
                break;
            case R.id.btn_user_center_kefu:
                // The dialog closes only when its callback reports action 1; other actions leave
                // it open.
                ServiceDialog serviceDialog = ServiceDialog.getMyDialog(getContext());
                serviceDialog.setSettingDialogCallBack(new ServiceDialog.SettingDialogCallBack() {
                    @Override
                    public void onActionClick(int what) {
                        if (what == 1) {
                            serviceDialog.dismiss();
                        }
                    }
                });
                serviceDialog.show();
                break;
            case R.id.btn_user_center_lianxikefu:
                toQQ();
                break;
            case R.id.ll_my_fans:
                display.goMyFans();
                break;
            case R.id.btn_my_account:
            case R.id.btn_my_account_unaccounted:
            case R.id.btn_my_account_cash:
                display.goMyAccount();
                break;
            case R.id.btn_user_center_wodezc:
                // Constant.user_id is passed as both society_id and uid, with from set to "1".
                ARouter.getInstance().build("/app/zcuserhomeactivity")
                        .withString("society_id",Constant.user_id)
                        .withString("uid",Constant.user_id)
                        .withString("from","1")
                        .navigation();
                break;
            case R.id.btn_user_center_live_team:
                // The store-tips check comes first, so gift stores also get the toast while
                // show_store_tips is 1.
                if (show_store_tips == 1) {//未开通
                    ToastTools.showShort("请先开通店铺");
                } else if (Constant.is_gift == 1||Constant.storeType==2) {//送礼独有
                    display.goMyFans();
                } else {
                    ToastTools.showShort("功能开发中，敬请期待");
                }
                break;
            case R.id.btn_user_center_live_profit:
                if (show_store_tips == 1) {//未开通
                    ToastTools.showShort("请先开通店铺");
                } else {
                    if (Constant.is_gift == 1||Constant.storeType==2) {//送礼独有
                        display.getLiveEarning();
                    } else {
                        ToastTools.showShort("功能开发中，敬请期待");
                    }
                }
                break;
            case R.id.btn_user_center_open_store:
                // An open type of "1" goes straight to the open-store screen without checking
                // show_store_tips.
                if (mOpen_type != null && mOpen_type.equals("1")) {
                    display.goLiveOpenStore();
                } else if (show_store_tips == 1) {//未开通
                    ToastTools.showShort("请先开通功能，再注册主播");
                } else {
                    display.goLiveOpenStore();
                }
                break;
            case R.id.btn_user_center_live_open:
                // Only values 1 and 2 navigate; any other anchor_team_type makes this button do
                // nothing.
                if (Constant.anchor_team_type == 1) {
                    display.goOpenLivePay();
                } else if (Constant.anchor_team_type == 2) {
                    display.goOpenLiveTeam();
                }
                break;
            case R.id.tv_personal_rule:
                ruleOpen(1);
                break;
            case R.id.tv_personal_rule2:
                ruleOpen(2);
                break;
        }
    }

    private void toQQ() {
        try {
            // Builds a chat URI with Constant.qq_kefu as the uin. Any exception from starting it,
            // including the case where no app handles the scheme, ends in the install-prompt
            // toast.
            String url = "mqqwpa://im/chat?chat_type=wpa&uin=" + Constant.qq_kefu;
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (Exception e) {
            e.printStackTrace();
            ToastTools.showLong("您还没有安装QQ，请先安装软件");
        }
    }

    /**
     * Type 1 opens the first agreement entry and type 2 the second, passing its content as the URL
     * and its name as the title. Every exception is swallowed, so a list with a single entry makes
     * type 2 open nothing.
     */
    private void ruleOpen(int type) {
        try {
            if (agreementModel == null) {
                return;
            }
            List<AgreementModel.ErrMsgBean> list = agreementModel.getErr_msg();
            // An absent or empty list returns without opening anything.
            if (list == null || (list != null && list.size() <= 0)) {
                return;
            }
            if (type == 1) {
                Intent intent = new Intent(getActivity(), WebViewActivity.class);
                intent.putExtra("AGREE", "1");
                intent.putExtra("URL", list.get(0).getContent());
                intent.putExtra("TITLE", list.get(0).getName());
                startActivity(intent);
            } else if (type == 2) {
                Intent intent = new Intent(getActivity(), WebViewActivity.class);
                intent.putExtra("AGREE", "1");
                intent.putExtra("URL", list.get(1).getContent());
                intent.putExtra("TITLE", list.get(1).getName());
                startActivity(intent);
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

}
