/*
 * Seeds daily evaluation records into the server's evalRecords table and opens the 荣誉排行 tab. The
 * single honour earned through D001 must be listed with the records' date. Its ranking page must
 * list C0101's students by count.
 */
package com.cyrevel.evaluation.trees.report;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrevel.evaluation.trees.AppTestBase;
import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.activity.eva.ReportActivity;
import com.cyrevel.evaluation.trees.activity.report.RankingActivity;
import com.cyrevel.evaluation.trees.home.Taps;
import com.cyrevel.evaluation.trees.utils.ShareUtils;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;

public class RankingTest extends AppTestBase {

    /** A daily evaluation of the student as eval/saveUserEvalDetailInfo stores it. */
    private static void saved(String studentId, String evalCode) {
        JsonObject record = new JsonObject();
        record.addProperty("studentId", studentId);
        record.addProperty("evalCode", evalCode);
        // The fixed date is the one the honour row must show as its time.
        record.addProperty("evalDate", "2026-03-02");
        synchronized (server.store()) {
            server.store().table("evalRecords").add(record);
        }
    }

    /**
     * The list is laid out before each lookup so the holder at the position is bound.
     */
    private static View row(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void studentRankingCountsHonouredEvaluations() throws Exception {
        saved("s002", "D001");   // 认真听讲 earns the honour H01 (乐于助人)
        saved("s001", "D001");
        saved("s001", "D001");
        saved("s001", "D002");   // of no honour
        saved("s003", "D001");   // of the other class
        ReportActivity host = Taps.reportTab("荣誉排行");
        // The honour list is read only after the user's grade list has arrived.
        waitFor(() -> ShareUtils.getUserBean().getGradeBeanList() != null);
        RecyclerView honours = host.findViewById(R.id.rcv_base);
        waitFor(() -> honours.getAdapter().getItemCount() == 1);
        assertEquals("乐于助人", text(row(honours, 0), R.id.message_type));
        assertEquals("2026-03-02", text(row(honours, 0), R.id.create_time));

        row(honours, 0).performClick();
        RankingActivity ranking = Robolectric.buildActivity(RankingActivity.class, waitForStarted(host)).setup().get();
        RecyclerView students = ranking.findViewById(R.id.rcv_base);   // the page of C0101
        // students is checked for null because the ranking page's recycler may not yet be in place
        // when the poll starts.
        waitFor(() -> students != null && students.getAdapter().getItemCount() == 2);
        assertEquals("张小明", text(row(students, 0), R.id.text_title));
        // Worked count: s001 has two D001 records, so 2. Its D002 record earns no honour. s002 has
        // one, and s003 belongs to the other class and is absent. The student with more records
        // comes first.
        assertEquals("2", text(row(students, 0), R.id.text_num));
        assertEquals("李小红", text(row(students, 1), R.id.text_title));
        assertEquals("1", text(row(students, 1), R.id.text_num));
    }
}
