/*
 * Connects the check-in screen's views to its fields and sends taps on the back view to
 * onViewClicked; unbind undoes both. Each view is looked up under the given root by id and
 * expected type, so a missing or wrongly typed view fails as soon as binding runs. unbind may run
 * only once; a second call throws IllegalStateException.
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

import com.lornevik.play.R;

public class Stu_MessageClockActivity_ViewBinding implements Unbinder {
  private Stu_MessageClockActivity target;

  /**
   * Keeps the back view so unbind can remove its click listener.
   */
  private View view7f090215;

  public Stu_MessageClockActivity_ViewBinding(Stu_MessageClockActivity target) {
    // With no explicit root, views are searched under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public Stu_MessageClockActivity_ViewBinding(final Stu_MessageClockActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerViewAttach = Utils.findRequiredViewAsType(source, R.id.recyclerViewAttach, "field 'recyclerViewAttach'", RecyclerView.class);
    target.iv_image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'iv_image'", ImageView.class);
    target.iv_audio = Utils.findRequiredViewAsType(source, R.id.iv_audio, "field 'iv_audio'", ImageView.class);
    target.iv_video = Utils.findRequiredViewAsType(source, R.id.iv_video, "field 'iv_video'", ImageView.class);
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    target.action_bar_title = Utils.findRequiredViewAsType(source, R.id.action_bar_title, "field 'action_bar_title'", TextView.class);
    target.submitBtn = Utils.findRequiredViewAsType(source, R.id.submitBtn, "field 'submitBtn'", TextView.class);
    target.titleLab = Utils.findRequiredViewAsType(source, com.cyrevel.evaluation.trees.R.id.titleLab, "field 'titleLab'", TextView.class);
    target.timeLab = Utils.findRequiredViewAsType(source, com.cyrevel.evaluation.trees.R.id.timeLab, "field 'timeLab'", TextView.class);
    target.weekLab = Utils.findRequiredViewAsType(source, com.cyrevel.evaluation.trees.R.id.weekLab, "field 'weekLab'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f090215 = view;
    // DebouncingOnClickListener suppresses further taps until the current one has been handled, so
    // a fast double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    Stu_MessageClockActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call hit the check above.
    this.target = null;

    target.recyclerViewAttach = null;
    target.iv_image = null;
    target.iv_audio = null;
    target.iv_video = null;
    target.et_content = null;
    target.action_bar_title = null;
    target.submitBtn = null;
    target.titleLab = null;
    target.timeLab = null;
    target.weekLab = null;

    // Detaching the listener stops the back view from keeping a reference to the activity after
    // unbinding.
    view7f090215.setOnClickListener(null);
    view7f090215 = null;
  }
}
