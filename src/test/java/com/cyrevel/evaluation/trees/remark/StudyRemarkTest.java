/*
 * Publishes a new process task through StudentRemarkTest.openNewTask and opens one student's study
 * scoring screen. It checks that the first dimension's dialog shows its description, then taps the
 * far right of that dimension's star bar and saves. The newest rows in processEvals must hold a
 * positive D001 score for s001, and a fresh student grid must count one evaluated student.
 */
package com.cyrevel.evaluation.trees.remark;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrevel.evaluation.trees.AppTestBase;
import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.activity.remark.RemarkSelectStudentActivity;
import com.cyrevel.evaluation.trees.activity.remark.StudyRemarkActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

public class StudyRemarkTest extends AppTestBase {

    @Test
    public void teacherScoresStudyOfStudent() throws Exception {
        RemarkSelectStudentActivity select = StudentRemarkTest.openNewTask("process");
        StudentRemarkTest.clickRow(select.findViewById(R.id.rcv_base), 1, R.id.view_click);
        StudyRemarkActivity study = Robolectric.buildActivity(StudyRemarkActivity.class, waitForStarted(select)).setup().get();

        // the dimensions of the task's discipline (语文) and the two of no discipline
        RecyclerView dimensions = study.findViewById(R.id.rcv_base);
        // Tapping dimension 0 opens a dialog with its description. The item count is read only
        // after this click has waited for the list.
        StudentRemarkTest.clickRow(dimensions, 0, 0);
        assertEquals("上课专心听讲", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.text_context)).getText().toString());
        // The three dimensions are one from the task's discipline plus the two that belong to no
        // discipline.
        assertEquals(3, dimensions.getAdapter().getItemCount());

        View stars = dimensions.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.star_number);
        long now = SystemClock.uptimeMillis();
        // Touching one pixel in from the right edge aims at the last star. The test only requires
        // the saved score to be above zero.
        float x = stars.getWidth() - 1;
        // A down event and an up event at the same time and point form a tap on the rating bar.
        stars.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, 1, 0));
        stars.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, 1, 0));
        study.findViewById(R.id.save_remark).performClick();
        waitForToast("保存成功");
        assertTrue(study.isFinishing());

        List<JsonObject> scores = server.store().table("processEvals");
        // The save is expected to add one row per dimension, three in all, so the first of the
        // last three belongs to dimension 0.
        JsonObject listening = scores.get(scores.size() - 3);
        assertEquals("s001", listening.get("studentId").getAsString());
        assertEquals("D001", listening.get("evalCode").getAsString());
        assertTrue(listening.get("evalScore").getAsInt() > 0);
        RemarkSelectStudentActivity again = Robolectric.buildActivity(RemarkSelectStudentActivity.class, select.getIntent()).setup().get();
        waitFor(() -> "已评：1".equals(((TextView) again.findViewById(R.id.text_already)).getText().toString()));
    }
}
