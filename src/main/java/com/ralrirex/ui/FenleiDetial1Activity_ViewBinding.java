/*
 * Connects each @BindView field of FenleiDetial1Activity to its view and clears those fields again
 * when unbound. The constructor looks up every id in a source view and assigns it straight into
 * the activity's package-visible fields, and unbind sets the same fields back to null.
 */
package com.ralrirex.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrirex.R;
import com.ralrirex.view.CircleImageView;
import com.ralrirex.view.xlistview.XListView1;

public class FenleiDetial1Activity_ViewBinding implements Unbinder {
    private FenleiDetial1Activity target;

    @UiThread
    public FenleiDetial1Activity_ViewBinding(FenleiDetial1Activity target) {
        // With no explicit source, the activity window's decor view is searched, so every bound id
        // must be in the activity's content layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FenleiDetial1Activity_ViewBinding(FenleiDetial1Activity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with an exception naming the quoted field when the id is
        // absent or the view has a different type. A missing view therefore stops binding instead
        // of leaving a null field.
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
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
        target.tvFen = Utils.findRequiredViewAsType(source, R.id.tv_fen, "field 'tvFen'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FenleiDetial1Activity target = this.target;
        // target doubles as the bound flag. Once cleared, a second unbind call throws instead of
        // silently succeeding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field assigned in the constructor is nulled here, so the activity no longer holds
        // references to these views after unbinding.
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
        target.tvNum = null;
        target.tvFen = null;
    }
}
