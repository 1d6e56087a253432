/*
 * Implements the Butter Knife Unbinder for CommitSucessActivity. It resolves the seven annotated
 * views by id under a root view and assigns them to the activity's fields, and
 * findRequiredViewAsType throws when an id is absent or the view is not the expected class. With
 * the one-argument constructor, the decor view is the root. unbind nulls the same seven fields and
 * allows only one call.
 */
package com.ralrirex.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrirex.R;

public class CommitSucessActivity_ViewBinding implements Unbinder {
  private CommitSucessActivity target;

  @UiThread
  public CommitSucessActivity_ViewBinding(CommitSucessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommitSucessActivity_ViewBinding(CommitSucessActivity target, View source) {
    this.target = target;

    // Here relative is looked up as a RelativeLayout, so the activity_commit_success layout must
    // declare that id with that type or binding throws.
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.imgFabuNeed = Utils.findRequiredViewAsType(source, R.id.img_fabu_need, "field 'imgFabuNeed'", ImageView.class);
    target.linerarTitle = Utils.findRequiredViewAsType(source, R.id.linerar_title, "field 'linerarTitle'", LinearLayout.class);
    target.tvGuize = Utils.findRequiredViewAsType(source, R.id.tv_guize, "field 'tvGuize'", TextView.class);
    target.tvShuoming = Utils.findRequiredViewAsType(source, R.id.tv_shuoming, "field 'tvShuoming'", TextView.class);
    target.relative = Utils.findRequiredViewAsType(source, R.id.relative, "field 'relative'", RelativeLayout.class);
    target.tvMakeMoney = Utils.findRequiredViewAsType(source, R.id.tv_make_money, "field 'tvMakeMoney'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommitSucessActivity target = this.target;
    // Clearing target before nulling the fields makes any later unbind call throw instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.imgFabuNeed = null;
    target.linerarTitle = null;
    target.tvGuize = null;
    target.tvShuoming = null;
    target.relative = null;
    target.tvMakeMoney = null;
  }
}
