/*
 * Creates a GDPR instance for an Activity; both callbacks are optional and default to null.
 */
package com.ralleria.android.neutron.reporting.management.integrationapi.gdpr

import android.app.Activity
import com.quadafen.android.gdpr.GDPR

interface GdprFactory {
    fun create(
        activity: Activity,
        onConsentUpdated: ((isAccepted: Boolean) -> Unit)? = null,
        onNoticeSkipped: (() -> Unit)? = null
    ): GDPR
}
