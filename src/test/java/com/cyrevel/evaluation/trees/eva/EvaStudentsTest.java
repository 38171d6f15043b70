/*
 * Holds the shared helpers for the evaluation tests, plus two tests that praise students.
 * openClass logs in a teacher and builds the student grid for the first class in the stored user
 * bean, under the "daily" menu. clickRow and pickOption drive RecyclerView rows by forcing a
 * layout first, so view holders exist. records counts matching rows in the server's evalRecords
 * table while holding the store's lock. Tests take a count before acting and then poll for it to
 * rise, because saves are sent asynchronously and the store may already hold records.
 */
package com.cyrevel.evaluation.trees.eva;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrevel.evaluation.trees.AppTestBase;
import com.cyrevel.evaluation.trees.LoginActivityTest;
import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.activity.HomeActivity;
import com.cyrevel.evaluation.trees.activity.ShowSchoolClassActivity;
import com.cyrevel.evaluation.trees.activity.eva.BehaviorStudentListActivity;
import com.cyrevel.evaluation.trees.bean.UserBean;
import com.cyrevel.evaluation.trees.bean.UserMenu;
import com.cyrevel.evaluation.trees.home.TeacherHomeTest;
import com.cyrevel.evaluation.trees.utils.ShareUtils;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.TimeUnit;

import backend.StandInServer;

public class EvaStudentsTest extends AppTestBase {

    /** The teacher's client menu of this type, as getClientMenuList hands it to the app. */
    static UserMenu menu(String menuType) {
        for (JsonElement menu : server.store().menus("teacher", "clientMenus")) {
            if (menuType.equals(menu.getAsJsonObject().get("menuType").getAsString())) {
                return new Gson().fromJson(menu, UserMenu.class);
            }
        }
        throw new AssertionError(menuType);
    }

    /**
     * First waits until the adapter exists and holds more than position items. It then lays the
     * list out in a 1000 by 4000 box so holders are bound, and clicks. A viewId of 0 clicks the
     * whole row; any other id clicks that child of the row.
     */
    static void clickRow(RecyclerView list, int position, int viewId) throws Exception {
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        (viewId == 0 ? holder.itemView : holder.itemView.findViewById(viewId)).performClick();
    }

    /** Teacher01 picks the daily menu and the first class it lists (C0101): the student grid. */
    static BehaviorStudentListActivity openClass() throws Exception {
        // The login must have started its next screen before ShareUtils.getUserBean is read for
        // the class extra.
        waitForStarted(LoginActivityTest.login("teacher01", "teacher123", false));
        Intent open = new Intent(RuntimeEnvironment.getApplication(), BehaviorStudentListActivity.class);
        open.putExtra("class_bean", ShareUtils.getUserBean().getTeacherInfoList().get(0));
        // The menu comes from the server's data through menu(), so the grid gets the same UserMenu
        // it would get from the home screen.
        open.putExtra("user_menu", menu("daily"));
        BehaviorStudentListActivity activity = Robolectric.buildActivity(BehaviorStudentListActivity.class, open).setup().get();
        RecyclerView students = activity.findViewById(R.id.recycler_view);
        waitFor(() -> students.getAdapter().getItemCount() == 3);  // the whole class, s001, s002
        return activity;
    }

    /** Taps the option with this title in the open evaluation dialog; the save goes out 150 ms later. */
    static void pickOption(BehaviorStudentListActivity activity, String title) throws Exception {
        // The options live in the dialog's fragment, found by its tag. After waiting for items and
        // forcing a layout, every position is checked for a title that equals the one asked for,
        // and the first match has its icon clicked. If nothing matches, the test fails with the
        // title as the message.
        RecyclerView options = activity.getSupportFragmentManager().findFragmentByTag("eva_fragment_in_dialog")
                .getView().findViewById(R.id.recycler_view);
        waitFor(() -> options.getAdapter() != null && options.getAdapter().getItemCount() > 0);
        options.measure(0, 0);
        options.layout(0, 0, 1000, 4000);
        for (int i = 0; i < options.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder holder = options.findViewHolderForAdapterPosition(i);
            if (title.equals(((android.widget.TextView) holder.itemView.findViewById(R.id.title)).getText().toString())) {
                holder.itemView.findViewById(R.id.img_icon).performClick();
                // Idling 200 ms moves the looper clock past the 150 ms delay, so the save request
                // is sent before the caller starts polling.
                ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
                return;
            }
        }
        throw new AssertionError(title);
    }

    static int records(String studentId, String evalCode) {
        // Counting holds the store's monitor, so the table is not read while other code that locks
        // the same object is changing it.
        synchronized (server.store()) {
            int n = 0;
            for (JsonObject record : server.store().table("evalRecords")) {
                // Each record adds 1 only when both its studentId and its evalCode match, so a
                // record for another student or option adds 0.
                n += studentId.equals(record.get("studentId").getAsString())
                        && evalCode.equals(record.get("evalCode").getAsString()) ? 1 : 0;
            }
            return n;
        }
    }

    @Test
    public void teacherPraisesTwoStudents() throws Exception {
        BehaviorStudentListActivity activity = openClass();
        RecyclerView students = activity.findViewById(R.id.recycler_view);
        // This is the adapter's own list, so the later waits see scores updated in place on the
        // same objects.
        List<UserBean> rows = ((com.cyrevel.evaluation.trees.adapter.ClassStudentAdapter) students.getAdapter()).getData();
        int before1 = rows.get(1).getGoodScore();
        int before2 = rows.get(2).getGoodScore();
        // Baselines are taken per student, so the test holds whatever records already exist.
        int saved = records("s001", "D001");
        int saved2 = records("s002", "D001");

        activity.findViewById(R.id.lin_select_more).performClick();   // multi-select mode
        clickRow(students, 1, R.id.view_click);
        clickRow(students, 2, R.id.view_click);
        ShadowLooper.idleMainLooper();                                 // ButterKnife takes clicks again
        activity.findViewById(R.id.lin_select_more).performClick();   // start evaluating
        pickOption(activity, "认真听讲");                                  // praise, score 1

        waitFor(() -> records("s001", "D001") == saved + 1);
        assertEquals(saved2 + 1, records("s002", "D001"));
        // The local score rises by the option's score of 1, even before anything is reloaded.
        waitFor(() -> rows.get(1).getGoodScore() == before1 + 1);
        assertEquals(before2 + 1, rows.get(2).getGoodScore());

        // the class list asked again shows the scores the backend computes
        activity.recreate();
        RecyclerView again = activity.findViewById(R.id.recycler_view);
        waitFor(() -> again.getAdapter().getItemCount() == 3);
        assertEquals(before1 + 1, ((com.cyrevel.evaluation.trees.adapter.ClassStudentAdapter) again.getAdapter()).getData().get(1).getGoodScore());
    }

    @Test
    public void dailyMenuOffersTheSubjectsOptionsOfTheTeachersClass() throws Exception {
        // This test reaches the grid through the home tab and the class list, instead of building
        // it directly as openClass does.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class,
                waitForStarted(LoginActivityTest.login("teacher01", "teacher123", false))).setup().get();
        RecyclerView menus = TeacherHomeTest.openTab(home, R.id.tab1, 0, "日常评价").getView().findViewById(R.id.rcv_eva_list);
        clickRow(menus, 2, 0);                                          // 日常评价
        ShowSchoolClassActivity classes = Robolectric.buildActivity(ShowSchoolClassActivity.class, waitForStarted(home)).setup().get();
        // The class list's fragment is added after setup, so the test waits for it before indexing
        // 0.
        waitFor(() -> classes.getSupportFragmentManager().getFragments().size() > 0);
        // The tv_operation of the first class row starts the grid, and waitForStarted returns that
        // intent.
        clickRow(classes.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.recyclerView), 0, R.id.tv_operation);
        BehaviorStudentListActivity activity = Robolectric.buildActivity(BehaviorStudentListActivity.class, waitForStarted(classes)).setup().get();
        RecyclerView students = activity.findViewById(R.id.recycler_view);
        int saved = records("s001", "D001");
        clickRow(students, 1, R.id.view_click);
        pickOption(activity, "认真听讲");                                   // 语文, the subject she teaches in C0101
        waitFor(() -> records("s001", "D001") == saved + 1);
    }
}
