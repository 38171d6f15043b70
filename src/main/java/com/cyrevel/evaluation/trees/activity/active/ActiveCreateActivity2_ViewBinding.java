/*
 * Binds ActiveCreateActivity2's view fields to the views with matching IDs under a root view and
 * routes back-button clicks to onViewClicked. unbind reverses this by clearing the fields and the
 * click listener. It must be called only once.
 */
package com.cyrevel.evaluation.trees.activity.active;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lornevik.play.R;

public class ActiveCreateActivity2_ViewBinding implements Unbinder {
  private ActiveCreateActivity2 target;

  /**
   * Kept so that unbind can remove the click listener from the back button.
   */
  private View viewSubmit;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set.
   */
  public ActiveCreateActivity2_ViewBinding(ActiveCreateActivity2 target) {
    this(target, target.getWindow().getDecorView());
  }

  public ActiveCreateActivity2_ViewBinding(final ActiveCreateActivity2 target, View source) {
    this.target = target;

    // A missing view or a view of the wrong type makes the lookup fail here, with the quoted field
    // name in the error.
    target.et_title = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'et_title'", EditText.class);
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    target.recyclerViewAttach = Utils.findRequiredViewAsType(source, R.id.recyclerView_attach, "field 'recyclerViewAttach'", RecyclerView.class);
    target.iv_audio = Utils.findRequiredViewAsType(source, R.id.iv_audio, "field 'iv_audio'", ImageView.class);
    target.iv_image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'iv_image'", ImageView.class);
    target.iv_video = Utils.findRequiredViewAsType(source, R.id.iv_video, "field 'iv_video'", ImageView.class);
    target.tv_menu = Utils.findRequiredViewAsType(source, R.id.tv_menu, "field 'tv_menu'", TextView.class);
    target.actionBarTitle = Utils.findRequiredViewAsType(source, R.id.action_bar_title, "field 'actionBarTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);

    viewSubmit = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    // The debouncing listener ignores rapid repeated taps, so one tap finishes the screen once.
    viewSubmit.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ActiveCreateActivity2 target = this.target;
    // Clearing target first makes a second unbind call throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_title = null;
    target.et_content = null;
    target.recyclerViewAttach = null;
    target.iv_audio = null;
    target.iv_image = null;
    target.iv_video = null;
    target.tv_menu = null;
    target.actionBarTitle = null;
    target.recyclerView = null;

    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
