/*
 * Connects PingJiaZixunActivity's @BindView fields to views for ButterKnife. The constructor looks
 * up each id in the given source view and stores the result in the matching field, and unbind
 * clears them all. The binding must exist before the activity reads any of those fields, and
 * unbind can succeed only once.
 */
package com.ralrirex.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrirex.R;

public class PingJiaZixunActivity_ViewBinding implements Unbinder {
  private PingJiaZixunActivity target;

  @UiThread
  public PingJiaZixunActivity_ViewBinding(PingJiaZixunActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PingJiaZixunActivity_ViewBinding(PingJiaZixunActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the quoted field if the id is absent or has
    // another type. A layout change therefore shows up at bind time rather than later as a null
    // field.
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.imgFabuNeed = Utils.findRequiredViewAsType(source, R.id.img_fabu_need, "field 'imgFabuNeed'", ImageView.class);
    target.linerarTitle = Utils.findRequiredViewAsType(source, R.id.linerar_title, "field 'linerarTitle'", LinearLayout.class);
    // The view field is a plain View, so no type is checked for it.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.tvMiaoshu = Utils.findRequiredViewAsType(source, R.id.tv_miaoshu, "field 'tvMiaoshu'", TextView.class);
    target.tvAddMiaoshu = Utils.findRequiredViewAsType(source, R.id.tv_add_miaoshu, "field 'tvAddMiaoshu'", TextView.class);
    target.tvFabu = Utils.findRequiredViewAsType(source, R.id.tv_fabu, "field 'tvFabu'", TextView.class);
    target.relative = Utils.findRequiredViewAsType(source, R.id.relative, "field 'relative'", RelativeLayout.class);
    target.linaerPingfen = Utils.findRequiredViewAsType(source, R.id.linaer_pingfen, "field 'linaerPingfen'", LinearLayout.class);
    target.linear1 = Utils.findRequiredViewAsType(source, R.id.linear1, "field 'linear1'", LinearLayout.class);
    target.tvPingfen = Utils.findRequiredViewAsType(source, R.id.tv_pingfen, "field 'tvPingfen'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PingJiaZixunActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops this activity's references to its views once the bindings are
    // released.
    target.imgBack = null;
    target.imgFabuNeed = null;
    target.linerarTitle = null;
    target.view = null;
    target.tvMiaoshu = null;
    target.tvAddMiaoshu = null;
    target.tvFabu = null;
    target.relative = null;
    target.linaerPingfen = null;
    target.linear1 = null;
    target.tvPingfen = null;
  }
}
