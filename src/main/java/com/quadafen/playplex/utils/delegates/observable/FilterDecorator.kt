/*
 * Passes the wrapped property's after-change events on to this decorator's own observers only when
 * the new value satisfies the predicate. The old value arrives as the wrapped property reports it,
 * so it can be a value those observers never received.
 */
package com.quadafen.playplex.utils.delegates.observable

import kotlin.reflect.KProperty

class FilterDecorator<ST, TT>(
    private val decorated: ObservableProperty<ST, TT>,
    private val predicate: (new: TT) -> Boolean
) : ObservableProperty<ST, TT> by decorated {
    init {
        // Forward only the changes whose new value matches the predicate
        decorated.afterChangeObservers += { property, old, new ->
            if (predicate.invoke(new)) {
                afterChangeObservers.forEach { it.invoke(property, old, new) }
            }
        }
    }

    operator fun provideDelegate(thisRef: Any?, property: KProperty<*>): FilterDecorator<ST, TT> {
        onProvideDelegate(thisRef, property)
        return this
    }

    override val afterChangeObservers: MutableSet<(KProperty<*>, TT, TT) -> Unit> = LinkedHashSet()
}
