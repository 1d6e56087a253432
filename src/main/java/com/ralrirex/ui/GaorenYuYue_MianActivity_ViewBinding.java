/*
 * Connects a GaorenYuYue_MianActivity to its layout. The constructor finds each required view by
 * resource id under a root view, casts it and stores it in the activity's fields. For five of
 * those views it also installs a debouncing click listener that forwards to the activity's
 * onViewClicked, and keeps the view here so unbind can later detach that listener. Calls must go
 * constructor first, then unbind once: unbind nulls both the activity's fields and this object's
 * references, and a second call throws.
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

public class GaorenYuYue_MianActivity_ViewBinding implements Unbinder {
  private GaorenYuYue_MianActivity target;

  /**
   * Held only so unbind can remove the click listener; the same view is also stored in the
   * activity's field.
   */
  private View imgBackView;

  private View tvMiaoshuView;

  private View tvAddMiaoshuView;

  private View tvFabuView;

  private View linearRiqiView;

  @UiThread
  public GaorenYuYue_MianActivity_ViewBinding(GaorenYuYue_MianActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set or
    // the required lookups will fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GaorenYuYue_MianActivity_ViewBinding(final GaorenYuYue_MianActivity target, View source) {
    this.target = target;

    View view;
    // The view is looked up once, then cast and given a listener through the same reference; the
    // description string only appears in the error raised when the id is missing or the type does
    // not match.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // The debouncing listener ignores clicks that arrive too soon after one it has already
    // accepted, so rapid taps reach onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All five listeners call the same onViewClicked, which has to tell them apart by the
        // passed view's id.
        target.onViewClicked(v);
      }
    });
    target.imgFabuNeed = Utils.findRequiredViewAsType(source, R.id.img_fabu_need, "field 'imgFabuNeed'", ImageView.class);
    target.linerarTitle = Utils.findRequiredViewAsType(source, R.id.linerar_title, "field 'linerarTitle'", LinearLayout.class);
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.gridview = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'gridview'", GridViewForScrollView.class);
    target.etBiaoti = Utils.findRequiredViewAsType(source, R.id.et_biaoti, "field 'etBiaoti'", EditText.class);
    target.etLianxi = Utils.findRequiredViewAsType(source, R.id.et_lianxi, "field 'etLianxi'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_miaoshu, "field 'tvMiaoshu' and method 'onViewClicked'");
    // Cast to EditText regardless of the field's name; a layout view of another type makes
    // castView throw.
    target.tvMiaoshu = Utils.castView(view, R.id.tv_miaoshu, "field 'tvMiaoshu'", EditText.class);
    tvMiaoshuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_miaoshu, "field 'tvAddMiaoshu' and method 'onViewClicked'");
    target.tvAddMiaoshu = Utils.castView(view, R.id.tv_add_miaoshu, "field 'tvAddMiaoshu'", TextView.class);
    tvAddMiaoshuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.gridviewPic = Utils.findRequiredViewAsType(source, R.id.gridview_pic, "field 'gridviewPic'", GridViewForScrollView.class);
    view = Utils.findRequiredView(source, R.id.tv_fabu, "field 'tvFabu' and method 'onViewClicked'");
    target.tvFabu = Utils.castView(view, R.id.tv_fabu, "field 'tvFabu'", TextView.class);
    tvFabuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.relative = Utils.findRequiredViewAsType(source, R.id.relative, "field 'relative'", RelativeLayout.class);
    target.tvRiqi = Utils.findRequiredViewAsType(source, R.id.tv_riqi, "field 'tvRiqi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_riqi, "field 'linearRiqi' and method 'onViewClicked'");
    target.linearRiqi = Utils.castView(view, R.id.linear_riqi, "field 'linearRiqi'", LinearLayout.class);
    linearRiqiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GaorenYuYue_MianActivity target = this.target;
    // Makes unbind single-use: target is cleared right after this check, so a repeated call fails
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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

    // Removing the listeners means the views no longer hold callbacks that reference the activity
    // once it is unbound.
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
