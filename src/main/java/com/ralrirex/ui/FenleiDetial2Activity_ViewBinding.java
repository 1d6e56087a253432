/*
 * Connects FenleiDetial2Activity's view fields to the views in its layout by id and clears them
 * again on unbind. The one-argument constructor uses the activity window's decor view as the root
 * to search. Each lookup requires a view with that id and of the declared type; if one is missing
 * or of another type it throws, and the field name is part of the message. unbind nulls both the
 * stored target and every bound field, and a second call throws IllegalStateException.
 */
package com.ralrirex.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrirex.R;
import com.ralrirex.view.CircleImageView;
import com.ralrirex.view.xlistview.XListView1;

/**
 * ButterKnife Injector
 * where:  FenleiDetial2Activity in com.ralrirex.ui
 */

public class FenleiDetial2Activity_ViewBinding implements Unbinder {

    /**
     * Doubles as the cleared flag: null after unbind.
     */
    private FenleiDetial2Activity target;

    @UiThread
    public FenleiDetial2Activity_ViewBinding(FenleiDetial2Activity target) {
        // Searches the whole window, so every bound id must be somewhere in the activity's
        // content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FenleiDetial2Activity_ViewBinding(FenleiDetial2Activity target, View source) {
        this.target = target;

        // Each assignment both finds and casts the view; a wrong type in the layout fails here
        // rather than at first use.
        target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.imgFabuNeed = Utils.findRequiredViewAsType(source, R.id.img_fabu_need, "field 'imgFabuNeed'", ImageView.class);
        target.linerarTitle = Utils.findRequiredViewAsType(source, R.id.linerar_title, "field 'linerarTitle'", RelativeLayout.class);
        target.xListView = Utils.findRequiredViewAsType(source, R.id.xListView, "field 'xListView'", XListView1.class);
        target.tvBaoming = Utils.findRequiredViewAsType(source, R.id.tv_baoming, "field 'tvBaoming'", TextView.class);
        target.relative = Utils.findRequiredViewAsType(source, R.id.relative, "field 'relative'", RelativeLayout.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.imgSex = Utils.findRequiredViewAsType(source, R.id.img_sex, "field 'imgSex'", ImageView.class);
        target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", CircleImageView.class);
        target.imgType = Utils.findRequiredViewAsType(source, R.id.img_type, "field 'imgType'", ImageView.class);
        target.tvZhiye = Utils.findRequiredViewAsType(source, R.id.tv_zhiye, "field 'tvZhiye'", TextView.class);
        target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
        target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv2'", TextView.class);
        target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tv3'", TextView.class);
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
        target.tvFen = Utils.findRequiredViewAsType(source, R.id.tv_fen, "field 'tvFen'", TextView.class);
        target.tvMiaoshu = Utils.findRequiredViewAsType(source, R.id.tv_miaoshu, "field 'tvMiaoshu'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.linearBottom = Utils.findRequiredViewAsType(source, R.id.linear_bottom, "field 'linearBottom'", LinearLayout.class);
        target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
        target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", ScrollView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FenleiDetial2Activity target = this.target;
        // Guards against unbinding twice, which would otherwise silently null fields of a target
        // no longer owned.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the views be released with the window; any later access to them
        // in the activity throws NullPointerException.
        target.imgBack = null;
        target.tvTitle = null;
        target.imgFabuNeed = null;
        target.linerarTitle = null;
        target.xListView = null;
        target.tvBaoming = null;
        target.relative = null;
        target.tvName = null;
        target.imgSex = null;
        target.imgHead = null;
        target.imgType = null;
        target.tvZhiye = null;
        target.tv1 = null;
        target.tv2 = null;
        target.tv3 = null;
        target.tvNum = null;
        target.tvFen = null;
        target.tvMiaoshu = null;
        target.tvPrice = null;
        target.linearBottom = null;
        target.webview = null;
        target.scrollview = null;
    }
}
