/*
 * Decides per url whether to play from a cached file or from the network, and fills the cache in
 * the background. The Builder gives each instance its settings, while the running-url set and the
 * OkHttpClient are static. All instances therefore share one download per url and one client. A
 * download writes to "<name>.part" and renames it on success, so the exists check in
 * generateVideoPath only ever sees complete files.
 */
package com.lornevik.librarymediacache;

import android.content.Context;
import android.text.TextUtils;

import com.lornevik.utils.FileUtils;
import com.lornevik.utils.MD5Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashSet;
import java.util.Set;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Local cache for media urls. generateVideoPath gives the cached file when a full copy of the url
 * is in the cache folder; otherwise it gives the url itself to play from the network and, when
 * caching is on, fetches a copy in the background for next time. Files are named by the MD5 of
 * the url plus its extension, and only appear once complete.
 */
public class CacheProxy {
    /**
     * Urls being downloaded, guarded by synchronizing on the set itself.
     */
    private static final Set<String> RUNNING = new HashSet<>();
    /**
     * Created once, on the first download, under the RUNNING lock.
     */
    private static OkHttpClient client;

    private final boolean cacheAble;
    private final String cachePath;

    private CacheProxy(Builder builder) {
        this.cacheAble = builder.cacheAble;
        this.cachePath = builder.cachePath;
    }

    public static class Builder {
        private boolean cacheAble;
        private String cachePath;

        public Builder cacheAble(boolean cacheAble) {
            this.cacheAble = cacheAble;
            return this;
        }

        public Builder cachePath(String cachePath) {
            this.cachePath = cachePath;
            return this;
        }

        public CacheProxy build() {
            return new CacheProxy(this);
        }
    }

    public String generateVideoPath(Context context, String url) {
        // With caching off, an empty url, or one not starting with "http", the url comes back
        // unchanged, so local paths pass through.
        if (!cacheAble || TextUtils.isEmpty(url) || !url.startsWith("http")) {
            return url;
        }
        String dir = TextUtils.isEmpty(cachePath) ? FileUtils.getCache(context, 0, 2) : cachePath;
        String suffix = FileUtils.getFileSuffix(url);
        // When FileUtils.getFileSuffix gives "mp4", the name is the MD5 of the url plus ".mp4";
        // with an empty suffix it is the hash alone.
        final File file = new File(dir, MD5Utils.getMD5Code(url) + (suffix.isEmpty() ? "" : "." + suffix));
        if (file.exists()) {
            return file.getAbsolutePath();
        }
        // This call still returns the url; only a later call can find the file.
        fetch(url, file);
        return url;
    }

    private static void fetch(final String url, final File file) {
        synchronized (RUNNING) {
            // add returns false when the url is already downloading, so a second call starts
            // nothing.
            if (!RUNNING.add(url)) {
                return;
            }
            if (client == null) {
                client = new OkHttpClient();
            }
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                File part = new File(file.getAbsolutePath() + ".part");
                try {
                    FileUtils.createFolder(file.getParent());
                    Response response = client.newCall(new Request.Builder().url(url).build()).execute();
                    ResponseBody body = response.body();
                    try {
                        // A non-2xx answer or a missing body writes nothing. The url is freed
                        // afterwards, so a later call tries again.
                        if (response.isSuccessful() && body != null) {
                            copy(body.byteStream(), part);
                            // If the rename fails, the partial copy is dropped.
                            if (!part.renameTo(file)) {
                                part.delete();
                            }
                        }
                    } finally {
                        response.close();
                    }
                } catch (IOException e) {
                    // A failed download removes the partial file.
                    part.delete();
                } finally {
                    // Always runs, so a failure never blocks later attempts for this url.
                    synchronized (RUNNING) {
                        RUNNING.remove(url);
                    }
                }
            }
        }).start();
    }

    /**
     * Copies in 8 KB chunks until the end of the stream. Only the output is closed here; the input
     * closes with the caller's response.close.
     */
    private static void copy(InputStream in, File target) throws IOException {
        OutputStream out = new FileOutputStream(target);
        try {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } finally {
            out.close();
        }
    }
}
