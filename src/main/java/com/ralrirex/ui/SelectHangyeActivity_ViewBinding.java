/*
 * Connects SelectHangyeActivity's view fields to the views of its layout and disconnects them
 * again. The constructor assigns each field by id lookup and type cast, and unbind sets the same
 * fields to null. unbind may run only once per binding, because a second call throws.
 */
package com.ralrirex.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrirex.R;

public class SelectHangyeActivity_ViewBinding implements Unbinder {
  private SelectHangyeActivity target;

  @UiThread
  public SelectHangyeActivity_ViewBinding(SelectHangyeActivity target) {
    // With no explicit root, the lookups search the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectHangyeActivity_ViewBinding(SelectHangyeActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent from the layout or the view has another
    // type, so a layout change surfaces as soon as the screen binds.
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.imgFabuNeed = Utils.findRequiredViewAsType(source, R.id.img_fabu_need, "field 'imgFabuNeed'", ImageView.class);
    target.linerarTitle = Utils.findRequiredViewAsType(source, R.id.linerar_title, "field 'linerarTitle'", LinearLayout.class);
    target.listview1 = Utils.findRequiredViewAsType(source, R.id.listview1, "field 'listview1'", ListView.class);
    target.listview2 = Utils.findRequiredViewAsType(source, R.id.listview2, "field 'listview2'", ListView.class);
    target.tvSure = Utils.findRequiredViewAsType(source, R.id.tv_sure, "field 'tvSure'", TextView.class);
    target.relative = Utils.findRequiredViewAsType(source, R.id.relative, "field 'relative'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectHangyeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first marks the binding as released before the fields are nulled.
    this.target = null;

    target.imgBack = null;
    target.imgFabuNeed = null;
    target.linerarTitle = null;
    target.listview1 = null;
    target.listview2 = null;
    target.tvSure = null;
    target.relative = null;
  }
}
