/*
 * Base activity whose onCreate applies optional full-screen and keep-screen-on window flags,
 * inflates the subclass layout, lets the subclass color the status bar, binds views with
 * ButterKnife, registers with EventBus and finally calls initData. Subclasses supply the layout
 * id, addHeadColor and initData, and may override processInstanceState and the two flag getters.
 * The EventBus registration made in onCreate is undone in onDestroy. A click-throttle check and
 * three status-bar helpers are left for subclasses to call.
 */
package com.ralrirex.ui.base;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;

import com.ralrirex.util.MyUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 类名：</br>BaseActivity </br>
 * 功能：Activity基类；</br>
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Time in milliseconds of the last click accepted by isFastDoubleClick; starts at 0, so the
     * first click is always accepted.
     */
    private long lastClickTime;
    /**
     * Set to this in onCreate and returned by getMyActivity; null until onCreate runs.
     */
    protected Activity activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        processInstanceState(savedInstanceState);
        if (getFullScreenFlg()) {
            // Window flags are set before setContentView so they are in place when the content is
            // first laid out.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        if (getScreenOnFlg()) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                    WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        // A subclass returning 0 gets no content view, and no views are bound.
        if (getContentLayout() != 0) {
            setContentView(getContentLayout());
        }

        // addHeadColor runs before ButterKnife.bind, so bound view fields are still null inside
        // it.
        addHeadColor();
        ButterKnife.bind(this);

        activity = this;
        // EventBus rejects a subscriber class with no @Subscribe method; onEvent below gives every
        // subclass at least one.
        EventBus.getDefault().register(activity);//添加广播监听
        // Called after addHeadColor for every subclass, so these status-bar settings are applied
        // on top of whatever the subclass chose.
        addDefaultHeadColor2();
        initData();
    }


    protected void processInstanceState(Bundle savedInstanceState) {
        //子类可重写
    }

    //获取内容布局
    protected abstract int getContentLayout();

    public boolean getFullScreenFlg() {
        return false;
    }

    public boolean getScreenOnFlg() {
        return false;
    }

    protected abstract void initData();

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate.
        EventBus.getDefault().unregister(this);//移除广播监听
    }

    /**
     * With EventBus's default event inheritance, a parameter of type Object matches every posted
     * event; the body does nothing.
     */
    @Subscribe
    public void onEvent(Object object) {
        //代码结构，只是保留控制，实际逻辑在子类中实现，配合 EventBus
    }


    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
    }


    //防止快速点击
    public boolean isFastDoubleClick() {
        // Example: the first call at 5000 ms sees a gap of 5000 and stores 5000; a call at 5400
        // sees 400 and returns true without storing; a call at 6100 sees 1100 and is accepted.
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        if (0 < timeD && timeD < 1000) {
            return true;
        }
        lastClickTime = time;
        return false;
    }


    public Activity getMyActivity() {
        return activity;
    }


    protected abstract void addHeadColor();

    protected void addDefaultHeadColor() {
        // Only on Android 4.4 and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            MyUtils.addStatusBarView(this);
        }
    }


    /***
     * 状态栏变色，添加透明状态栏
     */
    protected void addDefaultHeadColor1() {
        //  Android 版本 >=5.0
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            // On 5.0+ the layout is drawn under a transparent status bar; on 4.4 only the
            // translucent flag is available.
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);// 跟着系统栏颜色变
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);//全屏显示时候之全屏显示
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);//透明黑色
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //系统版本>=4.4
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }


    /***
     * 状态栏添加
     */
    protected void addDefaultHeadColor2() {
        // Skipped below 4.4, where the status bar is left as the theme sets it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            MyUtils.setStatusBar(this, true, false);
        }

    }


}
