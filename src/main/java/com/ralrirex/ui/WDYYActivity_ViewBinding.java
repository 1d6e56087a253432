/*
 * Copies the five views of WDYYActivity from a view hierarchy into the activity's fields, and
 * nulls them again on unbind. The one-argument constructor searches the window's decor view.
 * ButterKnife.bind finds this class by its name. Each lookup requires the id to exist with the
 * given type; otherwise binding fails with the quoted field name in the message.
 */
package com.ralrirex.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrirex.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class WDYYActivity_ViewBinding implements Unbinder {
  private WDYYActivity target;

  @UiThread
  public WDYYActivity_ViewBinding(WDYYActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WDYYActivity_ViewBinding(WDYYActivity target, View source) {
    this.target = target;

    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.imgFabuNeed = Utils.findRequiredViewAsType(source, R.id.img_fabu_need, "field 'imgFabuNeed'", ImageView.class);
    target.linerarTitle = Utils.findRequiredViewAsType(source, R.id.linerar_title, "field 'linerarTitle'", LinearLayout.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magicIndicator, "field 'magicIndicator'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WDYYActivity target = this.target;
    // A second unbind throws, because the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are cleared, so this binding no longer
    // holds the activity.
    this.target = null;

    target.imgBack = null;
    target.imgFabuNeed = null;
    target.linerarTitle = null;
    target.magicIndicator = null;
    target.mViewPager = null;
  }
}
