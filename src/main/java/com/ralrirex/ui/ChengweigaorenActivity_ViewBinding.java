/*
 * Wires ChengweigaorenActivity's fields to the views in its layout and routes its click targets to
 * onViewClicked. The constructor looks up each id under the source view, casts it to the field's
 * type and assigns it to the target. The ten clickable ids also get a DebouncingOnClickListener,
 * and this class keeps its own reference to each of those views. unbind nulls the target's fields,
 * detaches and drops every listener, and throws if called a second time.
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

/**
 * Implements ButterKnife's Unbinder, so the activity's base class can release these bindings
 * through that interface.
 */
public class ChengweigaorenActivity_ViewBinding implements Unbinder {
  private ChengweigaorenActivity target;

  /**
   * The ten listener-bearing views are kept here, separate from the target's fields, because
   * unbind nulls the target's fields before it detaches these listeners.
   */
  private View imgBackView;

  private View linearSexView;

  private View linearAgeView;

  private View linearHangyeView;

  private View tvMiaoshuView;

  private View tvAddMiaoshuView;

  private View tvLiyouView;

  private View tvAddLiyouView;

  private View tvFabuView;

  private View linearCityView;

  @UiThread
  public ChengweigaorenActivity_ViewBinding(ChengweigaorenActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChengweigaorenActivity_ViewBinding(final ChengweigaorenActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // The debouncing listener drops rapid repeat clicks, and passing the view lets onViewClicked
    // switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without clicks use one call that combines lookup and cast.
    target.imgFabuNeed = Utils.findRequiredViewAsType(source, R.id.img_fabu_need, "field 'imgFabuNeed'", ImageView.class);
    target.linerarTitle = Utils.findRequiredViewAsType(source, R.id.linerar_title, "field 'linerarTitle'", LinearLayout.class);
    // Kept as a plain View, with no cast.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_biaoti, "field 'etName'", EditText.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_sex, "field 'linearSex' and method 'onViewClicked'");
    target.linearSex = Utils.castView(view, R.id.linear_sex, "field 'linearSex'", LinearLayout.class);
    linearSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_age, "field 'linearAge' and method 'onViewClicked'");
    target.linearAge = Utils.castView(view, R.id.linear_age, "field 'linearAge'", LinearLayout.class);
    linearAgeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvHangye = Utils.findRequiredViewAsType(source, R.id.tv_hangye, "field 'tvHangye'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_hangye, "field 'linearHangye' and method 'onViewClicked'");
    target.linearHangye = Utils.castView(view, R.id.linear_hangye, "field 'linearHangye'", LinearLayout.class);
    linearHangyeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etFangshi = Utils.findRequiredViewAsType(source, R.id.et_fangshi, "field 'etFangshi'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_miaoshu, "field 'tvMiaoshu' and method 'onViewClicked'");
    // Cast to EditText, so the layout must declare tv_miaoshu as an EditText or a subclass, or
    // binding throws.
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
    view = Utils.findRequiredView(source, R.id.tv_liyou, "field 'tvLiyou' and method 'onViewClicked'");
    target.tvLiyou = Utils.castView(view, R.id.tv_liyou, "field 'tvLiyou'", EditText.class);
    tvLiyouView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_liyou, "field 'tvAddLiyou' and method 'onViewClicked'");
    target.tvAddLiyou = Utils.castView(view, R.id.tv_add_liyou, "field 'tvAddLiyou'", TextView.class);
    tvAddLiyouView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The submit button; a quick second tap is swallowed by the debouncer instead of posting the
    // form twice.
    view = Utils.findRequiredView(source, R.id.tv_fabu, "field 'tvFabu' and method 'onViewClicked'");
    target.tvFabu = Utils.castView(view, R.id.tv_fabu, "field 'tvFabu'", TextView.class);
    tvFabuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These two views are looked up without click handling, like the other non-clickable fields.
    target.relative = Utils.findRequiredViewAsType(source, R.id.relative, "field 'relative'", RelativeLayout.class);
    target.etChengshi = Utils.findRequiredViewAsType(source, R.id.et_chengshi, "field 'etChengshi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_city, "field 'linearCity' and method 'onViewClicked'");
    target.linearCity = Utils.castView(view, R.id.linear_city, "field 'linearCity'", LinearLayout.class);
    linearCityView = view;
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
    // A local copy is taken so this.target can be cleared before the field-by-field teardown.
    ChengweigaorenActivity target = this.target;
    // A second unbind finds target already null and fails fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.imgFabuNeed = null;
    target.linerarTitle = null;
    target.view = null;
    target.etName = null;
    target.tvSex = null;
    target.linearSex = null;
    target.tvAge = null;
    target.linearAge = null;
    target.tvHangye = null;
    target.linearHangye = null;
    target.etFangshi = null;
    target.tvMiaoshu = null;
    target.tvAddMiaoshu = null;
    target.tvLiyou = null;
    target.tvAddLiyou = null;
    target.tvFabu = null;
    target.relative = null;
    target.etChengshi = null;
    target.linearCity = null;

    // Removing the listeners breaks the link from each view back to the activity through the
    // anonymous listeners.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    linearSexView.setOnClickListener(null);
    linearSexView = null;
    linearAgeView.setOnClickListener(null);
    linearAgeView = null;
    linearHangyeView.setOnClickListener(null);
    linearHangyeView = null;
    tvMiaoshuView.setOnClickListener(null);
    tvMiaoshuView = null;
    tvAddMiaoshuView.setOnClickListener(null);
    tvAddMiaoshuView = null;
    tvLiyouView.setOnClickListener(null);
    tvLiyouView = null;
    tvAddLiyouView.setOnClickListener(null);
    tvAddLiyouView = null;
    tvFabuView.setOnClickListener(null);
    tvFabuView = null;
    linearCityView.setOnClickListener(null);
    linearCityView = null;
  }
}
