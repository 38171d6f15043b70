/*
 * Checks a notice from creation to reading. The create screen first rejects a missing title. The
 * teacher then fills in the fields, picks the first receiver row and sends the notice. The
 * student's list shows it with a to-read label. Opening it shows its body, and once the result is
 * back at the home host, the list under the fifth tag marks it as read.
 */
package com.cyrevel.evaluation.trees.message;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrevel.evaluation.trees.LoginActivityTest;
import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.activity.message.MessageCreateNoticeActivity;
import com.cyrevel.evaluation.trees.activity.message.MessageSelectUserActivity;
import com.cyrevel.evaluation.trees.activity.message.Stu_MessageContentActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

public class NoticeTest extends MessageTestBase {

    @Test
    public void teacherSendsNoticeStudentReadsIt() throws Exception {
        waitForStarted(LoginActivityTest.login("teacher01", "teacher123", false));
        MessageCreateNoticeActivity create = open(MessageCreateNoticeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MessageCreateNoticeActivity.class));
        create.findViewById(R.id.submitBtn).performClick();
        // Submitting without a title only raises the title prompt toast, and the screen stays open
        // for the fields set next.
        assertEquals("请输入标题", ShadowToast.getTextOfLatestToast());
        ((EditText) create.findViewById(R.id.et_title)).setText("家长会");
        ((EditText) create.findViewById(R.id.et_content)).setText("周五下午三点开家长会");

        // the whole of class C0101 as receivers
        create.findViewById(R.id.addUserBtn).performClick();
        ShadowActivity.IntentForResult asked = Shadows.shadowOf(create).getNextStartedActivityForResult();
        MessageSelectUserActivity select = open(MessageSelectUserActivity.class, asked.intent);
        row(select.findViewById(R.id.rcv_base), 0, 0).performClick();
        select.findViewById(R.id.tv_menu).performClick();
        returnResult(create, asked, select);
        create.findViewById(R.id.submitBtn).performClick();
        // The create screen finishing marks the notice as saved before the student logs in.
        waitFor(create::isFinishing);

        RecyclerView list = messageTab("student01", "student123");
        assertEquals("家长会", ((TextView) row(list, 0, R.id.titleLab)).getText().toString());
        assertEquals("去阅读", ((TextView) row(list, 0, R.id.goLab)).getText().toString());
        row(list, 0, 0).performClick();
        // The row click starts the notice screen from home for a result, recorded here so the
        // result can be returned.
        ShadowActivity.IntentForResult opened = Shadows.shadowOf(home).getNextStartedActivityForResult();
        Stu_MessageContentActivity notice = open(Stu_MessageContentActivity.class, opened.intent);
        waitFor(() -> "周五下午三点开家长会".equals(((TextView) notice.findViewById(R.id.descLab)).getText().toString()));
        // The test waits for result code 9 before handing the result back, so home's
        // onActivityResult receives that code.
        waitFor(() -> Shadows.shadowOf(notice).getResultCode() == 9);
        returnResult(home, opened, notice);
        // read, it shows as read under "all"
        settle();
        // tagBtn5 is the "all" view, where the read label appears.
        home.findViewById(R.id.tagBtn5).performClick();
        settle();
        assertEquals("已阅", ((TextView) row(list, 0, R.id.finishLab)).getText().toString());
    }
}
