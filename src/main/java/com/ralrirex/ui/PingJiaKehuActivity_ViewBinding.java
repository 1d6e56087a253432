/*
 * Connects PingJiaKehuActivity's back button, list and submit button to its fields under the
 * Unbinder contract. It looks them up once and nulls them on unbind.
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
import com.ralrirex.view.xlistview.XListView;

public class PingJiaKehuActivity_ViewBinding implements Unbinder {
  private PingJiaKehuActivity target;

  @UiThread
  public PingJiaKehuActivity_ViewBinding(PingJiaKehuActivity target) {
    // Searches the window's decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PingJiaKehuActivity_ViewBinding(PingJiaKehuActivity target, View source) {
    this.target = target;

    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    // The view at this id must be the custom XListView class; any other class makes the lookup
    // fail here.
    target.xListView = Utils.findRequiredViewAsType(source, R.id.xListView, "field 'xListView'", XListView.class);
    target.tvTijiao = Utils.findRequiredViewAsType(source, R.id.tv_tijiao, "field 'tvTijiao'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PingJiaKehuActivity target = this.target;
    // Guards against a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.xListView = null;
    target.tvTijiao = null;
  }
}
