// Stand-in for Umeng's UMImage (library not served): a share thumbnail from a URL or a resource.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {

    private String mUrl;
    private int mResId;

    public UMImage(Context context, String url) {
        mUrl = url;
    }

    public UMImage(Context context, int resId) {
        mResId = resId;
    }

    /** 图片地址；资源图为 null */
    public String toUrl() {
        return mUrl;
    }
}
