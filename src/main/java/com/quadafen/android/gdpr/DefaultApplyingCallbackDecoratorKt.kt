@file:JvmName("DefaultApplyingCallbackDecoratorKt")

package com.quadafen.android.gdpr

/**
 * Applies a [Map] of default values to each [EvidonUpdate] that this [EvidonCallback] receives.
 *
 * @see [applyDefaults]
 */
fun EvidonCallback.applyDefaultsForTrackerType(defaults: Map<TrackerType, Boolean>) =
    applyDefaults(defaults.map { it.key.id to it.value }.toMap())

/**
 * Applies a [Map] of default values to each [EvidonUpdate] that this [EvidonCallback] receives.
 *
 * Each update is passed on with its tracker map completed from [defaults].
 *
 * @returns a new [EvidonCallback]
 */
fun EvidonCallback.applyDefaults(defaults: Map<Int, Boolean>): EvidonCallback =
    DefaultApplyingCallbackDecorator(defaults, this)
