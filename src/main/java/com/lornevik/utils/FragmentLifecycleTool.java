/*
 * Tracks which fragments exist right now: each attach adds the fragment to one shared list and
 * each destroy removes it. A caller that holds only a fragment's toString() text can then ask
 * whether that fragment is still alive. One lazily created instance is shared, so every fragment
 * manager it is registered on feeds the same list.
 */
package com.lornevik.utils;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the live fragments, known by their toString(). BackGroundTool registers it, recursively,
 * on the fragment manager of every FragmentActivity it sees created.
 */
public class FragmentLifecycleTool extends FragmentManager.FragmentLifecycleCallbacks {
    private static FragmentLifecycleTool instance;
    private final List<Fragment> fragments = new ArrayList<>();

    private FragmentLifecycleTool() {
    }

    public static synchronized FragmentLifecycleTool getInstance() {
        if (instance == null) {
            instance = new FragmentLifecycleTool();
        }
        return instance;
    }

    /**
     * True while a fragment whose toString() equals the tag is attached and not yet destroyed.
     */
    public boolean checkFragmentAlive(String tag) {
        if (TextUtils.isEmpty(tag)) {
            return false;
        }
        // The list is locked because the callbacks and the lookups may come from different
        // threads.
        synchronized (fragments) {
            for (Fragment fragment : fragments) {
                if (tag.equals(fragment.toString())) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void onFragmentAttached(@NonNull FragmentManager fm, @NonNull Fragment f, @NonNull Context context) {
        synchronized (fragments) {
            // The contains check keeps one entry per fragment even if an attach is reported twice.
            if (!fragments.contains(f)) {
                fragments.add(f);
            }
        }
    }

    @Override
    public void onFragmentDestroyed(@NonNull FragmentManager fm, @NonNull Fragment f) {
        synchronized (fragments) {
            fragments.remove(f);
        }
    }
}
