/*
 * Binds the message content screen's views onto its fields and sends taps on the back button to
 * onViewClicked; unbind clears every field and detaches that listener. Each lookup checks both
 * that the id exists under the root and, for typed fields, that the view has the expected class,
 * so a layout change that drops or retypes one of these views fails as soon as binding runs. Most
 * ids come from the app's R class, while action_bar_title is resolved through com.lornevik.play.R.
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

public class Stu_MessageContentActivity_ViewBinding implements Unbinder {
  private Stu_MessageContentActivity target;

  /**
   * Holds the back view so unbind can still remove its click listener after iv_back has been
   * cleared.
   */
  private View view7f090215;

  public Stu_MessageContentActivity_ViewBinding(Stu_MessageContentActivity target) {
    // Without an explicit root, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public Stu_MessageContentActivity_ViewBinding(final Stu_MessageContentActivity target, View source) {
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
    // The field is named rcvSmart but is bound to the smart_refresh id.
    target.rcvSmart = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'rcvSmart'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tagBtn1 = Utils.findRequiredViewAsType(source, R.id.tagBtn1, "field 'tagBtn1'", TextView.class);
    target.tagBtn2 = Utils.findRequiredViewAsType(source, R.id.tagBtn2, "field 'tagBtn2'", TextView.class);
    // spLab1, spLab2 and view_line are bound as plain View with no type check, so any view class
    // is accepted there.
    target.spLab1 = Utils.findRequiredView(source, R.id.spLab1, "field 'spLab1'");
    target.spLab2 = Utils.findRequiredView(source, R.id.spLab2, "field 'spLab2'");
    target.submitBtn = Utils.findRequiredViewAsType(source, R.id.submitBtn, "field 'submitBtn'", TextView.class);
    // The back view is fetched once and used twice: it is cast to ImageView for iv_back and given
    // the click handler.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onViewClicked'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    view7f090215 = view;
    // Rapid repeat taps are suppressed by DebouncingOnClickListener, so a fast double tap calls
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.calendarBtn = Utils.findRequiredViewAsType(source, R.id.calendarBtn, "field 'calendarBtn'", TextView.class);
    target.calendarImage = Utils.findRequiredViewAsType(source, R.id.calendarImage, "field 'calendarImage'", ImageView.class);
    target.action_bar_title = Utils.findRequiredViewAsType(source, com.lornevik.play.R.id.action_bar_title, "field 'action_bar_title'", TextView.class);
    target.navViewBg = Utils.findRequiredViewAsType(source, R.id.navViewBg, "field 'navViewBg'", RelativeLayout.class);
    target.view_line = Utils.findRequiredView(source, R.id.view_line, "field 'view_line'");
    target.infoBtn = Utils.findRequiredViewAsType(source, R.id.infoBtn, "field 'infoBtn'", TextView.class);
  }

  @Override
  public void unbind() {
    Stu_MessageContentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind call throw at the check above.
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
    target.calendarBtn = null;
    target.calendarImage = null;
    target.action_bar_title = null;
    target.navViewBg = null;
    target.view_line = null;
    target.infoBtn = null;

    // The listener is removed through the saved view, because target.iv_back has already been set
    // to null.
    view7f090215.setOnClickListener(null);
    view7f090215 = null;
  }
}
