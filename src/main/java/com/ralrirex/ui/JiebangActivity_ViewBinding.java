/*
 * Connects JiebangActivity's annotated fields and click handler to views found under a root view.
 * Each required view is looked up by id and cast to its field type. Taps on the three clickable
 * views are forwarded to onViewClicked through debouncing listeners. unbind later nulls the fields
 * and removes those listeners.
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

public class JiebangActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind then throws.
   */
  private JiebangActivity target;

  /**
   * Clickable views kept apart from the target's fields so unbind can still remove their listeners
   * after those fields are nulled.
   */
  private View imgBackView;
  private View linearEyesView;
  private View tvFabuView;

  @UiThread
  public JiebangActivity_ViewBinding(JiebangActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JiebangActivity_ViewBinding(final JiebangActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, naming both the field and the handler that
    // depend on it.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // The debouncing listener ignores a click that arrives before the previous one has finished
    // dispatching, which blocks double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgFabuNeed = Utils.findRequiredViewAsType(source, R.id.img_fabu_need, "field 'imgFabuNeed'", ImageView.class);
    target.imgEyes = Utils.findRequiredViewAsType(source, R.id.img_eyes, "field 'imgEyes'", ImageView.class);
    target.linerarTitle = Utils.findRequiredViewAsType(source, R.id.linerar_title, "field 'linerarTitle'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.linear_eyes, "field 'linerarEyes' and method 'onViewClicked'");
    target.linerarEyes = Utils.castView(view, R.id.linear_eyes, "field 'linerarEyes'", LinearLayout.class);
    linearEyesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Kept as a plain View, with no cast.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.gridview = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'gridview'", GridView.class);
    target.tvJiebang = Utils.findRequiredViewAsType(source, R.id.tv_jiebang, "field 'tvJiebang'", EditText.class);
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
  }

  @Override
  @CallSuper
  public void unbind() {
    JiebangActivity target = this.target;
    // The target is cleared before the fields, so a repeated call fails fast instead of touching
    // stale views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.imgFabuNeed = null;
    target.imgEyes = null;
    target.linerarTitle = null;
    target.linerarEyes = null;
    target.view = null;
    target.gridview = null;
    target.tvJiebang = null;
    target.gridviewPic = null;
    target.tvFabu = null;
    target.relative = null;

    // Listeners are removed so the views no longer hold a reference back to the activity.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    linearEyesView.setOnClickListener(null);
    linearEyesView = null;
    tvFabuView.setOnClickListener(null);
    tvFabuView = null;
  }
}
