/*
 * Connects WDDingDanDetialActivity's annotated view fields to views from its layout and later
 * clears them. Each field is looked up by id and cast to its declared type. unbind nulls every
 * field and the stored target, so the binding can be released only once.
 */
package com.ralrirex.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrirex.R;
import com.ralrirex.view.GridViewForScrollView;

import de.hdodenhof.circleimageview.CircleImageView;

public class WDDingDanDetialActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; set to null by unbind, which marks the binding as cleared.
   */
  private WDDingDanDetialActivity target;

  @UiThread
  public WDDingDanDetialActivity_ViewBinding(WDDingDanDetialActivity target) {
    // The window's decor view is the root of the whole window, so every id in the content layout
    // can be found under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WDDingDanDetialActivity_ViewBinding(WDDingDanDetialActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or wrong view type raises an error that uses the
    // quoted field description.
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.imgFabuNeed = Utils.findRequiredViewAsType(source, R.id.img_fabu_need, "field 'imgFabuNeed'", ImageView.class);
    target.linerarTitle = Utils.findRequiredViewAsType(source, R.id.linerar_title, "field 'linerarTitle'", LinearLayout.class);
    target.imgDingdanHead = Utils.findRequiredViewAsType(source, R.id.img_dingdan_head, "field 'imgDingdanHead'", CircleImageView.class);
    target.tvDingdanName = Utils.findRequiredViewAsType(source, R.id.tv_dingdan_name, "field 'tvDingdanName'", TextView.class);
    target.tvDingdanTime = Utils.findRequiredViewAsType(source, R.id.tv_dingdan_time, "field 'tvDingdanTime'", TextView.class);
    target.imgDingdanPhone = Utils.findRequiredViewAsType(source, R.id.img_dingdan_phone, "field 'imgDingdanPhone'", ImageView.class);
    target.tvNeirong = Utils.findRequiredViewAsType(source, R.id.tv_neirong, "field 'tvNeirong'", TextView.class);
    target.tvRiqi = Utils.findRequiredViewAsType(source, R.id.tv_riqi, "field 'tvRiqi'", TextView.class);
    target.tvAdress = Utils.findRequiredViewAsType(source, R.id.tv_adress, "field 'tvAdress'", TextView.class);
    target.tvLiuyan = Utils.findRequiredViewAsType(source, R.id.tv_liuyan, "field 'tvLiuyan'", TextView.class);
    target.tvZongjie = Utils.findRequiredViewAsType(source, R.id.tv_zongjie, "field 'tvZongjie'", TextView.class);
    target.gridview = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'gridview'", GridViewForScrollView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvQueren = Utils.findRequiredViewAsType(source, R.id.tv_queren, "field 'tvQueren'", TextView.class);
    target.relative = Utils.findRequiredViewAsType(source, R.id.relative, "field 'relative'", RelativeLayout.class);
    target.linearZongjie = Utils.findRequiredViewAsType(source, R.id.linear_zongjie, "field 'linearZongjie'", LinearLayout.class);
    target.linearBottom = Utils.findRequiredViewAsType(source, R.id.linear_bottom, "field 'linearBottom'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WDDingDanDetialActivity target = this.target;
    // A second unbind call finds target already null and throws, so the bindings are released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so this instance keeps no reference to the activity
    // afterwards.
    this.target = null;

    target.imgBack = null;
    target.imgFabuNeed = null;
    target.linerarTitle = null;
    target.imgDingdanHead = null;
    target.tvDingdanName = null;
    target.tvDingdanTime = null;
    target.imgDingdanPhone = null;
    target.tvNeirong = null;
    target.tvRiqi = null;
    target.tvAdress = null;
    target.tvLiuyan = null;
    target.tvZongjie = null;
    target.gridview = null;
    target.tvPrice = null;
    target.tvQueren = null;
    target.relative = null;
    target.linearZongjie = null;
    target.linearBottom = null;
    target.scrollView = null;
  }
}
