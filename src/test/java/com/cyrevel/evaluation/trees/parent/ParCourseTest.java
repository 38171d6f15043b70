/*
 * Tests the teacher's way from the find tab's app list to the parent school course index, and from
 * there into one course's info screen. courseIndex polls the host's fragment manager until the
 * index fragment has a view. That lets the same lookup serve any activity that hosts the fragment,
 * as ParTaskTest also uses it.
 */
package com.cyrevel.evaluation.trees.parent;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrevel.evaluation.trees.AppTestBase;
import com.cyrevel.evaluation.trees.LoginActivityTest;
import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.activity.HomeActivity;
import com.cyrevel.evaluation.trees.activity.parent.ParCourseIndexActivity;
import com.cyrevel.evaluation.trees.activity.parent.ParCourseIndexFragment;
import com.cyrevel.evaluation.trees.activity.parent.ParCourseInfoVCActivity;
import com.cyrevel.evaluation.trees.home.TeacherHomeTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

public class ParCourseTest extends AppTestBase {

    /** The course index the activity shows (the parent's home tab, the teacher's 家长学校 screen). */
    static ParCourseIndexFragment courseIndex(FragmentActivity host) throws Exception {
        // A one-element array carries the fragment out of the lambda. A fragment with no view yet
        // is skipped, and the last match wins if several exist.
        final ParCourseIndexFragment[] found = new ParCourseIndexFragment[1];
        waitFor(() -> {
            for (Fragment fragment : host.getSupportFragmentManager().getFragments()) {
                if (fragment instanceof ParCourseIndexFragment && fragment.getView() != null) {
                    found[0] = (ParCourseIndexFragment) fragment;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** 发现 → 家长学校: the teacher sees the parent courses and opens one to set it as a task. */
    @Test
    @Config(qualifiers = "w411dp-h1400dp")
    public void teacherOpensParentSchoolAndCourseInfo() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class,
                waitForStarted(LoginActivityTest.login("teacher01", "teacher123", false))).setup().get();
        RecyclerView apps = TeacherHomeTest.openTab(home, R.id.tab3, 2, "家长学校").getView().findViewById(R.id.allRecyclerView);
        com.cyrevel.evaluation.trees.home.Taps.row(apps, "家长学校").performClick();
        // Only the target class of the started intent is checked here; the screen is then built
        // from the same intent.
        Intent toIndex = waitForStarted(home);
        assertEquals(ParCourseIndexActivity.class.getName(), toIndex.getComponent().getClassName());

        ParCourseIndexActivity screen = Robolectric.buildActivity(ParCourseIndexActivity.class, toIndex).setup().get();
        RecyclerView courses = courseIndex(screen).getView().findViewById(R.id.rcv_base);
        // Two courses are listed, and the first must be the one named in the check below.
        waitFor(() -> courses.getAdapter().getItemCount() == 2);
        View first = ManageChildTest.row(courses, 0);
        assertEquals("亲子阅读", ((TextView) first.findViewById(R.id.nameLab)).getText().toString());

        // Clicking the course row starts the info screen. On the teacher's side its submit button
        // must read as setting a task.
        first.performClick();
        Intent toInfo = Shadows.shadowOf(screen).getNextStartedActivity();
        assertEquals(ParCourseInfoVCActivity.class.getName(), toInfo.getComponent().getClassName());
        ParCourseInfoVCActivity info = Robolectric.buildActivity(ParCourseInfoVCActivity.class, toInfo).setup().get();
        TextView desc = info.findViewById(R.id.descLab);
        waitFor(() -> "每天和孩子一起读二十分钟".equals(desc.getText().toString()));
        assertEquals("布置任务", ((TextView) info.findViewById(R.id.submitBtn)).getText().toString());
    }
}
