/*
 * Binds five views from JXZFeileiActivity's layout into its fields, with no click listeners. The
 * constructor finds each id under source and casts the view to the field's type, and fails if an
 * id is missing or has another type. unbind nulls the fields once, and a second call throws
 * because target is already cleared.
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

public class JXZFeileiActivity_ViewBinding implements Unbinder {
  private JXZFeileiActivity target;

  @UiThread
  public JXZFeileiActivity_ViewBinding(JXZFeileiActivity target) {
    // Searches the window's decor view, so any id in the activity's view tree can be bound.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JXZFeileiActivity_ViewBinding(JXZFeileiActivity target, View source) {
    this.target = target;

    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The view with this id must be a RelativeLayout, matching the field's type in
    // JXZFeileiActivity.
    target.linerarTitle = Utils.findRequiredViewAsType(source, R.id.linerar_title, "field 'linerarTitle'", RelativeLayout.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
    target.relative = Utils.findRequiredViewAsType(source, R.id.relative, "field 'relative'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JXZFeileiActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated call fails the null check above.
    this.target = null;

    target.imgBack = null;
    target.tvTitle = null;
    target.linerarTitle = null;
    target.listview = null;
    target.relative = null;
  }
}
