// Stand-in for okhttputils' StringCallback (library not served): the callback HttpUtils answers through.
package com.zhy.http.okhttp.callback;

import okhttp3.Call;

public abstract class StringCallback {

    /** 请求失败（网络错误或服务器出错），id 为请求的编号 */
    public abstract void onError(Call call, Exception e, int id);

    /** 请求成功，response 为服务器返回的文本 */
    public abstract void onResponse(String response, int id);
}
