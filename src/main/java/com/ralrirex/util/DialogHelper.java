/*
 * Shows a permission rationale on the top activity and passes the user's answer back to
 * PermissionUtils through ShouldRequest.again.
 */
package com.ralrirex.util;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.PermissionUtils;

/**
 * 对话框
 */
public class DialogHelper {

	/**
	 * 权限曾被拒绝时，先说明用途，再由用户决定是否重新申请
	 */
	public static void showRationaleDialog(final PermissionUtils.OnRationaleListener.ShouldRequest shouldRequest) {
		Activity topActivity = ActivityUtils.getTopActivity();
		// With no live activity no dialog is shown, and again() is never called.
		if (topActivity == null || topActivity.isFinishing()) {
			return;
		}
		// The dialog cannot be cancelled, so once it is shown it closes only through a button and
		// again() is always called.
		new AlertDialog.Builder(topActivity)
				.setTitle("提示")
				.setMessage("上传图片需要相机和存储权限，是否允许？")
				.setPositiveButton("允许", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						shouldRequest.again(true);
					}
				})
				.setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						shouldRequest.again(false);
					}
				})
				.setCancelable(false)
				.create()
				.show();
	}
}
