/*
 * Looks up the success screen's two required views by id and assigns them to its fields. No click
 * listeners are set here, because the activity attaches its own. unbind nulls both fields and
 * throws IllegalStateException if called again.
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

public class ChengweigaorenSuccessActivity_ViewBinding implements Unbinder {
  private ChengweigaorenSuccessActivity target;

  @UiThread
  public ChengweigaorenSuccessActivity_ViewBinding(ChengweigaorenSuccessActivity target) {
    // The decor view is the lookup root, so the layout must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChengweigaorenSuccessActivity_ViewBinding(ChengweigaorenSuccessActivity target,
      View source) {
    this.target = target;

    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.tvMakeMoney = Utils.findRequiredViewAsType(source, R.id.tv_make_money, "field 'tvMakeMoney'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChengweigaorenSuccessActivity target = this.target;
    // Fails fast when the bindings have already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tvMakeMoney = null;
  }
}
