/*
 * Binds the ten @BindView fields of ChengweiBanNiangActivity3 to their views by id and sets them
 * back to null in unbind. The object is used once: after unbind, a second call throws.
 */
package com.ralrirex.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrirex.R;

public class ChengweiBanNiangActivity3_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind. It becomes null afterwards, and that is how a repeated unbind
   * is detected.
   */
  private ChengweiBanNiangActivity3 target;

  @UiThread
  public ChengweiBanNiangActivity3_ViewBinding(ChengweiBanNiangActivity3 target) {
    // Uses the window's decor view as the root, so every id is looked up in the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChengweiBanNiangActivity3_ViewBinding(ChengweiBanNiangActivity3 target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has the wrong type. The
    // quoted field name is used in that error.
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.imgFabuNeed = Utils.findRequiredViewAsType(source, R.id.img_fabu_need, "field 'imgFabuNeed'", ImageView.class);
    target.linerarTitle = Utils.findRequiredViewAsType(source, R.id.linerar_title, "field 'linerarTitle'", LinearLayout.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etCard = Utils.findRequiredViewAsType(source, R.id.et_card, "field 'etCard'", EditText.class);
    target.imgCard = Utils.findRequiredViewAsType(source, R.id.img_card, "field 'imgCard'", ImageView.class);
    target.tvTijiao = Utils.findRequiredViewAsType(source, R.id.tv_tijiao, "field 'tvTijiao'", TextView.class);
    target.relative = Utils.findRequiredViewAsType(source, R.id.relative, "field 'relative'", RelativeLayout.class);
    target.imgCard2 = Utils.findRequiredViewAsType(source, R.id.img_card2, "field 'imgCard2'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is cleared before any field is touched, so a second unbind call fails with
    // IllegalStateException instead of nulling the fields again.
    ChengweiBanNiangActivity3 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.imgFabuNeed = null;
    target.linerarTitle = null;
    target.etName = null;
    target.etCard = null;
    target.imgCard = null;
    target.tvTijiao = null;
    target.relative = null;
    target.imgCard2 = null;
    target.tvTitle = null;
  }
}
