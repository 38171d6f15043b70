// Stand-in: the real player library is not available here. This activity plays the video with the
// framework's android.widget.VideoView and MediaController instead of an ExoPlayer view.
package com.lornevik.libraryexoplayer;

import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.MediaController;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import com.lornevik.utils.ToastUtils;

/**
 * Plays the video named by the "video_path" extra (a local path or a url) full screen, with the
 * standard play/pause/seek controller. Closes itself when there is no path.
 */
public class ExoVideoPlayerActivity extends AppCompatActivity {
    /**
     * Stays null when onCreate closes early, so the lifecycle methods check it.
     */
    private VideoView videoView;
    /**
     * Playback position in milliseconds, kept across pause and recreation.
     */
    private int position;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String path = getIntent().getStringExtra("video_path");
        // A missing or empty path shows a toast and closes before any view is built.
        if (TextUtils.isEmpty(path)) {
            ToastUtils.show("视频地址为空");
            finish();
            return;
        }
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        videoView = new VideoView(this);
        // Full width and wrapped height, centred vertically in the black root.
        root.addView(videoView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setContentView(root);

        MediaController controller = new MediaController(this);
        controller.setAnchorView(videoView);
        videoView.setMediaController(controller);
        videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                ToastUtils.show("视频播放失败");
                // Returning true marks the error as handled, so VideoView shows no error dialog of
                // its own and skips its completion callback.
                return true;
            }
        });
        if (savedInstanceState != null) {
            // Brings back the position saved before recreation.
            position = savedInstanceState.getInt("position");
        }
        // Strings starting with "http" (https included), "content:" or "file:" are parsed as uris.
        // Anything else is taken as a file path, e.g. "/sdcard/a.mp4" becomes a file uri.
        videoView.setVideoURI(path.startsWith("http") || path.startsWith("content:") || path.startsWith("file:")
                ? Uri.parse(path) : Uri.fromFile(new java.io.File(path)));
        // The position is 0 on a fresh start and the saved value after recreation.
        videoView.seekTo(position);
        videoView.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (videoView != null) {
            // Kept before pausing so onResume continues from here.
            position = videoView.getCurrentPosition();
            videoView.pause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Position 0 is skipped, so the first onResume after a fresh start leaves alone the
        // playback onCreate began.
        if (videoView != null && position > 0) {
            videoView.seekTo(position);
            videoView.start();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("position", position);
    }

    @Override
    protected void onDestroy() {
        if (videoView != null) {
            // Releases the media player when the activity goes away.
            videoView.stopPlayback();
        }
        super.onDestroy();
    }
}
