/*
 * Property decorator that runs a side effect on each change of the wrapped property and then
 * passes the change on. Reads, writes and binding are delegated to the wrapped property; only the
 * observer set belongs to this class.
 */
package com.quadafen.playplex.utils.delegates.observable

import kotlin.reflect.KProperty

/**
 * Runs [doOnNext] with (previous, next) on every change of [decorated], then forwards the change.
 */
class DoOnNextDecorator<ST, TT>(
    private val decorated: ObservableProperty<ST, TT>,
    private val doOnNext: (previous: TT, next: TT) -> Unit
) : ObservableProperty<ST, TT> by decorated {
    init {
        // Registered in init, so the side effect runs even when this decorator has no observers.
        // The observers are copied first, so one may remove itself while it is being called.
        decorated.afterChangeObservers += { property, old, new ->
            doOnNext.invoke(old, new)
            afterChangeObservers.toList().forEach { it.invoke(property, old, new) }
        }
    }

    operator fun provideDelegate(thisRef: Any?, property: KProperty<*>): DoOnNextDecorator<ST, TT> {
        onProvideDelegate(thisRef, property)
        return this
    }

    /**
     * Overrides the delegated set, so observers added here are never registered on the wrapped
     * property itself.
     */
    override val afterChangeObservers: MutableSet<(KProperty<*>, TT, TT) -> Unit> = LinkedHashSet()
}
