/*
 * applyIf runs a side-effect block and keeps the receiver. runIf returns the block's result
 * instead, and does so only when the condition holds.
 */
@file:JvmName("KotlinExtensionsKt")

package com.ralleria.android.neutron.commons.utils

inline fun <T> T.applyIf(condition: Boolean, block: T.() -> Unit): T {
    if (condition) block()
    return this
}

inline fun <T> T.runIf(condition: Boolean, block: T.() -> T): T = if (condition) block() else this
