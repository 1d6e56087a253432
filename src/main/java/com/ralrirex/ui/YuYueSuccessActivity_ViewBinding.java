/*
 * Binds YuYueSuccessActivity's views by id and routes clicks on img_back and tv_make_money to
 * onViewClicked. Those two views are kept in their own fields so that unbind can detach their
 * listeners as well as clear the activity's fields. Clicks go through DebouncingOnClickListener,
 * which drops repeated clicks that arrive in quick succession.
 */
package com.ralrirex.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrirex.R;

public class YuYueSuccessActivity_ViewBinding implements Unbinder {
  private YuYueSuccessActivity target;

  /**
   * Kept only so that unbind can remove its listener; it is null after unbind.
   */
  private View imgBackView;

  private View tvMakeMoneyView;

  @UiThread
  public YuYueSuccessActivity_ViewBinding(YuYueSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YuYueSuccessActivity_ViewBinding(final YuYueSuccessActivity target, View source) {
    this.target = target;

    View view;
    // Lookup and type check are separate steps here because the plain View is also needed to
    // attach the listener.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target is final so the anonymous listener can reach it; the same handler serves both
        // views and switches on the view id.
        target.onViewClicked(p0);
      }
    });
    target.imgFabuNeed = Utils.findRequiredViewAsType(source, R.id.img_fabu_need, "field 'imgFabuNeed'", ImageView.class);
    target.linerarTitle = Utils.findRequiredViewAsType(source, R.id.linerar_title, "field 'linerarTitle'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_make_money, "field 'tvMakeMoney' and method 'onViewClicked'");
    target.tvMakeMoney = Utils.castView(view, R.id.tv_make_money, "field 'tvMakeMoney'", TextView.class);
    tvMakeMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.relative = Utils.findRequiredViewAsType(source, R.id.relative, "field 'relative'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YuYueSuccessActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.imgFabuNeed = null;
    target.linerarTitle = null;
    target.tvMakeMoney = null;
    target.relative = null;

    // Listeners are removed before the view references are dropped, so the views stop holding
    // listeners that point back to the activity.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    tvMakeMoneyView.setOnClickListener(null);
    tvMakeMoneyView = null;
  }
}
