/*
 * Shows a row of channel titles and keeps one of them marked as selected. A parallel list of
 * Boolean flags holds the selection, and selectItem points at the flagged index; initSelect
 * rebuilds both whenever the channel list is set. A tap moves the flag through setSelect, redraws
 * every title and then forwards the tap to an optional ItemClick.
 */
package com.quaviren.dldp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quaviren.dldp.R;
import com.quaviren.dldp.constants.Constant;
import com.quaviren.dldp.entity.home.LiveConponmentBean;
import com.quaviren.dldp.event.ItemClick;

import java.util.ArrayList;
import java.util.List;

public class C_LiveTitleAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<LiveConponmentBean.ContentBean.ArrChannelBean> list;
    //点击事件
    private ItemClick itemClick;
    //选中
    private int selectItem = 0;
    /**
     * One flag per channel, true only at selectItem; it is valid only for the list it was built
     * from.
     */
    private List<Boolean> selectList;

    public C_LiveTitleAdapter(Context context, List<LiveConponmentBean.ContentBean.ArrChannelBean> list) {
        this.context = context;
        this.list = list;
        // Starts with the first channel selected, so three channels give [true, false, false].
        initSelect();
    }

    public ItemClick getItemClick() {
        return itemClick;
    }

    public void setItemClick(ItemClick itemClick) {
        this.itemClick = itemClick;
    }

    public void setList(List<LiveConponmentBean.ContentBean.ArrChannelBean> list) {
        this.list = list;
        // Each new list resets the selection to the first channel. The flags must be rebuilt
        // before notifyDataSetChanged binds rows that read them.
        initSelect();
        notifyDataSetChanged();
    }

    private void initSelect() {
        // A null or empty list leaves the earlier flags and selectItem unchanged; no row is bound
        // then, because getItemCount returns 0.
        if (list == null || list.size() <= 0) {
            return;
        }
        // The flags are rebuilt from scratch for the current list.
        if (selectList == null) {
            selectList = new ArrayList<>();
        }
        selectList.clear();
        selectItem = 0;
        for (int i = 0; i < list.size(); i++) {
            selectList.add(false);
        }
        selectList.set(0, true);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with a null parent drops the layout params of the item's root element.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.shop_details_item_group_goods4_title, null));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final LiveConponmentBean.ContentBean.ArrChannelBean bean = list.get(position);
        if (holder instanceof ViewHolder) {
            ViewHolder titleholder1 = (ViewHolder) holder;
            //显示
            titleholder1.llStyle1.setVisibility(View.VISIBLE);
            titleholder1.llStyle2.setVisibility(View.GONE);
            titleholder1.llStyle3.setVisibility(View.GONE);
            titleholder1.tvTitle1.setText(bean.getChannel_name());
            //选中
            titleholder1.tvTitleBg1.setVisibility(selectList.get(position) ? View.VISIBLE : View.GONE);
            titleholder1.tvTitleBg1.setBackgroundColor(Constant.getMaincolor());
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flags are updated before the callback runs, so the listener sees the tapped
                // tab already marked.
                setSelect(position);
                if (itemClick != null) {
                    itemClick.itemClick(v, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * Moves the single true flag: with three channels and selectItem 0, a tap on 2 turns [true,
     * false, false] into [false, false, true]. Tapping the current tab clears and sets the same
     * flag and still redraws.
     */
    private void setSelect(int position) {
        // Covers an adapter built with a null or empty list, for which no flags exist.
        if (selectList == null || selectList.size() <= 0) {
            return;
        }
        selectList.set(selectItem, false);
        selectItem = position;
        selectList.set(selectItem, true);
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * ButterKnife fills these fields by id from shop_details_item_group_goods4_title, so each
     * annotated id must be present there.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ll_style1)
        LinearLayout llStyle1;
        @BindView(R.id.tv_title1)
        TextView tvTitle1;
        @BindView(R.id.tv_title_bg1)
        View tvTitleBg1;
        @BindView(R.id.ll_style2)
        RelativeLayout llStyle2;
        @BindView(R.id.ll_style3)
        RelativeLayout llStyle3;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
