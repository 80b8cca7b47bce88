/*
 * Property decorator that narrows a nullable change stream to values that are non-null and pass a
 * predicate. Unlike the other decorators, it implements every member itself. Reads, writes and
 * binding go to the wrapped property, and it keeps an observer set of its own.
 */
package com.quadafen.playplex.utils.delegates.observable

import kotlin.reflect.KProperty

/**
 * Forwards only the changes of [decorated] whose new value is not null and matches [predicate].
 */
class FilterNotNullDecorator<ST, TT : Any>(
    private val decorated: ObservableProperty<ST, TT?>,
    private val predicate: (new: TT?) -> Boolean
) : ObservableProperty<ST, TT> {
    init {
        decorated.afterChangeObservers += { property, old, new ->
            if (new != null && predicate.invoke(new)) {
                // A null old value is replaced by the new one, so a change from null to 5 reaches
                // observers as 5 to 5.
                afterChangeObservers.toList().forEach { it.invoke(property, old ?: new, new) }
            }
        }
    }

    override val afterChangeObservers: MutableSet<(KProperty<*>, TT, TT) -> Unit> = LinkedHashSet()

    override fun onProvideDelegate(thisRef: Any?, property: KProperty<*>) =
        decorated.onProvideDelegate(thisRef, property)

    override fun getValue(thisRef: Any?, property: KProperty<*>): ST = decorated.getValue(thisRef, property)

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: ST) =
        decorated.setValue(thisRef, property, value)

    operator fun provideDelegate(thisRef: Any?, property: KProperty<*>): FilterNotNullDecorator<ST, TT> {
        onProvideDelegate(thisRef, property)
        return this
    }
}
