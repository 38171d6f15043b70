/*
 * Butter Knife binding for the survey result activity. It assigns the list and title views and
 * routes back-button clicks to onViewClicked through a debouncing listener. unbind reverses this,
 * and a second call throws.
 */
package com.cyrevel.evaluation.trees.activity.message;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lornevik.play.R;

public class MessageSurveyResultActivity_ViewBinding implements Unbinder {
  private MessageSurveyResultActivity target;

  private View backClickView;

  @UiThread
  public MessageSurveyResultActivity_ViewBinding(MessageSurveyResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageSurveyResultActivity_ViewBinding(final MessageSurveyResultActivity target,
      View source) {
    this.target = target;

    target.rcvBase = Utils.findRequiredViewAsType(source, com.cyrevel.evaluation.trees.R.id.rcvBase, "field 'rcvBase'", RecyclerView.class);
    // The title id comes from the imported library R, while the other ids use the app's own R.
    target.action_bar_title = Utils.findRequiredViewAsType(source, R.id.action_bar_title, "field 'action_bar_title'", TextView.class);
    View view;
    // The activity has no field for iv_back, so only the click handler is bound here, and the
    // error text names just the method.
    view = Utils.findRequiredView(source, com.cyrevel.evaluation.trees.R.id.iv_back, "method 'onViewClicked'");
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MessageSurveyResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvBase = null;
    target.action_bar_title = null;

    // Detaches the listener so that the view no longer holds a reference to the cleared target.
    backClickView.setOnClickListener(null);
    backClickView = null;
  }
}
