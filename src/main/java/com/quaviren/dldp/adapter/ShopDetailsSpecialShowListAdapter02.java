/*
 * Renders the subjects of one group as cards, each with a rounded background image, the subject
 * name and a like count beside a red or white heart. Every row gets the group's date and the
 * shared next-update time. The rel layout shows only on the first row, and the update time only
 * when the parent passed isShowNextUpdateTime. Tapping the background image opens WebViewActivity
 * through jump with both removal flags true. Images load through Universal Image Loader with
 * options rebuilt by getWholeOptions on each bind.
 */
package com.quaviren.dldp.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quaviren.dldp.R;
import com.quaviren.dldp.activity.WebViewActivity;
import com.quaviren.dldp.entity.ContentSubjectListVo;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.LoadedFrom;
import com.nostra13.universalimageloader.core.display.BitmapDisplayer;
import com.nostra13.universalimageloader.core.imageaware.ImageAware;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.util.List;

public class ShopDetailsSpecialShowListAdapter02 extends BaseAdapter implements DynamicBannersViewFlowAdapter.JumpWebView {

    private Context context;

    private List<ContentSubjectListVo> list;

    private String nextUpdateTime;
    private String dateTime;

    /**
     * The parent adapter sets this to true only for its first group; it decides whether the
     * update-time text is visible.
     */
    private boolean isShowNextUpdateTime;

    public ShopDetailsSpecialShowListAdapter02(Context context, List<ContentSubjectListVo> list, String nextUpdateTime,String dateTime,boolean isShowNextUpdateTime) {
        this.context = context;
        this.list = list;
        this.nextUpdateTime = nextUpdateTime;
        this.dateTime = dateTime;
        this.isShowNextUpdateTime = isShowNextUpdateTime;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // Child views are looked up once per inflated row and cached in the holder; a recycled row
        // takes the holder from its tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_shop_details_special_show_list_adapter_02, null);
            holder.adapter_shop_details_special_show_list_adapter_02_rel= (RelativeLayout)convertView.findViewById(R.id.adapter_shop_details_special_show_list_adapter_02_rel);
            holder.adapter_shop_details_special_show_list_adapter_02_bg= (ImageView)convertView.findViewById(R.id.adapter_shop_details_special_show_list_adapter_02_bg);
            holder.adapter_shop_details_special_show_list_adapter_02_date= (TextView)convertView.findViewById(R.id.adapter_shop_details_special_show_list_adapter_02_date);
            holder.adapter_shop_details_special_show_list_adapter_02_update_time= (TextView)convertView.findViewById(R.id.adapter_shop_details_special_show_list_adapter_02_update_time);
            holder.adapter_shop_details_special_show_list_adapter_02_love_icon= (ImageView)convertView.findViewById(R.id.adapter_shop_details_special_show_list_adapter_02_love_icon);
            holder.adapter_shop_details_special_show_list_adapter_02_love= (TextView)convertView.findViewById(R.id.adapter_shop_details_special_show_list_adapter_02_love);
            holder.adapter_shop_details_special_show_list_adapter_02_name= (TextView)convertView.findViewById(R.id.adapter_shop_details_special_show_list_adapter_02_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // A null picture is passed as an empty URI, so the placeholder replaces any recycled image.
        ImageLoader.getInstance().displayImage(
                list.get(position).getPic()
                , holder.adapter_shop_details_special_show_list_adapter_02_bg
                ,getWholeOptions());
        // Every row gets the same date and update time; the visibility rules below decide where
        // they appear.
        holder.adapter_shop_details_special_show_list_adapter_02_date.setText(dateTime);
        holder.adapter_shop_details_special_show_list_adapter_02_update_time.setText(nextUpdateTime);
        holder.adapter_shop_details_special_show_list_adapter_02_love.setText(list.get(position).getDz_count());
        // Any non-null count other than "0" turns the heart red, so "5" is red while "0" or null
        // is white. Both branches set an image, so a recycled row never keeps the previous row's
        // heart.
        if(list.get(position).getDz_count()!=null && !list.get(position).getDz_count().equals("0")){
            holder.adapter_shop_details_special_show_list_adapter_02_love_icon.setImageResource(R.drawable.icon_heart_red);
        }else{
            holder.adapter_shop_details_special_show_list_adapter_02_love_icon.setImageResource(R.drawable.icon_heart_white);
        }
        holder.adapter_shop_details_special_show_list_adapter_02_name.setText(list.get(position).getName());
        // Visibility is set in both branches on every bind, so a recycled view cannot carry over
        // the previous row's state.
        if(isShowNextUpdateTime){
            holder.adapter_shop_details_special_show_list_adapter_02_update_time.setVisibility(View.VISIBLE);
        }else{
            holder.adapter_shop_details_special_show_list_adapter_02_update_time.setVisibility(View.GONE);
        }
        // The rel layout appears only on the first subject of the group; rows 1, 2 and so on hide
        // it.
        if(position==0){
            holder.adapter_shop_details_special_show_list_adapter_02_rel.setVisibility(View.VISIBLE);
        }else{
            holder.adapter_shop_details_special_show_list_adapter_02_rel.setVisibility(View.GONE);
        }
        // This listener is replaced on each bind, so the captured position matches the row now
        // shown. It passes true for both removal flags, where the outer list's item click passes
        // false.
        holder.adapter_shop_details_special_show_list_adapter_02_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jump(list.get(position).getName(), list.get(position).getUrl(), true, true);
            }
        });


        return convertView;
    }
    @Override
    public void jump(String title, String jumpUrl) {

    }

    @Override
    public void jump(String title, String jumpUrl, Boolean needRemoveTitle, Boolean needRemoveTail) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("NEED_REMOVE_TITLE", needRemoveTitle);
        intent.putExtra("NEED_REMOVE_TAIL", needRemoveTail);
        intent.putExtra("URL", jumpUrl);
        intent.putExtra("TITLE", title);
        context.startActivity(intent);
    }
    public class ViewHolder {
        private RelativeLayout adapter_shop_details_special_show_list_adapter_02_rel;
        private ImageView adapter_shop_details_special_show_list_adapter_02_bg;
        private TextView adapter_shop_details_special_show_list_adapter_02_date;
        private TextView adapter_shop_details_special_show_list_adapter_02_update_time;
        private ImageView adapter_shop_details_special_show_list_adapter_02_love_icon;
        private TextView adapter_shop_details_special_show_list_adapter_02_love;
        private TextView adapter_shop_details_special_show_list_adapter_02_name;
    }
    /**
     * Builds fresh options on each call. The app icon shows while loading, for an empty URI and on
     * failure. Results are cached in memory and on disk and decoded in RGB_565 to fit the view
     * exactly. The view is reset before each load, so a recycled image is not left showing.
     */
    private DisplayImageOptions getWholeOptions(){
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.mipmap.icon)
                .showImageForEmptyUri(R.mipmap.icon)
                .showImageOnFail(R.mipmap.icon)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .imageScaleType(ImageScaleType.EXACTLY)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .delayBeforeLoading(0)
                .resetViewBeforeLoading(true)
                .displayer(new BitmapDisplayer() {
                    @Override
                    public void display(Bitmap bitmap, ImageAware imageAware, LoadedFrom loadedFrom) {
                        new RoundedBitmapDisplayer(20).display(bitmap, imageAware, loadedFrom);
                        FadeInBitmapDisplayer.animate(imageAware.getWrappedView(), 100);
                    }
                })
                .build();
        return options;
    }
}
