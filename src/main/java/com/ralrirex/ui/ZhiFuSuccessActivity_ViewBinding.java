/*
 * Looks up the back image and back text views of a ZhiFuSuccessActivity and stores them in its
 * fields, and unbind() sets those fields back to null. The one-argument constructor searches the
 * activity's whole window, and each binding can be unbound only once.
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

public class ZhiFuSuccessActivity_ViewBinding implements Unbinder {
  private ZhiFuSuccessActivity target;

  @UiThread
  public ZhiFuSuccessActivity_ViewBinding(ZhiFuSuccessActivity target) {
    // The decor view is the root of the window, so any id in the activity's layout is found from
    // it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZhiFuSuccessActivity_ViewBinding(ZhiFuSuccessActivity target, View source) {
    this.target = target;

    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZhiFuSuccessActivity target = this.target;
    // The first unbind() sets target to null, so any later call throws here instead of clearing
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tvBack = null;
  }
}
