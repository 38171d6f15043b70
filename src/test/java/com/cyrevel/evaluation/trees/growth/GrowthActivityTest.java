/*
 * Drives a teacher through adding an activity record, with a photo, to a student's 快乐活动 catalog:
 * student grid, activity list, add form, bottom picker, a faked picker result, then submit. It
 * checks three things. The upload count grows by one. The list reloads with the new title. The
 * last growthTableData row stores the student id and the uploaded file's url inside its attachUrl
 * JSON.
 */
package com.cyrevel.evaluation.trees.growth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.activity.eva.growup.GrowupActiveAddActivity;
import com.cyrevel.evaluation.trees.activity.eva.growup.GrowupActiveListActivity;
import com.cyrevel.evaluation.trees.activity.eva.growup.TeacherGrowupStudentListActivity;
import com.cyrevel.evaluation.trees.dialog.BottomListSelectDialog;
import com.cyrevel.evaluation.trees.home.TeacherHomeTest;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

public class GrowthActivityTest extends GrowthSteps {

    @Test
    public void teacherAddsAnActivityWithAPhotoAndSeesItListed() throws Exception {
        TeacherGrowupStudentListActivity students = students("快乐活动");
        row(students.findViewById(R.id.recycler_view), 0).findViewById(R.id.view_click).performClick();
        // Builds the list activity from the intent the grid started when its row was tapped.
        GrowupActiveListActivity list = open(GrowupActiveListActivity.class, waitForStarted(students));
        RecyclerView tables = list.findViewById(R.id.recycler_view);
        // the student's table, then the catalog's description
        waitFor(() -> tables.getAdapter().getItemCount() == 2);
        assertTrue(TeacherHomeTest.texts(row(tables, 0)).contains("春季运动会"));
        assertTrue(TeacherHomeTest.texts(row(tables, 1)).contains("记录本学期参加的活动"));

        row(tables, 0).findViewById(R.id.addBtn).performClick();
        GrowupActiveAddActivity add = open(GrowupActiveAddActivity.class, waitForStarted(list));
        RecyclerView fields = add.findViewById(R.id.recycler_view);
        type(fields, 0, "科技节");
        type(fields, 1, "做了一个小风车");
        // Tapping the image slot of form row 2 opens the bottom selection dialog.
        row(fields, 2).findViewById(R.id.iv_image).performClick();
        // 相册选择, then the picker hands over a photo, which is uploaded
        for (android.app.Dialog shown : ShadowDialog.getShownDialogs()) {
            if (shown instanceof BottomListSelectDialog && shown.isShowing()) {
                row(shown.findViewById(R.id.rcv_bottom_select), 1).performClick();
            }
        }
        // Counts uploads first, so exactly one new upload can be checked and its index is known.
        int uploads = server.store().table("uploads").size();
        ShadowActivity shadow = Shadows.shadowOf(add);
        // The album choice started an activity for result. Reusing that request's intent routes
        // the reply to the form's onActivityResult.
        ShadowActivity.IntentForResult request = shadow.getNextStartedActivityForResult();
        ArrayList<String> paths = new ArrayList<>();
        paths.add(photo().getPath());
        // The picker reply carries the list of file paths under the data extra.
        shadow.receiveResult(request.intent, Activity.RESULT_OK, new Intent().putExtra("data", paths));
        android.app.Dialog uploading = ShadowDialog.getLatestDialog();
        // The latest dialog is the one shown while uploading. Its closing marks the upload as
        // done.
        waitFor(() -> !uploading.isShowing());
        assertEquals(uploads + 1, server.store().table("uploads").size());
        add.findViewById(R.id.submit_btn).performClick();
        // The form finishes itself after a successful submit.
        waitFor(add::isFinishing);

        // the list reloads on the app's broadcast
        waitFor(() -> TeacherHomeTest.texts(row(tables, 0)).contains("科技节"));
        List<JsonObject> rows = server.store().table("growthTableData");
        // The newest record is the last row of the table.
        JsonObject saved = rows.get(rows.size() - 1);
        assertEquals("s001", saved.get("studentId").getAsString());
        // attachUrl holds a JSON array as a string. The url of its first element must equal the
        // url stored for the upload at index uploads, the one added above.
        JsonObject photo = JsonParser.parseString(saved.get("attachUrl").getAsString()).getAsJsonArray().get(0).getAsJsonObject();
        assertEquals(server.store().table("uploads").get(uploads).get("url").getAsString(), photo.get("url").getAsString());
    }

    private static File photo() throws Exception {
        // Writes a small temp .jpg. Only its path travels through the picker reply.
        File file = File.createTempFile("windmill", ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write("photo of a windmill".getBytes("UTF-8"));
        }
        return file;
    }
}
