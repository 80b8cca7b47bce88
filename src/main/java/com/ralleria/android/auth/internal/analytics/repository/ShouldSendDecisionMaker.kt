/*
 * Used in pairs: ask shouldSendIds before uploading an entity, then call markIdsAsSent with the
 * same entity so later checks compare against it.
 */
package com.ralleria.android.auth.internal.analytics.repository

import com.ralleria.android.auth.api.analytics.model.AnalyticsIdsInputEntity

/**
 * Avoids sending the same ids again.
 */
interface ShouldSendDecisionMaker {

    fun shouldSendIds(analyticsIdsInputEntity: AnalyticsIdsInputEntity): Boolean

    fun markIdsAsSent(analyticsIdsInputEntity: AnalyticsIdsInputEntity)
}
