// Stand-in: recording needs the device camera. Instead of its own camera screen this activity hands
// the recording to the device's camera app (MediaStore.ACTION_VIDEO_CAPTURE) and returns the file
// that app wrote.
package com.lornevik.videorecord;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.lornevik.utils.FileUtils;
import com.lornevik.utils.ProviderUtils;
import com.lornevik.utils.ToastUtils;

import java.io.File;

/**
 * Extras: "record_video_duration" (seconds, the longest take), "record_video_quality" (1 or more
 * asks for high quality), "record_video_cache_path" (folder for the file). On success the result
 * holds the file path under "data".
 */
public class VideoRecordActivity extends Activity {
    /**
     * Request code for the camera app; onActivityResult ignores results that carry any other code.
     */
    private static final int REQUEST_CAPTURE = 1;
    /**
     * The absolute path the camera app is told to write to. It is kept across recreation in the
     * saved state so that the result can still be checked.
     */
    private String outputPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // The camera app is already open; only its result is awaited.
            outputPath = savedInstanceState.getString("output_path");
            return;
        }
        Intent extras = getIntent();
        String dir = extras.getStringExtra("record_video_cache_path");
        if (TextUtils.isEmpty(dir)) {
            // Defaults to the video cache folder (kind 3) in external cache storage, or the
            // internal cache when external storage is absent.
            dir = FileUtils.getCache(this, 3, 2);
        }
        FileUtils.createFolder(dir);
        // The millisecond time in the name keeps takes from overwriting each other.
        File output = new File(dir, "video_" + System.currentTimeMillis() + ".mp4");
        outputPath = output.getAbsolutePath();

        Intent capture = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        // The file is handed over as a provider uri, and the grant flags below let the camera app
        // write to it and read it.
        capture.putExtra(MediaStore.EXTRA_OUTPUT, ProviderUtils.getProviderUri(this, capture, output));
        capture.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        capture.putExtra(MediaStore.EXTRA_DURATION_LIMIT, extras.getIntExtra("record_video_duration", 60));
        // EXTRA_VIDEO_QUALITY takes 1 for high and 0 for low, so a quality extra of 0.5 gives 0
        // and a missing one defaults to 1.
        capture.putExtra(MediaStore.EXTRA_VIDEO_QUALITY,
                extras.getFloatExtra("record_video_quality", 1f) >= 1f ? 1 : 0);
        try {
            startActivityForResult(capture, REQUEST_CAPTURE);
        } catch (ActivityNotFoundException e) {
            ToastUtils.show("没有可用的相机应用");
            // Without a camera app, the caller gets a cancel right away.
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("output_path", outputPath);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CAPTURE) {
            return;
        }
        File output = outputPath == null ? null : new File(outputPath);
        // RESULT_OK alone is not enough: the file must also have content, and length() is 0 for a
        // file that is missing.
        if (resultCode == RESULT_OK && output != null && output.length() > 0) {
            setResult(RESULT_OK, new Intent().putExtra("data", outputPath));
        } else {
            if (output != null) {
                // Removes an empty or unusable file so that a failed take leaves nothing behind in
                // the folder.
                output.delete();
            }
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
