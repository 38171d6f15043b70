/*
 * Copies one asset into the root of external storage under the asset's own file name, replacing
 * any existing file there.
 */
package com.cyrevel.evaluation.trees.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

public class Utils {
    //拷贝assets文件到外部存储根目录
    public static void copyAssets(Context mContext, String path) {
        File file = new File(path);
        File out = new File(Environment.getExternalStorageDirectory(), file.getName());
        // The old file is deleted first so the copy fully replaces it.
        if (out.exists()) {
            out.delete();
        }
        // The copy uses a 2 KB buffer; any exception is printed and swallowed, so the caller gets
        // no signal that the copy failed.
        try {
            FileOutputStream fileOutputStream = new FileOutputStream(out);
            InputStream open = mContext.getAssets().open(path);
            byte[] bytes = new byte[1024 * 2];
            int readLength;
            while ((readLength = open.read(bytes)) != -1) {
                fileOutputStream.write(bytes, 0, readLength);
            }
            fileOutputStream.close();
            open.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
