/*
 * Copies the activity's views into its fields and later detaches them. One constructor looks the
 * views up under the window's decor view, and the other looks them up under any root view it is
 * given. unbind then sets every field it filled back to null, and it can succeed only once per
 * binding object.
 */
package com.ralrirex.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrirex.R;

public class FuZhuangDetialActivity_ViewBinding implements Unbinder {
  private FuZhuangDetialActivity target;

  @UiThread
  public FuZhuangDetialActivity_ViewBinding(FuZhuangDetialActivity target) {
    // Using the decor view as the root means the activity's content view must already be set.
    // Otherwise none of the lookups below find a view and the binding fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FuZhuangDetialActivity_ViewBinding(FuZhuangDetialActivity target, View source) {
    this.target = target;

    // Each lookup finds the view by id and casts it in one step. A missing id, or a view of
    // another type, makes the whole binding fail, and the quoted text names the field in that
    // error.
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
    target.pointgroup = Utils.findRequiredViewAsType(source, R.id.pointgroup, "field 'pointgroup'", LinearLayout.class);
    target.ivBanner = Utils.findRequiredViewAsType(source, R.id.iv_banner, "field 'ivBanner'", ImageView.class);
    target.relativeTitle = Utils.findRequiredViewAsType(source, R.id.relative_title, "field 'relativeTitle'", RelativeLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.tvAdress = Utils.findRequiredViewAsType(source, R.id.tv_adress, "field 'tvAdress'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.relative = Utils.findRequiredViewAsType(source, R.id.relative, "field 'relative'", RelativeLayout.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FuZhuangDetialActivity target = this.target;
    // A second call to unbind ends here, because the first call cleared target. Clearing target
    // before the fields keeps this check exact.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting each field to null drops the activity's references to its views, so the activity no
    // longer points at them after unbinding.
    target.imgBack = null;
    target.mViewPager = null;
    target.pointgroup = null;
    target.ivBanner = null;
    target.relativeTitle = null;
    target.tvName = null;
    target.tvPrice = null;
    target.tvCity = null;
    target.tvAdress = null;
    target.tvPhone = null;
    target.relative = null;
    target.webview = null;
  }
}
