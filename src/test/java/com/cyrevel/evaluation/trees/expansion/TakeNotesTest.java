/*
 * Checks a teacher's duty-record notes. The notes index, opened with the seeded adminDuty menu,
 * lists an existing record. The add form refuses an empty submit. A filled submit is stored in
 * adminDutyRecords and then shows in the reloaded list. It reuses ExpansionTeacherTest's fragment,
 * list and activity helpers.
 */
package com.cyrevel.evaluation.trees.expansion;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrevel.evaluation.trees.AppTestBase;
import com.cyrevel.evaluation.trees.LoginActivityTest;
import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.activity.eva.takeNotes.TakeNotesAddActivity;
import com.cyrevel.evaluation.trees.activity.eva.takeNotes.TakeNotesIndexActivity;
import com.cyrevel.evaluation.trees.activity.eva.takeNotes.TakeNotesListFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import backend.Store;

public class TakeNotesTest extends AppTestBase {

    @Test
    public void teacherAddsNoteAndListShowsIt() throws Exception {
        waitForStarted(LoginActivityTest.login("teacher01", "teacher123", false));
        Intent open = new Intent(RuntimeEnvironment.getApplication(), TakeNotesIndexActivity.class);
        open.putExtra("user_menu", ExpansionTeacherTest.menu("teacher", "adminDuty"));
        TakeNotesIndexActivity index = Robolectric.buildActivity(TakeNotesIndexActivity.class, open).setup().get();
        RecyclerView notes = ExpansionTeacherTest.inFragment(index, TakeNotesListFragment.class, R.id.rcv_base);
        // Each record renders as label and value lines joined by newlines and closed by '|'.
        waitFor(() -> ExpansionTeacherTest.shown(notes).contains("学生姓名\n赵小刚\n情况说明\n早读迟到5分钟\n|"));

        index.findViewById(R.id.iv_menu).performClick();
        TakeNotesAddActivity add = ExpansionTeacherTest.next(index, TakeNotesAddActivity.class);
        RecyclerView fields = add.findViewById(R.id.recycler_view);
        // Lays the form out so the holders at positions 0 and 1 exist before their text boxes are
        // filled.
        ExpansionTeacherTest.shown(fields);
        add.findViewById(R.id.btn_submit).performClick();
        // With both fields empty, the name check raises this toast and nothing is saved.
        waitForToast("请输入学生姓名");

        ((EditText) fields.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.editText)).setText("张小明");
        ((EditText) fields.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.editText)).setText("升旗仪式迟到");
        add.findViewById(R.id.btn_submit).performClick();
        waitForToast("提交成功");
        // Two records: the seeded one plus the new one.
        assertEquals(2, server.store().table("adminDutyRecords").size());
        // Waits for the list to show its expected first text again, which means it has been
        // rebuilt.
        waitFor(() -> ExpansionTeacherTest.shown(notes).startsWith("王丽|"));
        assertEquals(true, ExpansionTeacherTest.shown(notes).contains("学生姓名\n张小明\n情况说明\n升旗仪式迟到\n|"));
        // Only one record has createBy t001, so the seeded record comes from another creator.
        assertEquals(1, Store.where(server.store().table("adminDutyRecords"), "createBy", "t001").size());
    }
}
