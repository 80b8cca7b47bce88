/*
 * Saves the current time from the Java time source under the shared-preference key
 * "backgroundTime" when the app goes to the background.
 */
package com.quadafen.android.bento.adobeanalytics.actions

import com.quadafen.android.bento.core.report.Report
import com.quadafen.android.bento.core.util.SharedPrefUtil
import com.quadafen.util.JavaTimeSource
import com.quadafen.util.Time

class AppBackgroundAction : AdobeAction {
    internal val sharedPrefUtil: SharedPrefUtil
    internal val javaTimeSource: JavaTimeSource

    constructor() {
        this.sharedPrefUtil = SharedPrefUtil.instance()
        this.javaTimeSource = Time.javaTimeSource()
    }

    /**
     * Takes both dependencies as arguments in place of the shared instances.
     */
    constructor(sharedPrefUtil: SharedPrefUtil, javaTimeSource: JavaTimeSource) {
        this.sharedPrefUtil = sharedPrefUtil
        this.javaTimeSource = javaTimeSource
    }

    override fun execute(report: Report) {
        sharedPrefUtil.setValue("backgroundTime", javaTimeSource.javaTime)
    }
}
