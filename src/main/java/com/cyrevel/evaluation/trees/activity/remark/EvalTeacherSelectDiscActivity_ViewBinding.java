/*
 * Binds EvalTeacherSelectDiscActivity to its layout. It stores the title text and the list in
 * fields, and sends clicks on tv_menu and ivBack to the activity's onClick. The clicked views are
 * kept so that unbind can detach their listeners and clear the fields. A second unbind call
 * throws.
 */
package com.cyrevel.evaluation.trees.activity.remark;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lornevik.play.R;

public class EvalTeacherSelectDiscActivity_ViewBinding implements Unbinder {
  private EvalTeacherSelectDiscActivity target;

  /**
   * The clickable views are kept so that unbind can remove their listeners.
   */
  private View tvMenuView;

  private View ivBackView;

  public EvalTeacherSelectDiscActivity_ViewBinding(EvalTeacherSelectDiscActivity target) {
    // With no root given, the activity's decor view is searched, so the content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  public EvalTeacherSelectDiscActivity_ViewBinding(final EvalTeacherSelectDiscActivity target,
      View source) {
    this.target = target;

    target.actionBarTitle = Utils.findRequiredViewAsType(source, R.id.action_bar_title, "field 'actionBarTitle'", TextView.class);
    target.rcvBase = Utils.findRequiredViewAsType(source, R.id.rcvBase, "field 'rcvBase'", RecyclerView.class);
    View view;
    // tv_menu is both a field and a click target, so it is looked up once and then cast for the
    // field.
    view = Utils.findRequiredView(source, R.id.tv_menu, "field 'tvMenu' and method 'onClick'");
    target.tvMenu = Utils.castView(view, R.id.tv_menu, "field 'tvMenu'", TextView.class);
    tvMenuView = view;
    // The debouncing listener ignores clicks that come in rapid succession before passing one on
    // to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ivBack gets only a click handler; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EvalTeacherSelectDiscActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionBarTitle = null;
    target.rcvBase = null;
    target.tvMenu = null;

    // Removing the listeners ends their hold on the activity through the anonymous classes.
    tvMenuView.setOnClickListener(null);
    tvMenuView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
