/*
 * Attaches a MyFragment to its inflated layout. It looks up nineteen views by id and stores each
 * in the matching fragment field; unbind detaches them again. No click listeners are set here,
 * because MyFragment registers its own in processBusiness. For that reason this object keeps no
 * view references of its own, only the target.
 */
package com.ralrirex.ui.fragment;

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

import de.hdodenhof.circleimageview.CircleImageView;

public class MyFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind.
   */
  private MyFragment target;

  @UiThread
  public MyFragment_ViewBinding(MyFragment target, View source) {
    this.target = target;

    // Each lookup throws if source lacks the id or the view is of another type, so a layout
    // missing any of these nineteen ids fails at bind time. The order of these assignments does
    // not matter, because nothing here reads the fields back.
    target.imgMessage = Utils.findRequiredViewAsType(source, R.id.img_message, "field 'imgMessage'", ImageView.class);
    target.tvMessageNum = Utils.findRequiredViewAsType(source, R.id.tv_message_num, "field 'tvMessageNum'", TextView.class);
    target.imgSet = Utils.findRequiredViewAsType(source, R.id.img_set, "field 'imgSet'", ImageView.class);
    target.tvlogin = Utils.findRequiredViewAsType(source, R.id.tv_login, "field 'tvlogin'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.imgRenzheng = Utils.findRequiredViewAsType(source, R.id.img_renzheng, "field 'imgRenzheng'", ImageView.class);
    target.linear1 = Utils.findRequiredViewAsType(source, R.id.linear1, "field 'linear1'", LinearLayout.class);
    target.tvEdit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", CircleImageView.class);
    target.relativePerson = Utils.findRequiredViewAsType(source, R.id.relative_person, "field 'relativePerson'", RelativeLayout.class);
    target.linearMoney = Utils.findRequiredViewAsType(source, R.id.linear_money, "field 'linearMoney'", LinearLayout.class);
    target.tvDingdanNum = Utils.findRequiredViewAsType(source, R.id.tv_dingdan_num, "field 'tvDingdanNum'", TextView.class);
    target.linearDingdan = Utils.findRequiredViewAsType(source, R.id.linear_dingdan, "field 'linearDingdan'", LinearLayout.class);
    target.tvBaomingNum = Utils.findRequiredViewAsType(source, R.id.tv_baoming_num, "field 'tvBaomingNum'", TextView.class);
    target.linearBaoming = Utils.findRequiredViewAsType(source, R.id.linear_baoming, "field 'linearBaoming'", LinearLayout.class);
    target.tvNeedNum = Utils.findRequiredViewAsType(source, R.id.tv_need_num, "field 'tvNeedNum'", TextView.class);
    target.linearNeed = Utils.findRequiredViewAsType(source, R.id.linear_need, "field 'linearNeed'", LinearLayout.class);
    target.tvYuyueNum = Utils.findRequiredViewAsType(source, R.id.tv_yuyue_num, "field 'tvYuyueNum'", TextView.class);
    target.linearYuyue = Utils.findRequiredViewAsType(source, R.id.linear_yuyue, "field 'linearYuyue'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFragment target = this.target;
    // Calling unbind twice throws: the first call clears target, and the second call finds it
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field means the fragment no longer holds the views once its layout is gone.
    // Any MyFragment code that touches these fields afterwards sees null.
    target.imgMessage = null;
    target.tvMessageNum = null;
    target.imgSet = null;
    target.tvlogin = null;
    target.tvName = null;
    target.imgRenzheng = null;
    target.linear1 = null;
    target.tvEdit = null;
    target.imgHead = null;
    target.relativePerson = null;
    target.linearMoney = null;
    target.tvDingdanNum = null;
    target.linearDingdan = null;
    target.tvBaomingNum = null;
    target.linearBaoming = null;
    target.tvNeedNum = null;
    target.linearNeed = null;
    target.tvYuyueNum = null;
    target.linearYuyue = null;
  }
}
