/*
 * Fills a fragment's recyclerView and submitBtn fields from its layout and clears them again on
 * unbind. The constructor looks up each id as a required view of the expected type; unbind sets
 * both fields and the stored target to null.
 */
package com.cyrevel.evaluation.trees.activity.eva.expansionClass;

import android.view.View;
import android.widget.Button;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrevel.evaluation.trees.R;

public class ExpansionStudentClassParentEvalFragment_ViewBinding implements Unbinder {
  private ExpansionStudentClassParentEvalFragment target;

  @UiThread
  public ExpansionStudentClassParentEvalFragment_ViewBinding(ExpansionStudentClassParentEvalFragment target,
      View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.submitBtn = Utils.findRequiredViewAsType(source, R.id.submit_btn, "field 'submitBtn'", Button.class);
  }

  @Override
  public void unbind() {
    ExpansionStudentClassParentEvalFragment target = this.target;
    // A second unbind throws, because the first one already set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.submitBtn = null;
  }
}
