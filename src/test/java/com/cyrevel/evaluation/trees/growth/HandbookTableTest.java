/*
 * Two teacher flows in the growth handbook. The first fills the 探究与创新 form for the first student
 * and reopens it with the same intent to see the saved values. It then long-presses a record in
 * the 语文学科评价表 table and confirms deletion, checking both the list and growthTableData. The second
 * fills the subject table's term tab and checks that the saved growthEvals row belongs to s001.
 */
package com.cyrevel.evaluation.trees.growth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.activity.eva.growup.GrouwpXKPJTableActivity;
import com.cyrevel.evaluation.trees.activity.eva.growup.GrowupActActivity;
import com.cyrevel.evaluation.trees.activity.eva.growup.TeacherGrowupStudentListActivity;
import com.cyrevel.evaluation.trees.home.TeacherHomeTest;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import java.util.List;

public class HandbookTableTest extends GrowthSteps {

    @Test
    public void teacherFillsATableReopensItAndDeletesARow() throws Exception {
        TeacherGrowupStudentListActivity students = students("探究与创新");
        row(students.findViewById(R.id.recycler_view), 0).findViewById(R.id.view_click).performClick();
        GrowupActActivity form = open(GrowupActActivity.class, waitForStarted(students));
        RecyclerView fields = form.findViewById(R.id.recycler_view);
        // The form has three rows. Only the first two are typed into.
        waitFor(() -> fields.getAdapter().getItemCount() == 3);
        type(fields, 0, "水的净化实验");
        type(fields, 1, "王丽");
        form.findViewById(R.id.submit_btn).performClick();
        // The form finishes itself after a successful submit.
        waitFor(form::isFinishing);

        // Reusing the finished form's intent reopens the same student and catalog, so what loads
        // is the saved record.
        GrowupActActivity again = open(GrowupActActivity.class, form.getIntent());
        RecyclerView saved = again.findViewById(R.id.recycler_view);
        waitFor(() -> saved.getAdapter().getItemCount() == 3 && "水的净化实验".equals(typed(saved, 0)));
        assertEquals("王丽", typed(saved, 1));

        // the subject table of the same student: a long press on its row deletes it
        TeacherGrowupStudentListActivity tableStudents = students("语文学科评价表");
        row(tableStudents.findViewById(R.id.recycler_view), 0).findViewById(R.id.view_click).performClick();
        GrouwpXKPJTableActivity table = open(GrouwpXKPJTableActivity.class, waitForStarted(tableStudents));
        table.findViewById(R.id.tab2Btn).performClick();
        // The record list is looked up inside actFrame, because the activity also holds xkpjFrame
        // with its own recycler_view.
        RecyclerView tables = table.findViewById(R.id.actFrame).findViewById(R.id.recycler_view);
        waitFor(() -> tables.getAdapter() != null && tables.getAdapter().getItemCount() == 1
                && TeacherHomeTest.texts(row(tables, 0)).contains("朗读比赛"));
        // The records sit in a nested list inside the first table row.
        RecyclerView records = row(tables, 0).findViewById(R.id.recyclerView);
        rowWith(records, "朗读比赛").performLongClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The long press opens an AlertDialog, and its positive button confirms the deletion.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> !TeacherHomeTest.texts(row(tables, 0)).contains("朗读比赛"));
        // No row titled 朗读比赛 may remain in the backend table.
        for (JsonObject left : server.store().table("growthTableData")) {
            assertFalse("朗读比赛".equals(left.get("title").getAsString()));
        }
    }

    /** The subject table's term tab saves the evaluation for the student shown, not for the teacher. */
    @Test
    public void subjectTableSavesTermEvaluationForTheStudent() throws Exception {
        TeacherGrowupStudentListActivity students = students("语文学科评价表");
        row(students.findViewById(R.id.recycler_view), 0).findViewById(R.id.view_click).performClick();
        GrouwpXKPJTableActivity table = open(GrouwpXKPJTableActivity.class, waitForStarted(students));
        View term = table.findViewById(R.id.xkpjFrame);
        RecyclerView items = term.findViewById(R.id.recycler_view);
        // the catalog's title row, then its one item
        waitFor(() -> items.getAdapter() != null && items.getAdapter().getItemCount() == 2);
        type(items, 1, "朗读有进步");
        term.findViewById(R.id.submit_btn).performClick();
        List<JsonObject> saved = server.store().table("growthEvals");
        // Polls the table list returned above, so the check relies on that list gaining the new
        // row.
        waitFor(() -> !saved.isEmpty());
        // The first saved row must carry s001, the first student in the grid.
        assertEquals("s001", saved.get(0).get("studentId").getAsString());
    }
}
