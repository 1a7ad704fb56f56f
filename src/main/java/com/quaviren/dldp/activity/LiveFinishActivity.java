/*
 * Shows a finished live stream: the shared header, view and like counts, and a list of replay
 * recordings that open in the video player on tap. live_id comes from the intent, and the detail
 * request from LiveDetailBaseActivity supplies everything else. onLiveDetail keeps the anchor,
 * subscription and cover in fields for the click handler and the row binder. It also copies the
 * stream's details into static fields of LiveController, so they stay set after this screen
 * closes.
 */
package com.quaviren.dldp.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.quaviren.dldp.R;
import com.quaviren.dldp.controller.LiveController;
import com.quaviren.dldp.utils.CircularImage;

import java.util.ArrayList;
import java.util.List;

/**
 * 直播已结束：直播间信息（get_live_detail），有回放（record_replay）时列出，点击看回放
 */
public class LiveFinishActivity extends LiveDetailBaseActivity implements View.OnClickListener {

    private LinearLayout webview_title_leftLin;
    private ImageView iv_live_finish_cover;
    private TextView tv_live_finish_title;
    private CircularImage iv_live_finish_avatar;
    private TextView tv_live_finish_nickname;
    private TextView tv_live_finish_stat;
    private TextView tv_live_finish_empty;
    private TextView tv_live_finish_replay_title;
    private RecyclerView rv_live_finish_replay;

    /**
     * Defaults last only until the detail arrives. Replay rows are added only after these fields
     * are set, so a tap always sees the received values.
     */
    private String anchor_id = "";
    private String is_subscribe = "0";
    /**
     * Fallback picture for replay rows that have no cover_img of their own.
     */
    private String cover_img = "";
    private List<JsonObject> replayList = new ArrayList<>();
    private BaseQuickAdapter<JsonObject, BaseViewHolder> replayAdapter;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_live_finish;
    }

    @Override
    protected void initGui() {
        webview_title_leftLin = (LinearLayout) findViewById(R.id.webview_title_leftLin);
        iv_live_finish_cover = (ImageView) findViewById(R.id.iv_live_finish_cover);
        tv_live_finish_title = (TextView) findViewById(R.id.tv_live_finish_title);
        iv_live_finish_avatar = (CircularImage) findViewById(R.id.iv_live_finish_avatar);
        tv_live_finish_nickname = (TextView) findViewById(R.id.tv_live_finish_nickname);
        tv_live_finish_stat = (TextView) findViewById(R.id.tv_live_finish_stat);
        tv_live_finish_empty = (TextView) findViewById(R.id.tv_live_finish_empty);
        tv_live_finish_replay_title = (TextView) findViewById(R.id.tv_live_finish_replay_title);
        rv_live_finish_replay = (RecyclerView) findViewById(R.id.rv_live_finish_replay);
        live_id = getIntent().getStringExtra("live_id");
        if (live_id == null) {
            live_id = "";
        }

        // Uses the same row layout as the earnings list, with the picture view turned on in
        // convert.
        replayAdapter = new BaseQuickAdapter<JsonObject, BaseViewHolder>(R.layout.item_live_row, replayList) {
            @Override
            protected void convert(BaseViewHolder holder, JsonObject item) {
                // getItemPosition gives the item's 0-based index and the title adds 1. For
                // example, the third row with no title shows 回放3.
                int position = getItemPosition(item);
                String title = str(item, "title");
                holder.setText(R.id.tv_row_title, title.equals("") ? "回放" + (position + 1) : title);
                holder.setText(R.id.tv_row_sub, str(item, "start_time"));
                holder.setText(R.id.tv_row_right, "看回放");
                // setGone with false makes the picture view visible in this row.
                holder.setGone(R.id.iv_row_pic, false);
                // A row without its own cover_img uses the stream's cover.
                String pic = str(item, "cover_img").equals("") ? cover_img : str(item, "cover_img");
                Glide.with(activity).load(pic).placeholder(R.drawable.empty_default).error(R.drawable.empty_default).into((ImageView) holder.getView(R.id.iv_row_pic));
            }
        };
        rv_live_finish_replay.setLayoutManager(new LinearLayoutManager(activity));
        rv_live_finish_replay.setAdapter(replayAdapter);
    }

    @Override
    protected void initData() {
        getLiveDetail();
    }

    @Override
    protected void initAction() {
        webview_title_leftLin.setOnClickListener(this);
        replayAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // position indexes replayList directly. This matches the rows because the adapter
                // was built on that same list.
                display.goLiveVideo(live_id, str(replayList.get(position), "filesrc"), anchor_id, is_subscribe);
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.webview_title_leftLin) {
            onBackPressed();
        }
    }

    /**
     * 主播头像、昵称记入 LiveController，回放页（LiveVideoActivity）从那里读
     */
    @Override
    protected void onLiveDetail(JsonObject info) {
        cover_img = str(info, "cover_img");
        anchor_id = str(info, "anchor_id");
        is_subscribe = str(info, "is_subscribe");
        // These statics keep the values from the last detail loaded by any instance, and each new
        // detail overwrites them.
        LiveController.liveid = live_id;
        LiveController.cover_img = cover_img;
        LiveController.anchor_icon = str(info, "avatar");
        LiveController.anchor_name = str(info, "nickname");
        LiveController.live_title = str(info, "title");
        LiveController.live_time = str(info, "start_time");
        LiveController.live_description = str(info, "description");

        fillHeader(info, iv_live_finish_cover, iv_live_finish_avatar, tv_live_finish_title, tv_live_finish_nickname);
        // Missing counts show as 0. For example, view_num 120 and no like_num gives 120观看 · 0点赞.
        tv_live_finish_stat.setText(num(str(info, "view_num")) + "观看 · " + num(str(info, "like_num")) + "点赞");

        // Cleared first so a later detail response replaces the replays instead of adding to them.
        replayList.clear();
        if (info.has("record_replay") && info.get("record_replay").isJsonArray()) {
            for (JsonElement replay : info.getAsJsonArray("record_replay")) {
                // Entries without a filesrc are left out, since a tap would have nothing to play.
                if (replay.isJsonObject() && !str(replay.getAsJsonObject(), "filesrc").equals("")) {
                    replayList.add(replay.getAsJsonObject());
                }
            }
        }
        replayAdapter.notifyDataSetChanged();
        // The empty text and the replay heading are opposites, so exactly one of them is visible.
        tv_live_finish_empty.setVisibility(replayList.isEmpty() ? View.VISIBLE : View.GONE);
        tv_live_finish_replay_title.setVisibility(replayList.isEmpty() ? View.GONE : View.VISIBLE);
    }

    private static String num(String value) {
        return value.equals("") ? "0" : value;
    }
}
