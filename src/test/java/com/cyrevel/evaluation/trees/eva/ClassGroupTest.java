/*
 * Tests the grouping tab of the daily class screen. The tab starts with no plan. The teacher
 * creates a plan through the name dialog and selects it from the plan picker. A group is then
 * named and filled through the two screens the add-group row leads to. The naming screen is
 * reached with an intent the test builds itself from the server's first scheme. The test ends by
 * checking the server's group record.
 */
package com.cyrevel.evaluation.trees.eva;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrevel.evaluation.trees.AppTestBase;
import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.activity.eva.BehaviorStudentListActivity;
import com.cyrevel.evaluation.trees.activity.eva.bean.EvaGroupPlanBean;
import com.cyrevel.evaluation.trees.activity.eva.group.EvaAddGroupToPlanActivity;
import com.cyrevel.evaluation.trees.activity.eva.group.EvaAddStudentToGroupActivity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.TreeSet;

public class ClassGroupTest extends AppTestBase {

    /** The daily class screen's 小组 tab: the teacher makes a grouping plan, uses it and groups two students. */
    @Test
    public void teacherMakesPlanAndGroup() throws Exception {
        // Opens the class screen through the shared helper of the students test.
        BehaviorStudentListActivity activity = EvaStudentsTest.openClass();
        // tv_menu switches to the groups fragment.
        activity.findViewById(R.id.tv_menu).performClick();
        // Idling the looper lets the fragment change finish before it is looked up.
        ShadowLooper.idleMainLooper();
        // The groups fragment sits in the container R.id.lin.
        View groups = activity.getSupportFragmentManager().findFragmentById(R.id.lin).getView();
        waitFor(() -> groups.findViewById(R.id.lin_null).getVisibility() == View.VISIBLE);   // no plan yet

        // Creating a plan only names it. The label keeps prompting until a plan is chosen.
        groups.findViewById(R.id.add_group_plan).performClick();
        Dialog name = ShadowDialog.getLatestDialog();
        ((EditText) name.findViewById(R.id.et_input)).setText("值日小组");
        name.findViewById(R.id.bt_positive).performClick();
        TextView plan = groups.findViewById(R.id.idea_name);
        waitFor(() -> "请创建方案或选择一个方案".equals(plan.getText().toString()));
        // rel_group_plan opens the plan picker. Choosing its first row puts the plan name and its
        // creator into the label.
        groups.findViewById(R.id.rel_group_plan).performClick();
        EvaStudentsTest.clickRow(ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view), 0, 0);
        waitFor(() -> "值日小组 (创建人:王丽)".equals(plan.getText().toString()));

        // a group of the plan in use, named and filled as the add-group row's screens do it
        JsonObject scheme = server.store().table("groupSchemes").get(0);
        // Converts the first scheme row to EvaGroupPlanBean with Gson, so the intent carries the
        // plan in use plus the class name.
        Intent toName = new Intent(activity, EvaAddGroupToPlanActivity.class)
                .putExtra("plan_bean", new Gson().fromJson(scheme, EvaGroupPlanBean.class)).putExtra("class_name", "一年级(1)班");
        EvaAddGroupToPlanActivity naming = Robolectric.buildActivity(EvaAddGroupToPlanActivity.class, toName).setup().get();
        ((EditText) naming.findViewById(R.id.input_group_name)).setText("第一组");
        // Confirming the group name starts the student picker. That picker is built from the
        // started intent, so it gets the group's data.
        naming.findViewById(R.id.tv_menu).performClick();
        Intent toStudents = waitForStarted(naming);
        EvaAddStudentToGroupActivity students = Robolectric.buildActivity(EvaAddStudentToGroupActivity.class, toStudents).setup().get();
        RecyclerView picks = students.findViewById(R.id.recycler_view);
        // Picks the first two students.
        EvaStudentsTest.clickRow(picks, 0, 0);
        EvaStudentsTest.clickRow(picks, 1, 0);
        // tv_menu saves the group and must report 学生添加成功.
        students.findViewById(R.id.tv_menu).performClick();
        waitForToast("学生添加成功");

        JsonObject group = server.store().table("schemeGroups").get(0);
        assertEquals("第一组", group.get("groupName").getAsString());
        // The group must belong to the scheme chosen above.
        assertEquals(scheme.get("schemeCode"), group.get("schemeCode"));
        // userIds is read as a list and sorted through a TreeSet. The check therefore ignores the
        // order of picking and storing, and expects exactly s001 and s002.
        assertEquals("[s001, s002]", new TreeSet<>(new Gson().fromJson(group.get("userIds"), List.class)).toString());
    }
}
