/*
 * Base for live-stream detail screens. Subclasses set live_id and call getLiveDetail. That method
 * shows the progress dialog, fetches the detail through LiveController and passes the JSON to
 * onLiveDetail unless the activity is finishing. fillHeader and str give subclasses a shared way
 * to fill the cover, avatar, title and nickname, with missing keys read as empty text.
 */
package com.quaviren.dldp.activity;

import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.quaviren.dldp.R;
import com.quaviren.dldp.activity.base.BABaseActivity;
import com.quaviren.dldp.controller.IServiece;
import com.quaviren.dldp.controller.LiveController;
import com.quaviren.dldp.utils.ToastTools;

/**
 * 直播预告（LiveBookActivity）与直播已结束（LiveFinishActivity）共用：直播间详情请求和头部（封面、主播头像、标题、昵称）
 */
public abstract class LiveDetailBaseActivity extends BABaseActivity {

    /**
     * Protected so that subclasses send their own requests, such as booking, through this same
     * controller instance.
     */
    protected LiveController controller = new LiveController();
    protected String live_id = "";

    /** 直播间详情到达（页面未关闭时） */
    protected abstract void onLiveDetail(JsonObject info);

    /**
     * 直播间详情：live_id
     */
    protected void getLiveDetail() {
        showProgressDialog();
        controller.getLiveDetail(live_id, new IServiece.IJson() {
            @Override
            public void success(JsonObject info) {
                // The dialog is hidden even when a finishing activity drops the result.
                hideProgressDialog();
                if (!isFinishing()) {
                    onLiveDetail(info);
                }
            }

            @Override
            public void faied(String msg) {
                hideProgressDialog();
                ToastTools.showShort(msg);
            }
        });
    }

    protected void fillHeader(JsonObject info, ImageView cover, ImageView avatar, TextView title, TextView nickname) {
        // Both images use the same placeholder and error drawable, so a missing or failed URL
        // still leaves a picture in the view.
        Glide.with(activity).load(str(info, "cover_img")).placeholder(R.drawable.empty_default).error(R.drawable.empty_default).into(cover);
        Glide.with(activity).load(str(info, "avatar")).placeholder(R.drawable.empty_default).error(R.drawable.empty_default).into(avatar);
        title.setText(str(info, "title"));
        nickname.setText(str(info, "nickname"));
    }

    protected static String str(JsonObject object, String key) {
        JsonElement element = object.get(key);
        // A missing key or JSON null gives "". A primitive gives its text, for example 12 gives
        // "12". An object or array gives its JSON text.
        return element == null || element.isJsonNull() ? "" : element.isJsonPrimitive() ? element.getAsString() : element.toString();
    }
}
