/*
 * Checks that a student login lands on the shared home screen and that its first tab is the
 * student evaluation index.
 */
package com.cyrevel.evaluation.trees.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.cyrevel.evaluation.trees.AppTestBase;
import com.cyrevel.evaluation.trees.LoginActivityTest;
import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.activity.HomeActivity;
import com.cyrevel.evaluation.trees.activity.eva.StudentEvalIndexFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

public class StudentHomeTest extends AppTestBase {

    @Test
    public void firstTabIsTheStudentsEvaluationIndex() throws Exception {
        Intent intent = waitForStarted(LoginActivityTest.login("student01", "student123", false));
        // Students get the same home activity as teachers; the started intent must name it.
        assertEquals(HomeActivity.class.getName(), intent.getComponent().getClassName());
        // The screen is built from the login's own intent, so it receives whatever extras the
        // login passed.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
        // the index's header shows the student and the week's score and praise rate
        assertTrue(TeacherHomeTest.openTab(home, R.id.tab1, 0, "张小明") instanceof StudentEvalIndexFragment);
    }
}
