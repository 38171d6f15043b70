/*
 * Each execute call starts a thread that resets the shared total and lets count walk every given
 * file and folder recursively. Only file lengths are added, since folders add nothing themselves.
 * As each file is counted, its size and the running total are posted to the main thread; at the
 * end the final total is posted with its text from formatSize. A SecurityException during the walk
 * ends the run with an error post and no success call.
 */
package com.lornevik.utils;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.util.Locale;

/**
 * Adds up the size of files and folders on a background thread and reports it on the main
 * thread, as bytes and as text such as "0.0B", "12.5KB" or "3.2MB".
 */
public class FileMemoryTool {
    private final OnMemoryCalcListener listener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Written by the counting thread; any value bound for the main thread is first copied into a
     * final local.
     */
    private long total;

    public interface OnMemoryCalcListener {
        void onGetMemorySuccess(long length, String memoryText);

        void onGetMemoryError(String msg);

        /**
         * @param length      size of this file
         * @param totalLength size counted so far, this file included
         */
        void onGetMemoryProgress(String filePath, long length, long totalLength);
    }

    public FileMemoryTool(OnMemoryCalcListener listener) {
        this.listener = listener;
    }

    /**
     * Null entries and missing files count as 0.
     */
    public void execute(final File... files) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                total = 0;
                try {
                    if (files != null) {
                        for (File file : files) {
                            if (file != null && file.exists()) {
                                count(file);
                            }
                        }
                    }
                } catch (final SecurityException e) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onGetMemoryError(String.valueOf(e.getMessage()));
                        }
                    });
                    return;
                }
                final long length = total;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onGetMemorySuccess(length, formatSize(length));
                    }
                });
            }
        }).start();
    }

    private void count(File file) {
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    count(child);
                }
            }
            return;
        }
        final long length = file.length();
        total += length;
        // A snapshot is taken now because total keeps growing before the posted Runnable runs.
        final long totalNow = total;
        final String path = file.getAbsolutePath();
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onGetMemoryProgress(path, length, totalNow);
            }
        });
    }

    private static String formatSize(long size) {
        String[] units = {"B", "KB", "MB", "GB"};
        double value = size;
        int unit = 0;
        // Divides by 1024 until the value is below 1024 or the unit is GB: 1536 gives 1.5KB,
        // 5,242,880 gives 5.0MB, and anything past GB stays in GB.
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        // Locale.US keeps the decimal mark a dot on every device.
        return String.format(Locale.US, "%.1f%s", value, units[unit]);
    }
}
