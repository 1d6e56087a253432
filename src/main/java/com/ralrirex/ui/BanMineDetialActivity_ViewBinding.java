/*
 * Binds the seventeen view fields of BanMineDetialActivity to their ids and clears them again in
 * unbind. Binding has to happen after the content view is set, and unbind can succeed only once.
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
import com.ralrirex.view.xlistview.XListView1;

import de.hdodenhof.circleimageview.CircleImageView;

public class BanMineDetialActivity_ViewBinding implements Unbinder {
  private BanMineDetialActivity target;

  /**
   * Uses the window's decor view as the search root, the same root ButterKnife.bind(this) uses for
   * an activity.
   */
  @UiThread
  public BanMineDetialActivity_ViewBinding(BanMineDetialActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws IllegalStateException naming the field if its id is missing or the view's
   * class differs. For example, the layout needs a TextView with id tv_tozhong for tvTozhong to
   * bind, so ids such as linerar_title and tv_tozhong must be spelled exactly as in the layout.
   */
  @UiThread
  public BanMineDetialActivity_ViewBinding(BanMineDetialActivity target, View source) {
    this.target = target;

    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.imgFabuNeed = Utils.findRequiredViewAsType(source, R.id.img_fabu_need, "field 'imgFabuNeed'", ImageView.class);
    target.linerarTitle = Utils.findRequiredViewAsType(source, R.id.linerar_title, "field 'linerarTitle'", LinearLayout.class);
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvJibie = Utils.findRequiredViewAsType(source, R.id.tv_jibie, "field 'tvJibie'", TextView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.tvSexAge = Utils.findRequiredViewAsType(source, R.id.tv_sex_age, "field 'tvSexAge'", TextView.class);
    target.tvRenzheng = Utils.findRequiredViewAsType(source, R.id.tv_renzheng, "field 'tvRenzheng'", ImageView.class);
    target.tvStar = Utils.findRequiredViewAsType(source, R.id.tv_star, "field 'tvStar'", TextView.class);
    target.tvShengao = Utils.findRequiredViewAsType(source, R.id.tv_shengao, "field 'tvShengao'", TextView.class);
    target.tvTozhong = Utils.findRequiredViewAsType(source, R.id.tv_tozhong, "field 'tvTozhong'", TextView.class);
    target.tvZan = Utils.findRequiredViewAsType(source, R.id.tv_zan, "field 'tvZan'", TextView.class);
    target.listviewDongtai = Utils.findRequiredViewAsType(source, R.id.listview_dongtai, "field 'listviewDongtai'", XListView1.class);
    // relative is bound as a LinearLayout here, unlike the RelativeLayout field of the same name
    // in BanDetialActivity's binding.
    target.relative = Utils.findRequiredViewAsType(source, R.id.relative, "field 'relative'", LinearLayout.class);
    target.imgBianji = Utils.findRequiredViewAsType(source, R.id.img_bianji, "field 'imgBianji'", ImageView.class);
    target.imgJibie = Utils.findRequiredViewAsType(source, R.id.img_jibie, "field 'imgJibie'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing this.target first makes a repeated unbind throw "Bindings already cleared." rather
    // than run twice.
    BanMineDetialActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.imgFabuNeed = null;
    target.linerarTitle = null;
    target.imgHead = null;
    target.tvName = null;
    target.tvJibie = null;
    target.tvCity = null;
    target.tvSexAge = null;
    target.tvRenzheng = null;
    target.tvStar = null;
    target.tvShengao = null;
    target.tvTozhong = null;
    target.tvZan = null;
    target.listviewDongtai = null;
    target.relative = null;
    target.imgBianji = null;
    target.imgJibie = null;
  }
}
