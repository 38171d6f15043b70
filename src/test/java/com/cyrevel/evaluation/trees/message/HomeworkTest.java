/*
 * Covers homework from assignment to grading. The teacher creates a "work" message for the first
 * receiver row, and the student commits an answer. The teacher then passes it and reopens it under
 * the second tag to mark it excellent. The result is checked twice: directly in the server store's
 * works table, and in the student's list under the fifth tag. The settle calls between steps let
 * list refreshes end before a tag is switched or a row is read.
 */
package com.cyrevel.evaluation.trees.message;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrevel.evaluation.trees.LoginActivityTest;
import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.activity.message.MessageCreateHomeworkActivity;
import com.cyrevel.evaluation.trees.activity.message.MessageHWContentActivity;
import com.cyrevel.evaluation.trees.activity.message.MessageHWCorrectActivity;
import com.cyrevel.evaluation.trees.activity.message.MessageSelectUserActivity;
import com.cyrevel.evaluation.trees.activity.message.Stu_MessageHWActivity;
import com.cyrevel.evaluation.trees.activity.message.Stu_MessageHWContentActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

public class HomeworkTest extends MessageTestBase {

    @Test
    public void studentCommitsTeacherPassesAndMarksExcellent() throws Exception {
        // as MessageListFragment opens it for the type "work"
        waitForStarted(LoginActivityTest.login("teacher01", "teacher123", false));
        Intent add = new Intent(RuntimeEnvironment.getApplication(), MessageCreateHomeworkActivity.class);
        add.putExtra("msgType", "work");
        // The msgType extra is set the same way the list screen sets it for this type.
        MessageCreateHomeworkActivity create = open(MessageCreateHomeworkActivity.class, add);
        ((EditText) create.findViewById(R.id.et_title)).setText("背诵课文");
        ((EditText) create.findViewById(R.id.et_content)).setText("背诵第三课");
        create.findViewById(R.id.addUserBtn).performClick();
        ShadowActivity.IntentForResult asked = Shadows.shadowOf(create).getNextStartedActivityForResult();
        MessageSelectUserActivity select = open(MessageSelectUserActivity.class, asked.intent);
        row(select.findViewById(R.id.rcv_base), 0, 0).performClick();
        select.findViewById(R.id.tv_menu).performClick();
        returnResult(create, asked, select);
        create.findViewById(R.id.submitBtn).performClick();
        waitFor(create::isFinishing);

        // the student does it
        RecyclerView list = messageTab("student01", "student123");
        // The student's newest row is the homework and shows its do-homework label.
        assertEquals("做作业", ((TextView) row(list, 0, R.id.goLab)).getText().toString());
        row(list, 0, 0).performClick();
        Stu_MessageHWContentActivity content = open(Stu_MessageHWContentActivity.class, waitForStarted(home));
        content.findViewById(R.id.submitBtn).performClick();
        // Submit on the content screen starts the commit screen without a result.
        Stu_MessageHWActivity commit = open(Stu_MessageHWActivity.class, waitForStarted(content));
        ((EditText) commit.findViewById(R.id.et_content)).setText("已背诵");
        commit.findViewById(R.id.submitBtn).performClick();
        waitFor(commit::isFinishing);

        // the teacher passes it and marks it excellent
        list = messageTab("teacher01", "teacher123");
        row(list, 0, 0).performClick();
        MessageHWContentActivity check = open(MessageHWContentActivity.class, waitForStarted(home));
        // The check screen lists the commits, and clicking the first row starts the correcting
        // screen for a result.
        row(check.findViewById(R.id.recyclerView), 0, 0).performClick();
        ShadowActivity.IntentForResult correcting = Shadows.shadowOf(check).getNextStartedActivityForResult();
        MessageHWCorrectActivity correct = open(MessageHWCorrectActivity.class, correcting.intent);
        // The pass label is polled until it is shown, then clicked.
        waitFor(() -> correct.findViewById(R.id.passLab).isShown());
        correct.findViewById(R.id.passLab).performClick();
        waitFor(correct::isFinishing);
        // The pass result goes back to the check screen. settle then lets its lists update before
        // the tag switch.
        returnResult(check, correcting, correct);
        settle();
        check.findViewById(R.id.tagBtn2).performClick();
        row(check.findViewById(R.id.recyclerView), 0, 0).performClick();
        // Under tagBtn2 the passed commit is opened again, this time without a result.
        MessageHWCorrectActivity excellent = open(MessageHWCorrectActivity.class, waitForStarted(check));
        waitFor(() -> excellent.findViewById(R.id.excellentLab).isShown());
        excellent.findViewById(R.id.excellentLab).performClick();
        // The last row of the works table is the commit made above. It is read from the store to
        // check what the server kept.
        JsonObject work = server.store().table("works").get(server.store().table("works").size() - 1);
        // That row is polled until the excellent flag appears, and its workStatus must then be 3.
        waitFor(() -> work.has("isExcellent"));
        assertEquals(3, work.get("workStatus").getAsInt());

        // the student sees it done
        list = messageTab("student01", "student123");
        settle();
        // tagBtn5 switches the student's list to the view where the finished homework shows its
        // done label.
        home.findViewById(R.id.tagBtn5).performClick();
        settle();
        assertEquals("已完成", ((TextView) row(list, 0, R.id.finishLab)).getText().toString());
    }
}
