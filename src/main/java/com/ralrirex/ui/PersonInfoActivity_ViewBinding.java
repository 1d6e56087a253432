/*
 * Copies each view that PersonInfoActivity uses from a root view into the activity's matching
 * field, looking it up by id, and clears those fields again on unbind. A lookup fails with an
 * error that names the field when the id is missing or the view has the wrong type. unbind may run
 * only once.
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

import de.hdodenhof.circleimageview.CircleImageView;

public class PersonInfoActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; null once unbind has run, which is how a second call is
   * detected.
   */
  private PersonInfoActivity target;

  @UiThread
  public PersonInfoActivity_ViewBinding(PersonInfoActivity target) {
    // Searches the window's decor view, so the activity's layout must already be set when this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonInfoActivity_ViewBinding(PersonInfoActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view cannot be cast,
    // and the quoted field name appears in that error.
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.imgFabuNeed = Utils.findRequiredViewAsType(source, R.id.img_fabu_need, "field 'imgFabuNeed'", ImageView.class);
    target.linerarTitle = Utils.findRequiredViewAsType(source, R.id.linerar_title, "field 'linerarTitle'", LinearLayout.class);
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", CircleImageView.class);
    target.linearHead = Utils.findRequiredViewAsType(source, R.id.linear_head, "field 'linearHead'", LinearLayout.class);
    target.linearNickname = Utils.findRequiredViewAsType(source, R.id.linear_nickname, "field 'linearNickname'", LinearLayout.class);
    target.linearSex = Utils.findRequiredViewAsType(source, R.id.linear_sex, "field 'linearSex'", LinearLayout.class);
    target.linearCity = Utils.findRequiredViewAsType(source, R.id.linear_city, "field 'linearCity'", LinearLayout.class);
    target.relative = Utils.findRequiredViewAsType(source, R.id.relative, "field 'relative'", LinearLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.linearChangeInfo = Utils.findRequiredViewAsType(source, R.id.linear_change_info, "field 'linearChangeInfo'", LinearLayout.class);
    target.tvRealname = Utils.findRequiredViewAsType(source, R.id.tv_realname, "field 'tvRealname'", TextView.class);
    target.linearRealname = Utils.findRequiredViewAsType(source, R.id.linear_realname, "field 'linearRealname'", LinearLayout.class);
    target.tvShenfen = Utils.findRequiredViewAsType(source, R.id.tv_shenfen, "field 'tvShenfen'", TextView.class);
    target.linearShenfen = Utils.findRequiredViewAsType(source, R.id.linear_shenfen, "field 'linearShenfen'", LinearLayout.class);
    target.tvPingfen = Utils.findRequiredViewAsType(source, R.id.tv_pingfen, "field 'tvPingfen'", TextView.class);
    target.linearPingfen = Utils.findRequiredViewAsType(source, R.id.linear_pingfen, "field 'linearPingfen'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonInfoActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so the state check above holds even if the later
    // assignments are interrupted.
    this.target = null;

    // Nulling every bound field drops the activity's references to its views, so they can be
    // collected once the view tree is gone.
    target.imgBack = null;
    target.imgFabuNeed = null;
    target.linerarTitle = null;
    target.imgHead = null;
    target.linearHead = null;
    target.linearNickname = null;
    target.linearSex = null;
    target.linearCity = null;
    target.relative = null;
    target.tvName = null;
    target.tvSex = null;
    target.tvCity = null;
    target.linearChangeInfo = null;
    target.tvRealname = null;
    target.linearRealname = null;
    target.tvShenfen = null;
    target.linearShenfen = null;
    target.tvPingfen = null;
    target.linearPingfen = null;
  }
}
