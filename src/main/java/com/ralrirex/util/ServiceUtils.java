/*
 * Lazily created singleton that owns one cached thread pool, which starts threads on demand and
 * reuses idle ones. getInstance is synchronized, so concurrent first calls still create only one
 * pool.
 */
package com.ralrirex.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 后台任务线程池（DCTaskMonitorCallBack 在这里执行任务）
 */
public class ServiceUtils {

	private static ServiceUtils instance;

	private final ExecutorService executorService = Executors.newCachedThreadPool();

	private ServiceUtils() {
	}

	public static synchronized ServiceUtils getInstance() {
		if (instance == null) {
			instance = new ServiceUtils();
		}
		return instance;
	}

	public ExecutorService getExecutorService() {
		return executorService;
	}
}
