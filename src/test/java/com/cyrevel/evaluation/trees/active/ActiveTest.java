/*
 * Drives the activity screens end to end under Robolectric against the test server, whose store
 * the tests seed and then inspect. Every test logs in, builds HomeActivity and reads the activity
 * list from its fourth tab. Rows are clicked only after a forced layout. Each child screen is
 * built from the exact intent its parent started, and a finished child's result is handed back to
 * the parent by hand because the two controllers are separate. Seeded activities go to the head of
 * the communities table under the store's lock. A test that seeds a row another test would count
 * removes that row again.
 */
package com.cyrevel.evaluation.trees.active;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrevel.evaluation.trees.AppTestBase;
import com.cyrevel.evaluation.trees.LoginActivityTest;
import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.activity.HomeActivity;
import com.cyrevel.evaluation.trees.activity.active.ActiveCreateActivity2;
import com.cyrevel.evaluation.trees.activity.active.ActiveDetailActivity;
import com.cyrevel.evaluation.trees.activity.active.ActiveManageActivity;
import com.cyrevel.evaluation.trees.activity.active.ActiveReplyActivity;
import com.cyrevel.evaluation.trees.home.TeacherHomeTest;
import com.cyrevel.evaluation.trees.utils.ShareUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class ActiveTest extends AppTestBase {

    /**
     * The current home screen and its controller, kept so that activities() can tear them down
     * when a test logs in as another user.
     */
    private HomeActivity home;
    private ActivityController<HomeActivity> homeController;

    /** Logs in and opens the fourth home tab, the activity list. */
    private RecyclerView activities(String account, String password) throws Exception {
        // The earlier home screen is taken through pause, stop and destroy, so that two
        // HomeActivity instances are never alive after a change of user.
        if (home != null) {
            homeController.pause().stop().destroy();
        }
        // Clearing the cached user means the wait below can only succeed once this login has
        // stored its own user, not because the previous user is still cached.
        ShareUtils.clearUserBean();
        Intent started = waitForStarted(LoginActivityTest.login(account, password, false));
        waitFor(() -> ShareUtils.getUserBean().getUserType() != null);
        // setup() takes the activity through create, start and resume, so the tab bar can be
        // clicked at once.
        homeController = Robolectric.buildActivity(HomeActivity.class, started).setup();
        home = homeController.get();
        // openTab returns the fragment of the fourth tab (index 3), and the list is read from that
        // fragment's view.
        return TeacherHomeTest.openTab(home, R.id.tab4, 3, "").getView().findViewById(R.id.recyclerView);
    }

    /** Lays the list out and returns the row at the position. */
    private static View row(RecyclerView list, int position) {
        // An exact 1080 x 6000 measure gives the RecyclerView room to bind many rows. A position
        // that falls outside that height has no view holder, and itemView then throws
        // NullPointerException.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 6000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Throws ClassCastException if the id found in the row is not a TextView.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Taps an entry of the list dialog showing (a bottom list or grid). */
    private static void choose(int listId, int position) throws Exception {
        // The predicate polls until the newest dialog contains the list. The dialog's list is then
        // laid out like the main list and the row at that position is clicked.
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(listId) != null);
        row((RecyclerView) ShadowDialog.getLatestDialog().findViewById(listId), position).performClick();
    }

    private static <T extends Activity> T open(Class<T> type, Activity from) throws Exception {
        // waitForStarted yields the intent the parent fired, so the child receives the same extras
        // the app put in.
        return Robolectric.buildActivity(type, waitForStarted(from)).setup().get();
    }

    /** Hands the finished child's result to the parent that started it. */
    private static void answer(Activity parent, Activity child) {
        // The child's starting intent lets Robolectric match the pending startActivityForResult
        // call. The parent's onActivityResult then gets that request code together with the
        // child's result code and result intent.
        Shadows.shadowOf(parent).receiveResult(child.getIntent(), Shadows.shadowOf(child).getResultCode(),
                Shadows.shadowOf(child).getResultIntent());
    }

    private static void pressPositive() {
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs the work the click posted before the test takes its next
        // step.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void teacherCreatesAnActivityWithAPicture() throws Exception {
        RecyclerView list = activities("teacher01", "teacher123");
        // Taken before the create flow, so the list can later be checked to have grown by exactly
        // one.
        int before = server.store().table("communities").size();
        // Opening the tab again returns its fragment, and that fragment's tv_menu starts the
        // create screen that open() builds.
        TeacherHomeTest.openTab(home, R.id.tab4, 3, "").getView().findViewById(R.id.tv_menu).performClick();
        ActiveCreateActivity2 create = open(ActiveCreateActivity2.class, home);
        ((EditText) create.findViewById(R.id.et_title)).setText("秋游");
        ((EditText) create.findViewById(R.id.et_content)).setText("带上水和帽子");
        // The image view opens a bottom chooser, and entry 1 is the album option.
        create.findViewById(R.id.iv_image).performClick();
        choose(R.id.rcv_bottom_select, 1); // 相册选择
        // The picker request is captured so that the create screen can be answered as if a photo
        // had been chosen.
        ShadowActivity.IntentForResult picker = Shadows.shadowOf(create).getNextStartedActivityForResult();
        // A real temporary file with a few bytes gives the upload an existing path to read.
        File photo = File.createTempFile("autumn", ".jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write("photo of the hills".getBytes("UTF-8"));
        }
        ArrayList<String> paths = new ArrayList<>();
        paths.add(photo.getPath());
        // The picker's reply is an ArrayList of paths under the "data" extra, with RESULT_OK.
        Shadows.shadowOf(create).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().putExtra("data", paths));
        RecyclerView form = create.findViewById(R.id.recyclerView);
        // enrolment on, enrolment times, participants, checking on, activity times (today), type, class
        row(form, 0).findViewById(R.id.selectView).performClick();
        pressPositive();
        for (int time : new int[]{1, 2}) {
            row(form, time).findViewById(R.id.timeView).performClick();
            pressPositive();
        }
        ((EditText) row(form, 4).findViewById(R.id.editText)).setText("5");
        row(form, 5).findViewById(R.id.selectView).performClick();
        pressPositive();
        for (int time : new int[]{6, 7}) {
            row(form, time).findViewById(R.id.timeView).performClick();
            pressPositive();
        }
        // Row 9 opens a bottom list, and its first entry is taken. Row 11 opens a class grid, and
        // after the first class is picked, text_sure confirms the choice.
        row(form, 9).findViewById(R.id.selectView).performClick();
        choose(R.id.rcv_bottom_select, 0);
        row(form, 11).findViewById(R.id.selectView).performClick();
        choose(R.id.rcv_class, 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.text_sure).performClick();
        create.findViewById(R.id.tv_menu).performClick();
        // Submitting is asynchronous, so the test waits until the create screen finishes and only
        // then passes its result back to home.
        waitFor(create::isFinishing);
        answer(home, create);
        waitFor(() -> list.getAdapter().getItemCount() == before + 1);
        assertEquals("秋游", text(row(list, 0), R.id.tv_title));
        // The newest upload is the last row of uploads, and the new activity sits at index 0 of
        // communities. attachUrl is a JSON array string whose first object must carry that
        // upload's url.
        String picture = server.store().table("uploads").get(server.store().table("uploads").size() - 1).get("url").getAsString();
        String attach = server.store().table("communities").get(0).get("attachUrl").getAsString();
        assertEquals(picture, JsonParser.parseString(attach).getAsJsonArray().get(0).getAsJsonObject().get("url").getAsString());

        row(list, 0).performClick();
        ActiveDetailActivity detail = open(ActiveDetailActivity.class, home);
        waitFor(() -> "带上水和帽子".equals(((TextView) detail.findViewById(R.id.tv_content)).getText().toString()));
    }

    /** An activity of class C0101 by teacher01, seeded; hours are relative to now. */
    private static void seed(String subject, int enrollFrom, int startFrom, int isEnroll) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long hour = 3600_000L;
        long now = System.currentTimeMillis();
        JsonObject item = new JsonObject();
        String code = server.store().newId("CO");
        // Drops the two-letter prefix that newId was given, so the rest of the code must parse as
        // an int.
        item.addProperty("id", Integer.parseInt(code.substring(2)));
        item.addProperty("communityCode", code);
        item.addProperty("creator", server.store().userByAccount("teacher01").get("userId").getAsString());
        item.addProperty("userName", "王老师");
        item.addProperty("subject", subject);
        item.addProperty("content", subject);
        item.addProperty("attachUrl", "[]");
        item.addProperty("classify", "student");
        item.addProperty("enrollStartTime", format.format(new Date(now + enrollFrom * hour)));
        item.addProperty("enrollEndTime", format.format(new Date(now + (startFrom - 1) * hour)));
        item.addProperty("startTime", format.format(new Date(now + startFrom * hour)));
        item.addProperty("endTime", format.format(new Date(now + (startFrom + 5) * hour)));
        item.addProperty("isEnroll", isEnroll);
        item.addProperty("isCheck", isEnroll);
        item.addProperty("participantNum", 5);
        item.addProperty("volunteerNum", 0);
        JsonArray classes = new JsonArray();
        classes.add("C0101");
        item.add("classCodes", classes);
        item.addProperty("accessNum", 0);
        item.addProperty("createTime", format.format(new Date(now)));
        // Taking the store's monitor keeps this insert from interleaving with other users of the
        // same store.
        synchronized (server.store()) {
            server.store().table("communities").add(0, item);
        }
    }

    @Test
    public void refusedEnrolmentShowsNotPassed() throws Exception {
        seed("义卖", -1, 5, 1);
        JsonObject enroll = new JsonObject();
        // The enrolment ties student01 to the activity just seeded. The test expects this record,
        // with enrollType 1 and status 3, to turn the detail button into 未通过.
        enroll.addProperty("id", Integer.parseInt(server.store().newId("").trim()));
        enroll.addProperty("communityCode", server.store().table("communities").get(0).get("communityCode").getAsString());
        enroll.addProperty("userId", server.store().userByAccount("student01").get("userId").getAsString());
        enroll.addProperty("enrollType", 1);
        enroll.addProperty("status", 3);
        synchronized (server.store()) {
            server.store().table("communityEnrolls").add(enroll);
        }
        RecyclerView list = activities("student01", "student123");
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        row(list, 0).performClick();
        TextView submit = open(ActiveDetailActivity.class, home).findViewById(R.id.submitBtn);
        waitFor(() -> "未通过".equals(submit.getText().toString()));
        synchronized (server.store()) {   // the other test counts the activities it seeds
            server.store().table("communities").remove(0);
        }
    }

    @Test
    public void studentEnrolsRepliesAndPraisesTeacherManages() throws Exception {
        seed("植树", -10, -2, 0);  // under way, no enrolment
        seed("义卖", -1, 5, 1);    // enrolling, checked
        RecyclerView list = activities("student01", "student123");
        // Exactly two rows are expected, which holds only because the refused-enrolment test
        // removes the row it seeded.
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        // Row 0 is 义卖, the activity seeded last, so its button must read 报名 once the detail screen
        // has loaded.
        row(list, 0).performClick();
        ActiveDetailActivity detail = open(ActiveDetailActivity.class, home);
        TextView submit = detail.findViewById(R.id.submitBtn);
        waitFor(() -> "报名".equals(submit.getText().toString()));
        submit.performClick();
        // Enrolling goes through a bottom choice and then a save button. After that the same
        // button reads 等审核.
        choose(R.id.rcv_bottom_select, 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.save_btn).performClick();
        waitFor(() -> "等审核".equals(submit.getText().toString()));

        // a post on the activity under way: the list's reply count follows; praise toggles
        row(list, 1).performClick();
        ActiveDetailActivity going = open(ActiveDetailActivity.class, home);
        TextView post = going.findViewById(R.id.submitBtn);
        waitFor(() -> "发帖".equals(post.getText().toString()));
        post.performClick();
        ActiveReplyActivity reply = open(ActiveReplyActivity.class, going);
        ((EditText) reply.findViewById(R.id.et_content)).setText("种了三棵树");
        reply.findViewById(R.id.tv_menu).performClick();
        waitFor(reply::isFinishing);
        answer(going, reply);
        RecyclerView replies = going.findViewById(R.id.recyclerViewDetail);
        waitFor(() -> replies.getAdapter().getItemCount() == 1);
        // After the reply is saved, the reply count in the home list row of that activity must
        // change to 1.
        waitFor(() -> "1".equals(text(row(list, 1), R.id.tv_replay)));
        View praise = row(replies, 0).findViewById(R.id.iv_parise);
        praise.performClick();
        // Praise toggles: the first click ends the label in a count of 1 and sets the filled icon,
        // and the second click brings both back. The icon is checked through the resource id its
        // drawable was created from.
        waitFor(() -> text(row(replies, 0), R.id.iv_look).endsWith("1人点赞"));
        assertEquals(R.drawable.icon_active_zan, Shadows.shadowOf(((ImageView) praise).getDrawable()).getCreatedFromResId());
        praise.performClick();
        waitFor(() -> text(row(replies, 0), R.id.iv_look).endsWith("0人点赞"));
        assertEquals(R.drawable.icon_active_zan_no, Shadows.shadowOf(((ImageView) praise).getDrawable()).getCreatedFromResId());

        // the teacher approves the enrolment, then deletes the other activity
        RecyclerView teacherList = activities("teacher01", "teacher123");
        waitFor(() -> teacherList.getAdapter().getItemCount() == 2);
        row(teacherList, 0).performClick();
        ActiveDetailActivity teacherDetail = open(ActiveDetailActivity.class, home);
        View check = teacherDetail.findViewById(R.id.checkBtn);
        // The check button turns visible only after the detail screen has loaded the teacher's
        // view of the activity.
        waitFor(() -> check.getVisibility() == View.VISIBLE);
        check.performClick();
        ActiveManageActivity manage = open(ActiveManageActivity.class, teacherDetail);
        RecyclerView enrolled = manage.findViewById(R.id.recyclerView);
        waitFor(() -> enrolled.getAdapter().getItemCount() > 0);
        // Approving the first enrolment needs the confirm dialog's positive button. The row's
        // status label must then read 通过.
        row(enrolled, 0).findViewById(R.id.okBtn).performClick();
        pressPositive();
        waitFor(() -> "通过".equals(text(row(enrolled, 0), R.id.statusLab)));

        // A long press on the under-way activity opens a delete confirm. After the toast, both the
        // list and the store must no longer contain it.
        row(teacherList, 1).performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_positive).performClick();
        waitForToast("删除成功");
        waitFor(() -> teacherList.getAdapter().getItemCount() == 1);
        assertTrue(server.store().table("communities").stream().noneMatch(c -> "植树".equals(c.get("subject").getAsString())));
    }
}
