/*
 * Bound service that polls a callback URL every ten seconds once MyMethod is called. Each tick
 * posts the standard request parameters from APPRestClient to MyCookieStore.callBackUrl. Ticks are
 * skipped while that URL is null or empty, and polling stops in onDestroy.
 */
package com.quaviren.dldp.utils.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.quaviren.dldp.constants.MyCookieStore;

public class LoadUrlService extends Service {

	private Handler handler = new Handler();
	// 每10秒请求一次回调地址
	private Runnable task = new Runnable() {
		public void run() {
			// The task reschedules itself before the request, so polling continues even when the
			// URL is empty and a tick is skipped.
			handler.postDelayed(this, 10000);
			if(MyCookieStore.callBackUrl!=null&&!MyCookieStore.callBackUrl.equals("")){
			    loadUrl(MyCookieStore.callBackUrl);
			}
		}
	};

	/**
	 * This starts the polling loop, with the first tick running as soon as the handler processes
	 * it. Binding alone does not start polling.
	 */
	public void MyMethod() {
		handler.post(task);
	}

	/**
	 * Gives bound clients direct access to this service instance so they can call MyMethod.
	 */
	public class MyBinder extends Binder {
		public LoadUrlService getService() {
			return LoadUrlService.this; // 返回当前的Service
		}
	}

	private MyBinder myBinder = new MyBinder();

	public IBinder onBind(Intent intent) {

		return myBinder;
	}

	@Override
	public void onDestroy() {
		// This removes pending posts of the task, so no tick reschedules itself after the service
		// is destroyed.
		handler.removeCallbacks(task);
		super.onDestroy();
	}

	/**
	 * Sends one POST asynchronously through the shared HttpUtils, and the callback receives the
	 * response as a String.
	 */
	public void loadUrl(String url) {
		APPRestClient restClient = new APPRestClient();
		HttpUtils httpclient = restClient.getHttpClient();
		HttpRequest.HttpMethod method = HttpRequest.HttpMethod.POST;
		httpclient.send(method, url,
				APPRestClient.getRequestParams(),
				new RequestCallBack<String>() {
					@Override
					public void onSuccess(ResponseInfo<String> responseInfo) {
                        responseInfo.result.equals("1");
					}

					@Override
					public void onStart() {
						super.onStart();
					}

					@Override
					public void onLoading(long total, long current,
							boolean isUploading) {
						super.onLoading(total, current, isUploading);
					}

					@Override
					public void onFailure(HttpException error, String msg) {

					}
				});
	}
}
