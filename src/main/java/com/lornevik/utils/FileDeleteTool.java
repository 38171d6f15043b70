/*
 * Each execute call starts its own thread, which walks the given files with delete; delete
 * recurses into folders and folds every failed removal into one boolean. A progress call for each
 * file and the final result are posted through one main-looper Handler. That Handler runs posts in
 * order, so the success or error call always comes after the last progress call. When no listener
 * was given, post drops everything, and the deletion still runs.
 */
package com.lornevik.utils;

import android.os.Handler;
import android.os.Looper;

import java.io.File;

/**
 * Deletes files and folders on a background thread. The listener, when given, is called on the
 * main thread.
 */
public class FileDeleteTool {
    private final OnFileDeleteListener listener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public interface OnFileDeleteListener {
        void onFileDeleteSuccess();

        void onFileDeleteError(String msg);

        void onFileDeleteProgress(String filePath);
    }

    public FileDeleteTool() {
        this(null);
    }

    public FileDeleteTool(OnFileDeleteListener listener) {
        this.listener = listener;
    }

    /**
     * Deletes each file, and each folder with everything in it.
     */
    public void execute(File... files) {
        execute(true, false, files);
    }

    /**
     * @param deleteSelf false keeps the given folders themselves and empties them
     * @param onlyFiles  true deletes only files, so the folder tree below stays
     * @param files      files or folders; null entries are skipped
     */
    public void execute(final boolean deleteSelf, final boolean onlyFiles, final File... files) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean ok = true;
                if (files != null) {
                    for (File file : files) {
                        if (file != null && file.exists()) {
                            // &= keeps going after a failure, so one entry that cannot be removed
                            // makes the whole run report an error while the rest are still
                            // deleted.
                            ok &= delete(file, deleteSelf, onlyFiles);
                        }
                    }
                }
                // Copied into a final local because the inner Runnable can only capture
                // effectively final variables.
                final boolean success = ok;
                post(new Runnable() {
                    @Override
                    public void run() {
                        if (success) {
                            listener.onFileDeleteSuccess();
                        } else {
                            listener.onFileDeleteError("部分文件删除失败");
                        }
                    }
                });
            }
        }).start();
    }

    private boolean delete(File file, boolean deleteSelf, boolean onlyFiles) {
        boolean ok = true;
        if (file.isDirectory()) {
            // listFiles returns null when the folder cannot be read, and its content is then not
            // touched.
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    // Children are always deleted with deleteSelf true, so only the top folder can
                    // be kept; with onlyFiles the subfolders stay anyway.
                    ok &= delete(child, true, onlyFiles);
                }
            }
            if (deleteSelf && !onlyFiles) {
                ok &= file.delete();
            }
        } else {
            final String path = file.getAbsolutePath();
            ok = file.delete();
            // Progress is posted whether or not the delete worked, so it names every file
            // attempted, not every file removed.
            post(new Runnable() {
                @Override
                public void run() {
                    listener.onFileDeleteProgress(path);
                }
            });
        }
        return ok;
    }

    private void post(Runnable runnable) {
        if (listener != null) {
            mainHandler.post(runnable);
        }
    }
}
