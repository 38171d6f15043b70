/*
 * Drives the login screen through the login helper and checks the outcome against accounts the
 * backend holds. It covers refused input, a teacher sent to HomeActivity and a parent sent to
 * ParentHomeActivity. It also checks what ShareUtils stores in each case.
 */
package com.cyrevel.evaluation.trees;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import com.cyrevel.evaluation.trees.activity.HomeActivity;
import com.cyrevel.evaluation.trees.activity.LoginActivity;
import com.cyrevel.evaluation.trees.activity.ParentHomeActivity;
import com.cyrevel.evaluation.trees.utils.ShareUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

public class LoginActivityTest extends AppTestBase {

    /** Fills the form of a new login screen and presses the button. */
    public static LoginActivity login(String account, String password, boolean remember) {
        // Robolectric keeps one list of started screens for the app: what the last user's screens
        // started must not pass for this login's home screen
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // setup runs the screen through create, start and resume, so its views exist before the
        // fields are filled.
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_login_user_name)).setText(account);
        ((EditText) activity.findViewById(R.id.et_login_password)).setText(password);
        ((CheckBox) activity.findViewById(R.id.checkbox)).setChecked(remember);
        // The click runs synchronously; any network answer comes later on the main looper, which
        // the caller must wait for.
        activity.findViewById(R.id.bt_login).performClick();
        return activity;
    }

    @Test
    public void emptyFieldsAreRefused() {
        // Both checks read the latest toast at once, without waiting, so these refusals must come
        // before any request is sent.
        login("", "x", false);
        assertEquals("请输入账号", ShadowToast.getTextOfLatestToast());
        login("teacher01", "", false);
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void wrongPasswordIsRefused() throws Exception {
        login("teacher01", "nope", false);
        waitForToast("账号或密码错误");
        // A refused password leaves nothing stored as logged in.
        assertFalse(ShareUtils.isLogin());
    }

    @Test
    public void teacherLogsInAndIsRemembered() throws Exception {
        Intent next = waitForStarted(login("teacher01", "teacher123", true));
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(ShareUtils.isLogin());
        assertEquals("teacher", ShareUtils.getUserBean().getUserType());
        // With remember true the password is kept; the parent test shows it is stored as empty
        // text otherwise.
        assertEquals("teacher123", ShareUtils.getPassWord());
        // The token is stored under the user's id.
        assertFalse(ShareUtils.getToken(ShareUtils.getUserBean().getUserId()).isEmpty());
    }

    @Test
    public void parentGoesToParentHome() throws Exception {
        Intent next = waitForStarted(login("parent01", "parent123", false));
        assertEquals(ParentHomeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("", ShareUtils.getPassWord());
    }
}
