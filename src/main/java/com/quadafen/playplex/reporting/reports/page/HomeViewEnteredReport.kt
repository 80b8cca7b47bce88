/*
 * Holds a show name and its position and passes itself to the tracker; the class is open for
 * subclassing.
 */
package com.quadafen.playplex.reporting.reports.page

import com.quadafen.playplex.reporting.Report
import com.quadafen.playplex.reporting.tracker.BaseTracker

open class HomeViewEnteredReport(
    val showName: String,
    val showPosition: Int,
) : Report
{
    override fun track(tracker: BaseTracker) = tracker.report(this)

    // Gives text such as HomeViewEnteredReport{showName=Foo, showPosition=2}.
    override fun toString(): String = "HomeViewEnteredReport{" +
            "showName=" + showName + ", " +
            "showPosition=" + showPosition +
            "}"
}
