/*
 * Wraps a property so that each change it lets through notifies a NotifiableObservable with a
 * binding id. The id is looked up from PropertyMapper when the delegate is provided, so
 * notifications carry that id only after this step.
 */
package com.quadafen.playplex.databinding.delegates

import com.quadafen.playplex.databinding.PropertyMapper
import com.quadafen.playplex.databinding.notifiable.NotifiableObservable
import com.quadafen.playplex.utils.delegates.observable.ObservableProperty
import kotlin.reflect.KProperty

class BindableProperty<ST>(
    initialValue: ST,
    private val observable: NotifiableObservable,
    private val beforeChange: (ST, ST) -> Boolean,
) : ObservableProperty.Source<ST>(initialValue) {

    /**
     * Stays 0 until provideDelegate stores the id resolved for the delegated property.
     */
    private var propertyId: Int = 0

    override fun beforeChange(property: KProperty<*>, oldValue: ST, newValue: ST): Boolean {
        return beforeChange(oldValue, newValue)
    }

    override fun afterChange(property: KProperty<*>, oldValue: ST, newValue: ST) {
        observable.notifyPropertyChanged(propertyId)
    }

    override fun onProvideDelegate(thisRef: Any?, property: KProperty<*>) {
        super.onProvideDelegate(thisRef, property)
        // An owner that is not a NotifiableObservable never gets an id resolved, so its
        // notifications use 0.
        if (thisRef is NotifiableObservable) {
            provideDelegate(thisRef, property)
        }
    }

    fun provideDelegate(observable: NotifiableObservable, property: KProperty<*>): BindableProperty<ST> {
        propertyId = PropertyMapper.getBindableResourceId(property)
        return this
    }
}
