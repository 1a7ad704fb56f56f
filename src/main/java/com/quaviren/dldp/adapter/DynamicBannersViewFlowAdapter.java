/*
 * Feeds banner images to an endlessly scrolling view flow and passes taps on to a caller-supplied
 * JumpWebView. getCount reports Integer.MAX_VALUE, and getItem wraps each position with a modulo
 * over the items held by BABaseAdapter, so the same banners repeat. getView loads each banner's
 * picture with Universal Image Loader and binds a click that calls the four-argument jump with the
 * banner's name and url.
 */
package com.quaviren.dldp.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.quaviren.dldp.R;
import com.quaviren.dldp.adapter.base.BABaseAdapter;
import com.quaviren.dldp.entity.home.AdverListVo;
import com.nostra13.universalimageloader.core.ImageLoader;

public class DynamicBannersViewFlowAdapter extends BABaseAdapter {
    private Context context;
    private DynamicBannersViewFlowAdapter.JumpWebView jumpWebView;

    public DynamicBannersViewFlowAdapter(Activity context, DynamicBannersViewFlowAdapter.JumpWebView jumpWebView) {
        this.context = context;
        this.jumpWebView = jumpWebView;
    }

    public Object getItem(int position) {
        // Maps any position onto the real list: position 7 with 3 banners gives item 1. An empty
        // item list makes the modulo throw ArithmeticException.
        return items.get(position % items.size());
    }

    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getCount() {
        // Reported as effectively unbounded so scrolling never reaches an end; the real number of
        // banners lives only in items.
        return Integer.MAX_VALUE;
    }

    public class ViewHolder {
        public ImageView imageView;

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        DynamicBannersViewFlowAdapter.ViewHolder holder;
        if (convertView == null){
            convertView = LayoutInflater.from(context).inflate(R.layout.image_item, null);
            holder = new DynamicBannersViewFlowAdapter.ViewHolder();
            holder.imageView = (ImageView) convertView.findViewById(R.id.imgViewAd);
            convertView.setTag(holder);
        }else{
            holder = (DynamicBannersViewFlowAdapter.ViewHolder) convertView.getTag();
        }
        final AdverListVo vo = (AdverListVo) getItem(position);
        // A null picture cancels the view's load and clears it.
        ImageLoader.getInstance().displayImage(vo.getPic(), holder.imageView);
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Banner taps always use the four-argument jump, with needRemoveTitle and
                // needRemoveTail both false.
                jumpWebView.jump(vo.getName(), vo.getUrl(), false, false);
            }
        });
        return convertView;
    }
    /**
     * Implemented by the hosting screen; getView here only calls the four-argument form.
     */
    public interface JumpWebView {
        public void jump(String name , String linkUrl);

        public void jump(String name , String linkUrl, Boolean needRemoveTitle, Boolean needRemoveTail);
    }

}
