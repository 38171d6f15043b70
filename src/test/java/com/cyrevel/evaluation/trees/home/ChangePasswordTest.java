/*
 * Walks the change-password screen through an empty old password, a wrong one and the right one,
 * then proves the change by logging in with the new password. submit fills all three fields and
 * presses confirm, so each call replaces the previous input.
 */
package com.cyrevel.evaluation.trees.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.cyrevel.evaluation.trees.AppTestBase;
import com.cyrevel.evaluation.trees.LoginActivityTest;
import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.activity.HomeActivity;
import com.cyrevel.fjyfx.evaluation.main.activity.ChangePWActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class ChangePasswordTest extends AppTestBase {

    private static void submit(ChangePWActivity screen, String old, String newOne, String again) {
        ((EditText) screen.findViewById(R.id.etOldPW)).setText(old);
        ((EditText) screen.findViewById(R.id.etNewPW)).setText(newOne);
        ((EditText) screen.findViewById(R.id.etNewPWAgain)).setText(again);
        screen.findViewById(R.id.btEnsure).performClick();
    }

    @Test
    public void passwordIsChangedAndTheNewOneLogsIn() throws Exception {
        waitForStarted(LoginActivityTest.login("student03", "student123", false));
        ChangePWActivity screen = Robolectric.buildActivity(ChangePWActivity.class, new Intent()).setup().get();
        // The empty check runs locally: its toast is already the latest right after the click, so
        // there is no wait.
        submit(screen, "", "student456", "student456");
        assertEquals("请输入旧密码", ShadowToast.getTextOfLatestToast());
        // A wrong old password is rejected only after the request returns, so its toast is waited
        // for.
        submit(screen, "wrong123", "student456", "student456");
        waitForToast("旧密码错误");
        submit(screen, "student123", "student456", "student456");
        waitForToast("密码修改成功");
        // Success closes the screen.
        assertTrue(screen.isFinishing());
        // Logging in with the new password reaching the home screen shows that the backend kept
        // the change.
        Intent next = waitForStarted(LoginActivityTest.login("student03", "student456", false));
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
    }
}
