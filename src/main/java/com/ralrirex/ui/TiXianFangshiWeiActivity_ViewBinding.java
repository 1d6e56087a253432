/*
 * Fills seven view fields of a TiXianFangshiWeiActivity from required id lookups and clears them
 * again in unbind. A missing or mistyped view makes the lookup throw with the field name in its
 * message.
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

public class TiXianFangshiWeiActivity_ViewBinding implements Unbinder {
  private TiXianFangshiWeiActivity target;

  @UiThread
  public TiXianFangshiWeiActivity_ViewBinding(TiXianFangshiWeiActivity target) {
    // Uses the activity's decor view as the search root, so its content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TiXianFangshiWeiActivity_ViewBinding(TiXianFangshiWeiActivity target, View source) {
    this.target = target;

    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.imgFabuNeed = Utils.findRequiredViewAsType(source, R.id.img_fabu_need, "field 'imgFabuNeed'", ImageView.class);
    target.linerarTitle = Utils.findRequiredViewAsType(source, R.id.linerar_title, "field 'linerarTitle'", LinearLayout.class);
    // edName is bound although the activity never reads it.
    target.edName = Utils.findRequiredViewAsType(source, R.id.ed_name, "field 'edName'", EditText.class);
    target.edZhanghao = Utils.findRequiredViewAsType(source, R.id.ed_zhanghao, "field 'edZhanghao'", EditText.class);
    target.tvTijiao = Utils.findRequiredViewAsType(source, R.id.tv_tijiao, "field 'tvTijiao'", TextView.class);
    target.relative = Utils.findRequiredViewAsType(source, R.id.relative, "field 'relative'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TiXianFangshiWeiActivity target = this.target;
    // Only the first unbind succeeds, because target is cleared before the fields and a repeat
    // call throws.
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
