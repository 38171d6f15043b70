/*
 * Makes an evaluation and then undoes it from the class record list. A baseline count of s001's
 * D003 records and s001's good score are captured first. Then a praise is added and the record
 * screen is opened, where the newest record is expected at position 0. Reverting it must bring the
 * count back to the baseline and shorten the list by one. Going back hands the record screen's
 * result to the grid by hand, and the grid must show the old score again.
 */
package com.cyrevel.evaluation.trees.eva;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrevel.evaluation.trees.AppTestBase;
import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.activity.eva.BehaviorStudentListActivity;
import com.cyrevel.evaluation.trees.activity.eva.EvaRecordForRevertActivity;
import com.cyrevel.evaluation.trees.adapter.ClassStudentAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

public class EvaRecordRevertTest extends AppTestBase {

    /**
     * Joins the text of every TextView under a view, walking children depth-first in order and
     * following each text with "|". Views that are neither TextView nor ViewGroup add nothing. For
     * example, a row holding texts "A" and "3" gives "A|3|". The result serves both as an
     * assertion message and as the haystack for contains checks.
     */
    static String texts(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText() + "|";
        }
        StringBuilder all = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                all.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return all.toString();
    }

    @Test
    public void teacherRevertsARecord() throws Exception {
        BehaviorStudentListActivity activity = EvaStudentsTest.openClass();
        RecyclerView students = activity.findViewById(R.id.recycler_view);
        // Row 0 of the grid is the whole class, so index 1 is s001.
        int before = ((ClassStudentAdapter) students.getAdapter()).getData().get(1).getGoodScore();
        // A baseline is taken because the store may already hold D003 records for s001 before this
        // test acts.
        int saved = EvaStudentsTest.records("s001", "D003");
        EvaStudentsTest.clickRow(students, 1, R.id.view_click);
        EvaStudentsTest.pickOption(activity, "按时完成作业");
        waitFor(() -> EvaStudentsTest.records("s001", "D003") == saved + 1);

        // the class's records, newest first
        activity.showRecord();
        Intent open = waitForStarted(activity);
        ActivityController<EvaRecordForRevertActivity> controller = Robolectric.buildActivity(EvaRecordForRevertActivity.class, open).setup();
        RecyclerView list = controller.get().findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        int shown = list.getAdapter().getItemCount();
        // A fixed measure and layout make the RecyclerView bind its rows; before a layout pass
        // there is no view holder for position 0.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertTrue(texts(row), texts(row).contains("按时完成作业"));

        row.findViewById(R.id.tv_reverse).performClick();
        // The revert asks for confirmation in a dialog, and only the positive button sends it.
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_positive).performClick();
        waitForToast("撤销成功!");
        // The count returns to the baseline, which shows that exactly the one added record was
        // removed.
        assertEquals(saved, EvaStudentsTest.records("s001", "D003"));
        assertEquals(shown - 1, list.getAdapter().getItemCount());

        // back on the class, the student's score is the one before
        controller.get().onBackPressed();
        Shadows.shadowOf(activity).receiveResult(open, Shadows.shadowOf(controller.get()).getResultCode(), null);
        waitFor(() -> ((ClassStudentAdapter) students.getAdapter()).getData().get(1).getGoodScore() == before);
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(controller.get()).getResultCode());
    }
}
