package com.cyrevel.evaluation.trees.mine;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrevel.evaluation.trees.AppTestBase;
import com.cyrevel.evaluation.trees.LoginActivityTest;
import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.activity.health.HealthStudentContentActivity;
import com.cyrevel.evaluation.trees.activity.health.HealthStudentListFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

public class HealthStudentTest extends AppTestBase {

    @Test
    public void classListAndStudentReportComeFromRecords() throws Exception {
        waitForStarted(LoginActivityTest.login("teacher01", "teacher123", false));
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class);
        host.get().setTheme(R.style.AppTheme);
        FragmentActivity activity = host.setup().get();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, HealthStudentListFragment.newInstance()).commitNow();
        RecyclerView list = activity.findViewById(R.id.health_student_list);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        MineSteps.tapRow(list, 0, false);
        TextView score = list.getLayoutManager().findViewByPosition(0).findViewById(R.id.health_score);
        assertEquals("86.3分", score.getText().toString());

        Intent open = Shadows.shadowOf(activity).getNextStartedActivity();
        HealthStudentContentActivity content = Robolectric.buildActivity(HealthStudentContentActivity.class, open).setup().get();
        assertEquals("张小明", ((TextView) content.findViewById(R.id.action_bar_title)).getText().toString());
        waitFor(() -> "良好".equals(((TextView) content.findViewById(R.id.allEvalLab)).getText().toString()));
        assertEquals("86.3", ((TextView) content.findViewById(R.id.allscoreLab)).getText().toString());
        // three kinds of tests, each with its one record
        assertEquals(6, ((RecyclerView) content.findViewById(R.id.rcv_health)).getAdapter().getItemCount());
    }
}
