/*
 * Butter Knife binding for TouSuActivity: seven views are looked up under a root view and assigned
 * into its fields, then set back to null by unbind(). An id missing from the layout makes
 * construction throw before the later fields are set.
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

public class TouSuActivity_ViewBinding implements Unbinder {
  private TouSuActivity target;

  @UiThread
  public TouSuActivity_ViewBinding(TouSuActivity target) {
    // Falls back to the window's decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TouSuActivity_ViewBinding(TouSuActivity target, View source) {
    this.target = target;

    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.imgFabuNeed = Utils.findRequiredViewAsType(source, R.id.img_fabu_need, "field 'imgFabuNeed'", ImageView.class);
    target.linerarTitle = Utils.findRequiredViewAsType(source, R.id.linerar_title, "field 'linerarTitle'", LinearLayout.class);
    target.tvTijiao = Utils.findRequiredViewAsType(source, R.id.tv_tijiao, "field 'tvTijiao'", TextView.class);
    // Requests LinearLayout for this id, matching the field type in TouSuActivity.
    target.relative = Utils.findRequiredViewAsType(source, R.id.relative, "field 'relative'", LinearLayout.class);
    target.edToudu = Utils.findRequiredViewAsType(source, R.id.ed_toudu, "field 'edToudu'", EditText.class);
    target.edJianyi = Utils.findRequiredViewAsType(source, R.id.ed_jianyi, "field 'edJianyi'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TouSuActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference before nulling the fields makes a second call fail fast.
    this.target = null;

    target.imgBack = null;
    target.imgFabuNeed = null;
    target.linerarTitle = null;
    target.tvTijiao = null;
    target.relative = null;
    target.edToudu = null;
    target.edJianyi = null;
  }
}
