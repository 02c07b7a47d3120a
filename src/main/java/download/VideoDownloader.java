/*
 * download posts onStart, builds the request and runs it asynchronously on a shared OkHttpClient;
 * the response body is streamed into a file under the public Movies directory chosen by
 * targetFile. Every callback is posted through one main-thread Handler, so they arrive in order on
 * the UI thread: onCode with each new whole percent, onError with the file's absolute path once
 * the copy succeeds, and onFinish, through failed, for a malformed URL, a network failure, an
 * unsuccessful response or an I/O error.
 */
package download;

import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import api.ApiInterceptors;
import app.callback.ResultCallback;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads a video over HTTP into the shared Movies folder, where the gallery finds it. Progress
 * goes to the ResultCallback on the main thread (see ResultCallback for the meaning of each call).
 */
public class VideoDownloader {

    /**
     * One client, with its interceptor, is shared by all instances and calls.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder().addInterceptor(ApiInterceptors.INTERCEPTOR).build();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public void download(String url, final ResultCallback callback) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onStart();
            }
        });
        final File file = targetFile(url);
        Request request;
        try {
            // Request.Builder.url throws IllegalArgumentException on a URL it cannot parse;
            // onStart has already been posted, so the caller sees onStart then onFinish.
            request = new Request.Builder().url(url).build();
        } catch (IllegalArgumentException e) {
            failed(callback);
            return;
        }
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
                failed(callback);
            }

            @Override
            public void onResponse(Call call, Response response) {
                ResponseBody body = response.body();
                // isSuccessful covers only codes 200 to 299; other responses are closed and
                // reported as failure without touching the file.
                if (!response.isSuccessful() || body == null) {
                    response.close();
                    failed(callback);
                    return;
                }
                InputStream in = null;
                OutputStream out = null;
                try {
                    File dir = file.getParentFile();
                    if (dir != null && !dir.exists()) {
                        dir.mkdirs();
                    }
                    // contentLength is -1 when the server sends no length, and then no progress is
                    // posted at all.
                    long total = body.contentLength();
                    in = body.byteStream();
                    // FileOutputStream replaces an existing file of the same name.
                    out = new FileOutputStream(file);
                    byte[] buffer = new byte[8 * 1024];
                    long done = 0;
                    int lastPercent = -1;
                    int len;
                    while ((len = in.read(buffer)) != -1) {
                        out.write(buffer, 0, len);
                        done += len;
                        if (total > 0) {
                            // Example: with total 200000 bytes, after one 8192-byte read 819200 /
                            // 200000 gives 4; lastPercent makes each value post only once.
                            final int percent = (int) (done * 100 / total);
                            if (percent != lastPercent) {
                                lastPercent = percent;
                                mainHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        callback.onCode(percent);
                                    }
                                });
                            }
                        }
                    }
                    out.flush();
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onError(file.getAbsolutePath());
                        }
                    });
                } catch (IOException e) {
                    e.printStackTrace();
                    // A partly written file is deleted before failure is reported.
                    file.delete();
                    failed(callback);
                } finally {
                    closeQuietly(in);
                    closeQuietly(out);
                    // Closing the response releases its connection whichever way the copy ended.
                    response.close();
                }
            }
        });
    }

    private void failed(final ResultCallback callback) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onFinish();
            }
        });
    }

    /**
     * Movies/&lt;last path segment of the url&gt;, or a time-stamped .mp4 name when the url has none.
     */
    private static File targetFile(String url) {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES);
        String name = url == null ? "" : url;
        int query = name.indexOf('?');
        if (query >= 0) {
            name = name.substring(0, query);
        }
        // The query string is cut first, so .../v/a.mp4?t=1 gives a.mp4.
        name = name.substring(name.lastIndexOf('/') + 1);
        if (name.isEmpty()) {
            // A URL with no last segment, such as one ending in '/', or a null URL gets a name
            // from the current time in milliseconds.
            name = System.currentTimeMillis() + ".mp4";
        }
        return new File(dir, name);
    }

    private static void closeQuietly(java.io.Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (IOException ignored) {
            }
        }
    }
}
