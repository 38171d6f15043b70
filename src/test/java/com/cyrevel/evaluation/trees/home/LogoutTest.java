/*
 * Logs an admin in, opens settings, taps quit and confirms the dialog, then checks that the login
 * screen was started and the saved login state is cleared.
 */
package com.cyrevel.evaluation.trees.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;

import com.cyrevel.evaluation.trees.AppTestBase;
import com.cyrevel.evaluation.trees.LoginActivityTest;
import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.activity.LoginActivity;
import com.cyrevel.evaluation.trees.utils.ShareUtils;
import com.cyrevel.fjyfx.evaluation.main.activity.SettingActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

public class LogoutTest extends AppTestBase {

    @Test
    public void logoutGoesBackToLogin() throws Exception {
        // Only the login's completion matters here; the screen it started is not opened.
        waitForStarted(LoginActivityTest.login("admin01", "admin123", true));
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class, new Intent()).setup().get();
        settings.findViewById(R.id.tv_quit).performClick();
        // The quit tap shows a confirmation dialog, and its positive button performs the logout.
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_positive).performClick();
        // The next started activity is read from the settings screen's shadow, so it is the screen
        // the logout started.
        Intent next = Shadows.shadowOf(settings).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(ShareUtils.isLogin());
    }
}
