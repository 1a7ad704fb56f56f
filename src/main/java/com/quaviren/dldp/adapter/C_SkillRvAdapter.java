/*
 * Binds rows from a PresaleInfoBean list and a PresaleModule.ConfigBean given at construction. The
 * config decides which fields appear, and also sets the row width, the button text and the price
 * label. Width is set on each bind through SizeUtil.setWidth2: the full Constant.width in banner
 * mode, two thirds of it for list_display_style 2, and no change otherwise. The click listener
 * field is read only when a tap happens, so it may be set before or after rows are bound.
 */
package com.quaviren.dldp.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quaviren.dldp.R;
import com.quaviren.dldp.constants.Constant;
import com.quaviren.dldp.entity.PresaleInfoBean;
import com.quaviren.dldp.entity.PresaleModule;
import com.quaviren.dldp.event.ItemClick;
import com.quaviren.dldp.utils.SizeUtil;

import java.util.List;

/**
 * 秒杀 / 预售组件的活动列表（两个组件共用）。名称、价格、倒计时是否显示由 configBean 的开关决定。
 * 轮播模式下条目数近乎无限，位置对列表长度取模，点击回调报告真实下标。
 */
public class C_SkillRvAdapter extends RecyclerView.Adapter<C_SkillRvAdapter.ViewHolder> {
    private Context context;
    private List<PresaleInfoBean> list;
    private PresaleModule.ConfigBean configBean;
    private ItemClick itemClickLitener;
    private boolean isBanner = false;

    public C_SkillRvAdapter(Context context, List<PresaleInfoBean> list, PresaleModule.ConfigBean configBean) {
        this.context = context;
        this.list = list;
        this.configBean = configBean;
    }

    /** 在设置给 RecyclerView 之前调用，它改变条目数但不通知刷新 */
    public void setBanner(boolean isBanner) {
        this.isBanner = isBanner;
    }

    public void setItemClickLitener(ItemClick itemClickLitener) {
        this.itemClickLitener = itemClickLitener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_c_skill, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Wraps the adapter position onto the list: with 3 entries, position 7 gives index 1.
        // Outside banner mode the position is always below the size, so index equals position. The
        // size is never 0 here, because getItemCount returns 0 for an empty list.
        final int index = position % list.size();
        PresaleInfoBean bean = list.get(index);
        if (isBanner) {
            SizeUtil.setWidth2(context, Constant.width, holder.itemView);
        } else if (configBean.getList_display_style() == 2) {
            // For a Constant.width of 1080 this passes 720; the division runs before the
            // multiplication.
            SizeUtil.setWidth2(context, Constant.width / 3 * 2, holder.itemView);
        }

        // 名称：秒杀数据用 name，预售数据用 product_name
        String name = bean.getName() != null ? bean.getName() : bean.getProduct_name();
        holder.tvName.setText(name != null ? name : "");
        holder.tvName.setVisibility(configBean.getName_show() ? View.VISIBLE : View.GONE);

        // A missing label leaves just the sign and the price. A label of Now with price 99 makes
        // Now￥99, and no label makes ￥99.
        String priceName = configBean.getPrice_name() != null ? configBean.getPrice_name() : "";
        holder.tvPrice.setText(priceName + "￥" + bean.getPrice());
        holder.tvPrice.setTextColor(Constant.getMaincolor());
        holder.tvPrice.setVisibility(configBean.getPresale_price_show() ? View.VISIBLE : View.GONE);

        // The time is shown only when the config switch is on and an end time exists;
        // TextUtils.isEmpty treats null and empty alike. The else branch is needed because a
        // recycled row may still carry a visible time from an earlier entry.
        if (configBean.getTime_count_show() && !TextUtils.isEmpty(bean.getEndtime())) {
            holder.tvTime.setVisibility(View.VISIBLE);
            holder.tvTime.setText("结束时间：" + bean.getEndtime());
        } else {
            holder.tvTime.setVisibility(View.GONE);
        }

        // Falls back to the default label when the config text is null or empty.
        holder.tvBuy.setText(!TextUtils.isEmpty(configBean.getBuy_btn_name()) ? configBean.getBuy_btn_name() : "立即抢购");
        holder.tvBuy.setBackgroundColor(Constant.getMaincolor());

        // One listener serves both the row and its buy button, so both report the same index
        // captured at bind time.
        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickLitener != null) {
                    itemClickLitener.itemClick(v, index);
                }
            }
        };
        holder.itemView.setOnClickListener(click);
        holder.tvBuy.setOnClickListener(click);
    }

    @Override
    public int getItemCount() {
        if (list == null || list.size() == 0) {
            return 0;
        }
        // Integer.MAX_VALUE lets the carousel scroll practically without end.
        return isBanner ? Integer.MAX_VALUE : list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView tvTime;
        TextView tvPrice;
        TextView tvBuy;

        ViewHolder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.tv_c_skill_name);
            tvTime = (TextView) itemView.findViewById(R.id.tv_c_skill_time);
            tvPrice = (TextView) itemView.findViewById(R.id.tv_c_skill_price);
            tvBuy = (TextView) itemView.findViewById(R.id.tv_c_skill_buy);
        }
    }
}
