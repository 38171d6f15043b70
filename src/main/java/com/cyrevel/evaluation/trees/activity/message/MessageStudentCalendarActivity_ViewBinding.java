/*
 * Binds the calendar activity's grid and title views and attaches its back-button handler. unbind
 * reverses that once, clearing the views and detaching the listener.
 */
package com.cyrevel.evaluation.trees.activity.message;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lornevik.play.R;

public class MessageStudentCalendarActivity_ViewBinding implements Unbinder {
    private MessageStudentCalendarActivity target;

    private View onViewClickedButton;

    public MessageStudentCalendarActivity_ViewBinding(MessageStudentCalendarActivity target) {
        // Uses the window's decor view as the root for all view lookups.
        this(target, target.getWindow().getDecorView());
    }

    public MessageStudentCalendarActivity_ViewBinding(final MessageStudentCalendarActivity target, View source) {
        this.target = target;

        View view;
        // Throws if the view is missing or has the wrong type, naming the field in the error
        // message.
        target.rcvBase = Utils.findRequiredViewAsType(source, R.id.rcvBase, "field 'rcvBase'", RecyclerView.class);
        target.action_bar_title = Utils.findRequiredViewAsType(source, R.id.action_bar_title, "field 'action_bar_title'", TextView.class);
        view = Utils.findRequiredView(source, R.id.backBtn, "method 'onViewClicked'");
        onViewClickedButton = view;
        // The debouncing listener drops rapid repeat clicks before they reach onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        MessageStudentCalendarActivity target = this.target;
        // A second unbind fails fast instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rcvBase = null;
        target.action_bar_title = null;

        // Detaching the listener drops the button's reference back to the activity.
        onViewClickedButton.setOnClickListener(null);
        onViewClickedButton = null;
    }
}
