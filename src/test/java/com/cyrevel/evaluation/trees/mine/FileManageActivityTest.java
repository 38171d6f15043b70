/*
 * Robolectric test of the file area. It logs a teacher in, saves a shared document into the app's
 * file folder through SaveFileForAppActivity, and creates a second file directly in that folder.
 * It then checks that the 我的文件 screen lists every file in the folder, opens a tapped file with an
 * ACTION_VIEW intent, and deletes a file through the dialog a long tap brings up. The folder on
 * disk is the shared state. Row positions are taken from folder.list(), so the test relies on the
 * adapter ordering rows the way the directory listing does.
 */
package com.cyrevel.evaluation.trees.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrevel.evaluation.trees.AppTestBase;
import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.activity.HomeActivity;
import com.cyrevel.evaluation.trees.activity.SaveFileForAppActivity;
import com.cyrevel.evaluation.trees.activity.mine.FileManageActivity;
import com.cyrevel.evaluation.trees.application.MyApp;
import com.cyrevel.evaluation.trees.home.Taps;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

public class FileManageActivityTest extends AppTestBase {

    @Test
    public void savedFilesAreListedOpenedAndDeleted() throws Exception {
        HomeActivity home = Taps.home("teacher01", "teacher123");
        File folder = new File(MyApp.myApp.getSDFileManager().getFilePath());
        // The folder must exist before the share is saved and before createNewFile below, which
        // throws if its parent directory is missing.
        folder.mkdirs();
        // a document shared into the app is saved in its folder
        File shared = MineSteps.imageFile("plan", "weekly plan");
        // Renaming gives the shared file a Chinese .docx name, so the saved copy can be looked up
        // by that exact name in the folder.
        File named = new File(shared.getParentFile(), "周计划.docx");
        assertTrue(shared.renameTo(named));
        Intent share = new Intent(Intent.ACTION_VIEW).setDataAndType(android.net.Uri.fromFile(named), "application/msword");
        // setup() drives the activity through create, start and resume, so the shared intent is
        // handled and the activity finishes within this call.
        SaveFileForAppActivity saver = Robolectric.buildActivity(SaveFileForAppActivity.class, share).setup().get();
        assertTrue(saver.isFinishing());
        File saved = new File(folder, "周计划.docx");
        assertTrue(saved.exists());

        // This name contains '#', which has its own meaning inside URIs, so it checks that such a
        // name still opens. The file is created empty and not shared.
        assertTrue(new File(folder, "C#笔记.docx").createNewFile());
        FileManageActivity activity = Taps.tap(home, Taps.tab(home, R.id.tab5, 4, R.id.recyclerView), "我的文件");
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        int rows = list.getAdapter().getItemCount();
        assertEquals(folder.listFiles().length, rows);
        // The row index is the file's position in folder.list(), which is the same order the row
        // count above was compared against.
        int row = java.util.Arrays.asList(folder.list()).indexOf("周计划.docx");
        // The last argument picks the kind of tap. false opens the file here, and true below
        // brings up the dialog used for deleting.
        MineSteps.tapRow(list, row, false);
        assertEquals(((TextView) list.getLayoutManager().findViewByPosition(row).findViewById(R.id.nameLab)).getText(), "周计划.docx");
        // getNextStartedActivity consumes the recorded intent, so the check after the second tap
        // sees only that tap's intent.
        Intent open = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        // a name with '#' opens as well
        MineSteps.tapRow(list, java.util.Arrays.asList(folder.list()).indexOf("C#笔记.docx"), false);
        assertEquals(Intent.ACTION_VIEW, Shadows.shadowOf(activity).getNextStartedActivity().getAction());

        MineSteps.tapRow(list, row, true);
        ListView items = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // Item 0 of the dialog's list is the delete choice. The two checks that follow show the
        // file gone from disk and one row fewer in the list.
        items.performItemClick(items.getAdapter().getView(0, null, items), 0, 0);
        assertFalse(saved.exists());
        assertEquals(rows - 1, list.getAdapter().getItemCount());
    }
}
