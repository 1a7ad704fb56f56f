/*
 * A WebView that lays a numeric progress bar across its top edge and drives it from page load
 * progress. The bar is an absolutely positioned child, and onScrollChanged moves it to the new
 * scroll offset so it stays at the visible top. The chrome client hides the bar at 100 and shows
 * and updates it below that. The WebViewClient subclass only passes each callback on to the
 * superclass.
 */
package com.quaviren.dldp.utils.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.ViewDebug;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AbsoluteLayout;

import com.daimajia.numberprogressbar.NumberProgressBar;

public class NumberWebView extends WebView {

	private NumberProgressBar progressbar;

	public NumberWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// 新建一个可以添加在mwebView上的进度条
		progressbar = new NumberProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
		// 进度条占满宽度，放在左上角
		progressbar.setLayoutParams(new AbsoluteLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 0, 0));
		// 把进度条加到Webview中
		addView(progressbar);
		setWebViewClient(new WebClientc());
		setWebChromeClient(new WebChromeClient());
	}

	@Override
	protected void onScrollChanged(int newX, int newY, int oldX, int oldY) {
		// The cast works because WebView extends AbsoluteLayout, whose LayoutParams carry the x
		// and y position.
		LayoutParams lp = (LayoutParams) progressbar.getLayoutParams();
		lp.x = newX;
		lp.y = newY;
		progressbar.setLayoutParams(lp);
		super.onScrollChanged(newX, newY, oldX, oldY);
	}

	public class WebClientc extends WebViewClient {
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {

			return super.shouldOverrideUrlLoading(view, url);
		}

		@Override
		public void onPageFinished(WebView view, String url) {

			super.onPageFinished(view, url);
		}

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {

			super.onPageStarted(view, url, favicon);
		}

		@Override
		public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {

			super.onReceivedError(view, errorCode, description, failingUrl);
		}
	}

	// 用进度条显示网页加载进度
	public class WebChromeClient extends android.webkit.WebChromeClient {

		/**
		 * 显示定制的进度条
		 */
		@Override
		public void onProgressChanged(WebView view, int newProgress) {
			// The bar is hidden at 100. Any later lower value, as when a new page starts loading,
			// shows it again.
			if (newProgress == 100) {
				progressbar.setVisibility(GONE);
			} else {
				if (progressbar.getVisibility() == GONE)
					progressbar.setVisibility(VISIBLE);
				progressbar.setProgress(newProgress);
			}
			super.onProgressChanged(view, newProgress);
		}
	}

	@Override
	@ViewDebug.ExportedProperty(category = "webview")
	public String getTitle() {
		return super.getTitle();
	}
}
