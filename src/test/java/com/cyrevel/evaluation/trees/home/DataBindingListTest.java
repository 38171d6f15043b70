/*
 * Opens the teacher's fifth home tab and checks that every laid-out row of its list carries a
 * binding whose bean title matches the title text shown.
 */
package com.cyrevel.evaluation.trees.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrevel.evaluation.trees.AppTestBase;
import com.cyrevel.evaluation.trees.LoginActivityTest;
import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.activity.HomeActivity;
import com.cyrevel.evaluation.trees.databinding.LayoutItemUserInfoBinding;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The rows of the "mine" tab's list are inflated through DataBindingUtil into their binding class. */
public class DataBindingListTest extends AppTestBase {

    @Test
    public void mineRowsAreBoundToTheirBeans() throws Exception {
        Intent intent = waitForStarted(LoginActivityTest.login("teacher01", "teacher123", false));
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
        // openTab waits until the page at position 4 shows the given text, so rows are laid out
        // before the loop counts children.
        View mine = TeacherHomeTest.openTab(home, R.id.tab5, 4, "我的班级").getView();
        RecyclerView list = mine.findViewById(R.id.recyclerView);
        // The loop would pass on an empty list, so at least one laid-out row is required.
        assertTrue(list.getChildCount() > 0);
        for (int i = 0; i < list.getChildCount(); i++) {
            // Data binding keeps a row's binding as a tag under the library's dataBinding id;
            // reading it there does not bind again.
            Object binding = list.getChildAt(i).getTag(androidx.databinding.library.R.id.dataBinding);
            assertTrue(binding instanceof LayoutItemUserInfoBinding);
            LayoutItemUserInfoBinding row = (LayoutItemUserInfoBinding) binding;
            assertEquals(row.getItemBean().getTitle(), row.tvTitle.getText().toString());
        }
        // The first row is also pinned to a fixed title, which checks row order too.
        assertEquals("我的班级", ((LayoutItemUserInfoBinding) list.getChildAt(0)
                .getTag(androidx.databinding.library.R.id.dataBinding)).tvTitle.getText().toString());
    }
}
