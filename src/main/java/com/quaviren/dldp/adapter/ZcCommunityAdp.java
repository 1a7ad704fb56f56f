/*
 * Binds community posts into item_zc_community rows for a RecyclerView. Depending on the show type
 * and the first file, a row shows either a nine-grid of every file or one cover picture with
 * optional video marks. A SocialConfigBean then decides which author, date, like, comment and read
 * sections appear. setConfig has to be called before rows bind, because convert reads both stored
 * values on every bind. updateNum copies a post's like state into a separate list and sends a
 * "one" payload, so onBindViewHolder refreshes only the like count and heart from that list.
 */
package com.quaviren.dldp.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.NineGridView;
import com.lzy.ninegrid.preview.NineGridViewClickAdapter;
import com.quaviren.dldp.R;
import com.quaviren.dldp.entity.SocialConfigBean;
import com.quaviren.dldp.entity.ZcPostBean;
import com.quaviren.dldp.utils.CircularImage;

import java.util.ArrayList;
import java.util.List;

/**
 * The adapter's own data list drives normal binds; the separate list field only feeds the "one"
 * payload refresh.
 */
public class ZcCommunityAdp  extends BaseQuickAdapter<ZcPostBean, BaseViewHolder> {


    /**
     * Starts empty and is replaced only by updateNum, so payload binds read the list passed there.
     */
    private List<ZcPostBean> list  = new ArrayList<>();
    private Context context;
    private Activity mActivity;

    private SocialConfigBean mSocialConfigBean;
    private String mShowType;

    /**
     * The list goes to the base adapter as its data; the list field is not set here.
     */
    public ZcCommunityAdp(Context context, List<ZcPostBean> list, Activity activity) {
        super(R.layout.item_zc_community, list);
        this.context = context;
        this.mActivity = activity;

    }

    /**
     * Leaves context and mActivity null; convert then takes the context from getContext() on the
     * first bind.
     */
    public ZcCommunityAdp(List<ZcPostBean> data) {
        super(R.layout.item_zc_community, data);
    }

    /**
     * mList must match the adapter rows position for position, because the payload bind reads it
     * by adapter position. Every row gets a "one" payload, not only the one whose id matches. A
     * null data changes nothing, and a null id on data throws.
     */
    public void updateNum(ZcPostBean data, List<ZcPostBean> mList) {
        this.list = mList;
        if (data != null) {
            for (int i = 0; i < list.size(); i++) {
                if (data.getId().equals(list.get(i).getId())) {
                    list.get(i).setLiked(data.getLiked());
                    list.get(i).setLike_num(data.getLike_num());
                }
                notifyItemChanged(i, "one");
            }
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, final ZcPostBean item) {
        // Any exception stops binding for the rest of the row and is only printed. A post with an
        // empty file list binds no picture.
        try {
            // Fills context here when the short constructor left it null, because Glide below
            // needs it.
            if (context == null) context = getContext();
            ImageView imageView=helper.getView(R.id.iv_zc_item_pic);
            // A null file list throws here and is caught below.
            final ZcPostBean.FilesBean filesBean = item.getFiles().isEmpty() ? null : item.getFiles().get(0);
            List<ZcPostBean.FilesBean> files = item.getFiles();

            final TextView tvTitle = helper.getView(R.id.tv_zc_item_title);
            // An empty title clears whatever text the recycled view already held.
            if (!TextUtils.isEmpty(item.getTitle())) {
                tvTitle.setText(item.getTitle());
            } else {
                tvTitle.setText("");
            }


            // Show type "1" puts the content text in the title view when content is not empty, and
            // allows six lines instead of three.
            if(mShowType != null && mShowType.equals("1")){
                if (!TextUtils.isEmpty(item.getContent())) {
                    helper.setText(R.id.tv_zc_item_title, "" + item.getContent());
                }
                tvTitle.setMaxLines(6);

            }else{
                tvTitle.setMaxLines(3);
            }


            if (filesBean != null && filesBean.getThumb() != null) {

                // Under show type "1", a first file of any type other than "2" switches to the
                // nine-grid, which lists every file. Any other mix falls through to the single
                // picture.
                if(mShowType != null && mShowType.equals("1") && !filesBean.getType().equals("2")){
                    imageView.setVisibility(View.GONE);
                    helper.setGone(R.id.ninegridview,false);

                    if(files != null && files.size() > 0){
                        List<ImageInfo> imageInfoList = new ArrayList<>();
                        // Each file's path is used as both the thumbnail and the full image.
                        for (ZcPostBean.FilesBean file : files) {   //循环遍历条目数据
                            ImageInfo info = new ImageInfo();
                            info.setThumbnailUrl(file.getFile_path());  //缩略图
                            info.setBigImageUrl(file.getFile_path());   //原图
                            imageInfoList.add(info);
                        }
                        NineGridView ninegridview = helper.getView(R.id.ninegridview);
                        // Tapping any grid image reports the whole post, not the index tapped.
                        ninegridview.setAdapter(new NineGridViewClickAdapter(getContext(), imageInfoList) {
                            @Override
                            protected void onImageItemClick(Context context, NineGridView nineGridView, int index, List<ImageInfo> imageInfoList2) {

                                if(itemClicked != null){
                                    itemClicked.onItemClick(item);
                                }
                            }
                        });
                    }

                }else{
                    helper.setGone(R.id.ninegridview,true);
                    imageView.setVisibility(View.VISIBLE);

                    String video_thumb = item.getFiles().get(0).getVideo_thumb();
                    String thumb = item.getFiles().get(0).getThumb();
                    // An empty cover falls back to the video thumbnail; for example, thumb "" and
                    // video_thumb "v.jpg" loads "v.jpg". A null thumb cannot get here, because the
                    // check above requires it.
                    if(thumb.isEmpty()){
                        thumb=video_thumb;
                    }

                    Glide.with(context)
                            .load(thumb)
                            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                            .dontAnimate()
                            .into(imageView);
                    ViewGroup.LayoutParams imgLayoutParams = imageView.getLayoutParams();
                    // Type "2" shows a fixed 400-pixel-high center-cropped cover with the video
                    // marks; any other type stretches the picture to wrap its content and hides
                    // those marks.
                    if(filesBean.getType().equals("2")){
                        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        imgLayoutParams.height = 400;
                        helper.setGone(R.id.iv_video, false);
                        helper.setGone(R.id.view_video, false);
                    }else{
                        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                        imgLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                        helper.setGone(R.id.iv_video, true);
                        helper.setGone(R.id.view_video, true);
                    }
                    // Set back on the view so that the height change takes effect.
                    imageView.setLayoutParams(imgLayoutParams);
                }
            } else {
                // No picture: nothing of a recycled row's picture stays.
                imageView.setVisibility(View.GONE);
                helper.setGone(R.id.ninegridview, true);
                helper.setGone(R.id.iv_video, true);
                helper.setGone(R.id.view_video, true);
            }

            // An empty like count leaves the text a recycled row already held.
            if (!TextUtils.isEmpty(item.getLike_num())) {
                helper.setText(R.id.tv_zc_item_like, item.getLike_num());
            }

            // Only a liked value of 0 shows the empty heart; any other value shows the filled one.
            if (item.getLiked() == 0) {
                helper.setImageResource(R.id.iv_zc_item_like, R.drawable.product_heart);
            } else {
                helper.setImageResource(R.id.iv_zc_item_like, R.drawable.product_heart_love);
            }
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(itemClicked != null){
                        itemClicked.onItemClick(item);
                    }
                }
            });

            helper.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    if(itemLongClicked != null){
                        itemLongClicked.onItemLongClick(item);
                    }
                    // Returning false leaves the long press unconsumed.
                    return false;
                }
            });





            helper.getView(R.id.ll_item_like).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(itemClicked != null){
                        // The position is read when the tap happens, so it follows any shifts
                        // since the bind; for a row being removed it can be NO_POSITION.
                        itemClicked.onLikeClick(helper.getAdapterPosition(),item);
                    }
                }
            });

            // Each show_* flag equal to "1" shows its section; any other value, null included,
            // hides it. Without a config, sections keep their layout defaults and the
            // author, date, read and comment fields are not bound.
            if(mSocialConfigBean != null){
                // A config without err_msg throws here and is caught below, which leaves the
                // remaining fields unbound.
                SocialConfigBean.ErrMsgBean err_msg = mSocialConfigBean.getErr_msg();
                String show_view = err_msg.getShow_view();
                String show_addtime = err_msg.getShow_addtime();
                String show_like = err_msg.getShow_like();
                String show_comment = err_msg.getShow_comment();
                String show_fber = err_msg.getShow_fber();


                if("1".equals(show_fber)){
                    helper.setGone(R.id.ll_user_info,false);
                }else{
                    helper.setGone(R.id.ll_user_info,true);
                }

                if("1".equals(show_addtime)){
                    helper.setGone(R.id.tv_comment_date,false);
                }else{
                    helper.setGone(R.id.tv_comment_date,true);
                }

                if("1".equals(show_like)){
                    helper.setGone(R.id.ll_item_like,false);
                }else{
                    helper.setGone(R.id.ll_item_like,true);
                }

                if("1".equals(show_comment)){
                    helper.setGone(R.id.ll_item_comment,false);
                }else{
                    helper.setGone(R.id.ll_item_comment,true);
                }

                if("1".equals(show_view)){
                    helper.setGone(R.id.tv_read_num,false);
                }else{
                    helper.setGone(R.id.tv_read_num,true);
                }

                // Appending "" turns a null avatar URL into the text "null" before it goes to
                // Glide.
                Glide.with(context)
                        .load(item.getFbtximg() + "")
                        .dontAnimate()
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .into((CircularImage) helper.getView(R.id.img_icon));

                // A null name or date shows as the text "null" for the same reason.
                helper.setText(R.id.tv_user_name,item.getFbname() + "");
                helper.setText(R.id.tv_comment_date,item.getAddtime() + "");
                helper.setText(R.id.tv_read_num,item.getView_num() + " 阅读");
                helper.setText(R.id.tv_zc_item_comment,String.valueOf(item.getComment_total())); // 评论数
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * With no payloads the row is fully bound again; otherwise each payload is handled on its own.
     */
    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position, List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            for (Object payload : payloads) {
                switch (String.valueOf(payload)) {
                    case "one":
                        // Reads from the list given to updateNum, so that call must come before
                        // any "one" payload.
                        holder.setText(R.id.tv_zc_item_like, list.get(position).getLike_num());
                        if (list.get(position).getLiked() == 0) {
                            holder.setImageResource(R.id.iv_zc_item_like, R.drawable.product_heart);
                        } else {
                            holder.setImageResource(R.id.iv_zc_item_like, R.drawable.product_heart_love);
                        }
                        break;
                }
            }
        }
    }


    /**
     * Only stores the values; rows already on screen keep their old look until they are rebound.
     */
    public void setConfig(SocialConfigBean mSocialConfigBean, String mShowType){
        this.mSocialConfigBean = mSocialConfigBean;
        this.mShowType = mShowType;
    }


    /**
     * onLikeClick gets the adapter position that is current at tap time along with the post.
     */
    public interface onItemClicked {
        void onItemClick(ZcPostBean data);
        void onLikeClick(int postion, ZcPostBean data);

    }

    private onItemClicked itemClicked;

    public void setOnItemClicked(onItemClicked itemClicked) {
        this.itemClicked = itemClicked;
    }





    /**
     * Registered through setOnItemLongClicked and called from every row's long-press listener.
     */
    public interface onItemLongClicked {
        void onItemLongClick(ZcPostBean data);
    }

    private onItemLongClicked itemLongClicked;

    public void setOnItemLongClicked(onItemLongClicked itemLongClicked) {
        this.itemLongClicked = itemLongClicked;
    }




}
