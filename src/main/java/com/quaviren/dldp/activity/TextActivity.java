/*
 * Shows a titled block of text taken from intent extras. When no text extra is given, it instead
 * fetches a notice by id and shows it in a WebView. Text containing both <p> and </p> is rendered
 * as HTML in the WebView, and any other text goes into a plain TextView. initGui binds the views
 * and creates the controller that the fetch path in initAction relies on. The back button just
 * finishes.
 */
package com.quaviren.dldp.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quaviren.dldp.R;
import com.quaviren.dldp.activity.base.BABaseActivity;
import com.quaviren.dldp.controller.GiftController;
import com.quaviren.dldp.controller.IServiece;
import com.quaviren.dldp.entity.OpenVipNotice;
import com.quaviren.dldp.utils.StringTools;

public class TextActivity extends BABaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_text)
    TextView tvText;
    @BindView(R.id.wv_tv)
    WebView wv_tv;
    @BindView(R.id.empty)
    TextView empty;

    public static String TAG_TITLE = "TAG_TITLE";
    public static String TAG_TEXT = "TAG_TEXT";
    public static String TAG_ID = "TAG_ID";
    GiftController controller;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_text;
    }

    @Override
    protected void initAction() {
        String titleText = getIntent().getStringExtra(TAG_TITLE);
        String text = getIntent().getStringExtra(TAG_TEXT);
        String id = getIntent().getStringExtra(TAG_ID);
        if (titleText != null) {
            tvTitle.setText(titleText);
        }
        if (text != null) {
            wv_tv.setVisibility(View.GONE);
            // For example, "<p>Hi</p>" goes to the WebView, while "Hi" or a string with only an
            // opening <p> is shown as plain text.
            if (text.contains("<p>") && text.contains("</p>")) {
                wv_tv.setVisibility(View.VISIBLE);
                wv_tv.loadDataWithBaseURL(null, StringTools.getNewContent(text), "text/html", "UTF-8", null);
            } else {
                wv_tv.setVisibility(View.GONE);
                tvText.setText(text);
            }
        } else {
            wv_tv.setVisibility(View.VISIBLE);
            // With no text extra, the id extra is used instead, and a null id is passed on
            // unchanged.
            getWebContent(id);
        }
    }

    /**
     * 获取内容
     * @param vip_order_id
     */
    private void getWebContent(String vip_order_id){
        // Requires controller to have been created in initGui already.
        controller.getVipNotice(vip_order_id, new IServiece.IVipNotice() {
            @Override
            public void onSuccess(OpenVipNotice notice) {
                if (notice.getContent() != null) {
                    empty.setVisibility(View.GONE);
                    // Backslashes are stripped from the content before StringTools.getNewContent
                    // prepares it, and the HTML is loaded with no base URL.
                    wv_tv.loadDataWithBaseURL(null, StringTools.getNewContent(notice.getContent().replace("\\","")), "text/html", "UTF-8", null);
                } else {
                    // A null content shows the empty label instead of any HTML.
                    empty.setVisibility(View.VISIBLE);
                }
            }

            // A failure leaves the WebView blank and the empty label unchanged.
            @Override
            public void onFailure(String msg) {

            }
        });
    }

    @Override
    protected void initGui() {
        ButterKnife.bind(this);
        controller = new GiftController();
        //支持javascript
        wv_tv.getSettings().setJavaScriptEnabled(true);
    }
    @Override
    protected void initData() {

    }

    @OnClick(R.id.btn_back)
    public void onViewClicked() {
        finish();
    }
}
