/*
 * Binds each entry of a user's home list into a row. Each row gets a pin label, then either a
 * nine-image grid or an inline video player depending on the entry's file type, and then the date,
 * title, collapsible content, counts and like icon. Tapping an image opens a full-screen preview
 * at that index. Tapping the video overlay opens a video screen by route when the shared
 * full-screen flag is "1". isMySelf is read on every bind, so setIsSelf must run before rows bind
 * for the more button to appear on them.
 */
package com.quaviren.dldp.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import cc.shinichi.library.ImagePreview;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.NineGridView;
import com.lzy.ninegrid.preview.NineGridViewClickAdapter;
import com.quaviren.dldp.R;
import com.quaviren.dldp.constants.Constant;
import com.quaviren.dldp.customview.ExpandTextView;
import com.quaviren.dldp.entity.zc.ZcMyListBean;
import com.quaviren.dldp.utils.VedioPlayUtils;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.util.ArrayList;
import java.util.List;

public class ZcUHomeZcAdapter extends BaseQuickAdapter<ZcMyListBean.ListBean, BaseViewHolder> {

    /**
     * Set by setIsSelf and read during convert to decide whether the more button is made visible.
     */
    private boolean isMySelf;
    private Activity mActivity;

    public ZcUHomeZcAdapter(int layoutResId, List<ZcMyListBean.ListBean> data, Activity activity) {
        super(layoutResId, data);
        mActivity = activity;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ZcMyListBean.ListBean item) {
        // Any exception while binding, for example from a null string in the entity, is printed,
        // and the rest of that row is left unbound.
        try {
            List<ZcMyListBean.ListBean.FilesBean> files = item.getFiles();//图片集合

            // setGone(id, true) hides the view, so the pin label is hidden for "0" and shown for
            // any other value.
            if (item.getUser_toptime().equals("0")) {//置顶标识
                baseViewHolder.setGone(R.id.tv_zhidinging, true);
            } else {
                baseViewHolder.setGone(R.id.tv_zhidinging, false);
            }

            // Only file type "1" uses the image grid; every other value, including unknown ones,
            // takes the video branch.
            if (item.getFiletype().equals("1")) {//图片
                baseViewHolder.setGone(R.id.video_view, true);
                baseViewHolder.setGone(R.id.ninegridview, false);
                if (files != null && files.size() > 0) {
                    // Each file path is used as both the thumbnail URL and the full-image URL.
                    ArrayList<ImageInfo> imageInfo = new ArrayList<>();
                    for (ZcMyListBean.ListBean.FilesBean filesBean : files) {
                        ImageInfo info = new ImageInfo();
                        info.setThumbnailUrl(filesBean.getFile_path());
                        info.setBigImageUrl(filesBean.getFile_path());
                        imageInfo.add(info);
                    }
                    NineGridView nineGridView = (NineGridView) baseViewHolder.getView(R.id.ninegridview);
                    // 设置适配器
                    nineGridView.setAdapter(new NineGridViewClickAdapter(getContext(), imageInfo) {
                        // 重写图片点击事件
                        @Override
                        protected void onImageItemClick(Context context, NineGridView nineGridView, int index, List<ImageInfo> imageInfo) {
                            // Rebuilds a plain URL list from the grid's entries so the preview
                            // shows the same images in the same order, starting at the tapped
                            // index.
                            List<String> imageList = new ArrayList<>();
                            for (ImageInfo info : imageInfo) {
                                imageList.add(info.getBigImageUrl());
                            }
                            ImagePreview.getInstance().setContext(mActivity)
                                    .setIndex(index)
                                    .setImageList(imageList)
                                    .start();
                        }
                    });
                }
            } else {
                // Both media views start hidden; the player is shown again only when there is at
                // least one file, and only the first file is played.
                baseViewHolder.setGone(R.id.ninegridview, true);
                baseViewHolder.setGone(R.id.video_view, true);
                if (files != null && files.size() > 0) {
                    baseViewHolder.setGone(R.id.video_view, false);
                    initVedio(files.get(0), (StandardGSYVideoPlayer) baseViewHolder.getView(R.id.video_view), mActivity);
                }
                // The overlay is shown only while the shared flag is "1"; the click handler checks
                // the flag again at tap time, so a later change still decides navigation.
                if (Constant.isVedioFullScreen != null && Constant.isVedioFullScreen.equals("1")) {
                    baseViewHolder.setGone(R.id.video_view_view, false);
                } else {
                    baseViewHolder.setGone(R.id.video_view_view, true);
                }
            }

            ZcMyListBean.ListBean.DatetimeBean datetime = item.getDatetime();
            // Month gets the "月" suffix, so day 12 and month 5 show as "12" and "5月".
            baseViewHolder.setText(R.id.tv_day, datetime.getDay() + "");//日期
            baseViewHolder.setText(R.id.tv_moon, datetime.getMonth() + "月");//日期
            baseViewHolder.setText(R.id.tv_title_zc, item.getTitle() + "");//标题
            ExpandTextView etv_content_zc = baseViewHolder.getView(R.id.etv_content_zc);
            etv_content_zc.initWidth(500);
            etv_content_zc.setMaxLines(3);
            etv_content_zc.setCloseText(item.getContent() + "");//内容

            baseViewHolder.setText(R.id.tv_detail_share_num, item.getShare_num() + "");//分享的个数
            baseViewHolder.setText(R.id.tv_detail_comment_num, item.getComment_total() + "");//评论个数
            baseViewHolder.setText(R.id.tv_detail_like_num, item.getLike_num() + "");//喜欢的个数
            // A liked value of 0 shows the empty heart; any other value shows the filled one.
            if (item.getLiked() == 0) {//未点赞的心
                baseViewHolder.setBackgroundResource(R.id.iv_detail_like, R.drawable.product_heart);
            } else {//点赞之后的心
                baseViewHolder.setBackgroundResource(R.id.iv_detail_like, R.drawable.product_heart_love);
            }


            // The more button's visibility is set here only when isMySelf is true.
            if (isMySelf) {//判断是否是我的项目
                baseViewHolder.setGone(R.id.iv_more, false);//显示更多按钮
            }

            // The listener captures this row's item, so the route carries the id of the entry
            // bound here.
            baseViewHolder.getView(R.id.video_view_view).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (Constant.isVedioFullScreen != null && Constant.isVedioFullScreen.equals("1")) {
                        ARouter.getInstance().build("/app/zcvedioactivity").withString("zc_id", item.getId()).navigation();
                    }
                }
            });


        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 初始化视频的播放
     */
    private void initVedio(ZcMyListBean.ListBean.FilesBean filesBean, StandardGSYVideoPlayer videoView, Activity activity) {
        //外部辅助的旋转，帮助全屏
        OrientationUtils orientationUtils = new OrientationUtils(activity, videoView);
        // Orientation handling is turned off, so rotating the device does not switch the player to
        // full screen.
        orientationUtils.setEnable(false);//设置全屏    是否开启
        videoView.getBackButton().setVisibility(View.GONE);//设置返回键
        ImageView imageView = new ImageView(activity);//封面视频
        Glide.with(activity).load(filesBean.getThumb() + "").dontAnimate().into(imageView);//加载封面
        String url = filesBean.getFile_path();
        if (!filesBean.getFile_path().contains("https")) {
            url = filesBean.getFile_path().replace("http", "https");
        }
        VedioPlayUtils.initVedio(url, videoView, activity, false);
    }


    /**
     * Only the exact string "1" turns owner mode on; a null argument throws here.
     */
    public void setIsSelf(String isSelf) {
        isMySelf = isSelf.equals("1");
    }

}
