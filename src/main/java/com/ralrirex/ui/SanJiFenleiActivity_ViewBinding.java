/*
 * Fills the five view fields of SanJiFenleiActivity from its layout and clears them again in
 * unbind. Each lookup throws if the id is missing or the view is not of the declared type. None of
 * these views gets a listener here, so unbind only nulls fields.
 */
package com.ralrirex.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrirex.R;

public class SanJiFenleiActivity_ViewBinding implements Unbinder {
  private SanJiFenleiActivity target;

  @UiThread
  public SanJiFenleiActivity_ViewBinding(SanJiFenleiActivity target) {
    // The decor view is the search root, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SanJiFenleiActivity_ViewBinding(SanJiFenleiActivity target, View source) {
    this.target = target;

    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.linerarTitle = Utils.findRequiredViewAsType(source, R.id.linerar_title, "field 'linerarTitle'", RelativeLayout.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
    target.relative = Utils.findRequiredViewAsType(source, R.id.relative, "field 'relative'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SanJiFenleiActivity target = this.target;
    // Reached on a second unbind, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tvTitle = null;
    target.linerarTitle = null;
    target.listview = null;
    target.relative = null;
  }
}
