/*
 * Walks from the home screen through settings to the feedback screen. It checks first that a
 * description is required, then that a full submission with a picture is sent. The submission is
 * read back as the last row of the server store's feedbacks table. Each ShadowLooper idle runs
 * pending main-looper work, so the next click sees the updated screen.
 */
package com.cyrevel.evaluation.trees.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrevel.evaluation.trees.AppTestBase;
import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.activity.HomeActivity;
import com.cyrevel.evaluation.trees.activity.mine.FeedBackActivity;
import com.cyrevel.evaluation.trees.dialog.BottomListSelectDialog;
import com.cyrevel.evaluation.trees.home.Taps;
import com.cyrevel.fjyfx.evaluation.main.activity.SettingActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

public class FeedBackActivityTest extends AppTestBase {

    @Test
    public void feedbackWithPictureIsSent() throws Exception {
        HomeActivity home = Taps.home("teacher01", "teacher123");
        // Tab 5, at index 4, holds the list whose 设置 row opens settings.
        SettingActivity settings = Taps.tap(home, Taps.tab(home, R.id.tab5, 4, R.id.recyclerView), "设置");
        FeedBackActivity activity = Taps.tap(settings, settings.findViewById(R.id.recyclerView), "问题反馈");
        ShadowLooper.idleMainLooper();
        activity.findViewById(R.id.choice_question_type).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof BottomListSelectDialog);
        // Row 1 of the question-type list is the one expected to be stored as questionType
        // "advice" below.
        MineSteps.chooseInDialog(1);
        ShadowLooper.idleMainLooper();
        activity.findViewById(R.id.tv_save).performClick();
        // Saving with a type chosen but an empty description must be refused with this toast.
        assertEquals("请输入问题描述", ShadowToast.getTextOfLatestToast());

        ((EditText) activity.findViewById(R.id.et_feed_back_content)).setText("评价页面打不开");
        // A short tap on row 0 of the picture grid is what starts the image selector answered
        // next.
        MineSteps.tapRow((RecyclerView) activity.findViewById(R.id.recycler_view), 0, false);
        MineSteps.answerImageSelector(activity, MineSteps.imageFile("shot", "screen shot").getPath());
        ShadowLooper.idleMainLooper();
        activity.findViewById(R.id.tv_save).performClick();
        waitForToast("提交成功");

        List<JsonObject> feedbacks = server.store().table("feedbacks");
        JsonObject sent = feedbacks.get(feedbacks.size() - 1);
        assertEquals("advice", sent.get("questionType").getAsString());
        assertEquals("评价页面打不开", sent.get("questionDes").getAsString());
        // Only the /files/ part is checked, so the exact name the upload receives is not pinned.
        assertTrue(sent.get("imges").getAsString().contains("/files/"));
    }
}
