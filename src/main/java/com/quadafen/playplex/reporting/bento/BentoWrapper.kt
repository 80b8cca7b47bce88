/*
 * Wraps one Bento instance, built at construction from the application and an optional factory,
 * and forwards setup, tracking toggles, start, stop and the MC ID lookup to it. The class keeps no
 * state of its own beyond that instance.
 */
package com.quadafen.playplex.reporting.bento

import android.app.Application
import com.quadafen.android.bento.core.Bento
import com.quadafen.android.bento.core.constants.ReportTypes
import com.quadafen.android.bento.core.di.Factory

class BentoWrapper @JvmOverloads constructor(
    applicationContext: Application,
    factory: Factory? = null
) {

    val bento: Bento = Bento(applicationContext, factory)

    fun init(appId: String, isGDPRCompliant: Boolean) {
        bento.init(appId, isGDPRCompliant)
    }

    /**
     * Each report type is enabled with its own bentoApi() call, in argument order; calling with no
     * arguments does nothing.
     */
    fun enableTracking(vararg reportTypes: ReportTypes)  {
        reportTypes.forEach {
            bento.bentoApi().enableTracking(it)}
    }

    fun disableTracking(vararg reportTypes: ReportTypes)  {
        reportTypes.forEach {
            bento.bentoApi().disableTracking(it)}
    }

    fun startTracking() { bento.bentoApi().startBento() }

    /**
     * Stopping goes through Bento itself rather than through bentoApi(), unlike startTracking.
     */
    fun stopTracking() { bento.disableAnalytics() }

    fun getMcId(): String = bento.bentoApi().getMcId()

}
