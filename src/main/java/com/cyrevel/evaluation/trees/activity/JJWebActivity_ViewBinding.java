/*
 * Finds the web view in the given root and stores it on JJWebActivity. unbind clears that field
 * and the target so the activity stops holding the view.
 */
package com.cyrevel.evaluation.trees.activity;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrevel.evaluation.trees.R;

/**
 * Binds the page's web view to JJWebActivity.webView.
 */
public class JJWebActivity_ViewBinding implements Unbinder {
    private JJWebActivity target;

    @UiThread
    public JJWebActivity_ViewBinding(JJWebActivity target) {
        // Searches the whole decor view, so the layout must be set before the binding is made.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public JJWebActivity_ViewBinding(JJWebActivity target, View source) {
        this.target = target;
        // Fails with an exception naming the field when the id is missing or the view is not a
        // WebView.
        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    }

    @Override
    public void unbind() {
        // Guards against unbinding twice.
        if (this.target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target.webView = null;
        this.target = null;
    }
}
