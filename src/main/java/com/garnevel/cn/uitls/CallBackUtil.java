/*
 * Carries a request's outcome from the network thread to the main thread. OkhttpUtil calls
 * onSuccess or onError on the network thread. onSuccess parses the body there through
 * onParseResponse, then posts onResponse to the main thread. A parse IOException is routed to
 * onError, which posts onFailure instead. CallBackFile supplies the parsing by streaming the body
 * to a file while posting progress.
 */
package com.garnevel.cn.uitls;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Callback of an OkhttpUtil request; every method is called on the main thread.
 */
public abstract class CallBackUtil<T> {
    /**
     * Each callback holds its own handler on the main looper; every user-facing method is posted
     * through it.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public abstract void onFailure(Call call, Exception e);

    public abstract void onResponse(T response);

    /**
     * progress in percent (0 to 100) of total bytes; not called when the length is unknown.
     */
    public void onProgress(float progress, long total) {

    }

    /**
     * Reads the response on the calling (network) thread.
     */
    abstract T onParseResponse(Call call, Response response) throws IOException;

    /**
     * Package-private so only code in this package, such as OkhttpUtil, can report outcomes.
     */
    void onError(final Call call, final Exception e) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                onFailure(call, e);
            }
        });
    }

    void onSuccess(Call call, Response response) {
        try {
            // The body is read completely here, before the caller closes the response.
            final T result = onParseResponse(call, response);
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    onResponse(result);
                }
            });
        } catch (IOException e) {
            // A failed parse never reaches onResponse; the caller sees only onFailure.
            onError(call, e);
        }
    }

    void postProgress(final float progress, final long total) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                onProgress(progress, total);
            }
        });
    }

    /**
     * Writes the response body into dir/name.
     */
    public abstract static class CallBackFile extends CallBackUtil<File> {
        private final String dir;
        private final String name;

        public CallBackFile(String dir, String name) {
            this.dir = dir;
            this.name = name;
        }

        @Override
        File onParseResponse(Call call, Response response) throws IOException {
            // If the folder cannot be created, the FileOutputStream below throws, and onSuccess
            // reports that through onError.
            File folder = new File(dir);
            if (!folder.exists()) {
                folder.mkdirs();
            }
            File file = new File(folder, name);
            // contentLength is -1 when the server sends no length, and then no progress is posted.
            long total = response.body().contentLength();
            long sum = 0;
            byte[] buf = new byte[8192];
            try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                int len;
                while ((len = in.read(buf)) != -1) {
                    out.write(buf, 0, len);
                    sum += len;
                    if (total > 0) {
                        // One post per read; for example, with a total of 20000 bytes, the first
                        // 8192-byte read posts 8192 * 100 / 20000 = 40.96.
                        postProgress(sum * 100f / total, total);
                    }
                }
            }
            // Both streams are closed before the file is returned, so onResponse gets a complete
            // file.
            return file;
        }
    }
}
