/*
 * Checks that an image another app views resolves through the package manager to
 * SaveFileForAppActivity. It also checks that launching that activity copies the file, under its
 * own name, into the SD file manager folder and then finishes. External storage is marked mounted
 * before anything else runs.
 */
package com.cyrevel.evaluation.trees.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Environment;

import com.cyrevel.evaluation.trees.AppTestBase;
import com.cyrevel.evaluation.trees.activity.SaveFileForAppActivity;
import com.cyrevel.evaluation.trees.application.MyApp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.nio.file.Files;

public class SaveFileForAppTest extends AppTestBase {

    /** A file another app opens with this app lands in the app's download folder. */
    @Test
    public void fileOpenedFromAnotherAppIsSaved() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File photo = MineSteps.imageFile("photo", "班级合影");
        Intent view = new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(photo), "image/jpeg");
        ResolveInfo handler = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(view, 0);
        // The manifest must route an image/jpeg ACTION_VIEW intent to this activity.
        assertEquals(SaveFileForAppActivity.class.getName(), handler.activityInfo.name);

        SaveFileForAppActivity save = Robolectric.buildActivity(SaveFileForAppActivity.class,
                view.setClassName(handler.activityInfo.packageName, handler.activityInfo.name)).setup().get();
        assertTrue(save.isFinishing());
        File saved = new File(MyApp.myApp.getSDFileManager().getFilePath(), photo.getName());
        // Reading the copy back and comparing its text checks the content, not only the name.
        assertEquals("班级合影", new String(Files.readAllBytes(saved.toPath()), "UTF-8"));
    }
}
