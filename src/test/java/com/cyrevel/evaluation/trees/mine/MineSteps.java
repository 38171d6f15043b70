/*
 * Drives views as a user would under Robolectric. A RecyclerView is given a fixed 1080 by 1920
 * layout so its row views exist before one is clicked. chooseInDialog finds the showing bottom
 * list dialog among all shown dialogs and taps a row through tapRow. answerImageSelector must
 * follow a click that started an activity for result; it sends back a one-element ArrayList of
 * paths under "data".
 */
package com.cyrevel.evaluation.trees.mine;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.dialog.BottomListSelectDialog;

import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

/** Steps the mine tests share: tapping list rows and answering the image picker. */
final class MineSteps {

    private MineSteps() {
    }

    /** Lays the list out and taps (or long-presses) the row at the position. */
    static void tapRow(RecyclerView list, int position, boolean longPress) {
        // Without an explicit measure and layout the list has no row views, and findViewByPosition
        // returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // Only rows that fit in the 1920-pixel height are laid out, so a position past them gives
        // null and the click throws.
        View row = list.getLayoutManager().findViewByPosition(position);
        if (longPress) {
            row.performLongClick();
        } else {
            row.performClick();
        }
    }

    /** Taps a row of the bottom list dialog that is showing. */
    static void chooseInDialog(int position) {
        Dialog dialog = null;
        // Every shown dialog is checked and the last showing match is kept, so a newer bottom
        // dialog wins over an older one still open.
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            if (shown instanceof BottomListSelectDialog && shown.isShowing()) {
                dialog = shown;
            }
        }
        // If no such dialog is showing, dialog stays null and this line throws.
        tapRow((RecyclerView) dialog.findViewById(R.id.rcv_bottom_select), position, false);
    }

    /** A small image file the device's picker would hand over. */
    static File imageFile(String name, String content) throws Exception {
        // createTempFile adds a generated part to the name, so callers must use the returned
        // file's path.
        File file = File.createTempFile(name, ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The file holds the given text as UTF-8 bytes, not image data.
            out.write(content.getBytes("UTF-8"));
        }
        return file;
    }

    /** Answers the image selector the activity started, as ImageSelectActivity answers. */
    static void answerImageSelector(Activity activity, String path) {
        ShadowActivity shadow = Shadows.shadowOf(activity);
        // Takes the next intent started for result; if the activity started none, request is null
        // and the next use throws.
        ShadowActivity.IntentForResult request = shadow.getNextStartedActivityForResult();
        ArrayList<String> paths = new ArrayList<>();
        paths.add(path);
        // The path list goes into the extras under the key "data" as a serializable ArrayList.
        Intent result = new Intent().putExtra("data", paths);
        shadow.receiveResult(request.intent, Activity.RESULT_OK, result);
    }
}
