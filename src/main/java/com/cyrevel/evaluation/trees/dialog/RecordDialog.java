/*
 * Runs a small state machine around one MediaRecorder: a null recorder means idle, a non-null one
 * means recording, and the record button calls startRecord or stopRecord based on that test. While
 * recording, a main-thread handler reposts ticker every second to advance the mm:ss display.
 * releaseRecorder stops the ticker and resets the button text whenever a recording ends. The clip
 * goes to a timestamped .m4a file in the external cache, or in the internal cache when the
 * external one is unavailable. Only a clean stop passes the file's path to the listener; a
 * too-short stop or a dismiss while recording deletes the file.
 */
package com.cyrevel.evaluation.trees.dialog;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.lornevik.utils.ToastUtils;
import com.cyrevel.evaluation.trees.R;

import java.io.File;
import java.io.IOException;

/**
 * Records one audio clip with the microphone. The record button starts and then stops; stopping
 * hands the file path to OnRecordListener.onRecordAudio and closes. "From file" hands over to the
 * caller's file picker instead. Cancel or closing while recording throws the clip away.
 */
public class RecordDialog extends BaseDialog {

    private Activity activity;
    private TextView tvTime;
    private TextView btnRecord;
    private OnRecordListener onRecordListener;
    private MediaRecorder mediaRecorder;
    private String recordPath;
    private int seconds;
    /**
     * Bound to the main looper, so the ticker updates tvTime on the UI thread whichever thread
     * built the dialog.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable ticker = new Runnable() {
        @Override
        public void run() {
            // Counts up from the 0 set in startRecord; the first tick comes one second after
            // start, so the display then reads 00:01.
            seconds++;
            showTime();
            handler.postDelayed(this, 1000);
        }
    };

    public RecordDialog(Activity activity, boolean canClickBGDismiss) {
        super(activity, R.layout.dialog_record, R.style.dialogSelf);
        this.activity = activity;
        // With true, a backdrop tap goes through dismiss and therefore also discards a recording
        // in progress.
        setCanClickBGDismiss(canClickBGDismiss);
        tvTime = findViewById(R.id.tv_time);
        btnRecord = findViewById(R.id.btn_record);
        showTime();
        btnRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The recorder reference is the only recording state: start when it is null, stop
                // otherwise.
                if (mediaRecorder == null) {
                    startRecord();
                } else {
                    stopRecord();
                }
            }
        });
        findViewById(R.id.tv_from_file).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses first, so a clip being recorded is discarded before the caller's file
                // picker takes over.
                dismiss();
                if (onRecordListener != null) {
                    onRecordListener.onGetRecordFromFileClick(RecordDialog.this);
                }
            }
        });
        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void setOnRecordListener(OnRecordListener onRecordListener) {
        this.onRecordListener = onRecordListener;
    }

    private void showTime() {
        // Shows whole minutes and remaining seconds, zero padded: 75 seconds shows as 01:15, and
        // minutes are not capped at 59.
        tvTime.setText(String.format("%02d:%02d", seconds / 60, seconds % 60));
    }

    private void startRecord() {
        // Without the permission it only requests it and returns; nothing in this class reacts to
        // the grant, so the user has to tap record again.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.RECORD_AUDIO}, 20005);
            ToastUtils.show("请允许录音权限");
            return;
        }
        // getExternalCacheDir can return null when external storage is unavailable, and the
        // internal cache is used then; the millisecond time keeps file names apart.
        File dir = activity.getExternalCacheDir() != null ? activity.getExternalCacheDir() : activity.getCacheDir();
        recordPath = new File(dir, "record_" + System.currentTimeMillis() + ".m4a").getAbsolutePath();
        mediaRecorder = new MediaRecorder();
        try {
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            mediaRecorder.setOutputFile(recordPath);
            // MediaRecorder needs source, format, encoder and output set in this order before
            // prepare; any exception in the chain releases the recorder, so the button goes back
            // to idle.
            mediaRecorder.prepare();
            mediaRecorder.start();
        } catch (IOException | RuntimeException e) {
            releaseRecorder();
            ToastUtils.show("录音失败");
            return;
        }
        // Reset only after start succeeded, so a failed attempt leaves the previous display
        // untouched.
        seconds = 0;
        showTime();
        btnRecord.setText("停止录音");
        handler.postDelayed(ticker, 1000);
    }

    private void stopRecord() {
        boolean ok = true;
        try {
            mediaRecorder.stop();
        } catch (RuntimeException e) {
            // stop() throws when nothing usable was recorded (e.g. stopped at once).
            ok = false;
        }
        // Released in both outcomes, so the idle test (mediaRecorder == null) holds afterwards.
        releaseRecorder();
        if (!ok) {
            // The dialog stays open after a too-short clip, so the user can record again.
            new File(recordPath).delete();
            ToastUtils.show("录音时间太短");
            return;
        }
        // mediaRecorder is already null here, so this dismiss keeps the file that the listener
        // receives next.
        dismiss();
        if (onRecordListener != null) {
            onRecordListener.onRecordAudio(this, recordPath);
        }
    }

    private void releaseRecorder() {
        // Also runs when start failed before ticker was posted; removing a callback that was never
        // posted does nothing.
        handler.removeCallbacks(ticker);
        btnRecord.setText("开始录音");
        if (mediaRecorder != null) {
            mediaRecorder.release();
            mediaRecorder = null;
        }
    }

    @Override
    public void dismiss() {
        // Closing while still recording discards the clip.
        if (mediaRecorder != null) {
            try {
                // stop may throw when little was recorded, but the file is deleted either way, so
                // the exception is ignored.
                mediaRecorder.stop();
            } catch (RuntimeException ignored) {
            }
            releaseRecorder();
            new File(recordPath).delete();
        }
        super.dismiss();
    }

    public interface OnRecordListener {
        void onRecordAudio(RecordDialog dialog, String path);

        void onGetRecordFromFileClick(RecordDialog dialog);
    }
}
