/*
 * A BaseQuickAdapter binding for SocietyCommentBean.ListBean comments, filling the layout the
 * caller passes in. convert sets the nickname, content, time and like count, using empty-text or
 * "0" fallbacks for nulls, and picks the heart icon from ismylike.
 */
package com.quaviren.dldp.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quaviren.dldp.R;
import com.quaviren.dldp.entity.society.SocietyCommentBean;

import java.util.List;

/**
 * 帖子评论：昵称、内容、时间和点赞。ismylike 为 1 时显示实心的赞，点赞图标的点击由页面通过 addChildClickViewIds 处理。
 */
public class ZcCommentAdapter extends BaseQuickAdapter<SocietyCommentBean.ListBean, BaseViewHolder> {

    public ZcCommentAdapter(int layoutResId, List<SocietyCommentBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SocietyCommentBean.ListBean item) {
        helper.setText(R.id.tv_user_name, item.getNickname() != null ? item.getNickname() : "");
        helper.setText(R.id.tv_comment_content, item.getContent() != null ? item.getContent() : "");
        helper.setText(R.id.tv_comment_date, item.getAddtime() != null ? item.getAddtime() : "");
        // A null like count shows as "0", not as empty text.
        helper.setText(R.id.tv_zc_item_like, item.getLikenum() != null ? item.getLikenum() : "0");
        // Only 1 selects the filled heart; any other value, such as 0 or 2, shows the outline.
        helper.setImageResource(R.id.iv_zc_item_like, item.getIsmylike() == 1 ? R.drawable.product_heart_love : R.drawable.product_heart);
    }
}
