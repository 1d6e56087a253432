/*
 * Connects XuanshangDetailActivity's 27 view fields to views in its layout by id, then releases
 * them in unbind. The one-argument constructor searches the whole window, so the activity's
 * content view must already be set. Every field goes through a required lookup, so each id must
 * exist in the layout with a matching view type. unbind clears the same 27 fields it set, and it
 * may run only once.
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
import com.ralrirex.view.CircleImageView;
import com.ralrirex.view.GridViewForScrollView;
import com.ralrirex.view.ListViewForScrollView;

public class XuanshangDetailActivity_ViewBinding implements Unbinder {
  private XuanshangDetailActivity target;

  @UiThread
  public XuanshangDetailActivity_ViewBinding(XuanshangDetailActivity target) {
    // The decor view is the root of the window, so every id below is looked up in the full content
    // tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public XuanshangDetailActivity_ViewBinding(XuanshangDetailActivity target, View source) {
    this.target = target;

    // The string after each id names the field in the error raised when that view is missing.
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.imgFabuNeed = Utils.findRequiredViewAsType(source, R.id.img_fabu_need, "field 'imgFabuNeed'", ImageView.class);
    target.linerarTitle = Utils.findRequiredViewAsType(source, R.id.linerar_title, "field 'linerarTitle'", LinearLayout.class);
    // findRequiredView is used without a type here, so view stays a plain View and the layout may
    // put any widget at R.id.view.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.relative = Utils.findRequiredViewAsType(source, R.id.relative, "field 'relative'", RelativeLayout.class);
    // imgHead is typed as CircleImageView, so the layout must declare that class at img_head or
    // the typed lookup fails.
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.linearXuqiu = Utils.findRequiredViewAsType(source, R.id.linear_xuqiu, "field 'linearXuqiu'", LinearLayout.class);
    target.tvTouxian = Utils.findRequiredViewAsType(source, R.id.tv_touxian, "field 'tvTouxian'", TextView.class);
    target.tvBuchong = Utils.findRequiredViewAsType(source, R.id.tv_buchong, "field 'tvBuchong'", TextView.class);
    target.linearShangjin = Utils.findRequiredViewAsType(source, R.id.linear_shangjin, "field 'linearShangjin'", LinearLayout.class);
    // The field name and the id differ here (tvShangjin against tv_shangjin_price). The binding
    // goes by id, so renaming the id means changing this line.
    target.tvShangjin = Utils.findRequiredViewAsType(source, R.id.tv_shangjin_price, "field 'tvShangjin'", TextView.class);
    target.tvFabuTime = Utils.findRequiredViewAsType(source, R.id.tv_fabu_time, "field 'tvFabuTime'", TextView.class);
    target.tvFenlei = Utils.findRequiredViewAsType(source, R.id.tv_fenlei, "field 'tvFenlei'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    // gridview and gridHead use GridViewForScrollView, and listview uses ListViewForScrollView.
    // Their layout entries must use those classes.
    target.gridview = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'gridview'", GridViewForScrollView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.linear1 = Utils.findRequiredViewAsType(source, R.id.linear1, "field 'linear1'", LinearLayout.class);
    target.tvBaomingNum = Utils.findRequiredViewAsType(source, R.id.tv_baoming_num, "field 'tvBaomingNum'", TextView.class);
    target.tvYzbNum = Utils.findRequiredViewAsType(source, R.id.tv_yzb_num, "field 'tvYzbNum'", TextView.class);
    target.tvSyNum = Utils.findRequiredViewAsType(source, R.id.tv_sy_num, "field 'tvSyNum'", TextView.class);
    target.linear2 = Utils.findRequiredViewAsType(source, R.id.linear2, "field 'linear2'", LinearLayout.class);
    target.tvBaoming = Utils.findRequiredViewAsType(source, R.id.tv_baoming, "field 'tvBaoming'", TextView.class);
    target.gridHead = Utils.findRequiredViewAsType(source, R.id.grid_head, "field 'gridHead'", GridViewForScrollView.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListViewForScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    XuanshangDetailActivity target = this.target;
    // Calling unbind twice throws. Clearing target first stops the binding from keeping the
    // activity reachable.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // These lines null the same 27 fields the constructor set, so a field added above needs a
    // matching line here.
    target.imgBack = null;
    target.imgFabuNeed = null;
    target.linerarTitle = null;
    target.view = null;
    target.relative = null;
    target.imgHead = null;
    target.tvName = null;
    target.linearXuqiu = null;
    target.tvTouxian = null;
    target.tvBuchong = null;
    target.linearShangjin = null;
    target.tvShangjin = null;
    target.tvFabuTime = null;
    target.tvFenlei = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.gridview = null;
    target.tvTime = null;
    target.tvPrice = null;
    target.linear1 = null;
    target.tvBaomingNum = null;
    target.tvYzbNum = null;
    target.tvSyNum = null;
    target.linear2 = null;
    target.tvBaoming = null;
    target.gridHead = null;
    target.listview = null;
  }
}
