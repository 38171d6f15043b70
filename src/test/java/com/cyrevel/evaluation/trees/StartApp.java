/*
 * Starts from WelcomeActivity and follows at most five screens. For each screen it prints the
 * class name and the texts shown, then advances the main looper clock by three seconds so that
 * timed screen changes happen. It then builds the activity named by the next started intent,
 * passing that intent on, and stops when no activity was started.
 */
package com.cyrevel.evaluation.trees;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyrevel.evaluation.trees.activity.WelcomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * The README's start command (not part of the test run): starts the stand-in backend and the
 * app's launcher under Robolectric, follows the screens it opens, and prints what each shows.
 */
public class StartApp extends AppTestBase {

    @Test
    public void run() throws Exception {
        System.out.println("stand-in backend at " + server.baseUrl());
        Activity activity = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        for (int i = 0; i < 5 && activity != null; i++) {
            System.out.println("screen: " + activity.getClass().getSimpleName());
            print(activity.getWindow().getDecorView(), "  ");
            ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
            Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
            activity = next == null ? null : (Activity) Robolectric.buildActivity(
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        }
    }

    private static void print(View view, String indent) {
        // Only TextViews with text are printed; buttons and edit fields count too, since they
        // extend TextView.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // The indent stays the same at every depth, so the output is a flat list.
                print(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }
}
