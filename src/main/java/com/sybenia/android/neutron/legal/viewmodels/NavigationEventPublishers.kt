/*
 * Interfaces through which the legal view models expose one-way navigation signals as LiveData for
 * a navigation controller to observe.
 */
package com.sybenia.android.neutron.legal.viewmodels

import androidx.lifecycle.LiveData
import com.quadafen.playplex.domain.model.Policy
import com.quadafen.playplex.domain.model.PolicyType

/**
 * Tells its navigation controller that the user accepted the legal conditions.
 */
interface BalaAcceptNavigationEventPublisher {
    /**
     * Void LiveData: only the emission matters, and it carries no payload.
     */
    val acceptBalaEvent: LiveData<Void>
}

/**
 * Tells its navigation controller to open a legal document or to leave the list.
 */
interface BalaLegalDocumentsNavigationEventPublisher {
    /**
     * Carries the policy type together with the policy to open.
     */
    val policyNavigationEvent: LiveData<Pair<PolicyType, Policy>>
    val goBackEvent: LiveData<Void>
}

/**
 * Tells its navigation controller that the user wants to review what changed in the legal
 * documents.
 */
interface BalaReviewUpdatesNavigationEventPublisher {
    val reviewUpdatesEvent: LiveData<Void>
}

/**
 * Tells its navigation controller to leave the legal document screen.
 */
interface LegalDocumentNavigationEventPublisher {
    /**
     * Has the same name and type as in BalaLegalDocumentsNavigationEventPublisher, so a class
     * implementing both needs only one property.
     */
    val goBackEvent: LiveData<Void>
}
