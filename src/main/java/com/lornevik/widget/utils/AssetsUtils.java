/*
 * Maps an asset path to the same relative path under the app's files folder. It copies the asset
 * there only when no file exists yet, so later calls return the path at once.
 */
package com.lornevik.widget.utils;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Copies an asset to the app's files folder once, so players can open it by path.
 */
public class AssetsUtils {

    /** Returns the local path of the asset; the copy is made on first use. */
    public static String getFileLocal(Context context, String assetPath) {
        File file = new File(context.getFilesDir(), assetPath);
        // A file already at that path is returned as it is, without comparing it to the asset.
        if (!file.exists()) {
            file.getParentFile().mkdirs();
            try (InputStream in = context.getAssets().open(assetPath);
                 OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
            } catch (IOException e) {
                // A failed copy deletes the partial file so the next call tries again; the path is
                // still returned.
                file.delete();
            }
        }
        return file.getAbsolutePath();
    }
}
