/*
 * A builder collects the WeChat Pay fields that the server has already signed, and build wraps
 * them. toWXPayNotSign then creates an IWXAPI, registers the app id and sends a PayReq with every
 * field copied unchanged; nothing is signed or checked on the client. packageValue has no setter,
 * so it always keeps its default.
 */
package com.ralrirex.util;

import android.content.Context;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信支付：服务器已签好名的参数装进 PayReq，经 IWXAPI 交给微信
 */
public class WXPayUtils {

	private final WXPayBuilder builder;

	private WXPayUtils(WXPayBuilder builder) {
		this.builder = builder;
	}

	/**
	 * 用服务器返回的签名直接调起支付（客户端不再签名）
	 */
	public void toWXPayNotSign(Context context) {
		IWXAPI api = WXAPIFactory.createWXAPI(context, null);
		// The app is registered with the same app id that goes into the request.
		api.registerApp(builder.appId);
		PayReq request = new PayReq();
		request.appId = builder.appId;
		request.partnerId = builder.partnerId;
		request.prepayId = builder.prepayId;
		request.packageValue = builder.packageValue;
		request.nonceStr = builder.nonceStr;
		request.timeStamp = builder.timeStamp;
		request.sign = builder.sign;
		// sendReq only hands the request to WeChat; the payment outcome does not come back from
		// this method.
		api.sendReq(request);
	}

	public static class WXPayBuilder {
		private String appId;
		private String partnerId;
		private String prepayId;
		//APP 支付固定值
		private String packageValue = "Sign=WXPay";
		private String nonceStr;
		private String timeStamp;
		private String sign;

		/**
		 * build keeps a reference to this builder rather than copying it, so setter calls made
		 * later still change what toWXPayNotSign sends. Fields never set stay null.
		 */
		public WXPayUtils build() {
			return new WXPayUtils(this);
		}

		public WXPayBuilder setAppId(String appId) {
			this.appId = appId;
			return this;
		}

		public WXPayBuilder setPartnerId(String partnerId) {
			this.partnerId = partnerId;
			return this;
		}

		public WXPayBuilder setPrepayId(String prepayId) {
			this.prepayId = prepayId;
			return this;
		}

		public WXPayBuilder setNonceStr(String nonceStr) {
			this.nonceStr = nonceStr;
			return this;
		}

		public WXPayBuilder setTimeStamp(String timeStamp) {
			this.timeStamp = timeStamp;
			return this;
		}

		public WXPayBuilder setSign(String sign) {
			this.sign = sign;
			return this;
		}
	}
}
