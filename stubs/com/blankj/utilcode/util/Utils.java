// Stand-in for utilcode's Utils (library not served in this form): keeps the Application and the activity on top.
package com.blankj.utilcode.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public final class Utils {

    private static Application sApp;
    private static Activity sTopActivity;

    private Utils() {
    }

    public static void init(Application app) {
        if (sApp == app) {
            return;
        }
        sApp = app;
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                sTopActivity = activity;
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                sTopActivity = activity;
                // 从系统权限对话框回来时，报告权限申请的结果
                PermissionUtils.onActivityResumed(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                if (sTopActivity == activity) {
                    // utilcode keeps a list of live activities and falls back to the one below.
                    // This stub keeps one, so the top stays null until another activity is created
                    // or resumed.
                    sTopActivity = null;
                }
            }
        });
    }

    public static Application getApp() {
        return sApp;
    }

    /** 当前在最上面的 Activity，没有时为 null */
    static Activity getTopActivity() {
        return sTopActivity;
    }
}
