/*
 * Binds BianJiActivity's six view fields by resource id and nulls them again on unbind.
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

public class BianJiActivity_ViewBinding implements Unbinder {
  private BianJiActivity target;

  @UiThread
  public BianJiActivity_ViewBinding(BianJiActivity target) {
    // Searches from the window's decor view, so it needs the content view already set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BianJiActivity_ViewBinding(BianJiActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another class, and the message names
    // the field, such as 'imgBack'.
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
    target.linerarTitle = Utils.findRequiredViewAsType(source, R.id.linerar_title, "field 'linerarTitle'", RelativeLayout.class);
    target.edBianji = Utils.findRequiredViewAsType(source, R.id.ed_bianji, "field 'edBianji'", EditText.class);
    target.relative = Utils.findRequiredViewAsType(source, R.id.relative, "field 'relative'", LinearLayout.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BianJiActivity target = this.target;
    // Unbinding twice throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.imgBack = null;
    target.tvSave = null;
    target.linerarTitle = null;
    target.edBianji = null;
    target.relative = null;
    target.tvType = null;
  }
}
