/*
 * Connects ShowPeopleActivity's view fields to the views in its layout and wires the back-arrow
 * and menu-text clicks to the activity's handlers. The constructor looks up each required view by
 * id and assigns it to the matching field. unbind later clears those fields and detaches the two
 * click listeners, and it may be called only once.
 */
package com.cyrevel.evaluation.trees.activity.classInfo;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrevel.evaluation.trees.R;

public class ShowPeopleActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; the check in unbind relies on this.
   */
  private ShowPeopleActivity target;

  /**
   * Holds the back-arrow view so unbind can remove its click listener.
   */
  private View view7f090215;

  /**
   * Holds the menu text view for the same reason.
   */
  private View view7f0904b7;

  public ShowPeopleActivity_ViewBinding(ShowPeopleActivity target) {
    // Searches the window's decor view, so the content view must already be set, as onCreate does
    // before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  public ShowPeopleActivity_ViewBinding(final ShowPeopleActivity target, View source) {
    this.target = target;

    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
    // The description names the field and both handlers and goes into the exception message if the
    // view is absent.
    View view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack', method 'onViewClicked', and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f090215 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // A back-arrow click calls onViewClicked(View) and then the no-argument onViewClicked, in
        // that order.
        target.onViewClicked(p0);
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_menu, "field 'tvMenu' and method 'onViewClicked'");
    target.tvMenu = Utils.castView(view, R.id.tv_menu, "field 'tvMenu'", TextView.class);
    view7f0904b7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivMenu = Utils.findRequiredViewAsType(source, R.id.iv_menu, "field 'ivMenu'", ImageView.class);
    // action_bar_title resolves through com.lornevik.play.R; the other ids come from this app's
    // R.
    target.actionBarTitle = Utils.findRequiredViewAsType(source, com.lornevik.play.R.id.action_bar_title, "field 'actionBarTitle'", TextView.class);
    target.rcvShowPeople = Utils.findRequiredViewAsType(source, R.id.rcv_show_people, "field 'rcvShowPeople'", RecyclerView.class);
    target.mRLNoData = Utils.findRequiredViewAsType(source, R.id.mRLNoData, "field 'mRLNoData'", RelativeLayout.class);
    target.mTVNoData = Utils.findRequiredViewAsType(source, R.id.mTVNoData, "field 'mTVNoData'", TextView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ShowPeopleActivity target = this.target;
    // A second unbind throws instead of clearing already-null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBack = null;
    target.ivBack = null;
    target.tvMenu = null;
    target.ivMenu = null;
    target.actionBarTitle = null;
    target.rcvShowPeople = null;
    target.mRLNoData = null;
    target.mTVNoData = null;
    target.swipeRefreshLayout = null;

    view7f090215.setOnClickListener(null);
    view7f090215 = null;
    view7f0904b7.setOnClickListener(null);
    view7f0904b7 = null;
  }
}
