/*
 * Implements the Butter Knife Unbinder for CityActivity. The constructor looks up each @BindView
 * view by id under the given root and assigns it to the matching field, and findRequiredViewAsType
 * throws if a view is missing or has the wrong type. The one-argument constructor uses the
 * window's decor view as that root. unbind clears the same five fields.
 */
package com.ralrirex.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrirex.R;
import com.ralrirex.view.xlistview.XListView;

public class CityActivity_ViewBinding implements Unbinder {
  private CityActivity target;

  @UiThread
  public CityActivity_ViewBinding(CityActivity target) {
    // Delegates with the decor view, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CityActivity_ViewBinding(CityActivity target, View source) {
    this.target = target;

    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.imgFabuNeed = Utils.findRequiredViewAsType(source, R.id.img_fabu_need, "field 'imgFabuNeed'", ImageView.class);
    target.linerarTitle = Utils.findRequiredViewAsType(source, R.id.linerar_title, "field 'linerarTitle'", LinearLayout.class);
    target.xListView = Utils.findRequiredViewAsType(source, R.id.xListView, "field 'xListView'", XListView.class);
    target.relative = Utils.findRequiredViewAsType(source, R.id.relative, "field 'relative'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CityActivity target = this.target;
    // unbind works once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.imgFabuNeed = null;
    target.linerarTitle = null;
    target.xListView = null;
    target.relative = null;
  }
}
