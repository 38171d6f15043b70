/*
 * Drives a daily clock-in from creation to its end, with each screen built by hand from the intent
 * the screen before it started. The teacher account creates a "clock" message that runs on today's
 * weekday only and goes to the first receiver row. The student account then clocks in, and the
 * teacher ends it from the info screen. Between stages, messageTab swaps the logged-in user, and
 * returnResult carries each child screen's result back to the screen that asked for it.
 */
package com.cyrevel.evaluation.trees.message;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrevel.evaluation.trees.LoginActivityTest;
import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.activity.message.MessageClockInfoActivity;
import com.cyrevel.evaluation.trees.activity.message.MessageContentActivity;
import com.cyrevel.evaluation.trees.activity.message.MessageCreateClockActivity;
import com.cyrevel.evaluation.trees.activity.message.MessageSelectUserActivity;
import com.cyrevel.evaluation.trees.activity.message.Stu_MessageClockActivity;
import com.cyrevel.evaluation.trees.activity.message.Stu_MessageContentActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

public class ClockTest extends MessageTestBase {

    @Test
    public void studentClocksInTeacherEndsIt() throws Exception {
        waitForStarted(LoginActivityTest.login("teacher01", "teacher123", false));
        Intent add = new Intent(RuntimeEnvironment.getApplication(), MessageCreateClockActivity.class);
        add.putExtra("msgType", "clock");
        MessageCreateClockActivity create = open(MessageCreateClockActivity.class, add);
        ((EditText) create.findViewById(R.id.et_title)).setText("每日阅读");
        ((EditText) create.findViewById(R.id.et_content)).setText("读书二十分钟");
        // only today's weekday (Monday first)
        create.findViewById(R.id.weekView).performClick();
        Dialog week = ShadowDialog.getLatestDialog();
        // DAY_OF_WEEK counts Sunday as 1, so adding 5 and taking mod 7 puts Monday at 0. A Monday
        // gives (2+5)%7 = 0 and a Sunday gives (1+5)%7 = 6, which is the row index in the week
        // dialog.
        int today = (Calendar.getInstance().get(Calendar.DAY_OF_WEEK) + 5) % 7;
        row(week.findViewById(R.id.rcv_base), today, 0).performClick();
        // The week dialog's send button confirms the weekday choice before receivers are picked.
        week.findViewById(R.id.sendBtn).performClick();
        create.findViewById(R.id.addUserBtn).performClick();
        // The add-user button starts the receiver picker for a result. The shadow records that
        // request so the picker can be built from its intent and its answer returned to the create
        // screen later.
        ShadowActivity.IntentForResult asked = Shadows.shadowOf(create).getNextStartedActivityForResult();
        MessageSelectUserActivity select = open(MessageSelectUserActivity.class, asked.intent);
        // The picker's first row is selected, and its menu button then confirms the choice.
        row(select.findViewById(R.id.rcv_base), 0, 0).performClick();
        select.findViewById(R.id.tv_menu).performClick();
        returnResult(create, asked, select);
        create.findViewById(R.id.submitBtn).performClick();
        // The create screen finishing marks the submit as done, so the message exists before the
        // next user logs in.
        waitFor(create::isFinishing);

        // the student clocks in; the history and the calendar show it
        RecyclerView list = messageTab("student01", "student123");
        // The student's newest row is the clock-in and shows its go-clock-in label.
        assertEquals("去打卡", ((TextView) row(list, 0, R.id.goLab)).getText().toString());
        row(list, 0, 0).performClick();
        // The row click starts the content screen from the home host, and the intent it started
        // builds that screen.
        Stu_MessageContentActivity content = open(Stu_MessageContentActivity.class, waitForStarted(home));
        content.findViewById(R.id.submitBtn).performClick();
        // Submit on the content screen starts the clock screen for a result, recorded here so the
        // clocked-in text can come back.
        ShadowActivity.IntentForResult clocking = Shadows.shadowOf(content).getNextStartedActivityForResult();
        Stu_MessageClockActivity clock = open(Stu_MessageClockActivity.class, clocking.intent);
        ((EditText) clock.findViewById(R.id.et_content)).setText("读了《小王子》");
        clock.findViewById(R.id.submitBtn).performClick();
        waitFor(clock::isFinishing);
        // The result goes back only after the clock screen has finished. The content screen's
        // first record row must then show the entered text.
        returnResult(content, clocking, clock);
        assertEquals("读了《小王子》", ((TextView) row(content.findViewById(R.id.recyclerView), 0, R.id.contentLab)).getText().toString());

        // the teacher ends it
        list = messageTab("teacher01", "teacher123");
        row(list, 0, 0).performClick();
        MessageContentActivity sent = open(MessageContentActivity.class, waitForStarted(home));
        sent.findViewById(R.id.infoBtn).performClick();
        // The info button on the sent-message screen opens the clock-in info screen without a
        // result.
        MessageClockInfoActivity info = open(MessageClockInfoActivity.class, waitForStarted(sent));
        // the end row and its click are set once the clock-in's info has arrived
        waitFor(() -> info.findViewById(R.id.messageEndView).getVisibility() == View.VISIBLE);
        info.findViewById(R.id.messageEndView).performClick();
        // The confirmation dialog is polled for, because the click above may not show it at once.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.negative) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.negative).performClick();
        waitForToast("打卡已结束");
        // list is reassigned above, so an effectively final copy is needed for the lambda below.
        RecyclerView sentList = list;
        // The first row is polled until its status label shows the ended state.
        waitFor(() -> "已结束".equals(((TextView) row(sentList, 0, R.id.statusLab)).getText().toString()));
    }
}
