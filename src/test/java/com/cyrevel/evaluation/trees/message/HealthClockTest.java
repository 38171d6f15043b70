/*
 * Follows a health clock-in from creation to the statistics. The teacher creates a "healthClock"
 * message for the first receiver row. The student answers it with a temperature and an abnormal
 * symptom, and the teacher's statistics screen counts the answer. The statistics line is polled
 * because it fills in only after the screen loads.
 */
package com.cyrevel.evaluation.trees.message;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrevel.evaluation.trees.LoginActivityTest;
import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.activity.HomeActivity;
import com.cyrevel.evaluation.trees.activity.message.MessageCreateClockActivity;
import com.cyrevel.evaluation.trees.activity.message.MessageHealthClockStatisticsActivity;
import com.cyrevel.evaluation.trees.activity.message.MessageSelectUserActivity;
import com.cyrevel.evaluation.trees.activity.message.Stu_MessageContentActivity;
import com.cyrevel.evaluation.trees.activity.message.Stu_MessageHCActivity;
import com.cyrevel.evaluation.trees.home.Taps;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

public class HealthClockTest extends MessageTestBase {

    @Test
    public void studentAnswersTeacherStatisticsCountIt() throws Exception {
        waitForStarted(LoginActivityTest.login("teacher01", "teacher123", false));
        Intent add = new Intent(RuntimeEnvironment.getApplication(), MessageCreateClockActivity.class);
        // The msgType extra selects the health variant of the shared clock create screen. Unlike
        // the daily clock, no weekdays are chosen here.
        add.putExtra("msgType", "healthClock");
        MessageCreateClockActivity create = open(MessageCreateClockActivity.class, add);
        ((EditText) create.findViewById(R.id.et_title)).setText("健康打卡");
        ((EditText) create.findViewById(R.id.et_content)).setText("每天报体温");
        create.findViewById(R.id.addUserBtn).performClick();
        ShadowActivity.IntentForResult asked = Shadows.shadowOf(create).getNextStartedActivityForResult();
        MessageSelectUserActivity select = open(MessageSelectUserActivity.class, asked.intent);
        row(select.findViewById(R.id.rcv_base), 0, 0).performClick();
        select.findViewById(R.id.tv_menu).performClick();
        returnResult(create, asked, select);
        create.findViewById(R.id.submitBtn).performClick();
        // The finish of the create screen marks the message as sent before the student logs in.
        waitFor(create::isFinishing);

        // the student answers: a temperature and "发热咳嗽" (an abnormal answer)
        RecyclerView list = messageTab("student01", "student123");
        row(list, 0, 0).performClick();
        Stu_MessageContentActivity content = open(Stu_MessageContentActivity.class, waitForStarted(home));
        content.findViewById(R.id.submitBtn).performClick();
        // Submit on the content screen starts the answer screen without a result, so
        // waitForStarted supplies its intent.
        Stu_MessageHCActivity answer = open(Stu_MessageHCActivity.class, waitForStarted(content));
        RecyclerView subjects = answer.findViewById(R.id.rcv_base);
        ((EditText) row(subjects, 0, R.id.editText)).setText("38.2");
        // Subject row 1 holds its own nested option list, and that list's option at index 1 is
        // clicked.
        row((RecyclerView) row(subjects, 1, R.id.recyclerView), 1, 0).performClick();
        answer.findViewById(R.id.submitBtn).performClick();
        // The answer screen finishing marks the answer as submitted before the teacher logs in.
        waitFor(answer::isFinishing);

        // the teacher's statistics of today (发现 → 健康打卡统计; the screen opens on today)
        HomeActivity start = Taps.home("teacher01", "teacher123");
        // tab3, at index 2, is opened on the home screen, and its statistics entry opens the
        // screen.
        MessageHealthClockStatisticsActivity statistics = Taps.tap(start, Taps.tab(start, R.id.tab3, 2, R.id.allRecyclerView), "健康打卡统计");
        TextView all = statistics.findViewById(R.id.allLab);
        // The line is polled until today's count reads 1. The figure after the slash is not fixed
        // by the test.
        waitFor(() -> all.getText().toString().startsWith("本日打卡1/"));
        // The same line must then report one abnormal person.
        assertTrue(all.getText().toString(), all.getText().toString().contains("异常1人"));
    }
}
