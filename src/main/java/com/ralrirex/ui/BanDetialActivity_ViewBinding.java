/*
 * Wires each view field of BanDetialActivity to the view with the matching id, and clears those
 * same fields again in unbind. The views are looked up in a given root view or, by default, in the
 * activity window's decor view. The constructor must run after the activity's layout is set, since
 * every lookup is required and fails otherwise. unbind succeeds only once; afterwards the fields
 * are null and the binding holds no reference to the activity.
 */
package com.ralrirex.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrirex.R;
import com.ralrirex.view.ListViewForScrollView;
import com.ralrirex.view.xlistview.XListView1;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds the activity between binding and unbind; a null value marks the binding as already
 * released.
 */
public class BanDetialActivity_ViewBinding implements Unbinder {
  private BanDetialActivity target;

  /**
   * Searches the whole window, so a bound view can sit anywhere in the activity's view tree.
   */
  @UiThread
  public BanDetialActivity_ViewBinding(BanDetialActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Assigns all 28 fields in turn. Each findRequiredViewAsType call throws IllegalStateException
   * naming the field in quotes if the id is absent from source or the view is not of the given
   * class. One missing id therefore stops binding before the later fields are set.
   */
  @UiThread
  public BanDetialActivity_ViewBinding(BanDetialActivity target, View source) {
    this.target = target;

    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvJibie = Utils.findRequiredViewAsType(source, R.id.tv_jibie, "field 'tvJibie'", TextView.class);
    target.tvSexAge = Utils.findRequiredViewAsType(source, R.id.tv_sex_age, "field 'tvSexAge'", TextView.class);
    // tvRenzheng is bound as an ImageView despite its prefix, so the layout's view with id
    // tv_renzheng has to be an ImageView or this cast fails.
    target.tvRenzheng = Utils.findRequiredViewAsType(source, R.id.tv_renzheng, "field 'tvRenzheng'", ImageView.class);
    target.tvStar = Utils.findRequiredViewAsType(source, R.id.tv_star, "field 'tvStar'", TextView.class);
    target.tvZanNum = Utils.findRequiredViewAsType(source, R.id.tv_zan_num, "field 'tvZanNum'", TextView.class);
    target.relative1 = Utils.findRequiredViewAsType(source, R.id.relative1, "field 'relative1'", RelativeLayout.class);
    // The two lists use different classes: listviewDongtai is an XListView1, while listviewPingjia
    // below is a ListViewForScrollView. Each must match the class the layout declares.
    target.listviewDongtai = Utils.findRequiredViewAsType(source, R.id.listview_dongtai, "field 'listviewDongtai'", XListView1.class);
    target.relative = Utils.findRequiredViewAsType(source, R.id.relative, "field 'relative'", RelativeLayout.class);
    target.linearZan = Utils.findRequiredViewAsType(source, R.id.linear_zan, "field 'linearZan'", LinearLayout.class);
    target.imgZan = Utils.findRequiredViewAsType(source, R.id.img_zan, "field 'imgZan'", ImageView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvShengao = Utils.findRequiredViewAsType(source, R.id.tv_shengao, "field 'tvShengao'", TextView.class);
    target.tvTizhong = Utils.findRequiredViewAsType(source, R.id.tv_tizhong, "field 'tvTizhong'", TextView.class);
    target.tvYuyue = Utils.findRequiredViewAsType(source, R.id.tv_yuyue, "field 'tvYuyue'", TextView.class);
    target.listviewPingjia = Utils.findRequiredViewAsType(source, R.id.listview_pingjia, "field 'listviewPingjia'", ListViewForScrollView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
    target.pointgroup = Utils.findRequiredViewAsType(source, R.id.pointgroup, "field 'pointgroup'", LinearLayout.class);
    target.ivBanner = Utils.findRequiredViewAsType(source, R.id.iv_banner, "field 'ivBanner'", ImageView.class);
    target.linear = Utils.findRequiredViewAsType(source, R.id.linear, "field 'linear'", LinearLayout.class);
    target.relativeTitle = Utils.findRequiredViewAsType(source, R.id.relative_title, "field 'relativeTitle'", RelativeLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
    target.linearBottom = Utils.findRequiredViewAsType(source, R.id.linear_bottom, "field 'linearBottom'", LinearLayout.class);
    target.tvPingjia = Utils.findRequiredViewAsType(source, R.id.tv_pingjia, "field 'tvPingjia'", TextView.class);
    target.imgVip = Utils.findRequiredViewAsType(source, R.id.img_vip, "field 'imgVip'", ImageView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the field to a local and nulls it before clearing, so a second unbind call finds null
    // and throws instead of clearing an activity that was already released.
    BanDetialActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor set so the activity no longer holds its view tree; code
    // reading these fields afterwards gets null.
    target.imgBack = null;
    target.imgHead = null;
    target.tvName = null;
    target.tvJibie = null;
    target.tvSexAge = null;
    target.tvRenzheng = null;
    target.tvStar = null;
    target.tvZanNum = null;
    target.relative1 = null;
    target.listviewDongtai = null;
    target.relative = null;
    target.linearZan = null;
    target.imgZan = null;
    target.tvPrice = null;
    target.tvShengao = null;
    target.tvTizhong = null;
    target.tvYuyue = null;
    target.listviewPingjia = null;
    target.mViewPager = null;
    target.pointgroup = null;
    target.ivBanner = null;
    target.linear = null;
    target.relativeTitle = null;
    target.scrollView = null;
    target.linearBottom = null;
    target.tvPingjia = null;
    target.imgVip = null;
    target.tvCity = null;
  }
}
