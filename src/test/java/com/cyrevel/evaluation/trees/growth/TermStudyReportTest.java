/*
 * Drives a teacher through writing a term evaluation for the first student of a list, then opening
 * that student's report page. Two items are typed and submitted. The backend store must then hold
 * two rows, and reopening the screen with the same intent must show the first text again, which
 * shows that saved answers are loaded back. The second half reaches the report through the class
 * index's look button. It checks that the web view loaded a URL built from the server's base URL
 * and the student's id.
 */
package com.cyrevel.evaluation.trees.growth;

import static org.junit.Assert.assertEquals;

import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.activity.eva.growup.TeacherClassIndexActivity;
import com.cyrevel.evaluation.trees.activity.eva.growup.TeacherGrowupStudentListActivity;
import com.cyrevel.evaluation.trees.activity.eva.growup.TermEvalStudyActivity;
import com.cyrevel.evaluation.trees.activity.eva.growup.TermWebViewActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Shadows;

import java.util.List;

public class TermStudyReportTest extends GrowthSteps {

    @Test
    public void teacherWritesTermEvaluationThenOpensTheReport() throws Exception {
        TeacherGrowupStudentListActivity students = students("语文学期评价");
        row(students.findViewById(R.id.recycler_view), 0).findViewById(R.id.view_click).performClick();
        // waitForStarted returns the intent the list screen started after the click, and open
        // builds that screen from it, so the click must come first.
        TermEvalStudyActivity eval = open(TermEvalStudyActivity.class, waitForStarted(students));
        RecyclerView items = eval.findViewById(R.id.recycler_view);
        // the catalog's title row, then its two items
        waitFor(() -> items.getAdapter().getItemCount() == 3);
        type(items, 1, "认真");
        type(items, 2, "朗读有进步");
        eval.findViewById(R.id.submit_btn).performClick();
        // Submitting finishes the screen once the save has run; waiting on isFinishing keeps the
        // store checks below from racing the request.
        waitFor(eval::isFinishing);
        List<JsonObject> saved = server.store().table("growthEvals");
        // One stored row per typed item; the second row holds the text typed into item 2.
        assertEquals(2, saved.size());
        assertEquals("朗读有进步", saved.get(1).get("evalText").getAsString());
        // Reusing the first screen's intent opens the same evaluation, so the wait below passes
        // only if the saved text is loaded back into row 1.
        TermEvalStudyActivity again = open(TermEvalStudyActivity.class, eval.getIntent());
        RecyclerView reopened = again.findViewById(R.id.recycler_view);
        waitFor(() -> reopened.getAdapter().getItemCount() == 3 && "认真".equals(typed(reopened, 1)));

        // the class index's look button: the student's report page
        TeacherClassIndexActivity index = open(TeacherClassIndexActivity.class, openHandbook("teacher01", "teacher123"));
        row(index.findViewById(R.id.recycler_view), 0).findViewById(R.id.lookBtn).performClick();
        TeacherGrowupStudentListActivity look = open(TeacherGrowupStudentListActivity.class, waitForStarted(index));
        RecyclerView grid = look.findViewById(R.id.recycler_view);
        // The look list must hold exactly two rows before its first one is tapped.
        waitFor(() -> grid.getAdapter().getItemCount() == 2);
        row(grid, 0).findViewById(R.id.view_click).performClick();
        TermWebViewActivity report = open(TermWebViewActivity.class, waitForStarted(look));
        WebView web = report.findViewById(R.id.webView);
        // The page load is asynchronous and the last loaded URL stays null until it is issued, so
        // the wait comes before the comparison.
        waitFor(() -> Shadows.shadowOf(web).getLastLoadedUrl() != null);
        assertEquals(server.baseUrl() + "growth/handbook/report?studentId=s001", Shadows.shadowOf(web).getLastLoadedUrl());
    }
}
