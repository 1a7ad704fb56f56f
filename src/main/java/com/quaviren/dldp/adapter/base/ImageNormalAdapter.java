/*
 * Pager adapter for a banner. Each page is a new ImageView that fills the width and is loaded from
 * the matching entry's image URL with the given corner radius. A null or empty URL gets the
 * bundled default drawable instead, and the page count is the list size.
 */
package com.quaviren.dldp.adapter.base;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.quaviren.dldp.R;
import com.quaviren.dldp.binner.AbsStaticPagerAdapter;
import com.quaviren.dldp.entity.ContentImageAdNavListVo;
import com.quaviren.dldp.utils.SizeUtil;
import com.squareup.picasso.Picasso;

import java.util.List;

public class ImageNormalAdapter extends AbsStaticPagerAdapter {

    private static final String TAG = "ImageNormalAdapter";
    private Activity activity;
    private int borderRadius;

    private List<ContentImageAdNavListVo> nav_list = null;

    public ImageNormalAdapter(Activity activity, List<ContentImageAdNavListVo> nav_list, int radius){
        this.nav_list = nav_list;
        this.activity = activity;
        this.borderRadius = radius;
    }

    @Override
    public View getView(ViewGroup container, int position) {
        // A fresh view is built on every call and none are recycled.
        ImageView imageView = new ImageView(container.getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));



        Log.e(TAG, "getImage: "+nav_list.get(position).getImage() );
        // A null URL and an empty URL both fall back to the bundled default image, loaded through
        // Picasso.
        if (nav_list!=null&&nav_list.size()>0 && nav_list.get(position).getImage()!=null&&!nav_list.get(position).getImage().isEmpty()){
            SizeUtil.picassoLoadImg(imageView,nav_list.get(position).getImage(), borderRadius);
        }else{
            Picasso.get().load(R.drawable.empty_default).into(imageView);
        }
        return imageView;
    }

    @Override
    public int getCount() {
        // A null list throws here.
        return nav_list.size();
    }
}
