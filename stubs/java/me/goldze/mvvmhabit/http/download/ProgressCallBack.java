// Stands in for MVVMHabit's ProgressCallBack (me.goldze.mvvmhabit.http.download), which no registry
// serves: the callbacks of one download, and where its file goes (destFileDir/destFileName).
package me.goldze.mvvmhabit.http.download;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;

public abstract class ProgressCallBack<T> {
    private final String destFileDir;
    private final String destFileName;

    public ProgressCallBack(String destFileDir, String destFileName) {
        this.destFileDir = destFileDir;
        this.destFileName = destFileName;
    }

    public abstract void onSuccess(T t);

    /** Bytes written so far, out of total (-1 when the server gives no length). */
    public abstract void progress(long progress, long total);

    public void onStart() {
    }

    public void onCompleted() {
    }

    public abstract void onError(Throwable e);

    /**
     * Writes the body to destFileDir/destFileName (making the folder), calling listener after each
     * chunk with the bytes written so far.
     */
    public File saveFile(ResponseBody body, ProgressListener listener) throws IOException {
        File dir = new File(destFileDir);
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("cannot make " + dir);
        }
        File file = new File(dir, destFileName);
        long total = body.contentLength();
        long written = 0;
        byte[] buf = new byte[8192];
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
            int n;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
                written += n;
                listener.onProgress(written, total);
            }
        } finally {
            body.close();
        }
        return file;
    }

    public interface ProgressListener {
        void onProgress(long written, long total);
    }
}
