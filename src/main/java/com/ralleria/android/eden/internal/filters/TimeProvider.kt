/*
 * Lets the heartbeat filter read uptime through a replaceable clock.
 */
package com.ralleria.android.eden.internal.filters

internal interface TimeProvider {
    fun uptimeMillis(): Long
}
