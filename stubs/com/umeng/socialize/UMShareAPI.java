// Stand-in for Umeng's UMShareAPI (library not served): sign-in hands back the account a platform client holds (signedIn), else "not available" through onError.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

public class UMShareAPI {

    /** getPlatformInfo 的 action */
    private static final int ACTION_GET_PROFILE = 2;

    private static UMShareAPI sInstance;

    /** 平台客户端里已登录的账号（如 "uid" → "…"），按平台；没有客户端时为空 */
    public static final Map<SHARE_MEDIA, Map<String, String>> signedIn = new HashMap<>();

    private UMShareAPI() {
    }

    public static synchronized UMShareAPI get(Context context) {
        if (sInstance == null) {
            sInstance = new UMShareAPI();
        }
        return sInstance;
    }

    /** 取第三方账号信息：有已登录账号时 onComplete 交回它，没有该平台的客户端时回调 onError */
    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        if (listener == null) {
            return;
        }
        listener.onStart(platform);
        if (signedIn.containsKey(platform)) {
            listener.onComplete(platform, ACTION_GET_PROFILE, new HashMap<>(signedIn.get(platform)));
            return;
        }
        listener.onError(platform, ACTION_GET_PROFILE,
                new Throwable(platform + "登录不可用：未安装客户端"));
    }

    /** 没有发出过授权界面，无结果可处理 */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
