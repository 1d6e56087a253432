/*
 * Sets up shared services in onCreate, which runs before any screen: preference storage first,
 * then the utility helpers, xutils, and an Android log adapter for Logger.
 */
package com.ralrirex;

import android.app.Application;

import com.blankj.utilcode.util.Utils;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.ralrirex.util.SharedPreferenceUtil;

import org.xutils.x;

/**
 * 应用入口：初始化本地存储、网络上传（xutils）、日志和工具类。
 */
public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        SharedPreferenceUtil.init(this);
        Utils.init(this);
        x.Ext.init(this);
        Logger.addLogAdapter(new AndroidLogAdapter());
    }
}
