/*
 * Connects MessageCreateSurveyActivity's fields to views in its layout through ButterKnife. The
 * constructor looks up each required view by id, casts it to the field's type and assigns it, then
 * routes back-button clicks through a debouncing listener to onViewClicked. unbind reverses this:
 * it nulls every field and detaches the click listener, and it may run only once per binding.
 */
package com.cyrevel.evaluation.trees.activity.message;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrevel.evaluation.trees.R;

public class MessageCreateSurveyActivity_ViewBinding implements Unbinder {
  private MessageCreateSurveyActivity target;

  private View viewClicked;

  /**
   * Uses the window's decor view as the search root, so the activity must already have called
   * setContentView, as onCreate does before ButterKnife.bind.
   */
  public MessageCreateSurveyActivity_ViewBinding(MessageCreateSurveyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MessageCreateSurveyActivity_ViewBinding(final MessageCreateSurveyActivity target,
      View source) {
    this.target = target;

    target.classRecyclerView = Utils.findRequiredViewAsType(source, R.id.classRecyclerView, "field 'classRecyclerView'", RecyclerView.class);
    target.subjectRecyclerView = Utils.findRequiredViewAsType(source, R.id.subjectRecyclerView, "field 'subjectRecyclerView'", RecyclerView.class);
    target.addUserBtn = Utils.findRequiredViewAsType(source, R.id.addUserBtn, "field 'addUserBtn'", ImageView.class);
    target.addSubjectBtn = Utils.findRequiredViewAsType(source, R.id.addSubjectBtn, "field 'addSubjectBtn'", TextView.class);
    target.starTimeLab = Utils.findRequiredViewAsType(source, R.id.starTimeLab, "field 'starTimeLab'", TextView.class);
    target.endTimeLab = Utils.findRequiredViewAsType(source, R.id.endTimeLab, "field 'endTimeLab'", TextView.class);
    target.et_title = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'et_title'", EditText.class);
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    // This id comes from the com.lornevik.play R class, not the app's own.
    target.action_bar_title = Utils.findRequiredViewAsType(source, com.lornevik.play.R.id.action_bar_title, "field 'action_bar_title'", TextView.class);
    target.submitBtn = Utils.findRequiredViewAsType(source, R.id.submitBtn, "field 'submitBtn'", TextView.class);
    target.anonymousSwitch = Utils.findRequiredViewAsType(source, R.id.anonymousSwitch, "field 'anonymousSwitch'", Switch.class);
    target.visibleSwitch = Utils.findRequiredViewAsType(source, R.id.visibleSwitch, "field 'visibleSwitch'", Switch.class);
    // Kept in a field so unbind can remove this listener later.
    viewClicked = Utils.findRequiredView(source, R.id.backBtn, "method 'onViewClicked'");
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap on back calls
    // onViewClicked only once.
    viewClicked.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MessageCreateSurveyActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.classRecyclerView = null;
    target.subjectRecyclerView = null;
    target.addUserBtn = null;
    target.addSubjectBtn = null;
    target.starTimeLab = null;
    target.endTimeLab = null;
    target.et_title = null;
    target.et_content = null;
    target.action_bar_title = null;
    target.submitBtn = null;
    target.anonymousSwitch = null;
    target.visibleSwitch = null;

    // Removing the listener drops the anonymous listener's reference to the activity held by the
    // back button.
    viewClicked.setOnClickListener(null);
    viewClicked = null;
  }
}
