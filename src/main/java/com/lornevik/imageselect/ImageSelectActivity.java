/*
 * Runs one image request for ImageSelector. onCreate reads the options and compression settings
 * from the intent and, by the options' type, opens the system picker, opens the camera, or crops
 * on a worker thread. Picker and camera answers come back in onActivityResult, which gathers their
 * uris and hands them to ImageCompressor on a worker thread. Every path ends in deliver or cancel,
 * which set the result and close through ImageSelector.finishWithAnim; worker threads reach them
 * only through runOnUiThread. photoPath is the only state that must outlive recreation, so it goes
 * through the saved instance state.
 */
package com.lornevik.imageselect;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import com.lornevik.imageselect.options.BaseImgOptions;
import com.lornevik.imageselect.options.CompressOptions;
import com.lornevik.imageselect.options.CropImgOptions;
import com.lornevik.imageselect.options.SelectImgOptions;
import com.lornevik.imageselect.options.TakePhotoOptions;
import com.lornevik.utils.FileUtils;
import com.lornevik.utils.ProviderUtils;
import com.lornevik.utils.ToastUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Carries out a pick (the device's image picker), a photo (the device's camera app) or a crop
 * (done here), turns the images into files of the app and answers with their paths under "data"
 * and the options' tag under "options_tag". Has no screen of its own.
 */
public class ImageSelectActivity extends Activity {
    /**
     * Request codes tell onActivityResult which launched app is answering.
     */
    private static final int REQUEST_PICK = 1;
    private static final int REQUEST_CAMERA = 2;

    private BaseImgOptions<?> options;
    /**
     * Null when the caller never called ImageSelector.compress; it is passed to ImageCompressor as
     * it is.
     */
    private CompressOptions compressOptions;
    /**
     * Absolute path of the file the camera writes to. It is set before the camera starts and kept
     * in the saved state, so onActivityResult can still find it after the activity is recreated.
     */
    private String photoPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read again on every creation, recreation included, since the extras stay with getIntent.
        options = (BaseImgOptions<?>) getIntent().getSerializableExtra(ImageSelector.EXTRA_OPTIONS);
        compressOptions = (CompressOptions) getIntent().getSerializableExtra(ImageSelector.EXTRA_COMPRESS);
        if (savedInstanceState != null) {
            // The picker or camera is already open; only its answer is awaited.
            photoPath = savedInstanceState.getString("photo_path");
            return;
        }
        if (options instanceof SelectImgOptions) {
            pick((SelectImgOptions) options);
        } else if (options instanceof TakePhotoOptions) {
            takePhoto((TakePhotoOptions) options);
        } else if (options instanceof CropImgOptions) {
            crop((CropImgOptions) options);
        } else {
            // Null options or any other type, such as ShowImgOptions, close at once with a
            // cancelled result.
            cancel(null);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("photo_path", photoPath);
    }

    private void pick(SelectImgOptions selectOptions) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        // Only maxNum 1 asks for a single image; 0, a negative number or any larger number allows
        // many. The intent carries no count, so the cap is applied in onActivityResult.
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, selectOptions.getMaxNum() != 1);
        try {
            startActivityForResult(intent, REQUEST_PICK);
        } catch (ActivityNotFoundException e) {
            // Thrown when no installed app handles the picker intent; the request then ends
            // cancelled with a toast.
            cancel("没有可用的相册应用");
        }
    }

    private void takePhoto(TakePhotoOptions photoOptions) {
        // The file is only named here; the camera app creates and fills it.
        File file = new File(FileUtils.getCache(this, 2, 2), "IMG_" + System.currentTimeMillis() + ".jpg");
        photoPath = file.getAbsolutePath();
        // A null or empty authority falls back to ProviderUtils.authority.
        String authority = TextUtils.isEmpty(photoOptions.getPathAuthority())
                ? ProviderUtils.authority : photoOptions.getPathAuthority();
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, authority, file));
        // The grants let the camera app write and read the content uri without file access of its
        // own.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            startActivityForResult(intent, REQUEST_CAMERA);
        } catch (ActivityNotFoundException e) {
            cancel("没有可用的相机应用");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Backing out of the picker or camera, or any other non-OK answer, cancels without a
        // toast.
        if (resultCode != RESULT_OK) {
            cancel(null);
            return;
        }
        final List<Uri> uris = new ArrayList<>();
        if (requestCode == REQUEST_PICK && data != null) {
            // Multiple picks arrive as ClipData items; a single pick may only fill getData.
            ClipData clip = data.getClipData();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount(); i++) {
                    uris.add(clip.getItemAt(i).getUri());
                }
            } else if (data.getData() != null) {
                uris.add(data.getData());
            }
            // The cast holds because REQUEST_PICK is only started for SelectImgOptions. Example:
            // with maxNum 3 and five picks, the toast shows and subList(3, 5) is cleared, keeping
            // the first three in picked order. A maxNum of 0 or less keeps all of them.
            int maxNum = ((SelectImgOptions) options).getMaxNum();
            if (maxNum > 0 && uris.size() > maxNum) {
                ToastUtils.show("最多选择" + maxNum + "张图片");
                uris.subList(maxNum, uris.size()).clear();
            }
        } else if (requestCode == REQUEST_CAMERA && photoPath != null) {
            File photo = new File(photoPath);
            // length() is 0 both for a missing file and an empty one, so a camera that wrote
            // nothing leads to a cancel.
            if (photo.length() > 0) {
                uris.add(Uri.fromFile(photo));
            }
        }
        if (uris.isEmpty()) {
            cancel(null);
            return;
        }
        // Reading and compressing run off the UI thread; the worker reports only through deliver
        // or cancelOnUi.
        new Thread(new Runnable() {
            @Override
            public void run() {
                ImageCompressor compressor = new ImageCompressor(ImageSelectActivity.this, compressOptions);
                ArrayList<String> paths = new ArrayList<>();
                // One timestamp serves the whole batch and the index keeps names apart, e.g.
                // IMG_<now>_0.png and IMG_<now>_1.jpg.
                long now = System.currentTimeMillis();
                try {
                    for (int i = 0; i < uris.size(); i++) {
                        paths.add(compressor.process(uris.get(i), "IMG_" + now + "_" + i + extension(uris.get(i))));
                    }
                    deliver(paths);
                } catch (IOException e) {
                    cancelOnUi("图片读取失败");
                }
            }
        }).start();
    }

    /**
     * The MIME type decides the extension for PNG, GIF and WebP. Any other type, or none, falls
     * back to the suffix of the uri's path, and to ".jpg" when FileUtils.getFileSuffix gives an
     * empty string. Example: type image/jpeg with a path ending "a.jpeg" gives ".jpeg".
     */
    private String extension(Uri uri) {
        String type = getContentResolver().getType(uri);
        if ("image/png".equals(type)) {
            return ".png";
        } else if ("image/gif".equals(type)) {
            return ".gif";
        } else if ("image/webp".equals(type)) {
            return ".webp";
        }
        String suffix = FileUtils.getFileSuffix(uri.getPath());
        return suffix.isEmpty() ? ".jpg" : "." + suffix;
    }

    /**
     * Keeps the largest centred part of the image with the wanted aspect ratio.
     */
    private void crop(final CropImgOptions cropOptions) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                String source = cropOptions.getImgPath();
                // A null path, or a file BitmapFactory cannot decode, ends the request with a
                // toast.
                Bitmap bitmap = source == null ? null : BitmapFactory.decodeFile(source);
                if (bitmap == null) {
                    cancelOnUi("图片读取失败");
                    return;
                }
                int w = bitmap.getWidth();
                int h = bitmap.getHeight();
                // If either aspect is 0 or below, the whole image is kept.
                if (cropOptions.getAspectX() > 0 && cropOptions.getAspectY() > 0) {
                    float ratio = cropOptions.getAspectX() / (float) cropOptions.getAspectY();
                    // An image wider than the ratio loses width, otherwise height, and
                    // createBitmap takes the centred part. Example: 4000x3000 at 1:1 gives w 3000
                    // and an x offset of 500; 1000x1000 at 4:3 gives h 750 and a y offset of 125.
                    // Math.max keeps each side at least one pixel, since createBitmap rejects zero
                    // sizes.
                    if (w / (float) h > ratio) {
                        w = Math.max(1, Math.round(h * ratio));
                    } else {
                        h = Math.max(1, Math.round(w / ratio));
                    }
                }
                Bitmap cropped = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - w) / 2,
                        (bitmap.getHeight() - h) / 2, w, h);
                File out = new File(FileUtils.getCache(ImageSelectActivity.this, 2, 2),
                        "CROP_" + System.currentTimeMillis() + ".jpg");
                try {
                    OutputStream stream = new FileOutputStream(out);
                    try {
                        // Writes JPEG at quality 90. The stream is closed in finally whether or
                        // not compress succeeds.
                        cropped.compress(Bitmap.CompressFormat.JPEG, 90, stream);
                    } finally {
                        stream.close();
                    }
                } catch (IOException e) {
                    cancelOnUi("图片保存失败");
                    return;
                }
                ArrayList<String> paths = new ArrayList<>();
                paths.add(out.getAbsolutePath());
                deliver(paths);
            }
        }).start();
    }

    /**
     * Runs its work on the UI thread because both callers are worker threads. setResult comes
     * before finishing so the caller receives the paths.
     */
    private void deliver(final ArrayList<String> paths) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Intent result = new Intent();
                result.putExtra("data", paths);
                result.putExtra("options_tag", options.getTag());
                setResult(RESULT_OK, result);
                ImageSelector.finishWithAnim(ImageSelectActivity.this, options);
            }
        });
    }

    private void cancelOnUi(final String message) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                cancel(message);
            }
        });
    }

    /**
     * Must run on the UI thread; worker threads go through cancelOnUi. A null message cancels
     * silently, and finishWithAnim accepts null options.
     */
    private void cancel(String message) {
        if (message != null) {
            ToastUtils.show(message);
        }
        setResult(RESULT_CANCELED);
        ImageSelector.finishWithAnim(this, options);
    }
}
