/*
 * Checks that an avatar picked from the album on the user info screen is uploaded, then stored as
 * the logged-in user's logo, both in the backend record and in the locally saved user bean.
 */
package com.cyrevel.evaluation.trees.home;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.cyrevel.evaluation.trees.AppTestBase;
import com.cyrevel.evaluation.trees.LoginActivityTest;
import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.parent.ClassInfoTest;
import com.cyrevel.evaluation.trees.utils.ShareUtils;
import com.cyrevel.fjyfx.evaluation.main.activity.UserInfoActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

public class AvatarUploadTest extends AppTestBase {

    @Test
    public void pickedAvatarIsUploadedAndSavedAsLogo() throws Exception {
        // The login only has to complete so the info screen has a user to edit; the screen it
        // started is not opened.
        waitForStarted(LoginActivityTest.login("teacher01", "teacher123", false));
        UserInfoActivity screen = Robolectric.buildActivity(UserInfoActivity.class, new Intent()).setup().get();
        ClassInfoTest.pickFromAlbum(screen, screen.findViewById(R.id.ivHead), "teacher01 avatar");
        screen.findViewById(R.id.tv_menu).performClick();
        waitForToast("个人信息更新成功");
        List<JsonObject> uploads = server.store().table("uploads");
        // The newest upload is the table's last entry; its URL is what both the backend record and
        // the saved bean must now hold.
        String url = uploads.get(uploads.size() - 1).get("url").getAsString();
        assertEquals(url, server.store().userById("t001").get("userLogo").getAsString());
        assertEquals(url, ShareUtils.getUserBean().getUserLogo());
    }
}
