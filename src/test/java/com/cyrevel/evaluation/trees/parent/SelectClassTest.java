/*
 * Drives a logged-in teacher through two class pickers against the test server, using Robolectric.
 * The behaviour-rules picker lists only the teacher's own classes, and its evaluation button leads
 * to a student grid. The daily picker lists every class of the school, and a row tap there must
 * start the student list with the chosen class and the menu in the intent. Both screens fill their
 * lists only after the backend answers, so classList polls the first fragment's recycler until its
 * adapter reaches the expected count.
 */
package com.cyrevel.evaluation.trees.parent;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrevel.evaluation.trees.AppTestBase;
import com.cyrevel.evaluation.trees.LoginActivityTest;
import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.activity.SelectTeacherClassActivity;
import com.cyrevel.evaluation.trees.activity.ShowSchoolClassActivity;
import com.cyrevel.evaluation.trees.activity.eva.BehaviorStudentListActivity;
import com.cyrevel.evaluation.trees.bean.ClassBean;
import com.cyrevel.evaluation.trees.bean.UserMenu;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;

public class SelectClassTest extends AppTestBase {

    /** The class list the screen shows once the backend has answered. */
    private static RecyclerView classList(FragmentActivity screen, int count) throws Exception {
        // A one-element array lets the lambda store the recycler it found, because a local
        // variable captured by a lambda must be effectively final.
        final RecyclerView[] list = new RecyclerView[1];
        // The && chain checks that the fragment list is non-empty before get(0) and that the
        // recycler was found before its adapter is read. On each poll it reassigns list[0], so the
        // list returned is the one seen when the count matched.
        waitFor(() -> !screen.getSupportFragmentManager().getFragments().isEmpty()
                && (list[0] = screen.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.recyclerView)) != null
                && list[0].getAdapter() != null && list[0].getAdapter().getItemCount() == count);
        return list[0];
    }

    @Test
    public void teacherSelectsOwnClassAndSchoolClass() throws Exception {
        waitForStarted(LoginActivityTest.login("teacher01", "teacher123", false));
        // a behaviour-rules menu (daily-xwgf): the teacher's own classes, C0101 and C0102
        UserMenu rules = new Gson().fromJson("{\"menuCode\":\"em-xwgf\",\"menuName\":\"行为规范\",\"menuType\":\"daily-xwgf\"}", UserMenu.class);
        SelectTeacherClassActivity select = Robolectric.buildActivity(SelectTeacherClassActivity.class,
                new Intent().putExtra("user_menu", rules)).setup().get();
        RecyclerView own = classList(select, 2);
        // Row 1 of the two is the teacher's second class. Tapping its evaluation button starts the
        // next screen.
        ManageChildTest.row(own, 1).findViewById(R.id.tvEvaluation).performClick();
        Intent toStudents = Shadows.shadowOf(select).getNextStartedActivity();
        // Robolectric records a started activity without launching it, so the recorded intent is
        // rebuilt into a real activity here.
        BehaviorStudentListActivity students = Robolectric.buildActivity(BehaviorStudentListActivity.class, toStudents).setup().get();
        RecyclerView grid = students.findViewById(R.id.recycler_view);
        // A count of 2 means the grid shows the whole class, not only the tapped student.
        waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 2);  // the whole class, s003

        // the daily menu: every class of the school
        UserMenu daily = null;
        // The loop keeps the last menu whose type is "daily". If none matches, daily stays null
        // and the picker gets a null extra.
        for (JsonElement menu : server.store().menus("teacher", "clientMenus")) {
            if ("daily".equals(menu.getAsJsonObject().get("menuType").getAsString())) {
                daily = new Gson().fromJson(menu, UserMenu.class);
            }
        }
        ShowSchoolClassActivity school = Robolectric.buildActivity(ShowSchoolClassActivity.class,
                new Intent().putExtra("user_menu", daily)).setup().get();
        RecyclerView all = classList(school, 3);
        // Row 2 is the third of the three school classes. The assertions below expect it to be
        // C0201.
        ManageChildTest.row(all, 2).findViewById(R.id.tv_operation).performClick();
        Intent next = Shadows.shadowOf(school).getNextStartedActivity();
        assertEquals(BehaviorStudentListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("C0201", ((ClassBean) next.getParcelableExtra("class_bean")).getClassCode());
        assertEquals("em-daily", ((UserMenu) next.getParcelableExtra("user_menu")).getMenuCode());
    }
}
