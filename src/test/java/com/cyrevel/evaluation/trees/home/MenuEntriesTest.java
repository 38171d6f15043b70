/*
 * Checks that the teacher's first-tab menu entries start the screens their entry types name. It
 * also checks web entries, whose URL must carry the menu name, and that the discipline patrol path
 * reaches a list of teachers. Navigation goes through the home, tab, press and tap helpers of
 * Taps.
 */
package com.cyrevel.evaluation.trees.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.activity.HomeActivity;
import com.cyrevel.evaluation.trees.activity.remark.EvalTeacherByDiscActivity;
import com.cyrevel.evaluation.trees.activity.remark.EvalTeacherSelectDiscActivity;

import org.junit.Test;

public class MenuEntriesTest extends Taps {

    /**
     * Short class names are relative to the app package, so each expected name begins with a dot.
     */
    private static String screen(Intent started) {
        return started.getComponent().getShortClassName();
    }

    @Test
    public void teacherMenusAndAppsOpenTheScreensTheirTypesName() throws Exception {
        HomeActivity home = home("teacher01", "teacher123");
        RecyclerView menus = tab(home, R.id.tab1, 0, R.id.rcv_eva_list);
        assertEquals(".activity.remark.EvalTeacherSelectClassActivity", screen(press(home, menus, "巡课评价")));
        assertEquals(".activity.remark.EvalTeacherSelectDiscActivity", screen(press(home, menus, "学科巡课")));
        assertEquals(".activity.museum.MuseumMainActivity", screen(press(home, menus, "校园导览")));
        // For this entry only the url extra is checked, not the screen it names.
        Intent link = press(home, menus, "学校主页");
        assertEquals("http://127.0.0.1/school.html", link.getStringExtra("url"));
        for (String page : new String[]{"课堂实践", "课后服务", "课程负责人", "教学月报", "教学日志"}) {
            Intent web = press(home, menus, page);
            assertEquals(".activity.NewWebViewActivity", screen(web));
            // The URL doubles as the failure message; it must end with the menu name as its last
            // query parameter.
            assertTrue(web.getStringExtra("url"), web.getStringExtra("url").endsWith("&menuName=" + page));
        }
    }

    @Test
    public void disciplinePatrolListsTheSubjectsAndTheirTeachers() throws Exception {
        HomeActivity home = home("teacher01", "teacher123");
        EvalTeacherSelectDiscActivity subjects = tap(home, tab(home, R.id.tab1, 0, R.id.rcv_eva_list), "学科巡课");
        // The subjects list's row is picked by its head-count text.
        EvalTeacherByDiscActivity teachers = tap(subjects, subjects.findViewById(R.id.rcvBase), "共1人");
        RecyclerView list = teachers.findViewById(R.id.recyclerView);
        // The wait passes once either of the two teacher names appears in the list.
        waitFor(() -> row(list, "王丽") != null || row(list, "李强") != null);
    }
}
