/*
 * A read-only advertising id that may be null, so callers have to handle null.
 */
package com.ralleria.android.neutron.modulesapi.player

/**
 * The advertising id the player hands to the ad servers (none when unknown).
 */
interface AdvertisingIdStorage {
    val advertisingId: String?
}
