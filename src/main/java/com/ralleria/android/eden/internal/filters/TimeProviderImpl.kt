/*
 * Supplies Android's SystemClock uptime in milliseconds since boot.
 */
package com.ralleria.android.eden.internal.filters

import android.os.SystemClock

internal class TimeProviderImpl : TimeProvider {

    override fun uptimeMillis(): Long {
        return SystemClock.uptimeMillis()
    }
}
