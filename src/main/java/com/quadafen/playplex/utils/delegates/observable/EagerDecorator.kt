/*
 * Property decorator that replays the current value to each new observer, then forwards every
 * later change of the wrapped Source. A replay needs a KProperty to read the value with. It
 * therefore starts only after provideDelegate has bound the decorator; observers added before that
 * get later changes only.
 */
package com.quadafen.playplex.utils.delegates.observable

import kotlin.reflect.KProperty

/**
 * Tells each observer about the current value as soon as it is added (as a change from the current
 * value to itself), and about every later change of [decorated].
 */
class EagerDecorator<ST>(
    private val decorated: ObservableProperty.Source<ST>
) : ObservableProperty<ST, ST> by decorated {

    private var boundProperty: KProperty<*>? = null

    init {
        decorated.afterChangeObservers += { property, old, new ->
            afterChangeObservers.toList().forEach { it.invoke(property, old, new) }
        }
    }

    operator fun provideDelegate(thisRef: Any?, property: KProperty<*>): EagerDecorator<ST> {
        // Stored before onProvideDelegate, so replays can read the value from this point on.
        boundProperty = property
        onProvideDelegate(thisRef, property)
        return this
    }

    override val afterChangeObservers: MutableSet<(KProperty<*>, ST, ST) -> Unit> = EagerSet()

    private inner class EagerSet : LinkedHashSet<(KProperty<*>, ST, ST) -> Unit>() {
        override fun add(element: (KProperty<*>, ST, ST) -> Unit): Boolean {
            val added = super.add(element)
            val property = boundProperty
            // Adding a duplicate observer returns false, so it is neither added again nor
            // replayed.
            if (added && property != null) {
                // Source.getValue ignores thisRef, so passing null is enough. Old and new are the
                // same value here.
                val current = decorated.getValue(null, property)
                element.invoke(property, current, current)
            }
            return added
        }
    }
}
