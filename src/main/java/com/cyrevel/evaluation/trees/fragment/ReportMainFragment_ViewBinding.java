package com.cyrevel.evaluation.trees.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lornevik.widget.baseview.TabLayoutNew;
import com.tencent.smtt.sdk.WebView;
import com.cyrevel.evaluation.trees.R;

/**
 * Binds the report tabs and the web view. Each required lookup throws if its view is missing or
 * has the wrong type.
 */
public class ReportMainFragment_ViewBinding implements Unbinder {
  private ReportMainFragment target;

  public ReportMainFragment_ViewBinding(ReportMainFragment target, View source) {
    this.target = target;

    target.tabList = Utils.findRequiredViewAsType(source, R.id.tab_List, "field 'tabList'", TabLayoutNew.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    ReportMainFragment target = this.target;
    // Unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabList = null;
    target.webView = null;
  }
}
