// Stand-in for JPush's JPushInterface (library not served): no push server here; keeps the alias asked for, starts the app's push service and answers with code 0.
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import java.util.Set;

public class JPushInterface {

    /** 最近一次设置的别名（删除后为 null） */
    public static volatile String lastAlias;
    /** 推送是否停止 */
    public static volatile boolean stopped;

    public static void setAliasAndTags(Context context, String alias, Set<String> tags, TagAliasCallback callback) {
        lastAlias = alias;
        // 连上推送后启动应用声明的用户服务（继承 JCommonService，action 为 cn.jiguang.user.service.action）
        Intent service = new Intent("cn.jiguang.user.service.action").setPackage(context.getPackageName());
        ResolveInfo found = context.getPackageManager().resolveService(service, 0);
        if (found != null) {
            context.startService(service.setClassName(found.serviceInfo.packageName, found.serviceInfo.name));
        }
        if (callback != null) {
            callback.gotResult(0, alias, tags);
        }
    }

    public static void deleteAlias(Context context, int sequence) {
        lastAlias = null;
    }

    public static void stopPush(Context context) {
        stopped = true;
    }

    public static void resumePush(Context context) {
        stopped = false;
    }
}
