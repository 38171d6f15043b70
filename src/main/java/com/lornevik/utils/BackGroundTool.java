/*
 * An application-wide singleton that adds each activity in onActivityCreated and removes it in
 * onActivityDestroyed. Every access to the list synchronizes on the list itself.
 * checkActivityAlive matches a tag against toString(), getActivities hands out snapshots, and
 * closeAllActivity finishes every tracked activity from such a snapshot. Only activities created
 * after init() are tracked.
 */
package com.lornevik.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the list of live activities, in creation order, through ActivityLifecycleCallbacks. An
 * activity is known by its toString(), which is the tag BaseCallback receives from its callers.
 * Fragment activities also get FragmentLifecycleTool registered, so fragments are tracked too.
 */
public class BackGroundTool implements Application.ActivityLifecycleCallbacks {
    private static BackGroundTool instance;
    private final List<Activity> activities = new ArrayList<>();

    private BackGroundTool() {
    }

    public static synchronized BackGroundTool getInstance() {
        if (instance == null) {
            instance = new BackGroundTool();
        }
        return instance;
    }

    public void init(Application application) {
        // Registering twice would add every activity twice.
        application.unregisterActivityLifecycleCallbacks(this);
        application.registerActivityLifecycleCallbacks(this);
    }

    /**
     * True while an activity whose toString() equals the tag is created and not yet destroyed.
     */
    public boolean checkActivityAlive(String tag) {
        // A null or empty tag never matches, so a caller without a tag is treated as having no
        // live activity.
        if (TextUtils.isEmpty(tag)) {
            return false;
        }
        synchronized (activities) {
            for (Activity activity : activities) {
                // A recreated activity is a new instance and normally has a different string, so a
                // tag taken before recreation usually stops matching.
                if (tag.equals(activity.toString())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * A copy of the live activities, oldest first, so callers may finish them while iterating.
     */
    public List<Activity> getActivities() {
        synchronized (activities) {
            return new ArrayList<>(activities);
        }
    }

    public void closeAllActivity() {
        // Each activity is asked to finish in creation order; it leaves the list later, in
        // onActivityDestroyed.
        for (Activity activity : getActivities()) {
            activity.finish();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        synchronized (activities) {
            activities.add(activity);
        }
        // true makes the registration recursive, so fragments nested inside fragments are reported
        // too; every activity shares the one FragmentLifecycleTool instance.
        if (activity instanceof FragmentActivity) {
            ((FragmentActivity) activity).getSupportFragmentManager()
                    .registerFragmentLifecycleCallbacks(FragmentLifecycleTool.getInstance(), true);
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        synchronized (activities) {
            // Removes this activity's own entry; the list then no longer reports it alive.
            activities.remove(activity);
        }
    }
}
