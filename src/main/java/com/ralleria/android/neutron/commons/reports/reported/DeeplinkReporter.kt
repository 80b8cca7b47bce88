/*
 * Turns a received deeplink into a DeeplinkReport and sends it to the tracker. The report carries
 * the host plus path, the content title, the full URI string and the source query parameter.
 */
package com.ralleria.android.neutron.commons.reports.reported

import android.net.Uri
import com.ralleria.android.neutron.modulesapi.common.DeeplinkData
import com.quadafen.playplex.domain.model.Clip
import com.quadafen.playplex.domain.model.Episode
import com.quadafen.playplex.reporting.Tracker
import com.quadafen.playplex.reporting.reports.DeeplinkReport
import javax.inject.Inject

class DeeplinkReporter @Inject constructor(private val tracker: Tracker) {

    fun onDeeplinkReceived(deeplinkData: DeeplinkData) {
        // Throws if the deeplink carries no data URI.
        val deeplinkUri = deeplinkData.data!!
        // Only Clip and Episode content give a title, and any other content gets an empty one.
        val vidTitle = when (val deeplinkContentModel = deeplinkData.deeplinkContentModel) {
            is Clip -> deeplinkContentModel.title
            is Episode -> deeplinkContentModel.title
            else -> ""
        }
        tracker.report(getReport(deeplinkUri, vidTitle))
    }

    fun getReport(deeplinkUri: Uri, vidTitle: String) =
        DeeplinkReport(
            destinationUrl(deeplinkUri),
            vidTitle,
            deeplinkUri.toString(),
            parseSource(deeplinkUri)
        )

    /**
     * For example, host show and path /ep/1 give show/ep/1, and a missing host adds nothing.
     */
    private fun destinationUrl(uri: Uri) = StringBuilder()
        .append(uri.host ?: "")
        .append(uri.path)
        .toString()


    /**
     * Empty when the URI has no source parameter.
     */
    private fun parseSource(uri: Uri) = uri.getQueryParameter(QUERY_SOURCE) ?: ""

}

private const val QUERY_SOURCE = "source"
