/*
 * Binds the activity's view fields to views in its layout and clears them again. The one-argument
 * constructor searches the activity's window decor view, and the two-argument one takes any root
 * view. Each lookup is required, so a view that is missing from the layout or is of another type
 * makes binding fail rather than leaving a null field. unbind may run only once, because a second
 * call throws.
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

public class PingJiaXuanShangActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value afterwards marks the binding as cleared.
   */
  private PingJiaXuanShangActivity target;

  @UiThread
  public PingJiaXuanShangActivity_ViewBinding(PingJiaXuanShangActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PingJiaXuanShangActivity_ViewBinding(PingJiaXuanShangActivity target, View source) {
    this.target = target;

    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.imgFabuNeed = Utils.findRequiredViewAsType(source, R.id.img_fabu_need, "field 'imgFabuNeed'", ImageView.class);
    target.linerarTitle = Utils.findRequiredViewAsType(source, R.id.linerar_title, "field 'linerarTitle'", LinearLayout.class);
    // Looked up without a type check, because the field is a plain View.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.tvMiaoshu = Utils.findRequiredViewAsType(source, R.id.tv_miaoshu, "field 'tvMiaoshu'", EditText.class);
    target.tvAddMiaoshu = Utils.findRequiredViewAsType(source, R.id.tv_add_miaoshu, "field 'tvAddMiaoshu'", TextView.class);
    target.tvFabu = Utils.findRequiredViewAsType(source, R.id.tv_fabu, "field 'tvFabu'", TextView.class);
    target.relative = Utils.findRequiredViewAsType(source, R.id.relative, "field 'relative'", RelativeLayout.class);
    target.linaerPingfen = Utils.findRequiredViewAsType(source, R.id.linaer_pingfen, "field 'linaerPingfen'", LinearLayout.class);
    target.linear1 = Utils.findRequiredViewAsType(source, R.id.linear1, "field 'linear1'", LinearLayout.class);
    target.tvPingfen = Utils.findRequiredViewAsType(source, R.id.tv_pingfen, "field 'tvPingfen'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PingJiaXuanShangActivity target = this.target;
    // A second call finds target already null and throws here, before touching the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each bound field removes the activity's references to the views, so none of them can
    // be reached through the activity after unbinding.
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
    target.tvTitle = null;
    target.tv1 = null;
  }
}
