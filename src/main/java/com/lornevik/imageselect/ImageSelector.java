/*
 * A builder that starts an image request. with keeps the calling activity, options and compress
 * store their settings, and execute sends them as serializable extras. Show requests go to
 * ImageShowActivity without a result; all others go to ImageSelectActivity through
 * startActivityForResult. Both activities read the extras back under EXTRA_OPTIONS and
 * EXTRA_COMPRESS and close through finishWithAnim, so the four transition animations split into an
 * opening pair and a closing pair.
 */
package com.lornevik.imageselect;

import android.app.Activity;
import android.content.Intent;

import com.lornevik.imageselect.options.BaseImgOptions;
import com.lornevik.imageselect.options.CompressOptions;
import com.lornevik.imageselect.options.ShowImgOptions;

/**
 * Starts an image request from an activity: pick images, take a photo, crop an image (these three
 * answer in onActivityResult with the image paths as an ArrayList under "data" and the options'
 * tag under "options_tag") or show images (no answer).
 */
public class ImageSelector {
    /**
     * Request code of execute() without one.
     */
    public static final int DEFAULT_REQUEST_CODE = 18124;

    /**
     * Extra keys shared with the two activities, which read them back.
     */
    static final String EXTRA_OPTIONS = "options";
    static final String EXTRA_COMPRESS = "compress";

    private final Activity activity;
    private BaseImgOptions<?> options;
    private CompressOptions compressOptions;

    private ImageSelector(Activity activity) {
        this.activity = activity;
    }

    public static ImageSelector with(Activity activity) {
        return new ImageSelector(activity);
    }

    public ImageSelector options(BaseImgOptions<?> options) {
        this.options = options;
        return this;
    }

    /**
     * Compression for picked and taken images. Without it they are copied as they are.
     */
    public ImageSelector compress(CompressOptions compressOptions) {
        this.compressOptions = compressOptions;
        return this;
    }

    public void execute() {
        execute(DEFAULT_REQUEST_CODE);
    }

    public void execute(int requestCode) {
        // Without options nothing starts and the caller gets no result.
        if (options == null) {
            return;
        }
        if (options instanceof ShowImgOptions) {
            Intent intent = new Intent(activity, ImageShowActivity.class);
            intent.putExtra(EXTRA_OPTIONS, options);
            activity.startActivity(intent);
        } else {
            Intent intent = new Intent(activity, ImageSelectActivity.class);
            intent.putExtra(EXTRA_OPTIONS, options);
            // compressOptions goes only to the select activity and may be null.
            intent.putExtra(EXTRA_COMPRESS, compressOptions);
            activity.startActivityForResult(intent, requestCode);
        }
        int[] anim = options.getTransitionAnimRes();
        // Right after the start, the first two entries replace the opening transition; a null or
        // shorter array keeps the default.
        if (anim != null && anim.length >= 2) {
            activity.overridePendingTransition(anim[0], anim[1]);
        }
    }

    /**
     * Closing animation of a selector activity: the last two transition animations.
     */
    static void finishWithAnim(Activity activity, BaseImgOptions<?> options) {
        // finish comes first because overridePendingTransition applies to the transition the
        // finish has just started. Fewer than four entries keep the default.
        activity.finish();
        int[] anim = options == null ? null : options.getTransitionAnimRes();
        if (anim != null && anim.length >= 4) {
            activity.overridePendingTransition(anim[2], anim[3]);
        }
    }
}
