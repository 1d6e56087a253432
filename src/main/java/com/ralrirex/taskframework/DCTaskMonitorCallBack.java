/*
 * Monitor base class that can also run its own work: executeTaskOnMonitor submits a Callable to
 * the shared executor from ServiceUtils. On the worker thread it routes the result through done()
 * to handleDone(), or any Throwable through taskFailed() to handleFailed(). Subclasses implement
 * only those two handlers, and both run on the worker thread, not the UI thread. Dialog show and
 * dismiss steps are posted to the Activity's UI thread.
 */
package com.ralrirex.taskframework;

import android.app.Activity;
import android.app.Dialog;

import com.ralrirex.util.ServiceUtils;

import java.util.concurrent.Callable;

/**
 * 任务监控回调
 * 
 */
public abstract class DCTaskMonitorCallBack extends DefaultTaskMonitor {

	private boolean isShowProgress = false;// 是否显示进度条
	private Activity mActivity;// 任务的上下文引用
	private String showContent;// 进度条显示内容

	/**
	 * Sets no Activity and no progress display, so such an instance still serves as a plain
	 * monitor handed to other runners.
	 */
	public DCTaskMonitorCallBack() {
	};

	/**
	 * @param context
	 *            此次任务的上下文
	 * @param isShowProgress
	 *            是否显示进度
	 * @param showContent
	 *            进度条显示内容
	 */
	public DCTaskMonitorCallBack(Activity context, boolean isShowProgress,
			String showContent) {
		this.mActivity = context;
		this.isShowProgress = isShowProgress;
		this.showContent = showContent;
	}

	@Override
	public void done(Object ret) {
		// 成功回调
		this.handleDone(ret);
	}

	@Override
	public void taskFailed(Throwable t) {
		// 失败回调
		this.handleFailed(t);
	}

	/**
	 * 异步执行此次任务
	 * 
	 * @param task
	 */
	public void executeTaskOnMonitor(final Callable<Object> task) {

		// One-slot holder, so the nested runnables can share the dialog reference.
		final Dialog[] dialogs =new Dialog[1];
		ServiceUtils.getInstance().getExecutorService()
				.execute(new Runnable() {

					@Override
					public void run() {
						if (isShowProgress) {
							mActivity.runOnUiThread(new Runnable() {
								public void run() {
									
									//显示自己的功能
                                    if (dialogs[0] != null) {
                                        dialogs[0].show();
                                    }
								}
							});
						} else {
							dialogs[0] = null;
						}
						try {
							Object ret = task.call();
							// If handleDone throws, the catch below also calls handleFailed, so
							// both handlers can run for one task.
							done(ret);
							mActivity.runOnUiThread(new Runnable() {
								public void run() {
									// 取消显示dialog的功能
									if (dialogs[0] != null) {
										dialogs[0].dismiss();
										dialogs[0] = null;
									}
								}
							});
						} catch (Throwable e) {
							taskFailed(e);
							mActivity.runOnUiThread(new Runnable() {
								public void run() {
									// 取消显示dialog的功能
									if (dialogs[0] != null) {
										dialogs[0].dismiss();
										dialogs[0] = null;
									}
								}
							});
						}
					}
				});
	}

	/**
	 * 任务成功后的处理
	 * 
	 * @param result
	 *            执行结果
	 */
	protected abstract void handleDone(Object result);

	/**
	 * 任务失败处理
	 * 
	 * @param e
	 *            异常
	 */
	protected abstract void handleFailed(Throwable e);
}
