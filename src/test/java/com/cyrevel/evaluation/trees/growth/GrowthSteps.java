/*
 * Every screen after login is built by open from the intent the previous screen started, collected
 * with waitForStarted, so the steps must run in the app's own order. openHandbook leads to
 * teacherCatalogs, which leads to students. The row helpers read and type into form and list rows.
 * All of them rely on row laying the list out at a fixed 1080 by 1920 before looking up a
 * position.
 */
package com.cyrevel.evaluation.trees.growth;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrevel.evaluation.trees.AppTestBase;
import com.cyrevel.evaluation.trees.LoginActivityTest;
import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.activity.HomeActivity;
import com.cyrevel.evaluation.trees.activity.eva.growup.TeacherClassIndexActivity;
import com.cyrevel.evaluation.trees.activity.eva.growup.TeacherGrowupEditListActivity;
import com.cyrevel.evaluation.trees.activity.eva.growup.TeacherGrowupStudentListActivity;
import com.cyrevel.evaluation.trees.home.TeacherHomeTest;
import com.cyrevel.evaluation.trees.utils.ShareUtils;

import org.robolectric.Robolectric;

/** Steps the growth tests share: the way into the handbook from the find tab, and list rows. */
abstract class GrowthSteps extends AppTestBase {

    static <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup takes the activity through its start-up lifecycle so its views exist on return.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Logs in, opens the find tab and taps the growth handbook app; returns the intent it started. */
    static Intent openHandbook(String account, String password) throws Exception {
        // Clears the stored user first, so a user saved by an earlier login is not reused.
        ShareUtils.clearUserBean();
        HomeActivity home = open(HomeActivity.class, waitForStarted(LoginActivityTest.login(account, password, false)));
        // The find tab is the third tab, at index 2.
        Fragment find = TeacherHomeTest.openTab(home, R.id.tab3, 2, "成长手册");
        rowWith(find.getView().findViewById(R.id.myRecyclerView), "成长手册").performClick();
        // Returns the intent the tap started. The caller chooses what to build from it: the class
        // index for a teacher, the term report for a student.
        return waitForStarted(home);
    }

    /** The teacher's class index, then the first class's catalogs. */
    static TeacherGrowupEditListActivity teacherCatalogs() throws Exception {
        TeacherClassIndexActivity index = open(TeacherClassIndexActivity.class, openHandbook("teacher01", "teacher123"));
        // The evalBtn on the first class's row opens that class's catalogs.
        row(index.findViewById(R.id.recycler_view), 0).findViewById(R.id.evalBtn).performClick();
        return open(TeacherGrowupEditListActivity.class, waitForStarted(index));
    }

    /** The students of the first class, for the catalog of that name. */
    static TeacherGrowupStudentListActivity students(String catalogName) throws Exception {
        TeacherGrowupEditListActivity catalogs = teacherCatalogs();
        // Waits for the term label to show the seeded term before the catalogs are read.
        waitFor(() -> "2021学年上学期".equals(((TextView) catalogs.findViewById(R.id.yearLab)).getText().toString()));
        RecyclerView list = catalogs.findViewById(R.id.recycler_view);
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        // Picks the catalog by its shown name rather than by position.
        rowWith(list, catalogName).performClick();
        TeacherGrowupStudentListActivity students = open(TeacherGrowupStudentListActivity.class, waitForStarted(catalogs));
        RecyclerView grid = students.findViewById(R.id.recycler_view);
        // Waits until the grid has at least one student.
        waitFor(() -> grid.getAdapter().getItemCount() > 0);
        return students;
    }

    /** Lays the list out and returns the row at the position. */
    static View row(RecyclerView list, int position) {
        // EXACTLY specs give a fixed 1080 by 1920 box, so layout creates the rows that fit. A
        // position beyond them makes findViewByPosition return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.getLayoutManager().findViewByPosition(position);
    }

    /** Lays the list out and returns the first row showing the text. */
    static View rowWith(RecyclerView list, String text) {
        // Called only for its layout pass. Only rows laid out as children are searched, so a row
        // below the box is never found.
        row(list, 0);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (TeacherHomeTest.texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        // The message lists every text of the list, to show what was there instead.
        throw new AssertionError("no row shows " + text + " in " + TeacherHomeTest.texts(list));
    }

    /** Types into the text box of the form row at the position. */
    static void type(RecyclerView form, int position, String text) {
        ((EditText) row(form, position).findViewById(R.id.editText)).setText(text);
    }

    static String typed(RecyclerView form, int position) {
        // Reads back the text of the form row's box. The row must fit in the laid-out box, or row
        // returns null.
        return ((EditText) row(form, position).findViewById(R.id.editText)).getText().toString();
    }
}
