/*
 * Seeds class evaluations straight into the server's classEvals table, then opens the 班级评价 report
 * tab. The catalog label must show the sum of the CC01 scores, and the detail screen opened from
 * the report must list one row. A row without a catalog must not count.
 */
package com.cyrevel.evaluation.trees.report;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrevel.evaluation.trees.AppTestBase;
import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.activity.eva.ReportActivity;
import com.cyrevel.evaluation.trees.activity.report.ClassReportDetailActivity;
import com.cyrevel.evaluation.trees.home.Taps;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.text.SimpleDateFormat;
import java.util.Date;

public class ClassReportTest extends AppTestBase {

    /** A class evaluation as class-eval/saveClassEvalInfo stores it. */
    private static void saved(String evalCode, String catalogCode, int score) {
        // The fixed class fields are parsed leniently. The evaluation's code doubles as its title.
        JsonObject eval = JsonParser.parseString("{classCode: 'C0101', className: '1班', grade: 1, gradeName: '一年级',"
                + " evalTitle: '" + evalCode + "', userName: '王丽'}").getAsJsonObject();
        eval.addProperty("evalCode", evalCode);
        eval.addProperty("catalogCode", catalogCode);
        eval.addProperty("evalScore", score);
        // Dating the row today puts it inside the report's default range.
        eval.addProperty("evalDate", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
        // The add happens while holding the store's monitor, the same lock that any other code
        // synchronizing on the store must wait for.
        synchronized (server.store()) {
            server.store().table("classEvals").add(eval);
        }
    }

    @Test
    public void classReportSumsSavedEvaluations() throws Exception {
        saved("CD01", "CC01", 3);
        saved("CD01", "CC01", 2);
        saved("D005", null, 2);   // of no catalog: not in the catalog's report
        ReportActivity host = Taps.reportTab("班级评价");

        RecyclerView labels = host.findViewById(R.id.rcv_label);
        // Only catalog CC01 has rows, so exactly one label is expected.
        waitFor(() -> labels.getAdapter().getItemCount() == 1);
        labels.measure(0, 0);
        labels.layout(0, 0, 1000, 2000);
        // Worked sum: 3 + 2 = 5 from the two CD01 rows. The D005 row has a null catalog and is
        // left out.
        assertEquals("5", ((TextView) labels.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_value)).getText().toString());

        host.findViewById(R.id.text_detail).performClick();
        ClassReportDetailActivity detail = Robolectric.buildActivity(ClassReportDetailActivity.class, waitForStarted(host)).setup().get();
        assertEquals(1, ((RecyclerView) detail.findViewById(R.id.rcv_base)).getAdapter().getItemCount());
    }
}
