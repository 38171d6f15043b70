/*
 * Holds at most one MediaPlayer: play releases the previous one, then prepares and starts a new
 * one synchronously on the caller's thread.
 */
package com.lornevik.widget.utils;

import android.media.MediaPlayer;

import java.io.IOException;

/**
 * Plays one sound file at a time; a new play stops the previous one.
 */
public class Mp3Player {
    private MediaPlayer mediaPlayer;

    public void play(String path) {
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mp.release();
                // A player that finishes after being replaced must not clear the field that now
                // holds the newer one.
                if (mediaPlayer == mp) {
                    mediaPlayer = null;
                }
            }
        });
        try {
            mediaPlayer.setDataSource(path);
            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (IOException | RuntimeException e) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
