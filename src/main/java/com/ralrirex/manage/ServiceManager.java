/*
 * Wraps several /api/home endpoints as POST calls with named parameters, each forwarding the raw
 * response string to Callback.onSuccess or calling Callback.onFail on a transport error. No method
 * parses the response, so callers must check the result code themselves. Every callback is invoked
 * without a null check, so a Callback is required. The class keeps no state beyond its singleton.
 */
package com.ralrirex.manage;

import android.content.Context;

import com.orhanobut.logger.Logger;
import com.ralrirex.http.HttpUtils;
import com.ralrirex.http.ServiceCode;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class ServiceManager {
	private static String TAG = "CodeManager";

	public static int SEND_MESSSAGE_TYPE_LOGIN = 1;
	public static int SEND_MESSSAGE_TYPE_REGISTER = 2;
	public static int SEND_MESSSAGE_TYPE_MODIFYPWD = 3;
	public static int SEND_MESSSAGE_TYPE_BIND = 4;

	static ServiceManager instance;

	public static ServiceManager getInstance() {
		if (instance == null)
			synchronized (ServiceManager.class) {
				instance = new ServiceManager();
			}
		return instance;
	}

	/**
	 * Posts sign_id and type_val to H_pick exactly as given.
	 */
	public void pick(Context context, String sign_id,String type_val, final Callback callback) {
		System.out.println("---pickpick--"+sign_id+"---"+type_val);
		HttpUtils.build(context).load(ServiceCode.H_pick)

				.param("sign_id",sign_id)
				.param("type_val",type_val)


				.postString(new StringCallback() {

					@Override
					public void onError(Call call, Exception e, int id) {
						Logger.i("雇主选择报名者：" + id);
						e.printStackTrace();
						callback.onFail();
					}

					@Override
					public void onResponse(String response, int id) {
						Logger.i("雇主选择报名者：" + response);
						callback.onSuccess(response);
					}
				});
	}





	/**
	 * The key here is require_id while additional sends requirement_id; each is sent under the key
	 * written, so keep them matched to what the server reads.
	 */
	public void rewardOrder(Context context, String uid, String require_id, String price, String other_id, String content,  final Callback callback) {
		System.out.println("------"+uid+"---"+price+"--"+other_id+"--"+content);
		HttpUtils.build(context).load(ServiceCode.H_rewardOrder)
				.param("require_id",require_id)
				.param("uid",uid)
				.param("price",price)
				.param("other_id",other_id)
				.param("content",content)


				.postString(new StringCallback() {

					@Override
					public void onError(Call call, Exception e, int id) {
						Logger.i("打赏---：" + id);
						e.printStackTrace();
						callback.onFail();
					}

					@Override
					public void onResponse(String response, int id) {
						Logger.i("打赏：" + response);
						callback.onSuccess(response);
					}
				});
	}

	/**
	 * Posts uid, requirement_id and price to H_additional.
	 */
	public void additional(Context context, String uid, String requirement_id, String price,  final Callback callback) {
		System.out.println("------"+uid+"---"+price);
		HttpUtils.build(context).load(ServiceCode.H_additional)
				.param("uid",uid)
				.param("requirement_id",requirement_id)
				.param("price",price)

				.postString(new StringCallback() {

					@Override
					public void onError(Call call, Exception e, int id) {
						Logger.i("追加---：" + id);
						e.printStackTrace();
						callback.onFail();
					}

					@Override
					public void onResponse(String response, int id) {
						Logger.i("追加：" + response);
						callback.onSuccess(response);
					}
				});
	}

	/**
	 * Inside the callbacks the int parameter id shadows this method's String id, so there id is
	 * the request id, not the confirmed record's id.
	 */
	public void H_confirm(Context context,String id ,final Callback callback) {
			System.out.println("---pickpick--"+id);
		HttpUtils.build(context).load(ServiceCode.H_confirm)
				.param("id",id)
				.postString(new StringCallback() {

					@Override
					public void onError(Call call, Exception e, int id) {
						Logger.i("确认完成悬赏：" + id);
						e.printStackTrace();
						callback.onFail();
					}

					@Override
					public void onResponse(String response, int id) {
						Logger.i("确认完成悬赏：" + response);
						callback.onSuccess(response);
					}
				});
	}

	/**
	 * Posts to ServiceCode.reward, the path /api/home/reward, with no parameters.
	 */
	public void reward(Context context, final Callback callback) {

		HttpUtils.build(context).load(ServiceCode.reward)
				.postString(new StringCallback() {

					@Override
					public void onError(Call call, Exception e, int id) {
						Logger.i("打赏金额：" + id);
						e.printStackTrace();
						callback.onFail();
					}

					@Override
					public void onResponse(String response, int id) {
						Logger.i("打赏金额：" + response);
						callback.onSuccess(response);
					}
				});
	}



	public interface Callback {
		void onSuccess(String result);

		void onFail();
	}
}
