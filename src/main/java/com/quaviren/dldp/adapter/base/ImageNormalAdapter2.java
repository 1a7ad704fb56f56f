/*
 * Pager adapter for a banner, loaded through Glide. Each page is a new center-cropped ImageView
 * filling the width, and it shows the default drawable while loading and again if loading fails.
 * The radius given to the constructor only decides whether rounding is applied.
 */
package com.quaviren.dldp.adapter.base;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.quaviren.dldp.R;
import com.quaviren.dldp.binner.AbsStaticPagerAdapter;
import com.quaviren.dldp.entity.ContentImageAdNavListVo;
import com.quaviren.dldp.utils.glide.GlideRoundTransform;

import java.util.List;

public class ImageNormalAdapter2 extends AbsStaticPagerAdapter {
    private Activity activity;
    private int borderRadius;

    private List<ContentImageAdNavListVo> nav_list = null;

    public ImageNormalAdapter2(Activity activity, List<ContentImageAdNavListVo> nav_list, int radius){
        this.nav_list = nav_list;
        this.activity = activity;
        this.borderRadius = radius;
    }

    @Override
    public View getView(ViewGroup container, int position) {
        ImageView imageView = new ImageView(container.getContext());
        // Center crop fills the view and trims whichever side overflows instead of leaving empty
        // bands.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Any positive radius applies GlideRoundTransform with the value 8. A zero or negative
        // radius loads the image without rounding.
        if (borderRadius > 0) {
            Glide.with(activity)
                    .load(nav_list.get(position).getImage())
                    .placeholder(R.drawable.empty_default)
                    .error(R.drawable.empty_default)
                    .transform(new GlideRoundTransform(activity, 8))
                    .into(imageView);
        } else {
            Glide.with(activity)
                    .load(nav_list.get(position).getImage())
                    .placeholder(R.drawable.empty_default)
                    .error(R.drawable.empty_default)
                    .into(imageView);
        }

        return imageView;
    }


    @Override
    public int getCount() {
        // The page count equals the list size, so the list must not be null.
        return nav_list.size();
    }
}
