/*
 * Connects a ChatInfoActivity instance to the views in its window and later detaches them. The
 * constructor looks up each required view by id under the source view, casts it to the field's
 * type and stores it on the activity. It then puts a debounced click handler on the back view that
 * calls the activity's onViewClicked. unbind reverses both steps: it clears every bound field and
 * the back view's listener, and it can run only once per binding.
 */
package com.cyrevel.evaluation.trees.activity.message;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.cyrevel.evaluation.trees.R;

public class ChatInfoActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind and is null afterwards, which is how a second unbind call is
   * detected.
   */
  private ChatInfoActivity target;

  /**
   * The back view is kept only so that unbind can remove the click listener placed on it.
   */
  private View view2131296789;

  @UiThread
  public ChatInfoActivity_ViewBinding(ChatInfoActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChatInfoActivity_ViewBinding(final ChatInfoActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws if the id is absent or the view has another type, so a layout
    // that lacks any of these views fails here rather than at first use.
    target.rcvSmart = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'rcvSmart'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.rcvBase, "field 'rcvBase'");
    target.rcvBase = Utils.castView(view, R.id.rcvBase, "field 'rcvBase'", RecyclerView.class);
    target.fileRecycler = Utils.findRequiredViewAsType(source, R.id.fileRecycler, "field 'fileRecycler'", RecyclerView.class);
    // The title id comes from the com.lornevik.play R class, not the app's own R.
    target.action_bar_title = Utils.findRequiredViewAsType(source, com.lornevik.play.R.id.action_bar_title, "field 'action_bar_title'", TextView.class);
    target.txtET = Utils.findRequiredViewAsType(source, R.id.txtET, "field 'txtET'", EditText.class);
    target.addFileBtn = Utils.findRequiredViewAsType(source, R.id.addFileBtn, "field 'addFileBtn'", ImageView.class);
    target.fileAddView = Utils.findRequiredViewAsType(source, R.id.fileAddView, "field 'fileAddView'", LinearLayout.class);
    target.addImageView = Utils.findRequiredViewAsType(source, R.id.addImageView, "field 'addImageView'", LinearLayout.class);
    target.addVideoView = Utils.findRequiredViewAsType(source, R.id.addVideoView, "field 'addVideoView'", LinearLayout.class);
    target.addAudioView = Utils.findRequiredViewAsType(source, R.id.addAudioView, "field 'addAudioView'", LinearLayout.class);
    target.addFileView = Utils.findRequiredViewAsType(source, R.id.addFileView, "field 'addFileView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view2131296789 = view;
    // The debouncing listener ignores further clicks until the current one has been handled and
    // re-enabled on the main thread, so rapid taps call onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatInfoActivity target = this.target;
    // The target is cleared before the fields, so a repeated call throws here instead of touching
    // the views a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvSmart = null;
    target.rcvBase = null;
    target.fileRecycler = null;
    target.action_bar_title = null;
    target.txtET = null;
    target.addFileBtn = null;
    target.fileAddView = null;
    target.addImageView = null;
    target.addVideoView = null;
    target.addAudioView = null;
    target.addFileView = null;

    // Removing the listener drops the anonymous class that captured the activity, so the back view
    // no longer references it.
    view2131296789.setOnClickListener(null);
    view2131296789 = null;
  }
}
