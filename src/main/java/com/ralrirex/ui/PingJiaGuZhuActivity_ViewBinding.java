/*
 * Binds the views of PingJiaGuZhuActivity: each @BindView field is found by its id under a root
 * view and assigned, and unbind sets all of them back to null. The one-argument constructor uses
 * the activity's decor view as that root. findRequiredViewAsType throws when an id is missing or
 * the view has another type, so a layout without one of these views fails at bind time.
 */
package com.ralrirex.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrirex.R;

public class PingJiaGuZhuActivity_ViewBinding implements Unbinder {
  private PingJiaGuZhuActivity target;

  @UiThread
  public PingJiaGuZhuActivity_ViewBinding(PingJiaGuZhuActivity target) {
    // The window's decor view contains the whole content layout, so every bound id can be found
    // from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PingJiaGuZhuActivity_ViewBinding(PingJiaGuZhuActivity target, View source) {
    this.target = target;

    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.imgFabuNeed = Utils.findRequiredViewAsType(source, R.id.img_fabu_need, "field 'imgFabuNeed'", ImageView.class);
    target.linerarTitle = Utils.findRequiredViewAsType(source, R.id.linerar_title, "field 'linerarTitle'", LinearLayout.class);
    target.edPingjia = Utils.findRequiredViewAsType(source, R.id.ed_pingjia, "field 'edPingjia'", EditText.class);
    target.tvTijiao = Utils.findRequiredViewAsType(source, R.id.tv_tijiao, "field 'tvTijiao'", TextView.class);
    target.relative = Utils.findRequiredViewAsType(source, R.id.relative, "field 'relative'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PingJiaGuZhuActivity target = this.target;
    // Calling unbind a second time throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.imgFabuNeed = null;
    target.linerarTitle = null;
    target.edPingjia = null;
    target.tvTijiao = null;
    target.relative = null;
    target.recyclerView = null;
  }
}
