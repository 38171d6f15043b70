/*
 * Links Stu_MessageHWActivity's annotated view fields and its back-button handler to the views of
 * a layout, and undoes that link on unbind. The one-argument constructor uses the activity
 * window's decor view as the root. Every lookup is required, so a missing or wrongly typed view
 * fails during binding. unbind may run only once; a second call throws IllegalStateException.
 */
package com.cyrevel.evaluation.trees.activity.message;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrevel.evaluation.trees.R;

public class Stu_MessageHWActivity_ViewBinding implements Unbinder {
  private Stu_MessageHWActivity target;

  /**
   * Keeps the iv_back view so unbind can detach its click listener.
   */
  private View view2131296789;

  public Stu_MessageHWActivity_ViewBinding(Stu_MessageHWActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public Stu_MessageHWActivity_ViewBinding(final Stu_MessageHWActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerViewAttach = Utils.findRequiredViewAsType(source, R.id.recyclerViewAttach, "field 'recyclerViewAttach'", RecyclerView.class);
    target.recyclerViewWork = Utils.findRequiredViewAsType(source, R.id.recyclerViewWork, "field 'recyclerViewWork'", RecyclerView.class);
    target.iv_image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'iv_image'", ImageView.class);
    target.iv_audio = Utils.findRequiredViewAsType(source, R.id.iv_audio, "field 'iv_audio'", ImageView.class);
    target.iv_video = Utils.findRequiredViewAsType(source, R.id.iv_video, "field 'iv_video'", ImageView.class);
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    target.action_bar_title = Utils.findRequiredViewAsType(source, R.id.action_bar_title, "field 'action_bar_title'", TextView.class);
    target.submitBtn = Utils.findRequiredViewAsType(source, R.id.submitBtn, "field 'submitBtn'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view2131296789 = view;
    // The debouncing listener filters rapid repeat taps before calling onViewClicked, which closes
    // the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    Stu_MessageHWActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so any later call fails the already-cleared check above.
    this.target = null;

    target.recyclerViewAttach = null;
    target.recyclerViewWork = null;
    target.iv_image = null;
    target.iv_audio = null;
    target.iv_video = null;
    target.et_content = null;
    target.action_bar_title = null;
    target.submitBtn = null;

    // Removing the listener stops later taps from reaching the released activity.
    view2131296789.setOnClickListener(null);
    view2131296789 = null;
  }
}
