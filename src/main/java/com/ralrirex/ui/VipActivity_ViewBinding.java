/*
 * Connects VipActivity's view fields and click handler to the views in its window. The constructor
 * finds each view by id, checks its type and writes it straight into the activity's
 * package-visible fields; six of them also get a listener that forwards to onViewClicked. Those
 * six views are also kept in this object's own fields, so that unbind can null the activity's
 * fields and detach the listeners. unbind may be called only once per instance.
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
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrirex.R;

public class VipActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null target marks this binding as already released.
   */
  private VipActivity target;

  private View imgBackView;

  private View tvXieyiView;

  private View tvKaitongView;

  private View linearOneView;

  private View linearTwoView;

  private View linearThreeView;

  @UiThread
  public VipActivity_ViewBinding(VipActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's window can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VipActivity_ViewBinding(final VipActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method in the error raised when no view has this
    // id; castView checks the view's type in the same way.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling doClick, which forwards
    // the clicked view so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are found and type-checked in one call and are not kept here,
    // since unbind only needs to null the activity's field.
    target.imgFabuNeed = Utils.findRequiredViewAsType(source, R.id.img_fabu_need, "field 'imgFabuNeed'", ImageView.class);
    target.linerarTitle = Utils.findRequiredViewAsType(source, R.id.linerar_title, "field 'linerarTitle'", LinearLayout.class);
    target.tvYiPrice = Utils.findRequiredViewAsType(source, R.id.tv_yi_price, "field 'tvYiPrice'", TextView.class);
    target.tvErPrice = Utils.findRequiredViewAsType(source, R.id.tv_er_price, "field 'tvErPrice'", TextView.class);
    target.tvSanPrice = Utils.findRequiredViewAsType(source, R.id.tv_san_price, "field 'tvSanPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_xieyi, "field 'tvXieyi' and method 'onViewClicked'");
    target.tvXieyi = Utils.castView(view, R.id.tv_xieyi, "field 'tvXieyi'", TextView.class);
    tvXieyiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.linearXieyi = Utils.findRequiredViewAsType(source, R.id.linear_xieyi, "field 'linearXieyi'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_kaitong, "field 'tvKaitong' and method 'onViewClicked'");
    target.tvKaitong = Utils.castView(view, R.id.tv_kaitong, "field 'tvKaitong'", TextView.class);
    tvKaitongView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.relative = Utils.findRequiredViewAsType(source, R.id.relative, "field 'relative'", RelativeLayout.class);
    target.tvVip1Name = Utils.findRequiredViewAsType(source, R.id.tv_vip1_name, "field 'tvVip1Name'", TextView.class);
    target.tvVip2Name = Utils.findRequiredViewAsType(source, R.id.tv_vip2_name, "field 'tvVip2Name'", TextView.class);
    target.tvVip3Name = Utils.findRequiredViewAsType(source, R.id.tv_vip3_name, "field 'tvVip3Name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_one, "field 'linearOne' and method 'onViewClicked'");
    target.linearOne = Utils.castView(view, R.id.linear_one, "field 'linearOne'", LinearLayout.class);
    linearOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_two, "field 'linearTwo' and method 'onViewClicked'");
    target.linearTwo = Utils.castView(view, R.id.linear_two, "field 'linearTwo'", LinearLayout.class);
    linearTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_three, "field 'linearThree' and method 'onViewClicked'");
    target.linearThree = Utils.castView(view, R.id.linear_three, "field 'linearThree'", LinearLayout.class);
    linearThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.linear1 = Utils.findRequiredViewAsType(source, R.id.linear1, "field 'linear1'", LinearLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvVipLevel = Utils.findRequiredViewAsType(source, R.id.tv_vip_level, "field 'tvVipLevel'", TextView.class);
    target.tvYxq = Utils.findRequiredViewAsType(source, R.id.tv_yxq, "field 'tvYxq'", TextView.class);
    target.linear2 = Utils.findRequiredViewAsType(source, R.id.linear2, "field 'linear2'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VipActivity target = this.target;
    // Calling unbind a second time fails here instead of reaching the already-nulled view fields
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped first, so the check above catches any later call.
    this.target = null;

    // After this point the activity's view fields read as null, so any code using them after
    // unbind sees no views.
    target.imgBack = null;
    target.imgFabuNeed = null;
    target.linerarTitle = null;
    target.tvYiPrice = null;
    target.tvErPrice = null;
    target.tvSanPrice = null;
    target.tvXieyi = null;
    target.linearXieyi = null;
    target.tvKaitong = null;
    target.relative = null;
    target.tvVip1Name = null;
    target.tvVip2Name = null;
    target.tvVip3Name = null;
    target.linearOne = null;
    target.linearTwo = null;
    target.linearThree = null;
    target.linear1 = null;
    target.tvName = null;
    target.tvVipLevel = null;
    target.tvYxq = null;
    target.linear2 = null;

    // Each listener holds the activity through target, so it is removed from its view before the
    // view reference is dropped.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    tvXieyiView.setOnClickListener(null);
    tvXieyiView = null;
    tvKaitongView.setOnClickListener(null);
    tvKaitongView = null;
    linearOneView.setOnClickListener(null);
    linearOneView = null;
    linearTwoView.setOnClickListener(null);
    linearTwoView = null;
    linearThreeView.setOnClickListener(null);
    linearThreeView = null;
  }
}
