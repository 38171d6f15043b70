package com.cyrevel.evaluation.trees.utils;

import android.graphics.Bitmap;

import com.lornevik.utils.FileUtils;
import com.cyrevel.evaluation.trees.application.MyApp;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Bitmaps for the face screen: camera preview frames (NV21) to bitmaps, cropping, and saving to a
 * file for upload.
 */
public class BitmapUtil {

    /**
     * An NV21 camera preview frame of the given size as a bitmap, or null when the data is not a
     * frame of that size.
     */
    public static Bitmap data2Bitmap(int width, int height, byte[] data) {
        if (data == null || data.length < width * height * 3 / 2) {
            return null;
        }
        // NV21: the Y plane, then interleaved V/U at half resolution (BT.601 to RGB)
        int[] colors = new int[width * height];
        for (int row = 0; row < height; row++) {
            int uv = width * height + (row >> 1) * width;
            for (int col = 0; col < width; col++) {
                int y = Math.max(0, (data[row * width + col] & 0xff) - 16);
                int v = (data[uv + (col & ~1)] & 0xff) - 128;
                int u = (data[uv + (col & ~1) + 1] & 0xff) - 128;
                int r = clamp((1192 * y + 1634 * v) >> 10);
                int g = clamp((1192 * y - 833 * v - 400 * u) >> 10);
                int b = clamp((1192 * y + 2066 * u) >> 10);
                colors[row * width + col] = 0xff000000 | (r << 16) | (g << 8) | b;
            }
        }
        return Bitmap.createBitmap(colors, width, height, Bitmap.Config.ARGB_8888);
    }

    private static int clamp(int value) {
        return value < 0 ? 0 : value > 255 ? 255 : value;
    }

    /**
     * The part (x, y, w, h) of the bitmap, cut back to the bitmap's bounds. recycleSource frees the
     * source bitmap once the part is made.
     */
    public static Bitmap cropBitmapCustom(Bitmap bitmap, int x, int y, int w, int h, boolean recycleSource) {
        if (bitmap == null) {
            return null;
        }
        int left = Math.max(0, Math.min(x, bitmap.getWidth() - 1));
        int top = Math.max(0, Math.min(y, bitmap.getHeight() - 1));
        int width = Math.max(1, Math.min(w, bitmap.getWidth() - left));
        int height = Math.max(1, Math.min(h, bitmap.getHeight() - top));
        Bitmap cropped = Bitmap.createBitmap(bitmap, left, top, width, height);
        if (recycleSource && cropped != bitmap) {
            bitmap.recycle();
        }
        return cropped;
    }

    /**
     * Saves the bitmap as a PNG in the app's image cache and returns its path, or null when it
     * cannot be written.
     */
    public static String getSaveBitmapPath(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        File file = new File(FileUtils.getCache(MyApp.Companion.getInstance(), 2, 2),
                "face_" + System.currentTimeMillis() + ".png");
        try {
            OutputStream out = new FileOutputStream(file);
            try {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            } finally {
                out.close();
            }
        } catch (IOException e) {
            return null;
        }
        return file.getAbsolutePath();
    }
}
