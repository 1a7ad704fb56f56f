/*
 * Binds advertisement image entries from an ImageAd2 content config into RecyclerView rows,
 * loading each image with Glide and sizing the row by the config's display style. The nav list is
 * taken from the config at construction. In banner mode the reported count is Integer.MAX_VALUE,
 * and every position is folded back into the list with position % size, so the entries repeat
 * endlessly. Taps go to an optional ItemClick listener with the folded index.
 */
package com.quaviren.dldp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.quaviren.dldp.R;
import com.quaviren.dldp.constants.Constant;
import com.quaviren.dldp.entity.ContentImageAdNavListVo;
import com.quaviren.dldp.entity.home.ImageAd2;
import com.quaviren.dldp.event.ItemClick;
import com.quaviren.dldp.utils.SizeUtil;
import com.quaviren.dldp.utils.glide.GlideRoundTransform;

import java.util.List;

public class C_ImageAd2RvAdapter extends RecyclerView.Adapter<C_ImageAd2RvAdapter.ViewHolder> {

    private       Context                       context;
    private       List<ContentImageAdNavListVo> list;
    private       ItemClick                     itemClickLitener;
    private       ImageAd2.ContentBean          configBean;
    private       int                           maxWidth;
    /**
     * When true, getItemCount reports Integer.MAX_VALUE instead of the list size. setBanner does
     * not notify the RecyclerView of the change.
     */
    private       boolean                       isBanner = false;

    public C_ImageAd2RvAdapter(Context context, ImageAd2.ContentBean configBean, int maxWidth) {
        this.context = context;
        this.maxWidth = maxWidth;
        this.configBean = configBean;
        list = configBean.getNav_list();
    }

    public void setBanner(boolean isBanner) {
        this.isBanner = isBanner;
    }

    public void setItemClickLitener(ItemClick itemClickLitener) {
        this.itemClickLitener = itemClickLitener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_c_image_ad2, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return isBanner ? Integer.MAX_VALUE : list.size();
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // 不复用此 ViewHolder
        holder.setIsRecyclable(false);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickLitener != null) {
                    // The listener receives the index into list, not the adapter position. With
                    // three entries, banner position 7 reports 7 % 3 = 1.
                    itemClickLitener.itemClick(holder.itemView, position % list.size());
                }
            }
        });

        // Folding with the modulo needs a non-empty list. Outside banner mode, position is already
        // below list.size() and stays unchanged.
        ContentImageAdNavListVo bean = list.get(position % list.size());

        double borderRadius = configBean.getBorderRadius();
        int style = configBean.getDisplayStyle();

        // A nonzero radius adds 10 px of side padding and rounds the image corners by the radius
        // truncated to an int. A zero radius loads the image unrounded. Both branches show
        // empty_default while loading and on error.
        if (borderRadius != 0) {
            holder.rl_ad2.setPadding(10, 0, 10, 0);
            // 设置圆角
            Glide.with(context)
                    .load(bean.getImage())
                    .placeholder(R.drawable.empty_default)
                    .error(R.drawable.empty_default)
                    .transform(new GlideRoundTransform(context, (int) borderRadius))
                    .into(holder.ivAd2Img);
        } else {
            Glide.with(context)
                    .load(bean.getImage())
                    .placeholder(R.drawable.empty_default)
                    .error(R.drawable.empty_default)
                    .into(holder.ivAd2Img);
        }
        if (bean.getTitle() != null && !bean.getTitle().isEmpty()) {
            holder.tvAd2Title.setText(bean.getTitle());
            holder.tvAd2Title.setVisibility(View.VISIBLE);
        } else {
            holder.tvAd2Title.setVisibility(View.GONE);
        }
        switch (style) {
            case 4:
                SizeUtil.setWidth(context, 200, holder.itemView);
                holder.tvAd2Title.setPadding(10, 0, 10, 110);
                // 将图片居中显示
                int maxHeight    = (Constant.width * configBean.getMax_height() / maxWidth) / 2 * 3;
                int imgHeight    = Constant.width * bean.getHeight() / bean.getWidth();
                int paddingButtom = maxHeight - imgHeight;
                holder.tvAd2Title.setPadding(10, 0, 10, paddingButtom / 2 - 10);

                // 字体大小 9
                holder.tvAd2Title.setTextSize(9);
                holder.tvAd2Title.setBackgroundColor(context.getResources().getColor(R.color.transparent));
                break;
            case 5:
                // Style 5 makes the row 150 narrower than Constant.width. Styles not listed leave
                // the row width as inflated.
                SizeUtil.setWidth2(context, Constant.width - 150, holder.itemView);
                break;
            case 6:
                // Styles 6, 7 and 8 split Constant.width minus 50 into two, three or four columns.
                // With Constant.width 1080 that gives 1030/2 = 515, 343 and 257.
                SizeUtil.setWidth2(context, (Constant.width - 60 + 10) / 2, holder.itemView);
                break;
            case 7:
                SizeUtil.setWidth2(context, (Constant.width - 60 + 10) / 3, holder.itemView);
                break;
            case 8:
                SizeUtil.setWidth2(context, (Constant.width - 60 + 10) / 4, holder.itemView);
                break;
            default:

        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_ad2_img)
        ImageView ivAd2Img;
        @BindView(R.id.tv_ad2_title)
        TextView  tvAd2Title;
        @BindView(R.id.rl_ad2)
        RelativeLayout rl_ad2;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
