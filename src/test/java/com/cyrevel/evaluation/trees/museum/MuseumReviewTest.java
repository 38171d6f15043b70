/*
 * Robolectric test of the museum admin's review flow. The admin turns review on from the 审核设置
 * screen of the my tab, refuses the pending activity A002 with a written reason, and rates a
 * visitor's article on every dimension. Each step is checked on screen and in the test server's
 * store tables. fiveStars fakes a tap on a star bar, so ratings can be set without a real gesture.
 */
package com.cyrevel.evaluation.trees.museum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.activity.museum.MuseumActContentActivity;
import com.cyrevel.evaluation.trees.activity.museum.MuseumActIndexFragment;
import com.cyrevel.evaluation.trees.activity.museum.MuseumCheckSetActivity;
import com.cyrevel.evaluation.trees.activity.museum.MuseumMainActivity;
import com.cyrevel.evaluation.trees.activity.museum.MuseumMyFragment;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import backend.Store;

public class MuseumReviewTest extends MuseumTestBase {

    /** Touches the right end of the star bar: five full stars. */
    private static void fiveStars(View star) {
        // Width minus one keeps the touch on the bar's last pixel, inside the view, so it counts
        // as the last star instead of falling past the edge.
        float x = star.getWidth() - 1;
        float y = star.getHeight() / 2f;
        // A down event followed by an up event at the same point and time makes a tap, not a drag.
        long now = SystemClock.uptimeMillis();
        star.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        star.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void adminTurnsReviewOnRefusesAnActivityWithAReasonAndRatesAnArticle() throws Exception {
        MuseumMainActivity main = openMuseum("admin01", "admin123");
        // review setting, from the my tab
        RecyclerView menu = openPage(main, R.id.tab5, MuseumMyFragment.class).findViewById(R.id.rcvBase);
        waitForColumn(menu, R.id.titleLab, "我的班级", "审核设置");
        tapRow(menu, 1);
        MuseumCheckSetActivity setting = started(main, MuseumCheckSetActivity.class);
        RecyclerView rows = setting.findViewById(R.id.recyclerViewMenu);
        // Tapping the first setting row opens a confirmation dialog, and its positive button
        // applies the change.
        tapRow(rows, 0);
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The row must read 开启 on screen, and the store must hold exactly one setting record whose
        // isCheck is 1.
        waitForColumn(rows, R.id.tv_content, "开启");
        waitFor(() -> server.store().table("museumCheckSettings").size() == 1
                && server.store().table("museumCheckSettings").get(0).get("isCheck").getAsInt() == 1);

        // the pending activity, with one cover picture, is refused with a reason
        Store.first(server.store().table("museumActives"), "activeCode", "A002").addProperty("activeFace", "[{\"type\": \"image\", \"url\": \"files/a2.png\"}]");
        RecyclerView acts = openPage(main, R.id.tab3, MuseumActIndexFragment.class).findViewById(R.id.rcv_base);
        waitFor(() -> column(acts, R.id.titleLab).contains("自然博物馆研学"));
        // The row is looked up by its title rather than a fixed position, so the order of the list
        // does not matter.
        tapRow(acts, column(acts, R.id.titleLab).indexOf("自然博物馆研学"));
        MuseumActContentActivity pending = started(main, MuseumActContentActivity.class);
        // The review controls appear only once the activity's data has arrived from the server.
        waitFor(() -> pending.findViewById(R.id.chcekView).getVisibility() == View.VISIBLE);
        // This button opens the reason dialog, whose text is saved as checkReason when it is
        // committed.
        pending.findViewById(R.id.cencalBtn).performClick();
        Dialog reason = ShadowDialog.getLatestDialog();
        ((EditText) reason.findViewById(R.id.et_content)).setText("时间太远，请改到本学期");
        reason.findViewById(R.id.check_commit).performClick();
        waitFor(() -> "未通过".equals(((TextView) pending.findViewById(R.id.statusLab)).getText().toString()));
        JsonObject refused = Store.first(server.store().table("museumActives"), "activeCode", "A002");
        assertEquals("时间太远，请改到本学期", refused.get("checkReason").getAsString());
        assertEquals(1, ((RecyclerView) pending.findViewById(R.id.recyclerViewAttach)).getAdapter().getItemCount());

        // a visitor's article of the running activity is rated on every dimension
        tapRow(acts, column(acts, R.id.titleLab).indexOf("参观校史馆"));
        MuseumActContentActivity running = started(main, MuseumActContentActivity.class);
        RecyclerView articles = running.findViewById(R.id.recyclerView);
        waitForColumn(articles, R.id.nameLab, "李小红");
        // Rows get view holders only after layout. Without it, findViewHolderForAdapterPosition
        // returns null.
        layOut(articles);
        articles.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.evalBtn).performClick();
        Dialog eval = ShadowDialog.getLatestDialog();
        RecyclerView dimensions = eval.findViewById(R.id.recyclerView);
        waitForColumn(dimensions, R.id.titleLab, "观察记录", "学习收获");
        // Posting before any star is set gives the toast checked below and nothing is sent.
        eval.findViewById(R.id.postEva).performClick();
        assertEquals("请选择评价星级", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // Two iterations cover the two dimensions listed above, 观察记录 and 学习收获.
        for (int i = 0; i < 2; i++) {
            fiveStars(dimensions.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.star_view));
        }
        eval.findViewById(R.id.postEva).performClick();
        waitForToast("评价成功");
        // starDetail is stored as a JSON string, so the check searches its text for a star value
        // of 5.
        String stars = Store.first(server.store().table("museumArticles"), "id", "1").get("starDetail").getAsString();
        assertTrue(stars, stars.contains("\"star\":5"));
    }
}
