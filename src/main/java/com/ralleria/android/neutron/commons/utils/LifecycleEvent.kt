package com.ralleria.android.neutron.commons.utils

/**
 * Lifecycle events of the app's components.
 */
sealed class LifecycleEvent {
    /** An activity was created. */
    object Created : LifecycleEvent()
}
