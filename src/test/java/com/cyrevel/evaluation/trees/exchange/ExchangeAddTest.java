/*
 * Has a teacher add a prize through the add form, then checks that the shop lists it and that the
 * store saved it for class C0101. The form's fields are RecyclerView rows that open dialogs when
 * clicked. choose picks the first entry of a dialog list, and type fills an input dialog. The
 * prize picture is a temporary file whose path is handed back as the image picker's result.
 */
package com.cyrevel.evaluation.trees.exchange;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrevel.evaluation.trees.AppTestBase;
import com.cyrevel.evaluation.trees.LoginActivityTest;
import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.activity.exchange.ExChangeActivity;
import com.cyrevel.evaluation.trees.activity.exchange.ExchangeAddActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

public class ExchangeAddTest extends AppTestBase {

    /** Clicks a row of the form and the first choice of the dialog it opens. */
    private static void choose(RecyclerView form, int row, int dialogList) throws Exception {
        form.getChildAt(row).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(dialogList) != null
                && ((RecyclerView) ShadowDialog.getLatestDialog().findViewById(dialogList)).getChildCount() > 0);
        ((RecyclerView) ShadowDialog.getLatestDialog().findViewById(dialogList)).getChildAt(0).performClick();
    }

    /**
     * Assumes the input dialog exists as soon as the click returns, since nothing waits for it.
     */
    private static void type(RecyclerView form, int row, String text) {
        form.getChildAt(row).performClick();
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.et_input)).setText(text);
        input.findViewById(R.id.bt_positive).performClick();
    }

    @Test
    public void teacherAddsAnItemAndTheShopListsIt() throws Exception {
        waitForStarted(LoginActivityTest.login("teacher01", "teacher123", false));
        ExchangeAddActivity add = Robolectric.buildActivity(ExchangeAddActivity.class).setup().get();
        // the picture comes back from the image picker
        File picture = File.createTempFile("prize", ".png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        }
        add.findViewById(R.id.ivPrize).performClick();
        Intent picker = Shadows.shadowOf(add).getNextStartedActivity();
        ArrayList<String> paths = new ArrayList<>();
        paths.add(picture.getAbsolutePath());
        // The picker result carries the chosen paths as an ArrayList under the "data" extra.
        Shadows.shadowOf(add).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("data", paths));

        RecyclerView form = add.findViewById(R.id.recyclerView);
        // With only the first choice made, confirm must stop at the prize-name toast.
        choose(form, 0, R.id.rcv_bottom_select);
        add.findViewById(R.id.tv_menu).performClick();
        waitForToast("请输入奖品名称");

        // Rows 1 to 3 get the name and two numbers, and row 4 is left untouched.
        type(form, 1, "奖状");
        type(form, 2, "5");
        type(form, 3, "15");
        choose(form, 5, R.id.rcv_class);
        // The class dialog only takes the choice once text_sure is pressed.
        ShadowDialog.getLatestDialog().findViewById(R.id.text_sure).performClick();
        add.findViewById(R.id.tv_menu).performClick();
        // The save completes asynchronously, and the screen finishes only after it succeeds.
        waitFor(add::isFinishing);
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(add).getResultCode());

        ExChangeActivity shop = Robolectric.buildActivity(ExChangeActivity.class).setup().get();
        shop.findViewById(R.id.teacher_shop_type_view1).performClick();
        RecyclerView goods = shop.findViewById(R.id.recyclerViewPrize);
        waitFor(() -> goods.getChildCount() > 0
                && "奖状".equals(((TextView) goods.getChildAt(0).findViewById(R.id.iv_title)).getText().toString()));
        // A substring check on the table's JSON text, which confirms that the chosen class code
        // was stored with the prize.
        assertTrue(server.store().table("commodities").toString().contains("\"classCodes\":\"C0101\""));
    }
}
