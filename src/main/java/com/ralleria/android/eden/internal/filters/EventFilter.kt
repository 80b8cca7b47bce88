/*
 * Each call sees a single event and returns the verdict for it alone.
 */
package com.ralleria.android.eden.internal.filters

import com.ralleria.android.eden.api.model.Event

/**
 * Decides whether an event is queued; false drops it.
 */
internal interface EventFilter {
    fun acceptEvent(event: Event): Boolean
}
