/*
 * Tests registration on RegisterActivity: each test asks the backend for a text code, reads the
 * issued code back with server.smsCode, then fills the form field by field. One test opens
 * registration from the login screen. Another logs in with the new account afterwards.
 */
package com.cyrevel.evaluation.trees;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import com.cyrevel.evaluation.trees.activity.LoginActivity;
import com.cyrevel.evaluation.trees.activity.ParentHomeActivity;
import com.cyrevel.evaluation.trees.activity.RegisterActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

public class RegisterFragmentTest extends AppTestBase {

    /**
     * Set by each test that uses type or sendCodeTo, since both helpers find their views in it.
     */
    private RegisterActivity activity;

    private void type(int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private void sendCodeTo(String phone) throws Exception {
        type(R.id.account_edit_text, phone);
        activity.findViewById(R.id.send_identify_code).performClick();
        // Waiting for the confirmation toast makes sure the code exists on the server before
        // smsCode reads it.
        waitForToast("验证码已发送至手机");
    }

    @Test
    public void loginScreenOpensRegistration() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.par_reg).performClick();
        assertEquals(RegisterActivity.class.getName(),
                Shadows.shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void newParentRegistersAndLogsIn() throws Exception {
        activity = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        sendCodeTo("13911112222");
        type(R.id.identify_code_edit_text, server.smsCode("13911112222"));
        type(R.id.password_text, "secret1");
        type(R.id.nickname_edit_text, "New Parent");
        activity.findViewById(R.id.confirm_button).performClick();
        waitForToast("注册成功");
        // Logging in with the new phone and password and reaching ParentHomeActivity shows the
        // account was created as a parent.
        assertEquals(ParentHomeActivity.class.getName(), waitForStarted(
                LoginActivityTest.login("13911112222", "secret1", false)).getComponent().getClassName());
    }

    @Test
    public void wrongCodeEmptyNameAndShortPasswordAreRefused() throws Exception {
        activity = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        sendCodeTo("13933334444");
        // Picks whichever of two codes differs from the real one, so the typed code is wrong
        // whatever value was issued.
        type(R.id.identify_code_edit_text, "000000".equals(server.smsCode("13933334444")) ? "111111" : "000000");
        activity.findViewById(R.id.confirm_button).performClick();
        waitForToast("验证码错误");
        type(R.id.identify_code_edit_text, server.smsCode("13933334444"));
        // The refusals are expected in this order: code first, then nickname, then password
        // length, each step filling one more field.
        activity.findViewById(R.id.confirm_button).performClick();
        waitForToast("昵称不可为空");
        type(R.id.nickname_edit_text, "Parent");
        type(R.id.password_text, "123");
        activity.findViewById(R.id.confirm_button).performClick();
        waitForToast("密码长度必须在6-20之间");
    }
}
