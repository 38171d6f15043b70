/*
 * Shared steps for the museum tests: reaching the museum from the home screen, switching its
 * bottom tabs, and reading or tapping RecyclerView rows under Robolectric. No screen is launched
 * directly. Each is built from the intent the previous screen started, read with waitForStarted,
 * so helpers run in the order the app navigates. column advances the main looper and lays the list
 * out on every call, which is what lets the repeated waitFor polls see rows appear.
 */
package com.cyrevel.evaluation.trees.museum;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrevel.evaluation.trees.AppTestBase;
import com.cyrevel.evaluation.trees.LoginActivityTest;
import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.activity.HomeActivity;
import com.cyrevel.evaluation.trees.activity.museum.MuseumMainActivity;
import com.cyrevel.evaluation.trees.home.TeacherHomeTest;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

/** Steps the museum tests share: reaching the museum from the find tab, lists and rows. */
abstract class MuseumTestBase extends AppTestBase {

    /** Logs in, opens the find tab of the home screen and taps the museum app. */
    static MuseumMainActivity openMuseum(String account, String password) throws Exception {
        // Home is built from the intent the login step started, just as the app moves from login
        // to home.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class,
                waitForStarted(LoginActivityTest.login(account, password, false))).setup().get();
        Fragment find = TeacherHomeTest.openTab(home, R.id.tab3, 2, "校园博物馆");
        RecyclerView mine = find.getView().findViewById(R.id.myRecyclerView);
        waitFor(() -> column(mine, R.id.nameLab).contains("校园博物馆"));
        // Tapping by the app's name rather than a fixed index keeps the step right however many
        // apps the page lists.
        tapRow(mine, column(mine, R.id.nameLab).indexOf("校园博物馆"));
        return Robolectric.buildActivity(MuseumMainActivity.class, waitForStarted(home)).setup().get();
    }

    /** Taps the bottom tab and returns the view of the page's fragment once shown. */
    static View openPage(MuseumMainActivity main, int tabId, Class<? extends Fragment> page) throws Exception {
        main.findViewById(tabId).performClick();
        // A one-element array lets the lambda pass the found view out, since captured locals must
        // be effectively final.
        final View[] root = new View[1];
        waitFor(() -> {
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                // A matching fragment with no view yet is skipped. If several match, the last one
                // in the manager's list wins.
                if (page.isInstance(f) && f.getView() != null) {
                    root[0] = f.getView();
                }
            }
            return root[0] != null;
        });
        return root[0];
    }

    static void layOut(RecyclerView list) {
        // An exact 1080 by 4000 size makes the list bind its rows. Rows that fall below 4000
        // pixels still get no view holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
    }

    /** Waits for the row, then taps it (or the view of the row with that id). */
    static void tapRow(RecyclerView list, int position) throws Exception {
        // The adapter can be set late and filled later, so both are waited for. position must be
        // below the item count.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position);
        layOut(list);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** The texts of the view with that id in each row, in order. */
    static ArrayList<String> column(RecyclerView list, int viewId) {
        // frames and the pull-to-refresh animation come with the clock
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        ArrayList<String> texts = new ArrayList<>();
        // With no adapter the result is empty. An empty result never equals a non-empty expected
        // column, so waitForColumn keeps polling.
        if (list.getAdapter() == null) {
            return texts;
        }
        layOut(list);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            // A row with no view holder gives null instead of failing, so a partly laid-out list
            // can still be compared and reported.
            texts.add(holder == null ? null : ((TextView) holder.itemView.findViewById(viewId)).getText().toString());
        }
        return texts;
    }

    /** Waits until the list's rows show exactly these texts. */
    static void waitForColumn(RecyclerView list, int viewId, String... texts) throws Exception {
        try {
            // Comparing the toString forms checks size, order and every text. For example, rows A
            // and B give "[A, B]", which matches only the texts A and B in that order.
            waitFor(() -> column(list, viewId).toString().equals(java.util.Arrays.asList(texts).toString()));
        } catch (AssertionError e) {
            // When waitFor gives up, the message is rebuilt with the rows shown now, so the
            // failure tells what the list did display.
            throw new AssertionError("the list shows " + column(list, viewId), e);
        }
    }

    /** The screen the activity started, created as the app's intent would create it. */
    static <T extends Activity> T started(Activity from, Class<T> type) throws Exception {
        Intent intent = waitForStarted(from);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The screen the activity started for a result, created as the app's intent would create it. */
    static ShadowActivity.IntentForResult startedForResult(Activity from) throws Exception {
        ShadowActivity shadow = Shadows.shadowOf(from);
        final ShadowActivity.IntentForResult[] started = new ShadowActivity.IntentForResult[1];
        // The assignment inside the condition keeps the first non-null result. Each poll takes the
        // next recorded start-for-result.
        waitFor(() -> (started[0] = shadow.getNextStartedActivityForResult()) != null);
        return started[0];
    }
}
