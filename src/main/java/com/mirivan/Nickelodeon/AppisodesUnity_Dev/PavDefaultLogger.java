/*
 * Implements PavLogger by sending each message, with or without a throwable, to android.util.Log
 * at the matching level under one shared tag. Each overload maps to one Log call, and init does
 * nothing, so this logger works without being set up first.
 */
package com.mirivan.Nickelodeon.AppisodesUnity_Dev;

import android.util.Log;

public class PavDefaultLogger extends PavLogger {

    /**
     * Tag shared by every log call here; it is not final, so assigning it changes the tag of all
     * later output.
     */
    private static String TAG = "PAV_LOG";

    /**
     * Nothing to prepare, because android.util.Log is used through static calls.
     */
    @Override
    public void init() {

    }

    @Override
    public void logDebug(String message) {
        Log.d(TAG, message);
    }

    @Override
    public void logDebug(String message, Throwable error) {
        Log.d(TAG, message, error);
    }

    @Override
    public void logInfo(String message) {
        Log.i(TAG, message);
    }

    @Override
    public void logInfo(String message, Throwable error) {
        Log.i(TAG, message, error);
    }

    @Override
    public void logWarning(String message) {
        Log.w(TAG, message);
    }

    @Override
    public void logWarning(String message, Throwable error) {
        Log.w(TAG, message, error);
    }

    @Override
    public void logError(String message) {
        Log.e(TAG, message);
    }

    @Override
    public void logError(String message, Throwable error) {
        Log.e(TAG, message, error);
    }

}
