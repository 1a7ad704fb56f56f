/*
 * Shows a record's videos in a grid; each row gets the video name and a player set up through
 * VedioPlayUtils. A cover image set with setCover applies to every row; without it, each row falls
 * back to its own video source. The cover must be set before rows bind, because it is read during
 * each bind.
 */
package com.quaviren.dldp.adapter;

import android.app.Activity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quaviren.dldp.R;
import com.quaviren.dldp.entity.RecordBean;
import com.quaviren.dldp.utils.VedioPlayUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.util.List;

public class ZcRecordItemAdapter extends BaseQuickAdapter<RecordBean.RecordListBean.RecordvideoBean, BaseViewHolder> {

        Activity mActivity;
        private String cover_img;


        /**
         * The activity is handed to VedioPlayUtils for each player.
         */
        public ZcRecordItemAdapter(Activity activity, int layoutResId, List<RecordBean.RecordListBean.RecordvideoBean> data) {
            super(layoutResId, data);
            this.mActivity = activity;
        }

        @Override
        protected void convert(BaseViewHolder helper, final RecordBean.RecordListBean.RecordvideoBean item) {
            // Any exception during a bind is swallowed, which leaves that row partly bound.
            try {
                // Prefixing "" shows a null name as the text "null".
                helper.setText(R.id.tv_record_name, "" + item.getName());

                // Falls back to the video source as cover when no cover image is set
                VedioPlayUtils.initVedio(cover_img == null?item.getFilesrc():cover_img,item.getFilesrc() + "",(StandardGSYVideoPlayer)helper.getView(R.id.video_view), mActivity, true);
            } catch (Exception e) {

            }
        }

        /**
         * Does not trigger a redraw, so rows already bound keep their earlier cover.
         */
        public void setCover(String cover_img){
            this.cover_img = cover_img;
        }

}
