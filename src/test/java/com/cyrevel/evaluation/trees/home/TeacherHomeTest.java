/*
 * Provides texts and openTab for the other home tests, and checks a teacher's home: the hidden
 * face menu, the class list fetched into the saved user bean, and the content of all five tabs.
 * texts walks a view tree depth first. openTab taps a tab, then polls the fragment tagged with its
 * position until it shows a given text. openTab also asserts that no Latin letter appears anywhere
 * on the window.
 */
package com.cyrevel.evaluation.trees.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.cyrevel.evaluation.trees.AppTestBase;
import com.cyrevel.evaluation.trees.LoginActivityTest;
import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.activity.HomeActivity;
import com.cyrevel.evaluation.trees.activity.message.MessageListFragment;
import com.cyrevel.evaluation.trees.fragment.ActiveMainFragment;
import com.cyrevel.evaluation.trees.utils.ShareUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

public class TeacherHomeTest extends AppTestBase {

    /** Every text shown under the view, joined with '|'. */
    public static String texts(View view) {
        StringBuilder out = new StringBuilder();
        // Only shown text views count, so labels that are hidden or sit in hidden parents are
        // skipped; each text is followed by '|', so a label reading X adds X|.
        if (view instanceof TextView && view.isShown()) {
            out.append(((TextView) view).getText()).append('|');
        }
        // Children are visited in index order, so the result lists texts in depth-first, pre-order
        // sequence.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }

    /** Taps the bottom tab, then waits until the page at that position shows the text. */
    public static Fragment openTab(FragmentActivity home, int tabId, int position, String text) throws Exception {
        home.findViewById(tabId).performClick();
        waitFor(() -> {
            // frames (layout of the lists) come with the clock
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            // Pages are found by the tag f followed by the position; position 4 reads the tag f4.
            Fragment page = home.getSupportFragmentManager().findFragmentByTag("f" + position);
            // An empty text always matches, so the wait then needs only the page and its view.
            return page != null && page.getView() != null && texts(page.getView()).contains(text);
        });
        // every word the page shows reads as the app's own
        String shown = texts(home.getWindow().getDecorView());
        // The (?s) flag lets the pattern span line breaks, so any ASCII letter on the whole window
        // fails the test, with the shown text as the message.
        assertFalse(shown, shown.matches("(?s).*[A-Za-z].*"));
        // The fragment is fetched again because the wait keeps no result.
        return home.getSupportFragmentManager().findFragmentByTag("f" + position);
    }

    @Test
    public void teacherTabsAreFilledFromTheBackend() throws Exception {
        Intent intent = waitForStarted(LoginActivityTest.login("teacher01", "teacher123", false));
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
        // this teacher has no AI face menu
        assertEquals(View.GONE, home.findViewById(R.id.fat_face).getVisibility());
        // select_all_class: every class of the school is fetched and stored, by grade
        waitFor(() -> ShareUtils.getUserBean().getGradeBeanList() != null);
        // Two grade entries are expected in the saved bean.
        assertEquals(2, ShareUtils.getUserBean().getGradeBeanList().size());
        // Checks the name of the second class of the first grade.
        assertEquals("2班", ShareUtils.getUserBean().getGradeBeanList().get(0).getClassList().get(1).getClassName());

        openTab(home, R.id.tab1, 0, "班级评价");
        assertTrue(openTab(home, R.id.tab2, 1, "") instanceof MessageListFragment);
        // the teacher's own apps, then every app of the role (the first rows fit the screen)
        String find = texts(openTab(home, R.id.tab3, 2, "校园博物馆").getView());
        // The find tab must begin with these three entries in this order, as texts joins them.
        assertTrue(find, find.startsWith("校园博物馆|成长手册|家长学校|"));
        assertTrue(openTab(home, R.id.tab4, 3, "") instanceof ActiveMainFragment);
        openTab(home, R.id.tab5, 4, "王丽");
        // The face menu is checked again after every tab has been opened, so switching tabs must
        // not reveal it.
        assertEquals(View.GONE, home.findViewById(R.id.fat_face).getVisibility());
    }
}
