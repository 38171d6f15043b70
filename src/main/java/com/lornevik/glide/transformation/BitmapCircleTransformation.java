/*
 * A Glide transformation whose single radius field selects the shape. The CIRCLE sentinel uses
 * Glide's circleCrop, 0 returns the centre crop unchanged, and a positive value draws the crop
 * through a shader into a rounded rectangle. equals, hashCode and updateDiskCacheKey all include
 * the radius, so Glide's memory and disk caches keep the circle, square corners and each corner
 * size apart.
 */
package com.lornevik.glide.transformation;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Centre-crops the image to the target size, then either cuts it to a circle (no-argument
 * constructor) or rounds its corners by the given radius in pixels (0 keeps square corners).
 */
public class BitmapCircleTransformation extends BitmapTransformation {
    private static final String ID = "com.lornevik.glide.transformation.BitmapCircleTransformation";
    private static final byte[] ID_BYTES = ID.getBytes(Charset.forName("UTF-8"));
    /**
     * Only the no-argument constructor can store this sentinel, since the other constructor clamps
     * negative values to 0.
     */
    private static final int CIRCLE = -1;

    private final int radius;

    public BitmapCircleTransformation() {
        this.radius = CIRCLE;
    }

    public BitmapCircleTransformation(int radius) {
        // Because of the clamp, new BitmapCircleTransformation(-5) gives square corners, not a
        // circle.
        this.radius = Math.max(0, radius);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        if (radius == CIRCLE) {
            return TransformationUtils.circleCrop(pool, toTransform, outWidth, outHeight);
        }
        Bitmap cropped = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        if (radius == 0) {
            return cropped;
        }
        // Taken from Glide's pool at the crop's size, as ARGB_8888 with alpha set so the cut-off
        // corners stay transparent.
        Bitmap result = pool.get(cropped.getWidth(), cropped.getHeight(), Bitmap.Config.ARGB_8888);
        result.setHasAlpha(true);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // CLAMP on both axes; since the canvas is the same size as the crop, the shader maps the
        // crop pixel for pixel.
        paint.setShader(new BitmapShader(cropped, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        Canvas canvas = new Canvas(result);
        canvas.drawRoundRect(new RectF(0, 0, cropped.getWidth(), cropped.getHeight()), radius, radius, paint);
        // Detaches the canvas from the result before the result is handed back.
        canvas.setBitmap(null);
        // centerCrop can return the input itself when no crop is needed, and that bitmap belongs
        // to Glide's caller, so only a separate intermediate is put back in the pool.
        if (cropped != toTransform) {
            pool.put(cropped);
        }
        return result;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof BitmapCircleTransformation && ((BitmapCircleTransformation) o).radius == radius;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() * 31 + radius;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
        // The radius goes in as four big-endian bytes, so radius 8 and the circle sentinel -1
        // produce different disk keys.
        messageDigest.update(ByteBuffer.allocate(4).putInt(radius).array());
    }
}
