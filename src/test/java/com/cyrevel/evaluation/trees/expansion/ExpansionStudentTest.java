/*
 * Drives a student through the expansion-class evaluation screens: from the home tab menu to the
 * robot class, then to its first unit lesson, and across the self, classmate and parent pages.
 * After each page it checks what the test backend stored. rate clicks one option in each of the
 * first two rank groups. saved reads the backend's hobbyEvals table under its lock and flattens
 * the matching rows to "evaluator:title|" text. The steps must run in order, because each activity
 * is built by next from the intent the previous tap started.
 */
package com.cyrevel.evaluation.trees.expansion;

import static com.cyrevel.evaluation.trees.expansion.ExpansionTeacherTest.clickRow;
import static com.cyrevel.evaluation.trees.expansion.ExpansionTeacherTest.inFragment;
import static com.cyrevel.evaluation.trees.expansion.ExpansionTeacherTest.next;
import static com.cyrevel.evaluation.trees.expansion.ExpansionTeacherTest.shown;
import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrevel.evaluation.trees.AppTestBase;
import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.activity.FragmentHostActivity;
import com.cyrevel.evaluation.trees.activity.HomeActivity;
import com.cyrevel.evaluation.trees.activity.eva.expansionClass.EvaluateClassInfoActivity;
import com.cyrevel.evaluation.trees.activity.eva.expansionClass.ExpansionClassTimeListFragment;
import com.cyrevel.evaluation.trees.activity.eva.expansionClass.ExpansionStudentClassListActivity;
import com.cyrevel.evaluation.trees.activity.eva.expansionClass.ExpansionStudentClassMutualEvalAdapter;
import com.cyrevel.evaluation.trees.activity.eva.expansionClass.ExpansionStudentClassMutualEvalFragment;
import com.cyrevel.evaluation.trees.activity.eva.expansionClass.ExpansionStudentClassParentEvalFragment;
import com.cyrevel.evaluation.trees.activity.eva.expansionClass.ExpansionStudentClassSelfEvalFragment;
import com.cyrevel.evaluation.trees.activity.eva.expansionClass.ExpansionStudentClassTimeUnitMianActivity;
import com.cyrevel.evaluation.trees.home.Taps;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import backend.Store;

public class ExpansionStudentTest extends AppTestBase {

    /** Picks the option at that position in each rank group of the list. */
    static void rate(RecyclerView groups, int option) throws Exception {
        // Waits until both group titles are laid out, so the holders at positions 0 and 1 exist
        // before they are looked up below.
        waitFor(() -> shown(groups).contains("参与度|") && shown(groups).contains("合作|"));
        // Only the first two groups are rated, which is why every assertion expects exactly two
        // saved rows per evaluation.
        for (int group = 0; group < 2; group++) {
            // Each group row holds its own inner option list, and option is a position in it. As
            // the assertions show, 0, 1 and 2 are saved as 优秀, 良好 and 待提高, so rate(list, 1) leads
            // to "s001:良好|s001:良好|".
            clickRow(groups.findViewHolderForAdapterPosition(group).itemView.findViewById(R.id.recyclerView), option, 0);
        }
    }

    /** The saved evaluations of that type of s001's first unit lesson, as "evaluator:title" lines. */
    static String saved(String evalType, String studentId) {
        StringBuilder text = new StringBuilder();
        // Holds the store's monitor while filtering. SurveyTest locks the same object to keep the
        // backend waiting, so the table cannot change mid-read.
        synchronized (server.store()) {
            // Filters by type first and then by the evaluated student. For mutual rows that is the
            // classmate s002, while evaluatorId stays the rater s001.
            List<JsonObject> rows = Store.where(Store.where(server.store().table("hobbyEvals"), "evalType", evalType), "studentId", studentId);
            // HL01 is the lesson opened from row 1 of the time list.
            for (JsonObject row : Store.where(rows, "lessonCode", "HL01")) {
                // Each row ends with '|', so no rows give "" and two rows give "s001:优秀|s001:优秀|".
                text.append(row.get("evaluatorId").getAsString()).append(':').append(row.get("rankEvalTitle").getAsString()).append('|');
            }
        }
        return text.toString();
    }

    @Test
    public void studentEvaluatesSelfClassmateAndAsParent() throws Exception {
        // 发现 → 更多 (the student's "ddet_student_more" menus) → 拓展课程
        HomeActivity home = Taps.home("student01", "student123");
        FragmentHostActivity more = Taps.tap(home, Taps.tab(home, R.id.tab3, 2, R.id.allRecyclerView), "更多");
        ExpansionStudentClassListActivity list = Taps.tap(more, more.findViewById(R.id.recycler_view), "拓展课程");
        RecyclerView classes = list.findViewById(R.id.recycler_view);
        // The pattern needs 机器人拓展班 before 合唱拓展班, which makes row 0 the robot class.
        waitFor(() -> shown(classes).matches(".*机器人拓展班\\|.*合唱拓展班\\|.*"));
        clickRow(classes, 0, 0);
        EvaluateClassInfoActivity info = next(list, EvaluateClassInfoActivity.class);
        RecyclerView times = inFragment(info, ExpansionClassTimeListFragment.class, R.id.recyclerView);
        waitFor(() -> shown(times).contains("第一单元 认识零件|"));
        // Row 0 of the time list is a section header in the teacher's run of this list ("单元课程|"
        // comes first), so the first unit lesson sits at row 1.
        clickRow(times, 1, 0);
        ExpansionStudentClassTimeUnitMianActivity lesson = next(info, ExpansionStudentClassTimeUnitMianActivity.class);

        // self evaluation
        rate(inFragment(lesson, ExpansionStudentClassSelfEvalFragment.class, R.id.recyclerView), 0);
        inFragment(lesson, ExpansionStudentClassSelfEvalFragment.class, R.id.submit_btn).performClick();
        waitForToast("提交成功");
        // Two rows, one per rated group, both written by s001 about s001.
        assertEquals("s001:优秀|s001:优秀|", saved("self", "s001"));

        // mutual evaluation of the one classmate; the reloaded list marks her as evaluated
        lesson.findViewById(R.id.tab2).performClick();
        RecyclerView students = inFragment(lesson, ExpansionStudentClassMutualEvalFragment.class, R.id.recycler_view);
        // Waiting for the student's own name to be absent ensures the list holds only classmates,
        // so row 0 is 李小红.
        waitFor(() -> shown(students).contains("李小红|") && !shown(students).contains("张小明"));
        clickRow(students, 0, R.id.bgView);
        // The tap on bgView opened the rating dialog, which is now the latest dialog.
        Dialog eval = ShadowDialog.getLatestDialog();
        rate(eval.findViewById(R.id.recyclerView), 1);
        eval.findViewById(R.id.evalBt).performClick();
        waitForToast("评价成功");
        // The rows are keyed by the rated classmate s002 and carry evaluator s001 with the
        // option-1 title.
        assertEquals("s001:良好|s001:良好|", saved("mutual", "s002"));
        ExpansionStudentClassMutualEvalAdapter marked = (ExpansionStudentClassMutualEvalAdapter) students.getAdapter();
        // The adapter's data is replaced by a reload after the rating; isMarked == 1 on row 0
        // shows the classmate is now marked as evaluated.
        waitFor(() -> marked.getData().get(0).getIsMarked() == 1);
        // a new dialog starts with no picks
        clickRow(students, 0, R.id.bgView);
        ShadowDialog.getLatestDialog().findViewById(R.id.evalBt).performClick();
        waitForToast("请选择评价项");

        // the parent's page
        lesson.findViewById(R.id.tab3).performClick();
        // Option 2 on the parent page is stored as 待提高.
        rate(inFragment(lesson, ExpansionStudentClassParentEvalFragment.class, R.id.recyclerView), 2);
        View submit = inFragment(lesson, ExpansionStudentClassParentEvalFragment.class, R.id.submit_btn);
        submit.performClick();
        // No toast is awaited here. The test polls the store until both parent rows exist, and
        // they still carry s001 as evaluator.
        waitFor(() -> saved("parent", "s001").equals("s001:待提高|s001:待提高|"));
    }
}
