/*
 * Checks the museum tabs against the backend's data. The index lists are ordered newest first and
 * best rated. A name search narrows the list to one museum. The same-city tab sorts by distance
 * from a fixed device location. The activity list can be filtered by review status. The location
 * and permissions are set before the museum opens, so the same-city tab can read a last known
 * position.
 */
package com.cyrevel.evaluation.trees.museum;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.activity.museum.MuseumActIndexFragment;
import com.cyrevel.evaluation.trees.activity.museum.MuseumIndexFragment;
import com.cyrevel.evaluation.trees.activity.museum.MuseumMainActivity;
import com.cyrevel.evaluation.trees.activity.museum.MuseumSameCityFragment;
import com.cyrevel.evaluation.trees.activity.museum.MuseumSearchActivity;

import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

public class MuseumBrowseTest extends MuseumTestBase {

    @Test
    public void tabsListTheBackendsMuseumsAndActivitiesSearchAndFilterNarrowThem() throws Exception {
        // the device stands at the school
        LocationManager locations = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        Location here = new Location(LocationManager.NETWORK_PROVIDER);
        // Fixed coordinates; the distances asserted below are measured from this point.
        here.setLatitude(39.9042);
        here.setLongitude(116.4074);
        // Both the enabled provider and its last known location are set, so a position is
        // available to read.
        Shadows.shadowOf(locations).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        Shadows.shadowOf(locations).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, here);
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION);

        MuseumMainActivity main = openMuseum("teacher01", "teacher123");
        // index: newest first, and the best rated in the hot strip
        View index = openPage(main, R.id.tab1, MuseumIndexFragment.class);
        // The three titles in newest-first order.
        waitForColumn(index.findViewById(R.id.newRecyclerView), R.id.titleLab, "科技馆", "校史馆", "自然博物馆");
        // The same three museums, ordered by rating.
        waitForColumn(index.findViewById(R.id.hotRecyclerView), R.id.titleLab, "自然博物馆", "校史馆", "科技馆");

        // search by name
        index.findViewById(R.id.searchBtn).performClick();
        MuseumSearchActivity search = started(main, MuseumSearchActivity.class);
        ((SearchView) search.findViewById(R.id.search)).setQuery("自然", true);
        waitForColumn(search.findViewById(R.id.rcv_base), R.id.titleLab, "自然博物馆");

        // same city: the nearest first
        View city = openPage(main, R.id.tab2, MuseumSameCityFragment.class);
        RecyclerView near = city.findViewById(R.id.recyclerView);
        // Switches the list's sort to distance.
        city.findViewById(R.id.distanceLab).performClick();
        waitForColumn(near, R.id.titleLab, "校史馆", "自然博物馆", "科技馆");
        // The nearest museum is 0.0 km away, which places it at the device's location; distances
        // show one decimal place.
        assertEquals("[0.0公里, 2.5公里, 11.1公里]", column(near, R.id.localLab).toString());

        // activities, then only those waiting for review
        View acts = openPage(main, R.id.tab3, MuseumActIndexFragment.class);
        RecyclerView list = acts.findViewById(R.id.rcv_base);
        waitForColumn(list, R.id.titleLab, "自然博物馆研学", "参观校史馆");
        // the grade and class (全部) come after the first rows and reload them; a user filters once that is over
        SmartRefreshLayout refresh = acts.findViewById(R.id.smart_refresh);
        waitFor(() -> {
            // Each poll advances the main looper by 500 ms, so delayed main-thread work can run
            // between checks.
            ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
            return "全部".equals(((TextView) acts.findViewById(R.id.tv_grade_name)).getText().toString())
                    && refresh.getState() == RefreshState.None;
        });
        acts.findViewById(R.id.screenImage).performClick();
        android.app.Dialog screen = ShadowDialog.getLatestDialog();
        tapRow(screen.findViewById(R.id.myRecyclerView), 2);      // 审核状态: 待审核
        screen.findViewById(R.id.save_btn).performClick();
        // After the filter only one activity is left.
        waitForColumn(list, R.id.titleLab, "自然博物馆研学");
    }
}
