/*
 * Builds a PlayheadSaver from a provider that supplies the current position and duration.
 */
package com.ralleria.android.neutron.modulesapi.resumewatching

interface RemotePlayheadSaverFactory {
    fun create(playheadPositionProvider: CurrentPlayheadPositionProvider): PlayheadSaver
}
