/*
 * Tests the duty-notes screens opened from the teacher's "adminDuty" menu. The first test adds a
 * plain note and checks both the reloaded list and the backend's adminDutyRecords table. The
 * second switches to the index's second page and fills a hygiene form with an area, a time range,
 * a star rating and an uploaded photo. It then checks the JSON content that was saved. The second
 * test deletes its own record, so the first test's record counts stay exact.
 */
package com.cyrevel.evaluation.trees.expansion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.cyrevel.evaluation.trees.AppTestBase;
import com.cyrevel.evaluation.trees.LoginActivityTest;
import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.activity.eva.takeNotes.TakeNotesAddActivity;
import com.cyrevel.evaluation.trees.activity.eva.takeNotes.TakeNotesIndexActivity;
import com.cyrevel.evaluation.trees.activity.eva.takeNotes.TakeNotesListFragment;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import backend.Store;

public class TakeNotesTest extends AppTestBase {

    private static TakeNotesIndexActivity openNotes() throws Exception {
        waitForStarted(LoginActivityTest.login("teacher01", "teacher123", false));
        Intent open = new Intent(RuntimeEnvironment.getApplication(), TakeNotesIndexActivity.class);
        // The index reads the teacher's "adminDuty" seeded menu from the "user_menu" extra.
        open.putExtra("user_menu", ExpansionTeacherTest.menu("teacher", "adminDuty"));
        return Robolectric.buildActivity(TakeNotesIndexActivity.class, open).setup().get();
    }

    @Test
    public void teacherAddsNoteAndListShowsIt() throws Exception {
        TakeNotesIndexActivity index = openNotes();
        RecyclerView notes = ExpansionTeacherTest.inFragment(index, TakeNotesListFragment.class, R.id.rcv_base);
        // The seeded note for 赵小刚 must be listed before anything is added.
        waitFor(() -> ExpansionTeacherTest.shown(notes).contains("学生姓名\n赵小刚\n情况说明\n早读迟到5分钟\n|"));

        index.findViewById(R.id.iv_menu).performClick();
        TakeNotesAddActivity add = ExpansionTeacherTest.next(index, TakeNotesAddActivity.class);
        RecyclerView fields = add.findViewById(R.id.recycler_view);
        // Lays out the form so the field holders used below exist.
        ExpansionTeacherTest.shown(fields);
        // Submitting the empty form must stop at the student-name prompt.
        add.findViewById(R.id.btn_submit).performClick();
        waitForToast("请输入学生姓名");

        ((EditText) fields.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.editText)).setText("张小明");
        ((EditText) fields.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.editText)).setText("升旗仪式迟到");
        add.findViewById(R.id.btn_submit).performClick();
        waitForToast("提交成功");
        // Two records: the seeded one plus the one just submitted.
        assertEquals(2, server.store().table("adminDutyRecords").size());
        // The list reloads after submission; waiting for its new first text shows the reload
        // happened.
        waitFor(() -> ExpansionTeacherTest.shown(notes).startsWith("王丽|"));
        assertEquals(true, ExpansionTeacherTest.shown(notes).contains("学生姓名\n张小明\n情况说明\n升旗仪式迟到\n|"));
        // Only one record has createBy t001, which shows the seeded record belongs to another
        // creator and the new one to the logged-in teacher.
        assertEquals(1, Store.where(server.store().table("adminDutyRecords"), "createBy", "t001").size());
    }

    @Test
    public void hygieneNoteTakesTimesStarsAndAPhoto() throws Exception {
        TakeNotesIndexActivity index = openNotes();
        ViewPager pages = index.findViewById(R.id.view_pager);
        // The pager fills in asynchronously, so the test waits for both pages before selecting
        // page 1, the hygiene form.
        waitFor(() -> pages.getAdapter() != null && pages.getAdapter().getCount() == 2);
        pages.setCurrentItem(1);
        index.findViewById(R.id.iv_menu).performClick();
        TakeNotesAddActivity add = ExpansionTeacherTest.next(index, TakeNotesAddActivity.class);
        RecyclerView fields = add.findViewById(R.id.recycler_view);
        ExpansionTeacherTest.shown(fields);
        // The hygiene form must list its fields in this order, because the steps below address
        // them by position 0 to 3.
        String[] titles = {"检查区域", "检查时段", "整洁程度", "现场照片"};
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], ((TextView) fields.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.titleLab)).getText().toString());
        }
        ((EditText) fields.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.editText)).setText("一楼走廊");
        // Opens the start picker and then the end picker of field 1, and accepts each picker's
        // preset value with the positive button.
        for (int end : new int[]{R.id.startTimeView, R.id.endTimeView}) {
            fields.findViewHolderForAdapterPosition(1).itemView.findViewById(end).performClick();
            ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        }
        View stars = fields.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.star_view);
        // A down and then an up near the right edge of the star view; the saved content shows this
        // gives the value "5".
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            // obtain takes downTime, eventTime, action, x, y and metaState; x is width - 1, the
            // last pixel inside the view.
            stars.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, stars.getWidth() - 1, 1, 0));
        }
        fields.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.iv_image).performClick();
        // Row 1 of the bottom sheet is the album choice, which starts the image selector for a
        // result.
        ExpansionTeacherTest.clickRow(ShadowDialog.getLatestDialog().findViewById(R.id.rcv_bottom_select), 1, 0);   // 相册选择
        File picture = File.createTempFile("hall", ".jpg");
        // The file only needs to exist with some bytes; its content is never checked.
        Files.write(picture.toPath(), "a clean hall".getBytes("UTF-8"));
        ArrayList<String> paths = new ArrayList<>();
        paths.add(picture.getPath());
        ShadowActivity shadow = Shadows.shadowOf(add);
        // Counts uploads first, so the wait below can detect exactly one new upload.
        int uploads = server.store().table("uploads").size();
        // Answers the selector request with a "data" extra holding the list of chosen paths.
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().putExtra("data", paths));
        Dialog uploading = ShadowDialog.getLatestDialog();
        // Waits for the new upload row and for the upload dialog to close, which shows the upload
        // finished.
        waitFor(() -> server.store().table("uploads").size() == uploads + 1 && !uploading.isShowing());
        // rows bound again keep what was chosen
        fields.getAdapter().notifyDataSetChanged();
        ExpansionTeacherTest.shown(fields);
        RecyclerView photos = fields.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.recycle);
        assertEquals(1, photos.getAdapter().getItemCount());

        add.findViewById(R.id.btn_submit).performClick();
        waitForToast("提交成功");
        // The pattern expects both times on today's date in yyyy-MM-dd form.
        String day = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        List<JsonObject> saved = Store.where(server.store().table("adminDutyRecords"), "dutyType", "hygiene");
        // Removes the hygiene rows, because teacherAddsNoteAndListShowsIt asserts an exact record
        // count.
        server.store().table("adminDutyRecords").removeAll(saved);   // the other test counts the records
        String content = saved.get(0).get("content").getAsString();
        // The content is JSON text with title/value pairs. The time value must read "day HH:mm至day
        // HH:mm".
        assertTrue(content, content.matches(".*\"检查时段\",\"value\":\"" + day + " \\d\\d:\\d\\d至" + day + " \\d\\d:\\d\\d\".*"));
        assertTrue(content, content.contains("\"整洁程度\",\"value\":\"5\""));
        String url = server.store().table("uploads").get(uploads).get("url").getAsString();
        // Takes the file name after the URL's last '/' and requires it inside the escaped JSON
        // array stored as the photo's value.
        assertTrue(content, content.matches(".*\"现场照片\",\"value\":\"\\[\\{\\\\\"url\\\\\":[^,]*" + url.substring(url.lastIndexOf('/') + 1) + ".*"));
    }
}
