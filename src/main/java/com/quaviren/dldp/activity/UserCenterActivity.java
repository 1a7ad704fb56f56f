/*
 * Personal-center screen that loads the signed-in user's profile through UserController and fills
 * in the header, balances, fan counts, inviter row and member banner. It also routes every tap to
 * a navigation call on the inherited display helper. The views are bound in initGui, the
 * controller is created in initAction, and initData starts the first load through getUserMsg. An
 * EventBus "refresh" message repeats that load later. Several static fields on Constant act as
 * shared state: is_gift and storeType decide which sections appear, and this screen writes
 * is_member, wxAuthed and user_name for the upgrade button and for other code to read.
 */
package com.quaviren.dldp.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.quaviren.dldp.R;
import com.quaviren.dldp.activity.base.BABaseActivity;
import com.quaviren.dldp.constants.Constant;
import com.quaviren.dldp.constants.ServiceUrlManager;
import com.quaviren.dldp.controller.IServiece;
import com.quaviren.dldp.controller.UserController;
import com.quaviren.dldp.entity.MainShareIsMember;
import com.quaviren.dldp.entity.PersonalCenterMsg;
import com.quaviren.dldp.entity.SharePosterMsg;
import com.quaviren.dldp.entity.UserBean;
import com.quaviren.dldp.utils.CircularImage;
import com.quaviren.dldp.utils.EventBusUtil;
import com.quaviren.dldp.utils.LiveCodeEntry;
import com.quaviren.dldp.utils.ToastTools;
import com.quaviren.dldp.utils.UtilsMethod;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserCenterActivity extends BABaseActivity {
    @BindView(R.id.tv_bar_title)
    TextView tvBarTitle;
    @BindView(R.id.btn_bar_setting)
    ImageView btn_bar_setting;
    @BindView(R.id.rl_action_bar)
    RelativeLayout rlActionBar;
    @BindView(R.id.iv_user_icon)
    CircularImage ivUserIcon;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_user_level)
    TextView tvUserLevel;
    @BindView(R.id.iv_user_level)
    ImageView ivUserLevel;
    @BindView(R.id.tv_my_account)
    TextView tvMyAccount;
    @BindView(R.id.tv_my_cash)
    TextView tvMyCash;
    @BindView(R.id.tv_my_unaccounted)
    TextView tvMyUnaccounted;
    @BindView(R.id.btn_invite_code)
    TextView btnInviteCode;
    @BindView(R.id.btn_copy)
    TextView btnCopy;
    @BindView(R.id.ll3)
    LinearLayout ll3;
    @BindView(R.id.v_vip)
    LinearLayout vVip;
    @BindView(R.id.v_vip2)
    View vVip2;
    @BindView(R.id.tv_fan_description)
    TextView tvFanDescription;
    @BindView(R.id.btn_go_upgrade)
    TextView btnGoUpgrade;
    @BindView(R.id.btn_user_center_liquan)
    LinearLayout btnUserCenterLiquan;
    @BindView(R.id.btn_user_center_wodeshouhou)
    LinearLayout btnUserCenterWodeshouhou;
    @BindView(R.id.btn_user_center_shouhuodizhi)
    LinearLayout btnUserCenterShouhuodizhi;
    @BindView(R.id.btn_user_center_lianxikefu)
    LinearLayout btnUserCenterLianxikefu;
    @BindView(R.id.btn_user_center_gouwuche)
    LinearLayout btnUserCenterGouwuche;
    @BindView(R.id.btn_user_center_wodeyuyue)
    LinearLayout btnUserCenterWodeyuyue;
    @BindView(R.id.btn_user_center_wodepingtuan)
    LinearLayout btnUserCenterWodepingtuan;
    @BindView(R.id.btn_user_center_huiyuanka)
    LinearLayout btnUserCenterHuiyuanka;
    @BindView(R.id.ll_my_fans)
    LinearLayout ll_my_fans;
    @BindView(R.id.tv_my_fans_total)
    TextView tvMyFansTotal;
    @BindView(R.id.tv_my_fans_today)
    TextView tvMyFansToday;
    @BindView(R.id.tv_my_fans_yesterday)
    TextView tvMyFansYesterday;
    @BindView(R.id.btn_my_invitee)
    LinearLayout btnMyInvitee;
    @BindView(R.id.rl_my_invitee)
    RelativeLayout rlMyInvitee;
    @BindView(R.id.iv_invitee_icon)
    CircularImage ivInviteeIcon;
    @BindView(R.id.tv_invitee_name)
    TextView tvInviteeName;
    @BindView(R.id.tv_invitee_time)
    TextView tvInviteeTime;
    @BindView(R.id.ll_my_live)
    LinearLayout ll_my_live;
    @BindView(R.id.btn_user_center_live_open)
    LinearLayout btn_user_center_live_open;
    @BindView(R.id.btn_user_center_live_team)
    LinearLayout btn_user_center_live_team;
    @BindView(R.id.btn_user_center_live_profit)
    LinearLayout btn_user_center_live_profit;
    @BindView(R.id.btn_user_center_open_store)
    LinearLayout btn_user_center_open_store;
    @BindView(R.id.ll_my_account)
    LinearLayout ll_my_account;

    /**
     * Created in initAction, and getUserMsg, getPosterMsg and refresh all call it, so none of them
     * may run before initAction has set it.
     */
    private UserController controller;
    /**
     * Starts empty and is set only when getPosterMsg gets a non-null poster response; the member
     * banner text reads it.
     */
    private String member_alias = "";
    /**
     * Keeps the last non-blank invite code from the server, and both the code label and the copy
     * button copy this value.
     */
    private String invite_code = "";

    private String share_title = "分享";
    /**
     * Set from the app share URL only when the server sends one, so a later null response keeps
     * the previous URL.
     */
    private String share_url = "";
    /**
     * Set to the user's avatar URL in setUserData.
     */
    private String share_img = "";
    @Override
    protected int getContentLayout() {
        return R.layout.activity_user_center;
    }

    @Override
    protected void initGui() {
        // Binding must come first, because every @BindView field is null until this call and the
        // lines below use them.
        ButterKnife.bind(this);

        // Registering here lets refresh receive posted String events; onDestroy unregisters it so
        // a destroyed activity no longer gets them.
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


        // Gift mode (is_gift 1) or storeType 2 hides both the account and fans sections; only when
        // neither holds are they shown. setMemberLayout checks the same condition to choose its
        // banner.
        if(Constant.is_gift != 1 && Constant.storeType != 2){
            ll_my_account.setVisibility(View.VISIBLE);
            ll_my_fans.setVisibility(View.VISIBLE);
		}else{
            ll_my_account.setVisibility(View.GONE);
            ll_my_fans.setVisibility(View.GONE);
		}
        // 联系客服, the row of 客服, 中奖记录, 我的动态 and 我的收藏, and the agreement links act on the 我的 tab
        // only: not shown here.
        btnUserCenterLianxikefu.setVisibility(View.GONE);
        ((View) findViewById(R.id.btn_user_center_kefu).getParent()).setVisibility(View.GONE);
        ((View) findViewById(R.id.tv_personal_rule).getParent()).setVisibility(View.GONE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initGui.
        EventBusUtil.unregister(this);
    }

    /**
     * Runs on the main thread because the reload it starts shows a progress dialog and updates
     * views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(String msg){
        // Every String posted on the bus arrives here, but only the exact text "refresh" acts. The
        // membership result is not used: success and failure both just reload the profile, so the
        // membership call only has to finish before the reload starts.
        if(msg.equals("refresh")){
            controller.getIsMember(new IServiece.IIsMember() {
                @Override
                public void onSuccess(MainShareIsMember msg) {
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
    protected void initAction() {
        controller = new UserController();
    }

    @Override
    protected void initData() {
        getUserMsg();
    }

    private void getUserMsg(){
        // The dialog is hidden on both callback paths, including a successful but null response,
        // so it cannot stay on screen after a reply.
        showProgressDialog();
        controller.getPerSonalMsg(new IServiece.IPersonalMsg() {
            @Override
            public void onSuccess(PersonalCenterMsg msg) {
                if(msg != null){
                    setUserMsg(msg);
                    // wxAuthed becomes true only when the server reports is_need_auth as 0; any
                    // other value, such as 1, makes it false.
                    Constant.wxAuthed = msg.getIs_need_auth() == 0;
                }
                hideProgressDialog();
            }

            @Override
            public void onFailure(String msg) {
                hideProgressDialog();
                ToastTools.showShort(msg);
            }
        });
    }

    /**
     * Called only from the non-member branch of setMemberLayout, and it overwrites the banner text
     * once the poster data arrives. Failures are ignored, so the banner then keeps whatever text
     * it had.
     */
    private void getPosterMsg(){
        controller.getPosterMsg(new IServiece.ISharePosterMsg() {
            @Override
            public void onSuccess(SharePosterMsg msg) {
                if(msg != null){
                    int now_num = msg.getNow_num();
                    // Remaining invites is the target minus the current count. For example, num 10
                    // and now_num 3 give "已邀请3人，还差7粉丝成为" followed by the alias.
                    int num = msg.getNum()-now_num;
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
     * The header, balances, fans and inviter sections are each filled only when their part of the
     * response is non-null. Otherwise that section keeps its previous text and visibility.
     */
    private void setUserMsg(PersonalCenterMsg msg){
        // 会员状态 0：非会员 1：是会员
        if(msg != null){
            int show_member_benfites = msg.getShow_member_benfites();
            // This runs first, so is_member is already set before the member banner's button can
            // be tapped.
            setMemberLayout(msg.getShow_gift(), show_member_benfites);
            // 邀请码
            if(msg.getInvite_code() != null && msg.getInvite_code().trim().length() > 0){
                invite_code = msg.getInvite_code();
                btnInviteCode.setText("邀请码："+msg.getInvite_code());
            }else{
                btnCopy.setVisibility(View.GONE);
            }

            // 分享url
            if(msg.getApp_share_url() != null){
                share_url = msg.getApp_share_url();
            }

            UserBean user = msg.getUser();
            if(user != null){
                setUserData(user);
            }
            PersonalCenterMsg.MyAccountBean my_account = msg.getMy_account();
            if(my_account != null){
                // Each missing amount shows as "￥0" rather than "￥null".
                tvMyAccount.setText("￥" + (my_account.getStore_income() != null ? my_account.getStore_income() : "0"));
                tvMyCash.setText("￥" + (my_account.getBalance() != null ? my_account.getBalance() : "0"));
                tvMyUnaccounted.setText("￥" + (my_account.getUnbalance() != null ? my_account.getUnbalance() : "0"));
            }
            PersonalCenterMsg.FansModuleBean fans_module = msg.getFans_module();
            if(fans_module != null){
                tvMyFansTotal.setText(fans_module.getFans_num() != null ? fans_module.getFans_num() : "0");
                tvMyFansToday.setText(fans_module.getToday_fans_num() != null ? fans_module.getToday_fans_num() : "0");
                tvMyFansYesterday.setText(fans_module.getYesterday_fans_num() != null ? fans_module.getYesterday_fans_num() : "0");
            }
            PersonalCenterMsg.InviteModuleBean invite_module = msg.getInvite_module();
            if(invite_module != null){
                // The inviter entry is shown only when show_inviter is exactly 1 and an inviter
                // object is present; otherwise it is hidden. A null invite module leaves its
                // visibility as it was.
                if(invite_module.getShow_inviter() != 1 || invite_module.getInviter() == null){
                    btnMyInvitee.setVisibility(View.GONE);
                }else{
                    btnMyInvitee.setVisibility(View.VISIBLE);
                    setMyInvitee(invite_module.getInviter());
                }
            }

            // Hands the root view, the store configuration from the response and the display
            // helper to LiveCodeEntry.
            LiveCodeEntry.show(getWindow().getDecorView(), msg.getStore_config(), display);
        }
    }

    private void setUserData(UserBean bean){
        if(bean != null){
            // Stores the nickname in shared static state, where it may be null, while the
            // on-screen name falls back to an empty string.
            Constant.user_name = bean.getNickname();
            share_img = bean.getAvatar();
            // The avatar uses a different error image from its placeholder, so a failed load looks
            // different from one still in progress.
            Glide.with(this).load(bean.getAvatar()).placeholder(R.drawable.empty_default).error(R.drawable.icon_bottom_04_u).into(ivUserIcon);
            Glide.with(this).load(bean.getDegree_logo()).placeholder(R.drawable.empty_default).error(R.drawable.empty_default).into(ivUserLevel);
            tvUserName.setText(bean.getNickname() != null ? bean.getNickname() : "");
            tvUserLevel.setText(bean.getDegree_name() != null ? bean.getDegree_name() : "");
        }
    }

    /**
     * In gift or storeType 2 mode, showGift 2 means not a member and any other value means a
     * member. Otherwise, showMemberBenefits 0 marks a non-member and fetches the invite progress
     * text, and 1 marks a member. Any other value swaps to the alternate banner vVip2 and leaves
     * is_member unchanged.
     */
    private void setMemberLayout(int showGift, int showMemberBenefits){
        if(Constant.is_gift == 1 || Constant.storeType == 2){
            vVip.setVisibility(View.VISIBLE);
            vVip2.setVisibility(View.GONE);

			if (showGift == 2) {
				tvFanDescription.setText("开通会员 享超值会员权益");
				btnGoUpgrade.setText("立即开通");
				Constant.is_member = 0;
			}else{
				Constant.is_member = 1;
				tvFanDescription.setText("已开通会员 享超值权益");
				btnGoUpgrade.setText("查看详情");
			}
            // Returning here keeps gift and storeType 2 stores from reaching the benefit switch
            // below.
            return;
        }

        vVip.setVisibility(View.VISIBLE);
        vVip2.setVisibility(View.GONE);
        switch (showMemberBenefits){
            case 0:
                Constant.is_member = 0;
                getPosterMsg();
                break;
            case 1:
                Constant.is_member = 1;
                // Uses the alias from the latest poster response, which is the initial empty
                // string if none has arrived yet.
                tvFanDescription.setText("您已成功升级"+member_alias);
                btnGoUpgrade.setText("查看详情");
                break;
            default:
                vVip2.setVisibility(View.VISIBLE);
                vVip.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Missing nickname or registration time shows "..." instead.
     */
    private void setMyInvitee(PersonalCenterMsg.InviteModuleBean.InviterBean bean){
        if(bean != null){
            Glide.with(this).load(bean.getAvatar()).placeholder(R.drawable.empty_default).error(R.drawable.empty_default).into(ivInviteeIcon);
            tvInviteeName.setText(bean.getNickname() != null ? bean.getNickname() : "...");
            tvInviteeTime.setText(bean.getReg_time() != null ? bean.getReg_time() : "...");
        }
    }

    @OnClick({R.id.btn_bar_back,
            R.id.btn_daifukuan,
            R.id.btn_daifahuo,
            R.id.btn_yifahuo,
            R.id.btn_yiwancheng,
            R.id.btn_wodedingdan,
            R.id.btn_user_center_liquan,
            R.id.btn_user_center_wodeshouhou,
            R.id.btn_user_center_shouhuodizhi,
            R.id.btn_user_center_lianxikefu,
            R.id.btn_user_center_gouwuche,
            R.id.btn_user_center_wodeyuyue,
            R.id.btn_user_center_wodepingtuan,
            R.id.btn_user_center_huiyuanka,
            R.id.btn_user_center_live_open,
            R.id.btn_user_center_open_store,
            R.id.btn_go_upgrade,
            R.id.btn_my_invitee,
            R.id.ll_my_fans,
            R.id.btn_bar_setting,
            R.id.btn_my_account,
            R.id.btn_my_account_cash,
            R.id.btn_my_account_unaccounted,
            R.id.btn_copy,
            R.id.btn_invite_code})
    public void onViewClicked(View view) {
        // One handler serves every listed view id and dispatches on the tapped view's id, so each
        // new clickable id must be added both to the @OnClick list and to a case here.
        switch (view.getId()) {
            case R.id.btn_bar_back:
                finish();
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
            case R.id.btn_wodedingdan:
                display.goOrder(Constant.Order.all);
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
            case R.id.btn_user_center_gouwuche:
                display.goShoppingCart();
                break;
            case R.id.btn_user_center_wodeyuyue:
                // The appointment page URL is the service base URL, then a hash route, then the
                // current store id.
                String url = ServiceUrlManager.getServiceBaseUrl() + "/webapp/wapindex/#/appointment/" + Constant.StoreId;
                display.jump("我的预约" , url, false, false);
                break;
            case R.id.btn_user_center_wodepingtuan:
                // The group-buy page uses the same pattern but a different web path and passes
                // true as the first flag to jump, unlike the appointment page.
                String urlPT = ServiceUrlManager.getServiceBaseUrl() + "/webapp/groupbuy/#/mybuy/" + Constant.StoreId;
                display.jump("我的拼团" , urlPT, true, false);
                break;
            case R.id.btn_user_center_huiyuanka:
                display.goVipCard();
                break;
            case R.id.btn_user_center_open_store:
                display.goLiveOpenStore();
                break;
            case R.id.btn_go_upgrade:
                // 开通会员
                if(Constant.is_member == 1){
                    display.goVIP();
                }else{
                    display.goOpenVIP();
                }
                break;
            case R.id.ll_my_fans:
                // 我的粉丝
                display.goMyFans();
                break;
            case R.id.btn_my_invitee:
                // 我的邀请人
                rlMyInvitee.setVisibility(rlMyInvitee.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
            case R.id.btn_bar_setting:
                // 点击设置
                display.goUserSetting();
                break;
            case R.id.btn_my_account:
            case R.id.btn_my_account_cash:
            case R.id.btn_my_account_unaccounted:
                // 跳转去我的账户
                display.goMyAccount();
                break;
            case R.id.btn_invite_code:
            case R.id.btn_copy:
                // Both the code label and the copy button copy the stored invite_code, and the
                // success toast is always shown after the copy call.
                UtilsMethod.CopyToClipboard(UserCenterActivity.this, invite_code);
                ToastTools.showShort("复制成功");
                break;
            case R.id.btn_user_center_live_open:
                // 开创直播
                if(Constant.anchor_team_type == 1){
                    display.goOpenLivePay();
                }else if(Constant.anchor_team_type == 2){
                    display.goOpenLiveTeam();
                }
                break;
            default:
                break;
        }
    }
}
