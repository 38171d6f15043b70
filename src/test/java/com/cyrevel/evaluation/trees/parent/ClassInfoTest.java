/*
 * Tests the class pages. A teacher opens a class they lead, views its people and edits its
 * nickname and picture. A student opens their own class page. pickFromAlbum answers the album and
 * crop requests straight through the screen's shadow, so the edit screen receives a real temporary
 * file path. The teacher test checks the reloaded page text as well as the class row and upload
 * table in the server's store.
 */
package com.cyrevel.evaluation.trees.parent;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrevel.evaluation.trees.AppTestBase;
import com.cyrevel.evaluation.trees.LoginActivityTest;
import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.activity.HomeActivity;
import com.cyrevel.evaluation.trees.activity.classInfo.ClassDetailActivity;
import com.cyrevel.evaluation.trees.activity.classInfo.ShowPeopleActivity;
import com.cyrevel.evaluation.trees.activity.classInfo.StudentMainActivity;
import com.cyrevel.evaluation.trees.activity.classInfo.TeacherClassListActivity;
import com.cyrevel.evaluation.trees.activity.classInfo.UpdateClassInfoActivity;
import com.cyrevel.evaluation.trees.home.Taps;
import com.cyrevel.evaluation.trees.home.TeacherHomeTest;
import com.cyrevel.evaluation.trees.widget.ChoiceLayout;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

public class ClassInfoTest extends AppTestBase {

    /**
     * Taps the view that opens the picture choice, picks the album, and answers the image selector
     * and then its crop step as ImageSelectActivity answers, with the given picture.
     */
    public static void pickFromAlbum(Activity screen, View tapped, String content) throws Exception {
        // The file holds only the given text. Its absolute path is what is handed back as the
        // picked picture.
        File picture = File.createTempFile("picked", ".jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            out.write(content.getBytes("UTF-8"));
        }
        ArrayList<String> paths = new ArrayList<>();
        paths.add(picture.getAbsolutePath());
        tapped.performClick();
        ManageChildTest.pickInDialog(1);
        ShadowActivity shadow = Shadows.shadowOf(screen);
        // The album request is answered first, with the path list and the needCrop tag. After that
        // the screen starts a second request for the crop step, which is answered with the same
        // path list.
        Intent pick = shadow.getNextStartedActivityForResult().intent;
        shadow.receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("data", paths).putExtra("options_tag", "needCrop"));
        Intent crop = shadow.getNextStartedActivityForResult().intent;
        shadow.receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("data", paths));
        // Idling runs the work the results posted to the main looper before the caller goes on.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void leaderSeesPeopleAndEditsClassInfo() throws Exception {
        HomeActivity home = Taps.home("teacher01", "teacher123");
        TeacherClassListActivity classes = Taps.tap(home, Taps.tab(home, R.id.tab5, 4, R.id.recyclerView), "我的班级");
        RecyclerView list = classes.findViewById(R.id.recyclerView);
        // 管理的班级: C0101; 教学任务: C0101, C0102
        waitFor(() -> list.getAdapter().getItemCount() == 5);
        // Row 1 opens the class whose stored row is read back later as C0101. The click goes to
        // the row's inner layout.
        ManageChildTest.row(list, 1).findViewById(R.id.rel_one_item_class).performClick();
        ClassDetailActivity detail = Robolectric.buildActivity(ClassDetailActivity.class,
                Shadows.shadowOf(classes).getNextStartedActivity()).setup().get();
        TextView sign = detail.findViewById(R.id.class_sign);
        waitFor(() -> "快乐学习".equals(sign.getText().toString()));
        ChoiceLayout students = detail.findViewById(R.id.choice_student);
        // The title carries the student count in brackets.
        waitFor(() -> "学生(2)".equals(students.getTitle()));

        detail.findViewById(R.id.view_student).performClick();
        ShowPeopleActivity people = Robolectric.buildActivity(ShowPeopleActivity.class,
                Shadows.shadowOf(detail).getNextStartedActivity()).setup().get();
        assertEquals("学生(2)", ((TextView) people.findViewById(R.id.action_bar_title)).getText().toString());
        assertEquals(2, ((RecyclerView) people.findViewById(R.id.rcv_show_people)).getAdapter().getItemCount());

        ShadowLooper.idleMainLooper();  // ButterKnife takes clicks again
        detail.findViewById(R.id.modify_img).performClick();
        // toEdit is kept because the result must later be handed back with the same intent the
        // detail screen started.
        Intent toEdit = Shadows.shadowOf(detail).getNextStartedActivity();
        UpdateClassInfoActivity edit = Robolectric.buildActivity(UpdateClassInfoActivity.class, toEdit).setup().get();
        ((TextView) edit.findViewById(R.id.nike_name).findViewById(R.id.et_addhandle_lsh)).setText("小太阳班");
        pickFromAlbum(edit, edit.findViewById(R.id.re_choice_img), "class picture");
        edit.findViewById(R.id.tv_menu).performClick();
        // The screen finishing after the menu click is the sign the save went through.
        waitFor(edit::isFinishing);
        // back on the class page, which reloads what was saved
        Shadows.shadowOf(detail).receiveResult(toEdit, Shadows.shadowOf(edit).getResultCode(), null);
        TextView teacherSees = detail.findViewById(R.id.other_name);
        waitFor(() -> "小太阳班".equals(teacherSees.getText().toString()));
        List<JsonObject> uploads = server.store().table("uploads");
        JsonObject stored = server.store().classByCode("C0101");
        assertEquals("小太阳班", stored.get("otherName").getAsString());
        // The class icon must equal the URL of the newest upload, which ties the saved icon to the
        // picked file.
        assertEquals(uploads.get(uploads.size() - 1).get("url").getAsString(), stored.get("classIcon").getAsString());
    }

    @Test
    public void studentSeesOwnClassPage() throws Exception {
        // The teacher login's started intent is waited for and dropped, and home is built from the
        // student's login.
        waitForStarted(LoginActivityTest.login("teacher01", "teacher123", false));
        Intent intent = waitForStarted(LoginActivityTest.login("student01", "student123", false));
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
        RecyclerView mine = TeacherHomeTest.openTab(home, R.id.tab5, 4, "我的班级").getView().findViewById(R.id.recyclerView);
        ManageChildTest.row(mine, 0).performClick();
        Intent toClass = Shadows.shadowOf(home).getNextStartedActivity();
        // The student's class row must start the student page, not the teacher's class detail.
        assertEquals(StudentMainActivity.class.getName(), toClass.getComponent().getClassName());
        StudentMainActivity page = Robolectric.buildActivity(StudentMainActivity.class, toClass).setup().get();
        TextView sign = page.findViewById(R.id.class_sign);
        waitFor(() -> "快乐学习".equals(sign.getText().toString()));
        ChoiceLayout teachers = page.findViewById(R.id.choice_teacher);
        // Both titles carry their counts in brackets and fill in after the class loads, so each
        // one is awaited.
        waitFor(() -> "老师(2)".equals(teachers.getTitle()));
        ChoiceLayout students = page.findViewById(R.id.choice_student);
        waitFor(() -> "学生(2)".equals(students.getTitle()));
    }
}
