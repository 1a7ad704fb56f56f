/*
 * Plays a recorded replay video in TXLivePlayer and lays over it the anchor's avatar and name, a
 * subscribe button, a progress bar and a product list that slides up from the bottom. initGui
 * reads the replay URL, live id, anchor id and subscription state from the intent. initData then
 * loads the product list through LiveController and starts playback. Each startPlay builds a new
 * player and attaches setConfig's listener, whose progress events drive the seek bar and time
 * labels, while drags and pause taps act on that same player. Product taps either ask
 * PublicController for buy data, which comes back through the IShowShoppingView callbacks into a
 * purchase dialog, open the product detail, or switch playback to that product's recorded clip.
 */
package com.quaviren.dldp.activity;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.PowerManager;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.quaviren.dldp.R;
import com.quaviren.dldp.activity.base.BABaseActivity;
import com.quaviren.dldp.adapter.LiveListProRvAdap;
import com.quaviren.dldp.controller.IServiece;
import com.quaviren.dldp.controller.LiveController;
import com.quaviren.dldp.controller.PublicController;
import com.quaviren.dldp.entity.BuyProductVo;
import com.quaviren.dldp.entity.LivePro;
import com.quaviren.dldp.entity.ProductListBean;
import com.quaviren.dldp.utils.CircularImage;
import com.quaviren.dldp.utils.ConponmentUtils;
import com.quaviren.dldp.utils.EventBusUtil;
import com.quaviren.dldp.utils.ToastTools;
import com.tencent.rtmp.ITXLivePlayListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 直播回放
 */
public class LiveVideoActivity extends BABaseActivity implements IServiece.IShowShoppingView {
    private static final String TAG = "LiveVideoActivity";
    @BindView(R.id.tx_video_view)
    TXCloudVideoView txVideoView;
    @BindView(R.id.iv_live_video_bg)
    ImageView ivLiveVideoBg;
    @BindView(R.id.tv_video_loading)
    TextView tvVideoLoading;
    @BindView(R.id.iv_video_anchor_icon)
    CircularImage ivVideoAnchorIcon;
    @BindView(R.id.tv_video_nickname)
    TextView tvVideoNickname;
    @BindView(R.id.btn_video_subscribe_anchor)
    TextView btnVideoSubscribeAnchor;
    @BindView(R.id.btn_video_close)
    ImageView btnVideoClose;
    @BindView(R.id.iv_video_pause)
    ImageView iv_video_pause;

    @BindView(R.id.seekbar_live_video)
    SeekBar seekbarLiveVideo;
    @BindView(R.id.tv_video_start)
    TextView tv_video_start;
    @BindView(R.id.tv_video_duration)
    TextView tv_video_duration;
    @BindView(R.id.tv_video_pro_count)
    TextView tvVideoProCount;
    @BindView(R.id.btn_video_pro_show)
    RelativeLayout btnVideoProShow;

    @BindView(R.id.tv_living_pro_count)
    TextView tvLivingProCount;
    @BindView(R.id.rv_live_pro)
    RecyclerView rvLivePro;
    @BindView(R.id.btn_live_prolist_close)
    TextView btnLiveProlistClose;
    @BindView(R.id.ll_live_prolist)
    LinearLayout llLiveProlist;

    /**
     * Keeps the screen on while held. It is acquired in onResume and released in onPause, and
     * stays null when the power service is unavailable.
     */
    private PowerManager.WakeLock mWakeLock;// 电源管理

    /**
     * Replaced by a new instance on every startPlay that has a URL, and null before the first one,
     * so each use checks for null first.
     */
    private TXLivePlayer mLivePlayer;
    private PublicController publicController;
    private LiveController controller;
    private ConponmentUtils conponmentUtils;
    private LiveListProRvAdap adap_pro;//直播商品适配器
    /**
     * Subscription state taken from the intent. It decides whether the subscribe button shows and
     * which action subscribeAnchor sends.
     */
    private int subscirbe = 0;//0.未订阅 1. 已订阅
    private String anchor_id = "";
    private String live_id = "";
    /**
     * Replay URL from the intent. goLiveVideo overwrites it with a product's clip before
     * restarting playback.
     */
    private String video_url = "";
    /**
     * Backs adap_pro. It starts empty and is replaced by the server list in getLivePro, so click
     * positions index the same list the adapter shows.
     */
    private List<ProductListBean> show_list;


    @Override
    protected int getContentLayout() {
        return R.layout.activity_live_video;
    }

    @Override
    protected void initGui() {
        // 电源管理
        PowerManager powerManager = (PowerManager) this.getSystemService(Context.POWER_SERVICE);
        if (powerManager != null) {
            // Only created here; the lock has no effect until onResume acquires it.
            mWakeLock = powerManager.newWakeLock(PowerManager.FULL_WAKE_LOCK, "WakeLock");
        }

        live_id = getIntent().getStringExtra("live_id");
        video_url = getIntent().getStringExtra("video_url");
        anchor_id = getIntent().getStringExtra("anchor_id");
        // Defaults to 0 when the extra is absent, which shows the subscribe button.
        subscirbe = getIntent().getIntExtra("subscirbe", 0);
        btnVideoSubscribeAnchor.setVisibility(subscirbe == 0 ? View.VISIBLE : View.GONE);
        controller = new LiveController();
        publicController = new PublicController();
        conponmentUtils = new ConponmentUtils(this, display, publicController);
        rvLivePro.setLayoutManager(new LinearLayoutManager(activity));
        show_list = new ArrayList<>();
        // The adapter is built here but only attached to the RecyclerView in showProView.
        adap_pro = new LiveListProRvAdap(show_list, activity, LiveListProRvAdap.type_video);
        setLoadingView();
    }

    private void setLoadingView() {
        //view初始化
        Drawable drawable = getResources().getDrawable(R.drawable.icon_tv_loading);
        // setCompoundDrawables draws using the drawable's own bounds, so without this call the
        // icon would have zero size. Here it is fixed at 90 by 80 pixels.
        drawable.setBounds(0, 0, 90, 80);
        tvVideoLoading.setCompoundDrawables(null, drawable, null, null);
        tvVideoLoading.setCompoundDrawablePadding(10);
        tvVideoLoading.setText("主播就要出来啦~");
    }

    /**
     * @Description: 初始化直播插件
     */
    private void initPlayer() {
        mLivePlayer = new TXLivePlayer(activity);
        mLivePlayer.setPlayerView(txVideoView);
    }

    /**
     * @Description: 开始播放回放视频
     */
    private void startPlay() {
        // Closes the product list first, so that picking a clip from the list leaves the video
        // uncovered.
        hideProView();
        // A null or empty URL only shows a toast and creates no player, so mLivePlayer can stay
        // null.
        if (video_url == null || video_url.equals("")) {
            ToastTools.showShort("回放视频不存在");
        } else {
            Log.e(TAG, "startPlay开始播放: " + video_url);
            initPlayer();
            setConfig();
            // setConfig must run after initPlayer, because the listener is attached to the
            // instance just created.
            mLivePlayer.startPlay(video_url, TXLivePlayer.PLAY_TYPE_VOD_MP4);
        }
    }

    @Override
    protected void initAction() {
        adap_pro.setLiveProClick(new LiveListProRvAdap.ILiveProClick() {
            @Override
            public void showShopping(View view, int position) {//点击购买按钮显示购物设置界面
                if (show_list != null && show_list.size() > 0) {
                    // The answer arrives later through start, showCartView or onFailure on this
                    // activity.
                    publicController.getBuyProductMsg(live_id, show_list.get(position).getProduct_id(), LiveVideoActivity.this);
                }
            }

            @Override
            public void goProDetail(View view, int position) {//浏览详情
                if (show_list != null && show_list.size() > 0) {
                    display.goProDetail(show_list.get(position).getProduct_id(), show_list.get(position).getName(), live_id);
                }
            }

            @Override
            public void goLiveVideo(View view, int position) {
                // Checks each level, so a product without a recorded clip, or with an empty clip
                // list or file path, ignores the tap.
                if (show_list != null && show_list.size() > 0 && show_list.get(position) != null && show_list.get(position).getRecordvideo() != null && show_list.get(position).getRecordvideo().size() > 0 && show_list.get(position).getRecordvideo().get(0) != null && show_list.get(position).getRecordvideo().get(0).getFilesrc() != null) {
                    video_url = show_list.get(position).getRecordvideo().get(0).getFilesrc();
                    if (mLivePlayer != null){
                        // Stops the running player and clears its last frame before startPlay
                        // replaces it with a new one.
                        mLivePlayer.stopPlay(true);
                    }
                    startPlay();
                }
            }
        });
        //滑动进度条视频跳转
        seekbarLiveVideo.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // setProgress calls made from progress events arrive with fromUser false, so only
                // drags seek, and only while the player is playing. The value is in the same units
                // as the seek bar's max, which setConfig sets to the duration.
                if (fromUser && mLivePlayer != null && mLivePlayer.isPlaying()) {
                    mLivePlayer.seek(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    @Override
    protected void initData() {
        // Avatar and name come from static fields on LiveController, not from the intent. A null
        // or empty name shows as blank.
        Glide.with(activity).load(LiveController.anchor_icon).placeholder(R.drawable.empty_default).error(R.drawable.empty_default).into(ivVideoAnchorIcon);
        tvVideoNickname.setText(LiveController.anchor_name != null && !LiveController.anchor_name.equals("") ? LiveController.anchor_name : "");
        // The product count request and playback start run independently; neither waits for the
        // other.
        getLivePro();
        startPlay();
    }

    /**
     * @Description: 直播播放器配置监听
     */
    private void setConfig() {
        mLivePlayer.setPlayListener(new ITXLivePlayListener() {
            @Override
            public void onPlayEvent(int event, Bundle bundle) {
                Log.e(TAG, "onPlayEvent111: " + event);
                // On disconnect, playback stops, the cover image returns and the loading text
                // shows an error with its icon removed.
                if (event == TXLiveConstants.PLAY_ERR_NET_DISCONNECT) {
                    Log.e(TAG, "onPlayEvent222: " + event);
                    mLivePlayer.stopPlay(true);
                    ivLiveVideoBg.setVisibility(View.VISIBLE);
                    tvVideoLoading.setText("当前网络异常，请检查网络后刷新重试");
                    tvVideoLoading.setCompoundDrawables(null, null, null, null);
                } else if (event == TXLiveConstants.PLAY_EVT_PLAY_PROGRESS) {
                    // The code treats both values as seconds. For example, progress 125 gives
                    // minutes 2 and seconds 5, each right-aligned in two characters.
                    int progress = bundle.getInt("EVT_PLAY_PROGRESS");
                    int duration = bundle.getInt("EVT_PLAY_DURATION");
                    seekbarLiveVideo.setProgress(progress);
                    tv_video_start.setText(String.format("%2d:%2d", progress / 60, progress % 60));
                    tv_video_duration.setText("/" + String.format("%2d:%2d", duration / 60, duration % 60));
                    // The max equals the duration, so one seek bar step is one second of video.
                    seekbarLiveVideo.setMax(duration);
                } else if (event == TXLiveConstants.PLAY_EVT_PLAY_BEGIN) {
                    // The first frame hides the cover and loading text and reveals the pause
                    // button.
                    Log.e(TAG, "开始播放PLAY_EVT_START_VIDEO_DECODER: ");
                    ivLiveVideoBg.setVisibility(View.GONE);
                    tvVideoLoading.setVisibility(View.GONE);
                    iv_video_pause.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onNetStatus(Bundle bundle) {
            }
        });
    }

    //获取列表数据
    private void getLivePro() {
        // Fills both product counters and the list; the code never shows a progress dialog before
        // this call.
        controller.getLivePro(live_id, new IServiece.ILivePro() {
            @Override
            public void onFailure(String msg) {
                hideProgressDialog();
                ToastTools.showShort(msg);
            }

            @Override
            public void onSuccess(LivePro data) {
                // The dialog is hidden on both success and failure.
                hideProgressDialog();
                if (data != null && data.getList() != null && data.getList().size() > 0) {
                    tvVideoProCount.setText(data.getList().size() + "");
                    tvLivingProCount.setText("全部商品(" + data.getList().size() + ")");
                    // Replaces the list, so taps after this index the server data the adapter now
                    // shows.
                    show_list = data.getList();
                    adap_pro.setList(show_list);
                } else {
                    // For a null or empty result both counters read 0 and show_list stays as it
                    // was.
                    tvVideoProCount.setText("0");
                    tvLivingProCount.setText("全部商品(0)");
                }
            }
        });
    }

    //订阅主播
    private void subscribeAnchor() {
        // Without an anchor id nothing is sent and no dialog appears.
        if (anchor_id == null) {
            return;
        }
        showProgressDialog();
        // Sends 1 when the state is 0 and 0 otherwise.
        controller.subAnchor(live_id, anchor_id, subscirbe == 0 ? 1 : 0, new IServiece.IString() {
            @Override
            public void success(String msg) {
                ToastTools.showShort(msg);
                hideProgressDialog();
                // On success the button hides when the state was 0 and shows otherwise.
                btnVideoSubscribeAnchor.setVisibility(subscirbe == 0 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void faied(String msg) {
                ToastTools.showShort(msg);
                hideProgressDialog();
            }
        });
    }

    @OnClick({R.id.btn_video_subscribe_anchor, R.id.btn_video_close, R.id.btn_video_pro_show, R.id.ll_live_prolist, R.id.iv_video_pause})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_video_subscribe_anchor:
                subscribeAnchor();
                break;
            case R.id.ll_live_prolist:
                // Tapping the panel itself closes it.
                hideProView();
                break;
            case R.id.btn_video_close:
                finish();
                break;
            case R.id.btn_video_pro_show:
                // The list opens only when products exist; otherwise a toast says none were
                // uploaded.
                if (show_list != null && show_list.size() > 0) {
                    showProView();
                } else {
                    ToastTools.showShort("主播还没上传宝贝");
                }
                break;
            case R.id.iv_video_pause:
                // The player is null when no URL was ever played.
                if (mLivePlayer == null) break;
                // The icon shows the start image while paused and the pause image while playing.
                if (mLivePlayer.isPlaying()) {
                    mLivePlayer.pause();
                    iv_video_pause.setImageResource(R.drawable.icon_live_start);
                } else {
                    mLivePlayer.resume();
                    iv_video_pause.setImageResource(R.drawable.icon_live_pause);
                }
                break;
        }
    }

    //隐藏直播商品列表布局
    private void hideProView() {
        // The visibility check means the exit animation only plays on an actual change.
        if (llLiveProlist.getVisibility() == View.VISIBLE) {
            Animation out = AnimationUtils.loadAnimation(this, R.anim.dialog_bottom_exit);
            llLiveProlist.setAnimation(out);
            llLiveProlist.setVisibility(View.GONE);
        }
    }

    //显示直播商品列表布局
    private void showProView() {
        if (llLiveProlist.getVisibility() == View.GONE) {
            Animation in = AnimationUtils.loadAnimation(this, R.anim.dialog_bottom_enter);
            llLiveProlist.setAnimation(in);
            llLiveProlist.setVisibility(View.VISIBLE);
            // The adapter is set again each time the list opens.
            btnLiveProlistClose.setVisibility(View.GONE);
            rvLivePro.setAdapter(adap_pro);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mWakeLock != null) {
            // Pairs with the release in onPause.
            mWakeLock.acquire();
        }
        if (mLivePlayer != null) {
            // Resumes the player, which may have been paused in onPause or by the pause button.
            mLivePlayer.resume();
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        if (mWakeLock != null) {
            mWakeLock.release();
        }
        if (mLivePlayer != null) {
            mLivePlayer.pause();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mLivePlayer != null) {
            // Stops playback and clears the frame, then releases the video view itself.
            mLivePlayer.stopPlay(true);
        }
        txVideoView.onDestroy();
    }

    @Override
    public void onFailure(String msg) {
        // Failure callback for the buy data request made from showShopping.
        hideProgressDialog();
        ToastTools.showShort(msg);
    }

    @Override
    public void showCartView(String productId, BuyProductVo data) {
        hideProgressDialog();
        hideProView();
        // Shows the purchase UI for the product with the fetched data, after closing the product
        // list.
        conponmentUtils.alertBuyButton(true, true, productId, live_id, data, new IServiece.IShowCartBtn() {
            @Override
            public void onFailure(String msg) {
                hideProgressDialog();
                ToastTools.showShort(msg);
            }

            @Override
            public void showCartBtn() {
                hideProgressDialog();
                ToastTools.showShort("成功加入购物车");
                // On success, posts an event tagged "ShoppingCartActivity" through EventBusUtil.
                EventBusUtil.sendEvent("ShoppingCartActivity");
            }
        });
    }

    @Override
    public void start(boolean isStart) {
        // Shows the progress dialog while a request is running and hides it when it ends.
        if (isStart) {
            showProgressDialog();
        } else {
            hideProgressDialog();
        }
    }
}
