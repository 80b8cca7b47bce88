/*
 * Listeners are kept in a registry that is created on the first addOnPropertyChangedCallback. Both
 * notify methods read the registry under the object lock but dispatch outside it, and they do
 * nothing when no one has subscribed.
 */
package com.quadafen.playplex.databinding

import androidx.databinding.Observable
import androidx.databinding.PropertyChangeRegistry
import androidx.lifecycle.ViewModel
import com.quadafen.playplex.databinding.notifiable.NotifiableObservable

/**
 * A [ViewModel] that layouts can observe like a BaseObservable: its `bindable()` properties notify
 * the views bound to it.
 */
open class ObservableViewModel : ViewModel(), NotifiableObservable {

    @Transient
    private var callbacks: PropertyChangeRegistry? = null

    override fun addOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        synchronized(this) {
            val registry = callbacks ?: PropertyChangeRegistry().also { callbacks = it }
            registry.add(callback)
        }
    }

    override fun removeOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        // Removing a listener before any add is a no-op, because the registry is still null.
        synchronized(this) { callbacks?.remove(callback) }
    }

    override fun notifyChange() {
        // Field id 0 is BR._all, so every bound property refreshes.
        synchronized(this) { callbacks }?.notifyCallbacks(this, 0, null)
    }

    override fun notifyPropertyChanged(fieldId: Int) {
        synchronized(this) { callbacks }?.notifyCallbacks(this, fieldId, null)
    }
}
