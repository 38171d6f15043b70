/*
 * Logs a parent in and checks the parent home's three tabs: a course index page, the activities
 * page, and a mine page that offers child info management.
 */
package com.cyrevel.evaluation.trees.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.cyrevel.evaluation.trees.AppTestBase;
import com.cyrevel.evaluation.trees.LoginActivityTest;
import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.activity.ParentHomeActivity;
import com.cyrevel.evaluation.trees.activity.parent.ParCourseIndexFragment;
import com.cyrevel.evaluation.trees.fragment.ActiveMainFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ParentHomeTest extends AppTestBase {

    @Test
    public void parentTabsAreCourseIndexActivitiesAndMine() throws Exception {
        Intent intent = waitForStarted(LoginActivityTest.login("parent01", "parent123", false));
        ParentHomeActivity home = Robolectric.buildActivity(ParentHomeActivity.class, intent).setup().get();
        // With an empty text, openTab waits only for the page and its view to exist, since every
        // string contains the empty string.
        assertTrue(TeacherHomeTest.openTab(home, R.id.tab1, 0, "") instanceof ParCourseIndexFragment);
        assertTrue(TeacherHomeTest.openTab(home, R.id.tab2, 1, "") instanceof ActiveMainFragment);
        // The mine tab is awaited by the parent's name, then all its shown texts are joined for
        // the check.
        String mine = TeacherHomeTest.texts(TeacherHomeTest.openTab(home, R.id.tab3, 2, "张大明").getView());
        assertTrue(mine, mine.contains("孩子信息管理"));
    }
}
