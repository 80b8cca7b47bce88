@file:JvmName("InstanceTrackingUtilsKt")

package com.sybenia.shared.android.databinding

import android.view.View

/**
 * Tracks an instance as an Object tag.
 * Instances are compared by identity.
 * @param newInstance the next instance.
 */
inline fun <V : View, I> V.trackInstance(
    newInstance: I?,
    instanceResId: Int,
    onDetached: (view: V, detachedInstance: I) -> Unit = { _, _ -> },
    onAttached: (view: V, nextInstance: I) -> Unit = { _, _ -> }
) {
    val previousInstance = ListenerUtil.trackListener(this, instanceResId, newInstance)
    // Compared by identity, so an equal but distinct instance still triggers detach and attach,
    // while passing the same instance again does nothing.
    if (previousInstance === newInstance) return
    // Detach runs before attach; a null newInstance only detaches the previous one.
    if (previousInstance != null) onDetached(this, previousInstance)
    if (newInstance != null) onAttached(this, newInstance)
}

/**
 * Tracks an [newValue] as an Object tag.
 */
inline fun <V : View, I> V.trackValue(
    newValue: I?,
    valueResId: Int,
    onDetached: (view: V, detachedValue: I) -> Unit = { _, _ -> },
    onAttached: (view: V, nextValue: I) -> Unit = { _, _ -> }
) {
    val previousValue = ListenerUtil.trackListener(this, valueResId, newValue)
    // Compared with equals, so an equal value skips both callbacks.
    if (previousValue == newValue) return
    if (previousValue != null) onDetached(this, previousValue)
    if (newValue != null) onAttached(this, newValue)
}

/**
 * Sets the view's next tracked value.
 */
fun <Value> View.setTrackedValue(valueResId: Int, value: Value?) {
    // The replaced value is dropped without any callback.
    ListenerUtil.trackListener(this, valueResId, value)
}

/**
 * Gets current view tracked value.
 */
fun <Value> View.getTrackedValue(valueResId: Int): Value? =
    ListenerUtil.trackListener<Value>(this, valueResId, null)?.also {
        // Stores the value just read again, so reading leaves it in place; nothing is written when
        // none was stored.
        ListenerUtil.trackListener(this, valueResId, it)
    }

/**
 * Tracks any value you want on the view.
 * @param onNextValue invoked every time a newValue is set with a different object.
 */
inline fun <Value> View.onTrackedValue(
    newValue: Value?,
    instanceResId: Int,
    onNextValue: (value: Value) -> Unit
) {
    val previousValue = ListenerUtil.trackListener(this, instanceResId, newValue)
    // A null newValue never clears the stored value. Instead, a stored non-null value is passed to
    // onNextValue again on every such call.
    if (newValue == null) {
        // if provided next value is null we re-set the previous value so we don't auto-remove it
        ListenerUtil.trackListener(this, instanceResId, previousValue)
        if (previousValue == newValue) return
        onNextValue(previousValue as Value)
    } else {
        // An equal non-null value gives no callback.
        if (previousValue == newValue) return
        onNextValue(newValue)
    }
}

/**
 * Tracks an instance on the view, creating it only when none is stored yet.
 * @param instanceResId the id storage for the instance.
 * @param provideNewInstance invoked only if no instance is tracked yet.
 * @param onInstance invoked with the tracked instance.
 */
inline fun <V : View, I> V.onTrackedInstance(
    instanceResId: Int,
    provideNewInstance: V.() -> I,
    onInstance: I.() -> Unit
) {
    // provideNewInstance runs only when nothing is stored for instanceResId.
    val instance = ListenerUtil.trackListener<I>(this, instanceResId) ?: provideNewInstance()
    // reading the instance cleared it, so it is stored again
    ListenerUtil.trackListener(this, instanceResId, instance)
    instance.onInstance()
}
/**
 * Invokes [onNextValue] with the currently tracked value, if any.
 * @param onNextValue invoked when a tracked value exists.
 */
inline fun <Value> View.onTrackedValue(
    instanceResId: Int,
    onNextValue: (value: Value) -> Unit
) {
    // Reads the stored value without replacing it with a new one.
    val previousValue = ListenerUtil.trackListener<Value>(this, instanceResId, null)
    // re-set the previous value so reading it doesn't remove it
    ListenerUtil.trackListener(this, instanceResId, previousValue)
    // With nothing stored, onNextValue is never invoked.
    if (previousValue == null) return
    onNextValue(previousValue as Value)
}
