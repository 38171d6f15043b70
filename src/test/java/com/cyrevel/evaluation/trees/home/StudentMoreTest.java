/*
 * Opens the student's discover tab, taps its more entry and checks three screens started from that
 * list: the course list with a course's info screen, the museum index, and the course selection
 * web page. Each test logs in afresh through more(), which returns the list held by the hosting
 * screen.
 */
package com.cyrevel.evaluation.trees.home;

import static org.junit.Assert.assertEquals;

import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.activity.FragmentHostActivity;
import com.cyrevel.evaluation.trees.activity.HomeActivity;
import com.cyrevel.evaluation.trees.activity.eva.course.CourseInfoActivity;
import com.cyrevel.evaluation.trees.activity.eva.course.CourseListActivity;
import com.cyrevel.evaluation.trees.activity.mine.WebViewActivity;
import com.cyrevel.evaluation.trees.activity.museum.MuseumMainActivity;

import org.junit.Test;
import org.robolectric.Shadows;

/** The student's 发现 → 更多 entries. */
public class StudentMoreTest extends Taps {

    /**
     * Logs the student in, opens the discover tab's app list and taps its more row. The list
     * returned belongs to the hosting screen, whose context the later taps start from.
     */
    private static RecyclerView more() throws Exception {
        HomeActivity home = home("student01", "student123");
        FragmentHostActivity more = tap(home, tab(home, R.id.tab3, 2, R.id.allRecyclerView), "更多");
        return more.findViewById(R.id.recycler_view);
    }

    /**
     * Reads the action bar title the screen set.
     */
    private static String title(android.app.Activity screen) {
        return ((TextView) screen.findViewById(R.id.action_bar_title)).getText().toString();
    }

    @Test
    public void myCoursesListTheStudentsCourses() throws Exception {
        RecyclerView more = more();
        // The list's context is cast back to its host activity, since tap reads the started intent
        // from that screen.
        CourseListActivity courses = tap((android.app.Activity) more.getContext(), more, "我的课程");
        RecyclerView list = courses.findViewById(R.id.recyclerView);
        waitFor(() -> row(list, "围棋班") != null);
        // The course screen's title must be the tapped course's name.
        CourseInfoActivity course = tap(courses, list, "书法兴趣班");
        assertEquals("书法兴趣班", title(course));
    }

    @Test
    public void museumOpensOnItsIndex() throws Exception {
        RecyclerView more = more();
        MuseumMainActivity museum = tap((android.app.Activity) more.getContext(), more, "校园博物馆");
        // The museum list view may not exist until the page is ready, so its presence is awaited
        // before its rows are searched.
        waitFor(() -> museum.findViewById(R.id.newRecyclerView) != null);
        waitFor(() -> row(museum.findViewById(R.id.newRecyclerView), "校史馆") != null);
    }

    @Test
    public void courseSelectionOpensItsPage() throws Exception {
        RecyclerView more = more();
        WebViewActivity page = tap((android.app.Activity) more.getContext(), more, "选课");
        assertEquals("选课", title(page));
        // The page is checked by the web view's last loaded URL, read through its shadow.
        assertEquals("http://portal.example/scadmin/#/clientLogin?", Shadows.shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());
    }
}
