/*
 * Stores the XListView with id xListView from a WDYYDWCFragment's inflated view into its xListView
 * field. unbind() sets that field back to null.
 */
package com.ralrirex.ui.fragment.wdyy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrirex.R;
import com.ralrirex.view.xlistview.XListView;

public class WDYYDWCFragment_ViewBinding implements Unbinder {
  private WDYYDWCFragment target;

  @UiThread
  public WDYYDWCFragment_ViewBinding(WDYYDWCFragment target, View source) {
    this.target = target;

    target.xListView = Utils.findRequiredViewAsType(source, R.id.xListView, "field 'xListView'", XListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WDYYDWCFragment target = this.target;
    // Only the first unbind() succeeds, because it sets target to null and any later call throws
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xListView = null;
  }
}
