/*
 * Looks up each annotated view of MyQianBaoActivity by id under a root view, assigns it to the
 * activity's field, and nulls those fields again on unbind.
 */
package com.ralrirex.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrirex.R;
import com.ralrirex.view.xlistview.XListView;

public class MyQianBaoActivity_ViewBinding implements Unbinder {
  private MyQianBaoActivity target;

  @UiThread
  public MyQianBaoActivity_ViewBinding(MyQianBaoActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyQianBaoActivity_ViewBinding(MyQianBaoActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or the view has another type; the
    // quoted field name identifies it in that error.
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.imgFabuNeed = Utils.findRequiredViewAsType(source, R.id.img_fabu_need, "field 'imgFabuNeed'", ImageView.class);
    target.linerarTitle = Utils.findRequiredViewAsType(source, R.id.linerar_title, "field 'linerarTitle'", LinearLayout.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvChongzhi = Utils.findRequiredViewAsType(source, R.id.tv_chongzhi, "field 'tvChongzhi'", TextView.class);
    target.tvTixian = Utils.findRequiredViewAsType(source, R.id.tv_tixian, "field 'tvTixian'", TextView.class);
    target.xListView = Utils.findRequiredViewAsType(source, R.id.xListView, "field 'xListView'", XListView.class);
    target.relative = Utils.findRequiredViewAsType(source, R.id.relative, "field 'relative'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyQianBaoActivity target = this.target;
    // Because target is cleared on the first unbind, a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Afterwards view fields such as xListView are null, which the null check in
    // stopRefreshAndLoadMore allows for.
    target.imgBack = null;
    target.imgFabuNeed = null;
    target.linerarTitle = null;
    target.tvMoney = null;
    target.tvChongzhi = null;
    target.tvTixian = null;
    target.xListView = null;
    target.relative = null;
  }
}
