/*
 * Merges two maps so that entries of the receiver override those in defaults.
 */
@file:JvmName("MapWithDefaultsKt")

package com.quadafen.android.gdpr

fun <A, B> Map<A, B>.withDefaults(defaults: Map<A, B>): Map<A, B> {
    return defaults + this
}
