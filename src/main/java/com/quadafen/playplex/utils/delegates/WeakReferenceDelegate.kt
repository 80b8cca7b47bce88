/*
 * Builds nullable property delegates that hold their value only through a WeakReference. The
 * JvmName annotation makes Java callers see these functions in a class named
 * WeakReferenceDelegate.
 */
@file:JvmName("WeakReferenceDelegate")

package com.quadafen.playplex.utils.delegates

import java.lang.ref.WeakReference
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A property that holds its value through a [WeakReference], so it does not keep the value alive;
 * it reads null once the value has been collected.
 */
fun <T> weak(initialValue: T?): ReadWriteProperty<Any?, T?> = object : ReadWriteProperty<Any?, T?> {
    // A null initial value stores no reference at all, so getValue reads null.
    private var reference: WeakReference<T>? = initialValue?.let { WeakReference(it) }

    override fun getValue(thisRef: Any?, property: KProperty<*>): T? = reference?.get()

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T?) {
        // Setting null drops the reference; each non-null value gets a new WeakReference of its
        // own.
        reference = value?.let { WeakReference(it) }
    }
}
