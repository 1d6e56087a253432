/*
 * Binds WDXQActivity's five view fields to layout views by id, and clears them in unbind. The
 * one-argument constructor searches the activity's whole window. The string in each lookup names
 * the field for the error raised when a view is missing.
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

public class WDXQActivity_ViewBinding implements Unbinder {
  private WDXQActivity target;

  @UiThread
  public WDXQActivity_ViewBinding(WDXQActivity target) {
    // The decor view covers the whole window, so this must run after the activity's content view
    // is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WDXQActivity_ViewBinding(WDXQActivity target, View source) {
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
    WDXQActivity target = this.target;
    // A second unbind throws. target is cleared first so the binding stops holding the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling drops the view references, so these fields must not be used after unbind.
    target.imgBack = null;
    target.imgFabuNeed = null;
    target.linerarTitle = null;
    target.magicIndicator = null;
    target.mViewPager = null;
  }
}
