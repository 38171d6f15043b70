/*
 * Holds the teacher's expansion-class tests and the static UI helpers that the other test classes
 * import. clickRow, shown and inFragment poll through waitFor and force a fixed 1000x4000 layout,
 * so RecyclerView rows get view holders without a real screen. next builds the activity the
 * previous one started. menu turns a seeded menu JSON into the UserMenu bean that screens read
 * from the "user_menu" extra. Both tests start from openClassList, which logs in teacher01 and
 * opens the class list with the "multiple" menu.
 */
package com.cyrevel.evaluation.trees.expansion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrevel.evaluation.trees.AppTestBase;
import com.cyrevel.evaluation.trees.LoginActivityTest;
import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.activity.eva.expansionClass.EvaluateClassInfoActivity;
import com.cyrevel.evaluation.trees.activity.eva.expansionClass.ExpansionClassContentFragment;
import com.cyrevel.evaluation.trees.activity.eva.expansionClass.ExpansionClassListActivity;
import com.cyrevel.evaluation.trees.activity.eva.expansionClass.ExpansionClassTeacherEvalFragment;
import com.cyrevel.evaluation.trees.activity.eva.expansionClass.ExpansionClassTeacherLookFragment;
import com.cyrevel.evaluation.trees.activity.eva.expansionClass.ExpansionClassTimeListFragment;
import com.cyrevel.evaluation.trees.activity.eva.expansionClass.ExpansionClassTimeMianActivity;
import com.cyrevel.evaluation.trees.bean.UserMenu;
import com.cyrevel.evaluation.trees.home.TeacherHomeTest;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.TimeUnit;

import backend.Store;

public class ExpansionTeacherTest extends AppTestBase {

    /** Lays the list out and taps the row (or the view of the row) at that position. */
    static void clickRow(RecyclerView list, int position, int viewId) throws Exception {
        // Waits until the adapter exists and has more items than position; position 1, for
        // example, needs at least two items.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position);
        // Measure and layout with a fixed 1000x4000 frame create holders for the rows that fit. A
        // row below that height would have no holder, and the next line would throw a
        // NullPointerException.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        // A viewId of 0 means the row itself is clicked; otherwise the child view with that id is
        // clicked.
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        (viewId == 0 ? row : row.findViewById(viewId)).performClick();
    }

    /** The texts the list shows once laid out. */
    static String shown(RecyclerView list) {
        // Runs main-looper work for 50 ms first, so posted adapter updates reach the list before
        // its texts are read.
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        // Callers match the result against '|'-separated row texts.
        return TeacherHomeTest.texts(list);
    }

    /** The view of the activity's first fragment of the given class, once it has one. */
    static <T extends View> T inFragment(FragmentActivity activity, Class<?> fragment, int viewId) throws Exception {
        // A one-element array lets the lambda assign the found view, because it can only capture
        // effectively final locals.
        final View[] root = new View[1];
        waitFor(() -> {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                // The null check keeps the first match. The getView check skips fragments whose
                // views are not created yet, so waitFor keeps polling until one is.
                if (root[0] == null && fragment.isInstance(f) && f.getView() != null) {
                    root[0] = f.getView();
                }
            }
            return root[0] != null;
        });
        // Returns null if the fragment's view has no child with that id.
        return root[0].findViewById(viewId);
    }

    /** The menu of that type among the role's seeded menus, as the menu screens hand it on. */
    static UserMenu menu(String role, String type) {
        // Walks the role's "clientMenus" list from the backend's seed data; the first item whose
        // menuType matches wins.
        for (JsonElement item : server.store().menus(role, "clientMenus")) {
            if (type.equals(item.getAsJsonObject().get("menuType").getAsString())) {
                return new Gson().fromJson(item, UserMenu.class);
            }
        }
        // Fails the calling test when the seed has no such menu.
        throw new AssertionError("no menu " + type);
    }

    /**
     * Uses the intent that waitForStarted reports for from to build the next activity. setup()
     * takes that activity through create, start and resume, so its views exist on return.
     */
    static <A extends Activity> A next(Activity from, Class<A> type) throws Exception {
        return Robolectric.buildActivity(type, waitForStarted(from)).setup().get();
    }

    /** Teacher01 opens the expansion class list of the "multiple" menu. */
    static ExpansionClassListActivity openClassList() throws Exception {
        // Waits for login to start its next activity before the list is opened.
        waitForStarted(LoginActivityTest.login("teacher01", "teacher123", false));
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ExpansionClassListActivity.class);
        open.putExtra("user_menu", menu("teacher", "multiple"));
        ExpansionClassListActivity list = Robolectric.buildActivity(ExpansionClassListActivity.class, open).setup().get();
        return list;
    }

    @Test
    public void barButtonLeavesTheClassList() throws Exception {
        ExpansionClassListActivity list = openClassList();
        list.findViewById(R.id.action_bar_ok_image).performClick();
        // The bar's ok image finishes the list activity.
        assertTrue(list.isFinishing());
    }

    @Test
    public void teacherEvaluatesStudentsOfExpansionClassAndLooksAtAll() throws Exception {
        ExpansionClassListActivity list = openClassList();
        RecyclerView classes = list.findViewById(R.id.recyclerView);
        // Rows alternate between headers and classes: "我的课程", the robot class, "评价课程", the chorus
        // class. Row 1 is therefore 机器人拓展班.
        waitFor(() -> shown(classes).matches("我的课程\\|机器人拓展班\\|.*评价课程\\|合唱拓展班\\|.*"));
        clickRow(classes, 1, 0);

        EvaluateClassInfoActivity info = next(list, EvaluateClassInfoActivity.class);
        TextView address = inFragment(info, ExpansionClassContentFragment.class, R.id.addressLab);
        assertEquals("科技楼201", address.getText().toString());
        RecyclerView times = inFragment(info, ExpansionClassTimeListFragment.class, R.id.recyclerView);
        // The lecture 机器人讲座 appears last; the test later opens it by tapping row 5 of this same
        // list.
        waitFor(() -> shown(times).matches("单元课程\\|.*第一单元 认识零件\\|结课展示\\|.*讲座\\|.*机器人讲座\\|"));
        clickRow(times, 1, 0);

        // the teacher rates 张小明 on each rank group of the unit lesson
        ExpansionClassTimeMianActivity lesson = next(info, ExpansionClassTimeMianActivity.class);
        RecyclerView students = inFragment(lesson, ExpansionClassTeacherEvalFragment.class, R.id.recycler_view);
        // Row 0 is 全班, so row 1 is 张小明 and row 2 is 李小红.
        waitFor(() -> shown(students).matches("全班\\|.*张小明\\|.*李小红\\|.*"));
        clickRow(students, 1, R.id.view_click);
        Dialog eval = ShadowDialog.getLatestDialog();
        RecyclerView groups = eval.findViewById(R.id.recyclerView);
        waitFor(() -> shown(groups).contains("参与度|"));
        // Picks option 0 (优秀) in each of the first two rank groups, like
        // ExpansionStudentTest.rate.
        for (int group = 0; group < 2; group++) {
            clickRow(groups.findViewHolderForAdapterPosition(group).itemView.findViewById(R.id.recyclerView), 0, 0);
        }
        eval.findViewById(R.id.dialog_yes_btn).performClick();
        // Confirming saves one row per rated group, so the test waits for exactly two rows for
        // s001.
        waitFor(() -> {
            synchronized (server.store()) {
                return Store.where(server.store().table("hobbyEvals"), "studentId", "s001").size() == 2;
            }
        });
        // Reads the rows of rank U1, outside the lock, because the wait above has already seen
        // both writes.
        List<JsonObject> saved = Store.where(server.store().table("hobbyEvals"), "rankCode", "U1");
        assertEquals("优秀", saved.get(0).get("rankEvalTitle").getAsString());
        // the next student's dialog starts with no picks
        clickRow(students, 2, R.id.view_click);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_yes_btn).performClick();
        waitForToast("请选择评价项");

        // all of the student's evaluations, from the lecture's observation page
        clickRow(times, 5, 0);
        ExpansionClassTimeMianActivity lecture = next(info, ExpansionClassTimeMianActivity.class);
        RecyclerView watched = inFragment(lecture, ExpansionClassTeacherLookFragment.class, R.id.recycler_view);
        // Row 0 of the watched list is the student rated above; its dialog lists all of his
        // evaluations.
        clickRow(watched, 0, R.id.view_click);
        Dialog all = ShadowDialog.getLatestDialog();
        TextView total = all.findViewById(R.id.allscoreLab);
        // Two 优秀 picks produce a total that reads "课程总评分：6".
        waitFor(() -> "课程总评分：6".equals(total.getText().toString()));
        String table = shown(all.findViewById(R.id.recyclerView));
        // The whole table text is passed as the failure message, so a mismatch shows what was
        // listed.
        assertTrue(table, table.contains("参与度|优秀|") && table.contains("合作|优秀|"));
    }
}
