/*
 * Deletes an improve-type option through the management screens. From the class grid the test
 * opens the dimension editor, switches to its improve page and opens the delete screen from there.
 * It then selects the first row and confirms. The checks cover the row title, the selection count
 * shown on the confirm button, the success toast, and the absence of code D004 in the server's
 * "dimensions" table.
 */
package com.cyrevel.evaluation.trees.eva;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cyrevel.evaluation.trees.AppTestBase;
import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.activity.eva.BehaviorStudentListActivity;
import com.cyrevel.evaluation.trees.activity.eva.EditEvaOptionActivity;
import com.cyrevel.evaluation.trees.activity.eva.EditEvaOptionDeleteActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

public class EvaOptionDeleteTest extends AppTestBase {

    @Test
    public void teacherDeletesAnImproveOption() throws Exception {
        BehaviorStudentListActivity activity = EvaStudentsTest.openClass();
        activity.manageEval();   // the menu's "评价维度"
        EditEvaOptionActivity edit = Robolectric.buildActivity(EditEvaOptionActivity.class, waitForStarted(activity)).setup().get();
        // the pages come with the options; a user switches once the spinner has stopped
        waitFor(() -> !((SwipeRefreshLayout) edit.findViewById(R.id.swipeRefreshLayout)).isRefreshing());
        edit.findViewById(R.id.radio_2).performClick();   // the improve page
        ShadowLooper.idleMainLooper();
        // tv_menu opens the delete screen for whichever page is current, so it must come after the
        // switch to the improve page and the looper idle.
        edit.findViewById(R.id.tv_menu).performClick();
        EditEvaOptionDeleteActivity delete = Robolectric.buildActivity(EditEvaOptionDeleteActivity.class, waitForStarted(edit)).setup().get();

        RecyclerView list = delete.findViewById(R.id.recyclerView);
        // Selecting a row through its icon updates the confirm button's label, which counts the
        // selections, so one pick reads "(1)".
        EvaStudentsTest.clickRow(list, 0, R.id.img_icon);
        assertEquals("上课说话", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.title)).getText().toString());
        assertEquals("删除指标(1)", ((TextView) delete.findViewById(R.id.btEnsure)).getText().toString());
        delete.findViewById(R.id.btEnsure).performClick();
        waitForToast("评价指标删除成功");
        // The test expects Store.first to give null once no row with this code is left.
        assertNull(backend.Store.first(server.store().table("dimensions"), "evalCode", "D004"));
    }
}
