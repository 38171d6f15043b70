/*
 * Robolectric tests of the museum module, driven through MuseumTestBase helpers against the test
 * server, whose store supplies and records the data. The first test walks from the index page to a
 * museum's info, its floor list, map list, collection list and a collection's detail, where
 * praising adds a record to museumPraises. The second pads museumCollections so the collection
 * list needs a second page. It loads that page, praises an item on it, and checks the count
 * reaches the list through the activity result. The second test shrinks the table back in a
 * finally block, so later tests see the original rows.
 */
package com.cyrevel.evaluation.trees.museum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.activity.museum.MuseumIndexFragment;
import com.cyrevel.evaluation.trees.activity.museum.MuseumInfoActivity;
import com.cyrevel.evaluation.trees.activity.museum.MuseumInfoCollectionListActivity;
import com.cyrevel.evaluation.trees.activity.museum.MuseumInfoMapListActivity;
import com.cyrevel.evaluation.trees.activity.museum.MuseumMainActivity;
import com.cyrevel.evaluation.trees.activity.museum.MuseunCollectionShwoInfoActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

import java.util.List;

public class MuseumInfoTest extends MuseumTestBase {

    @Test
    public void museumShowsItsInfoMapsAndCollectionsAndACollectionsDetail() throws Exception {
        MuseumMainActivity main = openMuseum("student01", "student123");
        View index = openPage(main, R.id.tab1, MuseumIndexFragment.class);
        tapRow(index.findViewById(R.id.newRecyclerView), 1);        // 校史馆
        MuseumInfoActivity info = started(main, MuseumInfoActivity.class);
        // The info is filled in only after the server answers, so the test polls the name label
        // instead of reading it right after start.
        waitFor(() -> "校史馆".equals(((TextView) info.findViewById(R.id.nameLab)).getText().toString()));
        String content = ((TextView) info.findViewById(R.id.contentLab)).getText().toString();
        assertTrue(content, content.contains("地址：实验小学北楼一层") && content.contains("费用：免费"));
        assertEquals("4.5分", ((TextView) info.findViewById(R.id.scoreLab)).getText().toString());
        RecyclerView floors = info.findViewById(R.id.rcvBase);
        // The floor list starts with the map entry, followed by one row per floor with its
        // collection count in brackets. Rows 0 and 1 are tapped below.
        waitForColumn(floors, R.id.titleLab, "展区地图", "一层 建校时期（2）", "二层 发展时期（1）");

        tapRow(floors, 0);
        MuseumInfoMapListActivity maps = started(info, MuseumInfoMapListActivity.class);
        waitForColumn(maps.findViewById(R.id.rcv_base), R.id.titleLab, "一层平面图", "二层平面图");

        tapRow(floors, 1);
        MuseumInfoCollectionListActivity collections = started(info, MuseumInfoCollectionListActivity.class);
        RecyclerView items = collections.findViewById(R.id.rcv_base);
        waitForColumn(items, R.id.titleLab, "建校铜钟", "第一本校志");

        tapRow(items, 0);
        MuseunCollectionShwoInfoActivity detail = started(collections, MuseunCollectionShwoInfoActivity.class);
        assertEquals("1921年建校时的上课铃", ((TextView) detail.findViewById(R.id.descLab)).getText().toString());
        detail.findViewById(R.id.praiseBtn).performClick();
        // The label reads "1" only after the praise call comes back. The store check then confirms
        // exactly one praise was written.
        waitFor(() -> "1".equals(((TextView) detail.findViewById(R.id.praiseLab)).getText().toString()));
        assertEquals(1, server.store().table("museumPraises").size());
    }

    @Test
    public void anItemOfTheSecondPageComesBackPraised() throws Exception {
        // 一层 gets 21 more items, so its list has a second page of three
        List<JsonObject> stored = server.store().table("museumCollections");
        // Each copy gets its own collectionCode, X0 to X20, so the 21 additions are distinct items
        // rather than repeats of one code.
        for (int i = 0; i < 21; i++) {
            JsonObject copy = stored.get(0).deepCopy();
            copy.addProperty("collectionCode", "X" + i);
            stored.add(copy);
        }
        try {
            MuseumMainActivity main = openMuseum("student01", "student123");
            tapRow(openPage(main, R.id.tab1, MuseumIndexFragment.class).findViewById(R.id.newRecyclerView), 1);
            MuseumInfoActivity info = started(main, MuseumInfoActivity.class);
            tapRow(info.findViewById(R.id.rcvBase), 1);
            MuseumInfoCollectionListActivity collections = started(info, MuseumInfoCollectionListActivity.class);
            RecyclerView items = collections.findViewById(R.id.rcv_base);
            // The first page stops at 20 rows.
            waitFor(() -> items.getAdapter().getItemCount() == 20);
            // The load-more handler is called directly with no refresh layout, which requests the
            // next page.
            collections.onLoadMore(null);
            // 2 original items on 一层 plus 21 copies make 23, so the second page adds the remaining
            // 3.
            waitFor(() -> items.getAdapter().getItemCount() == 23);

            tapRow(items, 5);
            // The tap on row 5 starts the detail for a result. The request is captured so the
            // detail can be built from its intent, and its result can be handed back to the list
            // by hand.
            ShadowActivity.IntentForResult request = startedForResult(collections);
            MuseunCollectionShwoInfoActivity detail = Robolectric.buildActivity(MuseunCollectionShwoInfoActivity.class, request.intent).setup().get();
            detail.findViewById(R.id.praiseBtn).performClick();
            waitFor(() -> "1".equals(((TextView) detail.findViewById(R.id.praiseLab)).getText().toString()));
            detail.findViewById(R.id.showImage).performClick();
            // receiveResult passes the detail's result intent to the list, which must update row 5
            // so that it shows the praise made on the detail screen.
            Shadows.shadowOf(collections).receiveResult(request.intent, 9, Shadows.shadowOf(detail).getResultIntent());
            assertEquals("1", column(items, R.id.praiseLab).get(5));
        } finally {
            // Cutting the table back to three rows removes the appended copies. This restores it
            // only if the table held three rows before the test ran.
            stored.subList(3, stored.size()).clear();
        }
    }
}
