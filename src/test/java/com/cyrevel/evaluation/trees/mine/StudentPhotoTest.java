/*
 * Checks that a student can replace their own face photo twice on the collection screen, and that
 * the screen shows the stored time when reopened. updateOwnPhoto notes the uploads table size
 * before the click. It then waits until the first new upload's URL is also the faceUrl of the
 * locally saved user. Each call therefore returns only when the server and local state agree.
 */
package com.cyrevel.evaluation.trees.mine;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.cyrevel.evaluation.trees.AppTestBase;
import com.cyrevel.evaluation.trees.LoginActivityTest;
import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.activity.mine.CollectPhotoForStudentActivity;
import com.cyrevel.evaluation.trees.utils.ShareUtils;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.util.List;

public class StudentPhotoTest extends AppTestBase {

    /** The student picks a photo on their own collection screen; returns the URL it was saved under. */
    static String updateOwnPhoto(CollectPhotoForStudentActivity screen, File photo) throws Exception {
        List<JsonObject> uploads = server.store().table("uploads");
        // The first upload caused by the click will sit at this index.
        int before = uploads.size();
        screen.findViewById(R.id.tv_upload_photo).performClick();
        MineSteps.chooseInDialog(1);
        MineSteps.answerImageSelector(screen, photo.getPath());
        // Waiting on the size alone would not prove that the saved user now points at this upload.
        waitFor(() -> uploads.size() > before && uploads.get(before).get("url").getAsString()
                .equals(ShareUtils.getUserBean().getStudentInfo().getFaceUrl()));
        // The first new upload is returned, even if later ones arrived.
        return uploads.get(before).get("url").getAsString();
    }

    @Test
    public void studentSeesAndUpdatesOwnFacePhoto() throws Exception {
        waitForStarted(LoginActivityTest.login("student01", "student123", false));
        waitFor(() -> ShareUtils.getUserBean().getStudentInfo() != null);
        ActivityController<CollectPhotoForStudentActivity> controller = Robolectric.buildActivity(CollectPhotoForStudentActivity.class).setup();
        CollectPhotoForStudentActivity screen = controller.get();
        updateOwnPhoto(screen, MineSteps.imageFile("first", "first face of s001"));
        String second = updateOwnPhoto(screen, MineSteps.imageFile("second", "second face of s001"));
        // The server record must hold the second URL, so the first one was replaced.
        assertEquals(second, server.store().userById("s001").get("faceUrl").getAsString());
        // The first screen is torn down so the time is read from a fresh setup.
        controller.pause().stop().destroy();

        // opened again, the screen shows the saved photo's time
        screen = Robolectric.buildActivity(CollectPhotoForStudentActivity.class).setup().get();
        assertEquals("最近更新时间:" + ShareUtils.getUserBean().getStudentInfo().getFaceTime(),
                ((TextView) screen.findViewById(R.id.tv_time)).getText().toString());
    }
}
