/*
 * Connects XuanshangbangActivity to its layout for ButterKnife. The constructor looks up five
 * required views by id and casts them into the activity's fields. It also routes clicks on
 * img_back, tv_search and img_fabu_need to onViewClicked. Those three views are kept so that
 * unbind can detach their listeners and null every field again.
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

public class XuanshangbangActivity_ViewBinding implements Unbinder {
  private XuanshangbangActivity target;

  private View imgBackClickView;

  private View tvSearchClickView;

  private View imgFabuNeedClickView;

  @UiThread
  public XuanshangbangActivity_ViewBinding(XuanshangbangActivity target) {
    // The one-argument form searches the window's decor view, so the content layout must already
    // be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public XuanshangbangActivity_ViewBinding(final XuanshangbangActivity target, View source) {
    this.target = target;

    View view;
    // If the id is absent from the layout, findRequiredView fails with the given description
    // instead of leaving the field null.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackClickView = view;
    // DebouncingOnClickListener drops rapid repeat clicks; doClick passes the view on to
    // onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    tvSearchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_fabu_need, "field 'imgFabuNeed' and method 'onViewClicked'");
    target.imgFabuNeed = Utils.castView(view, R.id.img_fabu_need, "field 'imgFabuNeed'", TextView.class);
    imgFabuNeedClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.xListView = Utils.findRequiredViewAsType(source, R.id.xListView, "field 'xListView'", XListView.class);
    target.relative = Utils.findRequiredViewAsType(source, R.id.relative, "field 'relative'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    XuanshangbangActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tvSearch = null;
    target.imgFabuNeed = null;
    // After this, xListView is null, a case that the activity's stopRefreshAndLoadMore checks
    // before posting.
    target.xListView = null;
    target.relative = null;

    imgBackClickView.setOnClickListener(null);
    imgBackClickView = null;
    tvSearchClickView.setOnClickListener(null);
    tvSearchClickView = null;
    imgFabuNeedClickView.setOnClickListener(null);
    imgFabuNeedClickView = null;
  }
}
