/*
 * Connects LoginFind2Activity's view fields to the layout. The constructor looks up each id under
 * the root view, checks that it has the expected type, and assigns it to the target. unbind then
 * nulls the fields and the stored target, and a repeated unbind throws.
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

public class LoginFind2Activity_ViewBinding implements Unbinder {
  private LoginFind2Activity target;

  @UiThread
  public LoginFind2Activity_ViewBinding(LoginFind2Activity target) {
    // Passes the window's decor view as the search root for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginFind2Activity_ViewBinding(LoginFind2Activity target, View source) {
    this.target = target;

    // A required lookup: if the id is missing or the view has the wrong type, binding fails right
    // away instead of leaving a null.
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.imgFabuNeed = Utils.findRequiredViewAsType(source, R.id.img_fabu_need, "field 'imgFabuNeed'", ImageView.class);
    target.linerarTitle = Utils.findRequiredViewAsType(source, R.id.linerar_title, "field 'linerarTitle'", LinearLayout.class);
    target.etPassword1 = Utils.findRequiredViewAsType(source, R.id.et_password1, "field 'etPassword1'", EditText.class);
    target.etPassword2 = Utils.findRequiredViewAsType(source, R.id.et_password2, "field 'etPassword2'", EditText.class);
    target.tvSure = Utils.findRequiredViewAsType(source, R.id.tv_sure, "field 'tvSure'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginFind2Activity target = this.target;
    // A cleared target means unbind already ran, so the second call is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases the activity's references to its views.
    target.imgBack = null;
    target.imgFabuNeed = null;
    target.linerarTitle = null;
    target.etPassword1 = null;
    target.etPassword2 = null;
    target.tvSure = null;
  }
}
