/*
 * Checks that the student report adds up the daily evaluations saved on the test server. It seeds
 * two options of one catalog and five records of student s002, opens 报告 → 学生评价 through Taps, and
 * checks the second row's name and counts. It then follows that row to StudentPie2Activity, whose
 * page must load with studentId=s002. The page's menu opens StudentRemakeDetailActivity, where the
 * catalog tab and the praise and reminder sums are checked. Each screen fills in after setup, so
 * every check that depends on loaded data is wrapped in waitFor.
 */
package com.cyrevel.evaluation.trees.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrevel.evaluation.trees.AppTestBase;
import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.activity.eva.ReportActivity;
import com.cyrevel.evaluation.trees.activity.report.StudentPie2Activity;
import com.cyrevel.evaluation.trees.activity.report.StudentRemakeDetailActivity;
import com.cyrevel.evaluation.trees.home.Taps;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;

import java.text.SimpleDateFormat;
import java.util.Date;

public class StudentReportTest extends AppTestBase {

    /** A daily evaluation of the student as eval/saveUserEvalDetailInfo stores it. */
    private static void saved(String studentId, String evalCode, int score, String date) {
        // The fixed fields come from a JSON literal; evalTitle just repeats the code, so the title
        // of each of these records is its code.
        JsonObject record = JsonParser.parseString("{classCode: 'C0101', evalTitle: '" + evalCode + "', teacherId: 't001'}").getAsJsonObject();
        record.addProperty("studentId", studentId);
        record.addProperty("evalCode", evalCode);
        record.addProperty("evalScore", score);
        // Any score above zero is classified good; zero and negative scores are bad, as with the
        // -1 for D101 below.
        record.addProperty("evalClassify", score > 0 ? "good" : "bad");
        record.addProperty("evalDate", date);
        // The store belongs to the server the app talks to, so the write holds the store's lock as
        // the other writers in these tests do.
        synchronized (server.store()) {
            server.store().table("evalRecords").add(record);
        }
    }

    @Test
    public void studentReportSumsSavedEvaluations() throws Exception {
        // Formatted like evalDate, so records dated today fall inside the report's default period
        // while the 2020 record falls outside it.
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        synchronized (server.store()) {   // two options of the catalog "学习习惯" (CAT01)
            server.store().table("dimensions").add(JsonParser.parseString("{evalCode: 'D100', catalogCode: 'CAT01', evalScope: 'student'}").getAsJsonObject());
            server.store().table("dimensions").add(JsonParser.parseString("{evalCode: 'D101', catalogCode: 'CAT01', evalScope: 'student'}").getAsJsonObject());
        }
        saved("s002", "D100", 2, today);
        saved("s002", "D100", 2, today);
        saved("s002", "D101", -1, today);
        saved("s002", "D001", 1, today);          // of no catalog: in the list, not in the catalog tab
        saved("s002", "D100", 2, "2020-01-01");   // before the default week
        ReportActivity host = Taps.reportTab("学生评价");

        RecyclerView list = host.findViewById(R.id.rcv_student_report);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        View row = list.getLayoutManager().findViewByPosition(1);
        assertEquals("李小红", ((TextView) row.findViewById(R.id.user_name)).getText().toString());
        assertEquals("4", ((TextView) row.findViewById(R.id.right_num)).getText().toString());
        assertEquals("4", ((TextView) row.findViewById(R.id.wrong_num)).getText().toString());
        row.performClick();

        StudentPie2Activity pie = Robolectric.buildActivity(StudentPie2Activity.class, waitForStarted(host)).setup().get();
        WebView page = pie.findViewById(R.id.webView);
        // The page loads after setup, so its URL stays null until then.
        waitFor(() -> Shadows.shadowOf(page).getLastLoadedUrl() != null);
        assertTrue(Shadows.shadowOf(page).getLastLoadedUrl().endsWith("studentId=s002"));
        pie.findViewById(R.id.tv_menu).performClick();

        StudentRemakeDetailActivity detail = Robolectric.buildActivity(StudentRemakeDetailActivity.class, waitForStarted(pie)).setup().get();
        TabLayout tabs = detail.findViewById(R.id.tab_List);
        waitFor(() -> tabs.getTabCount() == 2);
        assertEquals("学习习惯", tabs.getTabAt(0).getText().toString());
        // Until the catalog data arrives the score view may be missing from the layout, hence the
        // null check before reading its text. 表扬+4 is D100's 2 + 2 from today; the 2020 record is
        // outside the period, and D001 has no catalog.
        waitFor(() -> detail.findViewById(R.id.tv_good_score) != null
                && "表扬+4".equals(((TextView) detail.findViewById(R.id.tv_good_score)).getText().toString()));
        // D101's single -1 record is the only reminder in the catalog.
        assertEquals("提醒-1", ((TextView) detail.findViewById(R.id.tv_bad_score)).getText().toString());
        assertEquals(2, ((RecyclerView) detail.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }
}
