/*
 * Binds the views of Stu_MessageHWContentActivity (sections, labels, lists, the refresh layout,
 * tag buttons and navigation bar) to its fields, and wires the back button to onViewClicked.
 * Binding starts from the window's decor view unless another root is given. Each view is required,
 * so a missing ID or a view of the wrong type fails at bind time. unbind nulls every field it set,
 * detaches the back-button listener, and throws if it is called a second time.
 */
package com.cyrevel.evaluation.trees.activity.message;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.cyrevel.evaluation.trees.R;

public class Stu_MessageHWContentActivity_ViewBinding implements Unbinder {
  private Stu_MessageHWContentActivity target;

  /**
   * Held so unbind can remove the back-button listener.
   */
  private View view2131296789;

  public Stu_MessageHWContentActivity_ViewBinding(Stu_MessageHWContentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public Stu_MessageHWContentActivity_ViewBinding(final Stu_MessageHWContentActivity target,
      View source) {
    this.target = target;

    View view;
    target.topView = Utils.findRequiredViewAsType(source, R.id.topView, "field 'topView'", LinearLayout.class);
    target.contentView = Utils.findRequiredViewAsType(source, R.id.contentView, "field 'contentView'", LinearLayout.class);
    target.bottomView = Utils.findRequiredViewAsType(source, R.id.bottomView, "field 'bottomView'", RelativeLayout.class);
    target.titleLab = Utils.findRequiredViewAsType(source, R.id.titleLab, "field 'titleLab'", TextView.class);
    target.timeLab = Utils.findRequiredViewAsType(source, R.id.timeLab, "field 'timeLab'", TextView.class);
    target.descLab = Utils.findRequiredViewAsType(source, R.id.descLab, "field 'descLab'", TextView.class);
    target.weekLab = Utils.findRequiredViewAsType(source, R.id.weekLab, "field 'weekLab'", TextView.class);
    target.recyclerViewAttach = Utils.findRequiredViewAsType(source, R.id.recyclerViewAttach, "field 'recyclerViewAttach'", RecyclerView.class);
    // The field name differs from the layout ID: rcvSmart is bound to the smart_refresh view.
    target.rcvSmart = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'rcvSmart'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tagBtn1 = Utils.findRequiredViewAsType(source, R.id.tagBtn1, "field 'tagBtn1'", TextView.class);
    target.tagBtn2 = Utils.findRequiredViewAsType(source, R.id.tagBtn2, "field 'tagBtn2'", TextView.class);
    // spLab1, spLab2 and view_line are bound as plain View, so no cast to a narrower type is done.
    target.spLab1 = Utils.findRequiredView(source, R.id.spLab1, "field 'spLab1'");
    target.spLab2 = Utils.findRequiredView(source, R.id.spLab2, "field 'spLab2'");
    target.submitBtn = Utils.findRequiredViewAsType(source, R.id.submitBtn, "field 'submitBtn'", TextView.class);
    // iv_back is both a field and a click target, so it is looked up once as a View and then cast
    // to ImageView for the field.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onViewClicked'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    view2131296789 = view;
    // Rapid repeat taps are filtered before onViewClicked is called.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.action_bar_title = Utils.findRequiredViewAsType(source, R.id.action_bar_title, "field 'action_bar_title'", TextView.class);
    target.navViewBg = Utils.findRequiredViewAsType(source, R.id.navViewBg, "field 'navViewBg'", RelativeLayout.class);
    target.view_line = Utils.findRequiredView(source, R.id.view_line, "field 'view_line'");
    target.infoBtn = Utils.findRequiredViewAsType(source, R.id.infoBtn, "field 'infoBtn'", TextView.class);
  }

  @Override
  public void unbind() {
    Stu_MessageHWContentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields means a second unbind throws instead of running again.
    this.target = null;

    target.topView = null;
    target.contentView = null;
    target.bottomView = null;
    target.titleLab = null;
    target.timeLab = null;
    target.descLab = null;
    target.weekLab = null;
    target.recyclerViewAttach = null;
    target.rcvSmart = null;
    target.recyclerView = null;
    target.tagBtn1 = null;
    target.tagBtn2 = null;
    target.spLab1 = null;
    target.spLab2 = null;
    target.submitBtn = null;
    target.iv_back = null;
    target.action_bar_title = null;
    target.navViewBg = null;
    target.view_line = null;
    target.infoBtn = null;

    // Detaching the listener keeps later taps from calling into an activity whose fields are now
    // null.
    view2131296789.setOnClickListener(null);
    view2131296789 = null;
  }
}
