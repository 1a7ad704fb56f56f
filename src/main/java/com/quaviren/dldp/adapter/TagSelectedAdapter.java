/*
 * A RecyclerView adapter whose getItemCount is fixed at 0, so RecyclerView never calls
 * onCreateViewHolder or onBindViewHolder while that holds. Only the Context is stored.
 */
package com.quaviren.dldp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quaviren.dldp.R;

/**
 * 发布动态页“已选标签 / 已选话题”横向列表的适配器。页面没有给它数据（已选项画在 FlowLayout 里），
 * 所以它始终是空列表，只让两个 RecyclerView 有一个适配器。type 0 为标签，1 为话题。
 */
public class TagSelectedAdapter extends RecyclerView.Adapter<TagSelectedAdapter.ViewHolder> {
    private Context context;

    public TagSelectedAdapter(Context context, int type) {
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates item_tag_selected into the parent without attaching it, which lets RecyclerView
        // apply the parent's layout params.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_tag_selected, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        // Returning 0 makes the list lay out no rows; showing items would take a real count and a
        // binding in onBindViewHolder together.
        return 0;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
