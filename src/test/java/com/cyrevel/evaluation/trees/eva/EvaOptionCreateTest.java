/*
 * Runs the whole flow for adding an evaluation option. A teacher opens a class's student grid and
 * launches the option-create screen, and the test presses confirm at each stage to check which
 * validation toast comes first. The icon comes from a separate picker activity, and its result is
 * handed back by hand through the shadow, because a started activity is only recorded as an intent
 * here. After the save, the test reads the server's "dimensions" table for the stored icon and
 * catalog. It then rebuilds the class screen and applies the new option to a student, which proves
 * the option reaches both the dialog and the records.
 */
package com.cyrevel.evaluation.trees.eva;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrevel.evaluation.trees.AppTestBase;
import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.activity.eva.BehaviorStudentListActivity;
import com.cyrevel.evaluation.trees.activity.eva.EditEvaOptionCreateActivity;
import com.cyrevel.evaluation.trees.activity.eva.EditEvaOptionSelectIconActivity;
import com.cyrevel.evaluation.trees.bean.ClassBean;
import com.cyrevel.evaluation.trees.bean.UserMenu;
import com.cyrevel.evaluation.trees.widget.ChoiceLayout;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

public class EvaOptionCreateTest extends AppTestBase {

    /** Taps the first row of the bottom choice dialog now showing. */
    static void pickFirst() throws Exception {
        waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.rcv_bottom_select) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        EvaStudentsTest.clickRow(dialog.findViewById(R.id.rcv_bottom_select), 0, 0);
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void teacherCreatesAnOption() throws Exception {
        BehaviorStudentListActivity activity = EvaStudentsTest.openClass();
        // The class and menu extras are copied from the grid's own intent, so the create screen
        // works on the same class that openClass picked.
        EditEvaOptionCreateActivity.Companion.openActivity(activity, "good",
                (ClassBean) activity.getIntent().getParcelableExtra("class_bean"),
                (UserMenu) activity.getIntent().getParcelableExtra("user_menu"));
        // waitForStarted yields the intent the grid tried to start, and building an activity from
        // it is what actually opens the create screen.
        Intent open = waitForStarted(activity);
        EditEvaOptionCreateActivity create = Robolectric.buildActivity(EditEvaOptionCreateActivity.class, open).setup().get();
        // On an empty form the icon is checked before anything else, so this first confirm must
        // stop at the icon toast.
        create.findViewById(R.id.btEnsure).performClick();
        assertEquals("请选择图标", ShadowToast.getTextOfLatestToast());

        // the icon picker lists the backend's eval icons
        create.findViewById(R.id.iv_eva_icon).performClick();
        Intent pick = waitForStarted(create);
        EditEvaOptionSelectIconActivity icons = Robolectric.buildActivity(EditEvaOptionSelectIconActivity.class, pick).setup().get();
        RecyclerView iconList = icons.findViewById(R.id.recyclerView);
        // Selecting the second icon row decides the iconUrl asserted after the save.
        EvaStudentsTest.clickRow(iconList, 1, R.id.img_icon);
        assertEquals(2, iconList.getAdapter().getItemCount());
        // Without this manual delivery the create screen would still hold no icon, and the next
        // confirm would repeat the icon toast instead of reaching the name check.
        Shadows.shadowOf(create).receiveResult(pick, Shadows.shadowOf(icons).getResultCode(), Shadows.shadowOf(icons).getResultIntent());

        create.findViewById(R.id.btEnsure).performClick();
        assertEquals("请输入指标名字", ShadowToast.getTextOfLatestToast());

        ((ChoiceLayout) create.findViewById(R.id.choice_eva_name)).setValue("乐于助人");
        create.findViewById(R.id.choice_eva_mark).performClick();
        pickFirst();
        create.findViewById(R.id.choice_eva_catalog).performClick();
        pickFirst();
        ((ChoiceLayout) create.findViewById(R.id.choice_eva_score)).setValue("3");
        // Mark and catalog are now filled from the first entry of each dialog, so the saved
        // catalogName is whatever the catalog list shows first.
        create.findViewById(R.id.btEnsure).performClick();
        // The save completes asynchronously, so the test waits for the toast rather than checking
        // right after the click.
        waitForToast("评价指标添加成功");
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(create).getResultCode());
        // The new row is found by title because its evalCode is assigned on the server side; that
        // code is reused at the end to count records.
        JsonObject saved = backend.Store.first(server.store().table("dimensions"), "evalTitle", "乐于助人");
        assertEquals("icons/flower.png", saved.get("iconUrl").getAsString());
        assertEquals("学习习惯", saved.get("catalogName").getAsString());

        // the class opened again: its evaluation dialog offers the new option
        BehaviorStudentListActivity again = Robolectric.buildActivity(BehaviorStudentListActivity.class, activity.getIntent()).setup().get();
        RecyclerView students = again.findViewById(R.id.recycler_view);
        waitFor(() -> students.getAdapter().getItemCount() == 3);
        EvaStudentsTest.clickRow(students, 1, R.id.view_click);
        EvaStudentsTest.pickOption(again, "乐于助人");
        // Polled, because pickOption's save goes out after a delay.
        waitFor(() -> EvaStudentsTest.records("s001", saved.get("evalCode").getAsString()) == 1);
    }
}
