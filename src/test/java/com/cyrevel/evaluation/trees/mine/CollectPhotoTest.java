/*
 * Checks that a face photo a teacher uploads for the first student in the class list is written to
 * that student's record. It also checks that the student, logging in afterwards, sees the photo's
 * update time. The teacher flow is: long-press the row, confirm, choose the album entry of the
 * bottom dialog, then answer the image picker. The saved user bean is cleared before switching
 * accounts.
 */
package com.cyrevel.evaluation.trees.mine;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrevel.evaluation.trees.AppTestBase;
import com.cyrevel.evaluation.trees.LoginActivityTest;
import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.activity.mine.CollectPhotoForStudentActivity;
import com.cyrevel.evaluation.trees.activity.mine.CollectPhotoForTeacherActivity;
import com.cyrevel.evaluation.trees.utils.ShareUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class CollectPhotoTest extends AppTestBase {

    @Test
    public void teacherCollectsFacePhotoAndStudentSeesIt() throws Exception {
        waitForStarted(LoginActivityTest.login("teacher01", "teacher123", false));
        CollectPhotoForTeacherActivity teacher = Robolectric.buildActivity(CollectPhotoForTeacherActivity.class).setup().get();
        RecyclerView list = teacher.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter() != null);
        // The student count label must read the adapter's item count followed by 名, e.g. "3名" for
        // three rows.
        assertEquals(list.getAdapter().getItemCount() + "名", ((TextView) teacher.findViewById(R.id.tv_student_num)).getText().toString());
        // Row 0 is expected to be student s001, whose record is checked below.
        MineSteps.tapRow(list, 0, true);
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_positive).performClick();
        MineSteps.chooseInDialog(1);
        MineSteps.answerImageSelector(teacher, MineSteps.imageFile("face", "face of s001").getPath());
        waitForToast("照片上传成功!");
        String collected = server.store().userById("s001").get("faceUrl").getAsString();
        // The student's faceUrl must equal the URL in the last row of the uploads table, that is,
        // the most recent upload.
        assertEquals(server.store().table("uploads").get(server.store().table("uploads").size() - 1).get("url").getAsString(), collected);

        // Cleared so the wait below passes only once the student's own data has been saved.
        ShareUtils.clearUserBean();
        waitForStarted(LoginActivityTest.login("student01", "student123", false));
        waitFor(() -> ShareUtils.getUserBean().getStudentInfo() != null);
        CollectPhotoForStudentActivity student = Robolectric.buildActivity(CollectPhotoForStudentActivity.class).setup().get();
        TextView time = student.findViewById(R.id.tv_time);
        assertEquals("最近更新时间:" + server.store().userById("s001").get("faceTime").getAsString(), time.getText().toString());
    }
}
