/*
 * Connects ChengweiBanNiangActivity's twenty view fields to the views in its layout, and undoes
 * this in unbind. Ten of those views also get a click listener that forwards to
 * target.onViewClicked, passing the clicked view, so that one method handles all of them. This
 * class keeps its own reference to each of those ten views. unbind needs those references because
 * the target's fields are set to null first and it still has to remove the listeners. After
 * unbind, target is null and a second call throws IllegalStateException.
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

public class ChengweiBanNiangActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is null after unbind, which marks the bindings as cleared.
   */
  private ChengweiBanNiangActivity target;

  /**
   * The fields ending in View hold the ten clickable views separately from the target's fields.
   * They let unbind remove the listeners after the target's fields are already null.
   */
  private View imgBackView;

  private View imgWxCardView;

  private View tvNextView;

  private View tvXieyiView;

  private View linearShengriView;

  private View linearShengaoView;

  private View linearTizhongView;

  private View linearCityView;

  private View linearDangqiView;

  private View imgXieyiView;

  @UiThread
  public ChengweiBanNiangActivity_ViewBinding(ChengweiBanNiangActivity target) {
    // Uses the window's decor view as the lookup root, so any id in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChengweiBanNiangActivity_ViewBinding(final ChengweiBanNiangActivity target, View source) {
    this.target = target;

    View view;
    // Clickable views are found in two steps: an untyped View is kept for the listener, then cast
    // to the field's type. The description names both the field and the method so a missing id
    // gives a clear error.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // DebouncingOnClickListener filters out rapid repeated clicks before calling doClick. Each
    // anonymous listener captures the final target, which is why unbind detaches them.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Views bound without a click handler are found and cast in one call. They need no entry among
    // the View fields because unbind has no listener to remove from them.
    target.imgFabuNeed = Utils.findRequiredViewAsType(source, R.id.img_fabu_need, "field 'imgFabuNeed'", ImageView.class);
    target.linerarTitle = Utils.findRequiredViewAsType(source, R.id.linerar_title, "field 'linerarTitle'", LinearLayout.class);
    target.tvShengri = Utils.findRequiredViewAsType(source, R.id.tv_shengri, "field 'tvShengri'", TextView.class);
    target.tvShengao = Utils.findRequiredViewAsType(source, R.id.tv_shengao, "field 'tvShengao'", TextView.class);
    target.tvTizhong = Utils.findRequiredViewAsType(source, R.id.tv_tizhong, "field 'tvTizhong'", TextView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.tvDangqi = Utils.findRequiredViewAsType(source, R.id.tv_dangqi, "field 'tvDangqi'", TextView.class);
    // The same pattern as the back button: imgWxCard is bound, kept in imgWxCardView and wired to
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.img_wx_card, "field 'imgWxCard' and method 'onViewClicked'");
    target.imgWxCard = Utils.castView(view, R.id.img_wx_card, "field 'imgWxCard'", ImageView.class);
    imgWxCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_xieyi, "field 'tvXieyi' and method 'onViewClicked'");
    target.tvXieyi = Utils.castView(view, R.id.tv_xieyi, "field 'tvXieyi'", TextView.class);
    tvXieyiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // linearXieyi and relative are bound without listeners, unlike tvXieyi and imgXieyi.
    target.linearXieyi = Utils.findRequiredViewAsType(source, R.id.linear_xieyi, "field 'linearXieyi'", LinearLayout.class);
    target.relative = Utils.findRequiredViewAsType(source, R.id.relative, "field 'relative'", RelativeLayout.class);
    // The five row layouts (shengri, shengao, tizhong, city, dangqi) each forward clicks to
    // onViewClicked. The matching tv fields bound above have no listener.
    view = Utils.findRequiredView(source, R.id.linear_shengri, "field 'linearShengri' and method 'onViewClicked'");
    target.linearShengri = Utils.castView(view, R.id.linear_shengri, "field 'linearShengri'", LinearLayout.class);
    linearShengriView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_shengao, "field 'linearShengao' and method 'onViewClicked'");
    target.linearShengao = Utils.castView(view, R.id.linear_shengao, "field 'linearShengao'", LinearLayout.class);
    linearShengaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_tizhong, "field 'linearTizhong' and method 'onViewClicked'");
    target.linearTizhong = Utils.castView(view, R.id.linear_tizhong, "field 'linearTizhong'", LinearLayout.class);
    linearTizhongView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_city, "field 'linearCity' and method 'onViewClicked'");
    target.linearCity = Utils.castView(view, R.id.linear_city, "field 'linearCity'", LinearLayout.class);
    linearCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_dangqi, "field 'linearDangqi' and method 'onViewClicked'");
    target.linearDangqi = Utils.castView(view, R.id.linear_dangqi, "field 'linearDangqi'", LinearLayout.class);
    linearDangqiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // imgXieyi is the tenth and last view given a forwarding click listener.
    view = Utils.findRequiredView(source, R.id.img_xieyi, "field 'imgXieyi' and method 'onViewClicked'");
    target.imgXieyi = Utils.castView(view, R.id.img_xieyi, "field 'imgXieyi'", ImageView.class);
    imgXieyiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is read into a local and the field is cleared first, so a second unbind throws and
    // does not clear anything twice.
    ChengweiBanNiangActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All twenty bound fields are set to null, the ten clickable ones included, so the activity
    // keeps no view references after unbind.
    target.imgBack = null;
    target.imgFabuNeed = null;
    target.linerarTitle = null;
    target.tvShengri = null;
    target.tvShengao = null;
    target.tvTizhong = null;
    target.tvCity = null;
    target.tvDangqi = null;
    target.imgWxCard = null;
    target.tvNext = null;
    target.tvXieyi = null;
    target.linearXieyi = null;
    target.relative = null;
    target.linearShengri = null;
    target.linearShengao = null;
    target.linearTizhong = null;
    target.linearCity = null;
    target.linearDangqi = null;
    target.imgXieyi = null;
    target.tvTitle = null;

    // Removing each listener drops the reference that its anonymous class holds to target. The
    // view references are then cleared as well.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    imgWxCardView.setOnClickListener(null);
    imgWxCardView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
    tvXieyiView.setOnClickListener(null);
    tvXieyiView = null;
    linearShengriView.setOnClickListener(null);
    linearShengriView = null;
    linearShengaoView.setOnClickListener(null);
    linearShengaoView = null;
    linearTizhongView.setOnClickListener(null);
    linearTizhongView = null;
    linearCityView.setOnClickListener(null);
    linearCityView = null;
    linearDangqiView.setOnClickListener(null);
    linearDangqiView = null;
    imgXieyiView.setOnClickListener(null);
    imgXieyiView = null;
  }
}
