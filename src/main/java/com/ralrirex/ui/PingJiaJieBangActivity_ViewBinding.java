/*
 * Wires the views of PingJiaJieBangActivity's layout into its fields, and clears them again,
 * through the ButterKnife Unbinder contract. All lookups happen once in the constructor. unbind
 * reverses them and may be called only once.
 */
package com.ralrirex.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrirex.R;

public class PingJiaJieBangActivity_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind; null marks the bindings as cleared.
   */
  private PingJiaJieBangActivity target;

  @UiThread
  public PingJiaJieBangActivity_ViewBinding(PingJiaJieBangActivity target) {
    // With no explicit root, the whole window's decor view is searched, so the layout must already
    // be set on the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PingJiaJieBangActivity_ViewBinding(PingJiaJieBangActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the quoted field if the id is absent or the view has
    // a different class, so a layout change shows up at bind time.
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.imgFabuNeed = Utils.findRequiredViewAsType(source, R.id.img_fabu_need, "field 'imgFabuNeed'", ImageView.class);
    target.linerarTitle = Utils.findRequiredViewAsType(source, R.id.linerar_title, "field 'linerarTitle'", LinearLayout.class);
    // Typed as a plain View, so no class check is made for this one.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.tvMiaoshu = Utils.findRequiredViewAsType(source, R.id.tv_miaoshu, "field 'tvMiaoshu'", EditText.class);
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
    PingJiaJieBangActivity target = this.target;
    // A second unbind call reaches this, because the first call already cleared the field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
