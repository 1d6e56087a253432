package com.ralrirex.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrirex.R;
import com.ralrirex.view.HorizontalListView;

/**
 * Implements the Butter Knife Unbinder for ErJiFenleiActivity. It assigns the six annotated views,
 * found by id under a root view, to the activity's fields, and throws if an id is absent or has
 * the wrong class. With the one-argument constructor, the window decor view is the root. unbind
 * clears the same six fields and may run only once. The sort-tab views inside the inflated list
 * header are not bound here.
 */
public class ErJiFenleiActivity_ViewBinding implements Unbinder {
  private ErJiFenleiActivity target;

  @UiThread
  public ErJiFenleiActivity_ViewBinding(ErJiFenleiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ErJiFenleiActivity_ViewBinding(ErJiFenleiActivity target, View source) {
    this.target = target;

    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // linerarTitle is a RelativeLayout in this screen's layout, unlike the LinearLayout of the
    // same id in CityActivity.
    target.linerarTitle = Utils.findRequiredViewAsType(source, R.id.linerar_title, "field 'linerarTitle'", RelativeLayout.class);
    // The strip is the project's own HorizontalListView, so the layout must use that class for
    // this id.
    target.horizontal = Utils.findRequiredViewAsType(source, R.id.horizontal, "field 'horizontal'", HorizontalListView.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
    target.relative = Utils.findRequiredViewAsType(source, R.id.relative, "field 'relative'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ErJiFenleiActivity target = this.target;
    // A second unbind call throws, because target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tvTitle = null;
    target.linerarTitle = null;
    target.horizontal = null;
    target.listview = null;
    target.relative = null;
  }
}
