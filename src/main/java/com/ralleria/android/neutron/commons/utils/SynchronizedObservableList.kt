/*
 * Mutable list that pushes a fresh copy of its contents through a BehaviorSubject after every
 * change, with all access guarded by the instance monitor. items starts each subscription with a
 * snapshot taken when the getter runs, then follows later updates. Listeners are notified while
 * the lock is still held.
 */
package com.ralleria.android.neutron.commons.utils

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

class SynchronizedObservableList<T>(initialList: List<T> = emptyList()) {
    private val updates = BehaviorSubject.create<List<T>>()
    val items: Observable<List<T>>
        @Synchronized
        get() =
            updates.startWith(elements.toList()).hide()

    @Synchronized
    fun add(element: T) =
        andNotify(elements.add(element))

    @Synchronized
    fun remove(element: T) =
        andNotify(elements.remove(element))

    @Synchronized
    fun removeIf(predicate: (T) -> Boolean) =
        andNotify(elements.removeAll(predicate))

    @Synchronized
    fun contains(element: T) =
        elements.contains(element)

    /**
     * Notifies even when the new contents equal the old ones.
     */
    @Synchronized
    fun replace(elements: Collection<T>) {
        this.elements.clear()
        this.elements.addAll(elements)
        notifyOfChange()
    }

    private val elements = initialList.toMutableList()
    private fun andNotify(changed: Boolean) {
        if (changed) {
            notifyOfChange()
        }
    }

    private fun notifyOfChange() {
        updates.onNext(elements.toList())
    }
}
