/*
 * Connects StuTempShopListActivity's annotated view fields and its back-button handler to the
 * views in its layout, implementing Butter Knife's Unbinder. The constructor looks up each view by
 * id and fails if one is missing or has the wrong type. unbind clears those references and the
 * click listener, and it may run only once.
 */
package com.cyrevel.evaluation.trees.activity.exchange;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lornevik.play.R;

public class StuTempShopListActivity_ViewBinding implements Unbinder {
  private StuTempShopListActivity target;

  private View clickView;

  public StuTempShopListActivity_ViewBinding(StuTempShopListActivity target) {
    // The activity form searches the window's decor view, so it must be called after
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public StuTempShopListActivity_ViewBinding(final StuTempShopListActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, com.cyrevel.evaluation.trees.R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.action_bar_title = Utils.findRequiredViewAsType(source, R.id.action_bar_title, "field 'action_bar_title'", TextView.class);
    target.buyBtn = Utils.findRequiredViewAsType(source, com.cyrevel.evaluation.trees.R.id.buyBtn, "field 'buyBtn'", TextView.class);
    target.priceAllLab = Utils.findRequiredViewAsType(source, com.cyrevel.evaluation.trees.R.id.priceAllLab, "field 'priceAllLab'", TextView.class);
    view = Utils.findRequiredView(source, com.cyrevel.evaluation.trees.R.id.backLayout, "method 'onViewClicked'");
    clickView = view;
    // DebouncingOnClickListener drops rapid repeat taps, so onViewClicked, which calls finish,
    // runs once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    StuTempShopListActivity target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.action_bar_title = null;
    target.buyBtn = null;
    target.priceAllLab = null;

    clickView.setOnClickListener(null);
    clickView = null;
  }
}
