/*
 * Robolectric tests of teachers evaluating teachers. In the first, teacher01 picks class C0101,
 * rates 李强 and finds the rating in the record list. In the second, the report screen summarises
 * teacherEvals rows the test seeds itself. The third checks that leaving the report before the
 * backend answers does not crash. All seeding and checks go through the test server's store.
 */
package com.cyrevel.evaluation.trees.remark;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrevel.evaluation.trees.AppTestBase;
import com.cyrevel.evaluation.trees.LoginActivityTest;
import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.activity.HomeActivity;
import com.cyrevel.evaluation.trees.activity.remark.EvalTeacherActivity;
import com.cyrevel.evaluation.trees.activity.remark.EvalTeacherRecordActivity;
import com.cyrevel.evaluation.trees.activity.FragmentHostActivity;
import com.cyrevel.evaluation.trees.activity.remark.EvalTeacherSelectClassActivity;
import com.cyrevel.evaluation.trees.home.Taps;
import com.cyrevel.evaluation.trees.home.TeacherHomeTest;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieEntry;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class EvalTeacherTest extends AppTestBase {

    @Test
    public void teacherEvaluatesTeacherOfClass() throws Exception {
        waitForStarted(LoginActivityTest.login("teacher01", "teacher123", false));
        Intent open = new Intent(RuntimeEnvironment.getApplication(), EvalTeacherSelectClassActivity.class);
        open.putExtra("user_menu", StudentRemarkTest.menu("teacher"));
        EvalTeacherSelectClassActivity select = Robolectric.buildActivity(EvalTeacherSelectClassActivity.class, open).setup().get();

        // 一年级, its first class (1班)
        RecyclerView grades = select.findViewById(R.id.rcvBase);
        // The first grade row is tapped, then that grade's first class row, which starts the
        // evaluation screen for that class.
        StudentRemarkTest.clickRow(grades, 0, 0);
        StudentRemarkTest.clickRow(grades.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rvClasses), 0, 0);
        // The evaluation screen is built from the intent the select screen started.
        EvalTeacherActivity eval = Robolectric.buildActivity(EvalTeacherActivity.class, waitForStarted(select)).setup().get();

        // "全部": the class's teachers of every discipline, 王丽 (语文) then 李强 (数学)
        RecyclerView teachers = eval.findViewById(R.id.recyclerView);
        waitFor(() -> teachers.getAdapter() != null && teachers.getAdapter().getItemCount() == 2);
        // the evaluation dimensions arrive on their own call; until then a tap does nothing
        waitFor(() -> {
            // The tap is repeated on every poll, so the first tap after the dimensions arrive is
            // the one that opens the dialog.
            StudentRemarkTest.clickRow(teachers, 1, 0);
            return ShadowDialog.getLatestDialog() != null;
        });
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("评价李强教师", ((TextView) dialog.findViewById(R.id.title)).getText().toString());
        // Row 1 of the level list is chosen. Its code TE0101 is asserted in the saved record
        // below.
        StudentRemarkTest.clickRow(dialog.findViewById(R.id.myRecyclerView), 1, 0);
        dialog.findViewById(R.id.save_btn).performClick();
        waitForToast("评价成功");

        List<JsonObject> saved = server.store().table("teacherEvals");
        JsonObject record = saved.get(saved.size() - 1);
        // userId is the teacher who was rated, row 1 of the teacher list, not teacher01, who did
        // the rating.
        assertEquals("t002", record.get("userId").getAsString());
        assertEquals("C0101", record.get("classCode").getAsString());
        assertEquals("TE0101", record.getAsJsonArray("evalTeacherList").get(0).getAsJsonObject().get("evalCode").getAsString());

        // the patrol records show it
        ShadowLooper.idleMainLooper();
        select.findViewById(R.id.tv_menu).performClick();
        EvalTeacherRecordActivity records = Robolectric.buildActivity(EvalTeacherRecordActivity.class, waitForStarted(select)).setup().get();
        RecyclerView list = records.findViewById(R.id.student_eva_content_list);
        // clickRow waits for row 0 and lays the list out, so its holder can be read below. It also
        // clicks the row.
        StudentRemarkTest.clickRow(list, 0, 0);
        TextView content = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.contentLab);
        assertEquals("我 对 一年级1班李强老师 评价", content.getText().toString());
    }

    @Test
    public void reportMenuOpensTheTeacherEvaluationReport() throws Exception {
        // 李强 evaluated twice today (备课充分 twice, 讲解清楚 once), 王丽 once long ago (outside the week)
        String a = "{tagCode: 'TG01', tagName: '教学态度', evalCode: 'TE0101', evalTitle: '备课充分'}";
        String b = "{tagCode: 'TG01', tagName: '教学态度', evalCode: 'TE0102', evalTitle: '讲解清楚'}";
        server.store().table("teacherEvals").clear();   // of the other test, if it ran first
        // The first two seeded rows carry the current time so they fall inside the report's range.
        // The third is dated 2020, well outside it.
        String today = "createTime: '" + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()) + "'";
        // Each string finishes the userId field and adds the rest of a row. t002 is given a+b and
        // then a, and t001 is given b. In range, that makes 备课充分 twice and 讲解清楚 once.
        for (String row : new String[]{"'t002', " + today + ", evalTeacherList: [" + a + ", " + b + "]",
                "'t002', " + today + ", evalTeacherList: [" + a + "]", "'t001', createTime: '2020-01-01 08:00:00', evalTeacherList: [" + b + "]"}) {
            server.store().table("teacherEvals").add(JsonParser.parseString(
                    "{rankEvalCode: 'TE01', rankEvalTitle: '课堂教学', userId: " + row + "}").getAsJsonObject());
        }
        HomeActivity home = Taps.home("teacher01", "teacher123");
        FragmentHostActivity report = Taps.tap(home, Taps.tab(home, R.id.tab1, 0, R.id.rcv_eva_list), "教师评价报表");
        assertEquals("教师评价报表", ((TextView) report.findViewById(R.id.action_bar_title)).getText().toString());
        // The report's end date defaults to today.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), ((TextView) report.findViewById(R.id.tv_time_end)).getText().toString());

        // the table: each teacher's evaluations per dimension; the pie: 课堂教学's 2; its tag's items
        waitFor(() -> TeacherHomeTest.texts(report.findViewById(R.id.teacherTable)).equals("姓名|课堂教学|王丽|0|李强|2|"));
        RecyclerView items = report.findViewById(R.id.tagRecyclerView);
        waitFor(() -> Taps.row(items, "讲解清楚1") != null && Taps.row(items, "备课充分2") != null);
        PieChart dimensions = report.findViewById(R.id.pieView1);
        // The first slice holds 课堂教学's two evaluations in range.
        assertEquals(2f, ((PieEntry) dimensions.getData().getDataSetByIndex(0).getEntryForIndex(0)).getValue(), 0);
        assertEquals("教学态度|", TeacherHomeTest.texts(report.findViewById(R.id.scrollSubLinear)));
    }

    @Test
    public void leavingTheReportBeforeItsAnswersComeIsNoCrash() throws Exception {
        HomeActivity home = Taps.home("teacher01", "teacher123");
        Intent open = Taps.press(home, Taps.tab(home, R.id.tab1, 0, R.id.rcv_eva_list), "教师评价报表");
        // The count before opening lets the wait below detect this screen's own request, whatever
        // earlier tests made.
        int before = server.answered("eval-teacher/getEvalTeacherReportByList");
        // the backend, waiting for its store, answers only after the screen is gone
        synchronized (server.store()) {
            // The activity is created, paused, stopped and destroyed while the store's monitor is
            // held, so the request goes out but its answer waits until the screen is gone.
            Robolectric.buildActivity(FragmentHostActivity.class, open).setup().pause().stop().destroy();
        }
        // Once the store is released, the server answers exactly one more report request.
        waitFor(() -> server.answered("eval-teacher/getEvalTeacherReportByList") == before + 1);
        // A short sleep, then draining the main looper, lets the late answer reach the destroyed
        // screen. The test passes if this throws nothing.
        Thread.sleep(300);
        ShadowLooper.idleMainLooper();
    }
}
