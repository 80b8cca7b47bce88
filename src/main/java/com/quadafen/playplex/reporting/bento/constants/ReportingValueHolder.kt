/*
 * Gives a constant the string that is sent for it in reports.
 */
package com.quadafen.playplex.reporting.bento.constants

/**
 * A constant that is sent in a report as its reportingValue.
 */
interface ReportingValueHolder {
    val reportingValue: String
}
