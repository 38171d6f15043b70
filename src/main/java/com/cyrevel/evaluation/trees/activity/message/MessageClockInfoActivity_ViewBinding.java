/*
 * Finds each view that MessageClockInfoActivity's fields need inside a root view, casts it to the
 * field's type and assigns it, then puts a debounced click listener on iv_back that calls the
 * activity's onViewClicked. Utils.findRequiredViewAsType throws if an id is absent or of another
 * type, so the layout must contain every one of these views. The one-argument constructor searches
 * the window's decor view, so it works only after the activity has set its content view. unbind
 * reverses all of this and can run once per binding.
 */
package com.cyrevel.evaluation.trees.activity.message;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrevel.evaluation.trees.R;

public class MessageClockInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value is how unbind tells that the
   * bindings were already released.
   */
  private MessageClockInfoActivity target;

  /**
   * Kept only so unbind can detach the click listener from the back button; it is never cast
   * because nothing but the listener uses it.
   */
  private View view7f090215;

  /**
   * Delegates with the decor view as root, which holds the activity's whole content hierarchy.
   */
  public MessageClockInfoActivity_ViewBinding(MessageClockInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MessageClockInfoActivity_ViewBinding(final MessageClockInfoActivity target, View source) {
    this.target = target;

    target.recyclerViewAttach = Utils.findRequiredViewAsType(source, R.id.recyclerViewAttach, "field 'recyclerViewAttach'", RecyclerView.class);
    target.titleLab = Utils.findRequiredViewAsType(source, R.id.titleLab, "field 'titleLab'", TextView.class);
    target.timeLab = Utils.findRequiredViewAsType(source, R.id.timeLab, "field 'timeLab'", TextView.class);
    target.descLab = Utils.findRequiredViewAsType(source, R.id.descLab, "field 'descLab'", TextView.class);
    target.weekLab = Utils.findRequiredViewAsType(source, R.id.weekLab, "field 'weekLab'", TextView.class);
    target.starTimeLab = Utils.findRequiredViewAsType(source, R.id.starTimeLab, "field 'starTimeLab'", TextView.class);
    target.endTimeLab = Utils.findRequiredViewAsType(source, R.id.endTimeLab, "field 'endTimeLab'", TextView.class);
    // This id comes from the com.lornevik.play resource package, not the app's own R.
    target.action_bar_title = Utils.findRequiredViewAsType(source, com.lornevik.play.R.id.action_bar_title, "field 'action_bar_title'", TextView.class);
    target.visibleTitleLab = Utils.findRequiredViewAsType(source, R.id.visibleTitleLab, "field 'visibleTitleLab'", TextView.class);
    target.covidView = Utils.findRequiredViewAsType(source, R.id.covidView, "field 'covidView'", RelativeLayout.class);
    target.covidLab = Utils.findRequiredViewAsType(source, R.id.covidLab, "field 'covidLab'", TextView.class);
    target.visibleLab = Utils.findRequiredViewAsType(source, R.id.visibleLab, "field 'visibleLab'", TextView.class);
    target.replacemenLab = Utils.findRequiredViewAsType(source, R.id.replacemenLab, "field 'replacemenLab'", TextView.class);
    target.replacemenSwitch = Utils.findRequiredViewAsType(source, R.id.replacemenSwitch, "field 'replacemenSwitch'", Switch.class);
    target.visibleSwitch = Utils.findRequiredViewAsType(source, R.id.visibleSwitch, "field 'visibleSwitch'", Switch.class);
    target.messageEndView = Utils.findRequiredViewAsType(source, R.id.messageEndView, "field 'messageEndView'", RelativeLayout.class);
    target.subjectView = Utils.findRequiredViewAsType(source, R.id.subjectView, "field 'subjectView'", RelativeLayout.class);
    target.replacemenView = Utils.findRequiredViewAsType(source, R.id.replacemenView, "field 'replacemenView'", RelativeLayout.class);
    target.anonymousView = Utils.findRequiredViewAsType(source, R.id.anonymousView, "field 'anonymousView'", RelativeLayout.class);
    target.anonymousLab = Utils.findRequiredViewAsType(source, R.id.anonymousLab, "field 'anonymousLab'", TextView.class);
    target.tv_menu = Utils.findRequiredViewAsType(source, R.id.tv_menu, "field 'tv_menu'", TextView.class);
    view7f090215 = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    // DebouncingOnClickListener drops clicks that arrive before the main thread has finished with
    // the previous one, so a fast double tap on back calls onViewClicked once.
    view7f090215.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MessageClockInfoActivity target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Releasing the reference lets the activity be collected even if this binding object lives on.
    this.target = null;

    target.recyclerViewAttach = null;
    target.titleLab = null;
    target.timeLab = null;
    target.descLab = null;
    target.weekLab = null;
    target.starTimeLab = null;
    target.endTimeLab = null;
    target.action_bar_title = null;
    target.visibleTitleLab = null;
    target.covidView = null;
    target.covidLab = null;
    target.visibleLab = null;
    target.replacemenLab = null;
    target.replacemenSwitch = null;
    target.visibleSwitch = null;
    target.messageEndView = null;
    target.subjectView = null;
    target.replacemenView = null;
    target.anonymousView = null;
    target.anonymousLab = null;
    target.tv_menu = null;

    // The anonymous listener holds the activity, so it is removed from the view as well.
    view7f090215.setOnClickListener(null);
    view7f090215 = null;
  }
}
