package com.ralleria.android.auth.internal.analytics.repository

import com.ralleria.android.auth.api.analytics.model.AnalyticsIdsInputEntity
import com.ralleria.android.auth.internal.base.repository.KeyValueStore

/**
 * Decides whether the identifiers should be send by comparing the ids to last sent ids.
 * Only if this are different it decides to send.
 */
internal class ComparingShouldSendDecisionMaker(private val hashKeyValueStore: KeyValueStore<String>) :
    ShouldSendDecisionMaker {

    /**
     * Compares the entity's hashCode string with the one saved by markIdsAsSent. Any difference
     * means the ids get sent.
     */
    override fun shouldSendIds(analyticsIdsInputEntity: AnalyticsIdsInputEntity): Boolean =
        hashKeyValueStore.get(KEY_ANALYTICS_IDS_SENT) != analyticsIdsInputEntity.hashCode().toString()

    override fun markIdsAsSent(analyticsIdsInputEntity: AnalyticsIdsInputEntity) {
        hashKeyValueStore.set(KEY_ANALYTICS_IDS_SENT, analyticsIdsInputEntity.hashCode().toString())
    }

    internal companion object {
        const val KEY_ANALYTICS_IDS_SENT = "d31dnUoBu3n&#ka"
    }
}
