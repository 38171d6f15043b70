/*
 * Checks that the app reports an open visit when WelcomeActivity is set up, and a close visit with
 * its duration once the screen is paused and stopped. It does so by counting the records the
 * backend has received.
 */
package com.cyrevel.evaluation.trees;

import static org.junit.Assert.assertEquals;

import com.cyrevel.evaluation.trees.activity.WelcomeActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

public class VisitReportTest extends AppTestBase {

    @Test
    public void foregroundAndBackgroundAreReported() throws Exception {
        // Counting on from the records already there keeps the test independent of visits made
        // earlier in the class.
        int before = server.visits().size();
        ActivityController<WelcomeActivity> controller = Robolectric.buildActivity(WelcomeActivity.class).setup();
        waitFor(() -> server.visits().size() == before + 1);
        // Stays a little over one second in the foreground, so the close record is expected to
        // carry a duration of 1.
        Thread.sleep(1100);
        controller.pause().stop();
        waitFor(() -> server.visits().size() == before + 2);
        List<JsonObject> visits = server.visits();
        assertEquals("open", visits.get(before).get("action").getAsString());
        JsonObject close = visits.get(before + 1);
        assertEquals("close", close.get("action").getAsString());
        assertEquals(1, close.get("duration").getAsLong());
    }
}
