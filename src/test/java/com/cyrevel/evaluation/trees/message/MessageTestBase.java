/*
 * Holds the steps the message tests share. messageTab logs a user in and hosts MessageListFragment
 * in a bare AppCompatActivity, and row waits for a list row and lays it out. open builds any
 * screen from an intent, and settle idles the main looper until the tab's refresh layout rests.
 * returnResult passes a child screen's result to its parent. The static home, homeScreen and
 * tabRefresh fields carry the open tab between these helpers and are cleared before every test.
 */
package com.cyrevel.evaluation.trees.message;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrevel.evaluation.trees.AppTestBase;
import com.cyrevel.evaluation.trees.LoginActivityTest;
import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.activity.message.MessageListFragment;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** Steps the message tests share: logging in to the home screen's message tab, rows of lists. */
abstract class MessageTestBase extends AppTestBase {

    /** The home screen messageTab opened last. */
    static AppCompatActivity home;
    /**
     * The controller of the current host, kept so the next messageTab call can take the host down.
     */
    private static ActivityController<AppCompatActivity> homeScreen;
    /**
     * The tab's refresh layout that settle waits on. It is null while no tab is open, and settle
     * then returns after its idle time.
     */
    private static SmartRefreshLayout tabRefresh;

    /**
     * Static fields outlive a test, so they are cleared here. Otherwise messageTab would destroy
     * the previous test's host, and settle would wait on its refresh layout.
     */
    @Before
    public void noTabYet() {
        home = null;
        homeScreen = null;
        tabRefresh = null;
    }

    /**
     * Logs in and shows the home screen's second tab, MessageListFragment, as HomeActivity builds
     * it (newInstance), in a plain host that holds only this tab.
     * Returns its message list.
     */
    static RecyclerView messageTab(String account, String password) throws Exception {
        // the user who logs out leaves the home screen, so its tab no longer reloads as the next user
        if (homeScreen != null) {
            // The host is taken down in lifecycle order: pause, then stop, then destroy.
            homeScreen.pause().stop().destroy();
        }
        waitForStarted(LoginActivityTest.login(account, password, false));
        // setup drives the host through create, start and resume before the fragment is added.
        homeScreen = Robolectric.buildActivity(AppCompatActivity.class).setup();
        home = homeScreen.get();
        MessageListFragment tab = MessageListFragment.newInstance();
        // commitNow adds the fragment at once, so its view exists for the lookups below.
        home.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        tabRefresh = tab.getView().findViewById(R.id.smart_refresh);
        // The first load's refresh must end before the list is handed back.
        settle();
        return tab.getView().findViewById(R.id.rcv_base);
    }

    /** The row's view (its itemView for id 0), once the list holds that many rows. */
    static View row(RecyclerView list, int position, int viewId) throws Exception {
        waitFor(() -> {
            // Each poll runs 200 ms of main looper work, so pending loads and adapter updates can
            // take place.
            ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
            return list.getAdapter() != null && list.getAdapter().getItemCount() > position;
        });
        // The list is measured and laid out in a 1000 by 4000 box so the rows that fit get view
        // holders. findViewHolderForAdapterPosition returns null for a position that was not laid
        // out, and the next line would then throw.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return viewId == 0 ? holder.itemView : holder.itemView.findViewById(viewId);
    }

    /** Starts the screen the activity asked for with the intent it gave. */
    static <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup runs create, start and resume, and the intent's extras reach the screen.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Lets time pass, e.g. for a list's refresh animation to end before the next refresh. */
    static void settle() throws Exception {
        // A fixed 3 seconds runs first. After that, 1-second steps repeat until the tab's refresh
        // state is None.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        waitFor(() -> {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            return tabRefresh == null || tabRefresh.getState() == RefreshState.None;
        });
    }

    /** Hands the result the child screen set back to the screen that started it for a result. */
    static void returnResult(Activity parent, ShadowActivity.IntentForResult asked, Activity child) throws Exception {
        // settle runs first so the child's finish and its result have been processed.
        settle();
        ShadowActivity shadow = Shadows.shadowOf(child);
        // receiveResult delivers to the parent's onActivityResult the original request's intent
        // together with the child's result code and data.
        Shadows.shadowOf(parent).receiveResult(asked.intent, shadow.getResultCode(), shadow.getResultIntent());
    }
}
