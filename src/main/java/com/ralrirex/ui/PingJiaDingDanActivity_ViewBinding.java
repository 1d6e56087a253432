/*
 * Fills the eleven @BindView fields of PingJiaDingDanActivity by looking each id up under a source
 * view, and clears them all in unbind. Typed fields go through findRequiredViewAsType, which casts
 * the found view. The plain View field uses findRequiredView, which needs no cast. Either call
 * throws if the id is absent.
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

public class PingJiaDingDanActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; null marks the binding as already released.
   */
  private PingJiaDingDanActivity target;

  @UiThread
  public PingJiaDingDanActivity_ViewBinding(PingJiaDingDanActivity target) {
    // Searches the whole window from its decor view, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PingJiaDingDanActivity_ViewBinding(PingJiaDingDanActivity target, View source) {
    this.target = target;

    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.imgFabuNeed = Utils.findRequiredViewAsType(source, R.id.img_fabu_need, "field 'imgFabuNeed'", ImageView.class);
    target.linerarTitle = Utils.findRequiredViewAsType(source, R.id.linerar_title, "field 'linerarTitle'", LinearLayout.class);
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.tvMiaoshu = Utils.findRequiredViewAsType(source, R.id.tv_miaoshu, "field 'tvMiaoshu'", EditText.class);
    target.tvAddMiaoshu = Utils.findRequiredViewAsType(source, R.id.tv_add_miaoshu, "field 'tvAddMiaoshu'", TextView.class);
    target.tvFabu = Utils.findRequiredViewAsType(source, R.id.tv_fabu, "field 'tvFabu'", TextView.class);
    target.relative = Utils.findRequiredViewAsType(source, R.id.relative, "field 'relative'", RelativeLayout.class);
    target.linaerPingfen = Utils.findRequiredViewAsType(source, R.id.linaer_pingfen, "field 'linaerPingfen'", LinearLayout.class);
    target.linear1 = Utils.findRequiredViewAsType(source, R.id.linear1, "field 'linear1'", LinearLayout.class);
    target.tvPingfen = Utils.findRequiredViewAsType(source, R.id.tv_pingfen, "field 'tvPingfen'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PingJiaDingDanActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields, so a repeated unbind hits the check above and throws
    // instead of running twice.
    this.target = null;

    // Every field set in the constructor is nulled here, so view code in the activity must not run
    // after unbind.
    target.imgBack = null;
    target.imgFabuNeed = null;
    target.linerarTitle = null;
    target.view = null;
    target.tvMiaoshu = null;
    target.tvAddMiaoshu = null;
    target.tvFabu = null;
    target.relative = null;
    target.linaerPingfen = null;
    target.linear1 = null;
    target.tvPingfen = null;
  }
}
