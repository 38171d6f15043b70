package com.cyrevel.evaluation.trees.parent;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrevel.evaluation.trees.AppTestBase;
import com.cyrevel.evaluation.trees.LoginActivityTest;
import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.activity.ParentHomeActivity;
import com.cyrevel.evaluation.trees.activity.parent.ParCourseIndexFragment;
import com.cyrevel.evaluation.trees.activity.parent.ParCourseInfoVCActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;

public class ParCourseTest extends AppTestBase {

    /** The course index tab of the parent's home screen. */
    static ParCourseIndexFragment courseIndex(ParentHomeActivity home) throws Exception {
        final ParCourseIndexFragment[] found = new ParCourseIndexFragment[1];
        waitFor(() -> {
            for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
                if (fragment instanceof ParCourseIndexFragment && fragment.getView() != null) {
                    found[0] = (ParCourseIndexFragment) fragment;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    @Test
    public void parentOpensCourseIndexAndCourseInfo() throws Exception {
        Intent toHome = waitForStarted(LoginActivityTest.login("parent01", "parent123", false));
        ParentHomeActivity home = Robolectric.buildActivity(ParentHomeActivity.class, toHome).setup().get();
        View index = courseIndex(home).getView();
        RecyclerView courses = index.findViewById(R.id.rcv_base);
        waitFor(() -> courses.getAdapter().getItemCount() == 2);
        View first = ManageChildTest.row(courses, 0);
        assertEquals("亲子阅读", ((TextView) first.findViewById(R.id.nameLab)).getText().toString());

        first.performClick();
        Intent toInfo = Shadows.shadowOf(home).getNextStartedActivity();
        assertEquals(ParCourseInfoVCActivity.class.getName(), toInfo.getComponent().getClassName());
        ParCourseInfoVCActivity info = Robolectric.buildActivity(ParCourseInfoVCActivity.class, toInfo).setup().get();
        TextView desc = info.findViewById(R.id.descLab);
        waitFor(() -> "每天和孩子一起读二十分钟".equals(desc.getText().toString()));
        assertEquals("亲子阅读", ((TextView) info.findViewById(R.id.nameLab)).getText().toString());
        assertEquals(View.GONE, info.findViewById(R.id.sendView).getVisibility());
    }
}
