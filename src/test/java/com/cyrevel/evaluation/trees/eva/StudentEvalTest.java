/*
 * Checks what a student sees after a teacher's evaluation. A teacher first praises s001 through
 * the class grid, and the test sums every evalScore of s001 in the store as the expected total. It
 * then logs in as student01 and reads texts from the home tab. One test also appends a reminder
 * record directly to the store, so the shown total must be one lower and both entries must appear.
 * The other test opens the full evaluation list and looks for the total there.
 */
package com.cyrevel.evaluation.trees.eva;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrevel.evaluation.trees.AppTestBase;
import com.cyrevel.evaluation.trees.LoginActivityTest;
import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.activity.HomeActivity;
import com.cyrevel.evaluation.trees.activity.eva.BehaviorStudentListActivity;
import com.cyrevel.evaluation.trees.activity.eva.StudentEvalContentActivity;
import com.cyrevel.evaluation.trees.activity.eva.StudentEvalIndexFragment;
import com.cyrevel.evaluation.trees.home.TeacherHomeTest;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class StudentEvalTest extends AppTestBase {

    /** Teacher01 praises student01 (s001) with the option; returns s001's total score after it. */
    static int teacherPraisesStudent01(String option, String evalCode) throws Exception {
        BehaviorStudentListActivity activity = EvaStudentsTest.openClass();
        int saved = EvaStudentsTest.records("s001", evalCode);
        EvaStudentsTest.clickRow(activity.findViewById(R.id.recycler_view), 1, R.id.view_click);
        EvaStudentsTest.pickOption(activity, option);
        waitFor(() -> EvaStudentsTest.records("s001", evalCode) == saved + 1);
        int total = 0;
        synchronized (server.store()) {
            for (JsonObject record : server.store().table("evalRecords")) {
                total += "s001".equals(record.get("studentId").getAsString()) ? record.get("evalScore").getAsInt() : 0;
            }
        }
        return total;
    }

    /**
     * Logs in as student01 and builds the home screen from the intent the login started.
     */
    static HomeActivity studentHome() throws Exception {
        Intent intent = waitForStarted(LoginActivityTest.login("student01", "student123", false));
        return Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
    }

    @Test
    @Config(qualifiers = "w411dp-h1400dp")
    public void studentSeesOwnScoreAndRecords() throws Exception {
        int total = teacherPraisesStudent01("认真听讲", "D001");
        synchronized (server.store()) {   // and a reminder (上课说话, -1), stored as the praise was
            List<JsonObject> records = server.store().table("evalRecords");
            // The last record is the praise just stored. A deep copy keeps its other fields, such
            // as studentId, while the changes below leave the original untouched.
            JsonObject reminder = records.get(records.size() - 1).deepCopy();
            reminder.addProperty("evalCode", "D004");
            reminder.addProperty("evalTitle", "上课说话");
            reminder.addProperty("evalClassify", "bad");
            reminder.addProperty("evalScore", -1);
            records.add(reminder);
        }
        HomeActivity home = studentHome();
        Fragment index = TeacherHomeTest.openTab(home, R.id.tab1, 0, "认真听讲");
        assertTrue(index instanceof StudentEvalIndexFragment);
        String shown = TeacherHomeTest.texts(index.getView());
        // The reminder's -1 lowers the total. If the praise brought the total to 5, "|4|" must
        // appear as a text of its own.
        assertTrue(shown, shown.contains("张小明|") && shown.contains("|" + (total - 1) + "|"));
        // The praise entry shows the signed score and the title, then the subject, then the
        // teacher's name, each as a separate text.
        assertTrue(shown, shown.contains("+1  认真听讲|语文|王丽|"));
        assertTrue(shown, shown.contains("|-1  上课说话|"));
    }

    @Test
    public void studentOpensAllEvaluations() throws Exception {
        int total = teacherPraisesStudent01("按时完成作业", "D003");
        HomeActivity home = studentHome();
        Fragment index = TeacherHomeTest.openTab(home, R.id.tab1, 0, "按时完成作业");
        index.getView().findViewById(R.id.action_all_btn).performClick();
        Intent open = org.robolectric.Shadows.shadowOf(home).getNextStartedActivity();
        StudentEvalContentActivity content = Robolectric.buildActivity(StudentEvalContentActivity.class, open).setup().get();
        RecyclerView list = content.findViewById(R.id.student_eva_content_list);
        // Each poll advances the looper by 50 ms so delayed loading can run, and the wait ends
        // once the list holds more than one item.
        waitFor(() -> {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            return list.getAdapter().getItemCount() > 1;
        });
        list.measure(0, 0);
        // A taller layout box than clickRow's is used, so more rows get bound before their texts
        // are read.
        list.layout(0, 0, 1000, 8000);
        String shown = TeacherHomeTest.texts(list);
        assertTrue(shown, shown.contains("|" + total + "|") && shown.contains("+1  按时完成作业|"));
    }
}
