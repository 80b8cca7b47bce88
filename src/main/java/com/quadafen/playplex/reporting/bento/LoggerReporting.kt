/*
 * Contract for a debug log of outgoing report data, with an on/off switch and a text filter.
 */
package com.quadafen.playplex.reporting.bento

/**
 * Writes the reports that go to Bento to the log as well, for checking them on a device.
 */
interface LoggerReporting {
    fun sendReportingData(reportData: ReportMap)
    fun updateFilter(filter: String)
    /**
     * Switches logging and sets the filter in one call.
     */
    fun enableLogs(enable: Boolean, filter: String)
}
