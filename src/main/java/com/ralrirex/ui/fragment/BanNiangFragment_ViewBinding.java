/*
 * Binds the BanNiangFragment image, XListView and LinearLayout fields from its inflated view and
 * sends clicks on the image to onViewClicked(). unbind() clears all three fields and removes the
 * click listener.
 */
package com.ralrirex.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrirex.R;
import com.ralrirex.view.xlistview.XListView;

public class BanNiangFragment_ViewBinding implements Unbinder {
  private BanNiangFragment target;

  /**
   * The view is kept here so that unbind() can still remove its listener after target.imgFabuNeed
   * has been set to null.
   */
  private View imgFabuNeedView;

  @UiThread
  public BanNiangFragment_ViewBinding(final BanNiangFragment target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click handler, and castView then checks that the
    // found view is an ImageView.
    view = Utils.findRequiredView(source, R.id.img_fabu_need, "field 'imgFabuNeed' and method 'onViewClicked'");
    target.imgFabuNeed = Utils.castView(view, R.id.img_fabu_need, "field 'imgFabuNeed'", ImageView.class);
    imgFabuNeedView = view;
    // The debouncing listener ignores a click that follows too closely on an earlier one, so a
    // quick double tap calls onViewClicked() only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.xListView = Utils.findRequiredViewAsType(source, R.id.xListView, "field 'xListView'", XListView.class);
    target.linear = Utils.findRequiredViewAsType(source, R.id.linear, "field 'linear'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BanNiangFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgFabuNeed = null;
    target.xListView = null;
    target.linear = null;

    // Removing the listener drops the view's reference to the anonymous class, which holds the
    // fragment.
    imgFabuNeedView.setOnClickListener(null);
    imgFabuNeedView = null;
  }
}
