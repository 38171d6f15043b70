/*
 * Drives a student through the growth handbook. From the term report the student reaches the edit
 * list and the 品德与规范 page, which is saved and reopened with the same intent. The student then
 * fills the 我的名片 postcard form, which is saved to growthPostcards and reopened to show the typed
 * values.
 */
package com.cyrevel.evaluation.trees.growth;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.activity.eva.growup.GrowupMoralActivity;
import com.cyrevel.evaluation.trees.activity.eva.growup.GrowupPostcardActivity;
import com.cyrevel.evaluation.trees.activity.eva.growup.TermGrowupEditListActivity;
import com.cyrevel.evaluation.trees.activity.eva.growup.TermWebViewActivity;

import org.junit.Test;
import org.robolectric.Shadows;

public class MoralPostcardTest extends GrowthSteps {

    @Test
    public void studentWritesMoralPageAndPostcardAndSeesThemAgain() throws Exception {
        TermWebViewActivity report = open(TermWebViewActivity.class, openHandbook("student01", "student123"));
        View write = report.findViewById(R.id.tv_menu);
        // Waits for the report's write button to become visible before tapping it.
        waitFor(() -> write.getVisibility() == View.VISIBLE);
        write.performClick();
        TermGrowupEditListActivity edit = open(TermGrowupEditListActivity.class, waitForStarted(report));
        RecyclerView catalogs = edit.findViewById(R.id.recycler_view);
        // The edit list holds one catalog row.
        waitFor(() -> catalogs.getAdapter().getItemCount() == 1);
        // The 我的成长 row is tapped first. Then 品德与规范 is found in the nested list inside row 0.
        rowWith(catalogs, "我的成长").performClick();
        rowWith(row(catalogs, 0).findViewById(R.id.recyclerView), "品德与规范").performClick();

        GrowupMoralActivity moral = open(GrowupMoralActivity.class, waitForStarted(edit));
        RecyclerView page = moral.findViewById(R.id.recycler_view);
        waitFor(() -> page.getAdapter().getItemCount() == 1);
        type(page, 0, "每天主动整理教室");
        moral.findViewById(R.id.submitBtn).performClick();
        waitFor(moral::isFinishing);
        // Reopening with the same intent loads the saved page, so the typed text must come back.
        GrowupMoralActivity again = open(GrowupMoralActivity.class, moral.getIntent());
        RecyclerView saved = again.findViewById(R.id.recycler_view);
        waitFor(() -> saved.getAdapter().getItemCount() == 1 && "每天主动整理教室".equals(typed(saved, 0)));

        // 我的名片: not written yet, then written and shown again
        assertEquals(View.VISIBLE, edit.findViewById(R.id.myInfoStatusLab).getVisibility());
        edit.findViewById(R.id.tv_menu).performClick();
        // The postcard screen is started for a result, so its intent comes from the next
        // started-for-result record.
        GrowupPostcardActivity card = open(GrowupPostcardActivity.class, Shadows.shadowOf(edit).getNextStartedActivityForResult().intent);
        RecyclerView fields = card.findViewById(R.id.recycler_view);
        // Only rows 3 and 4 are filled. The other rows keep what they loaded.
        type(fields, 3, "汉族");
        type(fields, 4, "杭州");
        card.findViewById(R.id.submitBtn).performClick();
        waitFor(card::isFinishing);
        // The first growthPostcards row stores the typed value under userMz.
        assertEquals("汉族", server.store().table("growthPostcards").get(0).get("userMz").getAsString());
        GrowupPostcardActivity reopened = open(GrowupPostcardActivity.class, card.getIntent());
        RecyclerView shown = reopened.findViewById(R.id.recycler_view);
        // The reopened form must load both typed values back into rows 3 and 4.
        waitFor(() -> "汉族".equals(typed(shown, 3)));
        assertEquals("杭州", typed(shown, 4));
    }
}
