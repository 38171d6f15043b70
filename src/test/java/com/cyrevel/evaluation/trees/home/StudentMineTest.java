/*
 * Seeds a weekly remark for the student, then opens two entries from the student's mine tab: the
 * daily behaviour screen and the remark list. It checks both titles and the texts of the seeded
 * remark's row.
 */
package com.cyrevel.evaluation.trees.home;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.activity.HomeActivity;
import com.cyrevel.evaluation.trees.activity.report.student.StudentDailyEvaActivity;
import com.cyrevel.evaluation.trees.activity.report.student.StudentPingYuEvaListActivity;

import com.google.gson.JsonParser;

import org.junit.Test;

public class StudentMineTest extends Taps {

    /**
     * Reads the action bar title the screen set.
     */
    private static String title(Activity screen) {
        return ((TextView) screen.findViewById(R.id.action_bar_title)).getText().toString();
    }

    @Test
    public void studentOpensOwnEvaluationsFromMine() throws Exception {
        // The seed row is added while holding the store's lock, as the other writes to it in these
        // tests are.
        synchronized (server.store()) {   // a remark as eval-task/saveEvalUserComment stores it
            server.store().table("evalUserComments").add(JsonParser.parseString("{taskCode: 'T9', studentId: 's001',"
                    + " taskFrequency: 'week', evalContent: '上课认真', teacherId: 't001', createTime: '2024-03-01 08:00:00'}").getAsJsonObject());
        }
        HomeActivity home = home("student01", "student123");
        RecyclerView mine = tab(home, R.id.tab5, 4, R.id.recyclerView);
        // Each tap starts its screen from the home activity, so both entries are read from the
        // same mine list.
        StudentDailyEvaActivity daily = tap(home, mine, "行为规范");
        assertEquals("行为规范", title(daily));
        StudentPingYuEvaListActivity comments = tap(home, mine, "评语评价");
        // The remark list's title ends with a space, and the exact text is matched.
        assertEquals("评语评价 ", title(comments));
        RecyclerView list = comments.findViewById(R.id.recyclerView);
        waitFor(() -> row(list, "上课认真") != null);
        // The row shows the teacher label, the creation time cut to the day, the week frequency as
        // a label, and the remark itself, each closed by the separator.
        assertEquals("|王丽老师评语|2024-03-01| 周评|上课认真|", TeacherHomeTest.texts(row(list, "上课认真")));
    }
}
