/*
 * Binds the eleven view fields of a JiebangDetailNewActivity to views by id, and releases them
 * again. The constructor must run after the layout is in place, and unbind may be called once,
 * after which every field is null.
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

public class JiebangDetailNewActivity_ViewBinding implements Unbinder {
  private JiebangDetailNewActivity target;

  /**
   * Looks views up under the window's decor view, so the content layout must already be set.
   */
  @UiThread
  public JiebangDetailNewActivity_ViewBinding(JiebangDetailNewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JiebangDetailNewActivity_ViewBinding(JiebangDetailNewActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another class, and the quoted text
    // names the field in the error.
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvShangjin = Utils.findRequiredViewAsType(source, R.id.tv_shangjin, "field 'tvShangjin'", TextView.class);
    target.tvShangjinPrice = Utils.findRequiredViewAsType(source, R.id.tv_shangjin_price, "field 'tvShangjinPrice'", TextView.class);
    target.linearContent = Utils.findRequiredViewAsType(source, R.id.linear_content, "field 'linearContent'", LinearLayout.class);
    target.linearShangjin = Utils.findRequiredViewAsType(source, R.id.linear_shangjin, "field 'linearShangjin'", LinearLayout.class);
    // The view must be a ListViewForScrollView, the type on which the activity sets its adapter.
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListViewForScrollView.class);
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", ScrollView.class);
    target.relative = Utils.findRequiredViewAsType(source, R.id.relative, "field 'relative'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JiebangDetailNewActivity target = this.target;
    // Calling unbind twice throws, since target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to its views after unbind.
    target.imgBack = null;
    target.tvCancel = null;
    target.tvContent = null;
    target.tvPrice = null;
    target.tvShangjin = null;
    target.tvShangjinPrice = null;
    target.linearContent = null;
    target.linearShangjin = null;
    target.listview = null;
    target.scrollview = null;
    target.relative = null;
  }
}
