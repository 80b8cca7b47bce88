/*
 * Passes the wrapped ObservableProperty's after-change events on to this decorator's own
 * observers, but only when areEqual reports a difference. All other members go to the wrapped
 * property. A single listener is registered at construction.
 */
package com.quadafen.playplex.utils.delegates.observable

import kotlin.reflect.KProperty

class DistinctUntilChangedDecorator<ST, TT>(
    private val decorated: ObservableProperty<ST, TT>,
    private val areEqual: (current: TT, next: TT) -> Boolean
) : ObservableProperty<ST, TT> by decorated {
    init {
        // Forward a change only when there was no previous value or the value actually changed
        decorated.afterChangeObservers += { property, old, new ->
            if (old == null || !areEqual(old, new)) {
                afterChangeObservers.forEach { it.invoke(property, old, new) }
            }
        }
    }

    /**
     * Supports use with by: it runs the shared delegate setup, then returns the decorator itself.
     */
    operator fun provideDelegate(thisRef: Any?, property: KProperty<*>): DistinctUntilChangedDecorator<ST, TT> {
        onProvideDelegate(thisRef, property)
        return this
    }

    /**
     * This set is separate from the decorated one. The init lambda reads it only when a change
     * fires, which is after construction.
     */
    override val afterChangeObservers: MutableSet<(KProperty<*>, TT, TT) -> Unit> = LinkedHashSet()
}
