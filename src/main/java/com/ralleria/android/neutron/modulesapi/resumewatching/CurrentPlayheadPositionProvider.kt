package com.ralleria.android.neutron.modulesapi.resumewatching

interface CurrentPlayheadPositionProvider {
    /**
     * Both results are nullable, so callers must handle an unknown position or duration.
     */
    fun getCurrentPositionMillis(): Long?

    fun getDurationInMillis(): Long?
}
