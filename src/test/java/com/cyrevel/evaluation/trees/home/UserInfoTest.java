/*
 * Edits the fourth row of the user info list through its input dialog and saves. It then checks
 * that the new value reached both the backend user record and the saved user bean.
 */
package com.cyrevel.evaluation.trees.home;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrevel.evaluation.trees.AppTestBase;
import com.cyrevel.evaluation.trees.LoginActivityTest;
import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.utils.ShareUtils;
import com.cyrevel.fjyfx.evaluation.main.activity.UserInfoActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

public class UserInfoTest extends AppTestBase {

    @Test
    public void editedInfoIsSavedOnTheBackend() throws Exception {
        waitForStarted(LoginActivityTest.login("admin01", "admin123", false));
        UserInfoActivity screen = Robolectric.buildActivity(UserInfoActivity.class, new Intent()).setup().get();
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        // row 3 of a teacher: 师训号
        waitFor(() -> {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            // A view holder exists only once that position is laid out, so the looper is advanced
            // until row 3 is bound.
            return list.findViewHolderForAdapterPosition(3) != null;
        });
        // Clicking the row opens an input dialog, which is then the latest dialog.
        list.findViewHolderForAdapterPosition(3).itemView.performClick();
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_input)).setText("T2024001");
        // Confirming the dialog has to come before the save below.
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_positive).performClick();
        // The menu button saves the info after the dialog has been confirmed; the success toast
        // marks the end of the request.
        screen.findViewById(R.id.tv_menu).performClick();
        waitForToast("个人信息更新成功");
        // The admin account logged in above is record t002 in the store.
        assertEquals("T2024001", server.store().userById("t002").get("idno").getAsString());
        assertEquals("T2024001", ShareUtils.getUserBean().getIdno());
    }
}
