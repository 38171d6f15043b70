/*
 * Tests the survey message flow on one test backend shared by two users. A teacher builds a survey
 * with one single-choice subject and one recipient, a student answers it, and the teacher's result
 * page counts the answer. A second test holds the backend during an option-picture upload and
 * checks how wide the picture is shown meanwhile. open, row, returnResult, messageTab and home
 * come from MessageTestBase. Each screen is built from the intent its parent started, so the steps
 * keep their order.
 */
package com.cyrevel.evaluation.trees.message;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrevel.evaluation.trees.LoginActivityTest;
import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.activity.message.MessageContentActivity;
import com.cyrevel.evaluation.trees.activity.message.MessageCreateSurveyActivity;
import com.cyrevel.evaluation.trees.activity.message.MessageCreateSurveyAddSubjectActivity;
import com.cyrevel.evaluation.trees.activity.message.MessageSelectUserActivity;
import com.cyrevel.evaluation.trees.activity.message.MessageSurveyResultActivity;
import com.cyrevel.evaluation.trees.activity.message.Stu_MessageContentActivity;
import com.cyrevel.evaluation.trees.activity.message.Stu_MessageSurveyActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

public class SurveyTest extends MessageTestBase {

    @Test
    public void receiverAnswersResultCountsIt() throws Exception {
        waitForStarted(LoginActivityTest.login("teacher01", "teacher123", false));
        Intent add = new Intent(RuntimeEnvironment.getApplication(), MessageCreateSurveyActivity.class);
        add.putExtra("msgType", "survey");
        MessageCreateSurveyActivity create = open(MessageCreateSurveyActivity.class, add);
        ((EditText) create.findViewById(R.id.et_title)).setText("午餐调查");
        // a single-choice subject with four options
        create.findViewById(R.id.addSubjectBtn).performClick();
        // Row 0 of the subject-type sheet is the single-choice type, which starts the subject
        // editor for a result.
        row(ShadowDialog.getLatestDialog().findViewById(R.id.rcv_bottom_select), 0, 0).performClick();
        ShadowActivity.IntentForResult asked = Shadows.shadowOf(create).getNextStartedActivityForResult();
        MessageCreateSurveyAddSubjectActivity subject = open(MessageCreateSurveyAddSubjectActivity.class, asked.intent);
        ((EditText) subject.findViewById(R.id.et_content)).setText("午餐合口味吗");
        String[] options = {"合口味", "一般", "太咸", "太淡"};
        for (int i = 0; i < options.length; i++) {
            ((EditText) row(subject.findViewById(R.id.optionRecyclerView), i, R.id.contentEdit)).setText(options[i]);
        }
        subject.findViewById(R.id.submitBtn).performClick();
        // Sends the subject editor's result back to the create screen, the same way the
        // user-picker result is returned below.
        returnResult(create, asked, subject);
        create.findViewById(R.id.addUserBtn).performClick();
        asked = Shadows.shadowOf(create).getNextStartedActivityForResult();
        MessageSelectUserActivity select = open(MessageSelectUserActivity.class, asked.intent);
        // Picks the first user in the picker; tv_menu confirms the choice.
        row(select.findViewById(R.id.rcv_base), 0, 0).performClick();
        select.findViewById(R.id.tv_menu).performClick();
        returnResult(create, asked, select);
        create.findViewById(R.id.submitBtn).performClick();
        // The create screen finishing shows the survey was sent.
        waitFor(create::isFinishing);

        // the student picks the second option
        RecyclerView list = messageTab("student01", "student123");
        row(list, 0, 0).performClick();
        Stu_MessageContentActivity content = open(Stu_MessageContentActivity.class, waitForStarted(home));
        content.findViewById(R.id.submitBtn).performClick();
        Stu_MessageSurveyActivity answer = open(Stu_MessageSurveyActivity.class, waitForStarted(content));
        RecyclerView subjects = answer.findViewById(R.id.rcvBase);
        // Inside subject 0's inner option list, position 1 is the second option, "一般".
        row((RecyclerView) row(subjects, 0, R.id.recyclerView), 1, 0).performClick();
        answer.findViewById(R.id.submitBtn).performClick();
        waitFor(answer::isFinishing);

        // the teacher's result page counts it
        list = messageTab("teacher01", "teacher123");
        row(list, 0, 0).performClick();
        // The teacher's row 0 opens the sent survey; calendarBtn leads to its results.
        MessageContentActivity sent = open(MessageContentActivity.class, waitForStarted(home));
        sent.findViewById(R.id.calendarBtn).performClick();
        MessageSurveyResultActivity result = open(MessageSurveyResultActivity.class, waitForStarted(sent));
        RecyclerView counted = (RecyclerView) row(result.findViewById(R.id.rcvBase), 0, R.id.recyclerView);
        // The chosen option (row 1) must show one voter and the first option none. Each text is
        // polled because the counts load asynchronously.
        waitFor(() -> ((TextView) row(counted, 1, R.id.descLab)).getText().toString().startsWith("1人选择"));
        waitFor(() -> ((TextView) row(counted, 0, R.id.descLab)).getText().toString().startsWith("0人选择"));
    }

    @Test
    @Config(qualifiers = "xxhdpi")
    public void optionPictureBeingSentIs35dpWide() throws Exception {
        waitForStarted(LoginActivityTest.login("teacher01", "teacher123", false));
        Intent add = new Intent(RuntimeEnvironment.getApplication(), MessageCreateSurveyActivity.class);
        add.putExtra("msgType", "survey");
        MessageCreateSurveyActivity create = open(MessageCreateSurveyActivity.class, add);
        create.findViewById(R.id.addSubjectBtn).performClick();
        row(ShadowDialog.getLatestDialog().findViewById(R.id.rcv_bottom_select), 0, 0).performClick();
        MessageCreateSurveyAddSubjectActivity subject = open(MessageCreateSurveyAddSubjectActivity.class,
                Shadows.shadowOf(create).getNextStartedActivityForResult().intent);
        RecyclerView options = subject.findViewById(R.id.optionRecyclerView);
        row(options, 0, R.id.iv_image).performClick();
        row(ShadowDialog.getLatestDialog().findViewById(R.id.rcv_bottom_select), 1, 0).performClick();   // 相册选择
        File picture = File.createTempFile("lunch", ".jpg");
        Files.write(picture.toPath(), "a lunch".getBytes("UTF-8"));
        ArrayList<String> paths = new ArrayList<>();
        paths.add(picture.getPath());
        ShadowActivity shadow = Shadows.shadowOf(subject);
        // the backend, waiting for its store, holds the upload, so the option shows the picture being sent
        synchronized (server.store()) {
            shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().putExtra("data", paths));
            View sending = row((RecyclerView) row(options, 0, R.id.fileRecycler), 0, 0);
            // 35dp × 3 = 105 pixels at xxhdpi.
            assertEquals(105, sending.getLayoutParams().width);
        }
        Dialog uploading = ShadowDialog.getLatestDialog();
        // Once the lock is released, the test waits for the upload dialog to close so the upload
        // ends inside this test.
        waitFor(() -> !uploading.isShowing());
    }
}
