/*
 * Opens the dialer with the number filled in through ACTION_DIAL, which needs no call permission.
 */
package com.ralrirex.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * 拨打电话：打开拨号界面并填好号码，由用户自己拨出
 */
public class CallPhoneUtils {

	public static void callPhone(Context context, String phoneNum) {
		Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNum));
		if (!(context instanceof Activity)) {
			// Starting an activity from a context that is not an Activity requires
			// FLAG_ACTIVITY_NEW_TASK.
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		context.startActivity(intent);
	}
}
