/*
 * Shows one community post, chosen by the "society_id" intent extra, with an author header, a
 * rich-text body, either a video player or an image banner, topic tags, recommended goods and a
 * paged comment list. Each onResume reloads the post through ProductController and resets the
 * comments, and initSDetail then fills the views and wires the like and subscribe toggles.
 * initSDetail also starts pool-thread downloads of post images into picDatas and goods images into
 * goodDatas, and requests one QR-code URL per goods item into wxPath. The download button later
 * reads those shared lists: it builds hidden poster views in haibao_view, snapshots each one after
 * a delay into upList, and addImage saves upList to the gallery. The share button opens an overlay
 * with a QR code, and sharePic captures cl_info as a bitmap.
 */
package com.quaviren.dldp.activity;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cc.shinichi.library.ImagePreview;

import cn.droidlover.xrichtext.XRichText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.android.material.appbar.AppBarLayout;
import com.quaviren.dldp.R;
import com.quaviren.dldp.activity.base.BABaseActivity;
import com.quaviren.dldp.adapter.GoodRecommendAdapter;
import com.quaviren.dldp.adapter.ZcCommentAdapter;
import com.quaviren.dldp.constants.Constant;
import com.quaviren.dldp.controller.IServiece;
import com.quaviren.dldp.controller.NewGuideController;
import com.quaviren.dldp.controller.ProductController;
import com.quaviren.dldp.controller.PublicController;
import com.quaviren.dldp.datepicker.CustomEdittext;
import com.quaviren.dldp.entity.AddCommentBean;
import com.quaviren.dldp.entity.CommentLikeBean;
import com.quaviren.dldp.entity.society.SocietyCommentBean;
import com.quaviren.dldp.entity.society.SocietyDetailBean;
import com.quaviren.dldp.entity.society.SocietyLikeBean;
import com.quaviren.dldp.utils.BitmapUtils;
import com.quaviren.dldp.utils.CircularImage;
import com.quaviren.dldp.utils.DrawableTintUtil;
import com.quaviren.dldp.utils.PlatformUtil;
import com.quaviren.dldp.utils.ThreadPoolUtil;
import com.quaviren.dldp.utils.ToastTools;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.utils.Debuger;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.indicator.Indicator;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.listener.OnPageChangeListener;
import com.zhy.view.flowlayout.FlowLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ZcPostDetailActivity extends BABaseActivity {


    @BindView(R.id.tv_post_title)
    TextView tvPostTitle;
    @BindView(R.id.tv_read_count)
    TextView tvReadCount;
    @BindView(R.id.webview_title_text)
    TextView tvTitle;
    @BindView(R.id.img_user_pic)
    CircularImage ivUserPic;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    /**
     * Follow button; its text and tint always come from setSubscribe, driven by isGZ.
     */
    @BindView(R.id.tv_user_subscribe)
    TextView mSubscribe;
    @BindView(R.id.tv_user_time)
    TextView tvTime;
    /**
     * Renders the post body as rich text through the callback set in initSDetail.
     */
    @BindView(R.id.tv_post_content)
    XRichText tvContent;

    @BindView(R.id.rcv_detail_comment)
    RecyclerView rcvComment;
    /**
     * Inline comment input. Together with the bottom input it sends through initActionSend, and
     * its isCover result decides whether the bottom bar appears.
     */
    @BindView(R.id.et_detail_comment)
    CustomEdittext et_detail_comment;
    /**
     * Second comment input inside ll_comment_bottom; it sends the same way as the inline one, and
     * both are cleared after a successful send.
     */
    @BindView(R.id.et_detail_comment_bottom)
    CustomEdittext et_detail_comment_bottom;
    @BindView(R.id.rcv_detail_recommend)
    RecyclerView rcv_detail_recommend;
    @BindView(R.id.cl_detail_share)
    ConstraintLayout clShare;
    @BindView(R.id.cl_detail_like)
    ConstraintLayout clLike;
    @BindView(R.id.iv_detail_like)
    ImageView ivLike;
    @BindView(R.id.tv_detail_like_num)
    TextView tvSLikeNum;
    @BindView(R.id.iv_detail_share)
    ImageView ivShare;
    @BindView(R.id.iv_detail_comment_pic)
    CircularImage iv_detail_comment_pic;
    @BindView(R.id.iv_detail_comment_pic_bottom)
    CircularImage iv_detail_comment_pic_bottom;
    @BindView(R.id.tv_detail_share_num)
    TextView tvShareNum;
    @BindView(R.id.tv_detail_comment_num)
    TextView mTvDetailCommentNum;


    @BindView(R.id.srl_post_detail)
    SmartRefreshLayout srlDetail;
    @BindView(R.id.appbar_detail)
    AppBarLayout appbarDetail;
    @BindView(R.id.lay_title)
    LinearLayout layTitle;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tv_pic_num)
    TextView tv_pic_num;
    @BindView(R.id.tv_detail_download)
    TextView tvDownload;
    /**
     * Scratch container for the poster views built by initHaibao; getShareImg snapshots its
     * children, and addImage empties it after saving.
     */
    @BindView(R.id.haibao_view)
    ViewGroup haibao_view;
    @BindView(R.id.flow_tlak)
    FlowLayout flow_tlak;
    @BindView(R.id.cl_share_zc)//分享海报
            ConstraintLayout cl_share_zc;
    @BindView(R.id.iv_share_zc)
    ImageView iv_share_zc;
    @BindView(R.id.tv_title_share_zc)
    TextView tv_title_share_zc;
    @BindView(R.id.img_share_zc)
    ImageView img_share_zc;
    /**
     * Post id taken from the intent in initData; it is sent with the detail, comment, like and
     * share requests and passed on to the user home page.
     */
    public String society_id;
    /**
     * Dimming layer shown and hidden together with the share card cl_share_zc.
     */
    @BindView(R.id.view_drak)
    View view_drak;
    @BindView(R.id.n_scroll_view)
    NestedScrollView n_scroll_view;//滚动
    @BindView(R.id.tv_detail_recommend_title)//推荐列表
            TextView tv_detail_recommend_title;
    @BindView(R.id.video_view)
    StandardGSYVideoPlayer mVideoView;
    @BindView(R.id.tv_bt_share)//分享按钮
            TextView tv_bt_share;
    /**
     * sharePic draws this layout into a bitmap at its current on-screen size.
     */
    @BindView(R.id.cl_info)//截图部分
            ConstraintLayout cl_info;
    /**
     * Bottom comment bar; the scroll listener in initEdittext shows or hides it.
     */
    @BindView(R.id.ll_comment_bottom)
    LinearLayout ll_comment_bottom;

    private URLDrawable urlDrawable;
    /**
     * Created only for video posts in initVedio and null otherwise, which is why the callbacks,
     * onBackPressed and onDestroy check it before use.
     */
    private OrientationUtils orientationUtils;
    /**
     * Becomes true once the video reports onPrepared; onDestroy releases the player only in that
     * case.
     */
    private boolean isPlay;
    private boolean isPause;



    /**
     * Local like state of the post. It is seeded from getLiked on each detail load and flipped
     * after every like response.
     */
    private  boolean isLike;
    /**
     * Comment page number, starting at 1. Refresh resets it, load-more increments it before the
     * request, and a failed load-more decrements it again.
     */
    private int page = 1;
    private int pageSize = 10;
    private ZcCommentAdapter commentAdapter;
    private List<SocietyCommentBean.ListBean> listComment = new ArrayList<>();
    private SocietyDetailBean.InfoBean infoBean;
    private ProductController controller;
    private SocietyDetailBean societyDetailBean;
    /**
     * Copied from the last comment response; load-more asks the server for another page only while
     * this is true.
     */
    private boolean has_next = false;
    /**
     * Synchronized because the pool-thread Runnables in initSDetail add to it; it is cleared
     * before each refill, and the download click copies it into upList.
     */
    private List<Bitmap> picDatas = Collections.synchronizedList(new ArrayList<>());
    /**
     * Filled by pool threads with goods images; the download click only checks whether it holds
     * anything before building posters.
     */
    private List<Bitmap> goodDatas = Collections.synchronizedList(new ArrayList<>());
    /**
     * Bitmaps to save to the gallery: a copy of picDatas plus the poster snapshots that
     * getShareImg adds on the main thread.
     */
    private List<Bitmap> upList = new ArrayList<>();
    /**
     * Subscribe state: 0 means not subscribed and 1 means subscribed. It is set from the detail
     * response and flipped after each successful toggle.
     */
    private int isGZ;
    /**
     * "1" allows commenting. It stays "1" until the first detail response replaces it.
     */
    private String iscomment = "1";
    /**
     * Bound to the looper of the thread that constructs the activity (the main thread);
     * getShareImg uses it to delay the poster snapshots.
     */
    private Handler handler = new Handler();
    /**
     * QR URL for each goods item, by index. initSDetail replaces it with a fresh list of nulls on
     * every load that has goods.
     */
    private List<String> wxPath = new ArrayList<>();

    @Override
    protected void initGui() {
        tvTitle.setGravity(Gravity.START);
        srlDetail.setRefreshHeader(new ClassicsHeader(activity));
        srlDetail.setRefreshFooter(new ClassicsFooter(activity));
        srlDetail.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // page must be 1 before the call because getCommentList builds its request from
                // the current page value.
                page = 1;
                getCommentList(true);
            }
        });
        srlDetail.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Without a next page, the footer is closed right away so it does not stay in its
                // loading state.
                if (has_next) {
                    page++;
                    getCommentList(false);
                } else {
                    refreshLayout.finishLoadMore();
                }
            }
        });


        //初始化输入框
        initEdittext();
        //初始化下载按钮
        initDownload();

    }


    private void initEdittext() {

        et_detail_comment.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // initActionSend returns null for any IME action other than send, so this listener
                // returns false and the keyboard keeps its default behaviour.
                Boolean handled = initActionSend(v, actionId);
                if (handled != null) return handled;
                return false;
            }
        });

        et_detail_comment_bottom.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                Boolean handled = initActionSend(v, actionId);
                if (handled != null) return handled;
                return false;
            }
        });


        // Shows the bottom bar only while the inline input is covered, the comment list is at
        // least partly on screen and commenting is allowed. It hides the bar once the input is no
        // longer covered; a covered input with the list off screen leaves the bar as it was.
        n_scroll_view.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (et_detail_comment.isCover()) {
                    if (checkIsVisible(rcvComment)&&iscomment.equals("1")) {
                        ll_comment_bottom.setVisibility(View.VISIBLE);
                    }
                } else {
                    ll_comment_bottom.setVisibility(View.GONE);
                }
            }
        });

    }

    @Nullable
    private Boolean initActionSend(TextView v, int actionId) {
        if (actionId == EditorInfo.IME_ACTION_SEND) {
            //获取当前获得了焦点的View
            View currentFocusView = getCurrentFocus();
            if (currentFocusView == null) {
                return false;
            }
            // The text is taken from whichever input fired the action, so either input can send.
            String str = v.getText().toString();
            showProgressDialog();
            controller.add_comment(society_id, str, new IServiece.IAddComment() {
                @Override
                public void onSuccess(AddCommentBean bean) {
                    try {
                        if(commentAdapter!=null){
                            AddCommentBean.ErrMsgBean errMsg = bean.getErr_msg().get(0);
                            SocietyCommentBean.ListBean listBean = new SocietyCommentBean.ListBean();
                            listBean.setId(errMsg.getId());
                            listBean.setSociety_id(errMsg.getSociety_id());
                            // String concatenation turns a null field into the text "null" rather
                            // than throwing.
                            listBean.setNickname(""+errMsg.getNickname());
                            listBean.setContent(""+errMsg.getContent());
                            listBean.setAddtime(""+errMsg.getAddtime());
                            listBean.setLikenum(""+errMsg.getLikenum());
                            // A non-numeric ismylike makes parseInt throw. The comment is then not
                            // inserted and both inputs keep their text.
                            listBean.setIsmylike(Integer.parseInt(errMsg.getIsmylike()));
                            listComment.add(0,listBean);
                            commentAdapter.notifyDataSetChanged();

                        }
                        et_detail_comment.setText("");
                        et_detail_comment_bottom.setText("");
                    }catch (Exception e){
                        e.printStackTrace();
                    }finally {
                        hideProgressDialog();
                    }
                }

                @Override
                public void onFailure(String msg) {
                    hideProgressDialog();
                }
            });
            return true;
        }
        return null;
    }

    /**
     * rcv可见判断
     *
     * @param view
     */
    public Boolean checkIsVisible(View view) {
        int left = 0, top = 0;
        int width = getScreenMetrics().x;
        int height = getScreenMetrics().y;
        Rect selfRect = new Rect(left, top, width, height);
        int[] location = new int[2];
        view.getLocationInWindow(location);
        if (view.getLocalVisibleRect(selfRect)) {
            return true;
        } else {
            return false;
        }
    }

    public Point getScreenMetrics() {
        // Full display size in pixels, returned as x = width and y = height.
        DisplayMetrics dm = getResources().getDisplayMetrics();
        return new Point(dm.widthPixels, dm.heightPixels);
    }

    @Override
    protected void initAction() {

        appbarDetail.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                if (Math.abs(verticalOffset) > 20) {
                    layTitle.setVisibility(View.VISIBLE);
                } else {
                    layTitle.setVisibility(View.GONE);
                }
            }
        });

    }

    @Override
    protected void initData() {
        controller = new ProductController();
        society_id = getIntent().getStringExtra("society_id");
        // Opened with "comment" = true, the inline input takes focus so the user can type at once.
        if (getIntent().getBooleanExtra("comment", false)) {
            et_detail_comment.setFocusable(true);
            et_detail_comment.setFocusableInTouchMode(true);
            et_detail_comment.requestFocus();
        }

        //适配评论
        commentAdapter = new ZcCommentAdapter(R.layout.item_post_comment, listComment);
        rcvComment.setLayoutManager(new LinearLayoutManager(activity));
        rcvComment.setAdapter(commentAdapter);

        //添加点赞监听
        commentAdapter.addChildClickViewIds(R.id.iv_zc_item_like);
        commentAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                try {
                    // A position outside the current list makes get throw; the outer catch
                    // swallows it and no request is sent.
                    SocietyCommentBean.ListBean com = listComment.get(position);
                    int id = view.getId();
                    if (id == R.id.iv_zc_item_like) {
                        showProgressDialog();
                        controller.commentLike(com.getSociety_id(), com.getId(), new IServiece.ICommentLike() {
                            @Override
                            public void onSuccess(CommentLikeBean bean) {
                                try {
                                    CommentLikeBean.ErrMsgBean err_msg = bean.getErr_msg();
                                    // The captured row object is updated in place from the
                                    // server's like state and count, then written back at the same
                                    // position.
                                    com.setIsmylike(err_msg.getIslike());
                                    com.setLikenum("" + err_msg.getLikenum());
                                    commentAdapter.setData(position, com);
                                    commentAdapter.notifyDataSetChanged();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                } finally {
                                    hideProgressDialog();
                                }
                            }

                            @Override
                            public void onFailure(String msg) {
                                hideProgressDialog();
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }
        });

    }

    private void getSociety_detail(String society_id) {
        // The progress dialog is hidden on success, on failure and on any exception. A null bean
        // leaves every view as it was.
        showProgressDialog();
        controller.getSociety_detail(society_id, new IServiece.ISocietyDetail() {
            @Override
            public void onSuccess(SocietyDetailBean bean) {
                try {
                    if (bean != null) {
                        societyDetailBean = bean;
                        initSDetail(bean);
                    }
                    hideProgressDialog();
                } catch (Exception e) {
                    hideProgressDialog();
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String msg) {
                hideProgressDialog();
            }
        });
    }

    private void initSDetail(SocietyDetailBean bean) {
        //infoBean
        infoBean = bean.getInfo().get(0);
        //获取是否可评论
        iscomment = bean.getIscomment();
        // The comment avatar and input are only ever made visible here, never hidden, so when
        // iscomment is not "1" their layout default applies.
        if (iscomment.equals("1")){
            iv_detail_comment_pic.setVisibility(View.VISIBLE);
            et_detail_comment.setVisibility(View.VISIBLE);
        }

        //顶部用户头像
        Glide.with(this).load("" + infoBean.getFbtximg()).dontAnimate().placeholder(R.mipmap.icon).into(ivUserPic);
        mTvDetailCommentNum.setText("评论(" + infoBean.getComment_total() + ")");
        tvShareNum.setText(infoBean.getShare_num() + "");
        tvTitle.setText(infoBean.getTitle() + "");
        // A null title throws here and aborts the rest of this method; an empty title leaves the
        // large post title hidden.
        if(!infoBean.getTitle().isEmpty()){
            tvPostTitle.setVisibility(View.VISIBLE);
            tvPostTitle.setText("" + infoBean.getTitle());
        }

        //点赞功能
        if (infoBean.getShow_like().equals("1")) {
            clLike.setVisibility(View.VISIBLE);
            tvSLikeNum.setText(infoBean.getLike_num() + "");
            ivLike.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showProgressDialog();
                    // Sends 0 to unlike when the post is already liked and 1 to like it. The
                    // response body is not read; the count is adjusted locally instead.
                    controller.society_like(isLike ? 0 : 1, infoBean.getId()+"", new IServiece.ISocietyLike() {
                        @Override
                        public void onSuccess(SocietyLikeBean bean) {
                            try {
                                if (isLike){
                                    // Parses the current label, so "12" with isLike true becomes
                                    // "11" with an outline heart, and "12" with isLike false
                                    // becomes "13" with a filled heart.
                                    tvSLikeNum.setText(Integer.parseInt(tvSLikeNum.getText().toString())-1+"");
                                    ivLike.setImageResource(R.drawable.product_heart);
                                }else {
                                    tvSLikeNum.setText(Integer.parseInt(tvSLikeNum.getText().toString())+1+"");
                                    ivLike.setImageResource(R.drawable.product_heart_love);
                                }
                            } catch (Exception e) {
                            }finally {
                                // Flipped in finally, so isLike changes even when the label cannot
                                // be parsed; only a failure response leaves it unchanged.
                                isLike = !isLike;
                                hideProgressDialog();
                            }
                        }

                        @Override
                        public void onFailure(String msg) {
                            hideProgressDialog();
                        }
                    });
                }
            });
            // Server state decides the starting icon: 0 means not liked, anything else means
            // liked.
            if (infoBean.getLiked()==0){
                isLike = false;
                ivLike.setImageResource(R.drawable.product_heart);
            }else {
                isLike = true;
                ivLike.setImageResource(R.drawable.product_heart_love);
            }
        }else {
            clLike.setVisibility(View.GONE);
        }

        //发布时间
        if (infoBean.getShow_addtime().equals("1")) {
            tvTime.setText("" + infoBean.getAddtime());
            tvTime.setVisibility(View.VISIBLE);
        } else {
            tvTime.setVisibility(View.GONE);
        }
        //阅读量
        if (infoBean.getShow_view().equals("1")) {
            tvReadCount.setVisibility(View.VISIBLE);
            tvReadCount.setText(infoBean.getView_num() +"阅读");
        } else {
            tvReadCount.setVisibility(View.GONE);
        }
        //是否关注
        if (bean.getSubscribe_btn() == 1) {
            mSubscribe.setVisibility(View.VISIBLE);
            setSubscribe(bean.getIs_subscribe());
            if (bean.getIs_subscribe() == 0) {
                isGZ = 0;
            } else {
                isGZ = 1;
            }
            mSubscribe.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showProgressDialog();
                    // Sends 1 to subscribe when isGZ is 0 and 0 to unsubscribe otherwise; on
                    // success the local state flips and the button is restyled.
                    controller.zcSubscribe(isGZ==0?1:0, infoBean.getId(), infoBean.getUid(), new IServiece.ISocietyLike() {
                        @Override
                        public void onSuccess(SocietyLikeBean bean) {
                            isGZ = isGZ==0?1:0;
                            setSubscribe(isGZ);
                            hideProgressDialog();
                        }

                        @Override
                        public void onFailure(String msg) {
                            hideProgressDialog();
                        }
                    });
                }
            });
        } else {
            mSubscribe.setVisibility(View.GONE);
        }

        //处理文件(视频/图片)
        List<SocietyDetailBean.InfoBean.FilesBean> files = infoBean.getFiles();
        if (files != null && files.size()>0) {
            // society_type "1" means a video post, and only the first file is played; any other
            // type shows every file in the image banner.
            if (infoBean.getSociety_type().equals("1")) {

                tvDownload.setVisibility(View.INVISIBLE);

                //视频
                initVedio(files.get(0));
                mVideoView.setVisibility(View.VISIBLE);
            } else {
                //图片要初始化分享按钮
                 tvDownload.setVisibility(View.VISIBLE);
                 tv_pic_num.setVisibility(View.VISIBLE);
                 // The counter starts at "1/N" for N files, because the banner opens on the first
                 // page.
                 tv_pic_num.setText(1+"/"+infoBean.getFiles().size());

                banner.setAdapter(new BannerImageAdapter<SocietyDetailBean.InfoBean.FilesBean>(infoBean.getFiles()) {
                    @Override
                    public void onBindView(BannerImageHolder
                                                   holder, SocietyDetailBean.InfoBean.FilesBean bean, int position, int size) {

                        holder.imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        // Each banner page is cropped to fill its view and loaded from the file
                        // path.
                        Glide.with(ZcPostDetailActivity.this).load(bean.getFile_path() + "").into(holder.imageView);
                    }
                }).addBannerLifecycleObserver(this)
                        .setIndicator(new CircleIndicator(this)).setIndicatorSelectedColor(Constant.getMaincolor());

                /**
                  * 点击事件
                 */
                banner.setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(Object data, int position) {
                        // Rebuilds the URL list on every click and opens the image preview at the
                        // tapped page.
                        List<String> imgList = new ArrayList<>();
                        for (SocietyDetailBean.InfoBean.FilesBean filesBean : infoBean.getFiles()) {
                            imgList.add(filesBean.getFile_path());
                        }
                        //图片预览框架
                        ImagePreview.getInstance()
                                .setContext(ZcPostDetailActivity.this)
                                .setIndex(position)
                                .setImageList(imgList)
                                .start();
                    }
                });


                /**
                 * 页面切换监听
                 */
                banner.addOnPageChangeListener(new OnPageChangeListener() {
                    @Override
                    public void onPageSelected(int position) {
                        try {
                            // Banner positions start at 0, so position 2 of 5 files shows "3/5".
                            tv_pic_num.setText((position+1)+"/"+infoBean.getFiles().size());
                            }catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }

                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }
                });


                //隐藏banner指示器
                banner.setIndicator(new Indicator() {
                    @Override
                    public View getIndicatorView() {
                        return new TextView(ZcPostDetailActivity.this);
                    }

                    @Override
                    public IndicatorConfig getIndicatorConfig() {
                        return new IndicatorConfig();
                    }

                    @Override
                    public void onPageChanged(int count, int position) {

                    }

                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPx) {

                    }

                    @Override
                    public void onPageSelected(int position) {

                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }

                }, false);

                //子线程添加图片
                picDatas.clear();
                for (SocietyDetailBean.InfoBean.FilesBean file : infoBean.getFiles()) {
                    ThreadPoolUtil.execute(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                Bitmap bitmap = Glide.with(ZcPostDetailActivity.this)
                                        .asBitmap().load(file.getFile_path() + "")
                                        .submit().get();
                                //存入分享集合
                                picDatas.add(bitmap);

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }

            }
        }
        //由是否可以下载控制
         if (bean.getIs_close_down().equals("1")){
             tvDownload.setVisibility(View.INVISIBLE);
         }else {
             tvDownload.setVisibility(View.VISIBLE);
         }

        /**
         * 当前用户头像
         */
        SocietyDetailBean.UserinfoBean userinfo = bean.getUserinfo();
        // The current user's avatar goes next to both comment inputs; without userinfo the layout
        // images stay as they are.
        if (null != userinfo) {
            Glide.with(this).load("" + userinfo.getAvatar()).dontAnimate().placeholder(R.mipmap.icon).into(iv_detail_comment_pic);
            Glide.with(this).load("" + userinfo.getAvatar()).dontAnimate().placeholder(R.mipmap.icon).into(iv_detail_comment_pic_bottom);
        }

        //用户名称
        tvUserName.setText("" + infoBean.getFbname());
        // An empty body hides the text view, but the body is still passed to XRichText below.
        if(infoBean.getContent().isEmpty()){
            tvContent.setVisibility(View.GONE);
        }

        //添加内容
        tvContent.callback(new XRichText.Callback() {
            @Override
            public void onImageClick(List<String> urlList, int position) {
            }

            @Override
            public void onFix(XRichText.ImageHolder holder) {
                holder.setStyle(XRichText.Style.LEFT);
            }

            @Override
            public boolean onLinkClick(String url) {
                return false;
            }
        }).text("" + infoBean.getContent());


        //添加签
        List<SocietyDetailBean.InfoBean.TalkTagBean> talktag = infoBean.getTalktag();
        // Tag chips are added only when the list has entries; otherwise the flow layout keeps its
        // layout default.
        if (talktag!=null&&talktag.size()>0){
            flow_tlak.setVisibility(View.VISIBLE);
            addTalkView(talktag);
        }

        //初始化热销
        List<SocietyDetailBean.InfoBean.GoodsListBean> goods_list = infoBean.getGoods_list();
        if (goods_list != null && goods_list.size() > 0) {
            tv_detail_recommend_title.setVisibility(View.VISIBLE);
            initGoodsList(goods_list);
            // One null slot is created per goods item. codes holds this exact list, so callbacks
            // from an earlier load write into the list they were made for, not into a newer one.
            wxPath = new ArrayList<>(Collections.nCopies(goods_list.size(), (String) null));
            final List<String> codes = wxPath;
            //单开一个循环
            for (SocietyDetailBean.InfoBean.GoodsListBean goodsListBean : goods_list) {
                //海报生成
                ThreadPoolUtil.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Bitmap bitmap = Glide.with(ZcPostDetailActivity.this)
                                    .asBitmap().load(goodsListBean.getImage() + "")
                                    .submit().get();
                            //存入集合
                            goodDatas.add(bitmap);

                            // The item's index in goods_list picks the slot; initHaibao reads the
                            // same index, so each poster gets its own product's QR code.
                            int pos = goods_list.indexOf(goodsListBean);
                            // The QR request is made only after the goods image has downloaded, so
                            // a failed image leaves that slot null.
                            getAppQrCode("", goodsListBean.getProduct_id(), "product", "", new OngetAppQrCode() {
                                @Override
                                void onGet(String url) {
                                    codes.set(pos, url);
                                }
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        }else {
            tv_detail_recommend_title.setVisibility(View.GONE);
        }
    }


    /**
     * 设置关注按钮状态
     * @param is_subscribe
     */
    private void setSubscribe(int is_subscribe) {
        mSubscribe.setText(getString(is_subscribe==0?R.string.msg_guanzhu:R.string.msg_alguanzhu));
        mSubscribe.setBackground(
                DrawableTintUtil.tintDrawable(
                        is_subscribe==0?getDrawable(R.drawable.circle30_bg_guanzhu):getDrawable(R.drawable.circle30_bg_guanzhu),
                        is_subscribe==0?Constant.getMaincolor():getColor(R.color.gray)));
    }


    private void initGoodsList(List<SocietyDetailBean.InfoBean.GoodsListBean> goods_list) {
        // Each recommended product row opens product detail with that product's id and name.
        if (goods_list != null && goods_list.size() > 0) {
            rcv_detail_recommend.setLayoutManager(new LinearLayoutManager(this));
            GoodRecommendAdapter goodRecommendAdapter = new GoodRecommendAdapter(R.layout.item_goodsrecom, goods_list);
            rcv_detail_recommend.setAdapter(goodRecommendAdapter);
            goodRecommendAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                    try {
                        SocietyDetailBean.InfoBean.GoodsListBean goodsListBean = goods_list.get(position);
                        display.goProDetail(goodsListBean.getProduct_id(), goodsListBean.getName(), "");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * 添加talk
     * @param list
     */
    private void addTalkView(List<SocietyDetailBean.InfoBean.TalkTagBean> list) {

        flow_tlak.removeAllViews();

        for (SocietyDetailBean.InfoBean.TalkTagBean talkBean : list) {
            // Inflated with no parent, so the chip's root layout params are dropped and
            // FlowLayout's addView defaults apply.
            View view = LayoutInflater.from(this).inflate(R.layout.layout_item_talk_show, null);
           TextView tv_tlak_item = (TextView) view.findViewById(R.id.tv_tlak_item);
            tv_tlak_item.setText(""+talkBean.getTalkname());
            tv_tlak_item.setTextColor(Constant.getMaincolor());
            tv_tlak_item.setCompoundDrawablesWithIntrinsicBounds(DrawableTintUtil.tintDrawable(getResources().getDrawable(R.drawable.ic_talk), Constant.getMaincolor()), null, null, null);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String talk_id = talkBean.getTid();
                    if(talk_id!=null){
                        ARouter.getInstance().build("/app/zclikeactivity")
                                .withString("TID", talk_id)
                                .withString("TITLE",""+talkBean.getTalkname())
                                .navigation();
                    }
                }
            });

            flow_tlak.addView(view);
        }

    }

    private void initVedio(SocietyDetailBean.InfoBean.FilesBean bean) {
        //外部辅助的旋转，帮助全屏
        orientationUtils = new OrientationUtils(this, mVideoView);
        //初始化不打开外部的旋转
        orientationUtils.setEnable(false);
        //关闭返回键
        mVideoView.getBackButton().setVisibility(View.GONE);

        ImageView thumbImageView = new ImageView(this);
        Glide.with(this).load(bean.getThumb() + "").dontAnimate().into(thumbImageView);
        //网络视频
        String videoUrl = bean.getFile_path();
        //https打头才不会http
        if (!bean.getFile_path().contains("https")){
            videoUrl = bean.getFile_path().replace("http","https");
        }

        GSYVideoOptionBuilder gsyVideoOption = new GSYVideoOptionBuilder();
        gsyVideoOption.setThumbImageView(thumbImageView)
                .setIsTouchWiget(true)
                .setRotateViewAuto(false)
                .setLockLand(false)
                .setAutoFullWithSize(true)
                .setShowFullAnimation(false)
                .setNeedLockFull(false)
                .setUrl(videoUrl)
                .setCacheWithPlay(false)
                .setVideoAllCallBack(new GSYSampleCallBack() {
                    @Override
                    public void onPrepared(String url, Object... objects) {
                        super.onPrepared(url, objects);
                        isPlay = true;
                    }

                    @Override
                    public void onQuitFullscreen(String url, Object... objects) {
                        super.onQuitFullscreen(url, objects);
                        Debuger.printfError("***** onQuitFullscreen **** " + objects[0]);//title
                        Debuger.printfError("***** onQuitFullscreen **** " + objects[1]);//当前非全屏player
                        if (orientationUtils != null) {
                            orientationUtils.backToProtVideo();
                        }
                    }
                }).setLockClickListener(new LockClickListener() {
            @Override
            public void onClick(View view, boolean lock) {
                if (orientationUtils != null) {
                    // Rotation follows the lock: locking disables automatic rotation and unlocking
                    // enables it again.
                    orientationUtils.setEnable(!lock);
                }
            }
        }).build(mVideoView);

        //设置全屏按键功能
        mVideoView.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                orientationUtils.resolveByClick();
                mVideoView.startWindowFullscreen(ZcPostDetailActivity.this, true, true);
            }
        });

    }

    /**
     * 评论列表请求
     *
     * @param refresh
     */
    private void getCommentList(boolean refresh) {
        controller.getCommentList(society_id, page, pageSize, new IServiece.ISocietyComment() {
            @Override
            public void onSuccess(SocietyCommentBean bean) {
                if (refresh) {
                    page = 1;
                    listComment.clear();
                    srlDetail.finishRefresh();
                } else {
                    srlDetail.finishLoadMore();
                }
                if (bean != null) {
                    // has_next is updated from every non-null response, including empty pages.
                    has_next = bean.isNext_page();
                    if (bean.getList() != null && bean.getList().size() > 0) {
                        // listComment is the adapter's own list, so adding to it is enough.
                        listComment.addAll(bean.getList());
                        commentAdapter.notifyDataSetChanged();
                    } else {
                        commentAdapter.setEmptyView(R.layout.empty_view);
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                if (refresh) {
                    srlDetail.finishRefresh();
                } else {
                    page--;
                    srlDetail.finishLoadMore();
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        //先返回正常状态
        if (orientationUtils != null) {
            orientationUtils.backToProtVideo();
        }
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        // Pauses playback before the activity pauses; this also runs for image posts, using the
        // player view from the layout.
        mVideoView.getCurrentPlayer().onVideoPause();
        super.onPause();
        isPause = true;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // An unprepared player is not released here; orientationUtils has its listener released
        // whenever it exists.
        if (isPlay) {
            mVideoView.getCurrentPlayer().release();
        }
        if (orientationUtils != null)
            orientationUtils.releaseListener();
    }

    @Override
    protected void onResume() {
        getSociety_detail(society_id);
        getCommentList(true);
        mVideoView.getCurrentPlayer().onVideoResume(false);
        super.onResume();
        isPause = false;
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_zc_post_detail;
    }

    @OnClick({R.id.img_user_pic, R.id.iv_close_share,R.id.iv_detail_share,R.id.tv_bt_share})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.img_user_pic://跳到用户主页
                try {
                    ARouter.getInstance().build("/app/zcuserhomeactivity")
                            .withString("society_id", society_id)
                            .withString("uid",infoBean.getUid().equals("0")?"-1":infoBean.getUid())
                            .navigation();
                }catch (Exception e){
                    e.printStackTrace();
                }
                break;
            case R.id.iv_close_share:
                cl_share_zc.setVisibility(View.GONE);
                view_drak.setVisibility(View.GONE);
                break;
            case R.id.iv_detail_share://处理分享相关
                try {
                    // Before the detail has loaded, the share card stays closed.
                    if(infoBean==null){
                        return;
                    }
                    cl_share_zc.setVisibility(View.VISIBLE);
                    view_drak.setVisibility(View.VISIBLE);
                    //按钮
                    tv_bt_share.setBackground(DrawableTintUtil.tintDrawable(getDrawable(R.drawable.circle20_white_bg), Constant.getMaincolor()));


                    //处理图片
                    List<SocietyDetailBean.InfoBean.FilesBean> files = infoBean.getFiles();
                    // An empty file list throws here, and the catch below leaves the card open
                    // without preview or QR code.
                    SocietyDetailBean.InfoBean.FilesBean filesBean = files.get(0);

                    String file_path = filesBean.getFile_path();
                    String thumb = filesBean.getThumb();//视频
                    // Video posts use their thumbnail as the share preview instead of the video
                    // path.
                    if(infoBean.getSociety_type().equals("1")){
                        file_path = thumb;
                    }
                    Glide.with(this).load(file_path).into(iv_share_zc);

                    tv_title_share_zc.setText(""+infoBean.getTitle());

                    //二维码处理
                    getAppQrCode("", infoBean.getId(), "society", "", new OngetAppQrCode() {
                        @Override
                        void onGet(String url) {
                            Glide.with(activity)
                                    .load(url).dontAnimate()
                                    .placeholder(R.drawable.empty_default)
                                    .error(R.drawable.circle_black_filling_bg)
                                    .into(img_share_zc);
                        }
                    });
                }catch (Exception e){
                    e.printStackTrace();
                }
                break;
            case R.id.tv_bt_share://分享照片
                sharePic();
                break;
            default:
                break;
        }

    }

    /**
     * Single-method callback for getAppQrCode; it is called only with a non-null result.
     */
    abstract static class OngetAppQrCode {
        abstract void onGet(String url);
    }

    /**
     * 获取二维码
     *
     * @param product_id
     * @param type
     * @param ongetAppQrCode
     */
    private void getAppQrCode(String prefix, String product_id, String type,
                              String id, OngetAppQrCode ongetAppQrCode) {
        // Asks the server for a link for the given id and type, passes a non-null result to the
        // callback, and shows a toast with the failure message when the request fails.
        new NewGuideController().getAppUrl(Constant.CODE_SHOPKEEPER_DETAIL, product_id,
                type, id, new IServiece.IString() {
                    @Override
                    public void success(String result) {
                        if (result != null) {
                            ongetAppQrCode.onGet(result);
                        }
                    }

                    @Override
                    public void faied(String msg) {
                        ToastTools.showShort(msg);
                    }
                });
    }


    /**
     * 截图分享
     */
    private void sharePic() {
        //创建对应大小的bitmap
        Bitmap bitmap = Bitmap.createBitmap(cl_info.getWidth(), cl_info.getHeight(), Bitmap.Config.ARGB_4444);
        Canvas canvas = new Canvas(bitmap);
        //把布局画到canvas上
        cl_info.draw(canvas);
        // The capture is shared first; the share is reported to the server afterwards, and only
        // when the detail has loaded.
        PlatformUtil.sharePicWechat(this, bitmap);
        PublicController publicController = new PublicController();
        if(infoBean == null)
            return;
        publicController.share_callback(infoBean.getId(), new IServiece.ISocietyPush() {
            @Override
            public void onSuccess() {
            }
            @Override
            public void onFailure(String msg) {
            }
        });
    }


    /**
     * 初始化下载图片按钮
     */
    private void initDownload() {
        // Tints the button with the main colour and sets up the save flow shown below.
        tvDownload.setBackground(DrawableTintUtil.tintDrawable(
                getDrawable(R.drawable.circle30_bg_guanzhu), Constant.getMaincolor()));

        tvDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // upList starts each run as a copy of the post images downloaded so far. With
                    // goods present, posters are built and snapshotted, and the last snapshot
                    // triggers the save; with no goods, or when no poster was built, the images
                    // are saved at once.
                    showProgressDialog();
                    if (infoBean != null) {
                        List<SocietyDetailBean.InfoBean.GoodsListBean> goods_list = infoBean.getGoods_list();
                        upList.clear();
                        upList.addAll(picDatas);
                        if (goods_list != null && goods_list.size() > 0) {
                            //有商品就把图片附着到底部
                            //设置海报
                            int index = -1;
                            haibao_view.removeAllViews();
                            for (SocietyDetailBean.InfoBean.GoodsListBean goodsListBean : goods_list) {
                                // The check does not depend on the item, so either every goods
                                // item gets a poster or none does; index therefore equals the
                                // item's position in goods_list.
                                if (goodDatas!=null&&goodDatas.size()>0){
                                    index++;
                                    try {
                                        // A failure for one poster shows a toast and hides the
                                        // dialog, but the loop goes on with the next item.
                                        initHaibao(goods_list,goodsListBean,index);
                                    } catch (Exception e) {
                                        ToastTools.showShort("下载素材失败~");
                                        hideProgressDialog();
                                        e.printStackTrace();
                                    }
                                }
                            }
                            // Each poster's snapshot runs 1000 ms later; the one with the last
                            // index triggers addImage. With 3 posters, indices 0, 1 and 2 are
                            // queued and only index 2 saves.
                            for (int i = 0; i < haibao_view.getChildCount(); i++) {
                                ViewGroup childAt = (ViewGroup) haibao_view.getChildAt(i);
                                getShareImg(childAt, i);
                            }
                            if (haibao_view.getChildCount() == 0) {
                                addImage();
                            }
                        } else {
                            //商品列表为空直接保存图片
                            addImage();
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    //报错了直接保存图片
                    addImage();
                }
            }
        });
    }

    private  void initHaibao(List<SocietyDetailBean.InfoBean.GoodsListBean> goods_list,SocietyDetailBean.InfoBean.GoodsListBean goodsListBean,int index){
        // Inflated against haibao_view so its layout params apply, then added at the end.
        // INVISIBLE keeps it in the layout with a real size, which GONE would not.
        View inflate = LayoutInflater.from(this).inflate(R.layout.layout_item_haibao1, haibao_view, false);
        CircularImage iv_head_icon = (CircularImage) inflate.findViewById(R.id.iv_head_icon);
        ImageView iv_product_icon = (ImageView) inflate.findViewById(R.id.iv_product_icon);
        TextView tv_produce_name = (TextView) inflate.findViewById(R.id.tv_produce_name);
        TextView tv_special_price = (TextView) inflate.findViewById(R.id.tv_special_price);
        CircularImage iv_qr_code = (CircularImage) inflate.findViewById(R.id.iv_qr_code);

        //填充内容
        inflate.setVisibility(View.INVISIBLE);
        // These Glide loads are asynchronous; the snapshot is taken 1000 ms later, so they have
        // had that long to finish.
        Glide.with(this).load(""+goodsListBean.getImage()).into(iv_product_icon);
        tv_produce_name.setText(""+goodsListBean.getName());
        // Price shown with a yuan sign, for example "¥19.9".
        tv_special_price.setText("¥"+goodsListBean.getPrice());
        if(societyDetailBean!=null){
            // The poster avatar is the post author's image from the stored detail response.
            Glide.with(this).load(societyDetailBean.getInfo().get(0).getFbtximg()).dontAnimate().placeholder(R.mipmap.icon).into(iv_head_icon);
        }
        // wxPath holds one slot per goods item, in goods order. A slot whose code has not arrived
        // yet is null, so that poster gets no QR image.
        if(wxPath!=null&&wxPath.size()==goods_list.size()){
            Glide.with(this).load(wxPath.get(index)).into(iv_qr_code);
        }
        haibao_view.addView(inflate);
    }



    /**
     * Saves every bitmap in upList to the gallery, then removes the posters. With an empty upList
     * nothing is saved, no toast appears and the dialog is hidden.
     */
    private void addImage() {
        // Each bitmap is saved under its generation id as the name. The success toast and dialog
        // hide happen only on the last bitmap, and then the posters' drawing caches are dropped
        // and the views removed.
        if (upList != null && upList.size() > 0) {
            for (int i = 0; i < upList.size(); i++) {
                Bitmap bitmap = upList.get(i);
                BitmapUtils.saveImageToGallery(this, bitmap, bitmap.getGenerationId() + "");
                if (i == upList.size() - 1) {
                    ToastTools.showShort("下载成功!");
                    hideProgressDialog();
                }
            }
            //清理海报资源
            for (int i = 0; i < haibao_view.getChildCount(); i++) {
                View childAt = haibao_view.getChildAt(i);
                childAt.destroyDrawingCache();
            }
            haibao_view.removeAllViews();
        } else {
            hideProgressDialog();
        }
    }

    /**
     * 图片生成接受器
     */
    public class URLDrawable extends BitmapDrawable {
        //定义一个bitmap用于接收下载后的图片
        public Bitmap bitmap;

        @Override
        public void draw(Canvas canvas) {
            super.draw(canvas);
            if (bitmap != null) {
                canvas.drawBitmap(bitmap, 0, 0, getPaint());
            }
        }
    }

    //控件转为Bitmap
    private void getShareImg(ViewGroup view, int index) {

        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();
        // 把一个View转换成图片
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Bitmap cacheBitmap = view.getDrawingCache();
                if (cacheBitmap == null) {
                    cacheBitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(cacheBitmap);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                        view.measure(
                                View.MeasureSpec.makeMeasureSpec(view.getWidth(),
                                        View.MeasureSpec.EXACTLY),
                                View.MeasureSpec.makeMeasureSpec(view.getHeight(),
                                        View.MeasureSpec.EXACTLY));
                        view.layout((int) view.getX(), (int) view.getY(),
                                (int) view.getX() + view.getMeasuredWidth(),
                                (int) view.getY() + view.getMeasuredHeight());
                    } else {
                        view.measure(
                                View.MeasureSpec.makeMeasureSpec(0,
                                        View.MeasureSpec.UNSPECIFIED),
                                View.MeasureSpec.makeMeasureSpec(0,
                                        View.MeasureSpec.UNSPECIFIED));
                        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
                    }
                    view.draw(canvas);
                }
                // Snapshots go into upList after the post images that were copied in when the
                // click started.
                upList.add(cacheBitmap);
                // Compares against the child count at run time, so only the poster at the last
                // index triggers the save.
                if (index == haibao_view.getChildCount() - 1) {
                    addImage();
                }
            }
        }, 1000);
    }

}
