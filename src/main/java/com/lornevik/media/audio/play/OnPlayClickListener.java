/*
 * One callback per button tap, called by AudioPlayViewShowTool if set.
 */
package com.lornevik.media.audio.play;

/**
 * Taps on an AudioPlayerView's buttons, reported after the player has acted on them.
 */
public interface OnPlayClickListener {
    void onPlayClick();

    void onPauseClick();

    void onCloseClick();
}
