/*
 * A minimal GET client. getBuilder stores a URL and tag, build returns the same object, and
 * execute enqueues the request on a shared OkHttpClient. The body is parsed on OkHttp's thread
 * into the callback's type argument, and only the result or the error is posted to the main
 * thread. Every outcome is reported with id 0.
 */
package com.welsalia.common.net;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * GET requests of the old screens: getBuilder(url, tag).build().execute(callback). The URL's host
 * follows the host setting (Url.host); a failed request, an HTTP error or an unreadable answer
 * reaches onError.
 */
public class HttpBuiler {
    /**
     * One client for all requests, so connections and threads are shared.
     */
    private static final OkHttpClient client = new OkHttpClient();
    /**
     * Used to move each callback onto the main thread.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final String url;
    private final String tag;

    private HttpBuiler(String url, String tag) {
        this.url = url;
        this.tag = tag;
    }

    public static HttpBuiler getBuilder(String url, String tag) {
        return new HttpBuiler(url, tag);
    }

    public HttpBuiler build() {
        return this;
    }

    public <T> void execute(GenericsCallback<T> callback) {
        Call call;
        try {
            // Request.Builder.url throws IllegalArgumentException for a malformed URL. That error
            // is reported through onError with a null call, and nothing is enqueued.
            call = client.newCall(new Request.Builder().url(Url.host(url)).tag(tag).build());
        } catch (IllegalArgumentException e) {
            mainHandler.post(() -> callback.onError(null, e, 0));
            return;
        }
        call.enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                mainHandler.post(() -> callback.onError(call, e, 0));
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                // try-with-resources closes the body on every path, including errors.
                try (ResponseBody body = response.body()) {
                    // A non-2xx status, or a missing body, becomes an IOException such as "HTTP
                    // 404" and goes to onError.
                    if (!response.isSuccessful() || body == null) {
                        throw new IOException("HTTP " + response.code());
                    }
                    // Parsing happens on OkHttp's background thread; a Gson or cast failure is
                    // caught below and reported as an error.
                    T result = callback.parse(body.string());
                    mainHandler.post(() -> callback.onResponse(result, 0));
                } catch (Exception e) {
                    mainHandler.post(() -> callback.onError(call, e, 0));
                }
            }
        });
    }
}
