/*
 * Defines a chainable observable property delegate. A Source stores the value and notifies its
 * observers after each accepted write. Each decorator registers one observer on the property it
 * wraps and relays changes to its own observers. Reads and writes always end at the Source, so
 * every link of a chain shares one stored value. Each class declares its own provideDelegate, so
 * binding returns that class's own type.
 */
package com.quadafen.playplex.utils.delegates.observable

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A property delegate that stores a value of type [ST] and tells its [afterChangeObservers] about
 * each change as values of type [TT]. [Source] holds the value; decorators (distinctUntilChanged,
 * filterNotNull, doOnNext, eager, ...) wrap another ObservableProperty and forward only some changes.
 */
interface ObservableProperty<ST, TT> : ReadWriteProperty<Any?, ST> {

    /** Called with (property, old value, new value) after each change that reaches this property. */
    val afterChangeObservers: MutableSet<(KProperty<*>, TT, TT) -> Unit>

    /** Called once when the delegate is bound to the property of [thisRef]. */
    fun onProvideDelegate(thisRef: Any?, property: KProperty<*>)

    /**
     * The property that holds the value. [beforeChange] may veto a change; when it passes, the value
     * is stored, [afterChange] runs and then every observer is told.
     */
    abstract class Source<ST>(initialValue: ST) : ObservableProperty<ST, ST> {

        // The only stored value in a chain; decorators read and write it through the property they
        // wrap.
        private var value: ST = initialValue

        override val afterChangeObservers: MutableSet<(KProperty<*>, ST, ST) -> Unit> = LinkedHashSet()

        // Returning false drops the write: the value stays as it was, and neither afterChange nor
        // the observers run.
        protected open fun beforeChange(property: KProperty<*>, oldValue: ST, newValue: ST): Boolean = true

        protected open fun afterChange(property: KProperty<*>, oldValue: ST, newValue: ST) = Unit

        // Does nothing, because Source needs nothing from the property it is bound to.
        override fun onProvideDelegate(thisRef: Any?, property: KProperty<*>) = Unit

        operator fun provideDelegate(thisRef: Any?, property: KProperty<*>): Source<ST> {
            onProvideDelegate(thisRef, property)
            return this
        }

        override fun getValue(thisRef: Any?, property: KProperty<*>): ST = value

        // The old value is captured before the veto check, so beforeChange, afterChange and the
        // observers all receive the same old/new pair.
        override fun setValue(thisRef: Any?, property: KProperty<*>, value: ST) {
            val oldValue = this.value
            if (!beforeChange(property, oldValue, value)) return
            this.value = value
            afterChange(property, oldValue, value)
            // The set is copied with toList, so an observer can add or remove observers (as an
            // EagerDecorator replay does) without a ConcurrentModificationException.
            afterChangeObservers.toList().forEach { it.invoke(property, oldValue, value) }
        }
    }
}
