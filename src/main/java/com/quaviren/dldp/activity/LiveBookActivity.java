/*
 * Shows a scheduled live stream and lets the user book a reminder. The live_id extra is read in
 * initGui. The detail request from LiveDetailBaseActivity fills the header, start time,
 * description, booking count and booked flag. After that, the button either reports an existing
 * booking or calls bookLive. A successful booking updates the local count and flag without
 * reloading the detail.
 */
package com.quaviren.dldp.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.quaviren.dldp.R;
import com.quaviren.dldp.constants.Constant;
import com.quaviren.dldp.controller.IServiece;
import com.quaviren.dldp.utils.CircularImage;
import com.quaviren.dldp.utils.ToastTools;

/**
 * 直播预告：直播间信息（get_live_detail）和"预约提醒"（book_live）
 */
public class LiveBookActivity extends LiveDetailBaseActivity implements View.OnClickListener {

    private LinearLayout webview_title_leftLin;
    private ImageView iv_live_book_cover;
    private TextView tv_live_book_title;
    private CircularImage iv_live_book_avatar;
    private TextView tv_live_book_nickname;
    private TextView tv_live_book_time;
    private TextView tv_live_book_count;
    private TextView tv_live_book_desc;
    private Button btn_live_book;

    /**
     * Booking count and whether this user has booked. They start at 0 and false until the detail
     * arrives, and showBookState always displays the two together.
     */
    private int advance_total = 0;
    private boolean is_advance = false;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_live_book;
    }

    @Override
    protected void initGui() {
        webview_title_leftLin = (LinearLayout) findViewById(R.id.webview_title_leftLin);
        iv_live_book_cover = (ImageView) findViewById(R.id.iv_live_book_cover);
        tv_live_book_title = (TextView) findViewById(R.id.tv_live_book_title);
        iv_live_book_avatar = (CircularImage) findViewById(R.id.iv_live_book_avatar);
        tv_live_book_nickname = (TextView) findViewById(R.id.tv_live_book_nickname);
        tv_live_book_time = (TextView) findViewById(R.id.tv_live_book_time);
        tv_live_book_count = (TextView) findViewById(R.id.tv_live_book_count);
        tv_live_book_desc = (TextView) findViewById(R.id.tv_live_book_desc);
        btn_live_book = (Button) findViewById(R.id.btn_live_book);
        btn_live_book.setBackgroundColor(Constant.getMaincolor());
        // A missing extra becomes an empty string, so the id sent with the detail and booking
        // requests is never null.
        live_id = getIntent().getStringExtra("live_id");
        if (live_id == null) {
            live_id = "";
        }
    }

    @Override
    protected void initData() {
        getLiveDetail();
    }

    @Override
    protected void initAction() {
        webview_title_leftLin.setOnClickListener(this);
        btn_live_book.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.webview_title_leftLin) {
            onBackPressed();
        } else if (id == R.id.btn_live_book) {
            // is_advance is false until the detail arrives, so a tap before then sends a booking
            // request.
            if (is_advance) {
                ToastTools.showShort("已预约，开播时会提醒您");
            } else {
                bookLive();
            }
        }
    }

    @Override
    protected void onLiveDetail(JsonObject info) {
        fillHeader(info, iv_live_book_cover, iv_live_book_avatar, tv_live_book_title, tv_live_book_nickname);
        // The label appears only when start_time is non-empty. str() turns a missing or null key
        // into "".
        tv_live_book_time.setText(str(info, "start_time").equals("") ? "" : "开播时间：" + str(info, "start_time"));
        tv_live_book_desc.setText(str(info, "description"));
        // A missing, null or non-integer advance_total, for example "" or "12.0", falls back to 0.
        try {
            advance_total = Integer.parseInt(str(info, "advance_total"));
        } catch (NumberFormatException e) {
            advance_total = 0;
        }
        // Only the exact string "1" counts as booked. Values such as "true" or "2" do not.
        is_advance = "1".equals(str(info, "is_advance"));
        showBookState();
    }

    //预约提醒
    private void bookLive() {
        showProgressDialog();
        controller.bookLive(live_id, new IServiece.IString() {
            @Override
            public void success(String msg) {
                hideProgressDialog();
                // An empty success message is replaced with a default text.
                ToastTools.showShort(msg.equals("") ? "预约成功" : msg);
                is_advance = true;
                // Counts locally, for example 12 becomes 13. After a success, is_advance stops
                // onClick from sending another booking.
                advance_total++;
                showBookState();
            }

            @Override
            public void faied(String msg) {
                hideProgressDialog();
                ToastTools.showShort(msg);
            }
        });
    }

    private void showBookState() {
        // For example, 13 shows as 13人已预约.
        tv_live_book_count.setText(advance_total + "人已预约");
        btn_live_book.setText(is_advance ? "已预约" : "预约提醒");
    }
}
