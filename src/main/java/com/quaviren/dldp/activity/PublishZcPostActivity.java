/*
 * Builds and publishes a post made of a title, body text, up to nine picked images or videos,
 * linked products, and up to three title tags and three talk topics. The picker fills the media
 * grid, and a product result fills mDatas. A tag panel lists tags and talks from
 * ProductController, filters them locally by keyword, records taps into the selected lists and
 * shows them as removable chips. Publishing runs push, then an optional cover-frame upload on a
 * worker thread, then pushVedioImg uploading each file, then pushInfo sending the post. The shared
 * tagType decides which list the panel, search, paging and clicks use.
 */
package com.quaviren.dldp.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.luck.picture.lib.style.PictureCropParameterStyle;
import com.luck.picture.lib.style.PictureParameterStyle;
import com.luck.picture.lib.style.PictureWindowAnimationStyle;
import com.luck.picture.lib.tools.ScreenUtils;
import com.luck.picture.lib.tools.SdkVersionUtils;
import com.quaviren.dldp.R;
import com.quaviren.dldp.activity.base.BABaseActivity;
import com.quaviren.dldp.adapter.CollectAdapter;
import com.quaviren.dldp.adapter.GridImageAdapter;
import com.quaviren.dldp.adapter.TagSelectedAdapter;
import com.quaviren.dldp.adapter.TitleTalkAdapter;
import com.quaviren.dldp.bean.CollectBean;
import com.quaviren.dldp.bean.FileUploadBean;
import com.quaviren.dldp.constants.Constant;
import com.quaviren.dldp.controller.IServiece;
import com.quaviren.dldp.controller.ProductController;
import com.quaviren.dldp.entity.society.TalkListBean;
import com.quaviren.dldp.entity.society.TitleTagBean;
import com.quaviren.dldp.listener.OnItemClickListener;
import com.quaviren.dldp.selpic.GlideEngine;
import com.quaviren.dldp.selpic.PicItemSelectedDialog;
import com.quaviren.dldp.selpic.PicSelectUtil;
import com.quaviren.dldp.utils.DrawableTintUtil;
import com.quaviren.dldp.utils.ThreadPoolUtil;
import com.quaviren.dldp.utils.ToastTools;
import com.quaviren.dldp.xrecyclerview.FullyGridLayoutManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.view.flowlayout.FlowLayout;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The activity is its own refresh and load-more listener for the tag panel's SmartRefreshLayout.
 * Only the talk list is paged.
 */
public class PublishZcPostActivity extends BABaseActivity implements OnLoadMoreListener, OnRefreshListener {
    @BindView(R.id.webview_title_text)
    TextView tvTitle;
    @BindView(R.id.et_publish_content)
    EditText et_publish_content;
    @BindView(R.id.et_publish_title)
    EditText et_publish_title;
    @BindView(R.id.btn_publish)
    Button btn_publish;

    /**
     * Used only by the picker-cancel log line.
     */
    private static String TAG = "PublishZcPostActivity";
    private GridImageAdapter mAdapter;
    /**
     * The same limit goes to both the media grid adapter and the gallery picker.
     */
    private int maxSelectNum = 9;
    /**
     * Starts as images and is overwritten by the photo/video choice dialog just before the gallery
     * opens, so it always reflects the last choice.
     */
    private int chooseMode = PictureMimeType.ofImage();
    private PictureParameterStyle mPictureParameterStyle;
    private PictureCropParameterStyle mCropParameterStyle;
    /**
     * Passed only to withAspectRatio. The picker is opened with cropping disabled.
     */
    private int aspect_ratio_x = 16, aspect_ratio_y = 9;
    /**
     * Reset to -1 in initData and handed to setRecyclerAnimationMode when the gallery opens.
     */
    private int animationMode = -1;
    private PictureWindowAnimationStyle mWindowAnimationStyle;
    private ProductController controller;
    @BindView(R.id.rcv_sel_img)
    RecyclerView rcvImg;

    // 标签 话题
    @BindView(R.id.rcv)
    RecyclerView rcv;
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;
    @BindView(R.id.et_search_key)
    EditText etKeyword;
    @BindView(R.id.rcv_talk_title)
    RecyclerView rcvTag;
    @BindView(R.id.lay_publish_tag)
    ConstraintLayout layTag;
    @BindView(R.id.rcv_title_selected)
    RecyclerView rcvTitleSel;
    @BindView(R.id.rcv_talk_selected)
    RecyclerView rcvTalkSel;

    @BindView(R.id.cl_publish_tag)
    ConstraintLayout clTag;
    @BindView(R.id.cl_publish_goods)
    ConstraintLayout clGoods;
    @BindView(R.id.cl_publish_talk)
    ConstraintLayout clTalk;
    @BindView(R.id.tv_publish_talk)
    TextView tvTagTalk;
    @BindView(R.id.tv_publish_tag)
    TextView tvTagTitle;
    @BindView(R.id.fl_title_list)
    FlowLayout fl_title_list;
    @BindView(R.id.fl_talk_list)
    FlowLayout fl_talk_list;
    @BindView(R.id.tv_tag_sel_cancel)
    TextView tvSelCancel;
    private TitleTalkAdapter tagAdapter;
    private TagSelectedAdapter selectedAdapter;
    /**
     * listTitle holds every loaded title tag. listTitle_search holds the keyword-filtered subset,
     * rebuilt on each search. listTitleSel holds the picked tags, capped at three and joined into
     * ids on publish.
     */
    private List<TitleTagBean.ListBean> listTitle = new ArrayList<>();
    private List<TitleTagBean.ListBean> listTitle_search = new ArrayList<>();
    private List<TitleTagBean.ListBean> listTitleSel = new ArrayList<>();
    /**
     * The same three-list scheme for talk topics: all loaded, filtered by keyword, and picked,
     * with at most three picked.
     */
    private List<TalkListBean.ListBean> listTalk = new ArrayList<>();
    private List<TalkListBean.ListBean> listTalk_search = new ArrayList<>();
    private List<TalkListBean.ListBean> listTalkSel = new ArrayList<>();
    /**
     * Empty means unfiltered. It is sent with both server list requests, and it decides whether a
     * panel click indexes the full list or the search list.
     */
    private String keyword = "";// 关键字
    /**
     * page is the next talk page to request. It advances only when the server reports more pages
     * than the current one.
     */
    private int page = 1, pageSize = 10;
    /**
     * 0 means title tags; any other value means talks. It is set when the matching panel is
     * opened.
     */
    private int tagType = 0;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_publish_zc_post;
    }

    @Override
    protected void initAction() {
    }

    private CollectAdapter collectAdapter;

    @Override
    protected void initGui() {
        tvTitle.setText("发布动态");
        controller = new ProductController();
        // Searching filters the already-loaded list in memory rather than calling the server.
        etKeyword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Reacts to the IME send action or to any Enter key event. Returning true consumes
                // the action.
                if (actionId == EditorInfo.IME_ACTION_SEND || (event != null && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER))) {
                    keyword = v.getText().toString();
                    if (tagType == 0) {
                        // An empty query restores the full title list in the panel.
                        if (keyword.isEmpty()) {
                            tagAdapter.refreshTag(listTitle, tagType);
                            return true;
                        }
                        listTitle_search.clear();
                        for (TitleTagBean.ListBean item : listTitle) {
                            // A case-sensitive substring match: the keyword "art" keeps "Smart"
                            // but not "ART".
                            if (item.getTagtitle().contains(keyword)) {
                                listTitle_search.add(item);
                            }
                        }
                        tagAdapter.refreshTag(listTitle_search, tagType);
                    } else {
                        // Same handling for talks: an empty query shows every loaded talk.
                        if (keyword.isEmpty()) {
                            tagAdapter.refreshTalk(listTalk, tagType);
                            return true;
                        }
                        listTalk_search.clear();
                        for (TalkListBean.ListBean item : listTalk) {
                            if (item.getTalkname().contains(keyword)) {
                                listTalk_search.add(item);
                            }
                        }
                        tagAdapter.refreshTalk(listTalk_search, tagType);
                    }
                    return true;
                }
                return false;
            }
        });

        initTextView();
        initSmartRefresh();
        initRcv();
        // Tints the publish button's selector background with the app's main colour.
        btn_publish.setBackground(DrawableTintUtil.tintDrawable(getDrawable(R.drawable.selector_bt),Constant.getMaincolor()));
    }

    private void initRcv() {
        // The linked products appear in a three-column grid.
        rcv.setLayoutManager(new GridLayoutManager(this, 3));
        // The adapter is given mDatas. The close handler and onActivityResult edit mDatas in place
        // and then notify this adapter.
        collectAdapter = new CollectAdapter(R.layout.item_collect_show, mDatas, true);
        rcv.setAdapter(collectAdapter);
        collectAdapter.addChildClickViewIds(R.id.close);
        collectAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Removes the product whose close icon was tapped. An out-of-range position throws
                // and is silently ignored.
                try {
                    mDatas.remove(position);
                    collectAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                }
            }
        });
    }

    private void initTextView() {
        // Both panel openers get their icons tinted black, unlike the selected chips, which use
        // the main colour.
        tvTagTitle.setCompoundDrawablesWithIntrinsicBounds(DrawableTintUtil.tintDrawable(getResources().getDrawable(R.drawable.ic_tag), Color.BLACK), null, null, null);
        tvTagTalk.setCompoundDrawablesWithIntrinsicBounds(DrawableTintUtil.tintDrawable(getResources().getDrawable(R.drawable.ic_talk), Color.BLACK), null, null, null);
    }


    private void initSmartRefresh() {
        ClassicsHeader header=  new ClassicsHeader(this);
        smartrefreshlayout.setRefreshHeader(header);
        smartrefreshlayout.setRefreshFooter(new ClassicsFooter(this));
        // Both the refresh and load-more gestures route back to this activity's onRefresh and
        // onLoadMore.
        smartrefreshlayout.setOnRefreshListener(this);
        smartrefreshlayout.setOnLoadMoreListener(this);
    }

    @Override
    protected void initData() {
        animationMode = -1;
        // The picker styles are built here, before initImgRcv, because the preview and gallery
        // calls read them.
        mPictureParameterStyle = PicSelectUtil.getWeChatStyle(this);
        mCropParameterStyle = PicSelectUtil.getCropParameterStyle(this, mPictureParameterStyle.isChangeStatusBarFontColor);
        mWindowAnimationStyle = new PictureWindowAnimationStyle();
        // The picker opens with a slide-up animation and closes with a slide-down.
        mWindowAnimationStyle.ofAllAnimation(R.anim.picture_anim_up_in, R.anim.picture_anim_down_out);

        initImgRcv();
        // Pull-to-refresh is switched off here. Load-more is enabled or disabled later by
        // getTalkList from the paging result.
        smartrefreshlayout.setEnableRefresh(false);
        // Both lists are fetched once at start, with an empty keyword and page 1.
        getTalkList();
        getTitleList();
    }

    @OnClick({R.id.cl_publish_tag, R.id.cl_publish_goods, R.id.cl_publish_talk, R.id.btn_publish, R.id.tv_tag_sel_cancel})
    void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_publish:
                // The publish button runs the whole validate-upload-post chain.
                push();
                break;
            case R.id.tv_tag_sel_cancel:
                // Cancel only hides the panel. It leaves keyword and both selections as they are.
                layTag.setVisibility(View.GONE);
                break;
            case R.id.cl_publish_tag:
                // Set before refreshing, so the search handler, item clicks and load-more all
                // treat the panel as title tags.
                tagType = 0;
                layTag.setVisibility(View.VISIBLE);
                tagAdapter.refreshTag(listTitle, tagType);
                break;
            case R.id.cl_publish_goods:
                display.goCollect(true);
                break;
            case R.id.cl_publish_talk:
                // Switches the panel to talks and shows the full loaded talk list.
                tagType = 1;
                layTag.setVisibility(View.VISIBLE);
                tagAdapter.refreshTalk(listTalk, tagType);
                break;

        }
    }

    /**
     * Validates the form, joins the selected ids into comma lists and starts the upload chain. Any
     * exception thrown on this thread hides the progress dialog.
     */
    private void push() {
        try {
            List<LocalMedia> list = mAdapter.getData();
           String title =  et_publish_title.getText().toString();
           String content = et_publish_content.getText().toString();
            // At least one media item and a non-empty title are required. The body text may be
            // empty.
            if (list == null || list.size() == 0) {
                ToastTools.showShort(getString(R.string.msg_tip_publish));
                return;
            } else if (title.isEmpty()){
                ToastTools.showShort(getString(R.string.msg_tianxiebiaoti));
                return;
            }

            // Joins product ids with commas and no trailing comma. For example, ids 5 and 8 give
            // "5,8", and no products give "".
            StringBuilder goods = new StringBuilder();
            if (mDatas != null && mDatas.size() > 0) {
                for (int i = 0; i < mDatas.size(); i++) {
                    if (i == mDatas.size() - 1) {
                        goods.append(mDatas.get(i).getProduct_id());
                    } else {
                        goods.append(mDatas.get(i).getProduct_id() + ",");
                    }
                }
            }

            // Tag ids are joined the same way, for example titleid 2, 7, 9 gives "2,7,9".
            StringBuilder tags = new StringBuilder();
            for (int i = 0; i < listTitleSel.size(); i++) {
                if (i == listTitleSel.size() - 1) {
                    tags.append(listTitleSel.get(i).getTitleid());
                } else {
                    tags.append(listTitleSel.get(i).getTitleid() + ",");
                }
            }
            StringBuilder talks = new StringBuilder();
            for (int i = 0; i < listTalkSel.size(); i++) {
                if (i == listTalkSel.size() - 1) {
                    talks.append(listTalkSel.get(i).getTid());
                } else {
                    talks.append(listTalkSel.get(i).getTid() + ",");
                }
            }

            // These are filled by the upload callbacks with furl/sort maps and serialized to JSON
            // in pushInfo.
            List<HashMap> lImg = new ArrayList<>();
            List<HashMap> lVedio = new ArrayList<>();
            List<LocalMedia> localMedias = mAdapter.getData();
            showProgressDialog();
            // Counts finished uploads for this publish. pushVedioImg compares it with the media
            // count to decide when to post.
            index = 0;

            if (localMedias != null && localMedias.size() > 0) {
                // Only the first item's MIME type decides whether a video cover is made first.
                LocalMedia media = localMedias.get(0);

                if (!media.getMimeType().contains("image")) {
                    showProgressDialog();

                    // 先截取视频帧作为封面上传
                    ThreadPoolUtil.execute(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // On Android Q and later the picker's copied path is read instead
                                // of the original path.
                                File file = new File(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? media.getAndroidQToPath() : media.getPath());
                                MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                                Bitmap frameAtTime;
                                try {
                                    retriever.setDataSource(file.getPath());
                                    // Takes the sync frame closest to 1 microsecond, which is near
                                    // the start of the video. The retriever is released even if
                                    // decoding throws.
                                    frameAtTime = retriever.getFrameAtTime(1, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
                                } finally {
                                    retriever.release();
                                }
                                File filesDir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
                                // Written into the app-specific Pictures directory, named by the
                                // current millisecond time so successive publishes don't overwrite
                                // each other.
                                File bitmapFile = new File(filesDir, System.currentTimeMillis() + ".png");
                                BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(bitmapFile));
                                try {
                                    // Compressed as JPEG at quality 100, which matches the
                                    // "image/jpeg" type sent to the upload.
                                    frameAtTime.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                                    bos.flush();
                                } finally {
                                    bos.close();
                                }
                                controller.fileUpload(bitmapFile, "image/jpeg", new IServiece.IFlieUpload() {
                                    @Override
                                    public void onSuccess(FileUploadBean bean) {
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                // The cover URL is stored first, so that
                                                // pushVedioImg can attach it as vthumb to every
                                                // video entry.
                                                mVedioF = bean.getErr_msg().getUrl();
                                                pushVedioImg(title, content, goods, tags, talks, lImg, lVedio, localMedias);
                                            }
                                        });
                                    }

                                    @Override
                                    public void onFailure(String errorMsg) {
                                        // If the cover upload fails, no media uploads start and
                                        // the post is not sent.
                                        hideProgressDialog();
                                    }
                                });
                            } catch (Exception e) {
                                // An exception here (unreadable video, null frame, write error)
                                // hides the progress dialog on the main thread.
                                e.printStackTrace();
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        hideProgressDialog();
                                    }
                                });
                            }
                        }
                    });
                } else {
                    pushVedioImg(title, content, goods, tags, talks, lImg, lVedio, localMedias);
                }
            } else {
                pushInfo(title,content,goods.toString(), tags.toString(), talks.toString(), lImg, lVedio);
            }
        } catch (Exception e) {
            e.printStackTrace();
            hideProgressDialog();
        }
    }

    private int index = 0;

    /**
     * Starts one upload per media item, all at once. Each success adds a map to lImg or lVedio, in
     * completion order with sort "0". The success that brings index up to the media count sends
     * the post. A failed upload only hides the dialog, so index never reaches the count and
     * nothing is posted.
     */
    private void pushVedioImg(String title,String content, StringBuilder goods, StringBuilder tags, StringBuilder talks, List<HashMap> lImg, List<HashMap> lVedio, List<LocalMedia> localMedias) {
        for (int i = 0; i < localMedias.size(); i++) {
            LocalMedia media = localMedias.get(i);
            controller.fileUpload(new File(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? media.getAndroidQToPath() : media.getPath()), "" + media.getMimeType(), new IServiece.IFlieUpload() {
                @Override
                public void onSuccess(FileUploadBean bean) {
                    // Counted before parsing, so a success whose response throws still counts
                    // toward the total.
                    index++;
                    try {
                        FileUploadBean.ErrMsgBean bean1 = bean.getErr_msg();
                        boolean isImgPic = media.getMimeType().contains("image");
                        if (isImgPic) {
                            HashMap map = new HashMap<>();
                            map.put("furl", bean1.getUrl());
                            map.put("sort", "0");
                            lImg.add(map);
                        } else {
                            HashMap map = new HashMap<>();
                            map.put("furl", bean1.getUrl());
                            map.put("sort", "0");
                            // The cover URL is attached only when one was uploaded for this
                            // screen.
                            if (mVedioF != null) map.put("vthumb", mVedioF);
                            lVedio.add(map);
                        }

                        // With three items, the third callback to succeed raises index to 3, and
                        // that callback calls pushInfo.
                        if (index == localMedias.size()) {
                            pushInfo(title,content,goods.toString(), tags.toString(), talks.toString(), lImg, lVedio);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        hideProgressDialog();
                    }
                }

                @Override
                public void onFailure(String errorMsg) {
                    hideProgressDialog();
                }
            });
        }
    }

    /**
     * Sends the post with talk ids before tag ids, in the order the controller takes them. Empty
     * media lists serialize as "[]". On success the activity shows a toast and finishes.
     */
    private void pushInfo(String title,String content ,String goodsId, String tagId, String talkId, List<HashMap> lImg, List<HashMap> lVedio) {
        // Prefixing "" turns a null content into the text "null" instead of passing null.
        controller.pushZc(title,""+content, goodsId, talkId, tagId,
                new Gson().toJson(lImg), new Gson().toJson(lVedio), new IServiece.ISocietyPush() {
                    @Override
                    public void onSuccess() {
                        hideProgressDialog();
                        ToastTools.showShort(getString(R.string.msg_publish_success));
                        finish();
                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        hideProgressDialog();
                    }
                });
    }

    private void initImgRcv() {
        // A four-column media grid with 8dp spacing between cells.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        rcvImg.setLayoutManager(manager);
        rcvImg.addItemDecoration(new GridSpacingItemDecoration(4, ScreenUtils.dip2px(this, 8), false));
        mAdapter = new GridImageAdapter(this, onAddPicClickListener);
        mAdapter.setSelectMax(maxSelectNum);
        rcvImg.setAdapter(mAdapter);

        rcvTag.setLayoutManager(new LinearLayoutManager(this));
        // The panel adapter starts in title mode. It is switched later through refreshTag and
        // refreshTalk calls that carry tagType.
        tagAdapter = new TitleTalkAdapter(this, 0);
        rcvTag.setAdapter(tagAdapter);

        // One adapter instance is attached to both selected-tag rows. It is built with tagType at
        // setup time, which is 0 here.
        selectedAdapter = new TagSelectedAdapter(this, tagType);
        LinearLayoutManager manager2 = new LinearLayoutManager(this);
        manager2.setOrientation(RecyclerView.HORIZONTAL);
        rcvTitleSel.setLayoutManager(manager2);
        rcvTitleSel.setAdapter(selectedAdapter);

        LinearLayoutManager manager3 = new LinearLayoutManager(this);
        manager3.setOrientation(RecyclerView.HORIZONTAL);
        rcvTalkSel.setLayoutManager(manager3);
        rcvTalkSel.setAdapter(selectedAdapter);

        mAdapter.setOnItemClickListener(new GridImageAdapter.OnItemClicked() {
            @Override
            public void onItemClick(View v, int position) {
                List<LocalMedia> selectList = mAdapter.getData();
                // Opens a preview matching the tapped item's type. getMimeType maps the MIME
                // string to a PictureConfig type constant.
                if (selectList.size() > 0) {
                    LocalMedia media = selectList.get(position);
                    int mimeType = PictureMimeType.getMimeType(media.getMimeType());
                    switch (mimeType) {
                        case PictureConfig.TYPE_VIDEO:
                            // 预览视频
                            PictureSelector.create(PublishZcPostActivity.this).themeStyle(R.style.picture_default_style).setPictureStyle(mPictureParameterStyle).externalPictureVideo(TextUtils.isEmpty(media.getAndroidQToPath()) ? media.getPath() : media.getAndroidQToPath());
                            break;
                        case PictureConfig.TYPE_AUDIO:
                            // 预览音频
                            PictureSelector.create(PublishZcPostActivity.this).externalPictureAudio(PictureMimeType.isContent(media.getPath()) ? media.getAndroidQToPath() : media.getPath());
                            break;
                        default:
                            // 预览图片
                            PictureSelector.create(PublishZcPostActivity.this).themeStyle(R.style.picture_default_style).setPictureStyle(mPictureParameterStyle)
                                    .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED).isNotPreviewDownload(true).imageEngine(GlideEngine.createGlideEngine()).openExternalPreview(position, selectList);
                            break;
                    }
                }
            }

            @Override
            public void onImgClick() {
                // The add cell opens a chooser. Photo or video sets chooseMode and opens the
                // gallery in that mode. Only cancel dismisses it explicitly.
                PicItemSelectedDialog selectedDialog = PicItemSelectedDialog.newInstance();
                selectedDialog.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
                    }

                    @Override
                    public void onItemClick(View v, int position) {
                        switch (v.getId()) {
                            case R.id.picture_tv_cancel:
                                selectedDialog.dismiss();
                                break;
                            case R.id.picture_tv_photo:
                                chooseMode = PictureMimeType.ofImage();
                                onAddPicClickListener.onAddPicClick();
                                break;
                            case R.id.picture_tv_video:
                                chooseMode = PictureMimeType.ofVideo();
                                onAddPicClickListener.onAddPicClick();
                                break;
                            default:
                                break;
                        }
                    }
                });
                selectedDialog.show(getSupportFragmentManager(), "PhotoItemSelectedDialog");
            }
        });

        // Handles a tap in the tag panel: it rejects duplicates and a fourth pick, records the
        // pick, marks it and redraws the chips.
        tagAdapter.setOnItemClick(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                try {
                    if (tagType == 0) {
                        TitleTagBean.ListBean bean;
                        // The adapter shows the search list while a keyword is set, so the tapped
                        // position has to be looked up in the same list.
                        if (keyword.isEmpty()) {
                            bean = listTitle.get(position);
                        } else {
                            bean = listTitle_search.get(position);
                        }
                        if (listTitleSel != null && listTitleSel.size() > 0) {
                            for (TitleTagBean.ListBean item : listTitleSel) {
                                // An id already picked shows a toast and leaves the selection
                                // unchanged.
                                if (item.getTitleid() == bean.getTitleid()) {
                                    ToastTools.showShort(getString(R.string.msg_tip_titile2));
                                    return;
                                }
                            }
                        }

                        // With three tags already picked, a fourth is refused, so the list never
                        // holds more than three.
                        if (listTitleSel != null && listTitleSel.size() >= 3) {
                            ToastTools.showShort(getString(R.string.msg_tip_title));
                            return;
                        } else {
                            listTitleSel.add(bean);
                        }
                        // The chosen flag lets the panel adapter draw the item as selected. The
                        // chip close handler clears it again.
                        bean.setChoise(true);
                        tagAdapter.notifyDataSetChanged();
                        addViewFormTitle();

                    } else {
                        TalkListBean.ListBean bean;
                        if (keyword.isEmpty()) {
                            bean = listTalk.get(position);
                        } else {
                            bean = listTalk_search.get(position);
                        }

                        if (listTalkSel != null && listTalkSel.size() > 0) {
                            for (TalkListBean.ListBean item : listTalkSel) {
                                // Same duplicate check for talks, comparing tid.
                                if (item.getTid() == bean.getTid()) {
                                    ToastTools.showShort(getString(R.string.msg_tip_talk2));
                                    return;
                                }
                            }
                        }

                        // Talks share the three-item cap.
                        if (listTalkSel != null && listTalkSel.size() >= 3) {
                            ToastTools.showShort(getString(R.string.msg_tip_talk));
                            return;
                        } else {
                            listTalkSel.add(bean);
                        }

                        bean.setChoise(true);
                        tagAdapter.notifyDataSetChanged();
                        addViewFormTalk();
                    }

                    // After a successful pick the panel closes and the search is cleared. The next
                    // open and tap then index the full list.
                    layTag.setVisibility(View.GONE);
                    etKeyword.setText("");
                    keyword = "";
                } catch (Exception e) {
                    // An out-of-range position or other failure is only logged, and the panel
                    // stays open.
                    e.printStackTrace();
                }
            }

            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int pos) {
            }
        });
    }

    /**
     * Rebuilds every talk chip from listTalkSel. Each chip's close icon removes its bean, clears
     * its chosen flag, refreshes the panel and rebuilds the chips again.
     */
    private void addViewFormTalk() {
        fl_talk_list.removeAllViews();
        if (listTalkSel != null && listTalkSel.size() > 0) {
            for (TalkListBean.ListBean bean : listTalkSel) {
                View childView = LayoutInflater.from(this).inflate(R.layout.layout_item_talk, null);
                TextView tv = childView.findViewById(R.id.tv_tlak_item);
                ImageView iv_close = childView.findViewById(R.id.iv_close);
                iv_close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            listTalkSel.remove(bean);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        bean.setChoise(false);
                        tagAdapter.notifyDataSetChanged();
                        addViewFormTalk();
                    }
                });
                // Prefixing "" shows a null talk name as the text "null" instead of failing.
                tv.setText("" + bean.getTalkname());
                tv.setTextColor(Constant.getMaincolor());
                tv.setCompoundDrawablesWithIntrinsicBounds(DrawableTintUtil.tintDrawable(getResources().getDrawable(R.drawable.ic_talk), Constant.getMaincolor()), null, null, null);
                fl_talk_list.addView(childView);
            }
        }
    }

    /**
     * Rebuilds the title-tag chips the same way, reusing the talk chip layout with the tag icon.
     */
    private void addViewFormTitle() {
        fl_title_list.removeAllViews();
        if (listTitleSel != null && listTitleSel.size() > 0) {
            for (TitleTagBean.ListBean bean : listTitleSel) {
                View childView = LayoutInflater.from(this).inflate(R.layout.layout_item_talk, null);
                TextView tv = childView.findViewById(R.id.tv_tlak_item);
                ImageView iv_close = childView.findViewById(R.id.iv_close);
                iv_close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            listTitleSel.remove(bean);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        bean.setChoise(false);
                        tagAdapter.notifyDataSetChanged();
                        addViewFormTitle();
                    }
                });
                tv.setText("" + bean.getTagtitle());
                tv.setTextColor(Constant.getMaincolor());
                tv.setCompoundDrawablesWithIntrinsicBounds(DrawableTintUtil.tintDrawable(getResources().getDrawable(R.drawable.ic_tag), Constant.getMaincolor()), null, null, null);
                fl_title_list.addView(childView);
            }
        }
    }


    /**
     * Title tags are loaded in one request, so in title mode load-more just stops the footer
     * animation.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        if (tagType != 0) {
            getTalkList();
        } else {
            finishReLoad();
        }
    }

    /**
     * Clears both cached lists and restarts paging at 1, then reloads through getTitleAndTalkList.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        listTalk.clear();
        listTitle.clear();
        page = 1;
        getTitleAndTalkList();
    }

    /**
     * Reloads only the list for the current tagType. Load-more is turned off for titles because
     * their list is not paged.
     */
    public void getTitleAndTalkList() {
        if (tagType == 0) {
            smartrefreshlayout.setEnableLoadMore(false);
            getTitleList();
        } else {
            getTalkList();
        }
    }

    /**
     * Appends the server result to listTitle and redraws. finishReLoad runs in finally, so the
     * indicators stop even when the response can't be read.
     */
    private void getTitleList() {
        controller.getTitleTagList(keyword, new IServiece.IGetTitleTag() {
            @Override
            public void onSuccess(TitleTagBean bean) {
                try {
                    listTitle.addAll(bean.getList());
                    tagAdapter.refreshTag(listTitle, tagType);
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    finishReLoad();
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                hideProgressDialog();
                finishReLoad();
            }
        });
    }

    /**
     * Stops both indicators, because the caller doesn't track which gesture started the load.
     */
    private void finishReLoad() {
        smartrefreshlayout.finishRefresh();
        smartrefreshlayout.finishLoadMore();
    }

    /**
     * Requests the current page and appends its items. For example, total_page 3 with page 1 moves
     * page to 2 and enables load-more; a response at page 3 disables it. Parse errors are
     * swallowed, but the indicators still stop.
     */
    private void getTalkList() {
        controller.getTalkTagList(keyword, page, pageSize, new IServiece.iGetTalkTag() {
            @Override
            public void onSuccess(TalkListBean bean) {
                try {
                    for (TalkListBean.ListBean item : bean.getList()) {
                        listTalk.add(item);
                    }
                    tagAdapter.refreshTalk(listTalk, tagType);
                    if (bean.getTotal_page() > page) {
                        page++;
                        smartrefreshlayout.setEnableLoadMore(true);
                    } else {
                        smartrefreshlayout.setEnableLoadMore(false);
                    }
                } catch (Exception e) {
                } finally {
                    finishReLoad();
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                finishReLoad();
            }
        });
    }

    /**
     * The linked products. Their product ids are joined into the goods field on publish.
     */
    private List<CollectBean.ProductListBean> mDatas = new ArrayList<>();

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Matches on the result code rather than the request code, and replaces the whole product
        // list with the returned one. A missing intent or bundle throws, and the error is ignored.
        if (resultCode == CollectActivity.CODE) {
            try {
                Bundle bundleExtra = data.getBundleExtra(CollectActivity.DATA_TAG);
                List<CollectBean.ProductListBean> serializable = (List<CollectBean.ProductListBean>) bundleExtra.getSerializable(CollectActivity.DATA_TAG);
                mDatas.clear();
                if (serializable != null && serializable.size() > 0) {
                    mDatas.addAll(serializable);
                }
                collectAdapter.notifyDataSetChanged();
            } catch (Exception e) {
            }
        }
    }

    private ItemTouchHelper mItemTouchHelper;

    /**
     * Opens the gallery in chooseMode with the current grid selection passed in, so the picker
     * starts from what is already chosen. The result replaces the grid list through
     * MyResultCallback. Images and videos may be mixed, with at most one video.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            PictureSelector.create(PublishZcPostActivity.this).openGallery(chooseMode).imageEngine(GlideEngine.createGlideEngine()).theme(R.style.picture_default_style).isWeChatStyle(true) // 是否使用微信图片选择风格
                    .isUseCustomCamera(false) // 是否使用自定义相机
                    .setLanguage(0) // 设置语言
                    .isPageStrategy(true)// 是否开启分页策略
                    .setPictureStyle(mPictureParameterStyle)// 动态自定义相册主题
                    .setPictureCropStyle(mCropParameterStyle)// 动态自定义裁剪主题
                    .setPictureWindowAnimationStyle(mWindowAnimationStyle)// 自定义相册启动退出动画
                    .setRecyclerAnimationMode(animationMode)// 列表动画效果
                    .isWithVideoImage(true)// 图片和视频是否可以同选
                    .isMaxSelectEnabledMask(false)// 选择数到了时，是否开启蒙层
                    .maxSelectNum(maxSelectNum)// 最大图片选择数量
                    .minSelectNum(0)// 最小选择数量
                    .maxVideoSelectNum(1) // 视频最大选择数量
                    .imageSpanCount(4)// 每行显示个数
                    .isReturnEmpty(false)// 未选择数据时点击按钮是否可以返回
                    .closeAndroidQChangeWH(true)//如果图片有旋转角度则对换宽高
                    .closeAndroidQChangeVideoWH(!SdkVersionUtils.checkedAndroid_Q())// 如果视频有旋转角度则对换宽高
                    .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)// 屏幕方向
                    .isOriginalImageControl(true)// 是否显示原图控制按钮，如果设置为true则用户可以自由选择是否使用原图，只针对图片
                    .selectionMode(PictureConfig.MULTIPLE)// 单选或多选
                    .isSingleDirectReturn(true)// 单选模式下是否直接返回，PictureConfig.SINGLE模式下有效
                    .isPreviewImage(true)// 是否可预览图片
                    .isPreviewVideo(true)// 是否可预览视频
                    .isEnablePreviewAudio(true) // 是否可播放音频
                    .isCamera(true)// 是否显示拍照按钮
                    .isZoomAnim(true)// 图片列表点击 缩放效果
                    .isEnableCrop(false)// 是否裁剪
                    .isCompress(false)// 是否压缩
                    .synOrAsy(true)//同步true或异步false 压缩
                    .withAspectRatio(aspect_ratio_x, aspect_ratio_y)// 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                    .hideBottomControls(false)// 是否隐藏uCrop工具栏
                    .isGif(false)// 是否显示gif图片
                    .freeStyleCropEnabled(false)// 裁剪框是否可拖拽
                    .circleDimmedLayer(false)// 是否圆形裁剪
                    .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                    .showCropGrid(true)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                    .isOpenClickSound(false)// 是否开启点击声音
                    .selectionData(mAdapter.getData())// 传入已选图片
                    .cutOutQuality(90)// 裁剪输出质量
                    .minimumCompressSize(100)// 小于100kb的图片不压缩
                    .forResult(new MyResultCallback(mAdapter));
        }
    };

    /**
     * URL of the uploaded video cover frame. It is set in push's video branch and read by
     * pushVedioImg for the vthumb field.
     */
    private String mVedioF;

    /**
     * 返回结果回调
     */
    private class MyResultCallback implements OnResultCallbackListener<LocalMedia> {
        /**
         * get() may return null, so each use checks it first.
         */
        private WeakReference<GridImageAdapter> mAdapterWeakReference;

        public MyResultCallback(GridImageAdapter adapter) {
            super();
            this.mAdapterWeakReference = new WeakReference<>(adapter);
        }

        @Override
        public void onResult(List<LocalMedia> result) {
            if (mAdapterWeakReference.get() != null) {
                mAdapterWeakReference.get().setList(result);
                mAdapterWeakReference.get().notifyDataSetChanged();
            }
        }

        @Override
        public void onCancel() {
            // A cancelled pick only logs, and the grid keeps its previous selection.
            Log.i(TAG, "PictureSelector Cancel");
        }
    }

}
