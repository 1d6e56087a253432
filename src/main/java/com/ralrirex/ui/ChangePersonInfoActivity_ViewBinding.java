/*
 * Butter Knife view binding for ChangePersonInfoActivity. The constructor looks up each required
 * view by resource id under a root view and stores it in the matching field of the activity.
 * unbind later sets every one of those fields back to null. The target reference kept between the
 * two calls also marks whether the bindings are still live, so unbind can succeed only once.
 */
package com.ralrirex.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrirex.R;
import com.ralrirex.view.GridViewForScrollView;

import de.hdodenhof.circleimageview.CircleImageView;

public class ChangePersonInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings were already released.
   */
  private ChangePersonInfoActivity target;

  @UiThread
  public ChangePersonInfoActivity_ViewBinding(ChangePersonInfoActivity target) {
    // Uses the window's decor view as the search root, so a view anywhere in the activity's window
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePersonInfoActivity_ViewBinding(ChangePersonInfoActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view has another type. The quoted
    // field name is only used in that error message.
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.imgFabuNeed = Utils.findRequiredViewAsType(source, R.id.img_fabu_need, "field 'imgFabuNeed'", ImageView.class);
    target.linerarTitle = Utils.findRequiredViewAsType(source, R.id.linerar_title, "field 'linerarTitle'", LinearLayout.class);
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", CircleImageView.class);
    target.linearHead = Utils.findRequiredViewAsType(source, R.id.linear_head, "field 'linearHead'", LinearLayout.class);
    // view and view1 are taken as plain View, so no type check or cast is done for them.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    target.tvShengri = Utils.findRequiredViewAsType(source, R.id.tv_shengri, "field 'tvShengri'", TextView.class);
    target.linearShengri = Utils.findRequiredViewAsType(source, R.id.linear_shengri, "field 'linearShengri'", LinearLayout.class);
    target.tvShengao = Utils.findRequiredViewAsType(source, R.id.tv_shengao, "field 'tvShengao'", TextView.class);
    target.linearShengao = Utils.findRequiredViewAsType(source, R.id.linear_shengao, "field 'linearShengao'", LinearLayout.class);
    target.tvTizhong = Utils.findRequiredViewAsType(source, R.id.tv_tizhong, "field 'tvTizhong'", TextView.class);
    target.linearTizhong = Utils.findRequiredViewAsType(source, R.id.linear_tizhong, "field 'linearTizhong'", LinearLayout.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.linearCity = Utils.findRequiredViewAsType(source, R.id.linear_city, "field 'linearCity'", LinearLayout.class);
    target.tvDangqi = Utils.findRequiredViewAsType(source, R.id.tv_dangqi, "field 'tvDangqi'", TextView.class);
    target.linearDangqi = Utils.findRequiredViewAsType(source, R.id.linear_dangqi, "field 'linearDangqi'", LinearLayout.class);
    target.imgWxCard = Utils.findRequiredViewAsType(source, R.id.img_wx_card, "field 'imgWxCard'", ImageView.class);
    target.gridview = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'gridview'", GridViewForScrollView.class);
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tvNext'", TextView.class);
    target.relative = Utils.findRequiredViewAsType(source, R.id.relative, "field 'relative'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangePersonInfoActivity target = this.target;
    // A second unbind reaches this throw, because the first call already nulled the field below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so this binding no longer refers to the activity.
    this.target = null;

    // Dropping every view reference lets the view tree be collected even while the activity object
    // lives on.
    target.imgBack = null;
    target.imgFabuNeed = null;
    target.linerarTitle = null;
    target.imgHead = null;
    target.linearHead = null;
    target.view = null;
    target.view1 = null;
    target.tvShengri = null;
    target.linearShengri = null;
    target.tvShengao = null;
    target.linearShengao = null;
    target.tvTizhong = null;
    target.linearTizhong = null;
    target.tvCity = null;
    target.linearCity = null;
    target.tvDangqi = null;
    target.linearDangqi = null;
    target.imgWxCard = null;
    target.gridview = null;
    target.tvNext = null;
    target.relative = null;
  }
}
