/*
 * Downloads a URL to a file asynchronously on OkHttp's own threads, handing every outcome to a
 * CallBackUtil.CallBackFile, which moves it to the main thread.
 */
package com.garnevel.cn.uitls;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class OkhttpUtil {
    /**
     * One client is shared by every download, so they share its connection pool and dispatcher.
     */
    private static final OkHttpClient client = new OkHttpClient();

    /**
     * Downloads url asynchronously into the callback's file; a failure or an HTTP error reaches
     * onFailure.
     */
    public static void okHttpDownloadFile(String url, final CallBackUtil.CallBackFile callBack) {
        Request request;
        try {
            // Builder.url throws IllegalArgumentException for a malformed or non-HTTP URL; that is
            // reported with a null call and never enqueued.
            request = new Request.Builder().url(url).build();
        } catch (IllegalArgumentException e) {
            callBack.onError(null, e);
            return;
        }
        // Both callback methods below run on an OkHttp worker thread, not the main thread.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callBack.onError(call, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (response.isSuccessful()) {
                        callBack.onSuccess(call, response);
                    } else {
                        // A non-2xx reply becomes an IOException such as "HTTP 404 Not Found", so
                        // the body is never written to the file.
                        callBack.onError(call, new IOException("HTTP " + response.code() + " " + response.message()));
                    }
                } finally {
                    // Closed only after onSuccess returns, because the file is written
                    // synchronously inside it.
                    response.close();
                }
            }
        });
    }
}
