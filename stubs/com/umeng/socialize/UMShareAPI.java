// Stand-in for Umeng's UMShareAPI (library not served): no sign-in client here, so sign-in answers "not available" through onError.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class UMShareAPI {

    /** getPlatformInfo 的 action */
    private static final int ACTION_GET_PROFILE = 2;

    private static UMShareAPI sInstance;

    private UMShareAPI() {
    }

    public static synchronized UMShareAPI get(Context context) {
        if (sInstance == null) {
            sInstance = new UMShareAPI();
        }
        return sInstance;
    }

    /** 取第三方账号信息：这里没有该平台的客户端，回调 onError */
    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        if (listener == null) {
            return;
        }
        listener.onStart(platform);
        listener.onError(platform, ACTION_GET_PROFILE,
                new Throwable(platform + "登录不可用：未安装客户端"));
    }

    /** 没有发出过授权界面，无结果可处理 */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
