/*
 * Binds the two views a FaBuSuccessActivity needs (a back image and a text view) from its view
 * tree into its fields, and clears them again on unbind.
 */
package com.ralrirex.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrirex.R;

public class FaBuSuccessActivity_ViewBinding implements Unbinder {
  private FaBuSuccessActivity target;

  @UiThread
  public FaBuSuccessActivity_ViewBinding(FaBuSuccessActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FaBuSuccessActivity_ViewBinding(FaBuSuccessActivity target, View source) {
    this.target = target;

    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.tvChakan = Utils.findRequiredViewAsType(source, R.id.tv_chakan, "field 'tvChakan'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FaBuSuccessActivity target = this.target;
    // A second unbind finds target null and throws, so each binding can be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tvChakan = null;
  }
}
