/*
 * Each case is a data-free singleton, so callers match on type alone.
 */
package com.ralleria.android.neutron.modulesapi.agegate

/**
 * The outcome of one submitted birth year.
 */
sealed class AgeGateResultEvent {
    object ValidAgeEvent : AgeGateResultEvent()
    object LockoutEvent : AgeGateResultEvent()
    object FailedAttemptEvent : AgeGateResultEvent()
}
