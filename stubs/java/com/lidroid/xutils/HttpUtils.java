package com.lidroid.xutils;

import android.os.Handler;
import android.os.Looper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.util.EntityUtils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for xUtils 2's HttpUtils (com.lidroid.xutils; no registry serves it). It sends the
 * request for real through Apache HttpClient's DefaultHttpClient (which keeps the cookies), on a
 * worker thread, and calls the callback back on the main looper as xUtils does.
 */
public class HttpUtils {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    private static final int TIMEOUT_MS = 15 * 1000;

    private final DefaultHttpClient httpClient = new DefaultHttpClient();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public HttpUtils() {
        HttpConnectionParams.setConnectionTimeout(httpClient.getParams(), TIMEOUT_MS);
        HttpConnectionParams.setSoTimeout(httpClient.getParams(), TIMEOUT_MS);
    }

    public HttpClient getHttpClient() {
        return httpClient;
    }

    /** Only POST is sent, and xUtils caches no POST reply: nothing to keep. */
    public HttpUtils configCurrentHttpCacheExpiry(long currentExpiry) {
        return this;
    }

    public <T> void send(HttpRequest.HttpMethod method, String url, RequestParams params,
                         final RequestCallBack<T> callBack) {
        // The method argument is ignored: every request goes out as a POST, where xUtils sends the
        // method it is given.
        final HttpPost post = new HttpPost(url);
        mainHandler.post(callBack::onStart);
        // onLoading is never called, so callers get no upload or download progress, unlike xUtils.
        EXECUTOR.execute(() -> {
            try {
                if (params != null) {
                    post.setEntity(params.getEntity());
                }
                String body;
                // Requests through one instance run one at a time, because DefaultHttpClient's
                // default connection manager holds a single connection. xUtils runs several at
                // once.
                synchronized (httpClient) {
                    HttpResponse response = httpClient.execute(post);
                    body = EntityUtils.toString(response.getEntity(), "UTF-8");
                    int status = response.getStatusLine().getStatusCode();
                    if (status >= 300) {
                        HttpException error = new HttpException(status + " " + body);
                        mainHandler.post(() -> callBack.onFailure(error, error.getMessage()));
                        return;
                    }
                }
                @SuppressWarnings("unchecked")
                ResponseInfo<T> info = new ResponseInfo<>((T) body);
                mainHandler.post(() -> callBack.onSuccess(info));
            } catch (Exception e) {
                HttpException error = new HttpException(e.toString(), e);
                mainHandler.post(() -> callBack.onFailure(error, error.getMessage()));
            }
        });
    }
}
