/*
 * Runs a live-stream viewing room. initGui takes the room id and cover from the intent and falls
 * back to the values held in LiveController's static fields; initData then requests the room
 * detail and its product list. The detail response writes room data back into those static fields
 * and fills the anchor header. It then either starts a TXLivePlayer on the pull URL or shows the
 * no-live panel. The product response feeds the list adapter and three preview slots. A buy tap
 * goes to PublicController with this activity as the IShowShoppingView listener, whose start,
 * onFailure and showCartView callbacks drive the progress dialog and purchase popup, while the
 * player is paused, resumed and stopped along with the activity.
 */
package com.quaviren.dldp.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.quaviren.dldp.R;
import com.quaviren.dldp.activity.base.BABaseActivity;
import com.quaviren.dldp.adapter.LiveListProRvAdap;
import com.quaviren.dldp.constants.ServiceUrlManager;
import com.quaviren.dldp.controller.IServiece;
import com.quaviren.dldp.controller.LiveController;
import com.quaviren.dldp.controller.PublicController;
import com.quaviren.dldp.entity.BuyProductVo;
import com.quaviren.dldp.entity.LivePro;
import com.quaviren.dldp.entity.ProductListBean;
import com.quaviren.dldp.utils.CircularImage;
import com.quaviren.dldp.utils.ConponmentUtils;
import com.quaviren.dldp.utils.EventBusUtil;
import com.quaviren.dldp.utils.Logs;
import com.quaviren.dldp.utils.ToastTools;
import com.quaviren.dldp.utils.view.GoneWithHeat.LoveLayout;
import com.tencent.rtmp.ITXLivePlayListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.zhangyf.gift.RewardLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 直播间：拉流播放、主播信息、点赞、关注、直播商品、分享。
 * 聊天室、礼物、抽奖、优惠券弹层依赖腾讯 IM 与打赏服务，这里不接，点击只提示"暂不支持"。
 */
public class LiveWatchActivity extends BABaseActivity implements IServiece.IShowShoppingView {
    private static final String TAG = "LiveWatchActivity";
    /** TXLivePlayer.PLAY_TYPE_LIVE_FLV of the LiteAV SDK: an http-flv live stream */
    private static final int PLAY_TYPE_LIVE_FLV = 1;

    /**
     * ButterKnife fills these view fields from the layout by id. Many belong to chat, gift,
     * lottery and coupon overlays that this class only hides, or answers with a not-supported
     * toast.
     */
    @BindView(R.id.tx_cloud_view)
    TXCloudVideoView txCloudView;
    @BindView(R.id.iv_live_icon)
    CircularImage ivLiveIcon;
    @BindView(R.id.btn_living_subscribe_anchor)
    TextView btn_living_subscribe_anchor;
    @BindView(R.id.tv_live_nickname)
    TextView tvLiveNickname;
    @BindView(R.id.tv_live_audience_num)
    TextView tvLiveAudienceNum;
    @BindView(R.id.rl_live_view)
    RelativeLayout rl_live_view;
    @BindView(R.id.btn_get_coupon)
    TextView btnGetCoupon;
    @BindView(R.id.anchor_id)
    LinearLayout anchorlinear;
    @BindView(R.id.btn_live_clos)
    ImageView btnLiveClos;
    @BindView(R.id.rv_live_comment)
    RecyclerView rvLiveComment;
    @BindView(R.id.tv_live_zan_count)
    TextView tvLiveZanCount;
    @BindView(R.id.tv_title1)
    TextView tv_title1;
    @BindView(R.id.tv_num)
    TextView tv_num;
    @BindView(R.id.btn_live_zan)
    ImageView btnLiveZan;
    @BindView(R.id.tv_live_show_pro_count)
    TextView tvLiveShowProCount;
    @BindView(R.id.anchor_qm)
    TextView anchor_qm;
    @BindView(R.id.btn_live_pro_show)
    RelativeLayout btnLiveProShow;
    @BindView(R.id.rl_live_parent)
    RelativeLayout rl_live_parent;
    @BindView(R.id.btn_live_share)
    ImageView btnLiveShare;
    @BindView(R.id.tv_living_pro_count)
    TextView tv_living_pro_count;
    @BindView(R.id.rv_live_pro)
    RecyclerView rvLivePro;
    @BindView(R.id.ll_live_prolist)
    LinearLayout llLiveProlist;
    @BindView(R.id.love_layout)
    LoveLayout love_layout;
    @BindView(R.id.tv_send_msg)
    TextView tvSendMsg;
    @BindView(R.id.tv_no_live)
    TextView tvNoLive;
    @BindView(R.id.iv_bg)
    ImageView iv_bg;
    @BindView(R.id.ll_no_live)
    RelativeLayout llNoLive;
    @BindView(R.id.et_live_comment)
    EditText etLiveComment;
    @BindView(R.id.btn_live_commt_send)
    TextView btnLiveCommtSend;
    @BindView(R.id.ll_edit_send)
    LinearLayout llEditSend;
    @BindView(R.id.tv_im_tip1)
    TextView tvImTip1;
    @BindView(R.id.tv_im_tip2)
    TextView tvImTip2;
    @BindView(R.id.tv_im_tip3)
    TextView tvImTip3;
    @BindView(R.id.tv_im_tip4)
    TextView tvImTip4;
    @BindView(R.id.btn_clear_secreen)
    ImageView btn_clear_secreen;
    @BindView(R.id.btn_live_prolist_close)
    TextView btn_live_prolist_close;
    @BindView(R.id.tv_login_im_failed)
    TextView tv_login_im_failed;
    @BindView(R.id.fans_pic)
    RelativeLayout fans_pic;
    @BindView(R.id.btn_live_gift)
    ImageView btn_live_gift;
    @BindView(R.id.ll_anchor_info)
    ConstraintLayout llAnchorInfo;
    @BindView(R.id.tv_anchor_idprefix)
    TextView tvAnchorPrefix;
    @BindView(R.id.tv_anchor_idcode)
    TextView tvAnchorIdCode;
    @BindView(R.id.rl_fensi_comming)
    RelativeLayout rl_fensi_comming;
    @BindView(R.id.iv_fensi_comming)
    ImageView iv_fensi_comming;
    @BindView(R.id.tv_fensi_comming)
    TextView tv_fensi_comming;
    @BindView(R.id.iv_intro_pro_img1)
    ImageView ivIntroProImg1;
    @BindView(R.id.tv_intro_pro_sort1)
    TextView tvIntroProSort1;
    @BindView(R.id.rl_intro_pro1)
    RelativeLayout rlIntroPro1;
    @BindView(R.id.iv_intro_pro_img2)
    ImageView ivIntroProImg2;
    @BindView(R.id.tv_intro_pro_sort2)
    TextView tvIntroProSort2;
    @BindView(R.id.rl_intro_pro2)
    RelativeLayout rlIntroPro2;
    @BindView(R.id.tv_intro_pro_tag2)
    TextView tv_intro_pro_tag2;
    @BindView(R.id.iv_intro_pro_img3)
    ImageView ivIntroProImg3;
    @BindView(R.id.tv_intro_pro_sort3)
    TextView tvIntroProSort3;
    @BindView(R.id.rl_intro_pro3)
    RelativeLayout rlIntroPro3;
    @BindView(R.id.tv_intro_pro_tag3)
    TextView tv_intro_pro_tag3;
    @BindView(R.id.tv_dialog_coupon_face)
    TextView tvDialogCouponFace;
    @BindView(R.id.btn_dialog_coupon_use)
    TextView btnDialogCouponUse;
    @BindView(R.id.btn_dialog_coupon_receive)
    TextView btnDialogCouponReceive;
    @BindView(R.id.tv_dialog_coupon_count)
    TextView tvDialogCouponCount;
    @BindView(R.id.dialog_live_coupon_dialog)
    LinearLayout dialogLiveCouponDialog;
    @BindView(R.id.tv_subscribe_coupon_face_money)
    TextView tvSubscribeCouponFaceMoney;
    @BindView(R.id.tv_subscribe_coupon_limit)
    TextView tvSubscribeCouponLimit;
    @BindView(R.id.tv_subscribe_coupon_name)
    TextView tvSubscribeCouponName;
    @BindView(R.id.tv_subscribe_coupon_type)
    TextView tvSubscribeCouponType;
    @BindView(R.id.tv_subscribe_coupon_use_date)
    TextView tvSubscribeCouponUseDate;
    @BindView(R.id.btn_dialog_subscribe_btn)
    TextView btnDialogSubscribeBtn;
    @BindView(R.id.rl_subscribe_coupon_bg)
    RelativeLayout rl_subscribe_coupon_bg;
    @BindView(R.id.dialog_live_coupon_auto_subscribe)
    LinearLayout dialogLiveCouponAutoSubscribe;
    @BindView(R.id.tv_coupon_limit_time_count_number)
    TextView tvCouponLimitTimeCountNumber;
    @BindView(R.id.rl_coupon_limit_time_count)
    RelativeLayout rlCouponLimitTimeCount;
    @BindView(R.id.tv_coupon_limit_time_face_money)
    TextView tvCouponLimitTimeFaceMoney;
    @BindView(R.id.tv_coupon_limit_time_limit)
    TextView tvCouponLimitTimeLimit;
    @BindView(R.id.tv_coupon_limit_time_name)
    TextView tvCouponLimitTimeName;
    @BindView(R.id.tv_coupon_limit_time_type)
    TextView tvCouponLimitTimeType;
    @BindView(R.id.tv_coupon_limit_time_use_date)
    TextView tvCouponLimitTimeUseDate;
    @BindView(R.id.rl_coupon_limit_time_get_success)
    RelativeLayout rlCouponLimitTimeGetSuccess;
    @BindView(R.id.rl_coupon_limit_time_get_failed)
    LinearLayout rlCouponLimitTimeGetFailed;
    @BindView(R.id.btn_coupon_limit_time_close)
    TextView btnCouponLimitTimeClose;
    @BindView(R.id.rl_coupon_limit_time_get)
    RelativeLayout rlCouponLimitTimeGet;
    @BindView(R.id.dialog_live_coupon_limit_time)
    RelativeLayout dialogLiveCouponLimitTime;
    @BindView(R.id.tv_lottery_count)
    TextView tvLotteryCount;
    @BindView(R.id.btn_start_lottery)
    RelativeLayout btnStartLottery;
    @BindView(R.id.btn_win_lottery_address_fill)
    LinearLayout btnWinLotteryAddressFill;
    @BindView(R.id.ll_some_comming)
    LinearLayout ll_some_comming;
    @BindView(R.id.tv_dialog_lottery_start_shi_fen)
    TextView tvDialogLotteryStartShiFen;
    @BindView(R.id.tv_dialog_lottery_start_ge_fen)
    TextView tvDialogLotteryStartGeFen;
    @BindView(R.id.tv_dialog_lottery_start_shi_miao)
    TextView tvDialogLotteryStartShiMiao;
    @BindView(R.id.tv_dialog_lottery_start_ge_miao)
    TextView tvDialogLotteryStartGeMiao;
    @BindView(R.id.btn_dialog_lottery_sign_up)
    TextView btnDialogLotterySignUp;
    @BindView(R.id.dialog_live_lottery_start)
    RelativeLayout dialogLiveLotteryStart;
    @BindView(R.id.tv_win_lottery_name)
    TextView tvWinLotteryName;
    @BindView(R.id.tv_win_lottery_nickname)
    TextView tvWinLotteryNickname;
    @BindView(R.id.btn_win_lottery_address)
    TextView btnWinLotteryAddress;
    @BindView(R.id.btn_win_lottery_address_latter)
    TextView btnWinLotteryAddressLatter;
    @BindView(R.id.tv_win_lottery_tip)
    TextView tv_win_lottery_tip;
    @BindView(R.id.tv_win_lottery_code)
    TextView tvWinLotteryCode;
    @BindView(R.id.rv_win_lottery_list)
    RecyclerView rvWinLotteryList;
    @BindView(R.id.iv_win_lottery_user_icon)
    CircularImage ivWinLotteryUserIcon;
    @BindView(R.id.dialog_live_lottery_win)
    RelativeLayout dialogLiveLotteryWin;
    @BindView(R.id.tv_lottery_win_address_code)
    TextView tvLotteryWinAddressCode;
    @BindView(R.id.tv_title)
    TextView mTitle;
    @BindView(R.id.tv_goaddress)
    TextView mGoaddress;
    @BindView(R.id.cimg_icon)
    CircularImage mCimgIcon;
    @BindView(R.id.tv_msg_luckly)
    TextView mTvMsgLuckly;
    @BindView(R.id.more_list)
    TextView more_list;
    @BindView(R.id.ll_huojiang_list)
    LinearLayout mHuojiangList;
    @BindView(R.id.tv_huojiang_title)
    TextView mHuojiangTitle;
    @BindView(R.id.dialog_live_lottery_win_address)
    ConstraintLayout dialogLiveLotteryWinAddress;
    @BindView(R.id.rv_fail_lottery_win_list)
    RecyclerView rvFailLotteryWinList;
    @BindView(R.id.dialog_fail_lottery_list)
    RelativeLayout dialogFailLotteryList;
    @BindView(R.id.lay_live_goods_info)
    LinearLayout layLiveGoodsInfo;
    @BindView(R.id.lay_live_good_single)
    ConstraintLayout layLiveGoodSingle;
    @BindView(R.id.iv_live_good_pic)
    ImageView ivLiveGoodPic;
    @BindView(R.id.tv_live_good_name)
    TextView tvLiveGoodName;
    @BindView(R.id.tv_live_good_price)
    TextView tvLiveGoodPrice;
    @BindView(R.id.iv_live_good_add)
    ImageView ivLiveGoodAdd;
    @BindView(R.id.go_recharge)
    TextView go_recharge;
    @BindView(R.id.num1)
    TextView num1;
    @BindView(R.id.other)
    TextView other;
    @BindView(R.id.num50)
    TextView num50;
    @BindView(R.id.num666)
    TextView num666;
    @BindView(R.id.lay_live_goods_list)
    LinearLayout layLiveGoodsList;
    @BindView(R.id.rcv_live_goods_list)
    RecyclerView rcvLiveGoodList;
    @BindView(R.id.ll_live_goods_list_more)
    LinearLayout llGoodsListMore;
    @BindView(R.id.tv_live_goods_more_count)
    TextView tvLiveMoreCount;
    @BindView(R.id.toolbox_tv_gift_num)
    TextView toolbox_tv_gift_num;
    @BindView(R.id.ll_fensi)
    LinearLayout mFensiList;
    @BindView(R.id.fensi_list)
    LinearLayout mFensiView;
    @BindView(R.id.rcv_fensi)
    RecyclerView mRcvFensi;
    @BindView(R.id.view_fensi_out)
    View view_fensi_out;
    @BindView(R.id.llgiftcontent)
    RewardLayout mRewardLayout;
    @BindView(R.id.reward_container)
    View reward_container;
    @BindView(R.id.view_reward_container)
    View view_reward_container;
    @BindView(R.id.vp_reward)
    ViewPager vp_reward;
    @BindView(R.id.dots_container_reward)
    LinearLayout dots_container_reward;
    @BindView(R.id.tv_cion)
    TextView tv_cion;
    @BindView(R.id.tv_cion_title)
    TextView tv_cion_title;

    /**
     * Created in initGui rather than at declaration. The detail, product, like and subscribe
     * requests all go through it.
     */
    private LiveController controller;
    private PublicController publicController;
    /**
     * Built from this activity, the inherited display and publicController. showCartView uses it
     * to open the purchase popup.
     */
    private ConponmentUtils conponmentUtils;
    /**
     * Null until getLiveDetail finds the room live and startPlay runs, so the lifecycle methods
     * check for null before using it.
     */
    private TXLivePlayer mLivePlayer;
    private LiveListProRvAdap adap_pro;
    /**
     * The list that the adapter, the preview slots and the click handlers read. getLivePro
     * replaces the reference rather than mutating it, then hands the new list to the adapter
     * through setList. Every positional read checks its bounds against the current size.
     */
    private List<ProductListBean> show_list = new ArrayList<>();
    private String live_id = "";
    private String cover_img = "";
    private String anchor_id = "";
    private String share_url = "";
    private int is_subscribe = 0;//0.未关注 1.已关注
    /**
     * Shown in tvLiveZanCount. It is set from the detail, then overwritten or incremented by each
     * like response.
     */
    private int like_num = 0;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_live_watch;
    }

    @Override
    protected void initGui() {
        // 支付页（WXPayEntryActivity）回到直播间时不带参数，沿用当前直播间
        live_id = getIntent().getStringExtra("live_id");
        // getStringExtra returns null when the extra is absent, and TextUtils.isEmpty treats null
        // and empty text alike. Either case falls back to the static value left by the last
        // successful detail load.
        cover_img = getIntent().getStringExtra("cover_img");
        if (TextUtils.isEmpty(live_id)) {
            live_id = LiveController.liveid;
        }
        if (TextUtils.isEmpty(cover_img)) {
            cover_img = LiveController.cover_img;
        }
        controller = new LiveController();
        publicController = new PublicController();
        conponmentUtils = new ConponmentUtils(this, display, publicController);
        // The cover shows as a background right away. getLiveDetail may replace it with the
        // server's cover, and the player hides it once the first frame plays.
        Glide.with(activity).load(cover_img).placeholder(R.drawable.empty_default).error(R.drawable.empty_default).into(iv_bg);

        rvLiveComment.setLayoutManager(new LinearLayoutManager(activity));
        rvLivePro.setLayoutManager(new LinearLayoutManager(activity));
        // The adapter starts with the empty show_list; the real list arrives later through
        // setList.
        adap_pro = new LiveListProRvAdap(show_list, activity, LiveListProRvAdap.type_living);
        rvLivePro.setAdapter(adap_pro);
        // These are placeholder counts until the responses arrive. The chat notice is fixed text
        // because chat is not wired up in this class.
        tvLiveZanCount.setText("0");
        tvLiveShowProCount.setText("0");
        tv_living_pro_count.setText("全部商品(0)");
        tv_login_im_failed.setText("聊天室暂不支持");
    }

    @Override
    protected void initData() {
        // The two requests are independent and may complete in either order. They update disjoint
        // views, so no ordering between them is needed.
        getLiveDetail();
        getLivePro();
    }

    @Override
    protected void initAction() {
        // All three callbacks index show_list with the adapter position. Product taps and video
        // taps both open the product detail.
        adap_pro.setLiveProClick(new LiveListProRvAdap.ILiveProClick() {
            @Override
            public void showShopping(View view, int position) {
                // 在直播间下单：带上直播间 id，订单记在本场直播
                if (position >= 0 && position < show_list.size()) {
                    // Passes this activity as the listener, so the result returns through start,
                    // onFailure and showCartView below.
                    publicController.getBuyProductMsg(live_id, show_list.get(position).getProduct_id(), LiveWatchActivity.this);
                }
            }

            @Override
            public void goProDetail(View view, int position) {
                goPro(position);
            }

            @Override
            public void goLiveVideo(View view, int position) {
                goPro(position);
            }
        });
    }

    /**
     * @Description: 直播间详情（get_live_detail），记入 LiveController 供分享海报、购买弹窗使用
     */
    private void getLiveDetail() {
        controller.getLiveDetail(live_id, new IServiece.IJson() {
            @Override
            public void success(JsonObject info) {
                // Stops here if the screen is closing, so neither the views nor the shared static
                // fields are written after the user has left.
                if (isFinishing()) {
                    return;
                }
                // These static fields outlive the activity. initGui reads liveid and cover_img
                // back when the room is reopened without extras, and share reads live_title and
                // live_description.
                LiveController.liveid = live_id;
                LiveController.pull_url = str(info, "pull_url");
                // If the server sends an empty cover, the cover from the intent or the static
                // fallback is kept.
                if (!str(info, "cover_img").equals("")) {
                    cover_img = str(info, "cover_img");
                }
                LiveController.cover_img = cover_img;
                LiveController.anchor_icon = str(info, "avatar");
                LiveController.anchor_name = str(info, "nickname");
                LiveController.live_title = str(info, "title");
                LiveController.live_time = str(info, "start_time");
                LiveController.live_description = str(info, "description");
                anchor_id = str(info, "anchor_id");
                share_url = str(info, "share_url");
                // Only the text "1" counts as subscribed; a missing field, null or any other value
                // gives 0. A numeric 1 also passes, because str turns primitives into their text.
                is_subscribe = "1".equals(str(info, "is_subscribe")) ? 1 : 0;
                like_num = toInt(str(info, "like_num"));

                Glide.with(activity).load(LiveController.anchor_icon).placeholder(R.drawable.empty_default).error(R.drawable.empty_default).into(ivLiveIcon);
                tvLiveNickname.setText(LiveController.anchor_name);
                // toInt turns a missing or non-numeric count into 0, so an absent view_num shows
                // as "0观看".
                tvLiveAudienceNum.setText(toInt(str(info, "view_num")) + "观看");
                tvAnchorPrefix.setText("ID:");
                tvAnchorIdCode.setText(anchor_id);
                anchor_qm.setText(LiveController.live_title);
                tvLiveZanCount.setText(String.valueOf(like_num));
                btn_living_subscribe_anchor.setText(is_subscribe == 1 ? "已关注" : "关注");
                Glide.with(activity).load(cover_img).placeholder(R.drawable.empty_default).error(R.drawable.empty_default).into(iv_bg);

                // status 1 为直播中，其他为未开播或已结束
                if (!"1".equals(str(info, "status"))) {
                    showNoLive("主播暂时不在，稍后再来吧");
                } else if (LiveController.pull_url.equals("")) {
                    showNoLive("直播地址不存在");
                } else {
                    startPlay();
                }
            }

            @Override
            public void faied(String msg) {
                // On failure the header keeps its placeholder values, and neither the player nor
                // the no-live panel is shown.
                Logs.e(TAG, "直播间详情: " + msg);
                ToastTools.showShort(msg);
            }
        });
    }

    /**
     * @Description: 开始拉流播放
     */
    private void startPlay() {
        llNoLive.setVisibility(View.GONE);
        // Stops any earlier player before creating a new one, so an older stream does not keep
        // playing alongside the new one.
        if (mLivePlayer != null) {
            mLivePlayer.stopPlay(true);
        }
        mLivePlayer = new TXLivePlayer(activity);
        mLivePlayer.setPlayerView(txCloudView);
        mLivePlayer.setPlayListener(new ITXLivePlayListener() {
            @Override
            public void onPlayEvent(int event, Bundle bundle) {
                Logs.e(TAG, "onPlayEvent: " + event);
                // A network drop stops playback and shows the no-live panel with a network
                // message.
                if (event == TXLiveConstants.PLAY_ERR_NET_DISCONNECT) {
                    mLivePlayer.stopPlay(true);
                    showNoLive("当前网络异常，请检查网络后重试");
                } else if (event == TXLiveConstants.PLAY_EVT_PLAY_BEGIN) {
                    iv_bg.setVisibility(View.GONE);
                    llNoLive.setVisibility(View.GONE);
                }
            }

            // Network status reports are ignored.
            @Override
            public void onNetStatus(Bundle bundle) {
            }
        });
        Logs.e(TAG, "startPlay: " + LiveController.pull_url);
        // Plays the pull URL that getLiveDetail stored in LiveController, using the FLV play type.
        mLivePlayer.startPlay(LiveController.pull_url, PLAY_TYPE_LIVE_FLV);
    }

    /**
     * Shared by three cases: the room is not live, the pull URL is empty, or the network drops. It
     * brings back the cover image behind the message.
     */
    private void showNoLive(String msg) {
        iv_bg.setVisibility(View.VISIBLE);
        llNoLive.setVisibility(View.VISIBLE);
        tvNoLive.setText(msg);
    }

    //直播间商品
    private void getLivePro() {
        controller.getLivePro(live_id, new IServiece.ILivePro() {
            @Override
            public void onFailure(String msg) {
                // A failed load only logs; show_list and all product views keep their previous
                // state.
                Logs.e(TAG, "直播商品: " + msg);
            }

            @Override
            public void onSuccess(LivePro data) {
                // A null response or a null list becomes an empty list. The size reads below then
                // still work, and the goods bar is hidden.
                show_list = data != null && data.getList() != null ? data.getList() : new ArrayList<ProductListBean>();
                adap_pro.setList(show_list);
                tvLiveShowProCount.setText(String.valueOf(show_list.size()));
                tv_living_pro_count.setText("全部商品(" + show_list.size() + ")");
                // Fills the three preview slots from the first three products. With two products,
                // slots one and two show and slot three is hidden.
                showIntroPro(0, rlIntroPro1, ivIntroProImg1, tvIntroProSort1);
                showIntroPro(1, rlIntroPro2, ivIntroProImg2, tvIntroProSort2);
                showIntroPro(2, rlIntroPro3, ivIntroProImg3, tvIntroProSort3);
                layLiveGoodsInfo.setVisibility(show_list.size() > 0 ? View.VISIBLE : View.GONE);
            }
        });
    }

    //讲解中的前三个商品
    private void showIntroPro(int index, RelativeLayout item, ImageView pic, TextView sort) {
        // index is zero-based while the label is one-based, so index 0 shows "1".
        if (index < show_list.size()) {
            item.setVisibility(View.VISIBLE);
            Glide.with(activity).load(show_list.get(index).getImage()).placeholder(R.drawable.empty_default).error(R.drawable.empty_default).into(pic);
            sort.setText(String.valueOf(index + 1));
        } else {
            item.setVisibility(View.GONE);
        }
    }

    private void goPro(int position) {
        // Out-of-range positions are ignored, such as a preview slot with no product behind it.
        // The room id is passed along with the product id and name.
        if (position >= 0 && position < show_list.size()) {
            display.goProDetail(show_list.get(position).getProduct_id(), show_list.get(position).getName(), live_id);
        }
    }

    //点赞
    private void setLike() {
        controller.setLiveLike(live_id, new IServiece.IJson() {
            @Override
            public void success(JsonObject data) {
                if (isFinishing()) {
                    return;
                }
                // Uses the server count when the response carries like_num, and otherwise counts
                // the tap locally. For example, with 5 likes and a response without the field, the
                // count shows 6.
                if (data.has("like_num")) {
                    like_num = toInt(str(data, "like_num"));
                } else {
                    like_num++;
                }
                tvLiveZanCount.setText(String.valueOf(like_num));
            }

            @Override
            public void faied(String msg) {
                Logs.e(TAG, "直播点赞: " + msg);
                ToastTools.showShort(msg);
            }
        });
    }

    //关注主播
    private void subscribeAnchor() {
        // Does nothing until getLiveDetail has supplied an anchor id.
        if (TextUtils.isEmpty(anchor_id)) {
            return;
        }
        showProgressDialog();
        // Sends the target state, which is the opposite of the current one: from 0 it sends 1 to
        // subscribe, and from 1 it sends 0 to unsubscribe.
        controller.subAnchor(live_id, anchor_id, is_subscribe == 0 ? 1 : 0, new IServiece.IString() {
            @Override
            public void success(String msg) {
                hideProgressDialog();
                ToastTools.showShort(msg);
                // Flips the local state only after the server accepts, so a failed request leaves
                // the button label unchanged.
                is_subscribe = is_subscribe == 0 ? 1 : 0;
                btn_living_subscribe_anchor.setText(is_subscribe == 1 ? "已关注" : "关注");
            }

            @Override
            public void faied(String msg) {
                hideProgressDialog();
                ToastTools.showShort(msg);
            }
        });
    }

    private void share() {
        // Falls back to the service base URL when the detail gave no share link or has not loaded
        // yet. The title and description come from the LiveController static fields written by
        // getLiveDetail.
        String url = !share_url.equals("") ? share_url : ServiceUrlManager.getServiceBaseUrl();
        showShare(activity, LiveController.live_title, LiveController.live_description, url, cover_img);
    }

    /**
     * ButterKnife routes taps on every id listed here to this method. A listed id without its own
     * case reaches default and only shows a not-supported toast.
     */
    @OnClick({R.id.iv_live_icon, R.id.btn_living_subscribe_anchor, R.id.btn_get_coupon, R.id.btn_live_clos, R.id.btn_live_zan,
            R.id.btn_live_pro_show, R.id.btn_live_share, R.id.ll_live_prolist, R.id.tv_send_msg, R.id.btn_live_commt_send,
            R.id.btn_clear_secreen, R.id.btn_live_prolist_close, R.id.fans_pic, R.id.btn_live_gift, R.id.rl_intro_pro1,
            R.id.rl_intro_pro2, R.id.rl_intro_pro3, R.id.btn_dialog_coupon_use, R.id.btn_dialog_coupon_receive,
            R.id.dialog_live_coupon_dialog, R.id.btn_dialog_subscribe_btn, R.id.dialog_live_coupon_auto_subscribe,
            R.id.tv_coupon_limit_time_count_number, R.id.btn_coupon_limit_time_close, R.id.dialog_live_coupon_limit_time,
            R.id.btn_start_lottery, R.id.btn_win_lottery_address_fill, R.id.btn_dialog_lottery_sign_up,
            R.id.dialog_live_lottery_start, R.id.btn_win_lottery_address, R.id.btn_win_lottery_address_latter,
            R.id.dialog_live_lottery_win, R.id.tv_goaddress, R.id.dialog_live_lottery_win_address,
            R.id.dialog_fail_lottery_list, R.id.iv_live_good_add, R.id.go_recharge, R.id.num1, R.id.other, R.id.num50,
            R.id.num666, R.id.ll_live_goods_list_more, R.id.toolbox_tv_gift_num, R.id.view_reward_container, R.id.btn_luck_clos})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.btn_live_clos:
                finish();
                break;
            case R.id.iv_live_icon://主播主页
                // Opens the anchor's home page only once the anchor id is known; it passes an
                // empty society_id.
                if (!TextUtils.isEmpty(anchor_id)) {
                    ARouter.getInstance().build("/app/zcuserhomeactivity")
                            .withString("society_id", "")
                            .withString("uid", anchor_id)
                            .navigation();
                }
                break;
            case R.id.btn_living_subscribe_anchor:
            case R.id.btn_dialog_subscribe_btn:
                // Both the header button and the coupon dialog's subscribe button toggle the
                // subscription, and the dialog is hidden first in either case.
                dialogLiveCouponAutoSubscribe.setVisibility(View.GONE);
                subscribeAnchor();
                break;
            case R.id.btn_live_zan:
                setLike();
                break;
            case R.id.btn_live_share:
                share();
                break;
            case R.id.btn_live_pro_show:
            case R.id.iv_live_good_add:
            case R.id.ll_live_goods_list_more:
                // Three entry points open the full product list, but only when it has items.
                if (show_list.size() > 0) {
                    llLiveProlist.setVisibility(View.VISIBLE);
                } else {
                    ToastTools.showShort("主播还没上传宝贝");
                }
                break;
            case R.id.ll_live_prolist:
            case R.id.btn_live_prolist_close:
                // Tapping the panel's own background also closes it.
                llLiveProlist.setVisibility(View.GONE);
                break;
            case R.id.rl_intro_pro1:
                // The preview slots map to positions 0, 1 and 2, and goPro ignores a slot with no
                // product.
                goPro(0);
                break;
            case R.id.rl_intro_pro2:
                goPro(1);
                break;
            case R.id.rl_intro_pro3:
                goPro(2);
                break;
            case R.id.btn_clear_secreen://清屏
                // Each tap toggles the overlay container between visible and gone.
                rl_live_view.setVisibility(rl_live_view.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
            // 弹层背景与关闭按钮：收起弹层
            case R.id.dialog_live_coupon_dialog:
                dialogLiveCouponDialog.setVisibility(View.GONE);
                break;
            case R.id.dialog_live_coupon_auto_subscribe:
                dialogLiveCouponAutoSubscribe.setVisibility(View.GONE);
                break;
            case R.id.btn_coupon_limit_time_close:
            case R.id.dialog_live_coupon_limit_time:
                dialogLiveCouponLimitTime.setVisibility(View.GONE);
                break;
            case R.id.dialog_live_lottery_start:
                dialogLiveLotteryStart.setVisibility(View.GONE);
                break;
            case R.id.dialog_live_lottery_win:
                dialogLiveLotteryWin.setVisibility(View.GONE);
                break;
            case R.id.dialog_live_lottery_win_address:
            case R.id.btn_luck_clos:
                dialogLiveLotteryWinAddress.setVisibility(View.GONE);
                break;
            case R.id.dialog_fail_lottery_list:
                dialogFailLotteryList.setVisibility(View.GONE);
                break;
            case R.id.view_reward_container:
                // Hides the reward backdrop and the reward panel together.
                view_reward_container.setVisibility(View.GONE);
                reward_container.setVisibility(View.GONE);
                break;
            // 聊天室、礼物、粉丝团、抽奖、优惠券
            default:
                ToastTools.showShort("暂不支持");
                break;
        }
    }

    @Override
    public void start(boolean isStart) {
        // Called by the buy request: it shows the progress dialog while the request runs and hides
        // it when done.
        if (isStart) {
            showProgressDialog();
        } else {
            hideProgressDialog();
        }
    }

    @Override
    public void onFailure(String msg) {
        // Called when the buy request fails: it closes the progress dialog and shows the message.
        hideProgressDialog();
        ToastTools.showShort(msg);
    }

    //购买弹窗：选规格后加入购物车或立即购买
    @Override
    public void showCartView(String productId, BuyProductVo data) {
        // Closes the product list first, so only the purchase popup is showing.
        llLiveProlist.setVisibility(View.GONE);
        // live_id is passed to the popup along with the product id and its spec data.
        conponmentUtils.alertBuyButton(true, true, productId, live_id, data, new IServiece.IShowCartBtn() {
            @Override
            public void onFailure(String msg) {
                hideProgressDialog();
                ToastTools.showShort(msg);
            }

            @Override
            public void showCartBtn() {
                // After adding to the cart, it closes the progress dialog, confirms with a toast
                // and sends the "ShoppingCartActivity" event through EventBusUtil.
                hideProgressDialog();
                ToastTools.showShort("成功加入购物车");
                EventBusUtil.sendEvent("ShoppingCartActivity");
            }
        });
    }

    /**
     * Uses the same conversion as the store form. A missing field or JSON null gives empty text, a
     * primitive gives its string form, and an object or array gives its JSON text.
     */
    private static String str(JsonObject object, String key) {
        JsonElement element = object.get(key);
        return element == null || element.isJsonNull() ? "" : element.isJsonPrimitive() ? element.getAsString() : element.toString();
    }

    /**
     * Turns any non-integer text into 0. This includes empty text, null, decimals like "12.5" and
     * values beyond int range such as "99999999999".
     */
    private static int toInt(String value) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The player exists only after startPlay, so before the room goes live these lifecycle
        // calls leave playback untouched.
        if (mLivePlayer != null) {
            mLivePlayer.resume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mLivePlayer != null) {
            mLivePlayer.pause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops playback first, then lets the video view release its resources.
        if (mLivePlayer != null) {
            mLivePlayer.stopPlay(true);
        }
        if (txCloudView != null) {
            txCloudView.onDestroy();
        }
    }
}
