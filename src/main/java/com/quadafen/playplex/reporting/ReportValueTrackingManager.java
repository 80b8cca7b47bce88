/*
 * Contract for storing the report value of the last visited item and reading it back as a string.
 */
package com.quadafen.playplex.reporting;

/**
 * Remembers the report value of the last thing visited (e.g. the previous page name), to be sent with later
 * reports. The value is set from a provider of type T and read back as the string that reports carry.
 */
public interface ReportValueTrackingManager<T> {
    /**
     * Replaces any value stored before.
     */
    void setLastReportValue(T valueProvider);

    /**
     * Returns the stored value as the string that reports carry.
     */
    String getLastReportValue();
}
