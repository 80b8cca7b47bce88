/*
 * One event with no payload. When it fires, the navigation controller closes the
 * subscription-success flow; SingleLiveEvent delivers each call once.
 */
package com.ralleria.android.neutron.auth.ui.internal.subscription

import com.sybenia.shared.livedata.SingleLiveEvent

/**
 * One-shot events of the subscription-success screen, routed by SubscriptionSuccessNavigationController.
 */
internal interface SubscriptionSuccessNavigationEventsPublisher {
    val closeSubscriptionSuccessFlowEvent: SingleLiveEvent<Void>
}
