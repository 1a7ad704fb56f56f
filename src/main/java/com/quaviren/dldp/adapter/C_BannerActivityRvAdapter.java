/*
 * Binds the activities of a page component, either as a plain list or, in banner mode, as a
 * near-endless strip that wraps around the same items. Subclasses pass the item layout, the name
 * view id and a fallback name through the constructor. Each bound item takes its width from the
 * mode and the config, and a tap reports the real list index.
 */
package com.quaviren.dldp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quaviren.dldp.constants.Constant;
import com.quaviren.dldp.entity.BargainModule;
import com.quaviren.dldp.event.ItemClick;
import com.quaviren.dldp.utils.SizeUtil;

import java.util.List;

/**
 * 活动组件（砍价、拼团）的活动列表。轮播模式下条目数近乎无限，位置对列表长度取模，点击回调报告真实下标。
 * 子类给出条目布局、名称视图的 id 和显示的名称。
 */
public abstract class C_BannerActivityRvAdapter extends RecyclerView.Adapter<C_BannerActivityRvAdapter.ViewHolder> {
    private final Context context;
    private final List<BargainModule.ActivitiesBean> list;
    private final BargainModule.ConfigBean configBean;
    private final int layoutId;
    private final int nameId;
    private final String name;
    private ItemClick itemClickLitener;
    private boolean isBanner = false;

    protected C_BannerActivityRvAdapter(Context context, List<BargainModule.ActivitiesBean> list, BargainModule.ConfigBean configBean,
                                        int layoutId, int nameId, String name) {
        this.context = context;
        this.list = list;
        this.configBean = configBean;
        this.layoutId = layoutId;
        this.nameId = nameId;
        this.name = name;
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
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        return new ViewHolder(view, nameId);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        // Wraps the adapter position onto the list: with 3 activities, position 7 gives index 1.
        // getItemCount returns 0 for an empty list, so this never divides by zero.
        final int index = position % list.size();
        // 轮播时每项占满屏宽，横向滚动（样式 2）时每项为屏宽的 2/3
        if (isBanner) {
            SizeUtil.setWidth2(context, Constant.width, holder.itemView);
        } else if (configBean != null && configBean.getList_display_style() == 2) {
            // The integer division runs first, so a width of 1080 gives 360 * 2 = 720. Without a
            // config, or with another style outside banner mode, the width stays as the layout set
            // it.
            SizeUtil.setWidth2(context, Constant.width / 3 * 2, holder.itemView);
        }
        // 活动名称；没有名称时显示组件的默认名称
        String title = list.get(index).getName();
        holder.tvName.setText(title != null && !title.isEmpty() ? title : name);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickLitener != null) {
                    // Reports index, not position, so a banner tap names the real activity.
                    itemClickLitener.itemClick(v, index);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        if (list == null || list.size() == 0) {
            return 0;
        }
        // Integer.MAX_VALUE is what lets banner mode scroll almost without end.
        return isBanner ? Integer.MAX_VALUE : list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;

        ViewHolder(View itemView, int nameId) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(nameId);
        }
    }
}
