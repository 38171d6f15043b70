/*
 * Owns one MediaPlayer at a time and mirrors its state onto the AudioPlayerView it was given. From
 * construction on it listens to that view's play, close and seek controls. play() releases any
 * earlier player, builds a new one and prepares it asynchronously; the prepared callback sets the
 * prepared flag and starts playback unless the host has paused. While audio plays, progressTask
 * reposts itself every 500 ms on a main-thread handler to refresh the time and the seek bar. The
 * prepared and pausedByHost flags are shared by the click, seek and lifecycle methods, and
 * release() resets both.
 */
package com.lornevik.media.audio.play;

import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.SeekBar;

import com.lornevik.utils.ToastUtils;

import java.io.IOException;

/**
 * Plays audio (a file path or an http url) with android.media.MediaPlayer and keeps an
 * AudioPlayerView in step: play/pause, seeking, time, close. The host forwards onResume, onPause
 * and onDestroy.
 */
public class AudioPlayViewShowTool implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {
    private final AudioPlayerView playerView;
    private final boolean hideWhenComplete;
    /**
     * Bound to the main looper, so progressTask and every view update it makes run on the UI
     * thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private MediaPlayer mediaPlayer;
    private OnPlayClickListener onPlayClickListener;
    /**
     * Set only by onPrepared and cleared by release(). Position, duration, start and seek calls
     * are made only while it is true.
     */
    private boolean prepared;
    /**
     * Set when onPause stopped playback, or a preparation still running, so onPrepared does not
     * start and onResume knows to restart. onResume and release() clear it.
     */
    private boolean pausedByHost;

    private final Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            if (mediaPlayer != null && prepared) {
                playerView.showTime(mediaPlayer.getCurrentPosition(), mediaPlayer.getDuration());
                // The loop ends itself once the player stops playing; start() queues it again.
                if (mediaPlayer.isPlaying()) {
                    handler.postDelayed(this, 500);
                }
            }
        }
    };

    /**
     * @param hideWhenComplete true hides the player view when the audio has played to its end
     */
    public AudioPlayViewShowTool(AudioPlayerView playerView, boolean hideWhenComplete) {
        this.playerView = playerView;
        this.hideWhenComplete = hideWhenComplete;
        playerView.getPlayButton().setOnClickListener(this);
        playerView.getCloseButton().setOnClickListener(this);
        playerView.getSeekBar().setOnSeekBarChangeListener(this);
    }

    public void setOnPlayClickListener(OnPlayClickListener onPlayClickListener) {
        this.onPlayClickListener = onPlayClickListener;
    }

    /**
     * Stops what is playing and plays the path from its start once it is prepared.
     */
    public void play(String path) {
        // Releasing first drops the old player and any queued progress updates and clears both
        // flags. A new path therefore starts playing even if the host had paused the old one.
        release();
        playerView.setVisibility(View.VISIBLE);
        playerView.showTime(0, 0);
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioAttributes(new AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .build());
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                prepared = true;
                // If onPause ran during preparation, playback waits for onResume, which calls
                // start() because prepared is now true.
                if (!pausedByHost) {
                    start();
                }
            }
        });
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                handler.removeCallbacks(progressTask);
                playerView.showPlaying(false);
                // Shows the full duration on both sides so the bar ends at its max and not at the
                // last 500 ms sample.
                playerView.showTime(mp.getDuration(), mp.getDuration());
                if (hideWhenComplete) {
                    playerView.setVisibility(View.GONE);
                }
            }
        });
        mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                ToastUtils.show("音频播放失败");
                playerView.showPlaying(false);
                // Returning true marks the error handled, so MediaPlayer does not go on to call
                // the completion listener.
                return true;
            }
        });
        try {
            mediaPlayer.setDataSource(path);
            mediaPlayer.prepareAsync();
        } catch (IOException | RuntimeException e) {
            ToastUtils.show("音频播放失败");
        }
    }

    private void start() {
        mediaPlayer.start();
        playerView.showPlaying(true);
        // Removing before posting keeps one progress loop even when start() runs while a refresh
        // is queued.
        handler.removeCallbacks(progressTask);
        handler.post(progressTask);
    }

    private void pause() {
        // onPause can reach this with an unprepared player, so the pause call is skipped then; the
        // button text and the progress loop are reset either way.
        if (mediaPlayer != null && prepared && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
        playerView.showPlaying(false);
        handler.removeCallbacks(progressTask);
    }

    @Override
    public void onClick(View v) {
        if (v == playerView.getPlayButton()) {
            // Taps that come before preparation finishes are ignored.
            if (mediaPlayer == null || !prepared) {
                return;
            }
            if (mediaPlayer.isPlaying()) {
                pause();
                if (onPlayClickListener != null) onPlayClickListener.onPauseClick();
            } else {
                start();
                if (onPlayClickListener != null) onPlayClickListener.onPlayClick();
            }
        } else if (v == playerView.getCloseButton()) {
            release();
            if (onPlayClickListener != null) onPlayClickListener.onCloseClick();
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // fromUser filters out the setProgress calls made by showTime. Progress is in milliseconds
        // because showTime sets the bar's max to the duration.
        if (fromUser && mediaPlayer != null && prepared) {
            mediaPlayer.seekTo(progress);
            playerView.showTime(progress, mediaPlayer.getDuration());
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    /**
     * Picks up again what onPause stopped.
     */
    public void onResume() {
        if (pausedByHost) {
            pausedByHost = false;
            if (mediaPlayer != null && prepared) {
                start();
            }
        }
    }

    public void onPause() {
        // An unprepared player counts as playing, since it would start itself once prepared. A
        // player the user had paused is left alone, and onResume will not start it.
        if (mediaPlayer != null && (!prepared || mediaPlayer.isPlaying())) {
            pausedByHost = true;
            pause();
        }
    }

    public void onDestroy() {
        release();
    }

    private void release() {
        // Queued updates are cancelled first because the task reads mediaPlayer.
        handler.removeCallbacks(progressTask);
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        prepared = false;
        pausedByHost = false;
        playerView.showPlaying(false);
    }
}
