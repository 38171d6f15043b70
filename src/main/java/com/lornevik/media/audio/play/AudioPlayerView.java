/*
 * Builds a horizontal bar in code: a play/pause text button, a seek bar that takes the spare
 * width, the time text and a close text button. The bar only displays state. It exposes its
 * controls so AudioPlayViewShowTool can attach listeners to them and call showPlaying and
 * showTime.
 */
package com.lornevik.media.audio.play;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.Locale;

/**
 * The player bar: a play/pause button, a seek bar, the time and a close button. It only shows
 * state; AudioPlayViewShowTool drives it.
 */
public class AudioPlayerView extends LinearLayout {
    private final TextView playButton;
    private final SeekBar seekBar;
    private final TextView timeText;
    private final TextView closeButton;

    public AudioPlayerView(Context context) {
        this(context, null);
    }

    public AudioPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int padding = dp(10);
        setPadding(padding, padding, padding, padding);
        setBackgroundColor(Color.WHITE);

        playButton = textButton(context, "播放");
        addView(playButton);
        seekBar = new SeekBar(context);
        addView(seekBar, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        timeText = new TextView(context);
        timeText.setTextColor(Color.parseColor("#666666"));
        addView(timeText);
        closeButton = textButton(context, "关闭");
        addView(closeButton);
        // The bar starts at 00:00/00:00 with an empty seek bar.
        showTime(0, 0);
    }

    private TextView textButton(Context context, String text) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(Color.parseColor("#333333"));
        view.setPadding(dp(8), dp(4), dp(8), dp(4));
        return view;
    }

    private int dp(int value) {
        // Scales by screen density and truncates; for example 10 dp at density 2.75 gives 27 px.
        return (int) (value * getResources().getDisplayMetrics().density);
    }

    public TextView getPlayButton() {
        return playButton;
    }

    public SeekBar getSeekBar() {
        return seekBar;
    }

    public TextView getCloseButton() {
        return closeButton;
    }

    public void showPlaying(boolean playing) {
        playButton.setText(playing ? "暂停" : "播放");
    }

    /**
     * Positions in milliseconds.
     */
    public void showTime(int position, int duration) {
        // Max is the duration, so progress equals the position. Negative values, such as an
        // unknown duration, are clamped to 0.
        seekBar.setMax(Math.max(duration, 0));
        seekBar.setProgress(Math.max(position, 0));
        timeText.setText(format(position) + "/" + format(duration));
    }

    private static String format(int millis) {
        // Splits whole seconds into minutes and seconds; 125400 ms gives 125 s and then 02:05.
        // Minutes keep counting past 59 instead of rolling into hours.
        int seconds = Math.max(millis, 0) / 1000;
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
