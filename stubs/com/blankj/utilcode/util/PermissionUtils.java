// Stand-in for utilcode's PermissionUtils (library not served in this form): checks and asks runtime permissions on the top activity.
package com.blankj.utilcode.util;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import com.blankj.utilcode.constant.PermissionConstants;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class PermissionUtils {

    private static final int REQUEST_CODE = 0x5E;

    /** 已向系统申请、等待用户回答的请求 */
    private static PermissionUtils sPending;

    private final List<String> mPermissions = new ArrayList<>();
    private OnRationaleListener mOnRationaleListener;
    private FullCallback mFullCallback;
    private Activity mAskedActivity;

    private PermissionUtils(String... permissions) {
        List<String> declared = getPermissions();
        for (String permission : permissions) {
            for (String one : expand(permission)) {
                // 清单里没有声明的权限无法申请
                if (declared.contains(one) && !mPermissions.contains(one)) {
                    mPermissions.add(one);
                }
            }
        }
    }

    /** 清单中声明的全部权限 */
    public static List<String> getPermissions() {
        try {
            PackageInfo info = Utils.getApp().getPackageManager().getPackageInfo(
                    Utils.getApp().getPackageName(), PackageManager.GET_PERMISSIONS);
            if (info.requestedPermissions == null) {
                return Collections.emptyList();
            }
            return Arrays.asList(info.requestedPermissions);
        } catch (PackageManager.NameNotFoundException e) {
            return Collections.emptyList();
        }
    }

    /** 参数可以是权限组（PermissionConstants）或单个权限 */
    public static PermissionUtils permission(String... permissions) {
        return new PermissionUtils(permissions);
    }

    public PermissionUtils rationale(OnRationaleListener listener) {
        mOnRationaleListener = listener;
        return this;
    }

    public PermissionUtils callback(FullCallback callback) {
        mFullCallback = callback;
        return this;
    }

    /** 这里不开透明的申请界面，主题无处可用 */
    public PermissionUtils theme(ThemeCallback callback) {
        return this;
    }

    public void request() {
        final List<String> denied = denied();
        final Activity activity = Utils.getTopActivity();
        // With no top activity this stub reports at once without asking, whereas utilcode would
        // still open its own request screen from the Application.
        if (denied.isEmpty() || activity == null) {
            report();
            return;
        }
        if (mOnRationaleListener != null && shouldShowRationale(activity, denied)) {
            mOnRationaleListener.rationale(new OnRationaleListener.ShouldRequest() {
                @Override
                public void again(boolean again) {
                    if (again) {
                        ask(activity, denied);
                    } else {
                        report();
                    }
                }
            });
        } else {
            ask(activity, denied);
        }
    }

    private void ask(Activity activity, List<String> denied) {
        mAskedActivity = activity;
        sPending = this;
        // utilcode asks from a transparent activity of its own and reports from the
        // permission-result callback. This stub asks on the top activity itself and reports only
        // when that activity resumes again, through onActivityResumed below.
        ActivityCompat.requestPermissions(activity, denied.toArray(new String[0]), REQUEST_CODE);
    }

    /** 系统权限对话框关闭后，申请的界面回到前台 */
    static void onActivityResumed(Activity activity) {
        if (sPending != null && sPending.mAskedActivity == activity) {
            PermissionUtils pending = sPending;
            sPending = null;
            pending.report();
        }
    }

    private void report() {
        if (mFullCallback == null) {
            return;
        }
        List<String> denied = denied();
        if (denied.isEmpty()) {
            mFullCallback.onGranted(new ArrayList<>(mPermissions));
            return;
        }
        List<String> deniedForever = new ArrayList<>();
        if (mAskedActivity != null) {
            for (String permission : denied) {
                if (!ActivityCompat.shouldShowRequestPermissionRationale(mAskedActivity, permission)) {
                    deniedForever.add(permission);
                }
            }
        }
        mFullCallback.onDenied(deniedForever, denied);
    }

    private List<String> denied() {
        List<String> denied = new ArrayList<>();
        for (String permission : mPermissions) {
            if (ContextCompat.checkSelfPermission(Utils.getApp(), permission)
                    != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        return denied;
    }

    private static boolean shouldShowRationale(Activity activity, List<String> permissions) {
        for (String permission : permissions) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                return true;
            }
        }
        return false;
    }

    private static String[] expand(String permission) {
        switch (permission) {
            case PermissionConstants.CAMERA:
                return new String[]{Manifest.permission.CAMERA};
            case PermissionConstants.STORAGE:
                return new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE};
            case PermissionConstants.PHONE:
                // utilcode's PHONE group also lists call-log, voicemail, SIP and other phone
                // permissions, whereas here it expands to only these two.
                return new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.CALL_PHONE};
            default:
                return new String[]{permission};
        }
    }

    public interface OnRationaleListener {

        void rationale(ShouldRequest shouldRequest);

        interface ShouldRequest {
            /** true 再次申请，false 放弃 */
            void again(boolean again);
        }
    }

    public interface FullCallback {

        void onGranted(List<String> permissionsGranted);

        void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied);
    }

    public interface ThemeCallback {

        void onActivityCreate(Activity activity);
    }
}
