/*
 * Butter Knife view binding for TiXianFangshiYinActivity: the constructor looks up each annotated
 * view by id under a root view and assigns it into the activity's fields, and unbind() clears them
 * again. A binding instance serves one bind/unbind cycle, because unbind() drops its reference to
 * the activity and refuses a second call.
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

public class TiXianFangshiYinActivity_ViewBinding implements Unbinder {
  private TiXianFangshiYinActivity target;

  @UiThread
  public TiXianFangshiYinActivity_ViewBinding(TiXianFangshiYinActivity target) {
    // Without an explicit root, lookups start at the window's decor view, so the activity's
    // content must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TiXianFangshiYinActivity_ViewBinding(TiXianFangshiYinActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is missing or the view is not
    // of the requested class.
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.imgFabuNeed = Utils.findRequiredViewAsType(source, R.id.img_fabu_need, "field 'imgFabuNeed'", ImageView.class);
    target.linerarTitle = Utils.findRequiredViewAsType(source, R.id.linerar_title, "field 'linerarTitle'", LinearLayout.class);
    target.edName = Utils.findRequiredViewAsType(source, R.id.ed_name, "field 'edName'", EditText.class);
    target.edYinhang = Utils.findRequiredViewAsType(source, R.id.ed_yinhang, "field 'edYinhang'", EditText.class);
    target.edKahao = Utils.findRequiredViewAsType(source, R.id.ed_kahao, "field 'edKahao'", EditText.class);
    target.tvTijiao = Utils.findRequiredViewAsType(source, R.id.tv_tijiao, "field 'tvTijiao'", TextView.class);
    target.relative = Utils.findRequiredViewAsType(source, R.id.relative, "field 'relative'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TiXianFangshiYinActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first makes a repeated unbind() hit the exception above.
    this.target = null;

    target.imgBack = null;
    target.imgFabuNeed = null;
    target.linerarTitle = null;
    target.edName = null;
    target.edYinhang = null;
    target.edKahao = null;
    target.tvTijiao = null;
    target.relative = null;
  }
}
