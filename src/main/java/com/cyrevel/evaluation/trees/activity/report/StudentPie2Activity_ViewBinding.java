/*
 * Binds StudentPie2Activity's fields, its WebView included, to views found under a root view.
 * Clicks on the back icon and on the menu text both go to the single onViewClicked(View) method,
 * and the activity tells them apart by the view it is handed. unbind undoes all of this once; a
 * second call throws.
 */
package com.cyrevel.evaluation.trees.activity.report;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrevel.evaluation.trees.R;

/**
 * Binds StudentPie2Activity's views, and the back icon and the menu text to onViewClicked.
 */
public class StudentPie2Activity_ViewBinding implements Unbinder {
  private StudentPie2Activity target;

  /**
   * The two clickable views are kept so unbind can remove their listeners.
   */
  private View viewBack;

  private View viewMenu;

  /**
   * Uses the window's decor view as root, so the activity's content view must already be set.
   */
  public StudentPie2Activity_ViewBinding(StudentPie2Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StudentPie2Activity_ViewBinding(final StudentPie2Activity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, com.lornevik.play.R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, com.lornevik.play.R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view, so onViewClicked can switch on its id to tell back from menu.
        target.onViewClicked(p0);
      }
    });
    target.actionBarTitle = Utils.findRequiredViewAsType(source, com.lornevik.play.R.id.action_bar_title, "field 'actionBarTitle'", TextView.class);
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
    target.ivMenu = Utils.findRequiredViewAsType(source, R.id.iv_menu, "field 'ivMenu'", ImageView.class);
    // Looked up once, then cast, so the field and the click listener share one instance.
    view = Utils.findRequiredView(source, com.lornevik.play.R.id.tv_menu, "field 'tvMenu' and method 'onViewClicked'");
    target.tvMenu = Utils.castView(view, com.lornevik.play.R.id.tv_menu, "field 'tvMenu'", TextView.class);
    viewMenu = view;
    // The same debouncing as the back icon: a rapid second tap right after an accepted one is
    // ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    // Throws if the layout has no WebView with this id, so the activity can rely on the field
    // being non-null while bound.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    StudentPie2Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first makes a repeated call throw at the check above.
    this.target = null;

    target.ivBack = null;
    target.actionBarTitle = null;
    target.tvBack = null;
    target.ivMenu = null;
    target.tvMenu = null;
    target.viewLine = null;
    target.webView = null;

    // Listeners are removed so the views stop referencing the activity after unbind.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewMenu.setOnClickListener(null);
    viewMenu = null;
  }
}
