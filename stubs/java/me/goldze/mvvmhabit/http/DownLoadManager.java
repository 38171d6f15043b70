// Stands in for MVVMHabit's DownLoadManager (me.goldze.mvvmhabit.http), which no registry serves: it
// downloads a URL with OkHttp into the file its ProgressCallBack names, and reports start,
// progress, success or failure, and completion on the main thread.
package me.goldze.mvvmhabit.http;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

import me.goldze.mvvmhabit.http.download.ProgressCallBack;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class DownLoadManager {
    private static DownLoadManager instance;

    private final OkHttpClient client = new OkHttpClient();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static synchronized DownLoadManager getInstance() {
        if (instance == null) {
            instance = new DownLoadManager();
        }
        return instance;
    }

    /** The callback's onSuccess gets the (by then read and closed) response body. */
    @SuppressWarnings("unchecked")
    public <T> void load(String downUrl, final ProgressCallBack<T> callBack) {
        final Request request;
        try {
            request = new Request.Builder().url(downUrl).build();
        } catch (IllegalArgumentException e) {
            // In this stub, a URL that OkHttp rejects goes to onError at once, on the calling
            // thread. Neither onStart nor onCompleted is called for it.
            callBack.onError(e);
            return;
        }
        callBack.onStart();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                fail(callBack, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                final ResponseBody body = response.body();
                try {
                    if (!response.isSuccessful() || body == null) {
                        response.close();
                        throw new IOException("HTTP " + response.code());
                    }
                    callBack.saveFile(body, new ProgressCallBack.ProgressListener() {
                        @Override
                        public void onProgress(final long written, final long total) {
                            mainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    callBack.progress(written, total);
                                }
                            });
                        }
                    });
                } catch (final IOException e) {
                    fail(callBack, e);
                    return;
                }
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        callBack.onSuccess((T) body);
                        callBack.onCompleted();
                    }
                });
            }
        });
    }

    private void fail(final ProgressCallBack<?> callBack, final Throwable e) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callBack.onError(e);
                // onCompleted follows onError here as it follows onSuccess, so every download that
                // passes the URL check ends with exactly one onCompleted on the main thread.
                callBack.onCompleted();
            }
        });
    }
}
