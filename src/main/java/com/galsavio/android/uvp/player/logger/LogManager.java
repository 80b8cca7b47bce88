/*
 * Gates logcat output by category: one lazily built instance holds the set of enabled category
 * numbers, and each level method writes its line only while its own number is in that set. The set
 * starts with warnings and errors and can be edited at any time; because it is a copy-on-write
 * set, logging threads can read it while another thread changes it.
 */
package com.galsavio.android.uvp.player.logger;

import android.util.Log;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Writes the library's log lines to logcat. A line is written only when its category is in the
 * current set: UVPAPI.LOG_VERBOSE (0), LOG_INFO (1), LOG_WARN (2), LOG_ERROR (3) and LOG_DEBUG (4).
 * UVPAPI.addLogCategory/removeLogCategory change the set; errors and warnings are on from the start.
 */
public final class LogManager {

    private static final int VERBOSE = 0;
    private static final int INFO = 1;
    private static final int WARN = 2;
    private static final int ERROR = 3;
    private static final int DEBUG = 4;

    private static LogManager instance;

    private final Set<Integer> categories = new CopyOnWriteArraySet<Integer>();

    private LogManager() {
        categories.add(WARN);
        categories.add(ERROR);
    }

    /**
     * Synchronized so that two first callers on different threads cannot each build an instance
     * with its own category set.
     */
    public static synchronized LogManager getInstance() {
        if (instance == null) {
            instance = new LogManager();
        }
        return instance;
    }

    public void addCategory(int category) {
        categories.add(category);
    }

    public void removeCategory(int category) {
        categories.remove(category);
    }

    public void verbose(String tag, String message) {
        // String.valueOf turns a null message into the text "null", so Log always gets a non-null
        // message.
        if (categories.contains(VERBOSE)) Log.v(tag, String.valueOf(message));
    }

    public void info(String tag, String message) {
        if (categories.contains(INFO)) Log.i(tag, String.valueOf(message));
    }

    public void warn(String tag, String message) {
        if (categories.contains(WARN)) Log.w(tag, String.valueOf(message));
    }

    public void error(String tag, String message) {
        if (categories.contains(ERROR)) Log.e(tag, String.valueOf(message));
    }

    public void debug(String tag, String message) {
        if (categories.contains(DEBUG)) Log.d(tag, String.valueOf(message));
    }
}
