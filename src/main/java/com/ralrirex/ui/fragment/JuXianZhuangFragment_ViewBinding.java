/*
 * Connects a JuXianZhuangFragment to its inflated layout. The constructor looks up four views by
 * id, stores them in the fragment's fields, and routes clicks on the two text views to the
 * fragment's onViewClicked. unbind reverses all of this. The two clickable views are also kept on
 * this object, so their listeners can be removed without going through the fragment.
 */
package com.ralrirex.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrirex.R;
import com.ralrirex.view.xlistview.XListView;

public class JuXianZhuangFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that is how a second unbind call is detected.
   */
  private JuXianZhuangFragment target;

  /**
   * Kept only so unbind can detach this view's click listener.
   */
  private View tvGaorenView;

  private View tvFenleiView;

  @UiThread
  public JuXianZhuangFragment_ViewBinding(final JuXianZhuangFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if source lacks the id or the view has another type, so a layout
    // change fails here at bind time rather than later.
    target.xListView = Utils.findRequiredViewAsType(source, R.id.xListView, "field 'xListView'", XListView.class);
    target.linear = Utils.findRequiredViewAsType(source, R.id.linear, "field 'linear'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_gaoren, "field 'tvGaoren' and method 'onViewClicked'");
    target.tvGaoren = Utils.castView(view, R.id.tv_gaoren, "field 'tvGaoren'", TextView.class);
    tvGaorenView = view;
    // The debouncing listener drops a click that arrives too soon after the previous one, so a
    // quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fenlei, "field 'tvFenlei' and method 'onViewClicked'");
    target.tvFenlei = Utils.castView(view, R.id.tv_fenlei, "field 'tvFenlei'", TextView.class);
    tvFenleiView = view;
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
    JuXianZhuangFragment target = this.target;
    // A second unbind call fails fast here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fragment fields are cleared first; then the listeners on the two clickable views are
    // removed, so those views no longer reference the fragment.
    target.xListView = null;
    target.linear = null;
    target.tvGaoren = null;
    target.tvFenlei = null;

    tvGaorenView.setOnClickListener(null);
    tvGaorenView = null;
    tvFenleiView.setOnClickListener(null);
    tvFenleiView = null;
  }
}
