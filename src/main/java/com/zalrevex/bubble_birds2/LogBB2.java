/*
 * Exposes one shared LogProject through static methods, so callers can log without holding an
 * instance. Each method except getLog passes its arguments unchanged to the method of the same
 * name on that instance, and getLog returns the instance itself.
 */
package com.zalrevex.bubble_birds2;

import com.zalrevex.utils.LogProject;

public class LogBB2 {
	public final static String LOG_NAME = "-[Bubble Bird 2.0]-";

	public final static boolean IS_COLOR_DEBUG = false;
	public static final boolean IS_LOG = false;
	public static final boolean IS_DEBUG = false;
	public static final boolean IS_ERROR_LOG = false;
	/**
	 * Built once during class initialization with every flag false. The arguments go in the order
	 * name, IS_DEBUG, IS_LOG, IS_ERROR_LOG, which differs from the declaration order above, so
	 * keep each flag in its position when editing.
	 */
	private final static LogProject log = new LogProject(LOG_NAME, IS_DEBUG, IS_LOG, IS_ERROR_LOG);
	
	public static LogProject getLog() {return log;}
	
	
	public static void i(String string) {log.i(string);}
	public static void e(String string, Throwable e) {log.e(string, e);}
	public static void e(String string) {log.e(string);}
	public static void e(Exception ex) {log.e(ex);}
	public static void d(String string, Object... args) {log.d(string, args);}
	public static void d(String string) {log.d(string);}
	public static void w(String string, Object... args) {log.w(string, args);}
	public static void i(String string, Object... args) {log.i(string, args);}
	
	public static void criticalError(String string, Object... args){log.criticalError(string, args);}
	
	public static void m(String string){log.m(string);}
	public static void memory(){log.memory();}
	public static void logMethod() {log.logMethod();}
	public static void st(String string, Object... args) {log.st(string, args);}
	public static void st(){log.st();}

}
