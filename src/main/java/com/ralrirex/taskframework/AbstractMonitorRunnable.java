/*
 * Runs a subclass task and reports its outcome to an optional ITaskMonitor. run() calls
 * executeTask() on whatever thread runs it and passes the result to done() or any Throwable to
 * taskFailed(). It then posts dialog cleanup to the Activity's UI thread.
 */
package com.ralrirex.taskframework;

import android.app.Activity;
import android.app.Dialog;

/**
 * 带任务监控的运行体，工作流程如下：1、executeTask()执行任务，2、成功调用done()方法返回结果或者3、失败调用taskFailed()方法抛出异常
 */
public abstract class AbstractMonitorRunnable implements Runnable {
	/**
	 * 任务监控器,可为空
	 */
	private ITaskMonitor monitor;

	private Activity mActivity;

	private boolean isShowProgress;// 是否显示进度条

	/**
	 * @param monitor
	 *            任务监控者
	 * @param isShowProgress
	 *            是否显示进度 true显示
	 * @param context
	 *            此次任务的上下文
	 */
	public AbstractMonitorRunnable(final ITaskMonitor monitor,
			boolean isShowProgress, Activity context) {
		this.monitor = monitor;
		this.mActivity = context;
		// 显示进度条
		this.isShowProgress = isShowProgress;
	}

	@Override
	public void run() {
        // A one-slot array lets the anonymous UI runnables share and clear the dialog reference,
        // since captured locals must be effectively final.
        final Dialog[] dialogs =new Dialog[1];
		if (this.isShowProgress) {
			// 在UI线程显示进度（当前为空实现）
			mActivity.runOnUiThread(new Runnable() {
				public void run() {
				}
			});
		} else {
			dialogs[0] = null;
		}

		try {
			Object ret = executeTask();
			// With a null monitor the result is dropped, failures are swallowed and nothing is
			// posted to the UI thread.
			if (this.monitor != null) {
				this.monitor.done(ret);
                //在要显示的dialog加上原功能
				mActivity.runOnUiThread(new Runnable() {
					public void run() {
						if (dialogs[0] != null) {
							dialogs[0].dismiss();
							dialogs[0] = null;
						}
					}
				});
			}
		} catch (Throwable e) {
			if (this.monitor != null) {
				// Exceptions thrown by done() are inside the try too, so they also arrive here.
				this.monitor.taskFailed(e);
				
                //在需要显示的dialog加上原功能
				mActivity.runOnUiThread(new Runnable() {
					public void run() {

						if (dialogs[0] != null) {
							dialogs[0].dismiss();
							dialogs[0] = null;
						}
					}
				});

			}
		}

	}

	/**
	 * 执行任务体，由子类实现
	 */
	protected abstract Object executeTask() throws Throwable;
}
