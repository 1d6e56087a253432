/*
 * Connects the activity's twelve @BindView fields to their views. Each field is found by id under
 * a root view, which defaults to the window's decor view, and checked against its expected type.
 * unbind sets every one of those fields back to null and can run only once per binding.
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
import com.ralrirex.view.ListViewForScrollView;

public class XuanshangDetailMyNewActivity_ViewBinding implements Unbinder {
  private XuanshangDetailMyNewActivity target;

  @UiThread
  public XuanshangDetailMyNewActivity_ViewBinding(XuanshangDetailMyNewActivity target) {
    // With no root given, views are searched under the activity window's decor view, so the
    // content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public XuanshangDetailMyNewActivity_ViewBinding(XuanshangDetailMyNewActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws an IllegalStateException naming the field if the id is missing
    // or the view has another type. A layout that lacks any of these twelve ids therefore fails at
    // bind time.
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvShangjin = Utils.findRequiredViewAsType(source, R.id.tv_shangjin, "field 'tvShangjin'", TextView.class);
    target.tvZhuijiashangjin = Utils.findRequiredViewAsType(source, R.id.tv_zhuijiashangjin, "field 'tvZhuijiashangjin'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvShangjinPrice = Utils.findRequiredViewAsType(source, R.id.tv_shangjin_price, "field 'tvShangjinPrice'", TextView.class);
    target.linearContent = Utils.findRequiredViewAsType(source, R.id.linear_content, "field 'linearContent'", LinearLayout.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListViewForScrollView.class);
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", ScrollView.class);
    target.relative = Utils.findRequiredViewAsType(source, R.id.relative, "field 'relative'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    XuanshangDetailMyNewActivity target = this.target;
    // A second unbind fails here instead of silently nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the views are released, so this binding keeps no reference to
    // the activity after unbind.
    this.target = null;

    target.imgBack = null;
    target.tvCancel = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.tvShangjin = null;
    target.tvZhuijiashangjin = null;
    target.tvPrice = null;
    target.tvShangjinPrice = null;
    target.linearContent = null;
    target.listview = null;
    target.scrollview = null;
    target.relative = null;
  }
}
