/*
 * Binds AiFaceActivity's layout views to its fields and routes clicks on the back icon and the
 * take-photo button to onViewClicked. The constructor looks up each id under a root view, checks
 * its type and assigns the field. unbind clears every field and removes both click listeners, and
 * it may be called only once.
 */
package com.cyrevel.evaluation.trees.activity.aiface;

import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lornevik.widget.baseview.ScanView;
import com.cyrevel.evaluation.trees.R;

/**
 * One instance is tied to one activity, from the constructor until unbind.
 */
public class AiFaceActivity_ViewBinding implements Unbinder {
  private AiFaceActivity target;

  /**
   * The two clickable views are kept here only so unbind can remove their listeners.
   */
  private View view7f090215;
  private View view7f090436;

  public AiFaceActivity_ViewBinding(AiFaceActivity target) {
    // With no root given, views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public AiFaceActivity_ViewBinding(final AiFaceActivity target, View source) {
    this.target = target;

    View view;
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
    // This lookup serves both the ivBack field and the click handler, which is why the view is
    // fetched once and then cast.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f090215 = view;
    // The debouncing listener drops rapid repeat taps before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMenu = Utils.findRequiredViewAsType(source, R.id.tv_menu, "field 'tvMenu'", TextView.class);
    target.ivMenu = Utils.findRequiredViewAsType(source, R.id.iv_menu, "field 'ivMenu'", ImageView.class);
    // The title id comes from the other module's R class, matching the @BindView on
    // actionBarTitle.
    target.actionBarTitle = Utils.findRequiredViewAsType(source, com.lornevik.play.R.id.action_bar_title, "field 'actionBarTitle'", TextView.class);
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.surfaceView = Utils.findRequiredViewAsType(source, R.id.surfaceView, "field 'surfaceView'", SurfaceView.class);
    target.showFace = Utils.findRequiredViewAsType(source, R.id.show_face, "field 'showFace'", ImageView.class);
    target.scanView = Utils.findRequiredViewAsType(source, R.id.scan_view, "field 'scanView'", ScanView.class);
    target.linText = Utils.findRequiredViewAsType(source, R.id.lin_text, "field 'linText'", TextView.class);
    // The take-photo button is wired the same way as the back icon, so both clicks reach
    // onViewClicked and are told apart by view id.
    view = Utils.findRequiredView(source, R.id.take_photo, "field 'takePhoto' and method 'onViewClicked'");
    target.takePhoto = Utils.castView(view, R.id.take_photo, "field 'takePhoto'", TextView.class);
    view7f090436 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AiFaceActivity target = this.target;
    // A second unbind call finds target already null and throws, instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBack = null;
    target.ivBack = null;
    target.tvMenu = null;
    target.ivMenu = null;
    target.actionBarTitle = null;
    target.viewLine = null;
    target.surfaceView = null;
    target.showFace = null;
    target.scanView = null;
    target.linText = null;
    target.takePhoto = null;

    // Removing the listeners stops the views from holding a reference back to the activity after
    // unbinding.
    view7f090215.setOnClickListener(null);
    view7f090215 = null;
    view7f090436.setOnClickListener(null);
    view7f090436 = null;
  }
}
