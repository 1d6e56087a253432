/*
 * Binds the views of GaorenYuYue_PhoneActivity's layout to its fields and sends clicks from five
 * of them to its onViewClicked method. The constructor looks up each id under source, casts the
 * view to the field's type and assigns the field. For each clickable view it also keeps the view
 * here and attaches a debouncing listener. unbind undoes this once: it nulls every target field,
 * then removes the five listeners and drops the stored references. A second unbind call throws
 * because target is already null.
 */
package com.ralrirex.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrirex.R;
import com.ralrirex.view.GridViewForScrollView;

public class GaorenYuYue_PhoneActivity_ViewBinding implements Unbinder {
  private GaorenYuYue_PhoneActivity target;

  /**
   * Each ...View field keeps a view that got a click listener so unbind can detach it. Views
   * bound without a click need no such reference.
   */
  private View imgBackView;

  private View tvMiaoshuView;

  private View tvAddMiaoshuView;

  private View tvFabuView;

  private View linearRiqiView;

  @UiThread
  public GaorenYuYue_PhoneActivity_ViewBinding(GaorenYuYue_PhoneActivity target) {
    // Uses the window's decor view as the search root, so an id can be anywhere in the activity's
    // view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GaorenYuYue_PhoneActivity_ViewBinding(final GaorenYuYue_PhoneActivity target,
      View source) {
    // target is stored first because unbind uses it both as the object to clear and as the sign
    // that the bindings are still live.
    this.target = target;

    View view;
    // The shared local view is reused for each clickable view. It is fetched as a plain View so
    // the same reference can be cast into the field and also kept for unbinding. The message names
    // both the field and the method, so a missing id reports both.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // DebouncingOnClickListener ignores a click that follows too closely on an earlier one, so a
    // rapid double tap reaches onViewClicked once. Each listener passes the clicked view on, so
    // onViewClicked can branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgFabuNeed = Utils.findRequiredViewAsType(source, R.id.img_fabu_need, "field 'imgFabuNeed'", ImageView.class);
    target.linerarTitle = Utils.findRequiredViewAsType(source, R.id.linerar_title, "field 'linerarTitle'", LinearLayout.class);
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.gridview = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'gridview'", GridViewForScrollView.class);
    target.etBiaoti = Utils.findRequiredViewAsType(source, R.id.et_biaoti, "field 'etBiaoti'", EditText.class);
    target.etLianxi = Utils.findRequiredViewAsType(source, R.id.et_lianxi, "field 'etLianxi'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_miaoshu, "field 'tvMiaoshu' and method 'onViewClicked'");
    // The view with this id must be an EditText or a subclass of it, or castView fails with a
    // message naming tvMiaoshu.
    target.tvMiaoshu = Utils.castView(view, R.id.tv_miaoshu, "field 'tvMiaoshu'", EditText.class);
    tvMiaoshuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_miaoshu, "field 'tvAddMiaoshu' and method 'onViewClicked'");
    target.tvAddMiaoshu = Utils.castView(view, R.id.tv_add_miaoshu, "field 'tvAddMiaoshu'", TextView.class);
    tvAddMiaoshuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.gridviewPic = Utils.findRequiredViewAsType(source, R.id.gridview_pic, "field 'gridviewPic'", GridViewForScrollView.class);
    view = Utils.findRequiredView(source, R.id.tv_fabu, "field 'tvFabu' and method 'onViewClicked'");
    target.tvFabu = Utils.castView(view, R.id.tv_fabu, "field 'tvFabu'", TextView.class);
    tvFabuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.relative = Utils.findRequiredViewAsType(source, R.id.relative, "field 'relative'", RelativeLayout.class);
    target.tvRiqi = Utils.findRequiredViewAsType(source, R.id.tv_riqi, "field 'tvRiqi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_riqi, "field 'linearRiqi' and method 'onViewClicked'");
    target.linearRiqi = Utils.castView(view, R.id.linear_riqi, "field 'linearRiqi'", LinearLayout.class);
    linearRiqiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GaorenYuYue_PhoneActivity target = this.target;
    // Clearing twice is an error rather than a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is nulled before the views are cleared, so this binder already counts as cleared.
    // The local copy keeps the activity reachable for the rest of the method.
    this.target = null;

    target.imgBack = null;
    target.imgFabuNeed = null;
    target.linerarTitle = null;
    target.view = null;
    target.gridview = null;
    target.etBiaoti = null;
    target.etLianxi = null;
    target.tvMiaoshu = null;
    target.tvAddMiaoshu = null;
    target.gridviewPic = null;
    target.tvFabu = null;
    target.relative = null;
    target.tvRiqi = null;
    target.linearRiqi = null;

    // The target's fields are already null at this point, so the clickable views can be reached
    // only through the references kept in this class.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    tvMiaoshuView.setOnClickListener(null);
    tvMiaoshuView = null;
    tvAddMiaoshuView.setOnClickListener(null);
    tvAddMiaoshuView = null;
    tvFabuView.setOnClickListener(null);
    tvFabuView = null;
    linearRiqiView.setOnClickListener(null);
    linearRiqiView = null;
  }
}
