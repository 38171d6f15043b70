/*
 * Connects MessageCreateClockActivity to its layout. The constructor looks up each required view
 * by id, casts it and stores it in the matching activity field. It also wires the back button to
 * onViewClicked through a listener that ignores rapid repeat taps. unbind() reverses this by
 * clearing the fields and the back listener, and it may run only once per instance.
 */
package com.cyrevel.evaluation.trees.activity.message;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrevel.evaluation.trees.R;

public class MessageCreateClockActivity_ViewBinding implements Unbinder {
  private MessageCreateClockActivity target;

  /**
   * Holds the back button view so unbind() can remove its listener.
   */
  private View view7f090215;

  public MessageCreateClockActivity_ViewBinding(MessageCreateClockActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public MessageCreateClockActivity_ViewBinding(final MessageCreateClockActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an error naming the field when the id is missing or the view has another
    // type, so a layout mismatch fails here instead of leaving a null field.
    target.recyclerViewAttach = Utils.findRequiredViewAsType(source, R.id.recyclerViewAttach, "field 'recyclerViewAttach'", RecyclerView.class);
    target.classRecyclerView = Utils.findRequiredViewAsType(source, R.id.classRecyclerView, "field 'classRecyclerView'", RecyclerView.class);
    target.addUserBtn = Utils.findRequiredViewAsType(source, R.id.addUserBtn, "field 'addUserBtn'", ImageView.class);
    target.iv_image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'iv_image'", ImageView.class);
    target.iv_audio = Utils.findRequiredViewAsType(source, R.id.iv_audio, "field 'iv_audio'", ImageView.class);
    target.iv_video = Utils.findRequiredViewAsType(source, R.id.iv_video, "field 'iv_video'", ImageView.class);
    target.iv_file = Utils.findRequiredViewAsType(source, R.id.iv_file, "field 'iv_file'", ImageView.class);
    target.starTimeLab = Utils.findRequiredViewAsType(source, R.id.starTimeLab, "field 'starTimeLab'", TextView.class);
    target.endTimeLab = Utils.findRequiredViewAsType(source, R.id.endTimeLab, "field 'endTimeLab'", TextView.class);
    target.et_title = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'et_title'", EditText.class);
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    target.action_bar_title = Utils.findRequiredViewAsType(source, com.lornevik.play.R.id.action_bar_title, "field 'action_bar_title'", TextView.class);
    target.submitBtn = Utils.findRequiredViewAsType(source, R.id.submitBtn, "field 'submitBtn'", TextView.class);
    target.covidView = Utils.findRequiredViewAsType(source, R.id.covidView, "field 'covidView'", RelativeLayout.class);
    target.weekView = Utils.findRequiredViewAsType(source, R.id.weekView, "field 'weekView'", RelativeLayout.class);
    target.weekLab = Utils.findRequiredViewAsType(source, R.id.weekLab, "field 'weekLab'", TextView.class);
    target.covidSwitch = Utils.findRequiredViewAsType(source, R.id.covidSwitch, "field 'covidSwitch'", Switch.class);
    target.replacemenSwitch = Utils.findRequiredViewAsType(source, R.id.replacemenSwitch, "field 'replacemenSwitch'", Switch.class);
    target.visibleSwitch = Utils.findRequiredViewAsType(source, R.id.visibleSwitch, "field 'visibleSwitch'", Switch.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f090215 = view;
    // A debouncing listener, so a quick double tap on back calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MessageCreateClockActivity target = this.target;
    // target is cleared on the first call, so a second unbind() throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewAttach = null;
    target.classRecyclerView = null;
    target.addUserBtn = null;
    target.iv_image = null;
    target.iv_audio = null;
    target.iv_video = null;
    target.iv_file = null;
    target.starTimeLab = null;
    target.endTimeLab = null;
    target.et_title = null;
    target.et_content = null;
    target.action_bar_title = null;
    target.submitBtn = null;
    target.covidView = null;
    target.weekView = null;
    target.weekLab = null;
    target.covidSwitch = null;
    target.replacemenSwitch = null;
    target.visibleSwitch = null;

    // Removing the listener stops the back view from keeping a reference to the activity through
    // the anonymous listener.
    view7f090215.setOnClickListener(null);
    view7f090215 = null;
  }
}
