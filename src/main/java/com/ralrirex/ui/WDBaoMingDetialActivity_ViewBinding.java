/*
 * Binds the detail screen's views to the matching fields of a WDBaoMingDetialActivity, and clears
 * those fields again later. The constructor looks up each view by resource id under a root view
 * and casts it to the field's type. It assigns the result straight into the activity's
 * package-visible fields. unbind() nulls the same fields and forgets the activity, so the binding
 * can be used only once.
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

public class WDBaoMingDetialActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; it is set to null by unbind(), and that null is how a
   * second unbind() is detected.
   */
  private WDBaoMingDetialActivity target;

  @UiThread
  public WDBaoMingDetialActivity_ViewBinding(WDBaoMingDetialActivity target) {
    // With no root given, lookups search the whole window through its decor view, so the
    // activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WDBaoMingDetialActivity_ViewBinding(WDBaoMingDetialActivity target, View source) {
    // The activity is stored before any lookup, so unbind() can still find it even if a later
    // lookup throws.
    this.target = target;

    // Each required lookup throws if the id is missing or the view is the wrong type; the quoted
    // field name goes into that error message.
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.linerarTitle = Utils.findRequiredViewAsType(source, R.id.linerar_title, "field 'linerarTitle'", LinearLayout.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.tvRiqi = Utils.findRequiredViewAsType(source, R.id.tv_riqi, "field 'tvRiqi'", TextView.class);
    target.tvAdress = Utils.findRequiredViewAsType(source, R.id.tv_adress, "field 'tvAdress'", TextView.class);
    target.tvNeed = Utils.findRequiredViewAsType(source, R.id.tv_need, "field 'tvNeed'", TextView.class);
    target.tvBaomingNum = Utils.findRequiredViewAsType(source, R.id.tv_baoming_num, "field 'tvBaomingNum'", TextView.class);
    target.gridviewHead = Utils.findRequiredViewAsType(source, R.id.gridview_head, "field 'gridviewHead'", GridViewForScrollView.class);
    target.tvZongjie = Utils.findRequiredViewAsType(source, R.id.tv_zongjie, "field 'tvZongjie'", TextView.class);
    target.gridview = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'gridview'", GridViewForScrollView.class);
    target.tvWancheng = Utils.findRequiredViewAsType(source, R.id.tv_wancheng, "field 'tvWancheng'", TextView.class);
    target.relative = Utils.findRequiredViewAsType(source, R.id.relative, "field 'relative'", RelativeLayout.class);
    target.linearZongjie = Utils.findRequiredViewAsType(source, R.id.linear_zongjie, "field 'linearZongjie'", LinearLayout.class);
    target.linearBaomimg = Utils.findRequiredViewAsType(source, R.id.linear_baomimg, "field 'linearBaomimg'", LinearLayout.class);
    // viewBaoming is looked up without a type check, so it stays a plain View.
    target.viewBaoming = Utils.findRequiredView(source, R.id.view_baoming, "field 'viewBaoming'");
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
    target.linearBan = Utils.findRequiredViewAsType(source, R.id.linear_ban, "field 'linearBan'", LinearLayout.class);
    target.tvBanType = Utils.findRequiredViewAsType(source, R.id.tv_ban_type, "field 'tvBanType'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    // The field name and the id differ here (mCancel and tv_cancel), and the message names the
    // field.
    target.mCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'mCancel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WDBaoMingDetialActivity target = this.target;
    // A second unbind() fails here instead of quietly nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so the binding holds no link to the
    // activity afterwards.
    this.target = null;

    target.imgBack = null;
    target.linerarTitle = null;
    target.tvCity = null;
    target.tvRiqi = null;
    target.tvAdress = null;
    target.tvNeed = null;
    target.tvBaomingNum = null;
    target.gridviewHead = null;
    target.tvZongjie = null;
    target.gridview = null;
    target.tvWancheng = null;
    target.relative = null;
    target.linearZongjie = null;
    target.linearBaomimg = null;
    target.viewBaoming = null;
    target.scrollView = null;
    target.linearBan = null;
    target.tvBanType = null;
    target.tvNum = null;
    target.tvPrice = null;
    target.mCancel = null;
  }
}
