/*
 * Checks the settings screen's update check. With only the installed version listed, it shows an
 * up-to-date toast and no dialog. After a newer version row is added to the backend store, it
 * shows the update dialog with the new version name. The added row is removed in finally, so later
 * tests see the store as before.
 */
package com.cyrevel.evaluation.trees.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrevel.evaluation.trees.AppTestBase;
import com.cyrevel.evaluation.trees.LoginActivityTest;
import com.cyrevel.evaluation.trees.R;
import com.cyrevel.fjyfx.evaluation.main.activity.SettingActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class VersionCheckTest extends AppTestBase {

    private static void tapCheckUpdate(SettingActivity settings) throws Exception {
        RecyclerView list = settings.findViewById(R.id.recyclerView);
        // Row 5 may lie below the visible rows, so the list is scrolled there before its holder
        // can exist.
        list.scrollToPosition(5);
        waitFor(() -> {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            // The looper is advanced until the scroll has laid row 5 out.
            return list.findViewHolderForAdapterPosition(5) != null;
        });
        list.findViewHolderForAdapterPosition(5).itemView.performClick();
    }

    /** The latest dialog if it is the update dialog (the loading dialog shows meanwhile). */
    private static Dialog updateDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Dialogs are told apart by the update title view; the loading dialog lacks it, so it
        // reads as no dialog.
        return dialog != null && dialog.findViewById(R.id.tv_update_title) != null ? dialog : null;
    }

    @Test
    public void onlyANewerVersionShowsTheUpdateDialog() throws Exception {
        waitForStarted(LoginActivityTest.login("teacher01", "teacher123", false));
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class, new Intent()).setup().get();
        // Clears the dialogs recorded so far, so the null check below cannot be fooled by an
        // earlier dialog.
        ShadowDialog.reset();
        // the backend lists only the installed version (133)
        tapCheckUpdate(settings);
        waitForToast("已是最新版本");
        assertNull(updateDialog());

        // The newer entry keeps the same app code with a higher version code; its version name is
        // what the dialog title must show.
        JsonObject newer = new JsonObject();
        newer.addProperty("appCode", "xdd-eval-tree");
        newer.addProperty("versionCode", 134);
        newer.addProperty("versionName", "1.3.4");
        newer.addProperty("updateContent", "修复问题");
        newer.addProperty("downloadUrl", "files/trees-1.3.4.apk");
        List<JsonObject> versions = server.store().table("appVersions");
        // The row is added while holding the store's lock, as the other writes to the store are.
        synchronized (server.store()) {
            versions.add(newer);
        }
        try {
            tapCheckUpdate(settings);
            waitFor(() -> updateDialog() != null);
            Dialog dialog = updateDialog();
            assertTrue(dialog.isShowing());
            assertEquals("发现新版本 1.3.4", ((TextView) dialog.findViewById(R.id.tv_update_title)).getText().toString());
        } finally {
            synchronized (server.store()) {
                versions.remove(newer);
            }
        }
    }
}
