/*
 * Connects each @BindView field of XuanshangDetailNewActivity to its view by id and releases those
 * references on unbind. The one-argument constructor searches the activity's decor view, while the
 * two-argument form searches any given root; both assign every field before returning. unbind
 * clears the target and each field so the views are no longer held, and it rejects a second call.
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

/**
 * Holds the activity only between construction and unbind; a null target marks the binding as
 * already cleared.
 */
public class XuanshangDetailNewActivity_ViewBinding implements Unbinder {
  private XuanshangDetailNewActivity target;

  @UiThread
  public XuanshangDetailNewActivity_ViewBinding(XuanshangDetailNewActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public XuanshangDetailNewActivity_ViewBinding(XuanshangDetailNewActivity target, View source) {
    this.target = target;

    // Each lookup finds the id under source and casts it to the given type. A missing view or a
    // wrong type raises an error that names the field in the quoted text, so the layout ids and
    // the field types must stay in step.
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.imgFabuNeed = Utils.findRequiredViewAsType(source, R.id.img_fabu_need, "field 'imgFabuNeed'", ImageView.class);
    target.linerarTitle = Utils.findRequiredViewAsType(source, R.id.linerar_title, "field 'linerarTitle'", LinearLayout.class);
    target.linerarWwc = Utils.findRequiredViewAsType(source, R.id.linerar_wwc, "field 'linerarWwc'", LinearLayout.class);
    target.linerarShangjin = Utils.findRequiredViewAsType(source, R.id.linear_shangjin, "field 'linerarShangjin'", LinearLayout.class);
    target.linear1 = Utils.findRequiredViewAsType(source, R.id.linear1, "field 'linear1'", LinearLayout.class);
    target.linear2 = Utils.findRequiredViewAsType(source, R.id.linear2, "field 'linear2'", LinearLayout.class);
    target.linearBuchong = Utils.findRequiredViewAsType(source, R.id.linear_buchong, "field 'linearBuchong'", RelativeLayout.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.gridview = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'gridview'", GridViewForScrollView.class);
    // The view field is declared as a plain View, so only its presence is checked and no cast is
    // made.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvBaomingNum = Utils.findRequiredViewAsType(source, R.id.tv_baoming_num, "field 'tvBaomingNum'", TextView.class);
    target.gridHead = Utils.findRequiredViewAsType(source, R.id.grid_head, "field 'gridHead'", GridViewForScrollView.class);
    target.tvBaoming = Utils.findRequiredViewAsType(source, R.id.tv_baoming, "field 'tvBaoming'", TextView.class);
    target.relative = Utils.findRequiredViewAsType(source, R.id.relative, "field 'relative'", RelativeLayout.class);
    target.relativeBuchongxuqiu = Utils.findRequiredViewAsType(source, R.id.relative_buchongxuqiu, "field 'relativeBuchongxuqiu'", RelativeLayout.class);
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvFabuTime = Utils.findRequiredViewAsType(source, R.id.tv_fabu_time, "field 'tvFabuTime'", TextView.class);
    target.tvFenlei = Utils.findRequiredViewAsType(source, R.id.tv_fenlei, "field 'tvFenlei'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvTouxian = Utils.findRequiredViewAsType(source, R.id.tv_touxian, "field 'tvTouxian'", TextView.class);
    target.tvXq = Utils.findRequiredViewAsType(source, R.id.tv_xq, "field 'tvXq'", TextView.class);
    target.tvShangjinprice = Utils.findRequiredViewAsType(source, R.id.tv_shangjin_price, "field 'tvShangjinprice'", TextView.class);
    target.tvBuchong = Utils.findRequiredViewAsType(source, R.id.tv_buchong, "field 'tvBuchong'", TextView.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListViewForScrollView.class);
    target.tvYzbNum = Utils.findRequiredViewAsType(source, R.id.tv_yzb_num, "field 'tvYzbNum'", TextView.class);
    target.tvSyNum = Utils.findRequiredViewAsType(source, R.id.tv_sy_num, "field 'tvSyNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    XuanshangDetailNewActivity target = this.target;
    // A second unbind throws instead of passing silently, because target was set to null on the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the null check above catches any repeat call.
    this.target = null;

    // After this every bound field of the activity is null, so any code that touches these views
    // after unbind would throw a NullPointerException.
    target.imgBack = null;
    target.imgFabuNeed = null;
    target.linerarTitle = null;
    target.linerarWwc = null;
    target.linerarShangjin = null;
    target.linear1 = null;
    target.linear2 = null;
    target.linearBuchong = null;
    target.tvContent = null;
    target.gridview = null;
    target.view = null;
    target.tvTime = null;
    target.tvBaomingNum = null;
    target.gridHead = null;
    target.tvBaoming = null;
    target.relative = null;
    target.relativeBuchongxuqiu = null;
    target.imgHead = null;
    target.tvName = null;
    target.tvFabuTime = null;
    target.tvFenlei = null;
    target.tvTitle = null;
    target.tvPrice = null;
    target.tvTouxian = null;
    target.tvXq = null;
    target.tvShangjinprice = null;
    target.tvBuchong = null;
    target.listview = null;
    target.tvYzbNum = null;
    target.tvSyNum = null;
  }
}
