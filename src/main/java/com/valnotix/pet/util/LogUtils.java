/*
 * Routes app logging through the Logger library. A static block registers one Android adapter with
 * a pretty format (no thread info, two stack lines, offset two) when the class loads, and every
 * later call goes through it. The level methods turn the message object into text and funnel into
 * printLog, which checks DEBUG and MIN_LEVEL and maps the android.util.Log level to the matching
 * Logger call. log and logDebug instead format the string as JSON or XML.
 */
package com.valnotix.pet.util;

import android.util.Log;

import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.orhanobut.logger.PrettyFormatStrategy;

/**
 * 描述: 日志输出控制
 */
public final class LogUtils {

    /**
     * With DEBUG true and MIN_LEVEL 0, every level passes the check, since android.util.Log levels
     * run from 2 to 7.
     */
    private static final boolean DEBUG = true; // 是否调试模式
    private static final int MIN_LEVEL = 0; // 最小Log级别
    private static final String TAG = ""; // 默认TAG
    private static final int METHOD_COUNT = 4; // 显示方法堆栈的数量
    private static final int METHOD_OFFSET = 0; // 方法堆栈的偏移量

    static {
        // Runs once per class load, before any logging method in this class executes.
        PrettyFormatStrategy formatStrategy = PrettyFormatStrategy.newBuilder()
                .showThreadInfo(false)   // 不显示线程信息
                .methodCount(2)    // 显示方法堆栈的数量
                .methodOffset(2)   // 方法堆栈的偏移量
                .tag(TAG)
                .build();
        Logger.addLogAdapter(new AndroidLogAdapter(formatStrategy));
    }

    private LogUtils() {
        // Throwing here also blocks instantiation through reflection.
        throw new Error("Do not need instantiate!");
    }

    // 分级别输出Log
    public static void verbose(Object obj) {
        // A null object is logged as the literal text obj == null instead of throwing.
        printLog(TAG, obj != null ? obj.toString() : "obj == null", Log.VERBOSE, null);
    }

    public static void verbose(String tag, Object obj) {
        printLog(tag, obj != null ? obj.toString() : "obj == null", Log.VERBOSE, null);
    }

    public static void debug(Object obj) {
        printLog(TAG, obj != null ? obj.toString() : "obj == null", Log.DEBUG, null);
    }

    public static void debug(String tag, Object obj) {
        printLog(tag, obj != null ? obj.toString() : "obj == null", Log.DEBUG, null);
    }

    public static void info(Object obj) {
        printLog(TAG, obj != null ? obj.toString() : "obj == null", Log.INFO, null);
    }

    public static void info(String tag, Object obj) {
        printLog(tag, obj != null ? obj.toString() : "obj == null", Log.INFO, null);
    }

    public static void warn(Object obj) {
        printLog(TAG, obj != null ? obj.toString() : "obj == null", Log.WARN, null);
    }

    public static void warn(String tag, Object obj) {
        printLog(tag, obj != null ? obj.toString() : "obj == null", Log.WARN, null);
    }

    public static void error(Object obj) {
        printLog(TAG, obj != null ? obj.toString() : "obj == null", Log.ERROR, null);
    }

    public static void error(String tag, Object obj) {
        printLog(tag, obj != null ? obj.toString() : "obj == null", Log.ERROR, null);
    }

    private static void error(Throwable tr, Object obj) {
        // This overload is private, so outside callers pass a throwable through the tag overload.
        printLog(TAG, obj != null ? obj.toString() : "obj == null", Log.ERROR, tr);
    }

    public static void error(String tag, Throwable tr, Object obj) {
        printLog(tag, obj != null ? obj.toString() : "obj == null", Log.ERROR, tr);
    }

    // 同 error, 短名
    public static void e(String msg) {
        // The String argument resolves to error(Object), so the default tag is used.
        error(msg);
    }

    public static void e(String tag, String msg) {
        error(tag, msg);
    }

    public static void wtf(Object obj) {
        printLog(TAG, obj != null ? obj.toString() : "obj == null", Log.ASSERT, null);
    }

    public static void wtf(String tag, Object obj) {
        printLog(tag, obj != null ? obj.toString() : "obj == null", Log.ASSERT, null);
    }

    public static void log(String s) {
        logTagged(TAG, s);
    }

    public static void log(String tag, String s) {
        logTagged(tag, s);
    }

    private static void logTagged(String tag, String s) {
        // Logger.t sets the tag for this one call only.
        Logger.t(tag).json(s);
    }

    public static void logDebug(String s) {
        logDebugTagged(TAG, s);
    }

    public static void logDebug(String tag, String s) {
        logDebugTagged(tag, s);
    }

    private static void logDebugTagged(String tag, String s) {
        Logger.t(tag).xml(s);
    }

    public static void printStackTrace(Throwable tr) {
        // Stack traces print only while DEBUG is true.
        if (DEBUG) {
            tr.printStackTrace();
        }
    }

    private static void printLog(String tag, String msg, int level, Throwable tr) {
        if (DEBUG && level >= MIN_LEVEL) {
            // Levels outside the six cases are dropped silently.
            switch (level) {
                case Log.VERBOSE:
                    Logger.t(tag).v(msg);
                    break;
                case Log.DEBUG:
                    // The cast selects d(Object) rather than the format-string overload, so
                    // percent signs in msg are not treated as placeholders.
                    Logger.t(tag).d((Object) msg);
                    break;
                case Log.INFO:
                    Logger.t(tag).i(msg);
                    break;
                case Log.WARN:
                    // An empty argument array is passed to the varargs form.
                    Logger.t(tag).w(msg, new Object[0]);
                    break;
                case Log.ERROR:
                    // tr may be null when no throwable was supplied.
                    Logger.t(tag).e(tr, msg);
                    break;
                case Log.ASSERT:
                    Logger.t(tag).wtf(msg);
                    break;
            }
        }
    }
}
