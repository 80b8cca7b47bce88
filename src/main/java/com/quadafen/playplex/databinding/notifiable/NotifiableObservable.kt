package com.quadafen.playplex.databinding.notifiable

import androidx.databinding.Observable

/**
 * A data-binding [Observable] that its own bindable properties can notify (see `bindable()`).
 */
interface NotifiableObservable : Observable {
    /** Tells the bound views that the property with the BR id [fieldId] changed. */
    fun notifyPropertyChanged(fieldId: Int)

    /** Tells the bound views that every property changed. */
    fun notifyChange()
}
