/*
 * Binds live-stream records into rows, each with the start time, title, view and item counts, and
 * a button tinted with the app's main color. Each row also gets a three-column grid of the
 * record's videos, drawn by a new ZcRecordItemAdapter that is given the record's cover image. Any
 * exception during a bind leaves the rest of that row unbound, with nothing printed.
 */
package com.quaviren.dldp.adapter;

import android.app.Activity;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quaviren.dldp.R;
import com.quaviren.dldp.constants.Constant;
import com.quaviren.dldp.entity.RecordBean;
import com.quaviren.dldp.utils.DrawableTintUtil;

import java.util.List;

public class ZcRecordAdapter extends BaseQuickAdapter<RecordBean.RecordListBean, BaseViewHolder> {



    private Activity mActivity;

    /**
     * The activity is passed on to each row's child adapter.
     */
    public ZcRecordAdapter(int layoutResId, List<RecordBean.RecordListBean> data, Activity activity) {
        super(layoutResId, data);
        this.mActivity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, final RecordBean.RecordListBean item) {
        try {
            helper.setText(R.id.tv_day, item.getStart_time());
            helper.setText(R.id.tv_live_name, "" + item.getTitle());
            // The drawable is loaded and tinted again on every bind, so rows follow the current
            // main color.
            helper.getView(R.id.tv_bt_record).setBackground(DrawableTintUtil.tintDrawable(getContext().getDrawable(R.drawable.circle30_bg_live_bt), Constant.getMaincolor()));
            helper.setText(R.id.tv_watch_num, item.getView_num() + "观看");
            helper.setText(R.id.tv_baby_num, item.getRecordvideo_count() + "宝贝");


            RecyclerView goodsRv = helper.getView(R.id.rcv_item_record);
            // Every bind builds a new layout manager and child adapter, so a recycled row never
            // keeps the previous record's videos.
            GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
            goodsRv.setLayoutManager(layoutManager);
            ZcRecordItemAdapter adapter = new ZcRecordItemAdapter(mActivity,R.layout.item_zc_record_record, item.getRecordvideo());
            // Set before setAdapter, so the cover is already stored when the child rows bind.
            adapter.setCover(item.getCover_img());
            goodsRv.setAdapter(adapter);
        } catch (Exception e) {

        }
    }


}
