/*
 * Shared helpers for tests that tap through the app from a fresh login. home drains earlier start
 * requests and builds the home screen, tab reaches a tab's list, press and tap find a row by its
 * text and click it, and open builds whatever screen an intent names. row lays a list out at a
 * fixed size and runs pending bindings so rows show real text before matching. reportTab chains
 * these to select one named tab of the report screen.
 */
package com.cyrevel.evaluation.trees.home;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrevel.evaluation.trees.AppTestBase;
import com.cyrevel.evaluation.trees.LoginActivityTest;
import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.activity.HomeActivity;
import com.cyrevel.evaluation.trees.activity.eva.ReportActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** The taps a user makes from the home screen: its tabs, the rows of entry lists, the screens they start. */
public abstract class Taps extends AppTestBase {

    /** Logs in and opens the home screen the login started (screens started before are left behind). */
    public static HomeActivity home(String account, String password) throws Exception {
        // Each call pops one queued start request, so the empty loop drains them all;
        // waitForStarted below then returns the login's intent, not one left by an earlier step.
        while (Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
        }
        return Robolectric.buildActivity(HomeActivity.class,
                waitForStarted(LoginActivityTest.login(account, password, false))).setup().get();
    }

    /** Taps the home tab and returns its list with that id. */
    public static RecyclerView tab(HomeActivity home, int tabId, int position, int listId) throws Exception {
        // An empty text makes openTab wait only until the page and its view exist.
        return TeacherHomeTest.openTab(home, tabId, position, "").getView().findViewById(listId);
    }

    /** Taps the first row of the list that shows the text, once there is one; returns the started screen. */
    public static <T extends Activity> T tap(Activity from, RecyclerView list, String text) throws Exception {
        // The cast to T is unchecked, so a caller expecting another screen fails with a
        // ClassCastException at its own assignment.
        return open(press(from, list, text));
    }

    /** Taps the row as tap does; returns the intent it started. */
    public static Intent press(Activity from, RecyclerView list, String text) throws Exception {
        // Rows may arrive after a network answer, so the search repeats inside the wait; the row
        // is looked up again after it because the lambda's result is not kept.
        waitFor(() -> row(list, text) != null);
        row(list, text).performClick();
        // The started intent is read from the screen that handled the tap.
        return waitForStarted(from);
    }

    /** Teacher01's 我的 → 报告, then the report tab of that name. */
    public static ReportActivity reportTab(String name) throws Exception {
        HomeActivity home = home("teacher01", "teacher123");
        ReportActivity report = tap(home, tab(home, R.id.tab5, 4, R.id.recyclerView), "报告");
        ViewGroup tabs = report.findViewById(R.id.tab_List);
        // The tabs are filled later, so the name is awaited before the children are searched.
        waitFor(() -> TeacherHomeTest.texts(tabs).contains(name));
        // Every tab child whose texts contain the name is clicked, so a name found in several tabs
        // clicks each of them in order.
        for (int i = 0; i < tabs.getChildCount(); i++) {
            if (TeacherHomeTest.texts(tabs.getChildAt(i)).contains(name)) {
                tabs.getChildAt(i).performClick();
            }
        }
        // Runs the main looper so the tab switch from the click is applied before the screen is
        // returned.
        ShadowLooper.idleMainLooper();
        return report;
    }

    /** Starts the screen the intent names, as Android starts it. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T open(Intent intent) throws Exception {
        // The intent must name a component; its class is loaded by name.
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The list's first row that shows the text, after laying the list out; null if none. */
    public static View row(RecyclerView list, String text) {
        // Advances the main looper by 50 ms first, so posted work such as adapter updates runs
        // before layout.
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        // An exact 1080 by 8000 size lays rows out without a real window; rows below 8000 pixels
        // are not laid out and so are never found.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 8000);
        for (int i = 0; i < list.getChildCount(); i++) {
            // Executing pending bindings writes the bean values into the views, so the texts read
            // next are the bound ones.
            ViewDataBinding bound = DataBindingUtil.bind(list.getChildAt(i));
            if (bound != null) {
                bound.executePendingBindings();
            }
            // Matching is by substring over every shown text of the row, so the first row
            // containing the text wins.
            if (TeacherHomeTest.texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }
}
