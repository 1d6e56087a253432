/*
 * Assigns SelectShenFenActivity's six view fields from its layout and clears them again on unbind.
 * No listeners are set here, because the activity attaches its own click handlers. unbind throws
 * if called a second time.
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

public class SelectShenFenActivity_ViewBinding implements Unbinder {
  private SelectShenFenActivity target;

  @UiThread
  public SelectShenFenActivity_ViewBinding(SelectShenFenActivity target) {
    // Uses the window's decor view as the root, so the ids are searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectShenFenActivity_ViewBinding(SelectShenFenActivity target, View source) {
    this.target = target;

    // Every lookup is required: a missing id or a view of another type throws at bind time instead
    // of leaving a null field.
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.imgFabuNeed = Utils.findRequiredViewAsType(source, R.id.img_fabu_need, "field 'imgFabuNeed'", ImageView.class);
    target.linerarTitle = Utils.findRequiredViewAsType(source, R.id.linerar_title, "field 'linerarTitle'", LinearLayout.class);
    target.linearBanniang = Utils.findRequiredViewAsType(source, R.id.linear_banniang, "field 'linearBanniang'", LinearLayout.class);
    target.linearBanlang = Utils.findRequiredViewAsType(source, R.id.linear_banlang, "field 'linearBanlang'", LinearLayout.class);
    target.relative = Utils.findRequiredViewAsType(source, R.id.relative, "field 'relative'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectShenFenActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target makes any later unbind throw rather than clear the fields twice.
    this.target = null;

    target.imgBack = null;
    target.imgFabuNeed = null;
    target.linerarTitle = null;
    target.linearBanniang = null;
    target.linearBanlang = null;
    target.relative = null;
  }
}
