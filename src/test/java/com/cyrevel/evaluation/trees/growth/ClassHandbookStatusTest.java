/*
 * Opens the first class's student grid for the 探究与创新 catalog through GrowthSteps. It checks the
 * bar title and the two students. The check mark must show only for the student who has a row of
 * that catalog in the backend.
 */
package com.cyrevel.evaluation.trees.growth;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.activity.eva.growup.TeacherGrowupStudentListActivity;

import org.junit.Test;

public class ClassHandbookStatusTest extends GrowthSteps {

    @Test
    public void teacherSeesWhichStudentsHaveFilledACatalog() throws Exception {
        TeacherGrowupStudentListActivity students = students("探究与创新");
        assertEquals("一年级1班", ((TextView) students.findViewById(R.id.action_bar_title)).getText().toString());
        RecyclerView grid = students.findViewById(R.id.recycler_view);
        // Exactly two students are seeded in the first class.
        assertEquals(2, grid.getAdapter().getItemCount());
        // s002 has a row of this catalog in the backend, s001 none
        View first = row(grid, 0);
        assertEquals("张小明", ((TextView) first.findViewById(R.id.title)).getText().toString());
        // img_check stays GONE for the first student, s001.
        assertEquals(View.GONE, first.findViewById(R.id.img_check).getVisibility());
        View second = row(grid, 1);
        assertEquals("李小红", ((TextView) second.findViewById(R.id.title)).getText().toString());
        assertEquals(View.VISIBLE, second.findViewById(R.id.img_check).getVisibility());
    }
}
