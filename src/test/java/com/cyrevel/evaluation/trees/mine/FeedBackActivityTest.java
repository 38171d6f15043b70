/*
 * Tests the feedback screen under Settings. The first test submits a question type, a description
 * and a picture, then checks the newest feedbacks row. The second test turns the image selector's
 * screen while the chosen picture is being copied and checks that the selector still returns
 * RESULT_OK. The dialog, row-tap and image-selector steps are driven by MineSteps helpers.
 */
package com.cyrevel.evaluation.trees.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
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
import com.lornevik.imageselect.ImageSelectActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

public class FeedBackActivityTest extends AppTestBase {

    @Test
    public void feedbackWithPictureIsSent() throws Exception {
        HomeActivity home = Taps.home("teacher01", "teacher123");
        SettingActivity settings = Taps.tap(home, Taps.tab(home, R.id.tab5, 4, R.id.recyclerView), "设置");
        FeedBackActivity activity = Taps.tap(settings, settings.findViewById(R.id.recyclerView), "问题反馈");
        // Runs pending main-looper work so the screen is ready before its controls are tapped.
        ShadowLooper.idleMainLooper();
        activity.findViewById(R.id.choice_question_type).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof BottomListSelectDialog);
        // Option 1 of the type list is stored as questionType "advice".
        MineSteps.chooseInDialog(1);
        ShadowLooper.idleMainLooper();
        activity.findViewById(R.id.tv_save).performClick();
        // With no description, saving is refused with this toast, checked at once rather than
        // awaited.
        assertEquals("请输入问题描述", ShadowToast.getTextOfLatestToast());

        ((EditText) activity.findViewById(R.id.et_feed_back_content)).setText("评价页面打不开");
        // Row 0 of the picture list is the add slot, which starts the image selector.
        MineSteps.tapRow((RecyclerView) activity.findViewById(R.id.recycler_view), 0, false);
        MineSteps.answerImageSelector(activity, MineSteps.imageFile("shot", "screen shot").getPath());
        ShadowLooper.idleMainLooper();
        activity.findViewById(R.id.tv_save).performClick();
        waitForToast("提交成功");

        List<JsonObject> feedbacks = server.store().table("feedbacks");
        // The newest row is the last one in the table.
        JsonObject sent = feedbacks.get(feedbacks.size() - 1);
        assertEquals("advice", sent.get("questionType").getAsString());
        assertEquals("评价页面打不开", sent.get("questionDes").getAsString());
        // The picture field holds an uploaded path containing "/files/".
        assertTrue(sent.get("imges").getAsString().contains("/files/"));
    }

    @Test
    public void pictureChosenWhileTheScreenTurnsStillComesBack() throws Exception {
        HomeActivity home = Taps.home("teacher01", "teacher123");
        SettingActivity settings = Taps.tap(home, Taps.tab(home, R.id.tab5, 4, R.id.recyclerView), "设置");
        FeedBackActivity activity = Taps.tap(settings, settings.findViewById(R.id.recyclerView), "问题反馈");
        MineSteps.tapRow((RecyclerView) activity.findViewById(R.id.recycler_view), 0, false);
        // The request that the add slot started is used to build the selector itself.
        Intent select = Shadows.shadowOf(activity).getNextStartedActivityForResult().intent;
        ActivityController<ImageSelectActivity> selector = Robolectric.buildActivity(ImageSelectActivity.class, select).setup();
        ShadowActivity picker = Shadows.shadowOf(selector.get());
        Intent chosen = new Intent().setData(Uri.fromFile(MineSteps.imageFile("shot", "screen shot")));
        // Delivers the gallery's answer to the selector, which then copies the picture.
        picker.receiveResult(picker.getNextStartedActivityForResult().intent, Activity.RESULT_OK, chosen);
        // the screen turns while the picture is being copied
        Configuration turned = new Configuration(selector.get().getResources().getConfiguration());
        turned.orientation = Configuration.ORIENTATION_LANDSCAPE;
        // Turns the selector to landscape mid-copy; selector.get() afterwards refers to the
        // activity the controller holds after the change.
        selector.configurationChange(turned);
        waitFor(() -> selector.get().isFinishing());
        // The selector must still finish with RESULT_OK after the turn.
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(selector.get()).getResultCode());
    }
}
