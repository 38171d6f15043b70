/*
 * Checks the teacher's message list filter and the scan record screen. release creates a notice
 * and a health clock-in by the same path as the tab's "+" dialog, so the list holds two messages
 * before any filtering. The filter dialog is then applied once by type and once by a start date of
 * tomorrow. A separate home screen reached through Taps opens the scan records, and the test
 * checks their order and count.
 */
package com.cyrevel.evaluation.trees.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.activity.HomeActivity;
import com.cyrevel.evaluation.trees.activity.message.MessageSelectUserActivity;
import com.cyrevel.evaluation.trees.activity.message.ScanListActivity;
import com.cyrevel.evaluation.trees.home.Taps;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

public class FilterScanTest extends MessageTestBase {

    @Test
    public void listFilteredByTypeAndScanListShown() throws Exception {
        // a notice and a health clock-in, each released from the tab's "+" dialog
        release(0, "运动会通知");
        // Index 0 and index 2 are rows of the "+" dialog's type list, and release clicks the row
        // at that index.
        release(2, "每日体温");

        // the filter's first type ("通知") leaves only the notice
        RecyclerView list = messageTab("teacher01", "teacher123");
        // a teacher's tabs only
        assertTrue(home.findViewById(R.id.tagBtn1).isShown());
        assertFalse(home.findViewById(R.id.tagBtn4).isShown());
        // Asking for row 1 only waits until both released messages are listed before the filter
        // opens.
        row(list, 1, 0);
        home.findViewById(R.id.screenBtn).performClick();
        Dialog filter = ShadowDialog.getLatestDialog();
        RecyclerView options = filter.findViewById(R.id.rcv_base);
        // The label check guards the index: row 1 must be the notice type before it is clicked.
        assertEquals("通知", ((TextView) row(options, 1, R.id.nameLab)).getText().toString());
        row(options, 1, 0).performClick();
        filter.findViewById(R.id.submitBtn).performClick();
        // The filter applies on submit, and the list is polled until a single row remains.
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("运动会通知", ((TextView) row(list, 0, R.id.titleLab)).getText().toString());

        // a start date after today leaves none
        home.findViewById(R.id.screenBtn).performClick();
        Dialog dates = ShadowDialog.getLatestDialog();
        RecyclerView dateRows = dates.findViewById(R.id.rcv_base);
        // The date row is the last one in the filter dialog's list. Clicking its start-time label
        // opens a date picker alert.
        row(dateRows, dateRows.getAdapter().getItemCount() - 1, R.id.starTimeLab).performClick();
        AlertDialog picker = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        // The DatePicker sits inside the alert's custom view, as the first child of that view's
        // first child.
        DatePicker day = (DatePicker) ((ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.custom)).getChildAt(0)).getChildAt(0);
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        // Both messages were created during this run, so a start date of tomorrow falls after them
        // and the list empties.
        day.updateDate(tomorrow.get(Calendar.YEAR), tomorrow.get(Calendar.MONTH), tomorrow.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        dates.findViewById(R.id.submitBtn).performClick();
        waitFor(() -> list.getAdapter().getItemCount() == 0);

        // the teacher's scan records, newest first
        HomeActivity start = Taps.home("teacher01", "teacher123");
        // tab5, at index 4, is opened on the fresh home screen, and its "扫码记录" entry opens the
        // scan list.
        ScanListActivity scans = Taps.tap(start, Taps.tab(start, R.id.tab5, 4, R.id.recyclerView), "扫码记录");
        RecyclerView rows = scans.findViewById(R.id.rcv_base);
        String newest = ((TextView) row(rows, 0, R.id.textLab)).getText().toString();
        // The row text is passed as the failure message. The newest row must begin with a fixed
        // timestamp and end with the report-view text.
        assertTrue(newest, newest.startsWith("2021-09-02 19:40:05") && newest.endsWith("扫码查看了评价报告"));
        assertEquals(2, rows.getAdapter().getItemCount());
    }

    /** The teacher picks the type in the create dialog and releases it to class C0101. */
    private static void release(int type, String title) throws Exception {
        messageTab("teacher01", "teacher123");
        home.findViewById(R.id.addImage).performClick();
        // The dialog row at the chosen type index starts that type's create screen for a result.
        row(ShadowDialog.getLatestDialog().findViewById(R.id.rcv_base), type, 0).performClick();
        ShadowActivity.IntentForResult started = Shadows.shadowOf(home).getNextStartedActivityForResult();
        // The screen class comes from the started intent's component, so one helper builds
        // whichever create screen the type leads to.
        Activity create = open(Class.forName(started.intent.getComponent().getClassName()).asSubclass(Activity.class), started.intent);
        ((EditText) create.findViewById(R.id.et_title)).setText(title);
        ((EditText) create.findViewById(R.id.et_content)).setText(title);
        // Receivers are picked as in the other tests: the picker's first row, confirmed by its
        // menu button.
        create.findViewById(R.id.addUserBtn).performClick();
        ShadowActivity.IntentForResult asked = Shadows.shadowOf(create).getNextStartedActivityForResult();
        MessageSelectUserActivity select = open(MessageSelectUserActivity.class, asked.intent);
        row(select.findViewById(R.id.rcv_base), 0, 0).performClick();
        select.findViewById(R.id.tv_menu).performClick();
        returnResult(create, asked, select);
        create.findViewById(R.id.submitBtn).performClick();
        // Waiting for the finish means each message is saved before the next one is made or the
        // list is read.
        waitFor(create::isFinishing);
    }
}
