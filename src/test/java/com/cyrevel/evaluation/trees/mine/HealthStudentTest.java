/*
 * Opens the physical health page from the third home tab and checks the class list, one student's
 * score and the detail screen built from the same records. The short tap on row 0 starts the
 * detail activity. That activity is then built from the recorded intent rather than a blank one,
 * so it receives whatever the list passed.
 */
package com.cyrevel.evaluation.trees.mine;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrevel.evaluation.trees.AppTestBase;
import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.activity.HomeActivity;
import com.cyrevel.evaluation.trees.activity.health.HealthStudentContentActivity;
import com.cyrevel.evaluation.trees.activity.FragmentHostActivity;
import com.cyrevel.evaluation.trees.home.Taps;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;

public class HealthStudentTest extends AppTestBase {

    @Test
    public void classListAndStudentReportComeFromRecords() throws Exception {
        HomeActivity home = Taps.home("teacher01", "teacher123");
        FragmentHostActivity activity = Taps.tap(home, Taps.tab(home, R.id.tab3, 2, R.id.allRecyclerView), "体质健康");
        assertEquals("体质健康", ((TextView) activity.findViewById(R.id.action_bar_title)).getText().toString());
        RecyclerView list = activity.findViewById(R.id.health_student_list);
        // Waiting for two rows also ensures the adapter has loaded before tapRow lays the list
        // out.
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        MineSteps.tapRow(list, 0, false);
        TextView score = list.getLayoutManager().findViewByPosition(0).findViewById(R.id.health_score);
        // The list shows the score followed by 分; the detail screen below shows the same 86.3
        // without the suffix.
        assertEquals("86.3分", score.getText().toString());

        Intent open = Shadows.shadowOf(activity).getNextStartedActivity();
        HealthStudentContentActivity content = Robolectric.buildActivity(HealthStudentContentActivity.class, open).setup().get();
        assertEquals("张小明", ((TextView) content.findViewById(R.id.action_bar_title)).getText().toString());
        // The rating text fills in after setup, so it is polled before the total score is read.
        waitFor(() -> "良好".equals(((TextView) content.findViewById(R.id.allEvalLab)).getText().toString()));
        assertEquals("86.3", ((TextView) content.findViewById(R.id.allscoreLab)).getText().toString());
        // three kinds of tests, each with its one record
        assertEquals(6, ((RecyclerView) content.findViewById(R.id.rcv_health)).getAdapter().getItemCount());
    }
}
