// Stand-in for Alipay's PayTask (library not served): no Alipay client here, so every payment comes back unpaid (6001).
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    private final Activity mActivity;

    public PayTask(Activity activity) {
        mActivity = activity;
    }

    /** 返回 resultStatus 6001（未支付）；orderInfo 未发出 */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "未安装支付宝，支付未完成");
        return result;
    }
}
