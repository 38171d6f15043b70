/*
 * Robolectric tests of teachers remarking on students, plus helpers the rest of the package
 * reuses. menu reads a menu entry from the test server's store. clickRow waits for a row, lays the
 * list out and clicks it. openNewTask publishes a task and opens its student grid. One test writes
 * a comment for a student and checks the store and the evaluated count. The other removes teacher
 * t001's classes and expects a toast instead of the task dialog.
 */
package com.cyrevel.evaluation.trees.remark;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrevel.evaluation.trees.AppTestBase;
import com.cyrevel.evaluation.trees.LoginActivityTest;
import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.activity.remark.RemarkDetailActivity;
import com.cyrevel.evaluation.trees.activity.remark.RemarkListActivity;
import com.cyrevel.evaluation.trees.activity.remark.RemarkSelectStudentActivity;
import com.cyrevel.evaluation.trees.bean.StudyConfigBean;
import com.cyrevel.evaluation.trees.bean.UserMenu;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

public class StudentRemarkTest extends AppTestBase {

    /** The teacher's "comment" menu as getClientMenuList hands it to the app. */
    static UserMenu menu(String menuType) {
        // The teacher's clientMenus are scanned in order. The first entry whose menuType matches
        // is converted into a UserMenu.
        for (JsonElement menu : server.store().menus("teacher", "clientMenus")) {
            if (menuType.equals(menu.getAsJsonObject().get("menuType").getAsString())) {
                return new Gson().fromJson(menu, UserMenu.class);
            }
        }
        // When no entry matches, the test fails with the missing menu type as its message.
        throw new AssertionError(menuType);
    }

    static void clickRow(RecyclerView list, int position, int viewId) throws Exception {
        // The wait ends once the adapter holds more items than position, meaning the row exists.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position);
        // Measuring and laying the list out in a 1000 by 4000 box binds the row, so
        // findViewHolderForAdapterPosition does not return null. A viewId of 0 clicks the whole
        // row.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        (viewId == 0 ? holder.itemView : holder.itemView.findViewById(viewId)).performClick();
    }

    /** Teacher01 opens the menu's task list, publishes a task and opens it: the student grid. */
    static RemarkSelectStudentActivity openNewTask(String menuType) throws Exception {
        waitForStarted(LoginActivityTest.login("teacher01", "teacher123", false));
        Intent open = new Intent(RuntimeEnvironment.getApplication(), RemarkListActivity.class);
        // The list opens as a ration-type evaluation, with the menu entry of the given type.
        open.putExtra("eva_type", StudyConfigBean.EVA_TYPE_RATION);
        open.putExtra("user_menu", menu(menuType));
        RemarkListActivity list = Robolectric.buildActivity(RemarkListActivity.class, open).setup().get();
        // the list's first load, answered after the publishing, would cancel the refresh that shows the new task
        waitFor(() -> server.answered("eval-task/getEvalTaskInfoList") == 1);

        // a new task for the first class, discipline, type and catalog the dialog offers
        list.findViewById(R.id.iv_menu).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.save_btn).performClick();
        waitForToast("发布成功");
        // Clicking row 0 waits for the published task to appear and starts its activity, which is
        // picked up below.
        clickRow(list.findViewById(R.id.rcv_base), 0, 0);
        // the task is of this school year and term, with its end
        View task = ((RecyclerView) list.findViewById(R.id.rcv_base)).findViewHolderForAdapterPosition(0).itemView;
        // The title must start with a year range such as 2024-2025, then 学年, one character, 学期,
        // and more text.
        assertTrue(((TextView) task.findViewById(R.id.tv_title)).getText().toString().matches("\\d{4}-\\d{4}学年.学期.+"));
        assertTrue(((TextView) task.findViewById(R.id.end_time)).getText().toString().matches("截止时间：\\d{4}-\\d\\d-\\d\\d 23:59"));

        RemarkSelectStudentActivity select = Robolectric.buildActivity(RemarkSelectStudentActivity.class, waitForStarted(list)).setup().get();
        // A fresh task has both of the class's students unevaluated.
        waitFor(() -> "未评：2".equals(((TextView) select.findViewById(R.id.text_not)).getText().toString()));
        return select;
    }

    @Test
    public void teacherWritesRemarkForStudent() throws Exception {
        RemarkSelectStudentActivity select = openNewTask("comment");
        // Row 1's click area opens the student whose comment is later stored with studentId s001.
        clickRow(select.findViewById(R.id.rcv_base), 1, R.id.view_click);

        RemarkDetailActivity detail = Robolectric.buildActivity(RemarkDetailActivity.class, waitForStarted(select)).setup().get();
        detail.findViewById(R.id.tv_menu).performClick();
        // An empty remark is refused with a toast and the screen stays open.
        assertEquals("评语不能为空", ShadowToast.getTextOfLatestToast());
        // Tapping the first preset copies its text into the edit box.
        clickRow(detail.findViewById(R.id.rcv_remark), 0, 0);
        assertEquals("上课认真听讲，", ((EditText) detail.findViewById(R.id.edit_remark)).getText().toString());
        ShadowLooper.idleMainLooper(); // ButterKnife takes clicks again
        detail.findViewById(R.id.tv_menu).performClick();
        waitForToast("评价成功");
        assertTrue(detail.isFinishing());

        List<JsonObject> comments = server.store().table("evalUserComments");
        assertEquals("s001", comments.get(comments.size() - 1).get("studentId").getAsString());
        assertEquals("语文", comments.get(comments.size() - 1).get("disciplineName").getAsString());
        // A new grid built from the same intent reloads the counts from the server, which now show
        // one evaluated student.
        RemarkSelectStudentActivity again = Robolectric.buildActivity(RemarkSelectStudentActivity.class, select.getIntent()).setup().get();
        waitFor(() -> "已评：1".equals(((TextView) again.findViewById(R.id.text_already)).getText().toString()));
    }

    @Test
    public void teacherWithoutClassesIsToldSoInsteadOfGettingTheTaskDialog() throws Exception {
        JsonObject teacher = server.store().userById("t001");
        // remove returns the class list, so the finally block can put it back for the other tests
        // that log in as this teacher.
        JsonElement classes = teacher.remove("classes");
        try {
            waitForStarted(LoginActivityTest.login("teacher01", "teacher123", false));
            Intent open = new Intent(RuntimeEnvironment.getApplication(), RemarkListActivity.class);
            open.putExtra("eva_type", StudyConfigBean.EVA_TYPE_RATION);
            open.putExtra("user_menu", menu("comment"));
            RemarkListActivity list = Robolectric.buildActivity(RemarkListActivity.class, open).setup().get();
            // Without classes, the menu button shows a toast and no task dialog.
            list.findViewById(R.id.iv_menu).performClick();
            assertEquals("没有查询到班级", ShadowToast.getTextOfLatestToast());
        } finally {
            teacher.add("classes", classes);
        }
    }
}
