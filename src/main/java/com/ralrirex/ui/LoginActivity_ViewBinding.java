/*
 * Binds the twelve view fields of a LoginActivity to views found by id, and releases them in
 * unbind. The constructor expects the login layout to be present under its root. unbind may run
 * once, after which every field is null.
 */
package com.ralrirex.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrirex.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the decor view as the lookup root, so it must run after the activity's layout has been
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent or the view has a different class, and the
    // quoted text names the field in the message.
    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    target.tv01 = Utils.findRequiredViewAsType(source, R.id.tv_01, "field 'tv01'", TextView.class);
    target.btnPhoneLogin = Utils.findRequiredViewAsType(source, R.id.btn_phone_login, "field 'btnPhoneLogin'", TextView.class);
    // This lookup is untyped, so v_01 may be any View subclass.
    target.v01 = Utils.findRequiredView(source, R.id.v_01, "field 'v01'");
    target.btnQqLogin = Utils.findRequiredViewAsType(source, R.id.btn_qq_login, "field 'btnQqLogin'", TextView.class);
    target.btnWxLogin = Utils.findRequiredViewAsType(source, R.id.btn_wx_login, "field 'btnWxLogin'", TextView.class);
    target.tvS = Utils.findRequiredViewAsType(source, R.id.tv_s, "field 'tvS'", TextView.class);
    target.linearLoginPhone = Utils.findRequiredViewAsType(source, R.id.linear_login_phone, "field 'linearLoginPhone'", LinearLayout.class);
    target.linearLoginQq = Utils.findRequiredViewAsType(source, R.id.linear_login_qq, "field 'linearLoginQq'", LinearLayout.class);
    target.linearLoginWx = Utils.findRequiredViewAsType(source, R.id.linear_login_wx, "field 'linearLoginWx'", LinearLayout.class);
    target.btnReg = Utils.findRequiredViewAsType(source, R.id.btn_reg, "field 'btnReg'", TextView.class);
    target.linearReg = Utils.findRequiredViewAsType(source, R.id.linear_reg, "field 'linearReg'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A repeated unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the activity's references to its view tree.
    target.rlBack = null;
    target.tv01 = null;
    target.btnPhoneLogin = null;
    target.v01 = null;
    target.btnQqLogin = null;
    target.btnWxLogin = null;
    target.tvS = null;
    target.linearLoginPhone = null;
    target.linearLoginQq = null;
    target.linearLoginWx = null;
    target.btnReg = null;
    target.linearReg = null;
  }
}
