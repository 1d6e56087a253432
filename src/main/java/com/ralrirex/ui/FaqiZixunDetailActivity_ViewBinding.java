/*
 * Fills every @BindView field of a FaqiZixunDetailActivity by looking each id up in a source view
 * tree, and nulls the same fields on unbind. The one-argument constructor searches the window's
 * decor view, and the two-argument one searches any given root. The target is kept only until
 * unbind, which can run once.
 */
package com.ralrirex.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrirex.R;
import com.ralrirex.view.CircleImageView;
import com.ralrirex.view.GridViewForScrollView;

public class FaqiZixunDetailActivity_ViewBinding implements Unbinder {
  private FaqiZixunDetailActivity target;

  @UiThread
  public FaqiZixunDetailActivity_ViewBinding(FaqiZixunDetailActivity target) {
    // Delegates with the decor view, so the activity's content view must already be inflated or
    // the lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FaqiZixunDetailActivity_ViewBinding(FaqiZixunDetailActivity target, View source) {
    // The target is kept so unbind can later null the same fields.
    this.target = target;

    // findRequiredViewAsType throws when an id is missing or its view has another type. The quoted
    // field name is used in that error message.
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.imgFabuNeed = Utils.findRequiredViewAsType(source, R.id.img_fabu_need, "field 'imgFabuNeed'", ImageView.class);
    target.linerarTitle = Utils.findRequiredViewAsType(source, R.id.linerar_title, "field 'linerarTitle'", LinearLayout.class);
    target.linear1 = Utils.findRequiredViewAsType(source, R.id.linear1, "field 'linear1'", LinearLayout.class);
    target.linear2 = Utils.findRequiredViewAsType(source, R.id.linear2, "field 'linear2'", LinearLayout.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.gridview = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'gridview'", GridViewForScrollView.class);
    target.tvBaoming = Utils.findRequiredViewAsType(source, R.id.tv_baoming, "field 'tvBaoming'", TextView.class);
    target.relative = Utils.findRequiredViewAsType(source, R.id.relative, "field 'relative'", RelativeLayout.class);
    // The plain View field needs no type check, so findRequiredView is used without a cast.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvBaomingNum = Utils.findRequiredViewAsType(source, R.id.tv_baoming_num, "field 'tvBaomingNum'", TextView.class);
    // gridview and gridHead must be GridViewForScrollView in the layout, while gridviewHead below
    // only needs to be a GridView.
    target.gridHead = Utils.findRequiredViewAsType(source, R.id.grid_head, "field 'gridHead'", GridViewForScrollView.class);
    target.linearSure = Utils.findRequiredViewAsType(source, R.id.linear_sure, "field 'linearSure'", LinearLayout.class);
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", ScrollView.class);
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTimeStop = Utils.findRequiredViewAsType(source, R.id.tv_time_stop, "field 'tvTimeStop'", TextView.class);
    target.tvKefu = Utils.findRequiredViewAsType(source, R.id.tv_kefu, "field 'tvKefu'", TextView.class);
    // The field is annotated apart from the others in the activity, so it is bound last.
    target.gridviewHead = Utils.findRequiredViewAsType(source, R.id.gridview_head, "field 'gridviewHead'", GridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FaqiZixunDetailActivity target = this.target;
    // A second call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to the view tree, so the views can be
    // collected.
    target.imgBack = null;
    target.imgFabuNeed = null;
    target.linerarTitle = null;
    target.linear1 = null;
    target.linear2 = null;
    target.tvContent = null;
    target.gridview = null;
    target.tvBaoming = null;
    target.relative = null;
    target.view = null;
    target.tvTime = null;
    target.tvBaomingNum = null;
    target.gridHead = null;
    target.linearSure = null;
    target.scrollview = null;
    target.imgHead = null;
    target.tvName = null;
    target.tvType = null;
    target.tvTitle = null;
    target.tvTimeStop = null;
    target.tvKefu = null;
    target.gridviewHead = null;
  }
}
