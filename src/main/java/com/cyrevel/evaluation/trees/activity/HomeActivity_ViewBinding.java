/*
 * Looks up the face button in the given root view and stores it on HomeActivity when constructed.
 * unbind nulls that field and the target, so the binding no longer ties the activity to its view.
 */
package com.cyrevel.evaluation.trees.activity;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrevel.evaluation.trees.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Binds the face button of the home screen's layout to HomeActivity.fat_face.
 */
public class HomeActivity_ViewBinding implements Unbinder {
    private HomeActivity target;

    @UiThread
    public HomeActivity_ViewBinding(HomeActivity target) {
        // Uses the window's decor view as the root, so setContentView must already have run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HomeActivity_ViewBinding(HomeActivity target, View source) {
        this.target = target;
        // Throws if the layout has no view with this id or the view is not a FloatingActionButton;
        // the quoted string appears in that error.
        target.fat_face = Utils.findRequiredViewAsType(source, R.id.fat_face, "field 'fat_face'", FloatingActionButton.class);
    }

    @Override
    public void unbind() {
        // unbind may run only once, and a second call throws.
        if (this.target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target.fat_face = null;
        this.target = null;
    }
}
