// Stand-in for the QQ SDK's Tencent entry (library not served): holds the app id; sign-in goes through UMShareAPI.
package com.umeng.qq.tencent;

import android.content.Context;

public class Tencent {

    private final String mAppId;

    private Tencent(String appId) {
        mAppId = appId;
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }
}
