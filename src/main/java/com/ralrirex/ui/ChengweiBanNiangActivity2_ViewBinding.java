/*
 * Links the ChengweiBanNiangActivity2 view fields to their layout views and clears them again on
 * unbind. One constructor looks views up in a given root view, and the other uses the activity's
 * decor view as that root. unbind nulls the stored target first, so a second call throws.
 */
package com.ralrirex.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrirex.R;
import com.ralrirex.view.GridViewForScrollView;

import de.hdodenhof.circleimageview.CircleImageView;

public class ChengweiBanNiangActivity2_ViewBinding implements Unbinder {
  private ChengweiBanNiangActivity2 target;

  @UiThread
  public ChengweiBanNiangActivity2_ViewBinding(ChengweiBanNiangActivity2 target) {
    // The decor view is the root of the activity window, so a lookup from it finds every view in
    // the content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChengweiBanNiangActivity2_ViewBinding(ChengweiBanNiangActivity2 target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if its id is missing from source or the
    // view is of another type, so layout and field types must match.
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.imgFabuNeed = Utils.findRequiredViewAsType(source, R.id.img_fabu_need, "field 'imgFabuNeed'", ImageView.class);
    target.linerarTitle = Utils.findRequiredViewAsType(source, R.id.linerar_title, "field 'linerarTitle'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tvNext'", TextView.class);
    target.tvXieyi = Utils.findRequiredViewAsType(source, R.id.tv_xieyi, "field 'tvXieyi'", TextView.class);
    target.linearXieyi = Utils.findRequiredViewAsType(source, R.id.linear_xieyi, "field 'linearXieyi'", LinearLayout.class);
    target.relative = Utils.findRequiredViewAsType(source, R.id.relative, "field 'relative'", RelativeLayout.class);
    target.headimg = Utils.findRequiredViewAsType(source, R.id.headimg, "field 'headimg'", CircleImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.gridview = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'gridview'", GridViewForScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChengweiBanNiangActivity2 target = this.target;
    // Clearing target before the fields makes a repeated unbind fail here instead of nulling the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.imgFabuNeed = null;
    target.linerarTitle = null;
    target.recyclerView = null;
    target.tvNext = null;
    target.tvXieyi = null;
    target.linearXieyi = null;
    target.relative = null;
    target.headimg = null;
    target.tvTitle = null;
    target.gridview = null;
  }
}
