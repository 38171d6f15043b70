/*
 * Base of the app's Robolectric tests. Before each test class it starts a fresh StandInServer and
 * publishes its URL in a system property. Before each test it clears the stored user, and after
 * each test it drains the main looper. The waitFor helpers poll a condition while advancing the
 * looper, so subclasses can wait for network-driven toasts and started screens.
 */
package com.cyrevel.evaluation.trees;

import static org.junit.Assert.fail;

import android.app.Activity;
import android.content.Intent;

import com.cyrevel.evaluation.trees.utils.ShareUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import backend.StandInServer;

/**
 * Runs the app under Robolectric against the stand-in backend, started once on a free port;
 * the "evaluation.server" setting points the app's URLs at it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected static StandInServer server;
    /**
     * 0 until the first start; after that, the port the first start returned, so every later
     * server comes up at the same address.
     */
    private static int port;

    /** Each test class gets a backend freshly seeded, on the port the app's URLs already name. */
    @BeforeClass
    public static void startServer() throws Exception {
        if (server != null) {
            // Stops the previous class's server so its state does not carry over to the next
            // class.
            server.stop();
        }
        server = new StandInServer();
        port = server.start(port);
        System.setProperty("evaluation.server", server.baseUrl());
        // Retrofit posts its callbacks to the main thread only on Dalvik, as on a device.
        String vm = System.getProperty("java.vm.name");
        // Retrofit's Platform is picked when that class is initialised. So the class is loaded
        // with initialise set to true while the property names Dalvik, and the real value is put
        // back afterwards.
        System.setProperty("java.vm.name", "Dalvik");
        try {
            Class.forName("retrofit2.Platform", true, AppTestBase.class.getClassLoader());
        } finally {
            System.setProperty("java.vm.name", vm);
        }
    }

    @Before
    public void forgetUser() {
        ShareUtils.clearUserBean();
    }

    /** Runs what a test left queued, e.g. ButterKnife's re-enabling of clicks after a click. */
    @After
    public void finishQueuedWork() {
        ShadowLooper.idleMainLooper();
    }

    /** Runs the main looper until the condition holds (network answers come on it). */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        // Fails the test after 20 seconds.
        long end = System.currentTimeMillis() + 20000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting");
            }
            // the app's clock goes on as the real one does (animations, delayed posts)
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
    }

    protected static Intent waitForStarted(final Activity activity) throws Exception {
        final Intent[] started = new Intent[1];
        // getNextStartedActivity removes the intent from the list, so the one it finds is kept in
        // the array and returned to the caller.
        waitFor(() -> (started[0] = Shadows.shadowOf(activity).getNextStartedActivity()) != null);
        return started[0];
    }

    protected static void waitForToast(final String text) throws Exception {
        waitFor(() -> ShadowToast.showedToast(text));
    }
}
