/*
 * Checks that a face photo a teacher collects for a student is later matched from a camera frame
 * on the AI face screen. The same byte array is used twice: once turned into a bitmap file and
 * uploaded as the student's photo, and once fed to the camera as a preview frame. The match
 * therefore depends on both paths seeing identical pixels. The face menu entry is stored before
 * login so the home screen can offer the face button. The login must finish before the collection
 * screen opens, and the upload must finish before the home screen is built.
 */
package com.cyrevel.evaluation.trees.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.hardware.Camera;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrevel.evaluation.trees.AppTestBase;
import com.cyrevel.evaluation.trees.LoginActivityTest;
import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.activity.HomeActivity;
import com.cyrevel.evaluation.trees.activity.aiface.AiFaceActivity;
import com.cyrevel.evaluation.trees.activity.mine.CollectPhotoForTeacherActivity;
import com.cyrevel.evaluation.trees.dialog.ShowStudentDialog;
import com.cyrevel.evaluation.trees.utils.BitmapUtil;
import com.cyrevel.evaluation.trees.utils.CameraHelper;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.Arrays;

public class AiFaceTest extends AppTestBase {

    @Test
    public void aCameraFrameIsScannedAndTheStudentShown() throws Exception {
        // a preview frame (NV21, 1280x960) of the student's face
        byte[] frame = new byte[1280 * 960 * 3 / 2];
        Arrays.fill(frame, (byte) 100);
        // the school grants teachers the AI face menu
        JsonObject menu = new JsonObject();
        menu.addProperty("menuCode", "AI_face_recognition");
        menu.addProperty("menuName", "AI人脸识别");
        // Stored before the login call, so the entry is already present whenever the app asks for
        // the teacher's menus.
        server.store().menus("teacher", "menuInfoList").add(menu);
        Intent started = waitForStarted(LoginActivityTest.login("teacher01", "teacher123", false));
        // the teacher has collected the student's face photo: that frame
        CollectPhotoForTeacherActivity collect = Robolectric.buildActivity(CollectPhotoForTeacherActivity.class).setup().get();
        RecyclerView list = collect.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter() != null);
        MineSteps.tapRow(list, 0, true);
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_positive).performClick();
        MineSteps.chooseInDialog(1);
        // Converting at the same 1280x960 size as the preview keeps the uploaded photo and the
        // later camera frame pixel-identical.
        MineSteps.answerImageSelector(collect, BitmapUtil.getSaveBitmapPath(BitmapUtil.data2Bitmap(1280, 960, frame)));
        waitForToast("照片上传成功!");

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, started).setup().get();
        home.findViewById(R.id.fat_face).performClick();
        Intent face = Shadows.shadowOf(home).getNextStartedActivity();
        assertEquals(AiFaceActivity.class.getName(), face.getComponent().getClassName());

        // Must come before buildActivity, so a camera exists when the screen sets itself up during
        // setup.
        ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
        AiFaceActivity screen = Robolectric.buildActivity(AiFaceActivity.class, face).setup().get();
        // the camera (opened by the screen's CameraHelper) delivers the frame
        Field helper = AiFaceActivity.class.getDeclaredField("cameraHelper");
        helper.setAccessible(true);
        Shadows.shadowOf(((CameraHelper) helper.get(screen)).getmCamera()).invokePreviewCallback(frame);
        // Clicked only after the preview callback has run, so a frame is available to take.
        screen.findViewById(R.id.take_photo).performClick();

        waitFor(() -> ShadowDialog.getLatestDialog() instanceof ShowStudentDialog);
        Dialog shown = ShadowDialog.getLatestDialog();
        String info = ((TextView) shown.findViewById(R.id.user_info)).getText().toString();
        // The message argument prints the whole dialog text if the student's name is missing from
        // it.
        assertTrue(info, info.contains(server.store().userById("s001").get("userName").getAsString()));
    }
}
