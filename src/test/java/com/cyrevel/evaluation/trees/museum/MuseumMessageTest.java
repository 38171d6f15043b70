/*
 * Checks that the museum's messages tab lists the student's one message with its time. It also
 * checks that opening the message shows the related activity and marks the message read in the
 * server's store.
 */
package com.cyrevel.evaluation.trees.museum;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.activity.museum.MuseumActContentActivity;
import com.cyrevel.evaluation.trees.activity.museum.MuseumMainActivity;
import com.cyrevel.evaluation.trees.activity.museum.MuseumMessageIndexFragment;

import org.junit.Test;

import backend.Store;

public class MuseumMessageTest extends MuseumTestBase {

    @Test
    public void messagesTabListsTheUsersMessagesAndOpensTheActivity() throws Exception {
        MuseumMainActivity main = openMuseum("student01", "student123");
        RecyclerView messages = openPage(main, R.id.tab4, MuseumMessageIndexFragment.class).findViewById(R.id.rcv_base);
        waitForColumn(messages, R.id.titleLab, "新活动：参观校史馆");
        // column returns a list, so its toString gives the bracketed form compared here; a single
        // bracketed time means exactly one row.
        assertEquals("[2021-09-01 08:00:00]", column(messages, R.id.timeLab).toString());

        tapRow(messages, 0);
        MuseumActContentActivity content = started(main, MuseumActContentActivity.class);
        waitFor(() -> "参观校史馆".equals(((TextView) content.findViewById(R.id.titleLab)).getText().toString()));
        // The read flag is set after the screen opens, so it is polled rather than asserted at
        // once.
        waitFor(() -> Store.first(server.store().table("museumMessages"), "id", "1").get("isRead").getAsInt() == 1);
    }
}
