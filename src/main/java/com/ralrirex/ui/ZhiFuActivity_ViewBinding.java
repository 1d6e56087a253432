/*
 * Connects ZhiFuActivity's 16 view fields to views in its layout by id, and releases them in
 * unbind. The one-argument constructor searches the whole window, so the content view must already
 * be set. Every lookup is required and typed, and unbind nulls the same 16 fields once.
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

public class ZhiFuActivity_ViewBinding implements Unbinder {
  private ZhiFuActivity target;

  @UiThread
  public ZhiFuActivity_ViewBinding(ZhiFuActivity target) {
    // The decor view is used as the root, so ids anywhere in the window's content are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZhiFuActivity_ViewBinding(ZhiFuActivity target, View source) {
    this.target = target;

    // The text in each call names the field for the error raised when its id is missing.
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.tvZhifu = Utils.findRequiredViewAsType(source, R.id.tv_zhifu, "field 'tvZhifu'", TextView.class);
    // img_zhifubao_select, img_weixin_select and img_yue_select must all be ImageViews, because
    // each lookup casts to that type.
    target.imgZhifubaoSelect = Utils.findRequiredViewAsType(source, R.id.img_zhifubao_select, "field 'imgZhifubaoSelect'", ImageView.class);
    target.imgWeixinSelect = Utils.findRequiredViewAsType(source, R.id.img_weixin_select, "field 'imgWeixinSelect'", ImageView.class);
    target.imgYueSelect = Utils.findRequiredViewAsType(source, R.id.img_yue_select, "field 'imgYueSelect'", ImageView.class);
    target.linear1 = Utils.findRequiredViewAsType(source, R.id.linear1, "field 'linear1'", LinearLayout.class);
    target.linear2 = Utils.findRequiredViewAsType(source, R.id.linear2, "field 'linear2'", LinearLayout.class);
    target.imgFabuNeed = Utils.findRequiredViewAsType(source, R.id.img_fabu_need, "field 'imgFabuNeed'", ImageView.class);
    // The field linarZhifubao is bound from the id linar_zhifubao, as spelled. Changing the id in
    // the layout means changing this line too.
    target.linarZhifubao = Utils.findRequiredViewAsType(source, R.id.linar_zhifubao, "field 'linarZhifubao'", LinearLayout.class);
    target.linearWeixin = Utils.findRequiredViewAsType(source, R.id.linear_weixin, "field 'linearWeixin'", LinearLayout.class);
    target.relative = Utils.findRequiredViewAsType(source, R.id.relative, "field 'relative'", RelativeLayout.class);
    target.tvXieyi = Utils.findRequiredViewAsType(source, R.id.tv_xieyi, "field 'tvXieyi'", TextView.class);
    target.linerarTitle = Utils.findRequiredViewAsType(source, R.id.linerar_title, "field 'linerarTitle'", LinearLayout.class);
    target.linearYue = Utils.findRequiredViewAsType(source, R.id.linear_yue, "field 'linearYue'", LinearLayout.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvPrice2 = Utils.findRequiredViewAsType(source, R.id.tv_price2, "field 'tvPrice2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZhiFuActivity target = this.target;
    // unbind may run once. target is cleared before the fields so the binding drops its reference
    // to the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // These lines null exactly the 16 fields the constructor set, so a binding added above needs a
    // matching line here.
    target.imgBack = null;
    target.tvZhifu = null;
    target.imgZhifubaoSelect = null;
    target.imgWeixinSelect = null;
    target.imgYueSelect = null;
    target.linear1 = null;
    target.linear2 = null;
    target.imgFabuNeed = null;
    target.linarZhifubao = null;
    target.linearWeixin = null;
    target.relative = null;
    target.tvXieyi = null;
    target.linerarTitle = null;
    target.linearYue = null;
    target.tvPrice = null;
    target.tvPrice2 = null;
  }
}
