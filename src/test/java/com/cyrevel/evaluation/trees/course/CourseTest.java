/*
 * Exercises the course screens: the course list and course info, the lesson screen with its
 * sign-in, evaluation and homework tabs, the end-of-course report and the course activity names.
 * Each flow logs in, opens CourseListActivity with the "lesson" menu taken from the server's
 * menus, and builds every further activity from the intent its parent started. The static helpers
 * poll until lists and fragments exist, then force a layout before reading or clicking rows. The
 * test that ends a course sets that course back to unended in the store, because the other tests
 * rely on it.
 */
package com.cyrevel.evaluation.trees.course;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrevel.evaluation.trees.AppTestBase;
import com.cyrevel.evaluation.trees.LoginActivityTest;
import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.activity.eva.course.CourseActiveListActivity;
import com.cyrevel.evaluation.trees.activity.eva.course.CourseContentFragment;
import com.cyrevel.evaluation.trees.activity.eva.course.CourseHomeWorkListFragment;
import com.cyrevel.evaluation.trees.activity.eva.course.CourseInfoActivity;
import com.cyrevel.evaluation.trees.activity.eva.course.CourserAddHomeWorkActivity;
import com.cyrevel.evaluation.trees.activity.eva.course.CourseListActivity;
import com.cyrevel.evaluation.trees.activity.eva.course.CourseReportActivity;
import com.cyrevel.evaluation.trees.activity.eva.course.CourseReportStudentListActivity;
import com.cyrevel.evaluation.trees.activity.eva.course.CourseSignInFragment;
import com.cyrevel.evaluation.trees.activity.eva.course.CourseTimeListFragment;
import com.cyrevel.evaluation.trees.activity.eva.course.CourseTimeEvalFragment;
import com.cyrevel.evaluation.trees.activity.eva.course.CourseTimeMianActivity;
import com.cyrevel.evaluation.trees.bean.UserMenu;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import backend.Store;

public class CourseTest extends AppTestBase {

    /**
     * Polls until the adapter holds more than position items, then measures and lays out the list
     * so the holder exists. A viewId of 0 clicks the row itself. For example, clickRow(times, 1,
     * 0) clicks the whole second row.
     */
    static void clickRow(RecyclerView list, int position, int viewId) throws Exception {
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position);
        // A spec of 0 is UNSPECIFIED with size 0. The layout call below then fixes the list to
        // 1000 x 4000.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        (viewId == 0 ? holder.itemView : holder.itemView.findViewById(viewId)).performClick();
    }

    static String rowText(RecyclerView list, int position, int viewId) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        // Returns null while no holder is bound at that position, so an equals check inside
        // waitFor keeps polling instead of throwing.
        return holder == null ? null : ((TextView) holder.itemView.findViewById(viewId)).getText().toString();
    }

    /** The view of the activity's fragment of the given class. */
    static <T extends android.view.View> T inFragment(androidx.fragment.app.FragmentActivity activity, Class<?> fragment, int viewId) throws Exception {
        final android.view.View[] root = new android.view.View[1];
        waitFor(() -> {
            for (androidx.fragment.app.Fragment f : activity.getSupportFragmentManager().getFragments()) {
                if (fragment.isInstance(f) && f.getView() != null) {
                    root[0] = f.getView();
                }
            }
            return root[0] != null;
        });
        return root[0].findViewById(viewId);
    }

    /** The teacher logs in, opens the "lesson" menu and taps the course at that row. */
    static CourseInfoActivity openCourse(int row) throws Exception {
        return openCourse("teacher01", "teacher123", row);
    }

    static CourseInfoActivity openCourse(String account, String password, int row) throws Exception {
        CourseListActivity list = openList(account, password);
        clickRow(list.findViewById(R.id.recyclerView), row, 0);
        return Robolectric.buildActivity(CourseInfoActivity.class, waitForStarted(list)).setup().get();
    }

    /**
     * Finds the last menu item whose menuType is "lesson". If none matches, a null menu is put
     * into the intent. The menus are read from the teacher role's clientMenus even when admin01
     * logs in.
     */
    static CourseListActivity openList(String account, String password) throws Exception {
        waitForStarted(LoginActivityTest.login(account, password, false));
        UserMenu menu = null;
        for (JsonElement item : server.store().menus("teacher", "clientMenus")) {
            if ("lesson".equals(item.getAsJsonObject().get("menuType").getAsString())) {
                menu = new Gson().fromJson(item, UserMenu.class);
            }
        }
        Intent open = new Intent(RuntimeEnvironment.getApplication(), CourseListActivity.class);
        open.putExtra("user_menu", menu);
        return Robolectric.buildActivity(CourseListActivity.class, open).setup().get();
    }

    @Test
    public void teacherOpensCourseWithItsTimesAndContent() throws Exception {
        CourseInfoActivity info = openCourse(0);
        // The title is read from the action bar id of the com.lornevik.play library's R, not the
        // app's own R.
        assertEquals("书法兴趣班", ((TextView) info.findViewById(com.lornevik.play.R.id.action_bar_title)).getText().toString());
        assertEquals("学习楷书基本笔画", ((TextView) info.findViewById(R.id.contentLab)).getText().toString());
        RecyclerView times = inFragment(info, CourseTimeListFragment.class, R.id.recyclerView);
        // Row 0 of the time list must be the seeded first lesson, with its time shown as a date
        // followed by a start-end range.
        waitFor(() -> "第一课 横与竖".equals(rowText(times, 0, R.id.titleLab)));
        assertEquals("2021-09-06 15:00-16:00", rowText(times, 0, R.id.timeLab));
    }

    @Test
    public void teacherCreatesTimeAndSignsStudentsIn() throws Exception {
        CourseInfoActivity info = openCourse(0);
        // iv_menu on the course screen opens the create-lesson dialog. The new lesson must appear
        // as row 1, after the seeded one.
        info.findViewById(R.id.iv_menu).performClick();
        Dialog create = ShadowDialog.getLatestDialog();
        ((EditText) create.findViewById(R.id.nameEdit)).setText("第二课 点");
        create.findViewById(R.id.submitBtn).performClick();
        waitForToast("新建课时成功");
        RecyclerView times = inFragment(info, CourseTimeListFragment.class, R.id.recyclerView);
        waitFor(() -> "第二课 点".equals(rowText(times, 1, R.id.titleLab)));

        clickRow(times, 1, 0);
        CourseTimeMianActivity lesson = Robolectric.buildActivity(CourseTimeMianActivity.class, waitForStarted(info)).setup().get();
        RecyclerView students = inFragment(lesson, CourseSignInFragment.class, R.id.recyclerView);
        waitFor(() -> students.getAdapter() != null && students.getAdapter().getItemCount() == 3);
        // On the lesson screen iv_menu asks for a confirm to sign everyone in. Afterwards all
        // three students must have sign records for the new lesson with signStatus "0".
        lesson.findViewById(R.id.iv_menu).performClick();
        android.app.AlertDialog alert = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        alert.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        waitForToast("签到成功");
        String lessonCode = Store.first(server.store().table("courseLessons"), "lessonName", "第二课 点").get("lessonCode").getAsString();
        List<JsonObject> signs = Store.where(server.store().table("courseSigns"), "lessonCode", lessonCode);
        assertEquals(3, Store.where(signs, "signStatus", "0").size());
    }

    @Test
    public void lessonEvaluationListsTheCoursesStudents() throws Exception {
        CourseInfoActivity info = openCourse(0);
        clickRow(inFragment(info, CourseTimeListFragment.class, R.id.recyclerView), 0, 0);
        CourseTimeMianActivity lesson = Robolectric.buildActivity(CourseTimeMianActivity.class, waitForStarted(info)).setup().get();
        // tab3 switches the lesson screen to the evaluation fragment, whose list id is
        // recycler_view rather than recyclerView.
        lesson.findViewById(R.id.tab3).performClick();
        RecyclerView students = inFragment(lesson, CourseTimeEvalFragment.class, R.id.recycler_view);
        // the whole class, then the course's three students from two classes
        waitFor(() -> students.getAdapter() != null && students.getAdapter().getItemCount() == 4);
    }

    @Test
    public void endedCourseReportCountsWhatWasSaved() throws Exception {
        // Row 1 is the course the report flow needs. Its nextView leads to the student list, and
        // the first student's report must total 2.0 points and rank the works 优秀.
        CourseInfoActivity info = openCourse(1);
        info.findViewById(R.id.nextView).performClick();
        CourseReportStudentListActivity students = Robolectric.buildActivity(CourseReportStudentListActivity.class, waitForStarted(info)).setup().get();
        clickRow(students.findViewById(R.id.recycler_view), 0, 0);
        CourseReportActivity report = Robolectric.buildActivity(CourseReportActivity.class, waitForStarted(students)).setup().get();
        TextView total = report.findViewById(R.id.scoreAllLab);
        waitFor(() -> "2.0分".equals(total.getText().toString()));
        TextView works = report.findViewById(R.id.workScoreLab);
        waitFor(() -> "作品展示：优秀".equals(works.getText().toString()));
    }

    @Test
    public void adminEndsCourseAndTheListShowsItEnded() throws Exception {
        CourseListActivity list = openList("admin01", "admin123");
        RecyclerView courses = list.findViewById(R.id.recyclerView);
        clickRow(courses, 0, 0);
        CourseInfoActivity info = Robolectric.buildActivity(CourseInfoActivity.class, waitForStarted(list)).setup().get();
        // The end button lives in the content fragment and asks for confirmation. The list row's
        // status label must then read 已结束.
        inFragment(info, CourseContentFragment.class, R.id.nextView).performClick();
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> "已结束".equals(rowText(courses, 0, R.id.scoreLab)));
        synchronized (server.store()) {   // the other tests use this course unended
            Store.first(server.store().table("courses"), "classCode", "E001").addProperty("isGraduated", 0);
        }
    }

    @Test
    public void adminAddsActivityName() throws Exception {
        CourseInfoActivity info = openCourse("admin01", "admin123", 0);
        ((TabLayout) info.findViewById(R.id.tab_List)).getTabAt(2).select();
        info.findViewById(R.id.tv_menu).performClick();
        CourseActiveListActivity actives = Robolectric.buildActivity(CourseActiveListActivity.class, waitForStarted(info)).setup().get();
        actives.findViewById(R.id.iv_menu).performClick();
        Dialog add = ShadowDialog.getLatestDialog();
        ((EditText) add.findViewById(R.id.selectNameLab)).setText("书法比赛");
        add.findViewById(R.id.tv_submit).performClick();
        waitForToast("添加成功");
        RecyclerView rows = actives.findViewById(R.id.recyclerView);
        waitFor(() -> "书法比赛".equals(rowText(rows, 0, R.id.titleLab)));
    }

    @Test
    public void teacherAddsHomeworkAndEvaluatesIt() throws Exception {
        CourseInfoActivity info = openCourse(0);
        clickRow(inFragment(info, CourseTimeListFragment.class, R.id.recyclerView), 0, 0);
        CourseTimeMianActivity lesson = Robolectric.buildActivity(CourseTimeMianActivity.class, waitForStarted(info)).setup().get();
        RecyclerView students = inFragment(lesson, CourseSignInFragment.class, R.id.recyclerView);
        waitFor(() -> students.getAdapter() != null && students.getAdapter().getItemCount() == 3);
        ((BottomNavigationView) lesson.findViewById(R.id.bottom_navigation_bar)).setSelectedItemId(R.id.tab2);
        lesson.findViewById(R.id.iv_menu).performClick();

        CourserAddHomeWorkActivity add = Robolectric.buildActivity(CourserAddHomeWorkActivity.class, waitForStarted(lesson)).setup().get();
        // The third entry of the add screen's list is picked before submitting.
        clickRow(add.findViewById(R.id.recycler), 2, 0);
        add.findViewById(R.id.submitBtn).performClick();
        waitForToast("提交成功");

        RecyclerView works = inFragment(lesson, CourseHomeWorkListFragment.class, R.id.rcv);
        waitFor(() -> "李小红".equals(rowText(works, 0, R.id.titleLab)));
        // btn1 on the first homework row opens the evaluation dialog, where the first ranking is
        // chosen and submitted. The store's homework of student s002 must then carry 优秀.
        clickRow(works, 0, R.id.btn1);
        Dialog eval = ShadowDialog.getLatestDialog();
        clickRow(eval.findViewById(R.id.recyclerView), 0, 0);
        eval.findViewById(R.id.submitLab).performClick();
        waitForToast("评价成功");
        JsonObject work = Store.first(server.store().table("courseHomework"), "studentId", "s002");
        assertEquals("优秀", work.get("ranking").getAsString());
    }
}
