/*
 * Connects SettingActivity's view fields to the views in its layout and later disconnects them.
 * The one-argument constructor searches the activity window's decor view, and the two-argument one
 * searches any given root view. A missing id or a view of the wrong type makes the lookup fail, so
 * the layout must contain every id listed. After unbind, all fields and the stored target are
 * null.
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

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target, View source) {
    this.target = target;

    // Each lookup names the field in its error text, so a failed lookup reports which field could
    // not be bound.
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.imgFabuNeed = Utils.findRequiredViewAsType(source, R.id.img_fabu_need, "field 'imgFabuNeed'", ImageView.class);
    target.linerarTitle = Utils.findRequiredViewAsType(source, R.id.linerar_title, "field 'linerarTitle'", LinearLayout.class);
    target.linearChangePassword = Utils.findRequiredViewAsType(source, R.id.linear_change_password, "field 'linearChangePassword'", LinearLayout.class);
    target.linearAbout = Utils.findRequiredViewAsType(source, R.id.linear_about, "field 'linearAbout'", LinearLayout.class);
    target.linearClean = Utils.findRequiredViewAsType(source, R.id.linear_clean, "field 'linearClean'", LinearLayout.class);
    target.linearGengxin = Utils.findRequiredViewAsType(source, R.id.linear_gengxin, "field 'linearGengxin'", LinearLayout.class);
    target.linearTousu = Utils.findRequiredViewAsType(source, R.id.linear_tousu, "field 'linearTousu'", LinearLayout.class);
    target.tvTuichu = Utils.findRequiredViewAsType(source, R.id.tv_tuichu, "field 'tvTuichu'", TextView.class);
    target.tv_cache = Utils.findRequiredViewAsType(source, R.id.tv_cache, "field 'tv_cache'", TextView.class);
    target.tv_version = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tv_version'", TextView.class);
    target.relative = Utils.findRequiredViewAsType(source, R.id.relative, "field 'relative'", RelativeLayout.class);
    target.linearXieyi = Utils.findRequiredViewAsType(source, R.id.linear_xieyi, "field 'linearXieyi'", LinearLayout.class);
    target.linearYinsi = Utils.findRequiredViewAsType(source, R.id.linear_yinsi, "field 'linearYinsi'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // The stored target doubles as a bound flag, so a second unbind call throws instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the activity no longer holds its views after unbinding.
    target.imgBack = null;
    target.imgFabuNeed = null;
    target.linerarTitle = null;
    target.linearChangePassword = null;
    target.linearAbout = null;
    target.linearClean = null;
    target.linearGengxin = null;
    target.linearTousu = null;
    target.tvTuichu = null;
    target.tv_cache = null;
    target.tv_version = null;
    target.relative = null;
    target.linearXieyi = null;
    target.linearYinsi = null;
  }
}
