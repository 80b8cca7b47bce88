/*
 * Exposes four payload-free signals, typed Void, that observers follow separately: proceed, close,
 * close with lockout, and a failed attempt.
 */
package com.ralleria.android.neutron.modulesapi.agegate

import com.sybenia.shared.livedata.SingleLiveEvent

/**
 * The age gate screen's outcomes, each a one-shot event for the screen that opened it.
 */
interface AgeGateEventPublisher {
    val proceedEvent: SingleLiveEvent<Void>
    val closeEvent: SingleLiveEvent<Void>
    val closeAndLockoutEvent: SingleLiveEvent<Void>
    val failedAttemptEvent: SingleLiveEvent<Void>
}
