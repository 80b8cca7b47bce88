/*
 * Shared singleton that links the code requesting a consent update with the consent screen. When
 * the flow is enabled, processConsentUpdate signals the trigger subject; otherwise it completes at
 * once. GdprConsentFlowViewModel completes the same subject when the user finishes.
 */
package com.ralleria.android.neutron.reporting.management.integrationapi.gdpr

import io.reactivex.Completable
import io.reactivex.subjects.CompletableSubject
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Manages state of the GDPR consent flow trigger and its completion.
 */
@Singleton
class GdprConsentFlowRepository @Inject constructor() {

    internal val consentFlowTriggerSubject = PublishSubject.create<Unit>()
    /**
     * A CompletableSubject completes only once, so after the first completion every Completable
     * returned here completes immediately.
     */
    internal val consentFlowCompletedSubject = CompletableSubject.create()

    fun processConsentUpdate(isGdprFlowEnabled: Boolean): Completable {
        return consentFlowCompletedSubject.apply {
            if (isGdprFlowEnabled) {
                consentFlowTriggerSubject.onNext(Unit)
            } else {
                onComplete()
            }
        }
    }
}
