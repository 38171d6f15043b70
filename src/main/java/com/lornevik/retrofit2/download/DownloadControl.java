/*
 * start() puts the control in STATUS_LOADING and spawns a thread. That thread builds a Retrofit
 * service for the info's base url, runs a streaming GET and copies the body into the target file.
 * Success sets STATUS_FINISHED. Any IOException or RuntimeException sets STATUS_ERROR, deletes the
 * partial file and calls onError. Either way the control then removes itself from DownloadManager
 * under its key, so the next add for that key creates a fresh control.
 */
package com.lornevik.retrofit2.download;

import com.lornevik.retrofit2.base.OnProgressListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * Runs one download on its own thread with Retrofit: streams the body into the file of its
 * DownloadInfo and reports progress to the listener (on that thread).
 */
public class DownloadControl {
    public static final int STATUS_WAITING = 0;
    public static final int STATUS_LOADING = 1;
    public static final int STATUS_FINISHED = 2;
    public static final int STATUS_ERROR = 3;
    public static final int WARM_RUNNING = 1;

    /**
     * Progress is reported at most once per 64 KiB written, not once per 8 KiB read.
     */
    private static final int PROGRESS_STEP = 64 * 1024;

    private final DownloadInfo info;
    private final String key;
    private final DownloadManager manager;
    private OnProgressListener listener;
    /**
     * volatile because start() reads it on the caller's thread while the download thread writes
     * it.
     */
    private volatile int status = STATUS_WAITING;

    interface DownloadService {
        @Streaming
        @GET
        Call<ResponseBody> download(@Url String url);
    }

    DownloadControl(DownloadInfo info, String key, DownloadManager manager) {
        this.info = info;
        this.key = key;
        this.manager = manager;
    }

    public void setLoadListener(OnProgressListener listener) {
        this.listener = listener;
    }

    public void start() {
        // Only a running download is refused; waiting, finished and failed controls start a new
        // thread.
        if (status == STATUS_LOADING) {
            if (listener != null) {
                listener.onWarm(WARM_RUNNING);
            }
            return;
        }
        setStatus(STATUS_LOADING);
        new Thread(new Runnable() {
            @Override
            public void run() {
                download();
            }
        }).start();
    }

    private void download() {
        // Stays -1 unless a response arrived with a failing status or no body, so network and file
        // errors report -1.
        int errorCode = -1;
        try {
            DownloadService service = new Retrofit.Builder()
                    .baseUrl(info.getBaseUrl().trim())
                    .build()
                    .create(DownloadService.class);
            Response<ResponseBody> response = service.download(info.getUrl().trim()).execute();
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                // The status is kept before throwing so the shared catch can still report it; a
                // 404 reports 404.
                errorCode = response.code();
                throw new IOException("HTTP " + response.code());
            }
            writeBody(body);
            setStatus(STATUS_FINISHED);
            manager.remove(key, this);
        } catch (IOException | RuntimeException e) {
            setStatus(STATUS_ERROR);
            manager.remove(key, this);
            // Deleting the partial file means a later attempt never finds a truncated file at the
            // same path.
            new File(info.getFilePath()).delete();
            if (listener != null) {
                listener.onError(errorCode);
            }
        }
    }

    private void writeBody(ResponseBody body) throws IOException {
        File dir = new File(info.getDirPath());
        // A folder that is missing and cannot be created ends the download through the error path.
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        // This is -1 when the length is unknown; the final report then uses the bytes written as
        // the total.
        long total = body.contentLength();
        long current = 0;
        long reported = 0;
        InputStream in = body.byteStream();
        OutputStream out = new FileOutputStream(info.getFilePath());
        try {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
                current += read;
                // For example, 200 KiB read in 8 KiB chunks is reported at 64, 128 and 192 KiB,
                // then once more at 200 KiB with isDown true.
                if (listener != null && current - reported >= PROGRESS_STEP) {
                    reported = current;
                    listener.onLoading(info, false, total, current);
                }
            }
            out.flush();
        } finally {
            // Both streams close even when a read or write throws, before the exception reaches
            // download()'s catch.
            out.close();
            in.close();
        }
        if (listener != null) {
            listener.onLoading(info, true, total < 0 ? current : total, current);
        }
    }

    private void setStatus(int status) {
        this.status = status;
        if (listener != null) {
            // Runs on the thread that set the status: the caller's thread for LOADING, the
            // download thread for FINISHED and ERROR.
            listener.onChange(status);
        }
    }
}
