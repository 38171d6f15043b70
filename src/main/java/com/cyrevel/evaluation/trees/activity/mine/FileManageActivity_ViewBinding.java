/*
 * Connects a FileManageActivity to its layout. The constructor looks up the recycler view and
 * title text in the source hierarchy and stores them on the activity. It gives the back view a
 * debounced click listener that calls onViewClicked, and the one-argument form searches the
 * window's decor view. unbind works once: it clears the activity fields, removes the back view's
 * listener, and throws on a second call because target is cleared first.
 */
package com.cyrevel.evaluation.trees.activity.mine;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lornevik.play.R;

public class FileManageActivity_ViewBinding implements Unbinder {
    private FileManageActivity target;
    /**
     * Held only so unbind can remove its listener.
     */
    private View backView;

    public FileManageActivity_ViewBinding(FileManageActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public FileManageActivity_ViewBinding(final FileManageActivity target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.action_bar_title = Utils.findRequiredViewAsType(source, R.id.action_bar_title, "field 'action_bar_title'", TextView.class);
        backView = Utils.findRequiredView(source, R.id.backView, "method 'onViewClicked'");
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        FileManageActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.action_bar_title = null;

        backView.setOnClickListener(null);
        backView = null;
    }
}
