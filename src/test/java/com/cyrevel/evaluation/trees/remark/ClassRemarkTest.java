/*
 * Robolectric tests of class evaluation by teacher01. They grade a class in rank mode and find the
 * grade in the record list and the class's detail list. They evaluate a class with an album
 * picture that is uploaded as its attachment. They also score an honour's class option reached
 * from the home menu. openFirstClass, waitForBothClassLists and classOptions are shared steps, and
 * openFirstClass is visible to the rest of the package. Assertions read the test server's store
 * tables directly.
 */
package com.cyrevel.evaluation.trees.remark;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrevel.evaluation.trees.AppTestBase;
import com.cyrevel.evaluation.trees.LoginActivityTest;
import com.cyrevel.evaluation.trees.activity.HomeActivity;
import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.activity.eva.EvaRecordForRevertActivity;
import com.cyrevel.evaluation.trees.activity.remark.ClassRemarkDetailListActivity;
import com.cyrevel.evaluation.trees.activity.remark.ClassRemarkSelectActivity;
import com.cyrevel.evaluation.trees.activity.remark.ClassRemarkActivity;
import com.cyrevel.evaluation.trees.adapter.GradeByClassAdapter;
import com.cyrevel.evaluation.trees.bean.ClassReportBean;
import com.cyrevel.evaluation.trees.home.Taps;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class ClassRemarkTest extends AppTestBase {

    /** Teacher01 opens the class evaluation menu and taps its first class (C0101). */
    static ClassRemarkSelectActivity openFirstClass() throws Exception {
        // Login must have started its next screen before the select screen is built.
        waitForStarted(LoginActivityTest.login("teacher01", "teacher123", false));
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ClassRemarkSelectActivity.class);
        // The classEval entry comes from the teacher's menus through StudentRemarkTest.menu, the
        // same lookup the other remark tests use.
        open.putExtra("user_menu", StudentRemarkTest.menu("classEval"));
        ClassRemarkSelectActivity select = Robolectric.buildActivity(ClassRemarkSelectActivity.class, open).setup().get();
        RecyclerView grades = select.findViewById(R.id.rcv_base);
        waitForBothClassLists(select);
        // Measuring and laying the list out in a 1000 by 4000 box binds its rows. Without this,
        // the view holder for row 0 would be null.
        grades.measure(0, 0);
        grades.layout(0, 0, 1000, 4000);
        // Clicking row 0 of the first grade's inner class list selects C0101, the class the
        // assertions expect.
        StudentRemarkTest.clickRow(grades.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rvClasses), 0, 0);
        return select;
    }

    /** Until both class lists are in, the expansion classes may stand where the natural ones go. */
    private static void waitForBothClassLists(ClassRemarkSelectActivity select) throws Exception {
        // The condition is two children in tab_List, one for each class list.
        waitFor(() -> ((ViewGroup) select.findViewById(R.id.tab_List)).getChildCount() == 2);
    }

    /** The class evaluation dialog's list of options. */
    private static RecyclerView classOptions(ClassRemarkSelectActivity select) throws Exception {
        // The dialog fragment is added through a transaction, so it is polled for by tag until it
        // is attached.
        waitFor(() -> select.getSupportFragmentManager().findFragmentByTag("eva_fragment_in_dialog") != null);
        RecyclerView options = select.getSupportFragmentManager().findFragmentByTag("eva_fragment_in_dialog")
                .getView().findViewById(R.id.recycler_view);
        return options;
    }

    @Test
    public void teacherGradesClass() throws Exception {
        ClassRemarkSelectActivity select = openFirstClass();

        // the class dimension of rank mode (班级纪律) opens the rank dialog
        RecyclerView options = classOptions(select);
        // The option list must hold two entries. Row 1 is the rank-mode dimension.
        waitFor(() -> options.getAdapter() != null && options.getAdapter().getItemCount() == 2);
        StudentRemarkTest.clickRow(options, 1, R.id.img_icon);
        Dialog level = ShadowDialog.getLatestDialog();
        assertEquals("班级纪律", ((TextView) level.findViewById(R.id.title)).getText().toString());
        // Saving with no level chosen shows the toast checked below and writes nothing, which is
        // why the store later holds a single record.
        level.findViewById(R.id.save_btn).performClick();
        assertEquals("请选择等第", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        StudentRemarkTest.clickRow(level.findViewById(R.id.myRecyclerView), 1, 0);   // 优秀
        level.findViewById(R.id.save_btn).performClick();

        List<JsonObject> evals = server.store().table("classEvals");
        // Exactly one record means the first, empty save wrote nothing.
        waitFor(() -> evals.size() == 1);
        assertEquals("C0101", evals.get(0).get("classCode").getAsString());
        assertEquals("优秀", evals.get(0).get("evalRank").getAsString());

        // 评价记录 lists the teacher's class evaluations, of no class in particular
        select.findViewById(R.id.tv_menu).performClick();
        // Clicking tv_menu starts the record screen. waitForStarted returns that intent, and the
        // activity is built from it.
        EvaRecordForRevertActivity records = Robolectric.buildActivity(EvaRecordForRevertActivity.class, waitForStarted(select)).setup().get();
        RecyclerView recordRows = records.findViewById(R.id.recyclerView);
        waitFor(() -> recordRows.getAdapter() != null && recordRows.getAdapter().getItemCount() == 1);

        // the class's remark list of that dimension shows the saved evaluation
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        Intent list = new Intent(RuntimeEnvironment.getApplication(), ClassRemarkDetailListActivity.class);
        // classBean is the first class of the first grade in the select adapter, the same class
        // graded above.
        list.putExtra("classBean", ((GradeByClassAdapter) ((RecyclerView) select.findViewById(R.id.rcv_base)).getAdapter()).getData().get(0).getClassList().get(0));
        // The bean gives the dimension code CD01, its title and a score of 3. The row's score
        // label is expected to read +3个能量值.
        list.putExtra("ClassReportBean", new Gson().fromJson("{evalCode: 'CD01', evalTitle: '班级纪律', evalScore: 3}", ClassReportBean.class));
        list.putExtra("catalogCode", "CC01");
        list.putExtra("StartDate", today);
        list.putExtra("EndDate", today);
        ClassRemarkDetailListActivity detail = Robolectric.buildActivity(ClassRemarkDetailListActivity.class, list).setup().get();
        RecyclerView rows = detail.findViewById(R.id.rcv_base);
        waitFor(() -> rows.getAdapter().getItemCount() == 1);
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 4000);
        assertEquals("王丽教师", ((TextView) rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.text_title)).getText().toString());
        assertEquals("+3个能量值", ((TextView) rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.eva_score)).getText().toString());
    }

    @Test
    public void teacherEvaluatesClassWithAnAlbumPicture() throws Exception {
        ClassRemarkSelectActivity select = openFirstClass();
        RecyclerView options = classOptions(select);
        StudentRemarkTest.clickRow(options, 0, R.id.img_icon);
        StudentRemarkTest.clickRow(ShadowDialog.getLatestDialog().findViewById(R.id.rcv_bottom_select), 3, 0);   // 使用相册选图评价
        java.io.File picture = java.io.File.createTempFile("blackboard", ".jpg");
        java.nio.file.Files.write(picture.toPath(), "a blackboard".getBytes("UTF-8"));
        java.util.ArrayList<String> paths = new java.util.ArrayList<>();
        paths.add(picture.getPath());
        org.robolectric.shadows.ShadowActivity shadow = org.robolectric.Shadows.shadowOf(select);
        List<JsonObject> evals = server.store().table("classEvals");
        // The count is taken first because other tests may already have added rows to this shared
        // table. The wait then looks for exactly one more.
        int before = evals.size();
        // The pending album request is answered with RESULT_OK and the picture's path list under
        // "data", as a picker would return it. This starts the upload and the save.
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, android.app.Activity.RESULT_OK, new Intent().putExtra("data", paths));
        waitFor(() -> evals.size() == before + 1);
        List<JsonObject> uploads = server.store().table("uploads");
        // The newest upload's url must equal the new evaluation's attachUrl, which ties the saved
        // record to the uploaded picture.
        assertEquals(uploads.get(uploads.size() - 1).get("url").getAsString(), evals.get(before).get("attachUrl").getAsString());
    }

    @Test
    public void classRemarkMenuShowsTheClassHonorsAsTabs() throws Exception {
        HomeActivity home = Taps.home("teacher01", "teacher123");
        ClassRemarkSelectActivity select = Taps.tap(home, Taps.tab(home, R.id.tab1, 0, R.id.rcv_eva_list), "班级荣誉评价");
        RecyclerView grades = select.findViewById(R.id.rcv_base);
        waitForBothClassLists(select);
        // The first grade row is tapped before its first class row is clicked.
        StudentRemarkTest.clickRow(grades, 0, 0);
        StudentRemarkTest.clickRow(grades.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rvClasses), 0, 0);
        ClassRemarkActivity remark = Taps.open(waitForStarted(select));
        TabLayout tabs = remark.findViewById(R.id.tab_List);
        // Exactly one tab is expected: the class's single honour, 文明班级.
        waitFor(() -> tabs.getTabCount() == 1);
        assertEquals("文明班级", tabs.getTabAt(0).getText().toString());

        // the honour's class option 班级卫生 (1 to 3 points): one point more, saved for 1班
        waitFor(() -> remark.findViewById(R.id.recycler_view) != null);
        RecyclerView options = remark.findViewById(R.id.recycler_view);
        // Taps.row finds the option by its text and returns null until the list has loaded it.
        waitFor(() -> Taps.row(options, "班级卫生") != null);
        Taps.row(options, "班级卫生").performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("教室整洁", ((TextView) dialog.findViewById(R.id.text_context)).getText().toString());
        // From the option's minimum of 1, one tap on plus gives the score of 2 in the expected
        // string below.
        dialog.findViewById(R.id.img_plus).performClick();
        dialog.findViewById(R.id.save_remark).performClick();
        waitForToast("保存成功");
        JsonObject saved = server.store().table("classEvals").get(server.store().table("classEvals").size() - 1);
        // Joining class, option, score and honour with spaces lets one assertion check all four
        // saved fields.
        assertEquals("C0101 D005 2 CH01", saved.get("classCode").getAsString() + " " + saved.get("evalCode").getAsString()
                + " " + saved.get("evalScore").getAsString() + " " + saved.get("honorCode").getAsString());
    }
}
