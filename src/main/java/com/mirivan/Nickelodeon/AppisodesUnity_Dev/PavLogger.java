/*
 * Logging contract that PavProgressReader reports failures through: an init hook plus four
 * severity levels, each taking a message alone or a message with a throwable.
 */
package com.mirivan.Nickelodeon.AppisodesUnity_Dev;

public abstract class PavLogger {

    /**
     * Setup hook; PavDefaultLogger leaves it empty.
     */
    public abstract void init();
    public abstract void logDebug(String message);
    public abstract void logDebug(String message, Throwable error);
    public abstract void logInfo(String message);
    public abstract void logInfo(String message, Throwable error);
    public abstract void logWarning(String message);
    public abstract void logWarning(String message, Throwable error);
    public abstract void logError(String message);
    public abstract void logError(String message, Throwable error);

}
