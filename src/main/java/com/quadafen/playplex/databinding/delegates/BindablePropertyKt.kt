/*
 * Extensions that build a BindableProperty tied to the receiver. The two differ only in the
 * predicate passed as beforeChange.
 */
@file:JvmName("BindablePropertyKt")

package com.quadafen.playplex.databinding.delegates

import com.quadafen.playplex.databinding.notifiable.NotifiableObservable
import com.quadafen.playplex.utils.delegates.observable.Functions

fun <ST> NotifiableObservable.bindable(initialValue: ST): BindableProperty<ST> =
    BindableProperty(initialValue, this, Functions.areNotEqual)

/**
 * Passes Functions.alwaysEqual where bindable passes Functions.areNotEqual.
 */
fun <ST> NotifiableObservable.bindableEvent(initialValue: ST): BindableProperty<ST> =
    BindableProperty(initialValue, this, Functions.alwaysEqual)
