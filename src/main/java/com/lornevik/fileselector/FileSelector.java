/*
 * Builds the Intent that starts FileSelectActivity. with() captures the calling activity, option()
 * stores the settings, and execute() comes last, sending them under EXTRA_OPTIONS with the given
 * request code.
 */
package com.lornevik.fileselector;

import android.app.Activity;
import android.content.Intent;

/**
 * Opens the file selector from an activity. The picked paths come back in onActivityResult as an
 * ArrayList under "data".
 */
public class FileSelector {
    /**
     * The key under which the selector activity finds the serialized FileSelectOptions.
     */
    static final String EXTRA_OPTIONS = "options";

    private final Activity activity;
    private FileSelectOptions options;

    private FileSelector(Activity activity) {
        this.activity = activity;
    }

    public static FileSelector with(Activity activity) {
        return new FileSelector(activity);
    }

    public FileSelector option(FileSelectOptions options) {
        this.options = options;
        return this;
    }

    public void execute(int requestCode) {
        Intent intent = new Intent(activity, FileSelectActivity.class);
        // Without option(), or after option(null), a fresh FileSelectOptions with its defaults is
        // sent, so the extra is always present.
        intent.putExtra(EXTRA_OPTIONS, options == null ? new FileSelectOptions() : options);
        activity.startActivityForResult(intent, requestCode);
    }
}
