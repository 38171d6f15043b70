/*
 * Covers the class patrol menu "classEval-g", which it takes from EvaStudentsTest along with that
 * test's row helper. After login, a teacher opens ClassRemarkSelectActivity, taps the first class
 * inside the first grade row and gets the group dialog whose fragment is found by tag. Picking an
 * option closes that dialog and opens a chooser. Its first entry saves a single class evaluation,
 * which is checked field by field in the server store.
 */
package com.cyrevel.evaluation.trees.eva;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrevel.evaluation.trees.AppTestBase;
import com.cyrevel.evaluation.trees.LoginActivityTest;
import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.activity.remark.ClassRemarkSelectActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

public class EvaGroupTest extends AppTestBase {

    /** The class patrol menu (classEval-g): a class is rated in the group dialog, options grouped by tag. */
    @Test
    public void teacherRatesClassInGroupDialog() throws Exception {
        waitForStarted(LoginActivityTest.login("teacher01", "teacher123", false));
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ClassRemarkSelectActivity.class);
        open.putExtra("user_menu", EvaStudentsTest.menu("classEval-g"));
        ClassRemarkSelectActivity select = Robolectric.buildActivity(ClassRemarkSelectActivity.class, open).setup().get();
        RecyclerView grades = select.findViewById(R.id.rcv_base);
        waitFor(() -> grades.getAdapter().getItemCount() > 0);
        grades.measure(0, 0);
        grades.layout(0, 0, 1000, 4000);
        // Each grade row holds its own class list, rvClasses, so the first class is clicked inside
        // the first grade row.
        EvaStudentsTest.clickRow(grades.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rvClasses), 0, 0);

        // the group dialog: tag 纪律 with two options, tag 卫生 with one
        waitFor(() -> select.getSupportFragmentManager().findFragmentByTag("eva_group_fragment_in_dialog") != null);
        RecyclerView options = select.getSupportFragmentManager().findFragmentByTag("eva_group_fragment_in_dialog")
                .getView().findViewById(R.id.recycler_view);
        // Five rows means two tag headers plus three options: 纪律 with two options and 卫生 with one.
        waitFor(() -> options.getAdapter() != null && options.getAdapter().getItemCount() == 5);
        // After the click on row 0, row 0 must still be the 纪律 header and row 1 its first option.
        EvaStudentsTest.clickRow(options, 0, 0);
        assertEquals("纪律", ((TextView) options.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.title)).getText().toString());
        assertEquals("课间文明", ((TextView) options.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.title)).getText().toString());
        // The group dialog is captured before the option's icon is tapped, so that the check below
        // sees this dialog closing and not the chooser that opens after it.
        Dialog group = ShadowDialog.getLatestDialog();
        EvaStudentsTest.clickRow(options, 1, R.id.img_icon);
        assertFalse(group.isShowing());

        // 直接评价 saves the class evaluation
        Dialog how = ShadowDialog.getLatestDialog();
        EvaStudentsTest.clickRow(how.findViewById(R.id.rcv_bottom_select), 0, 0);
        // The live table is held, so the wait sees the row the server adds.
        List<JsonObject> evals = server.store().table("classEvals");
        waitFor(() -> evals.size() == 1);
        assertEquals("C0101", evals.get(0).get("classCode").getAsString());
        assertEquals("P001", evals.get(0).get("evalCode").getAsString());
        assertEquals("good", evals.get(0).get("evalClassify").getAsString());
        // The saved record must name class C0101, option P001, classify "good" and a score of 2.
        assertEquals(2, evals.get(0).get("evalScore").getAsInt());
    }
}
