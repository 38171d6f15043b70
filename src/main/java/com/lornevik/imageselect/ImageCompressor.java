/*
 * Produces a file in the output folder from a content or file Uri. With no CompressOptions it
 * streams the bytes unchanged under the given name. Otherwise it reads the image bounds, decodes
 * at a power-of-two sample size, scales down to the maximum width and height, optionally rotates
 * by the EXIF angle plus an extra degree, and encodes JPEG or PNG, lowering JPEG quality until the
 * size limit is met. Each step that makes a new bitmap recycles the one it replaced.
 */
package com.lornevik.imageselect;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;

import com.lornevik.imageselect.options.CompressOptions;
import com.lornevik.utils.FileUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Turns a picked or taken image into a file of the app: compressed by CompressOptions, or copied
 * as it is when there are none.
 */
class ImageCompressor {
    private final Context context;
    private final CompressOptions options;
    private final String outDir;

    ImageCompressor(Context context, CompressOptions options) {
        this.context = context;
        this.options = options;
        String dir = options == null ? null : options.getCompressPath();
        // When there are no options or no compress path, the folder comes from FileUtils.getCache;
        // the constructor creates it once for every process call.
        this.outDir = dir != null ? dir : FileUtils.getCache(context, 2, 2);
        FileUtils.createFolder(outDir);
    }

    String process(Uri uri, String name) throws IOException {
        String mime = context.getContentResolver().getType(uri);
        // Either the resolver's MIME type or the name can mark the file as PNG, so a .png name
        // counts even when the type is null.
        boolean png = "image/png".equals(mime) || name.toLowerCase().endsWith(".png");
        if (options == null) {
            // The name is used as given, so an existing file of that name in the folder is
            // overwritten.
            File out = new File(outDir, name);
            InputStream in = open(uri);
            try {
                copy(in, out);
            } finally {
                in.close();
            }
            return out.getAbsolutePath();
        }

        BitmapFactory.Options bounds = new BitmapFactory.Options();
        // The first pass reads only the size, not the pixels; anything that is not a decodable
        // image leaves the width or height at 0 or below and is rejected.
        bounds.inJustDecodeBounds = true;
        decode(uri, bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            throw new IOException("not an image: " + uri);
        }
        BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
        // For a 4000x3000 image with a 1000x1000 maximum, sampleSize returns 4, so the decode is
        // 1000x750.
        decodeOptions.inSampleSize = sampleSize(bounds.outWidth, bounds.outHeight);
        Bitmap bitmap = decode(uri, decodeOptions);
        if (bitmap == null) {
            throw new IOException("cannot decode " + uri);
        }
        bitmap = fit(bitmap);
        if (options.isRotate()) {
            // The EXIF angle and the configured extra degree are added together; rotate does
            // nothing for any multiple of 360.
            bitmap = rotate(bitmap, exifDegree(uri) + options.getRotateDegree());
        }

        // The output is JPEG unless the source is PNG and formatToJpg is off, so only that case
        // keeps PNG transparency.
        boolean jpg = options.isFormatToJpg() || !png;
        String base = name.contains(".") ? name.substring(0, name.lastIndexOf('.')) : name;
        // The extension is replaced, so "a.jpeg" becomes "a.jpg", and "shot.png" either stays PNG
        // or becomes "shot.jpg".
        File out = new File(outDir, base + (jpg ? ".jpg" : ".png"));
        // Encoded in memory first, so encode can retry lower qualities before anything is written
        // to the file.
        byte[] bytes = encode(bitmap, jpg);
        OutputStream stream = new FileOutputStream(out);
        try {
            stream.write(bytes);
        } finally {
            stream.close();
        }
        bitmap.recycle();
        return out.getAbsolutePath();
    }

    private int sampleSize(int w, int h) {
        int maxW = options.getMaxWidth() > 0 ? options.getMaxWidth() : Integer.MAX_VALUE;
        int maxH = options.getMaxHeight() > 0 ? options.getMaxHeight() : Integer.MAX_VALUE;
        int sample = 1;
        // The sample doubles while halving once more would still meet or exceed a limit, so at
        // least one decoded side stays at its limit or above, and fit does the exact scaling.
        while (w / (sample * 2) >= maxW || h / (sample * 2) >= maxH) {
            sample *= 2;
        }
        return sample;
    }

    private Bitmap fit(Bitmap bitmap) {
        int maxW = options.getMaxWidth() > 0 ? options.getMaxWidth() : Integer.MAX_VALUE;
        int maxH = options.getMaxHeight() > 0 ? options.getMaxHeight() : Integer.MAX_VALUE;
        // The scale is the tighter of the two ratios, capped at 1 so small images are never
        // enlarged; 1000x750 with an 800x800 maximum gives 0.8, that is 800x600.
        float scale = Math.min(1f, Math.min(maxW / (float) bitmap.getWidth(), maxH / (float) bitmap.getHeight()));
        if (scale >= 1f) {
            return bitmap;
        }
        // Math.max(1, …) keeps a very thin image's short side from rounding to 0.
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
        if (scaled != bitmap) {
            bitmap.recycle();
        }
        return scaled;
    }

    private byte[] encode(Bitmap bitmap, boolean jpg) {
        // getMaxSize is in KiB, so 200 gives a limit of 204800 bytes; 0 or less means no limit.
        long limit = options.getMaxSize() > 0 ? options.getMaxSize() * 1024L : Long.MAX_VALUE;
        int quality = 90;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(jpg ? Bitmap.CompressFormat.JPEG : Bitmap.CompressFormat.PNG, quality, out);
        // Only JPEG is retried, from 90 down in steps of 10 to 10 at the lowest; PNG ignores
        // quality, and if even quality 10 is too big that last output is kept.
        while (jpg && out.size() > limit && quality > 10) {
            quality -= 10;
            out.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        return out.toByteArray();
    }

    private int exifDegree(Uri uri) {
        try {
            ExifInterface exif;
            // A file Uri is read by path; other schemes need the stream constructor, which was
            // added in API 24, so older devices get 0.
            if ("file".equals(uri.getScheme())) {
                exif = new ExifInterface(uri.getPath());
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                InputStream in = open(uri);
                try {
                    exif = new ExifInterface(in);
                } finally {
                    in.close();
                }
            } else {
                return 0;
            }
            int orientation = exif.getAttributeInt(
                    ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            return 0;
        }
    }

    private static Bitmap rotate(Bitmap bitmap, int degree) {
        if (degree % 360 == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        // Passing true filters the turn; for 90 or 270 degrees the width and height swap.
        Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        if (rotated != bitmap) {
            bitmap.recycle();
        }
        return rotated;
    }

    private Bitmap decode(Uri uri, BitmapFactory.Options decodeOptions) throws IOException {
        InputStream in = open(uri);
        try {
            return BitmapFactory.decodeStream(in, null, decodeOptions);
        } finally {
            in.close();
        }
    }

    /**
     * openInputStream can return null, and that is turned into an IOException so callers deal with
     * one kind of failure.
     */
    private InputStream open(Uri uri) throws IOException {
        InputStream in = context.getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new IOException("cannot open " + uri);
        }
        return in;
    }

    /**
     * The caller owns and closes the input stream; this method closes only the file it writes.
     */
    static void copy(InputStream in, File out) throws IOException {
        OutputStream stream = new FileOutputStream(out);
        try {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                stream.write(buffer, 0, read);
            }
        } finally {
            stream.close();
        }
    }
}
