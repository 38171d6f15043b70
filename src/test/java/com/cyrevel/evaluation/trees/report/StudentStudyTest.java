/*
 * Checks two student screens against rows seeded straight into the test server's store. The first
 * test gives s001 scores under two honours and checks the share each honour gets in the legend of
 * her report's pie. The second seeds tasks with per-student process scores, checks that student01
 * sees only the task she was scored in, then opens that task's scoring page. add writes one JSON
 * row into a table under the store's lock, row lays out a list so that a position can be looked
 * up, and label joins a legend row's title and value.
 */
package com.cyrevel.evaluation.trees.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrevel.evaluation.trees.AppTestBase;
import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.activity.HomeActivity;
import com.cyrevel.evaluation.trees.activity.eva.ReportActivity;
import com.cyrevel.evaluation.trees.activity.remark.StudyRemarkActivity;
import com.cyrevel.evaluation.trees.activity.report.StudentPie2Activity;
import com.cyrevel.evaluation.trees.activity.report.student.StudentStudyEvaListActivity;
import com.cyrevel.evaluation.trees.adapter.StudyRemarkAdapter;
import com.cyrevel.evaluation.trees.bean.DimensionInfoBean;
import com.cyrevel.evaluation.trees.home.TeacherHomeTest;
import com.cyrevel.evaluation.trees.home.Taps;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Date;

public class StudentStudyTest extends AppTestBase {

    private static void add(String table, String json) {
        JsonObject row = JsonParser.parseString(json).getAsJsonObject();
        synchronized (server.store()) {
            server.store().table(table).add(row);
        }
    }

    /**
     * Measure and layout come first because findViewByPosition only finds views that a layout pass
     * has attached and returns null otherwise.
     */
    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.getLayoutManager().findViewByPosition(position);
    }

    private static String label(View row) {
        return ((TextView) row.findViewById(R.id.item_title)).getText() + " " + ((TextView) row.findViewById(R.id.item_value)).getText();
    }

    @Test
    public void pieSharesTheStudentsScoresByHonour() throws Exception {
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        add("evalHonors", "{id: 2, honorType: 'user', honorCode: 'H02', honorName: '热爱劳动', status: '1'}");
        add("dimensions", "{evalCode: 'D200', honorCode: 'H02', evalScope: 'student'}");
        String record = "{classCode: 'C0101', studentId: 's001', teacherId: 't001', evalDate: '" + today + "', ";
        add("evalRecords", record + "evalCode: 'D001', evalScore: 1}");           // H01 (seed option)
        add("evalRecords", record + "evalCode: 'D001', evalScore: 2}");
        add("evalRecords", record + "evalCode: 'D200', evalScore: 9}");           // H02
        // Another student's score under H02 must not count toward s001's shares.
        add("evalRecords", "{classCode: 'C0101', studentId: 's002', evalDate: '" + today + "', evalCode: 'D200', evalScore: 5}");
        // 报告 → 学生评价 → the student's report, whose honour pie is under the page
        ReportActivity host = Taps.reportTab("学生评价");
        StudentPie2Activity pie = Taps.tap(host, host.findViewById(R.id.rcv_student_report), "张小明");
        RecyclerView labels = pie.findViewById(R.id.rcv_base);
        waitFor(() -> labels.getAdapter().getItemCount() == 2);
        // s001's scores total 1 + 2 + 9 = 12. H02 holds 9 of them, and 9 / 12 = 75.0%; H01's 1 + 2
        // = 3 gives 25.0%.
        assertEquals("热爱劳动 75.0%", label(row(labels, 0)));
        assertEquals("乐于助人 25.0%", label(row(labels, 1)));
    }

    @Test
    public void studyListShowsTasksTheStudentWasScoredIn() throws Exception {
        add("evalTasks", "{taskCode: 'T1', disciplineCode: 'chinese', disciplineName: '语文', creator: 't001', createTime: '2024-03-01 08:00:00'}");
        // T2 has no disciplineCode, and only s002 is scored in it.
        add("evalTasks", "{taskCode: 'T2', disciplineName: '数学', creator: 't001', createTime: '2024-03-02 08:00:00'}");
        add("processEvals", "{taskCode: 'T1', studentId: 's001', evalCode: 'D001', evalTitle: '认真听讲', evalScore: 2}");
        add("processEvals", "{taskCode: 'T1', studentId: 's001', evalCode: 'D003', evalTitle: '按时完成作业', evalScore: 1}");
        add("processEvals", "{taskCode: 'T2', studentId: 's002', evalCode: 'D001', evalTitle: '认真听讲', evalScore: 1}");
        // 我的 → 学习评价
        HomeActivity home = Taps.home("student01", "student123");
        StudentStudyEvaListActivity activity = Taps.tap(home, Taps.tab(home, R.id.tab5, 4, R.id.recyclerView), "学习评价");

        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Only T1 holds scores of the logged-in student, so exactly one row is expected; the
        // adapter is set after loading, hence the null check.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        // The row shows the task's scored titles joined with 、, then 王丽 for creator t001, then
        // createTime and disciplineName.
        assertEquals("认真听讲、按时完成作业|王丽|2024-03-01 08:00:00|语文|", TeacherHomeTest.texts(row(list, 0)));

        // the row opens the task's dimensions (its discipline's and the common ones) with her scores
        StudyRemarkActivity remark = Taps.tap(activity, list, "认真听讲");
        // The title has two spaces between 评价 and the student's name.
        assertEquals("评价  张小明", ((TextView) remark.findViewById(R.id.action_bar_title)).getText().toString());
        waitFor(() -> remark.findViewById(R.id.rcv_base) != null);
        RecyclerView scores = remark.findViewById(R.id.rcv_base);
        // The check uses >= 3 rather than an exact count because the list holds the discipline's
        // dimensions and the common ones, and only the first three are checked.
        waitFor(() -> scores.getAdapter().getItemCount() >= 3);
        StringBuilder shown = new StringBuilder();
        for (DimensionInfoBean item : ((StudyRemarkAdapter) scores.getAdapter()).getData()) {
            shown.append(item.getEvalTitle()).append(':').append(item.getStudentScore()).append('|');
        }
        // Passing the built string as the message shows the whole list when the prefix does not
        // match; 上课说话 was never scored and shows 0.
        assertTrue(shown.toString(), shown.toString().startsWith("认真听讲:2|按时完成作业:1|上课说话:0|"));
    }
}
