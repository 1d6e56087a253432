/*
 * Binds YuYueActivity's view fields to the views with matching ids and clears them again on
 * unbind. The one-argument constructor searches the activity's window decor view, and the
 * two-argument one searches under any given root. Each lookup is required, so a missing id or a
 * view of the wrong type fails at bind time with a message naming the field.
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
import butterknife.internal.Utils;

import com.ralrirex.R;

public class YuYueActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the binding as cleared.
   */
  private YuYueActivity target;

  @UiThread
  public YuYueActivity_ViewBinding(YuYueActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YuYueActivity_ViewBinding(YuYueActivity target, View source) {
    this.target = target;

    // No listeners are attached here, because YuYueActivity wires its own clicks in initView.
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.imgFabuNeed = Utils.findRequiredViewAsType(source, R.id.img_fabu_need, "field 'imgFabuNeed'", ImageView.class);
    target.linerarTitle = Utils.findRequiredViewAsType(source, R.id.linerar_title, "field 'linerarTitle'", LinearLayout.class);
    target.linerarRiqi = Utils.findRequiredViewAsType(source, R.id.linear_riqi, "field 'linerarRiqi'", LinearLayout.class);
    target.gridview = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'gridview'", GridView.class);
    target.relative = Utils.findRequiredViewAsType(source, R.id.relative, "field 'relative'", RelativeLayout.class);
    target.etYuyueContent = Utils.findRequiredViewAsType(source, R.id.et_yuyue_content, "field 'etYuyueContent'", TextView.class);
    target.etSelectDate = Utils.findRequiredViewAsType(source, R.id.et_select_date, "field 'etSelectDate'", TextView.class);
    target.etAdress = Utils.findRequiredViewAsType(source, R.id.et_adress, "field 'etAdress'", EditText.class);
    target.etNeed = Utils.findRequiredViewAsType(source, R.id.et_need, "field 'etNeed'", EditText.class);
    target.tvXieyi = Utils.findRequiredViewAsType(source, R.id.tv_xieyi, "field 'tvXieyi'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvFabu = Utils.findRequiredViewAsType(source, R.id.tv_fabu, "field 'tvFabu'", TextView.class);
    target.imgXieyi = Utils.findRequiredViewAsType(source, R.id.img_xieyi, "field 'imgXieyi'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YuYueActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views; mList, styleAdatper and the
    // other unbound fields are left untouched.
    target.imgBack = null;
    target.imgFabuNeed = null;
    target.linerarTitle = null;
    target.linerarRiqi = null;
    target.gridview = null;
    target.relative = null;
    target.etYuyueContent = null;
    target.etSelectDate = null;
    target.etAdress = null;
    target.etNeed = null;
    target.tvXieyi = null;
    target.tvPrice = null;
    target.tvFabu = null;
    target.imgXieyi = null;
  }
}
