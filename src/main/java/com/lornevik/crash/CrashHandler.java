package com.lornevik.crash;

import android.content.Context;
import android.os.Build;

import com.lornevik.utils.DateUtils;
import com.lornevik.utils.VersionUtils;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;

/**
 * Writes every uncaught exception to a text file in the folder given by setPath, then hands the
 * exception on to the handler that was installed before, so the app still stops as usual.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {
    private static CrashHandler instance;
    private Thread.UncaughtExceptionHandler defaultHandler;
    private Context context;
    private String path;

    private CrashHandler() {
    }

    public static synchronized CrashHandler getInstance() {
        if (instance == null) {
            instance = new CrashHandler();
        }
        return instance;
    }

    public CrashHandler init(Context context) {
        this.context = context.getApplicationContext();
        if (Thread.getDefaultUncaughtExceptionHandler() != this) {
            defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
        return this;
    }

    /**
     * Folder for the crash files. Without it nothing is written.
     */
    public CrashHandler setPath(String path) {
        this.path = path;
        return this;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        try {
            writeLog(thread, throwable);
        } catch (IOException ignored) {
            // A log that cannot be written must not hide the original crash.
        }
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(thread, throwable);
        }
    }

    private void writeLog(Thread thread, Throwable throwable) throws IOException {
        if (path == null) {
            return;
        }
        File dir = new File(path);
        if (!dir.exists() && !dir.mkdirs()) {
            return;
        }
        long now = System.currentTimeMillis();
        File file = new File(dir, "crash-" + now + ".txt");
        PrintWriter writer = new PrintWriter(new FileWriter(file));
        try {
            writer.println("time: " + DateUtils.trans(now));
            writer.println("app version: " + (context == null ? "" : VersionUtils.getVersion(context)));
            writer.println("android: " + Build.VERSION.RELEASE + " (" + Build.VERSION.SDK_INT + ")");
            writer.println("device: " + Build.MANUFACTURER + " " + Build.MODEL);
            writer.println("thread: " + thread.getName());
            writer.println();
            throwable.printStackTrace(writer);
        } finally {
            writer.close();
        }
    }
}
