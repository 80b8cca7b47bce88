/*
 * Keeps each change's added and removed items that are lifecycle observers registered with the
 * given lifecycle.
 */
package com.sybenia.playplex.paging

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver

/**
 * Items of the list that observe a lifecycle follow the list: those that came in start observing
 * the lifecycle, those that went out stop.
 */
fun <T> handleLifecycleObservers(payload: PagedList.ChangePayload<T>, lifecycle: Lifecycle) {
    // Removals run first, so an item that is in both lists ends up observing.
    payload.removedItems.filterIsInstance<LifecycleObserver>().forEach { lifecycle.removeObserver(it) }
    payload.addedItems.filterIsInstance<LifecycleObserver>().forEach { lifecycle.addObserver(it) }
}
