/*
 * Covers the exchange shop and its orders across logins: a student buys a teacher's goods and the
 * teacher completes the order; a class teacher buys class goods and completes the class order; a
 * teacher who leads no class is refused. Screens are built without an intent after each fresh
 * login, and rows are read as the attached children of each list. The last test takes the classes
 * off the teacher's record and puts them back in finally, so that later tests still see the class
 * lead.
 */
package com.cyrevel.evaluation.trees.exchange;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrevel.evaluation.trees.AppTestBase;
import com.cyrevel.evaluation.trees.LoginActivityTest;
import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.activity.exchange.ExChangeActivity;
import com.cyrevel.evaluation.trees.activity.exchange.ExTeacherChangeOrderActivity;
import com.cyrevel.evaluation.trees.activity.exchange.ExchangeOrderActivity;
import com.cyrevel.evaluation.trees.activity.exchange.MyOrderActivity;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

public class ExchangeOrderTest extends AppTestBase {

    @Test
    public void teacherCompletesAStudentsOrder() throws Exception {
        // student03 buys the teacher's book from the teacher-goods tab
        waitForStarted(LoginActivityTest.login("student03", "student123", false));
        ExChangeActivity shop = Robolectric.buildActivity(ExChangeActivity.class).setup().get();
        // The second shop type view is the teacher-goods tab, whose first card must be 故事书.
        shop.findViewById(R.id.student_shop_type_view2).performClick();
        RecyclerView goods = shop.findViewById(R.id.recyclerViewPrize);
        waitFor(() -> goods.getChildCount() > 0
                && "故事书".equals(((TextView) goods.getChildAt(0).findViewById(R.id.iv_title)).getText().toString()));
        goods.getChildAt(0).findViewById(R.id.tv_buy).performClick();
        // The buy button opens a confirm dialog, and bt_positive sends the purchase.
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_positive).performClick();
        waitForToast("兑换成功，请到我的订单中查看");

        // the teacher who made the book sees the order as pending and completes it
        waitForStarted(LoginActivityTest.login("teacher01", "teacher123", false));
        Activity orders = Robolectric.buildActivity(ExchangeOrderActivity.class).setup().get();
        RecyclerView pending = orders.findViewById(R.id.recyclerView);
        // The teacher's order list must show exactly the one pending order the student just made.
        waitFor(() -> pending.getChildCount() == 1);
        pending.getChildAt(0).findViewById(R.id.tv_handle).performClick();
        Dialog menu = ShadowDialog.getLatestDialog();
        RecyclerView choices = menu.findViewById(R.id.rcv_bottom_select);
        // The handle menu offers two choices. The first completes the order, reports 使用成功 and
        // empties the pending list.
        waitFor(() -> choices.getChildCount() == 2);
        choices.getChildAt(0).performClick();
        waitForToast("使用成功");
        waitFor(() -> pending.getChildCount() == 0);

        // the student's order follows
        waitForStarted(LoginActivityTest.login("student03", "student123", false));
        Activity mine = Robolectric.buildActivity(MyOrderActivity.class).setup().get();
        RecyclerView list = mine.findViewById(R.id.recyclerView);
        waitFor(() -> list.getChildCount() == 1);
        // On the student's side the same order's state must read 完成.
        assertEquals("完成", ((TextView) list.getChildAt(0).findViewById(R.id.tv_state)).getText().toString());
    }

    @Test
    public void classTeacherBuysForTheClassAndCompletesTheClassOrder() throws Exception {
        // teacher01 leads C0101: the class tab sells class goods
        waitForStarted(LoginActivityTest.login("teacher01", "teacher123", false));
        ExChangeActivity shop = Robolectric.buildActivity(ExChangeActivity.class).setup().get();
        // For a teacher the second type view is the class tab, which sells 流动红旗 first.
        shop.findViewById(R.id.teacher_shop_type_view2).performClick();
        RecyclerView goods = shop.findViewById(R.id.recyclerViewPrize);
        waitFor(() -> goods.getChildCount() > 0
                && "流动红旗".equals(((TextView) goods.getChildAt(0).findViewById(R.id.iv_title)).getText().toString()));
        goods.getChildAt(0).findViewById(R.id.tv_buy).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_positive).performClick();
        waitForToast("兑换成功，请到我的订单中查看");

        // 班级订单 shows it pending; 订单完成 moves it to the handled tab
        RecyclerView tools = shop.findViewById(R.id.recyclerViewTool);
        // The third tool icon starts the class order screen, which is built from the intent the
        // shop fired.
        tools.getChildAt(2).findViewById(R.id.iv_icon).performClick();
        Activity orders = Robolectric.buildActivity(ExTeacherChangeOrderActivity.class, waitForStarted(shop)).setup().get();
        RecyclerView pending = orders.findViewById(R.id.recyclerView);
        waitFor(() -> pending.getChildCount() == 1);
        pending.getChildAt(0).findViewById(R.id.tv_handle).performClick();
        RecyclerView choices = ShadowDialog.getLatestDialog().findViewById(R.id.rcv_bottom_select);
        waitFor(() -> choices.getChildCount() == 2);
        choices.getChildAt(0).performClick();
        waitForToast("使用成功");
        waitFor(() -> pending.getChildCount() == 0);
        // Completing the order sets checkStatus of the first class order in the store to "pass".
        assertEquals("pass", server.store().table("classOrders").get(0).get("checkStatus").getAsString());
    }

    @Test
    public void teacherWhoLeadsNoClassSendsNoClassOrder() throws Exception {
        JsonObject teacher = server.store().userById("t001");
        // The classes property of user t001 is removed, and the finally block adds it back even
        // when an assert fails.
        JsonElement classes = teacher.remove("classes");
        try {
            waitForStarted(LoginActivityTest.login("teacher01", "teacher123", false));
            ExChangeActivity shop = Robolectric.buildActivity(ExChangeActivity.class).setup().get();
            shop.findViewById(R.id.teacher_shop_type_view2).performClick();
            RecyclerView goods = shop.findViewById(R.id.recyclerViewPrize);
            waitFor(() -> goods.getChildCount() > 0);
            // The server's count of answered calls to the class-order endpoint is taken before the
            // purchase, so it can be compared afterwards.
            int before = server.answered("class-order/batchSaveClassOrder");
            goods.getChildAt(0).findViewById(R.id.tv_buy).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.bt_positive).performClick();
            // The refusal toast is already shown when the click returns.
            assertEquals("班主任可兑换", ShadowToast.getTextOfLatestToast());
            // The sleep and the looper idle give any request time to reach the server. An
            // unchanged count shows that no class order was sent.
            Thread.sleep(500);
            ShadowLooper.idleMainLooper();
            assertEquals(before, server.answered("class-order/batchSaveClassOrder"));
        } finally {
            teacher.add("classes", classes);
        }
    }
}
