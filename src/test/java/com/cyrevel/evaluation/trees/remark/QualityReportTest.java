/*
 * Opens the 综合素质 menu from the home screen's third tab as teacher01. It waits for C0101's two
 * students and for the school-year label, then taps the second student. The quality report that
 * starts must carry the student's name as its title, show two tabs and load the first tab's page
 * into its WebView.
 */
package com.cyrevel.evaluation.trees.remark;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrevel.evaluation.trees.AppTestBase;
import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.activity.HomeActivity;
import com.cyrevel.evaluation.trees.activity.remark.quality.QualityReportActivity;
import com.cyrevel.evaluation.trees.activity.FragmentHostActivity;
import com.cyrevel.evaluation.trees.home.Taps;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;

public class QualityReportTest extends AppTestBase {

    @Test
    public void classStudentsOpenTheirQualityReport() throws Exception {
        HomeActivity home = Taps.home("teacher01", "teacher123");
        FragmentHostActivity host = Taps.tap(home, Taps.tab(home, R.id.tab3, 2, R.id.allRecyclerView), "综合素质");

        // the teacher's first class, C0101, holds two students; the year comes from the backend
        RecyclerView list = host.findViewById(R.id.health_student_list);
        // Both the student list and the year label are filled from backend answers, so each is
        // polled separately.
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        waitFor(() -> ((TextView) host.findViewById(R.id.tv_class_nike)).getText().toString().endsWith("学年"));
        // EXACTLY specs give the list a phone-sized frame, so layout binds the rows that
        // findViewByPosition reads.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // Position 1 is the second student, expected to be 李小红.
        View row = list.getLayoutManager().findViewByPosition(1);
        assertEquals("李小红", ((TextView) row.findViewById(R.id.user_name)).getText().toString());
        row.performClick();

        QualityReportActivity report = Robolectric.buildActivity(QualityReportActivity.class, waitForStarted(host)).setup().get();
        // The title view's id comes from another module's R class, not this app's.
        assertEquals("李小红", ((TextView) report.findViewById(com.lornevik.play.R.id.action_bar_title)).getText().toString());
        TabLayout tabs = report.findViewById(R.id.tab_List);
        assertEquals(2, tabs.getTabCount());
        assertEquals("学业水平", tabs.getTabAt(1).getText().toString());
        WebView page = report.findViewById(R.id.webView);
        // The first tab's page is the one loaded, and the test checks it through Robolectric's
        // WebView shadow.
        assertEquals("http://127.0.0.1/quality/moral.html", Shadows.shadowOf(page).getLastLoadedUrl());
    }
}
