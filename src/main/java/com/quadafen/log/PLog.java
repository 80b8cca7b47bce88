/*
 * Every shortcut method feeds log(level, tag, message, throwable). That method compares the level
 * with the volatile minimum and passes the line to the volatile handler, so a change from any
 * thread applies to the next call. The levels are the Android log priorities, so the check is a
 * plain integer comparison.
 */
package com.quadafen.log;

import android.util.Log;

/**
 * The player's logger. Messages below the minimum level are dropped; the rest go to the installed
 * handler, which writes to the Android log until another one is set. Both settings are
 * process-wide.
 */
public final class PLog {

    public static final int VERBOSE = Log.VERBOSE;
    public static final int DEBUG = Log.DEBUG;
    public static final int INFO = Log.INFO;
    public static final int WARN = Log.WARN;
    public static final int ERROR = Log.ERROR;

    /** Where log lines go. */
    public interface LogHandler {
        void log(int level, String tag, String message, Throwable throwable);
    }

    /**
     * Log.println takes no throwable, so the stack trace is added to the message on a new line.
     */
    private static final LogHandler ANDROID_LOG = (level, tag, message, throwable) -> {
        Log.println(level, tag, throwable == null ? message : message + '\n' + Log.getStackTraceString(throwable));
    };

    /**
     * INFO by default, so VERBOSE and DEBUG lines are dropped until the minimum is lowered.
     */
    private static volatile int minimumLevel = INFO;
    private static volatile LogHandler handler = ANDROID_LOG;

    private PLog() {
    }

    public static void setMinimumLevel(int level) {
        minimumLevel = level;
    }

    /** A null handler puts the Android log back. */
    public static void setLogHandler(LogHandler logHandler) {
        handler = logHandler == null ? ANDROID_LOG : logHandler;
    }

    public static void log(int level, String tag, String message) {
        log(level, tag, message, null);
    }

    public static void log(int level, String tag, String message, Throwable throwable) {
        // Example: with the minimum at INFO, a WARN line reaches the handler and a DEBUG line is
        // dropped first.
        if (level >= minimumLevel) {
            handler.log(level, tag, message, throwable);
        }
    }

    public static void v(String tag, String message) {
        log(VERBOSE, tag, message, null);
    }

    public static void d(String tag, String message) {
        log(DEBUG, tag, message, null);
    }

    public static void i(String tag, String message) {
        log(INFO, tag, message, null);
    }

    public static void w(String tag, String message) {
        log(WARN, tag, message, null);
    }

    public static void w(String tag, String message, Throwable throwable) {
        log(WARN, tag, message, throwable);
    }

    public static void e(String tag, String message) {
        log(ERROR, tag, message, null);
    }

    public static void e(String tag, String message, Throwable throwable) {
        log(ERROR, tag, message, throwable);
    }
}
