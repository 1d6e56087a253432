/*
 * Toggles a like between two user ids through the likeOrCancel endpoint, first sending a
 * logged-out user to the login screen instead of making the request.
 */
package com.ralrirex.manage;

import android.content.Context;

import com.ralrirex.bean.ZanBean;
import com.ralrirex.http.HttpUtils;
import com.ralrirex.http.ServiceCode;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class CollectManager {
	private static String TAG = "CollectManager";
	static CollectManager instance;
	ZanBean zanBean;
	public static CollectManager getInstance() {
		if (instance == null)
			synchronized (CollectManager.class) {
				instance = new CollectManager();
			}
		return instance;
	}

	/**
	 * When not logged in, LoginManager opens LoginActivity and this returns without calling
	 * callback at all, so a caller waiting for a result gets none.
	 */
	public void zan(Context context, String current_uid, String uid, final Callback callback) {

		if (!LoginManager.getInstance().isLogined()){//判断登陆
			LoginManager.getInstance().startActivityLogin(context);
			return;
		}

		HttpUtils
				.build(context)
				.load(ServiceCode.likeOrCancel)
				.param("current_uid", current_uid)
				.param("uid", uid)
				.get(new StringCallback() {

					@Override
					public void onError(Call call, Exception e, int id) {
						e.printStackTrace();
						// On a network error onFail is only called when callback is non-null.
						if(callback!=null){
							callback.onFail();
						}

					}

					@Override
					public void onResponse(String response, int id) {
						callback.onSuccess(response);
					}
				});

	}


	public interface Callback {
		void onSuccess(String result);

		void onFail();
	}
}
