package com.ralrirex.taskframework;

/**
 * 任务监控器回调接口
 * 
 */
public interface ITaskMonitor {

	/**
	 * 任务成功的回调
	 * 
	 * @param t
	 *            任务执行结果
	 */
	public void done(Object t);

	/**
	 * 任务失败的回调
	 * 
	 * @param e
	 *            失败的异常
	 */
	public void taskFailed(Throwable e);

}
