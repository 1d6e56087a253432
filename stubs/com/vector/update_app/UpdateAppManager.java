// Stand-in for update-app's UpdateAppManager (library not served): shows the new version's details; no download is made here.
package com.vector.update_app;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class UpdateAppManager {

    private final Activity mActivity;
    private final int mTopPic;
    private final UpdateAppBean mBean;

    private UpdateAppManager(Builder builder, UpdateAppBean bean) {
        mActivity = builder.mActivity;
        mTopPic = builder.mTopPic;
        mBean = bean;
    }

    /** 弹出更新对话框 */
    public void update() {
        if (mActivity == null || mActivity.isFinishing() || mBean == null || !mBean.isUpdate()) {
            return;
        }
        final Dialog dialog = new Dialog(mActivity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(!mBean.isConstraint());

        int pad = dp(16);
        LinearLayout root = new LinearLayout(mActivity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        if (mTopPic != 0) {
            ImageView top = new ImageView(mActivity);
            top.setImageResource(mTopPic);
            top.setAdjustViewBounds(true);
            root.addView(top, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
        }
        TextView title = text("是否升级到" + nonNull(mBean.getNewVersion()) + "版本？", 16, "#343434");
        title.setPadding(pad, pad, pad, dp(8));
        root.addView(title);
        if (!TextUtils.isEmpty(mBean.getTargetSize())) {
            TextView size = text("新版本大小：" + mBean.getTargetSize(), 14, "#666666");
            size.setPadding(pad, 0, pad, dp(8));
            root.addView(size);
        }
        final TextView log = text(nonNull(mBean.getUpdateLog()), 14, "#666666");
        log.setPadding(pad, 0, pad, pad);
        root.addView(log);

        final Button update = new Button(mActivity);
        update.setText("立即升级");
        // The upgrade button in this stub only swaps the log text for a notice and disables
        // itself, whereas the update-app library downloads and installs the new APK from there.
        update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 这里不下载安装包，只告诉用户
                log.setText("暂时无法下载新版本，请稍后到应用市场更新。");
                update.setEnabled(false);
            }
        });
        root.addView(update);
        if (!mBean.isConstraint()) {
            Button cancel = new Button(mActivity);
            cancel.setText("以后再说");
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            root.addView(cancel);
        }
        dialog.setContentView(root);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.show();
    }

    private TextView text(String text, int sp, String color) {
        TextView view = new TextView(mActivity);
        view.setText(text);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        view.setTextColor(Color.parseColor(color));
        view.setGravity(Gravity.START);
        return view;
    }

    private int dp(int value) {
        return (int) (value * mActivity.getResources().getDisplayMetrics().density + 0.5f);
    }

    private static String nonNull(String s) {
        return s == null ? "" : s;
    }

    public static class Builder {

        private Activity mActivity;
        private int mTopPic;

        public Builder setActivity(Activity activity) {
            mActivity = activity;
            return this;
        }

        /** 对话框顶部的图片 */
        public Builder setTopPic(int topPic) {
            mTopPic = topPic;
            return this;
        }

        public UpdateAppManager build(UpdateAppBean bean) {
            return new UpdateAppManager(this, bean);
        }
    }
}
