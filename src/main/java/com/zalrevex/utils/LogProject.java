package com.zalrevex.utils;

import android.util.Log;

/**
 * android.util.Log under one tag. d needs the debug flag, e and criticalError the error flag, the
 * rest the log or debug flag. The overloads with arguments format the message with String.format.
 */
public class LogProject {

	private final String tag;
	private final boolean debug;
	private final boolean log;
	private final boolean errorLog;

	public LogProject(String tag, boolean debug, boolean log, boolean errorLog) {
		this.tag = tag;
		this.debug = debug;
		this.log = log;
		this.errorLog = errorLog;
	}

	private boolean isLog() {
		return log || debug;
	}

	public void i(String msg) {
		if (isLog()) Log.i(tag, msg);
	}

	public void i(String msg, Object... args) {
		if (isLog()) Log.i(tag, String.format(msg, args));
	}

	public void d(String msg) {
		if (debug) Log.d(tag, msg);
	}

	public void d(String msg, Object... args) {
		if (debug) Log.d(tag, String.format(msg, args));
	}

	public void w(String msg, Object... args) {
		if (isLog()) Log.w(tag, String.format(msg, args));
	}

	public void e(String msg) {
		if (errorLog) Log.e(tag, msg);
	}

	public void e(String msg, Throwable t) {
		if (errorLog) Log.e(tag, msg, t);
	}

	public void e(Exception ex) {
		if (errorLog) Log.e(tag, String.valueOf(ex), ex);
	}

	/**
	 * Logs and returns; the caller carries on.
	 */
	public void criticalError(String msg, Object... args) {
		if (errorLog) Log.e(tag, "Critical error: " + String.format(msg, args));
	}

	public void m(String msg) {
		if (isLog()) {
			Runtime r = Runtime.getRuntime();
			Log.i(tag, msg + " free " + r.freeMemory() + " total " + r.totalMemory() + " max " + r.maxMemory());
		}
	}

	public void memory() {
		m("Memory:");
	}

	/**
	 * Logs the first caller outside this class and outside any logMethod facade.
	 */
	public void logMethod() {
		if (isLog()) {
			for (StackTraceElement el : new Throwable().getStackTrace()) {
				if (!el.getClassName().equals(LogProject.class.getName()) && !el.getMethodName().equals("logMethod")) {
					Log.i(tag, el.getClassName() + "." + el.getMethodName() + "()");
					return;
				}
			}
		}
	}

	public void st(String msg, Object... args) {
		if (isLog()) Log.i(tag, String.format(msg, args), new Throwable());
	}

	public void st() {
		if (isLog()) Log.i(tag, "Stack trace", new Throwable());
	}
}
