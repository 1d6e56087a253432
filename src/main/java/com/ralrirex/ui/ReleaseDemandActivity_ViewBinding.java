/*
 * Wires the views of a release-demand screen's layout into fields of ReleaseDemandActivity, routes
 * clicks on seven of them to the activity's onViewClicked, and undoes both in unbind. The
 * constructor looks up each id under one root view, checks it against the field's declared widget
 * type and stores it on the target. For each clickable view it also keeps the view in a private
 * field, so unbind can later detach the listener. Construction has to happen on the UI thread
 * after the layout exists, and unbind may run only once per instance.
 */
package com.ralrirex.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrirex.R;
import com.ralrirex.view.GridViewForScrollView;

public class ReleaseDemandActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, which is how a second unbind
   * call is detected.
   */
  private ReleaseDemandActivity target;

  /**
   * Kept only so unbind can remove the click listener from the same view, because unbind nulls the
   * activity's own field first.
   */
  private View imgBackView;
  private View linearHangyeView;
  private View tvFabuView;
  private View tvMiaoshuView;
  private View tvAddMiaoshuView;
  private View linearCityView;
  private View linearSelectRenView;

  @UiThread
  public ReleaseDemandActivity_ViewBinding(ReleaseDemandActivity target) {
    // Uses the window's decor view as the search root. The activity's content view must already be
    // set, or the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReleaseDemandActivity_ViewBinding(final ReleaseDemandActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not found under source. The description string names
    // the field and method in that exception's message.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // Butter Knife's debouncing listener drops further clicks on any view using this listener type
    // until a posted re-enable runs on the main thread. A rapid double tap therefore calls
    // onViewClicked once. The clicked view is passed on, so one handler serves all seven views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgFabuNeed = Utils.findRequiredViewAsType(source, R.id.img_fabu_need, "field 'imgFabuNeed'", ImageView.class);
    target.linerarTitle = Utils.findRequiredViewAsType(source, R.id.linerar_title, "field 'linerarTitle'", LinearLayout.class);
    // Bound as a plain View with no cast, so a widget of any type with this id is accepted.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.gridview = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'gridview'", GridView.class);
    target.etBiaoti = Utils.findRequiredViewAsType(source, R.id.et_biaoti, "field 'etBiaoti'", EditText.class);
    target.etHangye = Utils.findRequiredViewAsType(source, R.id.et_hangye, "field 'etHangye'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_hangye, "field 'linearHangye' and method 'onViewClicked'");
    target.linearHangye = Utils.castView(view, R.id.linear_hangye, "field 'linearHangye'", LinearLayout.class);
    linearHangyeView = view;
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
    view = Utils.findRequiredView(source, R.id.tv_miaoshu, "field 'tvMiaoshu' and method 'onViewClicked'");
    // castView throws unless the view with this id is an EditText. Clicks on it are also sent to
    // onViewClicked.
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
    target.etChengshi = Utils.findRequiredViewAsType(source, R.id.et_chengshi, "field 'etChengshi'", TextView.class);
    target.tvRen = Utils.findRequiredViewAsType(source, R.id.tv_ren, "field 'tvRen'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_city, "field 'linearCity' and method 'onViewClicked'");
    target.linearCity = Utils.castView(view, R.id.linear_city, "field 'linearCity'", LinearLayout.class);
    linearCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_select_ren, "field 'linearSelectRen' and method 'onViewClicked'");
    target.linearSelectRen = Utils.castView(view, R.id.linear_select_ren, "field 'linearSelectRen'", LinearLayout.class);
    linearSelectRenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etShangjin = Utils.findRequiredViewAsType(source, R.id.et_shangjin, "field 'etShangjin'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local before the field is cleared, so the nulling below still reaches the
    // activity.
    ReleaseDemandActivity target = this.target;
    // A second unbind lands here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.imgFabuNeed = null;
    target.linerarTitle = null;
    target.view = null;
    target.gridview = null;
    target.etBiaoti = null;
    target.etHangye = null;
    target.linearHangye = null;
    target.gridviewPic = null;
    target.tvFabu = null;
    target.relative = null;
    target.tvMiaoshu = null;
    target.tvAddMiaoshu = null;
    target.etChengshi = null;
    target.tvRen = null;
    target.linearCity = null;
    target.linearSelectRen = null;
    target.etShangjin = null;

    // Removing the listener drops the anonymous class's captured reference to the activity. A view
    // that outlives this binding then no longer keeps the activity reachable.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    linearHangyeView.setOnClickListener(null);
    linearHangyeView = null;
    tvFabuView.setOnClickListener(null);
    tvFabuView = null;
    tvMiaoshuView.setOnClickListener(null);
    tvMiaoshuView = null;
    tvAddMiaoshuView.setOnClickListener(null);
    tvAddMiaoshuView = null;
    linearCityView.setOnClickListener(null);
    linearCityView = null;
    linearSelectRenView.setOnClickListener(null);
    linearSelectRenView = null;
  }
}
