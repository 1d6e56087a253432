/*
 * Connects LoginFind1Activity's view fields to the layout. The constructor looks up each id under
 * a root view, checks that it has the expected type, and assigns it to the matching field of the
 * target. unbind clears those fields and the stored target. Because the two steps must pair
 * one-to-one, a second unbind is rejected.
 */
package com.ralrirex.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrirex.R;

public class LoginFind1Activity_ViewBinding implements Unbinder {
  private LoginFind1Activity target;

  @UiThread
  public LoginFind1Activity_ViewBinding(LoginFind1Activity target) {
    // Uses the activity window's decor view as the root, so every id is searched across the whole
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginFind1Activity_ViewBinding(LoginFind1Activity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of the wrong type fails here, at bind time,
    // instead of leaving a null field to fail later.
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.imgFabuNeed = Utils.findRequiredViewAsType(source, R.id.img_fabu_need, "field 'imgFabuNeed'", ImageView.class);
    target.linerarTitle = Utils.findRequiredViewAsType(source, R.id.linerar_title, "field 'linerarTitle'", LinearLayout.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    target.tvGetCode = Utils.findRequiredViewAsType(source, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tvNext'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginFind1Activity target = this.target;
    // target doubles as the bound flag. Once cleared, any further unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.imgBack = null;
    target.imgFabuNeed = null;
    target.linerarTitle = null;
    target.etPhone = null;
    target.etCode = null;
    target.tvGetCode = null;
    target.tvNext = null;
  }
}
