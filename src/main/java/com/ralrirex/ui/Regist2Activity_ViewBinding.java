/*
 * Attaches and detaches Regist2Activity's ten view fields. The constructors look up each id under
 * a root view, which is the window's decor view by default, and cast it to the field's type;
 * unbind nulls the same fields. findRequiredViewAsType fails when an id is missing or has another
 * type, so the layout and this field list must match.
 */
package com.ralrirex.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrirex.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class Regist2Activity_ViewBinding implements Unbinder {
  private Regist2Activity target;

  @UiThread
  public Regist2Activity_ViewBinding(Regist2Activity target) {
    // Delegates to the two-argument constructor with the decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Regist2Activity_ViewBinding(Regist2Activity target, View source) {
    this.target = target;

    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.imgFabuNeed = Utils.findRequiredViewAsType(source, R.id.img_fabu_need, "field 'imgFabuNeed'", ImageView.class);
    target.linerarTitle = Utils.findRequiredViewAsType(source, R.id.linerar_title, "field 'linerarTitle'", LinearLayout.class);
    // The et_code view is what the activity uses as its nickname input.
    target.etNickname = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etNickname'", EditText.class);
    target.tvRegist = Utils.findRequiredViewAsType(source, R.id.tv_regist, "field 'tvRegist'", TextView.class);
    target.tvXieyi = Utils.findRequiredViewAsType(source, R.id.tv_xieyi, "field 'tvXieyi'", TextView.class);
    target.linearXieyi = Utils.findRequiredViewAsType(source, R.id.linear_xieyi, "field 'linearXieyi'", LinearLayout.class);
    target.relative = Utils.findRequiredViewAsType(source, R.id.relative, "field 'relative'", LinearLayout.class);
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", CircleImageView.class);
    target.imgXieyiSelect = Utils.findRequiredViewAsType(source, R.id.img_xieyi_select, "field 'imgXieyiSelect'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Regist2Activity target = this.target;
    // unbind works only once: target is cleared before the fields, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.imgFabuNeed = null;
    target.linerarTitle = null;
    target.etNickname = null;
    target.tvRegist = null;
    target.tvXieyi = null;
    target.linearXieyi = null;
    target.relative = null;
    target.imgHead = null;
    target.imgXieyiSelect = null;
  }
}
