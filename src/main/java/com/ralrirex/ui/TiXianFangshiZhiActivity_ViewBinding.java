/*
 * Butter Knife binding for TiXianFangshiZhiActivity, assigning each of its seven @BindView fields
 * from the inflated layout and nulling them all in unbind(). The ids here must match the layout
 * returned by getContentLayout(); the account field is ed_zhanghao, where the bank form uses
 * ed_yinhang and ed_kahao.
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

public class TiXianFangshiZhiActivity_ViewBinding implements Unbinder {
  private TiXianFangshiZhiActivity target;

  @UiThread
  public TiXianFangshiZhiActivity_ViewBinding(TiXianFangshiZhiActivity target) {
    // Delegates to the two-argument constructor with the decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TiXianFangshiZhiActivity_ViewBinding(TiXianFangshiZhiActivity target, View source) {
    this.target = target;

    // A missing id or a wrong widget class raises an exception whose message uses the quoted field
    // description.
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.imgFabuNeed = Utils.findRequiredViewAsType(source, R.id.img_fabu_need, "field 'imgFabuNeed'", ImageView.class);
    target.linerarTitle = Utils.findRequiredViewAsType(source, R.id.linerar_title, "field 'linerarTitle'", LinearLayout.class);
    target.edName = Utils.findRequiredViewAsType(source, R.id.ed_name, "field 'edName'", EditText.class);
    target.edZhanghao = Utils.findRequiredViewAsType(source, R.id.ed_zhanghao, "field 'edZhanghao'", EditText.class);
    target.tvTijiao = Utils.findRequiredViewAsType(source, R.id.tv_tijiao, "field 'tvTijiao'", TextView.class);
    target.relative = Utils.findRequiredViewAsType(source, R.id.relative, "field 'relative'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TiXianFangshiZhiActivity target = this.target;
    // Guards against unbinding twice; target is set to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.imgFabuNeed = null;
    target.linerarTitle = null;
    target.edName = null;
    target.edZhanghao = null;
    target.tvTijiao = null;
    target.relative = null;
  }
}
