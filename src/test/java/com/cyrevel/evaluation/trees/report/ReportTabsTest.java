/*
 * Drives a teacher from the home screen's fifth tab into the report screen and checks its tabs and
 * pages. It logs in as teacher01, opens the 报告 tab, clicks the row second from the end and checks
 * that the started Intent targets ReportActivity. It then builds ReportActivity from that Intent
 * and waits until the tab strip holds five tabs. It checks their titles, then checks that the
 * WebView first shows the student analysis page and, once the second tab is clicked, the class
 * one.
 */
package com.cyrevel.evaluation.trees.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrevel.evaluation.trees.AppTestBase;
import com.cyrevel.evaluation.trees.LoginActivityTest;
import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.activity.HomeActivity;
import com.cyrevel.evaluation.trees.activity.eva.ReportActivity;
import com.cyrevel.evaluation.trees.home.TeacherHomeTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

public class ReportTabsTest extends AppTestBase {

    /** 我的 → 报告: the teacher's analysis reports become tabs; a tab loads its report page. */
    @Test
    @Config(qualifiers = "w411dp-h1400dp")
    public void reportTabsShowAndLoadTheirPages() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class,
                waitForStarted(LoginActivityTest.login("teacher01", "teacher123", false))).setup().get();
        RecyclerView rows = TeacherHomeTest.openTab(home, R.id.tab5, 4, "报告").getView().findViewById(R.id.recyclerView);
        // Without a measure and layout pass the RecyclerView has no laid-out children, so
        // findViewHolderForAdapterPosition below would return null.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 1920);
        // getItemCount() - 2 is the row before the last; with six rows it clicks position 4.
        rows.findViewHolderForAdapterPosition(rows.getAdapter().getItemCount() - 2).itemView.performClick();
        Intent toReport = waitForStarted(home);
        assertEquals(ReportActivity.class.getName(), toReport.getComponent().getClassName());

        ReportActivity report = Robolectric.buildActivity(ReportActivity.class, toReport).setup().get();
        ViewGroup tabs = report.findViewById(R.id.tab_List);
        // The tab count is polled because the tabs may not exist yet when setup returns.
        waitFor(() -> tabs.getChildCount() == 5);
        assertEquals("学生报告|班级报告|学生评价|班级评价|荣誉排行|", TeacherHomeTest.texts(tabs));
        ViewGroup web = report.findViewById(R.id.webView);
        assertTrue(Shadows.shadowOf((android.webkit.WebView) web.getChildAt(0)).getLastLoadedUrl().contains("report/analysis/student.html?schoolCode="));
        tabs.getChildAt(1).performClick();
        assertTrue(Shadows.shadowOf((android.webkit.WebView) web.getChildAt(0)).getLastLoadedUrl().contains("report/analysis/class.html?schoolCode="));
    }
}
