/*
 * Builds the starting ReportMap for each report. App events get the activity type, an optional
 * page name and the device orientation. External events copy their string params and get the
 * orientation only when the params lack one.
 */
package com.ralleria.android.neutron.bento.internal

import com.ralleria.android.neutron.bento.integrationapi.ReportMapFactory
import com.quadafen.playplex.reporting.bento.ReportMap
import com.quadafen.playplex.reporting.bento.constants.ReportingNames
import com.quadafen.playplex.reporting.bento.constants.ReportingValues.ActivityType
import com.quadafen.playplex.reporting.bento.constants.ReportingValues.Orientation
import com.sybenia.shared.android.device.DeviceConfiguration

import javax.inject.Inject

class ReportMapFactoryImpl @Inject constructor(
        private val deviceConfiguration: DeviceConfiguration
) : ReportMapFactory {

    /**
     * Entries go in as activity, page name, then orientation; also keeps the chain on the same
     * map, and a null pageName adds no page name entry.
     */
    override fun commonParamsForAppEvents(activityType: ActivityType, pageName: String?): ReportMap =
            ReportMap(mutableMapOf())
                    .put(ReportingNames.ACTIVITY, activityType)
                    .also { reportMap -> pageName?.let { reportMap.put(ReportingNames.PAGE_NAME, it) } }
                    .put(ReportingNames.ORIENTATION, currentOrientation())

    /**
     * Params named by a known key go into the map; the others travel as additional parameters.
     */
    override fun commonParamsForExternalEvents(params: Map<String, String>): ReportMap {
        val reportMap = ReportMap(mutableMapOf())
        val additionalParameters = mutableMapOf<String, String>()
        params.forEach { (key, value) ->
            ReportingNames.value(key)?.let { reportMap.put(it, value) } ?: additionalParameters.put(key, value)
        }
        // Called on every event, even when all keys were known and the map is empty.
        reportMap.putAdditionalParameters(additionalParameters)
        // An orientation passed in params is kept; the device's own orientation is the fallback.
        if (reportMap[ReportingNames.ORIENTATION] == null) {
            reportMap.put(ReportingNames.ORIENTATION, currentOrientation())
        }
        return reportMap
    }

    /**
     * Read at call time, so a rotation between reports changes the value.
     */
    private fun currentOrientation() =
            if (deviceConfiguration.isLandscape) Orientation.LANDSCAPE else Orientation.PORTRAIT
}
