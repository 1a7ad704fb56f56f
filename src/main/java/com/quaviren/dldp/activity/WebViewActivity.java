/*
 * Shows a web page or an agreement's HTML inside a WebView under the app's own title bar. initData
 * reads the extras, sets up the clients and then loads the content. After each page finishes,
 * removePageParts hides the page's header and footer elements, as the two flags ask. The back key
 * first steps back through the WebView's history, and the WebView is destroyed together with the
 * activity.
 */
package com.quaviren.dldp.activity;

import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quaviren.dldp.R;
import com.quaviren.dldp.activity.base.BABaseActivity;
import com.quaviren.dldp.utils.StringTools;
import com.quaviren.dldp.webview.MyWebViewClient;

/**
 * 网页：extras URL、TITLE；NEED_REMOVE_TITLE / NEED_REMOVE_TAIL 隐藏网页自带的页头 / 页尾；
 * AGREE 为 "1" 时是协议页，URL 里可能是网址，也可能是协议正文（HTML）。
 */
public class WebViewActivity extends BABaseActivity implements View.OnClickListener {

    private LinearLayout webview_title_leftLin;
    private TextView webview_title_text;
    private WebView webview;

    /**
     * These two flags are set in initData and read in removePageParts each time a page finishes
     * loading.
     */
    private boolean needRemoveTitle;
    private boolean needRemoveTail;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_web_view;
    }

    @Override
    protected void initGui() {
        webview_title_leftLin = (LinearLayout) findViewById(R.id.webview_title_leftLin);
        webview_title_text = (TextView) findViewById(R.id.webview_title_text);
        webview = (WebView) findViewById(R.id.webview);

        WebSettings settings = webview.getSettings();
        // JavaScript must stay on, because removePageParts hides page parts through
        // evaluateJavascript.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
    }

    @Override
    protected void initData() {
        String url = getIntent().getStringExtra("URL");
        String title = getIntent().getStringExtra("TITLE");
        // 调用方可能传入 null 的 Boolean，按 false 处理
        needRemoveTitle = getIntent().getBooleanExtra("NEED_REMOVE_TITLE", false);
        needRemoveTail = getIntent().getBooleanExtra("NEED_REMOVE_TAIL", false);
        // Only the exact string "1" marks an agreement page, so a missing extra or any other value
        // loads the content as a plain URL.
        boolean agree = "1".equals(getIntent().getStringExtra("AGREE"));

        webview_title_text.setText(title == null ? "" : title);
        // When no title is passed, or it is empty, the bar starts blank and is filled with the
        // page's own title once the WebView reports it.
        final boolean usePageTitle = TextUtils.isEmpty(title);

        // The client calls removePageParts after every finished load, including pages reached by
        // following a link.
        webview.setWebViewClient(new MyWebViewClient(this, webview, display) {
            @Override
            public void onPageFinished(WebView view, String loadedUrl) {
                super.onPageFinished(view, loadedUrl);
                removePageParts(view);
            }
        });
        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String pageTitle) {
                super.onReceivedTitle(view, pageTitle);
                if (usePageTitle && pageTitle != null) {
                    webview_title_text.setText(pageTitle);
                }
            }
        });

        // An empty or missing URL leaves the WebView blank, but both clients are already attached.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (agree && !url.startsWith("http")) {
            webview.loadDataWithBaseURL(null, StringTools.getNewContent(url), "text/html", "UTF-8", null);
        } else {
            webview.loadUrl(url);
        }
    }

    @Override
    protected void initAction() {
        webview_title_leftLin.setOnClickListener(this);
    }

    /**
     * 隐藏网页自己的页头、页尾（已有本地标题栏）
     */
    private void removePageParts(WebView view) {
        // The script holds only the parts the flags ask for. With both flags false it stays empty,
        // and no script runs.
        StringBuilder js = new StringBuilder();
        if (needRemoveTitle) {
            js.append("var hs=document.getElementsByTagName('header');for(var i=0;i<hs.length;i++){hs[i].style.display='none';}");
        }
        if (needRemoveTail) {
            js.append("var fs=document.getElementsByTagName('footer');for(var j=0;j<fs.length;j++){fs[j].style.display='none';}");
        }
        if (js.length() > 0) {
            // Wrapping the code in a function keeps its var declarations inside the function
            // rather than in the page's global scope.
            view.evaluateJavascript("(function(){" + js + "})();", null);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.webview_title_leftLin) {
            onBackPressed();
        }
    }

    @Override
    public void onBackPressed() {
        // Back goes through the WebView's history first; the activity closes only when there is no
        // earlier page.
        if (webview.canGoBack()) {
            webview.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed before the base class tears down the activity.
        webview.destroy();
        super.onDestroy();
    }
}
