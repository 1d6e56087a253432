/*
 * No-op ITaskMonitor, so subclasses override only the callback they need.
 */
package com.ralrirex.taskframework;

/**
 * 默认的任务监控者，提供如果只需要实现一种方法时的快捷实现
 * 
 */
public class DefaultTaskMonitor implements ITaskMonitor {

	@Override
	public void done(Object t) {

	}

	@Override
	public void taskFailed(Throwable e) {

	}

}
