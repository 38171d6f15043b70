/*
 * Follows one parent course task across three logins. A teacher creates it for a class, a parent
 * completes it, and the teacher's task info then counts the child as finished. The course screen
 * and the teacher's task info screen are built from intents made here that carry model objects.
 * The other screens come from started intents. Each new login sets the user for the screens built
 * after it, while the server's tables keep the rows written by earlier steps.
 */
package com.cyrevel.evaluation.trees.parent;

import static org.junit.Assert.assertEquals;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrevel.evaluation.trees.AppTestBase;
import com.cyrevel.evaluation.trees.LoginActivityTest;
import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.activity.ParentHomeActivity;
import com.cyrevel.evaluation.trees.activity.parent.ParCourseInfoVCActivity;
import com.cyrevel.evaluation.trees.activity.parent.ParCreateTaskActivity;
import com.cyrevel.evaluation.trees.activity.parent.ParTaskInfoActivity;
import com.cyrevel.evaluation.trees.activity.parent.ParTeacherTaskInfoVCActivity;
import com.cyrevel.evaluation.trees.activity.parent.bean.ParCourseModel;
import com.cyrevel.evaluation.trees.activity.parent.bean.ParTaskModel;
import com.cyrevel.evaluation.trees.dialog.BottomGridSelectDialog;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

public class ParTaskTest extends AppTestBase {

    /**
     * Opens the field's date dialog and confirms it unchanged, so the field takes the dialog's
     * starting date.
     */
    private static void pickToday(View field) {
        field.performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling lets the chosen date reach the label before it is read.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void teacherSetsTaskParentDoesItTeacherSeesIt() throws Exception {
        // the teacher opens a course as the course index does, and sets a task on it for class C0101
        waitForStarted(LoginActivityTest.login("teacher01", "teacher123", false));
        // The model carries only courseCode, and the screen loads the rest. That is why the course
        // name is awaited.
        Intent toCourse = new Intent().putExtra("courseModel", new Gson().fromJson("{\"courseCode\":\"PC001\"}", ParCourseModel.class));
        ParCourseInfoVCActivity course = Robolectric.buildActivity(ParCourseInfoVCActivity.class, toCourse).setup().get();
        TextView name = course.findViewById(R.id.nameLab);
        waitFor(() -> "垃圾分类小课堂".equals(name.getText().toString()));
        course.findViewById(R.id.submitBtn).performClick();
        Intent toCreate = Shadows.shadowOf(course).getNextStartedActivity();
        ParCreateTaskActivity create = Robolectric.buildActivity(ParCreateTaskActivity.class, toCreate).setup().get();
        create.findViewById(R.id.submitBtn).performClick();                  // the title is only a prompt
        assertEquals("请输入标题", ShadowToast.getTextOfLatestToast());
        ShadowLooper.idleMainLooper();
        ((TextView) create.findViewById(R.id.et_title)).setText("周末分类练习");
        pickToday(create.findViewById(R.id.startBgView));
        pickToday(create.findViewById(R.id.endBgView));
        // The end label must show today in yyyy-MM-dd form, the date the untouched dialog
        // confirmed.
        String today = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
        assertEquals(today, ((TextView) create.findViewById(R.id.endTimeLab)).getText().toString());
        // The click is repeated until the latest dialog is the grid select dialog, because an
        // earlier click may not show it yet.
        waitFor(() -> {
            create.findViewById(R.id.objectBgView).performClick();
            return ShadowDialog.getLatestDialog() instanceof BottomGridSelectDialog;
        });
        Dialog classes = ShadowDialog.getLatestDialog();
        // Row 1 is picked and confirmed with the sure button. The object label must then show that
        // entry's text.
        ManageChildTest.row((RecyclerView) classes.findViewById(R.id.rcv_class), 1).performClick();
        classes.findViewById(R.id.text_sure).performClick();
        assertEquals("一年级", ((TextView) create.findViewById(R.id.objectLab)).getText().toString());
        create.findViewById(R.id.submitBtn).performClick();
        waitForToast("发布成功");

        // the parent of a child in C0101 sees it among the tasks and does it
        Intent toHome = waitForStarted(LoginActivityTest.login("parent01", "parent123", false));
        ParentHomeActivity home = Robolectric.buildActivity(ParentHomeActivity.class, toHome).setup().get();
        View index = ParCourseTest.courseIndex(home).getView();
        // The second tag button switches the index to its task list.
        index.findViewById(R.id.tagBtn2).performClick();
        RecyclerView tasks = index.findViewById(R.id.rcv_task);
        waitFor(() -> tasks.getAdapter().getItemCount() > 0);
        // The task created above must be the first row.
        View first = ManageChildTest.row(tasks, 0);
        assertEquals("周末分类练习", ((TextView) first.findViewById(R.id.nameLab)).getText().toString());
        first.performClick();
        Intent toTask = Shadows.shadowOf(home).getNextStartedActivity();
        ParTaskInfoActivity task = Robolectric.buildActivity(ParTaskInfoActivity.class, toTask).setup().get();
        TextView taskName = task.findViewById(R.id.nameLab);
        // The task screen shows the name of its course once loaded.
        waitFor(() -> "垃圾分类小课堂".equals(taskName.getText().toString()));
        // Submitting marks the parent's child as finished for this task.
        task.findViewById(R.id.submitBtn).performClick();
        waitForToast("提交成功");

        // the teacher's task info counts the child as finished
        waitForStarted(LoginActivityTest.login("teacher01", "teacher123", false));
        List<JsonObject> stored = server.store().table("parCourseTasks");
        // The last parCourseTasks row is the task created above. Gson turns the stored JSON into
        // the model the screen expects.
        ParTaskModel model = new Gson().fromJson(stored.get(stored.size() - 1), ParTaskModel.class);
        ParTeacherTaskInfoVCActivity info = Robolectric.buildActivity(ParTeacherTaskInfoVCActivity.class,
                new Intent().putExtra("taskModel", model)).setup().get();
        TextView counts = info.findViewById(R.id.textView_num);
        // The finished count of 1 is the parent's submission above; the other child of the class
        // has not finished.
        waitFor(() -> "未完成：1      已完成：1".equals(counts.getText().toString()));
    }
}
