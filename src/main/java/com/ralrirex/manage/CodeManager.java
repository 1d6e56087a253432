/*
 * Asks the getCode endpoint to send a code for a phone number and hands the raw response string,
 * or a bare failure signal, to a caller-supplied Callback.
 */
package com.ralrirex.manage;

import android.content.Context;

import com.orhanobut.logger.Logger;
import com.ralrirex.http.HttpUtils;
import com.ralrirex.http.ServiceCode;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class CodeManager {
    private static String TAG = "CodeManager";
    /**
     * These type constants are ints while requestCode takes type as a String, so callers convert
     * before passing one.
     */
    public static int SEND_MESSSAGE_TYPE_LOGIN = 1;
    public static int SEND_MESSSAGE_TYPE_REGISTER = 2;
    public static int SEND_MESSSAGE_TYPE_MODIFYPWD = 3;
    public static int SEND_MESSSAGE_TYPE_BIND = 4;

    static CodeManager instance;

    public static CodeManager getInstance() {
        if (instance == null)
            synchronized (CodeManager.class) {
                instance = new CodeManager();
            }
        return instance;
    }

    /**
     * Posts phone and type; onError logs and calls onFail, onResponse passes the body unparsed to
     * onSuccess, so the caller must check the result code inside it. callback must be non-null,
     * since both paths call it without a check.
     */
    public void requestCode(Context context, String phone, String type, final Callback callback) {

        HttpUtils.build(context).load(ServiceCode.getCode)
                .param("phone", phone).param("type", type)

                .postString(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Logger.i("发送验证码失败：" + id);
                        e.printStackTrace();
                        callback.onFail();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.i("发送验证码发送结果：" + response);
                        callback.onSuccess(response);
                    }
                });
    }

    /**
     * onSuccess receives the raw response text; onFail carries no error detail.
     */
    public interface Callback {
        void onSuccess(String result);

        void onFail();
    }
}
