/*
 * Connects FenleiListActivity's annotated fields to views found by id under a root view, which
 * defaults to the window's decor view. It routes clicks on the back icon, the three sort labels
 * and the price row to onViewClicked. The binding keeps its own references to the five clickable
 * views, so unbind can detach their listeners after the activity's fields are nulled. unbind may
 * run only once, because a second call finds target null and throws IllegalStateException.
 */
package com.ralrirex.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrirex.R;
import com.ralrirex.view.xlistview.XListView;

/**
 * Implements Unbinder so the owner can release every field and listener bound here with one call.
 */
public class FenleiListActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already released.
   */
  private FenleiListActivity target;

  private View imgBackView;

  private View tvZongheView;

  private View tvRenqiView;

  private View tvPingfenView;

  private View linearJiageView;

  @UiThread
  public FenleiListActivity_ViewBinding(FenleiListActivity target) {
    // Uses the decor view as the root, so any id in the activity's whole window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FenleiListActivity_ViewBinding(final FenleiListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing, and the description string names the field
    // and method in that error.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before doClick passes the view to
    // onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are looked up and cast in one step.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.imgFabuNeed = Utils.findRequiredViewAsType(source, R.id.img_fabu_need, "field 'imgFabuNeed'", ImageView.class);
    target.linerarTitle = Utils.findRequiredViewAsType(source, R.id.linerar_title, "field 'linerarTitle'", LinearLayout.class);
    target.xListView = Utils.findRequiredViewAsType(source, R.id.xListView, "field 'xListView'", XListView.class);
    target.relative = Utils.findRequiredViewAsType(source, R.id.relative, "field 'relative'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_zonghe, "field 'tvZonghe' and method 'onViewClicked'");
    target.tvZonghe = Utils.castView(view, R.id.tv_zonghe, "field 'tvZonghe'", TextView.class);
    tvZongheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_renqi, "field 'tvRenqi' and method 'onViewClicked'");
    target.tvRenqi = Utils.castView(view, R.id.tv_renqi, "field 'tvRenqi'", TextView.class);
    tvRenqiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pingfen, "field 'tvPingfen' and method 'onViewClicked'");
    target.tvPingfen = Utils.castView(view, R.id.tv_pingfen, "field 'tvPingfen'", TextView.class);
    tvPingfenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvJiage = Utils.findRequiredViewAsType(source, R.id.tv_jiage, "field 'tvJiage'", TextView.class);
    target.imgJiage = Utils.findRequiredViewAsType(source, R.id.img_jiage, "field 'imgJiage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.linear_jiage, "field 'linearJiage' and method 'onViewClicked'");
    target.linearJiage = Utils.castView(view, R.id.linear_jiage, "field 'linearJiage'", LinearLayout.class);
    linearJiageView = view;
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
    FenleiListActivity target = this.target;
    // Reads and clears target first, so a repeated unbind fails at once instead of clearing
    // everything again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tvTitle = null;
    target.imgFabuNeed = null;
    target.linerarTitle = null;
    target.xListView = null;
    target.relative = null;
    target.tvZonghe = null;
    target.tvRenqi = null;
    target.tvPingfen = null;
    target.tvJiage = null;
    target.imgJiage = null;
    target.linearJiage = null;

    // Listeners are removed through the saved view references because the activity fields above
    // are already null.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    tvZongheView.setOnClickListener(null);
    tvZongheView = null;
    tvRenqiView.setOnClickListener(null);
    tvRenqiView = null;
    tvPingfenView.setOnClickListener(null);
    tvPingfenView = null;
    linearJiageView.setOnClickListener(null);
    linearJiageView = null;
  }
}
