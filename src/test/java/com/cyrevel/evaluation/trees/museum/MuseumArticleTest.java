/*
 * Runs a round trip across two accounts. The teacher creates a museum activity through the create
 * form's five rows: start date, end date, museum, the switch for articles, and class. The museum
 * is chosen on a separate select screen, and its result is passed back by hand with receiveResult.
 * The student then opens that activity, writes an article with a picture from the album, and finds
 * the text under my articles. Each step waits for the screen it depends on, because loads finish
 * after setup.
 */
package com.cyrevel.evaluation.trees.museum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.activity.museum.MuseumActContentActivity;
import com.cyrevel.evaluation.trees.activity.museum.MuseumActIndexFragment;
import com.cyrevel.evaluation.trees.activity.museum.MuseumAddArtActivity;
import com.cyrevel.evaluation.trees.activity.museum.MuseumCreateActivity;
import com.cyrevel.evaluation.trees.activity.museum.MuseumMainActivity;
import com.cyrevel.evaluation.trees.activity.museum.MuseumMyArcActivity;
import com.cyrevel.evaluation.trees.activity.museum.MuseumMyFragment;
import com.cyrevel.evaluation.trees.activity.museum.MuseumSelectActivity;
import com.cyrevel.evaluation.trees.dialog.BottomGridSelectDialog;
import com.cyrevel.evaluation.trees.dialog.BottomListSelectDialog;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

public class MuseumArticleTest extends MuseumTestBase {

    /**
     * Presses the positive button of the latest alert dialog, keeping its preset date, then runs
     * the main looper so the form updates before the next row.
     */
    private static void pickToday() {
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void teacherCreatesMuseumActivityStudentWritesArticleWithPictureAndFindsItInMyArticles() throws Exception {
        // the teacher creates an activity at the school museum for class C0101
        MuseumMainActivity teacher = openMuseum("teacher01", "teacher123");
        openPage(teacher, R.id.tab3, MuseumActIndexFragment.class).findViewById(R.id.addImage).performClick();
        MuseumCreateActivity create = started(teacher, MuseumCreateActivity.class);
        create.findViewById(R.id.tv_menu).performClick();
        // An empty form is refused on the title first.
        assertEquals("请输入活动名称", ShadowToast.getTextOfLatestToast());
        ((EditText) create.findViewById(R.id.et_title)).setText("博物馆日");
        ((EditText) create.findViewById(R.id.et_content)).setText("参观后写游记");
        RecyclerView rows = create.findViewById(R.id.recyclerViewMenu);
        tapRow(rows, 0);
        pickToday();                                      // start: today
        tapRow(rows, 1);
        pickToday();                                      // end: today
        tapRow(rows, 2);
        ShadowActivity.IntentForResult toSelect = startedForResult(create);
        MuseumSelectActivity select = Robolectric.buildActivity(MuseumSelectActivity.class, toSelect.intent).setup().get();
        RecyclerView museums = select.findViewById(R.id.rcv_base);
        waitFor(() -> column(museums, R.id.titleLab).contains("校史馆"));
        // The row is found by its title, so the museum's position in the list does not matter.
        tapRow(museums, column(museums, R.id.titleLab).indexOf("校史馆"));
        select.findViewById(R.id.tv_menu).performClick();
        // The select screen's own result code and intent are handed to the create screen, as the
        // system would after the select screen finished.
        Shadows.shadowOf(create).receiveResult(toSelect.intent, Shadows.shadowOf(select).getResultCode(), Shadows.shadowOf(select).getResultIntent());
        tapRow(rows, 3);
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();  // 开启游记
        tapRow(rows, 4);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof BottomGridSelectDialog);
        Dialog classes = ShadowDialog.getLatestDialog();
        RecyclerView classRows = classes.findViewById(R.id.rcv_class);
        // The class row is also found by its title text, not by position.
        tapRow(classRows, column(classRows, R.id.class_title).indexOf("一年级1班"));
        classes.findViewById(R.id.text_sure).performClick();
        create.findViewById(R.id.tv_menu).performClick();
        // The create screen closes itself after a successful submit.
        waitFor(create::isFinishing);

        // a student of C0101 writes an article with a picture on it
        MuseumMainActivity student = openMuseum("student01", "student123");
        RecyclerView acts = openPage(student, R.id.tab3, MuseumActIndexFragment.class).findViewById(R.id.rcv_base);
        waitFor(() -> column(acts, R.id.titleLab).contains("博物馆日"));
        tapRow(acts, column(acts, R.id.titleLab).indexOf("博物馆日"));
        MuseumActContentActivity content = started(student, MuseumActContentActivity.class);
        // The add button is polled because it becomes visible only after setup.
        waitFor(() -> content.findViewById(R.id.addArtBtn).getVisibility() == View.VISIBLE);
        content.findViewById(R.id.addArtBtn).performClick();
        MuseumAddArtActivity add = started(content, MuseumAddArtActivity.class);
        add.findViewById(R.id.tv_menu).performClick();
        // An article with no text is refused before any picture is chosen.
        assertEquals("请输入游记内容", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.et_content)).setText("铜钟是建校时的上课铃");
        add.findViewById(R.id.iv_image).performClick();
        Dialog source = ShadowDialog.getLatestDialog();
        assertTrue(source instanceof BottomListSelectDialog);
        tapRow(source.findViewById(R.id.rcv_bottom_select), 1);     // 相册选择
        ShadowActivity.IntentForResult picker = startedForResult(add);
        // The file holds a few text bytes under a .jpg name; only its path is handed over.
        File picture = File.createTempFile("bell", ".jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            out.write("a bell".getBytes("UTF-8"));
        }
        ArrayList<String> paths = new ArrayList<>();
        paths.add(picture.getPath());
        // Written out with the same "data" path list as MineSteps, because MineSteps is
        // package-private in another package.
        Shadows.shadowOf(add).receiveResult(picker.intent, android.app.Activity.RESULT_OK, new android.content.Intent().putExtra("data", paths));
        // Lets the picture reach the form before it is submitted.
        ShadowLooper.idleMainLooper();
        add.findViewById(R.id.tv_menu).performClick();
        waitFor(add::isFinishing);
        List<JsonObject> articles = server.store().table("museumArticles");
        JsonObject saved = articles.get(articles.size() - 1);
        assertEquals("s001", saved.get("userId").getAsString());
        // The picture's /files/ URL must appear inside the content text, so the content carries
        // the image as well as the words.
        assertTrue(saved.get("content").getAsString(), saved.get("content").getAsString().contains("/files/"));

        // my articles list it
        RecyclerView menu = openPage(student, R.id.tab5, MuseumMyFragment.class).findViewById(R.id.rcvBase);
        tapRow(menu, 0);                                   // 我的游记
        MuseumMyArcActivity mine = started(student, MuseumMyArcActivity.class);
        // Polls until the article's text appears in the list.
        waitForColumn(mine.findViewById(R.id.recyclerView), R.id.contentLab, "铜钟是建校时的上课铃");
    }
}
