/*
 * Tests where the welcome screen sends the user about two seconds after it starts. With no stored
 * user it opens the login screen, and that screen shows the person protection dialog only until
 * the dialog is confirmed once. With a stored login it skips straight to the home screen and
 * replaces the stored user with the server's copy.
 */
package com.cyrevel.evaluation.trees;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;

import com.cyrevel.evaluation.trees.activity.HomeActivity;
import com.cyrevel.evaluation.trees.activity.LoginActivity;
import com.cyrevel.evaluation.trees.activity.WelcomeActivity;
import com.cyrevel.evaluation.trees.bean.UserBean;
import com.cyrevel.evaluation.trees.utils.ShareUtils;
import com.cyrevel.wisdom.structure.dialog.PersonProtectionDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

public class WelcomeActivityTest extends AppTestBase {

    /**
     * Builds a fresh WelcomeActivity each call and drives the paused main looper by hand, so the
     * redirect is fixed inside a window: nothing may start by 1900 ms, and something must start by
     * 2100 ms. The result is null if nothing started, so a caller's getComponent would throw.
     */
    private static Intent afterTwoSeconds() {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // Advances the clock by 1900 ms without reaching the redirect. The assertion below fails
        // if the welcome screen redirects too early.
        ShadowLooper.idleMainLooper(1900, TimeUnit.MILLISECONDS);
        assertNull(Shadows.shadowOf(welcome).getNextStartedActivity());
        // Advances another 200 ms, so 2100 ms have passed in all, which is past the redirect
        // delay.
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        return Shadows.shadowOf(welcome).getNextStartedActivity();
    }

    @Test
    public void firstStartOpensLoginAndShowsProtectionOnce() {
        // A first start has no stored user, so the redirect must target LoginActivity.
        assertEquals(LoginActivity.class.getName(), afterTwoSeconds().getComponent().getClassName());
        Robolectric.buildActivity(LoginActivity.class).setup();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PersonProtectionDialog && dialog.isShowing());
        // Confirming the dialog is the step that is remembered. Without this click, the second
        // login screen would show the dialog again.
        dialog.findViewById(R.id.tv_ensure).performClick();
        // Clears Robolectric's record of the latest dialog, so the null check below refers only to
        // the second LoginActivity.
        ShadowDialog.reset();
        Robolectric.buildActivity(LoginActivity.class).setup();
        // A null here shows the second login screen showed no dialog at all.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void storedLoginSkipsTheLoginScreen() throws Exception {
        // Logs in for real so that ShareUtils holds a stored UserBean. That stored user is what
        // makes the welcome screen choose HomeActivity.
        waitForStarted(LoginActivityTest.login("teacher01", "teacher123", false));
        UserBean stored = ShareUtils.getUserBean();
        String name = stored.getUserName();
        // Changes the stored name locally. The name can then only match the server's value again
        // if the welcome screen fetches and saves a fresh copy.
        stored.setUserName("旧名字");
        ShareUtils.saveUserBean(stored);
        // A stored user must route to HomeActivity instead of LoginActivity.
        assertEquals(HomeActivity.class.getName(), afterTwoSeconds().getComponent().getClassName());
        // the welcome screen's refresh puts the server's copy back (and is not left in flight)
        waitFor(() -> name.equals(ShareUtils.getUserBean().getUserName()));
    }
}
