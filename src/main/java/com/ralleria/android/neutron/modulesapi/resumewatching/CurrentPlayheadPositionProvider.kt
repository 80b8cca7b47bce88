/*
 * Exposes playhead position and duration in milliseconds; either one may be null, so callers must
 * handle that case.
 */
package com.ralleria.android.neutron.modulesapi.resumewatching

interface CurrentPlayheadPositionProvider {
    val currentPositionMillis: Long?

    val durationInMillis: Long?
}
