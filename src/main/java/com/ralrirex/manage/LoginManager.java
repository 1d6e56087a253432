/*
 * Tracks the logged-in user through values in SharedPreferenceUtil: a non-empty stored user-info
 * JSON string means logged in, and clearLoginInfo blanks the login keys and removes the JPush
 * alias. getLoginBean parses that JSON into the public loginBean field, which stays as it was
 * until getLoginBean is called again. setAlias registers the stored uid as the JPush alias through
 * a Handler; the alias callback re-posts the same message after a delay on codes 6002 and 6012, so
 * registration keeps retrying until JPush reports 0 or another code.
 */
package com.ralrirex.manage;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.google.gson.Gson;
import com.ralrirex.bean.MemberInfoBean;
import com.ralrirex.ui.LoginActivity;
import com.ralrirex.util.SPConstans;
import com.ralrirex.util.SharedPreferenceUtil;

import java.util.Set;

public class LoginManager {

	public static final int LOGIN_TYPE_WITH_THIRD_WECHAT = 1;

	private static String TAG = "LoginManager";
	static LoginManager instance;

	/**
	 * Null until getLoginBean runs, and again whenever it finds an empty stored string.
	 */
	public MemberInfoBean loginBean;
	Context context;

	/**
	 * Returns nothing; it refreshes loginBean from the stored JSON and sets it to null when
	 * nothing is stored.
	 */
	public void getLoginBean() {
		String json= SharedPreferenceUtil.getInfoFromShared(SPConstans.uersInfo);
		if(!TextUtils.isEmpty(json)){
			loginBean=new Gson().fromJson(json,MemberInfoBean.class);
		}else {
			loginBean=null;
		}
	}
	public static LoginManager getInstance() {
		if (instance == null) {
			synchronized (LoginManager.class) {
				instance = new LoginManager();
			}
		}
		return instance;
	}

	public void startActivityLogin(Context context) {
		Intent intent = new Intent(context, LoginActivity.class);
		// Only opens the screen; no login result comes back through this method.
		context.startActivity(intent);
	}

	public String getUserInfo() {
		return SharedPreferenceUtil.getInfoFromShared(SPConstans.uersInfo);
	}
	public String getUid() {
		return SharedPreferenceUtil.getInfoFromShared(SPConstans.uid);
	}


	public boolean isLogined() {

		// Login state is only whether the user-info string is non-empty; the stored uid is not
		// checked.
		return !TextUtils.isEmpty(getUserInfo());
	}

	public void clearLoginInfo(Context context) {
		// Writes empty strings rather than removing keys, which isLogined and getLoginBean treat
		// as absent through TextUtils.isEmpty.
		SharedPreferenceUtil.setInfoToShared(SPConstans.uersInfo, "");
		SharedPreferenceUtil.setInfoToShared(SPConstans.uid, "");
		SharedPreferenceUtil.setInfoToShared(SPConstans.current_uid, "");
		SharedPreferenceUtil.setInfoToShared(SPConstans.city, "");
		SharedPreferenceUtil.setInfoToShared(SPConstans.headimg, "");
		SharedPreferenceUtil.setInfoToShared(SPConstans.authed, "");
		SharedPreferenceUtil.setInfoToShared(SPConstans.employer, "");
		SharedPreferenceUtil.setInfoToShared(SPConstans.phone, "");
		SharedPreferenceUtil.setInfoToShared(SPConstans.nickname, "");
		SharedPreferenceUtil.setInfoToShared(SPConstans.sex, "");

		SharedPreferenceUtil.setInfoToShared(SPConstans.username, "");
		SharedPreferenceUtil.setInfoToShared(SPConstans.user_type, "");
		SharedPreferenceUtil.setInfoToShared(SPConstans.vip_date, "");
		SharedPreferenceUtil.setInfoToShared(SPConstans.vip_level, "");
		JPushInterface.deleteAlias(context,0);

	}


	/**
	 * The only message code the handler acts on; any other what value is just logged.
	 */
	private final static int MSG_SET_ALIAS = 1001;

	public void setAlias(Context context) {//绑定
		// Kept in a field because the handler and alias callback run later and read it; each call
		// replaces it.
		this.context = context;
		// The uid is read now and travels in msg.obj, so later retries resend this same alias even
		// if the stored uid changes.
		mHandler.sendMessage(mHandler.obtainMessage(MSG_SET_ALIAS, SharedPreferenceUtil.getInfoFromShared(SPConstans.uid)));
	}

	/**
	 * 由于极光推送设置别名会有失败的现象，所以这里处理callback
	 */
	private final TagAliasCallback mAliasCallback = new TagAliasCallback() {

		@Override
		public void gotResult(int code, String alias, Set<String> tags) {
			switch (code) {
				case 0:
					//推送设置成功
					System.out.println("-----推送设置别名成功--");
					// 建议这里往 SharePreference 里写一个成功设置的状态。成功设置一次后，以后不必再次设置了。
					break;
				case 6002:
					System.out.println("--------推送设置别名失败------");
					// 延迟 6 秒来调用 Handler 设置别名
					mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_SET_ALIAS, alias), 1000 * 6);
					break;

				case 6012:
					// Resumes the push service, then retries after 3 seconds (1000 * 3 ms).
					JPushInterface.resumePush(context);
					mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_SET_ALIAS, alias), 1000 * 3);
					break;
				default:
					System.out.println("----------推送设置别名失败-------");
			}

		}

	};
	//异步处理 setAlias
	private final Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// Runs on the thread whose Looper was current when LoginManager was created, because
			// the Handler was built with the no-argument constructor.
			switch (msg.what) {
				case MSG_SET_ALIAS:
					// 调用 JPush 接口来设置别名。
					JPushInterface.setAliasAndTags(context,
							(String) msg.obj,
							null,
							mAliasCallback);
					break;

				default:
					Log.i(TAG, "Unhandled msg - " + msg.what);
			}
		}
	};

	public interface LoginCallback{
		public void onSuccess(String response);
		public void onFail();
	}

	public interface LogoutCallback{
		public void onSuccess();
		public void onFail();
	}


}
