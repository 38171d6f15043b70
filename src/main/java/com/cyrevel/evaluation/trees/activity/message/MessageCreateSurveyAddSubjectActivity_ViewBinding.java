/*
 * Connects MessageCreateSurveyAddSubjectActivity to its layout. Each annotated field is looked up
 * in the activity's view tree and assigned, and the back button is wired to onViewClicked. unbind
 * reverses this: it clears every field and removes the click listener. A second unbind call
 * throws.
 */
package com.cyrevel.evaluation.trees.activity.message;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrevel.evaluation.trees.R;

public class MessageCreateSurveyAddSubjectActivity_ViewBinding implements Unbinder {
  private MessageCreateSurveyAddSubjectActivity target;

  private View view7f090215;

  public MessageCreateSurveyAddSubjectActivity_ViewBinding(
      MessageCreateSurveyAddSubjectActivity target) {
    // Uses the window's decor view as the root, so the lookups search the whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  public MessageCreateSurveyAddSubjectActivity_ViewBinding(
      final MessageCreateSurveyAddSubjectActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails if the view is missing or has a different type. The string names the field
    // in that failure message.
    target.optionRecyclerView = Utils.findRequiredViewAsType(source, R.id.optionRecyclerView, "field 'optionRecyclerView'", RecyclerView.class);
    target.addSubjectBtn = Utils.findRequiredViewAsType(source, R.id.addSubjectBtn, "field 'addSubjectBtn'", RelativeLayout.class);
    target.submitBtn = Utils.findRequiredViewAsType(source, R.id.submitBtn, "field 'submitBtn'", TextView.class);
    target.requiredSwitch = Utils.findRequiredViewAsType(source, R.id.requiredSwitch, "field 'requiredSwitch'", Switch.class);
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    // The title is looked up with the other package's R id, matching the id on the field's
    // annotation.
    target.action_bar_title = Utils.findRequiredViewAsType(source, com.lornevik.play.R.id.action_bar_title, "field 'action_bar_title'", TextView.class);
    target.maxNumLab = Utils.findRequiredViewAsType(source, R.id.maxNumLab, "field 'maxNumLab'", TextView.class);
    target.maxNumView = Utils.findRequiredViewAsType(source, R.id.maxNumView, "field 'maxNumView'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.actionBarBackBtn, "method 'onViewClicked'");
    // The back button view is kept so that unbind can remove its listener later.
    view7f090215 = view;
    // The debouncing listener ignores rapid repeat clicks, so one quick double tap calls
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MessageCreateSurveyAddSubjectActivity target = this.target;
    // target is cleared on the first call, so this check makes a repeated unbind fail instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.optionRecyclerView = null;
    target.addSubjectBtn = null;
    target.submitBtn = null;
    target.requiredSwitch = null;
    target.et_content = null;
    target.action_bar_title = null;
    target.maxNumLab = null;
    target.maxNumView = null;

    // Removing the listener ends the back button's reference to the activity through the anonymous
    // class.
    view7f090215.setOnClickListener(null);
    view7f090215 = null;
  }
}
