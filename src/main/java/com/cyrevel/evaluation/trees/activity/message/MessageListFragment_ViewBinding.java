/*
 * Links the fragment's bound view fields to the inflated layout and later clears them. The
 * constructor looks up each view by id and checks its type. unbind resets every field to null and
 * may run only once.
 */
package com.cyrevel.evaluation.trees.activity.message;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.cyrevel.evaluation.trees.R;

public class MessageListFragment_ViewBinding implements Unbinder {
  /**
   * Kept until unbind; null marks the bindings as cleared.
   */
  private MessageListFragment target;

  /**
   * findRequiredViewAsType throws when an id is missing from source or the view has a different
   * type. The quoted field description names the field in that error.
   */
  public MessageListFragment_ViewBinding(MessageListFragment target, View source) {
    this.target = target;

    target.rcvSmart = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'rcvSmart'", SmartRefreshLayout.class);
    target.rcvBase = Utils.findRequiredViewAsType(source, R.id.rcv_base, "field 'rcvBase'", RecyclerView.class);
    target.addImage = Utils.findRequiredViewAsType(source, R.id.addImage, "field 'addImage'", ImageView.class);
    target.screenBtn = Utils.findRequiredViewAsType(source, R.id.screenBtn, "field 'screenBtn'", ImageView.class);
    target.studentTagView = Utils.findRequiredViewAsType(source, R.id.studentTagView, "field 'studentTagView'", LinearLayout.class);
    target.teacherTagView = Utils.findRequiredViewAsType(source, R.id.teacherTagView, "field 'teacherTagView'", LinearLayout.class);
    target.tagBtn1 = Utils.findRequiredViewAsType(source, R.id.tagBtn1, "field 'tagBtn1'", TextView.class);
    target.tagBtn2 = Utils.findRequiredViewAsType(source, R.id.tagBtn2, "field 'tagBtn2'", TextView.class);
    target.tagBtn3 = Utils.findRequiredViewAsType(source, R.id.tagBtn3, "field 'tagBtn3'", TextView.class);
    target.tagBtn4 = Utils.findRequiredViewAsType(source, R.id.tagBtn4, "field 'tagBtn4'", TextView.class);
    target.tagBtn5 = Utils.findRequiredViewAsType(source, R.id.tagBtn5, "field 'tagBtn5'", TextView.class);
    target.root_view = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'root_view'", RelativeLayout.class);
  }

  /**
   * A second call throws IllegalStateException because target is already null. Afterwards the
   * fragment's view fields are null, so fragment code that can still run, such as its handler, has
   * to check them before use.
   */
  @Override
  public void unbind() {
    MessageListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvSmart = null;
    target.rcvBase = null;
    target.addImage = null;
    target.screenBtn = null;
    target.studentTagView = null;
    target.teacherTagView = null;
    target.tagBtn1 = null;
    target.tagBtn2 = null;
    target.tagBtn3 = null;
    target.tagBtn4 = null;
    target.tagBtn5 = null;
    target.root_view = null;
  }
}
