/*
 * Attaches MuseumMyArcActivity's refresh layout, list and title to its fields and the back button
 * to onViewClicked, and detaches them again on unbind.
 */
package com.cyrevel.evaluation.trees.activity.museum;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.cyrevel.evaluation.trees.R;

public class MuseumMyArcActivity_ViewBinding implements Unbinder {
  private MuseumMyArcActivity target;

  private View viewOnClick;

  /**
   * Uses the window's decor view as the root, so the content view must already be set for the
   * lookups to succeed.
   */
  public MuseumMyArcActivity_ViewBinding(MuseumMyArcActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MuseumMyArcActivity_ViewBinding(final MuseumMyArcActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has another type, and the message names
    // the field.
    target.rcvSmart = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'rcvSmart'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.barTitle = Utils.findRequiredViewAsType(source, com.lornevik.play.R.id.action_bar_title, "field 'barTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewOnClick = view;
    // The debouncing listener filters rapid repeat clicks before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MuseumMyArcActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvSmart = null;
    target.recyclerView = null;
    target.barTitle = null;

    viewOnClick.setOnClickListener(null);
    viewOnClick = null;
  }
}
