/*
 * Shows chosen LocalMedia items in a RecyclerView grid, with one extra add cell after them while
 * fewer than selectMax items are chosen. The add cell and the picture cells share one layout and
 * differ only in which child views are visible. The view type depends only on whether the position
 * equals the list size. Deleting removes from the same list object that getData returns, so the
 * caller sees the change. setSelectMax and setList do not refresh the grid, so the caller must
 * call notifyDataSetChanged after them.
 */
package com.quaviren.dldp.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.entity.LocalMedia;
import com.quaviren.dldp.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 已选图片 / 视频的网格。未选满 selectMax 张时最后一格是“+”，点它打开相册；每张图右上角可删除。
 */
public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {
    /**
     * TYPE_CAMERA marks the trailing add cell, and TYPE_PICTURE marks a chosen item.
     */
    private static final int TYPE_CAMERA = 1;
    private static final int TYPE_PICTURE = 2;

    private Context context;
    private List<LocalMedia> list = new ArrayList<>();
    /**
     * Defaults to 9. With 3 items chosen the grid has 4 cells; with 9 chosen the add cell is gone
     * and there are 9 cells.
     */
    private int selectMax = 9;
    private onAddPicClickListener mOnAddPicClickListener;
    private OnItemClicked mItemClickListener;

    /** 点“+”时，没有设置 OnItemClicked 才会用到它 */
    public interface onAddPicClickListener {
        void onAddPicClick();
    }

    public interface OnItemClicked {
        /** 点了某张已选的图 */
        void onItemClick(View v, int position);

        /** 点了“+” */
        void onImgClick();
    }

    public GridImageAdapter(Context context, onAddPicClickListener mOnAddPicClickListener) {
        this.context = context;
        this.mOnAddPicClickListener = mOnAddPicClickListener;
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    public void setList(List<LocalMedia> list) {
        // A null argument becomes an empty list, so counting, binding and deleting never touch
        // null.
        this.list = list != null ? list : new ArrayList<LocalMedia>();
    }

    public List<LocalMedia> getData() {
        return list;
    }

    public void setOnItemClickListener(OnItemClicked l) {
        this.mItemClickListener = l;
    }

    @Override
    public int getItemCount() {
        // The add cell exists only while the list is below the cap. With selectMax 9, a size of 5
        // gives 6 cells and a size of 9 gives 9 cells.
        return list.size() < selectMax ? list.size() + 1 : list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Position list.size() is only reachable when getItemCount added the add cell, so this
        // never mislabels a real item.
        return position == list.size() ? TYPE_CAMERA : TYPE_PICTURE;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_grid_image, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        // Each branch sets all three visibilities and its own click listener, so what a holder
        // shows depends only on the current bind.
        if (getItemViewType(position) == TYPE_CAMERA) {
            holder.ivPic.setVisibility(View.GONE);
            holder.tvDel.setVisibility(View.GONE);
            holder.tvAdd.setVisibility(View.VISIBLE);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mItemClickListener != null) {
                        mItemClickListener.onImgClick();
                    } else if (mOnAddPicClickListener != null) {
                        mOnAddPicClickListener.onAddPicClick();
                    }
                }
            });
            // Returning here keeps the picture branch from calling list.get with position equal to
            // list.size().
            return;
        }
        holder.tvAdd.setVisibility(View.GONE);
        holder.ivPic.setVisibility(View.VISIBLE);
        holder.tvDel.setVisibility(View.VISIBLE);
        LocalMedia media = list.get(position);
        // Android Q 以上优先用沙盒路径
        String path = !TextUtils.isEmpty(media.getAndroidQToPath()) ? media.getAndroidQToPath() : media.getPath();
        Glide.with(context).load(path).placeholder(R.drawable.empty_default).error(R.drawable.empty_default).into(holder.ivPic);
        holder.tvDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the holder's position at click time, because earlier deletions shift items
                // and the bound position would be stale.
                int index = holder.getAdapterPosition();
                // The size check keeps remove from throwing if the list was changed without a
                // refresh.
                if (index != RecyclerView.NO_POSITION && index < list.size()) {
                    list.remove(index);
                    // 删掉一张后“+”格可能重新出现，整体刷新
                    notifyDataSetChanged();
                }
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int index = holder.getAdapterPosition();
                // Taps on a picture go only to OnItemClicked; if none is set, the tap does
                // nothing.
                if (mItemClickListener != null && index != RecyclerView.NO_POSITION) {
                    mItemClickListener.onItemClick(v, index);
                }
            }
        });
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivPic;
        TextView tvAdd;
        TextView tvDel;

        ViewHolder(View itemView) {
            super(itemView);
            ivPic = (ImageView) itemView.findViewById(R.id.iv_grid_image_pic);
            tvAdd = (TextView) itemView.findViewById(R.id.tv_grid_image_add);
            tvDel = (TextView) itemView.findViewById(R.id.tv_grid_image_del);
        }
    }
}
