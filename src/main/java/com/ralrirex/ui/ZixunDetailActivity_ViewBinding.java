/*
 * Connects the activity's annotated view fields to the views found by id, and clears them again.
 * The one-argument constructor searches the window's decor view, and the two-argument one searches
 * a given root. Each lookup uses ButterKnife's required-view helpers, which throw if the id is
 * missing or the view has the wrong type. unbind sets every field and the target reference to
 * null, and a second call throws.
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

/**
 * Keeps the target only so that unbind can find it and clear its fields.
 */
public class ZixunDetailActivity_ViewBinding implements Unbinder {
  private ZixunDetailActivity target;

  @UiThread
  public ZixunDetailActivity_ViewBinding(ZixunDetailActivity target) {
    // Using the decor view as the root lets the search cover every view in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZixunDetailActivity_ViewBinding(ZixunDetailActivity target, View source) {
    this.target = target;

    // Each required lookup throws IllegalStateException if the id is absent. The message names the
    // field given in the string, such as "field 'imgBack'".
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.imgFabuNeed = Utils.findRequiredViewAsType(source, R.id.img_fabu_need, "field 'imgFabuNeed'", ImageView.class);
    target.linerarTitle = Utils.findRequiredViewAsType(source, R.id.linerar_title, "field 'linerarTitle'", LinearLayout.class);
    target.linear1 = Utils.findRequiredViewAsType(source, R.id.linear1, "field 'linear1'", LinearLayout.class);
    target.linear2 = Utils.findRequiredViewAsType(source, R.id.linear2, "field 'linear2'", LinearLayout.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.gridview = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'gridview'", GridViewForScrollView.class);
    target.tvBaoming = Utils.findRequiredViewAsType(source, R.id.tv_baoming, "field 'tvBaoming'", TextView.class);
    target.relative = Utils.findRequiredViewAsType(source, R.id.relative, "field 'relative'", RelativeLayout.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // This field is declared as a plain View, so it is found without a type cast.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.tvTimeStop = Utils.findRequiredViewAsType(source, R.id.tv_time_stop, "field 'tvTimeStop'", TextView.class);
    target.tvBaomingNum = Utils.findRequiredViewAsType(source, R.id.tv_baoming_num, "field 'tvBaomingNum'", TextView.class);
    target.gridHead = Utils.findRequiredViewAsType(source, R.id.grid_head, "field 'gridHead'", GridViewForScrollView.class);
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", ScrollView.class);
    target.linearSure = Utils.findRequiredViewAsType(source, R.id.linear_sure, "field 'linearSure'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZixunDetailActivity target = this.target;
    // This guard makes unbind one-shot: the first call clears target, and any later call fails
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null drops the activity's references to the bound views.
    target.imgBack = null;
    target.imgFabuNeed = null;
    target.linerarTitle = null;
    target.linear1 = null;
    target.linear2 = null;
    target.tvContent = null;
    target.gridview = null;
    target.tvBaoming = null;
    target.relative = null;
    target.tvCancel = null;
    target.imgHead = null;
    target.tvName = null;
    target.tvTime = null;
    target.tvType = null;
    target.tvTitle = null;
    target.view = null;
    target.tvTimeStop = null;
    target.tvBaomingNum = null;
    target.gridHead = null;
    target.scrollview = null;
    target.linearSure = null;
  }
}
