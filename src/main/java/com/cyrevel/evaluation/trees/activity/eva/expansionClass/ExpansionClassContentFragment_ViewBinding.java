/*
 * Connects the fragment's @BindView fields to views in an inflated layout and later disconnects
 * them. The constructor looks each field up in source by id, and findRequiredViewAsType fails at
 * once if a view is missing or has another type. unbind nulls the same fields and can run only
 * once for each binding.
 */
package com.cyrevel.evaluation.trees.activity.eva.expansionClass;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrevel.evaluation.trees.R;

public class ExpansionClassContentFragment_ViewBinding implements Unbinder {
  private ExpansionClassContentFragment target;

  public ExpansionClassContentFragment_ViewBinding(ExpansionClassContentFragment target,
      View source) {
    this.target = target;

    target.nextView = Utils.findRequiredViewAsType(source, R.id.nextView, "field 'nextView'", RelativeLayout.class);
    target.nextLab = Utils.findRequiredViewAsType(source, R.id.nextLab, "field 'nextLab'", TextView.class);
    target.nextImage = Utils.findRequiredViewAsType(source, R.id.nextImage, "field 'nextImage'", ImageView.class);
    target.classTimeLab = Utils.findRequiredViewAsType(source, R.id.classTimeLab, "field 'classTimeLab'", TextView.class);
    target.addressLab = Utils.findRequiredViewAsType(source, R.id.addressLab, "field 'addressLab'", TextView.class);
    target.courseNameLab = Utils.findRequiredViewAsType(source, R.id.courseNameLab, "field 'courseNameLab'", TextView.class);
    target.timeLab = Utils.findRequiredViewAsType(source, R.id.timeLab, "field 'timeLab'", TextView.class);
    target.contentLab = Utils.findRequiredViewAsType(source, R.id.contentLab, "field 'contentLab'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ExpansionClassContentFragment target = this.target;
    // The target is cleared before the fields, so a second unbind call reaches this check and
    // throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the view hierarchy; any code that
    // touches them afterwards gets null.
    target.nextView = null;
    target.nextLab = null;
    target.nextImage = null;
    target.classTimeLab = null;
    target.addressLab = null;
    target.courseNameLab = null;
    target.timeLab = null;
    target.contentLab = null;
    target.recyclerView = null;
  }
}
