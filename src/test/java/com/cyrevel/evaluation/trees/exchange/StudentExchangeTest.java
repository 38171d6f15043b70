/*
 * Covers a student buying from the market tab, with buyFirst doing the shared part. buyFirst logs
 * in, checks that the first item is "铅笔", buys it and confirms, and leaves the outcome to the
 * caller. For student01 the purchase succeeds: the success toast appears, the points screen shows
 * 80, and exactly one order is listed. For student02 the purchase is refused with "积分不足".
 */
package com.cyrevel.evaluation.trees.exchange;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrevel.evaluation.trees.AppTestBase;
import com.cyrevel.evaluation.trees.LoginActivityTest;
import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.activity.exchange.ExChangeActivity;
import com.cyrevel.evaluation.trees.activity.exchange.MyOrderActivity;
import com.cyrevel.evaluation.trees.activity.exchange.StudentExchangeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class StudentExchangeTest extends AppTestBase {

    /** Logs in, opens the exchange centre and buys the first market item shown. */
    static ExChangeActivity buyFirst(String account) throws Exception {
        waitForStarted(LoginActivityTest.login(account, "student123", false));
        ExChangeActivity shop = Robolectric.buildActivity(ExChangeActivity.class).setup().get();
        RecyclerView list = shop.findViewById(R.id.recyclerViewPrize);
        waitFor(() -> list.getChildCount() > 0);
        assertEquals("铅笔", ((TextView) list.getChildAt(0).findViewById(R.id.iv_title)).getText().toString());
        list.getChildAt(0).findViewById(R.id.tv_buy).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_positive).performClick();
        return shop;
    }

    @Test
    public void studentExchangesAnItem() throws Exception {
        buyFirst("student01");
        waitForToast("兑换成功，请到我的订单中查看");

        Activity points = Robolectric.buildActivity(StudentExchangeActivity.class).setup().get();
        TextView current = points.findViewById(R.id.tv_can_user_num);
        // The balance loads asynchronously, so the test polls until the shown points read 80 after
        // the purchase.
        waitFor(() -> "80".equals(current.getText().toString()));

        Activity orders = Robolectric.buildActivity(MyOrderActivity.class).setup().get();
        RecyclerView list = orders.findViewById(R.id.recyclerView);
        // Exactly one order is expected, so this student must have no earlier orders in the store.
        waitFor(() -> list.getChildCount() == 1);
    }

    @Test
    public void tooFewPointsAreRefused() throws Exception {
        // The same steps as the successful purchase, but this account's points are not enough.
        buyFirst("student02");
        waitForToast("积分不足");
    }
}
