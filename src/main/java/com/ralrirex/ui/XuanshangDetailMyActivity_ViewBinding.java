/*
 * Connects XuanshangDetailMyActivity's 20 view fields to views in its layout by id, and clears
 * them again in unbind. The one-argument constructor searches the whole window, so it must run
 * after the content view is set. Each lookup is required and typed, except view, and unbind nulls
 * the same 20 fields once.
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
import com.ralrirex.view.CircleImageView;
import com.ralrirex.view.GridViewForScrollView;
import com.ralrirex.view.ListViewForScrollView;

public class XuanshangDetailMyActivity_ViewBinding implements Unbinder {
  private XuanshangDetailMyActivity target;

  @UiThread
  public XuanshangDetailMyActivity_ViewBinding(XuanshangDetailMyActivity target) {
    // The decor view lets the lookups below reach every view in the window's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public XuanshangDetailMyActivity_ViewBinding(XuanshangDetailMyActivity target, View source) {
    this.target = target;

    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.imgFabuNeed = Utils.findRequiredViewAsType(source, R.id.img_fabu_need, "field 'imgFabuNeed'", ImageView.class);
    // This is an untyped lookup, so view stays a plain View whatever widget sits at R.id.view.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    // img_head must be a CircleImageView in the layout, because the typed lookup casts to it.
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvTouxian = Utils.findRequiredViewAsType(source, R.id.tv_touxian, "field 'tvTouxian'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.gridview = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'gridview'", GridViewForScrollView.class);
    target.tvTimeStop = Utils.findRequiredViewAsType(source, R.id.tv_time_stop, "field 'tvTimeStop'", TextView.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListViewForScrollView.class);
    // mCancel is bound from tv_cancel, and the id is the key. Renaming the field alone does not
    // change which view it gets.
    target.mCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'mCancel'", TextView.class);
    target.tvPingjia = Utils.findRequiredViewAsType(source, R.id.tv_pingjia, "field 'tvPingjia'", TextView.class);
    target.relative = Utils.findRequiredViewAsType(source, R.id.relative, "field 'relative'", RelativeLayout.class);
    // scrollview must be a ScrollView. gridview and listview are the custom GridViewForScrollView
    // and ListViewForScrollView types.
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", ScrollView.class);
    target.linerarTitle = Utils.findRequiredViewAsType(source, R.id.linerar_title, "field 'linerarTitle'", LinearLayout.class);
    target.linear1 = Utils.findRequiredViewAsType(source, R.id.linear1, "field 'linear1'", LinearLayout.class);
    target.linear2 = Utils.findRequiredViewAsType(source, R.id.linear2, "field 'linear2'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    XuanshangDetailMyActivity target = this.target;
    // A second unbind throws, and target is cleared before the fields so the activity is no longer
    // held.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // These lines null the same 20 fields set in the constructor, so adding a binding above needs
    // a matching line here.
    target.imgBack = null;
    target.imgFabuNeed = null;
    target.view = null;
    target.imgHead = null;
    target.tvName = null;
    target.tvTime = null;
    target.tvTouxian = null;
    target.tvType = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.gridview = null;
    target.tvTimeStop = null;
    target.listview = null;
    target.mCancel = null;
    target.tvPingjia = null;
    target.relative = null;
    target.scrollview = null;
    target.linerarTitle = null;
    target.linear1 = null;
    target.linear2 = null;
  }
}
