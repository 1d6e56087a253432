/*
 * Binds PingJiaSuccessActivity's seven views under the Unbinder contract. The constructor assigns
 * each field and unbind clears the same set.
 */
package com.ralrirex.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrirex.R;

public class PingJiaSuccessActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only while bound.
   */
  private PingJiaSuccessActivity target;

  @UiThread
  public PingJiaSuccessActivity_ViewBinding(PingJiaSuccessActivity target) {
    // Uses the window's decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PingJiaSuccessActivity_ViewBinding(PingJiaSuccessActivity target, View source) {
    this.target = target;

    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.imgFabuNeed = Utils.findRequiredViewAsType(source, R.id.img_fabu_need, "field 'imgFabuNeed'", ImageView.class);
    target.linerarTitle = Utils.findRequiredViewAsType(source, R.id.linerar_title, "field 'linerarTitle'", LinearLayout.class);
    target.tvTiao = Utils.findRequiredViewAsType(source, R.id.tv_tiao, "field 'tvTiao'", TextView.class);
    // The view at this id must be a LinearLayout; a different class throws here with the quoted
    // field name.
    target.relative = Utils.findRequiredViewAsType(source, R.id.relative, "field 'relative'", LinearLayout.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    // tvdengdai is also required. The activity hides it for some types, but it must still exist in
    // the layout.
    target.tvdengdai = Utils.findRequiredViewAsType(source, R.id.tv_dengdai, "field 'tvdengdai'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PingJiaSuccessActivity target = this.target;
    // A second unbind call throws because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the view tree.
    target.imgBack = null;
    target.imgFabuNeed = null;
    target.linerarTitle = null;
    target.tvTiao = null;
    target.relative = null;
    target.tvContent = null;
    target.tvdengdai = null;
  }
}
