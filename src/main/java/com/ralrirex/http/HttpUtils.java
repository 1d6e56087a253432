/*
 * Each build call creates a fresh builder that holds a context, a path and an ordered parameter
 * map. get or postString turns that state into an OkHttp Request tagged with the context, and
 * execute enqueues it on the shared client. The response body is read on the OkHttp worker thread,
 * then both the success and failure results are posted to the main looper. Parameters are never
 * cleared after sending, so reusing one instance sends the earlier parameters again.
 */
package com.ralrirex.http;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.callback.StringCallback;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 网络请求：HttpUtils.build(context).load(path).param(k, v)... 然后 get(callback) 或 postString(callback)。
 * 地址由 ServiceUrlManager.getServiceAbsUrl(path) 拼成；get 把参数放进查询串，postString 以表单提交。
 * 回调在主线程执行：2xx 时 onResponse(应答文本)，失败或非 2xx 时 onError。
 */
public class HttpUtils {

	/**
	 * 整个应用共用一个 OkHttpClient（连接池、线程池共用）。
	 */
	private static final OkHttpClient client = new OkHttpClient.Builder()
			.connectTimeout(15, TimeUnit.SECONDS)
			.readTimeout(30, TimeUnit.SECONDS)
			.writeTimeout(30, TimeUnit.SECONDS)
			.build();

	/**
	 * Used only as the request tag; nothing in this class reads it back.
	 */
	private final Context context;
	/**
	 * Starts empty, so calling get or postString without load passes "" to
	 * ServiceUrlManager.getServiceAbsUrl.
	 */
	private String path = "";
	/**
	 * A LinkedHashMap keeps insertion order, so param("a","1").param("b","2") sends a=1&b=2.
	 * Putting "a" again changes its value but keeps its first position.
	 */
	private final Map<String, String> params = new LinkedHashMap<>();

	private HttpUtils(Context context) {
		this.context = context;
	}

	public static HttpUtils build(Context context) {
		return new HttpUtils(context);
	}

	/**
	 * 接口路径，如 "/login"；以 http 开头时原样使用。
	 */
	public HttpUtils load(String path) {
		this.path = path;
		return this;
	}

	/**
	 * 同名参数后放的覆盖先放的；null 按空串发送。
	 */
	public HttpUtils param(String key, String value) {
		params.put(key, value == null ? "" : value);
		return this;
	}

	/**
	 * GET：参数拼进查询串。
	 */
	public void get(final StringCallback callback) {
		// HttpUrl.parse returns null for text it cannot read as an http or https URL; in that case
		// nothing is sent and the error still reaches the callback on the main thread.
		HttpUrl url = HttpUrl.parse(ServiceUrlManager.getServiceAbsUrl(path));
		if (url == null) {
			deliverError(callback, null, new IOException("bad url: " + ServiceUrlManager.getServiceAbsUrl(path)));
			return;
		}
		HttpUrl.Builder urlBuilder = url.newBuilder();
		for (Map.Entry<String, String> entry : params.entrySet()) {
			// Values are percent-encoded by OkHttp and appended after any query already present in
			// the resolved URL.
			urlBuilder.addQueryParameter(entry.getKey(), entry.getValue());
		}
		Request request = new Request.Builder()
				.url(urlBuilder.build())
				.tag(context)
				.get()
				.build();
		execute(request, callback);
	}

	/**
	 * POST：参数以表单（application/x-www-form-urlencoded）提交。
	 */
	public void postString(final StringCallback callback) {
		HttpUrl url = HttpUrl.parse(ServiceUrlManager.getServiceAbsUrl(path));
		if (url == null) {
			deliverError(callback, null, new IOException("bad url: " + ServiceUrlManager.getServiceAbsUrl(path)));
			return;
		}
		// Built from the same ordered map, so form fields go out in param call order; an empty map
		// gives an empty form body, and the request is still a POST.
		FormBody.Builder formBuilder = new FormBody.Builder();
		for (Map.Entry<String, String> entry : params.entrySet()) {
			formBuilder.add(entry.getKey(), entry.getValue());
		}
		Request request = new Request.Builder()
				.url(url)
				.tag(context)
				.post(formBuilder.build())
				.build();
		execute(request, callback);
	}

	private void execute(Request request, final StringCallback callback) {
		// enqueue returns at once; both callback methods below run on OkHttp's worker threads, not
		// the caller's thread.
		client.newCall(request).enqueue(new Callback() {
			@Override
			public void onFailure(Call call, IOException e) {
				deliverError(callback, call, e);
			}

			@Override
			public void onResponse(Call call, Response response) {
				try {
					// Any status outside 200 to 299 becomes an error without reading the body; a
					// 404 yields the message "request failed, response's code is : 404".
					if (!response.isSuccessful()) {
						deliverError(callback, call, new IOException("request failed, response's code is : " + response.code()));
						return;
					}
					// The whole body is read into a String here, on the worker thread, before the
					// response is closed, since a body cannot be read after close.
					final String body = response.body() == null ? "" : response.body().string();
					getMainHandler().post(new Runnable() {
						@Override
						public void run() {
							if (callback != null) {
								// The second argument is 0 in every call this class makes, on
								// success and on error, so callbacks cannot tell requests apart by
								// it.
								callback.onResponse(body, 0);
							}
						}
					});
				} catch (IOException e) {
					// A failure while reading the body is reported through onError, just like a
					// network failure.
					deliverError(callback, call, e);
				} finally {
					// Runs on every path, including the early return for a non-2xx status, so the
					// connection is released each time.
					response.close();
				}
			}
		});
	}

	/**
	 * call is null when the URL could not be parsed, since no Call exists yet; onError receives
	 * that null.
	 */
	private static void deliverError(final StringCallback callback, final Call call, final Exception e) {
		getMainHandler().post(new Runnable() {
			@Override
			public void run() {
				if (callback != null) {
					callback.onError(call, e, 0);
				}
			}
		});
	}

	private static Handler getMainHandler() {
		// A new Handler per call, but each is bound to the main looper, so every posted result
		// runs on the main thread in the order it was posted.
		return new Handler(Looper.getMainLooper());
	}
}
