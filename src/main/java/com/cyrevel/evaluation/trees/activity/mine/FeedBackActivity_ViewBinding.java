/*
 * Connects a FeedBackActivity to its layout. The constructor looks up each required view in the
 * source hierarchy and stores it in the activity's fields. It gives the save text, the
 * question-type choice layout and the back view debounced click listeners that all call the
 * activity's onViewClicked with the clicked view. The required lookups throw when an id is missing
 * from the layout, so binding fails at once rather than leaving a null field. unbind undoes this
 * exactly once, clearing the activity fields and detaching the three listeners.
 */
package com.cyrevel.evaluation.trees.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lornevik.play.R;
import com.cyrevel.evaluation.trees.widget.ChoiceLayout;

public class FeedBackActivity_ViewBinding implements Unbinder {
    private FeedBackActivity target;
    /**
     * These three views are also held here so unbind can still reach them to remove their
     * listeners; backView has no activity field at all.
     */
    private View tvMenu;
    private View mChoiceQuestionTypeView;
    private View backView;

    public FeedBackActivity_ViewBinding(FeedBackActivity target) {
        // Binding an activity searches from its window's decor view as the root.
        this(target, target.getWindow().getDecorView());
    }

    public FeedBackActivity_ViewBinding(final FeedBackActivity target, View source) {
        this.target = target;

        View view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvMenu' and method 'onViewClicked'");
        target.tvMenu = Utils.castView(view, R.id.tv_save, "field 'tvMenu'", TextView.class);
        tvMenu = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // All three listeners share this handler, and the view passed in is what tells the
                // callers apart.
                target.onViewClicked(clickedView);
            }
        });
        target.mActionBarTitle = Utils.findRequiredViewAsType(source, R.id.action_bar_title, "field 'mActionBarTitle'", TextView.class);
        // This id and the two after it come from the com.cyrevel.evaluation.trees R class, while
        // tv_save, action_bar_title and backView come from com.lornevik.play.R.
        view = Utils.findRequiredView(source, com.cyrevel.evaluation.trees.R.id.choice_question_type, "field 'mChoiceQuestionType' and method 'onViewClicked'");
        target.mChoiceQuestionType = Utils.castView(view, com.cyrevel.evaluation.trees.R.id.choice_question_type, "field 'mChoiceQuestionType'", ChoiceLayout.class);
        mChoiceQuestionTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.mETFeedBackContent = Utils.findRequiredViewAsType(source, com.cyrevel.evaluation.trees.R.id.et_feed_back_content, "field 'mETFeedBackContent'", EditText.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, com.cyrevel.evaluation.trees.R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        // Only the click is bound here; the back view is never stored on the activity.
        backView = Utils.findRequiredView(source, R.id.backView, "method 'onViewClicked'");
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        FeedBackActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the rest makes a second unbind hit the exception above.
        this.target = null;

        target.tvMenu = null;
        target.mActionBarTitle = null;
        target.mChoiceQuestionType = null;
        target.mETFeedBackContent = null;
        target.recyclerView = null;

        // Listeners are detached so these views no longer call into the activity after unbinding.
        tvMenu.setOnClickListener(null);
        tvMenu = null;
        mChoiceQuestionTypeView.setOnClickListener(null);
        mChoiceQuestionTypeView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
